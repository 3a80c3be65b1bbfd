/*
 * Holds a tab's title, an optional title number and the id of its controller entity.
 */
package app.editor.project

data class AreaTab(
    val title: Int,
    val titleNumber: Int?,
    val controller: EntityId
)
