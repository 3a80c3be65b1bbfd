/*
 * Routes a click on a crop size choice to one of three fragment callbacks: mode 0 runs the custom
 * size option, mode 1 the original size option, and any other mode the square size option.
 */
package app.ui.listeners;

import android.view.View;

import app.coroutine.DelegatingFunctionRef;
import com.lanrovo.videoeditor.ui.screen.single.CropSizeFragment;

public final class CropSizeClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final CropSizeFragment fragment;

    public CropSizeClickListener(CropSizeFragment fragment,
                                 int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DelegatingFunctionRef option;
        switch(this.mode) {
            case 0:
                option = this.fragment.customSizeOption;
                // Each option field may be null, and a null option makes the click do nothing
                // rather than throw.
                if (option != null) {
                    option.invoke();
                }
                break;
            case 1:
                option = this.fragment.originalSizeOption;
                if (option != null) {
                    option.invoke();
                }
                break;
            default:
                option = this.fragment.squareSizeOption;
                if (option != null) {
                    option.invoke();
                }
                break;
        }
    }
}
