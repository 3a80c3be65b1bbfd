package myvideosui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dialog.errors.LocalProjectUiItem
import app.model.AspectRatio
import app.network2.SessionManager
import cloud.CloudProjectItemState
import coil.compose.AsyncImage
import com.lanrovo.feature.myvideos.model.MyVideosTab
import com.lanrovo.jalvomex.R
import header.ScreenTitle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import myvideos.MyVideosEvent
import myvideos.MyVideosViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

// The parts of My videos (app/analytics/MyVideosScreen.kt) that the tree does not hold, written
// from the screen.

/** The value of a view model's state, read again on each change. */
@Composable
fun <T> collectStateValue(flow: StateFlow<T>): T = flow.collectAsState().value

/** The app's navigator, as the screens that hand on their events take it (none is provided). */
val LocalAppNavigator: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }

/** Hands each of [events] to [onEvent] while the screen is shown. */
@Composable
fun <T> ObserveEvents(events: Flow<T>, onEvent: (T) -> Unit) = app.effects.HandleSideEffect(events, onEvent)

/** The page's title. */
@Composable
fun ScreenHeader(title: String) = ScreenTitle(Modifier, title)

/** The page's loading indicator, over the page. */
@Composable
fun LoadingIndicator() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** Says [messageRes] (a short toast; [duration] 0) once it is set. */
@Composable
fun ShowMessage(messageRes: Int, duration: Int) {
    val context = LocalContext.current
    LaunchedEffect(messageRes) { Toast.makeText(context, messageRes, duration).show() }
}

/** The tab row over the pages. */
@Composable
fun PageTabRow(selectedTabIndex: Int, modifier: Modifier, tabs: @Composable () -> Unit) =
    TabRow(selectedTabIndex = selectedTabIndex, modifier = modifier, tabs = tabs)

/** Tells [onSelectTab] the tab of each page the pager settles on. */
suspend fun syncSelectedTab(pagerState: PagerState, onSelectTab: (MyVideosTab) -> Unit, tabs: List<MyVideosTab>) {
    snapshotFlow { pagerState.currentPage }.collect { page -> tabs.getOrNull(page)?.let(onSelectTab) }
}

/** One tab a page, by its title; a tapped tab scrolls the pager to its page. */
@Composable
fun MyVideosTabs(tabs: List<MyVideosTab>, currentPage: Int, scope: CoroutineScope, pagerState: PagerState) {
    tabs.forEachIndexed { index, tab ->
        Tab(
            selected = index == currentPage,
            onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
            text = { Text(stringResource(tab.title)) },
        )
    }
}

/**
 * What the screen's events open: a template project in the template editor, a timeline project in
 * the timeline editor, a link to share.
 */
fun handleMyVideosEvent(
    event: MyVideosEvent,
    navigator: Any?,
    openRedwoodProject: (Any?, Any?) -> Unit,
    context: Context,
    openTemplateProject: (Any?, Any?) -> Unit,
    onOpenPaywall: (Any?) -> Unit,
    viewModel: MyVideosViewModel,
) {
    when (event) {
        is MyVideosEvent.OpenTemplateProject -> openTemplateProject(event.projectId, event.templateId)
        is MyVideosEvent.OpenRedwoodProject -> openRedwoodProject(event.projectId, event.templateId)
        is MyVideosEvent.Share -> {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, event.title)
                .putExtra(Intent.EXTRA_TEXT, event.url)
            context.startActivity(Intent.createChooser(send, event.title))
        }
    }
}

/**
 * The page of tab [page]: this device's projects, or the server's (signed out: the way to sign
 * in); with none, the ways to make one (a template, a video). A project's options offer its
 * actions (duplicate, delete, download, share).
 */
@Composable
fun MyVideosPage(
    page: Int,
    tabs: List<MyVideosTab>,
    onVideoLinkClick: () -> Unit,
    onLocalProjectItemClick: (LocalProjectUiItem) -> Unit,
    onDuplicateLocalProjectClick: (Long) -> Unit,
    onTemplateLinkClick: () -> Unit,
    onSignInClick: () -> Unit,
    onCloudProjectClick: (CloudProjectItemState) -> Unit,
    onOpenPreview: (Any?) -> Unit,
    onOpenPaywall: (Any?) -> Unit,
) {
    val viewModel: MyVideosViewModel = koinViewModel()
    // A tapped project with a finished video opens its preview; another goes to the screen.
    val scope = rememberCoroutineScope()
    val onProjectClick: (CloudProjectItemState) -> Unit = { project ->
        scope.launch { viewModel.previewUrl(project)?.let(onOpenPreview) ?: onCloudProjectClick(project) }
    }
    val signedIn by koinInject<SessionManager>().tokenState.collectAsState(false)
    when (val tab = tabs[page]) {
        is MyVideosTab.Local ->
            if (tab.projects.isEmpty()) NoProjects(onTemplateLinkClick, onVideoLinkClick)
            else LocalProjects(tab.projects, onLocalProjectItemClick, onDuplicateLocalProjectClick)
        is MyVideosTab.TemplateProjects -> CloudProjects(tab.projects, signedIn, viewModel, onProjectClick, onSignInClick, onTemplateLinkClick, onVideoLinkClick)
        is MyVideosTab.Cloud -> CloudProjects(tab.projects, signedIn, viewModel, onProjectClick, onSignInClick, onTemplateLinkClick, onVideoLinkClick)
    }
}

@Composable
private fun NoProjects(onTemplateLinkClick: () -> Unit, onVideoLinkClick: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.projects_noProjects), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.projects_choose_to_create), Modifier.padding(top = 8.dp))
        Row(Modifier.padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(onClick = onTemplateLinkClick) { Text(stringResource(R.string.projects_template)) }
            Button(onClick = onVideoLinkClick) { Text(stringResource(R.string.projects_video)) }
        }
    }
}

@Composable
private fun CloudProjects(
    projects: List<CloudProjectItemState>,
    signedIn: Boolean,
    viewModel: MyVideosViewModel,
    onCloudProjectClick: (CloudProjectItemState) -> Unit,
    onSignInClick: () -> Unit,
    onTemplateLinkClick: () -> Unit,
    onVideoLinkClick: () -> Unit,
) {
    if (!signedIn) {
        Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Button(onClick = onSignInClick) { Text(stringResource(R.string.template_projects_sign_in_to_explore)) }
        }
        return
    }
    if (projects.isEmpty()) {
        NoProjects(onTemplateLinkClick, onVideoLinkClick)
        return
    }
    var optionsOf by remember { mutableStateOf<CloudProjectItemState?>(null) }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        items(projects, key = { it.id }) { project ->
            CloudProjectRow(project, { onCloudProjectClick(project) }, { optionsOf = project })
        }
    }
    optionsOf?.let { project ->
        // The project's actions; each closes the sheet.
        AlertDialog(
            onDismissRequest = { optionsOf = null },
            title = { Text(project.title) },
            text = {
                Column {
                    for ((title, action) in listOf<Pair<Int, (CloudProjectItemState) -> Unit>>(
                        R.string.projects_duplicate to viewModel::duplicate,
                        R.string.projects_download to viewModel::download,
                        R.string.projects_share to viewModel::share,
                        R.string.projects_delete to viewModel::delete,
                    )) {
                        TextButton(onClick = { optionsOf = null; action(project) }, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(title))
                        }
                    }
                }
            },
            confirmButton = {},
        )
    }
}

/** This device's projects (the timeline editor's): a tapped one opens in the editor, its options duplicate it. */
@Composable
private fun LocalProjects(projects: List<LocalProjectUiItem>, onClick: (LocalProjectUiItem) -> Unit, onDuplicate: (Long) -> Unit) {
    var optionsOf by remember { mutableStateOf<LocalProjectUiItem?>(null) }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        items(projects, key = { it.id }) { project ->
            ProjectRow(project.thumbnail, project.ratio, project.title, project.duration, { onClick(project) }, { optionsOf = project })
        }
    }
    optionsOf?.let { project ->
        AlertDialog(
            onDismissRequest = { optionsOf = null },
            title = { Text(project.title) },
            text = {
                TextButton(onClick = { optionsOf = null; onDuplicate(project.id) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.projects_duplicate))
                }
            },
            confirmButton = {},
        )
    }
}

/** A server project: its thumbnail (its video's shape), the options button over it, its title. */
@Composable
private fun CloudProjectRow(project: CloudProjectItemState, onClick: () -> Unit, onOptionClick: () -> Unit) = ProjectRow(
    project.thumbnail,
    when (project.aspectRatio) {
        AspectRatio.PORTRAIT -> 9f / 16f
        AspectRatio.SQUARE -> 1f
        AspectRatio.WIDE_SCREEN -> 16f / 9f
    },
    project.title, null, onClick, onOptionClick,
)

/** A project: its thumbnail at its frame's [ratio] with its [length], the options button over it, its title. */
@Composable
private fun ProjectRow(thumbnail: String?, ratio: Float, title: String, length: String?, onClick: () -> Unit, onOptionClick: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Box {
            AsyncImage(
                model = thumbnail,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(ratio)
                    .clip(RoundedCornerShape(8.dp)).background(MaterialTheme.colorScheme.surfaceVariant).clickable(onClick = onClick),
            )
            length?.let { Text(it, Modifier.align(Alignment.BottomEnd).padding(8.dp), color = MaterialTheme.colorScheme.onPrimary) }
            Text(
                stringResource(R.string.myVideos_options),
                Modifier.align(Alignment.TopEnd).padding(8.dp).clip(RoundedCornerShape(4.dp))
                    .background(MaterialTheme.colorScheme.scrim).clickable(onClick = onOptionClick).padding(horizontal = 6.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onPrimary,
            )
        }
        Text(
            title,
            Modifier.padding(top = 8.dp).clickable(onClick = onClick),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
