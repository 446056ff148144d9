package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The device facts that the statistics hand on with their events; {@link StatisticsServiceImpl} is the app's. */
public interface StatisticsService extends IProvider {
    String getImei();

    String getOaid();

    String getCachedValue();

    String getMacAddress();

    String getSerialNumber();

    String getModel();

    String getAppVersion();
}
