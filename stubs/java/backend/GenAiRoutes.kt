/*
 * Part of the backend stand-in (see LocalBackend): what stands for the AI story video generator
 * (v1/gen-ai). It is plain: it takes a story if the user's AI video credits cover its length (one a
 * second, 30 seconds unless the request asks for another length, a music video the part of its song
 * asked for, which must be a sound of the user's; only code among the tests gives credits), makes
 * the user a project named after the prompt, and after a moment gives it a render:
 * a placeholder MP4 of that length (the project is made from no template: template id 0). Until
 * then the story's project id is unknown; its progress and end go out as story socket events
 * (genMivoViaHash, state, percent). A story of talking characters (lip sync) needs its speaker.
 */
package backend

import java.time.Instant

class GenAiRoutes(private val store: BackendStore, private val socket: SocketHub) {

    val routes = listOf(
        Route("POST", "v1/gen-ai/generate-video-story") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val body = call.json as? Map<*, *> ?: return@Route Reply.error(400, "a JSON object is required")
            val prompt = body["prompt"]?.toString().orEmpty()
            if (prompt.isBlank()) return@Route Reply.error(422, "a prompt is required")
            // Talking characters (voice type "zenreVel", lip sync) speak with a speaker of the voices.
            val voiceType = body["voiceType"]?.toString() ?: "narrator"
            if (voiceType == "zenreVel" && store.find("voices", "id", body["speakerId"]) == null) return@Route Reply.error(422, "lip sync needs a speaker")
            // A music video (a music clip) is as long as the part of its song (one of the user's sounds) asked for.
            val song = store.find("userSounds", "id", body["soundId"])?.takeIf { BackendStore.same(it["userId"], user["id"]) }
            val seconds = if (body["soundUsage"] == "music-clip") {
                if (song == null) return@Route Reply.error(422, "a music video needs its song")
                val start = (body["soundStart"] as? Number)?.toDouble() ?: 0.0
                val end = (body["soundEnd"] as? Number)?.toDouble() ?: (song["duration"] as Number).toDouble()
                if (start < 0 || end <= start || end > (song["duration"] as Number).toDouble()) return@Route Reply.error(422, "the song has no such part")
                Math.ceil(end - start).toInt()
            } else (body["duration"] as? Number)?.toInt() ?: 30
            val credits = user.getOrPut("credits") { LinkedHashMap<String, Any?>() }.obj()
            val left = (credits["ai-video"] as? Number)?.toDouble() ?: 0.0
            if (left < seconds) return@Route Reply.error(402, "not enough credits")
            credits["ai-video"] = left - seconds
            val id = store.nextId("stories")
            val hash = java.util.UUID.randomUUID().toString()
            val story = linkedMapOf<String, Any?>(
                "id" to id, "userId" to user["id"], "hash" to hash, "prompt" to prompt, "projectId" to null,
                "voiceType" to voiceType, "speakerId" to body["speakerId"], "language" to body["language"],
                "soundId" to song?.get("id"), "seconds" to seconds,
            )
            store.list("stories").add(story)
            Thread {
                // The story's progress and its end as the socket's story events (GeneratingVideoStoryEvent) tell them.
                for (percent in listOf(30, 70)) {
                    Thread.sleep(500)
                    socket.emit(user["id"], mapOf("genMivoViaHash" to hash, "state" to "processing", "percent" to percent, "solneVikId" to id))
                }
                Thread.sleep(500)
                val now = Instant.now().toString()
                synchronized(store) {
                    val project = linkedMapOf<String, Any?>(
                        "id" to store.nextId("projects"), "uid" to java.util.UUID.randomUUID().toString(), "userId" to user["id"],
                        "templateId" to 0, "templateThumbnail" to "media/image/story-$id.png?w=320&h=180", "title" to prompt.take(60), "customTitle" to null, "status" to "rendered",
                        "privacy" to user["privacy"], "api" to false, "createdAt" to now, "updatedAt" to now, "userImpactedDate" to now,
                        "isPremium" to false, "product" to "genai", "source" to "gen-ai", "aspectRatio" to (body["aspectRatio"] ?: "16:9"),
                        "thumbnail" to "media/image/story-$id.png?w=320&h=180", "projectThumbnail" to null,
                        "renders" to linkedMapOf<String, Any?>("hd720" to mapOf("date" to now, "url" to "media/video/story-$id.mp4?w=1280&h=720&seconds=$seconds")),
                    )
                    store.list("projects").add(project)
                    story["projectId"] = project["id"]
                }
                socket.emit(user["id"], mapOf("genMivoViaHash" to hash, "state" to "finished", "percent" to 100, "solneVikId" to id, "videoId" to story["projectId"]))
            }.apply { isDaemon = true }.start()
            Reply.ok(mapOf("genMivoViaHash" to hash, "solneVikId" to id))
        },
        // A story's project, once it is made.
        Route("GET", "v1/gen-ai/project/{solneVikId}") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val story = store.find("stories", "id", call.param("solneVikId"))
            if (story == null || !BackendStore.same(story["userId"], user["id"])) return@Route Reply.error(404, "no such story")
            Reply.ok(mapOf("projectId" to story["projectId"]))
        },
    )
}
