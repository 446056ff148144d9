package unnamed;

/**
 * What the dispatcher's maker may hand it to hear of the handlers' counts; the dispatcher is made with none.
 */
public interface CountReceiver {
    void onResult(String result);
}
