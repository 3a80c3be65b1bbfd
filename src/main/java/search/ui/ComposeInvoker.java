/*
 * Two-argument function that renders one of two composables with a captured state, text, enabled
 * flag and content action. The first argument is cast to the composer, and the second is not used.
 * The constructor overload picks the kind. The overload taking text before the flag sets kind 1
 * and renders SpeechSectionKt.expandableRow. The one taking the flag before the text sets kind 0
 * and renders SearchComponents.LabeledOption.
 */
package search.ui;

import app.zenrevel.SpeechSectionKt;

import app.combinators.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.coroutine2.o_2;
import app.coroutine2.p_2;

public final class ComposeInvoker implements Function2 {

    public final int kind;
    public final q_2 state;
    public final String text;
    public final boolean enabled;
    public final Function0 content;

    /**
     * The trailing int is not stored; only which overload is called decides the kind.
     */
    public ComposeInvoker(q_2 state, String text, boolean enabled, Function0 content, int i) {
        this.kind = 1;
        this.state = state;
        this.text = text;
        this.enabled = enabled;
        this.content = content;
    }

    /**
     * Same fields as the other overload but with the flag and text swapped in the parameter list;
     * mixing the two up silently selects the other composable.
     */
    public ComposeInvoker(q_2 state, boolean enabled, String text, Function0 content, int i) {
        super();
        this.kind = 0;
        this.state = state;
        this.enabled = enabled;
        this.text = text;
        this.content = content;
    }

    public Object invoke(Object o, Object o1) {
        // Both branches pass the same arguments in the same order, so only the composable called
        // differs between kinds.
        switch (kind) {
            case 1:
                o_2 composer = (o_2) o;
                SpeechSectionKt.expandableRow(p_2.H(1), state, text, composer, content, enabled);
                break;
            default:
                composer = (o_2) o;
                q_2 modifier = state;
                SearchComponents.LabeledOption(p_2.H(1), modifier, text, composer, content, enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
