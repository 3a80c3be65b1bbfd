package com.lanrovo.lanrovo

import android.content.Context
import app.review.AppReviewManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import prefs.AppPreferences
import start.AppRunner

/** The app's start as Android runs it: Koin from the app's declaration, the preference files, the launch counter. */
@RunWith(AppRunner::class)
class LanrovoAppStartTest {

    // Each test gets a new LanrovoApp, which starts Koin again.
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startOpensThePreferencesAndCountsTheLaunchThroughKoin() {
        val app = RuntimeEnvironment.getApplication() as LanrovoApp
        val koin = GlobalContext.get()
        assertSame(app, koin.get<Context>())
        assertSame(AppPreferences, koin.get<AppPreferences>())
        assertSame(app.getSharedPreferences("shared_pref_file_name", Context.MODE_PRIVATE), AppPreferences.preferences)
        val reviewPrefs = koin.get<AppReviewManager>().appReviewPrefs
        assertEquals(1L, reviewPrefs.getLong("appReviewManager_appLaunchCount", 0L))
    }
}
