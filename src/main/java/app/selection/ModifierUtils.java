/*
 * applyCallbackModifier returns modifier untouched unless both z and ModifierSupport.enabled hold.
 * Otherwise it appends a padding element when z2 is set, then the callback element.
 */
package app.selection;

import d3.b0_2;

import app.combinators.q_2;

import j3.m_2;

public abstract class ModifierUtils {
    public static final m_2 padding;

    static {
        float f = 40;
        float f1 = 10;
        padding = new m_2(f1, f, f1, f);
    }

    public static final q_2 applyCallbackModifier(q_2 modifier, boolean z, boolean z2, uj0.a_2 function0) {
        if (z && ModifierSupport.enabled) {
            if (z2) {
                modifier = modifier.x(new b0_2(padding));
            }
            modifier = modifier.x(new CallbackModifierElement(function0));
        }
        return modifier;
    }
}
