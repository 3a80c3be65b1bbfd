/*
 * Runs one of three view-model coroutine bodies picked by syncReferenceImages, each taking its
 * argument from input. Variant 0 turns a user identity into a user-name change. Variant 1 turns
 * picked media items into reference images, adds them, and launches a request for those whose
 * isUploaded is false. Variant 2 launches a task when the state's mode is template based. create
 * and invoke build a fresh instance per call and run its body once; none of the bodies suspends.
 */
package mivovia.sync;

import app.tordevan.AddReferenceImages;
import app.tordevan.JalroBexState;
import app.tordevan.ChangeUserName;
import app.aiservice.AiRequestContinuation;
import app.media3.MediaItem;
import app.media3.UserIdentity;

import com.lanrovo.core.model.obmelio.ReferenceImage;
import com.lanrovo.core.models.AuthUser;
import com.lanrovo.feature.jalrobex.JalroBexMode;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import base.Unit;
import collections.CollectionsKt;
import continuation.Continuation;
import coroutine.CoroutineLauncher;
import coroutine.CoroutineScope;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import suspending.SuspendLambda;
import video.list.SuspendLambdaTask;

public final class ReferenceImageSyncCoroutine extends SuspendLambda implements SuspendFunction2 {
    // Selects which of the three lambda bodies this instance runs.
    public final int syncReferenceImages;
    /**
     * Holds the variant's argument: a user identity for 0, a list of media items for 1, and a
     * state for 2.
     */
    public Object input;
    public final JalroBexViewModel viewModel;

    /**
     * Always builds variant 1, with the media list captured up front.
     */
    public ReferenceImageSyncCoroutine(List list, JalroBexViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.syncReferenceImages = 1;
        this.input = list;
        this.viewModel = viewModel;
    }

    /**
     * Used for variants 0 and 2, whose input is set by create.
     */
    public ReferenceImageSyncCoroutine(JalroBexViewModel viewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.syncReferenceImages = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.syncReferenceImages) {
            case 0: {
                ReferenceImageSyncCoroutine coroutine = new ReferenceImageSyncCoroutine(this.viewModel, continuation, 0);
                coroutine.input = value;
                return coroutine;
            }
            case 1:
                // Variant 1 keeps the list it was built with and ignores value.
                return new ReferenceImageSyncCoroutine((List) this.input, this.viewModel, continuation);
            default: {
                ReferenceImageSyncCoroutine coroutine = new ReferenceImageSyncCoroutine(this.viewModel, continuation, 2);
                coroutine.input = value;
                return coroutine;
            }
        }
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object value, Object completion) {
        switch (this.syncReferenceImages) {
            case 0: {
                // Each variant casts value to its own type, so a wrong type fails with
                // ClassCastException before the body runs.
                ReferenceImageSyncCoroutine coroutine = (ReferenceImageSyncCoroutine) create((UserIdentity) value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ReferenceImageSyncCoroutine coroutine = (ReferenceImageSyncCoroutine) create((CoroutineScope) value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                ReferenceImageSyncCoroutine coroutine = (ReferenceImageSyncCoroutine) create((JalroBexState) value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.syncReferenceImages) {
            case 0: {
                UserIdentity userIdentity = (UserIdentity) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(result);
                // A non-AuthUser identity, a null one, or an AuthUser without a name all dispatch
                // an empty name, so each run dispatches exactly one name change.
                boolean isAuthUser = userIdentity instanceof AuthUser;
                JalroBexViewModel model = this.viewModel;
                if (isAuthUser) {
                    AuthUser authUser = (AuthUser) userIdentity;
                    String userName = authUser.name;
                    if (userName == null) {
                        userName = "";
                    }
                    model.dispatch(new ChangeUserName(userName));
                } else {
                    model.dispatch(new ChangeUserName(""));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(result);
                List<MediaItem> list = (List) this.input;
                List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (MediaItem mediaItem : list) {
                    // The path is carried over only when the item has an uploaded asset id;
                    // otherwise it is null.
                    boolean uploaded = mediaItem.uploadedAssetId != null;
                    arrayList.add(new ReferenceImage(null, mediaItem.uploadedAssetId, mediaItem.uri, mediaItem.name, uploaded ? mediaItem.path : null, 1, null));
                }
                JalroBexViewModel model = this.viewModel;
                // An empty media list dispatches nothing and launches nothing.
                if (!arrayList.isEmpty()) {
                    model.dispatch(new AddReferenceImages(arrayList));
                    Iterable iterable = arrayList;
                    ArrayList pending = new ArrayList();
                    for (Object item : iterable) {
                        // Every converted image is added, but only those whose isUploaded is false
                        // go into pending and on to the launched request.
                        if (!((ReferenceImage) item).isUploaded()) {
                            pending.add(item);
                        }
                    }
                    // The request is launched only when at least one image is pending.
                    if (!pending.isEmpty()) {
                        CoroutineLauncher.launch(model.getCoroutineScope(), null, null, new AiRequestContinuation(pending, this.viewModel, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                JalroBexState state = (JalroBexState) this.input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(result);
                // A TemplateBased mode launches the task, a GenAi mode does nothing, and any other
                // mode throws NoWhenBranchMatchedException.
                if (!(state.mode instanceof JalroBexMode.TemplateBased)) {
                    if (!(state.mode instanceof JalroBexMode.GenAi)) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    CoroutineLauncher.launch(this.viewModel.getCoroutineScope(), null, null, new SuspendLambdaTask(this.viewModel, null, 6), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
