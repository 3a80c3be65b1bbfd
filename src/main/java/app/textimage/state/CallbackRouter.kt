/*
 * Routes one-argument callbacks by an integer kind. Each CallbackRouter holds a kind and a
 * payload, and invoke casts both the argument and the payload to the types that kind expects
 * before it acts. Some kinds are id-equality predicates over reference images, screens, option
 * items, image items and history items. Others push data into fragments, launch view-model
 * coroutines, draw a Drawable, register a lifecycle observer or open a lock. Kinds 6 to 26 mostly
 * delegate to private helpers that take the same argument and payload. A kind and payload that
 * don't match fail with ClassCastException.
 */
package app.textimage.state

import actions.FragmentActions
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import choice.SelectableItem
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.design.dialog.BaseSelectableBottomSheetDialogFragment
import com.lanrovo.feature.quaverio.QuaveRioFragment
import com.lanrovo.redwood.sticker.StickerFragment
import com.lanrovo.videoeditor.data.MediaLibraryDataSubListItem
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.ui.screen.single.AddIconFragment
import com.lanrovo.videoeditor.ui.screen.single.CropColorsFragment
import com.lanrovo.videoeditor.ui.screen.single.CropEditFragment
import com.lanrovo.videoeditor.ui.screen.single.CropFiltersFragment
import com.lanrovo.videoeditor.ui.screen.single.CropSizeFragment
import com.lanrovo.videoeditor.ui.screen.single.MediaLibraryFragment
import com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment
import com.lanrovo.videoeditor.ui.simple.SlidesMediaLibFragment
import com.lanrovo.jalvomex.R
import common.ChallengeLock
import common.Event
import common.LoadStatus
import cropper.CropPagerAdapter
import cropper.CropTabTitles
import app.quaverio.ui.DisposeAction
import g2.z_2
import history.FilterByTag
import history.RemoveHistoryItem
import images.LoaderTarget
import quaverio.RemoveImageItem
import quaverio.UpdateImageItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import media.MediaSelection
import ai.generation.QuaveRioItemModel
import ai.generation.TextToImageHistoryItem
import observers.OwnerObserver
import options.OptionItem
import app.layout2.n1_2
import refresh.RefreshViewModel
import reload.ReloadTask
import reload.ReloadViewModel
import selection.SelectionKey
import shapes.AreaShapes
import sheets.SheetBehaviors
import sticker.StickerViewModel
import tasks.ViewModelTask
import app.coroutine2.p1_2
import app.coroutine2.s0_2
import app.coroutine2.t0_2
import app.coroutine2.t1_2
import app.coroutine2.v0_2
import app.coroutine2.w_2
import v.l0_2
import widgets.ActionClickListener

/** One-argument callback whose behaviour is chosen by [kind] and which acts on [payload]. */
@Suppress("UNCHECKED_CAST")
class CallbackRouter(
  val kind: Int,
  val payload: Any?
) : (Any?) -> Any? {

  // The owner is accepted but not kept.
  constructor(mutex: uk0.c_2, owner: uk0.b_2?) : this(13, mutex)

  /**
   * Predicate kinds return a Boolean and action kinds return Unit. Kind 19 returns a
   * DisposeAction. Any kind not listed falls to the else branch, which treats the argument itself
   * as a function and calls it with the payload.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      // Kind 0 is true only when the image's id equals the id of the image carried by the
      // RemoveReferenceImage payload.
      val reducer = payload as RemoveReferenceImage
      val image = p1 as ReferenceImage
      image.id == reducer.referenceImage.id
    }
    1 -> {
      // Both key parts must match: keys with equal primary but different secondary values give
      // false.
      val key = payload as SelectionKey
      val other = p1 as SelectionKey
      other.primary == key.primary && other.secondary == key.secondary
    }
    2 -> (p1 as Screen).id == (payload as Screen).id
    3 -> (payload as s0_2).a.b((p1 as t0_2).e)
    4 -> (p1 as v0_2).b == payload as t0_2?
    5 -> {
      (payload as w_2).b(p1)
      Unit
    }
    6 -> onEffectJobCompleted(p1, payload)
    7 -> {
      val target = payload as l0_2
      // Only a z_2 argument gets l(4) called on it first. Every argument, of any type, is then
      // handed to the target's a.
      if (p1 is z_2) {
        p1.l(4)
      }
      target.a(p1)
      Unit
    }
    8 -> launchRefresh(p1, payload)
    9 -> applyIcons(p1, payload)
    10 -> handleArea(p1, payload)
    11 -> handleMedia(p1, payload)
    12 -> handleTextArea(p1, payload)
    13 -> {
      // The cast only checks the argument's type; its value is never used, and c always receives
      // null.
      p1 as Throwable?
      (payload as uk0.c_2).c(null)
      Unit
    }
    14 -> (p1 as QuaveRioItemModel).id == (payload as RemoveImageItem).item.id
    15 -> (p1 as QuaveRioItemModel).id == (payload as UpdateImageItem).item.id
    16 -> launchReload(p1, payload)
    17 -> applySlides(p1, payload)
    18 -> applySelected(p1, payload)
    19 -> observeLifecycle(payload)
    20 -> {
      val drawable = payload as Drawable
      val scope = p1 as DrawScope
      val canvas = scope.drawContext.canvas
      // The bounds are reset to the current scope size on every call, and the floats are
      // truncated. A 120.7 by 80.2 scope gives bounds 0, 0, 120, 80.
      drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
      drawable.draw(canvas.nativeCanvas)
      Unit
    }
    21 -> handleQuaveRio(p1, payload)
    22 -> (p1 as OptionItem).id == (payload as OptionItem).id
    23 -> onStickerError(p1, payload)
    24 -> onStickerStatus(p1, payload)
    25 -> onChallengeSolved(p1, payload)
    26 -> hasSelectedTag(p1, payload)
    27 -> (p1 as TextToImageHistoryItem).id == (payload as RemoveHistoryItem).item.id
    28 -> {
      val node = payload as y0.c_2
      node.W.invoke(p1 as u0.a_2?, j3.l.h(node, k3.l0_2.b))
      Unit
    }
    else -> {
      (p1 as (u0.a_2?) -> Any?).invoke(payload as u0.a_2?)
      Unit
    }
  }

  /**
   * Builds one CancellationException that wraps the finished job's throwable, which may be null.
   * The shutdown then takes one of two paths, depending on whether a runner job is still present.
   */
  private fun onEffectJobCompleted(p1: Any?, payload: Any?) {
    val recomposer = payload as t1_2
    val throwable = p1 as Throwable?
    val cancellation = CancellationException("Recomposer effect job completed", throwable)
    // The check of d and every update that follows run in one block synchronized on c, so code
    // locking the same object never sees them half applied.
    synchronized(recomposer.c) {
      val runnerJob = recomposer.d
      if (runnerJob != null) {
        recomposer.u.m(null, p1_2.ShuttingDown)
        runnerJob.cancel(cancellation)
        recomposer.r = null
        // Registers an n1_2 built with kind 23 and the original throwable, to run once the
        // cancelled runner job finishes.
        runnerJob.invokeOnCompletion(n1_2(recomposer, 23, throwable))
      } else {
        // With no runner job, the exception is stored in e and ShutDown is reported at once,
        // skipping the ShuttingDown step.
        recomposer.e = cancellation
        recomposer.u.m(null, p1_2.ShutDown)
      }
    }
  }

  /**
   * Only true launches the refresh task. False does nothing, and a non-Boolean argument throws.
   */
  private fun launchRefresh(p1: Any?, payload: Any?) {
    val viewModel = payload as RefreshViewModel
    if (p1 as Boolean) {
      viewModel.scope.launch(block = ViewModelTask(viewModel, null, 7))
    }
  }

  private fun applyIcons(p1: Any?, payload: Any?) {
    val fragment = payload as AddIconFragment
    // The list cast is unchecked, and notifyDataSetChanged rebinds every row rather than the
    // changed ones.
    val list = p1 as List<Nothing>
    fragment.iconsAdapter.items = list
    fragment.iconsAdapter.notifyDataSetChanged()
  }

  private fun handleArea(p1: Any?, payload: Any?) {
    val fragment = payload as CropEditFragment
    // A null area returns before anything on the fragment is touched.
    val area = p1 as Area? ?: return
    fragment.areaData = area
    fragment.imageUrl = area.imageUrl().toString()
    val sizeFragment = CropSizeFragment()
    sizeFragment.onRotate = fragment::onRotateEvent
    sizeFragment.onFill = fragment::onFillEvent
    sizeFragment.onFit = fragment::onFitEvent
    val colorsFragment = CropColorsFragment()
    colorsFragment.onBrightnessChanged = fragment::onBrightnessChanged
    colorsFragment.onContrastChanged = fragment::onContrastChanged
    colorsFragment.onSaturationChanged = fragment::onSaturationChanged
    // The colors and filters pages get the area in their arguments under "area_data_key". The
    // pages list built next pairs each title resource with its fragment, and the pager and tabs
    // are built from it.
    colorsFragment.arguments = bundleOf("area_data_key" to fragment.areaData)
    val filtersFragment = CropFiltersFragment()
    filtersFragment.onFilterSelected = fragment::onFilterEvent
    filtersFragment.arguments = bundleOf("area_data_key" to fragment.areaData)
    val pages = buildList {
      add(R.string.editor_cropper_size to sizeFragment)
    }
    fragment.binding.pager.adapter = CropPagerAdapter(fragment, pages)
    // attach links tab selection and pager scrolling; CropTabTitles supplies the tab texts from
    // the same pages list.
    TabLayoutMediator(fragment.binding.tabs, fragment.binding.pager, CropTabTitles(pages, 3)).attach()
    AreaShapes.apply(fragment.areaData, fragment.binding.cropView, fragment.binding.imageView)
    val cropParams = fragment.areaData.cropParams
    if (cropParams != null) {
      fragment.offsetX = cropParams.offsetX
      fragment.offsetY = cropParams.offsetY
      fragment.scale = cropParams.scale
      // The !! can't fail here, because cropParams was checked non-null just above.
      fragment.rotation = fragment.areaData.cropParams!!.rotation
    }
    val context = fragment.requireContext()
    val url = fragment.imageUrl
    val imageView = fragment.binding.imageView
    val progress = fragment.binding.progress
    // The progress view is shown before the request is enqueued, and LoaderTarget gets it in three
    // slots beside the image view.
    progress.visibility = View.VISIBLE
    val request = ImageRequest.Builder(context)
      .data(url)
      .target(LoaderTarget(progress, progress, progress, imageView))
      .build()
    // enqueue returns at once; the image arrives later through the target.
    Coil.imageLoader(context).enqueue(request)
    val colorFilters = fragment.areaData.colorFilters
    if (colorFilters != null) {
      fragment.brightness = colorFilters.brightness
      fragment.contrast = colorFilters.contrast
      fragment.saturation = colorFilters.saturation
    }
    // Two points describe a circular area.
    if (fragment.areaData.points.size == 2) {
      // An area with exactly two points gets the fixed 1060 radius and the circular background;
      // any other point count keeps the defaults.
      fragment.binding.cropView.setRadius(1060.0f)
      fragment.binding.root.setBackgroundResource(R.drawable.shape_crop_back_circle)
    }
    fragment.binding.filtersButton.setOnClickListener(ActionClickListener(15, FragmentActions(fragment, 2)))
    // The filters button shows only when the area has color filters.
    fragment.binding.filtersButton.visibility = if (fragment.areaData.colorFilters != null) View.VISIBLE else View.GONE
    // The fit mode falls back to 1 when cropParams or its mode is null.
    fragment.fitMode = fragment.areaData.cropParams?.mode ?: 1
  }

  private fun handleMedia(p1: Any?, payload: Any?) {
    val fragment = payload as MediaLibraryFragment
    val list = p1 as List<MediaLibraryDataSubListItem>
    // Multi-select wraps the whole list in one Event. Single-select uses only the first item, so
    // an empty list throws IndexOutOfBoundsException.
    if (fragment.isMultiSelect) {
      val viewModel = fragment.viewModel
      val areaIndex = fragment.areaIndex
      viewModel.mediaSelection.value = Event(MediaSelection(list, areaIndex, false))
    } else {
      val item = list[0]
      fragment.viewModel.replaceMedia(item.url, fragment.areaIndex, item.width, item.height, item.duration.toLong())
    }
  }

  private fun handleTextArea(p1: Any?, payload: Any?) {
    val fragment = payload as TextAreaFragment
    val index = p1 as Int?
    val currentIndex = fragment.areaIndex
    // Rebinds only when the emitted index matches the fragment's own: index 2 reaching a fragment
    // with areaIndex 3 is ignored, and so is null.
    if (index != null && index == currentIndex) {
      val area = fragment.viewModel.selectedArea.value as Area?
      if (area != null) {
        fragment.bindArea(area)
      }
    }
  }

  private fun launchReload(p1: Any?, payload: Any?) {
    val viewModel = payload as ReloadViewModel
    // Same gate as launchRefresh: only true launches, here a ReloadTask with tag 0.
    if (p1 as Boolean) {
      viewModel.scope.launch(block = ReloadTask(viewModel, null, 0))
    }
  }

  private fun applySlides(p1: Any?, payload: Any?) {
    val fragment = payload as SlidesMediaLibFragment
    val list = p1 as List<Nothing>
    // The callback may be null and is then skipped, but the sheet is dismissed either way.
    fragment.onMediaSelected?.invoke(list)
    fragment.dismiss()
  }

  private fun applySelected(p1: Any?, payload: Any?) {
    val fragment = payload as BaseSelectableBottomSheetDialogFragment
    val item = p1 as SelectableItem
    fragment.onItemSelected.invoke(item.value)
    fragment.dismiss()
  }

  /**
   * The returned DisposeAction, built with kind 20, holds both the owner and the observer, so
   * whoever disposes it has what it needs to remove the observer.
   */
  private fun observeLifecycle(payload: Any?): DisposeAction {
    val owner = payload as LifecycleOwner
    val observer = OwnerObserver(9, owner)
    owner.lifecycle.addObserver(observer)
    return DisposeAction(owner, 20, observer)
  }

  private fun handleQuaveRio(p1: Any?, payload: Any?) {
    val fragment = payload as QuaveRioFragment
    val list = p1 as List<Any?>
    fragment.onResult.invoke()
    // The list is copied into an ArrayList for the bundle, after onResult has already been
    // invoked.
    val result = ArrayList(list)
    val bundle = bundleOf("image_to_video_result_key" to result)
    fragment.parentFragmentManager.setFragmentResult("image_to_video_request_key", bundle)
  }

  private fun onStickerError(p1: Any?, payload: Any?) {
    val viewModel = payload as StickerViewModel
    val throwable = p1 as Throwable?
    gn0.d_2.a.e(throwable)
    // The error is logged before the status becomes Failure, so observers see Failure only after
    // the log line.
    viewModel.status.value = LoadStatus.Failure
  }

  private fun onStickerStatus(p1: Any?, payload: Any?) {
    val fragment = payload as StickerFragment
    // Success reports true through onResult. Loading and Failure expand the sheet when there is
    // one, and null or any other status does nothing.
    when (p1 as LoadStatus?) {
      LoadStatus.Success -> fragment.onResult.invoke(true)
      LoadStatus.Loading, LoadStatus.Failure -> {
        val sheet = fragment.stickerSheet
        if (sheet != null) {
          SheetBehaviors.expand(sheet.dialog.behavior)
        }
      }
      else -> Unit
    }
  }

  private fun onChallengeSolved(p1: Any?, payload: Any?) {
    val lock = payload as ChallengeLock
    val result = p1 as String
    // The result is stored before pending is cleared and the condition opened, so a thread woken
    // by open reads the new result.
    lock.result = result
    lock.pending.set(false)
    gn0.d_2.a.b("Challenge success: Opening lock")
    lock.condition.open()
  }

  /**
   * Null or empty tags give false, and so does a filter whose tagId is null. Tags with ids 4 and 9
   * under a filter for 9 give true.
   */
  private fun hasSelectedTag(p1: Any?, payload: Any?): Boolean {
    val filter = payload as FilterByTag
    val item = p1 as TextToImageHistoryItem
    val tags = item.tags
    if (tags != null && !tags.isEmpty()) {
      for (tag in tags) {
        val tagId = filter.filter.tagId
        if (tagId != null && tag.id == tagId) {
          return true
        }
      }
    }
    return false
  }
}
