/*
 * Describes the color-editing dialog: a fixed title, Done and Cancel text resources,
 * caller-supplied content and a confirm handler. Equality, hashing and toString depend only on the
 * content and the handler, since the three resource ids are constants.
 */
package app.ui.card;

import com.lanrovo.jalvomex.R;

import editor.SequentialPlaybackHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EditorColorDialogItem extends DialogItem {
    public final c2.f_2 content;
    /**
     * Shadows the base onConfirm, which stays null here; getOnConfirm returns this field instead.
     */
    public final SequentialPlaybackHandler onConfirm;

    public EditorColorDialogItem(c2.f_2 content, SequentialPlaybackHandler onConfirm) {
        // Mask 31 has the 8 bit set, so the base class stores null for its confirm action.
        super(null, 31);
        this.content = content;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Integer getConfirmTextRes() {
        return R.string.general_done;
    }

    @Override
    public final Function2 getContent() {
        return content;
    }

    @Override
    public final Integer getDismissTextRes() {
        return R.string.general_cancel;
    }

    @Override
    public final Function0 getOnConfirm() {
        return onConfirm;
    }

    @Override
    public final boolean equals(Object other) {
        Integer dismissText = R.string.general_cancel;
        Integer confirmText = R.string.general_done;
        Integer title = R.string.editor_color;
        // Identity returns true at once; any other object must be an EditorColorDialogItem, and
        // content and onConfirm must be non-null or their equals calls throw.
        if (this != other) {
            if (other instanceof EditorColorDialogItem) {
                EditorColorDialogItem editorColorDialogItem = (EditorColorDialogItem) other;
                // The text resources are constants, so only content and onConfirm can differ
                if (title.equals(title) && confirmText.equals(confirmText) && dismissText.equals(dismissText)
                        && content.equals(editorColorDialogItem.content)
                        && onConfirm.equals(editorColorDialogItem.onConfirm)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Integer getTitleRes() {
        return R.string.editor_color;
    }

    @Override
    public final int hashCode() {
        // Folds the hash by 31 over title, confirm text, dismiss text, content and handler in that
        // order, covering the same values equals compares, so equal items hash alike.
        int titleHash = Integer.valueOf(R.string.editor_color).hashCode() * 31;
        int confirmHash = (Integer.valueOf(R.string.general_done).hashCode() + titleHash) * 31;
        int dismissHash = (Integer.valueOf(R.string.general_cancel).hashCode() + confirmHash) * 31;
        int contentHash = (content.hashCode() + dismissHash) * 31;
        return onConfirm.hashCode() + contentHash;
    }

    @Override
    public final String toString() {
        return "CustomDialog(title=" + String.valueOf(Integer.valueOf(R.string.editor_color)) + ", confirmText="
                + String.valueOf(Integer.valueOf(R.string.general_done)) + ", dismissText="
                + String.valueOf(Integer.valueOf(R.string.general_cancel)) + ", content=" + content + ", onConfirm="
                + onConfirm + ")";
    }
}
