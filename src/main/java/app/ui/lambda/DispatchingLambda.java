/*
 * Stores up to four captured values and an integer case number, so that one two-argument callable
 * can render any of thirty branches: cases 0 to 28 plus a default. invoke receives the composer
 * and an Integer of change flags. Most branches cast the captured values to the types their target
 * composable expects and forward them with a fixed flags constant, without reading the incoming
 * flags. Cases 9, 19 and 20 read the incoming flags themselves and either emit their content or
 * skip the group. Both constructors fill the same five fields, and invoke only reads them.
 */
package app.ui.lambda;

import app.coroutine.DelegatingFunctionRef;

import app.compose3.ActionFunctionReference;

import app.mivovia.navgraph.NavigateToCustomizeFunction;
import app.mivovia.screen.MivoViaVideoTypeViewModel;
import app.compose4.ComposableLambda;
import app.compose5.BoxLayoutFactory;
import app.compose5.BoxMeasurePolicy;
import app.compose5.BoxScopeState;
import app.compose5.ImageDefaults;
import app.compose5.LayoutDefaults;
import app.compose5.LayoutDefaults2;
import app.compose5.LayoutWeight;
import app.compose5.SizeModifier;
import app.editor.ui.EditorComposablesKt;
import app.export.ExportBottomSheet;
import app.export.ExportViewState;
import app.export.quality.QualitySheetState;
import app.fragment.ComposeNodeFactory;
import app.fragment.LayoutNodeFactory;
import app.fragment.NodeUpdaters;
import app.galbenex.GalbeNexDialogKt;
import app.galbenex.GalbeNexDialogState;
import app.media.selection.MediaPickerState;
import app.navigation.auth.NavActionCallback;
import app.runtime.UiComposer;
import app.runtime.ComposeHelpers;
import app.runtime.ComposerEmpty;
import app.runtime.CompositionContext;
import app.texttoimage.TextToImageViewModel;
import app.text.IconSpec;
import app.text.LabelKt;
import app.text.VisibilityState;
import app.ui.modifier.Alignment;
import app.ui.modifier.ComposedModifierHelper;
import app.ui.modifier.Modifier2;
import app.ui.modifier.ModifierCompanion;
import app.ui.modifier.VerticalMeasure;
import app.ui2.GenAiScreens;
import app.ui3.ColumnMeasurePolicy;
import app.ui6.AppColors;
import app.ui6.AppColorsKey;
import app.ui6.HostState;
import app.ui6.IconRenderer;
import app.ui6.ThemeColors;
import app.ui6.ThemeProvider;
import app.ui6.Typography;
import app.ui9.ImageComposable;
import app.caldaza.VideoGenerationUi;
import app.dispatch7.DialogCallbackFunction;
import app.dispatch7.HelpDialogs;
import app.ai.AIImageModel;
import app.ui.actions.ActionBarKt;
import app.generationlimit.GenerationLimitDialogs;
import app.compose.content.LoginPopupKt;
import app.editor.store.StateStore;
import app.adapter.FunctionDispatcher;
import app.mivovia.navigation.AnalyticsDataHandler;
import app.previewoptions.PreviewImageOptionsKt;
import app.previewoptions.PreviewImageOptionsState;
import app.export.quality.QualityBottomSheet;
import app.genai.selection.ModelStyleState;
import app.genai.ui.GenAiComposables;
import app.inspiration.InspirationCategoryModel;
import app.inspiration.compose.InspirationComposablesKt;
import app.inspiration.layout.InspirationLayoutState;
import app.ui.state.InspirationScreens;
import app.auth3.AuthScreens;
import mivovia.sync.JalroBexViewModel;
import app.support2.SettingsSectionState;
import debugmenu.DebugMenuComposables;
import search.ui.SearchSectionsKt;
import app.flow2.GenerationFlowState;
import app.favorites.FavoritesState;
import app.aiimage.AiImageApi;
import app.aiimage.state.AiImageState;
import app.aiimage.options.AiImageOptions;
import app.imagesettings.ImageSettings;
import app.items.ItemData;
import app.checks.Preconditions;
import app.icons.AppIcons;
import app.graphics.Config;
import app.avatar.AvatarViews;
import events.TemplateEditorState;
import ai.video.AppHelpers;
import app.network.NetworkClient;
import app.lang.UnitValue;
import app.lang.FunctionBase;
import app.functions.ActionCallback;
import app.functions.ComposeLambda3;
import app.functions.ContextMenuCallback;
import app.functions.SuspendFunction2;
import app.functions.ValueCallback;
import app.coroutines.CoroutineScope;
import app.videotype.LazyKt;
import preview.PreviewOptionsState;
import preview.PreviewOptionsSheetKt;
import com.google.android.gms.internal.ads.i90;
import com.lanrovo.core.models.Avatar;

import java.util.List;

// One two-argument composable lambda shared by many call sites; caseId selects the content to render.
public final class DispatchingLambda implements SuspendFunction2 {
    /**
     * Chosen by whoever constructs the instance, and it must agree with the runtime types of arg1
     * to arg4. A mismatch only surfaces inside invoke, as a ClassCastException. Values outside 0
     * to 28 fall through to the default branch.
     */
    public final int caseId;
    /**
     * The four values are positional and mean something different in each case. For example, arg1
     * is cast to Modifier2 in case 2, to String in case 9 and to CoroutineScope in case 19.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Stores the four values in order together with caseId; only caseId decides how invoke later
     * reads them.
     */
    public DispatchingLambda(Object first, Object second, Object third, Object fourth, int flags, int caseId) {
        this.caseId = caseId;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = fourth;
    }

    /**
     * Same storage as the other constructor, except that the third value is typed as FunctionBase
     * when passed in.
     */
    public DispatchingLambda(Object first, Object second, FunctionBase functionBase, Object fourth, int caseId) {
        this.caseId = caseId;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = functionBase;
        this.arg4 = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object third = this.arg3;
        Object second = this.arg2;
        Object fourth = this.arg4;
        Object first = this.arg1;
        UnitValue unit = UnitValue.INSTANCE;
        // Forwarding branches pass ComposeHelpers.updateFlags(n) instead of changedArg, with n
        // depending on the target: 1, 3, 7, 71, 3073, 3079 or 3463. A new or edited case must use
        // the constant its target expects.
        switch (this.caseId) {
            case 0:
                LazyKt.VideoTypeScreen((ActionFunctionReference) first, (ActionFunctionReference) second, (NavigateToCustomizeFunction) third, (MivoViaVideoTypeViewModel) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 1:
                GenAiScreens.TemplateCategoryList((List) first, (SuspendFunction2) second, (ComposeLambda3) third, (ValueCallback) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(3073));
                return unit;
            case 2:
                PreviewOptionsSheetKt.PreviewOptionsSheet((Modifier2) first, (PreviewOptionsState) second, (ActionCallback) third, (ValueCallback) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 3:
                AiImageApi.TextToImageContent((NavActionCallback) first, (HostState) second, (TextToImageViewModel) third, (ImageSettings) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 4:
                com.bumptech.glide.d_2.c((ActionFunctionReference) first, (DelegatingFunctionRef) second, (DelegatingFunctionRef) third, (JalroBexViewModel) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 5:
                EditorComposablesKt.FontRoleItem((Modifier2) first, (String) second, (String) third, (ActionCallback) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(7));
                return unit;
            case 6:
                GalbeNexDialogKt.GalbeNexContent((GalbeNexDialogState) first, (ActionCallback) second, (ActionCallback) third, (ActionCallback) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 7:
                ExportBottomSheet.showExportSheet((Modifier2) first, (ExportViewState) second, (ActionCallback) third, (ValueCallback) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 8:
                SearchSectionsKt.showRecentSearches((Modifier2) first, (List) second, (ValueCallback) third, (ValueCallback) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 9:
                String str = (String) first;
                ActionCallback actionCallback = (ActionCallback) second;
                ActionCallback actionCallback2 = (ActionCallback) third;
                Avatar avatar = (Avatar) fourth;
                UiComposer composer = (UiComposer) composerArg;
                // The incoming flags drive the render-or-skip decision. With changedArg 2,
                // shouldRender gets (0, false); with 3 it gets (1, true). Its result picks between
                // emitting the row and calling skipGroup.
                int intValue = ((Integer) changedArg).intValue();
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    SizeModifier modifier2 = ImageDefaults.fillModifier;
                    VerticalMeasure verticalMeasure = Alignment.centerVertically;
                    // Outer node that holds the icon box, the optional button and the avatar,
                    // built with the shared arrangement, centred vertically and passed 48 as
                    // flags.
                    BoxScopeState boxScopeState = BoxMeasurePolicy.create(LayoutDefaults2.arrangement, verticalMeasure, composer, 48);
                    // Key hash and context are read before startNode, because the updates that
                    // follow apply them to the node being opened.
                    int hashCode = Long.hashCode(composer.keyHash);
                    CompositionContext compositionContext = composer.currentContext();
                    Modifier2 materialized = ComposedModifierHelper.materialize(modifier2, composer);
                    ComposeNodeFactory.INSTANCE.getClass();
                    LayoutNodeFactory layoutNodeFactory = NodeUpdaters.nodeFactory;
                    // Every startNode here must be followed by createNode when the composer is
                    // inserting, or reuseNode otherwise. Only then are the measure policy,
                    // context, key hash and modifier applied. This outer node is closed by
                    // end(true) just before returning.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    ComposeHelpers.update(NodeUpdaters.setMeasurePolicy, boxScopeState, composer);
                    ComposeHelpers.update(NodeUpdaters.setContext, compositionContext, composer);
                    ComposeHelpers.updateKeyHash(composer, Integer.valueOf(hashCode), NodeUpdaters.setKeyHash);
                    ComposeHelpers.applyCallback(composer, NodeUpdaters.keyHashCallback);
                    ComposeHelpers.update(NodeUpdaters.setModifier, materialized, composer);
                    // Guards the weight literal used on the next line; with 1.0f the throw branch
                    // is not reached.
                    if (!(1.0f > 0.0f)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill set to true, padded by 8, gives the inner icon box the
                    // share of space the weight assigns it within the outer node.
                    Modifier2 weightedModifier = LayoutDefaults.padding(new LayoutWeight(1.0f, true), 8);
                    ColumnMeasurePolicy columnMeasurePolicy = BoxLayoutFactory.measurePolicy(Alignment.center, false);
                    int hashCode2 = Long.hashCode(composer.keyHash);
                    CompositionContext compositionContext2 = composer.currentContext();
                    Modifier2 materialized2 = ComposedModifierHelper.materialize(weightedModifier, composer);
                    // Inner node opened with the same insert-or-reuse sequence as the outer one.
                    // Its measure policy is the centred one built just above.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    ComposeHelpers.update(NodeUpdaters.setMeasurePolicy, columnMeasurePolicy, composer);
                    ComposeHelpers.update(NodeUpdaters.setContext, compositionContext2, composer);
                    i90.s(hashCode2, composer, NodeUpdaters.setKeyHash, composer, NodeUpdaters.keyHashCallback);
                    ComposeHelpers.update(NodeUpdaters.setModifier, materialized2, composer);
                    Config config = AppIcons.headerIcon;
                    // The icon takes its tint from the contentColor of the AppColors read through
                    // AppColorsKey.local, so it follows whatever colors the enclosing theme
                    // provides.
                    IconRenderer.Icon(config, config.name, null, ((AppColors) composer.consume(AppColorsKey.local)).contentColor, composer, 0, 4);
                    // Closes the inner icon node; the outer node stays open for the button and the
                    // avatar.
                    composer.end(true);
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // The two branches open groups with different keys, so the composer can tell
                    // the empty layout from the labelled one. A null or empty str leaves an empty
                    // group with no button or spacer. A non-empty str adds a gradient button
                    // showing str, wired to actionCallback, then a spacer of 12.
                    if (str == null || str.length() == 0) {
                        composer.startGroup(-1277290411);
                    } else {
                        composer.startGroup(-1274086282);
                        GenAiScreens.GradientButton(ImageDefaults.sizeIn(companion, 0.0f, 140, 1), str, actionCallback, composer, 6);
                        LayoutDefaults.Spacer(ImageDefaults.size(companion, 12), composer);
                    }
                    // Closes whichever group was opened above, using end(false), in contrast to
                    // the end(true) calls that close nodes.
                    composer.end(false);
                    // The avatar is sized 36 and wrapped, and receives actionCallback2 and the
                    // captured Avatar.
                    AvatarViews.AvatarImage(ImageDefaults.size(companion, 36).then(ImageDefaults.wrapSize), actionCallback2, avatar, composer, 6);
                    // Closes the outer node opened by the first startNode in this case.
                    composer.end(true);
                    return unit;
                }
                // Reached when shouldRender returns false; nothing is emitted for this group, and
                // the branch still returns unit.
                composer.skipGroup();
                return unit;
            case 10:
                QualityBottomSheet.showQualitySheet((Modifier2) first, (QualitySheetState) second, (ActionCallback) third, (ValueCallback) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 11:
                DebugMenuComposables.SettingsSection((Modifier2) first, (SettingsSectionState) second, (ActionCallback) third, (ActionCallback) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 12:
                PreviewImageOptionsKt.PreviewImageOptionsSheet((Modifier2) first, (PreviewImageOptionsState) second, (ActionCallback) third, (ValueCallback) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 13:
                com.bumptech.glide.e_2.e((NetworkClient) first, (ItemData) second, (ContextMenuCallback) third, (ActionCallback) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 14:
                InspirationScreens.InspirationLayout((Modifier2) first, (InspirationLayoutState) second, (ValueCallback) third, (ValueCallback) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 15:
                AiImageApi.AiImageContent((Modifier2) first, (AiImageState) second, (AiImageOptions) third, (ValueCallback) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(71));
                return unit;
            case 16:
                ThemeProvider.AppTheme((AppColors) first, (ThemeColors) second, (Typography) third, (ComposableLambda) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(3463));
                return unit;
            case 17:
                GenAiComposables.ShowModelAndStyleSelector((Modifier2) first, (ModelStyleState) second, (ValueCallback) third, (ValueCallback) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 18:
                InspirationComposablesKt.categoryRow((List) first, (InspirationCategoryModel) second, (ValueCallback) third, (Modifier2) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 19:
                CoroutineScope coroutineScope = (CoroutineScope) first;
                StateStore stateStore = (StateStore) second;
                ValueCallback valueCallback = (ValueCallback) third;
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) fourth;
                UiComposer composer2 = (UiComposer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // Same flag test as case 9: bit 0, plus whether the low two bits differ from 2.
                if (composer2.shouldRender(intValue2 & 1, (intValue2 & 3) != 2)) {
                    SizeModifier modifier2 = ImageDefaults.fillModifier;
                    // Uses | rather than ||, so all three change checks run on every pass. The
                    // scope and store use changed, while the callback uses changedInstance.
                    boolean changed = composer2.changed(coroutineScope) | composer2.changed(stateStore) | composer2.changedInstance(valueCallback);
                    Object callback = composer2.rememberedValue();
                    // A fresh DialogCallbackFunction is built only when an input changed or
                    // nothing was remembered yet (ComposerEmpty.EMPTY). Otherwise the remembered
                    // instance is reused, so ClickableBox keeps the same callback across
                    // recompositions.
                    if (changed || callback == ComposerEmpty.EMPTY) {
                        callback = new DialogCallbackFunction(coroutineScope, stateStore, valueCallback, 0);
                        composer2.updateRememberedValue(callback);
                    }
                    // ClickableBox receives the remembered callback with HelpDialogs.buttonContent
                    // and the fixed flags 196614 and 26.
                    ImageComposable.ClickableBox(modifier2, null, (ActionCallback) callback, null, false, HelpDialogs.buttonContent, composer2, 196614, 26);
                    // The help link reuses the fill modifier with padding 20 passed as the second
                    // side argument, and forwards the captured SuspendFunction2.
                    HelpDialogs.HelpLinkText(LayoutDefaults.paddingSides(modifier2, 0.0f, 20, 0.0f, 0.0f, 13), suspendFunction2, composer2, 6);
                    return unit;
                }
                composer2.skipGroup();
                return unit;
            case 20:
                NavActionCallback navActionCallback = (NavActionCallback) first;
                FunctionDispatcher functionDispatcher = (FunctionDispatcher) second;
                AnalyticsDataHandler analyticsDataHandler = (AnalyticsDataHandler) third;
                // Unlike the other two flag-reading cases, the fourth value is cast inline at the
                // call. null and 0 are passed as the last two arguments, not values derived from
                // the flags.
                int flags = ((Integer) changedArg).intValue();
                UiComposer composer3 = (UiComposer) composerArg;
                if (composer3.shouldRender(flags & 1, (flags & 3) != 2)) {
                    GenAiComposables.ShowGenAiScreen(navActionCallback, functionDispatcher, analyticsDataHandler, (ActionFunctionReference) fourth, null, composer3, 0);
                } else {
                    composer3.skipGroup();
                }
                return unit;
            case 21:
                AuthScreens.AuthContent((Modifier2) first, (ValueCallback) second, (ActionCallback) third, (SuspendFunction2) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 22:
                LabelKt.Label((ComposableLambda) first, (String) second, (VisibilityState) third, (ComposableLambda) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(3079));
                return unit;
            case 23:
                LabelKt.IconLabel((Modifier2) first, (String) second, (IconSpec) third, (ValueCallback) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 24:
                VideoGenerationUi.authGate((Modifier2) first, (ActionCallback) second, (GenerationFlowState) third, (MediaPickerState) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 25:
                // The third value is cast to Integer. A null passes the cast and is forwarded
                // unchanged, so the target receives null rather than a number.
                ActionBarKt.renderActionBar((Modifier2) first, (AIImageModel) second, (Integer) third, (ActionCallback) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 26:
                // The first value is read as an Integer count or id, and the Modifier2 comes last
                // here, unlike most other cases.
                GenerationLimitDialogs.showPowerModeDialog((Integer) first, (ActionCallback) second, (ActionCallback) third, (Modifier2) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 27:
                LoginPopupKt.LoginPopup((TemplateEditorState) first, (ActionCallback) second, (ActionCallback) third, (SuspendFunction2) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            case 28:
                LoginPopupKt.LoginHeader((Modifier2) first, (ActionCallback) second, (SuspendFunction2) third, (StateStore) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
            // Catches every caseId not listed, including negative values and anything above 28. An
            // unknown id therefore renders FavoritesScreen, provided the stored values pass its
            // casts.
            default:
                AppHelpers.FavoritesScreen((ComposeLambda3) first, (ActionCallback) second, (FavoritesState) third, (ActionCallback) fourth, (UiComposer) composerArg, ComposeHelpers.updateFlags(1));
                return unit;
        }
    }
}
