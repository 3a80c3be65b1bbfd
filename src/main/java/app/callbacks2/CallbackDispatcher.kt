/*
 * Routes one-argument callbacks for many screens through a single function type: the integer kind,
 * fixed at construction, picks a branch, and captured holds the object that branch acts on, such
 * as a fragment, view model, dialog or state holder. Each call casts captured and the argument to
 * the types its branch expects, so a mismatched kind and payload fails with a ClassCastException.
 * Branches either update views, start coroutines on a view model's scope, write preference or
 * state values, or return a computed value such as a Boolean match or a clamped delta. No state is
 * kept between calls beyond the two constructor values.
 */
package app.callbacks2

import app.player.c_2
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.impl.WorkManagerImpl
import app.account.accountModule
import app.aiimage.aiImageModule
import app.analytics.analyticsModule
import app.animation.animationModule
import app.auth.authModule
import app.avatar.avatarModule
import app.billing.billingModule
import app.bundles.getParcelableCompat
import app.compose.LazyColumnContent
import app.config.configModule
import app.customize.ProjectScenesLambda
import app.dialog.ClickDispatcher2
import app.dimens.dpToPx
import app.editor.editorModule
import app.events.UiEvent
import app.exportsettings.ExportRequest
import app.exportsettings.ExportSettingsState
import app.exportsettings.ExportSettingsViewModel
import app.exportsettings.exportSettingsModule
import app.favorites.favoritesModule
import app.fonts.fontsModule
import app.dispatch5.ReceiverDispatchFunction
import app.gallery.galleryModule
import app.generation.generationModule
import app.quaverio.QuaveRioListener
import app.intro.introModule
import app.koin.ContextModuleDefinition
import app.language.languageModule
import app.layout2.LambdaDispatcher2
import app.library.libraryModule
import app.logo.logoModule
import app.media.SelectedMedia
import app.media.UploadProgressState
import app.media.UploadedMedia
import app.mediafolders.PopupItemClickListener
import app.mediaselection.MediaSelectionInputParams
import app.mediatasks.SelectMediaTask
import app.mediatypes.isSupportedMediaType
import app.model.ExportQuality
import app.model.MediaType
import app.music.musicModule
import app.network.networkModule
import app.notifications.notificationsModule
import app.onboarding.onboardingModule
import app.picker.pickedUris
import app.playback.PlaybackViewModel
import app.player.playerModule
import app.preview.previewModule
import app.profile.profileModule
import app.projects.projectRepositoryModule
import app.projects.projectsModule
import app.redwood.ExportScreenState
import app.redwoodexport.redwoodExportModule
import app.render.RenderItem
import app.rendering.renderingModule
import app.scene.SceneEvent
import app.scenes.scenesModule
import app.coroutines5.ScreenListAdapter
import app.screens.ScreenListItem
import app.search.searchModule
import app.selection.SelectionViewModel
import app.settings.settingsModule
import app.sharing.sharingModule
import app.slideshow.slideshowModule
import app.state.ProgressUpdateTask
import app.stocks.stocksModule
import app.storage.storageModule
import app.subscription.subscriptionModule
import app.templates.templatesModule
import app.texttoimage.flow.AddPickedImagesTask
import app.texttoimage.flow.TextToImageViewModel
import app.timeline.timelineModule
import app.ui.dispatch.LayoutChangeDispatcher
import app.uploads.UploadsTask
import app.usage.UsageTracker
import app.util.buildMediaKey
import app.voiceover.voiceOverModule
import app.watermark.watermarkModule
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.lanrovo.feature.quaverio.QuaveRioFragment
import com.lanrovo.redwood.media.view.MediaFoldersFragment
import com.lanrovo.redwood.media.view.MediaParentFragment
import com.lanrovo.redwood.media.view.MyUploadsFragment
import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.redwood.templates.screen.TextAreaFragment
import com.lanrovo.lanrovo.ExportSettingsFragment
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.lanrovo.RedwoodExportFragment
import com.lanrovo.lanrovo.LanrovoApp
import com.lanrovo.lanrovo.WatermarkRemoverFragment
import com.lanrovo.videoeditor.data.MediaLibraryDataSubListItem
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.ui.preview.WatermarkMediaLibFragment
import com.lanrovo.videoeditor.ui.screen.CustomizeSceneFragment
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import app.compose.ui.s2_2
import java.util.Collections
import java.util.Objects
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.launch
import o0.d0_2
import org.koin.android.logger.AndroidLogger
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module
import app.layout2.l2_2
import app.layout2.n1_2
import app.layout2.p1_2
import app.layout2.qa_2
import app.layout2.r6_2
import app.layout2.s6_2
import app.layout2.w0_2
import app.layout2.z7_2
import app.color.e0_2
import app.color.g0_2
import app.color.n0_2
import app.coroutine2.a1_2

/**
 * Function object whose behaviour is chosen once by kind; captured must have the type the matching
 * branch casts it to, and the argument passed to invoke must match that branch too.
 */
class CallbackDispatcher(
    val kind: Int,
    val captured: Any?,
) : (Any?) -> Any? {

    /**
     * Always selects branch 2 and stores only state; owner is taken but never kept or used.
     */
    constructor(state: d0_2, owner: s2_2) : this(2, state)

    /**
     * Return value depends on the branch: most return Unit, while 6 and 13 return a Boolean, 7
     * returns a range, 19 returns the applied delta, and 27 returns null.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Re-shows the selected area only when the incoming index equals the fragment's
                // own area index; a null index or any other index leaves the view alone.
                val fragment = captured as TextAreaFragment
                val index = arg as Int?
                val areaIndex = fragment.areaIndex()
                if (index != null && index == areaIndex) {
                    // A null selected area is skipped, so a match alone is not enough to redraw.
                    val area = fragment.viewModel.selectedArea.d() as Area?
                    if (area != null) {
                        fragment.showArea(area)
                    }
                }
                Unit
            }

            1 -> {
                val fragment = captured as WatermarkMediaLibFragment
                val libDataArray = arg as List<MediaLibraryDataSubListItem>
                // Only the first item's url is used, and an empty list throws
                // IndexOutOfBoundsException before any state is set or the dialog is dismissed.
                val watermarkPath = libDataArray[0].url
                fragment.viewModel2.setState(
                    LambdaDispatcher2(
                        watermarkPath,
                        3,
                    ),
                )
                // Dismissal follows the state update, so the chosen watermark path is already
                // posted when the fragment closes.
                fragment.dismiss()
                Unit
            }

            2 -> {
                val state = captured as d0_2
                val delta = arg as Float
                val pager = state.b
                // Turns a drag delta into a whole page count by dividing by pager.o() and
                // rounding, with 0 used when o() is 0 to avoid dividing by zero. Example: delta
                // 250 and o() 100 give 2.5, which roundToInt makes 3; delta -250 gives -2.5, which
                // rounds to -2.
                val pages = (if (pager.o() != 0) delta / pager.o() else 0.0f).roundToInt()
                // The page count is added to the current value read from pager.d.y, passed through
                // pager.k, and the result is written to pager.s.
                val target = pager.k((pager.d.y as a1_2).m() + pages)
                pager.s.o(target)
                Unit
            }

            3 -> {
                val channel = captured as nk0.w_2
                val event = arg as UiEvent
                (channel as nk0.o_2).o(event)
                Unit
            }

            4 -> {
                val owner = captured as p1_2
                val drawScope = arg as m2.c_2
                val thickness = (owner.f0.d() as h4.f_2).g
                // The drawn offset scales with the scope's b() value, so the same thickness covers
                // more pixels when b() is larger.
                val offset = drawScope.b() * thickness
                val shapePath = p2.k.a()
                val customShape: n0_2? = owner.e0
                // A custom shape on the owner wins; without one, a shape is looked up from the
                // owner and used instead.
                val outline = (customShape ?: s6_2.a(j3.l.h(owner, s6_2.a) as r6_2, t1.w_2.d))
                    .a(drawScope.g.g(), drawScope.g.getLayoutDirection(), drawScope)
                // Each outline variant is added to shapePath by its own helper; an outline of any
                // other type throws.
                when (outline) {
                    is p2.f0_2 -> p2.h_2.b(shapePath, outline.f)
                    is g0_2 -> p2.h_2.c(shapePath, outline.f)
                    is e0_2 -> p2.h_2.a(shapePath, outline.f)
                    else -> throw NoWhenBranchMatchedException()
                }
                val clipPath = p2.k.a()
                // drawScope.g.g() packs two floats in one Long: the high 32 bits hold the width
                // and the low 32 bits the height. The top edge sits offset above the bottom.
                // Example: height 200 and offset 12 give a top of 188.
                val top = Float.fromBits((drawScope.g.g() and 0xffffffffL).toInt()) - offset
                val width = Float.fromBits((drawScope.g.g() shr 32).toInt())
                val height = Float.fromBits((drawScope.g.g() and 0xffffffffL).toInt())
                p2.h_2.b(clipPath, o2.c_2(0.0f, top, width, height))
                val resultPath = p2.k.a()
                // Combines the strip rectangle and the shape outline into one path, which is then
                // handed to the draw scope with the owner.
                resultPath.h(clipPath, shapePath, 1)
                drawScope.a(n1_2(resultPath, 0, owner))
            }

            5 -> {
                val dialog: Dialog = captured as l2_2
                // Shows the dialog first, then returns a new c_2 built around it.
                dialog.show()
                c_2(11, dialog)
            }

            6 -> {
                val target = captured as z7_2
                (arg as w0_2).a == target
            }

            7 -> {
                val styles = captured as u3.m0_2
                var range = arg as u3.e_2
                val annotation = range.a as u3.b_2
                // Only annotations whose b is null get the captured styles. A copy carrying
                // annotation.a, the styles and annotation.c replaces the range, and that copy
                // becomes the result.
                if (annotation is u3.m_2 && annotation.b == null) {
                    u3.e_2.a(range, u3.m_2(annotation.a, styles, annotation.c), 0, 0, 14)
                } else {
                    // Same rule for the other annotation kind; any other annotation, or one that
                    // already has b, is returned unchanged.
                    if (annotation is u3.l && annotation.b == null) {
                        range = u3.e_2.a(range, u3.l(annotation.a, styles, annotation.c), 0, 0, 14)
                    }
                    range
                }
            }

            8 -> {
                val fragment = captured as CustomizeSceneFragment
                val event = arg as SceneEvent
                // Only the first event constant is handled, by refreshing the view model; any
                // other ordinal throws NoWhenBranchMatchedException.
                when (event.ordinal) {
                    0 -> {
                        fragment.viewModel.refresh()
                        Unit
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            9 -> {
                val listener = captured as QuaveRioListener
                val fragment = arg as QuaveRioFragment
                // Attaches the captured listener to the fragment passed in, so it receives that
                // fragment's callbacks.
                fragment.listener = listener
                Unit
            }

            10 -> {
                val viewModel = captured as TextToImageViewModel
                val result = arg as g.a_2
                // -1 is Activity.RESULT_OK
                if (result.g == -1) {
                    val uris = pickedUris(result)
                    // Picked URIs are added inside a coroutine on the view model's scope, so this
                    // callback returns before the images are handled.
                    viewModel.scope().launch(block = AddPickedImagesTask(uris, viewModel, null))
                }
                Unit
            }

            11 -> {
                val fragment = captured as ExportSettingsFragment
                val state = arg as ExportSettingsState
                val binding = fragment.binding
                val previewImage = binding.previewImage
                val previewUrl = state.previewUrl
                val qualities = state.qualities
                // The preview image is loaded from state.previewUrl into previewImage, using an
                // image loader and request made from that view's context.
                val imageLoader = ec.a_2.a(previewImage.context)
                val context = previewImage.context
                val request = pc.i_2(context)
                request.c = previewUrl
                a0.w_2.z(request, previewImage, imageLoader)
                // The value 8 is View.GONE, so each hidden element is removed from layout rather
                // than left as blank space.
                fragment.binding.watermarkView.visibility = if (state.isWatermarkVisible) View.VISIBLE else 8
                fragment.binding.removeWatermarkButton.visibility =
                    if (state.isRemoveWatermarkVisible) View.VISIBLE else 8
                // Both loading views are hidden and the quality row is shown on every state,
                // whatever the previous state was.
                fragment.binding.loadingView.visibility = 8
                fragment.binding.loadingIndicator.visibility = 8
                fragment.binding.qualityContainer.visibility = View.VISIBLE
                val container = fragment.binding.qualityContainer
                // Sizes can only be computed once the container has a real width; otherwise the
                // work is deferred to a layout-change listener carrying this state.
                if (container.isLaidOut && !container.isLayoutRequested) {
                    val selector = fragment.binding.qualitySelector
                    val selectorParams = selector.layoutParams as FrameLayout.LayoutParams
                    // Each option gets an equal share of the container width, and the selector is
                    // 8 dp narrower. Example: width 1000 with 4 qualities gives options 250 px
                    // wide and a selector of 250 px minus dpToPx(8).
                    selectorParams.width = fragment.binding.qualityContainer.width / qualities.size - dpToPx(8)
                    selector.layoutParams = selectorParams
                    val fastPreview = fragment.binding.fastPreviewOption
                    val fastPreviewParams = fastPreview.layoutParams as ConstraintLayout.LayoutParams
                    fastPreviewParams.width = fragment.binding.qualityContainer.width / qualities.size
                    fastPreview.layoutParams = fastPreviewParams
                    val hd720 = fragment.binding.hd720Option
                    val hd720Params = hd720.layoutParams as ConstraintLayout.LayoutParams
                    hd720Params.width = fragment.binding.qualityContainer.width / qualities.size
                    hd720.layoutParams = hd720Params
                    val hd1080 = fragment.binding.hd1080Option
                    val hd1080Params = hd1080.layoutParams as ConstraintLayout.LayoutParams
                    hd1080Params.width = fragment.binding.qualityContainer.width / qualities.size
                    hd1080.layoutParams = hd1080Params
                    val hd2160 = fragment.binding.hd2160Option
                    val hd2160Params = hd2160.layoutParams as ConstraintLayout.LayoutParams
                    hd2160Params.width = fragment.binding.qualityContainer.width / qualities.size
                    hd2160.layoutParams = hd2160Params
                    // Slides the selector to the selected quality's slot. Example: width 1000, 4
                    // qualities, selected index 2 gives translationX 1000 × 2 / 4 = 500.
                    qualities.forEachIndexed { index, item ->
                        if (item.isSelected) {
                            fragment.binding.qualitySelector.animate()
                                .translationX((fragment.binding.qualityContainer.width * index).toFloat() / qualities.size)
                                .start()
                        }
                    }
                } else {
                    container.addOnLayoutChangeListener(
                        LayoutChangeDispatcher(
                            fragment,
                            6,
                            state,
                        ),
                    )
                }
                val fastPreviewOption = fragment.binding.fastPreviewOption
                val fastPreviewVisibility =
                    if (qualities.any { it.quality == ExportQuality.FastPreview }) View.VISIBLE else 8
                fastPreviewOption.visibility = fastPreviewVisibility
                val hd720Option = fragment.binding.hd720Option
                val hd720Visibility = if (qualities.any { it.quality == ExportQuality.HD720 }) View.VISIBLE else 8
                hd720Option.visibility = hd720Visibility
                val hd1080Option = fragment.binding.hd1080Option
                val hd1080Visibility = if (qualities.any { it.quality == ExportQuality.HD1080 }) View.VISIBLE else 8
                hd1080Option.visibility = hd1080Visibility
                val hd2160Option = fragment.binding.hd2160Option
                val hd2160Visibility = if (qualities.any { it.quality == ExportQuality.HD2160 }) View.VISIBLE else 8
                hd2160Option.visibility = hd2160Visibility
                for (item in qualities) {
                    val quality = item.quality
                    val isLocked = item.isLocked
                    // For qualities with ordinal 2 or 3, an unlocked item clears all compound
                    // drawables from the matching label; locked items, and every other ordinal,
                    // keep them.
                    when (quality.ordinal) {
                        2 -> {
                            if (!isLocked) {
                                fragment.binding.hd1080Label.setCompoundDrawables(null, null, null, null)
                            }
                        }

                        3 -> {
                            if (!isLocked) {
                                fragment.binding.hd2160Label.setCompoundDrawables(null, null, null, null)
                            }
                        }
                    }
                }
                // The listener is set again on each state and holds this state and fragment.
                fragment.binding.removeWatermarkButton.setOnClickListener(ClickDispatcher2(state, 29, fragment))
                Unit
            }

            12 -> {
                val activity = captured as RedwoodActivity
                val state = arg as ExportScreenState
                val request = state.exportRequest
                // Nothing happens unless the state carries an export request; a missing request
                // still returns Unit.
                if (request is ExportRequest) {
                    val fps = request.fps
                    val quality = request.quality
                    val exportFragment = RedwoodExportFragment()
                    val bundle = Bundle()
                    // The export fragment reads its frame rate and quality from these bundle keys,
                    // so the key names must stay in step with it.
                    bundle.putFloat("fps", fps)
                    bundle.putSerializable("quality", quality)
                    exportFragment.arguments = bundle
                    // Both settings come from the same eo.n_2 constructor with 2, differing only
                    // in the true or false flag.
                    exportFragment.r0(eo.n_2(2, true))
                    exportFragment.s0(eo.n_2(2, false))
                    val fragmentManager = activity.supportFragmentManager
                    val transaction = o6.a_2(fragmentManager)
                    // The export fragment is placed in R.id.root, and the transaction is issued
                    // with g() before onExportStarted is invoked.
                    transaction.m(R.id.root, exportFragment, null)
                    transaction.g()
                    state.onExportStarted.invoke()
                }
                Unit
            }

            13 -> {
                val viewModel = captured as ExportSettingsViewModel
                val item = arg as RenderItem
                // Predicate that picks the render item whose id equals the view model's current
                // renderId.
                item.id == viewModel.renderId
            }

            15 -> {
                val fragment = captured as WatermarkRemoverFragment
                // Restores the remove button to its ready look only when the flag is true; false
                // leaves the views as they are.
                if (arg as Boolean) {
                    val removeButton = fragment.binding.removeButton as LinearLayout
                    removeButton.isEnabled = true
                    val removeIcon = fragment.binding.removeIcon as ImageView
                    removeIcon.visibility = View.VISIBLE
                    val progressBar = fragment.binding.loadingIndicator as AVLoadingIndicatorView
                    progressBar.visibility = 8
                    val removeText = fragment.binding.removeText as TextView
                    val color = fragment.requireContext().getColor(R.color.white)
                    removeText.setTextColor(color)
                }
                Unit
            }

            16 -> {
                val viewModel = captured as SelectionViewModel
                val index = arg as Int
                // Loads the scenes for the given index in a coroutine on the view model's scope,
                // with 20 passed as the last argument.
                viewModel.scope().launch(block = ProjectScenesLambda(viewModel, index, null, 20))
                Unit
            }

            17 -> {
                val adapter = captured as ScreenListAdapter
                // The argument is ignored; the adapter's action handler always receives
                // ScreenListItem.
                val onAction = adapter.actions.onAction as ReceiverDispatchFunction
                onAction.invoke(ScreenListItem)
                Unit
            }

            18 -> {
                val selection = captured as g1.m_2
                val semantics = arg as r3.b0_2
                val key = g1.f0_2.c
                val handle = s0.p0_2.Cursor
                val position = selection.a()
                val anchor = g1.d0_2.Middle
                // Adds a semantics entry under key g1.f0_2.c, built from the cursor handle, the
                // selection's a() position and the Middle anchor.
                semantics.b(key, g1.e0_2(handle, position, anchor, true))
                Unit
            }

            19 -> {
                val state = captured as s0.q1_2
                var delta = arg as Float
                val current = state.a
                // Clamps the move so the stored value stays between 0 and max, and returns the
                // delta actually applied. Example: current 5, max 10, delta 7 gives 12, so delta
                // becomes 5 and the value ends at 10; delta -8 gives -3, so delta becomes -5 and
                // the value ends at 0.
                val newValue = current.m() + delta
                val max = state.b
                if (newValue > max.m()) {
                    delta = max.m() - current.m()
                } else if (newValue < 0.0f) {
                    delta = -current.m()
                }
                current.o(current.m() + delta)
                delta
            }

            20 -> {
                val owner = captured as qa_2
                // Ignores the argument and returns a new c_2 built around the captured owner.
                c_2(14, owner)
            }

            21 -> {
                val navigator = captured as s9.g_2
                val entry = arg as o9.k
                // Builds a w_2 from the navigator, the entry and the value 2, and returns it.
                androidx.lifecycle.w_2(navigator, 2, entry)
            }

            22 -> {
                val fragment = captured as MediaFoldersFragment
                val view = arg as View
                // Builds a popup list anchored to the tapped view, made 100 px wider than that
                // view.
                val listPopupWindow = o.v1_2(
                    fragment.requireContext(),
                    null,
                    R.attr.listPopupWindowStyle,
                    0,
                )
                listPopupWindow.U = view
                listPopupWindow.K = view.width + 100
                listPopupWindow.J = -2
                // The item click listener gets the fragment and the popup, so it must handle these
                // three options in this order.
                val options = arrayOf("Select more", "Grant full permission", "Cancel")
                val context = fragment.requireContext()
                listPopupWindow.o(ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item, options))
                listPopupWindow.V = PopupItemClickListener(fragment, listPopupWindow, 0)
                // Shown only after the anchor, size, adapter and click listener are all set.
                listPopupWindow.b()
                Unit
            }

            23 -> {
                val fragment = captured as MediaParentFragment
                val state = arg as UploadProgressState
                // The transition targets the progress overlay and is set up on the root layout
                // before the overlay's visibility and progress change.
                val transition = ya.g_2()
                transition.c(fragment.binding.progressOverlay as FrameLayout)
                ya.c0_2.a(fragment.binding.rootLayout as ConstraintLayout, transition)
                val progressOverlay = fragment.binding.progressOverlay as FrameLayout
                val isUploading = state.isUploading
                val progress = state.progress
                progressOverlay.visibility = if (isUploading) View.VISIBLE else 8
                (fragment.binding.progressIndicator as CircularProgressIndicator).progress = progress
                (fragment.binding.progressText as TextView).text = "$progress%"
                // On completion the uploaded items are selected. The new job is stored in
                // selectionJob, and the use is logged once for each completed state delivered.
                if (state.isComplete) {
                    val viewModel = fragment.mediaViewModel
                    val items = state.items
                    val isMultiSelect = fragment.mediaSelectionInputParams.isMultiSelect
                    viewModel.selectionJob =
                        viewModel.scope().launch(block = SelectMediaTask(viewModel, items, true, isMultiSelect, null))
                    fragment.analytics().logEvent("redwood_stock_footage_use", null)
                }
                Unit
            }

            24 -> {
                val fragment = captured as MyUploadsFragment
                val mediaLibraryDataList = arg as List<MediaLibraryDataSubListItem>
                // Keeps only items whose type passes isSupportedMediaType, preserving their order.
                val supported = ArrayList<MediaLibraryDataSubListItem>()
                for (element in mediaLibraryDataList) {
                    if (isSupportedMediaType(element.type)) {
                        supported.add(element)
                    }
                }
                if (supported.isEmpty()) {
                    // When nothing is supported, a short toast (duration 0) is shown and the whole
                    // activity finishes, so no upload or analytics event happens.
                    Toast.makeText(fragment.requireContext(), R.string.editor_alert_fileNotSupported, 0).show()
                    fragment.requireActivity().finish()
                } else {
                    val selectedMedia = supported.map { item ->
                        val url = item.url
                        val duration = item.duration
                        // A null duration marks an image: it gets the "uploads_image_" key prefix
                        // and the Image type, while any duration, even 0, makes it a video.
                        val key = buildMediaKey(item.id, if (duration == null) "uploads_image_" else "uploads_video_")
                        val type = if (duration == null) MediaType.Image else MediaType.Video
                        SelectedMedia(url, key, type)
                    }
                    val bundle = fragment.arguments
                    val params = if (bundle != null) {
                        getParcelableCompat(
                            bundle,
                            "media_selection_option_key",
                            MediaSelectionInputParams::class.java,
                        ) as MediaSelectionInputParams?
                    } else {
                        null
                    }
                    // Missing arguments or missing params count as uploadOnSelect being true, so
                    // items are uploaded by default.
                    if (params?.uploadOnSelect ?: true) {
                        val viewModel = fragment.uploadsViewModel
                        viewModel.scope().launch(block = UploadsTask(viewModel, selectedMedia, null, 28))
                    } else {
                        // Without upload, the supported items are posted directly as
                        // already-uploaded media holding their url and id.
                        val uploadedMedia = supported.map { item -> UploadedMedia(item.url, item.id) }
                        if (uploadedMedia.isNotEmpty()) {
                            fragment.uploadsViewModel.mediaItems.o(uploadedMedia)
                        }
                    }
                    // Logged for any non-empty selection, whichever path was taken.
                    fragment.analytics().logEvent("redwood_media_library_use", null)
                }
                Unit
            }

            25 -> {
                val fragment = captured as StocksFragment
                val viewModel = fragment.viewModel
                // Searches with the current text of the input field, read when the callback runs.
                viewModel.search(fragment.binding.searchInput.text.toString())
                Unit
            }

            26 -> {
                val viewModel = captured as PlaybackViewModel
                val progress = arg as Double
                // Each progress value starts its own coroutine on the view model's scope.
                viewModel.scope().launch(block = ProgressUpdateTask(viewModel, progress, null))
                Unit
            }

            27 -> {
                val tracker = captured as UsageTracker
                val preferences = arg as g6.b_2
                val counterKey = UsageTracker.counterKey
                var count = 0L
                // Each daily set keeps only today's entry; sets without it are removed
                for (entry in preferences.a().entries) {
                    // Only set-valued preferences are touched; all other values, including the
                    // counter, are left alone during the loop.
                    if (entry.value is Set<*>) {
                        val key = entry.key as g6.e_2<Any>
                        val days = entry.value as Set<*>
                        // Today's key is recomputed for each set from the current time, so a run
                        // crossing a day boundary may compare sets against different days.
                        val today = tracker.dayKey(System.currentTimeMillis())
                        if (days.contains(today)) {
                            val elements = arrayOf<Any>(today)
                            val todayOnly = HashSet<Any>(1)
                            val element = elements[0]
                            Objects.requireNonNull(element)
                            if (!todayOnly.add(element)) {
                                throw IllegalArgumentException("duplicate element: $element")
                            }
                            // The trimmed set holds exactly one element, today's key, and is
                            // stored unmodifiable.
                            preferences.d(key, Collections.unmodifiableSet(todayOnly))
                            count += 1L
                            continue
                        }
                        preferences.c(key)
                    }
                }
                // The counter ends up equal to the number of sets that contained today, and is
                // removed when that number is 0. Example: three sets, two containing today, leave
                // two one-element sets, one removed set and a counter of 2.
                if (count == 0L) {
                    preferences.c(counterKey)
                } else {
                    preferences.d(counterKey, count)
                }
                null
            }

            28 -> {
                val stateFlow = captured as ok0.z0_2
                val timestamp = System.currentTimeMillis()
                (stateFlow as ok0.q1_2).l(timestamp)
                Unit
            }

            else -> {
                // Used for any kind not listed above, including 14 and values above 28; it adds
                // the owner's LazyColumnContent to the lazy column with the values 3, true and
                // 1210430221 as given.
                val owner = captured as i2.q_2
                val lazyColumn = arg as k0.i_2
                val content = LazyColumnContent(owner, 0)
                k0.i_2.s(lazyColumn, 3, c2.e_2(content, true, 1210430221))
                Unit
            }
        }
    }
}
