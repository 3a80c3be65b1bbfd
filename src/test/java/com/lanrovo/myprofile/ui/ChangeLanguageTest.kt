/*
 * Checks ChangeLocaleActivity against the default Locale and the LocaleHelper shared preferences:
 * a checkmark drawable marks the current language's row, and a tap sets the default locale and
 * stores its language code. The default locale is JVM-wide, so it is saved when the test is built
 * and restored in tearDown.
 */
package com.lanrovo.myprofile.ui

import android.content.Context
import com.lanrovo.jalvomex.R
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/** The app's language: the current language's row is marked; a tapped row becomes the app's language and is stored. */
@RunWith(AppRunner::class)
class ChangeLanguageTest {
    private val initial = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(initial)
        stopKoin()
    }

    /**
     * Maps a 1-based row to its check image and returns the drawable resource id Robolectric
     * recorded for it, so rows are compared by resource id; row 1 reads languageCheck1.
     */
    private fun ChangeLocaleActivity.checkOf(row: Int): Int =
        shadowOf(listOf(binding.languageCheck1, binding.languageCheck2, binding.languageCheck3)[row - 1].drawable).createdFromResId

    @Test
    fun aTappedLanguageIsAppliedStoredAndMarked() {
        // Fixed to en-US so row 1 is the marked row whatever the machine's own locale.
        Locale.setDefault(Locale("en", "US"))
        val screen = Robolectric.buildActivity(ChangeLocaleActivity::class.java).setup().get()
        assertEquals(R.drawable.ic_checkmark_violet, screen.checkOf(1))
        assertEquals(R.drawable.ic_checkbox_empty, screen.checkOf(2))

        screen.binding.languageButton2.performClick()
        assertEquals(Locale("de", "DE"), Locale.getDefault())
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("com.zeugmasolutions.localehelper.LocaleHelper", Context.MODE_PRIVATE)
        assertEquals("de", stored.getString("Locale.Helper.Selected.Language", null))

        // A fresh activity reads the new language, so row 2 is now marked and row 1 is empty.
        val again = Robolectric.buildActivity(ChangeLocaleActivity::class.java).setup().get()
        assertEquals(R.drawable.ic_checkbox_empty, again.checkOf(1))
        assertEquals(R.drawable.ic_checkmark_violet, again.checkOf(2))
        again.binding.back.performClick()
        assertTrue(again.isFinishing)
    }
}
