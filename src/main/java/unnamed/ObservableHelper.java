package unnamed;

import io.reactivex.Observable;

/**
 * One value as an Observable, so that a consumer receives it.
 */
public final class ObservableHelper {
    private ObservableHelper() {
    }

    public static <T> Observable<T> of(T value) {
        return Observable.just(value);
    }
}
