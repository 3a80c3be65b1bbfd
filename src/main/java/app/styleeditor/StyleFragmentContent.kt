package app.styleeditor

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import app.genai.events.StyleEditorScreen
import app.redwood.params.TemplateType
import com.caltetix.feature.redwoodtemplatestyle.ProjectEditStyleFragment
import com.caltetix.feature.redwoodtemplatestyle.model.TemplateProjectStyleResult
import dialog.DialogQueueHost

/** What the template style editor's caller does with the saved style (the editor re-renders the item). */
typealias StyleResultCallback = (TemplateProjectStyleResult) -> Unit

/**
 * The template style editor fragment's content (as StyleFragmentLambda composes it): the style
 * screen for the fragment's template item ("template_type_key", "my_videos_project_id_key",
 * "used_templateId_key"), its result handed to the fragment's callback, its close and paywall the
 * fragment's.
 */
class StyleFragmentContent(private val viewModelFactory: StyleResultCallback) {
    @Composable
    fun Content() {
        val fragment = LocalView.current.findFragment<ProjectEditStyleFragment>()
        val arguments = fragment.requireArguments()
        @Suppress("DEPRECATION")
        val templateType = arguments.getParcelable<TemplateType>("template_type_key") ?: TemplateType.Scene
        val projectId = arguments.getLong("my_videos_project_id_key")
        val templateId = arguments.getInt("used_templateId_key").toLong()
        DialogQueueHost {
            StyleEditorScreen(
                templateType = templateType,
                jobId = projectId,
                assetId = templateId,
                onSendResult = { result -> fragment.sendResultAndClose(result, viewModelFactory) },
                onClose = fragment::closeFragment,
                onOpenPaywall = fragment::openPaywall,
            )
        }
    }
}
