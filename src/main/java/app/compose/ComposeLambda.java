/*
 * Holds a variant number and up to four captured arguments. When invoked with a composer and a
 * changed-flags integer, it renders one of 29 numbered pieces of UI, or a header bar for any other
 * number. Most branches cast the four slots to the callee's parameter types and forward them with
 * a fixed changed-flags value from ComposeUpdater.updateChangedFlags, ignoring the second invoke
 * argument. Branches 4, 14 and 27 instead read that integer, may skip, and build their own layout
 * or remembered callbacks. Each constructor and its matching branch must agree on which slot holds
 * which argument, because a mismatch only shows up as a ClassCastException when invoke runs.
 */
package app.compose;

import actions.ActionLambda;

import aimodels.ModelPicker;

import avataractions.AvatarActionReference;

import app.welratro.model.WelraTroModel;
import app.welratro.model.AvatarSize;

import avatars.AvatarComposables;

import avatarui.AvatarComponents;

import buttons.ButtonComponents;

import catalog.CategoryItem;

import categories.CategoryComponents;

import com.google.android.gms.internal.ads.hd0_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.play_billing.j_2;
import com.lanrovo.core.models.Avatar;

import app.ui.ComponentsKt;

import app.coroutine2.Composables;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import composition.CompositionLocalMap;

import coroutines.CoroutineScope;

import creditsdialog.GalbeNexDialogKt;
import creditsdialog.GalbeNexDialogState;

import dimens.Dimensions;

import app.ui.lambdas.FastTrackComponentsKt;

import favorites.FavoritesViewModel;

import favoritesui.FavoritesScreen;

import features.FeatureComponents;

import foundation.Background;
import foundation.ScrollState;

import fragments.FragmentAction;

import functions.Callback;
import functions.ComposeFunction;
import functions.ContentLambda;
import functions.Function0;
import functions.Function2;

import ai.generation.AIImageModel;
import generation.DurationOption;
import ai.generation.QuaveRioItemModel;
import generation.InputImageState;
import generation.VideoSource;

import app.di6.GenerationUiKt;

import graphics.Shapes;

import headers.HeaderComponents;

import images.ImageComposables;

import internal.Preconditions;

import java.util.List;

import app.ui.actions.ComposableLambda;

import lang.FunctionValue;
import lang.UnitValue;

import languages.LanguageItem;

import app.ui.screens.LanguageSheets;

import layout.Arrangement;
import layout.BoxLayout;
import layout.ColumnLayout;
import app.ui.layout.ColumnMeasurePolicy;
import layout.FillModifier;
import layout.LayoutModifiers;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import app.ui.layout.SizeModifiers;
import layout.WeightModifier;

import localization.Translations;

import app.layout2.ColorScheme;
import material.ColorSchemes;
import material.Labels;
import material.MaterialThemes;
import material.ThemeShapes;
import app.layout2.TypographyStyle;

import measure.MeasurePolicy;

import media.MediaPickerState;

import mediaselection.MediaSelectionOption;

import navigation.VideoCustomizeNavigator;

import node.ComposeUiNode;
import node.ComposeUiNodeSetters;
import node.NodeAction;
import node.NodeFactory;
import node.NodeSetter;

import platform.KeyboardController;

import app.player2.ObservableExoPlayer;

import preview.VideoPreviews;

import resources.Texts;

import selection.SelectionComponents;

import shared.LambdaBase;
import shared.VideoTypeScreens;

import sheet.DismissLambda;
import sheet.SheetContents;

import sheetstate.SheetState;

import slides.Slide;

import speech.SpeechStatus;

import states.Loading;

import strings.StringChecks;

import app.editor.style.StyleComponents;

import subscriptions.MySubscriptionsScreenState;

import templates.TemplateShape;

import text.AnnotatedString;

import texttoimage.TextToImageViewModel;

import app.upgrade.TtsViewState;

import ttsstatus.StatusViews;

import ttsui.TtsButtonContent;

import editor.sheets.Alignments;
import editor.sheets.EmptyModifier;
import editor.sheets.HorizontalAlignment;
import editor.sheets.Modifier;
import editor.sheets.ModifierMaterializer;
import editor.sheets.VerticalAlignment;

import videogenerator.VideoGeneratorViewModel;

import videooptions.VideoOptionsBottomSheetKt;
import videooptions.VideoOptionsSheetState;

import videotype.VideoTypeViewModel;

// Composable lambda shared by several screens; variant selects the content it renders
// and first..fourth hold the captured arguments.
public final class ComposeLambda implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 through 28 each have their own branch, and every
     * other value, negative ones included, falls to the header bar in the default branch. The
     * typed constructors fix it at 2, 3, 4, 14 or 27, and the generic ones take it from the
     * caller.
     */
    public final int variant;
    /**
     * The slots are untyped and each branch casts them back, so the type stored here must be what
     * that variant's branch expects or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    /**
     * Declared before third, but constructors assign slots by role rather than by position, so
     * which argument lands here differs from one constructor to another.
     */
    public final Object fourth;
    public final Object third;

    /**
     * Generic form that stores the Function0 in fourth and the FunctionValue in third, the reverse
     * of their parameter order, while the modifier goes to first and obj to second.
     */
    public ComposeLambda(Modifier modifier, Object obj, Function0 function0, FunctionValue functionValue, int mask, int variant) {
        this.variant = variant;
        this.first = modifier;
        this.second = obj;
        this.fourth = function0;
        this.third = functionValue;
    }

    /**
     * Positional form: obj through obj4 fill first through fourth in order, so callers must pass
     * arguments in the slot order their variant's branch reads.
     */
    public ComposeLambda(Object obj, Object obj2, Object obj3, Object obj4, int mask, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Like the positional form except that the Function0 goes to fourth and obj2, obj3 go to
     * second and third. Branches that read a Function0 from fourth, such as 5, 12, 15 and 26, fit
     * this layout.
     */
    public ComposeLambda(Object obj, Function0 function0, Object obj2, Object obj3, int mask, int variant) {
        this.variant = variant;
        this.first = obj;
        this.fourth = function0;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Variant 4: the image URL may be null or empty, and in that case the branch renders only the
     * header and the avatar button.
     */
    public ComposeLambda(String imageUrl, Function0 onImageClick, Function0 onAvatarClick, Avatar avatar) {
        this.variant = 4;
        this.first = imageUrl;
        this.fourth = onImageClick;
        this.second = onAvatarClick;
        this.third = avatar;
    }

    /**
     * Variant 2: categories go to second and the modifier to first, matching the slots the
     * category-row branch reads.
     */
    public ComposeLambda(List categories, CategoryItem categoryItem, Callback callback, Modifier modifier, int mask) {
        this.variant = 2;
        this.second = categories;
        this.third = categoryItem;
        this.fourth = callback;
        this.first = modifier;
    }

    /**
     * Variant 27: the scope, sheet state and callback are the keys of the remembered dismiss
     * action, and content is the body rendered under the close button.
     */
    public ComposeLambda(CoroutineScope coroutineScope, SheetState sheetState, Callback callback, Function2 content) {
        this.variant = 27;
        this.first = coroutineScope;
        this.second = sheetState;
        this.third = callback;
        this.fourth = content;
    }

    /**
     * Variant 14: onGenerateClick is stored in fourth and onStatusAction in third, the reverse of
     * parameter order; the branch reads them back from those same slots.
     */
    public ComposeLambda(TtsViewState ttsViewState, KeyboardController keyboardController, Function0 onGenerateClick, Callback onStatusAction) {
        this.variant = 14;
        this.first = ttsViewState;
        this.second = keyboardController;
        this.fourth = onGenerateClick;
        this.third = onStatusAction;
    }

    /**
     * Variant 3: the callback goes to second and the modifier to first, so the navigation-bar
     * branch gets them back in its own parameter order.
     */
    public ComposeLambda(Callback callback, Modifier modifier, String title, ComposableLambda content, int mask) {
        this.variant = 3;
        this.second = callback;
        this.first = modifier;
        this.third = title;
        this.fourth = content;
    }

    /**
     * Called with the Composer as obj and the caller's changed flags as obj2, and always returns
     * UnitValue.INSTANCE. Only branches 4, 14 and 27 read obj2, and they unbox it, so a null there
     * would throw NullPointerException.
     */
    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Modifier modifier = (Modifier) this.first;
                AIImageModel imageModel = (AIImageModel) this.second;
                Integer value = (Integer) this.third;
                Function0 function0 = (Function0) this.fourth;
                Composer composer = (Composer) obj;
                // The second invoke argument is ignored here and a value built from the literal 1
                // is passed as changed flags, as in most delegating branches below.
                ItemComposablesKt.ActionButton(modifier, imageModel, value, function0, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.first;
                List list = (List) this.second;
                DurationOption durationOption = (DurationOption) this.third;
                Callback callback = (Callback) this.fourth;
                Composer composer = (Composer) obj;
                // Duration picker gets the modifier, option list, current DurationOption and
                // selection callback in positional slot order.
                FastTrackComponentsKt.DurationSelector(modifier, list, durationOption, callback, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 2: {
                // Slots are read by role, not in order: the list comes from second, while the
                // modifier from first is passed last.
                List list = (List) this.second;
                CategoryItem categoryItem = (CategoryItem) this.third;
                Callback callback = (Callback) this.fourth;
                Modifier modifier = (Modifier) this.first;
                Composer composer = (Composer) obj;
                CategoryComponents.CategoryRow(list, categoryItem, callback, modifier, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 3: {
                Callback callback = (Callback) this.second;
                Modifier modifier = (Modifier) this.first;
                String title = (String) this.third;
                ComposableLambda content = (ComposableLambda) this.fourth;
                Composer composer = (Composer) obj;
                // The literal handed to updateChangedFlags is 3073 rather than 1, as in branches
                // 15, 18 and 24; it is passed through unchanged.
                ComponentsKt.NavigationSuiteBar(callback, modifier, title, content, composer, ComposeUpdater.updateChangedFlags(3073));
                return UnitValue.INSTANCE;
            }
            case 4: {
                String imageUrl = (String) this.first;
                Function0 onImageClick = (Function0) this.fourth;
                Function0 onAvatarClick = (Function0) this.second;
                Avatar avatar = (Avatar) this.third;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Skip test shared by 4, 14 and 27. With changed = 2, (changed & 3) != 2 is false
                // and the composer may skip to the group end; with changed = 3 or 0 it is true.
                // Bit 0 of changed is passed separately as the first argument.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
                    VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                    // Row spanning the full width, with children placed from the start and
                    // centered vertically.
                    RowMeasurePolicy rowMeasurePolicy = RowLayout.measurePolicy(Arrangement.START, centerVertically, composer, 48);
                    // The key hash, the current composition locals and the materialized modifier
                    // are gathered before the node starts, then written into it by the setters
                    // below.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier rowModifier = ModifierMaterializer.materialize(fillWidth, composer);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory constructor = ComposeUiNodeSetters.CONSTRUCTOR;
                    // When inserting, a new node is created; otherwise the existing node is reused
                    // and only the setters below update it. Each startReusableNode here is matched
                    // by an end(true) further down, and the final one closes this row.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, locals, key hash and modifier are written in this order on
                    // every pass that is not skipped.
                    NodeSetter setMeasurePolicy = ComposeUiNodeSetters.SET_MEASURE_POLICY;
                    ComposeUpdater.set(rowMeasurePolicy, composer, setMeasurePolicy);
                    NodeSetter setLocalMap = ComposeUiNodeSetters.SET_COMPOSITION_LOCAL_MAP;
                    ComposeUpdater.set(localMap, composer, setLocalMap);
                    Integer boxedHash = hashCode;
                    NodeSetter setKeyHash = ComposeUiNodeSetters.SET_COMPOSITE_KEY_HASH;
                    ComposeUpdater.setCompositeKeyHash(composer, boxedHash, setKeyHash);
                    NodeAction applyKeyHash = ComposeUiNodeSetters.APPLY_COMPOSITE_KEY_HASH;
                    ComposeUpdater.runNodeAction(composer, applyKeyHash);
                    NodeSetter setModifier = ComposeUiNodeSetters.SET_MODIFIER;
                    ComposeUpdater.set(rowModifier, composer, setModifier);
                    // With the literal weight 1.0 this check passes and the throw is not reached;
                    // a weight of zero or less would throw here before the box is built.
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // The header box gets a weight of 1.0 and 8 padding, unlike the image and
                    // avatar that follow, which use fixed widths.
                    Modifier weightedModifier = LayoutModifiers.padding(new WeightModifier(1.0F, true), 8);
                    MeasurePolicy boxMeasurePolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
                    int boxHashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap boxLocalMap = composer.currentCompositionLocalMap();
                    Modifier boxModifier = ModifierMaterializer.materialize(weightedModifier, composer);
                    // Second reusable node, nested inside the row, for the header box; it reuses
                    // the constructor and setter objects fetched for the row.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(boxMeasurePolicy, composer, setMeasurePolicy);
                    ComposeUpdater.set(boxLocalMap, composer, setLocalMap);
                    hd0_2.s(boxHashCode, composer, setKeyHash, composer, applyKeyHash);
                    ComposeUpdater.set(boxModifier, composer, setModifier);
                    // The header label uses the onBackground color read from the color-scheme
                    // composition local, and the box node is closed right after it with end(true).
                    AnnotatedString header = Texts.HEADER;
                    String headerText = header.text;
                    Labels.Label(0, 4, ((ColorScheme) composer.consume(ColorSchemes.LOCAL_COLOR_SCHEME)).onBackground, null, headerText, composer, header);
                    composer.end(true);
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    // Null and empty URLs both take the else branch; for example, imageUrl "" has
                    // length 0. Each branch opens a replace group under its own key so the
                    // image-present and image-absent layouts stay apart, and the shared end(false)
                    // closes whichever was opened.
                    if (imageUrl != null && imageUrl.length() != 0) {
                        composer.startReplaceGroup(-1274086282);
                        // Image width is capped at 140 and a click calls onImageClick; a 12-wide
                        // spacer separates it from the avatar.
                        ImageComposables.RemoteImage(SizeModifiers.widthIn(emptyModifier, 0.0F, 140, 1), imageUrl, onImageClick, composer, 6);
                        LayoutModifiers.Spacer(SizeModifiers.width(emptyModifier, 12), composer);
                    } else {
                        composer.startReplaceGroup(-1277372747);
                    }
                    composer.end(false);
                    // Avatar button is 36 wide and fills the row height; the end(true) after it
                    // closes the row node opened at the top of this branch.
                    AvatarComposables.AvatarButton(SizeModifiers.width(emptyModifier, 36).then(SizeModifiers.FILL_HEIGHT), onAvatarClick, avatar, composer, 6);
                    composer.end(true);
                } else {
                    // When skipping, no nodes are touched and the row emitted on an earlier pass
                    // stays as it was.
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                // The first Function0 passed on comes from fourth and the second from third, so
                // the slot order differs from the call order.
                ContentLambda content = (ContentLambda) this.first;
                Function0 function0 = (Function0) this.fourth;
                FavoritesViewModel favoritesViewModel = (FavoritesViewModel) this.second;
                Function0 function02 = (Function0) this.third;
                Composer composer = (Composer) obj;
                FavoritesScreen.Content(content, function0, favoritesViewModel, function02, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 6: {
                Modifier modifier = (Modifier) this.first;
                ObservableExoPlayer exoPlayer = (ObservableExoPlayer) this.second;
                VideoSource videoSource = (VideoSource) this.third;
                QuaveRioItemModel quaveRioItemModel = (QuaveRioItemModel) this.fourth;
                Composer composer = (Composer) obj;
                // Video preview forwards the player, source and item model, with 65 rather than 1
                // as its changed-flags literal.
                VideoPreviews.VideoPreview(modifier, exoPlayer, videoSource, quaveRioItemModel, composer, ComposeUpdater.updateChangedFlags(65));
                return UnitValue.INSTANCE;
            }
            case 7: {
                List list = (List) this.first;
                LanguageItem languageItem = (LanguageItem) this.second;
                Callback callback = (Callback) this.third;
                Function0 function0 = (Function0) this.fourth;
                Composer composer = (Composer) obj;
                // Language sheet gets the item list, current LanguageItem, selection callback and
                // a Function0, all in positional slot order.
                LanguageSheets.LanguageSheet(list, languageItem, callback, function0, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 8: {
                Modifier modifier = (Modifier) this.first;
                String subtitle = (String) this.second;
                String imageUrl = (String) this.third;
                Function0 onClick = (Function0) this.fourth;
                Composer composer = (Composer) obj;
                // Subtitle comes from second and image URL from third. Both are cast to String, so
                // swapping them at construction would run without error but show the wrong values.
                StyleComponents.StyleCard(modifier, subtitle, imageUrl, onClick, composer, ComposeUpdater.updateChangedFlags(7));
                return UnitValue.INSTANCE;
            }
            case 9: {
                List list = (List) this.first;
                AIImageModel imageModel = (AIImageModel) this.second;
                Callback callback = (Callback) this.third;
                Function0 function0 = (Function0) this.fourth;
                Composer composer = (Composer) obj;
                // Same slot layout as branch 7, with the current AIImageModel in place of a
                // language.
                ModelPicker.ModelList(list, imageModel, callback, function0, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 10: {
                AvatarActionReference actionReference = (AvatarActionReference) this.first;
                AvatarActionReference actionReference2 = (AvatarActionReference) this.second;
                VideoCustomizeNavigator navigator = (VideoCustomizeNavigator) this.third;
                VideoTypeViewModel videoTypeViewModel = (VideoTypeViewModel) this.fourth;
                Composer composer = (Composer) obj;
                // Both action references have the same type, so their order in first and second
                // alone decides which parameter each fills.
                VideoTypeScreens.VideoTypeContent(actionReference, actionReference2, navigator, videoTypeViewModel, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 11: {
                Modifier modifier = (Modifier) this.first;
                MySubscriptionsScreenState screenState = (MySubscriptionsScreenState) this.second;
                Callback callback = (Callback) this.third;
                Function0 function0 = (Function0) this.fourth;
                Composer composer = (Composer) obj;
                com.bumptech.glide.d_2.h(modifier, screenState, callback, function0, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 12: {
                Modifier modifier = (Modifier) this.first;
                Function0 function0 = (Function0) this.fourth;
                // The Function0 is read from fourth but passed as the second argument, ahead of
                // the picker state and the selection option.
                MediaPickerState mediaPickerState = (MediaPickerState) this.second;
                MediaSelectionOption mediaSelectionOption = (MediaSelectionOption) this.third;
                Composer composer = (Composer) obj;
                com.facebook.imagepipeline.nativecode.b_2.c(modifier, function0, mediaPickerState, mediaSelectionOption, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 13: {
                Modifier modifier = (Modifier) this.first;
                List list = (List) this.second;
                Callback callback = (Callback) this.third;
                Callback callback2 = (Callback) this.fourth;
                Composer composer = (Composer) obj;
                // Both handlers are Callback values from third and fourth, so their order at
                // construction decides which handler is which.
                SelectionComponents.SelectableList(modifier, list, callback, callback2, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 14: {
                TtsViewState ttsViewState = (TtsViewState) this.first;
                KeyboardController keyboardController = (KeyboardController) this.second;
                Function0 onGenerateClick = (Function0) this.fourth;
                Callback onStatusAction = (Callback) this.third;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Same skip test as branch 4; the column and its children are emitted only when it
                // passes.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
                    // Full-width column painted with the scheme's background color in a rectangle,
                    // then padded through two helpers using 16 and 8.
                    Modifier backgroundModifier = Background.background(fillWidth, ((ColorScheme) composer.consume(ColorSchemes.LOCAL_COLOR_SCHEME)).background, Shapes.RECTANGLE);
                    float padding = 16;
                    Modifier paddedModifier = LayoutModifiers.paddingEach(LayoutModifiers.paddingSymmetric(backgroundModifier, padding, 0.0F, 2), 0.0F, padding, 0.0F, 8, 5);
                    HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                    // Children are centered horizontally and spaced 12 apart.
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.measurePolicy(Arrangement.spacedBy(12), centerHorizontally, composer, 54);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier columnModifier = ModifierMaterializer.materialize(paddedModifier, composer);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory constructor = ComposeUiNodeSetters.CONSTRUCTOR;
                    // Same create-or-reuse step as in branch 4; this column node is closed by the
                    // end(true) at the end of this branch.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(columnMeasurePolicy, composer, ComposeUiNodeSetters.SET_MEASURE_POLICY);
                    ComposeUpdater.set(localMap, composer, ComposeUiNodeSetters.SET_COMPOSITION_LOCAL_MAP);
                    ComposeUpdater.setCompositeKeyHash(composer, hashCode, ComposeUiNodeSetters.SET_COMPOSITE_KEY_HASH);
                    ComposeUpdater.runNodeAction(composer, ComposeUiNodeSetters.APPLY_COMPOSITE_KEY_HASH);
                    ComposeUpdater.set(columnModifier, composer, ComposeUiNodeSetters.SET_MODIFIER);
                    // Text and status are read from the captured TtsViewState each time this
                    // branch composes.
                    String text = ttsViewState.text;
                    SpeechStatus status = ttsViewState.status;
                    // The button is disabled for blank text or while loading.
                    boolean enabled = !StringChecks.isBlank(text) && !(status instanceof Loading);
                    // The non-short-circuit | makes both changed checks run on every pass, so the
                    // composer compares and records both values even when the first already
                    // differs.
                    boolean invalid = composer.changed(keyboardController) | composer.changed(onGenerateClick);
                    // The click action is cached across passes. It is rebuilt only when the
                    // keyboard controller or onGenerateClick changed, or when nothing is stored
                    // yet (EMPTY), and is then saved for the next pass.
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == Composables.EMPTY) {
                        onClick = new ActionLambda(keyboardController, 6, onGenerateClick);
                        composer.updateRememberedValue(onClick);
                    }
                    // Full-width primary button whose enabled flag comes from the check above; a
                    // click runs the cached action. For example, text "   " or a Loading status
                    // leaves it disabled.
                    ComponentsKt.PrimaryButton(fillWidth, null, (Function0) onClick, null, enabled, TtsButtonContent.CONTENT, composer, 196614, 10);
                    // A null status gets an empty replace group, while any other status shows
                    // StatusView wired to onStatusAction. The two keys differ so the composer
                    // tells the cases apart.
                    if (status == null) {
                        composer.startReplaceGroup(-1741516345);
                    } else {
                        composer.startReplaceGroup(-1741516344);
                        StatusViews.StatusView(null, status, onStatusAction, composer, 0);
                    }
                    // Closes the status replace group first and then the column node, matching the
                    // order in which they were opened.
                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                Modifier modifier = (Modifier) this.first;
                Function0 function0 = (Function0) this.fourth;
                Function0 onClickSignIn = (Function0) this.second;
                Function0 onClickStart = (Function0) this.third;
                Composer composer = (Composer) obj;
                // Welcome content gets the modifier, a Function0 from fourth, then the sign-in and
                // start handlers from second and third, with the 3073 literal.
                FeatureComponents.WelcomeContent(modifier, function0, onClickSignIn, onClickStart, composer, ComposeUpdater.updateChangedFlags(3073));
                return UnitValue.INSTANCE;
            }
            case 16: {
                Modifier modifier = (Modifier) this.first;
                AnnotatedString annotatedString = (AnnotatedString) this.second;
                String str = (String) this.third;
                Function0 function0 = (Function0) this.fourth;
                Composer composer = (Composer) obj;
                // Info banner takes an AnnotatedString from second and a plain String from third.
                FeatureComponents.InfoBanner(modifier, annotatedString, str, function0, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 17: {
                Modifier modifier = (Modifier) this.first;
                List detectionResult = (List) this.second;
                InputImageState inputImageState = (InputImageState) this.third;
                Callback callback = (Callback) this.fourth;
                Composer composer = (Composer) obj;
                // Detection overlay gets the modifier, a detection list, the input image state and
                // a callback, in positional order.
                FeatureComponents.DetectionOverlay(modifier, detectionResult, inputImageState, callback, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 18: {
                List detections = (List) this.first;
                Function2 onClickSelectObject = (Function2) this.second;
                ContentLambda imageSize = (ContentLambda) this.third;
                Callback updateMaskUri = (Callback) this.fourth;
                Composer composer = (Composer) obj;
                // The slots are cast to a List, a Function2, a ContentLambda and a Callback and
                // passed in that order with the 3073 literal.
                j_2.a(detections, onClickSelectObject, imageSize, updateMaskUri, composer, ComposeUpdater.updateChangedFlags(3073));
                return UnitValue.INSTANCE;
            }
            case 19: {
                Translations translations = (Translations) this.first;
                Dimensions dimensions = (Dimensions) this.second;
                ComposeFunction buttonContent = (ComposeFunction) this.third;
                Function0 onBtnClick = (Function0) this.fourth;
                Composer composer = (Composer) obj;
                // Translations and dimensions come first, then button content as a ComposeFunction
                // from third and the click handler as a Function0 from fourth.
                ButtonComponents.ContentButton(translations, dimensions, buttonContent, onBtnClick, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 20: {
                Modifier modifier = (Modifier) this.first;
                AvatarSize avatarSize = (AvatarSize) this.second;
                Callback callback = (Callback) this.third;
                Function0 function0 = (Function0) this.fourth;
                Composer composer = (Composer) obj;
                // Size selector reads the current AvatarSize from second and its callback from
                // third.
                AvatarComponents.SizeSelector(modifier, avatarSize, callback, function0, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 21: {
                Modifier modifier = (Modifier) this.first;
                WelraTroModel welraTroModel = (WelraTroModel) this.second;
                AvatarSize avatarSize = (AvatarSize) this.third;
                Function0 function0 = (Function0) this.fourth;
                Composer composer = (Composer) obj;
                // Avatar card reads the model from second and the AvatarSize from third, the slot
                // the selector branch uses for its callback.
                AvatarComponents.AvatarCard(modifier, welraTroModel, avatarSize, function0, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 22: {
                AvatarActionReference actionReference = (AvatarActionReference) this.first;
                FragmentAction fragmentAction = (FragmentAction) this.second;
                FragmentAction fragmentAction2 = (FragmentAction) this.third;
                VideoGeneratorViewModel videoGeneratorViewModel = (VideoGeneratorViewModel) this.fourth;
                Composer composer = (Composer) obj;
                // The two FragmentAction values from second and third share a type, so their order
                // at construction decides which parameter each fills.
                com.bumptech.glide.c_2.a(actionReference, fragmentAction, fragmentAction2, videoGeneratorViewModel, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 23: {
                Modifier modifier = (Modifier) this.first;
                VideoOptionsSheetState sheetState = (VideoOptionsSheetState) this.second;
                Function0 onDismiss = (Function0) this.fourth;
                Callback onAspectRatioUpdate = (Callback) this.third;
                Composer composer = (Composer) obj;
                // Dismiss handler comes from fourth and the aspect-ratio callback from third, and
                // dismiss is passed first.
                VideoOptionsBottomSheetKt.VideoOptionsBottomSheet(modifier, sheetState, onDismiss, onAspectRatioUpdate, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 24: {
                String str = (String) this.first;
                String title = (String) this.second;
                List list = (List) this.third;
                ComposableLambda content = (ComposableLambda) this.fourth;
                Composer composer = (Composer) obj;
                // Tabbed section gets two strings from first and second, then a list and a content
                // lambda.
                GenerationUiKt.TabbedSection(str, title, list, content, composer, ComposeUpdater.updateChangedFlags(3073));
                return UnitValue.INSTANCE;
            }
            case 25: {
                ColorScheme colorScheme = (ColorScheme) this.first;
                ThemeShapes shapes = (ThemeShapes) this.second;
                TypographyStyle typography = (TypographyStyle) this.third;
                ComposableLambda content = (ComposableLambda) this.fourth;
                Composer composer = (Composer) obj;
                // Theme wrapper places color scheme, shapes and typography around a content
                // lambda, with 3463 as its changed-flags literal.
                MaterialThemes.Theme(colorScheme, shapes, typography, content, composer, ComposeUpdater.updateChangedFlags(3463));
                return UnitValue.INSTANCE;
            }
            case 26: {
                GalbeNexDialogState dialogState = (GalbeNexDialogState) this.first;
                Function0 onDismiss = (Function0) this.fourth;
                Function0 onClickBuyCredits = (Function0) this.second;
                Function0 onClickGoToSettings = (Function0) this.third;
                Composer composer = (Composer) obj;
                // Dialog handlers come from fourth (dismiss), second (buy credits) and third
                // (settings), and are passed in that order after the dialog state.
                GalbeNexDialogKt.GalbeNexDialog(dialogState, onDismiss, onClickBuyCredits, onClickGoToSettings, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 27: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                SheetState sheetState = (SheetState) this.second;
                Callback callback = (Callback) this.third;
                Function2 content = (Function2) this.fourth;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Same skip test as branches 4 and 14. Unlike them, this branch opens no node of
                // its own, so the button and body go into the enclosing layout and no end calls
                // follow.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
                    // changedInstance is used for the scope and sheet state and changed for the
                    // callback; with |, all three checks run on every pass.
                    boolean invalid = composer.changedInstance(coroutineScope) | composer.changedInstance(sheetState) | composer.changed(callback);
                    // The dismiss action is cached and rebuilt only when one of the three inputs
                    // changed or nothing is stored yet.
                    Object onDismiss = composer.rememberedValue();
                    if (invalid || onDismiss == Composables.EMPTY) {
                        onDismiss = new DismissLambda(coroutineScope, sheetState, callback, 0);
                        composer.updateRememberedValue(onDismiss);
                    }
                    // The cached action is cast through LambdaBase to Function0, so it must be an
                    // instance of both or this line throws ClassCastException; it becomes the
                    // click of a full-width close button.
                    ComponentsKt.PrimaryButton(fillWidth, null, (Function0) (LambdaBase) onDismiss, null, false, SheetContents.CLOSE_CONTENT, composer, 196614, 26);
                    // The captured content lambda is rendered below the button in a full-width
                    // body with 20 padding on one side.
                    SheetContents.SheetBody(LayoutModifiers.paddingEach(fillWidth, 0.0F, 20, 0.0F, 0.0F, 13), content, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 28: {
                Slide slide = (Slide) this.first;
                ScrollState scrollState = (ScrollState) this.second;
                TemplateShape shape = (TemplateShape) this.third;
                TextToImageViewModel viewModel = (TextToImageViewModel) this.fourth;
                Composer composer = (Composer) obj;
                // Slide, scroll state, template shape and view model are cast and passed in
                // positional slot order.
                a4_2.b(slide, scrollState, shape, viewModel, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            default: {
                // Reached for any variant outside 0..28. It reads the click callback from second
                // and the content Function2 from third, then passes the Function0 from fourth
                // ahead of the content.
                Modifier modifier = (Modifier) this.first;
                Callback onClick = (Callback) this.second;
                Function0 function0 = (Function0) this.fourth;
                Function2 content = (Function2) this.third;
                Composer composer = (Composer) obj;
                HeaderComponents.HeaderBar(modifier, onClick, function0, content, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
        }
    }
}
