/*
 * Composable content lambda for a scaffold that forwards its state and twenty-one callbacks,
 * unchanged, to ImageToVideoGeneratorContent. Its only work of its own is building the modifier
 * from the padding the scaffold passes in. The constructor fields and the argument list keep the
 * same order, and because the arguments are positional, reordering either list would pass a
 * callback to the wrong parameter.
 */
package scaffold.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import generator.ImageToVideoGeneratorContent
import app.editor.references.QuaveRioGeneratorState

class ScaffoldContentLambda(
    val viewModelState: QuaveRioGeneratorState,
    val onBackClick: () -> Unit,
    val eventSink: (Any?, Any?) -> Unit,
    val onItemClick: (Any?) -> Unit,
    val onAddClick: (Any?) -> Unit,
    val onRemoveClick: (Any?) -> Unit,
    val onSearchChange: (String) -> Unit,
    val onRetry: () -> Unit,
    val onFilterClick: (Any?) -> Unit,
    val onSortClick: (Any?) -> Unit,
    val onSelectAll: (Boolean) -> Unit,
    val onCopy: (Any?) -> Unit,
    val onExport: (Any?) -> Unit,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val onTabSelected: (Int) -> Unit,
    val onPageChange: (Int) -> Unit,
    val onRefresh: (Any?) -> Unit,
    val onErrorDismiss: (String?) -> Unit,
    val onCollapse: (Any?) -> Unit,
    val onScrollEnd: () -> Unit,
    val onLoadMore: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    /**
     * Called by the scaffold each time it composes its content slot, with that pass's current
     * padding.
     */
    @Composable
    override fun invoke(scaffoldPadding: PaddingValues) {
        // The modifier starts from Modifier, and the helper calls wrapped around it receive
        // scaffoldPadding twice, so each recomposition uses the padding of that pass.
        ImageToVideoGeneratorContent(
            i0.c_2.v(i0.c_2.p(i0.c_2.C(Modifier, scaffoldPadding), scaffoldPadding)),
            viewModelState,
            onBackClick,
            eventSink,
            onItemClick,
            onAddClick,
            onRemoveClick,
            onSearchChange,
            onRetry,
            onFilterClick,
            onSortClick,
            onSelectAll,
            onCopy,
            onExport,
            onDismiss,
            onConfirm,
            onTabSelected,
            onPageChange,
            onRefresh,
            onErrorDismiss,
            onCollapse,
            onScrollEnd,
            onLoadMore,
        )
    }
}
