/*
 * Three actions for a VideoAreaFragment, picked by kind. Kind 0 returns m0's result. Kind 1 builds
 * Koin parameters from screen_id and the view model's projectState, in the same order as the text
 * area does. Any other kind calls onPickMediaClick and returns Unit.
 */
package app.redwood.editor;

import app.actions.IntroEditorViewModel;
import com.lanrovo.redwood.templates.screen.VideoAreaFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolderKt;

public final class VideoAreaLambda implements Function0 {
    public final int kind;
    public final VideoAreaFragment fragment;

    public VideoAreaLambda(VideoAreaFragment videoAreaFragment, int i) {
        this.kind = i;
        this.fragment = videoAreaFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.m0();
            case 1:
                return ParametersHolderKt.parametersOf(Long.valueOf(this.fragment.k0().getLong("screen_id")), ((IntroEditorViewModel) this.fragment.viewModel.getValue()).projectState);
            default:
                this.fragment.onPickMediaClick();
                return Unit.INSTANCE;
        }
    }
}
