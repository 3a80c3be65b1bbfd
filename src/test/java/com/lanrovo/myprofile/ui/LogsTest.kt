/*
 * Adds LogsFragment to a plain AppCompatActivity and drives its switch and report row, checking
 * the stored preference, the row's visibility and what a report hands on. The toast and the
 * chooser are awaited rather than read at once: await idles the main looper and sleeps 25 ms
 * between probes, giving up after 800 tries, about 20 seconds. A LocalBackend runs during the test
 * and is stopped with Koin in tearDown.
 */
package com.lanrovo.myprofile.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import backend.LocalBackend
import databinding.FragmentLogsBinding
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import start.AppRunner

/** The logs screen: the file-log switch shows the report row; a report mails the non-empty log files. */
@RunWith(AppRunner::class)
class LogsTest {
    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun fileLogSwitchAndIssueReport() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = LogsFragment()
        // commitNow creates the fragment's view at once, so requireView below has a view to
        // return.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = FragmentLogsBinding.bind(fragment.requireView())
        assertFalse(binding.switchWriteFileLog.isChecked)
        assertEquals(View.GONE, binding.sendIssueReportLayout.visibility)

        // Turning the switch on stores file_log_enabled and shows the report row.
        binding.switchWriteFileLog.performClick()
        assertTrue(AppPreferences.preferences.getBoolean("file_log_enabled", false))
        assertEquals(View.VISIBLE, binding.sendIssueReportLayout.visibility)

        val logs = File(activity.filesDir, "logs").apply { mkdirs() }
        // A log folder holding only an empty file makes the report answer with a toast instead of
        // a mail.
        File(logs, "empty.log").createNewFile()
        binding.sendIssueReportLayout.performClick()
        await { ShadowToast.getTextOfLatestToast() }.let { assertEquals("Nothing to send", it) }

        // With a non-empty app.log beside the empty one, only app.log is attached, through the
        // app's file provider.
        File(logs, "app.log").writeText("started\n")
        binding.sendIssueReportLayout.performClick()
        // The started activity is a chooser that wraps the mail intent in EXTRA_INTENT.
        val chooser = await { shadowOf(activity).nextStartedActivity }
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        val attached = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(listOf("content://com.lanrovo.jalvomex.fileprovider/logs/app.log"), attached.map { it.toString() })
        // The second line of the mail body begins with the app's name and version.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.lines()[1].startsWith("Clipster v"))
    }

    private fun <T> await(probe: () -> T?): T {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(25)
        }
        // fail throws, so the throw after it only gives the function a result on that path.
        fail("nothing came")
        throw AssertionError()
    }
}
