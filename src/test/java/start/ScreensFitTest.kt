package start

import android.provider.Settings
import backend.LocalBackend
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The screens a person reaches by touch from the first screen, on a phone of 360x740 dp, as the start command
 * walks them: onboarding, the main screen's tabs, sign-in and sign-up, the signed-in MORE rows, the language, the
 * media picker with the device's media and the timeline editor it opens. Each control, text and picture shown
 * is seen and reached: none is 0 px or off the screen, and each tap lands on one that is.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreensFitTest {

    @Test
    fun eachScreenFromTheStartShowsItsControls() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        DeviceMediaProvider.install(app, listOf(File("src/test/resources/start/clip.mp4"), File("src/test/resources/start/photo.jpg")))
        val screen = Screen(File("target/screens-fit").apply { mkdirs() }, LocalBackend.start(), Online(app))
        screen.open(launchIntent(null, null))
        screen.show("start")
        WALK.split(';').forEachIndexed(screen::step)
        assertEquals(emptyList<String>(), screen.faults)
    }

    private companion object {
        const val WALK = "click:skip;click:tab:TEMPLATES;click:tab:FAVORITES;click:tab:MY_VIDEOS;click:tab:MORE;click:Sign in;click:signUpButton;back;" +
            "click:emailButton;type:emailEditText=demo@example.com;type:passEditText=demo-password;click:continueButton;" +
            "click:Change language;back;click:tab:HOME;click:Video from my media;click:mediaListRv[1];click:addMediaBtn"
    }
}
