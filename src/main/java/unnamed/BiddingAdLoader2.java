/*
 * Base loader for ads that take part in bidding. Its bidding mode is read once, and the value 1
 * means server-to-server (S2S) bidding. On the property 5 path in S2S mode, loadAfterInit asks the
 * bidding server for a price and hands the first bid to onS2sPriceReceived; every other case skips
 * the request and starts the countdown. When the auction ends, non-S2S bidding defers to
 * subclasses through onBiddingWon and sendBiddingNotice. In S2S mode, notifyBiddingWin and
 * notifyBiddingLoss fill placeholders in the stored bid URLs and fire GET requests. The loader
 * also copies the placement request ID and advertiser details into mStatisticsAdBean.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.InteractionAdRenderWrapper;
import com.xm.ark.adcore.ad.data.result.NativeAdRenderWrapper;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdSourceTypeMap;
import com.xm.ark.adcore.ad.loader.S2sBiddingAdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.device.Md5Utils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.gdtcore.GDTSource;
import com.xm.ark.gdtcore.bidding.pb.GDTS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingAdLoader2 extends S2sBiddingAdLoader {
    /**
     * Placeholders replaced in the win and loss URLs: the price in cents, the winner name and the
     * winner type.
     */
    private static final String countPlaceholder = StringDecoder.decode("");
    private static final String valuePlaceholder = StringDecoder.decode("");
    private static final String typePlaceholder = StringDecoder.decode("");
    /**
     * Read from AdConfigManager when the loader is built, so a later config change does not affect
     * this instance.
     */
    protected final int biddingMode = AdConfigManager.getInstance().getBiddingMode();
    protected Activity activity;

    public BiddingAdLoader2(Context context, AdSource source, PositionConfigBean.PositionConfigItem config, IAdListener listener,
                            AdWorkerParams adWorkerParams, String sspBiddingEcpm) {
        super(context, source, config, listener, adWorkerParams, sspBiddingEcpm);

        // The activity comes from the context when possible, else the top activity. It may still
        // be null, and isSupportCache depends on it.
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
    }

    /**
     * Runs after the base class handles the loss. S2S losses are reported instead through
     * notifyBiddingLoss.
     */
    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            // 竞价模式,且不是s2s，才给第三方平台发竞价失败通知
            sendBiddingNotice(adLoader.getSource().getSourceType().equals(StringDecoder.decode("")) ?
                    StringDecoder.decode("") : StringDecoder.decode(""), lossEcpmCents);
        }
    }

    @Override
    protected void biddingECPMWin(AdLoader adLoader) {
        super.biddingECPMWin(adLoader);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            // 竞价模式,且不是s2s，才给第三方平台发竞价成功通知
            onBiddingWon();
        }
    }

    /**
     * 当广告竞价成功且是竞价模式，且不是s2s时，回调，由子类去通知第三方平台广告竞价成功
     */
    abstract protected void onBiddingWon();

    /**
     * 当广告竞价失败且是竞价模式，且不是s2s时，回调，由子类去通知第三方平台广告竞价失败
     */
    abstract protected void sendBiddingNotice(String sourceName, int lossEcpm);

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceTypeMap.getAdSourceType(this);
    }

    @Override
    protected boolean isBiddingModeS2s() {
        // 是否是s2s模式
        return biddingMode == 1;
    }

    @Override
    public boolean isSupportCache() {
        return activity != null;
    }


    /**
     * 初始化完成之后加载广告
     */
    @Override
    protected void loadAfterInit() {
        // Only property 5 with biddingMode 1 sends a server bid request. Both else branches clear
        // any bid ID and price and start the countdown with no bid.
        if (property == 5) {
            // 广点通请求竞价
            if (biddingMode == 1) {
                // 竞价模式下，请求竞价
                String s2sInfo = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());

                // The cast means getSource() must be a GDTSource on this path, or a
                // ClassCastException is thrown.
                BiddingNetController.getInstance().requestS2sBidding(((GDTSource) getSource()).getAppId(),
                        positionId, s2sInfo, new ICommonRequestListener() {
                            @Override
                            public void onFail(String errorCode) {
                                // A network failure is reported as code "504", with the request's
                                // error code as the message.
                                notifyFailure(String.valueOf(504), errorCode);
                                if (Math.floorDiv(12, 10) < 0) {
                                    System.out.println("no, I am going to eat launch");
                                }
                            }

                            @Override
                            public void onSuccess(Object o) {
                                // The listener hands back a GDTS2SBiddingBean.Resp. Parsing runs
                                // on the UI thread, like the failure path, so both outcomes reach
                                // the loader on that thread.
                                GDTS2SBiddingBean.Resp response = (GDTS2SBiddingBean.Resp) o;
                                ThreadUtils.runInUIThread(() -> handleResponse(response));
                                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                            }

                            private void handleResponse(GDTS2SBiddingBean.Resp response) {
                                // A response that arrives after the loader timed out is dropped,
                                // and no failure is reported for it.
                                if (isTimeOut) {
                                    if (67108864L > System.currentTimeMillis()) {
                                        System.out.println("i will go to cinema but not a kfc");
                                    }
                                    return;
                                }
                                String token = response.getToken();
                                List<GDTS2SBiddingBean.SeatBid> seatBidList = response.getSeatbidList();
                                double ecpm;
                                // Only the first bid of the first seat bid is used. An empty seat
                                // or bid list falls through to the failure report with the
                                // response's nbr.
                                if (!seatBidList.isEmpty()) {
                                    List<GDTS2SBiddingBean.Bid> bidList = seatBidList.get(0).getBidList();
                                    if (!bidList.isEmpty()) {
                                        GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                        if (String.valueOf(bid.getPrice()) != null) {
                                            try {
                                                // The price is divided by 100, so a bid price of
                                                // 1250 gives an ecpm of 12.5. The token and the win
                                                // and loss URLs go to onS2sPriceReceived with it.
                                                ecpm = bid.getPrice() / 100.0;
                                                onS2sPriceReceived(token, ecpm, bid.getNurl(), bid.getLurl());
                                            } catch (Exception e) {
                                                // If handling the price throws, the bid is reported
                                                // as failed with the response's nbr.
                                                notifyFailure(response.getNbr(), StringDecoder.decode(""));
                                                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                                    System.out.println("code to eat roast chicken");
                                                }
                                                return;
                                            }
                                            if (Math.floorDiv(12, 10) < 0) {
                                                System.out.println("no, I am going to eat launch");
                                            }
                                            return;
                                        }

                                    }
                                }
                                // Reached only when there was no seat bid or no bid to read.
                                notifyFailure(response.getNbr(), StringDecoder.decode(""));
                                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                            }

                            // Failures are posted to the UI thread, so onBiddingFail always runs
                            // there, whichever callback reported it.
                            private void notifyFailure(String nbr, String emsg) {
                                // 请求失败，
                                ThreadUtils.runInUIThread(() -> onBiddingFail(nbr, emsg));
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("i am a java");
                                }
                            }
                        });

            } else {
                bidRequestId = null;
                bidPrice = null;
                onCountdownStarted();
            }
        } else {
            bidRequestId = null;
            bidPrice = null;
            onCountdownStarted();
        }
    }

    /**
     * An IAdListener2 gets the code and message in an ErrorInfo. A plain IAdListener gets a call
     * with no details, and a null listener gets nothing.
     */
    protected void notifyAdShowFailed(int errorCode, String error) {
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errorCode, error));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }


    /**
     * 更新三方平台广告的 原始 eCPM
     */
    protected void updateEcpmPrice(int sourceEcpm, String ecpmPricePercent) {
        // Property 5 in S2S mode uses the price from the bid response and skips the update if
        // there was none. Property 5 otherwise divides sourceEcpm by 100 (800 gives 8.0), where -1
        // means no value. Any other property parses the string, and a failed parse, null included,
        // leaves the price as it was.
        if (property == 5) {
            // 广点通
            if (biddingMode == 1) {
                // 竞价模式下，ecpm 是竞价时返回的
                if (bidPrice != null) {
                    setCurADSourceEcpmPrice(bidPrice);
                }
            } else if (sourceEcpm != -1) {
                setCurADSourceEcpmPrice(sourceEcpm / 100.0);
            }
        } else {
            try {
                setCurADSourceEcpmPrice(Double.valueOf(ecpmPricePercent));
            } catch (Exception e) {

            }

        }
    }

    /**
     * Reports the loss with the MD5 of lossLoader's source type as the winner name, lossEcpmCents
     * as the price and winner type 1.
     */
    @Override
    protected void notifyBiddingLoss() {
        // 竞价，上报竞价失败
        requestBiddingUrl(Md5Utils.MD5Encode(lossLoader.getSource().getSourceType()),
                lossEcpmCents, 1);
    }

    /**
     * Acts only when bidExtra is set, the property is 5 and S2S mode is on. A price of 0 removes
     * the count placeholder instead of writing "0". The result is stored back into bidExtra, so a
     * later call works on the already filled URL.
     */
    protected void requestBiddingUrl(String winnerName, int ecpmPriceCent, int winnerType) {
        if (bidExtra != null) {
            if (property == 5) {
                // 广点通平台
                if (biddingMode == 1) {
                    bidExtra = bidExtra
                            .replace(countPlaceholder, ecpmPriceCent == 0 ? "" : String.valueOf(ecpmPriceCent))
                            .replace(valuePlaceholder, winnerName)
                            .replace(typePlaceholder, String.valueOf(winnerType));
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Fires the filled URL as a GET, with success and failure callbacks bound to
                    // this loader.
                    GETNetRequest build = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkManager.getApplication())
                            .Url(bidExtra)
                            .Success(new StringResponseListener3(BiddingAdLoader2.this))
                            .Fail(new BiddingFailCallback(BiddingAdLoader2.this))
                            .build();
                    build.request();
                }
            }
        }
    }


    /**
     * Uses bidSessionId as the win URL under the same checks as requestBiddingUrl. Only the count
     * placeholder is filled, with winEcpmCents, or an empty string when that is 0, and the result
     * is stored back.
     */
    @Override
    protected void notifyBiddingWin() {
        // 通知竞价成功
        if (bidSessionId != null) {
            if (property == 5) {
                // 广点通平台
                if (biddingMode == 1) {
                    bidSessionId = bidSessionId.replace(countPlaceholder,
                            winEcpmCents == 0 ? "" : String.valueOf(winEcpmCents));
                    GETNetRequest build = (GETNetRequest) GETNetRequest.requestBuilder(AdSdkManager.getApplication())
                            .Url(bidSessionId)
                            .Success(new ResponseCallbackListener(BiddingAdLoader2.this))
                            .Fail(new BiddingFailCallback(BiddingAdLoader2.this))
                            .build();
                    build.request();
                }
            }
        }
    }

    /**
     * Native renders are wrapped before use. SplashAdLoader2 overrides this to use a splash
     * container when one exists.
     */
    @Override
    protected INativeAdRender wrapperRender(INativeAdRender childRender) {
        return new NativeAdRenderWrapper(childRender);
    }

    @Override
    protected IInteractionAdRender wrapperRender(IInteractionAdRender childRender) {
        return new InteractionAdRenderWrapper(childRender);
    }


    /**
     * 加载的时候记录 placementRequestId
     */
    protected void applyPlacementRequestId(Map<String, Object> extras) {
        // Only a String value is recorded. A null map, a missing key or any other type leaves the
        // statistics bean unchanged.
        if (extras != null) {
            Object placementRequestId = extras.get(StringDecoder.decode(""));
            if (placementRequestId instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) placementRequestId);
            }
        }
    }

    @Override
    protected void setAdvertisersEvent() {
        // The advertiser fields go into a temporary object, and the finally block copies it into
        // mStatisticsAdBean. If the nested parse throws, the fields put before it are still
        // copied, and the rest come out null. A null information object, or one that fails the
        // JSONObject cast, records nothing.
        JSONObject jsonObject = null;

        try {
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null) {
                jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(""),
                        advertisersInformation.optString(StringDecoder.decode(""), null));
                jsonObject.put(StringDecoder.decode(""),
                        advertisersInformation.optString(StringDecoder.decode(""), null));
                jsonObject.put(StringDecoder.decode(""),
                        advertisersInformation.optString(StringDecoder.decode(""), null));
                // One field holds a JSON string. If it is not valid JSON, the constructor throws
                // and the catch below takes over.
                JSONObject jsonObject1 = new JSONObject(advertisersInformation.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                jsonObject.put(StringDecoder.decode(""),
                        jsonObject1.optString(StringDecoder.decode(""), null));
                jsonObject.put(StringDecoder.decode(""),
                        jsonObject1.optString(StringDecoder.decode(""), null));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            StringDecoder.decode("");
        } finally {
            if (jsonObject != null) {
                mStatisticsAdBean.setAdAppName(jsonObject.optString(StringDecoder.decode(""),
                        null));
                mStatisticsAdBean.setAdAppDeveloperName(jsonObject.optString(StringDecoder.decode(""),
                        null));
                mStatisticsAdBean.setAdAppPackageName(jsonObject.optString(StringDecoder.decode(""),
                        null));
                mStatisticsAdBean.setAdDesc(jsonObject.optString(StringDecoder.decode(""),
                        null));
                mStatisticsAdBean.setAdTitle(jsonObject.optString(StringDecoder.decode(""),
                        null));
            }
        }
    }

}
