/*
 * Action asking to open a preview page at a URL string. It is equal, hashed and printed by the URL
 * alone.
 */
package app.ixlevel

class OpenPreviewPage(val url: String) : Action() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenPreviewPage) return false

        if (this.url != other.url) {
            return false
        }
        return true
    }

    /**
     * The same URL text always gives the same hash.
     */
    override fun hashCode(): Int {
        return this.url.hashCode()
    }

    override fun toString(): String {
        return "OpenPreviewPage(url=${this.url})"
    }
}
