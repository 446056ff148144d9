/*
 * Sends server-to-server bid requests built from the CSJ, GDT and KuaiShou bidding beans, all from
 * one shared controller. Each public method builds a network-specific protobuf request, turning
 * null inputs into strings with ProtobufUtils.toNonNullString. It points the request at a path on
 * NetSeverUtils.getHost3(), sets method code 1 and sends it at once. The success handler is
 * specific to each network, and any failure goes to ErrorResponseListener. Both handlers wrap the
 * caller's listener, so results arrive only through that listener.
 */
package unnamed;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.ProtobufUtils;
import com.xm.ark.csjcore.bidding.pb.CSJS2SBiddingBean;
import com.xm.ark.gdtcore.bidding.pb.GDTS2SBiddingBean;
import com.xm.ark.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

public final class BiddingNetController extends BaseNetController {
    /**
     * Holder idiom: the JVM initializes this class, and so builds the single instance, on the
     * first getInstance call, and does it only once even when calls run concurrently.
     */
    private static class SingletonHolder {
        private static final BiddingNetController instance = new BiddingNetController();
    }

    public static BiddingNetController getInstance() {
        BiddingNetController instance = SingletonHolder.instance;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return instance;
    }

    /**
     * Private so that only the holder builds it. The base controller receives whatever
     * AdSdkManager.getApplication() returns at that first call.
     */
    private BiddingNetController() {
        super(AdSdkManager.getApplication());
    }

    /**
     * Returns null as the function name, because every request here builds its own full URL
     * through NetSeverUtils.getUrl.
     */
    @Override
    protected String getFunName() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    /**
     * CSJ bid: the request carries the token and one ad-slot string. That string joins the product
     * id from AdSdkManager, sceneAdId and positionId, with decoded separator strings between them.
     */
    public final void requestBidding(String token, String sceneAdId, String positionId, ICommonRequestListener<CSJS2SBiddingBean.Resp> listener) {
        ProtobufNetRequest build = (ProtobufNetRequest) ProtobufNetRequest.requestBuilder(this.mContext, CSJS2SBiddingBean.Resp.getDefaultInstance()).RequestProtobuf(CSJS2SBiddingBean.Req.newBuilder().setToken(ProtobufUtils.toNonNullString(token)).addAdsLots(StringDecoder.decode("") + AdSdkManager.getPrdid() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId).build()).Url(NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringDecoder.decode(""), StringDecoder.decode(""))).Method(1).Success(new CsjBiddingResponseListener(listener)).Fail(new ErrorResponseListener(listener)).build();
        // Nothing is returned here. The outcome reaches listener only through
        // CsjBiddingResponseListener on success or ErrorResponseListener on failure.
        build.request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /** GDT's bid: the app, the position and the SDK's buyer id; the answer is a GDTS2SBiddingBean.Resp. */
    public final void requestS2sBidding(String appId, String positionId, String buyerId, ICommonRequestListener<GDTS2SBiddingBean.Resp> listener) {
        // Same pipeline as the CSJ call, but with three plain fields and BiddingResponseListener
        // as the success handler. The chain is built and sent in one expression.
        ProtobufNetRequest.requestBuilder(this.mContext, GDTS2SBiddingBean.Resp.getDefaultInstance()).RequestProtobuf(GDTS2SBiddingBean.Req.newBuilder().setAppId(ProtobufUtils.toNonNullString(appId)).setPositionId(ProtobufUtils.toNonNullString(positionId)).setBuyerId(ProtobufUtils.toNonNullString(buyerId)).build()).Url(NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringDecoder.decode(""), StringDecoder.decode(""))).Method(1).Success(new BiddingResponseListener(listener)).Fail(new ErrorResponseListener(listener)).build().request();
    }

    /** Kuaishou's bid: the SDK's bid token and the position; the answer is a KuaiShouS2SBiddingBean.Resp. */
    public final void requestBidding(String token, String positionId, ICommonRequestListener<KuaiShouS2SBiddingBean.Resp> listener) {
        // Overloads the CSJ requestBidding by arity: passing two strings selects this KuaiShou
        // form, whose success handler is BiddingResponseListener3.
        ProtobufNetRequest.requestBuilder(this.mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance()).RequestProtobuf(KuaiShouS2SBiddingBean.Req.newBuilder().setToken(ProtobufUtils.toNonNullString(token)).setPositionId(ProtobufUtils.toNonNullString(positionId)).build()).Url(NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringDecoder.decode(""), StringDecoder.decode(""))).Method(1).Success(new BiddingResponseListener3(listener)).Fail(new ErrorResponseListener(listener)).build().request();
    }
}
