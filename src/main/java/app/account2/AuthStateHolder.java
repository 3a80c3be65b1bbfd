package app.account2;

import android.content.Context;
import android.content.Intent;
import app.captcha.CaptchaActivity;
import app.captcha.CaptchaRequest;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import org.koin.java.KoinJavaComponent;

/**
 * state exposes mutableState. Both start with null.
 */
public final class AuthStateHolder {
    public final MutableStateFlow mutableState;
    public final StateFlow state;

    public AuthStateHolder() {

        mutableState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        state = kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableState);

    }

    /**
     * Asks the person for a captcha (CaptchaInterceptor, on its own thread): the request is put in
     * the state and CaptchaActivity, which runs hCaptcha on it, is opened; blocks until the
     * challenge ends. The captcha's token, or null when it failed.
     */
    public final String requestCaptcha() {
        CaptchaRequest request = new CaptchaRequest();
        mutableState.setValue(request);
        Context context = KoinJavaComponent.get(Context.class);
        context.startActivity(new Intent(context, CaptchaActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        String token = request.await();
        mutableState.setValue(null);
        return token;
    }
}
