/*
 * Part of the backend stand-in (see LocalBackend): text to speech. Voices and tones come from
 * data/media.json; what stands for the voice generator is plain: it accepts the text when the
 * user's text-to-speech credits (credits["tts"], seconds; the data gives the demo user none, so
 * only code among the tests gives credits) cover its length, takes that length from them, keeps
 * the speech asset and hands back a placeholder WAV as long as the text takes to read; a trial is
 * finished through a socket event, as the real service reports it.
 */
package backend

import java.lang.Character.UnicodeScript
import java.util.UUID

class TtsRoutes(private val store: BackendStore, private val socket: SocketHub) {

    /** Seconds the text takes to say: 2.5 words a second at speed 1. */
    private fun seconds(text: String, speed: Double) =
        Math.round(maxOf(1, text.split(Regex("\\s+")).count { it.isNotBlank() }) / (2.5 * speed) * 10) / 10.0

    private fun voice(id: Any?) = store.find("voices", "id", id)

    val routes = listOf(
        Route("GET", "v1/text-to-speech") { call ->
            val ids = call.queryAll("ids[]")
            Reply.ok(store.list("speechAssets").map { it.obj() }.filter { a -> ids.any { BackendStore.same(it, a["id"]) } }
                .map { it - "url" - "duration" })
        },
        Route("GET", "v1/text-to-speech/voices") { call ->
            val language = call.query("language")
            Reply.ok(store.list("voices").map { it.obj() }.filter { v ->
                (language == null || v["language"] == language) &&
                    (call.query("model") == null || (v["models"] as? List<*>).orEmpty().contains(call.query("model")))
            }.map { absolute(it - "models" - "script", call.root) })
        },
        Route("GET", "v1/text-to-speech/tones") { call ->
            Reply.ok(store.list("tones").map { t -> t.obj().let { it + ("name" to localized(it["name"], call.query("language"))) } })
        },
        Route("POST", "v1/text-to-speech/generate-speech") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val text = call.field("text")?.toString()?.takeIf { it.isNotBlank() } ?: return@Route Reply.error(400, "text is required")
            val voice = voice(call.field("id")) ?: return@Route Reply.error(404, "no such voice")
            val speed = (call.field("speed") as? Number)?.toDouble() ?: 1.0
            val duration = seconds(text, speed)
            // The speech takes its length from the user's text-to-speech credits (seconds).
            val credits = user.getOrPut("credits") { LinkedHashMap<String, Any?>() }.obj()
            val left = (credits["tts"] as? Number)?.toDouble() ?: 0.0
            if (left < duration) return@Route Reply.error(402, "not enough credits")
            credits["tts"] = left - duration
            val id = store.nextId("speechAssets")
            val url = "media/audio/tts-$id.wav?seconds=$duration"
            store.list("speechAssets").add(linkedMapOf<String, Any?>(
                "id" to id, "userId" to user["id"], "speakerId" to voice["id"], "speed" to speed, "text" to text,
                "instructions" to (call.field("instructions") ?: ""), "url" to url, "duration" to duration,
            ))
            Reply.ok(mapOf("url" to fileUrl(call.root, url), "duration" to duration))
        },
        // Accepts the trial and answers its hash; the finished trial comes as a socket event.
        Route("POST", "v1/text-to-speech/trial") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val text = call.field("text")?.toString()?.takeIf { it.isNotBlank() } ?: return@Route Reply.error(400, "text is required")
            if (call.field("id") != null && voice(call.field("id")) == null) return@Route Reply.error(404, "no such voice")
            val hash = UUID.randomUUID().toString()
            val url = fileUrl(call.root, "media/audio/trial-$hash.wav?seconds=${seconds(text, 1.0)}")
            socket.emitLater(user["id"], mapOf("type" to "tts_trial", "state" to "finished", "hash" to hash, "data" to mapOf("url" to url)), 500)
            Reply.ok(mapOf("hash" to hash, "warnings" to emptyList<String>()))
        },
        // Whether the text is written in the voice's script (letters only; digits and marks count for any).
        Route("POST", "v1/text-to-speech/language-match") { call ->
            val voice = voice(call.field("id")) ?: return@Route Reply.error(404, "no such voice")
            val script = UnicodeScript.valueOf(voice["script"]?.toString() ?: "LATIN")
            val text = call.field("text")?.toString().orEmpty()
            Reply.ok(mapOf("isMatch" to text.codePoints().filter { Character.isLetter(it) }.allMatch { UnicodeScript.of(it) == script }))
        },
    )
}
