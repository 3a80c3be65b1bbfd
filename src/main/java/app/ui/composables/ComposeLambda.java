/*
 * Packs one composable call into an object, with up to four stored arguments and a change-flag
 * word, so the call can be repeated later given only a composer. Each constructor sets kind,
 * either to a constant (1, 19 or 21) or from its last parameter, and places its arguments into
 * four generic slots. invoke switches on kind, casts the slots back to the types the target
 * composable expects, and calls it with the composer and a flag word derived from changed. Slot
 * order differs from kind to kind, so the constructor used and the case that reads the slots must
 * agree.
 */
package app.ui.composables;

import actions.ActionButtons;

import app.aidialog.AiDialogs;
import app.aidialog.LowAiCreditsDialogState;

import app.quatavik.QuataVikScreens;

import ai.video.actions.JalroBexState;
import ai.video.actions.AnalysisStatus;

import analysis.AnalysisComposables;

import app.animation.FrameChannelHolder;

import androidx.lifecycle.d0_2;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.lanrovo.core.model.genai.GenMivoViaType;

import core.FunctionBase;
import core.Unit;

import functions.Callback;
import functions.Function0;
import functions.Function2;

import genai.GenAiScreens;

import ai.generation.AIImageModel;
import ai.generation.VideoItem;

import graphics.ImagePainter;

import items.ListModel;

import java.util.List;

import lambdas.ContentLambda;

import app.dispatch.DispatchingThunk;

import lifecycleui.LifecycleComposables;

import listitems.ListItems;

import lists.SelectableLists;

import app.genai3.GenerationMode;

import modeselect.ModeSelectors;

import more.screen.MoreScreenState;

import app.navigation.actions2.NavigationActionsHandler;

import ui.projects.ProjectScreens;

import refill.MelnoVexModel;

import app.constraints.RefillComposables;

import app.genai2.RenderMode;
import render.RenderModeState;

import resolution.ResolutionPickers;

import app.coroutine2.Composer;
import runtime.RecomposeFlags;

import sections.ListSection;

import app.animate.ui.SelectionScreens;

import settings.ItemCollection;
import settings.SettingsViewModel;

import state.ListState;

import app.editor.style.StyleComponents;

import app.combinators.Modifier2;

import app.videos.VideoScreenViewState;

import voice.ItemModel;
import voice.VoiceRequest;

import voicepicker.VoicePicker;

import voiceui.VoiceSections;

import webcontent.WebViews;

import app.webview.CustomWebViewClient;
import app.webview.PageStateHolder;
import app.webview.WebViewNavigator;

// Restart lambda shared by many composables; kind selects which one is invoked again.
public final class ComposeLambda implements Function2 {

    /**
     * Selects the case in invoke; values 0 to 24 each have their own case, and any other value,
     * negative ones included, falls to the default VideoScreen call.
     */
    public final int kind;
    /**
     * The four slots are typed Object and are cast back only in invoke, so an object of the wrong
     * type for a kind fails with ClassCastException when the lambda runs, not when it is built.
     */
    public final Object secondArg;
    public final Object firstArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Flag word taken from the original call; most cases pass changed | 1 to
     * RecomposeFlags.update, so bit 0 is always set in what update receives, for example changed 6
     * becomes 7.
     */
    public final int changed;

    /**
     * Builds a kind 1 lambda for CreditsScreen; case 1 hands changed to CreditsScreen as its own
     * first argument rather than folding it into the flag word.
     */
    public ComposeLambda(int changed, Callback firstArg, Function0 secondArg, Function0 thirdArg, SettingsViewModel fourthArg, int ignored) {
        kind = 1;
        this.changed = changed;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Builds a kind 21 lambda for ThinkingProgress; the list goes into secondArg and the status
     * into thirdArg, which is the order case 21 reads them, not the order of the parameters here.
     */
    public ComposeLambda(Modifier2 firstArg, AnalysisStatus thirdArg, Function0 fourthArg, List secondArg, int changed) {
        kind = 21;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.changed = changed;
    }

    /**
     * General constructor: kind comes from the last parameter and each slot keeps the argument of
     * the same name, so the caller must pass values in the slot positions the matching case reads.
     */
    public ComposeLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int changed, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changed = changed;
    }

    /**
     * Like the general constructor but typed with a List first; the list still lands in secondArg
     * and the Callback in thirdArg, the positions that cases such as 13 and 22 read them from.
     */
    public ComposeLambda(List secondArg, Object firstArg, Callback thirdArg, FunctionBase fourthArg, int changed, int kind) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changed = changed;
    }

    /**
     * Builds a kind 19 lambda for LowAiCreditsDialog; the modifier, passed last here, is stored in
     * firstArg, and case 19 hands it back in last position.
     */
    public ComposeLambda(LowAiCreditsDialogState secondArg, Callback thirdArg, Function0 fourthArg, Modifier2 firstArg, int changed) {
        kind = 19;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.firstArg = firstArg;
        this.changed = changed;
    }

    /**
     * Replays the stored call with the given composer; every case ends by yielding Unit.INSTANCE,
     * so the return value carries no data.
     */
    @Override
    public final Object invoke(final Object composer, final Object flags)

    {return switch (kind) {
            case 0 ->{
            GenAiScreens.ItemList((Modifier2) firstArg, (List) secondArg, (NavigationActionsHandler) thirdArg, (DispatchingThunk) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));

                yield Unit.INSTANCE;}
            // Unlike the other cases, the flag word here is a fixed update(1) and does not depend
            // on changed.
            case 1 ->{
            SelectionScreens.CreditsScreen(changed, (Callback) firstArg, (Function0) secondArg, (Function0) thirdArg, (SettingsViewModel) fourthArg, (Composer) composer, RecomposeFlags.update(1));

                yield Unit.INSTANCE;}
            case 2 ->{
            SelectionScreens.SelectionHeader((Modifier2) firstArg, (ItemCollection) secondArg, (Function0) thirdArg, (Function0) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));

                yield Unit.INSTANCE;}
            case 3 ->{
            y3_2.j((Modifier2) firstArg, (ImagePainter) secondArg, (String) thirdArg, (ContentLambda) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));

                yield Unit.INSTANCE;}
            // The slots are handed uncast to the stored ContentLambda's render, and the 1 is ORed
            // onto the result of update instead of onto changed before it.
            case 4 ->{
            ((ContentLambda) firstArg).render(secondArg, thirdArg, fourthArg, (Composer) composer, RecomposeFlags.update(changed) | 1);
            yield Unit.INSTANCE;}
            case 5 ->{
            VoiceSections.VoiceItem((Modifier2) firstArg, (ItemModel) secondArg, (VoiceRequest) thirdArg, (Callback) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));

                yield Unit.INSTANCE;}
            case 6 ->{
            VoicePicker.VoicePickerContent((ItemModel) firstArg, (VoiceRequest) secondArg, (Callback) thirdArg, (Function0) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));

                yield Unit.INSTANCE;}
            case 7 ->{
            // Both list slots are read, with secondArg passed as the first list and firstArg as
            // the second.
            SelectableLists.SelectableList((List) secondArg, (List) firstArg, (Callback) thirdArg, (Function2) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));

                yield Unit.INSTANCE;}
            case 8 ->{
            GenAiScreens.VideoTypeSelector((Modifier2) firstArg, (List) secondArg, (GenMivoViaType) thirdArg, (Callback) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));
                yield Unit.INSTANCE;}
            case 9 ->{
            ListItems.ListItemRow((Modifier2) firstArg, (ListModel) secondArg, (ContentLambda) thirdArg, (Function0) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));
                yield Unit.INSTANCE;}
            case 10 ->{
            ResolutionPickers.showResolutionPicker((Modifier2) firstArg, (AIImageModel) secondArg, (String) thirdArg, (Callback) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));
                yield Unit.INSTANCE;}
            case 11 ->{
            WebViews.WebContent((Modifier2) firstArg, (PageStateHolder) secondArg, (WebViewNavigator) thirdArg, (CustomWebViewClient) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));
                yield Unit.INSTANCE;}
            case 12 ->{
            ActionButtons.ActionRow((VideoItem) firstArg, (List) secondArg, (Function0) thirdArg, (Function0) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));
                yield Unit.INSTANCE;}
            case 13 ->{
            ModeSelectors.GenerationModeSelector((List) secondArg, (GenerationMode) firstArg, (Callback) thirdArg, (Function0) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));
                yield Unit.INSTANCE;}
            case 14 ->{
            ModeSelectors.RenderModeSelector((RenderModeState) firstArg, (RenderMode) secondArg, (Callback) thirdArg, (Function0) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));
                yield Unit.INSTANCE;}
            case 15 ->{
            ListSection.Section((ListState) firstArg, (Function0) secondArg, (Function2) thirdArg, (Callback) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));
                yield Unit.INSTANCE;}
            case 16 ->{
            QuataVikScreens.ScriptSection((Modifier2) firstArg, (JalroBexState) secondArg, (Function0) thirdArg, (Callback) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));
                yield Unit.INSTANCE;}
            case 17 ->{
            RefillComposables.RefillItemList((Modifier2) firstArg, (List) secondArg, (Callback) thirdArg, (MelnoVexModel) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));
                yield Unit.INSTANCE;}
            case 18 ->{
            AiDialogs.PlayerDialog((ExoPlayer) firstArg, (String) secondArg, (String) thirdArg, (Function0) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));
                yield Unit.INSTANCE;}
            case 19 ->{
            AiDialogs.LowAiCreditsDialog((LowAiCreditsDialogState) secondArg, (Callback) thirdArg, (Function0) fourthArg, (Modifier2) firstArg, (Composer) composer, RecomposeFlags.update(changed | 1));
                yield Unit.INSTANCE;}
            // firstArg is cast to Boolean and secondArg goes through uncast, so the general
            // constructor must receive a boxed Boolean in the first position for this kind.
            case 20 ->{
            LifecycleComposables.LifecycleAwareContent((Boolean) firstArg, secondArg, (d0_2) thirdArg, (Callback) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));
                yield Unit.INSTANCE;}
            case 21 ->{
            AnalysisComposables.ThinkingProgress((Modifier2) firstArg, (AnalysisStatus) thirdArg, (Function0) fourthArg, (List) secondArg, (Composer) composer, RecomposeFlags.update(changed | 1));
                yield Unit.INSTANCE;}
            case 22 ->{
            a4_2.a((Modifier2) firstArg, (List) secondArg, (Callback) thirdArg, (FrameChannelHolder) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));
                yield Unit.INSTANCE;}
            case 23 ->{
            h4_2.d((Modifier2) firstArg, (MoreScreenState) secondArg, (Callback) thirdArg, (Function0) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));
                yield Unit.INSTANCE;}
            // thirdArg is cast to Long, so a boxed long must have been stored there; an Integer in
            // that slot would throw ClassCastException.
            case 24 ->{
            StyleComponents.StyleSelectionSection((Modifier2) firstArg, (List) secondArg, (Long) thirdArg, (Callback) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));
                yield Unit.INSTANCE;}
            // Reached for any kind without its own case, such as 25 or -1, so a lambda built with
            // such a kind must hold a VideoScreenViewState in firstArg.
            default -> {
                ProjectScreens.VideoScreen((VideoScreenViewState) firstArg, (Function0) secondArg, (Callback) thirdArg, (Callback) fourthArg, (Composer) composer, RecomposeFlags.update(changed | 1));
                yield Unit.INSTANCE;}
        };
    }
}
