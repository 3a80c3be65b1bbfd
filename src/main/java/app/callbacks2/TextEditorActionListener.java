/*
 * Editor-action listener for text-entry dialogs in three fragments, chosen by kind. Kind 0 is the
 * Redwood TextAreaFragment with a TextAreaBinding, kind 1 is the single-screen TextAreaFragment
 * with a DialogBinding, and any other kind is a TitleFragment. Only action code 6 acts. The two
 * text fragments dispatch an UpdateTextEvent with the typed text and their area id and then
 * dismiss the dialog; the title fragment passes the dialog and binding to applyTitle. Every branch
 * returns false, so the action is never reported as consumed.
 */
package app.callbacks2;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.lanrovo.redwood.templates.screen.TextAreaFragment;
import com.lanrovo.videoeditor.data.BaseEditorFragment;
import com.lanrovo.videoeditor.ui.simple.TitleFragment;

import app.editor.screens.UpdateTextEvent;

import app.editor.ExportViewModel;

import app.mediautil.ColorsProperty;

import app.templates.binding.DialogBinding;

import binding.ViewBinding;

import sheet.CancelableDialog;

import singleeditor.SingleTextAreaCompanion;

import templatetext.TextAreaCompanion;

import textarea.TextAreaBinding;

public final class TextEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Cast per kind to TextAreaBinding or DialogBinding; the wrong type for a kind throws
     * ClassCastException.
     */
    public final ViewBinding controller;
    public final CancelableDialog dialog;
    public final int kind;
    public final BaseEditorFragment fragment;

    public TextEditorActionListener(BaseEditorFragment baseEditorFragment, CancelableDialog cancelableDialog, ViewBinding viewBinding, int i) {
        this.kind = i;
        this.fragment = baseEditorFragment;
        this.dialog = cancelableDialog;
        this.controller = viewBinding;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0: {
                TextAreaFragment textAreaFragment = (TextAreaFragment) this.fragment;
                TextAreaBinding textAreaBinding = (TextAreaBinding) this.controller;
                TextAreaCompanion companion = TextAreaFragment.areaFieldFactory;
                // 6: IME_ACTION_DONE
                if (i == 6) {
                    // The text is read when Done fires, so it reflects the field's contents at
                    // that moment.
                    String text = String.valueOf(((TextInputEditText) textAreaBinding.editText).getText());
                    ExportViewModel viewModel = textAreaFragment.getEditorViewModel();
                    int areaId = textAreaFragment.getAreaId();
                    // The event carries the view model's current project, the text and the area
                    // id. The dialog closes only after dispatch.
                    viewModel.dispatch(new UpdateTextEvent(viewModel.project, text, areaId));
                    this.dialog.dismiss();
                }
                // Returning false leaves the editor action unconsumed, so the framework may still
                // run its default handling.
                return false;
            }
            case 1: {
                com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment textAreaFragment = (com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment) this.fragment;
                DialogBinding dialogBinding = (DialogBinding) this.controller;
                SingleTextAreaCompanion companion = com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment.factory;
                // Same Done-only rule as kind 0; other action codes do nothing.
                if (i == 6) {
                    String text = String.valueOf(((TextInputEditText) dialogBinding.editText).getText());
                    ExportViewModel viewModel = textAreaFragment.getEditorViewModel();
                    int areaId = textAreaFragment.getAreaId();
                    viewModel.dispatch(new UpdateTextEvent(viewModel.project, text, areaId));
                    this.dialog.dismiss();
                }
                return false;
            }
            default: {
                TitleFragment titleFragment = (TitleFragment) this.fragment;
                DialogBinding dialogBinding = (DialogBinding) this.controller;
                ColorsProperty[] colorsPropertyArr = TitleFragment.bindingProperties;
                if (i == 6) {
                    // The dialog is not dismissed here; it is passed to applyTitle together with
                    // the binding.
                    titleFragment.applyTitle(this.dialog, dialogBinding);
                }
                return false;
            }
        }
    }
}
