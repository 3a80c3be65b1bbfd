/*
 * Helpers that empty or re-emit the view model's selectedIds through refreshRequests.
 */
package app.flow2

suspend fun MediaPickerViewModel.clearSelection() {
    selectedIds.clear()
    refreshRequests.emit(selectedIds)
}

suspend fun MediaPickerViewModel.publishSelection() {
    refreshRequests.emit(selectedIds)
}
