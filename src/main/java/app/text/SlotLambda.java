package app.text;

import core.VoidResult;

import kotlin.jvm.functions.Function2;

import lambdas.ContentLambda;
import androidx.compose.runtime.Composer;


public final class SlotLambda implements Function2 {
    /**
     * 0 and 1 render the checkbox content, and any other id renders charLabel.
     */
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
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body runs only when shouldExecute agrees. Otherwise the composer skips to
                // the group end and the group's earlier output is left as it was.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    LabelKt.SlotContent(this.$this_Control.checkbox, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    LabelKt.SlotContent(this.$this_Control.checkbox, null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    ContentLambda contentLambda = this.$this_Control.charLabel;
                    // Two replace groups with fixed keys. The first wraps charLabel and the second
                    // stays empty. The keys must stay the same across calls so the composer can
                    // match the groups.
                    composer3.startReplaceGroup(1536015819);
                    contentLambda.invoke(composer3, 0);
                    composer3.endReplaceGroup();
                    composer3.startReplaceGroup(1536015521);
                    composer3.endReplaceGroup();
                } else {
                    composer3.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
        }
    }
}
