/*
 * Turns eight specific keys into value changes within valueRange. On event type 2 it computes a
 * new value from currentValue and reports it through onValueChange. On event type 1 with the same
 * keys it calls onFinished. It returns true only when one of those keys was handled, and any other
 * key gives false.
 */
package app.ui6;

import android.view.KeyEvent;

public final class KeyEventHandler implements ai0.c_2 {

    public final boolean enabled;
    public final ai0.c_2 onValueChange;
    public final gi0.c_2 valueRange;
    public final int steps;
    public final boolean reverse;
    public final float currentValue;
    public final ai0.a_2 onFinished;

    public KeyEventHandler(boolean enabled, ai0.c_2 valueCallback, gi0.c_2 valueRange, int steps, boolean reverse, float currentValue, ai0.a_2 onFinished) {
        super();
        this.enabled = enabled;
        this.onValueChange = valueCallback;
        this.valueRange = valueRange;
        this.steps = steps;
        this.reverse = reverse;
        this.currentValue = currentValue;
        this.onFinished = onFinished;
    }

    @Override
    public final Object invoke(Object object) {
        KeyEvent keyEvent = ((b3.b_2) object).a;
        // A disabled handler or a null onValueChange returns false before the event type is read,
        // so onFinished is skipped too.
        if (!this.enabled) {
            return Boolean.FALSE;
        }
        ai0.c_2 onValueChange = this.onValueChange;
        if (onValueChange == null) {
            return Boolean.FALSE;
        }
        int type = b3.c_2.c(keyEvent);
        boolean z = false;
        if (type == 2) {
            gi0.c_2 valueRange = this.valueRange;
            float abs = Math.abs(((Number) valueRange.e()).floatValue() - ((Number) valueRange.c()).floatValue());
            int divisions;
            // With steps > 0 the range is split into steps + 1 parts, otherwise into 100. Example:
            // a range of 0 to 10 with steps 4 gives 5 divisions and a step of 2, so currentValue 3
            // becomes 5 or 1 before bl.s0_2.o is applied.
            if (steps > 0) {
                divisions = steps + 1;
            } else {
                divisions = 100;
            }
            // Size of one step across the value range
            float f = abs / divisions;
            int direction;
            // reverse flips the sign only for the four single-step keys d, e, g and f. The v, w, C
            // and D keys ignore it.
            if (reverse) {
                direction = -1;
            } else {
                direction = 1;
            }
            long key = b3.c_2.a(keyEvent.getKeyCode());
            boolean matches = b3.a_2.a(key, b3.a_2.d);
            float value = currentValue;
            if (matches) {
                onValueChange.invoke(bl.s0_2.o(direction * f + value, valueRange));
                z = true;
            } else if (b3.a_2.a(key, b3.a_2.e)) {
                onValueChange.invoke(bl.s0_2.o(value - direction * f, valueRange));
                z = true;
            } else if (b3.a_2.a(key, b3.a_2.g)) {
                onValueChange.invoke(bl.s0_2.o(direction * f + value, valueRange));
                z = true;
            } else if (b3.a_2.a(key, b3.a_2.f)) {
                onValueChange.invoke(bl.s0_2.o(value - direction * f, valueRange));
                z = true;
            } else if (b3.a_2.a(key, b3.a_2.v)) {
                onValueChange.invoke(valueRange.c());
                z = true;
            } else if (b3.a_2.a(key, b3.a_2.w)) {
                onValueChange.invoke(valueRange.e());
                z = true;
            } else if (b3.a_2.a(key, b3.a_2.C)) {
                // The multiplier is the integer quotient divisions / 10 passed through bl.s0_2.k
                // with 1 and 10. That quotient is 10 for 100 divisions and 0 for 5 divisions.
                onValueChange.invoke(bl.s0_2.o(value - bl.s0_2.k(divisions / 10, 1, 10) * f, valueRange));
                z = true;
            } else if (b3.a_2.a(key, b3.a_2.D)) {
                onValueChange.invoke(bl.s0_2.o(bl.s0_2.k(divisions / 10, 1, 10) * f + value, valueRange));
                z = true;
            }
        } else if (type == 1) {
            long key = b3.c_2.a(keyEvent.getKeyCode());
            // The event counts as handled even when onFinished is null.
            if (b3.a_2.a(key, b3.a_2.d) || b3.a_2.a(key, b3.a_2.e) || b3.a_2.a(key, b3.a_2.g)
                    || b3.a_2.a(key, b3.a_2.f) || b3.a_2.a(key, b3.a_2.v) || b3.a_2.a(key, b3.a_2.w)
                    || b3.a_2.a(key, b3.a_2.C) || b3.a_2.a(key, b3.a_2.D)) {
                ai0.a_2 onFinished = this.onFinished;
                if (onFinished != null) {
                    onFinished.invoke();
                }
                z = true;
            }
        }
        return z;
    }
}
