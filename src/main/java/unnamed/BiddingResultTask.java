/*
 * Applies a server-to-server bidding response to the BiddingAdLoader held by the request callback.
 * If the loader is already marked timed out, nothing happens. Otherwise the response's adm becomes
 * the loader's bidId. A non-empty adm leads to the price and the win and loss notice URL lists
 * being forwarded. An empty adm, or any exception while forwarding, leads to a failure report with
 * the response status code and description, posted to the UI thread.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.protobuf.ProtocolStringList;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.csjcore.bidding.pb.CSJS2SBiddingBean;

import java.util.Objects;

public final class BiddingResultTask implements Runnable {
    public final BiddingRequestCallback listener;
    public final CSJS2SBiddingBean.Resp response;

    @Override
    public final void run() {
        BiddingRequestCallback handler = listener;
        CSJS2SBiddingBean.Resp response = this.response;
        BiddingAdLoader adLoader = handler.adLoader;
        // 请求超时后不在进行回调了
        if (adLoader.isTimeOut) {
            // 竞价回调已超时
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // bidId is overwritten before it is checked, so an empty adm still leaves the loader
        // holding an empty bidId.
        adLoader.bidId = response.getAdm();
        if (TextUtils.isEmpty(adLoader.bidId)) {
            // 竞价响应adm非法，本次竞价结束
            String statusCode = String.valueOf(response.getStatusCode());
            String respDesc = response.getDesc();
            BiddingAdLoader loader = handler.adLoader;
            if (TextUtils.isEmpty(respDesc)) {
                // An empty description is replaced by a decoded fallback string before it is
                // wrapped with String.valueOf.
                respDesc = StringDecoder.decode("");
            }
            String message = String.valueOf(respDesc);
            Objects.requireNonNull(loader);
            // Failure is reported on the UI thread, while the success path below calls the loader
            // on whichever thread runs this task.
            ThreadUtils.runInUIThread(() -> loader.onBiddingFail(statusCode, message));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            try {
                // The price is converted to its string form and parsed back, so a price of 1.5
                // becomes the Double 1.5; a value that does not parse goes to the catch block.
                Double prices = Double.parseDouble(String.valueOf(response.getPrice()));
                ProtocolStringList winNoticeUrlList = response.getWinNoticeUrlList();
                ProtocolStringList loseUrlList = response.getLossNoticeUrlList();
                BiddingAdLoader loader = handler.adLoader;
                // Both notice URL lists are passed as JSON array strings, so a list holding one
                // URL becomes a one-element JSON array.
                loader.onS2sPriceReceived(loader.bidId , prices, JSON.toJSONString(winNoticeUrlList), JSON.toJSONString(loseUrlList));
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            } catch (Exception e) {
                String statusCode = String.valueOf(response.getStatusCode());
                String respDesc = response.getDesc();
                BiddingAdLoader loader = handler.adLoader;
                if (TextUtils.isEmpty(respDesc)) {
                    respDesc = StringDecoder.decode("");
                }
                String message = String.valueOf(respDesc);
                Objects.requireNonNull(loader);
                ThreadUtils.runInUIThread(() -> loader.onBiddingFail(statusCode, message));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }
    }

    public BiddingResultTask(BiddingRequestCallback handler, CSJS2SBiddingBean.Resp response) {
        this.listener = handler;
        this.response = response;
    }
}
