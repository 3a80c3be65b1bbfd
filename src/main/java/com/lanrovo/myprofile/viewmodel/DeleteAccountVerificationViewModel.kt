package com.lanrovo.myprofile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.network2.SessionManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The delete-account verification page's view model (DeleteAccountVerificationFragment). Opening
 * the page asks the backend to mail the user a deletion code (v1/users/deletion-token); resend asks
 * again. The code typed deletes the account (DELETE v1/users) with the reason handed on by the
 * reason page (its argument "reason"): the listed reason of that text, or else the one the user
 * writes in, with the text as the message. The outcome is the account state's deletion status
 * (SUCCESS, which also ends the session; INVALID_TOKEN; ERROR).
 */
class DeleteAccountVerificationViewModel(
    private val repository: AccountRepository,
    session: SessionManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** The deletion's status, as the account's repository holds it. */
    class AccountState(val deletionStatus: MutableStateFlow<String>)

    val accountState = AccountState(repository.deleteState)

    /** The signed-in user's email, where the code goes. */
    val email: LiveData<String> = session.userState.map { it.email }.asLiveData()

    init {
        getCode()
    }

    /** Asks the backend to mail a new deletion code. */
    fun getCode() {
        viewModelScope.launch { repository.ping() }
    }

    /** Deletes the account with the typed [code]. */
    fun deleteAccount(code: String) {
        val reason = savedStateHandle.get<String>("reason").orEmpty()
        val reasons = repository.status.value
        val reasonId = (reasons.firstOrNull { it.title == reason } ?: reasons.firstOrNull { it.hasTextField })?.id ?: 0
        viewModelScope.launch { repository.deleteAccount(code, reasonId, reason) }
    }
}
