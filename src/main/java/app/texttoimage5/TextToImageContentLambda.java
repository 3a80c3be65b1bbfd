/*
 * Captures eighteen values: a modifier, the generator state, a media repository, a
 * DispatchingLambda, a content padding and a set of callbacks. When invoked with a Composer, it
 * passes all of them, in constructor order, to a4_2.c together with flags from
 * updateChangedFlags(7).
 */
package app.texttoimage5;

import app.combinators.Modifier2;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.dispatch.DispatchingLambda;
import app.media.MediaRepository;
import app.textimage.state.GeneratorState;
import app.ui.padding.ContentPadding;

import com.google.android.gms.internal.measurement.a4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextToImageContentLambda implements Function2 {
    public final Modifier2 modifier;
    public final GeneratorState state;
    public final MediaRepository mediaRepository;
    public final DispatchingLambda insets;
    /**
     * Most callbacks share the type Function1, so only their position in the constructor tells
     * them apart.
     */
    public final Function1 onBack;
    public final Function0 onSearch;
    public final Function1 onRetry;
    public final Function1 onDismiss;
    public final Function1 onSelect;
    public final Function1 onCancel;
    public final Function1 onConfirm;
    public final Function1 onDelete;
    public final Function0 onOpen;
    public final Function1 onPrevious;
    public final Function1 onNext;
    public final ContentPadding contentPadding;
    public final Function1 onReset;
    public final Function1 onClose;

    /**
     * Arguments are stored in the order given, so the nth Function1 argument becomes the nth
     * Function1 field. Swapping two callbacks of the same type still compiles but wires the wrong
     * handler.
     */
    public TextToImageContentLambda(Modifier2 modifier2, GeneratorState generatorState, MediaRepository mediaRepository, DispatchingLambda dispatchingLambda, Function1 function1, Function0 function0, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function0 function02, Function1 function18, Function1 function19, ContentPadding contentPadding, Function1 function110, Function1 function111, int i) {
        this.modifier = modifier2;
        this.state = generatorState;
        this.mediaRepository = mediaRepository;
        this.insets = dispatchingLambda;
        this.onBack = function1;
        this.onSearch = function0;
        this.onRetry = function12;
        this.onDismiss = function13;
        this.onSelect = function14;
        this.onCancel = function15;
        this.onConfirm = function16;
        this.onDelete = function17;
        this.onOpen = function02;
        this.onPrevious = function18;
        this.onNext = function19;
        this.contentPadding = contentPadding;
        this.onReset = function110;
        this.onClose = function111;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer or the cast throws, but the flags used are
        // recomputed from the constant 7 on each call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = ComposeUpdater.updateChangedFlags(7);
        // Each invocation passes the same stored objects in the same order as the constructor,
        // with the composer and flags last.
        a4_2.c(this.modifier, this.state, this.mediaRepository, this.insets, this.onBack, this.onSearch, this.onRetry, this.onDismiss, this.onSelect, this.onCancel, this.onConfirm, this.onDelete, this.onOpen, this.onPrevious, this.onNext, this.contentPadding, this.onReset, this.onClose, composer, flags);
        return Unit.INSTANCE;
    }
}
