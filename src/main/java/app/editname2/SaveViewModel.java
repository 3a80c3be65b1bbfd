/*
 * MVI view model that starts from EditNameScreenState.EMPTY and keeps the AccountRepository in a
 * field. During construction it takes the user session from UserSessionManager, wraps it in a
 * TrimFlowCollector feeding a SuspendTask bound to this model, and passes that to pi0.o_2.C with
 * the model's coroutine scope.
 */
package app.editname2;

import app.account.AccountRepository;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

import app.network2.UserSessionManager;

import app.task.TrimFlowCollector;

import app.parcel2.NullBitmapPool;

import app.projects.SuspendTask;

public final class SaveViewModel extends BaseMviViewModel {
    public final AccountRepository events;

    public SaveViewModel(AccountRepository accountRepository, UserSessionManager userSessionManager) {
        super(EditNameScreenState.EMPTY, new NullBitmapPool(4));
        this.events = accountRepository;
        qi0.i_2 source = userSessionManager.userSession;
        SuspendTask task = new SuspendTask(this, null, 20);
        pi0.o_2.C(new TrimFlowCollector(source, 20, task), this.getCoroutineScope());
    }
}
