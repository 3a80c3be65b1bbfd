package app.changepassword;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

import app.account.AccountRepository;
import app.parcel2.ModeDispatcher;

public final class PasswordViewModel extends BaseMviViewModel<ChangePasswordScreenState, PasswordViewEvent, ShowErrorMessage> {
    public final AccountRepository repository;

    public PasswordViewModel(AccountRepository accountRepository) {
        // Every instance starts from the same initial screen state and reports errors as
        // ShowErrorMessage effects.
        super(ChangePasswordScreenState.INITIAL_STATE, new ModeDispatcher(2));
        this.repository = accountRepository;
    }
}
