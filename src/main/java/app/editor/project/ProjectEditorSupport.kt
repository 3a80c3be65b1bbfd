package app.editor.project

import androidx.core.os.bundleOf
import app.media3.UserIdentity
import app.network2.UserSessionManager
import app.paywall.analytics.AnalyticsTracker
import app.project.sync2.ErrorAction
import app.project.sync2.ProjectMetaData
import app.project.sync2.ProjectStateMapper
import app.project.sync2.ProjectUpdateError
import app.project.sync2.UserProjectMetaData
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import kotlinx.coroutines.flow.Flow

/** Logs [name] with [params] (ProjectEditorViewModel's project_open). */
fun AnalyticsTracker.track(name: String, params: Map<String, String>) =
    trackAction(name, bundleOf(*params.toList().toTypedArray()))

/** The user the editor's meta data is made for: the signed-in one, or the anonymous user. */
val UserSessionManager.user: Flow<UserIdentity> get() = userSession

/**
 * The editor's meta data from the project, the user, the user's limits and plans in force
 * (ProjectStateMapper's mapping).
 */
fun ProjectMetaData.Companion.create(
    projectData: ProjectData,
    user: UserIdentity,
    userProjectMetaData: UserProjectMetaData,
    items: List<Any>,
): ProjectMetaData = ProjectStateMapper().map(projectData, user, userProjectMetaData, items.filterIsInstance<SubscriptionData>())

/** The free user's project limit was reached: the save asks for an upgrade. */
class FreeProjectLimitError(action: ErrorAction) : ProjectUpdateError(action)

/** The render quality before one is chosen: the preview's. */
object DefaultPlayback : SourceHolder()
