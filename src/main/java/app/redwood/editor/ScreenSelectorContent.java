/*
 * Builds the screen picker for the screen editor as composable content picked by kind. Kind 0
 * wraps ThemeContent around a nested kind 1 instance that shares the same ProjectState and
 * fragment. Kind 1 passes the project's screens, current screen and aspect ratio to
 * TemplateUiKt.ScreenPicker. Picks go to the view model's onScreenSelected through a
 * ScreenEventDispatcher held in the composer.
 */
package app.redwood.editor;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.actions.IntroEditorViewModel;
import app.actions.ProjectState;
import app.compose.TemplateUiKt;
import app.deleteaccount.ScreenEventDispatcher;
import app.theme2.ThemeDefaults;
import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;

public final class ScreenSelectorContent implements Function2 {
    public final int kind;
    public final ProjectState state;
    public final RedwoodScreenEditFragment fragment;

    public ScreenSelectorContent(ProjectState projectState, RedwoodScreenEditFragment redwoodScreenEditFragment, int i) {
        this.kind = i;
        this.state = projectState;
        this.fragment = redwoodScreenEditFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        RedwoodScreenEditFragment redwoodScreenEditFragment = this.fragment;
        ProjectState projectState = this.state;
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        switch (this.kind) {
            case 0: {
                KProperty[] properties = RedwoodScreenEditFragment.delegatedProperties;
                // Content is emitted only when S returns true for the low flag bits; otherwise V
                // is called and Unit is returned.
                if (!composer.S(changed & 1, (changed & 3) != 2)) {
                    composer.V();
                    return unit;
                }
                ThemeDefaults.ThemeContent(ComposableLambdaKt.d(-1665555027, new ScreenSelectorContent(projectState, redwoodScreenEditFragment, 1), composer), composer, 6);
                return unit;
            }
            default: {
                KProperty[] properties = RedwoodScreenEditFragment.delegatedProperties;
                if (!composer.S(changed & 1, (changed & 3) != 2)) {
                    composer.V();
                    return unit;
                }
                // The screens, current screen and aspect ratio come from the ProjectState captured
                // at construction, not from the view model.
                List list = projectState.screens;
                Screen screen = projectState.screen;
                IntroEditorViewModel viewModel = redwoodScreenEditFragment.getViewModel();
                // A new dispatcher is built only when h returns true for the view model or N
                // yields the composer's empty marker. The new one is handed to m0; otherwise the
                // object N returned is used.
                boolean viewModelChanged = composer.h(viewModel);
                Object remembered = composer.N();
                if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
                    // The dispatcher is bound to onScreenSelected on this particular viewModel, so
                    // a screen chosen in the picker reaches that method.
                    ScreenEventDispatcher screenEventDispatcher = new ScreenEventDispatcher(1, viewModel, IntroEditorViewModel.class, "onScreenSelected", "onScreenSelected(Lcom/lanrovo/videoeditor/data/models/projectdatamodel/Screen;)V", 0, 23);
                    composer.m0(screenEventDispatcher);
                    remembered = screenEventDispatcher;
                }
                // The held object is cast to KFunction and then Function1, so whatever N returns
                // at this point must be a one-argument function.
                TemplateUiKt.ScreenPicker(null, list, screen, projectState.aspectRatio, (Function1) ((KFunction) remembered), composer, 0);
                return unit;
            }
        }
    }
}
