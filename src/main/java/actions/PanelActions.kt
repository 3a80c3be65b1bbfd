package actions

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.media.MediaOptionType
import app.paywall.analytics.AnalyticsTracker
import app.styleeditor.StyleResultCallback
import app.timeline.TemplateTimelineItem
import com.caltetix.feature.redwoodtemplatestyle.ProjectEditStyleFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.transition.MaterialSharedAxis
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.lanrovo.RedwoodTemplateActivity
import org.koin.core.context.GlobalContext
import redwood.REDWOOD_INFLATE_PROJECT_REQUEST
import redwood.RedwoodViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import template.IntroTemplateCompose

/**
 * How the Redwood editor's screen opens its panels where its view model asks (the tree's merged
 * TimelineCallback, DispatchingLambda and SuspendedUiAction do the same for another version of the
 * editor): a layer row's picked option, the intro and outro templates, the template style editor, and
 * the tool sheet's close.
 */
object PanelActions {
    private val tracker: AnalyticsTracker? get() = GlobalContext.getOrNull()?.getOrNull()

    /**
     * A layer row's option picked in its options sheet (RedwoodMediaOptionsBottomSheet; the picture
     * row: a picture or video, or a sticker; the sound row: music or a recording) opens its panel
     * (TimelineCallback's cases 26 and 27).
     */
    fun open(fragment: RedwoodFragment, option: MediaOptionType) {
        tracker?.trackAction("redwood_timeline_add_${option.name.lowercase()}_click", null)
        when (option) {
            MediaOptionType.IMAGE -> fragment.openImageSelection()
            MediaOptionType.STICKER -> fragment.openStickerTool()
            MediaOptionType.MUSIC -> fragment.openMusicLibrary()
            MediaOptionType.RECORD -> fragment.openRecordTool()
        }
    }

    /** The intro and outro templates (REDWOOD_INFLATE_PROJECT): their result comes back to the fragment with request 105. */
    fun openTemplates(fragment: RedwoodFragment, input: IntroTemplateCompose) {
        val intent = Intent(fragment.requireActivity(), RedwoodTemplateActivity::class.java)
        intent.putExtra("EXTRA_REDWOOD_TO_TEMPLATE", input)
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, REDWOOD_INFLATE_PROJECT_REQUEST, null)
    }

    /**
     * The template style editor for a template item (DispatchingLambda's TEMPLATE_PROJECT_EDIT):
     * its template, project and kind as arguments, its result to [onResult], over the editor.
     */
    fun openStyleEditor(fragment: RedwoodFragment, item: TemplateTimelineItem, onResult: StyleResultCallback) {
        val newFragment = ProjectEditStyleFragment()
        newFragment.viewModelFactory = onResult
        newFragment.enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        newFragment.exitTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)
        newFragment.arguments = bundleOf(
            "used_templateId_key" to item.templateId,
            "my_videos_project_id_key" to item.templateProjectId,
            "template_type_key" to item.templateType,
        )
        fragment.requireView().findViewById<View>(R.id.fragmentContainerInRedwood).visibility = View.VISIBLE
        fragment.childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainerInRedwood, newFragment, "ProjectEditStyleFragment")
            .addToBackStack("ProjectEditStyleFragment")
            .commit()
    }

    /** The style editor's result goes to the editor's view model (RedwoodActionHandler's case 2). */
    fun styleResult(fragment: RedwoodFragment): StyleResultCallback = { result ->
        fragment.getViewModel<RedwoodViewModel>().onTemplateStyleResult(result)
    }

    /** The open tool panel closes: it is removed and the tool sheet hides. */
    fun closeTool(fragment: RedwoodFragment) {
        val manager = fragment.childFragmentManager
        manager.findFragmentByTag("tool_fragment_tag")?.let { manager.beginTransaction().remove(it).commit() }
        BottomSheetBehavior.from(fragment.requireView().findViewById<View>(R.id.toolContainer)).state = BottomSheetBehavior.STATE_HIDDEN
    }
}
