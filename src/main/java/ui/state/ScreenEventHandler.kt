/*
 * Adapts screen callbacks into the shapes other code expects. Two functions unpack parcelable
 * result lists from a Bundle. The rest turn click callbacks into event objects passed to a single
 * onEvent sink. Each function returns a lambda, so callers register the returned function rather
 * than running these directly.
 */
package ui.state

import android.os.Build
import android.os.Bundle
import app.navigation.actions.CategorySeeAllClick
import app.navigation.actions.OnRedwoodProjectClick
import app.navigation.actions.OnRedwoodTemplateClick
import app.redwood.templates.TemplateClick
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import compat.BundleHelper
import export.state.QuaveRioResult
import position.PositionEvent

internal fun onTextToImageResult(onResult: (List<ParcelableItem>) -> Unit): (String, Bundle) -> Unit =
    { _, bundle ->
        val list = if (Build.VERSION.SDK_INT >= 34) {
            // On API 34 and later the lookup goes through BundleHelper with the element class.
            // Earlier versions use the Bundle's own generic getter.
            BundleHelper.getParcelableArrayList(bundle, "text_to_image_result_key", ParcelableItem::class.java)
        } else {
            bundle.getParcelableArrayList<ParcelableItem>("text_to_image_result_key")
        }
        if (list != null) {
            // If the key is missing the list is null, and onResult is then not called at all.
            onResult(list)
        }
    }

/**
 * Same as onTextToImageResult, but reads QuaveRioResult items from
 * "image_to_video_result_key".
 */
internal fun onQuaveRioResult(onResult: (List<QuaveRioResult>) -> Unit): (String, Bundle) -> Unit =
    { _, bundle ->
        val list = if (Build.VERSION.SDK_INT >= 34) {
            BundleHelper.getParcelableArrayList(bundle, "image_to_video_result_key", QuaveRioResult::class.java)
        } else {
            bundle.getParcelableArrayList<QuaveRioResult>("image_to_video_result_key")
        }
        if (list != null) {
            onResult(list)
        }
    }

/**
 * The source argument is dropped, so only the position event's value reaches TemplateClick.
 */
internal fun onRecycledItemClick(onEvent: (Any) -> Unit): (TemplateDetailScreenSource, PositionEvent) -> Unit =
    { _, event ->
        onEvent(
            TemplateClick(event.value),
        )
    }

/**
 * Unlike onRecycledItemClick, this keeps the source and passes it to CategorySeeAllClick along
 * with the event value.
 */
internal fun onSeeAllClick(onEvent: (Any) -> Unit): (TemplateDetailScreenSource, PositionEvent) -> Unit =
    { source, event ->
        onEvent(
            CategorySeeAllClick(source, event.value),
        )
    }

/**
 * Arguments arrive as redwoodId then collectionId but are passed by name, so the event's own
 * parameter order does not matter.
 */
internal fun onTemplateClick(onEvent: (Any) -> Unit): (redwoodId: Long, collectionId: Long) -> Unit =
    { redwoodId, collectionId ->
        onEvent(
            OnRedwoodTemplateClick(
                collectionId = collectionId,
                redwoodId = redwoodId,
            ),
        )
    }

/**
 * A null projectScreenId is passed through unchanged to OnRedwoodProjectClick.
 */
internal fun onProjectItemClick(onEvent: (Any) -> Unit): (projectId: Long, projectScreenId: Long?) -> Unit =
    { projectId: Long, screenId: Long? ->
        onEvent(
            OnRedwoodProjectClick(
                projectId = projectId, projectScreenId = screenId,
            ),
        )
    }

/**
 * Fits a one-argument handler into a two-argument callback whose second argument is Unit, and
 * discards that argument.
 */
internal fun <T> forwardEvent(onEvent: (T) -> Unit): (T, Unit) -> Unit =
    { value, _ ->
        onEvent(value)
    }
