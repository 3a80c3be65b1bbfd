/*
 * Holds captured arguments for one of five composable calls or for a scaffold measure pass, and
 * runs it when invoked. Each constructor sets kind and scatters its arguments over arg1 to arg5,
 * lambda1, lambda2 and intArg in its own order, which invoke mirrors in its casts. Kinds 0, 1, 2,
 * 4 and 5 pass a Composer and updateChangedFlags(intArg | 1) to a composable and return
 * Unit.INSTANCE. Kind 3 takes a LayoutScopeImpl and Constraints and measures the top bar,
 * snackbar, Fab slot, bottom bar and content. It then writes the content padding into shared state
 * and returns a layout whose ScaffoldMeasureLambda places them.
 */
package app.adapters;

import app.categories.RedwoodTemplatesState;
import app.compose.TemplateUiKt;
import app.compose5.DefaultInsets;
import app.compose5.LayoutDefaults;
import app.compose5.PaddingScope;
import app.compose5.PaddingValues;
import app.compose5.ValueState;
import app.dispatch3.IntSizeValue;
import app.editor.state.FontDialogState;
import app.editor.ui.EditorComposablesKt;
import app.lambdas2.ProjectListItems;
import app.lists.ProjectListState;
import app.media.compose.MediaUtils;
import app.player.FabPlacement;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.templates.ui.TemplatesScreenState;
import app.ui.density.ConstraintUtils;
import app.ui.density.Constraints;
import app.ui.density.LayoutDirection;
import app.ui.modifier.Modifier2;
import app.ui.templates.TemplateListScreenKt;
import app.ui3.LayoutScopeImpl;
import app.ui3.Measurable;
import app.ui3.Placeable;
import app.ui6.ScaffoldDimens;
import app.ui6.ScaffoldInsetsState;
import app.ui6.ScaffoldMeasureLambda;
import app.ui6.ScaffoldSlot;

import lang.functions.ActionCallback;
import lang.functions.ComposeLambda3;
import lang.functions.SuspendFunction2;
import lang.functions.ValueCallback;

import com.lanrovo.videoeditor.data.models.font.FontsGeneralData;

import java.util.List;

import lang.AnyFunction;
import lang.Unit;

import lang.collections.ListUtils;
import lang.collections.MapUtils;

public final class ScaffoldLambda implements SuspendFunction2 {

    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final AnyFunction lambda1;
    public final Object arg5;
    public final AnyFunction lambda2;
    /**
     * Means different things per kind. It is a changed mask for kinds 0, 1, 2, 4 and 5, but in
     * kind 3 it is the button position, which is never ORed with 1.
     */
    public final int intArg;

    /**
     * Kind 0 captures the same arguments as the TemplateGrid form of ComposeActionLambda, minus
     * the defaults mask. Here the modifier goes to arg1 and the list to arg4.
     */
    public ScaffoldLambda(final Modifier2 list, final IntSizeValue showAll, final List renavigate, final SuspendFunction2 reloadBackTemplates, final ComposeLambda3 reloadBackAndRestart, final PaddingScope openTemplateActivity, final ValueCallback key, final int contentType) {
        super();
        this.kind = 0;
        this.arg1 = list;
        this.arg2 = showAll;
        this.arg4 = renavigate;
        this.lambda2 = reloadBackTemplates;
        this.arg3 = reloadBackAndRestart;
        this.arg5 = openTemplateActivity;
        this.lambda1 = key;
        this.intArg = contentType;
    }

    public ScaffoldLambda(
        final Modifier2 templatesSection,
        final TemplatesScreenState backBoard,
        final ValueCallback cornerOffsets,
        final SuspendFunction2 shapes,
        final ComposeLambda3 topBorder,
        final ActionCallback startBorder,
        final ValueCallback endBorder,
        final int changed
    ) {
        super();
        this.kind = 1;
        this.arg1 = templatesSection;
        this.arg2 = backBoard;
        this.lambda1 = cornerOffsets;
        this.lambda2 = shapes;
        this.arg3 = topBorder;
        this.arg4 = startBorder;
        this.arg5 = endBorder;
        this.intArg = changed;
    }

    /**
     * Builds kind 5, which invoke reaches through its default branch to call CategoryTemplates.
     */
    public ScaffoldLambda(
        final Modifier2 playerPreferences,
        final RedwoodTemplatesState player,
        final ActionCallback context,
        final ValueCallback imageProcessedListener,
        final ValueCallback albumArtBitmap,
        final ValueCallback onArtistSelected,
        final ActionCallback uiCallbacks,
        final int artistName
    ) {
        super();
        this.kind = 5;
        this.arg1 = playerPreferences;
        this.arg2 = player;
        this.arg4 = context;
        this.lambda1 = imageProcessedListener;
        this.lambda2 = albumArtBitmap;
        this.arg3 = onArtistSelected;
        this.arg5 = uiCallbacks;
        this.intArg = artistName;
    }

    /**
     * Kind 2 is the only form without a Modifier2. Both FontsGeneralData values occupy arg1 and
     * arg2 and reach FontPicker in that order.
     */
    public ScaffoldLambda(
        final FontsGeneralData thumbnail,
        final FontsGeneralData navDirectionLeft,
        final FontDialogState songTitle,
        final List imagePosition,
        final ValueCallback textViews,
        final ActionCallback states,
        final SuspendFunction2 songTitleTextView,
        final int changed
    ) {
        super();
        this.kind = 2;
        this.arg1 = thumbnail;
        this.arg2 = navDirectionLeft;
        this.arg3 = songTitle;
        this.arg4 = imagePosition;
        this.lambda1 = textViews;
        this.arg5 = states;
        this.lambda2 = songTitleTextView;
        this.intArg = changed;
    }

    /**
     * Builds the kind 3 measure pass, with slots taken by position. paddingValues is the insets
     * and topBar the top bar. navDirection is the snackbar, navDirectionLeft the button and
     * thumbnail the button position. height is the bottom bar, viewHolder the ScaffoldInsetsState
     * that receives content padding, and composable the main content.
     */
    public ScaffoldLambda(
        final ValueState paddingValues,
        final SuspendFunction2 topBar,
        final SuspendFunction2 navDirection,
        final SuspendFunction2 navDirectionLeft,
        final int thumbnail,
        final SuspendFunction2 height,
        final ScaffoldInsetsState viewHolder,
        final SuspendFunction2 composable
    ) {
        super();
        this.kind = 3;
        this.arg1 = paddingValues;
        this.lambda2 = topBar;
        this.arg2 = navDirection;
        this.arg4 = navDirectionLeft;
        this.intArg = thumbnail;
        this.arg3 = height;
        this.arg5 = viewHolder;
        this.lambda1 = composable;
    }

    /**
     * Kind 4 keeps purchasesLauncher in arg4 and fields in arg2. invoke passes arg4 first, so
     * ProjectList receives them in constructor order.
     */
    public ScaffoldLambda(
        final Modifier2 list,
        final List purchasesLauncher,
        final List fields,
        final ValueCallback key,
        final ValueCallback changed,
        final ValueCallback content,
        final ProjectListState playlistSection,
        final int id
    ) {
        super();
        this.kind = 4;
        this.arg1 = list;
        this.arg4 = purchasesLauncher;
        this.arg2 = fields;
        this.lambda1 = key;
        this.lambda2 = changed;
        this.arg3 = content;
        this.arg5 = playlistSection;
        this.intArg = id;
    }

    @Override
    public final Object invoke(final Object viewModel, final Object callback) {
        // The constructors fix kind at 0 to 5, so default serves kind 5 alone. Case 3 is the only
        // branch that returns something other than Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                {
                    Modifier2 modifier = (Modifier2) this.arg1;
                    IntSizeValue sizeValue = (IntSizeValue) this.arg2;
                    List items = (List) this.arg4;
                    SuspendFunction2 itemContent = (SuspendFunction2) this.lambda2;
                    ComposeLambda3 lambda = (ComposeLambda3) this.arg3;
                    PaddingScope paddingScope = (PaddingScope) this.arg5;
                    ValueCallback valueCallback = (ValueCallback) this.lambda1;
                    Composer composer = (Composer) viewModel;
                    TemplateUiKt.TemplateGridContent(modifier, sizeValue, items, itemContent, lambda, paddingScope, valueCallback, composer, ComposeHelpers.updateChangedFlags(this.intArg | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Modifier2 modifier = (Modifier2) this.arg1;
                    TemplatesScreenState screenState = (TemplatesScreenState) this.arg2;
                    ValueCallback valueCallback = (ValueCallback) this.lambda1;
                    SuspendFunction2 content = (SuspendFunction2) this.lambda2;
                    ComposeLambda3 lambda = (ComposeLambda3) this.arg3;
                    ActionCallback action = (ActionCallback) this.arg4;
                    ValueCallback secondCallback = (ValueCallback) this.arg5;
                    Composer composer = (Composer) viewModel;
                    TemplateListScreenKt.TemplatesScreen(modifier, screenState, valueCallback, content, lambda, action, secondCallback, composer, ComposeHelpers.updateChangedFlags(this.intArg | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    FontsGeneralData fontsData = (FontsGeneralData) this.arg1;
                    FontsGeneralData selectedFontsData = (FontsGeneralData) this.arg2;
                    FontDialogState dialogState = (FontDialogState) this.arg3;
                    List list = (List) this.arg4;
                    ValueCallback valueCallback = (ValueCallback) this.lambda1;
                    ActionCallback action = (ActionCallback) this.arg5;
                    SuspendFunction2 content = (SuspendFunction2) this.lambda2;
                    Composer composer = (Composer) viewModel;
                    EditorComposablesKt.FontPicker(fontsData, selectedFontsData, dialogState, list, valueCallback, action, content, composer, ComposeHelpers.updateChangedFlags(this.intArg | 1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // In this branch the first invoke argument is a LayoutScopeImpl and the second
                    // the Constraints, not a Composer and mask as in the other branches.
                    ValueState insets = (ValueState) this.arg1;
                    SuspendFunction2 topBar = (SuspendFunction2) this.lambda2;
                    SuspendFunction2 snackbar = (SuspendFunction2) this.arg2;
                    SuspendFunction2 fab = (SuspendFunction2) this.arg4;
                    SuspendFunction2 bottomBar = (SuspendFunction2) this.arg3;
                    ScaffoldInsetsState insetsState = (ScaffoldInsetsState) this.arg5;
                    SuspendFunction2 content = (SuspendFunction2) this.lambda1;
                    LayoutScopeImpl scope = (LayoutScopeImpl) viewModel;
                    Constraints constraints = (Constraints) callback;
                    float fabSpacing = ScaffoldDimens.fabSpacing;
                    // The scaffold reports the maximum width and height of the incoming
                    // constraints as its own size; both values go to scope.layout at the end.
                    int layoutWidth = Constraints.getMaxWidth(constraints.value);
                    int layoutHeight = Constraints.getMaxHeight(constraints.value);
                    // This derived copy of the incoming constraints is used as is for the top bar,
                    // bottom bar and main content. The snackbar and button get it offset by the
                    // negated side and bottom insets.
                    long looseConstraints = Constraints.copyDefault(constraints.value, 0, 0, 0, 0, 10);
                    int leftInset = insets.getLeft(scope, scope.getLayoutDirection());
                    int rightInset = insets.getRight(scope, scope.getLayoutDirection());
                    int bottomInset = insets.getBottom(scope);
                    // Slots are subcomposed in a fixed order: top bar, snackbar, button, bottom
                    // bar, then content, each under its ScaffoldSlot key. The content comes last
                    // because the padding written just before it is computed from the bars'
                    // measured sizes.
                    Placeable topBarPlaceable = ((Measurable) ListUtils.single(scope.subcompose(topBar, ScaffoldSlot.TopBar))).measure(looseConstraints);
                    Measurable snackbarMeasurable = (Measurable) ListUtils.single(scope.subcompose(snackbar, ScaffoldSlot.Snackbar));
                    // Example: a left inset of 0 and a right inset of 48 give a horizontal offset
                    // of -48, and a bottom inset of 63 gives -63. The snackbar and button are
                    // measured against constraints offset by those amounts.
                    int horizontalOffset = -leftInset - rightInset;
                    int verticalOffset = -bottomInset;
                    Placeable snackbarPlaceable = snackbarMeasurable.measure(ConstraintUtils.offset(horizontalOffset, looseConstraints, verticalOffset));
                    Placeable fabPlaceable = ((Measurable) ListUtils.single(scope.subcompose(fab, ScaffoldSlot.Fab))).measure(ConstraintUtils.offset(horizontalOffset, looseConstraints, verticalOffset));
                    int fabWidth = fabPlaceable.width;
                    int fabPosition = this.intArg;
                    FabPlacement fabPlacement;
                    // A button measured at 0 by 0 counts as absent. fabPlacement stays null, and
                    // no button offset enters the snackbar position.
                    if (fabWidth == 0 && fabPlaceable.height == 0) {
                        fabPlacement = null;
                    } else {
                        int fabHeight = fabPlaceable.height;
                        int spacingPx;
                        int fabLeft;
                        int endSpacingPx;
                        // 0 places the button at the start, 2 and 3 at the end, anything else centers it
                        if (fabPosition == 0) {
                            if (scope.getLayoutDirection() == LayoutDirection.Ltr) {
                                spacingPx = scope.roundToPx(fabSpacing);
                                // Start edge in left-to-right layouts is spacing plus left inset:
                                // 42 + 0 = 42 px when fabSpacing rounds to 42.
                                fabLeft = spacingPx + leftInset;
                            } else {
                                endSpacingPx = scope.roundToPx(fabSpacing);
                                // In right-to-left layouts the start edge is the right side.
                                // Example: width 1080, button 168, spacing 42 and insets 0 give
                                // 1080 - 42 - 168 - 0 = 870.
                                fabLeft = layoutWidth - endSpacingPx - fabWidth - rightInset;
                            }
                        } else if (fabPosition != 2 && fabPosition != 3) {
                            // Centering splits the remaining width and shifts by half the inset
                            // difference. Example: width 1080, button 168 and insets 0 give (1080
                            // - 168) / 2 = 456. A right inset of 48 makes it (1080 - 168 - 48) / 2
                            // = 432.
                            fabLeft = (layoutWidth - fabWidth + leftInset - rightInset) / 2;
                        } else if (scope.getLayoutDirection() != LayoutDirection.Ltr) {
                            spacingPx = scope.roundToPx(fabSpacing);
                            fabLeft = spacingPx + leftInset;
                        } else {
                            endSpacingPx = scope.roundToPx(fabSpacing);
                            fabLeft = layoutWidth - endSpacingPx - fabWidth - rightInset;
                        }
                        // FabPlacement keeps the left offset and the measured button height; that
                        // height is read again below for the bottom offset.
                        fabPlacement = new FabPlacement(fabLeft, fabHeight);
                    }
                    Placeable bottomBarPlaceable = ((Measurable) ListUtils.single(scope.subcompose(bottomBar, ScaffoldSlot.BottomBar))).measure(looseConstraints);
                    int bottomBarWidth = bottomBarPlaceable.width;
                    int snackbarOffset = 0;
                    int bottomBarEmpty;
                    // bottomBarEmpty works as a flag: 1 when the bottom bar measured 0 by 0, and 0
                    // otherwise.
                    if (bottomBarWidth == 0 && bottomBarPlaceable.height == 0) {
                        bottomBarEmpty = 1;
                    } else {
                        bottomBarEmpty = 0;
                    }
                    Integer fabOffsetFromBottom;
                    if (fabPlacement != null) {
                        int fabPlacementHeight = fabPlacement.height;
                        int offset;
                        int extra;
                        // The button stacks on a present bottom bar unless the position is 3.
                        // Example: bar 200, button 168 and spacing 42 give 200 + 168 + 42 = 410
                        // from the bottom. With position 3 or no bar it is 42 + 168 + bottom
                        // inset; a 63 inset gives 273.
                        if (bottomBarEmpty == 0 && fabPosition != 3) {
                            offset = bottomBarPlaceable.height + fabPlacementHeight;
                            extra = scope.roundToPx(fabSpacing);
                        } else {
                            offset = scope.roundToPx(fabSpacing) + fabPlacementHeight;
                            extra = insets.getBottom(scope);
                        }
                        fabOffsetFromBottom = extra + offset;
                    } else {
                        fabOffsetFromBottom = null;
                    }
                    int snackbarHeight = snackbarPlaceable.height;
                    // A snackbar measured 0 high leaves snackbarOffset at 0. Otherwise the
                    // snackbar stacks on the button offset if there is a button, else on the
                    // bottom bar height, else on the bottom inset. Example: no button, bar 200 and
                    // snackbar 144 give 344.
                    if (snackbarHeight != 0) {
                        int baseOffset;
                        if (fabOffsetFromBottom != null) {
                            baseOffset = fabOffsetFromBottom;
                        } else {
                            Integer bottomBarHeight = bottomBarPlaceable.height;
                            if (bottomBarEmpty != 0) {
                                // Nulling the height for an empty bar is what sends the choice on
                                // the next line to the bottom inset.
                                bottomBarHeight = null;
                            }
                            baseOffset = bottomBarHeight != null ? bottomBarHeight.intValue() : insets.getBottom(scope);
                        }
                        snackbarOffset = baseOffset + snackbarHeight;
                    }
                    // Top and bottom padding come from the insets where a bar measured 0 by 0, and
                    // from the bar's own height in dp where it is present. Start and end come from
                    // the insets for the current layout direction.
                    DefaultInsets insetsPadding = new DefaultInsets(insets, scope);
                    float topPadding = topBarPlaceable.width == 0 && topBarPlaceable.height == 0 ? insetsPadding.calculateTopPadding() : scope.toDp(topBarPlaceable.height);
                    float bottomPadding = bottomBarEmpty != 0 ? insetsPadding.calculateBottomPadding() : scope.toDp(bottomBarPlaceable.height);
                    float startPadding = LayoutDefaults.calculateStartPadding(insetsPadding, scope.getLayoutDirection());
                    float endPadding = LayoutDefaults.calculateEndPadding(insetsPadding, scope.getLayoutDirection());
                    PaddingValues paddingValues = new PaddingValues(startPadding, topPadding, endPadding, bottomPadding);
                    // Written before the content slot is subcomposed, so the value is in place
                    // when the content is composed in this same pass.
                    insetsState.contentPadding.setValue(paddingValues);
                    // Content is measured with the same derived constraints as the bars, not
                    // reduced by their heights.
                    Placeable contentPlaceable = ((Measurable) ListUtils.single(scope.subcompose(content, ScaffoldSlot.MainContent))).measure(looseConstraints);
                    int width;
                    int height;
                    // The assignments inside the argument list copy layoutWidth and layoutHeight
                    // into width and height for the layout call. Every placeable and computed
                    // offset goes to ScaffoldMeasureLambda, including null fabPlacement and
                    // fabOffsetFromBottom when there is no button.
                    ScaffoldMeasureLambda placement = new ScaffoldMeasureLambda(contentPlaceable, topBarPlaceable, snackbarPlaceable, width = layoutWidth, insets, scope, height = layoutHeight, snackbarOffset, bottomBarPlaceable, fabPlacement, fabPlaceable, fabOffsetFromBottom);
                    // Returns what scope.layout gives for the full size, an empty map and the
                    // placement lambda, rather than Unit.
                    return scope.layout(width, height, MapUtils.EMPTY, placement);
                }
            case 4:
                {
                    Modifier2 modifier = (Modifier2) this.arg1;
                    List firstList = (List) this.arg4;
                    List secondList = (List) this.arg2;
                    ValueCallback firstCallback = (ValueCallback) this.lambda1;
                    ValueCallback secondCallback = (ValueCallback) this.lambda2;
                    ValueCallback thirdCallback = (ValueCallback) this.arg3;
                    ProjectListState listState = (ProjectListState) this.arg5;
                    Composer composer = (Composer) viewModel;
                    ProjectListItems.ProjectList(modifier, firstList, secondList, firstCallback, secondCallback, thirdCallback, listState, composer, ComposeHelpers.updateChangedFlags(this.intArg | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Default serves kind 5. It forwards arg4 before lambda1, lambda2 and arg3,
                    // matching the constructor's context, imageProcessedListener, albumArtBitmap
                    // and onArtistSelected order.
                    Modifier2 modifier = (Modifier2) this.arg1;
                    RedwoodTemplatesState templatesState = (RedwoodTemplatesState) this.arg2;
                    ActionCallback action = (ActionCallback) this.arg4;
                    ValueCallback firstCallback = (ValueCallback) this.lambda1;
                    ValueCallback secondCallback = (ValueCallback) this.lambda2;
                    ValueCallback thirdCallback = (ValueCallback) this.arg3;
                    ActionCallback secondAction = (ActionCallback) this.arg5;
                    Composer composer = (Composer) viewModel;
                    MediaUtils.CategoryTemplates(modifier, templatesState, action, firstCallback, secondCallback, thirdCallback, secondAction, composer, ComposeHelpers.updateChangedFlags(this.intArg | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
