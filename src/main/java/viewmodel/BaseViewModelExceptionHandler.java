package viewmodel;

import gn0.b_2;
import gn0.d_2;

import jj0.a_2;
import jj0.g_2;
import jj0.h_2;

import lk0.w_2;

import reporting.ErrorReporter;

import app.util5.f_2;

/**
 * Handler whose D acts only when type is 0. It then passes "BaseViewModel" to p and the prefixed
 * text of f_2.o(exception) to b on d_2.a, and reports an ItemCard built from the exception and
 * context to ErrorReporter. Any other type returns at once.
 */
public final class BaseViewModelExceptionHandler extends a_2 implements w_2 {
    public final int type;

    public BaseViewModelExceptionHandler(g_2 context, int type) {
        super(context);
        this.type = type;
    }

    private final void reportFailure(Throwable exception, h_2 context) {
    }

    @Override
    public final void D(Throwable exception, h_2 context) {
        switch (type) {
            case 0:
                b_2 logTree = d_2.a;
                logTree.p("BaseViewModel");
                logTree.b("CoroutineExceptionHandler: ".concat(f_2.o(exception)));
                ErrorReporter.getInstance().report(new ItemCard(exception, context));
                return;
            default:
                return;
        }
    }
}
