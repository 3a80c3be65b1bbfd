/*
 * Holds one tab's title resource, optional number and duration controller.
 */
package app.project.sync2

data class AreaTab(
    val title: Int,
    val titleNumber: Int?,
    val controller: DurationState
)
