/*
 * Slot content for one ControlsState, with $id matching the ItemsLambda branch that creates it.
 * Ids 0 and 1 draw the item's checkbox content through LabelKt.SlotContent, and any other id runs
 * its charLabel lambda. Every branch first asks shouldExecute with the low flag bit and whether
 * the two low bits equal 2, and skips the group otherwise.
 */
package app.text;

import core.VoidResult;

import functions.SuspendFunction2;

import lambdas.ContentLambda;

import runtime.ComposeContext;

public final class SlotLambda implements SuspendFunction2 {
    public final int $id;
    public final ControlsState $this_Control;

    public SlotLambda(ControlsState controlsState, int i) {
        this.$id = i;
        this.$this_Control = controlsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                ComposeContext composer = (ComposeContext) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    LabelKt.SlotContent(this.$this_Control.checkbox, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
            case 1:
                ComposeContext composer2 = (ComposeContext) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    LabelKt.SlotContent(this.$this_Control.checkbox, null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
            default:
                ComposeContext composer3 = (ComposeContext) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    ContentLambda contentLambda = this.$this_Control.charLabel;
                    // charLabel is invoked inside a replace group keyed 1536015819, and an empty
                    // group keyed 1536015521 follows it. Each start is closed by endGroup before
                    // the next one opens, which keeps the groups balanced.
                    composer3.startReplaceGroup(1536015819);
                    contentLambda.invoke(composer3, 0);
                    composer3.endGroup(false);
                    composer3.startReplaceGroup(1536015521);
                    composer3.endGroup(false);
                } else {
                    composer3.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
        }
    }
}
