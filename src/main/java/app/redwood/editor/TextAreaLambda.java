/*
 * Two suppliers for a TextAreaFragment, picked by kind. Kind 0 returns m0's result, and any other
 * kind builds Koin parameters from the fragment's screen_id and the editor view model's
 * projectState.
 */
package app.redwood.editor;

import app.actions.IntroEditorViewModel;
import app.parcel2.FontMigrator;
import com.lanrovo.redwood.templates.screen.TextAreaFragment;
import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolderKt;

public final class TextAreaLambda implements Function0 {
    public final int kind;
    public final TextAreaFragment fragment;

    public TextAreaLambda(TextAreaFragment textAreaFragment, int i) {
        this.kind = i;
        this.fragment = textAreaFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                FontMigrator companion = TextAreaFragment.Companion;
                return this.fragment.m0();
            }
            default: {
                FontMigrator companion = TextAreaFragment.Companion;
                // The parameter order is screen_id then projectState, and the view model's lazy
                // getValue is called on every invocation of this kind.
                return ParametersHolderKt.parametersOf(Long.valueOf(this.fragment.k0().getLong("screen_id")), ((IntroEditorViewModel) this.fragment.viewModel.getValue()).projectState);
            }
        }
    }
}
