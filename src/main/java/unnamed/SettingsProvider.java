package unnamed;

/** A holder of settings; its one instance is {@link SharedInstance#INSTANCE}. */
public interface SettingsProvider {
}
