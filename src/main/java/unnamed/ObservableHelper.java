package unnamed;

/** Runs an action on a value when it is there (a view that a layout may not hold). */
public final class ObservableHelper<T> {
    private final T value;

    private ObservableHelper(T value) {
        this.value = value;
    }

    public static <T> ObservableHelper<T> of(T value) {
        return new ObservableHelper<>(value);
    }

    public void ifPresent(ConfigLoadCallback<? super T> action) {
        if (value != null) {
            action.accept(value);
        }
    }

    public void subscribe(ConfigLoadCallback<? super T> action) {
        ifPresent(action);
    }
}
