/*
 * Checks that the templates API, built with Retrofit on the base URL from ServiceUrls.videoApi(),
 * returns what a LocalBackend started for each test holds, and follows changes made to that
 * backend's store. start runs before each test and stop after it. api() builds the client, and
 * categories() makes one call and unwraps the body's data. The test reads the data, edits the
 * store in place, then reads again through the same client, so the second answer must come from
 * the changed store.
 */
package app.network.templates

import backend.LocalBackend
import com.google.android.gms.internal.measurement.ServiceUrls
import com.lanrovo.core.network.templates.model.CategoryTemplatesDto
import json.JsonFormat
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The templates tab's call, through the app's TemplateApi on the base URL the setting gives, shows what the backend holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TemplatesFromBackendTest {
    /**
     * Set anew in start before each test, so no state in the store carries over between tests.
     */
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = LocalBackend.start()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Responses are decoded with the app's JsonFormat.json under the application/json media type.
     */
    private fun api(): TemplateApi = Retrofit.Builder().baseUrl(ServiceUrls.videoApi())
        .addConverterFactory(JsonFormat.json.asConverterFactory("application/json".toMediaType()))
        .build().create(TemplateApi::class.java)

    /**
     * Page arguments are fixed at 0 and 20 with a null last argument; body()!! fails the test if
     * Retrofit gives no body, as it does for a non-2xx answer.
     */
    private fun categories(api: TemplateApi, language: String, ids: List<Int>): List<CategoryTemplatesDto> =
        runBlocking { api.getTemplatesByCategories(language, ids, 0, 20, null) }.body()!!.data

    @Test
    fun templatesByCategoriesFollowWhatTheBackendHolds() {
        val api = api()
        // Ids asked in the order 3, 1 are expected back in that order: 3 as Holidays, then 1 as
        // Business, so index 1 below is category 1.
        val before = categories(api, "en", listOf(3, 1))
        assertEquals(listOf("Holidays", "Business"), before.map { it.categoryName })
        assertEquals(listOf(101L, 102L, 103L), before[1].templates.map { it.id })
        // The same category asked with "de" is expected to carry its German name.
        assertEquals("Geschäft", categories(api, "de", listOf(1))[0].categoryName)

        // The backend's data changes: one template is renamed and a new one leads the category.
        backend.store.find("templates", "id", 101)!!["title"] = mapOf("en" to "Annual report")
        // The added row has order 50, and the test expects it ahead of 101, 102 and 103 in
        // category 1.
        backend.store.list("templates").add(
            linkedMapOf("id" to 108, "title" to "Hiring", "categoryIds" to listOf(1), "order" to 50, "numberOfScreens" to 3,
                "duration" to 12, "durations" to null, "description" to null, "videoUrl" to null, "cfUid" to null,
                "thumbnailWidescreen" to mapOf("filePath1xJpeg" to "media/image/t108.png?w=32&h=18")),
        )

        val after = categories(api, "en", listOf(1))[0].templates
        assertEquals(listOf(108L, 101L, 102L, 103L), after.map { it.id })
        assertEquals("Annual report", after[1].title)
        // The stored relative path is expected back with backend.url and "files/" in front of it.
        assertEquals(backend.url + "files/media/image/t108.png?w=32&h=18", after[0].thumbnailWidescreen!!.filePath1xJpeg)
    }
}
