/*
 * Captures a StatisticsAdBean together with its app package name and the wall-clock time of
 * capture, all fixed after construction. The private constructor leaves the static factory as the
 * only way to build one. The factory returns null for a missing bean or an empty package name, so
 * every snapshot carries a non-empty package name.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdSnapshot {
    private final long createdAt;
    private final String packageName;

    public final StatisticsAdBean bean;

    private AdSnapshot(StatisticsAdBean bean, long createdAt) {
        this.createdAt = createdAt;
        // The package name is copied out here, so later changes to the bean do not alter what
        // getPackageName returns.
        this.packageName = bean.getAdAppPackageName();
        this.bean = bean;
    }

    public static AdSnapshot fromBean(StatisticsAdBean bean) {
        if (bean == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }

        // A null or empty package name also yields null, so callers must null-check the result of
        // this factory.
        if (TextUtils.isEmpty(bean.getAdAppPackageName())) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }

        // The creation time is System.currentTimeMillis at the moment the factory runs, not a time
        // taken from the bean.
        AdSnapshot snapshot = new AdSnapshot(bean, System.currentTimeMillis());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return snapshot;
    }

    public long getCreatedAt() {
        long createdAt = this.createdAt;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return createdAt;
    }

    public String getPackageName() {
        String packageName = this.packageName;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return packageName;
    }
}
