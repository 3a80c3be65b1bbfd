/*
 * Function object that captures a template edit view state, fourteen callbacks and a flags value,
 * and on invoke renders RedwoodStyleEditorContent with them and the given composer. The first
 * argument is cast to the composer type o_2, and the second argument is not read. Each call
 * returns Unit.
 */
package app.styleeditor;

import app.editor.state.TemplateProjectEditViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.runtime.o_2;
import app.runtime.p_2;

public final class StyleEditorContent implements Function2 {
    public final Function2 contentFactory;
    public final Function2 contentProvider;
    public final Function1 footer;
    public final int flags;
    public final Function1 onApply;
    public final Function0 onBack;
    public final Function0 onCancel;
    public final Function0 onClose;
    public final Function1 onColor;
    public final Function2 onDismiss;
    public final Function0 onExit;
    public final Function1 onFont;
    /**
     * Despite its callback-style name, this holds the view state, which goes first both to the
     * constructor and to RedwoodStyleEditorContent.
     */
    public final TemplateProjectEditViewState onSave;
    public final Function0 onSelect;
    public final Function1 onStyle;
    public final Function1 onTemplate;

    /**
     * Arguments are stored in call order, which is also their order in the
     * RedwoodStyleEditorContent call, not the order of the field declarations. Two callbacks of
     * the same function type passed in swapped positions would still compile, so keep both lists
     * in step.
     */
    public StyleEditorContent(TemplateProjectEditViewState templateProjectEditViewState, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function2 function2, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function2 function22, Function0 function04, Function2 function23, Function1 function16, Function0 function05, int i) {
        this.onSave = templateProjectEditViewState;
        this.onSelect = function0;
        this.onCancel = function02;
        this.onApply = function1;
        this.onClose = function03;
        this.contentFactory = function2;
        this.onTemplate = function12;
        this.onStyle = function13;
        this.onColor = function14;
        this.onFont = function15;
        this.onDismiss = function22;
        this.onBack = function04;
        this.contentProvider = function23;
        this.footer = function16;
        this.onExit = function05;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // Bit 0 is set on the stored flags before they go to p_2.H; for example stored flags 6
        // become 7 and stored flags 7 stay 7.
        RedwoodTemplateStyleKt.RedwoodStyleEditorContent(this.onSave, this.onSelect, this.onCancel, this.onApply, this.onClose, this.contentFactory, this.onTemplate, this.onStyle, this.onColor, this.onFont, this.onDismiss, this.onBack, this.contentProvider, this.footer, this.onExit, composer, p_2.H(this.flags | 1));
        return Unit.INSTANCE;
    }
}
