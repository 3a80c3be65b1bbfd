/*
 * Holds a state made by pi0.o_2.c(null) and a b1_2 wrapped around it; state is declared first, so
 * it is already set when events is built.
 */
package app.network2;

import app.di10.b1_2;
import app.di10.q1_2;

public final class FlowChannelHolder {

    public final q1_2 state = pi0.o_2.c(null);
    public final b1_2 events = new b1_2(state);

    public FlowChannelHolder() {
    }
}
