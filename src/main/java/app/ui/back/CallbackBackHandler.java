/*
 * Subclass whose G override runs the assignable onBack callback, which must be set before G is
 * called.
 */
package app.ui.back;

public final class CallbackBackHandler extends ae.e_2 {
    public uj0.a_2 onBack;

    @Override
    public final void G() {
        onBack.invoke();
    }

    public CallbackBackHandler(vl0.b_2 info) {
        super(info);
    }
}
