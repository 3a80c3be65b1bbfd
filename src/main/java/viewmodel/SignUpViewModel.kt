package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import auth.AuthRepository
import auth.SignUpResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sign-up form's view model: a sign-up runs in the app's scope (it is not cut short when the
 * screen goes) and its result (SignUpResult) is the state the screen shows.
 */
class SignUpViewModel(val authRepository: AuthRepository, val coroutineScope: CoroutineScope) : ViewModel() {
    @JvmField
    val state = MutableLiveData<SignUpResult>()

    fun signUp(firstName: String, lastName: String, email: String, password: String) {
        coroutineScope.launch {
            state.postValue(authRepository.signUp(firstName, lastName, email, password))
        }
    }
}
