package unnamed;

/** A value that may be missing. */
public final class ValueSource<T> {
    private static final ValueSource<?> EMPTY = new ValueSource<>(null);
    private final T value;

    private ValueSource(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> ValueSource<T> empty() {
        return (ValueSource<T>) EMPTY;
    }

    public static <T> ValueSource<T> of(T value) {
        return value == null ? empty() : new ValueSource<>(value);
    }

    public T getValue(T defaultValue) {
        return value != null ? value : defaultValue;
    }
}
