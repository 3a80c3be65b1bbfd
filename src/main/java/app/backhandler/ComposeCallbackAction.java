/*
 * A single Function1 whose kind picks a behaviour at invoke time. Kinds 0 and 1 enable a back
 * handler and return a DisableRunner of the same kind, which can later disable it. Kind 2 sets a
 * float on an i0_2 layer. Any other kind writes entries onto a b0_2 receiver from a d8_2 state.
 * target and enabled are fixed at construction and cast to whatever each kind expects, so a
 * mismatched target throws ClassCastException.
 */
package app.backhandler;

import app.ui.listeners.p0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.reflect.KProperty;

import app.ui6.d8_2;
import app.ui6.t7_2;

import p2.i0_2;

import r3.a0_2;
import r3.b0_2;
import r3.n_2;
import r3.w_2;
import r3.y_2;

/*
 * Callback shared by several effects and modifiers; kind selects the behaviour.
 */
public final class ComposeCallbackAction implements Function1 {
    public final int kind;
    public final boolean enabled;
    public final Object target;

    public ComposeCallbackAction(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        boolean enabled = this.enabled;

        switch (kind) {
            case 0:
                ActionHandler action = (ActionHandler) target;
                t6.e_2 itemScope = (t6.e_2) argument;
                ((p0_2) action.g).f(enabled);
                ((e.a_2) action.r).f(enabled);
                // Kind 0 on the runner makes disableTarget repeat these two f calls with false.
                return new DisableRunner(itemScope, action, 0);
            case 1:
                t6.e_2 effectScope = (t6.e_2) argument;
                BackGestureController controller = (BackGestureController) target;
                controller.setEnabled(enabled);
                return new DisableRunner(effectScope, controller, 1);
            case 2:
                Function0 action1 = (Function0) target;
                i0_2 layer = (i0_2) argument;
                // When enabled is true the value is fixed at 1.0. Otherwise the supplier is called
                // on each invoke and its Number is converted to float.
                layer.c(enabled ? 1.0F : ((Number) action1.invoke()).floatValue());
                return unit;
            default:
                d8_2 state = (d8_2) target;
                b0_2 receiver = (b0_2) argument;
                KProperty[] properties;
                // Only the disabled case adds the w_2.i entry, with Unit as its value.
                if (!enabled) {
                    properties = y_2.a;
                    receiver.b(w_2.i, unit);
                }

                // Value rounded to two decimals
                String text = String.valueOf(MathKt.roundToInt(state.J.n() * 100) / 100.0F);
                // Worked example: n() returning 0.4567 gives 45.67, roundToInt gives 46, and
                // dividing by 100.0F gives 0.46, so the text is "0.46".
                properties = y_2.a;
                a0_2 key = w_2.b;
                KProperty property = y_2.a[0];
                receiver.b(key, text);
                t7_2 action2 = new t7_2(state, 1);
                // Stores a t7_2 bound to the same state under n_2.i, wrapped in r3.a_2 with a null
                // first argument.
                receiver.b(n_2.i, new r3.a_2(null, action2));
                return unit;
        }
    }

    /**
     * This overload takes (handler, enabled, kind); the other takes (kind, target, enabled). The
     * parameter types tell them apart.
     */
    public ComposeCallbackAction(ae.e_2 handler, boolean enabled, int kind) {
        this.kind = kind;
        this.target = handler;
        this.enabled = enabled;
    }
}
