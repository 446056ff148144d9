package unnamed;

/**
 * The ad configuration that requests carry.
 */
public final class AdConfig {
    private static String config = "";
    /** Whether ads are off, or held back, for this user; nothing in the app sets them (README). */
    private static boolean adDisabled;
    private static boolean adRestricted;

    private AdConfig() {
    }

    public static String getConfig() {
        return config;
    }

    /** The configuration's key: the configuration itself. */
    public static String getKey() {
        return config;
    }

    public static boolean isAdDisabled() {
        return adDisabled;
    }

    public static boolean isAdRestricted() {
        return adRestricted;
    }

    /** Ads off for this user (as {@link #isAdDisabled}), and reward videos held back; nothing in the app sets them (README). */
    private static boolean videoAdBlocked;

    public static boolean isAdFree() {
        return adDisabled;
    }

    public static boolean isVideoAdBlocked() {
        return videoAdBlocked;
    }

    /** Whether theme lists are asked from the paged path; nothing in the app sets it (README). */
    private static boolean pagedThemeList;

    public static boolean isListEnabled() {
        return pagedThemeList;
    }

    public static boolean isPaperEnabled() {
        return pagedThemeList;
    }

    public static boolean isLazyEnabled() {
        return pagedThemeList;
    }

    /** The theme pager skips its permission rationale and hides its wallpaper button; nothing in the app sets them (README). */
    private static boolean rationaleDisabled;
    private static boolean wallpaperHidden;

    public static boolean isRationaleDisabled() {
        return rationaleDisabled;
    }

    public static boolean isWallpaperHidden() {
        return wallpaperHidden;
    }

    public static boolean isDebugMode() {
        return com.blankj.utilcode.util.AppUtils.isAppDebug();
    }
}
