package redwood2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.icons.backIcon
import app.redwood.params.TemplateType
import coil.compose.AsyncImage
import com.lanrovo.jalvomex.R
import org.koin.androidx.compose.koinViewModel

/**
 * The Redwood editor's intro and outro templates (RedwoodTemplatesScreenRoute's screen): the intro
 * selection's categories, each a row of its templates, and the user's exports of them (My exports);
 * a tapped template or export goes to [onRedwoodTemplateClick], back to [onBackClick]. The
 * suggestion of a template ([onSuggestTemplateClick]) has no part in the build's screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RedwoodTemplatesScreen(
    onRedwoodTemplateClick: (RedwoodTemplateItem) -> Unit,
    onSuggestTemplateClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    val viewModel = koinViewModel<RedwoodTemplatesViewModel>()
    val state by viewModel.state.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(if (viewModel.templateType == TemplateType.Outro) R.string.redwood_templates_outro else R.string.redwood_templates_intro)) },
                navigationIcon = { IconButton(onClick = onBackClick) { Icon(backIcon(), contentDescription = stringResource(R.string.style_back)) } },
            )
        },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            LazyColumn(contentPadding = PaddingValues(vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                items(state.categories, key = { it.id }) { category ->
                    Section(category.name) {
                        items(category.templates, key = { it.id.value }) { template ->
                            Card(
                                title = template.title.orEmpty() + if (template.isPremium) " ★" else "",
                                image = template.thumbnailWidescreen?.filePath1xJpeg ?: template.previewUrl,
                                onClick = { onRedwoodTemplateClick(RedwoodTemplateItem.TemplateModel(template)) },
                            )
                        }
                    }
                }
                if (state.exports.isNotEmpty()) {
                    item {
                        Section(stringResource(R.string.redwood_templates_my_exports)) {
                            items(state.exports, key = { it.id }) { export ->
                                Card(
                                    title = export.fileName,
                                    image = export.thumbnailPath,
                                    onClick = { onRedwoodTemplateClick(RedwoodTemplateItem.ExportModel(export)) },
                                )
                            }
                        }
                    }
                }
            }
            if (state.isAdding) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

@Composable
private fun Section(title: String, content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), content = content)
    }
}

@Composable
private fun Card(title: String, image: String?, onClick: () -> Unit) {
    Column(modifier = Modifier.width(160.dp).clickable(onClick = onClick)) {
        AsyncImage(model = image, contentDescription = null, modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)))
        Text(title, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 4.dp))
    }
}
