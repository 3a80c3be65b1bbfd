/*
 * Tests of the music library panel run against a local backend that is started before each test
 * and stopped after it, with Koin's global context cleared as well. open() places the parent
 * fragment in a bare activity and collects every result posted under the pick and finish keys into
 * picked and finished. until() then advances the main looper until a condition holds. page()
 * switches the pager and waits for that page to resume, and rows() forces a layout so that the
 * RecyclerView has child views to click. open() must run before page(), and page() before any
 * rows() or row() call.
 */
package panels

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import app.musiclibrary.LibraryMusicResult
import app.musiclibrary.LocalMusicResult
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import com.lanrovo.musiclibrary.ParentMusicFragment
import com.lanrovo.musiclibrary.library.MusicLibraryFragment
import java.io.File
import java.time.Duration
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/**
 * The music library, hosted as the Redwood editor hosts it (openMusicLibrary: the library
 * in the editor's container, its pick under "music_library_result_key", its end under
 * "music_library_finish_key"): the library page lists the backend's genres, a genre its tracks,
 * a track's preview plays, and a picked track is downloaded and handed to the editor.
 */
@RunWith(AppRunner::class)
class MusicLibraryTest {
    /**
     * A fresh fake server for each test; its store is read back to check that a downloaded track's
     * duration matches what was served.
     */
    private lateinit var backend: LocalBackend
    private lateinit var library: ParentMusicFragment
    /**
     * Bundles arrive in delivery order; the tests expect exactly one pick per scenario and fail in
     * single() on zero or several.
     */
    private val picked = mutableListOf<Bundle>()
    /**
     * Counts results posted under the finish key; after a library download the editor is expected
     * to get exactly one.
     */
    private var finished = 0

    @Before
    fun start() {
        backend = LocalBackend.start()
    }

    @After
    fun tearDown() {
        // Clears the dependency definitions so the next test's application start does not collide
        // with this one's.
        stopKoin()
        backend.stop()
    }

    private fun open() {
        // setup() drives the activity to resumed, so the fragment transaction below can run and
        // reach a started state.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        library = ParentMusicFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, library, "TAG_RedwoodMusicParentFragment")
            .addToBackStack("TAG_RedwoodMusicParentFragment").commit()
        // This extension registers on the library's parent manager, here the activity's, so
        // results the library posts there reach these lambdas while the library is started.
        library.setFragmentResultListener("music_library_result_key") { _, bundle -> picked += bundle }
        library.setFragmentResultListener("music_library_finish_key") { _, _ -> finished++ }
        // commit() is asynchronous; idling the looper runs the transaction and the first view
        // creation before listeners are needed.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each round advances the looper by 20 ms and then sleeps 10 ms of real time so that backend
     * threads can answer; after 2000 rounds the test fails.
     */
    private fun until(done: () -> Boolean) {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        error("not reached")
    }

    /** The page of [index] once it is shown (ViewPager2 makes it when it is current). */
    private fun page(index: Int): MusicLibraryFragment {
        // smoothScroll false jumps straight to the page, so no scroll animation has to be idled.
        library.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).setCurrentItem(index, false)
        var page: MusicLibraryFragment? = null
        until {
            // A page matches when its music type's ordinal equals the pager index, so index 0 is
            // the first enum type; isResumed skips pages that exist but are not current.
            page = library.childFragmentManager.fragments.filterIsInstance<MusicLibraryFragment>().firstOrNull { it.isResumed && it.musicViewModel.musicType.ordinal == index }
            page != null
        }
        return page!!
    }

    /** The rows of [list] laid out, with their texts. */
    private fun rows(list: RecyclerView): List<View> {
        // Robolectric runs no layout pass of its own; measuring at exactly 720 by 2400 px makes
        // the list bind as many rows as fit, and rows below that height never appear.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 2400)
        // childCount covers only attached rows, not the adapter's full count.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * A row matches on either its track title or its genre label; first() throws if no laid-out
     * row has the text.
     */
    private fun row(list: RecyclerView, text: String): View =
        rows(list).first { it.findViewById<TextView>(R.id.musicTitle)?.text == text || it.findViewById<TextView>(R.id.genre)?.text == text }

    @Test
    fun aGenresTrackPlaysAndAPickedOneGoesToTheEditor() {
        open()
        val page = page(0)
        // The genre list is filled from the backend asynchronously, so the test waits for its
        // three genres before reading rows.
        until { (page.binding.genreList.adapter?.itemCount ?: 0) == 3 }
        assertEquals(listOf("Corporate", "Chill", "Upbeat"), rows(page.binding.genreList).map { it.findViewById<TextView>(R.id.genre).text.toString() })

        row(page.binding.genreList, "Chill").performClick()
        until { page.adapterMusicList.currentList.size == 2 }
        // The genre's tracks show under its name; the library's tabs hide meanwhile.
        assertEquals(View.VISIBLE, page.binding.musicList.visibility)
        assertEquals("Chill", page.binding.genreTitle.text)
        assertEquals(View.GONE, page.parentTabLayout.visibility)

        row(page.binding.musicList, "Slow tide").findViewById<View>(R.id.playButton).performClick()
        until { page.adapterMusicList.currentList.single { it.soundsData.title == "Slow tide" }.isPlaying }
        assertTrue(page.player.playWhenReady)

        // The download button both picks and ends the library, so the wait is for a pick and one
        // finish together.
        row(page.binding.musicList, "Evening air").findViewById<View>(R.id.downloadButton).performClick()
        until { picked.isNotEmpty() && finished == 1 }
        val track = picked.single().getParcelable<LibraryMusicResult>("music_selection")!!
        assertEquals("Evening air", track.name)
        // The backend keeps durations as seconds, possibly fractional; for example 12.5 s times
        // 1000 gives 12500 ms, and toInt truncates any remainder.
        val sound = backend.store.list("soundGenres").map { it as Map<*, *> }.single { it["genre"] == "Chill" }["sounds"].let { it as List<*> }.map { it as Map<*, *> }.single { it["title"] == "Evening air" }
        assertEquals(((sound["duration"] as Number).toDouble() * 1000).toInt(), track.durationMs)
        // The track is on the device: a WAV of the backend's file.
        assertTrue(File(track.uri.path!!).readBytes().copyOf(4).decodeToString() == "RIFF")
    }

    @Test
    fun wordsSearchAllGenresAndTheUploadedPageNeedsASignedInUser() {
        open()
        val library0 = page(0)
        until { (library0.binding.genreList.adapter?.itemCount ?: 0) == 3 }
        // Typing searches across every genre; matching tracks replace the genre list, which is
        // hidden.
        library0.binding.searchField.setText("party")
        until { library0.adapterMusicList.currentList.map { it.soundsData.title } == listOf("Party lights") }
        assertEquals(View.GONE, library0.binding.genreList.visibility)
        library0.binding.searchField.setText("nothing like it")
        until { library0.binding.noResult.visibility == View.VISIBLE }

        // Signed out, the user's own sounds ask to sign in first.
        val uploaded = page(1)
        until { uploaded.binding.signInState.visibility == View.VISIBLE }

        // commit() writes the token and user id synchronously; the already open uploaded page
        // reacts to the change without being reopened.
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        until { uploaded.adapterMusicList.currentList.map { it.soundsData.title } == listOf("Guitar riff", "My podcast intro") }
        assertEquals(View.GONE, uploaded.binding.signInState.visibility)
        row(uploaded.binding.musicList, "Guitar riff").findViewById<View>(R.id.downloadButton).performClick()
        until { picked.isNotEmpty() }
        // Sounds from the user's own page come back as LocalMusicResult under the same key the
        // library uses.
        assertEquals("Guitar riff", picked.single().getParcelable<LocalMusicResult>("music_selection")!!.name)
    }

    @Test
    fun aSoundOfTheUsersOwnIsUploadedAndListed() {
        // Signing in before open() lets the uploaded page load its two sounds straight away.
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        open()
        val uploaded = page(1)
        until { uploaded.adapterMusicList.currentList.size == 2 }

        // The add action opens the device's document picker for audio; a WAV of 2 seconds is chosen.
        library.binding.addMusicBtn.performClick()
        val activity = library.requireActivity()
        // This removes the recorded start request, so a second call would not return it again.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // The file name without its extension is expected to become the sound's title.
        val file = File(activity.cacheDir, "Interview take.wav").apply { writeBytes(wav(2)) }
        // Returns RESULT_OK with the file's uri to the launcher that started the picker, as the
        // document picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        // The uploaded sound is added to the list, and the new sound is listed first.
        until { uploaded.adapterMusicList.currentList.size == 3 }
        val sound = uploaded.adapterMusicList.currentList.first().soundsData
        assertEquals("Interview take", sound.title)
        assertEquals(2.0, sound.duration, 0.0)
    }

    /** A silent mono 16-bit 8 kHz WAV of [seconds]. */
    private fun wav(seconds: Int): ByteArray {
        // Data bytes are 8000 samples per second times 2 bytes per sample; for example, wav(2)
        // gives 32000 bytes.
        val data = 8000 * 2 * seconds
        // A 44-byte header precedes the samples, and RIFF fields are little-endian; allocate
        // zero-fills, so the samples stay silent.
        val out = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        // The RIFF size is the total minus 8 (36 + data). The header then has a 16-byte fmt chunk
        // with PCM format 1 and one channel at 8000 Hz. Its byte rate is 16000 (8000 × 2), with a
        // block align of 2 and 16 bits per sample.
        out.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(data)
        // The whole backing array is returned, header and zero samples alike.
        return out.array()
    }
}
