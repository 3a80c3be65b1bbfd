/*
 * Combines two no-argument actions into one callable that runs them in order and returns Unit. If
 * the first action throws, the second is not run.
 */
package app.editor.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the first action (skipped when absent in modes 4 and up) and then the second one.
public final class SequentialAction implements Function0 {

    public final int mode;
    public final Function0 first;
    public final Function0 second;

    /**
     * Unlike the other action classes in this package, the mode comes last, after both actions.
     */
    public SequentialAction(Function0 first, Function0 second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            // In modes 0 to 3 the first action is invoked without a null check, so a null first
            // throws NullPointerException before the second runs.
            case 0:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 1:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 2:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 3:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 4:
                // The second action is never null-checked in any mode.
                Function0 function0 = first;
                if (function0 != null) {
                    function0.invoke();
                }
                second.invoke();
                return Unit.INSTANCE;
            case 5:
                Function0 function02 = first;
                if (function02 != null) {
                    function02.invoke();
                }
                second.invoke();
                return Unit.INSTANCE;
            case 6:
                Function0 function03 = first;
                if (function03 != null) {
                    function03.invoke();
                }
                second.invoke();
                return Unit.INSTANCE;
            // The default branch also covers negative modes, so those modes tolerate a null first
            // action as well.
            default:
                Function0 function04 = first;
                if (function04 != null) {
                    function04.invoke();
                }
                second.invoke();
                return Unit.INSTANCE;
        }
    }
}
