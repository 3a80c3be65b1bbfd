/*
 * Inflates the network-state row layout without attaching it to the parent, and tints its loading
 * text with the theme's text color. It returns a holder whose retry callback starts as
 * EmptyCallback, so tapping retry before any bind does nothing.
 */
package networkstate

import adapter.TransitionBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ErrorStateBinding
import com.lanrovo.jalvomex.R
import ui.ThemeSettings

object NetworkStateViewHolderFactory :
    (ViewGroup, TransitionBinding) -> NetworkStateViewHolder {

    override fun invoke(
        parent: ViewGroup,
        viewType: TransitionBinding
    ): NetworkStateViewHolder = NetworkStateViewHolder(
        view = ErrorStateBinding
            .bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.gph_network_state_item, parent, false)
            )
            .let {
                val textColor: Int = ThemeSettings.theme.textColor
                it.loadingAnimation.setTextColor(textColor)

                // The binding's root view becomes the holder's itemView.
                it.root
            }
    ).also { it.retryCallback = EmptyCallback }
}
