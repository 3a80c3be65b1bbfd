/*
 * A coroutine body with two modes chosen by kind. Kind 0 posts each incoming Area to the view
 * model's areaLiveData. Any other kind reads a ProjectData and posts a FontScale of selected over
 * default character sizes, for the primary and secondary fonts. create copies the mode and view
 * model into a fresh instance that carries the input, and invoke runs that copy's body at once.
 * Neither mode suspends.
 */
package app.editor.callbacks2;

import app.continuations.Continuation;
import app.core.Unit;
import app.coroutines.SuspendLambda;
import app.functions.SuspendFunction2;
import app.intrinsics.CoroutineSingletons;

import com.lanrovo.videoeditor.data.models.projectdatamodel.Area;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Defaults;
import com.lanrovo.videoeditor.data.models.projectdatamodel.FontInfo;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Fonts;
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Selected;

public final class FontScaleCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final int kind;
    public final EditorViewModel viewModel;
    /**
     * Set only on copies made by create. The body casts it to Area or to ProjectData, depending on
     * kind.
     */
    public Object input;

    public FontScaleCoroutine(EditorViewModel editorViewModel, Continuation continuation, int i) {
        // Arity 2 means the lambda takes one input value plus a continuation.
        super(2, continuation);
        this.kind = i;
        this.viewModel = editorViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every kind other than 0 produces a kind-1 copy, so the mode collapses to two cases.
        switch (this.kind) {
            case 0:
                FontScaleCoroutine areaCoroutine = new FontScaleCoroutine(this.viewModel, continuation, 0);
                areaCoroutine.input = obj;
                return areaCoroutine;
            default:
                FontScaleCoroutine projectCoroutine = new FontScaleCoroutine(this.viewModel, continuation, 1);
                projectCoroutine.input = obj;
                return projectCoroutine;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The cast to Area or ProjectData happens here, before create runs, so a
                // mismatched input fails at this point. The body's return value is discarded and
                // Unit is returned.
                FontScaleCoroutine areaCoroutine = (FontScaleCoroutine) create((Area) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                areaCoroutine.invokeSuspend(unit);
                return unit;
            default:
                FontScaleCoroutine projectCoroutine = (FontScaleCoroutine) create((ProjectData) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                projectCoroutine.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        EditorViewModel editorViewModel = this.viewModel;
        switch (kind) {
            case 0: {
                Area area = (Area) this.input;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                editorViewModel.areaLiveData.l(area);
                return unit;
            }
            default: {
                ProjectData projectData = (ProjectData) this.input;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                Fonts fonts = projectData.getFonts();
                // Starts at the 1.0f fallback and is overwritten only when the whole chain, from
                // fonts down to characterSize, is non-null.
                float selectedSecondarySize = 1.0f;
                Defaults defaults;
                FontInfo fontInfo;
                Integer size;
                float defaultPrimarySize;
                // Each size falls back to 1.0f when any link in its chain is null. A characterSize
                // of 0 is not replaced, so a zero default divides to Infinity or NaN.
                if (fonts != null && (defaults = fonts.defaults) != null && (fontInfo = defaults.primaryFontInfo) != null && (size = fontInfo.characterSize) != null) {
                    defaultPrimarySize = size.intValue();
                } else {
                    defaultPrimarySize = 1.0f;
                }
                Fonts fonts2 = projectData.getFonts();
                Defaults defaults2;
                FontInfo fontInfo2;
                Integer size2;
                float defaultSecondarySize;
                if (fonts2 != null && (defaults2 = fonts2.defaults) != null && (fontInfo2 = defaults2.secondaryFontInfo) != null && (size2 = fontInfo2.characterSize) != null) {
                    defaultSecondarySize = size2.intValue();
                } else {
                    defaultSecondarySize = 1.0f;
                }
                Fonts fonts3 = projectData.getFonts();
                Selected selected;
                FontInfo fontInfo3;
                Integer size3;
                float selectedPrimarySize;
                // Selected sizes come from fonts.selected, and default sizes come from
                // fonts.defaults.
                if (fonts3 != null && (selected = fonts3.selected) != null && (fontInfo3 = selected.primaryFontInfo) != null && (size3 = fontInfo3.characterSize) != null) {
                    selectedPrimarySize = size3.intValue();
                } else {
                    selectedPrimarySize = 1.0f;
                }
                Fonts fonts4 = projectData.getFonts();
                if (fonts4 != null) {
                    Selected selected2 = fonts4.selected;
                    if (selected2 != null) {
                        FontInfo fontInfo4 = selected2.secondaryFontInfo;
                        if (fontInfo4 != null) {
                            Integer size4 = fontInfo4.characterSize;
                            if (size4 != null) {
                                selectedSecondarySize = size4.intValue();
                            }
                        }
                    }
                }
                // Example: with a selected primary of 48 and a default primary of 32, primary is
                // 1.5. With no secondary info at all, both sides are 1.0f and secondary is 1.0.
                editorViewModel.fontScaleLiveData.l(new FontScale(selectedPrimarySize / defaultPrimarySize, selectedSecondarySize / defaultSecondarySize));
                return unit;
            }
        }
    }
}
