/*
 * Shows many different list types through one RecyclerView ListAdapter whose items are typed only
 * as Any. Each public constructor fixes three things for the instance: a mode constant
 * (adapterType), the listener, and the DiffUtil callback that ListAdapter uses to diff submitted
 * lists. onCreateViewHolder inflates the row binding for that mode and attaches click handling
 * once per holder. onBindViewHolder then casts each item to the model class of the mode and fills
 * the views. Every row in one instance therefore shares a layout, and palette rows create a nested
 * instance of this same adapter for their colour swatches.
 */
package app.editor.adapters

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.dispatch2.ActionDispatcher
import app.clicks.ClickDispatcher
import app.collect.dpToPx
import app.colorpicker.ColorPaletteCallback
import app.colorpicker.FrameViewHolder
import app.colorpicker.MyColorPaletteViewHolder
import app.colors.ColorClickListener
import app.diff.ListItemDiffCallback
import app.export.ExportOptionClickListener
import app.filters.FilterClickListener
import lambdas2.MediaFolderViewHolder
import app.gallery.FolderClickListener
import app.holders.ExportOptionViewHolder
import app.holders.VideoTrimmerViewHolder
import app.labels.StringResolver
import app.media.MediaFolderItem
import app.music.GenreDiffCallback
import app.music.GenreViewHolder
import app.sounds.GenreClickListener
import app.throttle.ClickThrottleGuard
import app.toolbox.ColorRawItem
import app.toolbox.FilterGroupItem
import app.toolbox.FilterItem
import app.toolbox.ToolItem
import app.toolbox.TransitionItem
import app.tools.ToolClickListener
import app.trimmer.TrimmerClickListener
import app.trimming.VideoTrimmerItem
import app.util.GenreNameFormatter
import billing.ExportOptionPremium
import billing.ExportOptionWatermark
import billing.ProjectExportOption
import coil.load
import com.google.android.material.card.MaterialCardView
import com.lanrovo.videoeditor.data.models.SoundGenre
import com.lanrovo.videoeditor.data.models.color.MyColoItem
import com.lanrovo.jalvomex.R
import com.lanrovo.jalvomex.databinding.ItemExportOptionDarkBinding
import com.lanrovo.jalvomex.databinding.ListFilterGroupBinding
import com.lanrovo.jalvomex.databinding.ListFilterItemBinding
import com.lanrovo.jalvomex.databinding.ListItemMyColorBinding
import com.lanrovo.jalvomex.databinding.ListItemMyPaletteBinding
import com.lanrovo.jalvomex.databinding.ListRawColorBinding
import com.lanrovo.jalvomex.databinding.ListRawToolBinding
import com.lanrovo.jalvomex.databinding.ListRawTransitionBinding
import com.lanrovo.jalvomex.databinding.ListRowMediaFoldersBinding
import com.lanrovo.jalvomex.databinding.ListRowRedwoodMusicGenreBinding
import com.lanrovo.jalvomex.databinding.VideoTrimmerControllerItemBinding
import java.util.Locale

// adapterType selects which row layout this adapter instance creates and binds.
class MultiItemAdapter private constructor(
    val adapterType: Int,
    val listener: Any,
    callback: DiffUtil.ItemCallback<Any>,
) : ListAdapter<Any, RecyclerView.ViewHolder>(callback) {

    /**
     * Branches on the instance's mode, not on position, and casts both the holder and
     * getItem(position) to that mode's classes; submitting an item of another class fails with
     * ClassCastException. Each branch sets every view it touches in both states, because holders
     * are recycled and would otherwise keep the previous row's values.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (adapterType) {
            TYPE_RAW_COLOR -> {
                val colorHolder = holder as ColorRawViewHolder
                val item = getItem(position) as ColorRawItem
                val binding: ListRawColorBinding = colorHolder.binding
                val borderLayout = binding.borderLayout
                val colorLayout = binding.colorLayout
                // A separator row shows only the pipe view; the border and colour layouts are
                // hidden, and the rest of the branch is skipped.
                val isSeparator = item.isSeparator
                val drawableRes = item.drawableRes
                borderLayout.visibility = if (!isSeparator) View.VISIBLE else View.GONE
                colorLayout.visibility = if (!isSeparator) View.VISIBLE else View.GONE
                binding.pipe.visibility = if (isSeparator) View.VISIBLE else View.GONE
                if (!isSeparator) {
                    // Rows with a drawable resource use it as the whole background and are widened
                    // to 35 dp. Plain colour rows go back to 30 dp, so a recycled holder never
                    // keeps the wider size.
                    if (item.hasDrawable && drawableRes != null) {
                        colorLayout.visibility = View.GONE
                        borderLayout.background = colorHolder.itemView.context.getDrawable(drawableRes)
                        val params = borderLayout.layoutParams as ConstraintLayout.LayoutParams
                        params.width = dpToPx(35)
                        borderLayout.layoutParams = params
                    } else {
                        val params = borderLayout.layoutParams as ConstraintLayout.LayoutParams
                        params.width = dpToPx(30)
                        borderLayout.layoutParams = params
                        // For plain colours, the inner colour layout appears only on the selected
                        // swatch.
                        colorLayout.visibility = if (!item.isSelected) View.GONE else View.VISIBLE
                        val drawable = colorHolder.itemView.context
                            .getDrawable(R.drawable.color_item_background)!!.mutate() as GradientDrawable
                        drawable.setColor(item.color)
                        borderLayout.background = drawable
                    }
                }
                return
            }

            // Sets the tool icon, its title resource and the "new" mark, which shows only when
            // item.isNew is true.
            TYPE_RAW_TOOL -> {
                val binding: ListRawToolBinding = (holder as ToolViewHolder).binding
                val item: ToolItem = getItem(position) as ToolItem
                binding.imageView.setImageDrawable(holder.itemView.getContext().getDrawable(item.iconRes))
                binding.newMark.setVisibility(if (item.isNew) View.VISIBLE else View.GONE)
                binding.buttonText.setText(item.titleRes)
                return
            }

            // Category tabs always hide the pro icon. The selected tab's text is white and the
            // others use n400_old.
            TYPE_TOOL_CATEGORY_TAB -> {
                val binding: ListFilterGroupBinding = (holder as FilterGroupViewHolder).binding
                val item: FilterGroupItem = getItem(position) as FilterGroupItem
                binding.proIcon.visibility = View.GONE
                binding.group.text = holder.itemView.getResources().getString(item.nameRes)
                val clr = if (item.isSelected) holder.itemView.getContext()
                    .getColor(R.color.white) else holder.itemView.getContext()
                    .getColor(R.color.n400_old)
                binding.group.setTextColor(clr)
                return
            }

            // Filter thumbnails load from item.imageUrl through Coil. The selected filter gets a
            // visible border and a white name, and unselected ones get n300_old. Names are
            // upper-cased with Locale.ROOT, so the result does not depend on the device language.
            TYPE_FILTER -> {
                val binding: ListFilterItemBinding = (holder as FilterItemViewHolder).binding
                val res: Resources = holder.itemView.getContext().getResources()
                val item: FilterItem = getItem(position) as FilterItem
                val colorFilterApplied: Boolean = item.isSelected
                binding.image.load(item.imageUrl)
                binding.border.setVisibility(if (colorFilterApplied) View.VISIBLE else View.GONE)
                if (colorFilterApplied) {
                    binding.name.setTextColor(res.getColor(R.color.white, null))
                } else {
                    binding.name.setTextColor(res.getColor(R.color.n300_old, null))
                }
                binding.name.setText((item.name).uppercase(Locale.ROOT))
                // Positions of the first item of each group; those rows show the divider.
                val groupStarts = ArrayList<Int>()
                // Every item in currentList must be a FilterItem for these casts to succeed. For
                // groups [A, A, B, B, B, C], distinctBy keeps one item per group and indexOfFirst
                // gives starts {0, 2, 5}. A row at position 2 then shows its divider, while a row
                // at position 3 keeps it hidden. This list is rebuilt on every bind.
                for (first in currentList.distinctBy { (it as FilterItem).group }) {
                    val group = (first as FilterItem).group
                    groupStarts.add(currentList.indexOfFirst { (it as FilterItem).group == group })
                }
                // The divider is hidden first and shown only on a match, so recycled rows drop a
                // divider left from an earlier position.
                binding.divider.setVisibility(View.GONE)
                for (index in groupStarts.toSet()) {
                    if (index == position) {
                        binding.divider.setVisibility(View.VISIBLE)
                    }
                }
                return
            }

            // Transition rows work like colour rows: a separator shows only the pipe, and other
            // rows show the icon, the title and the image background.
            TYPE_TRANSITION -> {
                val transitionHolder = holder as TransitionViewHolder
                val item = getItem(position) as TransitionItem
                val binding: ListRawTransitionBinding = transitionHolder.binding
                binding.pipe.visibility = if (item.isSeparator) View.VISIBLE else View.GONE
                binding.imageLayout.visibility = if (!item.isSeparator) View.VISIBLE else View.GONE
                binding.buttonText.visibility = if (!item.isSeparator) View.VISIBLE else View.GONE
                if (!item.isSeparator) {
                    val context = transitionHolder.itemView.context
                    binding.imageView.setImageDrawable(context.getDrawable(item.iconRes))
                    binding.buttonText.setText(item.title)
                    // The selected transition gets the violet rounded background and a white icon
                    // tint. The others use item_background and an n50_old tint, so both tints are
                    // reset on each bind.
                    if (item.isSelected) {
                        binding.imageLayout.setBackgroundResource(R.drawable.radius_background_violet)
                        binding.imageView.setColorFilter(context.getColor(R.color.white))
                    } else {
                        binding.imageLayout.setBackgroundResource(R.drawable.item_background)
                        binding.imageView.setColorFilter(context.getColor(R.color.n50_old))
                    }
                }
                return
            }

            // Each palette row builds a fresh horizontal nested adapter and layout manager on
            // every bind and then submits the palette's colours.
            HORIZONTAL_RECYCLER -> {
                val paletteHolder = holder as MyColorPaletteViewHolder
                val item = getItem(position) as MyColoItem
                val colors = item.colors
                // Passing paletteHolder::onColorClick, a (String) -> Unit, selects the
                // COLOR_PALLET constructor. Each nested row therefore expects a String item and
                // reports clicks to this holder.
                val colorsAdapter = MultiItemAdapter(paletteHolder::onColorClick)
                val manager = LinearLayoutManager(
                    paletteHolder.itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                val binding: ListItemMyColorBinding = paletteHolder.binding
                binding.paletteRecycler.adapter = colorsAdapter
                binding.paletteRecycler.layoutManager = manager
                colorsAdapter.submitList(colors)
                binding.colorPaletteTitle.text = item.title
                return
            }

            // Items here are hex strings without the leading '#'. For example, "FF0000" becomes
            // "#FF0000" before Color.parseColor. A string that parseColor does not accept throws
            // IllegalArgumentException.
            COLOR_PALLET -> {
                val binding: ListItemMyPaletteBinding =
                    (holder as FrameViewHolder).binding
                val item: String = getItem(position) as String
                (binding.colorPalette as MaterialCardView)
                    .setCardBackgroundColor(Color.parseColor("#" + item))
                return
            }

            TYPE_PLATFORM -> {
                val optionHolder = holder as ExportOptionViewHolder
                val option = getItem(position) as ProjectExportOption
                // The title string resource is chosen by StringResolver from option.type.
                val title = optionHolder.itemView.context.getString(StringResolver.exportTitleRes(option.type))
                val binding: ItemExportOptionDarkBinding = optionHolder.binding
                binding.title.text = title
                val state = option.state
                // With a watermark state, the watermark label shows when the option is ad-free or
                // has a watermark. Ad-free options also show the ad-free icon. A premium state
                // hides the label and shows the crown. Any other state class leaves both views as
                // they were.
                if (state is ExportOptionWatermark) {
                    val adFree = state.adFree
                    binding.withWatermark.visibility =
                        if (adFree || state.withWatermark) View.VISIBLE else View.GONE
                    if (adFree) {
                        binding.premiumIcon.visibility = View.VISIBLE
                        binding.premiumIcon.setImageResource(R.drawable.ic_projects_export_ad_free)
                    }
                } else if (state is ExportOptionPremium) {
                    binding.withWatermark.visibility = View.GONE
                    binding.premiumIcon.visibility = View.VISIBLE
                    binding.premiumIcon.setImageResource(R.drawable.ic_projects_export_premium_crown)
                    binding.title.text = title
                }
                return
            }

            TYPE_TRIM_FILTER -> {
                val binding = (holder as VideoTrimmerViewHolder).binding
                val item = getItem(position) as VideoTrimmerItem
                binding.iconImageView.setImageResource(item.iconRes)
                binding.titleTextView.setText(item.title)
                return
            }

            // Folder rows show the folder name and a preview taken from the folder's files.
            TYPE_GALLERY_FOLDER -> {
                val binding = (holder as MediaFolderViewHolder).binding
                val mediaFolderItem = getItem(position) as MediaFolderItem
                // The first file stands in as the folder's preview, with "%20" turned back into
                // spaces before loading. For an empty folder the photo view is cleared.
                val oneRandomMediaFile: String? =
                    if (mediaFolderItem.files.isNotEmpty())
                        (mediaFolderItem.files.get(0)).uri.toString()
                            .replace("%20", " ", false)
                    else null
                // Loading a null String through Coil clears the photo view for an empty folder
                // instead of leaving a recycled preview.
                if (oneRandomMediaFile != null)
                    binding.photo.load(oneRandomMediaFile)
                else
                    binding.photo.load(null as String?)
                binding.folderName.setText(mediaFolderItem.name)
                return
            }

            else -> {
                // Reached by TYPE_GENRE and by any mode not matched above. The genre name goes
                // through GenreNameFormatter. The image shows genre_all_image while loading and
                // then crossfades in over 100 ms.
                val binding = (holder as GenreViewHolder).binding
                val item = getItem(position) as SoundGenre
                binding.genre.setText(GenreNameFormatter.format(item.name))
                binding.photo.load(item.imageUrl) {
                    placeholder(R.drawable.genre_all_image)
                    crossfade(100)
                }
                return
            }
        }
    }

    /**
     * The viewType argument is ignored, because one instance only ever creates the layout for its
     * own mode. Listeners are attached here rather than in onBindViewHolder, so each holder keeps
     * the same handler across all the rows it is recycled for.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.adapterType) {
            COLOR_PALLET -> {
                val bind: ListItemMyPaletteBinding =
                    ListItemMyPaletteBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                    )
                // The swatch click goes to an ActionDispatcher built with this adapter and the
                // holder. Of the click listeners set directly in this method, only this one is
                // wrapped in ClickThrottleGuard.
                val viewHolder: FrameViewHolder = FrameViewHolder(bind)
                viewHolder.itemView
                    .setOnClickListener(
                        ClickThrottleGuard(
                            6,
                            ActionDispatcher(this, 11, viewHolder)
                        )
                    )
                return viewHolder
            }

            TYPE_RAW_COLOR -> {
                val bind: ListRawColorBinding =
                    ListRawColorBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                    )
                val viewHolder: ColorRawViewHolder = ColorRawViewHolder(bind)
                // Colour, filter, tab, tool and transition rows each get a ClickDispatcher built
                // from this adapter, the holder and a distinct number.
                bind.root.setOnClickListener(ClickDispatcher(viewHolder, 6, this))
                return viewHolder
            }

            HORIZONTAL_RECYCLER -> {
                val bind: ListItemMyColorBinding =
                    ListItemMyColorBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                    )
                // The cast to ColorPaletteCallback holds because only the ColorPaletteCallback
                // constructor sets HORIZONTAL_RECYCLER.
                return MyColorPaletteViewHolder(
                    bind,
                    listener as ColorPaletteCallback
                )
            }

            TYPE_FILTER -> {
                val bind: ListFilterItemBinding =
                    ListFilterItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                    )
                val viewHolder: FilterItemViewHolder = FilterItemViewHolder(bind)
                bind.root.setOnClickListener(ClickDispatcher(this, 8, viewHolder))
                return viewHolder
            }

            TYPE_TOOL_CATEGORY_TAB -> {
                val bind: ListFilterGroupBinding =
                    ListFilterGroupBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                    )
                val viewHolder: FilterGroupViewHolder = FilterGroupViewHolder(bind)
                bind.root.setOnClickListener(ClickDispatcher(this, 7, viewHolder))
                return viewHolder
            }

            TYPE_RAW_TOOL -> {
                val bind: ListRawToolBinding =
                    ListRawToolBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                    )
                val viewHolder: ToolViewHolder = ToolViewHolder(bind)
                viewHolder.binding.root
                    .setOnClickListener(ClickDispatcher(viewHolder, 9, this))
                return viewHolder
            }

            TYPE_TRANSITION -> {
                val bind: ListRawTransitionBinding =
                    ListRawTransitionBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                    )
                val viewHolder: TransitionViewHolder = TransitionViewHolder(bind)
                viewHolder.itemView
                    .setOnClickListener(ClickDispatcher(this, 10, viewHolder))
                return viewHolder
            }

            TYPE_GALLERY_FOLDER -> {
                val bind: ListRowMediaFoldersBinding =
                    ListRowMediaFoldersBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                    )
                // Folder, trimmer, export and genre holders receive the adapter itself and attach
                // no listener here.
                return MediaFolderViewHolder(this, bind)
            }

            TYPE_TRIM_FILTER -> {
                val bind: VideoTrimmerControllerItemBinding =
                    VideoTrimmerControllerItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                    )
                return VideoTrimmerViewHolder(this, bind)
            }

            TYPE_PLATFORM -> {
                val bind: ItemExportOptionDarkBinding =
                    ItemExportOptionDarkBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                    )
                return ExportOptionViewHolder(this, bind)
            }

            else -> {
                // The fallback layout is the music-genre row, matching the fallback branch in
                // onBindViewHolder.
                val bind: ListRowRedwoodMusicGenreBinding =
                    ListRowRedwoodMusicGenreBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                    )
                return GenreViewHolder(this, bind)
            }
        }
    }

    /**
     * Each public constructor picks the mode from the listener's parameter type, so callers never
     * pass a mode directly. These two palette constructors use ListItemDiffCallback with different
     * numbers.
     */
    constructor(
        listener: ColorPaletteCallback,
    ) : this(HORIZONTAL_RECYCLER, listener, ListItemDiffCallback(6))

    constructor(
        listener: (String) -> Unit,
    ) : this(COLOR_PALLET, listener, ListItemDiffCallback(7))

    /**
     * Colour swatch rows use ItemDiffCallback(2).
     */
    constructor(
        listener: ColorClickListener,
    ) : this(TYPE_RAW_COLOR, listener, ItemDiffCallback(2))

    //video trim filter adapter
    constructor(listener: TrimmerClickListener) :
            this(TYPE_TRIM_FILTER, listener, ListItemDiffCallback(9))

    // gallery folder adapter
    constructor(listener: FolderClickListener) : this(
        TYPE_GALLERY_FOLDER,
        listener as Any,
        ListItemDiffCallback(17)
    )

    /**
     * Tool rows use the shared ItemDiffCallback.DEFAULT instance.
     */
    constructor(listener: ToolClickListener) : this(
        TYPE_RAW_TOOL,
        listener as Any,
        ItemDiffCallback.DEFAULT
    )

    /**
     * Category tabs and filter items both take a FilterClickListener. The Byte argument in the
     * next overload is what selects the filter-item mode over the tab mode.
     */
    constructor(listener: FilterClickListener) : this(
        TYPE_TOOL_CATEGORY_TAB,
        listener as Any,
        ItemDiffCallback(3)
    )

    /**
     * Filter items use ItemDiffCallback(4).
     */
    constructor(listener: FilterClickListener, marker: Byte) : this(
        TYPE_FILTER,
        listener as Any,
        ItemDiffCallback(4)
    )
    /**
     * Genre rows use GenreDiffCallback.DEFAULT.
     */
    constructor(listener: GenreClickListener) : this(
        TYPE_GENRE,
        listener as Any,
        GenreDiffCallback.DEFAULT
    )
    /**
     * Export option rows use ListItemDiffCallback(8).
     */
    constructor(listener: ExportOptionClickListener) : this(
        TYPE_PLATFORM,
        listener as Any,
        ListItemDiffCallback(8)
    )
    /**
     * Any two-argument function value selects the transition mode.
     */
    constructor(
        listener: Function2<*, *, *>,
    ) : this(
        TYPE_TRANSITION, listener as Any, ItemDiffCallback(6)
    )

    /**
     * The values 0 to 10 are each used exactly once. They are compared only with adapterType and
     * are never returned as RecyclerView view types.
     */
    private companion object {
        private const val TYPE_RAW_TOOL = 3
        private const val TYPE_FILTER = 2
        private const val TYPE_TOOL_CATEGORY_TAB = 1
        private const val TYPE_TRANSITION = 4
        private const val COLOR_PALLET = 6
        private const val TYPE_RAW_COLOR = 0

        private const val TYPE_TRIM_FILTER = 8

        private const val TYPE_PLATFORM = 7
        private const val HORIZONTAL_RECYCLER = 5
        private const val TYPE_GENRE = 10
        private const val TYPE_GALLERY_FOLDER = 9
    }
}
