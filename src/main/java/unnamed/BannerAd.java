/*
 * Loads and shows a com.qq.e unified banner as one bidding source. onCountdownStarted builds the
 * banner view and starts the load. Its listener forwards exposure, click and close to adListener
 * and records the eCPM before reporting a load. On a load failure, the listener moves the chain to
 * the next source. doShow attaches the loaded view to the container from the worker params, and
 * the win and loss hooks pass bidding results back to the banner SDK. readExtraInfo walks private
 * fields by reflection to produce the advertiser information that getAdvertisersInformation
 * returns. The view is shared state: it is null until onCountdownStarted runs, and destroy
 * releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.AdViewController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

/**
 * @Description: 广点通banner广告
 */
public class BannerAd extends BiddingAdLoader2 {

    /**
     * Set after the first onNoAD and never cleared, so the fallback to the next source and the
     * fail stat happen at most once per instance even if the SDK reports failure again.
     */
    private boolean failed;
    /**
     * Created only in onCountdownStarted, so the other methods check it for null. readExtraInfo
     * does not, and needs it to exist before being called.
     */
    private UnifiedBannerView bannerView;

    public BannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String sceneId) {
        super(context, adSource, positionConfigItem, adWorkerListener, adWorkerParams, sceneId);
    }

    /**
     * Base cleanup runs first, then the banner SDK view is released if one was ever created.
     */
    @Override
    public void destroy() {
        super.destroy();
        StringDecoder.decode("");
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Showing needs the view, params and a container all present; otherwise it silently does
     * nothing.
     */
    @Override
    protected void doShow(Activity activity) {
        if (bannerView != null && params != null && params.getBannerContainer() != null) {
            // A view can have only one parent in Android, so it is added only while unattached; a
            // second doShow becomes a no-op instead of throwing.
            if (bannerView.getParent() == null) {
                params.getBannerContainer().addView(bannerView);

                // The container setup receives this loader's destroy as its callback, so ad
                // cleanup can be triggered from the container side.
                AdViewController.setupAdContainer(params.getBannerContainer(), bannerView, this::destroy);
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Any reflection failure inside readExtraInfo propagates unchanged as the declared Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        JSONObject extraInfo = readExtraInfo();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return extraInfo;
    }

    /**
     * Returns true because the price is read from the banner itself in onADReceive via getECPM and
     * getECPMLevel.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    /**
     * 竞价结果通知，结果竞败
     *
     */
    @Override
    protected void sendBiddingNotice(String winPlcmId, int ecpm) {
        // A loss notice goes out only when a view was created. It passes the given ecpm, a fixed
        // second argument of 1 and the winner's placement id.
        if (bannerView != null) {
            // 以下调用的结果未被使用
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            bannerView.sendLossNotification(ecpm, 1, winPlcmId);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * winEcpmCents comes from the base class's bidding state. With no view yet, the win is not
     * forwarded.
     */
    @Override
    protected void onBiddingWon() {
        if (bannerView != null) {
            bannerView.sendWinNotification(winEcpmCents);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * The banner view needs an Activity. Without one the loader moves to the next source, records
     * the failure reason and, in debug builds only, shows a toast with the scene id and that
     * reason.
     */
    @Override
    protected void onCountdownStarted() {
        if (activity == null) {
            String failMode = StringDecoder.decode("");
            loadNext();
            loadFailStat(failMode);
            if (AdSdkManager.getSceneAdParams().isDebug()) {
                Toast.makeText(context, ErrorFormatter.appendAll(new StringBuilder().append(StringDecoder.decode("")), sceneAdId, " ", failMode), Toast.LENGTH_SHORT).show();
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        // The listener's methods run on SDK callbacks after loadAD below. They reach bannerView
        // and failed through the enclosing instance, so the view is already assigned when they
        // fire.
        UnifiedBannerADListener bannerADListener = new UnifiedBannerADListener() {
            /**
             * Banner广告曝光时回调
             */
            @Override
            public void onADExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            /**
             * Banner广告被点击时回调
             */
            @Override
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            /**
             * Banner广告被用户关闭时回调
             */
            @Override
            public void onADClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            /**
             * 接收到Banner广告时回调
             */
            @Override
            public void onADReceive() {
                // Price and request id are stored before onAdLoaded, so whatever reacts to the
                // load already sees this source's eCPM.
                updateEcpmPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyPlacementRequestId(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            /**
             * 因为某种原因离开应用时回调，例如打开第三方应用等
             */
            @Override
            public void onADLeftApplication() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            /**
             * Banner广告加载失败的回调
             * @param adError 封装了具体的错误码和错误信息
             */
            @Override
            public void onNoAD(AdError adError) {
                // 以下调用的结果未被使用
                StringDecoder.decode("");
                adError.getErrorCode();
                // The first failure sends a bidding report with empty values and code 3, advances
                // to the next source, then logs the code and message; later failures are ignored.
                if (!failed) {
                    requestBiddingUrl("", 0, 3);
                    loadNext();
                    loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());

                    failed = true;
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        };


        // With no bid request id the plain constructor is used; otherwise the id is passed to the
        // bidding constructor together with a null fourth argument.
        if (TextUtils.isEmpty(bidRequestId)) {
            bannerView = new UnifiedBannerView(activity, positionId, bannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, positionId, bannerADListener, null, bidRequestId);
        }
        // Refresh is set to 0 before loadAD so the setting is in place for the first load.
        bannerView.setRefresh(0);
        bannerView.loadAD();
        for (int i = 0; i < 10; i++) {}
    }


    /**
     * 通过反射逐层读取广告的额外信息
     */
    protected org.json.JSONObject readExtraInfo() throws Throwable {
        // Each step reads a named field from the previous object, sometimes declared on its
        // superclass or grandparent, ten levels in all. A missing field, a null link or a last
        // value that is not a JSONObject makes the call throw.
        Object holder = FieldHelp.getField(bannerView, bannerView.getClass(), StringDecoder.decode(""));
        Object owner = FieldHelp.getField(holder, holder.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object container = FieldHelp.getField(owner, owner.getClass(), StringDecoder.decode(""));
        Object wrapper = FieldHelp.getField(container, container.getClass(), StringDecoder.decode(""));
        Object source = FieldHelp.getField(wrapper, wrapper.getClass().getSuperclass(), StringDecoder.decode(""));
        Object target = FieldHelp.getField(source, source.getClass(), StringDecoder.decode(""));
        Object entry = FieldHelp.getField(target, target.getClass(), StringDecoder.decode(""));
        Object carrier = FieldHelp.getField(entry, entry.getClass(), StringDecoder.decode(""));
        Object payload = FieldHelp.getField(carrier, carrier.getClass().getSuperclass(), StringDecoder.decode(""));
        org.json.JSONObject extraInfo = (org.json.JSONObject) FieldHelp.getField(payload, payload.getClass().getSuperclass(), StringDecoder.decode(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return extraInfo;
    }

}
