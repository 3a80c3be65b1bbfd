/*
 * Compose UI for browsing a user's exports and adding one to a project. ExportsContent chooses
 * between a sign-in placeholder, an empty-state placeholder and the exports grid. ExportsGrid owns
 * a single muted, looping ExoPlayer that it shares with every ExportCard, and it plays that player
 * only while some card is focused. The grid also scrolls to the selected export whenever it
 * changes, and it shows an animated add-to-project bar while an export is selected. Selection,
 * paging and clicks are reported back through callbacks, so the caller holds the selected export.
 */
package projects.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.d_2
import com.lanrovo.jalvomex.R
import components.AddToProjectBar
import components.AnimatedBottomBar
import components.AppButton
import components.SignInButtonContent
import exports.ExportCard
import exports.UserExport
import exports.UserExportState
import grid.GridColumns
import placeholders.EmptyStatePlaceholders
import placeholders.SignInPlaceholder
import theme.LocalThemeColors

/**
 * A full-width sign-in button on a surface-coloured background; navigationBarsPadding lifts the
 * button clear of the system navigation bar.
 */
@Composable
fun SignInBanner(
    modifier: Modifier = Modifier,
    onSignInClick: () -> Unit
) {
    val themeColors = LocalThemeColors.current
    Box(modifier = modifier.background(color = themeColors.surface, shape = RectangleShape)) {
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 10.dp),
            onClick = onSignInClick,
            content = { SignInButtonContent() }
        )
    }
}

@Composable
fun ExportsContent(
    userExportState: UserExportState,
    selectedExport: UserExport?,
    signInAvailable: Boolean,
    onSignInClick: () -> Unit,
    onSelectedChange: (UserExport) -> Unit,
    loadMore: (Int) -> Unit,
    addToProjectClick: (UserExport) -> Unit,
    openTemplatesClick: () -> Unit
) {
    Box {
        // The sign-in check comes first, so a user without sign-in sees the sign-in placeholder
        // even when exports are loaded.
        when {
            !signInAvailable -> SignInPlaceholder(
                onClick = onSignInClick,
                iconRes = R.drawable.img_no_user_exports,
                buttonTextRes = R.string.template_projects_sign_in_to_explore
            )

            // When there are no exports, the button leads to the templates screen instead of
            // showing an empty grid.
            userExportState.isEmpty -> EmptyStatePlaceholders(
                onClick = openTemplatesClick,
                iconRes = R.drawable.img_no_user_exports,
                titleTextRes = R.string.projects_noProjects,
                subtitleResId = R.string.projects_choose_to_create,
                buttonTextRes = R.string.favorites_templates,
                buttonIconRes = R.string.projects_project
            )

            else -> {
                ExportsGrid(
                    modifier = Modifier.fillMaxWidth(),
                    exports = userExportState.exports,
                    hasMoreExports = userExportState.hasMore,
                    selectedExport = selectedExport,
                    onExportSelectedChanged = onSelectedChange,
                    onLoadMore = loadMore,
                    onAddToProjectClick = addToProjectClick
                )
            }
        }
    }
}

@Composable
fun ExportsGrid(
    modifier: Modifier,
    exports: List<UserExport>,
    hasMoreExports: Boolean,
    selectedExport: UserExport?,
    onExportSelectedChanged: (UserExport) -> Unit,
    onLoadMore: (Int) -> Unit,
    onAddToProjectClick: (UserExport) -> Unit
) {
    val gridState = rememberLazyGridState()
    val context = LocalContext.current
    // Muted player that keeps repeating its media.
    val player = remember {
        // remember builds the player once for this composition, so the grid holds one player
        // instead of one per card.
        ExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_ALL
            volume = 0f
        }
    }
    // Releasing on dispose frees the player when the grid leaves composition; without this the
    // remembered player would outlive the screen.
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    // Tracks which card owns playback. ExportCard receives this mutable state itself, so it can
    // change the focus.
    val focusedExport = remember { mutableStateOf<UserExport?>(null) }
    // Reruns whenever the selection changes. indexOf gives -1 for a null or absent selection, and
    // then no scroll happens; selecting the fifth export scrolls to index 4.
    LaunchedEffect(selectedExport) {
        val index = exports.indexOf(selectedExport)
        if (index >= 0) gridState.animateScrollToItem(index)
    }

    // Reading the value here keys the effect on it, so play or pause runs again on every focus
    // change, including a move from one card to another.
    val focused = focusedExport.value
    LaunchedEffect(focused) {
        if (focusedExport.value == null) player.pause() else player.play()
    }

    Box(modifier = modifier.padding(top = 6.dp)) {
        // Items are keyed by the export's id. The load-more lambda forwards the index to
        // onLoadMore only while hasMoreExports is true, so paging requests stop once no more
        // exports remain.
        d_2.c(
            Modifier.padding(horizontal = 16.dp).fillMaxSize(),
            GridColumns(),
            hasMoreExports,
            12.dp,
            Arrangement.spacedBy(12.dp),
            PaddingValues(top = 18.dp, bottom = 24.dp),
            gridState,
            exports,
            exports.isNotEmpty(),
            itemContent = { export: UserExport ->
                ExportCard(export, selectedExport, player, onExportSelectedChanged, focusedExport)
            },
            itemKey = { index: Int -> exports[index].id },
            onLoadMore = { index: Int -> if (hasMoreExports) onLoadMore(index) }
        )

        // Visibility follows whether an export is selected; the bar receives that export and the
        // add-to-project callback.
        AnimatedBottomBar(
            Modifier.align(Alignment.BottomCenter),
            selectedExport != null,
            0
        ) {
            AddToProjectBar(selectedExport, onAddToProjectClick)
        }
    }
}
