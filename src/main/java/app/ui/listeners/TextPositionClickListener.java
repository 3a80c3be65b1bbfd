/*
 * Turns a click on a text position choice into a sync request on the fragment's tab state, picking
 * the request code from the mode and the alignment. Alignments other than LEFT_RIGHT and ALL send
 * nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.lanrovo.videoeditor.data.AvailableTextPosition;
import com.lanrovo.videoeditor.ui.ScreenEditTabFragment;
import com.lanrovo.videoeditor.ui.screen.single.TextPositionFragment;

public final class TextPositionClickListener implements View.OnClickListener {
    public final int mode;
    public final AvailableTextPosition alignment;
    public final TextPositionFragment fragment;

    public TextPositionClickListener(AvailableTextPosition alignment, TextPositionFragment fragment, int mode) {
        this.mode = mode;
        this.alignment = alignment;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ScreenEditTabFragment fragment = this.fragment;
        AvailableTextPosition alignment = this.alignment;
        switch (this.mode) {
            // Mode 0 sends 2 for LEFT_RIGHT and 3 for ALL, while any other mode sends 1 and 4. The
            // two checks cannot both match, so one click sends at most one request.
            case 0:
                if (alignment == AvailableTextPosition.LEFT_RIGHT) {
                    fragment.getTabState().requestSync(2);
                }
                if (alignment == AvailableTextPosition.ALL) {
                    fragment.getTabState().requestSync(3);
                    break;
                }
                break;
            default:
                if (alignment == AvailableTextPosition.LEFT_RIGHT) {
                    fragment.getTabState().requestSync(1);
                }
                if (alignment == AvailableTextPosition.ALL) {
                    fragment.getTabState().requestSync(4);
                    break;
                }
                break;
        }
    }
}
