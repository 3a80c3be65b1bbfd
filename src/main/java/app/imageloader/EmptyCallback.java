/*
 * A shared LoadCallback whose success and error handlers both do nothing.
 */
package app.imageloader;

import request.LoadCallback;

public final class EmptyCallback implements LoadCallback {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess() {
    }
}
