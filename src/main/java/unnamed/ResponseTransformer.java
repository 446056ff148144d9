package unnamed;

/** Reads a request's answer as the value that its caller wants. */
public interface ResponseTransformer<T, R> {
    T onResponse(R response);
}
