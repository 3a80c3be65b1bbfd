/*
 * Two-level composable body for ProjectEditStyleFragment, chosen by kind. Kind 0 wraps a kind-1
 * instance for the same fragment in ThemeDefaults.ThemeContent. Kind 1 reads the template type,
 * project id and template id from the fragment's k0() result and shows RedwoodTemplateStyleScreen
 * with three callbacks bound to the fragment. Both kinds call composer.S with bits taken from the
 * flags argument and call V instead of drawing when S returns false. Each callback is kept in the
 * composer and replaced only when h reports a change for the fragment or N returns k.a.
 */
package app.styleeditor;

import app.ads2.ModuleRegistry;
import app.coroutine.DelegatingFunctionRef;
import app.coroutine.SwitchFunction;
import app.editor.callbacks.EditorStateAdapter;
import app.redwood.params.TemplateType;
import app.theme2.ThemeDefaults;
import app.compose4.g_2;
import com.caltetix.feature.redwoodtemplatestyle.ProjectEditStyleFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import o6.c0_2;
import app.runtime.e_2;
import app.runtime.k;
import app.runtime.o_2;

public final class StyleFragmentLambda implements Function2 {
    public final int kind;
    public final ProjectEditStyleFragment fragment;

    public StyleFragmentLambda(ProjectEditStyleFragment projectEditStyleFragment, int i) {
        this.kind = i;
        this.fragment = projectEditStyleFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) obj;
                // composer.S receives bit 0 of flags and a flag that is true unless the low two
                // bits equal 2; for example flags 3 give 1 and true, and flags 2 give 0 and false.
                int flags = (Integer) obj2;
                // Skips the content when the composer reports nothing changed
                if (composer.S(flags & 1, (flags & 3) != 2)) {
                    // The inner content is this same fragment wrapped as kind 1, so kind 0 only
                    // puts the theme around the screen.
                    ThemeDefaults.ThemeContent(g_2.d(1341010910, new StyleFragmentLambda(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.V();
                }
                return unit;
            default:
                o_2 composer2 = (o_2) obj;
                int flags2 = (Integer) obj2;
                // Same check as in kind 0, taken from this call's own flags argument.
                if (composer2.S(flags2 & 1, (flags2 & 3) != 2)) {
                    ModuleRegistry.register(0, composer2);
                    c0_2 projectEditStyleFragment = this.fragment;
                    TemplateType templateType = (TemplateType) projectEditStyleFragment.k0().getParcelable("template_type_key");
                    // A missing template type falls back to TemplateType.Scene.
                    if (templateType == null) {
                        templateType = TemplateType.Scene;
                    }
                    long j = projectEditStyleFragment.k0().getLong("my_videos_project_id_key");
                    // The template id is read with getInt and widened to long, while the project
                    // id is read with getLong.
                    long j2 = projectEditStyleFragment.k0().getInt("used_templateId_key");
                    boolean changed = composer2.h(projectEditStyleFragment);
                    Object rememberedValue = composer2.N();
                    e_2 empty = k.a;
                    // A new reference is built when h reports a change for the fragment or when N
                    // returns k.a; otherwise the value from N is reused as is.
                    if (changed || rememberedValue == empty) {
                        // Function reference bound to the fragment's sendResultAndClose, which per
                        // its signature string takes a TemplateProjectStyleResult and returns
                        // nothing.
                        rememberedValue = new EditorStateAdapter(1, projectEditStyleFragment, ProjectEditStyleFragment.class, "sendResultAndClose", "sendResultAndClose(Lcom/caltetix/feature/redwoodtemplatestyle/model/TemplateProjectStyleResult;)V", 0, 10);
                        composer2.m0(rememberedValue);
                    }
                    // The stored value must be a KFunction that also implements Function1, or the
                    // casts here fail.
                    Function1 valueCallback = (Function1) ((KFunction) rememberedValue);
                    boolean changed2 = composer2.h(projectEditStyleFragment);
                    Object rememberedValue2 = composer2.N();
                    if (changed2 || rememberedValue2 == empty) {
                        // Function reference bound to the fragment's no-argument closeFragment,
                        // used as the screen's Function0 callback.
                        rememberedValue2 = new DelegatingFunctionRef(0, projectEditStyleFragment, ProjectEditStyleFragment.class, "closeFragment", "closeFragment()V", 0, 9);
                        composer2.m0(rememberedValue2);
                    }
                    Function0 actionCallback = (Function0) ((KFunction) rememberedValue2);
                    boolean changed3 = composer2.h(projectEditStyleFragment);
                    Object rememberedValue3 = composer2.N();
                    if (changed3 || rememberedValue3 == empty) {
                        // Third callback, a SwitchFunction built with 23 over the fragment and
                        // passed to the screen as its Function1 argument.
                        rememberedValue3 = new SwitchFunction(23, projectEditStyleFragment);
                        composer2.m0(rememberedValue3);
                    }
                    // The screen gets the type, both ids and the three callbacks in this order,
                    // followed by the composer and a trailing 0.
                    RedwoodTemplateStyleKt.RedwoodTemplateStyleScreen(templateType, j, j2, valueCallback, actionCallback, (Function1) rememberedValue3, composer2, 0);
                } else {
                    composer2.V();
                }
                return unit;
        }
    }
}
