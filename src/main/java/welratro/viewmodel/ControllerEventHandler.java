/*
 * Turns a single upstream value into events on WelraTroViewModel, with kind choosing the expected
 * type: 0 credits, 1 trial result, 2 model list, 3 account, and any other kind loading progress.
 * invoke calls create to get a fresh handler with the same owner and kind and the value stored in
 * event, then runs that handler's invokeSuspend. invokeSuspend casts event by kind, sends the
 * matching event through owner.sendEvent and returns Unit without suspending on every branch.
 */
package welratro.viewmodel;

import android.net.Uri;

import ai.generation.MivoViaModel;
import ai.generation.QuaveRioOptions;
import ai.generation.QuaveRioQuality;

import ai.videoloading.LoadingProgressState;

import app.avatar.generator.WelraTroGeneratorState;
import app.avatar.generator.ShowTrialPreview;
import app.avatar.generator.TrialReady;
import app.avatar.generator.UpdateAccount;
import app.avatar.generator.UpdateCredits;
import app.avatar.generator.UpdateLoadingState;
import app.avatar.generator.UpdateQualities;

import app.avatar.preview.PreviewSource;

import app.credits.CreditsResult;

import fj0.Unit;

import jj0.Continuation;

import kj0.CoroutineSingletons;

import lj0.SuspendLambda;

import rx.TrialResult;

import uj0.Function2;

import java.util.ArrayList;
import java.util.List;

public final class ControllerEventHandler
        extends SuspendLambda
        implements Function2 {
    /**
     * The value being handled; create sets it on the new handler and invokeSuspend reads it once.
     */
    public Object event;
    public final WelraTroViewModel owner;
    /**
     * Selects the cast in invoke, create and invokeSuspend; the three switches must agree, e.g.
     * kind 2 is treated as a List in each.
     */
    public final int kind;

    public ControllerEventHandler(final WelraTroViewModel owner,
                                  final Continuation continuation,
                                  final int kind) {
        this.kind = kind;
        this.owner = owner;
        super(2, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each cast checks the argument against the kind, so a value of the wrong type throws
        // ClassCastException before any event is sent.
        switch (kind) {
            case 0: {
                final ControllerEventHandler controllerEventHandler = (ControllerEventHandler) this.create((CreditsResult) o, (Continuation) o2);
                final Unit instance = Unit.INSTANCE;
                // The result of invokeSuspend can be dropped and Unit returned because every
                // branch of invokeSuspend completes without suspending.
                controllerEventHandler.invokeSuspend(instance);
                return instance;
            }
            case 1: {
                final ControllerEventHandler controllerEventHandler = (ControllerEventHandler) this.create((TrialResult) o, (Continuation) o2);
                final Unit instance = Unit.INSTANCE;
                controllerEventHandler.invokeSuspend(instance);
                return instance;
            }
            case 2: {
                final ControllerEventHandler controllerEventHandler = (ControllerEventHandler) this.create((List) o, (Continuation) o2);
                final Unit instance = Unit.INSTANCE;
                controllerEventHandler.invokeSuspend(instance);
                return instance;
            }
            case 3: {
                final ControllerEventHandler controllerEventHandler = (ControllerEventHandler) this.create((UpdateAccount) o, (Continuation) o2);
                final Unit instance = Unit.INSTANCE;
                controllerEventHandler.invokeSuspend(instance);
                return instance;
            }
            default: {
                final ControllerEventHandler controllerEventHandler = (ControllerEventHandler) this.create((LoadingProgressState) o, (Continuation) o2);
                final Unit instance = Unit.INSTANCE;
                controllerEventHandler.invokeSuspend(instance);
                return instance;
            }
        }
    }

    @Override
    public final Continuation create(final Object event,
                                     final Continuation continuation) {
        final ControllerEventHandler o;
        switch (kind) {
            // Any kind outside 0 to 3 maps to 4 here, so a handler made with kind 7 creates
            // children of kind 4, which invokeSuspend still handles as loading progress.
            default: {
                o = new ControllerEventHandler(this.owner, continuation, 4);
                break;
            }
            case 3: {
                o = new ControllerEventHandler(this.owner, continuation, 3);
                break;
            }
            case 2: {
                o = new ControllerEventHandler(this.owner, continuation, 2);
                break;
            }
            case 1: {
                o = new ControllerEventHandler(this.owner, continuation, 1);
                break;
            }
            case 0: {
                o = new ControllerEventHandler(this.owner, continuation, 0);
                break;
            }
        }
        o.event = event;
        return o;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final int kind = this.kind;
        final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final Unit instance = Unit.INSTANCE;
        final WelraTroViewModel owner = this.owner;
        switch (kind) {
            default: {
                final LoadingProgressState loadingState = (LoadingProgressState) event;
                xj.h_2.z(o);
                // The loading state is wrapped in UpdateLoadingState before sending.
                owner.sendEvent(new UpdateLoadingState(loadingState));
                break;
            }
            case 3: {
                final UpdateAccount account = (UpdateAccount) event;
                xj.h_2.z(o);
                // The account value is forwarded unchanged.
                owner.sendEvent(account);
                break;
            }
            case 2: {
                final List models = (List) event;
                xj.h_2.z(o);
                final MivoViaModel mivoViaModel = (MivoViaModel) gj0.n_2.n0(models);
                // UpdateQualities is sent only when the model, its videoOptions and the options
                // taken from that list are all non-null; otherwise this branch sends nothing.
                if (mivoViaModel != null) {
                    final List videoOptions = mivoViaModel.videoOptions;
                    if (videoOptions != null) {
                        final QuaveRioOptions quaveRioOptions = (QuaveRioOptions) gj0.n_2.n0(videoOptions);
                        if (quaveRioOptions != null) {
                            final ArrayList qualities = quaveRioOptions.qualities;
                            QuaveRioQuality defaultQuality;
                            // A model without a defaultQuality falls back to the value taken from
                            // the chosen options' qualities.
                            if ((defaultQuality = mivoViaModel.defaultQuality) == null) {
                                defaultQuality = (QuaveRioQuality) gj0.n_2.n0(qualities);
                            }
                            // The full videoOptions list is sent together with the qualities of
                            // the chosen options only.
                            owner.sendEvent(new UpdateQualities(videoOptions, qualities, defaultQuality));
                        }
                    }
                    break;
                }
                break;
            }
            case 1: {
                final TrialResult trialResult = (TrialResult) event;
                xj.h_2.z(o);
                final PendingTrial avatarJob = owner.avatarJob;
                // With no pending avatarJob, every trial result is ignored.
                if (avatarJob != null) {
                    final String hash = trialResult.hash;
                    final String url = trialResult.url;
                    // only the result of the pending trial is taken over
                    if (hash.equals(avatarJob.hash)) {
                        // Clearing avatarJob first means a second result with the same hash finds
                        // no pending job and is ignored; the job's key is paired with the returned
                        // url in CachedTrial.
                        owner.avatarJob = null;
                        owner.pendingAvatarSelection = new CachedTrial(avatarJob.key, url);
                        owner.sendEvent(TrialReady.INSTANCE);
                        // TrialReady is sent in any case, but the preview is shown and played only
                        // while the current state is not generating.
                        if (!((WelraTroGeneratorState) owner.state.getValue()).isGenerating) {
                            owner.sendEvent(ShowTrialPreview.INSTANCE);
                            owner.playPreview(Uri.parse(url), PreviewSource.Trial);
                            break;
                        }
                    }
                }
                break;
            }
            case 0: {
                final CreditsResult credits = (CreditsResult) event;
                xj.h_2.z(o);
                // Credits are wrapped in UpdateCredits before sending.
                owner.sendEvent(new UpdateCredits(credits));
                break;
            }
        }
        return instance;
    }
}
