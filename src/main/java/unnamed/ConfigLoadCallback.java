package unnamed;

import io.reactivex.functions.Consumer;

/**
 * A consumer of any value, for {@link ObservableHelper}.
 */
public interface ConfigLoadCallback extends Consumer<Object> {
    @Override
    void accept(Object obj);
}
