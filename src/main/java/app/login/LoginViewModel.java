package app.login;

import android.content.Context;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.lanrovo.auth.utils.IncorrectPasswordException;
import com.lanrovo.core.base.mvi.BaseMviViewModel;

import app.paywall.analytics.AnalyticsTracker;
import auth.AuthRepository;
import app.helper.LoginHelper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.future.FutureKt;

public final class LoginViewModel extends BaseMviViewModel {
    public final AuthRepository repository;
    public final AnalyticsTracker tracker;
    public final Context appContext;
    public final LoginHelper helper;
    /**
     * The screen's state for the login fragments, which observe it while their view lives.
     */
    public final LiveData<LoginScreenState> state;
    /**
     * What a sign-in came to (LoginEvent), shown by the login fragments.
     */
    public final MutableLiveData<LoginEvent> events = new MutableLiveData<>();

    /**
     * Starts from LoginScreenState.DEFAULT, so the screen is not loading at first. The four
     * dependencies are stored as given and never reassigned.
     */
    public LoginViewModel(AuthRepository repository, AnalyticsTracker tracker, Context appContext, LoginHelper helper) {
        super(LoginScreenState.DEFAULT, null);
        this.repository = repository;
        this.tracker = tracker;
        this.appContext = appContext;
        this.helper = helper;
        this.state = FlowLiveDataConversions.asLiveData(getState());
    }

    /**
     * Signs in by email: loading until the backend answers; the signed-in user is stored by the
     * repository before LoggedIn is sent. A wrong email or password gives IncorrectCredentials,
     * any other failure LoginFailed.
     */
    public final void login(String email, String password) {
        getState().setValue(new LoginScreenState(true));
        FutureKt.future(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> repository.logIn(email, password, continuation))
                .whenComplete((user, error) -> {
                    getState().setValue(new LoginScreenState(false));
                    if (error == null) {
                        events.setValue(LoginEvent.LoggedIn.INSTANCE);
                    } else if (error instanceof IncorrectPasswordException) {
                        events.setValue(LoginEvent.IncorrectCredentials.INSTANCE);
                    } else {
                        events.setValue(LoginEvent.LoginFailed.INSTANCE);
                    }
                });
    }

    /**
     * The answer of Google sign-in (its ID token); null, no account signed in, is GoogleFailed.
     * Google sign-in is a stand-in here that signs in no account (googleauth.GoogleAuthClient).
     */
    public final void onGoogleSignInResult(String idToken) {
        if (idToken == null) {
            events.setValue(LoginEvent.GoogleFailed.INSTANCE);
        }
    }

    /**
     * The answer of Facebook login (its access token); null, no account signed in, is
     * FacebookFailed. Facebook login is a stand-in here that signs in no account
     * (facebookauth.FacebookAuthClient).
     */
    public final void onFacebookSignInResult(String accessToken) {
        if (accessToken == null) {
            events.setValue(LoginEvent.FacebookFailed.INSTANCE);
        }
    }
}
