/*
 * Holds the categories screen state: by default there are no category templates, every
 * CategoryModel entry is a tab, the export state is EMPTY, the user is not signed in and nothing
 * is selected.
 */
package app.categories

import app.dispatch2.UiState
import app.model.UserExportModel
import app.model.UserExportState
import app.templates.CategoryModel

data class RedwoodTemplatesState(
    val categoriesTemplates: List<CategoryTemplates> = emptyList(),
    val tabs: List<CategoryModel> = CategoryModel.entries,
    val userExportState: UserExportState = UserExportState.EMPTY,
    val isSingIn: Boolean = false,
    val selectedUserExport: UserExportModel? = null
) : UiState {
    companion object {
        /**
         * A shared instance equal to a no-argument construction.
         */
        val DEFAULT = RedwoodTemplatesState()
    }
}
