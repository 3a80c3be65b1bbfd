/*
 * Shows a modal bottom sheet for picking a style while the caller's visibility flag is true. The
 * sheet has a row of tabs, All Styles plus one per qualifying video type, above a three-column
 * grid of the styles in the current tab. A tapped style is reported through onStyleSelected at
 * once, and then the sheet animates closed before the dismiss callback runs. The caller owns the
 * visibility flag and the selected id. This code holds only the sheet animation state and the
 * current tab.
 */
package app.genai.videostyle

import ai.generation.AIStyleModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.list.AllStylesTab
import app.list.GenAiStyleComposables
import app.list.StyleTab
import app.list.VideoTypeTab
import com.lanrovo.core.model.genai.GenMivoViaType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StylePickerSection(
    modifier: Modifier = Modifier,
    styles: List<AIStyleModel>,
    selectedStyleId: Long?,
    onStyleSelected: (Long) -> Unit,
    isStyleTypeSheetVisible: Boolean,
    videoTypes: List<GenMivoViaType>,
    onStyleTypeSheetDismiss: () -> Unit
) {
    // Skipping the partial state makes show() open the sheet straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Keyed on the flag, so show() runs each time the flag turns true. Nothing here hides the
    // sheet when the flag turns false; the if block below simply removes it from composition.
    LaunchedEffect(isStyleTypeSheetVisible) {
        if (isStyleTypeSheetVisible) sheetState.show()
    }

    // Style type selection bottom sheet (All Styles + video type tabs)
    if (isStyleTypeSheetVisible) {
        ModalBottomSheet(
            onDismissRequest = onStyleTypeSheetDismiss,
            modifier = modifier
                .statusBarsPadding()
                .padding(top = 30.dp),
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            properties = ModalBottomSheetProperties()
        ) {
            StyleTypeSheet(
                styles = styles,
                videoTypes = videoTypes,
                selectedStyleId = selectedStyleId,
                onStyleSelected = { styleId ->
                    onStyleSelected(styleId)
                    // Delay to allow selection animation
                    scope.launch {
                        // The 300 ms pause lets the new selection appear in the grid before the
                        // sheet slides away.
                        delay(300)
                        sheetState.hide()
                    }.invokeOnCompletion {
                        // The completion handler also runs if the coroutine is cancelled. The
                        // isVisible check reports dismissal only when the sheet really ended
                        // hidden. The caller must then clear the flag, or the sheet stays
                        // composed.
                        if (!sheetState.isVisible) onStyleTypeSheetDismiss()
                    }
                },
                onDismiss = {
                    scope.launch {
                        sheetState.hide()
                    }.invokeOnCompletion {
                        if (!sheetState.isVisible) onStyleTypeSheetDismiss()
                    }
                }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StyleTypeSheet(
    modifier: Modifier = Modifier,
    styles: List<AIStyleModel>,
    videoTypes: List<GenMivoViaType>,
    selectedStyleId: Long?,
    onStyleSelected: (Long) -> Unit,
    onDismiss: () -> Unit
) {
    // Recomputed only when videoTypes or styles change. The tab list is stable across
    // recompositions caused by tab or selection changes.
    val allStylesTabs = remember(videoTypes, styles) {
        // A set makes each membership test below constant-time.
        val listStyleIds = styles.map { it.id }.toSet()
        val filteredVideoTypes = videoTypes
            .filter { videoType ->
                // Exclude music-clip type
                if (videoType.code == "music-clip") {
                    false
                } else {
                    // Exclude types without styles
                    val videoTypeStyles = videoType.styles
                    if (videoTypeStyles.isNullOrEmpty()) {
                        false
                    } else {
                        // Include types with styles that match the style list
                        videoTypeStyles.any { it.id.toLong() in listStyleIds }
                    }
                }
            }
            .sortedWith(compareBy { it.sort })

        // Tabs follow the types' sort field in ascending order, because the filter step above
        // already sorted them.
        val tabs = filteredVideoTypes.map { VideoTypeTab(it) }
        val allStylesTabList = listOf<StyleTab>(AllStylesTab) + tabs
        // distinctBy keeps the first tab for each tab code. All Styles is placed first, so it
        // survives any clash with a video type tab that has the same code.
        allStylesTabList.distinctBy { GenAiStyleComposables.tabCode(it) }
    }

    // Start on the video type tab that contains the selected style, else on All Styles
    var selectedTab by remember {
        // This remember has no keys, so the starting tab is chosen once, on first composition.
        // Later changes to selectedStyleId or to the tab list do not move it. If selectedStyleId
        // is null, no style id equals it, so the sheet starts on All Styles. If the id appears in
        // several types, the first tab in sort order wins.
        mutableStateOf<StyleTab>(
            allStylesTabs
                .filterIsInstance<VideoTypeTab>()
                .firstOrNull { tab -> tab.type.styles.any { it.id.toLong() == selectedStyleId } }
                ?: AllStylesTab
        )
    }

    val filteredStyles = remember(styles, selectedTab) {
        when (val currentTab = selectedTab) {
            // All Styles shows the full list unfiltered.
            AllStylesTab -> styles
            is VideoTypeTab -> {
                val videoType = currentTab.type
                val videoTypeStyleIds = videoType.styles.map { it.id.toLong() }.toSet()
                // The grid keeps the order of the styles list, not the video type's own order of
                // styles.
                styles.filter { style -> style.id in videoTypeStyleIds }
            }
        }
    }

    // The header holds only a close button. That button runs onDismiss, which animates the sheet
    // shut.
    Scaffold(
        topBar = {
            // Header
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                        tint = Color.Black
                    )
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.surface
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            // Horizontal style type tabs
            StyleCategoryRail(
                tabs = allStylesTabs,
                selectedTab = selectedTab,
                onTabSelected = { selectedTab = it },
                itemLabel = { tab -> GenAiStyleComposables.tabLabel(LocalContext.current, tab) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                imageUrlProvider = { tab ->
                    if (tab is VideoTypeTab) tab.type.imageUrl else null
                }
            )

            // Style grid
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 18.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                // Style ids serve as lazy-grid keys, so they must be unique within filteredStyles.
                // A repeated key makes the grid throw. The selected card is the one whose id
                // equals selectedStyleId.
                items<AIStyleModel>(items = filteredStyles, key = { it.id }) { style ->
                    StyleGridCard(
                        style = style,
                        selected = style.id == selectedStyleId,
                        onClick = { onStyleSelected(style.id) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
