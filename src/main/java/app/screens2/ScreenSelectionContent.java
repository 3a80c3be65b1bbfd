package app.screens2;

import app.adapters.NavGraphContentLambda;
import com.lanrovo.redwood.templates.RedwoodTemplateScreenSelectionFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui6.z8_2;
import app.ui9.ImageComposable;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import app.compose.unmangled.BackgroundKt;
import androidx.compose.material3.ColorScheme;
import app.compose.unmangled.ColorSchemes;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.navigation.NavHostController;

/**
 * Variant 0 builds the outer container and nests variant 1 as its content. Variant 1 draws the
 * navigation content.
 */
public final class ScreenSelectionContent implements Function2 {
    public final NavHostController navController;
    public final State state;
    public final RedwoodTemplateScreenSelectionFragment fragment;
    public final jb.j_2 source;
    public final ScreenSelectionCallback callback;
    public final int variant;

    public ScreenSelectionContent(NavHostController navController, State state, RedwoodTemplateScreenSelectionFragment fragment, jb.j_2 source, ScreenSelectionCallback callback, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.state = state;
        this.fragment = fragment;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The body runs only when S returns true. Otherwise V is called instead.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Variant 1 is built from the same captured values, so both levels share one
                    // state, fragment and navigation controller.
                    z8_2.a(WindowInsetsPadding_androidKt.statusBarsPadding(WindowInsetsPadding_androidKt.systemBarsPadding(Modifier.Companion).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f))), null, 0L, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.composableLambda(composer, -1420062709, true, new ScreenSelectionContent(this.navController, this.state, this.fragment, this.source, this.callback, 1)), composer, 12582912, 126);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    Modifier modifier = BackgroundKt.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ColorSchemes.background(((ColorScheme) MaterialTheme.INSTANCE.getColorScheme(composer2, 0))), RectangleShapeKt.getRectangleShape());
                    // Uses | rather than || so that all five calls run on every pass, whatever the
                    // earlier ones return.
                    boolean changed = composer2.changed(this.state) | composer2.changedInstance(this.fragment) | composer2.changedInstance(this.navController) | composer2.changed(this.source) | composer2.changed(this.callback);
                    Object remembered = composer2.rememberedValue();
                    // rebuild the remembered callback when an input changed or nothing is stored yet
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        NavHostController navController2 = this.navController;
                        ScreenSelectionCallback screenSelectionCallback = this.callback;
                        // The constructor order differs from this class: state comes first and the
                        // navigation controller third.
                        remembered = new NavGraphContentLambda(this.state, this.fragment, navController2, this.source, screenSelectionCallback, 5);
                        composer2.updateRememberedValue(remembered);
                    }
                    ImageComposable.NavigationContent(modifier, this.navController, (Function1) remembered, composer2, 384);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
