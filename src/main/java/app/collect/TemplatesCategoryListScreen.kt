package app.collect

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.ListEmptyState
import com.lanrovo.jalvomex.R
import grid.TemplateGrid
import header.ScreenTitle
import org.koin.androidx.compose.koinViewModel
import templates.TemplatesCategoryListViewModel

/**
 * A category's list screen, which the templates' graph shows at TemplatesCategoryListScreenRoute
 * (app/screens/ScreenContentLambda case 0 calls it as y_2.i): back, the category's name, and its templates in
 * a grid, a page more at its end; a tapped template goes to [onTemplateClick] with the list's
 * source, the scope its details go over and the template's id.
 */
@Composable
fun TemplatesCategoryListScreen(
    modifier: Modifier = Modifier,
    onTemplateClick: (Any?, Any?, Any?) -> Unit,
    closeScreen: () -> Unit,
    viewModel: TemplatesCategoryListViewModel = koinViewModel(),
) {
    val templates = viewModel.state.collectAsState().value
    val title = viewModel.title.collectAsState().value
    Column(modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = closeScreen) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            ScreenTitle(Modifier, title ?: stringResource(R.string.templates_title))
        }
        if (templates == ListEmptyState.INSTANCE) {
            ScreenTitle(Modifier, stringResource(R.string.templates_nothingFound))
        } else {
            TemplateGrid(
                Modifier.padding(horizontal = 16.dp),
                templates.items,
                templates.isReady(),
                viewModel::loadMore,
                { template -> onTemplateClick(viewModel.route.source, viewModel.scopeName, template.id.value) },
                false,
            )
        }
    }
}
