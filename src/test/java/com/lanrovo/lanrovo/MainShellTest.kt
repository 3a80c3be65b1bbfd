package com.lanrovo.lanrovo

import android.os.Looper
import app.redwood.MainViewModel
import app.redwood.MaintenanceStatus
import app.redwood.UpdateEvents
import app.redwood.UpdateType
import backend.LocalBackend
import backend.obj
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import start.ComposeNodes

/**
 * The main shell: MainActivity's navigation host shows the tabs, whose bar switches pages;
 * and its start checks, through MainViewModel as Koin builds it for MainActivity:
 * what the backend answers (a maintenance message, a minimum version above the installed 6.5.0)
 * becomes the maintenance state and a forced update, which MainActivity shows as its dialog and
 * update screen.
 */
@RunWith(AppRunner::class)
class MainShellTest {

    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theMainScreenShowsTheTabsAndTheBarSwitchesPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ComposeNodes { listOf(main.window.decorView) }
        ComposeNodes.settle()
        assertEquals(listOf("tab (selected)", "tab", "tab", "tab", "tab"), screen.describe().filter { it.startsWith("tab") })
        screen.until { "Subscribe" in screen.texts() }

        screen.clickTab(TopLevelDestination.TEMPLATES.ordinal)
        ComposeNodes.settle()
        // No sync has run: the templates page shows its placeholder rows.
        assertEquals(listOf("tab", "tab (selected)", "tab", "tab", "tab"), screen.describe().filter { it.startsWith("tab") })

        screen.clickTab(TopLevelDestination.MORE.ordinal)
        ComposeNodes.settle()
        assertTrue("Sign in" in screen.texts())
        assertEquals("tab (selected)", screen.describe().last())

        // Back from another tab returns to HOME.
        main.onBackPressedDispatcher.onBackPressed()
        ComposeNodes.settle()
        assertEquals(listOf("tab (selected)", "tab", "tab", "tab", "tab"), screen.describe().filter { it.startsWith("tab") })
        screen.until { "Subscribe" in screen.texts() }
    }

    @Test
    fun maintenanceMessageAndForcedUpdateComeFromTheBackend() {
        backend.store.list("messages").add(mutableMapOf<String, Any?>("id" to 1, "type" to "video", "platform" to "android", "text" to mapOf("en" to "Down for maintenance until noon")))
        backend.store.list("versions")[0].obj()["minimumVersion"] = "7.0.0"

        val viewModel = GlobalContext.get().get<MainViewModel>()
        var events: UpdateEvents? = null
        viewModel.updateEvents.onEach { events = it }.launchIn(viewModel.scope)

        val maintenance = await("maintenance answer") { viewModel.uiStateFlow.value.maintenance }
        assertEquals("Down for maintenance until noon", maintenance.message)
        assertEquals(MaintenanceStatus.SUCCESS, maintenance.status)
        await("forced update") { events?.takeIf { it.updateType == UpdateType.Force } }
        assertEquals(listOf("GET /video-api/v1/mobile/versions", "GET /video-api/v1/notifications/message"),
            backend.requests.filter { "mobile" in it || "notifications" in it }.sorted())
    }

    @Test
    fun aVersionBelowTheLatestOnlySuggestsAndTheChecksWaitTheirDays() {
        backend.store.list("versions")[0].obj()["latestVersion"] = "6.10"

        val first = GlobalContext.get().get<MainViewModel>()
        var events: UpdateEvents? = null
        first.updateEvents.onEach { events = it }.launchIn(first.scope)
        await("suggested update") { events?.takeIf { it.updateType == UpdateType.Suggest } }
        await("maintenance answer") { first.uiStateFlow.value.maintenance }

        // Another start the same day asks neither the versions (every 2 days) nor the message (daily).
        val second = GlobalContext.get().get<MainViewModel>()
        await("supported types") { backend.requests.count { "supported-types" in it }.takeIf { it == 2 } }
        assertEquals(null, second.uiStateFlow.value.maintenance)
        assertEquals(1, backend.requests.count { "mobile/versions" in it })
        assertEquals(1, backend.requests.count { "notifications/message" in it })
    }

    /** The checks run on background threads and reach the view model's state on the main looper. */
    private fun <T> await(what: String, probe: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(25)
        }
        fail("no $what")
        throw AssertionError()
    }
}
