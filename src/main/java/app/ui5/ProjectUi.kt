/*
 * Compose UI for a paginated list of cloud projects. ProjectList merges the refresh and load-more
 * flags into one loading flag and hands its projects to PaginatedScreenDefault, which draws each
 * entry with ProjectItem; pending projects are added through an optional list-scope block.
 * ProjectItem stacks a thumbnail and a one-line title. The remaining composables are thumbnail
 * building blocks: an empty placeholder, a loading box, an overlay action button and a
 * TemplateProgress bar. None of them keep state; everything comes from parameters, apart from the
 * remembered default LazyListState.
 */
package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.icons.closeIcon
import app.media.compose.withClickAction
import app.vectors.ProjectIcons
import cloud.CloudProjectItemState
import cloud.melnonix.Template
import cloud.TemplateProgressStatus
import com.lanrovo.jalvomex.R
import lazylist.PaginatedListConfig
import pagination.PaginatedScreenDefault
import placeholder.loadingPlaceholder
import theme.thumbnailPlaceholder

@Composable
fun ProjectItem(
    modifier: Modifier = Modifier,
    projectItemState: CloudProjectItemState,
    onItemClick: () -> Unit,
    onOptionClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    val template = projectItemState.productInfo as? Template
    // True only while the item has no template progress status, so a project that is still
    // processing gets no active click action.
    val shouldShowItemOverlayAsLoading =
        projectItemState.templateProgressStatus == null
    Column(
        modifier.withClickAction(
            onClick = onItemClick,
            enabled = shouldShowItemOverlayAsLoading
        )
    ) {
        // ConstraintLayout gives ProjectItemThumbnail a constraint scope in which to place its
        // layers.
        ConstraintLayout {
            ProjectItemThumbnail(projectItemState, template, onOptionClick, onCancelClick)
        }

        Text(
            text = projectItemState.title,
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.surfaceBright,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
fun ProjectList(
    modifier: Modifier,
    projects: List<CloudProjectItemState>,
    pendingProjects: List<Any>,
    isRefreshing: Boolean,
    isLoadingMore: Boolean,
    loadMore: (Int) -> Unit,
    listState: LazyListState = rememberLazyListState(),
    onItemClick: (CloudProjectItemState) -> Unit,
    onCancelClick: (CloudProjectItemState) -> Unit,
    onOptionClick: (CloudProjectItemState) -> Unit
) {
    // One flag covers both a pull refresh and a next-page fetch, because the paginated screen
    // takes a single loading value.
    val isLoading = isRefreshing || isLoadingMore
    val spacing = 12.dp
    // False only when both lists are empty. For example, zero projects and one pending entry still
    // count as non-empty, so the pending row is shown.
    val nonEmpty = !(projects.isEmpty() && pendingProjects.isEmpty())
    // Pending projects are shown above the list only when there are any
    val content: (LazyListScope.() -> Unit)? = if (pendingProjects.isNotEmpty()) {
        { pendingProjectItems(pendingProjects) }
    } else {
        // Passing null instead of an empty block means no extra items are added to the list.
        null
    }
    // Arguments are positional, so their order must match the PaginatedScreenDefault signature
    // exactly; swapping two of the same type would still compile.
    PaginatedScreenDefault(
        modifier,
        PaginatedListConfig(),
        isLoading,
        spacing,
        Arrangement.spacedBy(spacing),
        PaddingValues(vertical = 20.dp),
        listState,
        projects,
        nonEmpty,
        { project -> project.hashCode() },
        { project: CloudProjectItemState ->
            ProjectItem(
                projectItemState = project,
                onItemClick = { onItemClick(project) },
                onOptionClick = { onOptionClick(project) },
                onCancelClick = { onCancelClick(project) }
            )
        },
        { },
        loadMore,
        content
    )
}

@Composable
fun NoProjectThumbnail() {
    Box(
        Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.thumbnailPlaceholder),
        contentAlignment = Alignment.Center
    ) {
        // The image has a null content description, so it is decorative. It is drawn at a fixed
        // 48dp, centred inside a box that fills its parent.
        Image(
            painter = painterResource(R.drawable.no_project_thumbnail),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
    }
}

@Composable
fun ProjectActionButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // clickable comes before clip, so the touch area is the unclipped bounds. The alpha of 0.6 is
    // applied before the background, so it fades both the scrim and the icon.
    Box(
        modifier
            .clickable(onClick = onClick)
            .clip(RoundedCornerShape(4.dp))
            .alpha(0.6f)
            .background(MaterialTheme.colorScheme.scrim)
    ) {
        // The add vector's own name is reused as the accessibility description.
        Icon(
            ProjectIcons.add(),
            ProjectIcons.add().name,
            Modifier.padding(vertical = 0.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}

@Composable
fun ProjectThumbnailLoading() {
    Box(
        Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.thumbnailPlaceholder)
            .loadingPlaceholder()
    )
}

@Composable
fun TemplateProgress(
    modifier: Modifier,
    status: TemplateProgressStatus,
    onRetry: () -> Unit
) {
    Column(modifier.padding(8.dp)) {
        // Only Rendering and Uploading pass status.progress as a format argument to their string;
        // every other status uses its text resource with no arguments.
        val localStatusText = if (status !is TemplateProgressStatus.Rendering &&
            status !is TemplateProgressStatus.Uploading
        ) {
            stringResource(status.textRes)
        } else {
            stringResource(status.textRes, status.progress)
        }
        Text(
            localStatusText,
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.bodySmall
        )
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            LinearProgressIndicator(
                progress = { status.progress },
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.primary,
                trackColor = MaterialTheme.colorScheme.onPrimary,
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
                drawStopIndicator = { }
            )
            // The spacer is added before the retryable check, so the 8dp gap stays even when no
            // icon follows.
            Spacer(Modifier.size(8.dp))
            // If the status is not retryable, the rest of the Row block is skipped, so the icon
            // and its click handler are never composed.
            if (!status.isRetryable) return@Row
            // A 15dp circular icon whose click calls onRetry.
            Icon(
                closeIcon(),
                closeIcon().name,
                Modifier
                    .size(15.dp)
                    .background(MaterialTheme.colorScheme.onSurface, CircleShape)
                    .clickable { onRetry() },
                tint = MaterialTheme.colorScheme.background
            )
        }
    }
}
