/*
 * Builds and paints the adjust list's rows. The constructor marks the adapter as type 0 and keeps
 * its callback. The create branch inflates list_raw_adjust, checks each required child view in
 * turn, and wraps them in a binding and holder. The bind branch paints a row as selected or not
 * from its AdjustItem. The colours and filters set during creation are read by every later bind,
 * so creation must come first. A selected row shows a circular progress whose direction follows
 * the sign of the item's percentage.
 */
package app.editor.adapters

// The adjust list's half of the merged EditorListAdapter (R8 merged the two lists' adapters into one
// class, type 0 the adjust list and type 1 the slides), moved out whole as the first commit wrote it: its
// constructor and the adjust branches of onCreateViewHolder (l) and onBindViewHolder (j). It stays out of
// the build: the adjust page (AdjustFragment) runs on AdjustListAdapter.kt, written from it; see README.

class AdjustListAdapter {
    // --------------------------------- Adjust list constructor ------------------------------------

    constructor(callback: DispatchFunction) :
            super(ItemDiffCallback(1)) {
        // Type 0 is the value under which the create and bind branches below are reached.
        type = 0
        callbacks = callback
    }

    // onCreateViewHolder (l), type 0:
            else -> {
                val view = HashUtils.inflate(parent, R.layout.list_raw_adjust, parent, false)
                // missingId moves forward before each lookup, so when one comes back null it names
                // the absent view in the exception thrown after the nested checks.
                var missingId = R.id.buttonText
                val buttonText = xj.f_2.j(view, R.id.buttonText) as TextView?
                if (buttonText != null) {
                    missingId = R.id.changedIndicator
                    val changedIndicator: View? = xj.f_2.j(view, R.id.changedIndicator)
                    if (changedIndicator != null) {
                        missingId = R.id.imageLayout
                        val imageLayout = xj.f_2.j(view, R.id.imageLayout) as FrameLayout?
                        if (imageLayout != null) {
                            missingId = R.id.imageView
                            val imageView = xj.f_2.j(view, R.id.imageView) as ImageView?
                            if (imageView != null) {
                                missingId = R.id.progressCircular
                                val progressCircular =
                                    xj.f_2.j(view, R.id.progressCircular) as CircularProgressIndicator?
                                if (progressCircular != null) {
                                    // Reached only when all five child views were found.
                                    val binding = AdjustItemBinding(
                                        view as ConstraintLayout,
                                        buttonText,
                                        changedIndicator,
                                        imageLayout,
                                        imageView,
                                        progressCircular
                                    )

                                    val holder = AdjustViewHolder(binding).apply {
                                        // Taps go through ClickDispatcher with code 5 and this
                                        // holder.
                                        binding.root.setOnClickListener(
                                            ClickDispatcher(
                                                this@EditorListAdapter,
                                                5,
                                                this
                                            )
                                        )
                                    }
                                    // The colours are read from the holder's context: white for a
                                    // selected icon, n50_old otherwise.
                                    holder.a_3.apply {
                                        selectedColor = context.getColor(R.color.white)
                                        unSelectedColor = context.getColor(R.color.n50_old)
                                    }
                                    // Both filters tint with the unselected colour in SRC_IN mode,
                                    // which keeps the drawable's shape and replaces its colour.
                                    colorFilter = PorterDuffColorFilter(unSelectedColor, PorterDuff.Mode.SRC_IN)
                                    iconColorFilter = PorterDuffColorFilter(
                                        unSelectedColor,
                                        PorterDuff.Mode.SRC_IN
                                    )

                                    return holder
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup above returned null; getResourceName turns missingId
                // into the view's resource name for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
    // onBindViewHolder (j), type 0:
            else -> {
                val adjustHolder = holder as AdjustViewHolder
                val item = t(adjustHolder.c()) as AdjustItem
                val img: Int = item.icon
                val title: Int = item.title
                adjustHolder.binding.apply {
                    val icon = adjustHolder.a_3.context.getDrawable(img)
                    // The percentage may be negative: its sign picks the indicator's direction and
                    // its absolute value the amount shown.
                    val progress = item.percentage()
                    if (item.isSelected) {

                        imageView.setColorFilter(selectedColor)
                        buttonText.setTextColor(unSelectedColor)

                        progressCircular.visibility = View.VISIBLE
                        changedIndicator.background.colorFilter =
                            (colorFilter as PorterDuffColorFilter)
                        imageLayout.setBackgroundResource(R.drawable.shape_icon_circle)

                        // For example, -40 draws 40 counterclockwise and 40 draws 40 clockwise; 0
                        // falls to counterclockwise with nothing filled.
                        if (progress > 0) {
                            progressCircular.indicatorDirection =
                                CircularProgressIndicator.INDICATOR_DIRECTION_CLOCKWISE
                        } else {
                            progressCircular.indicatorDirection =
                                CircularProgressIndicator.INDICATOR_DIRECTION_COUNTERCLOCKWISE
                        }
                        progressCircular.progress = abs(progress)

                    } else {
                        imageView.setColorFilter(unSelectedColor)
                        buttonText.setTextColor(unSelectedColor)
                        // Unselected rows hide the progress ring and use the plain circle
                        // background.
                        progressCircular.visibility = View.GONE
                        changedIndicator.background.colorFilter =
                            (iconColorFilter as PorterDuffColorFilter)
                        imageLayout.setBackgroundResource(R.drawable.adjust_shape_circle)
                    }

                    // The icon and title are set for both states, after the branch.
                    imageView.setImageDrawable(icon)
                    buttonText.setText(title)
                    // INVISIBLE rather than GONE keeps the indicator's space, so the row's layout
                    // does not shift when an item becomes modified.
                    changedIndicator.visibility = if (!item.isModified) View.INVISIBLE else View.VISIBLE

                }

            }
}
