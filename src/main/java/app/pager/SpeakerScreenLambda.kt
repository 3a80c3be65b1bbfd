/*
 * Stores the arguments for one of two composable bodies in positional slots and draws the chosen
 * body when invoked. Each secondary constructor fixes the variant and the order of the slots.
 * invoke casts every slot back to its type, so a slot holding the wrong type fails with a
 * ClassCastException during composition. Variant 0 lays out a tab row over a horizontal pager,
 * with an apply bar overlaid at the bottom. Any other variant shows either a loading indicator or
 * a list sheet, depending on visible.
 */
package app.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import app.components.AnimatedVisibilityContainer
import app.controls.ApplyBarContent
import app.listing.ListSheetState
import app.loading.LoadingIndicator
import app.pages.SpeakerPageContent
import app.sheet.ListSheetContent
import app.speaker.SelectedSpeakerItemState
import app.speaker.SpeakerBottomSheetState
import com.lanrovo.core.models.TTSVoiceDto
import kotlin.enums.EnumEntries
import kotlinx.coroutines.CoroutineScope

// Holds two screen bodies: variant 0 is the speaker screen content, variant 1 a list sheet content
class SpeakerScreenLambda private constructor(
    private val variant: Int,
    private val visible: Boolean,
    private val callback: Function1<*, *>,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
    private val sixthArg: Any?,
    private val seventhArg: Any?,
) {

    /**
     * Slots hold videoTypes, navState, scope, speakerState, player, state and density in that
     * order. visible toggles the apply bar, and callback is handed to ApplyBarContent.
     */
    constructor(
        videoTypes: EnumEntries<VideoTypeEntries>,
        navState: PagerState,
        scope: CoroutineScope,
        visible: Boolean,
        speakerState: SpeakerBottomSheetState,
        player: ExoPlayer,
        state: MutableState<SelectedSpeakerItemState?>,
        density: Density,
        callback: (TTSVoiceDto?) -> Unit
    ) : this(0, visible, callback, videoTypes, navState, scope, speakerState, player, state, density)

    /**
     * Slots hold text, list, sheetContent and the four three-argument functions in order. Here
     * visible chooses the loading indicator over the list.
     */
    constructor(
        visible: Boolean,
        text: String,
        callback: (Any?) -> Unit,
        list: List<Any>,
        sheetContent: ListSheetState,
        arg1: (Any?, Any?, Any?) -> Any?,
        arg2: (Any?, Any?, Any?) -> Any?,
        arg3: (Any?, Any?, Any?) -> Any?,
        arg4: (Any?, Any?, Any?) -> Any?
    ) : this(1, visible, callback, text, list, sheetContent, arg1, arg2, arg3, arg4)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(paddingValues: Any) {
        // Any value other than 0 falls into the list branch.
        when (variant) {
            0 -> {
                val videoTypes = firstArg as EnumEntries<VideoTypeEntries>
                val pagerState = secondArg as PagerState
                val scope = thirdArg as CoroutineScope
                val speakerState = fourthArg as SpeakerBottomSheetState
                val player = fifthArg as ExoPlayer
                val state = sixthArg as MutableState<SelectedSpeakerItemState?>
                val density = seventhArg as Density
                Column(modifier = Modifier.padding(paddingValues as PaddingValues)) {
                    // The selected tab follows the pager's current page. PageSelectLambda is
                    // remembered per scope and pager, so recompositions reuse the same handler.
                    SpeakerVoiceList(
                        pagerState.currentPage,
                        remember(scope, pagerState) { PageSelectLambda(0, scope, pagerState) },
                        Modifier.padding(horizontal = 16.dp),
                        videoTypes
                    )
                    Box(modifier = Modifier.padding(top = 4.dp)) {
                        // Starts at 0.dp and is shared by the page content and the apply bar, so a
                        // value written by either is read by both.
                        val tabWidth = remember { mutableStateOf(0.dp) }
                        // Placed before the apply bar, so the bar draws on top of the pager inside
                        // the Box.
                        HorizontalPager(
                            state = pagerState,
                            pageContent = rememberComposableLambda(
                                853736485,
                                true,
                                SpeakerPageContent(videoTypes, speakerState, player, tabWidth, state, 1)
                            )
                        )
                        // Anchored to the bottom centre of the Box. Its visibility follows
                        // visible, which SpeakerPlayerControls sets true when the selection
                        // differs from the speaker it was given.
                        AnimatedVisibilityContainer(
                            Modifier.align(Alignment.BottomCenter),
                            visible,
                            0,
                            rememberComposableLambda(
                                -1514592161,
                                true,
                                ApplyBarContent(density, callback, tabWidth, state, 2)
                            )
                        )
                    }
                }
            }
            else -> {
                val text = firstArg as String
                val list = secondArg as List<Any>
                val sheetContent = thirdArg as ListSheetState
                val arg1 = fourthArg as (Any?, Any?, Any?) -> Any?
                val arg2 = fifthArg as (Any?, Any?, Any?) -> Any?
                val arg3 = sixthArg as (Any?, Any?, Any?) -> Any?
                val arg4 = seventhArg as (Any?, Any?, Any?) -> Any?
                if (visible) {
                    // While visible is true, a full-width box 120.dp high shows a centred loading
                    // indicator instead of the list.
                    Box(
                        modifier = Modifier.fillMaxWidth().height(120.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        LoadingIndicator()
                    }
                } else {
                    // The first argument is passed as null, and the slots are forwarded in the
                    // same order they were stored.
                    ListSheetContent(null, text, callback, list, sheetContent, arg1, arg2, arg3, arg4)
                }
            }
        }
    }
}
