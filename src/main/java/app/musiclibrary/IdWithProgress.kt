/*
 * Pairs an id with progress and a local path; the short constructor leaves the path empty.
 */
package app.musiclibrary

data class IdWithProgress(val id: Long, val progress: Int, val localPath: String) {
    constructor(id: Long, progress: Int) : this(id, progress, "")
}
