/*
 * A filter panel with three choices, all, template and presets, each a row with a checkbox image.
 * The constructor inflates the layout and confirms that every required child exists, including the
 * three text views. It keeps the rows and checkbox images in a binding and sets click handlers
 * that only report the choice's key to typeListener. Assigning type turns the chosen checkbox
 * violet, while refreshCheckboxes sets all three back to the empty image. Nothing else changes the
 * images.
 */
package com.lanrovo.design.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import bindings.CompoundViewBinding
import com.lanrovo.jalvomex.R
import androidx.viewbinding.ViewBindings

class TemplateTypeView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding: CompoundViewBinding

    /**
     * Receives "all", "template" or "presets" when the matching row is tapped.
     */
    var typeListener: ((String) -> Unit)? = null

    /**
     * Copied from type by its setter. Its "all" start value differs from type's "template" until
     * type is assigned.
     */
    private var selectedType = "all"

    /**
     * Only "presets", "template" and "all" change an image, for example "presets" turns
     * presetCheckbox violet. Other checkboxes are left as they are, and the initializer does not
     * run this setter, so nothing starts checked.
     */
    var type = "template"
        set(value) {
            field = value
            selectedType = value
            when (value) {
                "presets" -> {
                    (binding.presetCheckbox as ImageView).setImageResource(R.drawable.ic_checkbox_violet)
                }
                "template" -> {
                    (binding.templateCheckbox as ImageView).setImageResource(R.drawable.ic_checkbox_violet)
                }
                "all" -> {
                    (binding.allCheckbox as ImageView).setImageResource(R.drawable.ic_checkbox_violet)
                }
            }
        }

    init {
        // Since this view is the parent, the children are attached to it and rootView is this
        // view.
        val rootView = inflate(context, R.layout.filter_templ_type, this)

        // A missing child view fails the same way as a generated binding.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // A child with the right id but the wrong type fails the cast with ClassCastException, not
        // the NullPointerException below.
        val all = ViewBindings.findChildViewById<android.view.View>(rootView, R.id.all) as LinearLayout?
            ?: throw missingView(R.id.all)
        val allCheckbox = ViewBindings.findChildViewById<android.view.View>(rootView, R.id.all_checkbox) as ImageView?
            ?: throw missingView(R.id.all_checkbox)
        // The text views are only required to exist; none of them is kept in the binding.
        if (ViewBindings.findChildViewById<android.view.View>(rootView, R.id.all_text) as TextView? == null) {
            throw missingView(R.id.all_text)
        }
        val presetCheckbox = ViewBindings.findChildViewById<android.view.View>(rootView, R.id.presetCheckbox) as ImageView?
            ?: throw missingView(R.id.presetCheckbox)
        if (ViewBindings.findChildViewById<android.view.View>(rootView, R.id.preset_text) as TextView? == null) {
            throw missingView(R.id.preset_text)
        }
        val presets = ViewBindings.findChildViewById<android.view.View>(rootView, R.id.presets) as LinearLayout?
            ?: throw missingView(R.id.presets)
        val templateCheckbox = ViewBindings.findChildViewById<android.view.View>(rootView, R.id.templateCheckbox) as ImageView?
            ?: throw missingView(R.id.templateCheckbox)
        if (ViewBindings.findChildViewById<android.view.View>(rootView, R.id.template_text) as TextView? == null) {
            throw missingView(R.id.template_text)
        }
        val templates = ViewBindings.findChildViewById<android.view.View>(rootView, R.id.templates) as LinearLayout?
            ?: throw missingView(R.id.templates)

        // Only the three rows and three checkbox images go into the binding; the root view is not
        // passed.
        binding = CompoundViewBinding(
            all,
            allCheckbox,
            presetCheckbox,
            presets,
            templateCheckbox,
            templates,
        )

        // The click only reports the key and does not touch any checkbox.
        all.setOnClickListener {
            typeListener?.invoke("all")
        }
        templates.setOnClickListener {
            typeListener?.invoke("template")
        }
        presets.setOnClickListener {
            typeListener?.invoke("presets")
        }
    }

    /**
     * Refresh checkboxes
     */
    fun refreshCheckboxes() {
        (binding.allCheckbox as ImageView).setImageResource(R.drawable.ic_checkbox_empty_new)
        (binding.templateCheckbox as ImageView).setImageResource(R.drawable.ic_checkbox_empty_new)
        (binding.presetCheckbox as ImageView).setImageResource(R.drawable.ic_checkbox_empty_new)

    }
}
