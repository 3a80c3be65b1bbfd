/*
 * Stores the arguments of one of two composable calls so the call can be run again later with a
 * Composer. One constructor captures a form field's parameters and sets variant 0; the other
 * captures a template edit screen's parameters and sets variant 1. Each field holds the form field
 * value in one variant and the edit screen value in the other, as its two-part name shows. invoke
 * casts the fields back to the types of the current variant and passes them on with adjusted
 * change masks.
 */
package app.forms.ui;

import app.ads2.ModuleRegistry;

import app.autofill.TextLayer;

import app.editor.state.TemplateProjectEditViewState;

import app.editor5.Clip;
import app.editor5.KeyboardOptions;

import app.runtime.ComposeHelpers;
import app.runtime.Composer;

import app.ui.modifier.Modifier2;

import core.Unit;

import functions.ActionCallback;
import functions.SuspendFunction2;
import functions.ValueCallback;

import gesture.ScrollState;

import textfield.TextFieldLayout;
import textfield.TextFieldValue;

public final class RenderSceneLambda implements SuspendFunction2 {
    // Selects which composable is re-invoked: 0 for the form field, anything else for the edit screen.
    public final int variant;
    /**
     * The two-part field names give the form field meaning first and the edit screen meaning
     * second; invoke casts each field by that pairing.
     */
    public final Object modifierOrEditState;
    public final ValueCallback onValueChangedOrFolderProvider;
    public final Object labelOrOnViewAll;
    public final SuspendFunction2 requiredOrOnTemplateClick;
    public final Object placeholderOrIsSectionVisible;
    public final Object valueOrIsTemplateCapabilityEnabled;
    public final Object maxCharsOrRenderSceneSuspend;
    public final Object maxLinesOrIsSceneOperationInProgress;
    public final Object valueStyleOrOnOperationFailed;
    public final Object keyboardOptionsOrOnOperationSuccess;
    public final Object mandatoryStarSizeOrOnTemplateLayoutStateUpdate;
    /**
     * changed and changed1 are the two change-flag masks captured with the original call and
     * passed on when it is run again.
     */
    public final int changed;
    public final int changed1;


    /**
     * Edit screen form, variant 1. The edit state, callbacks and flags are spread over the shared
     * fields in the order that invoke's default branch reads them back.
     */
    public RenderSceneLambda(TemplateProjectEditViewState editState, ValueCallback folderProvider, ActionCallback onViewAll, SuspendFunction2 onTemplateClick, ValueCallback isSectionVisible, ValueCallback isTemplateCapabilityEnabled, ValueCallback renderSceneSuspend, ValueCallback isSceneOperationInProgress, SuspendFunction2 onOperationFailed, ActionCallback onOperationSuccess, SuspendFunction2 onTemplateLayoutStateUpdate, int changed, int changed1) {
        this.variant = 1;
        this.modifierOrEditState = editState;
        this.onValueChangedOrFolderProvider = folderProvider;
        this.labelOrOnViewAll = onViewAll;
        this.requiredOrOnTemplateClick = onTemplateClick;
        this.placeholderOrIsSectionVisible = isSectionVisible;
        this.valueOrIsTemplateCapabilityEnabled = isTemplateCapabilityEnabled;
        this.maxCharsOrRenderSceneSuspend = renderSceneSuspend;
        this.maxLinesOrIsSceneOperationInProgress = isSceneOperationInProgress;
        this.valueStyleOrOnOperationFailed = onOperationFailed;
        this.keyboardOptionsOrOnOperationSuccess = onOperationSuccess;
        this.mandatoryStarSizeOrOnTemplateLayoutStateUpdate = onTemplateLayoutStateUpdate;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Form field form, variant 0. The value, layout, scroll state, style, keyboard options and
     * clip go into the shared fields that invoke's first branch casts back to these same types.
     */
    public RenderSceneLambda(Modifier2 modifier, String label, TextFieldValue value, String placeholder, TextFieldLayout maxChars, SuspendFunction2 required, ScrollState maxLines, ValueCallback onValueChanged, TextLayer valueStyle, KeyboardOptions keyboardOptions, Clip mandatoryStarSize, int changed, int changed1) {
        this.variant = 0;
        this.modifierOrEditState = modifier;
        this.labelOrOnViewAll = label;
        this.valueOrIsTemplateCapabilityEnabled = value;
        this.placeholderOrIsSectionVisible = placeholder;
        this.maxCharsOrRenderSceneSuspend = maxChars;
        this.requiredOrOnTemplateClick = required;
        this.maxLinesOrIsSceneOperationInProgress = maxLines;
        this.onValueChangedOrFolderProvider = onValueChanged;
        this.valueStyleOrOnOperationFailed = valueStyle;
        this.keyboardOptionsOrOnOperationSuccess = keyboardOptions;
        this.mandatoryStarSizeOrOnTemplateLayoutStateUpdate = mandatoryStarSize;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // Every cast matches a type stored by the variant 0 constructor, so a field set by
                // the other constructor is never read as the wrong type.
                Modifier2 modifier = (Modifier2) this.modifierOrEditState;
                String label = (String) this.labelOrOnViewAll;
                TextFieldValue value = (TextFieldValue) this.valueOrIsTemplateCapabilityEnabled;
                String placeholder = (String) this.placeholderOrIsSectionVisible;
                TextFieldLayout maxChars = (TextFieldLayout) this.maxCharsOrRenderSceneSuspend;
                SuspendFunction2 required = this.requiredOrOnTemplateClick;
                ScrollState maxLines = (ScrollState) this.maxLinesOrIsSceneOperationInProgress;
                ValueCallback onValueChanged = this.onValueChangedOrFolderProvider;
                TextLayer valueStyle = (TextLayer) this.valueStyleOrOnOperationFailed;
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.keyboardOptionsOrOnOperationSuccess;
                Clip mandatoryStarSize = (Clip) this.mandatoryStarSizeOrOnTemplateLayoutStateUpdate;
                Composer composer = (Composer) obj;
                // The lowest bit of the first mask is set before ComposeHelpers.updateChangedFlags
                // processes it; a captured changed of 4 is passed in as 5. changed1 goes through
                // updateChangedFlags without the extra bit.
                int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
                int updateChangedFlags2 = ComposeHelpers.updateChangedFlags(this.changed1);
                // The rebuilt arguments reach FormFieldsKt.renderFormField in the same order they
                // were captured, followed by the composer and the two adjusted masks.
                FormFieldsKt.renderFormField(modifier, label, value, placeholder, maxChars, required, maxLines, onValueChanged, valueStyle, keyboardOptions, mandatoryStarSize, composer, updateChangedFlags, updateChangedFlags2);
                break;
            }
            default: {
                // Any variant other than 0 takes this branch and reads the fields as the edit
                // screen arguments.
                TemplateProjectEditViewState editState = (TemplateProjectEditViewState) this.modifierOrEditState;
                ValueCallback folderProvider = this.onValueChangedOrFolderProvider;
                ActionCallback onViewAll = (ActionCallback) this.labelOrOnViewAll;
                SuspendFunction2 onTemplateClick = this.requiredOrOnTemplateClick;
                ValueCallback isSectionVisible = (ValueCallback) this.placeholderOrIsSectionVisible;
                ValueCallback isTemplateCapabilityEnabled = (ValueCallback) this.valueOrIsTemplateCapabilityEnabled;
                ValueCallback renderSceneSuspend = (ValueCallback) this.maxCharsOrRenderSceneSuspend;
                ValueCallback isSceneOperationInProgress = (ValueCallback) this.maxLinesOrIsSceneOperationInProgress;
                SuspendFunction2 onOperationFailed = (SuspendFunction2) this.valueStyleOrOnOperationFailed;
                ActionCallback onOperationSuccess = (ActionCallback) this.keyboardOptionsOrOnOperationSuccess;
                SuspendFunction2 onTemplateLayoutStateUpdate = (SuspendFunction2) this.mandatoryStarSizeOrOnTemplateLayoutStateUpdate;
                Composer composer = (Composer) obj;
                // As in the form field branch, only the first mask has bit 0 set before it is
                // passed on.
                int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
                int updateChangedFlags2 = ComposeHelpers.updateChangedFlags(this.changed1);
                // ModuleRegistry.register receives the edit state and all ten callbacks in
                // constructor order, then the composer and the adjusted masks.
                ModuleRegistry.register(editState, folderProvider, onViewAll, onTemplateClick, isSectionVisible, isTemplateCapabilityEnabled, renderSceneSuspend, isSceneOperationInProgress, onOperationFailed, onOperationSuccess, onTemplateLayoutStateUpdate, composer, updateChangedFlags, updateChangedFlags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
