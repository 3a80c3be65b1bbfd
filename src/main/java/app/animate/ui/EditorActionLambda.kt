/*
 * Builds three suspending handlers, each returned as a lambda with a CoroutineScope receiver that
 * a flow collector can call once per emitted item. Each handler switches on one event type and
 * passes it to the callbacks, launchers, view model or NavController captured when the handler is
 * built. Only the Redwood handler ends the hosting activity, and it hands back a one-template
 * selection as the activity result.
 */
package app.animate.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.ai.actions.AddToProject
import app.ai.actions.OpenIntroEditor
import app.ai.actions.OpenPaywall
import app.ai.actions.OpenPurchase
import app.ai.actions.RedwoodEvent
import app.ai.actions.RedwoodViewModel
import app.logging.Logger
import app.message.MessageHost
import app.message.TextMessage
import app.paywall.PremiumLauncher
import app.paywall.PurchaseLauncher
import app.style.OpenStyle
import app.style.SelectStyle
import app.style.StyleError
import app.style.StyleEvent
import app.style.StyleViewModel
import app.style.UpdateStyleAction
import app.template.AspectRatio
import app.template.Template
import app.template.TemplateSelection
import app.template.TemplateType
import app.util.findActivity
import com.lanrovo.jalvomex.R
import editor.actions.Back
import editor.actions.Dismiss
import editor.actions.EditorAction
import editor.actions.OpenPaywallAction
import editor.actions.ShowToast
import kotlinx.coroutines.CoroutineScope

/**
 * Handler for editor actions collected from a flow.
 */
internal fun handleEditorAction(
    onNavigateTo: (Any?) -> Unit,
    premium: PremiumLauncher,
    context: Context,
    onDismiss: () -> Unit,
    onBack: () -> Unit,
): suspend CoroutineScope.(EditorAction) -> Unit = { action ->
    when (action) {
        is ShowToast -> onNavigateTo(action.message)

        // Dismiss and Back are matched as objects, so they carry no data and only run the supplied
        // callbacks.
        Dismiss -> onDismiss()

        Back -> onBack()

        is OpenPaywallAction -> {
            // The paywall is started from an Activity, which is looked up from the given context
            // each time, and the action's analytics data is passed on unchanged.
            premium.startPremiumActivity(
                findActivity(context),
                analyticsData = action.analyticsData,
            )
        }
    }
}

/**
 * Handler for style events collected from a flow.
 */
internal fun handleStyleEvent(
    styleViewModel: StyleViewModel,
    onSelect: (Any?) -> Unit,
    onOpen: (Any?) -> Unit,
    messageHost: MessageHost,
    context: Context,
): suspend CoroutineScope.(StyleEvent) -> Unit = { event ->
    when (event) {
        is UpdateStyleAction -> {
            val style = event.style
            Logger.debug("UpdateStyleAction: $style")
            // The new style goes straight to the view model, so this handler keeps no state of its
            // own.
            styleViewModel.updateStyle(style)
        }

        is SelectStyle -> onSelect(event.value)

        is OpenStyle -> onOpen(event.value)

        // StyleError is matched as an object with no data, so the user only sees the generic
        // something-wrong string.
        StyleError -> messageHost.show(TextMessage(context.getString(R.string.general_somethingWrong)))
    }
}

/**
 * Handler for Redwood events collected from a flow.
 */
internal fun handleRedwoodEvent(
    premium: PremiumLauncher,
    context: Context,
    purchaseLauncher: PurchaseLauncher,
    viewModel: RedwoodViewModel,
    navController: NavController,
): suspend CoroutineScope.(RedwoodEvent) -> Unit = { event ->
    when (event) {
        is OpenPaywall -> {
            premium.startPremiumActivity(
                findActivity(context),
                analyticsData = event.analyticsData,
            )
        }

        // The purchase flow is launched with the plain context, while the paywall branch above is
        // given a resolved Activity.
        OpenPurchase -> purchaseLauncher.launch(context)

        is AddToProject -> {
            val name = event.name
            val position = event.position
            val item = event.item
            // The config is read when the event arrives, so the template uses whatever format is
            // current at that moment.
            val editorConfig = viewModel.editorConfig
            // The item's duration is multiplied by one million for the microsecond field, so a
            // duration of 3 becomes 3,000,000.
            val durationUs = item.duration * 1000000L
            val id = item.id
            // For example, 1920x1080 gives Landscape and 1080x1920 gives Portrait, while equal
            // sides, including 0x0, fall through to Square.
            val aspectRatio = when {
                item.width > item.height -> AspectRatio.Landscape
                item.width < item.height -> AspectRatio.Portrait
                else -> AspectRatio.Square
            }
            val format = editorConfig.currentFormat()
            val url = item.url
            val type = TemplateType.fromId(item.typeId)
            // The first two constructor arguments are left null, and the event supplies the
            // position and name.
            val template = Template(null, null, id, aspectRatio, format, durationUs, url, type, position, name)
            // The template is wrapped in a one-element TemplateSelection under
            // EXTRA_TEMPLATE_TO_REDWOOD so it travels in the result extras.
            val bundle = bundleOf("EXTRA_TEMPLATE_TO_REDWOOD" to TemplateSelection(listOf(template)))
            val intent = Intent()
            intent.putExtras(bundle)
            // The result has to be set before finish() so that it is delivered when the activity
            // closes.
            findActivity(context).setResult(Activity.RESULT_OK, intent)
            findActivity(context).finish()
        }

        is OpenIntroEditor -> {
            val bundle = bundleOf("EXTRA_REDWOOD_TO_TEMPLATE" to event.params)
            // Navigation stays inside the current activity, and the event params are passed under
            // EXTRA_REDWOOD_TO_TEMPLATE; the null argument means no NavOptions.
            navController.navigate(R.id.intro_editor_fragment, bundle, null)
        }
    }
}
