/*
 * On-show listener with four setups chosen by kind; target and argument are cast to different
 * types per kind. Kind 0 finds the compare-plans dialog's bottom-sheet view and attaches a
 * BottomSheetDimListener for that dialog and fragment. Kinds 1 and 2 show the keyboard and focus
 * the text area input. Any other kind does the same for a TitleFragment's dialog. Only kind 1 also
 * moves the cursor to the end of the text.
 */
package app.compare;

import android.content.DialogInterface;
import android.view.View;

import app.mediautil.ColorsProperty;

import app.templates.binding.DialogBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.lanrovo.paywall.ui.bottomsheet.ComparePlansBottomSheetFragment;
import com.lanrovo.redwood.templates.screen.TextAreaFragment;
import com.lanrovo.videoeditor.ui.simple.TitleFragment;
import com.lanrovo.jalvomex.R;

import keyboard.KeyboardUtils;

import sheet.CancelableDialog;

import singleeditor.SingleTextAreaCompanion;

import templatetext.TextAreaCompanion;

import textarea.TextAreaBinding;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Object argument;
    public final int kind;
    public final Object target;

    /**
     * The first argument becomes target and the last becomes argument, so callers must pass the
     * host object first and the binding or fragment last.
     */
    public DialogShowListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                CancelableDialog cancelableDialog = (CancelableDialog) obj2;
                ComparePlansBottomSheetFragment comparePlansBottomSheetFragment = (ComparePlansBottomSheetFragment) obj;
                ColorsProperty[] colorsPropertyArr = ComparePlansBottomSheetFragment.bindingProperties;
                // If the dialog has no design_bottom_sheet view, nothing is configured and the
                // sheet gets no dim listener.
                View findViewById = cancelableDialog.findViewById(R.id.design_bottom_sheet);
                if (findViewById != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.B(findViewById);
                    behavior.I(3);
                    behavior.J = true;
                    // The new listener holds this same dialog and fragment, so its later dim and
                    // dismiss calls act on them.
                    behavior.v(new BottomSheetDimListener(cancelableDialog, comparePlansBottomSheetFragment));
                    return;
                }
                return;
            }
            case 1: {
                TextAreaFragment textAreaFragment = (TextAreaFragment) obj2;
                TextAreaBinding textAreaBinding = (TextAreaBinding) obj;
                TextAreaCompanion companion = TextAreaFragment.areaFieldFactory;
                // The keyboard is requested before focus is moved to the input field.
                KeyboardUtils.showKeyboard(textAreaFragment);
                ((TextInputEditText) textAreaBinding.editText).requestFocus();
                TextInputEditText editText = (TextInputEditText) textAreaBinding.editText;
                // The selection is set to the text length, which places the cursor after the last
                // character; for "Hello" that is position 5.
                editText.setSelection(editText.length());
                return;
            }
            case 2: {
                com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment textAreaFragment = (com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment) obj2;
                DialogBinding dialogBinding = (DialogBinding) obj;
                SingleTextAreaCompanion companion = com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment.factory;
                // This kind focuses the field but leaves the cursor where the focus call puts it.
                KeyboardUtils.showKeyboard(textAreaFragment);
                ((TextInputEditText) dialogBinding.editText).requestFocus();
                return;
            }
            default: {
                TitleFragment titleFragment = (TitleFragment) obj2;
                DialogBinding dialogBinding = (DialogBinding) obj;
                ColorsProperty[] colorsPropertyArr = TitleFragment.bindingProperties;
                KeyboardUtils.showKeyboard(titleFragment);
                ((TextInputEditText) dialogBinding.editText).requestFocus();
                return;
            }
        }
    }
}
