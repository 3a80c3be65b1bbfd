package com.lanrovo.videoeditor

import android.os.Looper
import backend.LocalBackend
import com.google.android.gms.internal.measurement.b5_2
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
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Shadows.shadowOf
import se.EditorParams
import start.AppRunner

/**
 * Job 10, the template editor opens: over the "EditorScope" EditorActivity builds, its view model loads a
 * saved project from the project-data service, or a template that has no project yet from the template's
 * own editor data.
 */
@RunWith(AppRunner::class)
class EditorOpensProjectTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun open(params: EditorParams): MainEditorViewModel {
        val koin = GlobalContext.get()
        koin.getScopeOrNull("EditorScope")?.close()
        koin.createScope("EditorScope", named("EditorScope")).declare(params)
        val viewModel = koin.get<MainEditorViewModel>()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.editorState.value != null || viewModel.editorUpdates.value != null) return viewModel
            Thread.sleep(20)
        }
        return viewModel
    }

    @Test
    fun opensASavedProjectOrTheTemplate() {
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        // A project made from template 102 (seven scenes) and then shortened to its first two.
        val http = OkHttpClient()
        fun send(method: String, path: String, body: String) = http.newCall(
            Request.Builder().url(b5_2.r() + path).header("Authorization", "Bearer demo-session")
                .method(method, body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JSONObject(it.body!!.string()) }
        val projectId = send("POST", "v1/projects", """{"templateId":102}""").getJSONObject("data").getLong("projectId")
        val data = JSONObject(http.newCall(Request.Builder().url(b5_2.r() + "v5/project-data/$projectId").header("Authorization", "Bearer demo-session").build()).execute().body!!.string())
            .getJSONObject("data").getJSONObject("data")
        val screens = data.getJSONArray("screens")
        send("PATCH", "v5/project-data/$projectId", """{"data":{"screens":[${screens.get(0)},${screens.get(1)}]}}""")

        val saved = open(EditorParams(projectId, null, 102))
        assertEquals(2, saved.editorState.value!!.screens.size)

        // No project yet: the template's own five scenes.
        val template = open(EditorParams(null, null, 101))
        assertEquals(5, template.editorState.value!!.screens.size)
    }
}
