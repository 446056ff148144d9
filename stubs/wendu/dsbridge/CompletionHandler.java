package wendu.dsbridge;

/**
 * Stand-in for DSBridge's CompletionHandler (not served): how an asynchronous bridge method answers the page.
 */
public interface CompletionHandler<T> {
    /** The last answer: the page's callback gets it and is dropped. */
    void complete(T retValue);

    /** An answer on the way: the page's callback gets it and stays. */
    void setProgressData(T value);
}
