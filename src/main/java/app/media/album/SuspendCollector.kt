/*
 * Calling this object suspends until the repository's album load returns.
 */
package app.media.album

class SuspendCollector(
    private val controller: AlbumRepository,
    private val kind: Int,
) {
    suspend operator fun invoke() {
        controller.loadAlbums()
    }
}
