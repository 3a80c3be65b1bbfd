package app.compose3;

import app.compose.lambdas.ActionCallback;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.backpress.BackPressedDispatcher;
import app.editor.player.TtsViewState;
import app.genai.generator.GenerationMode;
import app.generator.ui.GenerationDialogsKt;
import app.history.HistoryComposables;
import app.media.selection.MediaPickerState;
import app.ai.state.MyAIMediaScreenState;
import app.model2.TextToImageState;
import app.myvideos.DownloadViewModel;
import app.navigation.api.AuthNavigation;
import app.editor.EditorAction;
import app.scene.ScreenComposables;
import app.tts.ui.TtsScreenKt;
import app.ui6.DispatchingLambda;
import app.ui6.NavigationLambda;
import app.ui9.ImageComposable;
import ai.video.AppHelpers;

import android.content.Context;

import solnevik.ProjectsState;

import com.google.android.gms.internal.play_billing.n1_2;
import com.lanrovo.feature.quaverio.generator.navigation.QuaveRioGeneratorBaseRoute;
import com.lanrovo.feature.quaverio.model.QuaveRioMode;
import com.lanrovo.feature.texttoimage.generator.navigation.TextToImageGeneratorBaseRoute;
import com.lanrovo.feature.texttoimage.model.TextToImageMode;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen;
import com.lanrovo.jalvomex.R;

import java.util.List;

import kotlin.Unit;

import ui.layout.v_2;

import app.navigation.NavController2;

import app.koin.definitions.z_2;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Composable body chosen by caseId. Each constructor puts its captures into the seven fields in
 * the order its case in invoke casts them back. Changing one side alone breaks those casts.
 */
public final class GeneratorContentLambda implements Function2 {
    public final int caseId;

    // Captured values, named by their position in the generic constructor.
    public final Object fifth;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object sixth;

    public final Object seventh;

    /**
     * Generic constructor: caseId comes from i2, and the fields follow parameter order. Cases 1, 4
     * and the default rely on this layout.
     */
    public GeneratorContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Function1 valueCallback, Function1 valueCallback2, Object obj6, int i, int i2) {
        this.caseId = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = valueCallback;
        this.sixth = valueCallback2;
        this.seventh = obj6;
    }

    public GeneratorContentLambda(Function1 valueCallback, v_2 lazyListState, ActionCallback actionCallback, Function1 valueCallback2, DispatchingLambda navigationLambda, Function1 valueCallback3, Function1 valueCallback4, int i) {
        this.caseId = 3;
        this.fifth = valueCallback;
        this.first = lazyListState;
        this.second = actionCallback;
        this.third = valueCallback2;
        this.fourth = navigationLambda;
        this.sixth = valueCallback3;
        this.seventh = valueCallback4;
    }

    /**
     * Case 0 stores the callback in fifth and the dispatcher in fourth, which is the slot order
     * invoke reads.
     */
    public GeneratorContentLambda(Modifier modifier2, NavController2 navController2, QuaveRioMode quaveRioMode, Function1 valueCallback, BackPressedDispatcher backPressedDispatcher, AuthNavigation authNavigation, Context context) {
        this.caseId = 0;
        this.first = modifier2;
        this.second = navController2;
        this.third = quaveRioMode;
        this.fifth = valueCallback;
        this.fourth = backPressedDispatcher;
        this.sixth = authNavigation;
        this.seventh = context;
    }

    public GeneratorContentLambda(ProjectsState projectsState, ActionCallback actionCallback, ActionCallback actionCallback2, Function1 valueCallback, DownloadViewModel downloadViewModel, Function1 valueCallback2, Function1 valueCallback3, int i) {
        this.caseId = 2;
        this.first = projectsState;
        this.second = actionCallback;
        this.third = actionCallback2;
        this.fifth = valueCallback;
        this.fourth = downloadViewModel;
        this.sixth = valueCallback2;
        this.seventh = valueCallback3;
    }

    /**
     * Case 5 keeps the TextToImageState in fifth. Only the generating overlay reads it.
     */
    public GeneratorContentLambda(Modifier modifier2, NavController2 navController2, TextToImageMode textToImageMode, BackPressedDispatcher backPressedDispatcher, AuthNavigation authNavigation, Context context, TextToImageState textToImageState) {
        this.caseId = 5;
        this.first = modifier2;
        this.second = navController2;
        this.third = textToImageMode;
        this.fourth = backPressedDispatcher;
        this.sixth = authNavigation;
        this.seventh = context;
        this.fifth = textToImageState;
    }

    public GeneratorContentLambda(Modifier modifier2, TtsViewState ttsViewState, Function1 valueCallback, Function1 valueCallback2, Function1 valueCallback3, Function1 valueCallback4, Function1 valueCallback5, int i) {
        this.caseId = 6;
        this.first = modifier2;
        this.second = ttsViewState;
        this.fifth = valueCallback;
        this.third = valueCallback2;
        this.fourth = valueCallback3;
        this.sixth = valueCallback4;
        this.seventh = valueCallback5;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                // The low two bits of flags decide whether this pass has to emit content. When S
                // returns false, V skips the whole group.
                if (composer.shouldExecute((flags & 3) != 2, 1 & flags)) {
                    QuaveRioGeneratorBaseRoute quaveRioGeneratorBaseRoute = QuaveRioGeneratorBaseRoute.INSTANCE;
                    NavController2 navController2 = (NavController2) this.second;
                    // The non-short-circuit | runs every comparison on each pass, so each input is
                    // still checked after an earlier one has changed.
                    boolean changed = composer.changedInstance(navController2) | composer.changed(this.third) | composer.changed(this.fifth) | composer.changedInstance((BackPressedDispatcher) this.fourth) | composer.changedInstance((AuthNavigation) this.sixth) | composer.changedInstance((Context) this.seventh);
                    Object remembered = composer.rememberedValue();
                    // The lambda is rebuilt only when an input changed or nothing was stored yet
                    // (k.a). Otherwise the stored instance is reused.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new QuaveRioLambda(navController2, (QuaveRioMode) this.third, (Function1) this.fifth, (BackPressedDispatcher) this.fourth, (AuthNavigation) this.sixth, (Context) this.seventh);
                        composer.updateRememberedValue(remembered);
                    }
                    ImageComposable.navigationHost((Modifier) this.first, navController2, quaveRioGeneratorBaseRoute, (Function1) remembered, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // Cases other than 0 and 5 ignore obj2 and pass a fixed H(1) flag to the callee.
                GenerationDialogsKt.GenerationTypeList((Modifier) this.first, (List) this.second, (List) this.third, (GenerationMode) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (ActionCallback) this.seventh, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                AppHelpers.ProjectsOverlays((ProjectsState) this.first, (ActionCallback) this.second, (ActionCallback) this.third, (Function1) this.fifth, (DownloadViewModel) this.fourth, (Function1) this.sixth, (Function1) this.seventh, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                HistoryComposables.historyScreenWithModify((Function1) this.fifth, (v_2) this.first, (ActionCallback) this.second, (Function1) this.third, (DispatchingLambda) this.fourth, (Function1) this.sixth, (Function1) this.seventh, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                com.bumptech.glide.e_2.b((Modifier) this.first, (MyAIMediaScreenState) this.second, (z_2) this.third, (MediaPickerState) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (ActionCallback) this.seventh, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                Composer composer2 = (Composer) obj;
                int textFlags = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((textFlags & 3) != 2, textFlags & 1)) {
                    TextToImageGeneratorBaseRoute textToImageGeneratorBaseRoute = TextToImageGeneratorBaseRoute.INSTANCE;
                    NavController2 navController = (NavController2) this.second;
                    // Unlike case 0, no callback is compared here. The TextToImageState is also
                    // left out, so a change to it alone keeps the stored lambda.
                    boolean textChanged = composer2.changedInstance(navController) | composer2.changed((TextToImageMode) this.third) | composer2.changedInstance((BackPressedDispatcher) this.fourth) | composer2.changedInstance((AuthNavigation) this.sixth) | composer2.changedInstance((Context) this.seventh);
                    Object textRemembered = composer2.rememberedValue();
                    if (textChanged || textRemembered == Composer.Companion.getEmpty()) {
                        textRemembered = new NavigationLambda(navController, (TextToImageMode) this.third, (BackPressedDispatcher) this.fourth, (AuthNavigation) this.sixth, (Context) this.seventh);
                        composer2.updateRememberedValue(textRemembered);
                    }
                    ImageComposable.navigationHost((Modifier) this.first, navController, textToImageGeneratorBaseRoute, (Function1) textRemembered, composer2, 0, 0);
                    // The generating state is read on every pass outside the remembered lambda, so
                    // the overlay follows it even when the lambda is reused.
                    com.bumptech.glide.d_2.b(((TextToImageState) this.fifth).isGenerating, n1_2.m((TextToImageMode) this.third), StringResources_androidKt.stringResource(R.string.text_to_image_generating_title, composer2, 0), null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                TtsScreenKt.TtsControls((Modifier) this.first, (TtsViewState) this.second, (Function1) this.fifth, (Function1) this.third, (Function1) this.fourth, (Function1) this.sixth, (Function1) this.seventh, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any caseId not listed above, not only 7, ends up here.
            default:
                ScreenComposables.SceneScreensContent((String) this.first, (List) this.second, (Screen) this.third, (ActionCallback) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (EditorAction) this.seventh, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
