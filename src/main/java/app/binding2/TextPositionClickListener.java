/*
 * Turns a click on a text position option into one startExport call. The int it passes depends on
 * both the id and the AudioType captured at construction. Id 0 sends 2 for Horizontal and 3 for
 * HorizontalCenter; any other id sends 1 and 4 for the same types.
 */
package app.binding2;

import android.view.View;

import app.dispatch8.DialogController;
import app.editor.project.AudioType;
import com.lanrovo.videoeditor.ui.screen.single.TextPositionFragment;

public final class TextPositionClickListener implements View.OnClickListener {
    public final int id;
    public final AudioType type;
    public final TextPositionFragment fragment;

    public TextPositionClickListener(AudioType audioType, TextPositionFragment textPositionFragment, int i) {
        this.id = i;
        this.type = audioType;
        this.fragment = textPositionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                DialogController companion = TextPositionFragment.companion;
                // The two checks are separate ifs, but a type can match at most one of them, so at
                // most one call is made; any other AudioType leads to no call at all.
                if (this.type == AudioType.Horizontal) {
                    this.fragment.getViewModel().startExport(2);
                }
                if (this.type == AudioType.HorizontalCenter) {
                    this.fragment.getViewModel().startExport(3);
                }
                return;
            default:
                DialogController companion2 = TextPositionFragment.companion;
                if (this.type == AudioType.Horizontal) {
                    this.fragment.getViewModel().startExport(1);
                }
                if (this.type == AudioType.HorizontalCenter) {
                    this.fragment.getViewModel().startExport(4);
                }
                return;
        }
    }
}
