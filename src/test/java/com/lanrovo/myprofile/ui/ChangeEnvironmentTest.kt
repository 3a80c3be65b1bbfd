/*
 * Seeds environment_type in AppPreferences before each ChangeEnvironmentActivity is built, then
 * compares the radio group's checked id and the stored string. commit writes the value
 * synchronously, so the activity reads it when set up.
 */
package com.lanrovo.myprofile.ui

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import prefs.AppPreferences
import start.AppRunner

/** Switching the backend environment: the stored choice is checked, a new one is stored under environment_type. */
@RunWith(AppRunner::class)
class ChangeEnvironmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theCheckedEnvironmentIsStoredAndShownNextTime() {
        AppPreferences.preferences.edit().putString("environment_type", "environment_stage").commit()
        val screen = Robolectric.buildActivity(ChangeEnvironmentActivity::class.java).setup().get()
        assertEquals(screen.binding.environmentStage.id, screen.binding.environmentGroup.checkedRadioButtonId)

        // Clicking a radio button stores its key at once, with no separate save step.
        screen.binding.environmentLocal2.performClick()
        assertEquals("environment_local_2", AppPreferences.preferences.getString("environment_type", null))
        screen.binding.close.performClick()
        assertTrue(screen.isFinishing)

        // A stored value that matches no environment leaves the production button checked.
        AppPreferences.preferences.edit().putString("environment_type", "unknown").commit()
        val again = Robolectric.buildActivity(ChangeEnvironmentActivity::class.java).setup().get()
        assertEquals(again.binding.environmentProd.id, again.binding.environmentGroup.checkedRadioButtonId)
    }
}
