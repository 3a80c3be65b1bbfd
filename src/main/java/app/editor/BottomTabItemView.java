/*
 * Builds one vertical tab for a bottom bar by inflating a layout into itself and binding the image
 * and title views. If either view is absent, construction fails at once rather than later.
 */
package app.editor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.BottomTabItemBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovo.jalvomex.R;

public final class BottomTabItemView extends LinearLayout {
    public final BottomTabItemBinding binding;
    /**
     * The three colours are parsed once per view from fixed hex strings and kept as packed ARGB
     * ints.
     */
    public final int lightColor;
    public final int mediumColor;
    public final int primaryColor;

    public BottomTabItemView(Context context) {
        super(context, null, 0);
        this.lightColor = Color.parseColor("#A0C1FF");
        this.primaryColor = Color.parseColor("#377DFF");
        this.mediumColor = Color.parseColor("#5590FF");
        // The image sits above the title.
        setOrientation(LinearLayout.VERTICAL);
        // Passing this as the root attaches the layout's children to this view, so the lookups
        // below search inside it.
        View inflate = View.inflate(context, R.layout.bottom_tab_item, this);
        // i tracks the ID being looked up, so the exception names the first missing view: image if
        // that lookup fails, otherwise title.
        int i = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image);
        if (imageView != null) {
            i = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
            if (textView != null) {
                this.binding = new BottomTabItemBinding(inflate, imageView, textView);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
