/*
 * View model for the trimmer screen, built on UndoRedoViewModel. It derives the project arguments
 * from the saved state handle and arguments provider, then builds a state value from the inherited
 * uiState and projectFlow combined with a ProjectActionLambda.
 */
package app.trimmer;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.g_2;

import app.args.ArgsProvider;
import app.editor.project.UndoRedoViewModel;
import app.util5.AppUtils2;
import app.videos.ProjectActionLambda;

import app.stock.a1_2;
import app.stock.i_2;
import app.stock.w0_2;

public final class TrimmerViewModel extends UndoRedoViewModel {
    public final b1_2 factory;
    public final g_2 state;

    public TrimmerViewModel(b1_2 savedStateHandle, ArgsProvider argsProvider) {
        // The super call must come first; uiState and projectFlow, read below, are inherited
        // fields.
        super(AppUtils2.provideProjectArgs(savedStateHandle, argsProvider));
        this.factory = savedStateHandle;
        a1_2 readOnlyFlow = this.uiState;
        i_2 flow = this.projectFlow;
        ProjectActionLambda projectActionLambda = new ProjectActionLambda(this, null, 2);
        // The w0_2 combination is passed through ok0.o_2.s and then e1_2.a with null and 3; the
        // result is assigned once to a final field.
        this.state = e1_2.a(ok0.o_2.s(new w0_2(readOnlyFlow, flow, projectActionLambda)), null, 3);
    }
}
