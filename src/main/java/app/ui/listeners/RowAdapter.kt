/*
 * Feeds a RecyclerView in one of four fixed layouts, picked by the constructor used: image rows
 * loaded from strings, font rows, a single partial-permission banner, or plan comparison rows. The
 * chosen kind is stored in viewType, and getItemCount, onBindViewHolder and onCreateViewHolder
 * each branch on it rather than on the per-position view type. The host and items fields are
 * untyped and cast on each use, so whoever fills items must supply the type that matches the
 * constructor. View holders reach back into these fields through the adapter passed to them.
 */
package app.ui.listeners

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.coroutine.EditorCallbackAdapter
import app.paywall2.ComparePlanRow
import app.paywall2.ComparePlanRowInfo
import app.paywall2.ComparePlanViewHolder
import app.style.fonts.FontClickReference
import app.style.fonts.FontViewHolder
import app.subscription2.PlanType
import app.ui.holders.PlainViewHolder
import app.ui.throttle.PermissionState
import coil.load
import com.lanrovo.design.databinding.ItemComparePlansRowBinding
import com.lanrovo.design.databinding.LayoutPartialPermissionBinding
import com.lanrovo.design.databinding.ListRowFontsBinding
import com.lanrovo.design.databinding.ListRowIconsBinding
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.jalvomex.R
import k3.t1_2

class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Ordinal of RowType, set once by the constructor; it is this adapter's single layout, not
     * RecyclerView's per-item view type, and getItemCount handles the Color ordinal 0 in its else
     * branch.
     */
    @JvmField
    val viewType: Int
    @JvmField
    var host: Any? = null
    /**
     * Holds a list of strings for Color, a list of FontsGeneralData for Font, a PermissionState
     * for Permission and a List<ComparePlanRow> for plan rows; the Permission and plan-row
     * constructors leave it null until it is assigned.
     */
    @JvmField
    var items: Any? = null

    private enum class RowType {
        Color, Font, Permission, ComparePlanRow
    }

    constructor(host: EditorCallbackAdapter) : super() {
        viewType = RowType.Color.ordinal
        this.host = host
        items = mutableListOf<String>()
    }

    constructor(host: FontClickReference) : super() {
        viewType = RowType.Font.ordinal
        this.host = host
        items = mutableListOf<FontsGeneralData>()
    }

    constructor(host: Function1<*, *>) : super() {
        viewType = RowType.Permission.ordinal
        this.host = host
    }

    constructor() : super() {
        viewType = RowType.ComparePlanRow.ordinal
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            RowType.Font.ordinal -> (items as ArrayList<*>).size
            RowType.ComparePlanRow.ordinal -> (items as List<*>).size
            // The banner is a single row shown only while the state is Partial; any other state,
            // or null, gives zero rows.
            RowType.Permission.ordinal -> if ((items as PermissionState?) == PermissionState.Partial) 1 else 0
            else -> (items as List<*>).size
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (viewType) {
            // Every permission row reports 12 and other kinds keep the default; onCreateViewHolder
            // ignores this argument and switches on this.viewType.
            RowType.Permission.ordinal -> 12
            else -> super.getItemViewType(position)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            RowType.Color.ordinal -> {
                val viewHolder = holder as AreaItemViewHolder
                viewHolder.binding.iconImage.load((items as List<*>)[position])
            }
            RowType.Font.ordinal -> {
                val viewHolder = holder as FontViewHolder
                val binding = viewHolder.binding
                val context = viewHolder.itemView.context
                val fontThumbnail = binding.fontThumbnail
                val divider = binding.divider
                val root = binding.root
                val fontTextView = binding.fontTextView
                val fonts = items as ArrayList<FontsGeneralData>
                // The thumbnail is requested for every row, including -1 rows, where it is then
                // hidden.
                fontThumbnail.load(fonts[position].thumbnail)
                val fontId = fonts[position].id
                // an id of -1 marks a row that shows only its name instead of a thumbnail
                if (fontId == null || fontId != -1) {
                    fontTextView.setTextColor(context.resources.getColor(R.color.colorText, null))
                    fontTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
                    fontTextView.setBackgroundResource(R.drawable.ripple_effect_rectangl)
                    fontTextView.typeface = ResourcesCompat.getFont(root.context, R.font.montserrat_medium)
                    // Converts dp to pixels with the system display density; at density 2.0 the
                    // padding is 32 px and the left padding below is 64 px.
                    val padding = (16 * Resources.getSystem().displayMetrics.density).toInt()
                    fontTextView.setPadding(
                        (32 * Resources.getSystem().displayMetrics.density).toInt(),
                        padding,
                        padding,
                        padding
                    )
                    divider.visibility = View.VISIBLE
                    fontTextView.visibility = View.GONE
                    fontThumbnail.visibility = View.VISIBLE
                } else {
                    fontTextView.text = fonts[position].name
                    fontTextView.setTextColor(context.resources.getColor(R.color.n600_old, null))
                    fontTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                    fontTextView.setBackgroundResource(R.color.colorBackground)
                    fontTextView.typeface = ResourcesCompat.getFont(root.context, R.font.montserrat_bold)
                    val padding = (16 * Resources.getSystem().displayMetrics.density).toInt()
                    fontTextView.setPadding(padding, padding, padding, padding)
                    divider.visibility = View.GONE
                    fontTextView.visibility = View.VISIBLE
                    fontThumbnail.visibility = View.GONE
                }
            }
            RowType.Permission.ordinal -> {
                // The banner has nothing to bind; its button listener is set once in
                // onCreateViewHolder.
                holder as PlainViewHolder
            }
            else -> {
                val viewHolder = holder as ComparePlanViewHolder
                val row = (items as List<ComparePlanRow>)[position]
                val adapter = viewHolder.adapter
                val binding = viewHolder.binding
                binding.featureName.text = row.feature.name
                binding.rowInfoComposeView.setContent { ComparePlanRowInfo(row) }
                val lite = row.lite
                if (lite != null) {
                    // Each plan column is bound only when the row has a value for it. The plan
                    // stored in host selects the highlighted column, and the last-row flag
                    // compares by equality with the list's last element, so a row equal to the
                    // last one also counts as last.
                    ComparePlanViewHolder.bindPlanValue(
                        binding.liteIcon,
                        binding.liteValue,
                        lite,
                        (adapter.host as PlanType?) == PlanType.Lite,
                        row == (adapter.items as List<ComparePlanRow>).lastOrNull(),
                        binding.liteInfoComposeView,
                        lite.info()
                    )
                }
                val pro = row.pro
                if (pro != null) {
                    ComparePlanViewHolder.bindPlanValue(
                        binding.proIcon,
                        binding.proValue,
                        pro,
                        (adapter.host as PlanType?) == PlanType.Pro,
                        row == (adapter.items as List<ComparePlanRow>).lastOrNull(),
                        binding.proInfoComposeView,
                        pro.info()
                    )
                }
                val business = row.business
                if (business != null) {
                    ComparePlanViewHolder.bindPlanValue(
                        binding.businessIcon,
                        binding.businessValue,
                        business,
                        (adapter.host as PlanType?) == PlanType.Business,
                        row == (adapter.items as List<ComparePlanRow>).lastOrNull(),
                        binding.businessInfoComposeView,
                        business.info()
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (this.viewType) {
            // Inflated without the parent, unlike the other three kinds, so the item view gets
            // default layout params instead of ones built for the RecyclerView.
            RowType.Color.ordinal -> AreaItemViewHolder(
                this@RowAdapter,
                ListRowIconsBinding.inflate(LayoutInflater.from(parent.context))
            )
            RowType.Font.ordinal -> FontViewHolder(
                this@RowAdapter,
                ListRowFontsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            RowType.Permission.ordinal -> {
                val binding = LayoutPartialPermissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val viewHolder = PlainViewHolder(binding.root)
                // The button's click goes to AdapterClickListener, which receives this adapter and
                // the banner binding.
                binding.manageSettingsButton.setOnClickListener(AdapterClickListener(this@RowAdapter, 17, binding))
                viewHolder
            }
            else -> {
                val binding = ItemComparePlansRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // One composition strategy is shared by all four ComposeViews in the row and set
                // here, before onBindViewHolder calls setContent.
                val strategy = t1_2.y
                binding.rowInfoComposeView.setViewCompositionStrategy(strategy)
                binding.liteInfoComposeView.setViewCompositionStrategy(strategy)
                binding.proInfoComposeView.setViewCompositionStrategy(strategy)
                binding.businessInfoComposeView.setViewCompositionStrategy(strategy)
                ComparePlanViewHolder(this@RowAdapter, binding)
            }
        }
}
