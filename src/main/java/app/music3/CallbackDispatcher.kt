/*
 * Routes single-argument callbacks from observers and views to many editor screens. Each
 * CallbackDispatcher is a Kotlin function reference bound to a receiver. Its invoke casts both the
 * receiver and the argument to the types its callbackId expects, then updates views, view models
 * or fragment transactions. Most branches refresh bindings on music, scene-picker, image, text,
 * lower-third or AI-history screens. Branch 23 turns screen-edit events into child-fragment
 * navigation, and branch 24 rebuilds tabs and builds a new dispatcher with id 22 for area taps.
 * Two weak-keyed maps in the companion keep the last page callback and font-list observer, so each
 * rebuild detaches the previous one first.
 */
package app.music3

import actions.FontIndexAction
import welredor.FilterCategoryAdapter
import welredor.SelectScenesAdapter
import aihistory.AIHistoryViewModel
import app.analytics.AnalyticsData
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import app.jalvomex.animation.ViewHeightAnimation
import app.redwood.ui.ClickActionDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrovo.musiclibrary.ParentMusicFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.ColorFilters
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import com.lanrovo.videoeditor.ui.UndoRedoView
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableCategoriesFragment
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableScreenSearchFragment
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableScreensFragment
import com.lanrovo.videoeditor.ui.screen.welredor.WelredorFragment
import com.lanrovo.videoeditor.ui.screen.single.AddIconFragment
import com.lanrovo.videoeditor.ui.screen.single.CropEditFragment
import com.lanrovo.videoeditor.ui.screen.single.CropFiltersFragment
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment
import com.lanrovo.videoeditor.ui.screen.single.LowerThirdFragment
import com.lanrovo.videoeditor.ui.screen.single.MediaLibraryFragment
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment
import com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment
import com.lanrovo.videoeditor.ui.screen.single.TextPositionFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockFragment
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import com.lanrovo.jalvomex.R
import com.lanrovo.jalvomex.databinding.FragmentAddImageSubBinding
import common.ClickEvent
import app.account2.LoadState
import common.MediaState
import common.RequestStatus
import dialogs.DismissClickListener
import app.editor.FunctionObserver
import editor.ScreenEditViewModel
import app.editor.project.ScreenViewState
import app.editor.project.UndoRedoCount
import events.AreaAddRequest
import events.AreaToggleRequest
import events.CancelAction
import events.FontSelectionAction
import events.ImageCropAction
import events.ImageUrlAction
import events.ScreenEditEvent
import events.StockRequest
import events.TextAreaFontRequest
import events.VideoTrimRequest
import fontloader.FontBundle
import giphy.gifs.GifsRecyclerView
import gifs.GifsRunnable
import handlers.FragmentRunnable
import app.aihistory.state.ChangeSavedStateAction
import app.aihistory.state.NavigateToDetailAction
import jobs.LoadUrlTask
import logging.Logger2
import pluggablesearch.PluggableSearchResultFragment
import previews.AreaImageRunnable
import reporting.ErrorReporter
import screenedit.AddImageOptionClickListener
import screenedit.AreaDoubleClickHandler
import app.binding2.ImageAreaClickListener
import app.binding2.LowerThirdClickListener
import screenedit.SubscriptionAdapter
import app.binding2.TextAreaFontAction
import app.callbacks2.ScreenAreaCallback
import app.callbacks2.ScreenItemClickListener
import transitions.TooltipTransition
import ai.generation.VideoItem
import viewutils.expandViewHeight
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.min

// Bound function reference that routes each call to the target selected by callbackId.
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val callbackId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Unit {

    /**
     * Each branch casts p1 and receiver to the types its id expects, so a dispatcher built with a
     * mismatched id, receiver or argument throws ClassCastException. Every branch ends with
     * return, and any id without its own branch falls to else.
     */
    override fun invoke(p1: Any?) {
        when (callbackId) {
            0 -> {
                // The title text comes from the resource on the state's action, and the container
                // is removed from layout (GONE) rather than made invisible whenever visible is
                // false.
                val state = p1 as AddActionState
                val fragment = (receiver as ParentMusicFragment)
                with(fragment.binding) {
                    title.setText(state.action.addActionRes)
                    addActionContainer.visibility = if (state.visible) View.VISIBLE else View.GONE
                }
                return
            }
            1 -> {
                val data = p1 as AnalyticsData
                (receiver as PluggableSearchResultFragment).invoke(data)
                return
            }
            2 -> {
                val list = p1 as List<*>
                val fragment = (receiver as PluggableCategoriesFragment)
                (com.bumptech.glide.d_2.o(fragment.binding.sceneCategoryRecyclerView) as FilterCategoryAdapter)
                    .submit(list)
                return
            }
            3 -> {
                val state = p1 as MediaState
                val fragment = (receiver as PluggableCategoriesFragment)
                val progressBar = fragment.binding.filterCategoryProgressBar
                // Only RUNNING shows the bar; every other status, failures included, hides it.
                if (state.state == RequestStatus.RUNNING) progressBar.smoothToShow() else progressBar.smoothToHide()
                return
            }
            4 -> {
                val data = p1 as SceneData
                val fragment = (receiver as PluggableCategoriesFragment)
                // The chosen scene's id travels as the categoryId argument of the
                // category-to-screens navigation action.
                val bundle = bundleOf("categoryId" to data.id)
                // Exceptions from the navigation call go to ErrorReporter instead of propagating,
                // so a failed navigation does not crash the observer.
                try {
                    com.google.android.gms.internal.measurement.a4_2.l(fragment).d(
                        R.id.action_welredor_category_to_screens,
                        bundle, null
                    )
                } catch (e: Exception) {
                    ErrorReporter.get().report(e)
                }
                return
            }
            5 -> {
                val list = p1 as List<*>

                // Ids 5 and 6 run the same code: both result lists go through submitResults on the
                // search fragment.
                PluggableScreenSearchFragment.submitResults(
                    receiver as PluggableScreenSearchFragment,
                    list
                )
                return
            }
            6 -> {
                val list = p1 as List<*>

                PluggableScreenSearchFragment.submitResults(
                    receiver as PluggableScreenSearchFragment,
                    list
                )
                return
            }
            7 -> {
                val state = p1 as LoadState
                val fragment = (receiver as PluggableScreenSearchFragment)
                val loaderView = fragment.binding.loaderView
                // Only the Loading state shows the loader; every other LoadState hides it.
                loaderView.visibility = if (state == LoadState.Loading) View.VISIBLE else View.GONE
                return
            }
            8 -> {
                val list = p1 as List<*>
                val fragment = (receiver as PluggableScreensFragment)
                (com.bumptech.glide.d_2.o(fragment.binding.selectScenesRecyclerView) as SelectScenesAdapter)
                    .submit(list)
                return
            }
            9 -> {
                val n = (p1 as Number).toInt()
                val fragment = (receiver as WelredorFragment)
                val bind = fragment.binding
                // The label is formatted with the count on every emission, so it also updates when
                // n is zero.
                bind.label.text = fragment.getString(R.string.editor_addScene_add, n)
                val content = bind.content

                // A positive count expands the content only when it is not yet visible, so
                // repeated positive counts do not restart the expansion. Zero or a negative count
                // collapses it.
                if (n > 0) {
                    if (content.visibility != View.VISIBLE) content.expandViewHeight(null)
                } else {
                    // collapse the content to zero height
                    val height = content.measuredHeight
                    val a = ViewHeightAnimation(content, height, 0)
                    // The duration is the height in dp taken as milliseconds. For example, a 300
                    // px view at density 2.0 collapses in 150 ms. The integer conversion
                    // truncates, and a view with no measured height gives 0 ms.
                    val durationMillis =
                        (height / content.context.resources.displayMetrics.density).toInt()
                    a.duration = durationMillis.toLong()
                    content.startAnimation(a)
                }
                return
            }
            10 -> {
                val position = (p1 as Number).toInt()
                val vm = receiver as AIHistoryViewModel

                // The position goes to the pager unchanged; no range check happens here.
                vm.pager.setCurrentItem(position)
                return
            }
            11 -> {
                val item = p1 as VideoItem
                val vm = receiver as AIHistoryViewModel

                // In selection mode a tap selects the video; otherwise the intent handler opens
                // its detail screen.
                if (vm.state.value.isSelectionModeActive) {
                    vm.pager.onVideoSelected(item, false)
                } else {
                    vm.handleIntent(NavigateToDetailAction(item))
                }
                return
            }
            12 -> {
                val item = p1 as VideoItem
                val vm = receiver as AIHistoryViewModel

                // The saved-state change is sent before the video is selected in the pager.
                vm.sendEvent(ChangeSavedStateAction())
                vm.pager.onVideoSelected(item, false)
                return
            }
            13 -> {
                val url = p1 as String
                val fragment = (receiver as AddIconFragment)

                // The url is logged, then wrapped with the fragment's current area id into an
                // ImageUrlAction and passed as a ClickEvent to the view model's events.
                Logger2.log("url $url")
                val viewModel = fragment.viewModel.value
                val areaId = fragment.areaId.value
                viewModel.events.i(ClickEvent(ImageUrlAction(url, areaId)))
                return
            }
            14 -> {
                val value = (p1 as Number).toDouble()
                val fragment = receiver as CropEditFragment
                // Ids 14, 15 and 16 each store one slider value (brightness, saturation, contrast)
                // as a Double and then call applyFilters, so that call always sees the latest
                // value of all three.
                fragment.brightness = value
                fragment.applyFilters()
                return
            }
            15 -> {
                val value = (p1 as Number).toDouble()
                val fragment = receiver as CropEditFragment
                fragment.saturation = value
                fragment.applyFilters()
                return
            }
            16 -> {
                val value = (p1 as Number).toDouble()
                val fragment = receiver as CropEditFragment
                fragment.contrast = value
                fragment.applyFilters()
                return
            }
            17 -> {
                val filters = p1 as ColorFilters
                (receiver as CropEditFragment).colorFilters = filters
                return
            }
            18 -> {
                val filters = p1 as ColorFilters
                val fragment = receiver as CropFiltersFragment
                // The callback is optional; when no listener is set, the filters are dropped.
                fragment.onFiltersChanged?.invoke(filters)
                return
            }
            19 -> {
                // A null area leaves the whole screen unchanged.
                val area = p1 as Area?
                val fragment = receiver as ImageAreaFragment
                if (area != null) {
                    val height = area.height
                    val width = area.width
                    fragment.binding.heightValue.text = height.toString()
                    fragment.binding.widthValue.text = width.toString()
                    val constraints = ConstraintSet()
                    // The constraints are cloned from the current container, so only the card's
                    // ratio differs when they are applied back.
                    constraints.clone(fragment.binding.imageContainer)
                    // Two coordinates give a large corner radius on a square card. Otherwise the
                    // ratio follows the area; for example, width 1920 and height 1080 give
                    // "1920:1080".
                    if (area.coordinates.size == 2) {
                        fragment.binding.imageCard.radius = 1060f
                        constraints.setDimensionRatio(fragment.binding.imageCard.id, "1:1")
                    } else {
                        constraints.setDimensionRatio(fragment.binding.imageCard.id, "$width:$height")
                    }
                    constraints.applyTo(fragment.binding.imageContainer)
                    // Crop, filters and adjust are enabled only when the area already holds an
                    // image.
                    fragment.binding.cropButton.isEnabled = area.image() != null
                    fragment.binding.filtersButton.isEnabled = area.image() != null
                    fragment.binding.adjustButton.isEnabled = area.image() != null
                    // AreaImageRunnable is posted on the card with a 100 ms delay instead of
                    // running inline.
                    fragment.binding.imageCard.postDelayed(AreaImageRunnable(fragment, false, area, 26), 100L)

                    // bottom sheet with the ways to fill the image area
                    val dialog = BottomSheetDialog(fragment.requireContext(), R.style.BottomSheetDialog)
                    val sheet = FragmentAddImageSubBinding.inflate(
                        LayoutInflater.from(fragment.requireContext()), null, false
                    )
                    dialog.setContentView(sheet.root)
                    // Every option shares the same dialog and differs only by the number passed to
                    // AddImageOptionClickListener (0 to 6). Cancel uses DismissClickListener
                    // instead.
                    sheet.addImageUrl.setOnClickListener(AddImageOptionClickListener(fragment, dialog, 6))
                    sheet.addImageUseCamera.setOnClickListener(AddImageOptionClickListener(fragment, dialog, 0))
                    sheet.addImageIcons.setOnClickListener(AddImageOptionClickListener(fragment, dialog, 1))
                    sheet.addImageMediaLibrary.setOnClickListener(AddImageOptionClickListener(fragment, dialog, 2))
                    sheet.addImageRemove.setOnClickListener(AddImageOptionClickListener(fragment, dialog, 3))
                    sheet.addImageCameraRoll.setOnClickListener(AddImageOptionClickListener(fragment, dialog, 4))
                    sheet.cencelBtnAddImage.setOnClickListener(DismissClickListener(dialog, 2))
                    sheet.stockImages.setOnClickListener(AddImageOptionClickListener(fragment, dialog, 5))
                    // Remove is offered only when there is an image to remove.
                    sheet.addImageRemove.visibility = if (area.image() != null) View.VISIBLE else View.GONE
                    // types must be non-null here or the !! throws. The icons option stays visible
                    // only for areas whose types include "rficon".
                    if (!area.types!!.contains("rficon")) {
                        sheet.addImageIcons.visibility = View.GONE
                    }
                    // The dialog is stored on the fragment, and each emitted area builds a new one
                    // that replaces it.
                    fragment.addImageDialog = dialog
                    fragment.binding.addImageButton.setOnClickListener(ImageAreaClickListener(fragment, 3))
                    fragment.binding.imageCard.setOnClickListener(ImageAreaClickListener(fragment, 4))
                    // The hint view shows whenever the area has a hint.
                    fragment.binding.hintView.visibility = if (area.hint != null) View.VISIBLE else View.GONE
                }
                return
            }
            20 -> {
                val state = p1 as ScreenViewState
                val fragment = receiver as LowerThirdFragment

                val screen = state.screen
                // With embedded video, the start and end rows are hidden and the edit buttons get
                // listeners. Without it, the rows show and the listeners are cleared.
                val hasEmbeddedVideo = screen.hasEmbeddedVideo()
                fragment.binding.startRow.visibility = if (hasEmbeddedVideo) View.GONE else View.VISIBLE
                fragment.binding.endRow.visibility = if (hasEmbeddedVideo) View.GONE else View.VISIBLE
                // A missing start or duration counts as 0 seconds and shows as 00 and 00.
                val start = screen.lowerThirdStart ?: 0
                val duration = screen.lowerThirdDuration ?: 0
                // Each value is split into minutes and seconds, and values under 60 are
                // zero-padded to two digits. For example, start 125 shows 02 and 05, while 3700
                // seconds gives 61 minutes, printed unpadded as 61.
                val minuteStart = start / 60
                fragment.binding.startMinutes.text = if (minuteStart < 60) String.format("%02d", minuteStart)
                else minuteStart.toString()
                val secondStart = start % 60
                fragment.binding.startSeconds.text = if (secondStart < 60) String.format("%02d", secondStart)
                else secondStart.toString()
                val minuteDuration = duration / 60
                fragment.binding.durationMinutes.text = if (minuteDuration < 60) String.format("%02d", minuteDuration)
                else minuteDuration.toString()
                val secondDuration = duration % 60
                fragment.binding.durationSeconds.text = if (secondDuration < 60) String.format("%02d", secondDuration)
                else secondDuration.toString()
                // Both listeners are built from this emission's state and differ only by the
                // number: 0 for start, 1 for duration.
                val startClickListener  = LowerThirdClickListener(fragment, state, 0)
                val durationClickListener  = LowerThirdClickListener(fragment, state, 1)
                if (hasEmbeddedVideo) {
                    fragment.binding.startEdit.setOnClickListener(startClickListener)
                    fragment.binding.durationEdit.setOnClickListener(durationClickListener)
                }
                else {
                    fragment.binding.startEdit.setOnClickListener(null)
                    fragment.binding.durationEdit.setOnClickListener(null)
                }
                return
            }
            21 -> {
                val isSignedIn = p1 as Boolean
                (receiver as MediaLibraryFragment).binding.header.setSignedIn(isSignedIn)
                return
            }
            22 -> {
                val areaId = (p1 as Number).toInt()
                val viewModel = (receiver as ScreenEditFragment).viewModel
                // When the state or its areas are null, nothing happens. An id that matches no
                // area gives index -1, which is passed on unchanged.
                viewModel.screenState.value?.areas?.let { areas ->
                    viewModel.selectedIndex.l(areas.indexOfFirst { it.id == areaId })
                }
                return
            }
            23 -> {
                val fragment = receiver as ScreenEditFragment

                // Every branch below that commits a child transaction sets this flag to true
                // inside the transaction, before commit.
                val tx = fragment.transactionFlag

                when (val event = p1 as ScreenEditEvent) {
                    CancelAction -> {
                        // Cancel only restores the scenes top bar.
                        fragment.showScenesTopBar()
                    }
                    is ImageCropAction -> {
                        // childFragmentManager throws for a fragment that is not attached, so the
                        // crop request is ignored then. This return leaves invoke entirely, not
                        // just the when.
                        if (!fragment.isAdded) return

                        val next = CropEditFragment.create(
                            fragment.requireArguments().getLong("screen_id"),
                            event.areaId,
                            event.templateId,
                            event.projectId
                        )

                        // Outside single mode, FragmentRunnable 7 is posted on the main looper to
                        // run 250 ms later, independent of the transaction below.
                        if (!fragment.isSingleMode) {
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed(FragmentRunnable(7, fragment), 250L)
                        }

                        // The crop result handler is assigned before the transaction, so it is
                        // already in place when the fragment is added.
                        next.imageActionConsumer = fragment.viewModel.cropResultHandler
                        // The cropper is added over the content container and kept on the back
                        // stack as ImageCropper, so back removes it with the pop animations given
                        // here.
                        fragment.childFragmentManager.beginTransaction().apply {
                            tx.value = true
                            addToBackStack("ImageCropper")
                            setCustomAnimations(
                                R.anim.goup, R.anim.godown, R.anim.goup,
                                R.anim.godown
                            )
                            add(fragment.binding.content.id, next, "ImageCropper")
                            commit()
                        }
                    }
                    is AreaAddRequest -> {
                        val next = AddIconFragment()
                        // The icon picker receives the area, template and project ids as arguments
                        // and fades in over the content container.
                        next.arguments = bundleOf(
                            "areaId" to event.areaId,
                            "used_templateId_key" to event.templateId,
                            "my_videos_project_id_key" to event.projectId
                        )
                        fragment.childFragmentManager.beginTransaction().apply {
                            tx.value = true
                            addToBackStack("AddIconFragment")
                            setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                            add(fragment.binding.content.id, next, "AddIconFragment")
                            commit()
                        }
                    }
                    is ImageUrlAction -> {
                        // A null url skips the tint; the top bar is restored either way.
                        event.url?.let {
                            ScreenEditViewModel.applyTint(
                                fragment.viewModel,
                                fragment.requireContext(), it, event.areaId
                            )
                        }
                        fragment.showScenesTopBar()
                    }
                    is AreaToggleRequest -> {
                        // In single mode the library shows its own toolbar. Otherwise the edit
                        // screen switches to immersive mode before the library is added.
                        val showToolbar = fragment.isSingleMode
                        MediaLibraryFragment().run {
                            arguments = bundleOf(
                                "areaId" to event.areaId,
                                "fromVideoArea" to event.fromVideoArea,
                                "show_toolbar" to showToolbar
                            )
                            if (!fragment.isSingleMode) fragment.setImmersiveMode(true, false)
                            enterTransition = TooltipTransition(1, true)
                            exitTransition = TooltipTransition(1, false)
                            fragment.childFragmentManager.beginTransaction().apply {
                                tx.value = true
                                addToBackStack("MediaLibraryFragment")
                                // this@run refers to the new MediaLibraryFragment, not to the
                                // transaction receiver of apply.
                                add(fragment.binding.mediaContainer.id, this@run, "MediaLibraryFragment")
                                commit()
                            }
                        }
                    }
                    is TextAreaFontRequest -> {
                        // A null url skips loading. Otherwise LoadUrlTask gets the context only
                        // through a WeakReference, along with the area id, size and video-area
                        // flag.
                        event.url?.let {
                            Logger2.log("event.url $it")
                            val viewModel = fragment.viewModel
                            val context = fragment.requireContext()
                            viewModel.runTask(
                                LoadUrlTask(
                                    WeakReference(context), it, viewModel.repository,
                                    event.areaId, event.width, event.height, event.fromVideoArea
                                )
                            )
                        }
                        fragment.showScenesTopBar()
                    }
                    is FontSelectionAction -> {
                        // Null items or a null screen state skip the download, but the top bar is
                        // restored either way.
                        event.items?.let { items ->
                            fragment.viewModel.screenState.value?.let {
                                val usedDuration = it.usedDuration
                                var duration = 0
                                // areas must be non-null. duration becomes the maxDuration of the
                                // last area with the event's id, or stays 0 when none matches; a
                                // matching area with a null maxDuration throws.
                                for (area in it.areas!!) {
                                    if (event.areaId == area.id) duration = area.maxDuration!!
                                }
                                // items must be non-empty and its first duration non-null, or this
                                // line throws.
                                val maxDuration: Double = (items[0].duration)!!
                                // time left in the video for the new media
                                val remaining = if (it.isVisualizer) it.visualizerMinuteLimit - usedDuration
                                else it.minuteLimit - usedDuration
                                // The limit is the smallest of the area maximum, the time left and
                                // the item length. For example, limit 60, used 45, area 20 and
                                // item 30 give min(20, min(15, 30)) = 15, so the range is [0.0,
                                // 15.0]. With no time left the limit is -1.0. The range is then
                                // logged.
                                val limit = if (remaining > 0.0) min(
                                    duration.toDouble(),
                                    min(
                                        remaining,
                                        maxDuration
                                    )
                                ) else -1.0
                                val range = arrayListOf<Double>().apply {
                                    add(0.0)
                                    add(limit)
                                }
                                Logger2.log("$range")

                                val file = items[0]

                                // Only the first item is downloaded. A null name is sent as an
                                // empty string, and a null duration throws.
                                fragment.viewModel.downloadFile(
                                    file.url, event.areaId, file.name ?: "",
                                    file.duration!!, file.mimeType, event.fromVideoArea,
                                    file.timestamp
                                )
                            }
                        }
                        fragment.showScenesTopBar()
                    }
                    is VideoTrimRequest -> {
                        // The trimmer goes into the media container rather than the content
                        // container. Its result is wired to the view model's trim handler before
                        // the fragment is added.
                        val next = VideoTrimmerFragment.newInstance(
                            fragment.requireArguments().getLong("screen_id"), event.areaId,
                            event.templateId, event.projectId
                        )
                        val handler = fragment.viewModel.trimResultHandler
                        next.stateConsumer = handler

                        fragment.childFragmentManager.beginTransaction().apply {
                            tx.value = true
                            addToBackStack("VideoTrimmer")
                            setCustomAnimations(
                                R.anim.goup, R.anim.godown, R.anim.goup, R.anim.godown
                            )
                            add(
                                fragment.binding.mediaContainer.id,
                                next,
                                "VideoTrimmer"
                            )

                            commit()
                        }
                    }
                    is StockRequest -> {
                        // Stock media uses the same immersive switch as the library but sets no
                        // transitions or custom animations.
                        if (!fragment.isSingleMode) fragment.setImmersiveMode(true, false)
                        StockFragment(event.areaId, 1,
                            fragment.isSingleMode, event.fromVideoArea, event.projectId
                        ).run {
                            fragment.childFragmentManager.beginTransaction().apply {
                                tx.value = true
                                addToBackStack("StockFragment")
                                add(fragment.binding.mediaContainer.id, this@run, "StockFragment")
                                commit()
                            }
                        }
                    }
                }
                return
            }
            24 -> {
                val state = p1 as ScreenViewState
                val screen = state.screen
                val fragment = receiver as ScreenEditFragment
                // Tabs are rebuilt only on first use or when the composition name changes. Later
                // emissions for the same scene only refresh the areas, title, scene bar and undo
                // button below.
                if (fragment.binding.tabs.adapter == null || fragment.sceneId != screen.compositionName) {
                    val tabGroups = state.tabs
                    fragment.sceneId = screen.compositionName
                    val pages = tabGroups.map { it.page }
                    // Each tab title is its label string, a space and its number; when titleNumber
                    // is null, the title ends with the space.
                    val progress =
                        tabGroups.map { "${fragment.getString(it.label)} ${it.titleNumber ?: ""}" }
                    val adapter = SubscriptionAdapter(
                        fragment,
                        pages,
                    )
                    fragment.binding.tabs.adapter = adapter
                    val mediator = TabLayoutMediator(
                        fragment.binding.tabLayout,
                        fragment.binding.tabs,
                        ScreenItemClickListener(progress, 1)
                    )
                    val callback = ScreenAreaCallback(state, fragment, 1)
                    // The callback stored for this tabs view is unregistered before the new one is
                    // registered, so each rebuild leaves one page callback from this branch
                    // attached. A callback that was already collected is skipped.
                    pageCallbacks.remove(fragment.binding.tabs)?.get()?.let {
                        fragment.binding.tabs.unregisterOnPageChangeCallback(it)
                    }
                    fragment.binding.tabs.registerOnPageChangeCallback(callback)
                    pageCallbacks[fragment.binding.tabs] = WeakReference(callback)
                    // attach needs the adapter set above, since TabLayoutMediator throws when the
                    // pager has no adapter.
                    mediator.attach()
                }
                fragment.binding.areas.setData(state)
                // Area taps come back through a new dispatcher bound to this fragment with id 22,
                // which selects the tapped area's index.
                fragment.binding.areas.setOnAreaClick(
                    CallbackDispatcher(
                        1, fragment, ScreenEditFragment::class.java, "onAreaClick",
                        "onAreaClick(I)V", 0, 22
                    )
                )
                fragment.binding.areas.setOnAreaDoubleClick(AreaDoubleClickHandler(fragment, 1))
                fragment.binding.title.text = state.durationStr
                // The scene bar shows only when the state asks for the duration and the screen is
                // in single mode.
                fragment.binding.sceneBar.visibility =
                    if (state.showDuration && fragment.isSingleMode)
                        android.view.View.VISIBLE
                    else android.view.View.GONE
                // Undo is disabled on every emission, whatever the state holds.
                fragment.binding.undo.isEnabled = false
                return
            }
            25 -> {
                val counts = p1 as UndoRedoCount
                (receiver as UndoRedoView).updateCounts(counts)
                return
            }
            26 -> {
                val area = p1 as Area?
                val fragment = receiver as TextAreaFragment
                // A null area changes nothing. Otherwise the text falls back to an empty string
                // when it is null.
                area?.let {
                    val text = it.text
                    fragment.binding.text.text = text ?: ""
                    fragment.binding.text.setOnClickListener(ClickActionDispatcher(fragment, 11, area))
                    // the clear button is shown only for non-empty text that has a font
                    val visible = (it.font != null && text != null && text.isNotEmpty())
                    fragment.binding.clear.visibility = if (visible) View.VISIBLE else View.GONE

                    // Both font streams are observed against the view lifecycle owner, with
                    // TextAreaFontAction built from the area and fragment in opposite argument
                    // orders. These observers are added again on every emitted area.
                    fragment.viewModel.primaryFont.observe(fragment.viewLifecycleOwner,
                        FunctionObserver(TextAreaFontAction(area, fragment), 15))
                    fragment.viewModel.secondaryFont.observe(fragment.viewLifecycleOwner,
                        FunctionObserver(TextAreaFontAction(fragment, area), 15))
                }
                return
            }
            27 -> {
                val bundle = p1 as FontBundle
                val fragment = receiver as TextAreaFragment
                val fonts = bundle.fonts
                // An empty font list changes nothing, and neither does a selected area without a
                // font type.
                if (fonts.isNotEmpty()) {
                    val fontType = fragment.viewModel.selectedArea.value?.font?.type
                    if (fontType != null) {
                        // Type 0 labels the list as the primary font; any other type labels it as
                        // secondary.
                        if (fontType == 0) {
                            fragment.binding.fontLabel.setText(R.string.editor_style_font_primary)
                        } else {
                            fragment.binding.fontLabel.setText(R.string.editor_style_font_secondary)
                        }
                        fragment.binding.fontsContainer.visibility =
                            if (fonts.isNotEmpty()) View.VISIBLE else View.GONE
                        val observer = FunctionObserver(FontIndexAction(fontType, fragment, bundle, 5), 15)
                        // The observer stored for this fragment is removed before the new one is
                        // observed and stored, so this branch keeps only one font-list observer
                        // attached per fragment.
                        fontListObservers.remove(fragment)?.get()?.let {
                            fragment.fontsViewModel.value.fontList.removeObserver(it)
                        }
                        fragment.fontsViewModel.value.fontList.observe(
                            fragment.viewLifecycleOwner,
                            observer
                        )
                        fontListObservers[fragment] = WeakReference(observer)
                    }
                }
                return
            }
            28 -> {
                // iconAdjustable picks the highlighted row: 2 or 3 gives the top row, 1 or 4 the
                // middle, and 5 the bottom. Null or any other value highlights nothing.
                val position = (p1 as ScreenViewState).screen.iconAdjustable
                val fragment = receiver as TextPositionFragment
                with(fragment) {
                    position?.let {
                        when {
                            it in arrayOf(2, 3) -> highlightSelectedPosition(fragment.binding.topRow)
                            it in arrayOf(1, 4) -> highlightSelectedPosition(fragment.binding.middleRow)
                            it == 5 -> highlightSelectedPosition(fragment.binding.bottomRow)
                        }
                    }
                }
                return
            }
            else -> {
                // Every id without its own branch, negative ones included, ends here. p1 is read
                // as a gif list position, which is logged before GifsRunnable 0 is posted to the
                // view.
                val position = (p1 as Number).toInt()

                val view = receiver as GifsRecyclerView

                Logger2.log("loadNextPage aroundPosition=$position")

                view.post(GifsRunnable(0, view))
                return
            }
        }
    }

    /**
     * The WeakHashMap keys drop their entries once a tabs view or fragment is collected, and the
     * values are WeakReferences, so neither map keeps views or observers alive.
     */
    private companion object {
        // Last page-change callback registered per tabs view, and last font list observer per fragment.
        val pageCallbacks = WeakHashMap<Any, WeakReference<ScreenAreaCallback>>()
        val fontListObservers = WeakHashMap<Any, WeakReference<FunctionObserver>>()
    }
}
