/*
 * Deferred font-selection click. When invoked, it calls the captured two-argument function with
 * the captured font data and the font state's current value, then returns Unit. Both modes behave
 * the same.
 */
package app.editor.dialogs;

import com.lanrovo.videoeditor.data.models.font.FontsGeneralData;

import editor.FontState;
import editor.FontValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FontSelectAction implements Function0 {

    public final int mode;
    public final Function2 content;
    public final FontsGeneralData font;
    public final FontState state;

    public FontSelectAction(Function2 function2, FontsGeneralData fontsGeneralData, FontState fontState, int i) {
        this.mode = i;
        this.content = function2;
        this.font = fontsGeneralData;
        this.state = fontState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // The state's value is read when the action runs, not at construction. Each call
                // therefore passes whatever value the state holds at that moment.
                FontValue value = state.value;
                content.invoke(font, value);
                return Unit.INSTANCE;
            default:
                FontValue value2 = state.value;
                content.invoke(font, value2);
                return Unit.INSTANCE;
        }
    }
}
