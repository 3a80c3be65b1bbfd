package app.paywall;

import app.account.screen.MyAccountScreenState;

import app.compose3.ActionFunctionReference;
import app.compose3.ScreenActionDispatcher;

import app.tordevan.JalroBexState;
import app.renvavan.GeneratorViewModel;
import app.auth3.AuthScreens;

import kotlin.jvm.internal.FunctionBase;
import kotlin.Unit;

import billing.BillingGateway;
import app.categories.CategoriesViewModel;
import app.quatavik.chat.ComposableLambdaWrapper;
import app.ui9.ColorDefaults;

import com.lanrovo.feature.jalrobex.JalroBexMode;

import app.ui.composables.ListContentLambda;
import kotlinx.coroutines.CoroutineScope;

import defaults.HorizontalUiHelpers;
import app.compose5.ImageDefaults;

import app.compose.lambdas.ActionCallback;
import app.compose.lambda.ComposeLambda3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.ui2.GenAiScreens;
import generator.GeneratorOptions;
import app.ui4.UiHelpers;
import app.home.HomeScreenState;
import quaverio.QuaveRioViewModel;

import java.util.List;

import app.ui.list.StyleHost;
import app.login.LoginViewModel;

import app.media.compose.BaseInserter;
import app.media.compose.MediaUtils;

import app.koin.definitions.NavigationSuiteItemState;

import panel.PanelScreen;
import panel.PanelState;

import referencemedia.ReferenceMediaUi;

import app.coroutine.DelegatingFunctionRef;
import app.coroutine.SwitchFunction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.screens.ScreensKt;
import hi.SearchTemplatesState;
import app.settings.items.SettingItem;
import settingsui.SettingsItemsKt;
import app.templates.TemplatesScreenKt;
import app.util.MiscUtils;
import videostate.ImageToVideoScreenState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * One class serves many composable bodies, and alsoCagedBirdSings picks which one invoke runs. The
 * six Object fields hold a different type in each case, so what a field means depends entirely on
 * that value.
 */
public final class ContentLambda implements Function2 {
    public final int alsoCagedBirdSings;
    public final Object subject;
    public final FunctionBase callback;
    public final Object model;
    public final Object extra;
    public final Object handler;
    public final Object content;

    /**
     * Fixes the selector to 6 and ignores the trailing int. Each argument lands in the field that
     * case 6 casts back.
     */
    public ContentLambda(ActionFunctionReference reference, Function1 callback,
                         QuaveRioViewModel viewModel, ImageToVideoScreenState screenState, ScreenActionDispatcher dispatcher, SwitchFunction switchFunction, int index) {
        this.alsoCagedBirdSings = 6;
        this.subject = reference;
        this.callback = callback;
        this.model = viewModel;
        this.extra = screenState;
        this.handler = dispatcher;
        this.content = switchFunction;
    }

    /**
     * Fixes the selector to 9. The setting items go into model and the color defaults into
     * handler, matching case 9.
     */
    public ContentLambda(Modifier modifier2, Function1 callback, SettingItem[] settingItems, ColorDefaults colorDefaults,
                         ComposableLambdaWrapper wrapper, Function1 extra, int i) {
        this.alsoCagedBirdSings = 9;
        this.subject = modifier2;
        this.callback = callback;
        this.model = settingItems;
        this.handler = colorDefaults;
        this.content = wrapper;
        this.extra = extra;
    }

    /**
     * Fixes the selector to 3. The generator state is stored in handler, not model, because case 3
     * reads it from there.
     */
    public ContentLambda(Modifier modifier2,
                         JalroBexMode mode,
                         JalroBexState generatorState,
                         Function1 callback,
                         ActionCallback action,
                         Function1 extra, int i) {
        this.alsoCagedBirdSings = 3;
        this.subject = modifier2;
        this.model = mode;
        this.handler = generatorState;
        this.callback = callback;
        this.content = action;
        this.extra = extra;
    }

    /**
     * The selector comes from index, and i is ignored. Each field must hold the type the chosen
     * case casts to, or invoke throws ClassCastException.
     */
    public ContentLambda(Object subject, Object model, Object extra, Function1 callback,
                         ActionCallback handler, Object content, int i, int index) {
        this.alsoCagedBirdSings = index;
        this.subject = subject;
        this.model = model;
        this.extra = extra;
        this.callback = callback;
        this.handler = handler;
        this.content = content;
    }

    /**
     * Same as the previous constructor, but callback, extra and handler are typed as FunctionBase.
     * This allows the cases that cast them to other callback types.
     */
    public ContentLambda(Object subject, Object model,
                         FunctionBase callback, FunctionBase extra, FunctionBase handler, Object content, int i, int index) {
        this.alsoCagedBirdSings = index;
        this.subject = subject;
        this.model = model;
        this.callback = callback;
        this.extra = extra;
        this.handler = handler;
        this.content = content;
    }

    /**
     * Fixes the selector to 0. The mutable state goes into handler and the coroutine scope into
     * content.
     */
    public ContentLambda(List items, NavigationSuiteItemState pagerState,
                         Function1 callback, Function1 extra, MutableState state, CoroutineScope scope) {
        this.alsoCagedBirdSings = 0;
        this.subject = items;
        this.model = pagerState;
        this.callback = callback;
        this.extra = extra;
        this.handler = state;
        this.content = scope;
    }

    /**
     * Fixes the selector to 7. The first action is stored in model, not handler.
     */
    public ContentLambda(MyAccountScreenState accountState, ActionCallback action,
                         Function1 callback, ActionCallback handler, ActionCallback content, Function1 extra,
                         int i) {
        this.alsoCagedBirdSings = 7;
        this.subject = accountState;
        this.model = action;
        this.callback = callback;
        this.handler = handler;
        this.content = content;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.alsoCagedBirdSings) {
            case 0: {
                List items = (List) this.subject;
                NavigationSuiteItemState pagerState = (NavigationSuiteItemState) this.model;
                Function1 callback = (Function1) this.callback;
                Function1 extra = (Function1) this.extra;
                MutableState state = (MutableState) this.handler;
                CoroutineScope scope = (CoroutineScope) this.content;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // The second argument is false only when the low two bits equal 2, as with flags 2
                // or 6. In that case the body may be skipped and skipToGroupEnd is called instead.
                // Flags 0 or 1 pass true.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    HorizontalUiHelpers layoutDefaults = ImageDefaults.defaultModifier;
                    // Size is read on every run, so the count follows the current list even when
                    // the remembered callback is reused.
                    int size = items.size();
                    boolean changed = composer.changed(items);
                    Object rememberedValue = composer.rememberedValue();
                    // The remembered callback is rebuilt only when items changed or nothing is
                    // remembered yet (the EMPTY sentinel). Otherwise the same instance is passed
                    // again.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ListContentLambda(items, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }

                    // The content lambda captures the list, both callbacks, the mutable state, the
                    // scope and pagerState.
                    UiHelpers.horizontalSlider(pagerState, layoutDefaults, null, null, size, 0.0F, null, null, false, (Function1) rememberedValue, null, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -143642027, true, new StickerLayer(items, callback, extra, state, scope, pagerState, 0)), composer, 100663344, 15084);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // No dedicated constructor sets 1, 2, 4, 5 or 8, so these cases are reached only
            // through the index-taking constructors.
            case 1: {
                Modifier modifier = (Modifier) this.subject;
                SearchTemplatesState searchState = (SearchTemplatesState) this.model;
                Function1 callback = (Function1) this.callback;
                Function1 extra = (Function1) this.extra;
                Function1 handler = (Function1) this.handler;
                Function1 content = (Function1) this.content;
                Composer composer = (Composer) obj;
                // obj2 is ignored here. The screen receives only the composer and a fixed mask.
                TemplatesScreenKt.TemplateResultsContent(modifier, searchState, callback, extra, handler, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) this.subject;
                PanelState panelState = (PanelState) this.model;
                ActionCallback callback = (ActionCallback) this.callback;
                ActionCallback extra = (ActionCallback) this.extra;
                ActionCallback handler = (ActionCallback) this.handler;
                ActionCallback content = (ActionCallback) this.content;
                Composer composer = (Composer) obj;
                PanelScreen.PanelContent(modifier, panelState, callback, extra, handler, content, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) this.subject;
                JalroBexMode mode = (JalroBexMode) this.model;
                // generatorState is read from handler, matching where the dedicated constructor
                // stores it.
                JalroBexState generatorState = (JalroBexState) this.handler;
                Function1 callback = (Function1) this.callback;
                ActionCallback content = (ActionCallback) this.content;
                Function1 extra = (Function1) this.extra;
                Composer composer = (Composer) obj;
                ReferenceMediaUi.ReferenceMediaContent(modifier, mode, generatorState, callback, content, extra, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Modifier modifier = (Modifier) this.subject;
                HomeScreenState homeState = (HomeScreenState) this.model;
                // styleHost comes from extra, so the constructor call must put it in that slot.
                StyleHost styleHost = (StyleHost) this.extra;
                Function1 callback = (Function1) this.callback;
                ActionCallback handler = (ActionCallback) this.handler;
                ActionCallback content = (ActionCallback) this.content;
                Composer composer = (Composer) obj;
                BaseInserter.HomeContent(modifier, homeState, styleHost, callback, handler, content, composer, RecomposeScopeImplKt.updateChangedFlags(513));
                return Unit.INSTANCE;
            }
            case 5: {
                LoginViewModel loginViewModel = (LoginViewModel) this.subject;
                BillingGateway billingGateway = (BillingGateway) this.model;
                ActionCallback callback = (ActionCallback) this.callback;
                ActionCallback extra = (ActionCallback) this.extra;
                ActionCallback handler = (ActionCallback) this.handler;
                // content must hold a SuspendFunction2 here, the same interface this class
                // implements.
                Function2 content = (Function2) this.content;
                Composer composer = (Composer) obj;
                AuthScreens.AuthRoute(loginViewModel, billingGateway, callback, extra, handler, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                ActionFunctionReference reference = (ActionFunctionReference) this.subject;
                Function1 callback = (Function1) this.callback;
                QuaveRioViewModel viewModel = (QuaveRioViewModel) this.model;
                ImageToVideoScreenState screenState = (ImageToVideoScreenState) this.extra;
                ScreenActionDispatcher dispatcher = (ScreenActionDispatcher) this.handler;
                SwitchFunction switchFunction = (SwitchFunction) this.content;
                Composer composer = (Composer) obj;
                MiscUtils.QuaveRioContent(reference, callback, viewModel, screenState, dispatcher, switchFunction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                MyAccountScreenState accountState = (MyAccountScreenState) this.subject;
                ActionCallback action = (ActionCallback) this.model;
                Function1 callback = (Function1) this.callback;
                ActionCallback handler = (ActionCallback) this.handler;
                ActionCallback content = (ActionCallback) this.content;
                Function1 extra = (Function1) this.extra;
                Composer composer = (Composer) obj;
                ScreensKt.MyAccountContent(accountState, action, callback, handler, content, extra, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                ComposeLambda3 lambda = (ComposeLambda3) this.subject;
                Function2 function = (Function2) this.model;
                ActionCallback extra = (ActionCallback) this.extra;
                Function1 callback = (Function1) this.callback;
                ActionCallback handler = (ActionCallback) this.handler;
                // The view model is read from content. A wrong type surfaces only as a
                // ClassCastException when invoke runs.
                CategoriesViewModel categoriesViewModel = (CategoriesViewModel) this.content;
                Composer composer = (Composer) obj;
                MediaUtils.TemplatesScreen(lambda, function, extra, callback, handler, categoriesViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                Modifier modifier = (Modifier) this.subject;
                Function1 callback = (Function1) this.callback;
                // The settings come from model and are cast to SettingItem[], so an array of
                // another element type fails the cast.
                SettingItem[] settingItems = (SettingItem[]) this.model;
                ColorDefaults colorDefaults = (ColorDefaults) this.handler;
                ComposableLambdaWrapper wrapper = (ComposableLambdaWrapper) this.content;
                Function1 extra = (Function1) this.extra;
                Composer composer = (Composer) obj;
                SettingsItemsKt.SettingsSheet(modifier, callback, settingItems, colorDefaults, wrapper, extra, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Every selector outside 0 to 9, negatives included, falls through to the generator
            // screen.
            default: {
                ActionFunctionReference reference = (ActionFunctionReference) this.subject;
                GeneratorViewModel viewModel = (GeneratorViewModel) this.model;
                ActionFunctionReference callback = (ActionFunctionReference) this.callback;
                DelegatingFunctionRef extra = (DelegatingFunctionRef) this.extra;
                DelegatingFunctionRef handler = (DelegatingFunctionRef) this.handler;
                GeneratorOptions options = (GeneratorOptions) this.content;
                Composer composer = (Composer) obj;
                GenAiScreens.GenAiScreen(reference, viewModel, callback, extra, handler, options, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
