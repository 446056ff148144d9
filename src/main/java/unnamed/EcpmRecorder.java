package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.callshow.StringDecoder;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告源的数据处理，收集当天的数据，更新 ARPU 等操作
 */
public class EcpmRecorder implements AdLoadListener {

    private final static String unusedTag = StringDecoder.decode("");
    private final static String lastShowDateKey = StringDecoder.decode("");
    private final static String cacheKey = StringDecoder.decode("");

    private final MMKV storage;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private int showCount = 0;
    private BigDecimal accumulatedEcpm;
    private BigDecimal accumulatedArpu;
    private String lastUpdateDate;

    public static EcpmRecorder getInstance() {
        return Holder.INSTANCE;
    }

    private EcpmRecorder() {
        storage = AdLoadStats.getMmkv(StringDecoder.decode(""));
        String json = storage.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(json)) {
            CacheEntry cac = JSON.parseObject(json, CacheEntry.class);
            if (null != cac) {
                showCount = cac.showCount;
                accumulatedEcpm = new BigDecimal(cac.accumulatedEcpm);
                accumulatedArpu = new BigDecimal(cac.accumulatedArpu);
                lastUpdateDate = cac.cacheDayArpu;
            }
        }
        if (null == accumulatedEcpm) {
            accumulatedEcpm = new BigDecimal(0);
        }

        if (null == accumulatedArpu) {
            accumulatedArpu = new BigDecimal(0);
        }
    }


    private void recordEcpm(String positionId, double ecpm, AdLoadListener.ResultCallback callback) {
        notifyEcpm(ecpm, item -> accumulateEcpm(positionId, callback, item));
    }

    /**
     * 收集 ECPM 数据
     *
     * @param ecpm     当次展示的 ECPM 数据
     * @param callback 当天 ARPU 变化时回调
     */
    private void accumulateEcpm(String positionId, AdLoadListener.ResultCallback callback, BigDecimal ecpm) {
        lock.writeLock().lock();
        try {
            String adInfo = StringDecoder.decode("")+ ecpm;
            if (!isDateToday(lastUpdateDate)) {
                showCount = 0;
                accumulatedEcpm = new BigDecimal(0);
                accumulatedArpu = new BigDecimal(0);
            }
            adInfo += StringDecoder.decode("")+ accumulatedEcpm.toString() + StringDecoder.decode("")+ accumulatedArpu.toString();
            showCount++;
            accumulatedEcpm = accumulatedEcpm.add(ecpm);
            adInfo += StringDecoder.decode("")+ accumulatedEcpm.toString();
            BigDecimal arpu100 = accumulatedEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            adInfo += StringDecoder.decode("")+ arpu100.toString();

            if (isFirstShowToday()) {
                adInfo += StringDecoder.decode("");
                if (arpu100.compareTo(accumulatedArpu) != 0) {
                    adInfo += StringDecoder.decode("");
                    if (callback != null) {
                        callback.onResult(arpu100.toString());
                    }
                }
            } else {
                adInfo += StringDecoder.decode("");
            }
            adInfo += StringDecoder.decode("");
            this.accumulatedArpu = arpu100;
            this.lastUpdateDate = dateFormat.format(System.currentTimeMillis());
            String json = CacheEntry.toJson(showCount, accumulatedEcpm.toString(), accumulatedArpu.toString(), lastUpdateDate);

            storage.putString(cacheKey, json);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 首次记录的日期是否为今天，首次调用时记录当天日期
     */
    private boolean isFirstShowToday() {
        String date = storage.getString(lastShowDateKey, null);
        if (TextUtils.isEmpty(date)) {
            storage.putString(lastShowDateKey, dateFormat.format(System.currentTimeMillis()));
            return true;
        } else {
            boolean ret = date.equals(dateFormat.format(System.currentTimeMillis()));
            return ret;
        }
    }

    private boolean isDateToday(String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        } else {
            return date.equals(dateFormat.format(System.currentTimeMillis()));
        }
    }


    @Override
    public int getPendingCount() {
        int count = 10;

        return count;
    }

    @Override
    public void addCallback(AdLoadListener.ResultCallback callback) {
    }

    @Override
    public void loadAd(AdLoader adLoader, AdLoadListener.ResultCallback callback) {
        if (null == adLoader) {

            return;
        }

        recordEcpm(adLoader.getPositionId(), adLoader.getEcpm(), callback);
    }

    public interface ValueCallback2 {
        void onValue(BigDecimal bigDecimal);
    }

    public void notifyEcpm(double price, ValueCallback2 callback) {
        callback.onValue(BigDecimal.valueOf(price));
    }

    private static class CacheEntry {

        @JSONField(name = "currentAdShowCount")
        public int showCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulatedEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulatedArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        public static String toJson(int showCount, String accumulatedEcpm, String accumulatedArpu, String cacheDayArpu) {
            CacheEntry entry = new CacheEntry();
            entry.showCount = showCount;
            entry.accumulatedEcpm = accumulatedEcpm;
            entry.accumulatedArpu = accumulatedArpu;
            entry.cacheDayArpu = cacheDayArpu;
            String ret = JSON.toJSONString(entry);

            return ret;
        }

    }

    private static class Holder {
        private final static EcpmRecorder INSTANCE = new EcpmRecorder();
    }
}
