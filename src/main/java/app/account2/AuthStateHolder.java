package app.account2;

import app.stock.b1_2;
import app.stock.q1_2;

/**
 * state exposes mutableState. Both start with null.
 */
public final class AuthStateHolder {
    public final q1_2 mutableState;
    public final b1_2 state;

    public AuthStateHolder() {

        mutableState = ok0.o_2.c(null);
        state = new b1_2(mutableState);

    }
}
