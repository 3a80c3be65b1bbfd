/*
 * Builds template models that differ in premium flag, type and templateId. It runs
 * OpenTemplateTask through a TemplateActionsViewModel tied to the app-level view model, then reads
 * the first navigation event that model emits. Plan state is seeded by writing a subscription
 * record into shared preferences between calls. So the same premium template is tried with no
 * plan, a plan with status "close" and an active one.
 */
package app.coroutine

import android.content.Context
import app.actions2.LanrovoAppViewModel
import app.actions2.NavigationEvent
import app.actions2.OpenEditorWithPreset
import app.actions2.OpenEditorWithTemplate
import app.actions2.OpenPaywall
import app.actions2.TemplateActionsViewModel
import app.model.AspectRatio
import app.model.PresetId
import app.model.TemplateModel
import app.model.TemplateModelId
import app.model.TemplateType
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import backend.LocalBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import start.AppRunner

/**
 * The premium gate of a template's "use": a free template opens the editor (a preset as a preset),
 * a premium one only for a user with a plan in force, else the paywall.
 */
@RunWith(AppRunner::class)
class OpenTemplateTaskTest {
    /**
     * A fresh local backend per test instance; tearDown stops Koin before stopping the backend.
     */
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * A single instance, so the expected OpenPaywall compares equal to the one the task sends.
     */
    private val analytics = PaywallAnalyticsData(PaywallAnalyticsSource.TEMPLATES)

    /**
     * Only id, premium, type and templateId vary; a non-null templateId also sets the second
     * argument to true.
     */
    private fun template(id: Long, premium: Boolean, type: TemplateType, templateId: Long?) = TemplateModel(
        TemplateModelId(id), templateId != null, templateId, "", "t$id", null, type, 1080, "", premium,
        AspectRatio.WIDE_SCREEN, null, null, emptyMap(), null, null, null, null, 5, 0, null, null, 30, null,
    )

    /** What "use" on [template] (version [version]) sends to the app-level navigation. */
    private fun use(template: TemplateModel, version: Long): NavigationEvent {
        // Events are read from this view model's effectFlow, because the actions view model is
        // built around it.
        val navigation = GlobalContext.get().get<LanrovoAppViewModel>()
        val actions = TemplateActionsViewModel(GlobalContext.get().get(), navigation)
        return runBlocking {
            OpenTemplateTask(template, actions, version, analytics).invoke(null)
            // first() waits for one event, and the five-second timeout fails the test instead of
            // hanging it.
            withTimeout(5_000) { navigation.effectFlow.first() }
        }
    }

    private fun storePlan(status: String) {
        // commit() writes synchronously, so the next use reads the new plan; the JSON holds one
        // plan, and only its status varies.
        RuntimeEnvironment.getApplication().getSharedPreferences("subscription_shared_pref_file_name", Context.MODE_PRIVATE).edit()
            .putString("subscription_data_object_key", """[{"creditRate":1,"credits":3.0,"endDate":"","fontLimit":0,"gateway":"google","hd1080Videos":0,
            "hd720Videos":0,"hdMax":720,"id":1,"noWatermark":false,"orderNumber":"o","startDate":"","status":"$status",
            "tariffId":1,"title":"t","type":"pro","videoLimitUpdateCount":0,"videoUnlimited":false,"videoUpdatePeriod":"month",
            "nextBillingDate":"","addOns":[],"unlimitedAiImageModels":[]}]""").commit()
    }

    @Test
    fun freeTemplatesOpenPremiumOnesNeedAPlan() {
        // A free template opens with the version passed (7), not its own id (101).
        assertEquals(OpenEditorWithTemplate(7), use(template(101, false, TemplateType.TEMPLATE, null), 7))
        // A preset opens by its own id as PresetId, with its templateId (101) as the second value.
        assertEquals(OpenEditorWithPreset(PresetId(301), 101), use(template(301, false, TemplateType.PRESET, 101), 301))
        assertEquals(OpenPaywall(analytics), use(template(102, true, TemplateType.TEMPLATE, null), 102))
        storePlan("close")
        // A stored plan whose status is "close" still leads to the paywall; only "active" opens
        // the editor.
        assertEquals(OpenPaywall(analytics), use(template(102, true, TemplateType.TEMPLATE, null), 102))
        storePlan("active")
        assertEquals(OpenEditorWithTemplate(102), use(template(102, true, TemplateType.TEMPLATE, null), 102))
    }
}
