/*
 * Shows three mutually exclusive content-type options, each a row with a background, a checkbox
 * icon and a label, and reports the one the user picks. The constructor inflates the layout,
 * gathers nine required child views and wires each row's click to do four things: clear every row,
 * highlight the clicked one, store its key in selectedType and pass that key to typeListener.
 * setType applies a key from outside: it stores the key in both type and selectedType and marks
 * the matching row without calling the listener. A row's appearance changes only through
 * markSelected and markUnselected.
 */
package com.lanrovo.templates.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrovo.jalvomex.R;

import views.ViewBindingFinder;

import resources.ResourceHelper;

import functions.Function1;

import binding.TemplateTypeViewBinding;

import runtime.Intrinsics;

import types.Unit;

public final class TemplateTypeView extends LinearLayout {

    public final TemplateTypeViewBinding binding;
    /**
     * Last key chosen by a click or given to setType; it starts as all while type starts as
     * template, so the two differ until setType runs.
     */
    public String selectedType = "all";
    /**
     * Changed only by setType; clicks update selectedType but not this field.
     */
    public String type = "template";
    /**
     * Optional callback that receives all, template or preset after each click; when it is null,
     * clicks only restyle the rows.
     */
    public Function1<? super String, Unit> typeListener;

    public TemplateTypeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with this view as parent, so the rows are looked up among this view's children.
        View root = LinearLayout.inflate(context, R.layout.filter_templ_type, this);
        // Tracks the view being looked up so a missing one can be reported
        int id = R.id.all;
        LinearLayout all = (LinearLayout) ViewBindingFinder.findChildViewById(root, R.id.all);
        if (all != null) {
            id = R.id.all_checkbox;
            ImageView allCheckbox = (ImageView) ViewBindingFinder.findChildViewById(root, R.id.all_checkbox);
            if (allCheckbox != null) {
                id = R.id.all_text;
                TextView allText = (TextView) ViewBindingFinder.findChildViewById(root, R.id.all_text);
                if (allText != null) {
                    id = R.id.presetCheckbox;
                    ImageView presetCheckbox = (ImageView) ViewBindingFinder.findChildViewById(root, R.id.presetCheckbox);
                    if (presetCheckbox != null) {
                        id = R.id.preset_text;
                        TextView presetText = (TextView) ViewBindingFinder.findChildViewById(root, R.id.preset_text);
                        if (presetText != null) {
                            id = R.id.presets;
                            LinearLayout presets = (LinearLayout) ViewBindingFinder.findChildViewById(root, R.id.presets);
                            if (presets != null) {
                                id = R.id.templateCheckbox;
                                ImageView templateCheckbox =
                                        (ImageView) ViewBindingFinder.findChildViewById(root, R.id.templateCheckbox);
                                if (templateCheckbox != null) {
                                    id = R.id.template_text;
                                    TextView templateText =
                                            (TextView) ViewBindingFinder.findChildViewById(root, R.id.template_text);
                                    if (templateText != null) {
                                        id = R.id.templates;
                                        LinearLayout templates =
                                                (LinearLayout) ViewBindingFinder.findChildViewById(root, R.id.templates);
                                        if (templates != null) {
                                            // Built only after all nine lookups succeed; any null
                                            // lookup sends control to the exception below.
                                            this.binding = new TemplateTypeViewBinding((LinearLayout) root, all,
                                                    allCheckbox, allText, presetCheckbox, presetText, presets,
                                                    templateCheckbox, templateText, templates);
                                            // Clears all rows, highlights this one, then records
                                            // all and notifies the listener, which sees the
                                            // updated field.
                                            all.setOnClickListener(view -> {
                                                unselectAll();
                                                LinearLayout linearLayout = binding.all;
                                                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.all");
                                                ImageView imageView = binding.allCheckbox;
                                                Intrinsics.checkNotNullExpressionValue(imageView, "binding.allCheckbox");
                                                TextView textView = binding.allText;
                                                Intrinsics.checkNotNullExpressionValue(textView, "binding.allText");
                                                markSelected(linearLayout, imageView, textView);
                                                this.selectedType = "all";
                                                Function1<? super String, Unit> typeListener2 = this.typeListener;
                                                if (typeListener2 != null) {
                                                    typeListener2.invoke(this.selectedType);
                                                }
                                            });
                                            // The templates row reports the singular key template,
                                            // which is also the string setType matches for this
                                            // row.
                                            templates.setOnClickListener(view -> {
                                                unselectAll();
                                                LinearLayout linearLayout = binding.templates;
                                                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.templates");
                                                ImageView imageView = binding.templateCheckbox;
                                                Intrinsics.checkNotNullExpressionValue(imageView, "binding.templateCheckbox");
                                                TextView textView = binding.templateText;
                                                Intrinsics.checkNotNullExpressionValue(textView, "binding.templateText");
                                                markSelected(linearLayout, imageView, textView);
                                                this.selectedType = "template";
                                                Function1<? super String, Unit> typeListener2 = this.typeListener;
                                                if (typeListener2 != null) {
                                                    typeListener2.invoke(this.selectedType);
                                                }
                                            });
                                            // The presets row likewise reports preset, the key
                                            // setType expects for it.
                                            presets.setOnClickListener(view -> {
                                                unselectAll();
                                                LinearLayout linearLayout = binding.presets;
                                                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.presets");
                                                ImageView imageView = binding.presetCheckbox;
                                                Intrinsics.checkNotNullExpressionValue(imageView, "binding.presetCheckbox");
                                                TextView textView = binding.presetText;
                                                Intrinsics.checkNotNullExpressionValue(textView, "binding.presetText");
                                                markSelected(linearLayout, imageView, textView);
                                                this.selectedType = "preset";
                                                Function1<? super String, Unit> typeListener2 = this.typeListener;
                                                if (typeListener2 != null) {
                                                    typeListener2.invoke(this.selectedType);
                                                }
                                            });
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the lookup that failed; for example, a layout that has the all, all_checkbox
        // and all_text views but lacks presetCheckbox reports presetCheckbox.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Resets all three rows to the unselected look; the click handlers call it first so that only
     * one row stays marked.
     */
    public final void unselectAll() {
        LinearLayout linearLayout = binding.all;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.all");
        ImageView imageView = binding.allCheckbox;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.allCheckbox");
        TextView textView = binding.allText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.allText");
        markUnselected(linearLayout, imageView, textView);
        LinearLayout linearLayout2 = binding.templates;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.templates");
        ImageView imageView2 = binding.templateCheckbox;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.templateCheckbox");
        TextView textView2 = binding.templateText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.templateText");
        markUnselected(linearLayout2, imageView2, textView2);
        LinearLayout linearLayout3 = binding.presets;
        Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.presets");
        ImageView imageView3 = binding.presetCheckbox;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.presetCheckbox");
        TextView textView3 = binding.presetText;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.presetText");
        markUnselected(linearLayout3, imageView3, textView3);
    }

    /**
     * Unselected look: the unselected shape as background, an empty checkbox and the
     * ColorFilterRatio text colour.
     */
    public final void markUnselected(LinearLayout view, ImageView imageView, TextView textView) {
        view.setBackground(ResourceHelper.DrawableHelper.getDrawable(getContext(), R.drawable.shape_filter_unselected));
        imageView.setImageResource(R.drawable.ic_checkbox_empty);
        textView.setTextColor(ResourceHelper.ColorHelper.getColor(getContext(), R.color.ColorFilterRatio));
    }

    /**
     * Selected look: the selected shape as background, a white checkbox and white text.
     */
    public final void markSelected(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        linearLayout.setBackground(ResourceHelper.DrawableHelper.getDrawable(getContext(), R.drawable.shape_filter_selected));
        imageView.setImageResource(R.drawable.ic_checkbox_white);
        textView.setTextColor(ResourceHelper.ColorHelper.getColor(getContext(), R.color.colorWhite));
    }

    /**
     * Returns the value from the last setType call, or template if there was none; clicks do not
     * change it.
     */
    public final String getType() {
        return this.type;
    }

    /**
     * Does not call typeListener, so setting the type from outside triggers no callback.
     */
    public final void setType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.type = value;
        this.selectedType = value;
        // Highlights the option matching the value; other options are left untouched
        int hashCode = value.hashCode();
        // The hash comparisons narrow the candidates and equals confirms the exact text; only all,
        // preset and template mark a row. For example, clicking presets and then calling setType
        // with all leaves both rows highlighted, and an unknown string changes no row at all.
        if (hashCode != -1321546630) {
            if (hashCode != -980098337) {
                // Reached when the hash matches neither outer value; the all row is marked only if
                // the text is exactly all.
                if (hashCode == 96673 && value.equals("all")) {
                    LinearLayout view = binding.all;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.all");
                    ImageView imageView = binding.allCheckbox;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.allCheckbox");
                    TextView textView = binding.allText;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.allText");
                    markSelected(view, imageView, textView);
                    return;
                }
                // Any other string leaves the rows as they were, while type and selectedType still
                // take its value.
                return;
            } else if (value.equals("preset")) {
                // Reached when the hash matched the second compared value and the text is preset.
                LinearLayout linearLayout = binding.presets;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.presets");
                ImageView imageView2 = binding.presetCheckbox;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.presetCheckbox");
                TextView textView2 = binding.presetText;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.presetText");
                markSelected(linearLayout, imageView2, textView2);
                return;
            } else {
                return;
            }
        } else if (!value.equals("template")) {
        } else {
            // Both the hash and the text matched template, so the templates row is marked.
            LinearLayout linearLayout2 = binding.templates;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.templates");
            ImageView imageView3 = binding.templateCheckbox;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.templateCheckbox");
            TextView textView3 = binding.templateText;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.templateText");
            markSelected(linearLayout2, imageView3, textView3);
        }
    }

    /**
     * Unchecked cast from the wildcard type; returns null when no listener is set.
     */
    public final Function1<String, Unit> getTypeListener() {
        return (Function1<String, Unit>) this.typeListener;
    }

    /**
     * Passing null removes the callback; clicks still restyle the rows and update selectedType.
     */
    public final void setTypeListener(Function1<? super String, Unit> function1) {
        this.typeListener = function1;
    }

}
