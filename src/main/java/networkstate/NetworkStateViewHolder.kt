/*
 * Binds a NetworkState to a list row. The row spans the full width, the progress view shows while
 * loading, the retry button shows on error, and the message view shows whenever the state has a
 * message. A retry action carried by the state replaces the stored callback, and the button calls
 * whatever callback is stored at the moment it is tapped.
 */
package networkstate

import adapter.SoundsScreenState
import android.content.res.Resources
import android.view.View
import androidx.core.view.isVisible
import app.binding.ErrorStateBinding
import app.delegate.ExoPlayerInstance
import app.delegate.PaddingValues
import applog.AppLog
import com.lanrovo.jalvomex.R

class NetworkStateViewHolder(view: View) : SoundsScreenState(view) {

    var retryCallback: (() -> Unit)? = null

    override fun bind(item: Any?) {
        // Anything other than a NetworkState leaves the row unchanged.
        if (item !is NetworkState) return

        val status: Int = item.status
        // A null retryAction keeps the previous callback instead of clearing it.
        item.retryAction?.let { retryCallback = it }

        AppLog.tree.log("networkState=$item")

        with(itemView) {
            this.layoutParams?.let {
                if (it is PaddingValues) it.fullSpan = true
            }
            this.layoutParams?.let {
                if (it is ExoPlayerInstance)
                    // Uses the system display width, not the parent's width.
                    it.width = Resources.getSystem().displayMetrics.widthPixels
            }
            val progressBar = ErrorStateBinding
                .bind(this)
                .errorMessage

            progressBar.isVisible = status == NetworkState.Status.LOADING ||
                    status == NetworkState.Status.LOADING_MORE

            with(
                ErrorStateBinding
                    .bind(this)
            ) {
                val loadingAnimationText = loadingAnimation
                val retryButton = retryButton

                // status 4 (error) offers a retry
                retryButton.isVisible = status == 4
                loadingAnimationText.isVisible = item.msg != null

                // The shown text is always the generic string resource; msg only decides whether
                // the view is visible.
                loadingAnimationText.text =
                    resources.getText(R.string.gph_error_generic_list_loading)
                // retryCallback is read at tap time, so a callback set by a later bind takes
                // effect without replacing the listener.
                retryButton.setOnClickListener { retryCallback?.invoke() }
            }
        }
    }

    override fun unbind() {}

    companion object {
        const val NO_OP_TYPE = 0
    }
}
