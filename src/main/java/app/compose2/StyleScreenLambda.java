/*
 * Stores up to five arguments plus a changed-flags word and, when invoked with a Composer, replays
 * one composable call chosen by selector, returning Unit. Four constructors fix a selector (1, 7,
 * 8 or 12) and lay their arguments into the shared fields value, composer, extra, extra2 and
 * block, while three constructors take the selector from the caller. invoke then casts those
 * fields back to the parameter types of the target for that selector, so a constructor's field
 * layout and the selector it pairs with must agree. Selectors 0 to 12 each pick a named target,
 * and any other value falls to the transition animation.
 */
package app.compose2;

import accountnavigation.AccountNavigator;
import app.mivovia.ui.GenAiStyleComposablesKt;
import cloud.CloudProjectItemState;
import com.lanrovo.core.model.genai.GenAIStyleItem;
import app.compose4.ComposableLambda;
import app.editname2.EditNameScreenState;
import app.editname2.ProfileNameScreens;
import app.forms.ui.FormFieldsKt;
import form.validation.FormElementsState;
import functions.ActionCallback;
import functions.SuspendFunction2;
import functions.ValueCallback;
import app.inspiration.InspirationWithCategoryModel;
import app.inspiration.compose.InspirationComposablesKt;
import java.util.List;
import lang.FunctionBase;
import lang.Unit;
import ui.layout.LazyListState;
import app.ui.modifier.Modifier2;
import app.ai.ModelItem;
import app.options.sheet.OptionActionSheetKt;
import app.options.sheet.OptionActionViewState;
import palette.ColorPaletteRepository;
import app.player.PlaybackController;
import app.ui5.ProjectUiKt;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import search.ui.SearchSectionsKt;
import app.styles.StyleComponents;
import styleselection.StyleSelectionState;
import app.ui6.AppColors;
import theme.AppTheme;
import app.ui6.ThemeColors;
import theme.ThemeOptions;
import app.ui6.Typography;
import transition.TransitionContent;
import app.player5.TransitionKt;
import transition.TransitionSpec;
import app.player5.TransitionState;
import app.caldaza.VideoGenerationUi;

public final class StyleScreenLambda implements SuspendFunction2 {
    /**
     * It is never checked against the field types, so a mismatch surfaces as a ClassCastException
     * on the first invoke.
     */
    public final int selector;
    
    public final Object value;
    /**
     * Despite its name, this mostly holds the Modifier2, or a state, ComposableLambda or colour
     * object for some selectors; the live Composer arrives as the first argument of invoke.
     */
    public final Object composer;
    public final Object extra2;
    
    public final Object extra;
    public final Object block;
    /**
     * Base flags for the replayed call; invoke sets bit 0x1 on them before passing them on.
     */
    public final int changedFlags;
    
    /**
     * Parameters shift by one slot: o goes to composer, extra2 to value, extra3 to extra and
     * extra4 to extra2, so callers must order their arguments by that mapping.
     */
    public StyleScreenLambda(final Object o, final Object extra2, final Object extra3, final Object extra4, final Object block, final int changedFlags, final int selector) {
        this.selector = selector;
        this.composer = o;
        this.value = extra2;
        this.extra = extra3;
        this.extra2 = extra4;
        this.block = block;
        this.changedFlags = changedFlags;
    }
    
    /**
     * Fixes selector 7, which hands value, composer, block, extra and extra2 to render in that
     * order.
     */
    public StyleScreenLambda(final PlaybackController value, final Modifier2 composer, final ValueCallback block, final SuspendFunction2 extra, final SuspendFunction2 extra2, final int changedFlags) {
        this.selector = 7;
        this.composer = composer;
        this.value = value;
        this.block = block;
        this.extra = extra;
        this.extra2 = extra2;
        this.changedFlags = changedFlags;
    }
    
    public StyleScreenLambda(final Modifier2 composer, final GenAIStyleItem genAIStyleItem, final ValueCallback block, final ActionCallback extra, final StyleSelectionState extra2, final int changedFlags) {
        this.selector = 1;
        this.composer = composer;
        this.value = genAIStyleItem;
        this.block = block;
        this.extra = extra;
        this.extra2 = extra2;
        this.changedFlags = changedFlags;
    }
    
    /**
     * Its field layout matches the casts of selectors 5, 6 and 11, whose targets read a
     * ValueCallback from both block and extra2.
     */
    public StyleScreenLambda(final Modifier2 composer, final Object value, final Object extra, final ValueCallback block, final ValueCallback extra2, final int changedFlags, final int selector) {
        this.selector = selector;
        this.composer = composer;
        this.value = value;
        this.extra = extra;
        this.block = block;
        this.extra2 = extra2;
        this.changedFlags = changedFlags;
    }
    
    /**
     * Fixes selector 8; value must be a Long, and the target receives the flags first and the
     * Composer last.
     */
    public StyleScreenLambda(final Modifier2 composer, final List extra, final Long value, final ActionCallback extra2, final ValueCallback block, final int changedFlags) {
        this.selector = 8;
        this.composer = composer;
        this.extra = extra;
        this.value = value;
        this.extra2 = extra2;
        this.block = block;
        this.changedFlags = changedFlags;
    }
    
    /**
     * With selector 2, the list goes to extra and the selected style to value, matching the
     * StyleSection call in invoke.
     */
    public StyleScreenLambda(final Modifier2 composer, final List extra, final Object value, final ValueCallback block, final FunctionBase extra2, final int changedFlags, final int selector) {
        this.selector = selector;
        this.composer = composer;
        this.extra = extra;
        this.value = value;
        this.block = block;
        this.extra2 = extra2;
        this.changedFlags = changedFlags;
    }
    
    /**
     * Fixes selector 12; here composer holds the EditNameScreenState, not a modifier.
     */
    public StyleScreenLambda(final EditNameScreenState composer, final ValueCallback block, final ValueCallback value, final ActionCallback extra, final AccountNavigator extra2, final int changedFlags) {
        this.selector = 12;
        this.composer = composer;
        this.block = block;
        this.value = value;
        this.extra = extra;
        this.extra2 = extra2;
        this.changedFlags = changedFlags;
    }
    
    /**
     * o must be the Composer and o2 is ignored; each branch returns Unit whatever the target does.
     */
    public final Object invoke(final Object o, final Object o2) {
        switch (this.selector) {
            case 0: {
                // extra2 is cast to Integer, so a non-Integer value throws ClassCastException.
                VideoGenerationUi.modelSelectorContent((Modifier2)this.composer, (ModelItem)this.value, (List)this.extra, (Integer)this.extra2, (ValueCallback)this.block, (Composer)o, ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            case 1: {
                GenAiStyleComposablesKt.StyleSelector((Modifier2)this.composer, (GenAIStyleItem)this.value, (ValueCallback)this.block, (ActionCallback)this.extra, (StyleSelectionState)this.extra2, (Composer)o, ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            case 2: {
                GenAiStyleComposablesKt.StyleSection((Modifier2)this.composer, (List)this.extra, (GenAIStyleItem)this.value, (ValueCallback)this.block, (ActionCallback)this.extra2, (Composer)o, ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            case 3: {
                ((ComposableLambda)this.composer).invoke(this.value, this.extra, this.extra2, this.block, (Composer)o, ComposeHelpers.updateChangedFlags(this.changedFlags) | 0x1);
                return Unit.INSTANCE;
            }
            case 4: {
                FormFieldsKt.formElements((Modifier2)this.composer, (FormElementsState)this.value, (SuspendFunction2)this.extra, (ComposableLambda)this.extra2, (ActionCallback)this.block, (Composer)o, ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            case 5: {
                OptionActionSheetKt.OptionActionSheet((Modifier2)this.composer, (OptionActionViewState)this.value, (ActionCallback)this.extra, (ValueCallback)this.block, (ValueCallback)this.extra2, (Composer)o, ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            case 6: {
                SearchSectionsKt.showRecentSearchesAnimation((Modifier2)this.composer, (List)this.extra, (List)this.value, (ValueCallback)this.block, (ValueCallback)this.extra2, (Composer)o, ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            case 7: {
                ColorPaletteRepository.render((PlaybackController)this.value, (Modifier2)this.composer, (ValueCallback)this.block, (SuspendFunction2)this.extra, (SuspendFunction2)this.extra2, (Composer)o, ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            case 8: {
                // Arguments here run flags, extra2, block, composer, value, extra and then the
                // Composer, unlike the modifier-first order of the other cases.
                StyleComponents.StyleSection(ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1), (ActionCallback)this.extra2, (ValueCallback)this.block, (Modifier2)this.composer, (Long)this.value, (List)this.extra, (Composer)o);
                return Unit.INSTANCE;
            }
            case 9: {
                ProjectUiKt.projectItem((Modifier2)this.composer, (CloudProjectItemState)this.value, (ActionCallback)this.extra, (ActionCallback)this.extra2, (ActionCallback)this.block, (Composer)o, ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            case 10: {
                AppTheme.apply((AppColors)this.composer, (ThemeOptions)this.value, (ThemeColors)this.extra, (Typography)this.extra2, (ComposableLambda)this.block, (Composer)o, ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            case 11: {
                InspirationComposablesKt.inspirationList((Modifier2)this.composer, (LazyListState)this.value, (InspirationWithCategoryModel)this.extra, (ValueCallback)this.block, (ValueCallback)this.extra2, (Composer)o, ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            case 12: {
                ProfileNameScreens.NameFields((EditNameScreenState)this.composer, (ValueCallback)this.block, (ValueCallback)this.value, (ActionCallback)this.extra, (AccountNavigator)this.extra2, (Composer)o, ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            default: {
                // Reached for any selector outside 0 to 12; extra and extra2 pass uncast, so only
                // composer, value and block need matching types.
                TransitionKt.animate((TransitionState)this.composer, (TransitionSpec)this.value, this.extra, this.extra2, (TransitionContent)this.block, (Composer)o, ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
