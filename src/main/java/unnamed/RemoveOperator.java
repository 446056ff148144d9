package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * Takes a shown ad out of the cache pool it was kept in.
 */
public interface RemoveOperator {
    void remove(StatisticsAdBean statisticsAdBean, AdLoader loader);
}
