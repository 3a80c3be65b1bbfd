package com.google.android.gms.internal.measurement

import actions.OpenMediaSelection
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.media.selection.MediaPickerState
import com.lanrovo.redwood.media.MediaSelectionActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.actions2.LanrovoAppViewModel
import app.actions2.OpenPaywall
import app.actions2.OpenPreview
import app.context.findActivity
import app.effects.HandleSideEffect
import app.navigation.api.PaywallNavigator
import com.lanrovo.myvideos.view.MyVideosPreviewActivity
import org.koin.core.context.GlobalContext

/**
 * The app-level navigation effects of the main screen (LanrovoAppViewModel's NavigationEvent),
 * collected while the main navigation is shown, each opening its screen as
 * app/navigation/effects/EffectCollector's navigationEventHandler does: a finished video
 * (OpenPreview) in the preview player, the paywall (OpenPaywall) through the app's
 * PaywallNavigator, the media picker (OpenMediaSelection) for its result. The others (the editor, a Redwood project) open activities that are not in the
 * build yet, so they are dropped.
 */
@Composable
fun NavigationEventsEffect(navState: LanrovoAppViewModel, navController: NavHostController) {
    val context = LocalContext.current
    // The media picked would go on to a new Redwood project (OpenRedwood), whose RedwoodActivity
    // is not in the build yet, so the picker's result ends here.
    val mediaSelectionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    HandleSideEffect(navState.effectFlow) { event ->
        if (event is OpenPreview) {
            val intent = Intent(context, MyVideosPreviewActivity::class.java)
            intent.putExtra("my_videos_video_url_key", event.url)
            context.startActivity(intent)
        } else if (event == OpenMediaSelection) {
            val intent = Intent(context, MediaSelectionActivity::class.java)
            intent.putExtra("media_selection_option_key", MediaPickerState())
            mediaSelectionLauncher.launch(intent)
        } else if (event is OpenPaywall) {
            GlobalContext.get().get<PaywallNavigator>().openPaywall(context.findActivity(), analyticsData = event.paywallAnalyticsData)
        }
    }
}
