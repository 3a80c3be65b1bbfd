package viewmodel;

import timber.log.Timber.Tree;
import timber.log.Timber;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import reporting.ErrorReporter;

import app.util5.f_2;

public final class BaseViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int type;

    public BaseViewModelExceptionHandler(Key context, int type) {
        super(context);
        this.type = type;
    }

    private final void reportFailure(Throwable exception, CoroutineContext context) {
    }

    /**
     * Only type 0 logs under the "BaseViewModel" tag and passes the exception with its context to
     * ErrorReporter. Every other type returns without logging.
     */
    @Override
    public final void D(Throwable exception, CoroutineContext context) {
        switch (type) {
            case 0:
                Tree logTree = timber.log.Timber.Forest;
                logTree.tag("BaseViewModel");
                logTree.d("CoroutineExceptionHandler: ".concat(f_2.o(exception)));
                ErrorReporter.getInstance().report(new ItemCard(exception, context));
                return;
            default:
                return;
        }
    }
}
