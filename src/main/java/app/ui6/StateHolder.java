package app.ui6;

import java.util.ArrayList;

/**
 * Plain mutable holder. Every field starts null, and children is never created here.
 */
public final class StateHolder {

    public Object content;
    public ArrayList children;
    public u1.m1 recomposeScope;

    public StateHolder() {
        super();
    }
}
