/*
 * Makes a reduced copy of a media item in the app's transformed directory and suspends the caller
 * meanwhile. The output file is named after the URI's last path segment. If the URI has no such
 * segment the call resumes with null, and if the file already exists it resumes with that file.
 * Otherwise transform builds an export host and a one-item composition whose video effects follow
 * the InvalidResult. It then registers a PendingResult and a cancellation hook and starts the
 * export.
 */
package app.media.selection;

import android.content.Context;
import android.net.Uri;

import app.adapters.CallbackAdapter;

import builders.RequestBuilder;

import cancellable.CancellableContinuation;

import collect.ImmutableList;
import collect.ListBuilder;

import collections.EmptyLists;

import colors.ColorPaletteRepository;

import com.google.android.gms.internal.ads.b90_2;

import app.media.tasks.ActionRunnable;
import effects.FrameRateReducer;
import effects.ResolutionReducer;

import intrinsics.CoroutineSingletons;

import items.ItemBundle;

import media.muxer.MuxerFactory;

import mediacommon.CompositorSettings;
import app.player.ImageRequest;
import app.player.ImageSourceInfo;

import mediautil.Assertions;
import mediautil.Util;

import transformer.Composition;
import transformer.EditedMediaItem;
import transformer.EditedMediaItemSequence;
import transformer.Effects;
import transformer.ExportRequest;
import transformer.FactoryBuilder;
import transformer.Host;
import transformer.MuxerSettings;
import transformer.TimeoutTask;
import transformer.TransformRequest;

import trim.PendingTrim;

import validation.ValidationContinuation;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class Transformer {
    public final Context context;
    public final File transformDir;

    public final Object transform(Uri uri, InvalidResult invalidResult, ValidationContinuation $completion) {
        // Every exit path returns this continuation's result() after either resuming it or handing
        // it to the host's listeners.
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, ColorPaletteRepository.intercepted($completion));
        cancellableContinuation.initCancellability();
        String lastPathSegment = uri.getLastPathSegment();
        // Without a last path segment there is no name for the output file.
        if (lastPathSegment == null) {
            cancellableContinuation.resumeWith(null);
            return cancellableContinuation.result();
        }
        // The output keeps the input's last segment, so a URI ending in clip.mp4 maps to
        // transformed/clip.mp4, and two inputs with the same last segment map to the same file.
        File file = new File(this.transformDir, lastPathSegment);
        // An already transformed file is reused as is
        if (file.exists()) {
            cancellableContinuation.resumeWith(file);
            return cancellableContinuation.result();
        }
        FactoryBuilder factoryBuilder = new FactoryBuilder(this.context);
        TransformRequest request = factoryBuilder.request;
        RequestBuilder requestBuilder;
        // With no request on the builder, a new RequestBuilder starts with mode -1; otherwise the
        // existing request is copied into a builder.
        if (request == null) {
            requestBuilder = new RequestBuilder(5, (byte) 0);
            requestBuilder.mode = -1;
        } else {
            requestBuilder = request.buildUpon();
        }
        // The built request replaces the builder's own, and each of its MIME types is checked only
        // when it is present.
        String audioMimeType = (factoryBuilder.request = requestBuilder.build()).audioMimeType;
        if (audioMimeType != null) {
            factoryBuilder.validateMimeType(audioMimeType);
        }
        String videoMimeType = factoryBuilder.request.videoMimeType;
        if (videoMimeType != null) {
            factoryBuilder.validateMimeType(videoMimeType);
        }
        StringBuilder muxerDescription = new StringBuilder("Muxer.Factory ");
        MuxerSettings muxerSettings = factoryBuilder.muxerSettings;
        muxerDescription.append(muxerSettings);
        b90_2 listeners = factoryBuilder.listeners;
        Host host = new Host(factoryBuilder.context, factoryBuilder.request, factoryBuilder.tracks, factoryBuilder.enabled, factoryBuilder.timeoutMs, factoryBuilder.option, listeners, factoryBuilder.sourceFactory, factoryBuilder.frameProcessorFactory, factoryBuilder.encoderFactory, muxerSettings, factoryBuilder.looper, factoryBuilder.config, factoryBuilder.timeSource, factoryBuilder.sessionData);
        ImageRequest imageRequest = ImageRequest.fromUri(uri);
        ImageSourceInfo sourceInfo = imageRequest.sourceInfo;
        // When the source has no info, the duration becomes the same sentinel that the timeout is
        // checked against below.
        long durationUs = sourceInfo == null ? -9223372036854775807L : Util.usToMs(sourceInfo.durationUs);
        Effects effects = Effects.EMPTY;
        ArrayList videoEffects = new ArrayList();
        // Effects keep their insertion order, with frame rate before resolution; with neither flag
        // set the list stays empty and audio effects are always empty.
        if (invalidResult.needsFpsReduction) {
            videoEffects.add(new FrameRateReducer());
        }
        if (invalidResult.needsResolutionReduction) {
            videoEffects.add(new ResolutionReducer(-1, 1080));
        }
        EmptyLists emptyList = EmptyLists.INSTANCE;
        Effects effects2 = new Effects(emptyList, videoEffects);
        EditedMediaItem editedMediaItem = new EditedMediaItem(imageRequest, false, false, durationUs, -2147483647, effects2);
        PendingResult pendingResult = new PendingResult(cancellableContinuation, file);
        host.prepare();
        listeners.a(pendingResult);
        // Cancelling the coroutine also stops the export
        cancellableContinuation.invokeOnCancellation(new CallbackAdapter(host, 10, file));
        String absolutePath = file.getAbsolutePath();
        EditedMediaItem[] editedMediaItems = {editedMediaItem};
        ItemBundle itemBundle = new ItemBundle(editedMediaItems);
        EditedMediaItemSequence sequence = new EditedMediaItemSequence(itemBundle);
        EditedMediaItemSequence[] moreSequences = new EditedMediaItemSequence[0];
        ListBuilder listBuilder = new ListBuilder(4, 1);
        listBuilder.add(sequence);
        listBuilder.addAll(moreSequences);
        AbstractCollection sequences = listBuilder.build();
        Composition compositionBuilder = new Composition();
        // This check cannot fail here, because the list always holds the sequence added above and
        // moreSequences is empty.
        Assertions.checkArgument("The composition must contain at least one EditedMediaItemSequence.", !sequences.isEmpty());
        compositionBuilder.sequences = ImmutableList.copyOf(sequences);
        compositionBuilder.compositorSettings = CompositorSettings.DEFAULT;
        compositionBuilder.effects = Effects.EMPTY;
        Composition composition = compositionBuilder.build();
        host.prepare();
        long timeout = host.timeout;
        // Schedule the timeout only when one is set
        if (timeout != -9223372036854775807L) {
            // The scheduled ActionRunnable runs timeoutTask after timeout milliseconds, so 60000
            // gives one minute. Its future is kept on pendingTrim, which the host holds as
            // pendingTimeout.
            TimeoutTask timeoutTask = new TimeoutTask(host);
            PendingTrim pendingTrim = new PendingTrim(timeout, timeoutTask);
            host.pendingTimeout = pendingTrim;
            pendingTrim.future = ((ScheduledExecutorService) pendingTrim.executor).schedule(new ActionRunnable(7, timeoutTask), timeout, TimeUnit.MILLISECONDS);
        }
        host.composition = composition;
        host.outputPath = absolutePath;
        host.progressState.reset();
        MuxerFactory muxerFactory = host.muxerFactory;
        ItemBundle delegate = host.delegate;
        // The export writes to the output file's absolute path through the host's muxer factory
        // and delegate.
        host.export(composition, new ExportRequest(absolutePath, muxerFactory, delegate, 0, null, false), host.delegate, 0L);
        // On this path transform never resumes the continuation itself; it returns result() and
        // leaves resumption to the listener and cancellation hook it registered above.
        Object objResult = cancellableContinuation.result();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return objResult;
    }

    public Transformer(Context context) {
        this.context = context;
        // Created under the app's files directory when the object is built; the return value of
        // mkdirs is ignored, so an existing directory is fine.
        File file = new File(context.getFilesDir().getPath() + "/transformed");
        file.mkdirs();
        this.transformDir = file;
    }
}
