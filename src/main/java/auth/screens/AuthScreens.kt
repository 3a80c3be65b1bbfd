/*
 * Compose screens for sign-in. authScreen collects the view model's state, passes one-off effects
 * to handleAuthEffect, shows AuthDialog while a saveable flag is set, and places authContent under
 * a top bar. authContent draws the form with a forgot-password link and a footer, and adds a
 * loading overlay while the state reports loading.
 */
package auth.screens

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

import auth.AuthState
import auth.AuthViewModel

import authfooter.AuthFooter

import com.lanrovo.jalvomex.R

import dialogs.AuthDialog

import effects.ObserveEffects

import fields.AuthFormState

import forms.AuthForm

import loading.LoadingOverlay

import messages.LocalMessageHost

import org.koin.androidx.compose.koinViewModel

import states.collectValue

@Composable
internal fun forgotPasswordLink(
    modifier: Modifier,
    openUrl: Function2<Any?, Any?, Unit>
) {
    val context = LocalContext.current
    val text = buildAnnotatedString {
        // The value compared with "en" chooses between the root path and a path prefixed with that
        // value.
        val language = com.facebook.imagepipeline.nativecode.b_2.m(com.facebook.imagepipeline.nativecode.b_2.k(context))
        // English uses the site root; other languages get a language-prefixed path.
        val url = if (language == "en") "https://www.app.example/forgot-password" else "https://www.app.example/$language/forgot-password"
        // The listener is remembered on url and openUrl, so it is rebuilt only when one of them
        // changes. It sends clicks to openUrl with the url and null instead of the default link
        // handling.
        val linkListener = remember(url, openUrl) {
            LinkInteractionListener { openUrl(url, null) }
        }
        withLink(LinkAnnotation.Url(url, linkInteractionListener = linkListener)) {
            append(stringResource(R.string.auth_forgotPassword))
        }
    }
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.d,
        style = MaterialTheme.typography.i
    )
}

@Composable
internal fun authScreen(
    model: AuthViewModel = koinViewModel(),
    openUrl: Function2<Any?, Any?, Unit>,
    onBackAction: Function0<Unit>
) {
    val state = collectValue(model.uiState)
    val context = LocalContext.current
    val messageHost = LocalMessageHost.current
    // The flag is saveable, so an open dialog survives configuration changes. handleAuthEffect
    // also gets it, so effects can open the dialog.
    val showDialog = rememberSaveable { mutableStateOf(false) }
    ObserveEffects(model.effects) { effect ->
        handleAuthEffect(effect, context, messageHost, openUrl, showDialog)
    }
    if (showDialog.value) {
        AuthDialog(
            onDismiss = {
                showDialog.value = false
            },
            openUrl = openUrl,
            onConfirm = {
                showDialog.value = false
                model.sendEvent(it)
            }
        )
    }
    Scaffold(
        topBar = { AuthTopBar(onBack = onBackAction) },
        content = { padding ->
            authContent(Modifier.padding(padding), state, model::onBack, model.form, model::onClick)
        }
    )
}

@Composable
internal fun authContent(
    modifier: Modifier,
    content: AuthState,
    onBack: Function0<Unit>,
    title: AuthFormState,
    onClick: Function2<Any?, Any?, Unit>
) {
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        AuthForm(
            Modifier.fillMaxWidth().padding(top = 24.dp),
            title,
            { forgotPasswordLink(Modifier, onClick) },
            onBack
        )
        AuthFooter(onClick)
    }
    // The overlay is drawn after the Column, so it covers the form while loading.
    if (content.isLoading) {
        LoadingOverlay()
    }
}
