/*
 * Runs GenerateQuaveRioAction.execute over a real QuaveRioRepository whose QuaveRioApi is a
 * reflection proxy. Each call records the request body in sent and answers with an HTTP error of
 * the given status and JSON body. Tests then read the body that was sent, or the errorStatus and
 * errorMessage of what execute returned. Calls run one after another, each overwriting sent.
 */
package quaverio

import ai.generation.AutoRatio
import ai.generation.Ratio
import app.ai.GenerationFailureReason
import app.coroutine4.CloseableCoroutineScope
import app.imagevideo.QuaveRioClipApi
import app.quaverio.GenerateQuaveRioAction
import app.quaverio.QuaveRioRepository
import app.video.QuaveRioApi
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioRequestBodyDto
import events.TrackingSource
import java.lang.reflect.Proxy
import json.JsonFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Response
import text.LiteralText

/**
 * The image-to-video generator's request and refusals (the first commit's GenerateQuaveRioAction):
 * the model's own ratio (auto) goes as none, and a refusal's reason counts only with the status
 * that goes with it.
 */
class GenerateQuaveRioActionTest {
    /**
     * Null until the first call, then holds only the latest request body.
     */
    private var sent: GenerateQuaveRioRequestBodyDto? = null

    /** The action over a clips' service that answers [status] with the error body [json]. */
    private fun refused(status: Int, json: String, ratio: ai.generation.VideoSource2? = AutoRatio()) = runBlocking {
        // The handler rejects any method other than createVideo with an IllegalStateException.
        val service = Proxy.newProxyInstance(QuaveRioApi::class.java.classLoader, arrayOf(QuaveRioApi::class.java)) { _, method, args ->
            check(method.name == "createVideo")
            sent = args[0] as GenerateQuaveRioRequestBodyDto
            // Retrofit's Response.error accepts only codes of 400 and above, so every status
            // passed in must be an error code.
            Response.error<Any>(status, json.toResponseBody("application/json".toMediaType()))
        } as QuaveRioApi
        val repository = QuaveRioRepository(QuaveRioClipApi(service, JsonFormat.json), TrackingSource(), CloseableCoroutineScope(Dispatchers.IO))
        // Each action sends prompt "Waves" and 5 seconds; runBlocking returns what execute
        // returns.
        GenerateQuaveRioAction(null, "Waves", 5, null, ratio, null, "GENERAL", false, repository).execute()
    }

    @Test
    fun theModelsOwnRatioGoesAsNoneAndAnotherByItsName() {
        refused(402, "{}")
        assertNull(sent!!.aspectRatio)
        refused(402, "{}", Ratio(9, 16, 0.5625f, LiteralText("9:16"), "9:16", "9:16"))
        assertEquals(listOf("Waves", 5, "9:16"), listOf(sent!!.prompt, sent!!.videoDurationSeconds, sent!!.aspectRatio))
    }

    @Test
    fun aRefusalsReasonCountsOnlyWithItsStatus() {
        val credits = refused(402, """{"status":402,"code":"INSUFFICIENT_CREDITS","message":"not enough credits"}""")
        assertEquals(GenerationFailureReason.INSUFFICIENT_CREDITS, credits.errorStatus)
        assertEquals("not enough credits", credits.errorMessage)
        assertEquals(GenerationFailureReason.FORBIDDEN, refused(403, """{"status":403,"code":"FORBIDDEN"}""").errorStatus)
        // Code FORBIDDEN with status 400 gives no reason, because a code is mapped only with its
        // matching status.
        assertNull(refused(400, """{"status":400,"code":"FORBIDDEN"}""").errorStatus)
        // COUNTRY_BLOCKED maps to LOW_PRIORITY_COUNTRIES only when meta.type is
        // "low_priority_countries"; without meta, the next line gives null.
        val blocked = """{"status":422,"code":"COUNTRY_BLOCKED","meta":{"type":"low_priority_countries"}}"""
        assertEquals(GenerationFailureReason.LOW_PRIORITY_COUNTRIES, refused(422, blocked).errorStatus)
        assertNull(refused(422, """{"status":422,"code":"COUNTRY_BLOCKED"}""").errorStatus)
        assertNull(refused(400, """{"status":400,"code":"COPYRIGHTED_IMAGE"}""").errorStatus)
    }

    @Test
    fun aCopyrightRefusalKeepsItsReasonWithItsStatus() {
        val copyrighted = refused(422, """{"status":422,"code":"COPYRIGHTED_IMAGE","message":"the picture is protected"}""")
        assertEquals(GenerationFailureReason.COPYRIGHTED_IMAGE, copyrighted.errorStatus)
        assertEquals("the picture is protected", copyrighted.errorMessage)
    }
}
