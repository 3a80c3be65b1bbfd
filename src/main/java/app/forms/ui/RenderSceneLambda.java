package app.forms.ui;

import app.ads2.ModuleRegistry;

import app.autofill.TextLayer;

import app.editor.state.TemplateProjectEditViewState;

import app.editor5.Clip;
import app.editor5.KeyboardOptions;

import androidx.compose.runtime.Composer;


import kotlin.Unit;

import app.compose.lambdas.ActionCallback;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.ScrollState;

import textfield.TextFieldLayout;
import textfield.TextFieldValue;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose-style restart lambda that re-invokes one of two composables with the arguments it
 * captured. The twelve shared fields hold different types depending on which constructor built the
 * instance.
 */
public final class RenderSceneLambda implements Function2 {
    // Selects which composable is re-invoked: 0 for the form field, anything else for the edit screen.
    public final int variant;
    /**
     * Each shared field is typed Object or a common interface so that one slot can hold either
     * variant's argument. The casts in invoke only hold for the constructor that set variant.
     */
    public final Object modifierOrEditState;
    public final Function1 onValueChangedOrFolderProvider;
    public final Object labelOrOnViewAll;
    public final Function2 requiredOrOnTemplateClick;
    public final Object placeholderOrIsSectionVisible;
    public final Object valueOrIsTemplateCapabilityEnabled;
    public final Object maxCharsOrRenderSceneSuspend;
    public final Object maxLinesOrIsSceneOperationInProgress;
    public final Object valueStyleOrOnOperationFailed;
    public final Object keyboardOptionsOrOnOperationSuccess;
    public final Object mandatoryStarSizeOrOnTemplateLayoutStateUpdate;
    public final int changed;
    public final int changed1;


    /**
     * Builds the edit-screen variant (variant 1). The arguments go into the same slots the
     * form-field constructor uses, so the slot order here must match the casts in the default
     * branch.
     */
    public RenderSceneLambda(TemplateProjectEditViewState editState, Function1 folderProvider, ActionCallback onViewAll, Function2 onTemplateClick, Function1 isSectionVisible, Function1 isTemplateCapabilityEnabled, Function1 renderSceneSuspend, Function1 isSceneOperationInProgress, Function2 onOperationFailed, ActionCallback onOperationSuccess, Function2 onTemplateLayoutStateUpdate, int changed, int changed1) {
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
     * Builds the form-field variant (variant 0). Some arguments are stored in a different order
     * than they are passed, but each still lands in the slot the case 0 branch reads back.
     */
    public RenderSceneLambda(Modifier modifier, String label, TextFieldValue value, String placeholder, TextFieldLayout maxChars, Function2 required, ScrollState maxLines, Function1 onValueChanged, TextLayer valueStyle, KeyboardOptions keyboardOptions, Clip mandatoryStarSize, int changed, int changed1) {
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

    /**
     * obj is the Composer; obj2 is not read. Always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Modifier modifier = (Modifier) this.modifierOrEditState;
                String label = (String) this.labelOrOnViewAll;
                TextFieldValue value = (TextFieldValue) this.valueOrIsTemplateCapabilityEnabled;
                String placeholder = (String) this.placeholderOrIsSectionVisible;
                TextFieldLayout maxChars = (TextFieldLayout) this.maxCharsOrRenderSceneSuspend;
                Function2 required = this.requiredOrOnTemplateClick;
                ScrollState maxLines = (ScrollState) this.maxLinesOrIsSceneOperationInProgress;
                Function1 onValueChanged = this.onValueChangedOrFolderProvider;
                TextLayer valueStyle = (TextLayer) this.valueStyleOrOnOperationFailed;
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.keyboardOptionsOrOnOperationSuccess;
                Clip mandatoryStarSize = (Clip) this.mandatoryStarSizeOrOnTemplateLayoutStateUpdate;
                Composer composer = (Composer) obj;
                // Bit 0 is set on the first flag word only. The second word is passed through
                // without it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                // Arguments are passed in the order the form-field composable expects, not in
                // field declaration order.
                FormFieldsKt.renderFormField(modifier, label, value, placeholder, maxChars, required, maxLines, onValueChanged, valueStyle, keyboardOptions, mandatoryStarSize, composer, updateChangedFlags, updateChangedFlags2);
                break;
            }
            default: {
                TemplateProjectEditViewState editState = (TemplateProjectEditViewState) this.modifierOrEditState;
                Function1 folderProvider = this.onValueChangedOrFolderProvider;
                ActionCallback onViewAll = (ActionCallback) this.labelOrOnViewAll;
                Function2 onTemplateClick = this.requiredOrOnTemplateClick;
                Function1 isSectionVisible = (Function1) this.placeholderOrIsSectionVisible;
                Function1 isTemplateCapabilityEnabled = (Function1) this.valueOrIsTemplateCapabilityEnabled;
                Function1 renderSceneSuspend = (Function1) this.maxCharsOrRenderSceneSuspend;
                Function1 isSceneOperationInProgress = (Function1) this.maxLinesOrIsSceneOperationInProgress;
                Function2 onOperationFailed = (Function2) this.valueStyleOrOnOperationFailed;
                ActionCallback onOperationSuccess = (ActionCallback) this.keyboardOptionsOrOnOperationSuccess;
                Function2 onTemplateLayoutStateUpdate = (Function2) this.mandatoryStarSizeOrOnTemplateLayoutStateUpdate;
                Composer composer = (Composer) obj;
                // Same flag handling as the form-field branch: bit 0 is forced on the first word
                // only.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                ModuleRegistry.register(editState, folderProvider, onViewAll, onTemplateClick, isSectionVisible, isTemplateCapabilityEnabled, renderSceneSuspend, isSceneOperationInProgress, onOperationFailed, onOperationSuccess, onTemplateLayoutStateUpdate, composer, updateChangedFlags, updateChangedFlags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
