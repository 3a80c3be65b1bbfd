/*
 * Holds the user's exports together with flags for emptiness and for more to load.
 */
package app.model

data class UserExportState(
    val userExports: List<UserExportModel>,
    val isEmpty: Boolean,
    val haseMore: Boolean
) {
    companion object {
        /**
         * Starting value: it has no exports, is not flagged empty and allows more to load.
         */
        val EMPTY = UserExportState(
            emptyList(),
            isEmpty = false,
            haseMore = true
        )
    }
}
