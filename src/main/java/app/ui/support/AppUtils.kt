/*
 * Groups unrelated helpers in one object: sizing a card and its cropped thumbnail from an Area's
 * original dimensions, text-selection anchor adjustment over a TextLayoutResult, centering scrolls
 * for lazy lists and grids, stream copying, SHA-1 URI hashing, HTTP header filtering, Kotlin/Java
 * class conversion and a lazily built vector icon. The layout path runs applyAspectRatio into
 * applyCropLayout, either at once when the card is measured or later through a layout-change
 * listener. The selection helpers feed each other: resolveSelectionHandles builds both anchors
 * with getHandleOffset, and adjustSelectionRange rebuilds anchors through withOffset. State kept
 * beyond a call is the upcomingIcon field, filled once by ensureUpcomingIcon, and the helper
 * stored in a caller's RefHolder.
 */
package app.ui.support

import android.content.Context
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.cardview.widget.CardView
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.DensityWithConverter
import androidx.compose.ui.unit.LinearFontScaleConverter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.db.CachedDatabaseHelper
import app.db.RefHolder
import app.rating.DefaultPosition
import app.rating.Position
import app.rating.UserRatingDtoSerializer
import app.session.Session2
import app.adapters.ValueSupplier
import app.styles.StyleDropdown
import app.styles.StyleSection
import app.editor5.TextLayoutCleaner
import app.project.sync2.AreaLayoutListener
import com.facebook.cache.common.CacheKey
import com.google.android.gms.internal.ads.ub1
import com.google.android.gms.internal.measurement.f4_2
import com.lanrovo.feature.melnovex.screen.MelnoVexScreenScreen
import com.lanrovo.feature.melnovex.screen.navigation.MelnoVexScreenRout
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.ImageCropParams
import app.icons.j_2
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import app.koin.definitions.t_2

/**
 * Being an object, there is one upcomingIcon per process, shared by every caller.
 */
object AppUtils {
  /**
   * Sets the card's ConstraintLayout dimension ratio to the area's original width:height and sizes
   * the thumbnail from it, deferring to a layout-change listener if the card is not measured yet.
   * Throws if either original dimension is null, or if the card's params are not
   * ConstraintLayout.LayoutParams.
   */
  fun applyAspectRatio(
    area: Area,
    cardView: CardView,
    imageView: ImageView,
  ) {
    val width: Int = area.getOriginalWidth()!!
    val height: Int = area.getOriginalHeight()!!

    // Landscape or square areas take this branch: 1920x1080 goes here, 1080x1920 goes to the else.
    if (width >= height) {
      // Measured sizes are only trustworthy once the card has been laid out and no new layout is
      // pending; otherwise they may be stale or zero.
      if (cardView.isLaidOut() && !cardView.isLayoutRequested()) {
        // Scales the original height to the card's width: a 600 px card for a 1920x1080 area gives
        // 600 / 1920.0 * 1080 = 337.5, truncated to 337. applyCropLayout divides by the original
        // height, so 337 / 1080 reproduces the card's scale factor.
        val newHeight: Int = (cardView.getMeasuredWidth() / width.toDouble() * height).toInt()
        val layoutParams: ConstraintLayout.LayoutParams =
          cardView.getLayoutParams() as ConstraintLayout.LayoutParams
        // The ratio uses raw dimensions, e.g. "1920:1080", so ConstraintLayout derives the
        // unconstrained side.
        val ratio =
          "$width:$height"
        layoutParams.dimensionRatio = ratio
        // Reassigning the params makes the view request a new layout; mutating them alone would
        // not.
        cardView.setLayoutParams(layoutParams)
        applyCropLayout(area, imageView, newHeight)
      } else {
        // Runs the same work on a later layout pass; 0 is passed here and 1 in the portrait
        // branch.
        cardView.addOnLayoutChangeListener(
          AreaLayoutListener(cardView, area, imageView, 0),
        )
      }
    } else {
      if (cardView.isLaidOut() && !cardView.isLayoutRequested()) {
        // For portrait areas the measured height is the scale numerator: a 1080x1920 area in an
        // 800 px tall card gives crop values multiplied by 800 / 1920.
        val newWidth: Int = cardView.getMeasuredHeight()
        val layoutParams: ConstraintLayout.LayoutParams =
          cardView.getLayoutParams() as ConstraintLayout.LayoutParams
        val ratio =
          "$width:$height"
        layoutParams.dimensionRatio = ratio
        cardView.setLayoutParams(layoutParams)
        applyCropLayout(area, imageView, newWidth)
      } else {
        cardView.addOnLayoutChangeListener(
          AreaLayoutListener(cardView, area, imageView, 1),
        )
      }
    }
  }

  /**
   * Positions and sizes the thumbnail as the area's crop rectangle, scaling every crop value by
   * targetWidth / originalHeight. Returns without change when the area has no crop params; throws
   * if crop params exist but originalHeight is null.
   */
  fun applyCropLayout(
    area: Area,
    imageAreaThumb: ImageView,
    targetWidth: Int,
  ) {
    val originalHeight: Int? = area.getOriginalHeight()
    val cropParams: ImageCropParams? = area.getImageCropParams()
    if (cropParams == null) {
      return
    }
    // Example: originalHeight 1080, targetWidth 337, crop width 540 gives 168.5, truncated to 168.
    // Width and margins truncate while height rounds, so equal crop sides can differ by one pixel.
    val newWidth: Int = (cropParams.width.toDouble() / originalHeight!! * targetWidth).toInt()
    val newHeight: Int = (cropParams.height.toDouble() / originalHeight * targetWidth).roundToInt()
    val leftMargin: Int = (cropParams.left.toDouble() / originalHeight * targetWidth).toInt()
    val topMargin: Int = (cropParams.top.toDouble() / originalHeight * targetWidth).toInt()
    val params: ViewGroup.MarginLayoutParams
    // Fresh params of the current params' type replace the old ones, so earlier gravity, weight or
    // other margins are dropped; any params that are not FrameLayout ones are replaced with
    // LinearLayout params.
    if (imageAreaThumb.getLayoutParams() is FrameLayout.LayoutParams) {
      params = FrameLayout.LayoutParams(newWidth, newHeight)
    } else {
      params = LinearLayout.LayoutParams(newWidth, newHeight)
    }
    params.topMargin = topMargin
    params.leftMargin = leftMargin
    imageAreaThumb.setLayoutParams(params)
    // The crop's transform value becomes the view rotation in degrees.
    imageAreaThumb.setRotation(cropParams.transform)
  }

  /**
   * Wraps each id in a Session2, keeping order and duplicates; an empty list gives an empty
   * result.
   */
  fun wrapIntList(list: List<Int>): List<Session2> {
    val result: ArrayList<Session2> = ArrayList(list.size)
    for (id in list) {
      result.add(Session2(id))
    }
    return result
  }

  /**
   * Shows the inline style section plus a dropdown opened from its see-all action. The expanded
   * flag survives recreation through rememberSaveable; here it is set only by the see-all action
   * and cleared only by onDismissRequest.
   */
  @Composable
  fun StylePicker(
    modifier: Modifier = Modifier,
    selectedStyleId: Long?,
    onStyleSelected: (Long) -> Unit,
    styles: List<Session2>,
  ) {
    val expanded = rememberSaveable { mutableStateOf(false) }
    StyleSection(
      styles = styles,
      selectedStyleId = selectedStyleId,
      onSeeAllClick = { expanded.value = true },
      onStyleSelected = onStyleSelected,
      modifier = modifier,
    )
    StyleDropdown(
      null,
      styles = styles,
      selectedStyleId = selectedStyleId,
      onStyleSelected = onStyleSelected,
      visible = expanded.value,
      onDismissRequest = { expanded.value = false },
    )
  }

  /**
   * Builds a Compose density from the current configuration. When FontScaleConverterFactory
   * returns null for this font scale, a LinearFontScaleConverter over fontScale is used instead.
   */
  fun createDensity(context: Context): DensityWithConverter {
    val resources: Resources = context.getResources()
    val fontScale: Float = resources.getConfiguration().fontScale
    val fontScaleConverter: FontScaleConverter? = FontScaleConverterFactory.forScale(fontScale)
    val density: Float = resources.getDisplayMetrics().density
    val fontDensity: FontScaleConverter
    if (fontScaleConverter != null) {
      fontDensity = fontScaleConverter
    } else {
      fontDensity = LinearFontScaleConverter(fontScale)
    }
    return DensityWithConverter(density, fontScale, fontDensity)
  }

  /**
   * Each call builds a new DefaultPosition for the returned object.
   */
  fun createPagerState(initialPage: Int, updateCurrentIndex: Position): UserRatingDtoSerializer {
    return UserRatingDtoSerializer(initialPage, updateCurrentIndex, DefaultPosition())
  }

  /**
   * Builds a Selection whose start and end anchors both come from getHandleOffset, with the
   * crossed flag true only when layer.c() equals CrossStatus.CROSSED. layer.J must be a ub1,
   * otherwise the cast throws.
   */
  fun resolveSelectionHandles(layer: f4_2, dragListener: j_2): Selection {
    val visibility: CrossStatus = layer.c()
    val editText: ub1 = layer.J as ub1
    val isCrossed = visibility == CrossStatus.CROSSED
    val startHandlePosition = getHandleOffset(editText, isCrossed, true, dragListener)
    val endHandlePosition = getHandleOffset(editText, isCrossed, false, dragListener)
    return Selection(startHandlePosition, endHandlePosition, isCrossed)
  }

  /**
   * Chooses the anchor to return: the given offset unchanged, editText.c at the raw position, or
   * the result of computeSelectionTarget. layer.r decides which of editText.c and editText.b
   * becomes currentPos and which is preserved.
   */
  fun adjustSelection(layer: f4_2, editText: ub1, offset: Selection.AnchorInfo): Selection.AnchorInfo {
    val oldStart = editText.c
    val oldEnd = editText.b
    val reversed = layer.r
    val currentPos = if (reversed) oldEnd else oldStart
    val selectionTarget: TextLayoutResult = editText.e as TextLayoutResult
    val previousAdjustedIndex = editText.d
    // Lazy with NONE: the line lookup and computeSelectionTarget run only on paths that read them,
    // at most once each, without locking.
    val lineInfo by lazy(LazyThreadSafetyMode.NONE) {
      selectionTarget.getLineForOffset(currentPos)
    }
    val preserved = if (reversed) oldStart else oldEnd
    val newTarget by lazy(LazyThreadSafetyMode.NONE) {
      computeSelectionTarget(editText, currentPos, preserved, layer, lineInfo)
    }
    val selectedRange: Long = offset.selectableId
    // Any selectableId other than 1 returns the computed target; only id 1 reaches the finer
    // checks below.
    if (1L != selectedRange) {
      return newTarget
    }
    // No movement since the previous adjusted index: the given anchor is returned as is.
    if (currentPos == previousAdjustedIndex) {
      return offset
    }
    val lineStart: Int = selectionTarget.getLineForOffset(previousAdjustedIndex)
    // A move onto a different line from the previous index uses the computed target.
    if (lineInfo != lineStart) {
      return newTarget
    }
    val currentClamped = offset.offset
    val projectedIndex: TextRange = selectionTarget.getWordBoundary(currentClamped)
    // true when the raw handles are crossed (start after end)
    val oldStartHighlighted = oldStart < oldEnd
    val explicitCrossed = reversed
    // Example: reversed false with oldStart 2 < oldEnd 8 makes the xor true, so finalCrossed tests
    // currentPos < previous; a move from 5 to 3 sets it.
    val finalCrossed =
      if (explicitCrossed xor oldStartHighlighted) currentPos < previousAdjustedIndex else currentPos > previousAdjustedIndex
    val newSelectionStart = previousAdjustedIndex
    // With no previous index (-1) or a move in that direction, an offset lying on neither end of
    // its getWordBoundary range gives the raw-position anchor, while one on a word edge gives the
    // computed target. Boundary 4..9: offset 6 returns raw, offset 9 returns computed. Every other
    // case returns the raw anchor.
    if (newSelectionStart == -1 || (currentPos != newSelectionStart && finalCrossed)) {
      if ((currentClamped != projectedIndex.start) &&
        (currentClamped != projectedIndex.end)
      ) {
        return editText.c(currentPos)
      }
      return newTarget
    }
    return editText.c(currentPos)
  }

  /**
   * Reads editText.b for the start handle and editText.c for the end, asks dragListener.a for a
   * packed pair, then keeps the high half when exactly one of isCrossed and start is true and the
   * low half otherwise. Example: a start handle, not crossed, over a pair packing 5 and 9 yields
   * 5.
   */
  fun getHandleOffset(editText: ub1, isCrossed: Boolean, start: Boolean, dragListener: j_2): Selection.AnchorInfo {
    val packedSize: Long
    val explicitCrossed: Int
    if (start) {
      explicitCrossed = editText.b
      packedSize = dragListener.a(editText, explicitCrossed)
    } else {
      explicitCrossed = editText.c
      packedSize = dragListener.a(editText, explicitCrossed)
    }
    // the boundary is packed as start in the high and end in the low 32 bits
    val wantsEdgeHandle = isCrossed xor start
    val targetOffset: Long
    if (wantsEdgeHandle) targetOffset = packedSize shr 32 else targetOffset = packedSize and 0xFFFFFFFFL
    val handleIndex: Int = targetOffset.toInt()
    return editText.c(handleIndex)
  }

  /**
   * Animates the item's center onto the viewport's center; -1 means no item and does nothing.
   */
  suspend fun scrollToItem(listState: LazyListState, index: Int) {
    if (index == -1) {
      return
    }
    val layoutInfo = listState.layoutInfo
    // Centering needs the item's laid-out offset and size, which exist only for visible items.
    val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
    if (item != null) {
      // Example: viewport 0 to 1000 has center 500; an item at offset 700 of size 100 has center
      // 750, so the list scrolls 250 px forward over 100 ms.
      val centerOfViewport =
        (listState.layoutInfo.viewportEndOffset - listState.layoutInfo.viewportStartOffset) / 2
      val centerOfItem = item.offset + (item.size / 2)
      val scrollAmount: Float = (centerOfItem - centerOfViewport).toFloat()
      val animationSpec =
        tween<Float>(durationMillis = 100)
      listState.animateScrollBy(scrollAmount, animationSpec)
    } else {
      // This call resolves to LazyListState's own member, not this helper; only the next line
      // recurses.
      listState.scrollToItem(index)
      // the item is laid out now, so it can be centered
      scrollToItem(listState, index)
    }
  }

  /**
   * Grid version using the vertical axis only. Example: viewport height 1000 and an item at y 700
   * with height 100 give 700 - 500 + 50 = 250 px of animated scroll.
   */
  suspend fun centerOnItem(lazyListState: LazyGridState, index: Int) {
    if (index == -1) {
      return
    }
    val item = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
    if (item != null) {
      val viewportCenter =
        lazyListState.layoutInfo.viewportSize.height / 2
      val itemCenterRelative =
        item.offset.y - viewportCenter
      val scrollTarget: Int = itemCenterRelative + (item.size.height / 2)
      val animationSpec =
        tween<Float>(durationMillis = 100)
      lazyListState.animateScrollBy(scrollTarget.toFloat(), animationSpec)
    } else {
      // An item that is not visible is only requested as the next scroll position, without
      // animation or a centering pass.
      lazyListState.scroll(MutatePriority.Default) {
        lazyListState.requestScrollToItem(index)
      }
    }
  }

  /**
   * Builds an anchor at newOffset, taking its direction from the bidi run at that offset and
   * keeping the original anchor's selectableId.
   */
  fun withOffset(targetOffset: Selection.AnchorInfo, editText: ub1, newOffset: Int): Selection.AnchorInfo {
    val adjusted = (editText.e as TextLayoutResult).getBidiRunDirection(newOffset)
    val negativeJustification = targetOffset.selectableId
    return Selection.AnchorInfo(adjusted, newOffset, negativeJustification)
  }

  /**
   * Copies in 8 KB chunks until read returns -1 and returns the byte count as a Long, so totals
   * past 2 GB stay correct. Neither stream is closed or flushed here.
   */
  @Throws(IOException::class)
  fun copyStream(input: InputStream, output: OutputStream): Long {
    val buffer: ByteArray = ByteArray(8192)
    var totalBytesCopied = 0L
    var bytesRead: Int = input.read(buffer)
    while (bytesRead >= 0) {
      output.write(buffer, 0, bytesRead)
      totalBytesCopied = totalBytesCopied + bytesRead
      bytesRead = input.read(buffer)
    }
    return totalBytesCopied
  }

  @Throws(IOException::class)
  fun readAllBytes(input: FileInputStream): ByteArray {
    // available() only sizes the starting buffer, with 8192 as the floor; the output grows as
    // needed, so a low or zero estimate still reads everything.
    val output = ByteArrayOutputStream(maxOf(8192, input.available()))
    copyStream(input, output)
    return output.toByteArray()
  }

  /**
   * Returns the selection unchanged when it already spans text; otherwise, given a prior selection
   * in editText.y and non-empty text, rebuilds one anchor at a boundary from TextLayoutCleaner. A
   * null selection with a prior selection present reaches selection!! and throws.
   */
  fun adjustSelectionRange(
    selection: Selection?,
    editText: f4_2,
  ): Selection? {
    val uB: ub1 = editText.J as ub1
    if (selection != null) {
      val selStartPos = selection.start
      val selEndPos = selection.end
      if (selStartPos.selectableId != selEndPos.selectableId) {
        val isCrossed = selection.handlesCrossed
        val draggingPos = if (isCrossed) selStartPos else selEndPos
        // Across two selectables the selection is kept unless the anchor chosen by handlesCrossed
        // sits at 0 and the other sits at this text's end, e.g. offsets 0 and 12 in a 12-character
        // text.
        if (draggingPos.offset == 0) {
          val otherPos = if (isCrossed) selEndPos else selStartPos
          val textLength: Int =
            (uB.e as TextLayoutResult).layoutInput.text.text.length
          if (otherPos.offset != textLength) {
            return selection
          }
        } else {
          return selection
        }
      } else {
        // Within one selectable only a collapsed selection, start offset equal to end offset,
        // falls through to be rebuilt.
        if (selStartPos.offset != selEndPos.offset) {
          return selection
        }
      }
    }
    val uBText: String = (uB.e as TextLayoutResult).layoutInput.text.text
    val lastPointerPos: Selection? = editText.y as Selection?
    val isDragging = editText.r
    var resultSelection: Selection? = selection
    // Without a prior selection or with empty text, the input, possibly null, is returned as is.
    if (lastPointerPos != null && uBText.length != 0) {
      val currentPos = uB.b
      val uBText2: String = (uB.e as TextLayoutResult).layoutInput.text.text
      val textLen = uBText2.length
      // At offset 0 only a following boundary exists: with isDragging the start moves and handles
      // are marked crossed, otherwise the end moves and they are not.
      if (currentPos == 0) {
        val nextBoundary: Int = TextLayoutCleaner.findNext(0, uBText2)
        if (isDragging) {
          resultSelection =
            selection!!.copy(start = withOffset(selection.start, uB, nextBoundary), handlesCrossed = true)
        } else {
          resultSelection =
            selection!!.copy(end = withOffset(selection.end, uB, nextBoundary), handlesCrossed = false)
        }
      } else {
        // At the text end only a preceding boundary exists, and the crossed flags are the reverse
        // of the offset-0 case.
        if (currentPos == textLen) {
          val prevBoundary: Int = TextLayoutCleaner.findPrevious(textLen, uBText2)
          if (isDragging) {
            resultSelection =
              selection!!.copy(start = withOffset(selection.start, uB, prevBoundary), handlesCrossed = false)
          } else {
            resultSelection =
              selection!!.copy(end = withOffset(selection.end, uB, prevBoundary), handlesCrossed = true)
          }
        } else {
          val isCrossed = lastPointerPos.handlesCrossed
          // In the middle the search direction is isDragging xor the prior selection's crossed
          // flag: isDragging true and not crossed searches backward, and that flag is carried into
          // the result.
          val targetBoundary: Int =
            if (isDragging xor isCrossed) {
              TextLayoutCleaner.findPrevious(currentPos, uBText2)
            } else {
              TextLayoutCleaner.findNext(currentPos, uBText2)
            }
          if (isDragging) {
            resultSelection =
              selection!!.copy(start = withOffset(selection.start, uB, targetBoundary), handlesCrossed = isCrossed)
          } else {
            resultSelection =
              selection!!.copy(end = withOffset(selection.end, uB, targetBoundary), handlesCrossed = isCrossed)
          }
        }
      }
    }
    return resultSelection
  }

  /**
   * Registers the MelnoVex route with fade in and out; the same modifier instance reaches every
   * composition of the screen.
   */
  fun NavGraphBuilder.addMelnoVexDestination(modifier: Modifier) {
    composable<MelnoVexScreenRout>(
      enterTransition = { fadeIn() },
      exitTransition = { fadeOut() },
      content = {
        MelnoVexScreenScreen(modifier)
      },
    )
  }

  /**
   * Navigates by the route object, the same type registered in addMelnoVexDestination.
   */
  fun navigateToMelnoVex(navController: NavController) {
    navController.navigate(MelnoVexScreenRout)
  }

  /**
   * Hashes the key's URI string as UTF-8 with SHA-1 and Base64-encodes the digest, so equal URI
   * strings always give equal results. SHA-1 must exist on every Java platform, so the catch only
   * rethrows as unchecked.
   */
  fun hashUri(path: CacheKey): String {
    val key = path.uriString
    val keyBytes: ByteArray = key.toByteArray(Charset.forName("UTF-8"))
    try {
      val digest: MessageDigest = MessageDigest.getInstance("SHA-1")
      digest.update(keyBytes, 0, keyBytes.size)
      return Base64.encodeToString(digest.digest(), 11)
    } catch (e: NoSuchAlgorithmException) {
      throw RuntimeException(e)
    }
  }

  /**
   * Kotlin bytes are signed, so this is true for -64 through 127 and false for -128 through -65.
   */
  fun isUtf8LeadByte(b: Byte): Boolean {
    return b > -65
  }

  /**
   * Returns false for the eight hop-by-hop names listed, compared ignoring case, so "keep-alive"
   * is rejected while "Content-Type" passes.
   */
  fun isEndToEndHeader(value: String): Boolean {
    return !"Connection".equals(value, ignoreCase = true) &&
      !"Keep-Alive".equals(value, ignoreCase = true) &&
      !"Proxy-Authenticate".equals(value, ignoreCase = true) &&
      !"Proxy-Authorization".equals(value, ignoreCase = true) &&
      !"TE".equals(value, ignoreCase = true) &&
      !"Trailers".equals(value, ignoreCase = true) &&
      !"Transfer-Encoding".equals(value, ignoreCase = true) &&
      !"Upgrade".equals(value, ignoreCase = true)
  }

  /**
   * derivedStateOf recomputes through ValueSupplier and notifies readers only when the computed
   * value changes.
   */
  fun toSnapshotFlow(listState: LazyListState): State<*> {
    return derivedStateOf(ValueSupplier(listState, 2))
  }

  /**
   * Builds the four-path icon only while upcomingIcon is null and stores it there; later calls
   * return at once.
   */
  fun ensureUpcomingIcon() {
    if (upcomingIcon != null) {
      return
    }
    // A 24 by 24 viewport at 24 dp makes one path unit one dp. Each path is filled solid black
    // with non-zero winding; the stroke settings have no effect since stroke is null.
    val icon: ImageVector =
      ImageVector.Builder(
          name = "Rounded.Upcoming",
          defaultWidth = 24.0f.dp,
          defaultHeight = 24.0f.dp,
          viewportWidth = 24.0f,
          viewportHeight = 24.0f,
          autoMirror = false,
        )
        .addPath(
          pathData = PathBuilder().apply {
            moveTo(20.45f, 6.55f)
            lineTo(20.45f, 6.55f)
            curveToRelative(-0.38f, -0.38f, -1.01f, -0.38f, -1.39f, 0.0f)
            lineTo(16.89f, 8.7f)
            curveToRelative(-0.39f, 0.38f, -0.39f, 1.01f, 0.0f, 1.39f)
            lineToRelative(0.01f, 0.01f)
            curveToRelative(0.39f, 0.39f, 1.01f, 0.39f, 1.4f, 0.0f)
            curveToRelative(0.62f, -0.63f, 1.52f, -1.54f, 2.15f, -2.17f)
            curveTo(20.83f, 7.55f, 20.83f, 6.93f, 20.45f, 6.55f)
            close()
          }.nodes,
          pathFillType = PathFillType.NonZero,
          fill =
            SolidColor(
              Color.Black,
            ),
          fillAlpha = 1f,
          stroke = null,
          strokeAlpha = 1f,
          strokeLineWidth = 1f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Bevel,
          strokeLineMiter = 1f,
        )
        .addPath(
          pathData = PathBuilder().apply {
            moveTo(12.02f, 3.0f)
            horizontalLineToRelative(-0.03f)
            curveTo(11.44f, 3.0f, 11.0f, 3.44f, 11.0f, 3.98f)
            verticalLineToRelative(3.03f)
            curveTo(11.0f, 7.56f, 11.44f, 8.0f, 11.98f, 8.0f)
            horizontalLineToRelative(0.03f)
            curveTo(12.56f, 8.0f, 13.0f, 7.56f, 13.0f, 7.02f)
            verticalLineTo(3.98f)
            curveTo(13.0f, 3.44f, 12.56f, 3.0f, 12.02f, 3.0f)
            close()
          }.nodes,
          pathFillType = PathFillType.NonZero,
          fill =
            SolidColor(
              Color.Black,
            ),
          fillAlpha = 1f,
          stroke = null,
          strokeAlpha = 1f,
          strokeLineWidth = 1f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Bevel,
          strokeLineMiter = 1f,
        )
        .addPath(
          pathData = PathBuilder().apply {
            moveTo(7.1f, 10.11f)
            lineToRelative(0.01f, -0.01f)
            curveToRelative(0.38f, -0.38f, 0.38f, -1.01f, 0.0f, -1.39f)
            lineTo(4.96f, 6.54f)
            curveToRelative(-0.38f, -0.39f, -1.01f, -0.39f, -1.39f, 0.0f)
            lineTo(3.55f, 6.55f)
            curveToRelative(-0.39f, 0.39f, -0.39f, 1.01f, 0.0f, 1.39f)
            curveToRelative(0.63f, 0.62f, 1.53f, 1.54f, 2.15f, 2.17f)
            curveTo(6.09f, 10.49f, 6.72f, 10.49f, 7.1f, 10.11f)
            close()
          }.nodes,
          pathFillType = PathFillType.NonZero,
          fill =
            SolidColor(
              Color.Black,
            ),
          fillAlpha = 1f,
          stroke = null,
          strokeAlpha = 1f,
          strokeLineWidth = 1f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Bevel,
          strokeLineMiter = 1f,
        )
        .addPath(
          pathData = PathBuilder().apply {
            // This last path has no close(); filling still treats it as closed.
            moveTo(12.0f, 15.0f)
            curveToRelative(-1.24f, 0.0f, -2.31f, -0.75f, -2.76f, -1.83f)
            curveTo(8.92f, 12.43f, 8.14f, 12.0f, 7.34f, 12.0f)
            lineTo(4.0f, 12.0f)
            curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            lineToRelative(0.0f, 5.0f)
            curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            horizontalLineToRelative(16.0f)
            curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            verticalLineToRelative(-5.0f)
            curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            lineToRelative(-3.34f, 0.0f)
            curveToRelative(-0.8f, 0.0f, -1.58f, 0.43f, -1.9f, 1.17f)
            curveTo(14.31f, 14.25f, 13.24f, 15.0f, 12.0f, 15.0f)
          }.nodes,
          pathFillType = PathFillType.NonZero,
          fill =
            SolidColor(
              Color.Black,
            ),
          fillAlpha = 1f,
          stroke = null,
          strokeAlpha = 1f,
          strokeLineWidth = 1f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Bevel,
          strokeLineMiter = 1f,
        )
        .build()

    upcomingIcon = icon
  }

  /**
   * Null until ensureUpcomingIcon runs; being a public var, callers can also replace or clear it,
   * which makes the next ensureUpcomingIcon rebuild it.
   */
  var upcomingIcon: ImageVector? = null

  /**
   * Reuses the helper stored in refHolder only while its database is == to the given one;
   * otherwise a new helper replaces it, so switching databases drops the old helper from the
   * holder.
   */
  fun getCachedDatabaseHelper(
    refHolder: RefHolder,
    sqLiteDatabase: SQLiteDatabase,
  ): CachedDatabaseHelper {
    val existing: CachedDatabaseHelper? = refHolder.helper as CachedDatabaseHelper?
    if ((existing != null) && (existing.getDatabase() == sqLiteDatabase)) {
      return existing
    }
    val newDatabaseHelper = CachedDatabaseHelper(sqLiteDatabase)
    refHolder.helper = newDatabaseHelper
    return newDatabaseHelper
  }

  /**
   * Delegates to AppCompat's shared ResourceManagerInternal and passes its result through, null
   * included.
   */
  fun loadDrawable(context: Context, resId: Int): Drawable? {
    return ResourceManagerInternal.get().getDrawable(context, resId)
  }

  /**
   * Reads jClass through ClassBasedDeclarationContainer, so a KClass not implementing it throws
   * ClassCastException; primitive KClasses give primitive Java classes, unlike toBoxedClass.
   */
  fun KClass<*>.toJavaClass(): Class<*> {
    return (this as ClassBasedDeclarationContainer).jClass as Class<*>
  }

  /**
   * Maps primitive Java classes to their wrappers by name, e.g. Int::class gives java.lang.Integer
   * instead of int, and void gives java.lang.Void; non-primitive classes come back unchanged.
   */
  fun toBoxedClass(kClassRef: KClass<*>): Class<*> {
    val clazz: Class<*> = (kClassRef as ClassBasedDeclarationContainer).jClass
    if (clazz.isPrimitive()) {
      val name: String = clazz.getName()
      when (name) {
        "boolean" -> return Boolean::class.javaObjectType
        "char" -> return Char::class.javaObjectType
        "byte" -> return Byte::class.javaObjectType
        "short" -> return Short::class.javaObjectType
        "int" -> return Int::class.javaObjectType
        "float" -> return Float::class.javaObjectType
        "long" -> return Long::class.javaObjectType
        "double" -> return Double::class.javaObjectType
        "void" -> return Void::class.java
      }
    }
    return clazz
  }

  fun getKotlinClass(c: Class<*>): KClass<*> {
    return c.kotlin
  }

  /**
   * When e equals Orientation.Vertical the low half is returned, for any other value the high
   * half; a pair packing width 1080 and height 1920 gives 1920 for Vertical.
   */
  fun getMainAxisSize(layoutInfo: t_2): Int {
    // the viewport size is packed as width in the high and height in the low 32 bits
    if (layoutInfo.e == Orientation.Vertical) {
      return (layoutInfo.f() and 0xFFFFFFFFL).toInt()
    } else {
      return (layoutInfo.f() shr 32).toInt()
    }
  }
}
