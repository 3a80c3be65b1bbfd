/*
 * Wraps an AccountActionHandler as a no-argument callback. invoke hands the handler
 * AudioType.INSTANCE when $r8$classId is 0 and ItemSelector.INSTANCE for any other value, then
 * returns f0_2.a.
 */
package account;

import app.account.AccountActionHandler;

import fj0.f0_2;

public final class ActionInvoker implements uj0.a_2 {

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
                return f0_2.a;
            default:
                this.action.invoke(ItemSelector.INSTANCE);
                return f0_2.a;
        }
    }
}
