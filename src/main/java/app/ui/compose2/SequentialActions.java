/*
 * Runs two stored actions one after the other and returns Unit. Kinds 0 to 3 need both actions to
 * be non-null. Any other kind skips a null first action but still needs the second.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SequentialActions implements Function0 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    public SequentialActions(Function0 first, Function0 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Function0 a = this.first;
        Function0 b = this.second;
        switch (this.kind) {
            case 0: {
                // In every kind, if the first action throws, the second never runs.
                a.invoke();
                b.invoke();
                break;
            }
            case 1: {
                a.invoke();
                b.invoke();
                break;
            }
            case 2: {
                a.invoke();
                b.invoke();
                break;
            }
            case 3: {
                a.invoke();
                b.invoke();
                break;
            }
            default: {
                // only this variant accepts a missing first action
                if (a != null) {
                    a.invoke();
                }

                b.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
