/*
 * Editor event carrying a nullable url, the target area, image dimensions, a stock flag and an
 * optional uploaded asset id.
 */
package app.videoeditor.model

import app.actions.EditorEvent

public data class FinishMediaLibClickEvent(
    val url: String?,
    val areaId: Int,
    val imageWidth: Int,
    val imageHeight: Int,
    val isFromStock: Boolean,
    val uploadedAssetId: Long?,
) : EditorEvent() {
    /**
     * Prints all six fields.
     */
    override fun toString(): String =
        "FinishMediaLibClick(url=$url, areaId=$areaId, imageWidth=$imageWidth, imageHeight=$imageHeight, isFromStock=$isFromStock, uploadedAssetId=$uploadedAssetId)"
}
