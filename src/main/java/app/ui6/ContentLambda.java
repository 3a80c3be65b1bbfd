/*
 * A single ai0.e_2 holds five untyped slots, and kind decides what they mean. Kind 0 forwards the
 * slots to SlotLayout.render. Kind 1 keeps a NavigationLambda and passes it with the other slots
 * to u1.p_2.c and dm.a_2.d. Every other kind treats primaryContent as a String and builds two
 * ContentSlotLambda slots for r1.p_2.g. Each branch casts the slots to the types its kind needs,
 * so a mismatch fails with ClassCastException inside invoke.
 */
package app.ui6;

import app.timeline.ComposeLambda;

public final class ContentLambda implements ai0.e_2 {

    public final int kind;
    public final Object primaryContent;
    public final Object secondaryContent;
    public final Object header;
    public final Object footer;
    public final Object actions;

    public ContentLambda(c2.f_2 p1, c2.f_2 p2, c2.f_2 p3, c2.f_2 p4, c2.f_2 p5) {
        super();
        this.kind = 0;
        this.primaryContent = p1;
        this.secondaryContent = p2;
        this.header = p3;
        this.footer = p4;
        this.actions = p5;
    }

    /**
     * The argument order differs from the other constructor: here footer, actions and header come
     * third to fifth, while that constructor takes header third.
     */
    public ContentLambda(Object primaryContent, Object secondaryContent, Object footer, Object actions, Object header, int kind) {
        super();
        this.kind = kind;
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
        this.footer = footer;
        this.actions = actions;
        this.header = header;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        switch (kind) {
            case 0: {
                u1.o_2 composer2 = (u1.o_2) composer;
                int intValue = ((Number) number).intValue();
                // SlotLayout.render is reached only when composer.S returns true for the low flag
                // bit and the test that the two low bits are not 2; otherwise V is called instead.
                if (composer2.S(intValue & 1, (intValue & 3) != 2)) {
                    SlotLayout.render((ai0.e_2) this.primaryContent, (ai0.e_2) this.secondaryContent, (c2.f_2) this.header,
                            (ai0.e_2) this.footer, (ai0.e_2) this.actions, composer2, 384);
                } else {
                    composer2.V();
                }
                return lh0.e0_2.a;
            }
            case 1: {
                u1.o_2 number2 = (u1.o_2) composer;
                int i = ((Number) number).intValue();
                q9.m_2 secondary = (q9.m_2) this.secondaryContent;
                o9.k primaryContent2 = (o9.k) this.primaryContent;
                if ((i & 3) == 2 && number2.C()) {
                    number2.V();
                } else {
                    // The object from N() is replaced with a new NavigationLambda, stored through
                    // m0, when either h check returns true or the object is the u1.k.a sentinel.
                    // Otherwise it is reused. The single | makes both h calls run.
                    boolean changedInstance2 = number2.h(primaryContent2) | number2.h(secondary);
                    g2.r_2 actions2 = (g2.r_2) this.actions;
                    Object any = number2.N();
                    if (changedInstance2 || any == u1.k.a) {
                        any = new NavigationLambda(actions2, primaryContent2, secondary, 3);
                        number2.m0(any);
                    }
                    u1.p_2.c(primaryContent2, (ai0.c_2) any, number2);
                    int i3 = 384;
                    dm.a_2.d(primaryContent2, (f2.e_2) this.footer,
                            c2.g_2.d(-497631156, new ComposeLambda((q9.l) this.header, 12, primaryContent2), number2),
                            number2, i3);
                }
                return lh0.e0_2.a;
            }
            default: {
                // Any kind other than 0 and 1 lands here and needs primaryContent to be a String.
                String text = (String) this.primaryContent;
                u1.o_2 composer2 = (u1.o_2) composer;
                int intValue = ((Number) number).intValue();
                if (composer2.S(intValue & 1, (intValue & 3) != 2)) {
                    c2.f_2 label = c2.g_2.d(-1242867499,
                            new ContentSlotLambda(text, (r1.e_2) this.footer, (ai0.c_2) this.actions, 4), composer2);
                    r1.q_2 secondary = (r1.q_2) this.secondaryContent;
                    r1.p_2.g(label, text, secondary,
                            c2.g_2.d(-824130446, new ContentSlotLambda(secondary, text, (c2.f_2) this.header, 5), composer2),
                            composer2, 3078);
                } else {
                    composer2.V();
                }
                return lh0.e0_2.a;
            }
        }
    }
}
