/*
 * Holds loaded projects with hasMore and isLoading flags; their defaults are empty, true and
 * false.
 */
package cloud.melnonix

data class IxleVelState(
    val projects: List<CloudProject> = emptyList(),
    val hasMore: Boolean = true,
    val isLoading: Boolean = false
)
