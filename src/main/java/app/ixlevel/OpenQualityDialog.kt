/*
 * Shows the quality sheet by replacing the quality view state with a visible QualityDialogEffect
 * built from the given project id, items and sheet type. All other state fields are carried over
 * by copy.
 */
package app.ixlevel

import app.options.OptionActionBottomSheetItem
import app.quality.QualityBottomSheetType
import app.quality.QualityDialogEffect
import app.reducer.ReducerResult

/**
 * Open projects quality settings
 */
internal data class OpenQualityDialog(
    private val projectId: Long,
    private val items: ArrayList<OptionActionBottomSheetItem>,
    private val qualityBottomSheetType: QualityBottomSheetType,
) : StateAction() {
    override fun reduce(previousState: IxleVelScreenViewState): ReducerResult<IxleVelScreenViewState> {
        // The same items list instance goes into the new state, and only the state argument is
        // given to ReducerResult.
        return ReducerResult(
            previousState.copy(
                qualityViewState = QualityDialogEffect(
                    projectId = projectId,
                    isVisible = true,
                    items = items,
                    qualityBottomSheetType = qualityBottomSheetType
                )
            )
        )
    }
}
