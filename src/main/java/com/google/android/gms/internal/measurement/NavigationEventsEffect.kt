package com.google.android.gms.internal.measurement

import actions.OpenDeleteAccount
import actions.OpenMediaSelection
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.lanrovo.jalvomex.R
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.media.selection.MediaPickerState
import com.lanrovo.redwood.media.MediaSelectionActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.actions2.LanrovoAppViewModel
import app.actions2.OpenEditorWithPreset
import app.actions2.OpenEditorWithTemplate
import app.actions2.OpenTemplateProject
import app.actions2.OpenPaywall
import app.actions2.OpenPreview
import app.context.findActivity
import app.effects.HandleSideEffect
import app.navigation.api.PaywallNavigator
import com.lanrovo.myvideos.view.MyVideosPreviewActivity
import com.lanrovo.videoeditor.EditorActivity
import org.koin.core.context.GlobalContext
import android.net.Uri
import app.actions2.OpenRedwood
import app.actions2.OpenRedwoodProject
import app.navigation3.RedwoodNavigator
import com.lanrovo.lanrovo.RedwoodActivity

/**
 * The app-level navigation effects of the main screen (LanrovoAppViewModel's NavigationEvent),
 * collected while the main navigation is shown, each opening its screen as
 * app/navigation/effects/EffectCollector's navigationEventHandler does: a finished video
 * (OpenPreview) in the preview player, the paywall (OpenPaywall) through the app's
 * PaywallNavigator, the media picker (OpenMediaSelection) for its result, the template editor
 * (EditorActivity) with a template's version (OpenEditorWithTemplate), a preset
 * (OpenEditorWithPreset) or a saved template project (OpenTemplateProject), under the extras and
 * types EditorActivity reads (the template and the preset as ints, the project as a long), the
 * delete-account pages (OpenDeleteAccount: nav_delete_account on the main graph, whose "SUCCESS"
 * under delete_account_result_key opens the main screen anew, action_nav_compose_ui); the media
 * picked in the picker (OpenRedwood) a new Redwood project, and a Redwood project of the My videos
 * tab (OpenRedwoodProject) the Redwood editor on it (RedwoodNavigator).
 */
@Composable
fun NavigationEventsEffect(navState: LanrovoAppViewModel, navController: NavHostController) {
    val context = LocalContext.current
    val view = LocalView.current
    // The media picked go on to a new Redwood project (OpenRedwood), as EffectCollector's picker
    // result does: their addresses (a device's content address or a downloaded clip's).
    val mediaSelectionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val picked = result.data?.getStringArrayListExtra("media").orEmpty()
        if (result.resultCode == android.app.Activity.RESULT_OK && picked.isNotEmpty()) {
            navState.sendEffect(OpenRedwood(picked.map { if (it.startsWith("/")) Uri.fromFile(java.io.File(it)) else Uri.parse(it) }))
        }
    }
    HandleSideEffect(navState.effectFlow) { event ->
        if (event is OpenPreview) {
            val intent = Intent(context, MyVideosPreviewActivity::class.java)
            intent.putExtra("my_videos_video_url_key", event.url)
            context.startActivity(intent)
        } else if (event == OpenMediaSelection) {
            val intent = Intent(context, MediaSelectionActivity::class.java)
            // EffectCollector's option passes one argument of the option's defaults mask (59: all but the
            // third, the AI media tab's flag, defaulted), whose default is off: the tab is shown.
            intent.putExtra("media_selection_option_key", MediaPickerState(showAiMedia = true))
            mediaSelectionLauncher.launch(intent)
        } else if (event is OpenPaywall) {
            GlobalContext.get().get<PaywallNavigator>().openPaywall(context.findActivity(), analyticsData = event.paywallAnalyticsData)
        } else if (event is OpenEditorWithTemplate) {
            val activity = context.findActivity()
            val intent = Intent(activity, EditorActivity::class.java)
            intent.putExtra("used_templateId_key", event.templateVersionId.toInt())
            activity.startActivity(intent, null)
        } else if (event is OpenEditorWithPreset) {
            val activity = context.findActivity()
            val intent = Intent(activity, EditorActivity::class.java)
            event.templateModelId?.let { intent.putExtra("used_templateId_key", it.toInt()) }
            intent.putExtra("preset_id", event.presetId.value.toInt())
            activity.startActivity(intent, null)
        } else if (event == OpenDeleteAccount) {
            // The delete-account pages hand their outcome back to the main screen's fragment: a
            // deleted account (signed out by then) starts the main screen again.
            val fragment = view.findFragment<Fragment>()
            fragment.setFragmentResultListener("delete_account_result_key") { _, bundle ->
                if (bundle.getString("deletion_status_key") == "SUCCESS") {
                    val mainNavController = fragment.findNavController()
                    if (mainNavController.currentDestination?.id != R.id.action_nav_compose_ui) mainNavController.navigate(R.id.action_nav_compose_ui)
                }
            }
            fragment.findNavController().navigate(R.id.nav_delete_account)
        } else if (event is OpenRedwood) {
            // A new Redwood project of the media picked (EffectCollector: the media as a list).
            val intent = Intent(context, RedwoodActivity::class.java)
            intent.putParcelableArrayListExtra("media", ArrayList((event.mediaList as List<*>).filterIsInstance<Uri>()))
            context.startActivity(intent)
        } else if (event is OpenRedwoodProject) {
            RedwoodNavigator().openRedwoodWithOrigin(context, event.projectId, event.redwoodInitialState)
        } else if (event is OpenTemplateProject) {
            val intent = Intent(context, EditorActivity::class.java)
            intent.putExtra("my_videos_project_id_key", event.projectId)
            intent.putExtra("used_templateId_key", event.templateId.toInt())
            context.startActivity(intent, null)
        }
    }
}
