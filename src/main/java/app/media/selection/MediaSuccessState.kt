/*
 * UI state for a loaded media list with folders, filter, selection and permission info. Its
 * hashCode and toString insert a fixed Success status.
 */
package app.media.selection

import app.network2.ProjectStatus
import app.ui.throttle.PermissionType

data class MediaSuccessState(
    val media: List<LocalMedia>,
    val allFolders: List<FolderData>,
    val filter: List<Any>,
    val isFilterVisible: Boolean,
    val isAnySelected: Boolean,
    val permissionType: PermissionType,
    val selectedMedia: ArrayList<LocalMedia>,
    val selectionLimit: Int?
) : MediaUiState {

    // The loading status is always Success and takes part in hashCode and toString
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next hash. Because the inserted Success term is
        // constant, instances that are equal under the generated equals still hash alike.
        var result = media.hashCode()
        result = result * 31 + allFolders.hashCode()
        result = result * 31 + filter.hashCode()
        result = result * 31 + isFilterVisible.hashCode()
        result = result * 31 + ProjectStatus.Success.hashCode()
        result = result * 31 + isAnySelected.hashCode()
        result = result * 31 + permissionType.hashCode()
        result = result * 31 + selectedMedia.hashCode()
        // A null selectionLimit adds 0, so null and a limit of 0 contribute the same amount.
        return result * 31 + (selectionLimit?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "Success(media=$media, allFolders=$allFolders, filter=$filter, isFilterVisible=$isFilterVisible, " +
            "loadingStatus=${ProjectStatus.Success}, isAnySelected=$isAnySelected, " +
            "permissionType=$permissionType, selectedMedia=$selectedMedia, selectionLimit=$selectionLimit)"
}
