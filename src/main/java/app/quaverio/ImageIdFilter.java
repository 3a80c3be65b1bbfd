/*
 * A suspend predicate over socket messages that tells whether a message belongs to a given id. One
 * class serves two cases chosen by kind. Kind 0 reads data.data as an item DTO and compares its
 * id, and any other kind reads it as a text-to-image socket event and compares its imageId. create
 * copies targetId and kind into a fresh instance bound to the message. invoke builds that instance
 * and runs invokeSuspend at once, so the answer is a Boolean computed without suspending.
 */
package app.quaverio;

import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto;
import com.lanrovo.core.network.texttoimage.model.response.TextToImageSocketEventDto;

import kotlin.jvm.functions.Function2;
import app.media3.SocketMessageData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ImageIdFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the item-id check, and every other value selects the image-id check.
     */
    public final int kind;
    public final Long targetId;
    /**
     * The SocketMessageData under test, set by create before invokeSuspend reads it.
     */
    public Object scope;

    public ImageIdFilter(Long targetId, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.targetId = targetId;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        switch (kind) {
            case 0: {
                ImageIdFilter filter = new ImageIdFilter(targetId, completion, 0);
                filter.scope = scope;
                return filter;
            }
            default: {
                ImageIdFilter filter = new ImageIdFilter(targetId, completion, 1);
                filter.scope = scope;
                return filter;
            }
        }
    }

    @Override
    public final Object invoke(Object message, Object completion) {
        switch (kind) {
            case 0:
                return ((ImageIdFilter) create((SocketMessageData) message, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ImageIdFilter) create((SocketMessageData) message, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                // data.data must be an QuaveRioItemDto, or the cast throws ClassCastException.
                SocketMessageData data = (SocketMessageData) scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                long id = ((QuaveRioItemDto) data.data).getId();
                Long target = targetId;
                // A null targetId never matches. For example, id 42 with target 42 returns true,
                // and with target 7 it returns false.
                return (target != null && id == target.longValue());
            }
            default: {
                SocketMessageData data = (SocketMessageData) scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                Long imageId = ((TextToImageSocketEventDto) data.data).getImageId();
                // targetId is unboxed here, so it must be non-null for this kind. A null imageId
                // gives false.
                long target = (long) targetId;
                return (imageId != null && imageId.longValue() == target);
            }
        }
    }
}
