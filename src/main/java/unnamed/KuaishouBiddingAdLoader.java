/*
 * Base loader for Kuaishou ads bought through server-to-server bidding, with subclasses providing
 * the actual ad type. In bidding mode loadAfterInit gets a bid token from KsAdSDK for the scene
 * built by createSceneBuilder and sends it to BiddingNetController. From the first bid returned it
 * fills the eCPM into the win-notice URL, stores the rebuilt response as JSON in bidResponse and
 * passes the price on through onS2sPriceReceived. Later scenes carry that response so the SDK
 * loads the ad that won. Win and loss results are reported by GET requests whose URLs are made
 * from the templates in bidSessionId and bidExtra.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.S2sBiddingAdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;

public abstract class KuaishouBiddingAdLoader extends S2sBiddingAdLoader {
    /**
     * Null until a bid succeeds; once set, createSceneBuilder attaches it to every scene built
     * afterwards.
     */
    protected String bidResponse;

    public KuaishouBiddingAdLoader(Context context, AdSource adConfig, PositionConfigBean.PositionConfigItem positionConfig, IAdListener listener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adConfig, positionConfig, listener, adWorkerParams, requestId);
    }

    /*
     * 竞价模式下先获取 bid token 并请求服务端竞价，否则直接加载广告
     */
    @Override
    protected void loadAfterInit() {
            if (isBiddingMode()) {
                // A missing load manager gives a null token and so takes the failure path below.
                String bidRequestToken = KsAdSDK.getLoadManager() == null ? null : KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());

                if (TextUtils.isEmpty(bidRequestToken)) {
                    // Every bidding failure in this class uses code 504, and onBiddingFail is
                    // always posted to the UI thread through ThreadUtils.
                    String errorCode = String.valueOf(504);
                    String errorMessage = StringDecoder.decode("");
                    ThreadUtils.runInUIThread(() -> onBiddingFail(errorCode, errorMessage));
                    return;
                }

                // 发送竞价前置请求信息
                BiddingNetController.getInstance().requestBidding(bidRequestToken, positionId, new ICommonRequestListener() {
                    @Override
                    public void onSuccess(Object object) {
                        KuaiShouS2SBiddingBean.Resp resp = (KuaiShouS2SBiddingBean.Resp) object;
                        KuaiShouS2SBiddingBean.KsOriginResponse supplement = resp.getKsOriginResponse();
                        List<KuaiShouS2SBiddingBean.AdBids> bidsList = supplement.getAdBidsList();
                        try {
                            if (!bidsList.isEmpty() && !TextUtils.isEmpty(String.valueOf(bidsList.get(0).getBidEcpm()))) {
                                // Only the first bid in the list is used.
                                KuaiShouS2SBiddingBean.AdBids ksAdLoadReqResults = bidsList.get(0);
                                // 获取快手竞价请求服务端返回的 winNoticeUrl 字段

                                String winNoticeUrl = ksAdLoadReqResults.getWinNoticeUrl();

                                // The same getEcpm value fills the URL placeholder, the rebuilt
                                // bid's bidEcpm and the reported price.
                                long bidEcpm = ksAdLoadReqResults.getEcpm();
                                if (!TextUtils.isEmpty(winNoticeUrl)) {
                                    // Puts the eCPM into a placeholder in the win URL; an empty
                                    // URL is left as it is.
                                    winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(""), String.valueOf(bidEcpm));
                                }

                                // winNoticeUrl 输入给 KsOriginResponse
                                KuaiShouS2SBiddingBean.KsOriginResponse winResponse = supplement.toBuilder()
                                        .setAdBids(0,
                                                supplement.getAdBids(0).toBuilder()
                                                        .setBidEcpm(bidEcpm)
                                                        .setWinNoticeUrl(winNoticeUrl)
                                                        .build())
                                        .build();
                                // The rebuilt protobuf response is printed as JSON text, the form
                                // createSceneBuilder hands to the SDK.
                                bidResponse = JsonFormat.printToString(winResponse);

                                // The integer eCPM is divided by 100, so 1234 becomes a price of
                                // 12.34.
                                double price = ksAdLoadReqResults.getEcpm() / 100.0;
                                onS2sPriceReceived(bidResponse, price, winNoticeUrl, ksAdLoadReqResults.getLossNoticeUrl());


                                // Returning here skips the shared failure report below.
                                return;
                            }
                        } catch (Exception e) {
                            // 解析失败时按请求失败处理
                        }
                        // Reached when the bid list is empty or building the response threw.
                        String errorCode = String.valueOf(504);
                        String errorMessage = StringDecoder.decode("");
                        ThreadUtils.runInUIThread(() -> onBiddingFail(errorCode, errorMessage));
                    }

                    @Override
                    public void onFail(final String errorMsg) {
                        String errorCode = String.valueOf(504);
                        // Network failures pass the server's message through unchanged with the
                        // same 504 code.
                        String errorMessage = errorMsg;
                        ThreadUtils.runInUIThread(() -> onBiddingFail(errorCode, errorMessage));
                    }

                });
            } else {
                // Outside bidding mode the ad is loaded directly without a token or server bid.
                onCountdownStarted();
            }

    }

    protected KsScene.Builder createSceneBuilder() {
        // positionId must parse as a long or this throws NumberFormatException.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));

        HashMap<String, String> extraData = new HashMap<>();
        // Two entries are added: the reward callback user id and the reward callback extra data.
        extraData.put(StringDecoder.decode(""), makeRewardCallbackUserid());
        extraData.put(StringDecoder.decode(""), makeRewardCallbackExtraData());
        builder.rewardCallbackExtraData(extraData);


        if (!TextUtils.isEmpty(bidResponse)) {
            // 传入response参数
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    @Override
    protected void notifyBiddingLoss() {
        // bidExtra holds the loss URL template; without it no loss is reported, and lossLoader
        // must be set when it is present.
        if (bidExtra != null) {
            String lossPlatform = lossLoader.getSource().getSourceType();
            boolean isLossPlatformQF = lossPlatform.equals(StringDecoder.decode(""));
            // The reason is 1 when the winning source matches one decoded source type and 2
            // otherwise; only reason 2 picks a platform label, from three named types with a
            // fallback.
            int lossReason = !isLossPlatformQF ? 2 : 1;
            String strLossReason = StringDecoder.decode("");
            if (lossReason == 2) {
                // 按平台类型选择上报的平台标识
                if (lossPlatform.equals(StringDecoder.decode(""))) {
                    strLossReason = StringDecoder.decode("");
                } else if (lossPlatform.equals(StringDecoder.decode(""))) {
                    strLossReason = StringDecoder.decode("");
                } else if (lossPlatform.equals(StringDecoder.decode(""))) {
                    strLossReason = StringDecoder.decode("");
                } else {
                    strLossReason = StringDecoder.decode("");
                }
            }

            final String WIN_PRICE_TAG = StringDecoder.decode("");
            final String REASON_TAG = StringDecoder.decode("");
            final String ADN_TAG = StringDecoder.decode("");
            // Three placeholders are filled in turn, for example lossEcpmCents 500, reason 2 and
            // the chosen label, giving the final GET URL.
            String lossUrl = bidExtra.replace(WIN_PRICE_TAG, String.valueOf(lossEcpmCents)).replace(REASON_TAG, String.valueOf(lossReason)).replace(ADN_TAG, strLossReason);

            GETNetRequest stringRequest = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkManager.getApplication())
                    .Url(lossUrl)
                    .Success(new LoggingResponseListener(this))
                    .Fail(new VolleyErrorListener(this))
                    .build();
            // The request is sent without waiting, and its listeners only handle the response or
            // the error.
            stringRequest.request();
        }
    }

    @Override
    protected void notifyBiddingWin() {
        // bidSessionId holds the win URL template; if it is null no win notice is sent.
        if (bidSessionId != null) {

            String winpUrl;
            String winplaceholder = StringDecoder.decode("");
            // Two placeholders are filled: the first with getEcpmByProperty(), the second with
            // winEcpmCents.
            winpUrl = bidSessionId.replace(winplaceholder, String.valueOf(getEcpmByProperty())).replace(StringDecoder.decode(""), String.valueOf(winEcpmCents));

            GETNetRequest stringRequest = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkManager.getApplication())
                    .Url(winpUrl)
                    .Success(new LoggingResponseListener(this))
                    .Fail(new RequestErrorListener(this))
                    .build();
            stringRequest.request();
        }
    }

    /**
     * 快手SDK不可用时加载下一个广告，否则执行 runnable
     */
    protected void runWhenSdkReady(Runnable runnable) {
        // Without a Kuaishou load manager the runnable never runs; the chain moves on to the next
        // source and records a failure.
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
        } else {
            runnable.run();
        }
    }

    public void onLoadFailed(String errorId, String errorMsg) {
        // Failures that arrive after the timeout are ignored, so the chain does not advance twice.
        if (!isTimeOut) {
            loadNext();
            loadFailStat(ErrorFormatter.format("", errorId, errorMsg));
            notifyBiddingLoss();
        }
    }

    @Override
    protected void setAdvertisersEvent() {

        // 解析广告对象，获取广告内容，填写 StatisticsAdBean 中对应字段

        try {
            // Subclasses must return an AdInfo here; any other type throws ClassCastException,
            // which the catch below absorbs.
            AdInfo mCreative = (AdInfo) getAdvertisersInformation();
            if (mCreative == null) {

                return;
            }
            // 基础
            if (mCreative.adBaseInfo != null) {
                // An app ad gives name, developer and package; otherwise only the product name is
                // recorded, and the description is recorded in both cases.
                if (!TextUtils.isEmpty(mCreative.adBaseInfo.appName)) {
                    mStatisticsAdBean.setAdAppName(mCreative.adBaseInfo.appName);
                    mStatisticsAdBean.setAdAppDeveloperName(mCreative.adBaseInfo.corporationName);
                    mStatisticsAdBean.setAdAppPackageName(mCreative.adBaseInfo.appPackageName);
                } else {
                    mStatisticsAdBean.setAdAppName(mCreative.adBaseInfo.productName);
                }
                mStatisticsAdBean.setAdDesc(mCreative.adBaseInfo.adDescription);
            }
        } catch (Throwable e) {
            // Errors are printed and swallowed, so missing statistics never stop the ad flow.
            e.printStackTrace();
            return;
        }
    }
}
