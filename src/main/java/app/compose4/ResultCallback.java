/*
 * Callback pair for an operation that either completes or fails with a Throwable.
 */
package app.compose4;

public abstract class ResultCallback {

    public abstract void onError(Throwable th);

    public abstract void onSuccess();
}
