/*
 * Builds the Compose UI for the sign-in screen. authScreen reads the AuthViewModel state and
 * passes it down to contentWithProgress. The view model's side effects can set a saved flag that
 * opens the forgot-password screen. forgotPasswordLink is handed into AuthForm as a slot and shows
 * a tappable text whose URL depends on the app locale. Link taps call the OpenUrl callback that
 * contentWithProgress receives, which authScreen wires to viewModel::openUrl.
 */
package app.auth2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import bottom.BottomSection
import com.lanrovo.jalvomex.R
import container.AuthContainer
import dialog.LocalDialogController
import flowstate.collectAsValue
import forgotpassword.forgotPasswordScreen
import form.AuthForm
import loading.AppLoading
import locale.appLocale
import locale.languageCode
import org.koin.androidx.compose.koinViewModel
import sideeffect.CollectSideEffect
import viewmodel.AuthViewModel
import viewmodel.ProgressInfo

@Composable
fun forgotPasswordLink(
    modifier: Modifier = Modifier,
    openUrl: OpenUrl,
) {
    val context = LocalContext.current
    val annotatedString = buildAnnotatedString {
        // The language code comes from the app locale rather than the system one, so a code such
        // as "de" yields a URL whose path starts with /de/forgot-password.
        val language = languageCode(appLocale(context))
        // English uses the plain path, other languages get a language segment
        val url = if (language == "en") {
            "https://www.videostudio.example/forgot-password"
        } else {
            "https://www.videostudio.example/$language/forgot-password"
        }
        withLink(
            LinkAnnotation.Url(
                url = url,
                styles = null,
                linkInteractionListener = remember(url, openUrl) {
                    LinkInteractionListener { openUrl(url) }
                },
            ),
        ) {
            append(stringResource(R.string.auth_forgotPassword))
        }
    }
    Text(
        text = annotatedString,
        modifier = modifier,
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.onPrimaryContainer,
    )
}

@Composable
fun authScreen(
    viewModel: AuthViewModel = koinViewModel(),
    openUrl: OpenUrl,
    onBackAction: () -> Unit,
) {
    val state = viewModel.state.collectAsValue()
    val context = LocalContext.current
    val dialogController = LocalDialogController.current
    // rememberSaveable keeps the flag across configuration changes, so an open forgot-password
    // screen survives rotation.
    val forgotPasswordState = rememberSaveable {
        mutableStateOf(false)
    }

    // The shared flag is passed to the effect handler so that an effect from the view model can
    // open the forgot-password screen.
    CollectSideEffect(viewModel.effects) { effect ->
        effect.handleAuthSideEffect(
            context = context,
            dialogController = dialogController,
            openUrl = openUrl,
            shoudShowForgotPassword = forgotPasswordState,
        )
    }

    // Submitting an email first asks the view model to reset the password and then clears the
    // flag, which closes the screen; dismissing only clears the flag.
    if (forgotPasswordState.value) {
        forgotPasswordScreen(
            null,
            { forgotPasswordState.value = false },
            openUrl,
            { email ->
                viewModel.resetPassword(email)
                forgotPasswordState.value = false
            },
        )
    }

    // The Scaffold padding is applied to the content so the form is laid out below the back top
    // bar.
    Scaffold(
        topBar = {
            BackTopBar(onBack = onBackAction)
        },
    ) { padding ->
        contentWithProgress(
            modifier = Modifier.padding(padding),
            progress = state,
            onClick = viewModel::onForgotPasswordClick,
            store = viewModel.container,
            openUrl = viewModel::openUrl,
        )
    }
}

@Composable
fun contentWithProgress(
    modifier: Modifier,
    progress: ProgressInfo,
    onClick: () -> Unit,
    store: AuthContainer,
    openUrl: OpenUrl,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
    ) {
        AuthForm(
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            store,
            { forgotPasswordLink(openUrl = openUrl) },
            onClick,
        )
        BottomSection(openUrl)
    }
    // The loading indicator is emitted after the column, and only while progress.loading is true.
    if (progress.loading) {
        AppLoading()
    }
}
