package account;

import app.account.AccountActionHandler;

import kotlin.Unit;
import app.editor2.AudioType;

/**
 * Id 0 passes AudioType.INSTANCE to the handler. Any other id passes ItemSelector.INSTANCE. Both
 * paths return f0_2.a.
 */
public final class ActionInvoker implements kotlin.jvm.functions.Function0 {

    public final int $r8$classId;
    public final AccountActionHandler action;

    public ActionInvoker(AccountActionHandler accountActionHandler, int i) {
        this.$r8$classId = i;
        this.action = accountActionHandler;
    }


    @Override
    public final Object invoke() {
        switch ($r8$classId) {
            case 0:
                this.action.invoke(AudioType.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.action.invoke(ItemSelector.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
