/*
 * A ConstraintLayout that shows four aspect-ratio options: all, 16:9, 9:16 and 1:1. The
 * constructor inflates filter_aspect_ratio into this view and fetches twenty-two child views into
 * an AspectRatioBinding. It then puts click listeners on the four option rows. Each option is
 * drawn by four views (tile, icon, checkbox and label), which setSelectedStyle and
 * setUnselectedStyle restyle together. setAspectRatio stores the key and highlights its option but
 * never unhighlights the others, so a single highlight needs deselectAll to run first.
 */
package com.lanrovo.templates.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import listeners.Portrait916ClickListener;
import listeners.Second25ClickListener;
import listeners.Second30ClickListener;
import listeners.Square11ClickListener;

import com.lanrovo.jalvomex.R;

import databinding.AspectRatioBinding;

import e.h_2;

import gh.l_2;

import ph.h0_2;

import ug.p_2;

public final class AspectRatio extends ConstraintLayout {
    /**
     * Key of the current choice. It starts as "all", yet the constructor applies no style, so no
     * option is drawn selected until setAspectRatio runs.
     */
    public String aspectRatio = "all";
    /**
     * Copied from the value on every setAspectRatio call and used in its log line; it is null
     * before the first call.
     */
    public String currentlySelected;
    /**
     * Callback taking a String; null until setAspectRatioListener stores one.
     */
    public l_2<? super String, p_2> aspectRatioListener;
    /**
     * Assigned only on the path where every lookup succeeded, and every other path throws, so a
     * constructed AspectRatio always has a binding.
     */
    public final AspectRatioBinding binding;

    /**
     * The third argument passes 0 as the default style attribute to ConstraintLayout.
     */
    public AspectRatio(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        h0_2.e(context, "context");
        // With this as the root, the layout is attached to this view and inflate returns the root.
        // So view is this object, and the later cast to ConstraintLayout holds.
        View view = ViewGroup.inflate(context, R.layout.filter_aspect_ratio, this);
        // Each lookup records its id so a missing view can be reported by name
        int i = R.id.all_checkbox;
        ImageView allCheckbox = (ImageView) h_2.f(view, R.id.all_checkbox);
        if (allCheckbox != null) {
            i = R.id.all_image;
            ImageView allImage = (ImageView) h_2.f(view, R.id.all_image);
            if (allImage != null) {
                i = R.id.all_layout;
                FrameLayout allLayout = (FrameLayout) h_2.f(view, R.id.all_layout);
                if (allLayout != null) {
                    i = R.id.all_text;
                    TextView allText = (TextView) h_2.f(view, R.id.all_text);
                    if (allText != null) {
                        i = R.id.aspect_ratio_1_1;
                        LinearLayout aspectRatio11 = (LinearLayout) h_2.f(view, R.id.aspect_ratio_1_1);
                        if (aspectRatio11 != null) {
                            i = R.id.aspect_ratio_16_9;
                            LinearLayout aspectRatio169 = (LinearLayout) h_2.f(view, R.id.aspect_ratio_16_9);
                            if (aspectRatio169 != null) {
                                i = R.id.aspect_ratio_9_16;
                                LinearLayout aspectRatio916 = (LinearLayout) h_2.f(view, R.id.aspect_ratio_9_16);
                                if (aspectRatio916 != null) {
                                    i = R.id.aspect_ratio_all;
                                    LinearLayout aspectRatioAll = (LinearLayout) h_2.f(view, R.id.aspect_ratio_all);
                                    if (aspectRatioAll != null) {
                                        i = R.id.aspect_ratio_text;
                                        TextView aspectRatioText = (TextView) h_2.f(view, R.id.aspect_ratio_text);
                                        if (aspectRatioText != null) {
                                            i = R.id.checkbox_1_1;
                                            ImageView checkbox11 = (ImageView) h_2.f(view, R.id.checkbox_1_1);
                                            if (checkbox11 != null) {
                                                i = R.id.checkbox_16_9;
                                                ImageView checkbox169 = (ImageView) h_2.f(view, R.id.checkbox_16_9);
                                                if (checkbox169 != null) {
                                                    i = R.id.checkbox_9_16;
                                                    ImageView checkbox916 = (ImageView) h_2.f(view, R.id.checkbox_9_16);
                                                    if (checkbox916 != null) {
                                                        i = R.id.image_1_1;
                                                        ImageView image11 = (ImageView) h_2.f(view, R.id.image_1_1);
                                                        if (image11 != null) {
                                                            i = R.id.image_16_9;
                                                            ImageView image169 = (ImageView) h_2.f(view, R.id.image_16_9);
                                                            if (image169 != null) {
                                                                i = R.id.image_9_16;
                                                                ImageView image916 = (ImageView) h_2.f(view, R.id.image_9_16);
                                                                if (image916 != null) {
                                                                    i = R.id.layout_1_1;
                                                                    FrameLayout layout11 = (FrameLayout) h_2.f(view, R.id.layout_1_1);
                                                                    if (layout11 != null) {
                                                                        i = R.id.layout_16_9;
                                                                        FrameLayout layout169 = (FrameLayout) h_2.f(view, R.id.layout_16_9);
                                                                        if (layout169 != null) {
                                                                            i = R.id.layout_9_16;
                                                                            FrameLayout layout916 = (FrameLayout) h_2.f(view, R.id.layout_9_16);
                                                                            if (layout916 != null) {
                                                                                i = R.id.rengSeekBarLayout;
                                                                                LinearLayout rengSeekBarLayout = (LinearLayout) h_2.f(view, R.id.rengSeekBarLayout);
                                                                                if (rengSeekBarLayout != null) {
                                                                                    i = R.id.text_1_1;
                                                                                    TextView text11 = (TextView) h_2.f(view, R.id.text_1_1);
                                                                                    if (text11 != null) {
                                                                                        i = R.id.text_16_9;
                                                                                        TextView text169 = (TextView) h_2.f(view, R.id.text_16_9);
                                                                                        if (text169 != null) {
                                                                                            i = R.id.text_9_16;
                                                                                            TextView text916 = (TextView) h_2.f(view, R.id.text_9_16);
                                                                                            if (text916 != null) {
                                                                                                // Arguments follow the binding constructor's
                                                                                                // parameter order: the root, then the views in the
                                                                                                // order they were fetched. Many share a type
                                                                                                // (ImageView, TextView, FrameLayout, LinearLayout),
                                                                                                // so a swap would compile and bind the wrong view.
                                                                                                this.binding = new AspectRatioBinding((ConstraintLayout) view, allCheckbox,
                                                                                                        allImage, allLayout, allText, aspectRatio11, aspectRatio169,
                                                                                                        aspectRatio916, aspectRatioAll, aspectRatioText, checkbox11,
                                                                                                        checkbox169, checkbox916, image11, image169, image916,
                                                                                                        layout11, layout169, layout916, rengSeekBarLayout, text11,
                                                                                                        text169, text916);

                                                                                                // Listeners go on the four LinearLayout rows,
                                                                                                // aspectRatioAll, aspectRatio169, aspectRatio916 and
                                                                                                // aspectRatio11, and each listener receives this
                                                                                                // view.
                                                                                                aspectRatioAll.setOnClickListener(new Second25ClickListener(this, 5));

                                                                                                aspectRatio169.setOnClickListener(new Second30ClickListener(this, 6));


                                                                                                aspectRatio916.setOnClickListener(new Portrait916ClickListener(this, 3));

                                                                                                aspectRatio11.setOnClickListener(new Square11ClickListener(this, 7));
                                                                                                // Returning here is the only way out of a fully
                                                                                                // successful lookup chain; falling out of any if
                                                                                                // reaches the throw below.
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
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first id whose lookup gave null. If, say, the four all_ views exist but
        // aspect_ratio_1_1 does not, the message ends with that resource's full name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the last key stored, or "all" if setAspectRatio was never called.
     */
    public final String getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Stores the key in both fields, logs it, then restyles only the matching option. For
     * "portrait", the log text is "currentlySelected portrait" and the 9:16 views take the
     * selected style.
     */
    public final void setAspectRatio(String str) {
        h0_2.e(str, "value");
        aspectRatio = str;
        currentlySelected = str;
        tj.a_2.b.a(new StringBuilder().append("currentlySelected ").append(currentlySelected).toString(), new Object[0]);

        // Matching is exact and case-sensitive: "landscape" maps to 16:9, "portrait" to 9:16,
        // "square" to 1:1 and "all" to the all option. Any other key, "Square" for instance, still
        // updates both fields but changes no view.
        switch (aspectRatio) {
            case "landscape":
                // Each branch reads its four views from binding in the tile, icon, checkbox, label
                // order that setSelectedStyle expects.
                FrameLayout layout169 = binding.layout169;
                h0_2.d(layout169, "binding.layout169");
                ImageView image169 = binding.image169;
                h0_2.d(image169, "binding.image169");
                ImageView checkbox169 = binding.checkbox169;
                h0_2.d(checkbox169, "binding.checkbox169");
                TextView text169 = binding.text169;
                h0_2.d(text169, "binding.text169");
                setSelectedStyle(layout169, image169, checkbox169, text169);
                break;
            case "portrait":
                FrameLayout layout916 = binding.layout916;
                h0_2.d(layout916, "binding.layout916");
                ImageView image916 = binding.image916;
                h0_2.d(image916, "binding.image916");
                ImageView checkbox916 = binding.checkbox916;
                h0_2.d(checkbox916, "binding.checkbox916");
                TextView text916 = binding.text916;
                h0_2.d(text916, "binding.text916");
                setSelectedStyle(layout916, image916, checkbox916, text916);
                break;
            case "square":
                FrameLayout layout11 = binding.layout11;
                h0_2.d(layout11, "binding.layout11");
                ImageView image11 = binding.image11;
                h0_2.d(image11, "binding.image11");
                ImageView checkbox11 = binding.checkbox11;
                h0_2.d(checkbox11, "binding.checkbox11");
                TextView text11 = binding.text11;
                h0_2.d(text11, "binding.text11");
                setSelectedStyle(layout11, image11, checkbox11, text11);
                break;
            case "all":
                // The all option has the same four-view shape as the ratio options, so it uses the
                // same setSelectedStyle call.
                FrameLayout allLayout = binding.allLayout;
                h0_2.d(allLayout, "binding.allLayout");
                ImageView allImage = binding.allImage;
                h0_2.d(allImage, "binding.allImage");
                ImageView allCheckbox = binding.allCheckbox;
                h0_2.d(allCheckbox, "binding.allCheckbox");
                TextView allText = binding.allText;
                h0_2.d(allText, "binding.allText");
                setSelectedStyle(allLayout, allImage, allCheckbox, allText);
                break;
        }


    }

    /**
     * The cast from l_2<? super String, p_2> is unchecked. Generics are erased at runtime, so the
     * cast itself never throws, and the result is null if nothing was stored.
     */
    public final l_2<String, p_2> getAspectRatioListener() {
        return (l_2<String, p_2>) aspectRatioListener;
    }

    /**
     * Accepts null, which clears the stored callback.
     */
    public final void setAspectRatioListener(l_2<? super String, p_2> function1) {
        aspectRatioListener = function1;
    }

    /**
     * Resets all four options to the unselected style in the order all, 16:9, 9:16, 1:1.
     * aspectRatio and currentlySelected keep their values, so getAspectRatio still returns the
     * previous key after the reset.
     */
    public final void deselectAll() {
        FrameLayout allLayout = binding.allLayout;
        h0_2.d(allLayout, "binding.allLayout");
        ImageView allImage = binding.allImage;
        h0_2.d(allImage, "binding.allImage");
        ImageView allCheckbox = binding.allCheckbox;
        h0_2.d(allCheckbox, "binding.allCheckbox");
        TextView allText = binding.allText;
        h0_2.d(allText, "binding.allText");
        setUnselectedStyle(allLayout, allImage, allCheckbox, allText);

        FrameLayout layout169 = binding.layout169;
        h0_2.d(layout169, "binding.layout169");
        ImageView image169 = binding.image169;
        h0_2.d(image169, "binding.image169");
        ImageView checkbox169 = binding.checkbox169;
        h0_2.d(checkbox169, "binding.checkbox169");
        TextView text169 = binding.text169;
        h0_2.d(text169, "binding.text169");
        setUnselectedStyle(layout169, image169, checkbox169, text169);

        FrameLayout layout916 = binding.layout916;
        h0_2.d(layout916, "binding.layout916");
        ImageView image916 = binding.image916;
        h0_2.d(image916, "binding.image916");
        ImageView checkbox916 = binding.checkbox916;
        h0_2.d(checkbox916, "binding.checkbox916");
        TextView text916 = binding.text916;
        h0_2.d(text916, "binding.text916");
        setUnselectedStyle(layout916, image916, checkbox916, text916);

        FrameLayout layout11 = binding.layout11;
        h0_2.d(layout11, "binding.layout11");
        ImageView image11 = binding.image11;
        h0_2.d(image11, "binding.image11");
        ImageView checkbox11 = binding.checkbox11;
        h0_2.d(checkbox11, "binding.checkbox11");
        TextView text11 = binding.text11;
        h0_2.d(text11, "binding.text11");
        setUnselectedStyle(layout11, image11, checkbox11, text11);
    }

    /**
     * Parameters are tile, icon, checkbox and label. The tile gets the shape_filter_ratio
     * background, the icon and label both take ColorFilterRatio, and the checkbox shows
     * ic_checkbox_empty. SRC_IN keeps only the icon's alpha and fills it with that color, so its
     * own colors are replaced.
     */
    public final void setUnselectedStyle(FrameLayout frameLayout, ImageView imageView, ImageView imageView2, TextView textView) {
        frameLayout.setBackground(e0.a_2.c_2.b(getContext(), R.drawable.shape_filter_ratio));
        imageView.setColorFilter(e0.a_2.d_2.a(getContext(), R.color.ColorFilterRatio), PorterDuff.Mode.SRC_IN);
        imageView2.setImageResource(R.drawable.ic_checkbox_empty);
        textView.setTextColor(e0.a_2.d_2.a(getContext(), R.color.ColorFilterRatio));
    }

    /**
     * Counterpart of setUnselectedStyle with the same parameter order: shape_filter_selected tile,
     * white icon, ic_checkbox_blue checkbox and colorBlue label. Swapping the two ImageView
     * arguments would tint the checkbox and replace the icon's image instead.
     */
    public final void setSelectedStyle(FrameLayout frameLayout, ImageView imageView, ImageView imageView2, TextView textView) {
        frameLayout.setBackground(e0.a_2.c_2.b(getContext(), R.drawable.shape_filter_selected));
        imageView.setColorFilter(e0.a_2.d_2.a(getContext(), R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        imageView2.setImageResource(R.drawable.ic_checkbox_blue);
        textView.setTextColor(e0.a_2.d_2.a(getContext(), R.color.colorBlue));
    }
}
