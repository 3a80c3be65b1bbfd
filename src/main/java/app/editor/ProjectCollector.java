/*
 * Two suspend lambdas, chosen by kind, that copy project data into EditorViewModel's state. Kind 0
 * takes an Area and writes it to sourceData. Any other kind takes a ProjectData, derives font size
 * ratios and writes a FontScale to fontScaleSource. invoke builds a fresh instance holding the
 * argument through create, runs invokeSuspend on it with Unit and returns Unit, and neither branch
 * suspends.
 */
package app.editor;

import app.util5.AppUtils2;

import com.lanrovo.videoeditor.data.models.projectdatamodel.Area;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Defaults;
import com.lanrovo.videoeditor.data.models.projectdatamodel.FontInfo;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Fonts;
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Selected;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProjectCollector extends SuspendLambda implements Function2 {
    public Object value;
    public final int kind;
    public final EditorViewModel viewModel;

    /**
     * The arity is fixed at 2, and create passes the same view model to every copy, so all writes
     * land on one view model.
     */
    public ProjectCollector(EditorViewModel editorViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = editorViewModel;
    }

    /**
     * Any kind other than 0 yields a kind 1 copy, so every copy falls on one side of the two-way
     * split.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ProjectCollector projectCollector = new ProjectCollector(this.viewModel, continuation, 0);
                projectCollector.value = obj;
                return projectCollector;
            default:
                ProjectCollector projectCollector2 = new ProjectCollector(this.viewModel, continuation, 1);
                projectCollector2.value = obj;
                return projectCollector2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ProjectCollector projectCollector = (ProjectCollector) create((Area) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                projectCollector.invokeSuspend(unit);
                return unit;
            default:
                ProjectCollector projectCollector2 = (ProjectCollector) create((ProjectData) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                projectCollector2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        EditorViewModel editorViewModel = this.viewModel;
        switch (i) {
            case 0:
                Area area = (Area) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume argument goes to AppUtils2.throwIfFailure before the captured value
                // is used.
                AppUtils2.throwIfFailure(obj);
                editorViewModel.sourceData.l(area);
                break;
            default:
                ProjectData projectData = (ProjectData) this.value;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                Fonts fonts = projectData.getFonts();
                // Each of the four sizes falls back to 1.0 when fonts, defaults or selected, the
                // role entry, or its size is null. A project with no font data therefore yields
                // FontScale(1.0, 1.0).
                float f = 1.0f;
                Defaults defaults3;
                FontInfo fontInfo2;
                Integer num;
                float intValue = (fonts == null || (defaults3 = fonts.defaults) == null || (fontInfo2 = defaults3.primary) == null || (num = fontInfo2.size) == null) ? 1.0f : (float) num.intValue();
                Fonts fonts2 = projectData.getFonts();
                Defaults defaults2;
                FontInfo fontInfo;
                Integer num2;
                if (!(fonts2 == null || (defaults2 = fonts2.defaults) == null || (fontInfo = defaults2.secondary) == null || (num2 = fontInfo.size) == null)) {
                    f = (float) num2.intValue();
                }
                Fonts fonts3 = projectData.getFonts();
                Selected selected2;
                FontInfo fontInfo4;
                Integer num3;
                float intValue2 = (fonts3 == null || (selected2 = fonts3.selected) == null || (fontInfo4 = selected2.primary) == null || (num3 = fontInfo4.size) == null) ? 1.0f : (float) num3.intValue();
                Fonts fonts4 = projectData.getFonts();
                Selected selected;
                FontInfo fontInfo3;
                Integer num4;
                float intValue3 = (fonts4 == null || (selected = fonts4.selected) == null || (fontInfo3 = selected.secondary) == null || (num4 = fontInfo3.size) == null) ? 1.0f : (float) num4.intValue();
                // Each ratio is the selected size over the default size. For example, default
                // primary 20 and selected primary 30 give 1.5, and unset secondary sizes give 1.0
                // over 1.0, which is 1.0. A default size of 0 gives Infinity, or NaN when the
                // selected size is also 0, since float division does not throw.
                editorViewModel.fontScaleSource.l(new FontScale(intValue2 / intValue, intValue3 / f));
                break;
        }
        return unit;
    }
}
