/*
 * Shows undo and redo counters beside their icons and forwards taps to onUndoClick and
 * onRedoClick. init inflates view_undo_redo into this layout and binds its four children by id,
 * throwing if any is absent. updateCounts then colours and shows those views from an
 * UndoRedoCount. In right-to-left languages the undo and redo drawables trade places.
 */
package com.lanrovo.videoeditor.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.lanrovo.videoeditor.ui.databinding.ViewUndoRedoBinding
import com.lanrovo.jalvomex.R
import app.auth3.LocaleRegistry
import app.editor.project.UndoRedoCount
import java.util.Locale

class UndoRedoView: LinearLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    /**
     * Bound by hand in init: doneButton and cleanButton hold redoAction and redoCount, while
     * counterText and editText hold undoAction and undoCount.
     */
    private val binding: ViewUndoRedoBinding

    var onUndoClick: (() -> Unit)? = null
    var onRedoClick: (() -> Unit)? = null

    /**
     * A count above DEFAULT_COUNT marks its side active. Undo stays visible at zero with its
     * inactive icon and colour, while the redo pair is hidden. For example, (3, 0) shows an active
     * undo with 3 and no redo.
     */
    fun updateCounts(undoRedoCount: UndoRedoCount) {
        with(binding) {
            // The first component is the undo count and the second is the redo count.
            val (undoCount, redoCount) = undoRedoCount
            editText.text = undoCount.toString()
            cleanButton.text = redoCount.toString()
            // Compares the default locale's language code against the registry's set; the cast
            // throws if that value is not a Set.
            if (Locale.getDefault().language in LocaleRegistry.rightToLeftLanguages.value as Set<*>) {
                if (undoCount > DEFAULT_COUNT) {
                    // In this branch the undo slot takes the redo drawables and the redo slot
                    // takes the undo drawables.
                    counterText.setImageResource(R.drawable.ic_redo_icon)
                    editText.setTextColor(getContext().getColor(R.color.colorActive))
                } else {
                    counterText.setImageResource(R.drawable.ic_redo_inactiv_icon)
                    editText.setTextColor(getContext().getColor(R.color.n300_old))
                }
                if (redoCount > DEFAULT_COUNT) {
                    doneButton.visibility = View.VISIBLE
                    cleanButton.visibility = View.VISIBLE
                    doneButton.setImageResource(R.drawable.ic_undo_icon)
                    cleanButton.setTextColor(getContext().getColor(R.color.colorActive))
                } else {
                    doneButton.visibility = View.GONE
                    cleanButton.visibility = View.GONE
                    doneButton.setImageResource(R.drawable.ic_undo_inactive_icon)
                    cleanButton.setTextColor(getContext().getColor(R.color.n300_old))
                }
            } else {
                if (undoCount > DEFAULT_COUNT) {
                    counterText.setImageResource(R.drawable.ic_undo_icon)
                    editText.setTextColor(getContext().getColor(R.color.colorActive))
                } else {
                    counterText.setImageResource(R.drawable.ic_undo_inactive_icon)
                    editText.setTextColor(getContext().getColor(R.color.n300_old))
                }
                if (redoCount > DEFAULT_COUNT) {
                    doneButton.visibility = View.VISIBLE
                    cleanButton.visibility = View.VISIBLE
                    doneButton.setImageResource(R.drawable.ic_redo_icon)
                    cleanButton.setTextColor(getContext().getColor(R.color.colorActive))
                } else {
                    doneButton.visibility = View.GONE
                    cleanButton.visibility = View.GONE
                    doneButton.setImageResource(R.drawable.ic_redo_inactiv_icon)
                    cleanButton.setTextColor(getContext().getColor(R.color.n300_old))
                }
            }
        }
    }

    /** The same, as the editor's screens name it. */
    fun updateData(undoRedoCount: UndoRedoCount) = updateCounts(undoRedoCount)

    init {
        // Inflating with this as root attaches the layout's children directly to this view.
        val view = View.inflate(context, R.layout.view_undo_redo, this)
        val doneButton: ImageView? = ViewBindings.findChildViewById(view, R.id.redoAction)
        val cleanButton: TextView? = ViewBindings.findChildViewById(view, R.id.redoCount)
        val counterText: ImageView? = ViewBindings.findChildViewById(view, R.id.undoAction)
        val editText: TextView? = ViewBindings.findChildViewById(view, R.id.undoCount)

        // Views could be null if incorrect ID is provided.
        if (doneButton == null || cleanButton == null || counterText == null || editText == null) {
            // Reports the first missing id, checked in the order redoAction, redoCount,
            // undoAction, undoCount.
            val missingId = if (doneButton == null) {
                R.id.redoAction
            } else if (cleanButton == null) {
                R.id.redoCount
            } else if (counterText == null) {
                R.id.undoAction
            } else {
                R.id.undoCount
            }
            val name = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // After the null check, all four views are smart-cast to non-null.
        binding = ViewUndoRedoBinding(
            view,
            doneButton,
            cleanButton,
            counterText,
            editText
        )

        // The icon and the count of each side trigger the same callback; with no callback set, a
        // tap does nothing.
        editText.setOnClickListener { onUndoClick?.invoke() }
        counterText.setOnClickListener { onUndoClick?.invoke() }
        cleanButton.setOnClickListener { onRedoClick?.invoke() }
        doneButton.setOnClickListener { onRedoClick?.invoke() }
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
