/*
 * Part of the backend stand-in (see LocalBackend): fonts, sounds, stock photos and footage from data/media.json,
 * the user's own sounds and fonts, and the placeholder files behind them (images, audio, video).
 */
package backend

class MediaRoutes(private val store: BackendStore) {

    private fun signedIn(call: Call, block: (MutableMap<String, Any?>) -> Reply): Reply =
        store.user(call)?.let(block) ?: Reply.error(401, "not signed in")

    /**
     * A file under `files/`: the placeholder its extension asks for, of the size (w, h), length
     * (seconds) and colour (color) in its query; without a colour, one taken from the path.
     */
    fun file(call: Call): Reply {
        val path = call.segments.drop(1).joinToString("/")
        if (path.startsWith("media/uploads/")) {
            val bytes = store.map("uploads")[path.removePrefix("media/uploads/")] as? ByteArray ?: return Reply.error(404, "no such upload")
            return Reply.file(bytes, "application/octet-stream")
        }
        val size = { name: String, default: Int -> call.query(name)?.toIntOrNull()?.coerceIn(2, 4096) ?: default }
        val color = call.query("color") ?: "%06x".format(path.hashCode() and 0x7f7f7f or 0x404040)
        return when (path.substringAfterLast('.').lowercase()) {
            "png", "jpg", "jpeg", "webp", "gif" -> Reply.file(Placeholders.png(size("w", 320), size("h", 180), color), "image/png")
            "wav", "mp3", "aac", "m4a" -> Reply.file(Placeholders.wav(call.query("seconds")?.toDoubleOrNull() ?: 1.0), "audio/wav")
            "mp4", "mov", "webm" -> Reply.file(
                Placeholders.mp4(size("w", 320), size("h", 180), call.query("seconds")?.toDoubleOrNull() ?: 5.0, color), "video/mp4")
            else -> Reply.error(404, "no such file")
        }
    }

    /** The parts of a multipart body: each part's name, its file name (null for a field) and bytes. */
    private fun parts(call: Call): List<Triple<String, String?, ByteArray>> {
        val boundary = call.contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return emptyList()
        val text = String(call.body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val headerEnd = part.indexOf("\r\n\r\n")
            if (headerEnd < 0) return@mapNotNull null
            val headers = part.substring(0, headerEnd)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            Triple(name, fileName, part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    /** Seconds of a WAV's sound (its data chunk's size over its byte rate); 0 for another file. */
    private fun wavSeconds(bytes: ByteArray): Double {
        if (bytes.size < 44 || String(bytes, 0, 4, Charsets.ISO_8859_1) != "RIFF") return 0.0
        fun int(at: Int) = (bytes[at].toInt() and 0xff) or (bytes[at + 1].toInt() and 0xff shl 8) or
            (bytes[at + 2].toInt() and 0xff shl 16) or (bytes[at + 3].toInt() and 0xff shl 24)
        val byteRate = int(28)
        return if (byteRate > 0) Math.round(int(40).toDouble() / byteRate * 10) / 10.0 else 0.0
    }

    val routes = listOf(
        // A sound of the user's own, uploaded to the media service (multipart: the file, isRecorded,
        // voiceOver): kept among the user's sounds, its file served back under files/media/uploads/;
        // a picture likewise, as an image.
        Route("POST", "") { call ->
            if (call.segments.firstOrNull() != "media") return@Route Reply.error(404, "not found")
            signedIn(call) { user ->
                val parts = parts(call)
                val file = parts.firstOrNull { it.second != null } ?: return@signedIn Reply.error(400, "a file is required")
                // A picture (a reference image of the AI image generator) is kept as the user's image.
                val picture = runCatching { javax.imageio.ImageIO.read(file.third.inputStream()) }.getOrNull()
                if (picture != null) {
                    val id = store.nextId("userImages")
                    val key = "image-$id-" + file.second!!.replace(Regex("[^A-Za-z0-9._-]"), "_")
                    store.map("uploads")[key] = file.third
                    val image = linkedMapOf<String, Any?>(
                        "id" to id, "fieldName" to file.first, "fileName" to file.second, "filePath" to "media/uploads/$key", "fileSize" to file.third.size,
                        "folderId" to 0, "width" to picture.width, "height" to picture.height,
                        "mime" to "image/" + file.second!!.substringAfterLast('.').lowercase().replace("jpg", "jpeg"), "thumbnailPath" to null, "userId" to user["id"],
                    )
                    store.list("userImages").add(image)
                    return@signedIn Reply.ok(mapOf("folderId" to 0, "images" to listOf(absolute(image, call.root))))
                }
                val field = { name: String -> parts.firstOrNull { it.first == name && it.second == null }?.third?.let { String(it).trim() } }
                val id = store.nextId("userSounds")
                val key = "sound-$id-" + file.second!!.replace(Regex("[^A-Za-z0-9._-]"), "_")
                store.map("uploads")[key] = file.third
                val sound = linkedMapOf<String, Any?>(
                    "id" to id, "title" to file.second!!.substringBeforeLast('.'), "duration" to wavSeconds(file.third),
                    "path" to "media/uploads/$key", "lowQuality" to null, "userId" to user["id"], "fileSize" to file.third.size,
                    "voiceOver" to (field("voiceOver") == "1"), "isRecorded" to (field("isRecorded") == "1"), "genre" to null,
                )
                store.list("userSounds").add(sound)
                Reply.ok(mapOf("folderId" to 0, "audios" to listOf(absolute(sound, call.root))))
            }
        },
        // The fonts a template may use: those the data ties to it, and those tied to none.
        Route("GET", "v1/fonts") { call ->
            Reply.ok(store.list("fonts").map { it.obj() }.filter { f ->
                (f["templateIds"] as? List<*>)?.any { BackendStore.same(it, call.query("templateId")) } ?: true
            }.map { absolute(it - "templateIds", call.root) })
        },
        Route("GET", "v1/fonts/user-fonts") { call ->
            signedIn(call) { user -> Reply.ok(absolute(user["fonts"] ?: emptyList<Any?>(), call.root)) }
        },
        // Music by genre; with a duration, only tracks at least that long.
        Route("GET", "v1/sounds/genres") { call ->
            val least = call.query("duration")?.toDoubleOrNull() ?: 0.0
            Reply.ok(store.list("soundGenres").map { it.obj() }.map { g ->
                absolute(g + ("sounds" to (g["sounds"] as List<*>).filter { ((it.obj()["duration"] as Number).toDouble()) >= least }), call.root)
            })
        },
        Route("GET", "v1/sounds/usersounds") { call ->
            signedIn(call) { user ->
                val voiceOver = call.query("voiceOver")?.toBoolean()
                var sounds = store.list("userSounds").map { it.obj() }.filter {
                    BackendStore.same(it["userId"], user["id"]) && (voiceOver == null || (it["voiceOver"] == true) == voiceOver)
                }
                val key = call.query("orderBy") ?: "id"
                sounds = sounds.sortedBy { it[key]?.toString()?.padStart(20, '0') }
                if (call.query("order").equals("desc", ignoreCase = true)) sounds = sounds.reversed()
                Reply.ok(absolute(sounds, call.root))
            }
        },
        // Deletes one of the user's sounds; answers the projects that used it.
        Route("DELETE", "v1/sounds/{soundId}") { call ->
            signedIn(call) { user ->
                val sound = store.find("userSounds", "id", call.param("soundId"))
                if (sound == null || !BackendStore.same(sound["userId"], user["id"])) return@signedIn Reply.error(404, "no such sound")
                store.list("userSounds").remove(sound)
                val users = store.list("projects").map { it.obj() }.filter { p ->
                    (p["soundIds"] as? List<*>).orEmpty().any { BackendStore.same(it, sound["id"]) }
                }
                Reply.ok(mapOf("projectIds" to users.map { it["id"] }))
            }
        },
        // Stock photos matching the search words and orientation, paged from 1.
        Route("GET", "v1/stock-photos") { call ->
            val words = call.query("search").orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
            val found = store.list("stockPhotos").map { it.obj() }.filter { p ->
                val text = "${p["description"]} ${(p["tags"] as? List<*>).orEmpty().joinToString(" ")}".lowercase()
                // The app asks for square photos as "square"; the stock data calls them "squarish".
                val orientation = call.query("orientation")?.let { if (it == "square") "squarish" else it }
                words.all { text.contains(it) } && (orientation == null || p["orientation"] == orientation)
            }
            val limit = call.query("limit")?.toIntOrNull() ?: 20
            val page = (call.query("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
            Reply.ok(absolute(found.drop((page - 1) * limit).take(limit).map { it - "tags" - "orientation" }, call.root))
        },
        // Stock footage matching the search words, paged from 1; the download address of one clip.
        Route("GET", "v1/stock-footage") { call ->
            val words = call.query("search").orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
            val found = store.list("stockFootage").map { it.obj() }.filter { v ->
                val text = "${v["title"]} ${(v["tags"] as? List<*>).orEmpty().joinToString(" ")}".lowercase()
                words.all { text.contains(it) }
            }
            val limit = call.query("limit")?.toIntOrNull() ?: 20
            val page = (call.query("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
            Reply.ok(mapOf("info" to absolute(found.drop((page - 1) * limit).take(limit).map { it - "tags" - "downloadUrl" }, call.root)))
        },
        Route("GET", "v1/stock-footage/{stockId}/download") { call ->
            val clip = store.find("stockFootage", "id", call.param("stockId")) ?: return@Route Reply.error(404, "no such clip")
            Reply.ok(mapOf("url" to absolute(clip["downloadUrl"], call.root)))
        },
    )
}
