/*
 * Two-argument function that renders one of two composables from a captured state, three booleans,
 * a content action and an extra value. Kind 1 renders ExportScreensKt.SelectableOptionRow with the
 * extra as an Integer. Kind 0 renders SearchComponents.searchBar with the extra as a second
 * action. The first argument is cast to the composer in both kinds, and the second is not used.
 */
package search.ui;

import welratro.voice.ExportScreensKt;

import app.combinators.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.coroutine2.o_2;
import app.coroutine2.p_2;

public final class ComposeOverlayInvoker implements Function2 {

    public final int kind;
    public final q_2 state;
    public final boolean visible;
    public final boolean enabledFlag;
    public final boolean clipped;
    /**
     * Typed as Object because it holds an Integer in kind 1 and a Function0 in kind 0. invoke
     * casts it back by kind, so the stored type and the kind must stay matched.
     */
    public final Object extra;
    public final Function0 content;

    /**
     * This overload sets kind 1 and stores an Integer extra; the trailing int is not kept.
     */
    public ComposeOverlayInvoker(q_2 state, boolean visible, boolean enabledFlag, boolean clipped, Integer extra, Function0 content, int i) {
        kind = 1;
        this.state = state;
        this.visible = visible;
        this.enabledFlag = enabledFlag;
        this.clipped = clipped;
        this.extra = extra;
        this.content = content;
    }

    /**
     * This overload sets kind 0 and stores a Function0 extra. It takes content before extra, while
     * the other overload takes extra before content.
     */
    public ComposeOverlayInvoker(q_2 state, boolean visible, boolean enabledFlag, boolean clipped, Function0 content, Function0 extra, int i) {
        kind = 0;
        this.state = state;
        this.visible = visible;
        this.enabledFlag = enabledFlag;
        this.clipped = clipped;
        this.content = content;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        switch (kind) {
            case 1:
                // A wrong extra type for this kind would throw ClassCastException here instead of
                // at construction.
                Integer extra = (Integer) (this.extra);
                o_2 composer = (o_2) o;
                int i = p_2.H(1);

                ExportScreensKt.SelectableOptionRow(state, visible, enabledFlag, clipped, extra, content, composer, i);
                break;
            default:
                Function0 extraAction = (Function0) this.extra;
                composer = (o_2) o;
                i = p_2.H(1);

                // content is passed before extraAction, in the same order the constructor took
                // them.
                SearchComponents.searchBar(state,
                        visible, enabledFlag, clipped, content, extraAction, composer, i);
        }

        return Unit.INSTANCE;
    }
}
