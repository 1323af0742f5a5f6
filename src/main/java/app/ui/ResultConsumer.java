package app.ui;

/**
 * Callback contract that receives one untyped result object per call.
 */
public interface ResultConsumer {
    void accept(Object result);
}
