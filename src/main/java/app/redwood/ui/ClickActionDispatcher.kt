/*
 * Routes a click to one of seventeen actions chosen by kind. Each action casts owner and payload
 * to the types it expects, so a mismatch throws ClassCastException. Most list actions read the
 * holder's adapter position, look up the item in the adapter or its item list, and pass it to a
 * callback held by the adapter or selector. Other actions open an ACTION_VIEW intent, start a
 * coroutine on a fragment's lifecycle scope, or call a fragment or view method directly. The
 * listener keeps no state beyond its three constructor values.
 */
package app.redwood.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.dispatch2.ActionDispatcher
import app.editor.adapters.MultiItemAdapter
import app.binding2.BindingViewHolder
import app.collections.SelectableItems
import app.media.picker.PopupMenuOwner
import app.colors.ColorItem
import app.dispatch.CallbackDispatcher
import app.emoji.EmojiAdapter
import app.emoji.EmojiViewHolder
import app.emoji.OptionViewHolder
import app.emoji.SelectedItem
import app.events.SelectionCallback
import lambdas2.MediaFolderViewHolder
import app.genres.GenreViewHolder
import app.itemlist.RecyclerViewHolder
import app.itemselect.ItemSelectCallback
import app.dispatch5.ReceiverDispatchFunction
import app.medialist.MediaItemViewHolder
import app.mediapicker.MediaPickCallback
import app.tasks2.MultiTypeAdapter
import app.mymedia.MediaFolderItem
import app.mymedia.MediaSelectionOption
import welredor.FilterCategoryAdapter
import welredor.ScreenItemHolder
import welredor.ScreenItemViewHolder
import welredor.SelectScenesAdapter
import app.selection.ListItemSelector
import app.stocks.ProjectScreen
import app.filter.adapter.SubcategoryAdapter
import app.filter.adapter.SubcategoryViewHolder
import app.text.StringUtils
import app.textitems.TextItem
import app.timeline.TransitionSegment
import app.music2.VoiceoverAdapter
import com.bumptech.glide.f_2
import com.lanrovo.redwood.media.view.MyMediaFragment
import com.lanrovo.redwood.media.view.StocksPreviewFragment
import com.lanrovo.redwood.timeline.TimelineView
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.templates.data.models.Subcategory
import com.lanrovo.videoeditor.data.models.SoundGenre
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment
import com.lanrovo.videoeditor.ui.simple.TitleFragment
import kotlinx.coroutines.launch

/**
 * The real types of owner and payload depend on kind. Any kind outside 0 through 15 falls to the
 * else branch, which expects an OptionViewHolder owner and a VoiceoverAdapter payload.
 */
class ClickActionDispatcher(
    val owner: Any,
    val kind: Int,
    val payload: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val owner = owner as MainActivity
                val subscription = payload as RenderState
                // With a sku, the subscriptions link is narrowed to that product. Without one, the
                // generic subscriptions page is opened.
                val url = subscription.sku?.let {
                    "https://play.google.com/store/account/subscriptions?sku=$it&package=com.example.app"
                } ?: "https://play.google.com/store/account/subscriptions"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                owner.startActivity(intent)
                // The flag is set before the navigation refresh, so it is already true while that
                // refresh runs.
                owner.subscriptionPageOpened = true
                owner.navigation().refresh()
                return
            }
            1 -> {
                val owner = owner as MediaItemViewHolder
                val payload = payload as ListItemSelector
                // -1 is the position a holder reports when it is not bound to an adapter item, so
                // the lookup and callback are skipped then.
                val position = owner.bindingAdapterPosition
                if (position != -1) {
                        (payload.onSelect as MediaPickCallback).invoke((payload.items as SelectableItems).get(position))
                }
                return
            }
            2 -> {
                val owner = owner as SubcategoryAdapter
                val payload = payload as SubcategoryViewHolder
                val listener = owner.listener
                // The listener is optional, and a null listener makes the click do nothing.
                if (listener != null) listener.invoke(owner.getItem(payload.adapterPosition) as Subcategory)
                return
            }
            3 -> {
                val owner = owner as MultiItemAdapter
                val payload = payload as MediaFolderViewHolder
                (owner.source as ReceiverDispatchFunction).invoke((owner.getItem(payload.adapterPosition) as MediaFolderItem).path)
                return
            }
            4 -> {
                val owner = owner as MyMediaFragment
                val payload = payload as MediaSelectionOption
                // The task is launched on the fragment's lifecycleScope, so it is cancelled when
                // that lifecycle is destroyed.
                owner.lifecycleScope.launch(block = MediaOptionTask(owner, payload, 11))
                return
            }
            5 -> {
                val owner = owner as ProjectScreen
                val payload = payload as StocksPreviewFragment
                // The screen's page URL is opened by whichever app handles ACTION_VIEW, started
                // from the preview fragment.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(owner.pageUrl))
                payload.startActivity(intent)
                return
            }
            6 -> {
                val owner = owner as ScreenItemViewHolder
                val payload = payload as FilterCategoryAdapter
                val position = owner.adapterPosition
                if (position != -1) {
                        // The category callback is read only after the position check passes, then
                        // receives the adapter item at that position.
                        val onCategoryClick = payload.onCategoryClick
                        onCategoryClick.invoke(payload.getItem(position))
                }
                return
            }
            7 -> {
                val owner = owner as ScreenItemHolder
                val payload = payload as SelectScenesAdapter
                if (owner.adapterPosition != -1) {
                        val screen = payload.getItem(owner.adapterPosition) as Screen
                    // Flips isSelected in place on the adapter's Screen item, then updates this
                    // holder's views to match the new state.
                    screen.isSelected = !screen.isSelected
                    val position = owner.adapterPosition
                    val binding = owner.binding
                    owner.itemView.context
                    val selectedScreen = payload.getItem(position) as Screen
                    // When selected, the GIF container is shown, the large GIF is loaded and
                    // onSceneClick fires. When deselected, the container becomes INVISIBLE, which
                    // keeps its layout space, the thumbnail is loaded and onPreviewClick fires.
                    // Loading happens only when gifPath's extension is .gif; other paths skip
                    // loading, but the callback still fires.
                    when (selectedScreen.isSelected) {
                        true -> {
                            binding.gifContainer.visibility = View.VISIBLE
                            val gifPath = (payload.getItem(position) as Screen).gifPath
                            val gifPathBig = (payload.getItem(position) as Screen).gifBigPath
                            if (gifPath != null && StringUtils.fileExtension(gifPath) == ".gif") {
                                SelectScenesAdapter.loadThumbnail(binding, Uri.parse(gifPathBig))
                            }
                            payload.onSceneClick.invoke(selectedScreen)
                        }
                        false -> {
                            binding.gifContainer.visibility = View.INVISIBLE
                            val gifPath = (payload.getItem(position) as Screen).gifPath
                            if (gifPath != null && StringUtils.fileExtension(Uri.parse(gifPath).toString()) == ".gif") {
                                SelectScenesAdapter.loadThumbnail(binding, Uri.parse((payload.getItem(position) as Screen).gifThumbnailPath))
                            }
                            payload.onPreviewClick.invoke(selectedScreen)
                        }
                    }
                }
                return
            }
            8 -> {
                val owner = owner as MultiItemAdapter
                val payload = payload as GenreViewHolder
                (owner.source as ActionDispatcher).invoke(owner.getItem(payload.adapterPosition) as SoundGenre)
                return
            }
            9 -> {
                val owner = owner as TimelineView
                val payload = payload as TransitionSegment
                // The callback is nullable on the timeline view. Only the segment's id is passed,
                // not the segment itself.
                val onClick = owner.onClickTransitionIcon
                if (onClick != null) {
                        onClick.invoke(payload.id)
                }
                return
            }
            10 -> {
                val owner = owner as MultiTypeAdapter
                val payload = payload as BindingViewHolder
                (owner.source as CallbackDispatcher).invoke((owner.items as List<*>).get(payload.adapterPosition))
                return
            }
            11 -> {
                val owner = owner as TextAreaFragment
                val payload = payload as Area
                owner.selectArea(payload)
                return
            }
            12 -> {
                val owner = owner as List<*>
                val payload = payload as TitleFragment
                // An empty screen list leaves the fragment unchanged. Otherwise the fragment shows
                // the last area of the last screen when f_2.w returns true for that screen's
                // areas, and null otherwise.
                if (!owner.isEmpty()) {
                        if (!owner.isEmpty() && f_2.w((owner.last() as Screen).areas)) payload.showArea((owner.last() as Screen).areas.last() as Area) else payload.showArea(null)
                }
                return
            }
            13 -> {
                val owner = owner as PopupMenuOwner
                val payload = payload as ColorItem
                owner.onColorSelected.invoke(payload)
                return
            }
            14 -> {
                val owner = owner as RecyclerViewHolder
                val payload = payload as ListItemSelector
                // Uses the same -1 guard as kind 1, but reads the selector's items as an ArrayList
                // and hands the item to an ItemSelectCallback.
                val position = owner.bindingAdapterPosition
                if (position != -1) {
                        (payload.onSelect as ItemSelectCallback).invoke((payload.items as ArrayList<*>).get(position))
                }
                return
            }
            15 -> {
                val owner = owner as EmojiAdapter
                val payload = payload as EmojiViewHolder
                // A TextItem whose text is null sends an empty string to imageLoader instead of
                // null.
                owner.imageLoader.invoke((owner.items.get(payload.bindingAdapterPosition) as TextItem).text ?: "")
                return
            }
            else -> {
                val owner = owner as OptionViewHolder
                val payload = payload as VoiceoverAdapter
                if (owner.bindingAdapterPosition != -1) {
                        val position = owner.bindingAdapterPosition
                    // The selection records position, text and whether the row is first; for
                    // example, tapping row 0 gives isFirst true.
                    val isFirst = owner.bindingAdapterPosition == 0
                    val text = payload.items.get(owner.bindingAdapterPosition) as String
                    payload.selectedItem = SelectedItem(position, text, isFirst)
                    // notifyDataSetChanged rebinds every row, so the previously selected row is
                    // redrawn too. The callback then receives the newly stored selectedItem.
                    payload.notifyDataSetChanged()
                    (payload.onItemClick as SelectionCallback).invoke(payload.selectedItem as SelectedItem)
                }
                return
            }
        }
    }
}
