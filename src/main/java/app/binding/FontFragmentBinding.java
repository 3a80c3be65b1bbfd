/*
 * Inflates or wraps the font screen's layout and exposes the root plus 31 child views through
 * final fields. inflate always ends in bind, which looks the views up in a fixed order, throws on
 * the first id it cannot find, and then builds the object through the full constructor. The layout
 * carries two families of aspect-ratio ids: underscored ones such as layout_1_1, typed as
 * LinearLayout, ImageView and TextView, and compact ones such as layout1x1, typed only as View.
 * bind requires both families. The shorter constructor fills only the first seventeen views and
 * leaves the rest null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/font_fragment.xml: one field a view of it, looked up by the view's id.
 */
public final class FontFragmentBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Found under R.id.view0, a child of the root; with the short constructor it also serves as
     * rootView.
     */
    public final View view0;

    public final ImageView allImage;

    public final LinearLayout allLayout;

    public final TextView allText;

    public final LinearLayout aspectRatio11;

    public final LinearLayout aspectRatio169;

    public final LinearLayout aspectRatio916;

    public final LinearLayout aspectRatioAll;

    /**
     * image11, layout11, text11 and their 16:9 and 9:16 siblings come from the underscored ids,
     * e.g. R.id.image_1_1.
     */
    public final ImageView image11;

    public final ImageView image169;

    public final ImageView image916;

    public final LinearLayout layout11;

    public final LinearLayout layout169;

    public final LinearLayout layout916;

    public final TextView text11;

    public final TextView text169;

    public final TextView text916;

    /**
     * layout1x1 through text16x9 come from the compact ids such as R.id.layout1x1, which are
     * separate from the underscored ones. They are typed View, so callers must cast to use
     * anything beyond View's methods, and they are null after the short constructor.
     */
    public final View layout1x1;

    public final View image1x1;

    public final View text1x1;

    public final View layout9x16;

    public final View image9x16;

    public final View text9x16;

    public final View layout16x9;

    public final View image16x9;

    public final View text16x9;

    /**
     * This field and fontsSignInBtn, fontLibrary, uploaded and fontContainer are filled only by
     * the full constructor; after the short one they are null.
     */
    public final RecyclerView recyclerView;

    public final View fontsSignInBtn;

    public final TextView fontLibrary;

    public final TextView uploaded;

    public final View fontContainer;

    /**
     * Uses view0 for both rootView and view0 and sets the last fourteen fields to null, so getRoot
     * returns that child view rather than an inflated root. bind never calls this form.
     */
    public FontFragmentBinding(View view0,
            ImageView allImage,
            LinearLayout allLayout,
            TextView allText,
            LinearLayout aspectRatio11,
            LinearLayout aspectRatio169,
            LinearLayout aspectRatio916,
            LinearLayout aspectRatioAll,
            ImageView image11,
            ImageView image169,
            ImageView image916,
            LinearLayout layout11,
            LinearLayout layout169,
            LinearLayout layout916,
            TextView text11,
            TextView text169,
            TextView text916) {
        this.rootView = view0;
        this.view0 = view0;
        this.allImage = allImage;
        this.allLayout = allLayout;
        this.allText = allText;
        this.aspectRatio11 = aspectRatio11;
        this.aspectRatio169 = aspectRatio169;
        this.aspectRatio916 = aspectRatio916;
        this.aspectRatioAll = aspectRatioAll;
        this.image11 = image11;
        this.image169 = image169;
        this.image916 = image916;
        this.layout11 = layout11;
        this.layout169 = layout169;
        this.layout916 = layout916;
        this.text11 = text11;
        this.text169 = text169;
        this.text916 = text916;
        // The compact-id views and the list, sign-in, library, uploaded and container views have
        // no parameter here, which is why they stay null.
        this.layout1x1 = null;
        this.image1x1 = null;
        this.text1x1 = null;
        this.layout9x16 = null;
        this.image9x16 = null;
        this.text9x16 = null;
        this.layout16x9 = null;
        this.image16x9 = null;
        this.text16x9 = null;
        this.recyclerView = null;
        this.fontsSignInBtn = null;
        this.fontLibrary = null;
        this.uploaded = null;
        this.fontContainer = null;
    }

    /**
     * Takes the views in the same order bind finds them. Runs of neighbouring parameters share a
     * type, such as the nine View ones, so a swap compiles but attaches views to the wrong fields.
     */
    public FontFragmentBinding(View rootView,
            View view0,
            ImageView allImage,
            LinearLayout allLayout,
            TextView allText,
            LinearLayout aspectRatio11,
            LinearLayout aspectRatio169,
            LinearLayout aspectRatio916,
            LinearLayout aspectRatioAll,
            ImageView image11,
            ImageView image169,
            ImageView image916,
            LinearLayout layout11,
            LinearLayout layout169,
            LinearLayout layout916,
            TextView text11,
            TextView text169,
            TextView text916,
            View layout1x1,
            View image1x1,
            View text1x1,
            View layout9x16,
            View image9x16,
            View text9x16,
            View layout16x9,
            View image16x9,
            View text16x9,
            RecyclerView recyclerView,
            View fontsSignInBtn,
            TextView fontLibrary,
            TextView uploaded,
            View fontContainer) {
        this.rootView = rootView;
        this.view0 = view0;
        this.allImage = allImage;
        this.allLayout = allLayout;
        this.allText = allText;
        this.aspectRatio11 = aspectRatio11;
        this.aspectRatio169 = aspectRatio169;
        this.aspectRatio916 = aspectRatio916;
        this.aspectRatioAll = aspectRatioAll;
        this.image11 = image11;
        this.image169 = image169;
        this.image916 = image916;
        this.layout11 = layout11;
        this.layout169 = layout169;
        this.layout916 = layout916;
        this.text11 = text11;
        this.text169 = text169;
        this.text916 = text916;
        this.layout1x1 = layout1x1;
        this.image1x1 = image1x1;
        this.text1x1 = text1x1;
        this.layout9x16 = layout9x16;
        this.image9x16 = image9x16;
        this.text9x16 = text9x16;
        this.layout16x9 = layout16x9;
        this.image16x9 = image16x9;
        this.text16x9 = text16x9;
        this.recyclerView = recyclerView;
        this.fontsSignInBtn = fontsSignInBtn;
        this.fontLibrary = fontLibrary;
        this.uploaded = uploaded;
        this.fontContainer = fontContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FontFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FontFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root. If attaching was requested, it is
        // done by hand next, which requires a non-null parent.
        View root = inflater.inflate(R.layout.font_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FontFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched, so breaking out of this block leaves it naming
        // the missing view. For example, if every view up to text_9_16 is found but layout1x1 is
        // not, id equals R.id.layout1x1 at the break and the fourteen later ids are never
        // searched.
        missingId: {
            id = R.id.view0;
            View view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }

            id = R.id.all_image;
            // findChildViewById is generic, so the declared type here adds an implicit cast. A
            // view with this id whose class is not an ImageView throws ClassCastException instead
            // of taking the missing-view path.
            ImageView allImage = ViewBindings.findChildViewById(rootView, id);
            if (allImage == null) {
                break missingId;
            }

            id = R.id.all_layout;
            LinearLayout allLayout = ViewBindings.findChildViewById(rootView, id);
            if (allLayout == null) {
                break missingId;
            }

            id = R.id.all_text;
            TextView allText = ViewBindings.findChildViewById(rootView, id);
            if (allText == null) {
                break missingId;
            }

            id = R.id.aspect_ratio_1_1;
            LinearLayout aspectRatio11 = ViewBindings.findChildViewById(rootView, id);
            if (aspectRatio11 == null) {
                break missingId;
            }

            id = R.id.aspect_ratio_16_9;
            LinearLayout aspectRatio169 = ViewBindings.findChildViewById(rootView, id);
            if (aspectRatio169 == null) {
                break missingId;
            }

            id = R.id.aspect_ratio_9_16;
            LinearLayout aspectRatio916 = ViewBindings.findChildViewById(rootView, id);
            if (aspectRatio916 == null) {
                break missingId;
            }

            id = R.id.aspect_ratio_all;
            LinearLayout aspectRatioAll = ViewBindings.findChildViewById(rootView, id);
            if (aspectRatioAll == null) {
                break missingId;
            }

            id = R.id.image_1_1;
            ImageView image11 = ViewBindings.findChildViewById(rootView, id);
            if (image11 == null) {
                break missingId;
            }

            id = R.id.image_16_9;
            ImageView image169 = ViewBindings.findChildViewById(rootView, id);
            if (image169 == null) {
                break missingId;
            }

            id = R.id.image_9_16;
            ImageView image916 = ViewBindings.findChildViewById(rootView, id);
            if (image916 == null) {
                break missingId;
            }

            id = R.id.layout_1_1;
            LinearLayout layout11 = ViewBindings.findChildViewById(rootView, id);
            if (layout11 == null) {
                break missingId;
            }

            id = R.id.layout_16_9;
            LinearLayout layout169 = ViewBindings.findChildViewById(rootView, id);
            if (layout169 == null) {
                break missingId;
            }

            id = R.id.layout_9_16;
            LinearLayout layout916 = ViewBindings.findChildViewById(rootView, id);
            if (layout916 == null) {
                break missingId;
            }

            id = R.id.text_1_1;
            TextView text11 = ViewBindings.findChildViewById(rootView, id);
            if (text11 == null) {
                break missingId;
            }

            id = R.id.text_16_9;
            TextView text169 = ViewBindings.findChildViewById(rootView, id);
            if (text169 == null) {
                break missingId;
            }

            id = R.id.text_9_16;
            TextView text916 = ViewBindings.findChildViewById(rootView, id);
            if (text916 == null) {
                break missingId;
            }

            // The compact ids are searched after all underscored ones and are just as required,
            // even though they share option names with them.
            id = R.id.layout1x1;
            View layout1x1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1x1 == null) {
                break missingId;
            }

            id = R.id.image1x1;
            View image1x1 = ViewBindings.findChildViewById(rootView, id);
            if (image1x1 == null) {
                break missingId;
            }

            id = R.id.text1x1;
            View text1x1 = ViewBindings.findChildViewById(rootView, id);
            if (text1x1 == null) {
                break missingId;
            }

            id = R.id.layout9x16;
            View layout9x16 = ViewBindings.findChildViewById(rootView, id);
            if (layout9x16 == null) {
                break missingId;
            }

            id = R.id.image9x16;
            View image9x16 = ViewBindings.findChildViewById(rootView, id);
            if (image9x16 == null) {
                break missingId;
            }

            id = R.id.text9x16;
            View text9x16 = ViewBindings.findChildViewById(rootView, id);
            if (text9x16 == null) {
                break missingId;
            }

            id = R.id.layout16x9;
            View layout16x9 = ViewBindings.findChildViewById(rootView, id);
            if (layout16x9 == null) {
                break missingId;
            }

            id = R.id.image16x9;
            View image16x9 = ViewBindings.findChildViewById(rootView, id);
            if (image16x9 == null) {
                break missingId;
            }

            id = R.id.text16x9;
            View text16x9 = ViewBindings.findChildViewById(rootView, id);
            if (text16x9 == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.fontsSignInBtn;
            View fontsSignInBtn = ViewBindings.findChildViewById(rootView, id);
            if (fontsSignInBtn == null) {
                break missingId;
            }

            id = R.id.fontLibrary;
            TextView fontLibrary = ViewBindings.findChildViewById(rootView, id);
            if (fontLibrary == null) {
                break missingId;
            }

            id = R.id.uploaded;
            TextView uploaded = ViewBindings.findChildViewById(rootView, id);
            if (uploaded == null) {
                break missingId;
            }

            id = R.id.fontContainer;
            View fontContainer = ViewBindings.findChildViewById(rootView, id);
            if (fontContainer == null) {
                break missingId;
            }

            // Passes rootView itself, not view0, as the root, so getRoot returns whatever view
            // bind was given.
            return new FontFragmentBinding(rootView, view0, allImage, allLayout, allText, aspectRatio11, aspectRatio169, aspectRatio916, aspectRatioAll, image11, image169, image916, layout11, layout169, layout916, text11, text169, text916, layout1x1, image1x1, text1x1, layout9x16, image9x16, text9x16, layout16x9, image16x9, text16x9, recyclerView, fontsSignInBtn, fontLibrary, uploaded, fontContainer);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
