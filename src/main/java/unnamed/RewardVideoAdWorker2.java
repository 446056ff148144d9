/*
 * Wraps the Baidu RewardVideoAd as an ad loader. loadAfterInit builds the SDK ad with a listener,
 * sets user id and extra data, then starts the load. The listener relays SDK events (show, click,
 * finish, close, skip) to adListener, and on any failure records it and calls loadNext so the next
 * source takes over. When the video download succeeds, the ECPM price may be stored before
 * adListener hears that the ad loaded; doShow then plays it. Bidding results go back to the SDK: a
 * win at the ad's own ECPM level on show, and a loss with a report map in biddingECPMLoss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;

public class RewardVideoAdWorker2 extends BaseAdLoader {

    /**
     * Set only in loadAfterInit, and each load replaces it; callbacks null-check it, but doShow
     * does not, so doShow needs a prior loadAfterInit.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoAdWorker2(Context context, AdSource adSource,
                                PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener adWrapperListener, AdWorkerParams adWorkerParams, String type) {
        super(context, adSource, positionConfigItem, adWrapperListener, adWorkerParams, type);
    }


    /**
     * The user id and extra data are set on the SDK object before load is called, so the request
     * starts with them in place.
     */
    @Override
    protected void loadAfterInit() {

        /**
         * 激励视频广告页面回调
         */
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
                StringDecoder.decode("");
                // adListener may be null, so each forwarding callback checks it first.
                if (null != adListener) {
                    adListener.onAdShowed();
                }

                if (rewardVideoAd != null) {
                    StringDecoder.decode("");

                    getSource().getSourceType();
                    //当前广告ECPM上报调用接口
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    rewardVideoAd.getECPMLevel();
                    // Reports a bidding win priced at the ad's own ECPM level, so the won price
                    // always equals the level the SDK gave.
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }


            }

            // Forwards nothing to adListener; the loaded signal is sent from
            // onVideoDownloadSuccess instead.
            @Override
            public void onAdLoaded() {
                StringDecoder.decode("");
                for (int i = 0; i < 10; i++) {
                }

            }

            @Override
            public void onAdFailed(String s) {
                StringDecoder.decode("");
                // The SDK's failure message is recorded for this source before loadNext passes the
                // slot on.
                loadFailStat(s);
                loadNext();
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

            }

            @Override
            public void onAdClick() {
                StringDecoder.decode("");
                if (null != adListener) {
                    adListener.onAdClicked();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }

            }

            @Override
            public void playCompletion() {
                StringDecoder.decode("");
                if (null != adListener) {
                    adListener.onVideoFinish();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }

            @Override
            public void onAdClose(float playScale) {
                StringDecoder.decode("");
                if (null != adListener) {
                    adListener.onAdClosed();
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");

                // Only when hasTypeFive holds is the SDK's ECPM level parsed by parseRatio and
                // stored as this source's price.
                if (hasTypeFive()) {
                    // 获取ECPM
                    double price = parseRatio(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);

                }
                // Sent after the price is stored, so a listener reacting to onAdLoaded already
                // sees the price.
                if (null != adListener) {
                    adListener.onAdLoaded();
                }

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }

            // A failed video download is handled like a load failure: the stat is recorded, then
            // the next loader runs.
            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
                loadFailStat(StringDecoder.decode(""));
                loadNext();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // The reward verification result is not forwarded to adListener.
            @Override
            public void onRewardVerify(boolean b) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }

            }

            // A skip is reported as onSkippedVideo; the played fraction v is not passed on.
            @Override
            public void onAdSkip(float v) {
                StringDecoder.decode("");
                if (null != adListener) {
                    adListener.onSkippedVideo();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }, false);

        rewardVideoAd.setDownloadAppConfirmPolicy(3);

        // 设置用户id
        rewardVideoAd.setUserId(makeRewardCallbackUserid());

        // 设置激励视频回调提交参数
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData());
        /**
         * 加载激励广告
         */
        rewardVideoAd.load();
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns true in every case.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    /**
     * Returns AdSourceType.FULL_VIDEO in every case.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        AdSourceType type = AdSourceType.FULL_VIDEO;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    @Override
    protected void doShow(final Activity activity) {
        // Plays the loaded SDK ad; the activity argument is not passed to it.
        rewardVideoAd.show();
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader nextAdLoader) {
        // The base loss handling runs before the SDK is told, whether or not an SDK ad exists.
        super.biddingECPMLoss(nextAdLoader);
        if (rewardVideoAd != null) {
            // The loss is reported with describeRatio's level and the map built by buildReportMap
            // for the winning nextAdLoader.
            String newECPMLevel = describeRatio();
            HashMap<String, Object> biddingLossInfo = buildReportMap(nextAdLoader);
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            biddingLossInfo.toString();
            rewardVideoAd.biddingFail(newECPMLevel, biddingLossInfo);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
