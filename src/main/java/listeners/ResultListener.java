/*
 * Callback that receives a single Result through onResult.
 */
package listeners;

public interface ResultListener {

    void onResult(Result result);
}
