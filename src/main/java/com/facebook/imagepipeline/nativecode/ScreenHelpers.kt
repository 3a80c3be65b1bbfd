package com.facebook.imagepipeline.nativecode

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.more.MoreItem
import app.more.MoreItemClick
import app.more.SignViewModel
import com.google.android.gms.internal.measurement.MoreMenu
import com.lanrovo.jalvomex.R
import com.lanrovo.myprofile.ui.ChangeEnvironmentActivity
import dev.chrisbanes.insetter.InsetterDsl
import dev.chrisbanes.insetter.applyInsetter
import java.util.Locale
import more.screen.MoreScreenAction
import org.koin.androidx.compose.koinViewModel

/**
 * The app's own merged helpers (R8 put them in this package): the locale (callers ask
 * `languageCode(appLocale(context))` for the language the app shows), the window insets of a screen's root view and
 * the More tab.
 */
object ScreenHelpers {
    /** The locale of the app's resources. */
    @JvmStatic
    fun appLocale(context: Context): Locale = context.resources.configuration.locales[0]

    /** The locale's language code ("en", "de", ...). */
    @JvmStatic
    fun languageCode(locale: Locale): String = locale.language

    /** Pads [view] by the window insets the [block] asks for (insetter's applyInsetter). */
    @JvmStatic
    fun applyInsets(view: View, block: InsetterDsl.() -> Unit) = view.applyInsetter(block)

    /** Hands [view] and the system bars' insets to [block] each time the window's insets change. */
    @JvmStatic
    fun applyInsets(view: View, block: (View, Insets) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            block(v, insets.getInsets(WindowInsetsCompat.Type.systemBars()))
            insets
        }
    }

    /**
     * The More tab: its rows follow the signed-in state of the session (SignViewModel). The sign-in
     * row runs [onSignIn]; another tapped row goes to [onItemClick], sign out only once the user has
     * confirmed it; a triple tap on the version opens the environment switch.
     */
    @Composable
    @JvmStatic
    fun MoreScreen(modifier: Modifier?, onItemClick: (Any?) -> Unit, onSignIn: () -> Unit) {
        val viewModel: SignViewModel = koinViewModel()
        val state by viewModel.state.collectAsState()
        val context = LocalContext.current
        var askSignOut by remember { mutableStateOf(false) }
        LaunchedEffect(viewModel) {
            viewModel.effectFlow.collect { effect ->
                when (effect) {
                    is more.screen.MoreItemClick -> onItemClick(effect.item)
                    MoreScreenAction.SignOutRequest -> askSignOut = true
                    MoreScreenAction.Cancel -> onItemClick(MoreItem.SIGN_OUT)
                }
            }
        }
        MoreMenu.MenuList(
            modifier ?: Modifier,
            state,
            { item -> if (item == MoreItem.SIGN_IN) onSignIn() else viewModel.sendEvent(MoreItemClick(item as MoreItem)) },
            { context.startActivity(Intent(context, ChangeEnvironmentActivity::class.java)) },
        )
        if (askSignOut) {
            AlertDialog(
                onDismissRequest = { askSignOut = false },
                title = { Text(stringResource(R.string.settings_signOutConfirmation)) },
                confirmButton = {
                    TextButton(onClick = {
                        askSignOut = false
                        viewModel.onConfirmSignOut()
                    }) { Text(stringResource(R.string.settings_signOut)) }
                },
                dismissButton = {
                    TextButton(onClick = { askSignOut = false }) { Text(stringResource(R.string.general_cancel)) }
                },
            )
        }
    }
}
