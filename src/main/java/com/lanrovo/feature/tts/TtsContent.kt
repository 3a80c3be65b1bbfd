package com.lanrovo.feature.tts

import androidx.compose.runtime.Composable
import app.tts.TtsScreen
import dialog.DialogQueueHost

/**
 * The text-to-speech sheet's content (as TtsFragmentContent composes it): the screen inside the
 * dialog queue's host, its callbacks the fragment's: close, the paywall, help, sign-in and the
 * speech made.
 */
@Composable
fun TtsContent(fragment: TTSFragment) {
    DialogQueueHost {
        TtsScreen(
            onClickClose = fragment::closeFragment,
            onOpenPaywall = fragment::openPaywall,
            onOpenHelpAndSupportPage = fragment::openHelp,
            onOpenAuth = fragment::openAuth,
            onResult = { result -> fragment.handleResult(result as app.generation.target.GeneratedTTSResult) },
        )
    }
}
