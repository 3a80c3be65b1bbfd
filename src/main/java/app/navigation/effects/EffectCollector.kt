/*
 * Builds three event handlers that turn screen events into side effects. Each factory captures its
 * collaborators and returns a suspend lambda that takes a CoroutineScope receiver and one event,
 * then dispatches on the event with a when. Navigation events start activities, launch media
 * selection, navigate routes or sign out. Menu events go to plain callbacks. Generation events
 * show dialogs through DialogController or go to callbacks. The handlers keep no state beyond
 * their captured arguments, and call order matters only inside the sign-out branch.
 */
package app.navigation.effects

import actions.AccountViewModel
import app.actions2.NavigationEvent
import actions.OpenAuth
import actions.OpenDeleteAccount
import app.actions2.OpenEditorWithPreset
import app.actions2.OpenEditorWithTemplate
import actions.OpenMediaSelection
import actions.OpenPaywall
import app.actions2.OpenPreview
import actions.OpenRedwood
import app.actions2.OpenRedwoodProject
import app.actions2.OpenTemplateProject
import actions.SignOut
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.lanrovo.feature.mivovia.aiimage.navigation.AIImageCustomizeRoute
import com.lanrovo.myvideos.view.MyVideosPreviewActivity
import com.lanrovo.redwood.media.MediaSelectionActivity
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.lanrovo.compose.MainComposeUIFragment
import com.lanrovo.videoeditor.ui.EditorActivity
import com.lanrovo.jalvomex.R
import dialogs.ConfirmationDialog
import app.ui.card.DialogController
import dialogs.ErrorMessage
import dialogs.UpgradeDialog
import extensions.findActivity
import extensions.setResultListener
import generation.Close
import generation.CreditsViewModel
import generation.Dismiss
import generation.ExportLimitReached
import generation.Forward
import generation.GenerationEvent
import generation.GenericError
import generation.HighDemand
import generation.LowAiVideoCredits
import generation.LowImageCreditsSupport
import generation.LowImageCreditsUpgrade
import generation.LowTtsCreditsSupport
import generation.LowTtsCreditsUpgrade
import generation.OpenAIImageCustomize
import generation.OpenProject
import generation.UpgradeRequired
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import launchers.IntentLauncher
import media.MediaSelectionOption
import menu.FeedbackClicked
import menu.HelpClicked
import menu.LinkClicked
import menu.MenuEvent
import menu.OptionSelected
import menu.PrivacyClicked
import menu.RateClicked
import menu.SettingsClicked
import menu.ShareClicked
import menu.TermsClicked
import app.navigation3.AuthNavigator
import app.navigation.api.PaywallNavigator
import navigators.RedwoodNavigator
import results.FragmentResultCallback
import routes.navigateSafely
import routing.RouteNavigator
import selection.Position
import signin.GoogleSignInClients
import strings.localizedString
import transitions.ActivityTransitions
import upgrade.UpgradeAction

/**
 * Navigation branches differ in how they start screens. Some pass an Intent to
 * context.startActivity, some resolve the Activity first, and media selection goes through the
 * injected IntentLauncher. Delete account, the Redwood project and auth are delegated to route or
 * feature navigators instead.
 */
fun navigationEventHandler(
  paywallNavigator: PaywallNavigator,
  context: Context,
  authNavigator: AuthNavigator,
  mediaSelectionLauncher: IntentLauncher,
  fragment: MainComposeUIFragment,
  navigator: RouteNavigator,
  viewModel: AccountViewModel,
  redwoodNavigator: RedwoodNavigator,
): suspend CoroutineScope.(NavigationEvent) -> Unit = { event ->
  when (event) {
    is OpenPaywall -> {
      // The paywall navigator takes an Activity, so the hosting activity is resolved from the
      // context, and the event's analytics data is passed along unchanged.
      paywallNavigator.open(context.findActivity(), analyticsData = event.analyticsData)
    }
    OpenAuth -> {
      authNavigator.open(context)
    }
    OpenMediaSelection -> {
      // The option is attached as an intent extra, and the intent is started through
      // mediaSelectionLauncher rather than context.startActivity.
      val option = MediaSelectionOption(null, 59)
      val intent = Intent(context, MediaSelectionActivity::class.java)
      intent.putExtra("media_selection_option_key", option)
      mediaSelectionLauncher.launch(intent)
    }
    OpenDeleteAccount -> {
      // The result listener is registered before navigating, so it is already in place when the
      // delete-account destination posts to that result key.
      fragment.setResultListener("delete_account_result_key", FragmentResultCallback(2, navigator))
      navigator.navigateSafely(R.id.nav_delete_account)
    }
    SignOut -> {
      // One server client id is used both to request the ID token and the server auth code in the
      // options that getClient needs.
      val serverClientId = context.getString(R.string.gmail_server_client_id)
      val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .requestIdToken(serverClientId)
        .requestServerAuthCode(serverClientId)
        .build()
      // Drop the Google session before clearing the app's own one
      GoogleSignInClients.getClient(context, options).signOut()
      val sessionManager = viewModel.sessionManager
      // clearSession runs in the session manager's own scope rather than the handler's receiver
      // scope, so its lifetime follows that scope.
      sessionManager.scope.launch { sessionManager.clearSession() }
    }
    is OpenRedwood -> {
      val intent = Intent(context, RedwoodActivity::class.java)
      // The media list is copied into an ArrayList because putParcelableArrayListExtra accepts
      // only an ArrayList.
      intent.putParcelableArrayListExtra("media", ArrayList(event.media))
      context.startActivity(intent)
    }
    is OpenEditorWithTemplate -> {
      // Starts from the resolved Activity with a null options bundle, so no custom transition is
      // applied.
      val activity = context.findActivity()
      val templateId = event.templateId
      val intent = Intent(activity, EditorActivity::class.java)
      intent.putExtra("used_templateId_key", templateId)
      activity.startActivity(intent, null)
    }
    is OpenEditorWithPreset -> {
      // Matches the template branch and also adds the preset id as a second extra.
      val activity = context.findActivity()
      val templateId = event.templateId
      val presetId = event.presetId
      val intent = Intent(activity, EditorActivity::class.java)
      intent.putExtra("used_templateId_key", templateId)
      intent.putExtra("preset_id", presetId)
      activity.startActivity(intent, null)
    }
    is OpenRedwoodProject -> {
      redwoodNavigator.openProject(context, event.projectId, event.origin)
    }
    is OpenTemplateProject -> {
      val projectId = event.projectId
      val templateId = event.templateId
      // The slideIn bundle is passed as the start options. The editor receives both the project id
      // and the template id.
      val options = ActivityTransitions.slideIn()
      val intent = Intent(context, EditorActivity::class.java)
      intent.putExtra("my_videos_project_id_key", projectId)
      intent.putExtra("used_templateId_key", templateId)
      context.startActivity(intent, options)
    }
    is OpenPreview -> {
      val intent = Intent(context, MyVideosPreviewActivity::class.java)
      // The preview screen receives only the video URL.
      intent.putExtra("my_videos_video_url_key", event.videoUrl)
      context.startActivity(intent)
    }
  }
}

/**
 * Each menu event maps to exactly one callback. Only OptionSelected and LinkClicked carry data:
 * the index is wrapped in a Position and the URL is passed as is.
 */
fun menuEventHandler(
  onOptionSelected: (Position) -> Unit,
  onSettings: () -> Unit,
  onHelp: () -> Unit,
  onShare: () -> Unit,
  onRate: () -> Unit,
  onFeedback: () -> Unit,
  onPrivacy: () -> Unit,
  onTerms: () -> Unit,
  onLink: (String) -> Unit,
): suspend CoroutineScope.(MenuEvent) -> Unit = { event ->
  when (event) {
    is OptionSelected -> onOptionSelected(Position(event.index))
    SettingsClicked -> onSettings()
    HelpClicked -> onHelp()
    ShareClicked -> onShare()
    RateClicked -> onRate()
    FeedbackClicked -> onFeedback()
    PrivacyClicked -> onPrivacy()
    TermsClicked -> onTerms()
    is LinkClicked -> onLink(event.url)
  }
}

/**
 * Most generation events show a dialog built from localized strings. The remaining events forward
 * to the injected callbacks or navigate to a route.
 */
fun generationEventHandler(
  dialogs: DialogController,
  context: Context,
  onContactSupport: () -> Unit,
  onClose: () -> Unit,
  navigator: RouteNavigator,
  onOpenProject: (Long) -> Unit,
  onAction: (Any?) -> Unit,
  creditsViewModel: CreditsViewModel,
  onDismiss: () -> Unit,
): suspend CoroutineScope.(GenerationEvent) -> Unit = { event ->
  when (event) {
    ExportLimitReached -> {
      dialogs.show(ErrorMessage(localizedString(context, R.string.editor_alert_exportLimit)))
    }
    LowImageCreditsSupport -> {
      val message = localizedString(context, R.string.low_image_contact_support)
      // The support variants, for image and TTS credits, run onContactSupport directly when
      // confirmed. The upgrade variants instead wrap onAction in an UpgradeAction with a distinct
      // integer: 0 for low image credits, 1 for high demand, 2 for low TTS credits and 3 for
      // UpgradeRequired.
      dialogs.show(ConfirmationDialog(message, false, R.string.low_image_credit, R.string.general_contactSupport, null, onContactSupport, 16))
    }
    LowImageCreditsUpgrade -> {
      val message = localizedString(context, R.string.low_image_upgrade_account)
      dialogs.show(ConfirmationDialog(message, false, R.string.low_image_credit, R.string.editor_alert_upgrade, null, UpgradeAction(onAction, 0), 16))
    }
    HighDemand -> {
      val message = localizedString(context, R.string.high_demand_subtitle)
      // This is the only ConfirmationDialog here with a non-null fifth argument, the come-back
      // string.
      dialogs.show(ConfirmationDialog(message, false, R.string.high_demand_title, R.string.editor_alert_upgrade, R.string.high_demand_come_back, UpgradeAction(onAction, 1), 16))
    }
    GenericError -> {
      dialogs.show(ErrorMessage(localizedString(context, R.string.general_somethingWrong)))
    }
    LowTtsCreditsSupport -> {
      val message = localizedString(context, R.string.low_tts_contact_support)
      dialogs.show(ConfirmationDialog(message, false, R.string.low_tts_credit, R.string.general_contactSupport, null, onContactSupport, 16))
    }
    LowTtsCreditsUpgrade -> {
      val message = localizedString(context, R.string.low_tts_upgrade_account)
      dialogs.show(ConfirmationDialog(message, false, R.string.low_tts_credit, R.string.editor_alert_upgrade, null, UpgradeAction(onAction, 2), 16))
    }
    UpgradeRequired -> {
      // UpgradeRequired uses a dedicated UpgradeDialog rather than a ConfirmationDialog.
      dialogs.show(UpgradeDialog(UpgradeAction(onAction, 3)))
    }
    Close -> {
      onClose()
    }
    is OpenAIImageCustomize -> {
      val styleId = event.style.id
      // Only the style's id goes into the route, and null is passed as the second navigate
      // argument.
      navigator.navigate(AIImageCustomizeRoute(styleId), null)
    }
    is OpenProject -> {
      // Navigation to the project is left to the caller, which receives only the project id.
      onOpenProject(event.projectId)
    }
    is Forward -> {
      // Forward passes its action straight to onAction, the same callback that the UpgradeAction
      // dialogs wrap.
      onAction(event.action)
    }
    LowAiVideoCredits -> {
      // Unlike the other dialogs, the message comes from context.getString rather than
      // localizedString. The last argument is 34 instead of 16, and confirmation calls
      // creditsViewModel's refill handler through a bound reference.
      val message = context.getString(R.string.low_ai_video_credits_subtitle)
      dialogs.show(ConfirmationDialog(message, false, R.string.low_ai_credits_dialog_title, R.string.editor_trimmingContinue, null, creditsViewModel::handleRefillAction, 34))
    }
    Dismiss -> {
      onDismiss()
    }
  }
}
