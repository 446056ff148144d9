/*
 * Runs the TTAdSdk ad load through a server-to-server bidding step and reports bid outcomes to
 * URLs carried by the bid. In bidding mode loadAfterInit sends the subclass's token to
 * BiddingNetController; a response comes back on the UI thread as a BiddingResultTask, while a
 * failure is reported with code 504. startBiddingLoad writes the winning price into bidId, which
 * buildAdSlot then attaches to the AdSlot. bidExtra holds the URL list for the no-ad and loss
 * reports and bidSessionId the list for the win report, each URL sent as a GET request.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.S2sBiddingAdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.csjcore.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * des: 聚合竞价加载抽象类
 */
public abstract class BiddingAdLoader extends S2sBiddingAdLoader {

    /**
     * When true, buildAdSlot asks the slot for server-side template rendering through
     * supportRenderControl.
     */
    protected boolean renderControlSupported;
    /**
     * Bid string for the AdSlot; startBiddingLoad substitutes the win price into it, and
     * buildAdSlot attaches it only when non-empty.
     */
    protected String bidId;

    protected BiddingAdLoader(Context context, AdSource adSource,
                              PositionConfigBean.PositionConfigItem positionConfigItem,
                              IAdListener adListener, AdWorkerParams adWorkerParams, String s) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, s);
    }

    /**
     * 竞价模式服务器请求无广告时，请求对应的上报地址
     */
    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        super.biddingS2sHadLoadGetNoAD();
        // bidExtra is read as a JSON array of URL strings; when parsing yields null, no report
        // goes out.
        List<String> stringList = JSON.parseArray(this.bidExtra, String.class);
        if (stringList != null) {
            for (String url : stringList) {
                // A placeholder is filled in each URL before its GET is sent; results go to
                // StringResponseListener or BiddingFailCallback, and nothing here waits for them.
                url = url.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                StringDecoder.decode("");
                StringDecoder.decode("");
                GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkManager.getApplication())
                        .Url(url)
                        .Success(new StringResponseListener(this))
                        .Fail(new BiddingFailCallback(this))
                        .build();
                request.request();
            }
        }
    }

    /**
     * 初始化完成后加载广告
     */
    @Override
    protected void loadAfterInit() {
        if (isBiddingMode()) { // 启动竞价流程
            // Without a token no bid can be requested, so the load fails at once with code 504,
            // posted to the UI thread like the other outcomes.
            if (TextUtils.isEmpty(getBiddingToken())) {
                String code = String.valueOf(504);
                String message = StringDecoder.decode("");
                ThreadUtils.runInUIThread(() -> onBiddingFail(code, message));
                return;
            }
            // Both outcomes are posted through ThreadUtils, so the result task and the failure
            // handling run on the UI thread whatever thread the callback arrives on.
            BiddingNetController.getInstance()
                    .requestBidding(getBiddingToken(), sceneAdId, positionId, new BiddingRequestCallback(this) {
                        @Override
                        public void onSuccess(Object result) {
                            // The cast is unchecked, so anything other than a
                            // CSJS2SBiddingBean.Resp here throws ClassCastException.
                            CSJS2SBiddingBean.Resp resp = (CSJS2SBiddingBean.Resp) result;
                            ThreadUtils.runInUIThread(new BiddingResultTask(this, resp));
                            int i = 0;
                            for (int j = 0; j < 10; j++) {}
                            for (; i < 10; i++) {}
                        }

                        @Override
                        public void onFail(String error) {
                            String code = String.valueOf(504);
                            ThreadUtils.runInUIThread(() -> onBiddingFail(code, error));
                            for (int i = 0; i < 10; i++) {}
                        }
                    });
        } else {
            // Outside bidding mode no bid request is made and the base countdown path starts
            // directly.
            onCountdownStarted();
        }
    }

    /**
     * 竞价模式下开始执行广告加载
     */
    @Override
    protected void startBiddingLoad() {
        // Scales winEcpmCents down by 100000: e.g. 250000 gives 250000 / 1000.0 = 250.0, then /
        // 100.0 = 2.5, whose string form goes into bidId.
        double post = winEcpmCents / 1000.0 / 100.0;
        if (!AdConfigManager.getInstance().isBidReplaceDisabled()) {
            // bidId must already be set, since replace on null throws; when AdConfigManager
            // disables bid replacement, bidId stays as it was.
            bidId = bidId.replace(StringDecoder.decode(""), String.valueOf(post));
            StringDecoder.decode("");
            getSceneAdId();
            StringDecoder.decode("");
            getPositionId();
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            getSceneAdId();
            StringDecoder.decode("");
            getPositionId();
            StringDecoder.decode("");
        }
        // The base load starts only after bidId is final, so a slot built afterwards carries the
        // substituted price.
        super.startBiddingLoad();
    }

    /**
     * Copies two request ids from the ad's extras into mStatisticsAdBean; null extras, missing
     * keys and non-String values are skipped, leaving earlier values in place.
     */
    protected void setStatisticsRequestIds(Map<String, Object> extras) {
        if (extras != null) {
            Object placementRequestId = extras.get(StringDecoder.decode(""));
            Object csjRequestId = extras.get(StringDecoder.decode(""));
            if (placementRequestId instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) placementRequestId);
            }
            if (csjRequestId instanceof String) {
                mStatisticsAdBean.setCsjRequestId((String) csjRequestId);
            }
        }
    }

    /**
     * Adds the prime code id and load sequence to the slot only when the global config's
     * adFrequencyConfig has mergeStatus set; a missing global or frequency config counts as false.
     */
    protected void applyCsjPrimeConfig(AdSlot.Builder adSlotBuilder) {
        GlobalConfigBean globalConfig = AdConfigManager.getInstance().getGlobalConfig();
        GlobalConfigBean.AdFrequencyConfig adFrequencyConfig;
        boolean mergeStatus;
        if (globalConfig != null && (adFrequencyConfig = globalConfig.adFrequencyConfig) != null) {
            mergeStatus = adFrequencyConfig.mergeStatus;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else {
            mergeStatus = false;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (mergeStatus) {
            ErrorFormatter.report("", "", "");
            adSlotBuilder.setPrimeRit(targetCSJPrimeId).setAdloadSeq(randomCsjSeqId);
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    /**
     * Once isTimeOut is set a late failure is ignored, so the waterfall is not advanced twice;
     * otherwise the next loader starts first, then the failure is recorded and the loss report
     * sent.
     */
    public void onBiddingFail(String errorCode, String errorMessage) {
        if (!isTimeOut) {
            loadNext();
            loadFailStat(ErrorFormatter.format("", errorCode, errorMessage));
            notifyBiddingLoss();
        }
    }

    /**
     * 竞价失败的上报
     */
    @Override
    protected void notifyBiddingLoss() {
        // Loss reports need both a bidExtra URL list and bidding mode; without either nothing is
        // sent.
        if (bidExtra != null && isBiddingMode()) {// 判断是否需要竞价
            String advertiserScenes;
            // advertiserScenes is picked by matching the competing loader's source type against
            // six constants; no lossLoader or no match leaves it empty, and the empty value is
            // still substituted.
            if (lossLoader != null) {
                // 按比价广告的广告源类型取上报参数
                String sourceType = lossLoader.getSource().getSourceType();
                if (sourceType.equals(StringDecoder.decode(""))) {
                    advertiserScenes = StringDecoder.decode("");
                } else if (sourceType.equals(StringDecoder.decode(""))) {
                    advertiserScenes = StringDecoder.decode("");
                } else if (sourceType.equals(StringDecoder.decode(""))) {
                    advertiserScenes = StringDecoder.decode("");
                } else if (sourceType.equals(StringDecoder.decode(""))) {
                    advertiserScenes = StringDecoder.decode("");
                } else if (sourceType.equals(StringDecoder.decode(""))) {
                    advertiserScenes = StringDecoder.decode("");
                } else if (sourceType.equals(StringDecoder.decode(""))) {
                    advertiserScenes = StringDecoder.decode("");
                } else {
                    advertiserScenes = "";
                }
            } else {
                advertiserScenes = "";
            }

            List<String> stringList = JSON.parseArray(this.bidExtra, String.class);
            if (stringList != null) {
                for (String url : stringList) {
                    // Three placeholders are filled in order: a fixed value, lossEcpmCents as
                    // String.valueOf renders it, and the advertiser scene chosen above.
                    url = url.replace(StringDecoder.decode(""), StringDecoder.decode(""))
                            .replace(StringDecoder.decode(""), String.valueOf(lossEcpmCents))
                            .replace(StringDecoder.decode(""), advertiserScenes);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    String.valueOf(lossEcpmCents);
                    StringDecoder.decode("");

                    GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkManager.getApplication())
                            .Url(url)
                            .Success(new EcpmResponseListener(this))
                            .Fail(new BiddingFailCallback(this))
                            .build();
                    request.request();
                }
            }
        }
    }

    /**
     * 竞价赢得的上报
     */
    @Override
    protected void notifyBiddingWin() {
        // The win report reads bidSessionId as its JSON URL list and requests each URL unchanged,
        // with no placeholder substitution.
        if (bidSessionId != null && isBiddingMode()) {// 判断是否需要竞价
            List<String> stringList = JSON.parseArray(this.bidSessionId, String.class);
            if (stringList != null) {
                for (String url : stringList) {
                    GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkManager.getApplication())
                            .Url(url)
                            .Success(new StringResponseListener2(this))
                            .Fail(new BiddingFailCallback(this))
                            .build();
                    request.request();
                }
            }
        }
    }

    /**
     * Sent to BiddingNetController; a null or empty value fails the load with code 504 before any
     * request.
     */
    protected abstract String getBiddingToken();

    protected TTAdNative createAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * 构造穿山甲的 AdSlot 对象
     * @return AdSlot 对象
     */
    protected AdSlot buildAdSlot() {
        // 获取到屏幕的宽高
        int sWidth = ScreenUtils.getAppScreenWidth();
        int sHeight = ScreenUtils.getAppScreenHeight();
        // Defaults to the app screen size, in pixels for images and dp for express views, with one
        // ad, vertical orientation and the reward callback user id and extra data.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)// 广告位id
                .setSupportDeepLink(true) // 支持DeepLink
                .setAdCount(1) // 请求的广告数量
                .setImageAcceptedSize(sWidth, sHeight) // 期望图片的尺寸
                .setExpressViewAcceptedSize(SizeUtils.px2dp(sWidth), SizeUtils.px2dp(sHeight))
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(TTAdConstant.VERTICAL);
        applyCsjPrimeConfig(builder);

        if (renderControlSupported) {
            // 开启服务器端模版渲染
            builder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        // Splash ads size to their container once it is laid out: e.g. a 1080x1920 px container at
        // density 3 gives about 360x640 dp for the express view. Zero width or height, as before
        // layout, falls back to the screen size.
        if (getAdSourceType() == AdSourceType.SPLASH) {
            AdWorkerParams adWorkerParams = params;
            if (adWorkerParams != null) {
                ViewGroup viewGroup = adWorkerParams.getBannerContainer();
                if (viewGroup != null) {
                    int viewWidth = viewGroup.getWidth();
                    int viewHeight = viewGroup.getHeight();
                    if (viewWidth > 0 && viewHeight > 0) {
                        builder.setImageAcceptedSize(viewWidth, viewHeight);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(viewWidth), SizeUtils.px2dp(viewHeight));
                    } else {
                        builder.setImageAcceptedSize(sWidth, sHeight);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(sWidth), SizeUtils.px2dp(sHeight));
                    }
                }
            }
        }
        return builder.build();
    }

    /**
     * Returns null here; a subclass may return its ad object so a failure in setAdvertisersEvent
     * records that object's class name.
     */
    protected Object getAdReflectionObject() {
        return null;
    }

    @Override
    protected void setAdvertisersEvent() {
        JSONObject customAdvertisersInfo = null;
        try {
            // The cast sits inside the try, so a result that is not a JSONObject lands in the
            // catch rather than escaping.
            JSONObject advertisersInfo = (JSONObject) getAdvertisersInformation();
            // The finally block still runs on this return, but customAdvertisersInfo is null then,
            // so nothing is copied.
            if (advertisersInfo == null || !advertisersInfo.has(StringDecoder.decode(""))) {
                return;
            }
            customAdvertisersInfo = new JSONObject(advertisersInfo.optString(StringDecoder.decode(""), StringDecoder.decode("")));
            customAdvertisersInfo.put(StringDecoder.decode(""), advertisersInfo.optString(StringDecoder.decode(""), null));
            customAdvertisersInfo.put(StringDecoder.decode(""), advertisersInfo.optString(StringDecoder.decode(""), null));
        } catch (Throwable throwable) {
            StringDecoder.decode("");
            if (getAdReflectionObject() != null) {
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdReflectionObject().getClass().getName());
            }
        } finally {
            // Runs even after an exception; if parsing worked but a later put failed, the partly
            // filled object is still copied, with absent keys giving null.
            if (customAdvertisersInfo != null) {
                mStatisticsAdBean.setAdAppName(customAdvertisersInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(customAdvertisersInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdAppPackageName(customAdvertisersInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdDesc(customAdvertisersInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdTitle(customAdvertisersInfo.optString(StringDecoder.decode(""), null));
            }
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
