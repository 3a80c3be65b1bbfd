/*
 * Serves four unrelated kinds of list rows from one class, with the kind fixed by which
 * constructor runs. Every override branches on kind: c() counts rows, l() inflates that kind's
 * layout and builds its holder, and j() fills the holder for a position. The untyped source and
 * items fields hold different things per kind, so each branch casts them to what its constructor
 * or caller stored, and a mismatched value fails at the cast.
 */
package app.tasks2

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.BindingViewHolder
import app.callback.Callback
import app.compare.ComparePlanRow
import app.compare.ComparePlanViewHolder
import app.compare.ComposeContentLambda
import app.databinding.ControlPanel
import app.databinding.IconRowBinding
import app.databinding.PartialPermissionBinding
import app.dialog.ClickDispatcher2
import app.dispatch.ComposeNavHelper
import app.music3.CallbackDispatcher
import app.state.LoadState
import app.subscription.PlanTier
import app.ui.binding.TimelineLayerBinding
import app.ui.dialog.FontClickFunction
import app.ui.dialog.FontHolder
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.jalvomex.R
import ui.scroll.v1_2
import ui.scroll.w0_2
import v4.HashUtils

class MultiTypeAdapter : w0_2 {
    // 0: partial permission banner, 1: font rows, 2: plan comparison rows, 3: icon rows
    val kind: Int
    /**
     * Kind 0 keeps the Callback here, kind 1 the FontClickFunction and kind 3 the
     * CallbackDispatcher. For kind 2 it must be the List of ComparePlanRow rows, assigned from
     * outside because the no-arg constructor leaves it null.
     */
    var source: Any? = null
    /**
     * Kind 0 reads it as a LoadState. Kinds 1 and 3 start with an empty ArrayList of row data, and
     * kind 2 leaves it null here.
     */
    var items: Any? = null

    /**
     * Kind 2 starts with source null, so a List must be assigned before c() or j() runs, or the
     * cast fails.
     */
    constructor() : super() {
        kind = 2
    }

    constructor(callback: Callback) : super() {
        kind = 0
        source = callback
    }

    constructor(dispatcher: CallbackDispatcher) : super() {
        kind = 3
        source = dispatcher
        items = ArrayList<Any>()
    }

    constructor(function: FontClickFunction) : super() {
        kind = 1
        source = function
        items = ArrayList<Any>()
    }

    /**
     * Kind 0 shows at most one row: it returns 1 only when items equals LoadState.Partial, and 0
     * for any other state or for null, as right after construction. Other kinds return the size of
     * their backing list.
     */
    override fun c(): Int = when (kind) {
        0 -> if ((items as LoadState?) == LoadState.Partial) 1 else 0
        1 -> (items as ArrayList<*>).size
        2 -> (source as List<*>).size
        else -> (items as List<*>).size
    }

    /**
     * Kind 0 reports a fixed 12 for every position, while other kinds keep the inherited result.
     */
    override fun e(i: Int): Int = when (kind) {
        0 -> 12
        else -> super.e(i)
    }

    override fun j(holder: v1_2, position: Int) {
        when (kind) {
            // The partial-permission row has nothing position-specific to fill; its button is
            // wired once in l().
            0 -> {}
            1 -> {
                val fontHolder = holder as FontHolder
                val binding = fontHolder.binding
                val context = fontHolder.a_3.context!!
                val imageView = binding.fontThumbnail
                val divider = binding.divider
                val card = binding.root
                val fontText = binding.fontTextView
                // Rows are FontsGeneralData. A thumbnail request is issued for every row,
                // including text-only rows whose image view is then hidden.
                val item = (items as ArrayList<*>)[position] as FontsGeneralData
                val loader = ec.a_2.a(imageView.context)
                val request = pc.i_2(imageView.context)
                request.c = item.thumbnail
                ComposeNavHelper.loadInto(request, imageView, loader)
                // Only an id of exactly -1 takes the else branch, which shows the item name in
                // bold on the background colour with no thumbnail or divider. A null id or any
                // other id shows the thumbnail and divider and hides the text view. Both branches
                // set every property the other changes, so a reused holder never keeps the
                // previous row's look.
                if (item.id == null || item.id != -1) {
                    fontText.setTextColor(context.resources.getColor(R.color.colorText, null))
                    fontText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    fontText.setBackgroundResource(R.drawable.ripple_effect_rectangl)
                    fontText.typeface =
                        f5.j_2.a(card.context, R.font.montserrat_medium)
                    // Converts 32 and 16 dp to pixels with the system display density, truncated.
                    // At density 2.625 that gives 84 and 42 px, so the left side gets double
                    // padding.
                    val padH = (32 * Resources.getSystem().displayMetrics.density).toInt()
                    val padV = (16 * Resources.getSystem().displayMetrics.density).toInt()
                    fontText.setPadding(padH, padV, padV, padV)
                    divider.visibility = View.VISIBLE
                    fontText.visibility = View.GONE
                    imageView.visibility = View.VISIBLE
                } else {
                    fontText.text = item.name
                    fontText.setTextColor(context.resources.getColor(R.color.n600_old, null))
                    fontText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    fontText.setBackgroundResource(R.color.colorBackground)
                    fontText.typeface =
                        f5.j_2.a(card.context, R.font.montserrat_bold)
                    // Uses 16 dp on all four sides, which is 42 px at density 2.625.
                    val pad = (16 * Resources.getSystem().displayMetrics.density).toInt()
                    fontText.setPadding(pad, pad, pad, pad)
                    divider.visibility = View.GONE
                    fontText.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                }
            }
            2 -> {
                val compareHolder = holder as ComparePlanViewHolder
                // Row data comes from this adapter's source, while the selected tier and the list
                // compared with row come from the holder's callbacks object.
                val row = (source as List<*>)[position] as ComparePlanRow
                val adapter = compareHolder.callbacks
                val binding = compareHolder.binding
                (binding.featureName as TextView).text = row.feature.name
                (binding.rowInfoComposeView as ComposeView).setContent(
                    c2.e_2(
                        ComposeContentLambda(row, 0),
                        true,
                        1531704560,
                    )
                )

                // Each plan column is filled only when the row has a value for it. The fourth
                // argument is true when the tier held in callbacks.items is that column's tier.
                val liteValue = row.liteValue
                if (liteValue != null) {
                    ComparePlanViewHolder.bindValue(
                        binding.liteIcon as ImageView,
                        binding.liteValue as TextView,
                        liteValue,
                        (adapter.items as PlanTier?) == PlanTier.Lite,
                        row == gj0.n_2.u0(adapter.source as List<*>),
                        binding.liteInfoComposeView as ComposeView,
                        liteValue.w(),
                    )
                }

                val proValue = row.proValue
                if (proValue != null) {
                    ComparePlanViewHolder.bindValue(
                        binding.proIcon as ImageView,
                        binding.proValue as TextView,
                        proValue,
                        (adapter.items as PlanTier?) == PlanTier.Pro,
                        row == gj0.n_2.u0(adapter.source as List<*>),
                        binding.proInfoComposeView as ComposeView,
                        proValue.w(),
                    )
                }

                val businessValue = row.businessValue
                if (businessValue != null) {
                    ComparePlanViewHolder.bindValue(
                        binding.businessIcon as ImageView,
                        binding.businessValue as TextView,
                        businessValue,
                        (adapter.items as PlanTier?) == PlanTier.Business,
                        row == gj0.n_2.u0(adapter.source as List<*>),
                        binding.businessInfoComposeView as ComposeView,
                        businessValue.w(),
                    )
                }
            }
            else -> {
                // Icon rows pass the element at position to the image request as is, with no cast.
                val binding = (holder as BindingViewHolder).binding
                val image = binding.iconImage as ImageView
                val item = (items as List<*>)[position]
                val loader = ec.a_2.a(image.context)
                val request = pc.i_2(image.context)
                request.c = item
                request.e(image)
                request.b()
                loader.b(request.a())
            }
        }
    }

    /**
     * The second argument is never read: the holder type depends only on kind, so all rows of one
     * adapter share a layout. Each branch requires the views it uses and throws a
     * NullPointerException naming the resource of any missing ID.
     */
    override fun l(group: ViewGroup, position: Int): v1_2 {
        when (kind) {
            0 -> {
                val inflater = LayoutInflater.from(group.context)
                val view = inflater.inflate(R.layout.layout_partial_permission, group, false)
                val manageSettingsButton = xj.f_2.j(view, R.id.manageSettingsButton) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.manageSettingsButton)}")
                // partialPermissionInfo is only checked for presence and is not kept in the
                // binding.
                xj.f_2.j(view, R.id.partialPermissionInfo) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.partialPermissionInfo)}")
                val constraintLayout = view as ConstraintLayout
                val binding = PartialPermissionBinding(constraintLayout, manageSettingsButton)
                val permissionHolder = PartialPermissionHolder(constraintLayout)
                // The settings button click goes to ClickDispatcher2 together with this adapter,
                // the value 3 and the binding.
                manageSettingsButton.setOnClickListener(ClickDispatcher2(this, 3, binding))
                return permissionHolder
            }
            1 -> {
                // Font rows require the divider, the text view and the thumbnail, since j()
                // toggles all three between the two row styles.
                val view = HashUtils.inflate(group, R.layout.list_row_fonts, group, false)
                val divider = xj.f_2.j(view, R.id.divider)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.divider)}")
                val fontText = xj.f_2.j(view, R.id.fontTextView) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fontTextView)}")
                val fontThumbnail = xj.f_2.j(view, R.id.fontThumbnail) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fontThumbnail)}")
                val linearLayout = view as LinearLayout
                val binding = ControlPanel(linearLayout, divider, fontText, fontThumbnail)
                return FontHolder(this, binding)
            }
            2 -> {
                val view = HashUtils.inflate(group, R.layout.item_compare_plans_row, group, false)
                // This local helper returns Nothing, so each lookup can end in ?: missing(id) and
                // still yield a non-null view of the cast type.
                fun missing(id: Int): Nothing = throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id)}"
                )

                val businessIcon = xj.f_2.j(view, R.id.businessIcon) as ImageView?
                    ?: missing(R.id.businessIcon)
                val businessInfoComposeView =
                    xj.f_2.j(view, R.id.businessInfoComposeView) as ComposeView?
                        ?: missing(R.id.businessInfoComposeView)
                val businessValue = xj.f_2.j(view, R.id.businessValue) as TextView?
                    ?: missing(R.id.businessValue)
                val featureName = xj.f_2.j(view, R.id.featureName) as TextView?
                    ?: missing(R.id.featureName)
                val liteIcon = xj.f_2.j(view, R.id.liteIcon) as ImageView?
                    ?: missing(R.id.liteIcon)
                val liteInfoComposeView =
                    xj.f_2.j(view, R.id.liteInfoComposeView) as ComposeView?
                        ?: missing(R.id.liteInfoComposeView)
                val liteValue = xj.f_2.j(view, R.id.liteValue) as TextView?
                    ?: missing(R.id.liteValue)
                val proIcon = xj.f_2.j(view, R.id.proIcon) as ImageView?
                    ?: missing(R.id.proIcon)
                val proInfoComposeView =
                    xj.f_2.j(view, R.id.proInfoComposeView) as ComposeView?
                        ?: missing(R.id.proInfoComposeView)
                val proValue = xj.f_2.j(view, R.id.proValue) as TextView?
                    ?: missing(R.id.proValue)
                val rowInfoComposeView =
                    xj.f_2.j(view, R.id.rowInfoComposeView) as ComposeView?
                        ?: missing(R.id.rowInfoComposeView)
                val linearLayout = view as LinearLayout
                val binding = TimelineLayerBinding(
                    linearLayout,
                    businessIcon,
                    businessInfoComposeView,
                    businessValue,
                    featureName,
                    liteIcon,
                    liteInfoComposeView,
                    liteValue,
                    proIcon,
                    proInfoComposeView,
                    proValue,
                    rowInfoComposeView,
                )

                // The same composition strategy is set on all four ComposeViews once per created
                // holder, so binding does not set it again.
                val strategy = k3.s1_2.y
                rowInfoComposeView.setViewCompositionStrategy(strategy)
                liteInfoComposeView.setViewCompositionStrategy(strategy)
                proInfoComposeView.setViewCompositionStrategy(strategy)
                businessInfoComposeView.setViewCompositionStrategy(strategy)
                return ComparePlanViewHolder(this, binding)
            }
            else -> {
                val view = HashUtils.inflate(group, R.layout.list_row_icons, null, false)
                val iconImage = xj.f_2.j(view, R.id.iconImage) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iconImage)}")
                val constraintLayout = view as ConstraintLayout
                val binding = IconRowBinding(constraintLayout, iconImage)
                // The holder receives this adapter and the icon binding that j() reads back.
                return BindingViewHolder(this, binding)
            }
        }
    }
}
