/*
 * Backs three unrelated RecyclerView lists with one adapter. Each constructor fixes a viewType
 * code: 0 for SelectableItem rows tied to a SwitchFunction, 1 for settings rows inside a
 * PlayerControlView, and 2 for rows built from StartProjectActionType entries. Every override
 * reads the untyped fields data, items, host and extra back with casts chosen by that code. For
 * codes 0 and 2, onAttachedToRecyclerView must run before any holder is created or bound, because
 * it stores the Context and LayoutInflater the other methods need; code 1 gets its host from the
 * constructor instead.
 */
package adapters

import actiontypes.StartProjectActionType

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView

import common.Shared

import app.binding.DialogBinding
import app.binding.ErrorStateBinding

import app.coroutine.SwitchFunction

import items.SelectableItem

import com.google.android.material.card.MaterialCardView
import com.lanrovo.jalvomex.R

import java.io.Serializable
import java.util.ArrayList

import playback.PlayerControlsHolder

import startproject.ActionTypeSelector

import viewholders.ErrorStateHolderStub

class MultiViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once by the constructor and never changed, so every row in one adapter uses a single
     * layout and binding path.
     */
    val viewType: Int

    /**
     * Holds the constructor's main argument: the ActionTypeSelector, the SwitchFunction, or for
     * code 1 the label array whose length sets the row count.
     */
    val data: Any

    /**
     * Row data per code: an ArrayList of SelectableItem for 0, a nullable String array of
     * subtitles for 1, and the StartProjectActionType entries for 2.
     */
    val items: Serializable

    /**
     * For codes 0 and 2 this becomes the RecyclerView's Context on attach; for code 1 it is the
     * PlayerControlView passed in, and later casts depend on which.
     */
    var host: Any? = null
    /**
     * For codes 0 and 2 the LayoutInflater made on attach; for code 1 the per-row icon array,
     * index-aligned with the labels.
     */
    var extra: Any? = null

    constructor(selector: ActionTypeSelector) {
        viewType = 2
        data = selector
        // The row count for this code is the number of enum constants.
        items = StartProjectActionType.entries as Serializable
    }

    constructor(switchFunction: SwitchFunction) {
        viewType = 0
        data = switchFunction
        // Starts empty; getItemCount for code 0 reports this list's current size.
        items = ArrayList<SelectableItem>()
    }

    constructor(
        view: PlayerControlView,
        labels: Array<String>,
        icons: Array<Drawable?>
    ) {
        // host and extra are set here rather than on attach, which is why onAttachedToRecyclerView
        // leaves code 1 alone.
        viewType = 1
        host = view
        data = labels
        // Subtitles start out empty, one slot per label
        items = arrayOfNulls<String>(labels.size) as Serializable
        // icons needs at least labels.size entries, because binding indexes it by position.
        extra = icons
    }

    override fun getItemCount(): Int {
        // Code 1 counts labels, and the subtitle array is built with the same length, so a
        // three-label control gives three rows.
        return when (viewType) {
            0 -> (items as ArrayList<*>).size
            1 -> (data as Array<*>).size
            else -> (items as List<*>).size
        }
    }

    override fun getItemId(position: Int): Long {
        return when (viewType) {
            // Player rows use their position as a stable id; the other codes fall back to the
            // default RecyclerView id.
            1 -> position.toLong()
            else -> super.getItemId(position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Only codes 0 and 2 are handled, so the PlayerControlView and icon array stored by the
        // third constructor are not overwritten.
        when (viewType) {
            0, 2 -> {
                host = recyclerView.context
                extra = LayoutInflater.from(recyclerView.context)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (viewType) {
            0 -> {
                (holder as ExoPlayerHolderStub).apply {
                    val item = (items as ArrayList<*>)[position] as SelectableItem
                    // titleResId goes through the Context's getString, so it must name a string
                    // resource; if the adapter was never attached, host is null and this throws
                    // UninitializedPropertyAccessException.
                    binding.confirmButton.text = (adapter.host as Context?)?.getString(item.titleResId)
                        ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                    binding.cancelButton.setImageResource(item.iconResId)
                }
            }
            1 -> {
                val holder: PlayerControlsHolder = holder as PlayerControlsHolder
                val view = holder.itemView
                // Disabled rows are collapsed to 0 by 0 rather than removed, so positions stay
                // aligned with the labels; enabled rows use match-parent width and wrap-content
                // height (-1, -2).
                if (isItemEnabled(position)) {
                    view.layoutParams = RecyclerView.LayoutParams(-1, -2)
                } else {
                    view.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
                val title = holder.mainTextView
                val icon = holder.iconView
                val subtitle = holder.subTextView
                val label = (data as Array<String?>)[position]
                title.text = label
                val description = (items as Array<String?>)[position]
                // A null subtitle takes the subtitle line out of the layout with GONE.
                if (description == null) {
                    subtitle.visibility = View.GONE
                } else {
                    subtitle.text = description
                }
                // The value is a Drawable from extra at the same position; null hides the icon
                // view.
                val iconResourceId = (extra as Array<Drawable?>)[position]
                if (iconResourceId == null) {
                    icon.visibility = View.GONE
                } else {
                    icon.setImageDrawable(iconResourceId)
                }
            }
            else -> {
                (holder as ErrorStateHolderStub).apply {
                    (items as List<*>)[position] as StartProjectActionType
                    // The icon and both strings come from fixed resources rather than from the
                    // row's entry, so each row of this code shows the same content.
                    binding.leadingIconImageView.setImageResource(R.drawable.ic_select_scenes)
                    binding.itemTitleTextView.text =
                        (adapter.host as Context?)?.getString(R.string.select_scenes_title)
                            ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                    binding.itemDescriptionTextView.text = (adapter.host as Context?)?.getString(R.string.select_scenes_description)
                        ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Switches on the adapter's own code, not on the viewType parameter.
        return when (this.viewType) {
            0 -> {
                val inflater = (extra as LayoutInflater?)
                    ?: throw UninitializedPropertyAccessException("lateinit property layoutInflater has not been initialized")
                val view = inflater.inflate(R.layout.item_selectable, parent, false)
                // missingId is advanced just before each lookup, so the exception names the first
                // absent child; for example, a found title with no icon reports
                // leadingIconImageView.
                var missingId = R.id.itemTitleTextView
                val titleView = Shared.findChildViewById(view, R.id.itemTitleTextView) as AppCompatTextView?
                if (titleView != null) {
                    missingId = R.id.leadingIconImageView
                    val iconView = Shared.findChildViewById(view, R.id.leadingIconImageView) as ImageView?
                    if (iconView != null) {
                        // Reached only when both children exist; the root must be a LinearLayout
                        // or the cast throws.
                        return ExoPlayerHolderStub(
                            this,
                            DialogBinding(view as LinearLayout, titleView, iconView)
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            1 -> {
                // Rows are inflated with the control view's context, not the parent's, and the
                // holder also receives the control view.
                val controlView: PlayerControlView = host as PlayerControlView
                PlayerControlsHolder(
                    controlView,
                    LayoutInflater.from(controlView.context).inflate(
                        R.layout.exo_styled_settings_list_item, parent, false
                    )
                )
            }
            else -> {
                val inflater = (extra as LayoutInflater?)
                    ?: throw UninitializedPropertyAccessException("lateinit property layoutInflater has not been initialized")
                val view = inflater.inflate(R.layout.start_project_action_type_item, parent, false)
                // Children are looked up as description, then title, then icon; the first one
                // missing decides the error message, and the root must be a MaterialCardView.
                var missingId = R.id.itemDescriptionTextView
                val descriptionView = Shared.findChildViewById(view, R.id.itemDescriptionTextView) as AppCompatTextView?
                if (descriptionView != null) {
                    missingId = R.id.itemTitleTextView
                    val titleView = Shared.findChildViewById(view, R.id.itemTitleTextView) as AppCompatTextView?
                    if (titleView != null) {
                        missingId = R.id.leadingIconImageView
                        val iconView = Shared.findChildViewById(view, R.id.leadingIconImageView) as ImageView?
                        if (iconView != null) {
                            return ErrorStateHolderStub(
                                this,
                                ErrorStateBinding(view as MaterialCardView, descriptionView, titleView, iconView)
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    // Checks raw player command ids; rows past the second stay enabled while a player is set
    fun isItemEnabled(index: Int): Boolean {
        // Works only for code 1, since for the other codes host is a Context or null and the cast
        // throws. With a player, index 0 needs command 13 and index 1 needs both 30 and 29; with
        // no player every index is false.
        val player = (host as PlayerControlView).player
        return player != null && (index == 0 && player.isCommandAvailable(13) ||
                index != 0 && (index != 1 || player.isCommandAvailable(30) && player.isCommandAvailable(29)))
    }
}
