/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores two
 * references and an integer tag. onClick picks a branch by tag, casts both references to the types
 * that branch expects, and forwards the click to an adapter, view holder, fragment or callback.
 * Each caller must pair the tag with objects of exactly those types, in the right slot, or the
 * cast throws ClassCastException at click time. No state is kept between clicks: any selection or
 * highlight state lives in the objects passed in. Tags 0 to 14 have their own branches, and any
 * other value takes the scene-selection branch.
 */
package app.music2

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter2.GifTextAdapter
import adapters.MultiViewAdapter
import app.binding.DialogBinding
import app.callbacks.CallbackHolder
import app.clicks.ClickTarget
import app.compose5.DispatchLambda
import app.coroutine.EditorCallbackAdapter
import app.coroutines3.DeferredActionRunner
import app.deleteaccount.DeletionReasonsAdapter
import app.deleteaccount.ReasonViewHolder
import app.lambdas.MultiLambda
import app.lambdas.StringSearchUtils
import app.musiclist.MusicItem
import app.musiclist.MusicViewHolder
import app.musiclist.SimpleCardViewHolder
import app.musiclist.SoundCardViewHolder
import app.musiclist.SoundsAdapter
import app.paywall.analytics.AnalyticsTracker
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import app.payload.Payload
import app.redwood.ExportSettingsCallback
import app.redwood.SubscriptionInfo
import app.redwood.ViewState
import app.scene.ui.FilterCategoryAdapter
import app.delegate.ItemViewHolder
import app.scene.ui.PositionHolder
import app.scene.ui.SceneSelectAdapter
import app.sounds.SoundItemHolder
import app.subcategories.SubcategoryAdapter
import app.subcategories.SubcategoryViewHolder
import app.tts.InputModeEnum
import app.ui.callbacks.ReceiverCallback
import app.voiceover.VoiceoverItem
import app.wrappers.ItemDispatchLambda
import com.lanrovo.core.viewbinding.DeletionReasons
import com.lanrovo.feature.tts.TTSFragment
import com.lanrovo.redwood.templates.screen.TextAreaFragment
import com.lanrovo.lanrovo.ExportSettingsFragment
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.WatermarkRemoverFragment
import com.lanrovo.templates.data.models.Subcategory
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import com.lanrovo.jalvomex.R
import java.lang.ref.WeakReference

// Shared click listener; [tag] selects which screen's handler runs.
class ClickDispatcher(
    private val otherRef: Any,
    private val tag: Int,
    private val selfRef: Any,
) : View.OnClickListener {

    /**
     * Fills the slots for tag 1: the binding goes in otherRef and the fragment in selfRef,
     * matching the casts in that branch.
     */
    constructor(fragment: NewMusicFragment, binding: DialogBinding) : this(binding, 1, fragment)

    /**
     * Every branch reads selfRef and otherRef through unchecked casts, so the listener must only
     * be attached with the pairing its tag expects.
     */
    override fun onClick(v: View) {
        when (tag) {
            0 -> {
                val item = otherRef as VoiceoverItem
                val fragment = selfRef as NewMusicFragment
                // There are three outcomes. If the item is available and has a recording, a
                // chooser dialog opens. If it is available without one, a voiceover is added at
                // once. If it is unavailable, nothing happens. For example, isAvailable true with
                // hasRecording false skips straight to the addVoiceover call below.
                val state = item.state
                val isAvailable = state.isAvailable
                val index = state.index
                if (isAvailable && state.hasRecording) {
                    val position = state.position
                    val trackIndex = index.toInt()
                    val dialog = bn.k(fragment.l0(), R.style.BottomSheetDialog_InputField)
                    val dialogView = LayoutInflater.from(fragment.l0())
                        .inflate(R.layout.dialog_voice_continue_chooser, null, false)
                    // id tracks the view being looked up, so the exception below names whichever
                    // of the two views was missing.
                    var id = R.id.addVoiceover
                    val addVoiceover = ViewBindings.findChildViewById<TextView>(dialogView, R.id.addVoiceover)
                    if (addVoiceover != null) {
                        id = R.id.continueVoiceover
                        val continueVoiceover =
                            ViewBindings.findChildViewById<TextView>(dialogView, R.id.continueVoiceover)
                        if (continueVoiceover != null) {
                            // The inflated root must be a LinearLayout to be passed to
                            // setContentView here; any other root type throws ClassCastException.
                            val layout = dialogView as LinearLayout
                            // Both listeners get the dialog and trackIndex; only the add listener
                            // also gets position.
                            addVoiceover.setOnClickListener(
                                AddVoiceoverClickListener(fragment, position, trackIndex, dialog)
                            )
                            continueVoiceover.setOnClickListener(
                                ContinueVoiceoverClickListener(fragment, trackIndex, dialog)
                            )
                            dialog.setContentView(layout)
                            dialog.show()
                            // Returning here keeps the exception below and the direct addVoiceover
                            // call from running once the dialog is shown.
                            return
                        }
                    }
                    // Reached only when one of the two view lookups returned null.
                    throw NullPointerException(
                        "Missing required view with ID: " + dialogView.resources.getResourceName(id)
                    )
                }
                if (isAvailable) {
                    fragment.addVoiceover(state.position, index.toInt())
                }
            }
            1 -> {
                val self = selfRef as NewMusicFragment
                val binding = otherRef as DialogBinding
                // Order matters for the shared itemViewRef: the reset runs while the old reference
                // is still set, and the highlight runs after it points at cancelButton. The
                // WeakReference does not keep that view alive.
                self.resetHighlightedItem()
                self.itemViewRef = WeakReference(binding.cancelButton as FrameLayout)
                self.highlightSelectedItem()
            }
            2 -> {
                val self = selfRef as SelectionAdapter
                val viewHolder = otherRef as SelectionViewHolder
                // A -1 from c() ends the click with no callback. Header rows are skipped as well,
                // so only non-header items reach onItemSelected together with the c() value.
                if (viewHolder.c() != -1) {
                    val position = viewHolder.c()
                    val item = self.getItem(position) as SelectionItem
                    if (!item.isHeader) {
                        val listener = self.onItemSelected
                        val model = self.getItem(viewHolder.c())
                        listener.invoke(model, viewHolder.c())
                    }
                }
            }
            3 -> {
                val self = selfRef as GifTextAdapter
                val viewHolder = otherRef as MusicViewHolder
                if (viewHolder.c() != -1) {
                    // items must be an ArrayList or the cast throws; the element at index c() is
                    // handed to the callback as is.
                    val callback = self.callback as DispatchLambda
                    val model = (self.items as ArrayList<*>)[viewHolder.c()]
                    callback.invoke(model)
                }
            }
            4 -> {
                // The listener is cast to ReceiverCallback and receives the holder's c() value,
                // not an item.
                val callback = otherRef as ClickTarget
                val self = selfRef as SoundCardViewHolder
                (callback.listener as ReceiverCallback).invoke(self.c())
            }
            5 -> {
                val self = otherRef as SoundsAdapter
                val viewHolder = selfRef as SimpleCardViewHolder
                val model = self.getItem(viewHolder.c()) as MusicItem
                val listener = self.onItemClick
                // onItemClick is invoked as a two-argument function with the MusicItem and the
                // holder's c() value.
                @Suppress("UNCHECKED_CAST")
                (listener as (Any?, Any?) -> Any?).invoke(model, viewHolder.c())
            }
            6 -> {
                val dialog = selfRef as bn.k
                val self = otherRef as AddVoiceoverFragment
                // The open is tracked first. The TTSFragment then receives its input mode as an
                // argument bundle under tts_input_params_key.
                val analyticsTracker = self.analyticsTracker.value as AnalyticsTracker
                analyticsTracker.trackAction("text_to_speech_open", null)

                val directionEnum = InputModeEnum.TemplateEditor
                val instance = TTSFragment()
                instance.q0(bundleOf("tts_input_params_key" to directionEnum))
                instance.F0(self.A(), "TTSFragment")

                // The result listener for this key is registered on the new instance after F0,
                // with MultiLambda holding self. The dialog passed in as selfRef is dismissed
                // last.
                val key = "TTSFragmentRequestKey"
                instance.setFragmentResultListener(key, MultiLambda(16, self))
                dialog.dismiss()
            }
            7 -> {
                val self = selfRef as ReasonViewHolder
                val adapter = otherRef as DeletionReasonsAdapter
                // The listener hears the reason before any position bookkeeping, and
                // pendingPosition keeps the previous pick. For example, a first tap at 2 finds
                // pending -1, so pending becomes 2 and g(2) runs. A later tap at 5 runs g(2), sets
                // pending to 5, then runs g(5).
                val reason = adapter.getItem(self.c()) as DeletionReasons
                val listener = adapter.listener
                listener.invoke(reason)
                adapter.selectedPosition = self.c()
                val selectedPosition = adapter.selectedPosition
                val pendingPosition = adapter.pendingPosition
                if (pendingPosition == -1) {
                    adapter.pendingPosition = selectedPosition
                } else {
                    adapter.g(pendingPosition)
                    adapter.pendingPosition = adapter.selectedPosition
                }
                adapter.g(adapter.selectedPosition)
            }
            8 -> {
                val area = selfRef as Area
                val fragment = otherRef as TextAreaFragment
                fragment.showTextEditDialog(area)
            }
            9 -> {
                val fragment = selfRef as ExportSettingsFragment
                val state = otherRef as ViewState
                // needToShowRemoveWatermarkDialog chooses between the watermark remover screen and
                // going straight to the paywall.
                if (state.needToShowRemoveWatermarkDialog) {
                    val upgradeAction = DeferredActionRunner(state, 22, fragment)
                    val dismissAction = ExportSettingsCallback(fragment, 0)
                    val watermarkRemoverFragment = WatermarkRemoverFragment()
                    // Both callbacks are assigned before F0 is called. upgradeAction wraps the
                    // state and fragment; dismissAction wraps the fragment.
                    watermarkRemoverFragment.onUpgradeClick = upgradeAction
                    watermarkRemoverFragment.onDismissClick = dismissAction
                    watermarkRemoverFragment.F0(
                        fragment.A(),
                        "watermark_remover_fragment"
                    )
                } else {
                    // The analytics data marks this paywall as opened from export settings for
                    // watermark removal.
                    fragment.getPaywallNavigator().openPaywall(
                        fragment.j0(),
                        analyticsData = PaywallAnalyticsData(
                            PaywallAnalyticsSource.REDWOOD,
                            PaywallTool.EXPORT_SETTINGS,
                            PaywallReason.REMOVE_WATERMARK,
                        ),
                    )
                }
            }
            10 -> {
                val fragment = otherRef as MainActivity
                val subscriptionInfo = selfRef as SubscriptionInfo
                // A non-null sku adds sku and package query parameters to the subscriptions page
                // link; a null sku falls back to the general subscriptions page.
                val link = subscriptionInfo.sku?.let { sku ->
                    "https://play.google.com/store/account/subscriptions?sku=$sku&package=com.example.jalvomex"
                } ?: "https://play.google.com/store/account/subscriptions"

                Intent(Intent.ACTION_VIEW).also { intent ->
                    intent.data = Uri.parse(link)
                    fragment.startActivity(intent)
                }
                // shouldRefresh is set only after the intent has been started, and x().h() is
                // called after that.
                fragment.shouldRefresh = true
                fragment.x().h()
            }
            11 -> {
                val self = otherRef as SoundItemHolder
                val adapter = selfRef as MultiViewAdapter
                // This branch checks b() rather than c(), and NO_POSITION ends the click.
                // adapter.data must be an ItemDispatchLambda and adapter.items a List.
                if (self.b() != RecyclerView.NO_POSITION) {
                    val callback = adapter.data as ItemDispatchLambda
                    val item = (adapter.items as List<*>)[self.b()]
                    callback.invoke(item)
                }
            }
            12 -> {
                val self = otherRef as CallbackHolder
                // Forwards selfRef, which must be a Payload, unchanged to the holder's callback.
                self.callback.invoke(selfRef as Payload)
            }
            13 -> {
                val adapter = otherRef as SubcategoryAdapter
                val holder = selfRef as SubcategoryViewHolder
                // onSubcategoryClick may be null, in which case the click does nothing.
                val callback: EditorCallbackAdapter? = adapter.onSubcategoryClick
                if (callback != null) {
                    callback.invoke(adapter.getItem(holder.c()) as Subcategory)
                }
            }
            14 -> {
                val listener = otherRef as PositionHolder
                val self = selfRef as FilterCategoryAdapter
                // NO_POSITION ends the click; otherwise the item at c() goes to the adapter's
                // listener.
                if (listener.c() != RecyclerView.NO_POSITION) {
                    val callback = self.listener
                    val item = self.getItem(listener.c())
                    callback.invoke(item)
                }
            }
            else -> {
                // Tag 15 and any tag outside 0 to 14 land here.
                val holder = otherRef as ItemViewHolder
                val self = selfRef as SceneSelectAdapter
                if (holder.c() != RecyclerView.NO_POSITION) {
                    val item = self.getItem(holder.c()) as Screen
                    // The Screen's isSelected flag is flipped first, so every read below sees the
                    // new value and picks the selected or deselected path.
                    val selected = !item.isSelected
                    item.isSelected = selected

                    val position = holder.c()
                    val binding = holder.binding
                    holder.a.context
                    val holderItem = self.getItem(position) as Screen
                    if (holderItem.isSelected) {
                        (binding.inputEditText as FrameLayout).visibility = View.VISIBLE
                        val path = (self.getItem(position) as Screen).gifPath
                        val bigMediaPath = (self.getItem(position) as Screen).gifBigPath
                        // The .gif test runs on gifPath, but the image loaded is gifBigPath. A
                        // null gifPath skips loading and still calls sceneClickListener.
                        if (path != null && StringSearchUtils.getExtension(path.toString()) == ".gif") {
                            val uri = Uri.parse(bigMediaPath)
                            SceneSelectAdapter.loadThumbnail(binding, uri)
                        }
                        self.sceneClickListener.invoke(holderItem)
                    } else if (!holderItem.isSelected) {
                        (binding.inputEditText as FrameLayout).visibility = View.INVISIBLE
                        // Deselecting uses INVISIBLE, so the view keeps its layout space. The same
                        // .gif check on gifPath decides whether gifThumbnailPath is loaded, and
                        // premiumClickListener runs either way.
                        val path = (self.getItem(position) as Screen).gifPath
                        if (path != null) {
                            val effectiveUri = Uri.parse(path).toString()
                            if (StringSearchUtils.getExtension(effectiveUri) == ".gif") {
                                val thumbnail = Uri.parse((self.getItem(position) as Screen).gifThumbnailPath)
                                SceneSelectAdapter.loadThumbnail(binding, thumbnail)
                            }
                        }
                        self.premiumClickListener.invoke(holderItem)
                    }
                }
            }
        }
    }
}
