/*
 * Backs the default privacy screen. Its state starts with every option, and the option mapped from
 * the stored "me_privacy" string is checked. A tap sends the option to the account repository, and
 * on success it records and checks it.
 */
package visibility

import app.account.AccountRepository
import app.dispatch2.MviEffect
import com.google.android.gms.internal.measurement.g4
import com.lanrovo.core.base.mvi.BaseMviViewModel
import app.settings.items.PrivacyOption
import kotlinx.coroutines.launch
import viewmodel.ViewModelOptions

class VisibilityViewModel(val repository: AccountRepository) :
    BaseMviViewModel<DefaultVisibilityScreenState, DefaultVisibilityEvent, MviEffect>(
        DefaultVisibilityScreenState(
            items = PrivacyOption.entries,
            checkedItem = PrivacyOption.map[g4.preferences.getString("me_privacy", "")],
            isLoading = false
        ),
        ViewModelOptions()
    ) {

    /**
     * A tapped option is sent to the account (its privacy); once the account holds it, it is
     * checked and kept as "me_privacy".
     */
    fun onOptionClicked(option: PrivacyOption) {
        // Tapping the option that is already checked does nothing, so no account update is sent.
        if (option == state.value.checkedItem) return
        viewModelScope.launch {
            dispatch(OnLoading(true))
            // The stored value and the check change only when the repository reports success; on
            // failure the previous option stays checked.
            if (repository.updatePrivacy(option.value)) {
                g4.preferences.edit().putString("me_privacy", option.value).apply()
                dispatch(OnCheckChange(option))
            }
            // Loading is cleared whether or not the update succeeded.
            dispatch(OnLoading(false))
        }
    }
}
