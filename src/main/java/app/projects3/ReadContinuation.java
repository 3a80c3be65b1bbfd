/*
 * Keeps the suspended state of SendManager.send: the resume point in label plus a saved locale
 * manager and flag; resuming stores the result and re-enters send with a null first argument.
 */
package app.projects3;

import app.locale.LocaleManager;

public final class ReadContinuation extends lj0.c_2 {

    public int label;

    public LocaleManager localeManager;

    public boolean flag;

    public Object result;

    public final SendManager manager;

    public ReadContinuation(SendManager manager, lj0.c_2 completion) {
        this.manager = manager;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.manager.send(null, this);
    }
}
