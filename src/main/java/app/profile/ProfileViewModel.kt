/*
 * Keeps the edit-name page's state in one StateFlow, and every change passes through reduce. The
 * session's user fills both the original and edited names. Typing updates one name and recomputes
 * whether Save is offered. SaveName drives a save by reducing its start, its result and each
 * field's check. Save results also go out as one-time effects through a buffered channel, which
 * the page collects.
 */
package app.profile

import app.account.AccountRepository
import app.network2.UserSessionManager
import app.viewmodel.ScopedViewModel
import com.lanrovo.lanrovo.auth.model.AuthUser
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The edit-name page's view model: the signed-in user's names to edit, saved to the account
 * ([dependencies]) by SaveName.
 */
class ProfileViewModel(
    val dependencies: AccountRepository,
    userSessionManager: UserSessionManager,
) : ScopedViewModel() {

    /**
     * Stays EditNameState.EMPTY until the session emits an AuthUser.
     */
    val state = MutableStateFlow(EditNameState.EMPTY)

    /**
     * It is buffered so that trySend in reduce keeps effects while the page isn't collecting, up
     * to the buffer's capacity; receiveAsFlow hands each effect to a single collector.
     */
    private val effectChannel = Channel<EditNameEffect>(Channel.BUFFERED)
    val effects: Flow<EditNameEffect> = effectChannel.receiveAsFlow()

    /**
     * Each session emission resets both names to the user's, dropping unsaved edits, for as long
     * as viewModelScope lives.
     */
    init {
        userSessionManager.userSession
            .onEach { reduce(OnUserData(it)) }
            .launchIn(viewModelScope)
    }

    fun onFirstNameChange(firstName: String) = reduce(OnFirstNameChanged(firstName))

    fun onLastNameChange(lastName: String) = reduce(OnLastNameChanged(lastName))

    fun onSaveClicked() {
        viewModelScope.launch { SaveName(this@ProfileViewModel).invoke(this) }
    }

    /**
     * The page's state after [event]. Save is offered while a name differs from the account's; a
     * save's end also goes to the page as its effect.
     */
    fun reduce(event: ProfileEvent) {
        // update may rerun the lambda when state changes concurrently, so the lambda only builds
        // the copy and has no side effects.
        state.update { current ->
            when (event) {
                is OnUserData -> {
                    // A session value that is not an AuthUser, such as null, leaves the state
                    // unchanged.
                    val user = event.user as? AuthUser
                    if (user == null) current
                    else current.copy(
                        originalFirstName = user.firstName,
                        originalLastName = user.lastName,
                        firstName = user.firstName,
                        lastName = user.lastName,
                        isSaveActive = false,
                    )
                }
                is OnFirstNameChanged -> current.copy(
                    firstName = event.firstName,
                    isSaveActive = event.firstName != current.originalFirstName || current.lastName != current.originalLastName,
                )
                is OnLastNameChanged -> current.copy(
                    lastName = event.lastName,
                    isSaveActive = current.firstName != current.originalFirstName || event.lastName != current.originalLastName,
                )
                SaveStarted -> current.copy(isLoading = true)
                // The saved names become the new originals, so Save is offered again only after a
                // further edit.
                SaveSucceeded -> current.copy(
                    originalFirstName = current.firstName,
                    originalLastName = current.lastName,
                    isSaveActive = false,
                    isLoading = false,
                )
                SaveFailed -> current.copy(isLoading = false)
                is FirstNameInvalid -> current.copy(firstFieldInvalidType = event.error, isLoading = false)
                is LastNameInvalid -> current.copy(lastFieldInvalidType = event.error, isLoading = false)
            }
        }
        // Only save results become effects, and they are sent after the state is updated.
        when (event) {
            SaveSucceeded -> effectChannel.trySend(NameSaved)
            SaveFailed -> effectChannel.trySend(NameNotSaved)
            else -> Unit
        }
    }
}
