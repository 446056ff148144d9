package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The saved pending installs' type, by package name.
 */
public class PendingAppsTypeToken extends TypeToken<Map<String, PendingInstall>> {
    public PendingAppsTypeToken(InstallTracker owner) {
    }
}
