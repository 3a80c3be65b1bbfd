/*
 * Packs the arguments of one of eleven composable screens into a single SuspendFunction2, so the
 * screen can be rendered later by calling invoke with a Composer and an Integer of change flags. A
 * constructor stores up to six captured values in untyped slot fields and fixes
 * alsoCagedBirdSings. invoke switches on that tag, casts each slot back to the type its screen
 * function needs, and forwards them with the Composer. Five constructors hard-code the tag (6, 9,
 * 3, 0, 7) and two take it as a parameter for the other cases. A constructor and its case must
 * agree on which slot holds which value, or the cast throws ClassCastException.
 */
package app.paywall;

import app.account.screen.MyAccountScreenState;

import app.compose3.ActionFunctionReference;
import app.compose3.ScreenActionDispatcher;

import app.tordevan.JalroBexState;
import app.renvavan.GeneratorViewModel;
import app.auth3.AuthScreens;

import base.FunctionBase;
import base.Unit;

import billing.BillingGateway;
import app.categories.CategoriesViewModel;
import app.quatavik.chat.ComposableLambdaWrapper;
import colors.ColorDefaults;

import com.lanrovo.feature.jalrobex.JalroBexMode;

import app.ui.composables.ListContentLambda;
import coroutines.CoroutineScope;

import defaults.HorizontalUiHelpers;
import app.compose5.ImageDefaults;

import functions.ActionCallback;
import functions.ComposeLambda3;
import functions.SuspendFunction2;
import functions.ValueCallback;

import app.ui2.GenAiScreens;
import generator.GeneratorOptions;
import app.ui4.UiHelpers;
import app.home.HomeScreenState;
import app.coroutines.ui.QuaveRioViewModel;

import java.util.List;

import app.compose4.ComposableLambdaKt;
import app.ui.list.StyleHost;
import app.login.LoginViewModel;

import app.media.compose.BaseInserter;
import app.media.compose.MediaUtils;

import app.ui.modifier.Modifier2;
import app.koin.definitions.NavigationSuiteItemState;

import panel.PanelScreen;
import panel.PanelState;

import referencemedia.ReferenceMediaUi;

import app.coroutine.DelegatingFunctionRef;
import app.coroutine.SwitchFunction;

import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import runtime.MutableState;

import app.screens.ScreensKt;
import hi.SearchTemplatesState;
import app.settings.items.SettingItem;
import settingsui.SettingsItemsKt;
import app.templates.TemplatesScreenKt;
import app.util.MiscUtils;
import videostate.ImageToVideoScreenState;

public final class ContentLambda implements SuspendFunction2 {
    /**
     * Selects the branch of invoke and is fixed per instance. Values 0 to 9 each have their own
     * case, and any other value, such as 10, falls to the GenAiScreen default.
     */
    public final int alsoCagedBirdSings;
    /**
     * The six fields from here on are slots with no fixed role. For example, handler holds a
     * ScreenActionDispatcher for tag 6, a ColorDefaults for tag 9 and a JalroBexState for tag 3.
     */
    public final Object subject;
    /**
     * This is the only slot typed FunctionBase, so every constructor must put a function object
     * here. Each case casts it to the callback type its screen expects.
     */
    public final FunctionBase callback;
    public final Object model;
    public final Object extra;
    public final Object handler;
    public final Object content;

    /**
     * Tag 6, QuaveRio image-to-video content. The view model goes into model, the screen state
     * into extra, the dispatcher into handler and the switch function into content, matching the
     * casts in case 6.
     */
    public ContentLambda(ActionFunctionReference reference, ValueCallback callback,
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
     * Tag 9, settings sheet. The setting array goes into model and the colour defaults into
     * handler, which are the slots case 9 reads them from.
     */
    public ContentLambda(Modifier2 modifier2, ValueCallback callback, SettingItem[] settingItems, ColorDefaults colorDefaults,
                         ComposableLambdaWrapper wrapper, ValueCallback extra, int i) {
        this.alsoCagedBirdSings = 9;
        this.subject = modifier2;
        this.callback = callback;
        this.model = settingItems;
        this.handler = colorDefaults;
        this.content = wrapper;
        this.extra = extra;
    }

    /**
     * Tag 3, reference-media content. The state is stored in handler and the action in content,
     * and case 3 relies on that placement when casting.
     */
    public ContentLambda(Modifier2 modifier2,
                         JalroBexMode mode,
                         JalroBexState generatorState,
                         ValueCallback callback,
                         ActionCallback action,
                         ValueCallback extra, int i) {
        this.alsoCagedBirdSings = 3;
        this.subject = modifier2;
        this.model = mode;
        this.handler = generatorState;
        this.callback = callback;
        this.content = action;
        this.extra = extra;
    }

    /**
     * General constructor: the last parameter becomes the tag. It fixes callback as a
     * ValueCallback and handler as an ActionCallback, which fits cases such as 4.
     */
    public ContentLambda(Object subject, Object model, Object extra, ValueCallback callback,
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
     * General constructor where callback, extra and handler must all be function objects, with the
     * last parameter as the tag. Cases 1, 2 and 5 read all three as callbacks and fit this shape.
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
     * Tag 0, the item pager. It takes no tag parameter and always stores 0.
     */
    public ContentLambda(List items, NavigationSuiteItemState pagerState,
                         ValueCallback callback, ValueCallback extra, MutableState state, CoroutineScope scope) {
        this.alsoCagedBirdSings = 0;
        this.subject = items;
        this.model = pagerState;
        this.callback = callback;
        this.extra = extra;
        this.handler = state;
        this.content = scope;
    }

    /**
     * Tag 7, account screen. The first action goes into model, not callback, and case 7 reads it
     * back from model as an ActionCallback.
     */
    public ContentLambda(MyAccountScreenState accountState, ActionCallback action,
                         ValueCallback callback, ActionCallback handler, ActionCallback content, ValueCallback extra,
                         int i) {
        this.alsoCagedBirdSings = 7;
        this.subject = accountState;
        this.model = action;
        this.callback = callback;
        this.handler = handler;
        this.content = content;
        this.extra = extra;
    }

    /**
     * obj must be the Composer, and obj2 is the changed-flags Integer, which only case 0 reads.
     * Every branch returns Unit.INSTANCE after emitting its content.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.alsoCagedBirdSings) {
            case 0: {
                List items = (List) this.subject;
                NavigationSuiteItemState pagerState = (NavigationSuiteItemState) this.model;
                ValueCallback callback = (ValueCallback) this.callback;
                ValueCallback extra = (ValueCallback) this.extra;
                MutableState state = (MutableState) this.handler;
                CoroutineScope scope = (CoroutineScope) this.content;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // The body runs only if shouldExecute approves, given the low bit of changedFlags
                // and whether its two low bits differ from 2. For example, flags 2 pass (0, false)
                // and flags 3 pass (1, true). Otherwise skipToGroupEnd skips this group.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    HorizontalUiHelpers layoutDefaults = ImageDefaults.defaultModifier;
                    int size = items.size();
                    // The ListContentLambda is rebuilt only when items changed or nothing has been
                    // remembered yet (EMPTY). Recompositions with the same list reuse the stored
                    // instance.
                    boolean changed = composer.changed(items);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                        rememberedValue = new ListContentLambda(items, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }

                    // The page count is items.size(), so three items give three pages. The page
                    // content is a composable lambda with a fixed key wrapping StickerLayer, which
                    // captures the items, both callbacks, the MutableState, the scope and the
                    // pager state.
                    UiHelpers.horizontalSlider(pagerState, layoutDefaults, null, null, size, 0.0F, null, null, false, (ValueCallback) rememberedValue, null, null, null, ComposableLambdaKt.composableLambda(-143642027, new StickerLayer(items, callback, extra, state, scope, pagerState, 0), composer), composer, 100663344, 15084);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Template search results. The four slots after model are all ValueCallbacks and go
            // out in field order after the search state.
            case 1: {
                Modifier2 modifier = (Modifier2) this.subject;
                SearchTemplatesState searchState = (SearchTemplatesState) this.model;
                ValueCallback callback = (ValueCallback) this.callback;
                ValueCallback extra = (ValueCallback) this.extra;
                ValueCallback handler = (ValueCallback) this.handler;
                ValueCallback content = (ValueCallback) this.content;
                Composer composer = (Composer) obj;
                TemplatesScreenKt.TemplateResultsContent(modifier, searchState, callback, extra, handler, content, composer, ComposeHelpers.defaultsMask(1));
                return Unit.INSTANCE;
            }
            // Panel content. Here the four callback slots are ActionCallbacks, and defaultsMask
            // gets 49 instead of the 1 used by most cases.
            case 2: {
                Modifier2 modifier = (Modifier2) this.subject;
                PanelState panelState = (PanelState) this.model;
                ActionCallback callback = (ActionCallback) this.callback;
                ActionCallback extra = (ActionCallback) this.extra;
                ActionCallback handler = (ActionCallback) this.handler;
                ActionCallback content = (ActionCallback) this.content;
                Composer composer = (Composer) obj;
                PanelScreen.PanelContent(modifier, panelState, callback, extra, handler, content, composer, ComposeHelpers.defaultsMask(49));
                return Unit.INSTANCE;
            }
            // Reference media. The argument order differs from slot order: handler, the state,
            // goes third and extra goes last.
            case 3: {
                Modifier2 modifier = (Modifier2) this.subject;
                JalroBexMode mode = (JalroBexMode) this.model;
                JalroBexState generatorState = (JalroBexState) this.handler;
                ValueCallback callback = (ValueCallback) this.callback;
                ActionCallback content = (ActionCallback) this.content;
                ValueCallback extra = (ValueCallback) this.extra;
                Composer composer = (Composer) obj;
                ReferenceMediaUi.ReferenceMediaContent(modifier, mode, generatorState, callback, content, extra, composer, ComposeHelpers.defaultsMask(1));
                return Unit.INSTANCE;
            }
            // Home content. extra holds a StyleHost rather than a callback, and defaultsMask gets
            // 513.
            case 4: {
                Modifier2 modifier = (Modifier2) this.subject;
                HomeScreenState homeState = (HomeScreenState) this.model;
                StyleHost styleHost = (StyleHost) this.extra;
                ValueCallback callback = (ValueCallback) this.callback;
                ActionCallback handler = (ActionCallback) this.handler;
                ActionCallback content = (ActionCallback) this.content;
                Composer composer = (Composer) obj;
                BaseInserter.HomeContent(modifier, homeState, styleHost, callback, handler, content, composer, ComposeHelpers.defaultsMask(513));
                return Unit.INSTANCE;
            }
            // Auth route. subject and model carry the login view model and billing gateway, and
            // content is forwarded as a SuspendFunction2 rather than an ActionCallback.
            case 5: {
                LoginViewModel loginViewModel = (LoginViewModel) this.subject;
                BillingGateway billingGateway = (BillingGateway) this.model;
                ActionCallback callback = (ActionCallback) this.callback;
                ActionCallback extra = (ActionCallback) this.extra;
                ActionCallback handler = (ActionCallback) this.handler;
                SuspendFunction2 content = (SuspendFunction2) this.content;
                Composer composer = (Composer) obj;
                AuthScreens.AuthRoute(loginViewModel, billingGateway, callback, extra, handler, content, composer, ComposeHelpers.defaultsMask(1));
                return Unit.INSTANCE;
            }
            case 6: {
                ActionFunctionReference reference = (ActionFunctionReference) this.subject;
                ValueCallback callback = (ValueCallback) this.callback;
                QuaveRioViewModel viewModel = (QuaveRioViewModel) this.model;
                ImageToVideoScreenState screenState = (ImageToVideoScreenState) this.extra;
                ScreenActionDispatcher dispatcher = (ScreenActionDispatcher) this.handler;
                SwitchFunction switchFunction = (SwitchFunction) this.content;
                Composer composer = (Composer) obj;
                MiscUtils.QuaveRioContent(reference, callback, viewModel, screenState, dispatcher, switchFunction, composer, ComposeHelpers.defaultsMask(1));
                return Unit.INSTANCE;
            }
            // Built only by the account constructor, with arguments sent out in its parameter
            // order.
            case 7: {
                MyAccountScreenState accountState = (MyAccountScreenState) this.subject;
                ActionCallback action = (ActionCallback) this.model;
                ValueCallback callback = (ValueCallback) this.callback;
                ActionCallback handler = (ActionCallback) this.handler;
                ActionCallback content = (ActionCallback) this.content;
                ValueCallback extra = (ValueCallback) this.extra;
                Composer composer = (Composer) obj;
                ScreensKt.MyAccountContent(accountState, action, callback, handler, content, extra, composer, ComposeHelpers.defaultsMask(1));
                return Unit.INSTANCE;
            }
            // Templates screen. There is no dedicated constructor for tag 8, so instances come
            // from a general constructor with a ComposeLambda3 in subject and the
            // CategoriesViewModel in content.
            case 8: {
                ComposeLambda3 lambda = (ComposeLambda3) this.subject;
                SuspendFunction2 function = (SuspendFunction2) this.model;
                ActionCallback extra = (ActionCallback) this.extra;
                ValueCallback callback = (ValueCallback) this.callback;
                ActionCallback handler = (ActionCallback) this.handler;
                CategoriesViewModel categoriesViewModel = (CategoriesViewModel) this.content;
                Composer composer = (Composer) obj;
                MediaUtils.TemplatesScreen(lambda, function, extra, callback, handler, categoriesViewModel, composer, ComposeHelpers.defaultsMask(1));
                return Unit.INSTANCE;
            }
            // Built by the settings constructor, with arguments forwarded in the same order it
            // received them.
            case 9: {
                Modifier2 modifier = (Modifier2) this.subject;
                ValueCallback callback = (ValueCallback) this.callback;
                SettingItem[] settingItems = (SettingItem[]) this.model;
                ColorDefaults colorDefaults = (ColorDefaults) this.handler;
                ComposableLambdaWrapper wrapper = (ComposableLambdaWrapper) this.content;
                ValueCallback extra = (ValueCallback) this.extra;
                Composer composer = (Composer) obj;
                SettingsItemsKt.SettingsSheet(modifier, callback, settingItems, colorDefaults, wrapper, extra, composer, ComposeHelpers.defaultsMask(1));
                return Unit.INSTANCE;
            }
            // Any tag without its own case, including negative values or values above 9, renders
            // GenAiScreen. extra and handler must then hold DelegatingFunctionRefs and content the
            // GeneratorOptions.
            default: {
                ActionFunctionReference reference = (ActionFunctionReference) this.subject;
                GeneratorViewModel viewModel = (GeneratorViewModel) this.model;
                ActionFunctionReference callback = (ActionFunctionReference) this.callback;
                DelegatingFunctionRef extra = (DelegatingFunctionRef) this.extra;
                DelegatingFunctionRef handler = (DelegatingFunctionRef) this.handler;
                GeneratorOptions options = (GeneratorOptions) this.content;
                Composer composer = (Composer) obj;
                GenAiScreens.GenAiScreen(reference, viewModel, callback, extra, handler, options, composer, ComposeHelpers.defaultsMask(1));
                return Unit.INSTANCE;
            }
        }
    }
}
