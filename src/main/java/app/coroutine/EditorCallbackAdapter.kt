/*
 * Routes one-argument callbacks from many editor, media, stock and style screens through one
 * FunctionReference subclass. invoke casts the bound receiver and the incoming value according to
 * the integer kind, then runs that screen's update or navigation step. Kinds 23 and 24 delegate to
 * the two private helpers, and any kind without its own branch goes to an EditorActionHandler. Two
 * file-level weak maps remember the page-change callback registered for each ViewPager2 and the
 * observer pair registered for each TextAreaFragment, so a later call can detach what an earlier
 * call added. Callers must pair each kind with the receiver and value types its branch casts to.
 */
package app.coroutine

import app.mivovia.screen.MivoViaVideoTypeViewModel
import app.mivovia.screen.OpenMivoViaCustomizeScreen
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import callbacks.ReceiverCallback
import insets.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.MaterialSharedAxis
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import com.lanrovo.redwood.media.view.MediaFoldersFragment
import com.lanrovo.redwood.media.view.MyMediaFragment
import com.lanrovo.redwood.media.view.MyUploadsFragment
import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.redwood.media.view.StocksPreviewFragment
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.templates.data.models.Subcategory
import com.lanrovo.templates.ui.view.CategoryFilterView
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.ColorFilters
import com.lanrovo.videoeditor.databinding.FragmentAddImageSubBinding
import com.lanrovo.videoeditor.ui.UndoRedoView
import com.lanrovo.videoeditor.ui.screen.single.AddIconFragment
import com.lanrovo.videoeditor.ui.screen.single.CropEditFragment
import com.lanrovo.videoeditor.ui.screen.single.CropFiltersFragment
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment
import com.lanrovo.videoeditor.ui.screen.single.LowerThirdFragment
import com.lanrovo.videoeditor.ui.screen.single.MediaLibraryFragment
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment
import com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment
import com.lanrovo.videoeditor.ui.screen.single.TextPositionFragment
import com.lanrovo.videoeditor.ui.simple.AddMediaDialog
import com.lanrovo.videoeditor.ui.stock.ui.StockFragment
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import com.lanrovo.jalvomex.R
import dialogs.GenAIDialogs
import app.editor4.EditorAction
import editoractions.ImportMediaRequest
import app.videoeditor.model.AddIconsEvent
import editorevents.CloseEvent
import app.videoeditor.model.CropImageEvent
import app.videoeditor.model.EditorEvent
import editorevents.EditorEventTrimmer
import app.videoeditor.model.FinishAddIconsEvent
import app.videoeditor.model.FinishMediaLibClickEvent
import app.videoeditor.model.FinishMediaLibVideoClickEvent
import editorevents.OpenMediaLibraryEvent
import app.videoeditor.model.OpenStockEvent
import editorui.AddImageClickListener
import editorui.AreaDoubleClickAction
import editorui.AreaStyleObserver
import editorui.DialogDismissListener
import app.ui.listeners.ImageAreaClickListener
import app.ui.listeners.LowerThirdClickListener
import editorui.ObserverWrapper
import editorui.ScreenPageChangeCallback
import editorui.ScreenTabsAdapter
import editorui.TextAreaClickListener
import events.ConsumableEvent
import app.fonts.FontList
import handlers.EditorActionHandler
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.FunctionReference
import kotlin.math.min
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import logging.AppLog
import medialibrary.MediaLibraryType
import app.media.selection.LocalMedia
import mediaselection.MediaSelectionOption
import mediaselection.MultipleSelection
import app.media.selection.SingleSelection
import mediatype.MediaType
import app.project.sync2.ScreenViewState
import app.project.sync2.UndoRedoCount
import stockdata.LoadStatus
import app.stock2.StockData
import stocks.StocksUiState
import styleevents.StyleSelected
import styles.StylesViewModel
import timeline.TrimConfig
import trimmer.ActionCallback
import trimmer.DelayedAction
import trimmer.TrimmerListener
import app.flow2.ViewState
import util.ReceiverRunnable
import util.getParcelableCompat

/**
 * Keys are held weakly, so an entry drops once its ViewPager2 is collected. Kind 14 reads this map
 * to unregister the callback it registered last time before it registers a new one.
 */
private val pageChangeCallbacks =
    WeakHashMap<ViewPager2, WeakReference<ViewPager2.OnPageChangeCallback>>()

/**
 * Holds the style and text observers that kind 16 last registered for each TextAreaFragment, both
 * held weakly. The next bound area uses them to detach the old observers from the view model's
 * styleState and textState first.
 */
private val textAreaObservers =
    WeakHashMap<TextAreaFragment, Pair<WeakReference<ObserverWrapper>, WeakReference<ObserverWrapper>>>()

// One bound function reference class; `kind` selects which receiver method is invoked.
class EditorCallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    // Kind 23 toggles a MyUploadsFragment between its media library and its sign-in layout from a
    // Boolean. Only a true value configures the library view from the fragment arguments: type,
    // import cap and click listener. A false value hides the library but leaves its earlier type,
    // cap and listener in place.
    private fun onSignedInChanged(value: Any?): Any {
        val isSignedIn = value as Boolean
        val fragment = receiver as MyUploadsFragment
        fragment.binding.mediaLibraryView.visibility = if (isSignedIn) View.VISIBLE else View.GONE
        fragment.binding.signInLayout.visibility = if (!isSignedIn) View.VISIBLE else View.GONE
        fragment.binding.mediaLibraryView.setSignedIn(isSignedIn)
        if (isSignedIn) {
            val typeArguments = fragment.arguments
            // Missing arguments or a missing key give null, which maps to MediaLibraryType.All
            // below.
            val mediaType = if (typeArguments != null) {
                getParcelableCompat(typeArguments, "media_type_key", MediaType::class.java)
            } else {
                null
            }
            fragment.binding.mediaLibraryView.setType(
                when (mediaType) {
                    MediaType.Image -> MediaLibraryType.Image
                    MediaType.Video -> MediaLibraryType.Video
                    else -> MediaLibraryType.All
                }
            )
            val optionArguments = fragment.arguments
            val selectionOption = if (optionArguments != null) {
                getParcelableCompat(optionArguments, "media_selection_option_key", MediaSelectionOption::class.java)
            } else {
                null
            }
            val selectionMode = selectionOption?.selectionMode
            // The cap is the selection mode's limit clamped to 20. SingleSelection gives 1.
            // MultipleSelection with maxCount 5 gives 5, and with maxCount 50 it gives 20. No
            // option, or another mode, gives min(Int.MAX_VALUE, 20) = 20.
            fragment.binding.mediaLibraryView.setMaxFileImportCount(
                min(
                    when (selectionMode) {
                        is SingleSelection -> 1
                        is MultipleSelection -> selectionMode.maxCount
                        else -> Int.MAX_VALUE
                    },
                    20
                )
            )
            // ReceiverAction kind 13, bound to the fragment, receives clicks from the library
            // view.
            fragment.binding.mediaLibraryView.setClickListener(ReceiverAction(13, fragment))
        }
        return Unit
    }

    // Kind 24 renders a StocksUiState on a StocksFragment. Every call updates the progress bar,
    // the sign-in layout and the enabled state of search, filter, images and videos. The list,
    // empty view, add button, paging progress and preview selection change only while signed in.
    private fun onStocksStateChanged(value: Any?): Any {
        val state = value as StocksUiState
        val fragment = receiver as StocksFragment
        val previewViewModel = fragment.previewViewModel
        val loadState = state.loadState
        val items = state.items
        val status = loadState.status
        val isSignedIn = state.isSignedIn
        fragment.binding.progressBar.visibility = if (state.showProgress) View.VISIBLE else View.GONE
        fragment.binding.signInLayout.visibility = if (!isSignedIn) View.VISIBLE else View.GONE
        fragment.binding.searchInput.isEnabled = isSignedIn
        fragment.binding.filterButton.isEnabled = isSignedIn
        fragment.binding.imagesButton.isEnabled = isSignedIn
        fragment.binding.videosButton.isEnabled = isSignedIn
        if (isSignedIn) {
            // A Loading status resets the preview view model's selectedCount to 0 by copying its
            // current ui state. A Success status hands the loaded mediaFileDataList to the preview
            // view model.
            if (status == LoadStatus.Loading) {
                val uiState = previewViewModel.value.uiState
                uiState.value = uiState.value.copy(selectedCount = 0)
            }
            if (status == LoadStatus.Success) {
                previewViewModel.value.onMediaFilesLoaded(state.mediaFileDataList)
            }
            // A null list is still submitted to the adapter. The empty view keeps its last
            // visibility in that case, because it is only updated for a non-null list.
            fragment.stocksListAdapter.submitList(items)
            if (items != null) {
                fragment.binding.emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }
            fragment.addButtonAnimator.animateVisibility(state.showAddButton)
            // Branches on the page state's ordinal. Ordinal 1 turns the footer loader on only if
            // the list has items. Ordinal 4 shows pageProgress. Every other ordinal turns the
            // loader off and hides pageProgress. Ordinal 1 with an empty or null list changes
            // neither.
            val ordinal = loadState.pageState.ordinal
            if (ordinal != 1) {
                if (ordinal != 4) {
                    fragment.progressBarAdapter.setLoading(false)
                    fragment.binding.pageProgress.visibility = View.GONE
                } else {
                    fragment.binding.pageProgress.visibility = View.VISIBLE
                }
            } else if (items != null && !items.isEmpty()) {
                fragment.progressBarAdapter.setLoading(true)
            }
        }
        return Unit
    }

    // Casts receiver and value as the branch chosen by kind requires and runs that branch; a wrong
    // pairing fails with ClassCastException at the first cast. Any kind outside 0 to 28 treats the
    // receiver as an EditorActionHandler and the value as an EditorAction. Every path yields Unit.
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0: a true value only calls onShow. A false value removes items only when
                // something is selected, launching one coroutine per entry and one for the pending
                // item. Entries are then cleared, pending is nulled and onHide is called whether
                // or not anything was selected.
                val visible = value as Boolean
                val view = receiver as PlaybackState
                val items = view.entries
                if (visible) {
                    view.onShow()
                } else {
                    if (view.selected != null) {
                        items.forEachValue { entry ->
                            view.coroutineScope().launch {
                                view.removeEntry(entry)
                            }
                        }
                        // pending is read into a local before the coroutine starts, because the
                        // field is set to null right after this block.
                        val pending = view.pending
                        if (pending != null) {
                            view.coroutineScope().launch {
                                view.removePending(pending)
                            }
                        }
                    }
                    // Runs right after the launches without waiting for them, so the map is
                    // emptied while the removals may still be pending.
                    items.clear()
                    view.pending = null
                    view.onHide()
                }
            }

            1 -> {
                // Kind 1 forwards the chosen AiVideTypeModel as an OpenMivoViaCustomizeScreen
                // effect, together with the route's topic and isEnhanceScript flag.
                val model = value as AiVideTypeModel
                val viewModel = receiver as MivoViaVideoTypeViewModel
                val route = viewModel.route
                viewModel.emitEffect(
                    OpenMivoViaCustomizeScreen(
                        route.topic,
                        route.isEnhanceScript,
                        model
                    )
                )
            }

            2 -> {
                // Kind 2 sets up an IntroVideoTrimmerFragment from a ViewState only while
                // isUserSeeking is false. It sets the flag true first, so later states are ignored
                // until the flag is cleared. The player and trimmer are built only if the area has
                // crop params, trims, originalWidth and originalHeight. If any of these is null,
                // the area and flags are still stored but nothing else runs.
                val state = value as ViewState
                val fragment = receiver as IntroVideoTrimmerFragment
                if (!fragment.isUserSeeking) {
                    val selectedArea = state.area
                    fragment.area = selectedArea
                    fragment.lastSeekFraction = state.maximumAllowedDuration
                    fragment.isUserSeeking = true
                    val cropParams = selectedArea.videoCropParams
                    if (cropParams != null) {
                        val layoutDuration = cropParams.duration
                        val segments = cropParams.trims
                        if (segments != null) {
                            val width = selectedArea.originalWidth
                            if (width != null) {
                                val widthResult = width
                                val height = selectedArea.originalHeight
                                if (height != null) {
                                    val heightResult = height
                                    fragment.binding.let { viewBinding ->
                                        val layoutSet = ConstraintSet()
                                        layoutSet.clone(viewBinding.container)
                                        layoutSet.setDimensionRatio(
                                            viewBinding.videoView.id,
                                            "$widthResult:$heightResult"
                                        )
                                        layoutSet.applyTo(viewBinding.container)
                                    }

                                    var startMs: Double
                                    var endMs: Double
                                    // More than two trim values cannot be restored. An error
                                    // dialog is shown, its positive button running ActionCallback
                                    // kind 6, and the clip spans the whole layout: duration 12
                                    // gives 0 to 12000 ms. Otherwise the first two values are
                                    // seconds, so [1.5, 4.0] gives 1500 to 4000 ms.
                                    if (segments.size > 2) {
                                        val context = fragment.requireContext()
                                        val trimTitle: String? = null
                                        val trimMessage = fragment.getString(R.string.editor_trimmingReset)
                                        val positiveText = R.string.editor_trimmingContinue
                                        val positiveDispatcher = ActionCallback(fragment, 6)

                                        GenAIDialogs.showErrorDialog(
                                            context = context,
                                            title = trimTitle,
                                            message = trimMessage,
                                            positiveText = positiveText,
                                            positiveDispatcher = positiveDispatcher
                                        )
                                        endMs = 1000 * layoutDuration
                                        startMs = 0.0
                                    } else {
                                        val startSeconds = (segments[0] as Number).toDouble()
                                        endMs = 1000.0 * (segments[1] as Number).toDouble()
                                        startMs = startSeconds * 1000.0
                                    }
                                    // Both clip bounds are rounded to whole milliseconds for the
                                    // media3 clipping configuration, so the player plays only the
                                    // chosen range.
                                    val videoUri = selectedArea.resolveUri()
                                    val mediaItem = MediaItem.Builder()
                                        .setUri(videoUri)
                                        .setClippingConfiguration(
                                            MediaItem.ClippingConfiguration.Builder()
                                                .setStartPositionMs(startMs.roundToLong())
                                                .setEndPositionMs(endMs.roundToLong())
                                                .build()
                                        )
                                        .build()
                                    val mediaSource = fragment.playerContainer.value.createMediaSource(mediaItem)
                                    fragment.player.setMediaSource(mediaSource)
                                    fragment.player.prepare()
                                    fragment.player.playWhenReady = true
                                    // lastStartMs and lastEndMs take the music and video fields of
                                    // the crop params' volume object.
                                    val audioTrimParams = cropParams.volume
                                    fragment.lastStartMs = audioTrimParams.music
                                    fragment.lastEndMs = audioTrimParams.video
                                    // Collects trimRangeFlow in the fragment's lifecycleScope, so
                                    // the collection ends when that scope is cancelled.
                                    fragment.trimRangeFlow.launchIn(fragment.lifecycleScope)
                                    // pageCount is ten per unit of layout duration, so 12 gives
                                    // 120. The selection starts at the clip bounds, and its
                                    // initial end is the maximumAllowedDuration stored in
                                    // lastSeekFraction above. Four TrimmerListener kinds,
                                    // ActionCallback kind 1 and ReceiverCallback kind 1 receive
                                    // the strip's events.
                                    fragment.binding.thumbnailStripView.setup(
                                        TrimConfig(
                                            pageCount = layoutDuration * 10,
                                            startPositionMs = startMs,
                                            endPositionMs = endMs,
                                            initialSelectionEndSeconds = fragment.lastSeekFraction,
                                        ),
                                        TrimmerListener(fragment, 0),
                                        TrimmerListener(fragment, 1),
                                        TrimmerListener(fragment, 2),
                                        TrimmerListener(fragment, 3),
                                        ActionCallback(fragment, 1),
                                        ReceiverCallback(1, fragment)
                                    )
                                    // Runs now if the root is already laid out, otherwise after the next layout pass.
                                    fragment.binding.root.doOnLayout {
                                        // Crop params are applied only after layout, once view
                                        // sizes are known, and only after the lifecycle has
                                        // reached CREATED.
                                        fragment.lifecycleScope.launchWhenCreated {
                                            fragment.applyCropParams(cropParams, selectedArea)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            3 -> {
                // Kind 3 posts the picked icon url as a FinishAddIconsEvent on the icon view
                // model's editorEvents, using iconsLazy's value as the area id.
                val url = value as String
                val fragment = receiver as AddIconFragment
                AppLog.d("url $url")
                val viewModel = fragment.iconViewModel.value
                val areaId = fragment.iconsLazy.value
                viewModel.editorEvents.postValue(ConsumableEvent(FinishAddIconsEvent(url, areaId)))
            }

            4 -> {
                // Kinds 4, 5 and 6 store brightness, saturation or contrast on a CropEditFragment
                // from any Number and reapply the color filters at once. Kind 7 below stores a
                // ColorFilters object without reapplying.
                val brightnessValue = (value as Number).toDouble()
                val fragment = receiver as CropEditFragment
                fragment.brightness = brightnessValue
                fragment.applyColorFilters()
            }

            5 -> {
                val saturationValue = (value as Number).toDouble()
                val fragment = receiver as CropEditFragment
                fragment.saturation = saturationValue
                fragment.applyColorFilters()
            }

            6 -> {
                val double = (value as Number).toDouble()
                val fragment = receiver as CropEditFragment
                fragment.contrast = double
                fragment.applyColorFilters()
            }

            7 -> {
                val filters = value as ColorFilters
                val fragment = receiver as CropEditFragment
                fragment.colorFilters = filters
            }

            8 -> {
                // Kind 8 passes the filters to filterFactory; nothing happens while it is null.
                val filters = value as ColorFilters
                val fragment = receiver as CropFiltersFragment
                val loader = fragment.filterFactory
                loader?.invoke(filters)
            }

            9 -> {
                // Kind 9 does nothing for a null area. Otherwise the ImageAreaFragment shows the
                // area's size and shapes its preview. It enables the replace, crop and filter
                // buttons only when the area resolves to a uri. It also builds a new add-image
                // bottom sheet, which replaces fragment.dialog on every call.
                val area = value as Area?
                val fragment = receiver as ImageAreaFragment
                area?.let { drawingArea ->
                    val areaHeight = drawingArea.originalHeight
                    val areaWidth = drawingArea.originalWidth
                    fragment.binding.textViewHeightImage.text = areaHeight.toString()
                    fragment.binding.textViewWidthImage.text = areaWidth.toString()

                    ConstraintSet().apply {
                        clone(fragment.binding.container)
                        // An area with exactly two cords is shown square, with a large corner
                        // radius on itemVideo. Any other count uses the width:height ratio, so 800
                        // and 600 give "800:600".
                        if (drawingArea.cords.size == 2) {
                            fragment.binding.itemVideo.radius = 1060F
                            setDimensionRatio(fragment.binding.itemVideo.id, "1:1")
                        } else {
                            setDimensionRatio(
                                fragment.binding.itemVideo.id,
                                "$areaWidth:$areaHeight"
                            )
                        }
                        applyTo(fragment.binding.container)
                    }

                    fragment.binding.replace.isEnabled = drawingArea.resolveUri() != null
                    fragment.binding.cropImage.isEnabled = drawingArea.resolveUri() != null
                    fragment.binding.imageFilters.isEnabled = drawingArea.resolveUri() != null
                    // ReceiverRunnable kind 2 runs with this area 100 ms later, on itemVideo's
                    // message queue.
                    fragment.binding.itemVideo.postDelayed(
                        ReceiverRunnable(
                            fragment,
                            2,
                            drawingArea
                        ), 100L
                    )
                    // Each sheet button gets an AddImageClickListener bound to the fragment and
                    // the dialog, with its own index from 0 to 6. The cancel button only dismisses
                    // the dialog.
                    val dialog = BottomSheetDialog(fragment.requireContext(), R.style.BottomSheetDialog)
                    val binding = FragmentAddImageSubBinding.inflate(
                        LayoutInflater.from(
                            fragment.requireContext()
                        )
                    )
                    dialog.setContentView(binding.root)
                    binding.addImageUrl.setOnClickListener(
                        AddImageClickListener(
                            fragment,
                            dialog,
                            6
                        )
                    )
                    binding.addImageUseCamera.setOnClickListener(
                        AddImageClickListener(
                            fragment,
                            dialog,
                            0
                        )
                    )
                    binding.addImageIcons.setOnClickListener(
                        AddImageClickListener(
                            fragment,
                            dialog,
                            1
                        )
                    )
                    binding.addImageMediaLibrary.setOnClickListener(
                        AddImageClickListener(
                            fragment,
                            dialog,
                            2
                        )
                    )
                    binding.addImageRemove.setOnClickListener(
                        AddImageClickListener(
                            fragment,
                            dialog,
                            3
                        )
                    )
                    binding.addImageCameraRoll.setOnClickListener(
                        AddImageClickListener(
                            fragment,
                            dialog,
                            4
                        )
                    )
                    binding.cencelBtnAddImage.setOnClickListener(DialogDismissListener(dialog, 0))
                    binding.stockImages.setOnClickListener(
                        AddImageClickListener(
                            fragment,
                            dialog,
                            5
                        )
                    )
                    // Remove is shown only for an area that resolves to a uri. Icons stay visible
                    // only when mediaTypes ends with "rficon", and a null mediaTypes throws at the
                    // !!.
                    binding.addImageRemove.isVisible = drawingArea.resolveUri() != null
                    if (!drawingArea.mediaTypes!!.endsWith("rficon")) {
                        binding.addImageIcons.visibility = View.GONE
                    }
                    // The sheet is only stored here, not shown. ImageAreaClickListener kinds 3 and
                    // 4 receive taps on the root and on the preview.
                    fragment.dialog = dialog
                    fragment.binding.root.setOnClickListener(
                        ImageAreaClickListener(fragment, 3)
                    )
                    fragment.binding.itemVideo.setOnClickListener(
                        ImageAreaClickListener(fragment, 4)
                    )
                    // crop is visible only when the area has imageCropParams.
                    fragment.binding.crop.isVisible = drawingArea.imageCropParams != null
                }
            }

            10 -> {
                // Kind 10 fills a LowerThirdFragment from the screen's lowerThirdStart and
                // lowerThirdDuration in seconds, with null counting as 0. The background video
                // section and the placeholder hide when the screen has an embedded video. The
                // source and duration selectors are clickable only in that case.
                val viewState = value as ScreenViewState
                val fragment = receiver as LowerThirdFragment
                fragment.binding.let {
                    val screen = viewState.screen
                    val hasVideo = screen.hasEmbeddedVideo()
                    it.bgVideoSection.isVisible = !hasVideo
                    it.placeholder.isVisible = !hasVideo
                    val startValue = screen.lowerThirdStart ?: 0
                    val durationValue = screen.lowerThirdDuration ?: 0
                    // Seconds are split into minutes and seconds, and values under 60 are
                    // zero-padded to two digits. So 125 gives "02" and "05", and 3725 gives 62
                    // minutes shown as "62". Seconds from % 60 stay below 60 for a non-negative
                    // value, so they are always padded.
                    val sMint = startValue / 60
                    val sDecMint =
                        if (sMint < 60) String.format("%02d", sMint) else sMint.toString()
                    val sSecond = startValue % 60
                    val sDecSecond =
                        if (sSecond < 60) String.format("%02d", sSecond) else sSecond.toString()
                    val dMint = durationValue / 60
                    val dDecMint =
                        if (dMint < 60) String.format("%02d", dMint) else dMint.toString()
                    val dSecond = durationValue % 60
                    val dDecSecond =
                        if (dSecond < 60) String.format("%02d", dSecond) else dSecond.toString()
                    it.startMin.text = sDecMint
                    it.startSec.text = sDecSecond
                    it.durMin.text = dDecMint
                    it.durSec.text = dDecSecond
                    // Both listeners capture this viewState: kind 0 goes on the source selector
                    // and kind 1 on the duration selector. The next state replaces them, or clears
                    // them when the screen has no video.
                    val l0 = LowerThirdClickListener(fragment, viewState, 0)
                    val l1 = LowerThirdClickListener(fragment, viewState, 1)
                    if (hasVideo) {
                        it.sourceSelector.setOnClickListener(l0)
                        it.durationSelector.setOnClickListener(l1)
                    } else {
                        it.sourceSelector.setOnClickListener(null)
                        it.durationSelector.setOnClickListener(null)
                    }
                }
            }

            11 -> {
                // Kind 11 passes the signed-in flag to the MediaLibraryFragment's root view.
                val signed = value as Boolean
                (receiver as MediaLibraryFragment).binding.rootView.setSignedIn(signed)
            }

            12 -> {
                // Kind 12 finds the position in sortedAreas of the area whose order equals the
                // value, then sets it on liveSelectArea. With no screen state yet it returns
                // without setting anything. With no matching order, indexOfFirst gives -1 and that
                // is set.
                val areaOrder = (value as Number).toInt()
                val screenViewModel = (receiver as ScreenEditFragment).viewModel
                val otherViewState = screenViewModel.liveScreen.value
                val areas = otherViewState?.sortedAreas ?: return Unit
                val index = areas.indexOfFirst { (it as Area).order == areaOrder }
                screenViewModel.liveSelectArea.setValue(index)
            }

            13 -> {
                // Kind 13 routes an EditorEvent on ScreenEditFragment. Events that open a child
                // screen enable backPressedCallback, then add the child to overlayContainer or
                // bottomContainer under a back-stack entry named like its tag. Close and Finish
                // events end with onEventHandled. Event types without a branch are ignored.
                val safeEvent = value as EditorEvent
                val fragment = receiver as ScreenEditFragment
                val backPressedCallback = fragment.backPressedCallback
                when (safeEvent) {
                    is CropImageEvent -> {
                        // The crop screen opens only while the fragment is added, since
                        // childFragmentManager throws for a fragment that is not attached. A
                        // missing screen_id reads as 0 from Bundle.getLong.
                        if (fragment.isAdded) {
                            val cropFragment = CropEditFragment.newCropEditFragment(
                                fragment.requireArguments().getLong("screen_id"),
                                safeEvent.areaId,
                                safeEvent.templateId,
                                safeEvent.projectId
                            )
                            // On phones, DelayedAction kind 1 runs on the main looper 250 ms
                            // later, after the transaction below has been committed.
                            if (!fragment.isTablet()) {
                                Handler(Looper.getMainLooper()).postDelayed(DelayedAction(1, fragment), 250L)
                            }
                            // The crop screen shares the view model's imageActionConsumer.
                            cropFragment.imageActionConsumer = fragment.viewModel.imageActionConsumer
                            val transaction = fragment.childFragmentManager.beginTransaction()
                            backPressedCallback.isEnabled = true
                            transaction.addToBackStack("ImageCropper")
                            // The same goup/godown pair serves enter, exit, pop enter and pop
                            // exit. setCustomAnimations applies only to operations added after it,
                            // and the add below comes after it.
                            transaction.setCustomAnimations(
                                R.anim.goup,
                                R.anim.godown,
                                R.anim.goup,
                                R.anim.godown
                            )
                            transaction.add(fragment.binding.overlayContainer.id, cropFragment, "ImageCropper")
                            transaction.commit()
                        }
                    }

                    CloseEvent -> {
                        fragment.onEventHandled()
                    }

                    is AddIconsEvent -> {
                        // The icon screen receives the area, template and project ids as arguments
                        // and fades in over overlayContainer.
                        val iconFragment = AddIconFragment()
                        iconFragment.arguments = bundleOf(
                            "areaId" to safeEvent.areaId,
                            "used_templateId_key" to safeEvent.templateId,
                            "my_videos_project_id_key" to safeEvent.projectId
                        )
                        val transaction = fragment.childFragmentManager.beginTransaction()
                        backPressedCallback.isEnabled = true
                        transaction.addToBackStack("AddIconFragment")
                        transaction.setCustomAnimations(
                            R.anim.fade_in,
                            R.anim.fade_out,
                            R.anim.fade_in,
                            R.anim.fade_out
                        )
                        transaction.add(fragment.binding.overlayContainer.id, iconFragment, "AddIconFragment")
                        transaction.commit()
                    }

                    is FinishAddIconsEvent -> {
                        // A null icon skips adding, but the event is still marked handled.
                        val drawable = safeEvent.icon
                        if (drawable != null) {
                            fragment.viewModel.addIcon(
                                fragment.requireContext(),
                                drawable,
                                safeEvent.areaId
                            )
                        }
                        fragment.onEventHandled()
                    }

                    is OpenMediaLibraryEvent -> {
                        // On tablets the library shows its own toolbar. On phones the system bars
                        // are updated before it opens.
                        val showToolbar = fragment.isTablet()
                        val libraryFragment = MediaLibraryFragment()
                        libraryFragment.arguments = bundleOf(
                            "areaId" to safeEvent.areaId,
                            "fromVideoArea" to safeEvent.fromVideoArea,
                            "show_toolbar" to showToolbar
                        )
                        if (!fragment.isTablet()) {
                            fragment.updateSystemBars(true, false)
                        }
                        // Axis constant 1 is MaterialSharedAxis.Y; the enter transition moves
                        // forward and the exit transition moves backward.
                        libraryFragment.enterTransition = MaterialSharedAxis(1, true)
                        libraryFragment.exitTransition = MaterialSharedAxis(1, false)
                        val transaction = fragment.childFragmentManager.beginTransaction()
                        backPressedCallback.isEnabled = true
                        transaction.addToBackStack("MediaLibraryFragment")
                        transaction.add(
                            fragment.binding.bottomContainer.id,
                            libraryFragment,
                            "MediaLibraryFragment"
                        )
                        transaction.commit()
                    }

                    is FinishMediaLibVideoClickEvent -> {
                        // Only a non-null url starts an import. The context is wrapped in a
                        // WeakReference, so the request holds no strong reference to it.
                        // onEventHandled runs either way.
                        val path = safeEvent.url
                        if (path != null) {
                            AppLog.d("event.url $path")
                            val viewModel = fragment.viewModel
                            val context = fragment.requireContext()
                            viewModel.process(
                                ImportMediaRequest(
                                    WeakReference(context),
                                    path,
                                    viewModel.retailPrice,
                                    safeEvent.areaId,
                                    safeEvent.imageWidth,
                                    safeEvent.imageHeight,
                                    safeEvent.isFromStock
                                )
                            )
                        }
                        fragment.onEventHandled()
                    }

                    is FinishMediaLibClickEvent -> {
                        // Only the first library item is imported. onEventHandled runs even when
                        // there is no data or no screen state.
                        val libDataArray = safeEvent.libDataArray
                        if (libDataArray != null) {
                            val projectViewState = fragment.viewModel.liveScreen.value
                            if (projectViewState != null) {
                                val videoOverlapCount = projectViewState.duration
                                val areas = projectViewState.sortedAreas
                                val isVisualizer = projectViewState.isVisualizer
                                val minute = projectViewState.minuteLimit
                                val minuteVisualizer = projectViewState.visualizerMinuteLimit
                                // Builds a trim range that is written to the log. The time left is
                                // the minute limit, or the visualizer limit for visualizer
                                // screens, minus duration. The end is the smallest of area max,
                                // time left and item duration. Limit 60, duration 15, area max 30
                                // and item 40 give min(30, min(45, 40)) = 30, so [0.0, 30.0]. With
                                // no time left the end stays -1.0.
                                var videoLimitWithoutOverlap = -1.0
                                var areaMaxDuration = 0
                                // areaMaxDuration comes from the last area whose order equals the
                                // event's areaId, and stays 0 when none matches. A matching area
                                // with a null maxDuration throws.
                                for (projectArea in areas) {
                                    if (safeEvent.areaId == projectArea.order) {
                                        areaMaxDuration = projectArea.maxDuration!!
                                    }
                                }
                                // An empty libDataArray throws here, and a null duration throws at
                                // the !!.
                                val requestedDuration = libDataArray[0].duration!!
                                val fullVideoDuration =
                                    if (isVisualizer) minuteVisualizer - videoOverlapCount
                                    else minute - videoOverlapCount
                                if (fullVideoDuration > 0.0) {
                                    videoLimitWithoutOverlap = min(
                                        areaMaxDuration.toDouble(),
                                        min(fullVideoDuration, requestedDuration)
                                    )
                                }
                                val trimRange = arrayListOf<Double>(0.0, videoLimitWithoutOverlap)
                                AppLog.d(trimRange.toString())
                                val selectedMediaItem = libDataArray[0]
                                // A null thumbnail path is passed as an empty string, and the
                                // first item's duration must be non-null.
                                fragment.viewModel.importMedia(
                                    selectedMediaItem.filePath,
                                    safeEvent.areaId,
                                    selectedMediaItem.thumbnailPath ?: "",
                                    selectedMediaItem.duration!!,
                                    selectedMediaItem.mime,
                                    safeEvent.isFromStock,
                                    selectedMediaItem.stockFootageId
                                )
                            }
                        }
                        fragment.onEventHandled()
                    }

                    is EditorEventTrimmer -> {
                        // The trimmer shares the view model's volumeLazy and slides into
                        // bottomContainer.
                        val trimmerFragment = VideoTrimmerFragment.newTrimmer(
                            fragment.requireArguments().getLong("screen_id"),
                            safeEvent.areaId,
                            safeEvent.templateId,
                            safeEvent.projectId
                        )
                        trimmerFragment.volumeLazy = fragment.viewModel.volumeLazy
                        val transaction = fragment.childFragmentManager.beginTransaction()
                        backPressedCallback.isEnabled = true
                        transaction.addToBackStack("VideoTrimmer")
                        transaction.setCustomAnimations(
                            R.anim.goup,
                            R.anim.godown,
                            R.anim.goup,
                            R.anim.godown
                        )
                        transaction.add(fragment.binding.bottomContainer.id, trimmerFragment, "VideoTrimmer")
                        transaction.commit()
                    }

                    is OpenStockEvent -> {
                        if (!fragment.isTablet()) {
                            fragment.updateSystemBars(true, false)
                        }
                        // StockFragment gets the event's stock type, the constant 1, whether this
                        // is a tablet, and the event's video and image listeners.
                        val stockFragment = StockFragment(
                            safeEvent.stockType,
                            1,
                            fragment.isTablet(),
                            safeEvent.stockVideoListener,
                            safeEvent.stockImageListener
                        )
                        val transaction = fragment.childFragmentManager.beginTransaction()
                        backPressedCallback.isEnabled = true
                        transaction.addToBackStack("StockFragment")
                        transaction.add(fragment.binding.bottomContainer.id, stockFragment, "StockFragment")
                        transaction.commit()
                    }
                }
            }

            14 -> {
                // Kind 14 binds a ScreenViewState to ScreenEditFragment. The pager adapter, tab
                // mediator and page callback are rebuilt only when no adapter is set yet or the
                // composition name has changed. The sortable view, time text, duration layout and
                // export button update on every call.
                val viewState = value as ScreenViewState
                val safeScreen = viewState.screen
                val screenViewViewModel = receiver as ScreenEditFragment
                if (screenViewViewModel.binding.viewPager.adapter == null || screenViewViewModel.compositionName != safeScreen.compositionName) {
                    val screenTabs = viewState.tabs
                    screenViewViewModel.compositionName = safeScreen.compositionName
                    val folders = screenTabs.map { it.controller }
                    // Each tab title is the resolved title string, a space and the number, so a
                    // null titleNumber leaves a trailing space.
                    val tabs = screenTabs.map {
                        "${screenViewViewModel.getString(it.title)} ${it.titleNumber?.toString() ?: ""}"
                    }
                    screenViewViewModel.binding.viewPager.adapter = ScreenTabsAdapter(screenViewViewModel, folders)
                    val tabLayoutMediator = TabLayoutMediator(
                        screenViewViewModel.binding.tabLayout,
                        screenViewViewModel.binding.viewPager
                    ) { tab, position ->
                        tab.text = tabs[position]
                    }
                    val pager = screenViewViewModel.binding.viewPager
                    // Unregisters the callback this branch registered for the pager last time, so
                    // the old viewState's callback stops firing. The map then remembers the new
                    // callback.
                    pageChangeCallbacks.remove(pager)?.get()?.let { pager.unregisterOnPageChangeCallback(it) }
                    val pageCallback = ScreenPageChangeCallback(viewState, screenViewViewModel, 0)
                    pageChangeCallbacks[pager] = WeakReference(pageCallback)
                    pager.registerOnPageChangeCallback(pageCallback)
                    // The mediator is attached after the adapter is set, because
                    // TabLayoutMediator.attach throws when the pager has no adapter.
                    tabLayoutMediator.attach()
                }
                screenViewViewModel.binding.sortableView.setData(viewState)
                // Single clicks go to onAreaClick through a bound method reference, and double
                // clicks go to AreaDoubleClickAction kind 1.
                screenViewViewModel.binding.sortableView.setOnAreaClick(screenViewViewModel::onAreaClick)
                screenViewViewModel.binding.sortableView.setOnAreaDoubleClick(
                    AreaDoubleClickAction(screenViewViewModel, 1)
                )
                screenViewViewModel.binding.time.text = viewState.durationStr
                // layAddref shows only on tablets, and only when the state asks for a duration.
                // Export is disabled for every state.
                screenViewViewModel.binding.layAddref.visibility =
                    if (viewState.showDuration && screenViewViewModel.isTablet()) View.VISIBLE else View.GONE
                screenViewViewModel.binding.export.isEnabled = false
            }

            15 -> {
                // Kind 15 hands the undo and redo counts to UndoRedoView.
                val container = value as UndoRedoCount
                (receiver as UndoRedoView).bindUndoRedo(container)
            }

            16 -> {
                // Kind 16 shows the area's value in the input, with null shown as empty. The style
                // button shows only for an area that has a font and a non-empty value. Observers
                // bound to this area replace those registered for the previously bound one.
                val area = value as Area?
                val fragment = receiver as TextAreaFragment
                area?.let { drawingArea ->
                    val name = drawingArea.value
                    fragment.binding.inputEditText.setText(name ?: "")
                    fragment.binding.inputEditText.setOnClickListener(TextAreaClickListener(fragment, 1, drawingArea))
                    fragment.binding.styleButton.isVisible =
                        !(drawingArea.font == null || name == null || name.isEmpty())
                    // The observers of an earlier area are removed before these are registered.
                    // viewLifecycleOwner removes them when the view is destroyed.
                    textAreaObservers.remove(fragment)?.let { (oldStyle, oldText) ->
                        oldStyle.get()?.let { fragment.viewModel.styleState.removeObserver(it) }
                        oldText.get()?.let { fragment.viewModel.textState.removeObserver(it) }
                    }
                    // Both observers wrap an AreaStyleObserver of this area and fragment, built
                    // with the arguments in opposite order, and use wrapper kind 2. The first
                    // observes styleState and the second textState.
                    val styleObserver = ObserverWrapper(
                        AreaStyleObserver(
                            drawingArea,
                            fragment
                        ),
                        2
                    )
                    val textObserver = ObserverWrapper(
                        AreaStyleObserver(
                            fragment,
                            drawingArea
                        ),
                        2
                    )
                    textAreaObservers[fragment] = WeakReference(styleObserver) to WeakReference(textObserver)
                    fragment.viewModel.styleState.observe(
                        fragment.viewLifecycleOwner,
                        styleObserver
                    )
                    fragment.viewModel.textState.observe(
                        fragment.viewLifecycleOwner,
                        textObserver
                    )
                }
            }

            17 -> {
                // Kind 17 runs only for a non-empty font list and a selected area whose font has a
                // type. Type 0 titles the picker as primary, and any other type as secondary. Then
                // fontItems is observed through a FontSelectionCallback built from the type, the
                // fragment and the list.
                val fonts = value as FontList
                val fragment = receiver as TextAreaFragment
                val fontList = fonts.fonts
                if (fontList.isNotEmpty()) {
                    val drawingArea = fragment.viewModel.selectedArea.value
                    if (drawingArea != null) {
                        val font = drawingArea.font
                        if (font != null) {
                            font.type?.let { fontType ->
                                if (fontType == 0) {
                                    fragment.binding.fontTitle.setText(R.string.editor_style_font_primary)
                                } else {
                                    fragment.binding.fontTitle.setText(R.string.editor_style_font_secondary)
                                }
                                // The list is already known to be non-empty here, so this line
                                // makes textArealinear visible.
                                fragment.binding.textArealinear.isVisible = fontList.isNotEmpty()
                                fragment.fontsViewModel.value.fontItems.observe(
                                    fragment.viewLifecycleOwner,
                                    ObserverWrapper(
                                        FontSelectionCallback(
                                            fontType,
                                            fragment,
                                            fonts,
                                            1
                                        ),
                                        2
                                    )
                                )
                            }
                        }
                    }
                }
            }

            18 -> {
                // Kind 18 maps iconAdjustable to a highlighted position: 2 or 3 gives top, 1 or 4
                // gives center, and 5 gives bottom. A null or any other value leaves the highlight
                // unchanged.
                val viewState = value as ScreenViewState
                val fragment = receiver as TextPositionFragment
                val safeIndex = viewState.screen.iconAdjustable
                if (safeIndex != null) {
                    val position: Int = safeIndex
                    if (safeIndex in arrayOf(2, 3)) {
                        fragment.highlightPosition(fragment.binding.top)
                    } else if (safeIndex in arrayOf(1, 4)) {
                        fragment.highlightPosition(fragment.binding.center)
                    } else if (position == 5) {
                        fragment.highlightPosition(fragment.binding.bottom)
                    }
                }
            }

            19 -> {
                // Kinds 19 and 20 each emit a StyleSelected effect for the chosen style on
                // StylesViewModel.
                val style = value as GenAIStyleItem
                (receiver as StylesViewModel).run {
                    emitEffect(StyleSelected(style))
                }
            }

            20 -> {
                val style = value as GenAIStyleItem
                (receiver as StylesViewModel).run {
                    emitEffect(
                        StyleSelected(style)
                    )
                }
            }

            21 -> {
                // Kind 21 applies the picked folder position and reloads media. The type list
                // comes from the arguments, or is video and image when the arguments have none.
                // Local media are cleared before the reload.
                val position = (value as Number).toInt()
                val fragment = receiver as MediaFoldersFragment
                val arguments = fragment.arguments
                val mediaType = if (arguments != null) {
                    getParcelableCompat(arguments, "media_type_key", MediaType::class.java)
                } else {
                    null
                }
                val localMediaFoldersViewModel = fragment.viewModel
                val viewModel = localMediaFoldersViewModel.value
                // colorFilters here receives the folder position.
                viewModel.colorFilters.value = position
                viewModel.mediaType.value =
                    if (mediaType != null) listOf(mediaType) else listOf(MediaType.Video, MediaType.Image)
                viewModel.allLocalMedia.clear()
                viewModel.reloadMedia()
                // Removes the fragment tagged TAG_MediaFoldersFragment from the parent manager and
                // runs the transaction at once. When no such fragment is found, the transaction is
                // begun but never committed.
                val localFragmentManager = fragment.parentFragmentManager
                val foldersFragment = localFragmentManager.findFragmentByTag("TAG_MediaFoldersFragment")
                val fragmentTransaction = localFragmentManager.beginTransaction()
                if (foldersFragment != null) {
                    fragmentTransaction.remove(foldersFragment)
                    fragmentTransaction.commit()
                    localFragmentManager.executePendingTransactions()
                }
            }

            22 -> {
                // Kind 22 selects the local media item by its id.
                val mediaItem = value as LocalMedia
                (receiver as MyMediaFragment).viewModel.selectMedia(mediaItem.id)
            }

            23 -> {
                // Kinds 23 and 24 return the Unit from their helpers directly.
                return onSignedInChanged(value)
            }

            24 -> {
                return onStocksStateChanged(value)
            }

            25 -> {
                // Kind 25 toggles the item's selection by passing the inverse of isSelected, then
                // clears search focus.
                val stockData = value as StockData
                (receiver as StocksFragment).run {
                    viewModel.launchSelection(!stockData.isSelected, stockData)
                    clearSearchFocus()
                }
            }

            26 -> {
                // Kind 26 opens StocksPreviewFragment with the item. It uses the activity's
                // preview container, not the fragment's own, with a y-axis shared transition and
                // an unnamed back-stack entry, so back removes it.
                val stockData = value as StockData
                val fragment = receiver as StocksFragment
                val bundle = Bundle()
                bundle.putParcelable("stock_data_preview", stockData)
                val previewFragment = StocksPreviewFragment()
                previewFragment.arguments = bundle
                val fragmentManager = fragment.requireActivity().supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.add(R.id.fragmentContainerPreview, previewFragment, "TAG_StockPreviewFragment")
                previewFragment.enterTransition = MaterialSharedAxis(1, true)
                previewFragment.exitTransition = MaterialSharedAxis(1, false)
                transaction.addToBackStack(null)
                transaction.commit()
                fragment.clearSearchFocus()
            }

            27 -> {
                // Kind 27 copies the subcategory with its last flag set to true and reports that
                // copy to onSubcategoryClick when set. It then resubmits the list with the copy
                // selected, shows its title and collapses the view.
                val subcategory = value as Subcategory
                (receiver as CategoryFilterView).run {
                    val newIndex = Subcategory(
                        subcategory.title,
                        subcategory.id,
                        subcategory.parentId,
                        subcategory.linkName,
                        true
                    )
                    onSubcategoryClick?.invoke(newIndex)
                    val updatedItems = withSelectedSubcategory(newIndex)
                    subcategoryAdapter.submitList(updatedItems)
                    binding.titleView.text = subcategory.title
                    collapse()
                }
            }

            28 -> {
                // Kind 28 gives the picked list to mediaPicker. An exception from it is logged by
                // its message, and the dialog is dismissed either way.
                val media = value as List<*>
                val dialogFragment = receiver as AddMediaDialog
                try {
                    dialogFragment.mediaPicker?.invoke(media)
                } catch (e1: Exception) {
                    AppLog.d("e ${e1.message}")
                }
                dialogFragment.dialog?.dismiss()
            }

            else -> {
                (receiver as EditorActionHandler).handle(value as EditorAction)
            }
        }
        // This is the shared result of every branch except the early returns in kinds 12, 23 and
        // 24.
        return Unit
    }
}
