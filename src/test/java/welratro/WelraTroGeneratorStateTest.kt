package welratro

import ai.avatar.MediaItem
import ai.generation.QuaveRioCalculatedQuality
import ai.generation.QuaveRioOptions
import ai.generation.QuaveRioQuality
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import app.avatar.generator.AudioSampler
import app.avatar.generator.DragCallback
import app.avatar.generator.Speaker
import app.avatar.generator.UploadFail
import app.avatar.generator.UploadSuccess
import app.avatar.generator.WelraTroGeneratorState
import app.project.action.AudioSourceType
import app.welratro.model.UserAvatarImage
import app.welratro.model.UserVoiceClone
import app.welratro.model.WelraTroModel
import com.lanrovo.core.model.welratro.WelraTroGender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The avatar generator's rules (the first commit's WelraTroGeneratorState and its upload actions):
 * what a video needs before it can be made, how long the speech takes, the time its quality's video
 * takes to make, and what an upload of the user's own picture answers.
 */
class WelraTroGeneratorStateTest {
    private fun quality(q: Int, average: Int) = QuaveRioQuality(2, 2, q, true, false, average, QuaveRioCalculatedQuality(q, "${q}p"))

    private val avatar = WelraTroModel(1, 1, WelraTroGender.FEMALE, "p", "l", "s", "pt", "lt", "st")
    private val q720 = quality(720, 60)
    private val ready = WelraTroGeneratorState.INITIAL.copy(
        selectedAvatar = avatar, selectedSpeaker = Speaker(1, "Emma", null),
        speechText = MediaItem(TextFieldValue("Welcome to our new spring collection")), selectedQuality = q720,
        videoOptions = listOf(QuaveRioOptions(arrayListOf(q720), 4), QuaveRioOptions(arrayListOf(quality(720, 90)), 10)),
    )

    @Test
    fun aVideoNeedsAnAvatarAVoiceASpeechAndAQuality() {
        assertTrue(ready.canGenerate)
        assertFalse(ready.copy(selectedAvatar = null).canGenerate)
        assertFalse(ready.copy(selectedSpeaker = null).canGenerate)
        assertFalse(ready.copy(speechText = MediaItem(TextFieldValue("   "))).canGenerate)
        assertFalse(ready.copy(selectedQuality = null).canGenerate)
        // With the voice clone chosen, the library's speaker is not needed, but an uploaded clone is.
        val clone = ready.copy(selectedSpeaker = null, voiceOption = AudioSourceType.VoiceClone)
        assertFalse(clone.canGenerate)
        assertTrue(clone.copy(voiceClone = UserVoiceClone(Uri.EMPTY, "me", 3, "https://example/me.mp3")).canGenerate)
    }

    @Test
    fun theSpeechsLengthPicksTheOptionWhoseTimeTheVideoTakes() {
        // 36 letters: 36 / 12 + 1 = 4 seconds: the 4-second option.
        assertEquals(4.0, ready.estimateDuration, 1e-9)
        assertEquals(60, ready.videoFrameRate)
        // No option of the length: the first one's; no quality: 120.
        assertEquals(60, ready.copy(speechText = MediaItem(TextFieldValue("x".repeat(120)))).videoFrameRate)
        assertEquals(120, ready.copy(selectedQuality = null).videoFrameRate)
        assertEquals(0.0, ready.copy(speechText = MediaItem(TextFieldValue(" "))).estimateDuration, 0.0)
    }

    @Test
    fun theUsersPictureIsTheAvatarOnceUploadedAndARefusalOverTheRoomOffersTheUpgrade() {
        val picked = Uri.parse("content://media/external/images/media/1")
        val processing = ready.copy(selectedAvatar = null, userAvatarImage = UserAvatarImage(picked, "me.jpg", isProcessing = true))
        assertFalse(processing.canGenerate)
        assertTrue(UploadSuccess(picked, 7, "https://example/me.jpg").reduce(processing).first.canGenerate)
        // The answer for a picture picked before leaves this one processing.
        assertEquals(processing, UploadSuccess(Uri.parse("content://media/external/images/media/2"), 7, "x").reduce(processing).first)
        // Refused, the picture goes: over the user's room the upgrade is offered, else a message.
        val (refused, effect) = UploadFail(picked, 403, "LimitExceedsError").reduce(processing)
        assertEquals(null, refused.userAvatarImage)
        assertEquals(AudioSampler, effect)
        assertTrue(UploadFail(picked, 500, null).reduce(processing).second is DragCallback)
    }
}
