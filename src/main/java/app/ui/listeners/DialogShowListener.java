/*
 * Runs setup on a dialog once it is shown, with kind deciding what owner and target must be. Kinds
 * 0, 1 and any kind above 2 move focus to a text input inside a binding, and only the last of
 * these also puts the cursor at the end of the text. Kind 2 finds the bottom sheet view in a
 * SheetDialog, configures its BottomSheetBehavior, and registers a ComparePlansSheetCallback that
 * holds both the dialog and the plans fragment. Both fields are cast according to kind, so a
 * mismatched pair throws ClassCastException when the dialog appears.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.bumptech.glide.c_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.lanrovo.paywall.ui.bottomsheet.ComparePlansBottomSheetFragment;
import com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment;
import com.lanrovo.videoeditor.ui.simple.TitleFragment;
import com.lanrovo.jalvomex.R;

import app.binding.DialogScreenTextEditBinding;
import app.binding.GifPreviewBinding;
import app.util.PropertyReference;
import app.paywall2.ComparePlansSheetCallback;
import insets.SheetDialog;
import redwoodtext.RedwoodTextAreaCompanion;
import textarea.TextAreaCompanion;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    /**
     * For kinds 0, 1 and above 2 this is a fragment; for kind 2 it is the dialog itself.
     */
    public final Object owner;
    /**
     * A binding for kinds 0, 1 and above 2; the ComparePlansBottomSheetFragment for kind 2.
     */
    public final Object target;

    /**
     * The argument order differs from the field order: owner first, then kind, then target.
     */
    public DialogShowListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                TextAreaFragment textAreaFragment = (TextAreaFragment) obj2;
                DialogScreenTextEditBinding dialogScreenTextEditBinding = (DialogScreenTextEditBinding) obj;
                TextAreaCompanion companion = TextAreaFragment.Companion;
                c_2.y(textAreaFragment);
                ((TextInputEditText) dialogScreenTextEditBinding.textAreaEditText).requestFocus();
                return;
            case 1:
                // Same steps as kind 0, with a TitleFragment as owner and the same binding type.
                TitleFragment titleFragment = (TitleFragment) obj2;
                DialogScreenTextEditBinding dialogScreenTextEditBinding2 = (DialogScreenTextEditBinding) obj;
                PropertyReference[] propertyReferenceArr = TitleFragment.delegatedProperties;
                c_2.y(titleFragment);
                ((TextInputEditText) dialogScreenTextEditBinding2.textAreaEditText).requestFocus();
                return;
            case 2:
                // Kind 2 swaps the roles used by the other kinds: owner is the dialog and target
                // is the fragment.
                SheetDialog bottomSheetDialog = (SheetDialog) obj2;
                ComparePlansBottomSheetFragment comparePlansBottomSheetFragment = (ComparePlansBottomSheetFragment) obj;
                PropertyReference[] propertyReferenceArr2 = ComparePlansBottomSheetFragment.delegatedProperties;
                // Uses the Material library's id for the sheet container; if no view has it,
                // nothing is configured and no callback is registered.
                View findViewById = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                if (findViewById != null) {
                    // BottomSheetBehavior.from throws IllegalArgumentException when the view's
                    // layout params do not carry a BottomSheetBehavior.
                    BottomSheetBehavior from = BottomSheetBehavior.from(findViewById);
                    from.J(3);
                    from.J = true;
                    // The callback receives both the dialog and the fragment.
                    from.v(new ComparePlansSheetCallback(bottomSheetDialog, comparePlansBottomSheetFragment));
                    return;
                }
                return;
            default:
                // Fully qualified because a different TextAreaFragment class is imported and used
                // for kind 0.
                com.lanrovo.redwood.templates.screen.TextAreaFragment textAreaFragment2 = (com.lanrovo.redwood.templates.screen.TextAreaFragment) obj2;
                // Here the binding's root view is itself the text field, unlike kinds 0 and 1,
                // which use textAreaEditText.
                GifPreviewBinding gifPreviewBinding = (GifPreviewBinding) obj;
                RedwoodTextAreaCompanion companion2 = com.lanrovo.redwood.templates.screen.TextAreaFragment.Companion;
                c_2.y(textAreaFragment2);
                ((TextInputEditText) gifPreviewBinding.root).requestFocus();
                TextInputEditText textInputEditText = (TextInputEditText) gifPreviewBinding.root;
                // Put the cursor after the existing text
                textInputEditText.setSelection(textInputEditText.length());
                return;
        }
    }
}
