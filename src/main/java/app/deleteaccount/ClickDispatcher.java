/*
 * Routes a view click to a stored a_2 action, and the integer variant chooses which concrete type
 * the action is cast to before invoke is called. This lets one listener class serve many unrelated
 * actions. Whoever creates it must pair each variant with an action of the matching type, because
 * a mismatch only shows up as a ClassCastException when the view is clicked. The clicked View and
 * the result of invoke are both ignored.
 */
package app.deleteaccount;

import android.view.View;

import ai0.a_2;

import app.callbacks.ActionInvoker;
import app.coroutines3.DeferredActionRunner;
import app.dispatch.SwitchLambda;
import app.dispatch9.SwitchInvoker;
import app.editor.trimmer.TrimmerSupplier2;
import app.preview2.FrameAdjustments;
import app.preview2.PreviewAction;
import app.preview2.Tuple;
import app.redwood.DismissAction;
import app.redwood.editor.VideoAreaLambda;
import app.scene.ui.ComposeFunction;
import app.scene.ui.IdHolder;
import app.scene.ui.TrimmableClipView;
import app.ui.grid.SwitchableAction;
import app.viewmodel3.MainActivityLambda;

import calraVel.ReceiverFunction;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the cast in onClick: values 0 to 22 have their own cases, and every other value,
     * negative ones included, falls to the IdHolder default.
     */
    public final int variant;
    /**
     * Held as the common a_2 type and narrowed only at click time, so nothing checks at
     * construction that it fits the variant.
     */
    public final a_2 action;

    public ClickDispatcher(a_2 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Several variants share a target type: 2, 8 and 18 use DeferredActionRunner; 5, 6, 7 and
        // 10 use PreviewAction; 11 to 13 use Tuple; 17 and 19 use DismissAction. So, for example,
        // variant 8 behaves exactly like variant 2.
        switch (variant) {
            case 0:
                ((ActionInvoker) this.action).invoke();
                return;
            case 1:
                ((TrimmerSupplier2) this.action).invoke();
                return;
            case 2:
                ((DeferredActionRunner) this.action).invoke();
                return;
            case 3:
                ((ReceiverFunction) this.action).invoke();
                return;
            case 4:
                ((SwitchableAction) this.action).invoke();
                return;
            case 5:
                ((PreviewAction) this.action).invoke();
                return;
            case 6:
                ((PreviewAction) this.action).invoke();
                return;
            case 7:
                ((PreviewAction) this.action).invoke();
                return;
            case 8:
                ((DeferredActionRunner) this.action).invoke();
                return;
            case 9:
                ((SwitchLambda) this.action).invoke();
                return;
            case 10:
                ((PreviewAction) this.action).invoke();
                return;
            case 11:
                ((Tuple) this.action).invoke();
                return;
            case 12:
                ((Tuple) this.action).invoke();
                return;
            case 13:
                ((Tuple) this.action).invoke();
                return;
            case 14:
                ((FrameAdjustments) this.action).invoke();
                return;
            case 15:
                ((VideoAreaLambda) this.action).invoke();
                return;
            case 16:
                ((MainActivityLambda) this.action).invoke();
                return;
            case 17:
                ((DismissAction) this.action).invoke();
                return;
            case 18:
                ((DeferredActionRunner) this.action).invoke();
                return;
            case 19:
                ((DismissAction) this.action).invoke();
                return;
            case 20:
                ((SwitchInvoker) this.action).invoke();
                return;
            case 21:
                ((ComposeFunction) this.action).invoke();
                return;
            case 22:
                ((TrimmableClipView) this.action).invoke();
                return;
            default:
                ((IdHolder) this.action).invoke();
                return;
        }
    }
}
