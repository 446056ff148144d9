/*
 * Drives a server-to-server bidding ad source through its price and outcome steps. A subclass
 * starts the request through startBiddingLoad, which starts the timeout countdown before calling
 * onCountdownStarted. The server price then arrives in onS2sPriceReceived, which stores the bid
 * fields and ecpm and passes on to the shared price-success flow, while onBiddingFail records the
 * error and moves on to the next source. After the auction, biddingECPMWin or biddingECPMLoss
 * computes a cents figure, swaps load-mode flags, calls the subclass notify hook and reports the
 * outcome.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.os.SystemClock;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.AdStatisticsReporter2;

public abstract class S2sBiddingAdLoader extends AdLoader {

    /**
     * 竞胜上报的ecpm
     */
    protected int winEcpmCents;
    /**
     * 竞价失败时计算的ecpm
     */
    protected int lossEcpmCents;

    /**
     * Set on loss to the loader that beat this one.
     */
    protected AdLoader lossLoader;
    /**
     * Set on win to the loader passed in as the one this source beat; biddingECPMWin reads it as
     * the second price.
     */
    protected AdLoader winLoader;

    /**
     * S2S取价时传入的请求id
     */
    protected String bidRequestId;

    /**
     * S2S取价时传入的价格
     */
    protected Double bidPrice;

    /**
     * S2S取价时传入的sessionId
     */
    protected String bidSessionId;

    /**
     * S2S取价时传入的extra
     */
    protected String bidExtra;

    public S2sBiddingAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkSource) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, sdkSource);
    }


    @Override
    protected void biddingECPMLoss(AdLoader winLoader) {
        super.biddingECPMLoss(winLoader);
        // Outside bidding mode only the superclass handling runs.
        if (!isBiddingMode()) {
            return;
        }
        // Win and loss swap flags 4 and 8, so only the latest outcome stays set.
        addLoadMode(8);
        removeLoadMode(4);

        this.lossLoader = winLoader;

        double winEcpm = winLoader.getEcpmByProperty();

        // 对winEcpm进行调整
        BigDecimal lossOffset = AdConfigManager.getInstance().getLossOffset();
        // The winner's ecpm plus the offset is cut down to a whole unit before scaling, so the
        // result is a multiple of 100: 12.34 + 0.5 = 12.84, which becomes 12 and then 1200 cents.
        this.lossEcpmCents = BigDecimal.valueOf(winEcpm).add(lossOffset).setScale(0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100L)).intValue();

        StringDecoder.decode("");
        this.lossLoader.getEcpmByProperty();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        this.getSource().getSourceType();
        StringDecoder.decode("");
        StringDecoder.decode("");

        // 广告竞价失败
        notifyBiddingLoss();

        StringDecoder.decode("");
        this.getSource().getSourceType();
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (!AdConfigManager.getInstance().isLoadFailStatEnabled()) {
            String loadFailPageName = StringDecoder.decode("");
            loadFailStat(loadFailPageName);
        }

        AdStatisticsReporter2.reportAdEvent(mStatisticsAdBean, false, this.winEcpmCents);
    }

    @Override
    protected void biddingECPMWin(AdLoader lossLoader) {
        super.biddingECPMWin(lossLoader);
        if (!isBiddingMode()) {
            return;
        }
        addLoadMode(4);
        removeLoadMode(8);
        this.winLoader = lossLoader;

        // 对 lossEcpm 进行调整
        BigDecimal winOffset = AdConfigManager.getInstance().getWinOffset();
        // 在0.01-0.05间随机
        double addOffset = 1 + Math.floor(Math.random() * (5));
        // With no beaten loader stored, this source's own ecpm stands in as the second price.
        double lossEcpm = winLoader != null ? winLoader.getEcpmByProperty() : getEcpmByProperty();
        // The lower of "own ecpm minus the random cents" and "second price plus win offset" is
        // taken: own 10.00 with addOffset 3 gives 9.97, and second price 8.00 with offset 0.5
        // gives 8.50, so 8.50 is used.
        double wlCents = Math.min(getEcpmByProperty() - addOffset * 0.01, winOffset.doubleValue() + lossEcpm);
        // Scaled to cents and truncated by intValue (8.50 gives 850); a negative result is clamped
        // to 0.
        this.winEcpmCents = Math.max(0, BigDecimal.valueOf(wlCents).multiply(BigDecimal.valueOf(100L)).intValue());

        StringDecoder.decode("");
        this.getSource().getSourceType();
        StringDecoder.decode("");
        StringDecoder.decode("");

        // 广告竞价成功
        notifyBiddingWin();

        StringDecoder.decode("");
        this.getSource().getSourceType();
        StringDecoder.decode("");
        StringDecoder.decode("");

        AdStatisticsReporter2.reportAdEvent(mStatisticsAdBean, true, this.winEcpmCents);
    }

    protected void startBiddingLoad() {
        StringDecoder.decode("");
        this.getSource().getSourceType();
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The countdown starts before the subclass hook, so the request it sends is already under
        // the timeout.
        startCountTime();
        onCountdownStarted();
    }

    /**
     * Subclasses send their server-to-server price request here.
     */
    protected abstract void onCountdownStarted();

    @Override
    protected boolean isBiddingModeS2s() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    public void onS2sPriceReceived(String bidRequestId, Double price, String bidSessionId, String extra) {
        this.bidRequestId = bidRequestId;
        this.bidPrice = price;
        this.bidSessionId = bidSessionId;
        this.bidExtra = extra;

        // The received price becomes this source's ecpm, and the load timeout is reset before the
        // price-success flow runs.
        setCurADSourceEcpmPrice(price);
        resetLoadAdTimeOutHandler();
        mStatisticsAdBean.setS2sRequestPriceTime(SystemClock.uptimeMillis());

        String logStr = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + price;
        biddingS2SGetPriceSuccess();
    }

    /**
     * The server-to-server bid failed: this source has no ad, and the next one loads.
     */
    public void onBiddingFail(String code, String message) {
        // Code and message are joined with a hyphen, so code "500" and message "timeout" are
        // recorded as "500-timeout".
        loadFailStat(code + "-" + message);
        loadNext();
    }

    /**
     * 通知广告竞价成功
     */
    protected abstract void notifyBiddingWin();

    /**
     * 通知广告竞价失败
     */
    protected abstract void notifyBiddingLoss();

}
