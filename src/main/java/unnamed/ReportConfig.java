package unnamed;

/**
 * Settings of the ad statistics reporter; it runs with the defaults.
 */
public class ReportConfig {
}
