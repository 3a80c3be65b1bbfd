/*
 * Immutable state object holding one boolean flag, fixed at construction.
 */
package app.project.sync2;

import states.BaseState;

public final class BooleanState extends BaseState {

    public final boolean flag;

    public BooleanState(boolean flag) {
        this.flag = flag;
    }
}
