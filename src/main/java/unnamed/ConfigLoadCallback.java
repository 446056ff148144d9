package unnamed;

/** Receives a loaded value (a config, a view, a result). */
public interface ConfigLoadCallback<T> {
    void accept(T value);
}
