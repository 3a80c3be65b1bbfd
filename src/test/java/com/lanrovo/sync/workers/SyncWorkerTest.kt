package com.lanrovo.sync.workers

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.model.CategoryModelId
import app.model.TemplateModelId
import app.navigation.actions.CategorySeeAllClick
import app.navigation.actions.GlobalEvent
import app.navigation.actions.NavigationSuiteScreenState
import app.navigation.actions.OpenTemplateItemClick
import app.navigation.actions.ScreenEvent
import app.navigation3.TopLevelDestinationContent
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import start.ComposeNodes
import android.os.Looper
import androidx.collection.LongSparseArray
import androidx.room.util.performBlocking
import app.di10.TemplateCategoryDao
import app.model.AspectRatio
import app.model.CategoryTemplatesModel
import app.templates.CategoryTemplatesViewModel
import app.templates.model.TemplateEntity
import backend.LocalBackend
import com.lanrovo.core.database.LanrovoDatabase
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRunner
import start.runStartSync
import androidx.work.WorkInfo

/**
 * The templates tab's data: the background sync the start asks for runs in WorkManager with
 * the worker the app's worker factory builds, stores the template page's and the intro selection's
 * categories, their templates and their order from the backend in the templates' database, and the
 * templates tab's view model and page show them.
 */
@RunWith(AppRunner::class)
class SyncWorkerTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = LocalBackend.start()
    }

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theStartsSyncStoresTheCategoriesAndTheirTemplatesInOrder() {
        // The launcher's start asks for the sync.
        val info = runStartSync()
        val koin = GlobalContext.get()
        // No Remote Config server answers here, so the configuration step fails and the work is
        // tried again later; the categories come from the in-app defaults and are stored.
        assertEquals(1, info.runAttemptCount)
        assertEquals(WorkInfo.State.ENQUEUED, info.state)

        val database = koin.get<LanrovoDatabase>()
        val dao = koin.get<TemplateCategoryDao>()
        // The database is read off the main thread, as the app reads it.
        val read = Executors.newSingleThreadExecutor().submit<Pair<List<String>, LongSparseArray<MutableList<TemplateEntity>?>>> {
            performBlocking(database, true, false) { connection ->
                val names = ArrayList<String>()
                connection.prepare("SELECT `categoryName` FROM `templateCategory` WHERE `categoryId` IN (?, ?, ?) ORDER BY `order`").use { statement ->
                    listOf(1L, 2L, 3L).forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
                    while (statement.step()) names.add(statement.getText(0))
                }
                val byCategory = LongSparseArray<MutableList<TemplateEntity>?>().apply {
                    put(1, ArrayList())
                    put(11, ArrayList())
                }
                dao.loadTemplatesByCategory(connection, byCategory)
                names to byCategory
            }
        }
        val (categories, templates) = read.get()
        assertEquals(listOf("Business", "Social media", "Holidays"), categories)
        assertEquals(listOf(101L, 102L, 103L), templates.get(1)!!.map { it.id.value }.sorted())
        assertEquals("Clean corporate", templates.get(1)!!.first { it.id.value == 101L }.title)
        // The intro selection's sync stores its categories and references, not the templates.
        assertEquals(emptyList<TemplateEntity>(), templates.get(11))

        // The templates tab shows the page's categories in the configured order, each category's
        // templates in their order in it; with fewer than twenty in any ratio, a category shows
        // them all as square.
        val tab = koin.get<CategoryTemplatesViewModel>()
        val shownBy = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20)
        while (tab.state.value.categoriesTemplates.isEmpty() && System.currentTimeMillis() < shownBy) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val rows = tab.state.value.categoriesTemplates.map { it as CategoryTemplatesModel }
        assertEquals(listOf("Business", "Social media", "Holidays"), rows.map { it.categoryName })
        assertEquals(listOf(101L, 102L, 103L), rows[0].templates.map { it.id.value })
        assertEquals(listOf(AspectRatio.SQUARE), rows.map { it.aspectRatio }.distinct())

        // The templates tab's page shows them; "see all" and a template go to the suite's reducer.
        val sent = mutableListOf<ScreenEvent>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TopLevelDestinationContent(TopLevelDestination.TEMPLATES, NavigationSuiteScreenState(TopLevelDestination.entries, TopLevelDestination.TEMPLATES, false), mutableStateOf(false), { sent += it }, { _: GlobalEvent -> }, {})
        }
        val screen = ComposeNodes { listOf(activity.window.decorView) }
        val root = activity.window.decorView
        val pageBy = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20)
        while ("Clean corporate" !in screen.texts() && System.currentTimeMillis() < pageBy) {
            shadowOf(Looper.getMainLooper()).idle()
            // Drawing lays the page out, and the lazy rows compose their items when measured; the
            // drawing itself stops at the search's icons (Robolectric makes no bitmap for a vector).
            runCatching { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) }
            Thread.sleep(20)
        }
        assertEquals(listOf("Business", "Social media"), screen.texts().filter { it in listOf("Business", "Social media", "Holidays") }.take(2))
        screen.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "See all" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        screen.until { sent.isNotEmpty() }
        assertEquals(CategorySeeAllClick(TemplateDetailScreenSource.TEMPLATES, CategoryModelId(1)), sent[0])
        screen.click("Clean corporate")
        assertEquals(OpenTemplateItemClick(TemplateDetailScreenSource.TEMPLATES, "1", TemplateModelId(101), CategoryModelId(1)), sent.last())
    }
}
