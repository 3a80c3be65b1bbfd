package actions

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.paywall.analytics.AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.redwood.toolbox.fragment.InputFieldDialog
import com.lanrovo.redwood.toolbox.view.ToolboxView
import org.koin.core.context.GlobalContext
import redwood.RedwoodNavigationEvent
import redwood.RedwoodSession
import app.toolbox.Toolbox
import org.koin.android.scope.AndroidScopeComponent
import kotlin.time.Duration

/**
 * What the Redwood editor's screen (RedwoodFragment) does with its view model's requests and
 * position: it shows the toolbox of the selected item's kind, marks a tool's panel open, opens the
 * text input, a new layer's screen (the media picker, the text input, the music library, the
 * text-to-speech screen), the export's close or its paywall, the watermark remover; with each new position the toolbox (split needs the position inside the item) and the
 * canvas's progress label follow.
 */
interface FragmentActions {
    /** The editor's analytics events. */
    val analytics: EditorAnalytics
        get() = EditorAnalytics

    fun updateCurrentPosition(position: Duration) {
        val fragment = this as RedwoodFragment
        if (fragment.view == null) return
        fragment.updateToolboxItems()
        fragment.updateAssetProgress(position.inWholeMicroseconds)
    }

    fun handleRedwoodNavigationEvents(event: RedwoodNavigationEvent) {
        val fragment = this as RedwoodFragment
        val view = fragment.view ?: return
        when (event) {
            is RedwoodNavigationEvent.ShowToolbox -> {
                view.findViewById<ToolboxView>(R.id.toolboxView).toolboxGroup = event.group
                fragment.updateToolboxItems()
            }
            // A tool's panel: marked open (its reset keeps the timeline as it is) and hosted by the
            // tool container (ToolContainerFragment, with the item's id, the tool's id and the
            // item's option group) in the editor's tool sheet, as the editor's tool selection does.
            is RedwoodNavigationEvent.OpenTool -> {
                val session = (fragment as AndroidScopeComponent).scope.get<RedwoodSession>()
                // The template project's style: the style editor for the template item.
                val template = session.timelineManager.timeline.templateItems.firstOrNull { it.id == event.itemId }
                if (event.type == app.toolbox.ToolType.TEMPLATE_PROJECT_EDIT && template != null) {
                    PanelActions.openStyleEditor(fragment, template, PanelActions.styleResult(fragment))
                } else {
                    val tool = Toolbox.tools.firstOrNull { it.type == event.type } ?: return
                    session.openToolPanel(tool)
                    if (event.type in ToolContainerActions.containerTools) ToolContainerActions.openToolContainer(fragment, event)
                }
            }
            is RedwoodNavigationEvent.EditText -> {
                val dialog = InputFieldDialog()
                dialog.callback = fragment::onInputTextSubmit
                dialog.position = event.itemId
                dialog.text = event.text
                dialog.show(fragment.childFragmentManager, "InputFieldDialog")
            }
            is RedwoodNavigationEvent.AddLayer -> when (event.type) {
                app.timeline2.LayerType.Image -> com.lanrovo.redwood.dialog.mediaoptions.RedwoodMediaOptionsBottomSheet(app.media.MediaOptionType.visualOptions) { PanelActions.open(fragment, it) }.show(fragment.childFragmentManager, "RedwoodMediaOptionsBottomSheet")
                app.timeline2.LayerType.Text -> fragment.showInputFieldDialog()
                app.timeline2.LayerType.Music -> com.lanrovo.redwood.dialog.mediaoptions.RedwoodMediaOptionsBottomSheet(app.media.MediaOptionType.audioOptions) { PanelActions.open(fragment, it) }.show(fragment.childFragmentManager, "RedwoodMediaOptionsBottomSheet")
                app.timeline2.LayerType.TextToSpeech -> fragment.openTtsFragment(-1, "", null, null, null)
            }
            RedwoodNavigationEvent.AddMedia -> fragment.openImageSelection()
            is redwood.EditSpeech -> fragment.openTtsFragment(event.itemId, event.data.text, event.data.speakerId, event.data.speed, event.data.instruction)
            is redwood.InflateProject -> PanelActions.openTemplates(fragment, event.input)
            redwood.CloseTool -> PanelActions.closeTool(fragment)
            RedwoodNavigationEvent.RemoveWatermark -> fragment.showWatermarkRemover()
            is RedwoodNavigationEvent.ShowWatermark -> {
                view.findViewById<android.view.View>(R.id.watermark).visibility = if (event.visible) android.view.View.VISIBLE else android.view.View.GONE
                view.findViewById<android.view.View>(R.id.closeWatermark).visibility = if (event.visible) android.view.View.VISIBLE else android.view.View.GONE
            }
            is RedwoodNavigationEvent.Message -> Toast.makeText(fragment.requireContext(), event.text, Toast.LENGTH_SHORT).show()
            RedwoodNavigationEvent.CloseExportSettings ->
                fragment.childFragmentManager.popBackStack("export_settings_fragment", androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
            RedwoodNavigationEvent.ExportLocked -> {
                val paywall = org.koin.mp.KoinPlatform.getKoin().get<app.navigation.api.PaywallNavigator>()
                paywall.openPaywall(
                    fragment.requireActivity(),
                    analyticsData = app.paywall.analytics.PaywallAnalyticsData(app.paywall.analytics.PaywallAnalyticsSource.REDWOOD, reason = app.paywall.analytics.PaywallReason.EXPORT),
                )
            }
            RedwoodNavigationEvent.Close -> fragment.requireActivity().finish()
        }
    }

    /** The editor's analytics events (the app's tracker). */
    object EditorAnalytics {
        private val tracker: AnalyticsTracker? get() = GlobalContext.getOrNull()?.getOrNull()

        /** Export was tapped, for a project of [duration]. */
        fun onExportClicked(duration: Duration) {
            tracker?.trackAction("redwood_export_click", bundleOf("duration" to duration.inWholeSeconds))
        }
    }
}
