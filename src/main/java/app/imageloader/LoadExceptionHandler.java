/*
 * A coroutine context element that receives the errors the loader's coroutines leave uncaught.
 */
package app.imageloader;

import coroutines.AbstractCoroutineContextElement;
import coroutines.CoroutineContext;
import exceptions.ExceptionHandler;
import exceptions.ExceptionKey;

public final class LoadExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandler {
    public final AppImageLoader loader;

    public LoadExceptionHandler(AppImageLoader imageLoader) {
        // Using ExceptionKey.INSTANCE as the key means that looking up that key in a context
        // holding this element returns this handler.
        super(ExceptionKey.INSTANCE);
        this.loader = imageLoader;
    }

    // Uncaught errors from the loader's coroutines are ignored.
    @Override
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {
    }
}
