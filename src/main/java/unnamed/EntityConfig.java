package unnamed;

import java.util.List;

/** The settings pages of each permission type, from the permission config. */
public class EntityConfig {
    private List<IntentEntry> entries;

    public List<IntentEntry> getEntries() {
        return entries;
    }
}
