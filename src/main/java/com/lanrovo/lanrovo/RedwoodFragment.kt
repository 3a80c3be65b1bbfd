/*
 * Runs the Redwood editor screen. It binds the layout, wires the timeline, canvas, header and
 * toolbox views to RedwoodViewModel and RedwoodPlayerManager, and opens tool panels that report
 * their results back into the view model. Panels open as child fragments in
 * fragmentContainerInRedwood, as bottom-sheet tools in toolContainer, or as activities. binding is
 * set in onCreateView and behavior in onViewCreated, so any method that reads them depends on
 * those callbacks having run. A long press on a timeline item is routed through
 * handleTimelineTouch, which drives a ReorderView overlay from ACTION_DOWN to ACTION_UP and then
 * rewrites the timeline's main items.
 */
package com.lanrovo.lanrovo

import actions.FragmentActions
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import app.ui.binding2.RedwoodLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.transition.MaterialSharedAxis
import com.lanrovo.feature.quaverio.QuaveRioFragment
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute
import com.lanrovo.feature.texttoimage.TextToImageFragment
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.feature.tts.TTSFragment
import com.lanrovo.musiclibrary.ParentMusicFragment
import com.lanrovo.redwood.media.MediaSelectionActivity
import com.lanrovo.redwood.sticker.StickerFragment
import com.lanrovo.redwood.timeline.TimelineScrollView
import com.lanrovo.redwood.toolbox.fragment.InputFieldDialog
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.videocore.base.BaseFragment
import com.lanrovo.jalvomex.R
import editor.IdGenerator
import editor.ImageItem
import editor.MusicItem
import editor.ProcessedAsset
import editor.SceneItem
import editor.SectionType
import app.timeline.TimelineItem
import editor.VideoItem
import editor.getId
import editor.startTimeUs
import editor.endTimeUs
import editor.durationUs
import editor.setStartTimeUs
import editor.setEndTimeUs
import editor.startPosition
import editor.itemDuration
import editor.isMetadata
import editor.trimStart
import editor.trimEnd
import editor.sceneId
import editor.sourceId
import editor.audio
import editor.clientId
import editor.path
import editor.filter
import editor.crop
import editor.rotation
import imaging.loadBitmap
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listeners.CanvasListener
import listeners.ControlsListener
import media.MediaType
import app.navigation.api.AuthNavigation
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import app.network2.EditMode
import app.network2.PreviewMode
import origin.RedwoodInitialState
import permission.checkStoragePermission
import player.RedwoodPlayerManager
import redwood.RedwoodViewModel
import app.reorder.ReorderItem
import app.reorder.ReorderView
import scroll.ScrollSource
import selection.MediaSelectionOption
import sheet.hideSheet
import app.imagegen.effect.TextToImageSource
import app.generation.target.VideoEditorTarget
import app.redwood.params.RedwoodTemplatesOutput
import app.redwood.params.TemplateType
import thumbnail.ThumbnailSize
import timber.log.Timber
import app.toolbox.Toolbox as ToolRegistry
import app.toolbox.ToolType
import com.lanrovo.redwood.toolbox.VideoModelClient as ToolViewModel
import app.transition.TransitionType
import util.dp
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.rewardedads.AdType
import app.rewardedads.RewardedAdManager
import app.navigation.api.PaywallNavigator
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import redwood.ToolStateModel

/**
 * Implements AndroidScopeComponent so Koin lookups through scope can resolve fragment-scoped
 * definitions; onViewCreated links that scope to the "redwoodScope" scope.
 */
class RedwoodFragment : BaseFragment(), AndroidScopeComponent, FragmentActions {

    /**
     * Created per fragment by fragmentScope(); it is linked to "redwoodScope" as the first step of
     * onViewCreated.
     */
    override val scope: Scope by fragmentScope()

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException
     * because the property is lateinit.
     */
    private lateinit var binding: RedwoodLayoutBinding
    /**
     * Set to true by the maximizeFullScreen button and to false by the timeline's minimize button;
     * refreshControlsVisibility turns this flag into view visibility.
     */
    private var controlsHidden = false
    /**
     * Overlay for the current drag gesture. It is created by the first non-UP event of a gesture
     * and set back to null on ACTION_UP, so each gesture gets a fresh ReorderView.
     */
    private var dragItemView: ReorderView? = null
    private var isInitialized = false
    /**
     * Registered disabled in onViewCreated. While it is enabled, system back pops the child back
     * stack instead of leaving the screen. Each show method enables it, and the back-stack
     * listener resets it to whether entries remain.
     */
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * BottomSheetBehavior of toolContainer, assigned in onViewCreated after it is configured;
     * openRecordTool and openStickerTool expand it, and the scrim tap hides it.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    /**
     * Mirrors the visibility of viewUnderToolContainer, which is the scrim shown while the tool
     * sheet is in any state other than hidden.
     */
    private var viewUnderToolVisible = false
    private var isActive = false

    private val editorViewModel: RedwoodViewModel by viewModel()

    private val authNavigation: AuthNavigation by inject()

    /**
     * Scale the context menu shrinks to while it fades out in goneToolContainer; the activation
     * animation brings it back to 1.
     */
    private val scale = 0.75f
    /**
     * Main-looper handler. It carries the delayed first visibility refresh and is handed to
     * playerManager.attach; onDestroyView removes the pending refresh from it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val playerManager: RedwoodPlayerManager by inject()

    private var timeUnset = -9223372036854775807L

    /**
     * Launched only from startExport on API 28 and below. A grant calls startExport again, which
     * now passes the permission check; a denial does nothing.
     */
    private val requestStoragePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startExport()
            }
        }

    /**
     * Defaults to EditMode and is replaced in onViewCreated by the activity intent's
     * "EXTRA_FROM_UI" parcelable when one is present. PreviewMode changes how
     * refreshControlsVisibility treats the player and the header.
     */
    private var sourceOrigin: RedwoodInitialState = EditMode

    /**
     * Posted 10 ms after onViewCreated so the first visibility pass runs after the player and
     * sourceOrigin are set.
     */
    private val runnable = Runnable { refreshControlsVisibility() }

    private val toolViewModel: ToolViewModel by viewModel()

    /**
     * Only a RESULT_OK result that carries data reaches onMediaResult; cancelled results and
     * results without data are ignored.
     */
    private val startForFullScreenResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { editorViewModel.onMediaResult(it) }
            }
        }

    /**
     * Launched by openImageSelection. The returned intent goes to onMediaSelected on RESULT_OK; a
     * cancelled pick changes nothing.
     */
    private val pickMultipleActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { editorViewModel.onMediaSelected(it) }
            }
        }

    /**
     * Header callbacks, in order: back, text-to-image at the canvas ratio, export, and ratio
     * click. Back goes through the dispatcher, so an enabled backPressedCallback closes an open
     * child panel before the screen itself is left.
     */
    private val onFontLibraryClick = ControlsListener(
        { requireActivity().onBackPressedDispatcher.onBackPressed() },
        { launchTextToImageWithRatio(this) },
        { startExport() },
        { editorViewModel.onRatioClick() },
    )

    /**
     * Canvas callbacks: a tap selects the item with the flag true, a transform marks the item,
     * text and image requests open the input dialog and the image picker, ratio changes go to the
     * view model, and canvas size changes resize the watermark.
     */
    private val canvasListener = CanvasListener(
        { itemId: Int -> editorViewModel.selectItem(itemId, true) },
        { itemId: Int -> editorViewModel.onItemTransformed(itemId) },
        { showInputFieldDialog() },
        { openImageSelection() },
        { ratio -> editorViewModel.onRatioChanged(ratio) },
        { width: Int, height: Int -> updateWatermarkSize(width, height) },
    )

    /**
     * Held as a single instance so the activation handler can register it again after
     * goneToolContainer has cleared it.
     */
    private val contextMenuDeactivateListener: () -> Unit = { goneToolContainer() }

    /**
     * Taken from the latest uiState; it is null both when no state has been published yet and when
     * nothing is selected.
     */
    val currentTemplate: TimelineItem?
        get() = editorViewModel.uiState.value?.selectedItem

    /**
     * Empty text is ignored. Longer text is cut to its first 300 characters, so 350 characters
     * become 300. The overlay text view is updated before the branch, so it shows the text even
     * when the lookup below finds no item.
     */
    fun onInputTextSubmit(text: String, clientId: Int) {
        if (text.isEmpty()) return
        val length = if (text.length > 300) text.substring(0, 300) else text
        binding.textOverlayTextView.text = length

        // A clientId of -1 adds a new text item. addText is posted to the text view's queue, so it
        // runs on a later main-thread pass after the view has been given the new text.
        if (clientId == -1) {
            binding.textOverlayTextView.post { editorViewModel.addText(length) }
            return
        }

        // Marks the project edited and then edits the timeline in place; update followed by
        // notifyChanged publishes the change.
        val viewModel = editorViewModel
        viewModel.isEdited = true
        val manager = viewModel.timelineManager()
        val timeline = manager.timeline
        val textItem = timeline.textItems.firstOrNull { it.clientId == clientId } ?: return
        // copy keeps the clientId and every other field but takes a new id from IdGenerator; the
        // old item is removed before the copy is added so that only one item holds that clientId.
        val updatedItem = textItem.copy(text = length, id = IdGenerator.nextId())
        timeline.textItems.remove(textItem)
        timeline.addText(updatedItem)
        manager.update(timeline)
        manager.notifyChanged()
    }

    /**
     * In PreviewMode the player is asked to redraw. Otherwise running playback is paused, and the
     * timeline is told it is not playing, because the isPlaying observer passes !isPlaying to
     * setPlaybackState. The timeline is also put in full-screen mode in this case.
     */
    fun refreshControlsVisibility() {
        if (sourceOrigin == PreviewMode) {
            // Message 2 asks the player to redraw the preview.
            playerManager.handler.obtainMessage(2, true).sendToTarget()
        } else if (playerManager.playbackAnimator.isRunning) {
            playerManager.pause()
            binding.timelineView.setPlaybackState(true)
            binding.timelineView.setFullScreen(true)
        }

        // Every editing control below follows controlsHidden; there is no partial state.
        binding.contextMenuLayout.visibility = if (controlsHidden) View.GONE else View.VISIBLE
        binding.timelineView.setControlsVisible(!controlsHidden)
        binding.addItemButton.visibility = if (controlsHidden) View.GONE else View.VISIBLE
        binding.toolboxView.visibility = if (controlsHidden) View.GONE else View.VISIBLE
        // In PreviewMode the header itself stays visible and only its ratio button follows
        // controlsHidden.
        if (sourceOrigin == PreviewMode) {
            binding.headerLayout.setVisibilityRatioButton(!controlsHidden)
        } else {
            binding.headerLayout.visibility = if (controlsHidden) View.GONE else View.VISIBLE
            binding.headerLayout.setVisibilityRatioButton(!controlsHidden)
        }
        binding.maximizeFullScreen.visibility = if (controlsHidden) View.GONE else View.VISIBLE
        binding.timelineView.setRedwoodInitialState(sourceOrigin)
    }

    /**
     * Unregisters the deactivate listener first so the hide runs once per activation. The menu
     * then scales to 0.75 and fades to alpha 0 over 150 ms, and it is set to GONE only when the
     * animation ends.
     */
    fun goneToolContainer() {
        binding.timelineView.setOnDeactivateContextMenu(null)
        val contextMenu = binding.contextMenuLayout
        contextMenu.animate()
            ?.scaleX(scale)
            ?.scaleY(scale)
            ?.alpha(0f)
            ?.setDuration(150L)
            ?.withEndAction { contextMenu.visibility = View.GONE }
            ?.start()
    }

    fun emojiOverlayTextView(): TextView = binding.emojiOverlayTextView

    fun textOverlayTextView(): TextView = binding.textOverlayTextView

    /**
     * Split is hidden when the selection starts at or after the playhead, ends at or before it, or
     * is a SceneItem. For an item spanning 2 s to 5 s with the playhead at 5 s, 5_000_000 <=
     * 5_000_000 hides split. With nothing selected, split stays because null is not a SceneItem.
     * Runs on every uiState change.
     */
    fun updateToolboxItems() {
        val showSplit = if (currentTemplate != null &&
            (currentTemplate!!.startTimeUs() >= editorViewModel.position.toLong(DurationUnit.MICROSECONDS) ||
                currentTemplate!!.endTimeUs() <= editorViewModel.position.toLong(DurationUnit.MICROSECONDS))
        ) {
            false
        } else {
            currentTemplate !is SceneItem
        }

        val selectedItem = editorViewModel.uiState.value?.selectedItem
        // A VideoItem shows the volume tool only when it has an audio track, and any MusicItem
        // shows it; every other selection, including none, hides it.
        val showMuteTool = if (selectedItem is VideoItem) selectedItem.audio != null else selectedItem is MusicItem

        // Collects the tool types to remove. TRIM is removed for an ImageItem selection.
        val customActions = mutableListOf<ToolType>().apply {
            if (!showSplit) add(ToolType.SPLIT)
            if (!showMuteTool) add(ToolType.VOLUME)
            if (currentTemplate is ImageItem) add(ToolType.TRIM)
        }

        val toolboxView = binding.toolboxView
        val toolsAdapter = toolboxView.toolsAdapter
        // Starts from the registry's full tool list for the toolbox's current mode and removes
        // every tool whose type was collected above.
        val tools = ToolRegistry.toolsFor(toolboxView.mode).toMutableList()
        for (type in customActions) {
            tools.removeIf { it.type == type }
        }
        // Compared before submitList because the commit callback runs after the adapter already
        // holds tools. The toolbox scrolls back to the start only when the visible list actually
        // changed.
        val listChanged = toolsAdapter.currentList != tools
        toolsAdapter.submitList(tools) {
            if (listChanged) toolboxView.scrollToStart()
        }
    }

    /**
     * Replaces whatever panel fragmentContainerInRedwood holds, with vertical shared-axis
     * transitions and a back stack entry under "TextToImageFragmentTag". The back callback is
     * enabled right away, before the back-stack listener fires.
     */
    fun showTextToImageFragment(mode: TextToImageMode) {
        val fragment = TextToImageFragment()
        fragment.arguments = bundleOf("fragment_mode_key" to mode)
        fragment.enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        fragment.exitTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)

        binding.fragmentContainerInRedwood.visibility = View.VISIBLE

        val transaction = childFragmentManager.beginTransaction()
        backPressedCallback?.isEnabled = true
        transaction.replace(R.id.fragmentContainerInRedwood, fragment, "TextToImageFragmentTag")
        transaction.addToBackStack("TextToImageFragmentTag")
        transaction.commit()

        // Results posted under "text_to_image_request_key" by this panel go to
        // onTextToImageResult.
        fragment.setFragmentResultListener("text_to_image_request_key") { _, bundle ->
            editorViewModel.onTextToImageResult(bundle)
        }
    }

    /**
     * Follows the same pattern as showTextToImageFragment, but the argument under
     * "fragment_mode_key" is a QuaveRioRoute built from mode. Results under
     * "image_to_video_request_key" go to onQuaveRioResult.
     */
    fun showQuaveRioFragment(mode: QuaveRioMode) {
        val route = QuaveRioRoute(mode)
        val fragment = QuaveRioFragment()
        fragment.arguments = bundleOf("fragment_mode_key" to route)
        fragment.enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        fragment.exitTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)

        binding.fragmentContainerInRedwood.visibility = View.VISIBLE

        val transaction = childFragmentManager.beginTransaction()
        backPressedCallback?.isEnabled = true
        transaction.replace(R.id.fragmentContainerInRedwood, fragment, "QuaveRioFragment")
        transaction.addToBackStack("QuaveRioFragment")
        transaction.commit()

        fragment.setFragmentResultListener("image_to_video_request_key") { _, bundle ->
            editorViewModel.onQuaveRioResult(bundle)
        }
    }

    /**
     * A series of guards, each of which returns early: an export already running, the export panel
     * already added, a guest user, a project id of -1, or API 28 and below without storage
     * permission. Only calls that pass the first two guards are counted by analytics.
     */
    fun startExport() {
        if (playerManager.isExporting) return
        val exportFragment = childFragmentManager.findFragmentByTag("export_settings_fragment")
        if (exportFragment != null && exportFragment.isAdded) return

        // Logged with the current duration before the guest and project checks, so those cases are
        // counted as well.
        analytics.onExportClicked(playerManager.currentDuration())

        // A missing uiState counts as not a guest here, whereas showWatermarkRemover treats a
        // missing uiState as a guest.
        if (editorViewModel.uiState.value?.isGuest ?: false) {
            authNavigation.openAuth(this)
            return
        }
        // A project id of -1 stops the export with a generic error toast.
        if (playerManager.session.project.id == -1L) {
            Toast.makeText(requireContext(), getString(R.string.general_somethingWrong), Toast.LENGTH_SHORT).show()
            return
        }
        // Build.VERSION_CODES.P is API 28; only those versions and older need
        // WRITE_EXTERNAL_STORAGE, and the permission result calls startExport again.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !checkStoragePermission(this).isGranted) {
            requestStoragePermission.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            return
        }

        // The export panel is added on top of any panel already in the container rather than
        // replacing it, and it fades in and out.
        val fragment = ExportSettingsFragment()
        fragment.enterTransition = Fade()
        fragment.exitTransition = Fade()

        binding.fragmentContainerInRedwood.visibility = View.VISIBLE

        // The back-stack listener enables the back callback once this entry lands, so back closes
        // the export panel.
        childFragmentManager.beginTransaction()
            .addToBackStack("export_settings_fragment")
            .setReorderingAllowed(true)
            .add(R.id.fragmentContainerInRedwood, fragment, "export_settings_fragment")
            .commit()
        // Playback is paused only after the panel transaction has been committed.
        playerManager.pause()
    }

    /**
     * Opens the picker for images only, with default selection options; the result returns through
     * pickMultipleActivity to onMediaSelected.
     */
    fun openImageSelection() {
        val intent = Intent(requireActivity(), MediaSelectionActivity::class.java)
        // The cast selects the Parcelable overload of putExtra for MediaType.Image.
        intent.putExtra("media_type_key", MediaType.Image as Parcelable)
        intent.putExtra("media_selection_option_key", MediaSelectionOption())
        pickMultipleActivity.launch(intent)
    }

    /**
     * Opens the music library panel. A selection goes to onMusicSelected.
     */
    fun openMusicLibrary() {
        val fragment = ParentMusicFragment()
        fragment.enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        fragment.exitTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)

        binding.fragmentContainerInRedwood.visibility = View.VISIBLE

        val transaction = childFragmentManager.beginTransaction()
        backPressedCallback?.isEnabled = true
        transaction.replace(R.id.fragmentContainerInRedwood, fragment, "TAG_RedwoodMusicParentFragment")
        transaction.addToBackStack("TAG_RedwoodMusicParentFragment")
        transaction.commit()

        fragment.setFragmentResultListener("music_library_result_key") { _, bundle ->
            editorViewModel.onMusicSelected(bundle)
        }
        // The library's finish key pops the child back stack, which closes the library and lets
        // the listener hide the container.
        fragment.setFragmentResultListener("music_library_finish_key") { _, _ ->
            childFragmentManager.popBackStack()
        }
    }

    /**
     * Tool sheets share the tag "tool_fragment_tag" and are not put on a back stack, so opening
     * one replaces the previous one. The sheet is closed by dragging or by tapping the scrim.
     */
    fun openRecordTool() {
        val fragment = RecordFragment()
        childFragmentManager.beginTransaction()
            .replace(R.id.toolContainer, fragment, "tool_fragment_tag")
            .commit()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Receives every motion event of a long press on a main-track item (isTransition false) or a
     * layer item (true). Both shown callers pass index -1 and addToLast false. It runs a
     * ReorderView drag from ACTION_DOWN to ACTION_UP and then applies the tap, drop or reorder
     * result.
     */
    fun handleTimelineTouch(
        layerItemId: Int,
        motionEvent: MotionEvent,
        isTransition: Boolean,
        index: Int,
        addToLast: Boolean,
    ) {
        // mainItem is only found when the pressed id belongs to a SceneItem, so any other item
        // type counts as not metadata.
        val rwItems = editorViewModel.timelineManager().timeline.mainItems()
        val mainItem = rwItems.find { it.getId() == layerItemId } as? SceneItem
        val isMetaData = mainItem?.isMetadata() == true
        // Metadata scenes do not count toward the two items a reorder needs.
        val filteredItems = rwItems.filterNot { item -> item is SceneItem && item.isMetadata() }

        // Reordering needs a non-metadata press and at least two non-metadata main items. For
        // example, one video plus one metadata scene leaves one item, so the else branch only
        // re-enables scrolling and clears the overlay.
        if (!isMetaData && filteredItems.size > 1) {
            // The overlay is shown for DOWN and MOVE events and hidden on UP or CANCEL.
            binding.reorderView.isVisible = if (motionEvent.action == MotionEvent.ACTION_UP ||
                motionEvent.action == MotionEvent.ACTION_CANCEL
            ) {
                false
            } else {
                true
            }

            // The timeline's control layout is disabled during the drag and enabled again when it
            // ends.
            binding.timelineView.setControlLayoutEnabled(
                motionEvent.action == MotionEvent.ACTION_UP ||
                    motionEvent.action == MotionEvent.ACTION_CANCEL,
            )

            if (motionEvent.action == MotionEvent.ACTION_CANCEL ||
                motionEvent.action == MotionEvent.ACTION_UP
            ) {
                (binding.timelineView.binding.scrollView as TimelineScrollView).setScrollingEnabled(true)
            }

            // Drop handling has three outcomes: a barely moved drop selects the item and returns
            // null, a drag-and-drop onto another item inserts an image at that item's start, and
            // otherwise the main items are reordered. The non-null result is where the playhead
            // goes.
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                binding.root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                binding.reorderView.removeAllViews()
                (binding.timelineView.binding.scrollView as TimelineScrollView).setScrollingEnabled(true)

                // dragItemView must have been created by an earlier event of the same gesture,
                // because !! throws if it is null.
                val newSelectedItemConfig: Duration? =
                    dragItemView!!.run {
                        // A drop that barely moved counts as a tap on the dragged item.
                        if (isItemDragAndDropOccurred &&
                            abs(motionEvent.rawX - selectedItemX) < touchSlop &&
                            abs(motionEvent.rawY - selectedItemY) < touchSlop
                        ) {
                            editorViewModel.selectItem(selectedItemId, false)
                            return@run null
                        }

                        // Both first() calls need a match: the dragged id must be an image's
                        // clientId and onItemId must be a main item's id, or
                        // NoSuchElementException is thrown.
                        if (isItemDragAndDropOccurred) {
                            val draggedId = selectedItemId
                            val onItemId = onItemIdWhenDragAndDropOccurred
                            val viewModel = editorViewModel
                            // The preview item, if any, is removed and previewItemId is reset to
                            // -1 before the insert.
                            val dragItem = viewModel.timelineManager().timeline.images.first { it.clientId == draggedId }
                            viewModel.timelineManager().timeline.previewItems.removeIf { it.getId() == viewModel.previewItemId }
                            viewModel.previewItemId = -1
                            viewModel.selectItem(draggedId, false)
                            viewModel.isEdited = true
                            val onItem = viewModel.timelineManager().timeline.mainItems().first { it.getId() == onItemId }
                            val whereToPut = onItem.startTimeUs()
                            val currentItemPosition = onItem.startPosition()
                            // The new image keeps the dragged image's source, bitmap, size,
                            // duration, filter, crop and rotation, and starts at the target item's
                            // start time.
                            viewModel.timelineManager().insertImage(
                                dragItem.uri,
                                dragItem.path,
                                dragItem.bitmap,
                                dragItem.width,
                                dragItem.height,
                                whereToPut,
                                dragItem.itemDuration().toLong(DurationUnit.MICROSECONDS),
                                dragItem.filter,
                                dragItem.crop,
                                dragItem.rotation,
                            )
                            // The playhead then moves to the target item's position.
                            currentItemPosition
                        } else {
                            // from and to are used as indexes into the main items sorted by start
                            // time.
                            val (from, to) = getItemNewPosition()
                            val viewModel = editorViewModel
                            viewModel.isEdited = true
                            viewModel.timelineManager().timeline.previewItems.removeIf { it.getId() == viewModel.previewItemId }
                            viewModel.previewItemId = -1

                            val manager = viewModel.timelineManager()
                            val timeline = manager.timeline
                            // Every transition is first set to None with zero length and then
                            // cleared below; reordered items are rebuilt without transitions.
                            val transitionIds = timeline.transitions.map { it.id }
                            for (transitionId in transitionIds) {
                                manager.setTransition(transitionId, TransitionType.None, Duration.ZERO, false)
                            }

                            // The list is sorted by start time, after which the scene, image,
                            // video and transition lists are cleared so that every item can be
                            // re-added in its new order.
                            val items = timeline.mainItems().sortedBy { it.startTimeUs() }.toMutableList()
                            timeline.scenes.clear()
                            timeline.images.clear()
                            timeline.videos.clear()
                            timeline.transitions.clear()

                            // removeAt followed by add at to: with from 0 and to 2 on [A, B, C],
                            // the list becomes [B, C, A], and to indexes the list after the
                            // removal.
                            val movedItem = items.removeAt(from)
                            items.add(to, movedItem)

                            // Lay the reordered items out back to back from zero.
                            val firstDuration = items[0].durationUs()
                            items[0].setStartTimeUs(0L)
                            items[0].setEndTimeUs(firstDuration)
                            // Each next item starts where the previous one ends and keeps its own
                            // duration. With durations of 3 s, 1 s and 2 s, the spans become 0 to
                            // 3 s, 3 to 4 s and 4 to 6 s. items[0] exists because at least two
                            // main items passed the check above.
                            items.zipWithNext { previous, next ->
                                val duration = next.durationUs()
                                next.setStartTimeUs(previous.endTimeUs())
                                next.setEndTimeUs(previous.endTimeUs() + duration)
                            }
                            // Items are added back one by one through addItem, and then update and
                            // notifyChanged publish the new timeline.
                            for (item in items) {
                                timeline.addItem(item)
                            }
                            manager.update(timeline)
                            manager.notifyChanged()
                            // The moved item's new position becomes the seek target.
                            movedItem.startPosition()
                        }
                    }

                // The timeline scrolls and the player seeks to the returned position plus 1 µs, so
                // a start at 4 s becomes 4.000001 s. A tap returns null and leaves the playhead
                // where it is.
                newSelectedItemConfig?.let {
                    val currentTime = it + 1.toDuration(DurationUnit.MICROSECONDS)
                    binding.timelineView.scrollTo(currentTime, ScrollSource.External)
                    lifecycleScope.launch {
                        editorViewModel.seekTo(currentTime)
                    }
                }

                // Resets the drag container's outline to a 1 dp dashed stroke with 3 dp dashes and
                // 2 dp gaps, and stops pending auto-scroll callbacks before the overlay reference
                // is dropped.
                val reorderView = dragItemView!!
                val gradientDrawable = reorderView.binding.dragContainer.background as GradientDrawable
                gradientDrawable.setStroke(
                    1.dp,
                    reorderView.context.getColor(R.color.n500_old),
                    3.dp.toFloat(),
                    2.dp.toFloat(),
                )
                // removeCallbacksAndMessages(null) clears every pending callback and message on
                // the auto-scroll handler, not only one of them.
                reorderView.autoScrollHandler.removeCallbacksAndMessages(null)
                dragItemView = null
            } else {
                // Any other event, including CANCEL, creates the overlay if it is missing and
                // attaches it to the reorderView container.
                if (dragItemView == null) {
                    dragItemView = ReorderView(requireContext())
                    binding.reorderView.addView(dragItemView)
                }
            }

            // On ACTION_DOWN a snapshot of every main item is built with a small thumbnail, its
            // duration, id and template type, and the drag starts from it.
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                val viewModel = editorViewModel
                val manager = viewModel.timelineManager()
                val player = viewModel.player

                val items = manager.timeline.mainItems().map {
                    val image: Bitmap? = when (it) {
                        is SceneItem -> {
                            // A scene's thumbnail is the cached frame at the middle of its trim
                            // range: trimStart 2_000_000 and trimEnd 6_000_000 give 4 s. The
                            // bitmap is null when no frame is cached.
                            val currentCenter = ((it.trimStart + it.trimEnd) / 2).toDuration(DurationUnit.MICROSECONDS)
                            player.frameCache.frameAt(it.sceneId, currentCenter)?.path
                                ?.let { path -> loadBitmap(path, ThumbnailSize.Small) }
                        }

                        is ImageItem -> it.bitmap

                        is VideoItem -> {
                            // A video's thumbnail is the cached frame at its trimStart; any main
                            // item that is not a scene, image or video throws
                            // IllegalStateException through error().
                            val currentCenter = it.trimStart.toDuration(DurationUnit.MICROSECONDS)
                            player.frameCache.frameAt(it.sourceId, currentCenter)?.path
                                ?.let { path -> loadBitmap(path, ThumbnailSize.Small) }
                        }

                        else -> error("Unknown templateType")
                    }
                    // Only SceneItems carry a templateType; every other item passes null.
                    ReorderItem(image, it.itemDuration(), it.getId(), (it as? SceneItem)?.templateType)
                }

                // initialPosition is the index of the pressed id in the snapshot, or -1 when the
                // id is not found.
                val rasterizedInitialList = items.toMutableList()
                var initialPosition = -1
                for (position in rasterizedInitialList.indices) {
                    if (rasterizedInitialList[position].id == layerItemId) {
                        initialPosition = position
                        break
                    }
                }

                // With addToLast, the last item is moved to index, or the second-to-last item when
                // the last one is pinned. With five items, the last one pinned and index 1, the
                // item at index 3 moves to position 1.
                if (addToLast) {
                    val item =
                        if (rasterizedInitialList.last().isPinned()) {
                            rasterizedInitialList.lastIndex - 1
                        } else {
                            rasterizedInitialList.lastIndex
                        }

                    rasterizedInitialList.add(
                        index,
                        rasterizedInitialList.removeAt(item),
                    )
                }

                // isTransition and the starting index go to the overlay along with the list and
                // the DOWN event.
                dragItemView?.startDrag(
                    layerItemId,
                    rasterizedInitialList,
                    motionEvent,
                    isTransition,
                    initialPosition,
                )
            }

            // Every event except ACTION_UP is forwarded, because the UP branch has already set
            // dragItemView to null; CANCEL is still forwarded.
            dragItemView?.onTouchEvent(motionEvent)
        } else {
            (binding.timelineView.binding.scrollView as TimelineScrollView).setScrollingEnabled(true)
            binding.reorderView.removeAllViews()
        }
    }

    /**
     * Non-OK results are ignored. Otherwise the template output, which may be null, is passed with
     * the request code to applyTemplatesOutput, which decides what to apply.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("on activity result: result code: $requestCode")
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        // The "EXTRA_TEMPLATE_TO_REDWOOD" extra is read as a RedwoodTemplatesOutput, and a missing
        // intent or extra yields null.
        val resultFile: RedwoodTemplatesOutput? = data?.let {
            IntentCompat.getParcelableExtra(it, "EXTRA_TEMPLATE_TO_REDWOOD", RedwoodTemplatesOutput::class.java)
        }

        Timber.d("on activity result: output: $resultFile")
        editorViewModel.applyTemplatesOutput(resultFile, requestCode)
    }

    /**
     * The sticker the user picks is added through addSticker, and dismissing the panel hides the
     * sheet.
     */
    fun openStickerTool() {
        val fragment = StickerFragment { sticker -> editorViewModel.addSticker(sticker) }
        // Dismissal only hides the sheet; the fragment stays in toolContainer until another tool
        // replaces it.
        fragment.onDismissListener = { _ -> behavior.state = BottomSheetBehavior.STATE_HIDDEN }
        childFragmentManager.beginTransaction()
            .replace(R.id.toolContainer, fragment, "tool_fragment_tag")
            .commit()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The text and optional style are packed into VideoEditorTarget, and the panel opens in the
     * child container with a back stack entry.
     */
    fun openTtsFragment(clientId: Int, text: String, fontSize: Int?, opacity: Float?, position: String?) {
        val extra = VideoEditorTarget(text, fontSize, opacity, position)

        val fragment = TTSFragment()
        fragment.arguments = bundleOf("tts_input_params_key" to extra)
        fragment.enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        fragment.exitTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)

        binding.fragmentContainerInRedwood.isVisible = true

        val transaction = childFragmentManager.beginTransaction()
        backPressedCallback?.isEnabled = true

        transaction
            .replace(
                R.id.fragmentContainerInRedwood,
                fragment,
                "TTSFragment",
            )
            .addToBackStack("TTSFragment")
            .commit()

        // clientId is captured here, so the result applies to the text item that opened the panel;
        // the panel is then popped from the back stack.
        fragment.setFragmentResultListener("TTSFragmentRequestKey") { _, bundle ->
            editorViewModel.onTtsResult(clientId, bundle)
            // After a TTS result the child's back stack entry is popped.
            childFragmentManager.popBackStack()
        }
    }

    /**
     * Opens the text dialog with empty text and position -1; the submitted text arrives in
     * onInputTextSubmit.
     */
    fun showInputFieldDialog() {
        val inputFieldDialog = InputFieldDialog()

        inputFieldDialog.apply {
            callback = ::onInputTextSubmit
            // position and text are set before show so that the dialog opens with them.
            position = -1
            text = ""
            inputFieldDialog.show(this@RedwoodFragment.childFragmentManager, "InputFieldDialog")
        }
    }

    /**
     * Inflates the layout and stores its binding before the root is returned; every other method
     * reads the binding field.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_redwood, container, false)
            .let { view ->
                val binding = RedwoodLayoutBinding.bind(view)
                binding.apply {
                    this@RedwoodFragment.binding = this
                }.root
            }

    /**
     * Called from the sheet callback on each state change, so the scrim is shown for every state
     * except STATE_HIDDEN, including dragging and settling.
     */
    fun setViewUnderToolVisible(isVisible: Boolean) {
        viewUnderToolVisible = isVisible
        binding.viewUnderToolContainer.isVisible = viewUnderToolVisible
    }

    /**
     * Waits for layout so that the watermark's layout params change after the root has been
     * measured.
     */
    fun updateWatermarkSize(width: Int, height: Int) {
        binding.root.doOnLayout {
            // In portrait (height greater than width) the size is the smaller of 20% of the height
            // and half the width; otherwise it is 20% of the width. For 1080 by 1920 that is
            // min(384, 540), which gives 384.
            val newSize = (if (height > width) min(height * 0.2f, width / 2.0f) else width * 0.2f).toInt()

            (binding.watermark.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.width = newSize
                // The height is the width divided by 4.3 and truncated, and both margins are a
                // tenth of the width: 384 gives a height of 89 and margins of 38.
                this.height = (newSize / 4.3).toInt()
                leftMargin = newSize / 10
                bottomMargin = leftMargin
            }.let {
                binding.watermark.layoutParams = it
            }
        }
    }

    /**
     * Removing the pending refresh stops it from running against a view that no longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler.removeCallbacks(runnable)
    }

    /**
     * Shows processing or render progress for the section under positionUs. Both ends are
     * inclusive, so at a shared boundary the earlier section found is used. Asset sections show a
     * status row; all other sections show render progress.
     */
    fun updateAssetProgress(positionUs: Long) {
        val state = editorViewModel.uiState.value ?: return
        // The first section whose start and end contain the position is used.
        val section = state.timeline.sections.firstOrNull {
            it.start.toLong(DurationUnit.MICROSECONDS) <= positionUs &&
                it.end.toLong(DurationUnit.MICROSECONDS) >= positionUs
        }

        val asset = section?.asset
        if (asset != null) {
            val source = asset.source
            val projectInfo = source.projectInfo()
            // Asset progress is keyed by the source's project id and counts as 0 when there is no
            // project info or no entry.
            val progress: Number = projectInfo?.getProjectId()?.let { editorViewModel.assetProgress[it] } ?: 0
            val canvas = binding.canvasView
            val percent = progress.toInt()
            val progressBinding = canvas.progressBinding
            val statusIcon = progressBinding.statusIcon
            val isProcessed = source is ProcessedAsset
            progressBinding.statusLayout.visibility = if (!isProcessed) View.VISIBLE else View.GONE
            statusIcon.visibility = if (isProcessed) View.GONE else View.VISIBLE
            source.iconRes()?.let {
                statusIcon.setImageDrawable(canvas.context.getDrawable(it))
            }
            source.titleRes()?.let {
                // A percent above zero is appended as " 42%"; at zero no percentage is added to
                // the title.
                val percentText = if (percent > 0) " $percent%" else null
                progressBinding.statusText.text = canvas.resources.getString(it, percentText ?: "")
            }
            return
        }

        // The ready flag is passed only for a Template section whose state is ready.
        val isTemplate = section != null && section.type == SectionType.Template && section.state.isReady()
        // Scene templates look up render progress by sceneId, and all other sections by projectId.
        val progressKey: Long? = if (section?.templateType == TemplateType.Scene) section?.sceneId else section?.projectId
        val renderProgress = progressKey?.let { editorViewModel.renderProgress[it] }
        // Missing progress counts as 0.0 and is rounded, so 37.6 shows as 38.
        binding.canvasView.showProgress((renderProgress ?: 0.0).roundToInt(), isTemplate)
    }

    /**
     * Playback is paused whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        playerManager.pause()
    }

    /**
     * The project is refreshed each time the fragment starts, including when it returns from
     * another screen.
     */
    override fun onStart() {
        super.onStart()
        editorViewModel.refreshProject()
    }

    @OptIn(FlowPreview::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Linked first so that scoped injections resolved later in this method can fall through to
        // "redwoodScope".
        scope.linkTo(getKoin().getScope("redwoodScope"))

        // Starts disabled and is tied to viewLifecycleOwner, so it is removed along with the view.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            childFragmentManager.popBackStack()
        }

        // After every back-stack change, the child container and the back callback follow whether
        // any entry remains.
        childFragmentManager.addOnBackStackChangedListener {
            val hasEntries = childFragmentManager.backStackEntryCount > 0
            binding.fragmentContainerInRedwood.isVisible = hasEntries
            backPressedCallback?.isEnabled = hasEntries
        }

        // sourceOrigin must be set before the delayed refresh, which reads it.
        IntentCompat.getParcelableExtra(requireActivity().intent, "EXTRA_FROM_UI", RedwoodInitialState::class.java)?.let {
            sourceOrigin = it
        }

        // The player gets both surfaces and the handler before the first refresh, which runs 10 ms
        // later.
        playerManager.setVideoSurfaceView(binding.playerView)
        playerManager.setTrimPreviewView(binding.trimPreviewPlayerView)
        playerManager.attach(this, mainHandler)
        // The first visibility pass runs on the next main-looper turns instead of inside this
        // call.
        mainHandler.postDelayed(runnable, 10L)

        binding.headerLayout.setListener(onFontLibraryClick)
        binding.canvasView.setCanvasListener(canvasListener)
        binding.addItemButton.setOnClickListener { openImageSelection() }
        binding.maximizeFullScreen.setOnClickListener {
            controlsHidden = true
            refreshControlsVisibility()
        }
        binding.timelineView.setOnClickMinimizeButton {
            controlsHidden = false
            refreshControlsVisibility()
        }
        binding.toolboxView.setItemClickListener { tool -> editorViewModel.onToolClick(tool) }

        editorViewModel.navigationEvents.observe(viewLifecycleOwner, ::handleRedwoodNavigationEvents)

        // The root takes status and navigation bar insets as top and bottom padding and returns
        // the insets unchanged so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { rootView, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            rootView.updatePadding(top = bars.top, bottom = bars.bottom)
            insets
        }

        toolViewModel.selectedTool.observe(viewLifecycleOwner) { tool ->
            binding.toolboxView.selectTool(tool)
        }

        // The content view takes display-cutout insets as left and right padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.content) { contentView, insets ->
            val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
            contentView.updatePadding(left = cutout.left, right = cutout.right)
            insets
        }

        // Trims on the main track go to the view model, and while a trim is in progress the player
        // seeks to the trim position.
        binding.timelineView.setMainTrackTrimEndListener { itemId, end -> editorViewModel.trimEnd(itemId, end) }
        binding.timelineView.setMainTrackTrimBeginListener { itemId -> editorViewModel.onTrimStarted(itemId) }
        binding.timelineView.setMainTrackTrimProcessListener { position -> playerManager.seekTo(position) }

        // Player progress drives the timeline's progress display, and the end of playback resets
        // the play button.
        playerManager.onProgressChanged = { position, duration ->
            binding.timelineView.updateProgress(position, duration)
        }
        playerManager.onPlaybackEnded = { binding.timelineView.setPlaybackState(true) }

        // The sheet is hideable, skips the collapsed state and starts hidden, so it moves only
        // between expanded and hidden; behavior is assigned only after this setup.
        val sheetBehavior = BottomSheetBehavior.from(binding.toolContainer)
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                setViewUnderToolVisible(newState != BottomSheetBehavior.STATE_HIDDEN)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
        // isHideable must be true for hideSheet and for the scrim tap below to hide the sheet.
        sheetBehavior.isHideable = true
        sheetBehavior.skipCollapsed = true
        sheetBehavior.isDraggable = true
        sheetBehavior.hideSheet()
        behavior = sheetBehavior

        // Tapping the scrim hides the sheet, and the callback then hides the scrim.
        binding.viewUnderToolContainer.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        binding.timelineView.setFrameForDuration { itemId, duration -> editorViewModel.loadFrames(itemId, duration) }
        binding.timelineView.setOnUpdateDuration { duration -> editorViewModel.updateDuration(duration) }
        binding.timelineView.setOnScrollFromUi { position -> playerManager.seekTo(position) }
        binding.timelineView.setOnClickPlayButton { playerManager.togglePlayback() }
        binding.timelineView.setOnClickTransitionIcon { transitionId -> editorViewModel.selectTransition(transitionId) }
        // Activation shows the menu, animates it back to full scale and opacity over 150 ms, and
        // registers the deactivate listener again because goneToolContainer cleared it.
        binding.timelineView.setOnActivateContextMenu {
            binding.contextMenuLayout.visibility = View.VISIBLE
            binding.contextMenuLayout.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(150L).start()
            binding.timelineView.setOnDeactivateContextMenu(contextMenuDeactivateListener)
        }
        // Registered once up front so the first deactivation has a handler.
        binding.timelineView.setOnDeactivateContextMenu(contextMenuDeactivateListener)
        binding.timelineView.setOnItemClick { itemId -> editorViewModel.selectItem(itemId, true) }
        binding.timelineView.setOnAddLayer { type -> editorViewModel.onAddLayer(type) }
        binding.timelineView.setOnMoveLayerUp { itemId -> editorViewModel.moveLayerUp(itemId) }
        binding.timelineView.setOnMoveLayerDown { itemId -> editorViewModel.moveLayerDown(itemId) }

        // Each uiState emission recomputes the toolbox tools.
        editorViewModel.uiState.observe(viewLifecycleOwner) { updateToolboxItems() }
        editorViewModel.currentPosition.observe(viewLifecycleOwner) { updateCurrentPosition(it) }
        editorViewModel.timelineItems.observe(viewLifecycleOwner) { items -> binding.timelineView.setItems(items) }
        // The timeline's playback state is the inverse of isPlaying.
        editorViewModel.isPlaying.observe(viewLifecycleOwner) { isPlaying ->
            binding.timelineView.setPlaybackState(!isPlaying)
        }
        editorViewModel.isLoading.observe(viewLifecycleOwner) { isLoading -> binding.loading.isVisible = isLoading }
        editorViewModel.downloadProgress.observe(viewLifecycleOwner) { progress ->
            binding.downloadProgress.progress = progress
        }

        binding.timelineView.setOnLayerItemTrim { itemId -> editorViewModel.onLayerItemTrimmed(itemId) }
        binding.timelineView.setOnItemRemoveClick { itemId -> editorViewModel.removeItem(itemId) }
        binding.timelineView.setOnDuplicateClick { itemId -> editorViewModel.duplicateItem(itemId) }
        binding.timelineView.setOnUndo { editorViewModel.undo() }
        binding.timelineView.setOnRedo { editorViewModel.redo() }
        binding.timelineView.setOnItemEditClick { itemId -> editorViewModel.editItem(itemId) }
        binding.timelineView.setOnItemReplaceClick { itemId -> editorViewModel.replaceItem(itemId) }
        binding.timelineView.setOnLayerItemBackgroundClicked { itemId -> editorViewModel.selectItem(itemId, false) }

        // Tapping the empty area under the canvas selects id -1, which clears the selection.
        binding.emptyViewUnderCanvas.setOnClickListener { editorViewModel.selectItem(-1, false) }

        // Long presses on main-track items start a reorder with isTransition false; layer items
        // below pass true.
        binding.timelineView.setOnMainTrackItemLongClick { itemId, event ->
            handleTimelineTouch(itemId, event, false, -1, false)
        }

        binding.closeWatermark.setOnClickListener { editorViewModel.onRemoveWatermarkClick() }

        binding.timelineView.setOnAddIntroItem { position -> editorViewModel.addIntro(position) }
        binding.timelineView.setOnAddOutroItem { position -> editorViewModel.addOutro(position) }
        binding.timelineView.setOnLayerItemLongClick { itemId, event ->
            handleTimelineTouch(itemId, event, true, -1, false)
        }

        // Progress reaches the view model only after 300ms without a newer value. This collection
        // follows the view's lifecycle.
        playerManager.progressFlow
            .debounce(300L)
            .onEach { editorViewModel.onPlayerProgress(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The watermark's remover (its close button): removed for free after a rewarded ad, or by
     * upgrading, which asks a guest to sign in first and opens the paywall otherwise.
     */
    fun showWatermarkRemover() {
        val sheet = WatermarkRemoverFragment()
        // onWatermarkRemoved runs only from the rewarded ad's completion callback.
        sheet.onRemoveForFreeClick = {
            getKoin().get<RewardedAdManager>().showAd(requireActivity(), AdType.Watermark) {
                editorViewModel.onWatermarkRemoved()
            }
        }
        // A missing uiState counts as a guest here, so an unknown user is sent to sign in before
        // the paywall.
        sheet.onUpgradeClick = {
            if (editorViewModel.uiState.value?.isGuest != false) {
                authNavigation.openAuth(this)
            } else {
                getKoin().get<PaywallNavigator>().openPaywall(
                    requireActivity(),
                    analyticsData = PaywallAnalyticsData(PaywallAnalyticsSource.REDWOOD, reason = PaywallReason.REMOVE_WATERMARK),
                )
            }
        }
        // Shown as a dialog on the child fragment manager under "watermark_remover_fragment".
        sheet.show(childFragmentManager, "watermark_remover_fragment")
    }

    /** What the tool panels edit: the open project's items. */
    fun stateModel(): ToolStateModel = ToolStateModel(editorViewModel.timelineManager().timeline)

    /**
     * Holds the text-to-image launcher used by the header listener.
     */
    companion object {
        @JvmStatic
        fun launchTextToImageWithRatio(fragment: RedwoodFragment) {
            // Builds a Create mode from the canvas ratio's width and height as floats, so the
            // panel starts with the canvas's current ratio; the canvas is read through binding, so
            // this only works after onCreateView.
            val mode = TextToImageMode.Create(
                TextToImageSource.EDITOR,
                fragment.binding.canvasView.getRatio().width().toFloat(),
                fragment.binding.canvasView.getRatio().height().toFloat(),
            )

            fragment.showTextToImageFragment(mode)
        }
    }
}
