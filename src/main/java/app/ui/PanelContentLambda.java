/*
 * Composable lambda that replays either a switch with a label (kind 0) or an AI generating dialog
 * (kind 1). Its arguments are held in shared fields whose types depend on kind. invoke casts the
 * fields back for the stored kind and ignores its second argument. Neither constructor stores its
 * trailing int; each branch instead sends a fixed constant through updateChangedFlags.
 */
package app.ui;

import app.aidialog.AiDialogs;
import app.base.FieldCallback;
import app.base.Unit;
import app.combinators.Modifier2;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.functions.Callback;
import app.functions.Function0;
import app.functions.Function2;
import app.ui.actions.ComposableLambda;

public final class PanelContentLambda implements Function2 {

    public final int kind;
    public final Object firstValue;
    public final Object secondValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final FieldCallback action;

    /**
     * Kind 0 puts the callback in firstValue and the modifier in secondValue, and the kind 0
     * branch casts them back in that order.
     */
    public PanelContentLambda(boolean z, Callback callback, Modifier2 modifier2, boolean z2, ComposableLambda composableLambda, int i) {
        this.kind = 0;
        this.firstFlag = z;
        this.firstValue = callback;
        this.secondValue = modifier2;
        this.secondFlag = z2;
        this.action = composableLambda;
    }

    /**
     * Kind 1 keeps two strings in the value fields, and the dialog receives them in constructor
     * order.
     */
    public PanelContentLambda(boolean z, boolean z2, String str, String str2, Function0 function0, int flags) {
        this.kind = 1;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.firstValue = str;
        this.secondValue = str2;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The mask is a fixed constant, so every replay reports the same changed state
                // whatever values were captured.
                ComponentsKt.SwitchWithLabel(this.firstFlag, (Callback) this.firstValue, (Modifier2) this.secondValue, this.secondFlag, (ComposableLambda) this.action, (Composer) obj, ComposeUpdater.updateChangedFlags(221185));
                break;
            default:
                // Any kind other than 0 lands here and needs both value fields to be strings and
                // action to be a Function0.
                AiDialogs.AiGeneratingDialog(this.firstFlag, this.secondFlag, (String) this.firstValue, (String) this.secondValue, (Function0) this.action, (Composer) obj, ComposeUpdater.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
