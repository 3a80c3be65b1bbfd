/*
 * Replays one of three composable calls with captured arguments when invoked with a composer. Each
 * constructor fixes mode and writes its arguments into shared slots whose names fit only mode 0.
 * Modes 1 and 2 take the same argument types, apart from the cells type, but store them in
 * different slots, so invoke must cast each slot with the layout of the constructor that filled
 * it.
 */
package app.ui;

/* Each mode reuses the slot fields for the arguments of a different composable. */
public final class ContentWrapper implements uj0.e_2 {

    /**
     * Mode 0 comes from the last constructor, 1 from the first and 2 from the middle one; any
     * value other than 0 or 1 takes the default branch.
     */
    public final int mode;

    public final i2.q_2 modifier;

    public final Object item;

    public final Object leadingContent;

    public final Object trailingContent;

    public final Object extraContent;

    public final boolean enabled;

    public final Object style;

    public final Object shape;

    public final Object colors;

    /**
     * Stored with its type in every mode; mode 0 passes it third, as onRemoveClick, and the others
     * pass it just before the composer.
     */
    public final uj0.c_2 callback;

    public final int changed;

    /**
     * Passed raw in modes 0 and 1, but through u1.p_2.H in mode 2.
     */
    public final int defaults;

    /**
     * Mode 1 stores cells in item and state in leadingContent, the reverse of what the mode 2
     * constructor does.
     */
    public ContentWrapper(l0.c_2 cells, i2.q_2 modifier, l0.w_2 state, i0.w1_2 layout, i0.k spacing, i0.i_2 alignment, e0.q1_2 behavior, boolean enabled, a0.r_2 effect, uj0.c_2 callback, int changed, int defaults) {
        this.mode = 1;
        this.modifier = modifier;
        this.item = cells;
        this.leadingContent = state;
        this.trailingContent = layout;
        this.extraContent = spacing;
        this.style = alignment;
        this.shape = behavior;
        this.colors = effect;
        this.enabled = enabled;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The composer comes from obj; obj2 is never read, so only the stored changed and defaults
     * reach the callee.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                z3.x_2 item = (z3.x_2) this.item;
                uj0.e_2 function2 = (uj0.e_2) this.leadingContent;
                uj0.e_2 function22 = (uj0.e_2) this.trailingContent;
                uj0.e_2 function23 = (uj0.e_2) this.extraContent;
                u3.p0_2 buttonBrush = (u3.p0_2) this.style;
                p2.n0_2 shape = (p2.n0_2) this.shape;
                TextFieldColors textFieldColors = (TextFieldColors) this.colors;
                // changed has its low bit set, so 4 becomes 5, while defaults is passed unchanged.
                ComponentsKt.StyledTextField(this.modifier, item, this.callback, this.enabled, function2, function22, function23, buttonBrush, shape, textFieldColors, (u1.o_2) obj, u1.p_2.H(this.changed | 1), this.defaults);
                return fj0.f0_2.a;
            }
            case 1:
                // Slots are cast back in the order the mode 1 constructor filled them, so the call
                // receives its arguments in constructor order.
                dh.c_2.c((l0.c_2) this.item, this.modifier, (l0.w_2) this.leadingContent, (i0.w1_2) this.trailingContent, (i0.k) this.extraContent, (i0.i_2) this.style, (e0.q1_2) this.shape, this.enabled, (a0.r_2) this.colors, this.callback, (u1.o_2) obj, u1.p_2.H(this.changed | 1), this.defaults);
                return fj0.f0_2.a;
            default: {
                i2.q_2 modifier = this.modifier;
                l0.w_2 state = (l0.w_2) this.item;
                l0.e_2 cells = (l0.e_2) this.leadingContent;
                i0.w1_2 layout = (i0.w1_2) this.trailingContent;
                e0.q1_2 behavior = (e0.q1_2) this.extraContent;
                a0.r_2 effect = (a0.r_2) this.style;
                i0.k spacing = (i0.k) this.shape;
                i0.i_2 alignment = (i0.i_2) this.colors;
                // Unlike the other modes, defaults also goes through u1.p_2.H here; the argument
                // order follows the mode 2 constructor, with enabled sixth.
                dm.a_2.c(modifier, state, cells, layout, behavior, this.enabled, effect, spacing, alignment, this.callback, (u1.o_2) obj, u1.p_2.H(this.changed | 1), u1.p_2.H(this.defaults));
                return fj0.f0_2.a;
            }
        }
    }

    public ContentWrapper(i2.q_2 modifier, l0.w_2 state, l0.e_2 cells, i0.w1_2 layout, e0.q1_2 behavior, boolean enabled, a0.r_2 effect, i0.k spacing, i0.i_2 alignment, uj0.c_2 callback, int changed, int defaults) {
        this.mode = 2;
        this.modifier = modifier;
        this.item = state;
        this.leadingContent = cells;
        this.trailingContent = layout;
        this.extraContent = behavior;
        this.style = effect;
        this.shape = spacing;
        this.colors = alignment;
        this.enabled = enabled;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ContentWrapper(i2.q_2 modifier, z3.x_2 item, uj0.c_2 onRemoveClick, boolean enabled, uj0.e_2 function2, uj0.e_2 function22, uj0.e_2 function23, u3.p0_2 buttonBrush, p2.n0_2 shape, TextFieldColors textFieldColors, int changed, int defaults) {
        this.mode = 0;
        this.modifier = modifier;
        this.item = item;
        this.callback = onRemoveClick;
        this.enabled = enabled;
        this.leadingContent = function2;
        this.trailingContent = function22;
        this.extraContent = function23;
        this.style = buttonBrush;
        this.shape = shape;
        this.colors = textFieldColors;
        this.changed = changed;
        this.defaults = defaults;
    }
}
