/*
 * Builds a FragmentRenderingBinding from an inflated root view. Each required id is looked up with
 * AppUtils.findViewByIdRecursive and cast to the type the binding expects. The first id that
 * cannot be found stops construction, with a NullPointerException naming that resource. The
 * companion holds a single BINDER instance so callers can pass it wherever a (View) ->
 * FragmentRenderingBinding function is wanted.
 */
package app.export

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.google.android.material.imageview.ShapeableImageView
import com.lanrovo.design.view.RenderDonut
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import app.util5.AppUtils
import ui.binding.FragmentRenderingBinding

/**
 * A single function object that implements the (View) -> FragmentRenderingBinding lambda.
 */
class RenderingBindingFunction : Function1<View, FragmentRenderingBinding> {

    /**
     * Lookups run top to bottom, so when several ids are absent, the error names the first absent
     * one in this order.
     */
    override operator fun invoke(view: View): FragmentRenderingBinding {
        // The nullable cast lets a missing view fall through to the elvis branch. A view of the
        // wrong type, by contrast, fails with ClassCastException instead of the missing-id
        // message.
        val acceptedNotifyView = AppUtils.findViewByIdRecursive(view, R.id.acceptedNotifyView) as LinearLayout?
            ?: return throwMissingId(view, R.id.acceptedNotifyView)

        val bottomText1 = AppUtils.findViewByIdRecursive(view, R.id.bottomText1) as TextView?
            ?: return throwMissingId(view, R.id.bottomText1)

        val cancelExport = AppUtils.findViewByIdRecursive(view, R.id.cancelExport) as ShapeableImageView?
            ?: return throwMissingId(view, R.id.cancelExport)

        val exportingText = AppUtils.findViewByIdRecursive(view, R.id.exportingText) as TextView?
            ?: return throwMissingId(view, R.id.exportingText)

        // line is not cast, so a view of any type is accepted for it.
        val line = AppUtils.findViewByIdRecursive(view, R.id.line)
            ?: return throwMissingId(view, R.id.line)

        val loader = AppUtils.findViewByIdRecursive(view, R.id.loader) as AVLoadingIndicatorView?
            ?: return throwMissingId(view, R.id.loader)

        val notifyIcon = AppUtils.findViewByIdRecursive(view, R.id.notify_icon) as ImageView?
            ?: return throwMissingId(view, R.id.notify_icon)

        val notifyLayout = AppUtils.findViewByIdRecursive(view, R.id.notifyLayout) as LinearLayout?
            ?: return throwMissingId(view, R.id.notifyLayout)

        val notifyView = AppUtils.findViewByIdRecursive(view, R.id.notifyView) as ConstraintLayout?
            ?: return throwMissingId(view, R.id.notifyView)

        val renderDonut = AppUtils.findViewByIdRecursive(view, R.id.renderDonut) as RenderDonut?
            ?: return throwMissingId(view, R.id.renderDonut)

        val renderingPercent = AppUtils.findViewByIdRecursive(view, R.id.renderingPercent) as TextView?
            ?: return throwMissingId(view, R.id.renderingPercent)

        val renderingStatus = AppUtils.findViewByIdRecursive(view, R.id.renderingStatus) as TextView?
            ?: return throwMissingId(view, R.id.renderingStatus)

        val rendyPlayerView = AppUtils.findViewByIdRecursive(view, R.id.rendyPlayerView) as PlayerView?
            ?: return throwMissingId(view, R.id.rendyPlayerView)

        // The root itself must be a ConstraintLayout, or this cast throws. The arguments are
        // positional.
        return FragmentRenderingBinding(
            view as ConstraintLayout,
            acceptedNotifyView,
            cancelExport,
            exportingText,
            line,
            loader,
            notifyLayout,
            notifyView,
            renderDonut,
            renderingPercent,
            rendyPlayerView
        )
    }

    /**
     * The Nothing return type lets this call sit inside each `?: return` chain. getResourceName
     * gives the package:type/entry form of the id.
     */
    private fun throwMissingId(view: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    companion object {
        /**
         * The class has no state, so one shared instance serves every caller.
         */
        val BINDER = RenderingBindingFunction()
    }
}
