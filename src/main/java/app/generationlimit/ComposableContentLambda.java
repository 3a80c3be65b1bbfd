/*
 * A two-argument callable that shows GenerationLimitDialogs' concurrent-limit dialog with a stored
 * index and two callbacks. The constructor used fixes $r8$classId, and that value picks the
 * behaviour. With 0, the Composer's change bits are checked first and the call may be skipped.
 * With 1, the dialog is always called with flags from ComposeHelpers.flagsFor(1). Both paths
 * return Unit.INSTANCE.
 */
package app.generationlimit;

import app.functions.ActionCallback;
import app.functions.SuspendFunction2;

import app.lang.Unit;

import app.runtime.ComposeHelpers;
import app.runtime.Composer;

public final class ComposableContentLambda
    implements SuspendFunction2 {

    public final int $r8$classId;
    public final Integer initialIndex$delegate;
    public final ActionCallback primary;
    public final ActionCallback secondary;

    public ComposableContentLambda(Integer initialIndex, ActionCallback primary,
                                   ActionCallback secondary) {
        // Selects the branch in invoke that tests the change bits before calling the dialog.
        this.$r8$classId = 0;
        this.initialIndex$delegate = initialIndex;
        this.primary = primary;
        this.secondary = secondary;
    }

    // The extra int only selects this overload; its value is not used.
    public ComposableContentLambda(Integer initialIndex, ActionCallback primary,
                                   ActionCallback secondary, int i) {
        this.$r8$classId = 1;
        this.initialIndex$delegate = initialIndex;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch ($r8$classId) {
            case 0:
                Composer $this$composed = (Composer) p0;
                int changed = (Integer) p1;
                // The first argument is the low bit of changed, and the second is whether the low
                // two bits differ from 2. For changed = 2 these are 0 and false; for changed = 3
                // they are 1 and true.
                if ($this$composed.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    GenerationLimitDialogs.showConcurrentLimitDialog(
                        this.initialIndex$delegate,
                        this.primary,
                        this.secondary, $this$composed, 0);
                } else {
                    // When the check fails, the dialog is not called and the composer jumps to the
                    // end of the group.
                    $this$composed.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every class id other than 0 lands here; p1 is ignored and the flags come from
            // ComposeHelpers.flagsFor(1).
            default:
                Composer $this$composed2 = (Composer) p0;
                GenerationLimitDialogs.showConcurrentLimitDialog(
                    this.initialIndex$delegate,
                    this.primary,
                    this.secondary, $this$composed2,
                    ComposeHelpers.flagsFor(1));
                return Unit.INSTANCE;
        }
    }
}
