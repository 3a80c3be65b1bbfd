/*
 * Drives the change-password screen: it starts from ChangePasswordScreenState.initial with
 * ChangePasswordReducer.INSTANCE and turns each text edit into an event passed to sendEvent.
 * Saving runs ChangePasswordSave, which gets this view model and so its repository.
 */
package app.changepassword;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

import app.account.AccountRepository;

public final class PasswordViewModel extends BaseMviViewModel<ChangePasswordScreenState, PasswordViewEvent, ShowErrorMessage> {
    public final AccountRepository repository;

    public PasswordViewModel(AccountRepository accountRepository) {
        super(ChangePasswordScreenState.initial, ChangePasswordReducer.INSTANCE);
        this.repository = accountRepository;
    }

    /**
     * Each of the three fields wraps the raw text in its own event type, so edits to the old, new
     * and repeated password stay distinct.
     */
    public final void onOldPasswordChange(String text) {
        sendEvent(new OldPasswordChange(text));
    }

    public final void onNewPasswordChange(String text) {
        sendEvent(new NewPasswordChange(text));
    }

    public final void onRepeatNewPasswordChange(String text) {
        sendEvent(new RepeatNewPasswordChange(text));
    }

    /** Checks the new password and changes the account's (ChangePasswordSave). */
    public final void onSaveClicked() {
        new ChangePasswordSave(this).launch();
    }
}
