package app.timeline

import app.network2.AppDispatchers

/**
 * The pictures of the timeline's template items (QualityOptionsCoroutine's repository, the editor's
 * thumbnails): a scene's picture is its rendered frame when it has one, written into the cache, or
 * else its thumbnail's address.
 */
class ThumbnailRepository(private val cacheDir: java.io.File, val dispatchers: AppDispatchers) {

    /** The picture of [scene] (a file path or an address). */
    fun addSceneFromBitmap(scene: TemplateScene): String {
        val bitmap = scene.item.bitmap ?: return scene.item.thumbnailUrl
        val file = java.io.File(cacheDir, "scene_${scene.item.id}.png")
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }
}
