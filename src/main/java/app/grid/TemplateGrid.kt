package app.grid

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.TemplateModel

/**
 * The templates found, in the templates' grid (grid.TemplateGrid; missing here, written from
 * app/callbacks/TemplateScreen.kt): the last one showing goes to [onTemplateVisible], [isLoading]
 * shows a loader under them.
 */
@Composable
fun TemplateGrid(
    modifier: Modifier,
    templates: List<TemplateModel>,
    isLoading: Boolean,
    onTemplateClick: (TemplateModel) -> Unit,
    onTemplateVisible: (TemplateModel) -> Unit,
    contentPadding: PaddingValues = PaddingValues(),
) {
    grid.TemplateGrid(
        modifier.padding(contentPadding),
        templates,
        true,
        { shown -> onTemplateVisible(templates[shown - 1]) },
        onTemplateClick,
        isLoading,
    )
}
