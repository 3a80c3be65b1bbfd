package app.editor4

import android.content.Context
import app.api.EditorApi
import app.media4.MediaKindConverter
import app.network2.SessionManager
import app.network2.UserSessionManager
import app.project.sync2.BooleanState
import app.project.sync2.DoubleStateAlt
import app.project.sync2.ErrorAction
import app.project.sync2.ProjectMetaData
import backend.LocalBackend
import com.google.android.gms.internal.measurement.ServiceUrls
import com.lanrovo.videoeditor.data.ProjectUpdateException
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import start.AppRunner

/**
 * The rules the template editor's edits rest on: scenes added, removed and duplicated through
 * ProjectValidator.runAction on a template's editor data as the backend gives it, and the
 * duration check that refuses a project past the user's limit with the action the alert offers.
 */
@RunWith(AppRunner::class)
class ProjectValidatorTest {

    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private val koin get() = GlobalContext.get()

    private fun validator() = ProjectValidator(koin.get<Context>(), koin.get<UserSessionManager>(), koin.get<MediaKindConverter>())

    /** Template 101 as the editor opens it: five scenes of six seconds. */
    private fun trialProject(): ProjectData {
        val api = Retrofit.Builder().baseUrl(ServiceUrls.videoApi()).client(koin.get<OkHttpClient>())
            .addConverterFactory(MoshiConverterFactory.create(koin.get<Moshi>())).build().create(EditorApi::class.java)
        return runBlocking { api.getTrialProject(101, null) }.body()!!.data.data
    }

    private fun meta(maximumProjectDuration: Double) = ProjectMetaData(
        true, true, true, BooleanState(false), 100L * 1024 * 1024, maximumProjectDuration, maximumProjectDuration,
        false, false, false, 80f..120f, false, null, 720, 0, false,
    )

    @Test
    fun scenesAreAddedRemovedAndDuplicatedInOrder() = runBlocking {
        val validator = validator()
        val project = trialProject()
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L), project.screens.map { it.id })
        val roomy = meta(600.0)

        val duplicated = validator.runAction(ScreenListAction(2, ScreenListAction.DUPLICATE_SCREEN), project, roomy)
        assertEquals(listOf(1L, 2L, 6L, 3L, 4L, 5L), duplicated.screens.map { it.id })
        assertEquals((0..5).toList(), duplicated.screens.map { it.order })
        assertEquals(project.screens[1].areas, duplicated.screens[2].areas)
        assertNotSame(duplicated.screens[1].areas, duplicated.screens[2].areas)

        val removed = validator.runAction(ScreenListAction(3, ScreenListAction.REMOVE_SCREEN), duplicated, roomy)
        assertEquals(listOf(1L, 2L, 6L, 4L, 5L), removed.screens.map { it.id })
        assertEquals((0..4).toList(), removed.screens.map { it.order })

        val added = validator.runAction(AddScreenAction(listOf(project.screens[0], project.screens[4]), 0), removed, roomy)
        assertEquals(listOf(7L, 8L, 1L, 2L, 6L, 4L, 5L), added.screens.map { it.id })

        // An edit that fails (no scene 99 to duplicate) leaves the project as it was.
        assertSame(removed, validator.runAction(ScreenListAction(99, ScreenListAction.DUPLICATE_SCREEN), removed, roomy))
    }

    @Test
    fun aProjectPastTheDurationLimitIsRefusedWithWhatTheUserCanDo() = runBlocking {
        val validator = validator()
        val project = trialProject()
        val sixthScene = ScreenListAction(1, ScreenListAction.DUPLICATE_SCREEN)

        // 30 seconds fit a 30-second limit; a sixth scene (36 s) does not: signed out, sign in.
        assertEquals(6, validator.runAction(sixthScene, project, meta(36.0)).screens.size)
        assertRefused(ErrorAction.Login, 30.0) { validator.runAction(sixthScene, project, meta(30.0)) }

        // Signed in, the way out is an upgrade; at the highest limit there is none.
        koin.get<SessionManager>().saveTokens("demo-session", "demo-refresh")
        val session = koin.get<UserSessionManager>()
        // The sign-in flag is read while something watches it (as the app's screens do).
        val watching = CoroutineScope(Dispatchers.Default).launch { session.userFlow.collect {} }
        withTimeout(5000) { while (!session.userFlow.value) delay(20) }
        assertRefused(ErrorAction.Upgrade, 30.0) { validator.runAction(sixthScene, project, meta(30.0)) }
        val longest = project.copy(duration = 9000.0, extendableScreens = false)
        assertRefused(ErrorAction.Fixed, 7200.0) { validator.validateDuration(sixthScene, false, longest, meta(7200.0)) }
        watching.cancel()
    }

    private suspend fun assertRefused(action: ErrorAction, limit: Double, edit: suspend () -> Any) {
        try {
            edit()
            fail("the edit was not refused")
        } catch (e: ProjectUpdateException) {
            val error = e.projectUpdateError as DoubleStateAlt
            assertEquals(action, error.alertType)
            assertEquals(limit, error.value, 0.0)
        }
    }
}
