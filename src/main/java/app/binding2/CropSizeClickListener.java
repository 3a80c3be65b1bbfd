/*
 * Routes clicks on the crop size screen to one of three callbacks held by CropSizeFragment: id 0
 * runs thirdOptionCallback, 1 runs secondOptionCallback, and any other id runs
 * firstOptionCallback.
 */
package app.binding2;

import android.view.View;

import app.callbacks2.FragmentActionFunction;
import com.lanrovo.videoeditor.ui.screen.single.CropSizeFragment;

public final class CropSizeClickListener implements View.OnClickListener {
    public final int id;
    public final CropSizeFragment fragment;

    public CropSizeClickListener(CropSizeFragment cropSizeFragment, int i) {
        this.id = i;
        this.fragment = cropSizeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Callbacks are read from the fragment at click time, so one assigned after the listener
        // was built still runs; a null callback makes the click do nothing.
        switch (this.id) {
            case 0:
                FragmentActionFunction callback = this.fragment.thirdOptionCallback;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 1:
                FragmentActionFunction callback2 = this.fragment.secondOptionCallback;
                if (callback2 != null) {
                    callback2.invoke();
                    return;
                }
                return;
            default:
                FragmentActionFunction callback3 = this.fragment.firstOptionCallback;
                if (callback3 != null) {
                    callback3.invoke();
                    return;
                }
                return;
        }
    }
}
