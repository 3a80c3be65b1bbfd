/*
 * One class serves two composable re-entry points, chosen by which constructor built it. The first
 * stores arguments for TextToImageInputKt.PromptField and the second stores them for
 * VoiceToolsKt.speedTool. Two shared Object fields hold a different type for each kind, and invoke
 * casts them back according to kind before calling the matching composable with the Composer it
 * receives.
 */
package app.texttoimage.ui;

import androidx.compose.runtime.Composer;
import app.voice.ui.VoiceToolsKt;
import app.combinators.q_2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.coroutine2.p_2;

public final class DispatchLambda implements Function2 {
    public final float value;
    /**
     * Holds a q_2 for kind 0 or a List for kind 1. The cast in invoke must match the kind, or it
     * throws ClassCastException.
     */
    public final Object modifierOrList;
    public final boolean enabled;
    /**
     * Holds a String for kind 0 or a Function1 for kind 1, under the same kind-matching rule.
     */
    public final Object textOrCallback;
    public final int flag;
    public final int kind;
    public DispatchLambda(q_2 modifier, boolean enabled, String text, float value, int flag, int extraFlags) {
        // Kind 0 passes flag through as a plain PromptField argument and builds its change flags
        // from 1 alone.
        kind=0;
        this.modifierOrList = modifier;
        this.enabled = enabled;
        this.textOrCallback = text;
        this.value = value;
        this.flag = flag;
    }
    public DispatchLambda(float value, List list, boolean enabled, Function1 callback, int flag) {
        // Kind 1 folds flag into the change flags as flag | 1 when invoked; for example, a flag of
        // 4 gives 5.
        kind=1;
        this.value = value;
        this.modifierOrList = list;
        this.enabled = enabled;
        this.textOrCallback = callback;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch(kind) {
            case 0:
                q_2 modifier = (q_2) modifierOrList;
                String str = (String) textOrCallback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = p_2.H(1);
                TextToImageInputKt.PromptField(modifier, this.enabled, str, this.value, this.flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                float speed = this.value;
                List list = (List) modifierOrList;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = p_2.H(this.flag | 1);
                VoiceToolsKt.speedTool(speed, list, this.enabled, (Function1) textOrCallback, composer2, updateChangedFlags2);
                return Unit.INSTANCE;

        }
    }
}
