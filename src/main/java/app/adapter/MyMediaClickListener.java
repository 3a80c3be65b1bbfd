/*
 * Handles clicks for MyMediaFragment controls, with the action fixed by the kind given at
 * construction. Kinds 0, 1 and 2 set the view model filter to All, Video and Photo.
 */
package app.adapter;

import android.view.View;

import app.flow2.MediaFilter;

import com.lanrovo.redwood.media.view.MyMediaFragment;

public final class MyMediaClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final MyMediaFragment fragment;

    public MyMediaClickListener(MyMediaFragment myMediaFragment, int i) {
        this.kind = i;
        this.fragment = myMediaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.getViewModel().setFilter(MediaFilter.All);
                return;
            case 1:
                this.fragment.getViewModel().setFilter(MediaFilter.Video);
                return;
            case 2:
                this.fragment.getViewModel().setFilter(MediaFilter.Photo);
                return;
            // Any kind outside 0 to 2, including negative ones, opens app settings. A new filter
            // button needs its own case above this one.
            default:
                this.fragment.openAppSettings();
                return;
        }
    }
}
