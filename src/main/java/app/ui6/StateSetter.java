/*
 * Each incoming i0.v2_2 is paired with the state captured at construction in a new i0.i0_2, which
 * is stored through holder.a.setValue; the call returns lh0.e0_2.a.
 */
package app.ui6;

public final class StateSetter implements ai0.c_2 {

    public final int kind;
    public final s1.e0_2 holder;
    public final i0.v2_2 state;

    public StateSetter(s1.e0_2 mutableValueHolder, i0.v2_2 valueState, int kind) {
        super();
        this.kind = kind;
        this.holder = mutableValueHolder;
        this.state = valueState;
    }

    @Override
    public final Object invoke(Object object) {
        i0.i0_2 iValueStateChange = new i0.i0_2(this.state, (i0.v2_2) object);
        this.holder.a.setValue(iValueStateChange);
        return lh0.e0_2.a;
    }
}
