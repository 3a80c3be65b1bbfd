/*
 * Compose content lambdas for the screen strip of a RedwoodScreenEditFragment. Kind 0 is the outer
 * layer: it wraps a new kind-1 instance, which shares the same state and fragment, in
 * ThemedContent. Kind 1 draws from the state's screens, active screen and aspect ratio and routes
 * selection to the view model's onScreenSelected. When shouldExecute returns false, both kinds
 * skip their group with skipToGroupEnd.
 */
package app.callbacks2;

import adapters.FunctionReferenceAdapter;

import app.coroutine2.Composer;
import app.coroutine2.Composables;
import app.ui.actions.ComposableLambdaFactory;
import app.factory.ThemeDefaults;
import app.mediautil.ColorsProperty;
import app.editor.events.IntroEditorViewModel;
import app.editor.events.ProjectEditorState;

import com.bumptech.glide.e_2;
import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen;

import runtime.Unit;

import java.util.List;

import functions.Callback;
import functions.Function2;

public final class ScreenListRenderer implements Function2 {
    public final RedwoodScreenEditFragment fragment;
    public final int kind;
    public final ProjectEditorState state;

    public ScreenListRenderer(ProjectEditorState projectEditorState, RedwoodScreenEditFragment redwoodScreenEditFragment, int i) {
        this.kind = i;
        this.state = projectEditorState;
        this.fragment = redwoodScreenEditFragment;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                ColorsProperty[] colorsPropertyArr = RedwoodScreenEditFragment.bindingProperties;
                // The changed-flags int drives shouldExecute: bit 0 is passed as is, and the
                // second argument is false only when the low two bits equal 2. Example: flags 2
                // give false, while flags 3 give true.
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // The nested lambda is created through ComposableLambdaFactory under a fixed
                    // key, so the composer can match it across recompositions.
                    ThemeDefaults.ThemedContent(ComposableLambdaFactory.create(-1665555027, new ScreenListRenderer(this.state, this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                ColorsProperty[] colorsPropertyArr2 = RedwoodScreenEditFragment.bindingProperties;
                if (composer2.shouldExecute(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    // These three values are read from the state when this lambda runs, so a new
                    // state requires new lambda instances.
                    List<Screen> list = this.state.screens;
                    Screen screen = this.state.activeScreen;
                    float f = this.state.aspectRatio;
                    IntroEditorViewModel introEditorViewModel = this.fragment.getViewModel();
                    // The selection callback is remembered in the composer. It is rebuilt only
                    // when the view model instance changed or nothing is stored yet, as marked by
                    // the EMPTY sentinel, so the same reference is reused otherwise.
                    boolean changed = composer2.changedInstance(introEditorViewModel);
                    Object objO = composer2.rememberedValue();
                    if (changed || objO == Composables.EMPTY) {
                        // The reference binds onScreenSelected(Screen) on this view model instance
                        // as a one-argument function.
                        FunctionReferenceAdapter reference = new FunctionReferenceAdapter(1, introEditorViewModel, IntroEditorViewModel.class, "onScreenSelected", "onScreenSelected(Lcom/lanrovo/videoeditor/data/models/projectdatamodel/Screen;)V", 0, 11);
                        composer2.updateRememberedValue(reference);
                        objO = reference;
                    }
                    e_2.d(null, list, screen, f, (Callback) objO, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
