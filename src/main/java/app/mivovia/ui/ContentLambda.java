/*
 * Defers a call to one of nine composable functions, chosen by $classId, until the UI runtime
 * invokes it with a composer. Each constructor stores its arguments in the shared fields
 * $modifier, $callback, $enabled, $first, $second and $third and sets the id, except one
 * constructor that takes the id from its caller. invoke casts those fields back to the types the
 * chosen target expects and passes its first argument as the UiComposer. The slot a value lands in
 * differs per id, so a constructor and its invoke case must be edited together.
 */
package app.mivovia.ui;

import com.lanrovo.core.model.genai.GenAIStyleItem;
import com.lanrovo.core.models.TTSVoiceDto;

import java.util.List;

import async.TaskScope;

import cards.AddRemoveTransitionComposablesKt;
import app.ui.compose.BrushHolder;

import composables.ComposableBlock;

import core.CallbackBase;
import core.UnitResult;

import functions.ActionCallback;
import functions.ComposeLambda3;
import functions.ContextMenuCallback;
import functions.SuspendFunction2;
import functions.ValueCallback;

import app.ui.modifier.Modifier2;

import player.Bottombars;

import screens.ScreenProvider;

import scrolling.ScrollPosition;

import sheets.BottomSheets;

import app.speaker.SpeakerBottomSheetState;

import speakersheet.SpeakerBottomsheetKt;

import app.runtime.ComposeHelpers;
import state.MutableValue;
import state.UiComposer;

import styles.StyleSpec;

import hi.SearchTemplatesViewModel;

import templateviews.TemplateViewsScreenKt;

import app.ui6.DialogComponents;
import app.ui6.HeaderState;
import widgets.ModalScreen;
import widgets.ReferenceStylesScreenKt;
import app.ui6.VisibilityState;

public final class ContentLambda implements SuspendFunction2 {
    // Selects which composable this lambda forwards to.
    public final int $classId;
    /**
     * Boolean forwarded unchanged to every target; depending on the id it arrives as visible,
     * headerGradient or enabled.
     */
    public final boolean $enabled;
    /**
     * Caller's changed mask; invoke sets bit 0 of it, runs it through
     * ComposeHelpers.updateChangedFlags and passes the result as the last argument of every
     * target.
     */
    public final int $$changed;
    /**
     * Typed Object rather than Modifier2 because the id 8 constructor stores a ScreenProvider
     * here, which the default branch casts back.
     */
    public final Object $modifier;
    /**
     * Holds the trailing argument: an ActionCallback for ids 0 to 5 and a ComposableBlock for ids
     * 6, 7 and 8.
     */
    public final CallbackBase $callback;
    /**
     * The three numbered slots are untyped and their meaning depends on the id; id 2, for example,
     * keeps content here, the view model in $second and onStyleChange in $third, an order unlike
     * its constructor parameters.
     */
    public final Object $first;
    /**
     * For ids 0 and 4 this holds the selected value, cast to GenAIStyleItem for id 0 and to Long
     * for id 4, so a caller of the id-taking constructor must pass the matching type.
     */
    public final Object $second;
    /**
     * Holds a ValueCallback for ids 0, 2, 3 and 4, and otherwise a ContextMenuCallback (ids 1 and
     * 6), the nested dialog content (5), a VisibilityState (7) or a MutableValue (8).
     */
    public final Object $third;

    /**
     * Id 5: visible goes to $enabled, style and components to $first and $second, and the nested
     * content to $third.
     */
    public ContentLambda(Modifier2 modifier, ActionCallback onDismissRequest, boolean visible, StyleSpec style, DialogComponents components, SuspendFunction2 content, int i) {
        this.$classId = 5;
        this.$modifier = modifier;
        this.$callback = onDismissRequest;
        this.$enabled = visible;
        this.$first = style;
        this.$second = components;
        this.$third = content;
        this.$$changed = i;
    }

    /**
     * Id 2 reorders its inputs, putting onStyleChange in $third and content in $first; case 2 of
     * invoke puts them back in TemplateCategoriesRow's order.
     */
    public ContentLambda(Modifier2 modifier, ValueCallback onStyleChange, ComposeLambda3 content, ActionCallback headerFactory, boolean headerGradient, SearchTemplatesViewModel viewModel, int i) {
        this.$classId = 2;
        this.$modifier = modifier;
        this.$third = onStyleChange;
        this.$first = content;
        this.$callback = headerFactory;
        this.$enabled = headerGradient;
        this.$second = viewModel;
        this.$$changed = i;
    }

    /**
     * Id 3: sheet state and voice go to $first and $second, onSelect to $third and onDismiss to
     * $callback.
     */
    public ContentLambda(Modifier2 modifier, SpeakerBottomSheetState speakerSheetState, TTSVoiceDto voiceItem, boolean enabled, ActionCallback onDismiss, ValueCallback onSelect, int i) {
        this.$classId = 3;
        this.$modifier = modifier;
        this.$first = speakerSheetState;
        this.$second = voiceItem;
        this.$enabled = enabled;
        this.$callback = onDismiss;
        this.$third = onSelect;
        this.$$changed = i;
    }

    /**
     * Shared by the two list-picking targets, so the id comes from the caller: case 0 reads list
     * and selected as a List and a GenAIStyleItem, case 4 as a List and a Long. An id with no case
     * of its own falls to the default branch, which reads these fields as sheet-content types
     * instead.
     */
    public ContentLambda(Modifier2 modifier, List list, Object selected, ValueCallback onSelect, boolean enabled, ActionCallback onDismiss, int i, int classId) {
        this.$classId = classId;
        this.$modifier = modifier;
        this.$first = list;
        this.$second = selected;
        this.$third = onSelect;
        this.$enabled = enabled;
        this.$callback = onDismiss;
        this.$$changed = i;
    }

    /**
     * Id 6: the ComposableBlock content is kept in $callback, not in one of the numbered slots.
     */
    public ContentLambda(Modifier2 modifier, HeaderState headerState, boolean enabled, ScrollPosition scrollState, ContextMenuCallback actions, ComposableBlock content, int i) {
        this.$classId = 6;
        this.$modifier = modifier;
        this.$first = headerState;
        this.$enabled = enabled;
        this.$second = scrollState;
        this.$third = actions;
        this.$callback = content;
        this.$$changed = i;
    }

    /**
     * Id 1 is the only constructor that starts with a String; its modifier is still stored in
     * $modifier and passed fourth, matching StyleCardList's order.
     */
    public ContentLambda(String str, boolean enabled, BrushHolder brushHolder, Modifier2 modifier, ContextMenuCallback content, ActionCallback onClick, int i) {
        this.$classId = 1;
        this.$first = str;
        this.$enabled = enabled;
        this.$second = brushHolder;
        this.$modifier = modifier;
        this.$third = content;
        this.$callback = onClick;
        this.$$changed = i;
    }

    /**
     * Id 7: screenProvider sits in $first while the modifier keeps its usual slot.
     */
    public ContentLambda(ScreenProvider screenProvider, ComposableBlock composableBlock, VisibilityState visibilityState, Modifier2 modifier, boolean enabled, ComposableBlock content, int i) {
        this.$classId = 7;
        this.$first = screenProvider;
        this.$second = composableBlock;
        this.$third = visibilityState;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$callback = content;
        this.$$changed = i;
    }

    /**
     * Id 8 takes no modifier, so screenProvider reuses $modifier, and the default branch of invoke
     * reads it from there.
     */
    public ContentLambda(ScreenProvider screenProvider, VisibilityState visibilityState, TaskScope scope, boolean enabled, MutableValue state, ComposableBlock content, int i) {
        this.$classId = 8;
        this.$modifier = screenProvider;
        this.$first = visibilityState;
        this.$second = scope;
        this.$enabled = enabled;
        this.$third = state;
        this.$callback = content;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$classId) {
            case 0:
                // Example: built with id 0, $second must be a GenAIStyleItem; if it held the Long
                // that id 4 expects, this cast would throw ClassCastException.
                StylePickerKt.StylePicker((Modifier2) this.$modifier, (List) this.$first, (GenAIStyleItem) this.$second, (ValueCallback) this.$third, this.$enabled, (ActionCallback) this.$callback, (UiComposer) obj, ComposeHelpers.updateChangedFlags(this.$$changed | 1));
                break;
            case 1:
                AddRemoveTransitionComposablesKt.StyleCardList((String) this.$first, this.$enabled, (BrushHolder) this.$second, (Modifier2) this.$modifier, (ContextMenuCallback) this.$third, (ActionCallback) this.$callback, (UiComposer) obj, ComposeHelpers.updateChangedFlags(this.$$changed | 1));
                break;
            case 2:
                TemplateViewsScreenKt.TemplateCategoriesRow((Modifier2) this.$modifier, (ValueCallback) this.$third, (ComposeLambda3) this.$first, (ActionCallback) this.$callback, this.$enabled, (SearchTemplatesViewModel) this.$second, (UiComposer) obj, ComposeHelpers.updateChangedFlags(this.$$changed | 1));
                break;
            case 3:
                SpeakerBottomsheetKt.SpeakerBottomSheet((Modifier2) this.$modifier, (SpeakerBottomSheetState) this.$first, (TTSVoiceDto) this.$second, this.$enabled, (ActionCallback) this.$callback, (ValueCallback) this.$third, (UiComposer) obj, ComposeHelpers.updateChangedFlags(this.$$changed | 1));
                break;
            case 4:
                Bottombars.PlayerContent((Modifier2) this.$modifier, (List) this.$first, (Long) this.$second, (ValueCallback) this.$third, this.$enabled, (ActionCallback) this.$callback, (UiComposer) obj, ComposeHelpers.updateChangedFlags(this.$$changed | 1));
                break;
            case 5:
                ModalScreen.DialogContent((Modifier2) this.$modifier, (ActionCallback) this.$callback, this.$enabled, (StyleSpec) this.$first, (DialogComponents) this.$second, (SuspendFunction2) this.$third, (UiComposer) obj, ComposeHelpers.updateChangedFlags(this.$$changed | 1));
                break;
            case 6:
                ReferenceStylesScreenKt.ReferenceStylesScreen((Modifier2) this.$modifier, (HeaderState) this.$first, this.$enabled, (ScrollPosition) this.$second, (ContextMenuCallback) this.$third, (ComposableBlock) this.$callback, (UiComposer) obj, ComposeHelpers.updateChangedFlags(this.$$changed | 1));
                break;
            case 7:
                BottomSheets.SheetLayout((ScreenProvider) this.$first, (ComposableBlock) this.$second, (VisibilityState) this.$third, (Modifier2) this.$modifier, this.$enabled, (ComposableBlock) this.$callback, (UiComposer) obj, ComposeHelpers.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                BottomSheets.SheetContent((ScreenProvider) this.$modifier, (VisibilityState) this.$first, (TaskScope) this.$second, this.$enabled, (MutableValue) this.$third, (ComposableBlock) this.$callback, (UiComposer) obj, ComposeHelpers.updateChangedFlags(this.$$changed | 1));
                break;
        }
        // Results of the targets are not used; the lambda always completes with the shared unit
        // value.
        return UnitResult.INSTANCE;
    }
}
