/*
 * Validates and opens template-based projects, and reports each outcome to the reducer as an
 * action or to the screen as an effect. openProject may show a paywall when the plan list is
 * empty, then reads the project through a manager from projectFactory. Advanced-mode lego projects
 * are loaded through videoRepository and handed to resolveScreen, and all other projects are
 * passed on with OpenRedwoodProjectRequested. resolveScreen runs validateProject, which checks
 * ownership, then the server copy's freshness, then local assets, before it opens or updates the
 * project. The loading flag in state is raised when work starts and lowered by the later
 * dispatches.
 */
package app.myvideos2

import android.content.Context
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.redwood.project.ProjectDto
import com.lanrovo.videocore.ProjectNotFoundException
import com.lanrovo.videoeditor.data.models.EditingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import account.LoggedInUser
import app.paywall.analytics.AnalyticsTracker
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import callbacks.ProjectCallback
import cloud.CloudProjectItemState
import cloud.ProjectStateError
import cloud.ProjectStateLoaded
import app.project.sync2.ProjectEditorViewModel
import app.dialog.errors.MissingAssetsError
import app.dialog.errors.OpenMode
import app.dialog.errors.ProjectModified
import redwood.ProjectResult
import app.dialog.errors.SomethingWentWrongError
import app.dialog.errors.UserInconsistent
import redwood.LoadResultBlocked
import redwood.LoadResultEmpty
import redwood.LoadResultError
import loading.LoadResultSuccess
import media.VideoRepository
import projects.ProjectRepository
import app.editor2.SceneSection
import redwood.Success
import app.network2.UserSessionManager
import project.ProjectSession
import app.flow3.SubscriptionRepository
import app.templates.projects.ProjectManagers
import app.templates.projects.TemplateProjectId
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * The MVI base keeps the state, starting from MyVideosScreenViewState.INITIAL, and sends
 * dispatched actions through TemplateProjectsReducer.
 */
internal class TemplateProjectsViewModel(
    private val context: Context,
    private val projectRepository: UserSessionManager,
    private val templateScope: AnalyticsTracker,
    private val userSession: SubscriptionRepository,
    private val projectRepo: ProjectRepository,
    private val videoRepository: VideoRepository,
    private val projectFactory: ProjectManagers,
    private val myVideosRepository: ProjectSession,
    private val settings: ProjectCallback,
) : BaseMviViewModel<MyVideosScreenViewState, ProjectAction>(
    MyVideosScreenViewState.INITIAL,
    TemplateProjectsReducer(),
) {
    private val dateFormatLazy = lazy {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }

    private var job: Job? = null

    /**
     * The loading flag goes on as soon as the ViewModel is created.
     */
    init {
        scope.launch {
            showLoader()
        }
    }

    private suspend fun showLoader() {
        dispatch(ChangeLoadingState(isLoading = true))
    }

    /**
     * Returns null when the project may open, otherwise the first failing check, in this order:
     * ownership, server freshness (only when sceneId is known), then local assets.
     */
    private suspend fun validateProject(
        sceneId: Long?,
        sceneData: ProjectDto?,
        type: OpenMode,
    ): ProjectResult? {
        if (sceneData != null) {
            val user = projectRepository.userState.first() as? LoggedInUser
            val userInfo = sceneData.userInfo
            val timeline = sceneData.timeline
            // Items or local media mean the project holds content of its owner
            val hasContent = !timeline.items.isNullOrEmpty() ||
                timeline.media.images.any { it.localPath != null } ||
                timeline.media.videos.any { it.localPath != null }
            // Fails when the project has content and its owner id is neither the logged-in user's
            // id nor -1, or when nobody is logged in. Example: user id 5, owner id 7, one timeline
            // item gives UserInconsistent.
            if (hasContent && !(user != null && userInfo.id == user.id) && userInfo.id != -1) {
                return UserInconsistent(sceneData.userInfo.name)
            }
        }
        if (sceneId != null && sceneData != null) {
            val projectData = myVideosRepository.getProject(sceneId)
            if (projectData is Success) {
                // A Success result is taken to carry data; the !! throws if it does not.
                val myVideosData = projectData.data!!
                val dateFormat = dateFormatLazy.value
                dateFormat.timeZone = TimeZone.getTimeZone("GMT")
                // updatedAt falls back to createdAt when the project was never updated.
                val updatedAt = dateFormat.parse(
                    myVideosData.updatedAt ?: myVideosData.createdAt,
                )
                val dateSceneModified = Date(sceneData.modifiedAt)
                // If the server copy changed after the local modifiedAt (epoch millis), the local
                // data is stale and the user must choose how to proceed.
                if (updatedAt?.after(dateSceneModified) == true) {
                    return ProjectModified(type)
                }
            } else if (projectData.error is ProjectNotFoundException) {
                return ProjectModified(type)
            } else {
                return SomethingWentWrongError
            }
        }
        val hasAssets = if (sceneData != null) {
            // Any exception from the asset check counts as missing assets, so a failed check
            // blocks opening instead of crashing.
            runCatching { sceneData.areAssetsAvailable(context) }.getOrNull() ?: false
        } else {
            false
        }
        return if (!hasAssets) MissingAssetsError else null
    }

    private suspend fun openProject(
        sceneScreen: CloudProjectItemState,
        shouldCheckReferral: Boolean,
    ) {
        dispatch(ChangeLoadingState(true))
        if (shouldCheckReferral) {
            // Only an emitted empty plan list shows the paywall; if the flow ends without a value,
            // plans is null and the project still opens.
            val plans = userSession.planFlow.firstOrNull()
            if (plans?.isEmpty() == true) {
                emitEffect(
                    ShowPaywall(
                        PaywallAnalyticsData(
                            PaywallAnalyticsSource.TEMPLATE_PROJECTS,
                            paywallReason = PaywallReason.PREMIUM_TEMPLATE,
                        ),
                    ),
                )
                // This early return skips the dispatch at the end, so loading is turned off here.
                dispatch(ChangeLoadingState(false))
                return
            }
        }
        // The manager reads the project data for this item's id and template.
        val editorViewModel = projectFactory.create(
            TemplateProjectId(sceneScreen.id),
            sceneScreen.templateId,
        )
        val sceneData = editorViewModel.projectData.firstOrNull()
        // Only lego projects in Advanced editing mode are loaded here; every other project,
        // including one with no data, is opened through the OpenRedwoodProjectRequested effect.
        if (sceneData != null && sceneData.isLego() && sceneData.getEditingMode() == EditingMode.Advanced) {
            val isLoaded =
                videoRepository.loadProject(
                    sceneData,
                    sceneScreen.aspectRatio,
                )
            // Each load result is mapped to one outcome: open via resolveScreen, the Empty effect,
            // or an error dialog with its own paywall reason.
            when (isLoaded) {
                is LoadResultSuccess -> {
                    // The manager created above belongs to this project, not the scene's project,
                    // so resolveScreen creates its own.
                    resolveScreen(
                        isLoaded.projectId,
                        sceneScreen.id,
                        OpenMode.OPEN,
                        null,
                    )
                }
                LoadResultEmpty -> {
                    emitEffect(ProjectAction.Empty)
                }
                LoadResultBlocked -> {
                    emitEffect(
                        ShowDialog(
                            ProjectStateLoaded,
                            paywallAnalyticsData =
                                PaywallAnalyticsData(
                                    PaywallAnalyticsSource.TEMPLATE_PROJECTS,
                                    paywallReason = PaywallReason.BLOCKED_COUNTRY,
                                ),
                        ),
                    )
                }
                LoadResultError -> {
                    emitEffect(
                        ShowDialog(
                            ProjectStateError,
                            paywallAnalyticsData =
                                PaywallAnalyticsData(
                                    PaywallAnalyticsSource.TEMPLATE_PROJECTS,
                                ),
                        ),
                    )
                }
            }
        } else {
            emitEffect(OpenRedwoodProjectRequested(sceneScreen.id, sceneScreen.templateId))
        }

        // Runs after every branch above, including after resolveScreen, which may already have
        // dispatched its own result.
        dispatch(ChangeLoadingState(false))
    }

    private suspend fun resolveScreen(
        sceneId: Long,
        templateId: Long?,
        type: OpenMode,
        model: ProjectEditorViewModel?,
    ) {
        // Avoids dispatching a second loading action when openProject has already set the flag.
        if (!state.value.isLoading) {
            dispatch(ChangeLoadingState(true))
        }
        // Looks the project up only in the cached list; a null list or an unknown id returns
        // without further actions.
        val shared = projectRepo.projects.value
        val sceneData = shared?.firstOrNull {
            it.id == sceneId
        }
        if (sceneData == null) {
            return
        }
        // The first SCENE item's projectId is the id checked on the server and read for screens
        // below.
        val scene =
            sceneData.timeline.items?.firstOrNull {
                it.type == SceneSection.SCENE
            }
        val validation =
            validateProject(
                scene?.projectId,
                sceneData,
                type,
            )
        if (validation != null) {
            // The reducer gets the ids together with the reason, so the screen can show the
            // matching dialog.
            dispatch(RedwoodProjectActionFail(sceneId, templateId, validation))
            return
        }
        when (type) {
            OpenMode.OPEN -> {
                templateScope.trackProjectOpened(sceneId)
                // First screen that has a video area without a video
                val emptyVideoScreen =
                    if (scene != null) {
                        // Reuses the given manager when there is one; openProject passes null, so
                        // a new one is created for the scene's project.
                        val editorViewModel = model ?: projectFactory.create(
                            TemplateProjectId(scene.projectId),
                            scene.templateId,
                        )
                        // Finds the first screen with a "video" area whose URI is null or empty,
                        // so the editor can open where footage is still needed.
                        editorViewModel.projectData.firstOrNull()?.getScreens()?.firstOrNull { screen ->
                            screen.getAreas().any { area ->
                                area.type == "video" &&
                                    area.videoUri()?.toString().isNullOrEmpty()
                            }
                        }
                    } else {
                        null
                    }
                // The screen id is null when there is no scene or every video area is filled.
                dispatch(OpenTemplateProject(sceneId, emptyVideoScreen?.getId()))
            }
            else -> {
                // Any mode other than OPEN writes the cached project back; a false result becomes
                // SomethingWentWrongError.
                if (projectRepo.updateProject(sceneData)) {
                    dispatch(ChangeLoadingState(false))
                } else {
                    dispatch(RedwoodProjectActionFail(sceneId, templateId, SomethingWentWrongError))
                }
            }
        }
    }
}
