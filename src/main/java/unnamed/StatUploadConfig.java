package unnamed;

/**
 * The statistics upload settings that the reporter hands to the cache: the filter of events that are not to
 * be sent. Nothing sets such an event, so none is held back.
 */
public class StatUploadConfig {

    public StatFilter build() {
        return (eventName, extras) -> false;
    }
}
