package com.lanrovo.myprofile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The delete-account reason page's view model (DeleteAccountReasonFragment): the backend's reasons
 * for leaving (v1/users/deletion-reasons, in the app's language, through the account's
 * repository), as the page lists them.
 */
class DeletionAccountViewModel(private val repository: AccountRepository) : ViewModel() {

    /** What the page shows. */
    class LoadedData(val deletionReasons: List<DeletionReasons>)

    val loadedData: LiveData<LoadedData> = repository.status
        .map { reasons -> LoadedData(reasons.map { DeletionReasons(it.id.toString(), it.title) }) }
        .asLiveData()

    init {
        viewModelScope.launch { repository.loadItems() }
    }
}
