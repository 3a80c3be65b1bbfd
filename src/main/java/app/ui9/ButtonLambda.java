/*
 * Two-argument callback that forwards six captured values to
 * ListItemDefaults.ProvideListItemContent. Which constructor built the callback decides the path
 * invoke takes: mode 0 checks the incoming dirty bits before rendering, and mode 1 always renders.
 */
package app.ui9;

public final class ButtonLambda implements ai0.e_2 {
    /**
     * Switch key for invoke. It is 0 from the all-c2.f_2 constructor and 1 from the mixed-type
     * one.
     */
    public final int mode;
    public final ai0.e_2 overlineContent;
    public final ai0.e_2 headlineContent;
    public final c2.f_2 leadingContent;
    public final ai0.e_2 supportingContent;
    public final ai0.e_2 trailingContent;
    public final ListItemPaddings paddings;

    public ButtonLambda(ai0.e_2 overlineContent, ai0.e_2 headlineContent, c2.f_2 leadingContent, ai0.e_2 supportingContent, ai0.e_2 trailingContent, ListItemPaddings paddings, int mode) {

        // This constructor fixes mode at 1, whatever int is passed.
        this.mode = 1;
        this.overlineContent = overlineContent;
        this.headlineContent = headlineContent;
        this.leadingContent = leadingContent;
        this.supportingContent = supportingContent;
        this.trailingContent = trailingContent;
        this.paddings = paddings;
    }

    public ButtonLambda(c2.f_2 overlineContent, c2.f_2 headlineContent, c2.f_2 leadingContent, c2.f_2 supportingContent, c2.f_2 trailingContent, ListItemPaddings paddings) {

        // Mode 0 path: all five content arguments arrive as c2.f_2 and are stored in the
        // ai0.e_2-typed fields.
        this.mode = 0;
        this.overlineContent = overlineContent;
        this.headlineContent = headlineContent;
        this.leadingContent = leadingContent;
        this.supportingContent = supportingContent;
        this.trailingContent = trailingContent;
        this.paddings = paddings;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                u1.o_2 $composer = (u1.o_2) p1;
                int $dirty = (int) p2;

                // S receives bit 0 of the dirty value and whether its low two bits differ from 2.
                // For example, dirty 2 gives (0, false). When S returns false, V is called and
                // nothing is rendered.
                if (!$composer.S($dirty & 1, ($dirty & 3) != 2)) {
                    $composer.V();
                } else {
                    // Passes a fixed flag value of 384 instead of one taken from the dirty bits.
                    ListItemDefaults.ProvideListItemContent(overlineContent, headlineContent, leadingContent, supportingContent, trailingContent, paddings, $composer, 384);
                }

                return lh0.e0_2.a;
            }

            default: {
                u1.o_2 $composer2 = (u1.o_2) p1;
                int $dirty2 = (int) p2;

                // Mode 1 skips the S check and always renders. Its flags come from u1.p_2.H(385),
                // where 385 is 384 with bit 0 set.
                int flags = u1.p_2.H(385);
                ai0.e_2 overlineContent2 = this.overlineContent;
                ai0.e_2 headlineContent2 = this.headlineContent;
                c2.f_2 leadingContent2 = this.leadingContent;
                ai0.e_2 supportingContent2 = this.supportingContent;
                ai0.e_2 trailingContent2 = this.trailingContent;
                ListItemDefaults.ProvideListItemContent(overlineContent2, headlineContent2, leadingContent2, supportingContent2, trailingContent2, paddings, $composer2, flags);
                return lh0.e0_2.a;
            }
        }
    }
}
