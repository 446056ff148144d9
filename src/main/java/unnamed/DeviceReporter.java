package unnamed;

/**
 * Reports this device to the app server; the launch tasks reach it through its one instance.
 */
public final class DeviceReporter {
    private static final DeviceReporter INSTANCE = new DeviceReporter();

    private DeviceReporter() {
    }

    public static DeviceReporter getInstance() {
        return INSTANCE;
    }
}
