/*
 * Builds a vertical tab view by inflating a layout into itself and binding its image and title
 * children into a DialogBinding. The three blue shades are parsed from hex strings once per
 * instance. Construction fails if either child is missing.
 */
package app.editor.callbacks2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.DialogBinding;
import app.compose.TemplateUiKt;

import com.lanrovo.jalvomex.R;

public final class BottomTabItem extends LinearLayout {
    public final DialogBinding binding;
    public final int mediumBlue;
    public final int paleBlue;
    public final int primaryBlue;

    public BottomTabItem(Context context) {
        super(context, null, 0);
        this.paleBlue = Color.parseColor("#A0C1FF");
        this.primaryBlue = Color.parseColor("#377DFF");
        this.mediumBlue = Color.parseColor("#5590FF");
        // 1 is LinearLayout.VERTICAL, so the image and title stack top to bottom.
        setOrientation(1);
        View inflate = View.inflate(context, R.layout.bottom_tab_item, this);
        // i holds the ID being looked up at each point. If a lookup fails, the exception names the
        // first missing view, and the title is searched only after the image is found.
        int i = R.id.image;
        ImageView imageView = (ImageView) TemplateUiKt.findViewByIdRecursive(inflate, R.id.image);
        if (imageView != null) {
            i = R.id.title;
            TextView textView = (TextView) TemplateUiKt.findViewByIdRecursive(inflate, R.id.title);
            if (textView != null) {
                this.binding = new DialogBinding(inflate, imageView, textView);
                return;
            }
        }
        // Reached only when a required child is absent. The binding field stays unassigned because
        // construction does not complete.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
