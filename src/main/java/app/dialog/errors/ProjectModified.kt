/*
 * Describes the load failure for a modified project and offers local deletion; only the title
 * changes with the open mode.
 */
package app.dialog.errors

import com.lanrovo.jalvomex.R

data class ProjectModified(val actionType: OpenMode) : ProjectLoadResult(
    titleRes = when(actionType) {
        OpenMode.OPEN -> R.string.unable_open_project
        OpenMode.DUPLICATE -> R.string.unable_duplicate_project
    },
    descriptionRes = R.string.unable_open_project_desc,
    positiveBtnRes = R.string.delete_project,
    canDeleteLocally = true,
)
