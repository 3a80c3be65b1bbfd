/*
 * Two-argument callback that repeats a ListItemDefaults.ListItem call with fifteen captured
 * arguments and three ints. The composer is taken from its first argument. Two of the ints are
 * adjusted before the call, and the third is forwarded as captured.
 */
package app.ui9;

public final class TextFieldLambda implements ai0.e_2 {
    public final c2.f_2 headlineContent;
    public final i2.q_2 modifier;
    public final boolean wasFocused;
    public final boolean enabled;
    public final ai0.e_2 overlineContent;
    public final ai0.e_2 supportingContent;
    public final ai0.e_2 leadingContent;
    public final ai0.e_2 trailingContent;
    public final ListItemColors colors;
    public final ListItemPaddings paddings;
    public final float tonalElevation;
    public final float shadowElevation;
    public final p2.l0_2 backgroundBrush;
    public final a0.i0_2 textStyle;
    public final ai0.a_2 onClick;
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Stores every argument unchecked. The three trailing ints are used only in invoke.
     */
    public TextFieldLambda(c2.f_2 headlineContent, i2.q_2 modifier, boolean wasFocused, boolean enabled, ai0.e_2 overlineContent, ai0.e_2 supportingContent, ai0.e_2 leadingContent, ai0.e_2 trailingContent, ListItemColors colors, ListItemPaddings paddings, float tonalElevation, float shadowElevation, p2.l0_2 backgroundBrush, a0.i0_2 textStyle, ai0.a_2 onClick, int changed, int changed1, int changed2) {

        this.headlineContent = headlineContent;
        this.modifier = modifier;
        this.wasFocused = wasFocused;
        this.enabled = enabled;
        this.overlineContent = overlineContent;
        this.supportingContent = supportingContent;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.colors = colors;
        this.paddings = paddings;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.backgroundBrush = backgroundBrush;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The second argument must be an Integer. It is unboxed and otherwise ignored.
        u1.o_2 composer = (u1.o_2) p1;
        ((Integer) p2).intValue();
        // changed gets bit 0 set before u1.p_2.H; for example, 4 becomes 5. changed1 goes through
        // u1.p_2.H as captured, and changed2 is passed raw.
        int flags = u1.p_2.H(changed | 1);
        int flags1 = u1.p_2.H(changed1);

        ListItemDefaults.ListItem(headlineContent, modifier, wasFocused, enabled, overlineContent, supportingContent, leadingContent, trailingContent, colors, paddings, tonalElevation, shadowElevation, backgroundBrush, textStyle, onClick, composer, flags, flags1, changed2);
        return lh0.e0_2.a;
    }
}
