/*
 * Packs the arguments of one of four composable calls into a single invokable object, so the call
 * can run later through SuspendFunction2.invoke. Each constructor fixes kind and spreads its
 * arguments over the shared Object slots arg1 to arg5, plus modifier, valueCallback and the two
 * int masks. invoke then switches on kind, casts the slots back and calls TemplateGrid,
 * VoicePicker, StyleList or LabeledTextField. The first argument to invoke must be the Composer.
 * Each branch's casts only match the slot layout written by the constructor that set that kind.
 */
package app.adapters;

import androidx.media3.exoplayer.ExoPlayer;

import app.colors.ColorDefaults;
import app.compose.TemplateUiKt;
import app.compose4.ComposableLambda;
import app.compose5.PaddingScope;
import app.dispatch3.IntSizeValue;
import app.editor5.Clip;
import app.editor5.KeyboardOptions;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.speaker.SpeakerBottomSheetState;
import app.ui.list.ItemList;
import app.ui.list.StyleHost;
import app.ui.modifier.Modifier2;
import app.ui4.UiHelpers;
import app.ui9.ImageComposable;

import lang.functions.ComposeLambda3;
import lang.functions.ContextMenuCallback;
import lang.functions.SuspendFunction2;
import lang.functions.ValueCallback;

import com.lanrovo.core.models.TTSVoiceDto;

import java.util.List;

import lang.Unit;

public final class ComposeActionLambda implements SuspendFunction2 {

    public final int kind;
    public final Modifier2 modifier;
    /**
     * Untyped slots whose meaning depends on kind. For example, arg1 holds the IntSizeValue for
     * kind 0, the TTSVoiceDto for kind 1, the StyleHost array for kind 2 and the text for kind 3.
     * The constructor and its matching branch must change together.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final ValueCallback valueCallback;
    public final Object arg4;
    public final Object arg5;
    /**
     * changed is ORed with 1 before it goes through ComposeHelpers.updateChangedFlags, so each
     * callee receives a mask built from changed | 1. defaults is handed through unchanged.
     */
    public final int changed;
    public final int defaults;

    /**
     * Builds the kind 0 call to TemplateGrid. The slots decide each role, not the parameter names:
     * budget fills the IntSizeValue slot and key becomes valueCallback.
     */
    public ComposeActionLambda(final Modifier2 templatesState, final IntSizeValue budget, final List viewHolder, final SuspendFunction2 item, final ComposeLambda3 contentPadding, final PaddingScope index, final ValueCallback key, final int contentType, final int defaultFlags) {
        super();
        this.kind = 0;
        this.modifier = templatesState;
        this.arg1 = budget;
        this.arg2 = viewHolder;
        this.arg3 = item;
        this.arg4 = contentPadding;
        this.arg5 = index;
        this.valueCallback = key;
        this.changed = contentType;
        this.defaults = defaultFlags;
    }

    /**
     * Builds kind 3, which invoke reaches through its default branch. keyboardActions becomes
     * valueCallback, while the KeyboardOptions and Clip go to arg4 and arg5.
     */
    public ComposeActionLambda(
        final Modifier2 templatesState,
        final String text,
        final String contentDescription,
        final String modifier,
        final ValueCallback keyboardActions,
        final KeyboardOptions shape,
        final Clip interactionSource,
        final int contentType,
        final int defaultFlags
    ) {
        super();
        this.kind = 3;
        this.modifier = templatesState;
        this.arg1 = text;
        this.arg2 = contentDescription;
        this.arg3 = modifier;
        this.valueCallback = keyboardActions;
        this.arg4 = shape;
        this.arg5 = interactionSource;
        this.changed = contentType;
        this.defaults = defaultFlags;
    }

    /**
     * Builds kind 1. Unlike the other constructors, it writes the TTSVoiceDto to arg1 and the list
     * to arg2. invoke reads them back in that same crossed order and passes the list ahead of the
     * voice to VoicePicker.
     */
    public ComposeActionLambda(
        final Modifier2 fontsViewModel,
        final List fontsGroup,
        final TTSVoiceDto ttsVoiceDto,
        final SpeakerBottomSheetState onDismiss,
        final ValueCallback onDownloadFont,
        final ValueCallback onPreviewFont,
        final ExoPlayer onPlayVoice,
        final int onStopVoice,
        final int contentPadding
    ) {
        super();
        this.kind = 1;
        this.modifier = fontsViewModel;
        this.arg2 = fontsGroup;
        this.arg1 = ttsVoiceDto;
        this.arg3 = onDismiss;
        this.valueCallback = onDownloadFont;
        this.arg4 = onPreviewFont;
        this.arg5 = onPlayVoice;
        this.changed = onStopVoice;
        this.defaults = contentPadding;
    }

    /**
     * Builds kind 2 for StyleList. The two ContextMenuCallback values keep their order in arg4 and
     * arg5, and invoke passes them after the ComposableLambda.
     */
    public ComposeActionLambda(
        final Modifier2 options,
        final StyleHost[] selectionManager,
        final ColorDefaults colors,
        final ValueCallback shape,
        final ComposableLambda indication,
        final ContextMenuCallback objective,
        final ContextMenuCallback progress,
        final int remember,
        final int defaultFlags
    ) {
        super();
        this.kind = 2;
        this.modifier = options;
        this.arg1 = selectionManager;
        this.arg2 = colors;
        this.valueCallback = shape;
        this.arg3 = indication;
        this.arg4 = objective;
        this.arg5 = progress;
        this.changed = remember;
        this.defaults = defaultFlags;
    }

    @Override
    public final Object invoke(final Object viewModel, final Object callback) {
        // Only the four constructors write kind, each with a value from 0 to 3, so default handles
        // kind 3 alone. A new kind without its own case would fall into the text field branch and
        // throw on the String casts.
        switch (this.kind) {
            case 0:
                {
                    IntSizeValue sizeValue = (IntSizeValue) this.arg1;
                    List items = (List) this.arg2;
                    SuspendFunction2 itemContent = (SuspendFunction2) this.arg3;
                    ComposeLambda3 lambda = (ComposeLambda3) this.arg4;
                    PaddingScope paddingScope = (PaddingScope) this.arg5;
                    Composer composer = (Composer) viewModel;
                    // Example: changed = 6 becomes 6 | 1 = 7 before conversion; every branch
                    // repeats the same step.
                    int flags = ComposeHelpers.updateChangedFlags(this.changed | 1);
                    TemplateUiKt.TemplateGrid(this.modifier, sizeValue, items, itemContent, lambda, paddingScope, this.valueCallback, composer, flags, this.defaults);
                    break;
                }
            case 1:
                {
                    List voices = (List) this.arg2;
                    TTSVoiceDto voice = (TTSVoiceDto) this.arg1;
                    SpeakerBottomSheetState sheetState = (SpeakerBottomSheetState) this.arg3;
                    ValueCallback onPreview = (ValueCallback) this.arg4;
                    ExoPlayer player = (ExoPlayer) this.arg5;
                    Composer composer = (Composer) viewModel;
                    int flags = ComposeHelpers.updateChangedFlags(this.changed | 1);
                    UiHelpers.VoicePicker(this.modifier, voices, voice, sheetState, this.valueCallback, onPreview, player, composer, flags, this.defaults);
                    break;
                }
            case 2:
                {
                    StyleHost[] styles = (StyleHost[]) this.arg1;
                    ColorDefaults colors = (ColorDefaults) this.arg2;
                    ComposableLambda content = (ComposableLambda) this.arg3;
                    ContextMenuCallback firstMenuCallback = (ContextMenuCallback) this.arg4;
                    ContextMenuCallback secondMenuCallback = (ContextMenuCallback) this.arg5;
                    Composer composer = (Composer) viewModel;
                    int flags = ComposeHelpers.updateChangedFlags(this.changed | 1);
                    ItemList.StyleList(this.modifier, styles, colors, this.valueCallback, content, firstMenuCallback, secondMenuCallback, composer, flags, this.defaults);
                    break;
                }
            default:
                {
                    String text = (String) this.arg1;
                    String contentDescription = (String) this.arg2;
                    String label = (String) this.arg3;
                    KeyboardOptions keyboardOptions = (KeyboardOptions) this.arg4;
                    Clip clip = (Clip) this.arg5;
                    Composer composer = (Composer) viewModel;
                    int flags = ComposeHelpers.updateChangedFlags(this.changed | 1);
                    ImageComposable.LabeledTextField(this.modifier, text, contentDescription, label, this.valueCallback, keyboardOptions, clip, composer, flags, this.defaults);
                    break;
                }
        }
        // Every branch ends here with Unit.INSTANCE, so callers get no value back from the
        // composable call.
        return Unit.INSTANCE;
    }
}
