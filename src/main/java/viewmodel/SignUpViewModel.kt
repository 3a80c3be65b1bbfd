package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import auth.AuthRepository
import auth.SignUpFailure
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

    /**
     * The answer of a sign-up with Google or Facebook (the account's token). Both are stand-ins
     * here that sign in no account: null is a failed sign-up.
     */
    fun onSocialSignUpResult(token: String?) {
        if (token == null) state.value = SignUpFailure
    }
}
