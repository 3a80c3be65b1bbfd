package template

import android.os.Parcelable
import app.redwood.params.AspectRatio
import app.redwood.params.TemplateType
import kotlinx.parcelize.Parcelize

/**
 * What RedwoodTemplateActivity is opened for ("EXTRA_REDWOOD_TO_TEMPLATE"), which picks its first
 * screen: a template project to edit (the intro editor), a story, an intro or outro to choose
 * (the templates screen), a scene to draw or a scene template to choose (the scene selection).
 */
sealed class TemplateInput : Parcelable

/** A template project of the timeline to edit in the intro editor. */
@Parcelize
data class TemplateEditor(val timelineId: Int?, val templateId: Int, val templateProjectId: Long, val templateType: TemplateType) : TemplateInput()

/** A story template project to edit in the intro editor. */
@Parcelize
data class StoryEditor(val templateId: Int, val templateProjectId: Long) : TemplateInput()

/**
 * An intro or outro to choose for the project ([templateType]), at the frame's [aspectRatio]; it
 * takes the place of the timeline's item [timelineId] when one is given.
 */
@Parcelize
data class IntroTemplateCompose(val templateType: TemplateType, val timelineId: Int?, val aspectRatio: AspectRatio?) : TemplateInput()

/** A scene to draw, for the template project's scenes. */
@Parcelize
data class DoodleEditor(val templateId: Int, val templateProjectId: Long) : TemplateInput()

/** A scene template to choose for the template project. */
@Parcelize
data class ScreenTemplate(val templateId: Int, val templateProjectId: Long) : TemplateInput()
