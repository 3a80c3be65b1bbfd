/*
 * Drives many different RecyclerView lists with one ListAdapter class. Each constructor takes a
 * different callback, stores it in source, chooses a diff callback and fixes viewType. That one
 * viewType then picks both the layout inflated in onCreateViewHolder and the binding branch in
 * onBindViewHolder. Creation checks that each required child view exists, builds a binding and
 * holder, and for most kinds attaches a click listener that reads the holder's adapter position at
 * tap time and reports it through source. Kind 2 nests a kind-3 instance inside each row to show a
 * palette's hex colors.
 */
package app.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.billing.FreeState
import app.billing.PlanState
import app.billing.ProjectExportOption
import app.billing.PurchaseState
import app.binding.ConstraintImageTextBinding
import app.binding.DialogBinding
import app.binding.DialogScreenTextEditBinding
import app.binding.ErrorStateBinding
import app.binding.GifPreviewBinding
import app.callbacks.TextDetailsCallback
import app.colors.ColorPaletteHolder
import app.colors.CustomColorViewHolder
import app.colors.HexColorCallback
import app.media.compose.MiscHelpers
import app.common.TextHelpers
import app.editor.ColorHolder
import app.editor.EditorItemDiffCallback
import app.editor.FilterGroupHolder
import app.editor.FilterItemHolder
import app.editor.ToolHolder
import app.editor.TransitionHolder
import toolbox.ColorValue
import app.editor.model.FilterGroup
import toolbox.FilterItem
import toolbox.ToolItem
import app.editor.model.Transition
import app.export.ProjectExportListener
import app.filters.FilterCallbacks
import app.media.selection.FolderData
import app.music.MusicGenreListener
import app.palette.ColorCallback
import app.sounds.adapter.GenreDiffCallback
import app.sounds.adapter.SoundGenreHolder
import app.tools.ToolInterface
import app.transitions.TransitionCallback
import app.trimmer.TrimmerItem
import app.ui.holder.ItemViewHolder
import app.ui.holder.SectionViewHolder
import app.ui.listeners.ItemClickListener
import app.ui.listeners.SheetTrimmerListener
import app.util.dpToPx
import coil.load
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.lanrovo.videoeditor.data.models.SoundGenre
import com.lanrovo.videoeditor.data.models.color.MyColoItem
import com.lanrovo.jalvomex.R

/**
 * An instance serves one kind of list for its whole life, because source and viewType are vals set
 * once by whichever constructor ran. onBindViewHolder casts every item to the single type of that
 * kind, so a submitted list holding any other type throws ClassCastException on bind.
 */
class MultiViewAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    /**
     * viewType 9 selects the export-option layout and the branch that binds ProjectExportOption
     * items. This branch sets no click listener here; the adapter itself is handed to
     * SectionViewHolder.
     */
    constructor(source: ProjectExportListener) : super(ItemDiffCallback(11)) {
        this.source = source
        this.viewType = 9
    }

    /**
     * viewType 7 lists ToolItem rows, and taps reach ToolInterface.onItemSelected with the row's
     * adapter position.
     */
    constructor(source: ToolInterface) : super(EditorItemDiffCallback.INSTANCE) {
        this.source = source
        this.viewType = 7
    }
    /**
     * A function from String to Unit selects viewType 3, the hex swatch list. Kind 2 calls this
     * constructor with colorPaletteHolder::onColorClick for its nested list, so each swatch tap
     * passes the swatch's hex string to that holder.
     */
    constructor(source: (String) -> Unit) : super(ItemDiffCallback(7)) {
        this.source = source
        this.viewType = 3
    }
    /**
     * viewType 5 lists FilterGroup rows, and taps go to FilterCallbacks.onGroupSelected.
     */
    constructor(source: FilterCallbacks) : super(EditorItemDiffCallback(3)) {
        this.source = source
        this.viewType = 5
    }
    /**
     * Without the Byte parameter this constructor would have the same signature as the one above,
     * which Kotlin rejects. Its value is never read; it only selects viewType 6, the FilterItem
     * list, whose taps go to onItemSelected.
     */
    constructor(source: FilterCallbacks, nothing: Byte) : super(EditorItemDiffCallback(4)) {
        this.source = source
        this.viewType = 6
    }

    /**
     * viewType 0 lists FolderData rows. The row shows the folder name and the first item's image.
     */
    constructor(source: TextDetailsCallback) : super(ItemDiffCallback(0)) {
        this.source = source
        this.viewType = 0
    }
    /**
     * viewType 4 lists ColorValue swatches, and taps report the position to
     * ColorCallback.onColorSelected.
     */
    constructor(source: ColorCallback) : super(EditorItemDiffCallback(2)) {
        this.source = source
        this.viewType = 4
    }
    /**
     * viewType 10 is served by the else branches in both methods. Any value outside 0 to 9 would
     * land there too, but only this constructor sets one.
     */
    constructor(source: SheetTrimmerListener) : super(ItemDiffCallback(12)) {
        this.source = source
        this.viewType = 10
    }
    /**
     * viewType 1 lists SoundGenre rows, with GenreDiffCallback deciding item and content identity.
     */
    constructor(source: MusicGenreListener) : super(GenreDiffCallback.INSTANCE) {
        this.source = source
        this.viewType = 1
    }
    /**
     * viewType 8 lists Transition rows, and taps go to TransitionCallback.onTransitionSelected.
     */
    constructor(source: TransitionCallback) : super(EditorItemDiffCallback(6)) {
        this.source = source
        this.viewType = 8
    }
    /**
     * viewType 2 lists MyColoItem palettes. Each row holds its own horizontal RecyclerView of
     * swatches.
     */
    constructor(source: HexColorCallback) : super(ItemDiffCallback(6)) {
        this.source = source
        this.viewType = 2
    }

    /**
     * Typed as Any so one field can hold every callback type. Each branch casts it back to the
     * type its constructor accepted, and the viewType set in the same constructor keeps that cast
     * matching.
     */
    val source: Any
    /**
     * Has the same name as the onCreateViewHolder parameter, so that method writes this.viewType
     * to reach the field rather than the argument.
     */
    val viewType: Int

    /**
     * The layout comes from the adapter's own viewType, not from the argument, so every holder
     * this instance creates has the same layout. Views are inflated with attachToRoot false
     * because RecyclerView adds the holder's view itself. Each branch checks its required children
     * in order and moves id forward before each lookup. When a view is missing, id still names the
     * first absent one for the exception message; for example, if itemCount is absent in kind 0,
     * the message names itemCount.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_row_media_folders, parent, false)
                var id = R.id.cardView
                // cardView is looked up only to prove it exists. It is not kept in the binding,
                // and the same holds for itemCount below.
                if (ViewBindings.findChildViewById<CardView>(view, R.id.cardView) != null) {
                    id = R.id.folderName
                    val folderName = ViewBindings.findChildViewById<TextView>(view, R.id.folderName)
                    if (folderName != null) {
                        id = R.id.itemCount
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.itemCount) != null) {
                            id = R.id.photo
                            val photo = ViewBindings.findChildViewById<ImageView>(view, R.id.photo)
                            if (photo != null) {
                                // The cast requires the layout's root to be a ConstraintLayout;
                                // any other root throws ClassCastException here, not the
                                // missing-view exception.
                                val binding = ConstraintImageTextBinding(view as ConstraintLayout, folderName, photo)
                                return MediaHolder(this, binding)
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_row_redwood_music_genre, parent, false)
                var id = R.id.cardView
                if (ViewBindings.findChildViewById<CardView>(view, R.id.cardView) != null) {
                    id = R.id.genre
                    val genre = ViewBindings.findChildViewById<TextView>(view, R.id.genre)
                    if (genre != null) {
                        id = R.id.photo
                        val photo = ViewBindings.findChildViewById<ImageView>(view, R.id.photo)
                        if (photo != null) {
                            val binding = ConstraintImageTextBinding(view as ConstraintLayout, genre, photo)
                            return SoundGenreHolder(this, binding)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_color, parent, false)
                var id = R.id.colorPaletteTitle
                val colorPaletteTitle = ViewBindings.findChildViewById<TextView>(view, R.id.colorPaletteTitle)
                if (colorPaletteTitle != null) {
                    id = R.id.paletteRecycler
                    val paletteRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.paletteRecycler)
                    if (paletteRecycler != null) {
                        val binding = DialogBinding(view as ConstraintLayout, colorPaletteTitle, paletteRecycler)
                        // Kind 2 rows get no row-level click listener. The holder receives source
                        // cast to HexColorCallback and handles taps itself.
                        return CustomColorViewHolder(binding, source as HexColorCallback)
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_palette, parent, false)
                val colorPalette = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.colorPalette)
                if (colorPalette == null) {
                    val resourceName = view.resources.getResourceName(R.id.colorPalette)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val binding = GifPreviewBinding(view as FrameLayout, colorPalette)
                val colorPaletteHolder = ColorPaletteHolder(binding)
                // The listener is attached once per holder, not on each bind. The position is read
                // when the tap happens, so after items are inserted or moved the tap still maps to
                // the item the holder currently shows.
                colorPaletteHolder.itemView.setOnClickListener(ItemClickListener {
                    // The cast to a function type cannot be checked at runtime because of generic
                    // erasure, hence the suppression. Each item must be a String, or the inner
                    // cast throws.
                    @Suppress("UNCHECKED_CAST")
                    (source as (String) -> Unit).invoke(getItem(colorPaletteHolder.bindingAdapterPosition) as String)
                })
                return colorPaletteHolder
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_raw_color, parent, false)
                var id = R.id.borderLayout
                val borderLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.borderLayout)
                if (borderLayout != null) {
                    id = R.id.colorLayout
                    val colorLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.colorLayout)
                    if (colorLayout != null) {
                        id = R.id.pipe
                        val pipe = ViewBindings.findChildViewById<View>(view, R.id.pipe)
                        if (pipe != null) {
                            val root = view as ConstraintLayout
                            val binding = ErrorStateBinding(root, borderLayout, colorLayout, pipe)
                            val colorHolder = ColorHolder(binding)
                            // The whole row is the tap target, and only the position is reported,
                            // not the ColorValue itself.
                            root.setOnClickListener {
                                (source as ColorCallback).onColorSelected(colorHolder.bindingAdapterPosition)
                            }
                            return colorHolder
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_filter_group, parent, false)
                var id = R.id.group
                val group = ViewBindings.findChildViewById<TextView>(view, R.id.group)
                if (group != null) {
                    id = R.id.proIcon
                    val proIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.proIcon)
                    if (proIcon != null) {
                        val layout = view as FrameLayout
                        val binding = DialogBinding(layout, group, proIcon)
                        val filterGroupHolder = FilterGroupHolder(binding)
                        // The root FrameLayout takes the tap, so the group title and the pro icon
                        // both count as part of the target.
                        layout.setOnClickListener {
                            (source as FilterCallbacks).onGroupSelected(filterGroupHolder.bindingAdapterPosition)
                        }
                        return filterGroupHolder
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_filter_item, parent, false)
                var id = R.id.border
                val border = ViewBindings.findChildViewById<View>(view, R.id.border)
                if (border != null) {
                    id = R.id.divider
                    val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                    if (divider != null) {
                        id = R.id.image
                        val image = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.image)
                        if (image != null) {
                            id = R.id.itemLayout
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.itemLayout) != null) {
                                id = R.id.name
                                val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                                if (name != null) {
                                    val layout = view as ConstraintLayout
                                    val binding = DialogScreenTextEditBinding(layout, border, divider, image, name)
                                    val filterItemHolder = FilterItemHolder(binding)
                                    // The tap target is the whole ConstraintLayout root, including
                                    // the thumbnail and the name.
                                    layout.setOnClickListener {
                                        (source as FilterCallbacks).onItemSelected(filterItemHolder.bindingAdapterPosition)
                                    }
                                    return filterItemHolder
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            7 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_raw_tool, parent, false)
                var id = R.id.buttonText
                val buttonText = ViewBindings.findChildViewById<TextView>(view, R.id.buttonText)
                if (buttonText != null) {
                    id = R.id.imageView
                    val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
                    if (imageView != null) {
                        id = R.id.newMark
                        val newMark = ViewBindings.findChildViewById<ImageView>(view, R.id.newMark)
                        if (newMark != null) {
                            val binding = ErrorStateBinding(view as ConstraintLayout, buttonText, imageView, newMark)
                            // The tap listener goes on binding.confirmButton cast to
                            // ConstraintLayout. The other kinds put theirs on the root view or on
                            // itemView.
                            val toolHolder = ToolHolder(binding)
                            (toolHolder.binding.confirmButton as ConstraintLayout).setOnClickListener {
                                (source as ToolInterface).onItemSelected(toolHolder.bindingAdapterPosition)
                            }
                            return toolHolder
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            8 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_raw_transition, parent, false)
                var id = R.id.buttonText
                val buttonText = ViewBindings.findChildViewById<TextView>(view, R.id.buttonText)
                if (buttonText != null) {
                    id = R.id.imageLayout
                    val imageLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.imageLayout)
                    if (imageLayout != null) {
                        id = R.id.imageView
                        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
                        if (imageView != null) {
                            id = R.id.pipe
                            val pipe = ViewBindings.findChildViewById<View>(view, R.id.pipe)
                            if (pipe != null) {
                                val binding = DialogScreenTextEditBinding(view as ConstraintLayout, buttonText, imageLayout, imageView, pipe)
                                val transitionHolder = TransitionHolder(binding)
                                // itemView is the inflated root, so the whole transition cell is
                                // tappable, including placeholder rows.
                                transitionHolder.itemView.setOnClickListener {
                                    (source as TransitionCallback).onTransitionSelected(transitionHolder.bindingAdapterPosition)
                                }
                                return transitionHolder
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            9 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_export_option_dark, parent, false)
                var id = R.id.endBarrier
                // endBarrier, subtitle and subtitleLayout are only checked for presence. The
                // binding keeps premiumIcon, title and withWatermark.
                if (ViewBindings.findChildViewById<Barrier>(view, R.id.endBarrier) != null) {
                    id = R.id.premiumIcon
                    val premiumIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.premiumIcon)
                    if (premiumIcon != null) {
                        id = R.id.subtitle
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.subtitle) != null) {
                            id = R.id.subtitleLayout
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.subtitleLayout) != null) {
                                id = R.id.title
                                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                if (title != null) {
                                    id = R.id.withWatermark
                                    val withWatermark = ViewBindings.findChildViewById<TextView>(view, R.id.withWatermark)
                                    if (withWatermark != null) {
                                        val binding = ErrorStateBinding(view as ConstraintLayout, premiumIcon, title, withWatermark)
                                        return SectionViewHolder(this, binding)
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                // Reached for viewType 10, the trimmer controller rows. volumeCard is verified but
                // not kept in the binding.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.video_trimmer_controller_item, parent, false)
                var id = R.id.iconImageView
                val iconImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.iconImageView)
                if (iconImageView != null) {
                    id = R.id.titleTextView
                    val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView)
                    if (titleTextView != null) {
                        id = R.id.volumeCard
                        if (ViewBindings.findChildViewById<CardView>(view, R.id.volumeCard) != null) {
                            val binding = ConstraintImageTextBinding(view as ConstraintLayout, iconImageView, titleTextView)
                            return ItemViewHolder(this, binding)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    /**
     * Each branch casts holder and getItem(position) to the types of the same viewType used at
     * creation. Holders are reused, so a view that a branch path leaves untouched keeps whatever
     * an earlier item set on it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val binding = (holder as MediaHolder).binding
                val folderData = getItem(position) as FolderData
                with(folderData) {
                    // When the folder has no items, no image load is issued and the image view
                    // keeps its current content.
                    if (folderItemList.isNotEmpty()) {
                        // Encoded spaces in the first item's URI string are turned back into
                        // spaces before Coil loads it; for example, ".../my%20clip.mp4" becomes
                        // ".../my clip.mp4".
                        binding.imageView.load(folderItemList[0].uri.toString().replace("%20", " "))
                    }
                    binding.textView.text = name
                }
            }
            1 -> {
                val musicGenreHolder = holder as SoundGenreHolder
                val genre = getItem(position) as SoundGenre
                musicGenreHolder.binding.apply {
                    textView.text = TextHelpers.formatTitle(genre.genre)
                    // genre_all_image shows until the thumbnail arrives, and the image then
                    // crossfades in over 100 ms.
                    imageView.load(genre.thumbnail) {
                        placeholder(R.drawable.genre_all_image)
                        crossfade(100)
                    }
                }
            }
            2 -> {
                val colorPaletteHolder = holder as CustomColorViewHolder
                val colorItem = getItem(position) as MyColoItem
                val hexColorSet = colorItem.colors
                // A new nested adapter and layout manager are built on every bind, using the
                // function constructor, so this inner list is kind 3 and its taps call
                // onColorClick on this holder.
                val adapter = MultiViewAdapter(colorPaletteHolder::onColorClick)
                val manager = LinearLayoutManager(colorPaletteHolder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
                with(colorPaletteHolder.binding) {
                    (cancelButton as RecyclerView).apply {
                        // Inside apply the local val named adapter takes precedence over the
                        // RecyclerView property, so this.adapter is needed to assign the property.
                        this.adapter = adapter
                        layoutManager = manager
                    }
                    // ListAdapter computes the diff against its previous list, which here is
                    // always empty because the nested adapter is new. Each hex string becomes one
                    // swatch.
                    adapter.submitList(hexColorSet)
                    (confirmButton as TextView).text = colorItem.title
                }
            }
            3 -> {
                val colorPaletteHolder = holder as ColorPaletteHolder
                // The stored string lacks the leading hash; for example, "FF8800" becomes
                // "#FF8800". Color.parseColor throws IllegalArgumentException for a string it
                // cannot parse.
                val colorPalette = getItem(position) as String
                with(colorPaletteHolder) {
                    (binding.colorPalette as MaterialCardView).setCardBackgroundColor(Color.parseColor("#$colorPalette"))
                }
            }
            4 -> {
                val colorHolder = holder as ColorHolder
                val colorHolderItemView = colorHolder.itemView
                val color = getItem(position) as ColorValue
                // A selected color shows only retryButton. An unselected one shows
                // loadingAnimation, and errorMessage is adjusted further by the branch below.
                val isSelected = color.isSelected
                val drawableRes = color.drawableRes
                colorHolder.binding.apply {
                    // These three lines set a baseline on every bind, so a recycled holder never
                    // keeps the previous item's selection visibility.
                    loadingAnimation.isVisible = !isSelected
                    errorMessage.isVisible = !isSelected
                    retryButton.isVisible = isSelected
                    if (!isSelected) {
                        // The drawable path needs both useDrawable and a non-null drawableRes. If
                        // either is missing, the swatch falls back to a plain colored background.
                        if (color.useDrawable && drawableRes != null) {
                            errorMessage.isVisible = false

                            loadingAnimation.background = colorHolderItemView.context.getDrawable(drawableRes)
                            val params = loadingAnimation.layoutParams as ConstraintLayout.LayoutParams
                            params.width = 35.dpToPx()
                            loadingAnimation.layoutParams = params
                        } else {
                            // The plain swatch is 30 dp wide, 5 dp narrower than the drawable one.
                            // errorMessage is then shown only when showBorder is set.
                            val params = loadingAnimation.layoutParams as ConstraintLayout.LayoutParams
                            params.width = 30.dpToPx()
                            loadingAnimation.layoutParams = params
                            errorMessage.isVisible = color.showBorder

                            // mutate gives this drawable its own state, so setColor does not
                            // change other drawables loaded from color_item_background. The !!
                            // throws if that resource cannot be loaded.
                            val basicBackground = colorHolderItemView.context.getDrawable(R.drawable.color_item_background)!!.mutate() as GradientDrawable
                            basicBackground.setColor(color.backgroundColor)
                            loadingAnimation.background = basicBackground
                        }
                    }
                }
            }
            5 -> {
                val filterGroupHolder = holder as FilterGroupHolder
                val group = getItem(position) as FilterGroup
                // cancelButton is hidden on every bind whatever isPro holds. isPro only chooses
                // the text color: white for pro groups, n400_old for the rest.
                filterGroupHolder.binding.apply {
                    (confirmButton as TextView).text = filterGroupHolder.itemView.resources.getString(group.titleRes)
                    (cancelButton as ImageView).visibility = View.GONE
                    (if (group.isPro) filterGroupHolder.itemView.context.getColor(R.color.white)
                    else filterGroupHolder.itemView.context.getColor(R.color.n400_old))
                        .also { (confirmButton as TextView).setTextColor(it) }
                }

            }
            6 -> {
                val filterItemHolder = holder as FilterItemHolder
                val resources = filterItemHolder.itemView.context.resources
                val filter = getItem(position) as FilterItem
                filterItemHolder.binding.apply {
                    (textAreaEditText as ShapeableImageView).load(filter.thumbnail)

                    // Selection drives two things: doneButton's visibility and the name color,
                    // white when selected and n300_old otherwise.
                    doneButton.isVisible = filter.isSelected
                    if (filter.isSelected) {
                        (inputTextCount as TextView).setTextColor(resources.getColor(R.color.white, null))
                    } else {
                        (inputTextCount as TextView).setTextColor(resources.getColor(R.color.n300_old, null))
                    }

                    (inputTextCount as TextView).text = filter.displayName.uppercase()

                    // The divider is shown only on the first item of each group
                    val nestedList = currentList.distinctBy { (it as FilterItem).groupName }
                    // distinctBy keeps the first item of each groupName in list order, and
                    // indexOfFirst finds that item's index again. For groups A, A, B, B, B, C this
                    // gives 0, 2 and 5, so only those rows show textAreaCleanButton. The work
                    // scans currentList on every bind, so it grows with list size times group
                    // count, and every item in the list must be a FilterItem.
                    val pos = arrayListOf<Int>()
                    nestedList.forEach { item ->
                        val index = currentList.indexOfFirst {
                            (it as FilterItem).groupName == (item as FilterItem).groupName
                        }
                        pos.add(index)
                    }
                    val distinctPos = pos.distinct()

                    // The check uses the position passed to this bind, which matches currentList
                    // at the moment of binding.
                    textAreaCleanButton.isVisible = position in distinctPos
                }

            }
            7 -> {
                val toolHolder = holder as ToolHolder
                val item = getItem(position) as ToolItem
                // Destructuring takes ToolItem's component1 and component2 as icon and title. icon
                // is then used as a drawable resource id.
                val (icon, title) = item
                val image = toolHolder.itemView.context.getDrawable(icon)
                with(toolHolder.binding) {
                    (errorMessage as ImageView).setImageDrawable(image)
                    (retryButton as ImageView).visibility = View.GONE
                    (loadingAnimation as TextView).setText(title)
                }
            }
            8 -> {
                val listRawTransitionHolder = holder as TransitionHolder
                val item = getItem(position) as Transition
                listRawTransitionHolder.binding.apply {
                    // Placeholder rows show only textAreaEditText. Real transitions show
                    // inputTextCount and doneButton.
                    inputTextCount.isVisible = item.isPlaceholder.not()
                    doneButton.isVisible = item.isPlaceholder.not()
                    textAreaEditText.isVisible = item.isPlaceholder
                    // For placeholder rows the icon and label are not reset; they keep an earlier
                    // item's values while hidden.
                    if (item.isPlaceholder.not()) {
                        val context = listRawTransitionHolder.itemView.context
                        (textAreaCleanButton as ImageView).setImageDrawable(context.getDrawable(item.iconRes))
                        (inputTextCount as TextView).text = item.label

                        // Highlighted transitions get a white icon tint on the violet background.
                        // Others get n50_old on item_background.
                        if (item.isHighlighted) {
                            (textAreaCleanButton as ImageView).setColorFilter(context.getColor(R.color.white))
                            doneButton.setBackgroundResource(R.drawable.radius_background_violet)
                        } else {
                            (textAreaCleanButton as ImageView).setColorFilter(context.getColor(R.color.n50_old))
                            doneButton.setBackgroundResource(R.drawable.item_background)
                        }

                    }
                }

            }
            9 -> {
                val sectionViewHolder = holder as SectionViewHolder
                val option = getItem(position) as ProjectExportOption
                // getExportResolutionLabel maps option.quality to a string resource id, which
                // getString resolves.
                val title = sectionViewHolder.itemView.context.getString(
                    MiscHelpers.getExportResolutionLabel(option.quality)
                )
                val payment: PlanState = option.payment
                sectionViewHolder.binding.apply {
                    (loadingAnimation as TextView).text = title
                    when (payment) {
                        is FreeState -> {
                            // For FreeState, retryButton shows when an ad is required or a
                            // watermark applies. errorMessage is only changed when an ad is
                            // required; otherwise it keeps its visibility from the layout or the
                            // previous bind.
                            retryButton.isVisible = payment.isAdWatchRequired || payment.withWatermark
                            if (payment.isAdWatchRequired) {
                                errorMessage.isVisible = true
                                (errorMessage as ImageView).setImageResource(R.drawable.ic_projects_export_ad_free)
                            }

                        }
                        is PurchaseState -> {
                            // A purchased option never shows retryButton and always shows the
                            // crown image. The title is set a second time with the same value.
                            retryButton.visibility = View.GONE
                            errorMessage.isVisible = true
                            (errorMessage as ImageView).setImageResource(R.drawable.ic_projects_export_premium_crown)
                            (loadingAnimation as TextView).text = title
                        }
                    }
                }
            }
            else -> {
                // Kind 10 rows show a TrimmerItem icon resource and title. No click listener is
                // set in the creation branch for this kind.
                val videoTrimmerViewHolder = holder as ItemViewHolder
                val trimmerItem = getItem(position) as TrimmerItem
                with(videoTrimmerViewHolder.binding) {
                    imageView.setImageResource(trimmerItem.iconRes)
                    textView.text = trimmerItem.title
                }
            }
        }
    }
}
