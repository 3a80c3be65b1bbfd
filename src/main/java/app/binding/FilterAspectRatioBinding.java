/*
 * Holds typed references to the aspect-ratio filter's views, which the caller finds and passes in;
 * there is no inflate or bind, so this class does no lookup or checking. The constructor stores
 * each argument once, then points nine more fields at the same 1:1, 16:9 and 9:16 frames, images
 * and texts. So layout11 and layout1x1, for instance, are one object, and a change made through
 * either name is visible through both. getRoot returns the view given as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of res/layout/filter_aspect_ratio.xml that com.lanrovo.design.view.AspectRatioView
 * keeps: each option's frame, image and text (all, 1:1, 16:9, 9:16), in the order the view hands
 * them over (and, for its options' click listener, the 1:1, 16:9 and 9:16 ones under its names).
 */
public final class FilterAspectRatioBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final ImageView allImage;
    public final LinearLayout allLayout;
    public final TextView allText;
    public final LinearLayout aspectRatio11;
    public final LinearLayout aspectRatio169;
    public final LinearLayout aspectRatio916;
    public final LinearLayout aspectRatioAll;
    public final ImageView image1x1;
    public final ImageView image16x9;
    public final ImageView image9x16;
    public final LinearLayout layout1x1;
    public final LinearLayout layout16x9;
    public final LinearLayout layout9x16;
    public final TextView text1x1;
    public final TextView text16x9;
    public final TextView text9x16;
    public final LinearLayout layout11;
    public final LinearLayout layout169;
    public final LinearLayout layout916;
    public final ImageView image11;
    public final ImageView image169;
    public final ImageView image916;
    public final TextView text11;
    public final TextView text169;
    public final TextView text916;

    /**
     * Argument order matters: the image, layout and text groups each run 1x1, 16x9, 9x16, and
     * swapping two arguments of the same type compiles but binds the wrong option. Nothing is
     * checked for null, so a null argument appears under both of its field names.
     */
    public FilterAspectRatioBinding(View rootView, ImageView allImage, LinearLayout allLayout, TextView allText,
                                    LinearLayout aspectRatio11, LinearLayout aspectRatio169, LinearLayout aspectRatio916,
                                    LinearLayout aspectRatioAll, ImageView image1x1, ImageView image16x9, ImageView image9x16,
                                    LinearLayout layout1x1, LinearLayout layout16x9, LinearLayout layout9x16,
                                    TextView text1x1, TextView text16x9, TextView text9x16) {
        this.rootView = rootView;
        this.allImage = allImage;
        this.allLayout = allLayout;
        this.allText = allText;
        this.aspectRatio11 = aspectRatio11;
        this.aspectRatio169 = aspectRatio169;
        this.aspectRatio916 = aspectRatio916;
        this.aspectRatioAll = aspectRatioAll;
        this.image1x1 = image1x1;
        this.image16x9 = image16x9;
        this.image9x16 = image9x16;
        this.layout1x1 = layout1x1;
        this.layout16x9 = layout16x9;
        this.layout9x16 = layout9x16;
        this.text1x1 = text1x1;
        this.text16x9 = text16x9;
        this.text9x16 = text9x16;
        // The same frames, images and texts under the names the options' click listener gives them.
        this.layout11 = layout1x1;
        this.layout169 = layout16x9;
        this.layout916 = layout9x16;
        this.image11 = image1x1;
        this.image169 = image16x9;
        this.image916 = image9x16;
        this.text11 = text1x1;
        this.text169 = text16x9;
        this.text916 = text9x16;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
