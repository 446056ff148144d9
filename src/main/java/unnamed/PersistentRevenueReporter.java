/*
 * Keeps running revenue totals for recently attributed users and reports the derived ARPU when it
 * changes. The constructor restores the show count, accumulated eCPM and ARPU from an MMKV store,
 * with zero as the default. loadAd drops the ad if the user was attributed more than a day ago.
 * Otherwise it hands the ad's eCPM to EcpmRecorder, whose callback updates the totals under a
 * write lock, recomputes ARPU, reports it to the caller's callback if it changed, and writes the
 * new snapshot back as JSON.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.callshow.StringDecoder;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 收益上报
 */
public class PersistentRevenueReporter implements AdLoadListener {
    private static final String unusedStorageKey = StringDecoder.decode("");
    private static final String revenueKey = StringDecoder.decode("");
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = AdLoadStats.getMmkv(StringDecoder.decode(""));
    private int showCount = 0;
    /**
     * Held as BigDecimal so repeated additions of eCPM do not build up floating-point error, and
     * never null once the constructor ends.
     */
    private BigDecimal totalEcpm;
    private BigDecimal totalArpu;

    public PersistentRevenueReporter() {
        String decodeString = store.decodeString(StringDecoder.decode(""), null);
        // An empty or missing entry, or JSON that parses to null, leaves the totals at the zero
        // defaults below, and stored amounts that are not numeric make the BigDecimal constructor
        // throw.
        if (!TextUtils.isEmpty(decodeString)) {
            RevenueSnapshot revenueSnapshot = JSON.parseObject(decodeString, RevenueSnapshot.class);
            if (revenueSnapshot != null) {
                showCount = revenueSnapshot.showCount;
                totalEcpm = new BigDecimal(revenueSnapshot.accumulativeEcpm);
                totalArpu = new BigDecimal(revenueSnapshot.accumulativeArpu);
            }
        }
        if (totalEcpm == null) {
            totalEcpm = new BigDecimal(0);
        }
        if (totalArpu == null) {
            totalArpu = new BigDecimal(0);
        }
    }

    @Override
    public void addCallback(ResultCallback callback) {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void loadAd(AdLoader adLoader, ResultCallback dataCallback) {
        String sceneAdId = adLoader.getPositionId();
        double originalEcpm = adLoader.getEcpm();
        // 取用户归因时间
        IUserService iUserService = ModuleService.getService(IUserService.class);
        if (iUserService != null) {
            long userAttributionTime = iUserService.getUserAttributionTime();
            // 24 * 3600 * 1000L is 86,400,000 ms, which is one day, and the product is a long.
            // When no user service is registered this check is skipped and the ad is counted.
            if (System.currentTimeMillis() - userAttributionTime > 24 * 3600 * 1000L) {
                //超过一天，直接return,不参与ark的accumulativeEcpm和arpu计算
                StringDecoder.decode("");
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            }
        }
        // The write lock holds the increment, the addition, the ARPU comparison and the store
        // write together as one unit, so concurrent callbacks cannot interleave and lose a count.
        EcpmRecorder.getInstance().notifyEcpm(originalEcpm, ecpm -> {
            lock.writeLock().lock();
            try {
                // 累加原始ecpm
                StringDecoder.decode("");
                String sb = StringDecoder.decode("") + ecpm;
                StringDecoder.decode("");
                StringDecoder.decode("");
                totalEcpm.toString();
                StringDecoder.decode("");
                totalArpu.toString();

                showCount++;
                totalEcpm = totalEcpm.add(ecpm);
                StringDecoder.decode("");
                StringDecoder.decode("");
                totalEcpm.toString();
                // ARPU is the total eCPM divided by 10 and rounded up at three decimals. A total
                // of 12.3456 gives 1234.56 / 1000 = 1.23456, which is stored as 1.235.
                BigDecimal newArpu = totalEcpm.multiply(BigDecimal.valueOf(100)).
                        divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
                StringDecoder.decode("");
                newArpu.toString();

                // The result is reported only when a user service exists and the user is still
                // within one day of attribution, and this is checked again here because the
                // callback may run later than loadAd.
                if (iUserService != null) {
                    long userAttributionTime = iUserService.getUserAttributionTime();
                    if (System.currentTimeMillis() - userAttributionTime > 24 * 3600 * 1000L) {
                        //超过一天，不用上报
                        StringDecoder.decode("");
                    } else {
                        // compareTo compares by value and ignores scale, so a restored 1.2 equals
                        // 1.200 and is not reported again.
                        if (newArpu.compareTo(totalArpu) != 0) {
                            // ARPU与上次不同时回调
                            StringDecoder.decode("");
                            if (dataCallback != null) {
                                dataCallback.onResult(newArpu.toString());
                            }
                        }
                    }
                }
                // 保存累计arpu
                StringDecoder.decode("");
                // Updated whether or not it was reported, so the next comparison is made against
                // the latest value.
                totalArpu = newArpu;

                String newData = RevenueSnapshot.toJson(showCount, totalEcpm.toString(), totalArpu.toString());
                store.encode(revenueKey, newData);
            } finally {
                lock.writeLock().unlock();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

        });
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public int getPendingCount() {
        for (int i = 0; i < 10; i++) {}
        return 10029;
    }

    /**
     * Holds the saved totals in JSON form. The JSONField names are the keys in the stored text,
     * and the amounts are kept as strings so BigDecimal values round-trip with their exact digits.
     */
    private static class RevenueSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        public static String toJson(int showCount, String accumulativeEcpm, String accumulativeArpu) {
            RevenueSnapshot model = new RevenueSnapshot();
            model.showCount = showCount;
            model.accumulativeEcpm = accumulativeEcpm;
            model.accumulativeArpu = accumulativeArpu;
            String json = JSON.toJSONString(model);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return json;
        }
    }
}
