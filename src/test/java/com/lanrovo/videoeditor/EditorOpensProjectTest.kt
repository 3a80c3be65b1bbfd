package com.lanrovo.videoeditor

import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import backend.LocalBackend
import com.google.android.gms.internal.measurement.ServiceUrls
import login.LoginPreferences
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/**
 * The template editor opens: EditorActivity, over the "EditorScope" it builds, loads a saved project
 * from the project-data service, or a template that has no project yet from the template's own editor data,
 * and shows the project's title and length.
 */
@RunWith(AppRunner::class)
class EditorOpensProjectTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /** EditorActivity as a project or template open starts it, once its project has loaded. */
    private fun open(projectId: Long?, templateId: Int): EditorActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java).putExtra("used_templateId_key", templateId)
        projectId?.let { intent.putExtra("my_videos_project_id_key", it) }
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.editorViewModel.editorState.value != null || activity.editorViewModel.editorUpdates.value != null) return activity
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun opensASavedProjectOrTheTemplate() {
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        // A project made from template 102 (seven scenes) and then shortened to its first two.
        val http = OkHttpClient()
        fun send(method: String, path: String, body: String) = http.newCall(
            Request.Builder().url(ServiceUrls.videoApi() + path).header("Authorization", "Bearer demo-session")
                .method(method, body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JSONObject(it.body!!.string()) }
        val projectId = send("POST", "v1/projects", """{"templateId":102}""").getJSONObject("data").getLong("projectId")
        val data = JSONObject(http.newCall(Request.Builder().url(ServiceUrls.videoApi() + "v5/project-data/$projectId").header("Authorization", "Bearer demo-session").build()).execute().body!!.string())
            .getJSONObject("data").getJSONObject("data")
        val screens = data.getJSONArray("screens")
        send("PATCH", "v5/project-data/$projectId", """{"data":{"screens":[${screens.get(0)},${screens.get(1)}]}}""")

        val saved = open(projectId, 102)
        assertEquals(2, saved.editorViewModel.editorState.value!!.screens.size)
        assertEquals(View.GONE, saved.binding.mainProgressBarLayout.visibility)
        assertEquals("Product launch", saved.binding.editorTitle.text.toString())
        // The two scenes' lengths together (6.43 s each), m:ss.
        assertEquals("0:12", saved.binding.generalDuration.text.toString())

        // No project yet: the template's own five scenes.
        val template = open(null, 101)
        assertEquals(5, template.editorViewModel.editorState.value!!.screens.size)
        assertEquals("0:30", template.binding.generalDuration.text.toString())
    }
}
