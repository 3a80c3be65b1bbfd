/*
 * Runs the id test on a new coroutine instance for each message. invoke casts its arguments, asks
 * create for a copy bound to the message, and runs invokeSuspend on that copy at once with Unit.
 * The instance the caller holds is therefore never changed by a test.
 */
package app.editor.tasks;

import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto;
import com.lanrovo.core.network.texttoimage.model.response.TextToImageSocketEventDto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.projects3.SocketMessageData;


/**
 * A suspend predicate over SocketMessageData that is true when the event's id equals targetId. A
 * kind of 0 reads QuaveRioItemDto.getId, and any other kind reads
 * TextToImageSocketEventDto.getImageId.
 */
public final class ImageIdMatchPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only 0 and 1 reach copies: create maps 0 to 0 and any other value to 1.
     */
    public final int kind;
    /**
     * The message under test. Only create sets it, and invokeSuspend reads it.
     */
    public Object item;
    /**
     * Unboxed on every test, so a null targetId throws NullPointerException inside invokeSuspend.
     */
    public final Long targetId;

    public ImageIdMatchPredicate(Long targetId, Continuation continuation, int kind) {
        // Arity 2 counts the message and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.targetId = targetId;
    }

    @Override
    public final Continuation create(Object message, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ImageIdMatchPredicate imageIdMatchPredicate = new ImageIdMatchPredicate(this.targetId, continuation, 0);
                imageIdMatchPredicate.item = message;
                return imageIdMatchPredicate;
            default:
                ImageIdMatchPredicate imageIdMatchPredicate2 = new ImageIdMatchPredicate(this.targetId, continuation, 1);
                imageIdMatchPredicate2.item = message;
                return imageIdMatchPredicate2;
        }
    }

    @Override
    public final Object invoke(Object message, Object continuation) {
        switch (this.kind) {
            case 0:
                ImageIdMatchPredicate imageIdMatchPredicate = (ImageIdMatchPredicate) create((SocketMessageData) message, (Continuation) continuation);
                return imageIdMatchPredicate.invokeSuspend(Unit.INSTANCE);
            default:
                ImageIdMatchPredicate imageIdMatchPredicate2 = (ImageIdMatchPredicate) create((SocketMessageData) message, (Continuation) continuation);
                return imageIdMatchPredicate2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                SocketMessageData socketMessageData = (SocketMessageData) this.item;
                // Rethrows a failed resume result before any comparison.
                kotlin.ResultKt.throwOnFailure(result);
                // The cast throws ClassCastException if data is not a QuaveRioItemDto.
                Long id = ((QuaveRioItemDto) socketMessageData.data).getId();
                long longValue = this.targetId.longValue();
                // A null id gives false. With targetId 42, id 42 gives true and id 41 gives false.
                return Boolean.valueOf(id != null && id.longValue() == longValue);
            default:
                SocketMessageData socketMessageData2 = (SocketMessageData) this.item;
                kotlin.ResultKt.throwOnFailure(result);
                // The other branch reads getImageId instead of getId. A null value still gives
                // false.
                Long imageId = ((TextToImageSocketEventDto) socketMessageData2.data).getImageId();
                long longValue2 = this.targetId.longValue();
                return Boolean.valueOf(imageId != null && imageId.longValue() == longValue2);
        }
    }
}
