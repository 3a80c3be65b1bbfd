/*
 * Turns a stored action into a no-argument function that passes it to a ClickThrottle when
 * invoked. Depending on the mode fixed at construction, the action is either wrapped first or
 * passed as it is. Either way, the call returns Unit.
 */
package app.actions4;

import app.lambdas.WrappedAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {

        public final int mode;
        public final ClickThrottle owner;
        public final Function0 action;

        public ActionRunner(ClickThrottle owner, Function0 action, int mode) {
                this.mode = mode;
                this.owner = owner;
                this.action = action;
                }

        @Override
        public final Object invoke() {
                // Mode 0 wraps the action in a WrappedAction built with the constant 14 before
                // submitting it. Every other mode, negative values included, submits the action
                // unchanged.
                switch (this.mode) {
                case 0: {
                        WrappedAction wrapped = new WrappedAction(this.action, 14);
                        this.owner.submit(wrapped);
                        return Unit.INSTANCE;
                        }
                        default: {
                                Function0 action = this.action;
                                this.owner.submit(action);
                                return Unit.INSTANCE;
                                }
                        }
                }
        }
