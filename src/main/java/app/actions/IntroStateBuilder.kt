/*
 * Builds one ProjectState from a snapshot of six flow values, ordered as IntroEditorViewModel
 * lists them. It chooses the screen through the view model's findScreen and turns that screen's
 * areas into numbered tabs. It then derives the save hint, lightning speed and duration values,
 * and writes selectedScreenId and isStarted back into the view model. A null result means no
 * screen could be chosen.
 */
package app.actions

import app.project.sync2.AreaTab
import app.project.sync2.Duration2
import app.project.sync2.DurationCalculator
import app.project.sync2.EditorState
import app.editor2.Image2
import app.editor2.PreviewState
import app.editor2.SignInStatus
import app.editor2.Text2
import app.editor2.Video2
import app.media.compose.MediaUtils
import app.media3.UserIdentity
import app.redwood.params.AddScreen
import app.redwood.params.EditScreen
import app.redwood.params.TemplateType
import com.lanrovo.core.models.AuthUser
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.jalvomex.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class IntroStateBuilder(
    private val viewModel: IntroEditorViewModel,
    private val introMode: Boolean,
    private val introEnabled: Ref.BooleanRef,
    private val outroEnabled: Ref.BooleanRef,
) {

    /**
     * Slots are cast by position, and all but the last to non-null types, so a reordered array or
     * a null in slots 0 to 4 makes a cast throw.
     */
    suspend fun build(flows: Array<Any?>): ProjectState? {
        val isPreviewEnabled = viewModel.isPreviewEnabled
        val templateType = viewModel.templateType
        val projectSource = viewModel.projectSource
        val params = viewModel.params
        val projectData = flows[0] as ProjectData
        val editorState = flows[1] as EditorState
        val previewState = flows[2] as PreviewState
        val user = flows[3] as UserIdentity
        var signInStatus = flows[4] as SignInStatus
        val selectedScreenId = flows[5] as Long?

        val screenIds = buildSet {
            // Ids from the params come first; AddScreen also adds the last screen's id, which the
            // set ignores if it is already listed.
            params.screenIds?.let { addAll(it) }
            if (params is AddScreen) {
                projectData.screens.lastOrNull()?.id?.let { add(it) }
            }
        }

        // Keep only the screens listed in the params, in the order they are listed there
        val positions = screenIds.withIndex().associate { (index, id) -> id to index }
        // Example: screenIds [7, 3] give positions {7=0, 3=1}, so screens 3, 5, 7 become [7, 3].
        val orderedScreens = projectData.screens.asSequence()
            .filter { it.id in positions }
            .sortedWith(compareBy { positions[it.id] })
            .toList()

        // AddScreen with Unknown status picks no screen, which makes build return null below.
        val screen = if (params is AddScreen && signInStatus == SignInStatus.Unknown) {
            null
        } else {
            viewModel.findScreen(projectData, selectedScreenId)
        }

        // Require an active screen with a non-null id.
        val screenId = screen?.id ?: return null

        // The tab targets below read this back with !!, which holds because it was just set from a
        // non-null id.
        viewModel.selectedScreenId = screenId

        // Only a type that occurs more than once is numbered. Example: two texts and one image
        // give text tabs 1 and 2, and an image tab with a null index.
        val hasMultipleText = screen.areas.count { it.type == "text" } > 1
        val hasMultipleImages = screen.areas.count { it.type == "image" } > 1
        val hasMultipleVideos = screen.areas.count { it.type == "video" } > 1

        // Numbering follows area order; any other type throws and fails the whole build.
        val sortedAreas = screen.areas.sortedBy { it.order }
        val areaList = mutableListOf<AreaTab>()


        var textIndex = 0
        var imageIndex = 0
        var videoIndex = 0

        sortedAreas.forEach { area ->

            when (area.type) {
                "video" -> areaList.add(
                    AreaTab(
                        titleRes = R.string.editor_videoField,
                        index = if (hasMultipleVideos) ++videoIndex else null,
                        navigate = Video2(viewModel.selectedScreenId!!, area.order)
                    )
                )

                "image" -> areaList.add(
                    AreaTab(
                        titleRes = R.string.editor_imageField,
                        index = if (hasMultipleImages) ++imageIndex else null,
                        navigate = Image2(viewModel.selectedScreenId!!, area.order)
                    )
                )

                "text" -> areaList.add(
                    AreaTab(
                        titleRes = R.string.editor_textField,
                        index = if (hasMultipleText) ++textIndex else null,
                        navigate = Text2(viewModel.selectedScreenId!!, area.order)
                    )
                )

                else -> throw IllegalArgumentException("Area templateType not supported")
            }
        }

        val isSignedIn = editorState.isSignedIn
        val savedProjectId = projectSource.projectId
        // This is checked before the status is rewritten below, so it sees the raw Saved value;
        // emit may suspend.
        if (savedProjectId != null && signInStatus == SignInStatus.Saved) {
            viewModel.videoSaverTask.savedProjectId.emit(savedProjectId)
        }

        // Signed-out users get IsNotSignedIn whatever the save status was.
        if (!isSignedIn) {
            signInStatus = SignInStatus.IsNotSignedIn
        }

        val isSceneTemplate = templateType == TemplateType.Scene
        val tabs = if (isSceneTemplate) ProjectTemplateType.Scene else ProjectTemplateType.IntroOutro

        val introOutroScreens = if (tabs == ProjectTemplateType.IntroOutro) {
            screen.let { listOf(it) }
        } else {
            orderedScreens
        }

        // Once the editor has been in the start state, it stays started
        if (!viewModel.isStarted) {
            viewModel.isStarted = signInStatus == SignInStatus.Start
        }
        val start = viewModel.isStarted

        val projectId = projectSource.projectId
        val isFeatureEnabled = viewModel.accountManager.featureFlags.isEnabled.value

        // EditScreen also needs some screen with media in an image or video area, or a non-empty
        // text. Other params instead accept an unstarted editor when preview is off. Both cases
        // need the feature flag, a project id and a status other than Start.
        val showSaveHint = if (params is EditScreen) {
            val hasFilledArea = introOutroScreens.any { item ->
                val areas = item.areas
                val imageArea = areas.firstOrNull { it.media != null && it.type == "image" }
                val videoArea = areas.firstOrNull { it.media != null && it.type == "video" }
                val textArea = areas.firstOrNull { it.type == "text" && !it.value.isNullOrEmpty() }
                imageArea != null || textArea != null || videoArea != null
            }
            isFeatureEnabled && hasFilledArea && signInStatus != SignInStatus.Start && projectId != null && start
        } else {
            isFeatureEnabled && projectId != null && signInStatus != SignInStatus.Start &&
                    (start || !isPreviewEnabled)
        }

        // The screen duration is scaled by 1000 and formatted as milliseconds in GMT, so no local
        // offset enters the minutes. Example: 12 gives 12000, formatted as 00:12.0 and trimmed to
        // 00:12.
        val duration = (DurationCalculator.screenDuration(screen) * 1000).toLong()
        val date = Date(duration)
        val simpleDateFormatter: DateFormat = SimpleDateFormat("mm:ss.S")
        simpleDateFormatter.timeZone = TimeZone.getTimeZone("GMT")
        // Drop the fraction part when it is zero
        val eachScreenDuration = simpleDateFormatter.format(date)
            .let {
                val formatted = it
                if (it.substringAfter(".", it) == "0") it.substringBefore(".") else formatted
            }


        val hasDurationData =
            screen.duration != null && screen.maxDuration != null && screen.selectedDuration != null

        // Built only when all three values exist; the duration is rounded to the nearest Int.
        val stateDuration = if (hasDurationData) {
            Duration2(
                duration = screen.duration!!.roundToInt(),
                maxDuration = screen.maxDuration!!,
                selectedDuration = screen.selectedDuration!!
            )
        } else null

        // True for scene templates in intro mode or once started, or when findEmptyVideoScreen
        // returns a screen from the ordered list; when true, preview is reported off.
        val showLightningSpeed = (templateType == TemplateType.Scene && (introMode || viewModel.isStarted)) ||
                MediaUtils.findEmptyVideoScreen(orderedScreens) != null

        val maxQuality = projectData.maxQuality
        val projectDuration = projectData.duration
        val hasSubscription = editorState.hasSubscription
        // Users that are not AuthUser get an empty email.
        val userEmail = (user as? AuthUser)?.email.orEmpty()
        val templateId = projectData.templateId

        // Arguments are positional, so they must follow ProjectState's parameter order; the intro
        // and outro refs are read at this moment.
        return ProjectState(
            screen,
            projectData,
            orderedScreens,
            sortedAreas,
            areaList,
            showSaveHint,
            tabs,
            isSignedIn,
            maxQuality,
            previewState,
            hasSubscription,
            signInStatus,
            userEmail,
            templateId,
            introEnabled.element,
            isPreviewEnabled && !showLightningSpeed,
            outroEnabled.element,
            viewModel.aspectRatio,
            screen.characterBasedDuration,
            eachScreenDuration,
            stateDuration,
        )
    }
}
