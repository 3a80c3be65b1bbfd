/*
 * Collects unrelated helpers: list and index utilities, Compose screens for AI history, a slider
 * and a video overlay, Retrofit response mapping into ApiResult, range and text-selection checks,
 * a least-squares polynomial fit, status-bar styling, and readers for saved navigation arguments.
 * Most functions stand alone. parseErrorResult hands HttpException responses to parseResponse,
 * fitPolynomial does all its vector math through dotProduct, and getUsedTemplateId and
 * requireTemplateId read the same "used_templateId_key" from a Bundle and a SavedStateHandle.
 * AppUtils2 only declares abstract operations, so subclasses supply all of its behaviour.
 */
package app.util5

import android.graphics.Matrix
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.SavedStateHandle
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import actions.AiMediaList
import app.ai.history.AiHistoryViewModel
import media.state.AIMediaTabState
import app.async.ComposeUtils
import app.checks.Checks
import app.content.ContentType
import app.editor.args.ProjectFactory
import app.editor.args.ProjectIdArg
import app.editor.project.ProjectEditorViewModel
import app.effect.NoEffect
import app.gesture.CacheHolder
import app.gesture.geometry.Measures
import app.gesture.input.SelectionEntry
import app.gesture.input.SelectionSample
import app.gesture.input.SelectionUtils
import app.gesture.tracking.SpanCache
import app.koin.getQualifier
import app.layout.scale.ResizeMode
import app.logging.Logger2
import app.media.selection.MediaLocalItem
import app.media.selection.MediaSelectionOption
import app.media4.ApiEmptySuccess
import app.media4.ApiError
import app.media4.ApiNetworkError
import app.media4.ApiResult
import app.media4.ApiSuccess
import app.player2.PlayerContent
import app.preview.VideoPreview
import app.result.FailureResult
import app.search.SearchItem
import app.search.filter.ItemModel
import app.templates.model.IndexItem
import app.ui.empty.EmptyStateView
import app.window.StatusBarCompat
import com.google.android.gms.internal.ads.ow_2
import com.google.android.gms.internal.play_billing.f0_2
import com.google.android.gms.internal.play_billing.k0_2
import com.google.android.gms.internal.play_billing.l0_2
import com.google.android.gms.internal.play_billing.u0_2
import com.lanrovo.jalvomex.R
import media.state.AiMediaTab
import okhttp3.ResponseBody
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import ui.render.RenderPlaceholder
import java.io.IOException
import java.lang.reflect.Type
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Wraps each index in an IndexItem, keeping order and duplicates, and presizes the ArrayList to
 * the input size so it never grows while filling.
 */
internal fun mapIndexesToIndexItems(
    indexes: List<Int>,
): ArrayList<IndexItem> =
    indexes.mapTo(ArrayList(indexes.size)) { index ->
        IndexItem(index)
    }

/**
 * Returns at most five items: the first four plus the selected item, which is inserted at
 * replaceIndex when it lies further down the list.
 */
internal fun <T> List<T>.keepTopWithSelected(
    selected: T,
    replaceIndex: Int,
): List<T> {
    // indexOf finds the first equal element and gives -1 when selected is absent, so a missing
    // item falls into the take(5) branch.
    val selectedIndex =
        indexOf(
            selected,
        )

    val historyCount = 4

    // An item at index 0..4 already shows among the first five, so the head is returned unchanged;
    // lists shorter than five come back whole.
    return if (selectedIndex <= historyCount) {
        take(5)
    } else {
        val topList =
            take(historyCount).toMutableList()

        // selectedIndex > 4 means the list has at least six items, so topList has four and
        // replaceIndex must be 0..4 or add throws. Example: eight items, selected at 6,
        // replaceIndex 1 gives [e0, e6, e1, e2, e3].
        topList.add(
            replaceIndex,
            this[selectedIndex],
        )

        topList
    }
}

/**
 * Shows one AI media tab's history as a list, an empty state, or a placeholder, picked from the
 * view model's state on each recomposition.
 */
@Composable
internal fun AiHistoryContent(
    modifier: Modifier = Modifier,
    mediaSelectionArg: MediaSelectionOption?,
    navigateToGenerateClick: (AiMediaTab) -> Unit,
    onPreviewClick: (MediaLocalItem) -> Unit,
    tab: AiMediaTab,
) {
    // The tab's qualifier selects a Koin definition per tab, and parametersOf passes
    // mediaSelectionArg to the view model when it is created.
    val viewModel: AiHistoryViewModel =
        koinViewModel(
            qualifier = tab.getQualifier(),
        ) {
            parametersOf(
                mediaSelectionArg,
            )
        }

    val state: AIMediaTabState by
        viewModel.state.collectAsState()

    val currentHistory =
        state.history

    Box(
        modifier =
            modifier.fillMaxSize(),
    ) {
        val historyItems =
            currentHistory?.historyItems

        when {
            // A non-empty item list always wins, even while more pages could still be loaded.
            !historyItems.isNullOrEmpty() -> {
                // remember(viewModel) keeps the same lambdas across recompositions, so AiMediaList
                // does not receive new callbacks each frame.
                AiMediaList(
                    currentHistory = currentHistory,
                    selectedHistoryItems = state.selectedItems,
                    onItemClick = remember(viewModel) {
                        { item ->
                            viewModel.onItemClick(
                                item,
                            )
                        }
                    },
                    onPreviewClick = onPreviewClick,
                    onLoadMore = remember(viewModel) {
                        viewModel::loadMore
                    },
                )
            }

            // The empty state needs a loaded history whose list is empty and has no more pages; an
            // empty first page with hasMore true still shows the placeholder.
            currentHistory != null &&
                currentHistory.historyItems?.isEmpty() == true &&
                !currentHistory.hasMore -> {
                EmptyStateView(
                    onActionClick = remember(
                        tab,
                        navigateToGenerateClick,
                    ) {
                        {
                            navigateToGenerateClick(
                                tab,
                            )
                        }
                    },
                    iconResId =
                        R.drawable.img_empty_state,
                    titleResId =
                        R.string.ai_no_history,
                    subtitleResId =
                        R.string.mediaSelection_my_ai_media_empty_text,
                    actionTextResId =
                        R.string.mediaSelection_my_ai_media_empty_action_name,
                )
            }

            else -> {
                // Reached while history is null, its items are null, or an empty page still has
                // more to load.
                Box(
                    modifier =
                        Modifier.fillMaxSize(),
                    contentAlignment =
                        Alignment.Center,
                ) {
                    RenderPlaceholder()
                }
            }
        }
    }
}

/**
 * Wraps the Material3 Slider with the default 0..1 range and hands the same colors to the track,
 * so the track matches the thumb.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FloatSlider(
    modifier: Modifier = Modifier,
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: (() -> Unit)? = null,
    colors: SliderColors = SliderDefaults.colors(),
) {
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        onValueChangeFinished = onValueChangeFinished,
        colors = colors,
        track = { sliderState ->
            SliderDefaults.Track(
                sliderState = sliderState,
                colors = colors,
            )
        },
    )
}

/**
 * Shows the player for a video preview over a shimmer, applying mute and the preview's fill
 * setting.
 */
@Composable
internal fun VideoPlayerOverlay(
    modifier: Modifier = Modifier,
    exoPlayer: ExoPlayer,
    isMuted: Boolean,
    previewVideoPreview: VideoPreview?,
) {
    // Starts false, so the first frame shows only the shimmer until the effect below has run.
    var showPlayer by remember {
        mutableStateOf(
            false,
        )
    }

    // Keyed on the preview and the mute flag, so it runs again whenever either changes; the volume
    // is only set here, not on every recomposition.
    LaunchedEffect(
        previewVideoPreview,
        isMuted,
    ) {
        exoPlayer.volume =
            if (isMuted) {
                0f
            } else {
                1f
            }

        // A null preview hides the player while the shimmer Box stays in place.
        showPlayer = previewVideoPreview != null
    }

    val shimmerModifier =
        ComposeUtils.shimmerLoadingAnimation(
            modifier =
                modifier.then(
                    Modifier.fillMaxSize(),
                ),
            showImage = showPlayer,
        )

    Box(
        modifier = shimmerModifier,
    ) {
        if (showPlayer) {
            // fillScreen true selects Fill; false selects Fit.
            PlayerContent(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .align(
                            Alignment.Center,
                        ),
                player = exoPlayer,
                resizeMode =
                    if (previewVideoPreview?.fillScreen == true) {
                        ResizeMode.Fill
                    } else {
                        ResizeMode.Fit
                    },
            )
        }
    }
}

/**
 * Feeds one SelectionSample into the holder's tracker and clears both span caches when the stream
 * ends or when a valued chunk arrives after a gap.
 */
internal fun updateTextLayoutCache(
    holder: CacheHolder,
    chunk: SelectionSample,
    flags: Long,
) {
    val tracker: ow_2? =
        holder
            .data

    // holder.data must be set before this call; the !! throws NullPointerException otherwise.
    val colorCache: SpanCache =
        tracker!!.c

    val backgroundCache: SpanCache =
        tracker.d

    val isEndOfStream: Boolean =
        SelectionUtils.isEndOfStream(chunk)

    val timeUs: Long =
        chunk.timeUs

    // At end of stream both caches are emptied and b is zeroed before the chunk is handled below.
    if (isEndOfStream) {
        colorCache.textColorSpans.fill(null)

        colorCache.count = 0

        backgroundCache.textColorSpans.fill(null)

        backgroundCache.count = 0

        tracker.b = 0L
    }

    // A chunk without values passes each pending entry to a with its start time and scaled
    // colorValue, then passes the chunk's own time with its scaled end time.
    if (!SelectionUtils.isHasValues(chunk)) {
        val pendingData: List<SelectionEntry> =
            chunk.pendingData ?: emptyList()

        val length: Int =
            pendingData.size

        for (index in 0..<length) {
            val textColorSpan: SelectionEntry =
                pendingData[index]

            tracker.a(
                textColorSpan.startTime,
                Measures.scale(
                    textColorSpan.colorValue,
                    flags,
                ),
            )
        }

        tracker.a(
            timeUs,
            Measures.scale(
                chunk.endTimeUs,
                flags,
            ),
        )
    }

    val interval: Long =
        40.toLong()

    val hasData: Boolean =
        SelectionUtils.isHasValues(chunk)

    // Compares this chunk's time with the previous b. Example: b = 100 and timeUs = 150 gives a
    // gap of 50 > 40, so both caches are cleared; timeUs = 130 gives 30 and keeps them.
    if (hasData && timeUs - tracker.b > interval) {
        colorCache.textColorSpans.fill(null)

        colorCache.count = 0

        backgroundCache.textColorSpans.fill(null)

        backgroundCache.count = 0

        tracker.b = 0L
    }

    // Whatever the branches did, b leaves this function holding this chunk's timeUs, the baseline
    // for the next gap check.
    tracker.b = timeUs
}

/**
 * withStyle pops the style after its block, so the color applies only to the single appended
 * character.
 */
internal fun appendSpanStyle(
    builder: AnnotatedString.Builder,
    color: Color,
) {
    builder.withStyle(
        SpanStyle(
            color = color,
        ),
    ) {
        append(
            "*",
        )
    }
}

/**
 * Maps a Retrofit response to an ApiResult from its success flag, body and error body, turning
 * converter failures into ApiError instead of throwing.
 */
internal fun Response<*>.parseResponse(
    successType: Type,
    errorConverter: Converter<ResponseBody, *>,
): ApiResult =
    when {
        isSuccessful -> {
            val responseBody: Any? =
                body()

            // A successful response with no body becomes ApiEmptySuccess(Unit) when the expected
            // type is Unit; any other expected type becomes ApiSuccess with a null value.
            if (responseBody == null) {
                if (successType == Unit::class.java) {
                    ApiEmptySuccess(
                        Unit,
                        this,
                    )
                } else {
                    ApiSuccess(
                        null,
                        this,
                    )
                }
            } else {
                ApiEmptySuccess(
                    responseBody,
                    this,
                )
            }
        }

        else -> {
            val errorBody: ResponseBody? =
                errorBody()

            // For an unsuccessful response, the error body is run through errorConverter; a
            // missing error body yields ApiSuccess with a null value.
            if (errorBody == null) {
                ApiSuccess(
                    null,
                    this,
                )
            } else {
                // Any Throwable from the converter becomes an ApiError that still carries this
                // response.
                try {
                    ApiSuccess(
                        errorConverter.convert(errorBody),
                        this,
                    )
                } catch (t: Throwable) {
                    ApiError(
                        t,
                        this,
                    )
                }
            }
        }
    }

/**
 * Maps a failure from a call to an ApiResult: IOException becomes a network error, HttpException
 * is parsed from its response, and anything else becomes ApiError without a response.
 */
internal fun Throwable.parseErrorResult(
    successType: Type,
    errorConverter: Converter<ResponseBody, *>,
): ApiResult =
    when (this) {
        is IOException -> {
            ApiNetworkError(
                this,
            )
        }

        is HttpException -> {
            // HttpException.response() is nullable, so its absence is handled before delegating to
            // parseResponse.
            val response: Response<*>? =
                response()

            if (response == null) {
                ApiSuccess(
                    null,
                    null,
                )
            } else {
                response.parseResponse(
                    successType =
                        successType,
                    errorConverter =
                        errorConverter,
                )
            }
        }

        else -> {
            // Covers every other Throwable, including runtime exceptions raised while the call
            // ran.
            ApiError(
                this,
                null,
            )
        }
    }

/**
 * Rejects an out-of-range range with IndexOutOfBoundsException and reversed ends with
 * IllegalArgumentException. Example: (2, 5, 4) fails the bounds check, (3, 2, 4) fails require,
 * and (2, 2, 4) passes as an empty range.
 */
internal fun checkStartEndBounds(
    startIndex: Int,
    endIndex: Int,
    size: Int,
) {
    if (startIndex < 0 || endIndex > size) {
        throw IndexOutOfBoundsException(
            "startIndex: $startIndex, endIndex: $endIndex, size: $size",
        )
    }

    // Also catches a start above size, since endIndex <= size then makes startIndex > endIndex.
    require(
        startIndex <= endIndex,
    ) {
        "startIndex: $startIndex > endIndex: $endIndex"
    }
}

/**
 * Same checks as checkStartEndBounds, with from/to names in the messages; equal indices pass.
 */
internal fun checkBounds(
    fromIndex: Int,
    toIndex: Int,
    listSize: Int,
) {
    if (fromIndex < 0 || toIndex > listSize) {
        throw IndexOutOfBoundsException(
            "fromIndex: $fromIndex, toIndex: $toIndex, size: $listSize",
        )
    }

    require(
        fromIndex <= toIndex,
    ) {
        "fromIndex: $fromIndex > toIndex: $toIndex"
    }
}

/**
 * Pairs with throwIfFailure, which rethrows the exception wrapped here.
 */
internal fun toFailure(exception: Throwable): FailureResult =
    FailureResult(
        exception,
    )

/**
 * Returns true if [current] equals [other], or if [current] is wrapped in a single outer pair of
 * parentheses whose trimmed content equals [other].
 */
internal fun matchesSignature(
    current: String,
    other: String?,
): Boolean {
    // Exact equality, including both being equal non-null strings, short-circuits the parenthesis
    // scan.
    if (current == other) {
        return true
    }

    // An empty string that did not equal other never matches.
    if (current.isNotEmpty()) {
        var openingCount = 0

        var closingCount = 0

        var separatorIndex = 0

        // closingCount walks every character position and separatorIndex trails it with the same
        // value, so the first-character test below sees position 0.
        while (closingCount < current.length) {
            val c = current[closingCount]

            val nextSeparatorIndex = separatorIndex + 1

            // The first character must open the outer pair. Example: "a(b)" returns false here.
            if (separatorIndex == 0 && c != '(') {
                return false
            } else if (c == '(') {
                openingCount++
            } else if (c == ')') {
                // Example: in "(a)(b)" the first ')' at index 2 brings the depth to 0 before the
                // last character, so it returns false; in "((a))" depth reaches 0 only at index 4.
                val remainingOpen = openingCount - 1

                // The outer pair must close only at the last character
                if (remainingOpen == 0 && separatorIndex != current.length - 1) {
                    return false
                }

                openingCount = remainingOpen
            }

            closingCount++

            separatorIndex = nextSeparatorIndex
        }

        // Unclosed parentheses, as in "((a)", leave openingCount above zero and never match.
        if (openingCount != 0) {
            return false
        }

        // Strips the outer pair and trims. Example: "( abc )" against "abc" gives true.
        return current
            .substring(
                startIndex =
                    1,
                endIndex =
                    current.length - 1,
            ).trim()
            .toString() == other
    }

    return false
}

/**
 * Iterates over first's length, so second must be at least as long; fitPolynomial always passes
 * rows of length n.
 */
internal fun dotProduct(first: FloatArray, second: FloatArray): Float {
    var sum = 0f
    for (index in first.indices) {
        sum += first[index] * second[index]
    }
    return sum
}

/**
 * Returns a new list of the items whose key and tag both equal the filter's; a null filter keeps
 * every item.
 */
internal fun filterByFields(
    searchItemList: List<SearchItem>,
    filterModel: ItemModel?,
): ArrayList<SearchItem> =
    searchItemList.filterTo(ArrayList()) { searchItem ->
        filterModel?.let {
            searchItem.key ==
                filterModel.key &&
                searchItem.tag ==
                filterModel.tag
        } ?: true
    }

/**
 * Finds the [NavController] for a given [View] by walking the view and its parent hierarchy.
 *
 * @param view the view to start the search from.
 */
internal fun findNavController(view: View): NavController =
    generateSequence(view) { current ->
        current.parent as? View
    }.mapNotNull { current ->
        current.getTag(
            androidx.navigation.R.id.nav_controller_view_tag,
        ) as? NavController
    }.firstOrNull() ?: error(
        message = "View $view does not have a NavController set",
    )

/**
 * For a non-empty collection, each element gets its own indented line followed by a closing "},"
 * line. Example: [1, 2] becomes a line break, "    1,", "    2", then "    },". An empty
 * collection gives " }".
 */
internal fun formatCollection(collection: Collection<Any?>): String =
    if (collection.isNotEmpty()) {
        "${collection.joinToString(
            prefix = "\n",
            separator = ",\n",
            postfix = "\n",
        ).prependIndent()}},"
    } else {
        " }"
    }

/**
 * Builds the editor view model from saved arguments: the project and preset ids are optional,
 * while a missing template id throws through requireTemplateId.
 */
internal fun ProjectFactory.provideProjectArgs(
    savedStateHandle: SavedStateHandle,
): ProjectEditorViewModel =
    create(
        projectIdArg =
            savedStateHandle
                .get<Long>("my_videos_project_id_key")
                ?.let(::ProjectIdArg),
        getTemplateId =
            savedStateHandle.requireTemplateId(),
        presetId =
            savedStateHandle.get<Long>("preset_id"),
    )

/**
 * Returns the currently selected text.
 */
internal fun TextFieldValue.getSelectedText(): AnnotatedString =
    annotatedString.subSequence(
        startIndex =
            selection.min,
        endIndex =
            selection.max,
    )

/**
 * -1 marks the key as absent, so a stored -1 and a missing key both throw
 * IllegalArgumentException.
 */
internal fun getUsedTemplateId(
    savedStateHandle: Bundle,
): Long =
    savedStateHandle
        .getLong(
            "used_templateId_key",
            -1,
        ).takeUnless {
            it ==
                -1L
        }
        ?: throw IllegalArgumentException(
            "Used template ID is missing in the bundle",
        )

/**
 * Reads the same key as getUsedTemplateId, but from a SavedStateHandle; null throws
 * IllegalStateException through error.
 */
internal fun SavedStateHandle.requireTemplateId(): Long =
    get<Long>("used_templateId_key") ?: error(
        "Template ID is required to initialize ${SavedStateHandle::class.java.simpleName}",
    )

/**
 * Returns the text to the right of the end of the selection, at most [count] characters. If there
 * is selected text, it is not included.
 */
internal fun TextFieldValue.takeTextAfter(count: Int): AnnotatedString {
    // selection.max is used so a reversed selection (start after end) still starts after its right
    // edge.
    val selectionEnd = selection.max
    val sum = selectionEnd + count
    // On integer overflow the end falls back to the text length
    val endIndex = if ((count xor sum) and (selectionEnd xor sum) < 0) annotatedString.text.length else sum
    // Example: text length 10, selection end 7, count 5 gives sum 12, clamped to 10, so characters
    // 7..9 are returned.
    return annotatedString.subSequence(selectionEnd, min(endIndex, annotatedString.text.length))
}

/**
 * Returns the text to the left of the start of the selection, at most [count] characters. If there
 * is selected text, it is not included.
 */
internal fun TextFieldValue.takeTextBefore(count: Int): AnnotatedString {
    // Example: selection start 3 and count 5 give -2, raised to 0, so characters 0..2 are
    // returned.
    val startIndex = (selection.min - count).takeIf { it >= 0 } ?: 0
    return annotatedString.subSequence(startIndex.coerceAtLeast(0), selection.min)
}

/**
 * Given a list of points (x, y), fits a curve y = a_0 + a_1 x + ... + a_d x^d of degree
 * d = min(2, n - 1) via least-squares solution.
 *
 * @param x x-components of points.
 * @param y y-components of points.
 * @param n Number of points.
 * @param resultCoefficients Array to be filled with coefficients: [a_0, a_1, ..., a_d].
 */
internal fun fitPolynomial(
    x: FloatArray,
    y: FloatArray,
    n: Int,
    resultCoefficients: FloatArray,
) {
    // x and y need at least n entries and resultCoefficients at least min(3, n).
    if (n == 0) {
        Checks.fail("At least one point must be provided")
    }

    // Row i holds x^i for every point; min(3, n) rows cap the degree at 2 and keep n points from
    // fitting more than n - 1 degrees.
    val powerMatrix: Array<FloatArray> =
        (
            0 until (
                if (2 < n) {
                    3
                } else {
                    n
                }
            )
        ).map {
            FloatArray(
                size =
                    n,
            )
        }.toTypedArray()
    // Becomes the orthonormal rows q_i of the QR factorization.
    val outResidualMatrix: Array<FloatArray> =
        (
            0 until (
                if (2 < n) {
                    3
                } else {
                    n
                }
            )
        ).map {
            FloatArray(
                size =
                    n,
            )
        }.toTypedArray()
    // Becomes the upper-triangular R, with R[i][j] = q_i · x^j for j >= i and 0 below.
    val outDotProducts: Array<FloatArray> =
        (
            0 until (
                if (2 < n) {
                    3
                } else {
                    n
                }
            )
        ).map {
            FloatArray(
                size =
                    if (2 < n) {
                        3
                    } else {
                        n
                    },
            )
        }.toTypedArray()

    // Orthogonalize the Vandermonde matrix: compute an orthonormal basis q_0, ..., q_d where
    // span{q_0, ..., q_i} = span{x^0, ..., x^i}. The least squares solution is then found by
    // back-substitution of r_i a_i = q_i * y.

    for (currentPoint in 0..<n) {
        // Column 0 is x^0; each later row multiplies the previous power by x.
        powerMatrix[0][currentPoint] = 1f

        for (paramIndex in 1..<powerMatrix.size) {
            powerMatrix[paramIndex][currentPoint] =
                powerMatrix[paramIndex - 1][currentPoint] * x[currentPoint]
        }
    }

    for (paramIndex in powerMatrix.indices) {
        val orthogonalizedBasis = outResidualMatrix[paramIndex]
        System.arraycopy(powerMatrix[paramIndex], 0, orthogonalizedBasis, 0, n)

        // Subtracts projections on earlier q rows from the partly reduced vector, using each
        // updated vector in the next projection.
        for (priorBasisIndex in 0..<paramIndex) {
            val priorBasis = outResidualMatrix[priorBasisIndex]
            val dotProduct = dotProduct(orthogonalizedBasis, priorBasis)

            for (componentIndex in 0..<n) {
                orthogonalizedBasis[componentIndex] -= dotProduct * priorBasis[componentIndex]
            }
        }

        val basisNorm =
            sqrt(
                dotProduct(
                    orthogonalizedBasis,
                    orthogonalizedBasis,
                ).toDouble(),
            ).toFloat()
        // Clamping the norm at 1e-6 avoids dividing by zero when a power row depends on earlier
        // ones, such as repeated x values.
        val invBasisNorm = 1f / if (basisNorm < 1e-6f) 1e-6f else basisNorm

        for (componentIndex in 0..<n) {
            orthogonalizedBasis[componentIndex] *= invBasisNorm
        }

        val dotProductRow = outDotProducts[paramIndex]

        // Zeroes R below the diagonal, so back-substitution only reads entries at or right of the
        // diagonal.
        for (powerRowIndex in powerMatrix.indices) {
            dotProductRow[powerRowIndex] =
                if (powerRowIndex < paramIndex) {
                    0f
                } else {
                    dotProduct(
                        orthogonalizedBasis,
                        powerMatrix[powerRowIndex],
                    )
                }
        }
    }

    // Solves from the highest degree down, since each a_i needs the a_j with j > i already in
    // resultCoefficients. Example: points (0,1) and (1,3) give a_1 = 2, then a_0 = 1, so y = 1 +
    // 2x.
    for (paramIndex in (powerMatrix.size - 1).downTo(0)) {
        var solutionComponent =
            dotProduct(
                outResidualMatrix[paramIndex],
                y,
            )
        val dotProductRow = outDotProducts[paramIndex]

        for (powerRowIndex in (powerMatrix.size - 1).downTo(paramIndex + 1)) {
            solutionComponent -= dotProductRow[powerRowIndex] * resultCoefficients[powerRowIndex]
        }

        // Divides by the diagonal R[i][i]; entries past degree d in resultCoefficients are left
        // untouched.
        resultCoefficients[paramIndex] = solutionComponent / dotProductRow[paramIndex]
    }
}

internal fun setLightStatusBar(
    window: Window,
    light: Boolean,
) {
    // Checks API 35 first, because it also satisfies the API 30 test below and must take its own
    // path.
    when {
        Build.VERSION.SDK_INT
            >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
            StatusBarCompat.setLightStatusBarApi35(
                window,
                light,
            )
        }

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            StatusBarCompat.setLightStatusBarApi30(
                window,
                light,
            )
        }

        else -> {
            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            // 0x700: layout-stable, layout-hide-navigation and layout-fullscreen flags
            decorView.systemUiVisibility =
                if (light) {
                    // Light clears these bits and dark sets them, leaving every other
                    // systemUiVisibility flag unchanged.
                    systemUiVisibility and 0x700.inv()
                } else {
                    systemUiVisibility or 0x700
                }
        }
    }
}

/**
 * Picks the span count and grid mode for the recycler from the content type, relying on
 * ContentType's declaration order.
 */
internal fun ItemCard.updateGridType() {
    Logger2.log("setGridTypeFromContentType")
    // Content types with ordinal 2 and 3 are laid out with an explicit span count
    when (contentType.ordinal) {
        2,
        3,
        -> {
            // Of the two grid types, text uses textSpanCount and the other uses
            // giphySettings.spanCount.
            val selectedSpan = if (ContentType.text == contentType) {
                textSpanCount
            } else {
                giphySettings.spanCount
            }
            gifsRecyclerView.updateLayout(selectedSpan, contentType)
            gifsRecyclerView.gifsAdapter.gridConfig.enabled = true
        }

        else -> {
            // Every other type gets a null span count and turns the adapter's grid config off.
            gifsRecyclerView.updateLayout(null, contentType)
            gifsRecyclerView.gifsAdapter.gridConfig.enabled = false
        }
    }
}

/**
 * If the input is a [FailureResult], throws the exception it contains. Otherwise does nothing.
 *
 */
internal fun Any?.throwIfFailure() {
    // null and non-failure values pass through unchanged.
    if (this is FailureResult) {
        throw this.exception
    }
}

/**
 * Implements NoEffect while declaring only abstract operations; the Boolean compareAndSet methods
 * report whether the update was applied.
 */
abstract class AppUtils2 : NoEffect {
    abstract fun releaseFirst(owner: u0_2): f0_2

    abstract fun releaseNode(owner: u0_2): k0_2

    abstract fun linkNode(node: k0_2, next: k0_2)

    abstract fun attachThread(node: k0_2, thread: Thread)

    abstract fun compareAndSetFirst(owner: u0_2, expected: f0_2, update: f0_2): Boolean

    abstract fun compareAndSetValue(owner: l0_2, expected: Any?, update: Any?): Boolean

    abstract fun compareAndSetNode(owner: l0_2, expected: k0_2, update: k0_2): Boolean

    abstract fun applyTransform(
        matrix: Matrix,
        bounds: Rect,
        width: Int,
        height: Int,
        x: Float,
        y: Float,
        scaleX: Float,
        scaleY: Float,
    )
}
