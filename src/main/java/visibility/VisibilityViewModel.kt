package visibility

import app.account.AccountRepository
import com.google.android.gms.internal.measurement.g4
import com.lanrovo.core.base.mvi.BaseMviViewModel
import app.settings.items.PrivacyOption
import viewmodel.ViewModelOptions

/**
 * Starts not loading, listing every PrivacyOption, with checkedItem looked up from the saved
 * "me_privacy" value.
 */
class VisibilityViewModel(val repository: AccountRepository) :
    BaseMviViewModel<DefaultVisibilityScreenState, DefaultVisibilityEvent>(
        DefaultVisibilityScreenState(
            items = PrivacyOption.entries,
            checkedItem = PrivacyOption.map[g4.preferences.getString("me_privacy", "")],
            isLoading = false
        ),
        ViewModelOptions()
    )
