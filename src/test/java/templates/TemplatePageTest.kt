/*
 * Builds a TemplatesDetailScreenPageViewModel directly around a hand-made template with "30s" and
 * "60s" versions, and records the effects it emits. It drives the page by idling the main looper
 * until a condition holds. The first page, built with no login stored, must answer "use" with
 * OpenSignIn alone. Once a token and user id are committed, a second page opens the versions'
 * sheet instead, and picking the second item must emit CreateProject with that version and close
 * the sheet.
 */
package templates

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.model.AspectRatio
import app.model.DurationModel
import app.model.TemplateModel
import app.model.TemplateModelId
import app.model.TemplateType
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import backend.LocalBackend
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import kotlinx.coroutines.launch
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import ui.CreateProject
import ui.OpenSignIn
import ui.TemplatesDetailScreenPageEffect
import ui.TemplatesDetailScreenPageViewModel

/**
 * A template's page: "use" asks a signed-out user to sign in; a template with several
 * versions asks which one first, and the one picked is the project's.
 */
@RunWith(AppRunner::class)
class TemplatePageTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * The final assertion compares against a second call with the same arguments.
     */
    private fun version(templateId: Long, name: String) =
        DurationModel(templateId, 30, name, name, AspectRatio.WIDE_SCREEN, null, null, null, null)

    private fun page(): TemplatesDetailScreenPageViewModel {
        // mapOf keeps insertion order, and the test expects the sheet's items in that same order.
        val template = TemplateModel(
            TemplateModelId(101), false, null, "", "Clean corporate", false, TemplateType.TEMPLATE, 1080, "", false,
            AspectRatio.WIDE_SCREEN, null, null, mapOf("30s" to version(1011, "30s"), "60s" to version(1012, "60s")),
            null, null, null, null, 5, 0, null, null, 30, null,
        )
        val route = SavedStateHandle(mapOf("source" to TemplateDetailScreenSource.TEMPLATES, "parentScopeName" to "1", "templateId" to 101L))
        // The other two constructor arguments are resolved from Koin by their inferred types.
        return TemplatesDetailScreenPageViewModel(GlobalContext.get().get(), template, GlobalContext.get().get(), route)
    }

    /** The page's effects, as its screen collects them. */
    private fun effects(page: TemplatesDetailScreenPageViewModel): List<TemplatesDetailScreenPageEffect> {
        val effects = mutableListOf<TemplatesDetailScreenPageEffect>()
        // The collector is launched before any click, and it appends every effect to the returned
        // list as the effect arrives.
        page.viewModelScope.launch { page.effectFlow.collect { effects += it } }
        return effects
    }

    private fun until(done: () -> Boolean) {
        // Tries at most 500 times, sleeping 10 ms between tries, which is about five seconds plus
        // the looper work.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        // Reached only on timeout, and it fails the test.
        assertTrue(done())
    }

    @Test
    fun useAsksToSignInThenForTheVersion() {
        val signedOut = page()
        val asked = effects(signedOut)
        signedOut.createProjectClick()
        until { asked.isNotEmpty() }
        // Exactly one effect is expected, so no project is created for a signed-out user.
        assertEquals(listOf(OpenSignIn), asked)

        // commit() writes synchronously, so the page built next already sees the login.
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        val signedIn = page()
        val created = effects(signedIn)
        signedIn.createProjectClick()
        until { signedIn.state.value.modeBottomSheetState.showBottomSheet }
        assertEquals(listOf("30s", "60s"), signedIn.state.value.modeBottomSheetState.items.map { it.item.name })
        // Item 1 is the "60s" version.
        signedIn.onItemSelected(signedIn.state.value.modeBottomSheetState.items[1])
        // The wait covers both the emitted effect and the sheet closing.
        until { created.isNotEmpty() && !signedIn.state.value.modeBottomSheetState.showBottomSheet }
        assertEquals(listOf(CreateProject(PaywallAnalyticsData(PaywallAnalyticsSource.TEMPLATES), version(1012, "60s"))), created)
    }
}
