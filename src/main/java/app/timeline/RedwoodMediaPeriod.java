/*
 * Plays one URI progressively. startLoading gives a ProgressiveMediaLoader to the Loader,
 * createTrack supplies one SampleQueue per track id, and onSeekMap passes the seek map on through
 * a posted task. maybeFinishPrepare completes preparation once prepare has been called, a seek map
 * exists and every queue knows its upstream format; it then calls the listener's onPrepared. A
 * seek either moves inside the buffered queues or stores pendingResetUs, which the next
 * startLoading uses as its start. onLoadError picks a retry delay or a restart, and
 * onLoadCompleted marks loading finished and may derive the duration.
 */
package app.timeline;

import android.net.Uri;
import android.os.Handler;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.HttpDataSource;

import com.google.android.gms.internal.ads.d8_2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

import app.collections.CollectionUtils;
import app.datasource.DataSourceFactory;
import app.datasource.DataSpec;
import app.extraction.ExtractorHolder;
import app.extractor.Extractor;
import app.extractor.ExtractorOutput;
import app.extractor.SeekMap;
import app.extractor.SeekPoints;
import app.extractor.TrackOutput;
import app.loader.Allocator;
import app.loader.Loadable;
import app.loader.LoadCallback;
import app.loader.Loader;
import app.loader.LoaderTask;
import app.loader.SequenceableLoader;
import app.logging.Logger2;
import app.media.MediaConstants;
import app.media.Releasable;
import app.media.SampleQueue;
import app.media.SourcePeriod;
import app.media.TrackGroupArray;
import app.media.TrackSelectionState;
import app.playback.LoadingInfo;
import app.playback.SeekParameters;
import app.playback.events.Format2;
import app.playback.events.MimeTypes;
import app.playback.events.TrackGroup;
import app.policy.LoadErrorPolicy;
import app.reporting.ErrorReporter;
import app.reporting.core.ReportSession;
import app.reporting.core.ReportTask;
import app.sdk.config.TouchEventRunnable;
import app.strings.ToStringHelper;
import app.support.RecentGifStore;
import app.util.Assertions;
import app.util.ConditionVariable;
import app.util.Util;

public final class RedwoodMediaPeriod implements SourcePeriod, ExtractorOutput, LoadCallback, SequenceableLoader, Releasable {
   /**
    * The preparation and seek-map tasks are queued on this handler instead of running inline.
    */
   public final Handler handler;
   /**
    * Closed when preparation finishes and shared with every load task; isLoading and
    * continueLoading read its open state.
    */
   public final ConditionVariable conditionVariable;
   public final PlayerTask maybeFinishPrepareRunnable;
   public final PlayerTask updateRunnable;
   public StreamCallback listener;
   /**
    * Null until set. Preparation waits for it, and a non-null map with a known duration lets
    * onLoadError retry without restarting.
    */
   public SeekMap seekMap;
   /**
    * Parallel to sampleQueues: trackIds[i] is the id of sampleQueues[i], and createTrack grows
    * both arrays together.
    */
   public TrackId[] trackIds;
   public SampleQueue[] sampleQueues;
   /**
    * Built once in maybeFinishPrepare, with arrays indexed like sampleQueues; it is null before
    * preparation, and assertPrepared rejects that.
    */
   public TrackSelectionState trackState;
   public final Uri uri;
   public final DataSourceFactory dataSourceFactory;
   public final int timelineId;
   public final LoadErrorPolicy loadErrorPolicy;
   public final Allocator allocator;
   public final Loader loader;
   public final ExtractorHolder extractorHolder;
   /**
    * Start position for the next load, or the unset value when no reset is pending; startLoading
    * consumes it and sets it back to unset.
    */
   public long pendingResetUs;
   /**
    * Marks a restart from 0 made after preparation; onLoadError and maybeResetTrack set it, and
    * seekToUs clears it.
    */
   public boolean pendingReset;
   public boolean released;
   public boolean prepared;
   public boolean prepareCalled;
   public boolean hasAudioOrVideo;
   public boolean loading;
   /**
    * Position of the last seek or restart; getNextLoadPositionUs falls back to it when no sample
    * is queued.
    */
   public long lastSeekPositionUs;
   public boolean loadingFinished;
   /**
    * Set when a failed load cannot restart. continueLoading refuses to load until seekToUs or
    * maybeResetTrack clears it.
    */
   public boolean retryDisabled;
   public int enabledTrackCount;
   /**
    * Total of queued plus extracted samples, taken when a load starts; onLoadError compares
    * against it to tell whether the failed load made progress.
    */
   public int extractedSampleCount;
   /**
    * Unset until onLoadCompleted derives it; startLoading treats a reset target beyond it as the
    * end of loading.
    */
   public long durationUs;
   public boolean isLive;
   /**
    * Starts at 1. Only the value 7 changes behaviour: seekToUs then skips the in-buffer seek and
    * always restarts loading.
    */
   public int dataType;

   public RedwoodMediaPeriod(Uri uri, DataSourceFactory dataSourceFactory, ExtractorHolder extractorHolder, LoadErrorPolicy loadErrorPolicy, int timelineId, Allocator allocator) {
      this.uri = uri;
      this.dataSourceFactory = dataSourceFactory;
      this.timelineId = timelineId;
      this.loadErrorPolicy = loadErrorPolicy;
      this.allocator = allocator;
      this.loader = new Loader(CollectionUtils.concat(timelineId, "RedwoodMediaPeriod:"));
      this.extractorHolder = extractorHolder;
      this.conditionVariable = new ConditionVariable();
      this.maybeFinishPrepareRunnable = new PlayerTask(this, 0);
      this.updateRunnable = new PlayerTask(this, 1);
      this.handler = Util.createHandler(null);
      this.trackIds = new TrackId[0];
      this.sampleQueues = new SampleQueue[0];
      // Both times start at Long.MIN_VALUE + 1, the unset value that isPendingReset and the
      // duration checks test for. It is kept apart from Long.MIN_VALUE, which means "no samples".
      this.pendingResetUs = -9223372036854775807L;
      this.durationUs = -9223372036854775807L;
      this.dataType = 1;
   }

   /**
    * True when a restart was flagged or a reset position is still waiting for startLoading.
    */
   public final boolean isLoadingOrPending() {
      return this.pendingReset || this.isPendingReset();
   }

   @Override
   public final void prepare() {
      // maybeFinishPrepare does nothing until this flag is set; the follow-up work is posted to
      // the handler rather than done inline.
      this.prepareCalled = true;
      this.handler.post(this.maybeFinishPrepareRunnable);
   }

   @Override
   public final void onSeekMap(SeekMap seekMap) {
      // The seek map is not stored here; it is handed to a task posted on the handler.
      TouchEventRunnable task = new TouchEventRunnable(this, 3, seekMap);
      this.handler.post(task);
   }

   @Override
   public final TrackOutput createTrack(int id, int type) {
      // Asking twice for the same id returns the existing queue, found by a linear search, so each
      // id maps to exactly one queue.
      TrackId trackId = new TrackId(id);

      for (int i = 0; i < this.sampleQueues.length; i++) {
         if (trackId.equals(this.trackIds[i])) {
            return this.sampleQueues[i];
         }
      }

      // A new queue is owned by this period and appended to both arrays, each copied one slot
      // longer. With 2 tracks, for example, the new id and queue land at index 2.
      SampleQueue sampleQueue = new SampleQueue(this.allocator, null, null);
      sampleQueue.owner = this;
      int newLength = this.sampleQueues.length + 1;
      this.trackIds = (TrackId[])Arrays.copyOf(this.trackIds, newLength);
      this.trackIds[newLength - 1] = trackId;
      int sdkInt = Util.SDK_INT;
      this.sampleQueues = (SampleQueue[])Arrays.copyOf(this.sampleQueues, newLength);
      this.sampleQueues[newLength - 1] = sampleQueue;
      return sampleQueue;
   }

   @Override
   public final void release() {
      // Each queue is fully reset. A queue that holds a session reports its event dispatcher to
      // it, then drops the session and its format.
      for (SampleQueue sampleQueue : this.sampleQueues) {
         sampleQueue.reset(true);
         RecentGifStore session = sampleQueue.session;
         if (session != null) {
            session.onEvent(sampleQueue.eventDispatcher);
            sampleQueue.session = null;
            sampleQueue.format = null;
         }
      }

      // The extractor is released and nulled, so a second release skips it; the holder's output is
      // cleared in any case.
      ExtractorHolder holder = this.extractorHolder;
      Extractor extractor = (Extractor)holder.extractor;
      if (extractor != null) {
         extractor.release();
         holder.extractor = null;
      }

      holder.output = null;
   }

   @Override
   public final d8_2 onLoadError(Loadable loadable, IOException error, int errorCount) {
      // Turns a load failure into a decision: fatal, no retry, or a retry after a delay that grows
      // with errorCount.
      Throwable cause = error;
      ProgressiveMediaLoader loadTask = (ProgressiveMediaLoader)loadable;
      DataSpec dataSpec = loadTask.dataSource;
      Object tag = MediaConstants.TAG;
      Uri loadUri = dataSpec.uri;
      int sdkInt = Util.SDK_INT;
      this.loadErrorPolicy.getClass();
      long retryDelayMs;
      computeRetryDelay: {
         // Parser errors, missing files, cleartext refusals and unexpected loader errors skip the
         // loop and get the unset delay, which means fatal. Every other error walks its cause
         // chain, and reaching the end of the chain yields a delay.
         if (!(error instanceof ParserException) && !(error instanceof FileNotFoundException)
               && !(error instanceof HttpDataSource.CleartextNotPermittedException)
               && !(error instanceof androidx.media3.exoplayer.upstream.Loader.UnexpectedLoaderException)) {
            int positionOutOfRange = DataSourceException.r;
            while (true) {
               if (cause == null) {
                  // The delay adds one second per earlier failure and caps at five. errorCount 1
                  // gives 0 ms, 3 gives 2000 ms, and 8 gives min(7000, 5000) = 5000 ms.
                  retryDelayMs = Math.min((errorCount - 1) * 1000, 5000);
                  break computeRetryDelay;
               }

               // A read past the end of the resource is not retried.
               if (cause instanceof DataSourceException && ((DataSourceException)cause).g == 2008) {
                  break;
               }

               cause = cause.getCause();
            }
         }

         // Reached by the excluded error types and by the break above; below, an unset delay means
         // never retry.
         retryDelayMs = -9223372036854775807L;
      }

      if (retryDelayMs == -9223372036854775807L) {
         return Loader.DONT_RETRY_FATAL;
      } else {
         int extractedSamples = 0;

         // Sums queued and extracted samples over all queues; madeProgress is 1 only if that total
         // exceeds the snapshot taken when the load started.
         for (SampleQueue sampleQueue : this.sampleQueues) {
            extractedSamples += sampleQueue.queuedCount + sampleQueue.extractedCount;
         }

         int madeProgress = extractedSamples > this.extractedSampleCount ? 1 : 0;

         // A live stream, or a seek map with a known duration, can resume where it failed, so only
         // the snapshot is updated before the retry.
         if (this.isLive || this.seekMap != null && this.seekMap.getDurationUs() != -9223372036854775807L) {
            this.extractedSampleCount = extractedSamples;
         } else {
            // With no known length, a retry restarts from position 0 with empty queues. That is
            // allowed only before preparation or while a reset is already pending; otherwise
            // the retry waits until maybeResetTrack clears retryDisabled.
            if (!this.prepared || this.isLoadingOrPending()) {
               this.pendingReset = this.prepared;
               this.lastSeekPositionUs = 0L;
               this.extractedSampleCount = 0;

               for (SampleQueue sampleQueue : this.sampleQueues) {
                  sampleQueue.reset(false);
               }

               // The load task goes back to position 0 and is marked as a first load, matching the
               // emptied queues.
               loadTask.buffer.position = 0L;
               loadTask.position = 0L;
               loadTask.firstLoad = true;
               return new d8_2(madeProgress, retryDelayMs);
            }

            this.retryDisabled = true;
            return Loader.DONT_RETRY;
         }

         return new d8_2(madeProgress, retryDelayMs);
      }
   }

   @Override
   public final long getBufferedPositionUs() {
      // Buffered and next-load positions are the same value here, including Long.MIN_VALUE once
      // loading has finished.
      return this.getNextLoadPositionUs();
   }

   @Override
   public final void onLoadCanceled(Loadable loadable, boolean released) {
      DataSpec dataSpec = ((ProgressiveMediaLoader)loadable).dataSource;
      Object tag = MediaConstants.TAG;
      Uri loadUri = dataSpec.uri;
      // A cancel that is not part of a release discards the queued samples; the listener hears of
      // it only if some track is enabled.
      if (!released) {
         for (SampleQueue sampleQueue : this.sampleQueues) {
            sampleQueue.reset(false);
         }

         if (this.enabledTrackCount > 0) {
            StreamCallback callback = this.listener;
            callback.getClass();
            callback.onStateChanged(this);
         }
      }
   }

   public final long seekToUs(long positionUs) {
      // Requires preparation. An unseekable source always seeks to 0.
      this.assertPrepared();
      boolean[] trackEnabled = this.trackState.trackEnabled;
      if (!this.seekMap.isSeekable()) {
         positionUs = 0L;
      }

      this.pendingReset = false;
      this.lastSeekPositionUs = positionUs;
      // With a reset already pending, nothing has loaded since it was set, so moving the target is
      // enough.
      if (this.isPendingReset()) {
         this.pendingResetUs = positionUs;
         return positionUs;
      } else {
         // Tries first to seek inside the buffered samples. A queue that cannot seek forces a
         // reload only if its track is enabled or the stream has no audio or video. If no queue
         // forces one, the method returns without touching the loader.
         if (this.dataType != 7) {
            int length = this.sampleQueues.length;
            int i = 0;

            while (true) {
               if (i >= length) {
                  return positionUs;
               }

               if (!this.sampleQueues[i].seekTo(positionUs, false) && (trackEnabled[i] || !this.hasAudioOrVideo)) {
                  break;
               }

               ++i;
            }
         }

         // Restart path: the target becomes pendingResetUs and loading is no longer finished, so
         // the next startLoading begins there.
         this.retryDisabled = false;
         this.pendingResetUs = positionUs;
         this.loadingFinished = false;
         Loader loader = this.loader;
         // While a load runs, the queues are rewound and the running task is cancelled. When the
         // loader is idle, any pending task is dropped and the queues are reset at once.
         if (loader.isLoading()) {
            for (SampleQueue sampleQueue : this.sampleQueues) {
               sampleQueue.rewind();
            }

            LoaderTask task = loader.task;
            Assertions.checkNotNull(task);
            task.cancel(false);
         } else {
            loader.pendingTask = null;

            for (SampleQueue sampleQueue : this.sampleQueues) {
               sampleQueue.reset(false);
            }
         }

         return positionUs;
      }
   }

   @Override
   public final void onLoadCompleted(Loadable loadable) {
      ProgressiveMediaLoader loadTask = (ProgressiveMediaLoader)loadable;
      // Derives the duration once, while it is unset and a seek map exists: the largest timestamp
      // queued on any track plus 10000, or 0 when nothing is queued. A largest timestamp of
      // 4,990,000, for example, gives 5,000,000.
      if (this.durationUs == -9223372036854775807L) {
         SeekMap seekMap = this.seekMap;
         if (seekMap != null) {
            seekMap.isSeekable();
            long largestQueuedTimestampUs = this.getLargestQueuedTimestampUs(true);
            this.durationUs = largestQueuedTimestampUs == Long.MIN_VALUE ? 0L : largestQueuedTimestampUs + 10000L;
         }
      }

      DataSpec dataSpec = loadTask.dataSource;
      Object tag = MediaConstants.TAG;
      Uri loadUri = dataSpec.uri;
      // Once loading has finished, continueLoading starts no more loads and getNextLoadPositionUs
      // returns Long.MIN_VALUE.
      this.loadingFinished = true;
      StreamCallback callback = this.listener;
      callback.getClass();
      callback.onStateChanged(this);
   }

   @Override
   public final void onContinueLoadingRequested() {
      // Posts the same task that prepare posts, instead of starting a load here.
      this.handler.post(this.maybeFinishPrepareRunnable);
   }

   @Override
   public final boolean isLoading() {
      // Counts as loading only while the loader runs and the condition variable is open.
      return this.loader.isLoading() && this.conditionVariable.isOpen();
   }

   @Override
   public final boolean continueLoading(LoadingInfo loadingInfo) {
      if (!this.loadingFinished) {
         Loader loader = this.loader;
         // No load starts once finished, while a task is pending, while a retry waits, or when
         // prepared with no enabled track.
         if (loader.pendingTask == null && !this.retryDisabled && (!this.prepared || this.enabledTrackCount != 0)) {
            boolean isOpenNow = this.conditionVariable.isOpenNow();
            // Starts a load and returns true when the loader is idle. When a load already runs, it
            // returns whether the condition variable is open right now.
            if (!loader.isLoading()) {
               this.startLoading();
               return true;
            } else {
               return isOpenNow;
            }
         }
      }

      return false;
   }

   public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
      this.assertPrepared();
      // An unseekable source snaps to 0. Otherwise the seek parameters choose among positionUs and
      // the times of the two seek points the map returns for it.
      if (!this.seekMap.isSeekable()) {
         return 0L;
      } else {
         SeekPoints seekPoints = this.seekMap.getSeekPoints(positionUs);
         return seekParameters.adjustSeekPosition(positionUs, seekPoints.first.timeUs, seekPoints.second.timeUs);
      }
   }

   @Override
   public final long getNextLoadPositionUs() {
      this.assertPrepared();
      // Long.MIN_VALUE means nothing more will load, because loading has finished or no track is
      // enabled.
      if (this.loadingFinished || this.enabledTrackCount == 0) {
         return Long.MIN_VALUE;
      }

      // A pending reset is where the next load will start.
      if (this.isPendingReset()) {
         return this.pendingResetUs;
      } else {
         long nextLoadPositionUs = Long.MAX_VALUE;
         // With audio or video present, the result is the smallest largest-queued timestamp among
         // enabled, available tracks that have not ended. Video at 2,000,000 and audio at
         // 1,500,000, for example, give 1,500,000. Each value is read under its queue's lock.
         if (this.hasAudioOrVideo) {
            for (int i = 0; i < this.sampleQueues.length; i++) {
               TrackSelectionState trackSelectionState = this.trackState;
               if (trackSelectionState.trackEnabled[i] && trackSelectionState.trackAvailable[i]) {
                  SampleQueue sampleQueue = this.sampleQueues[i];
                  boolean upstreamEnded;
                  synchronized(sampleQueue) {
                     upstreamEnded = sampleQueue.upstreamEnded;
                  }

                  if (!upstreamEnded) {
                     SampleQueue queue = this.sampleQueues[i];
                     long largestQueuedTimestampUs;
                     synchronized(queue) {
                        largestQueuedTimestampUs = queue.largestQueuedTimestampUs;
                     }

                     nextLoadPositionUs = Math.min(nextLoadPositionUs, largestQueuedTimestampUs);
                  }
               }
            }
         }

         // With no such track, it falls back to the largest timestamp over the available tracks.
         // If no sample is queued at all, it returns the last seek position.
         if (nextLoadPositionUs == Long.MAX_VALUE) {
            nextLoadPositionUs = this.getLargestQueuedTimestampUs(false);
         }

         return nextLoadPositionUs == Long.MIN_VALUE ? this.lastSeekPositionUs : nextLoadPositionUs;
      }
   }

   @Override
   public final void reevaluateBuffer(long positionUs) {
   }

   public final void assertPrepared() {
      // Throws unless prepared, and fails on a null trackState or seekMap.
      Assertions.checkState(this.prepared);
      this.trackState.getClass();
      this.seekMap.getClass();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("RedwoodMediaPeriod{uri=");
      builder.append(this.uri);
      builder.append(", timelineId=");
      builder.append(this.timelineId);
      builder.append(", sampleQueueTrackIds=");
      builder.append(Arrays.toString(this.trackIds));
      builder.append(", prepared=");
      builder.append(this.prepared);
      builder.append(", durationUs=");
      builder.append(this.durationUs);
      builder.append(", dataType=");
      return ToStringHelper.finish(builder, this.dataType, '}');
   }

   public final long getStartPositionUs() {
      SeekMap seekMap = this.seekMap;
      // The start is the time of the seek point for 0 when the source is seekable, and 0
      // otherwise.
      return seekMap != null && seekMap.isSeekable() ? this.seekMap.getSeekPoints(0L).first.timeUs : 0L;
   }

   public final long getLargestQueuedTimestampUs(boolean includeDisabled) {
      long largest = Long.MIN_VALUE;

      for (int i = 0; i < this.sampleQueues.length; i++) {
         // With includeDisabled false, only available tracks count and trackState must exist; with
         // true, every queue counts. Returns Long.MIN_VALUE when no counted queue has samples.
         if (!includeDisabled) {
            TrackSelectionState trackState = this.trackState;
            trackState.getClass();
            if (!trackState.trackAvailable[i]) {
               continue;
            }
         }

         SampleQueue sampleQueue = this.sampleQueues[i];
         long timestampUs;
         synchronized(sampleQueue) {
            timestampUs = sampleQueue.largestQueuedTimestampUs;
         }

         largest = Math.max(largest, timestampUs);
      }

      return largest;
   }

   public final boolean isPendingReset() {
      return this.pendingResetUs != -9223372036854775807L;
   }

   public final void maybeFinishPrepare() {
      // Runs only while the period is not released, not yet prepared, prepare has been called and
      // a seek map exists. A queue still lacking its upstream format defers preparation; with no
      // queues, preparation completes with zero track groups.
      if (!this.released && !this.prepared && this.prepareCalled && this.seekMap != null) {
         for (SampleQueue sampleQueue : this.sampleQueues) {
            if (sampleQueue.getUpstreamFormat() == null) {
               return;
            }
         }

         // While the condition variable stays closed, isLoading reports false.
         this.conditionVariable.close();
         TrackGroup[] array = new TrackGroup[this.sampleQueues.length];
         boolean[] trackGroupInfos = new boolean[this.sampleQueues.length];

         for (int i = 0; i < this.sampleQueues.length; i++) {
            Format2 format = this.sampleQueues[i].getUpstreamFormat();
            format.getClass();
            String mimeType = format.sampleMimeType;
            // Each queue becomes one track group named by its index. The flag array records which
            // tracks are audio or video, and hasAudioOrVideo is set if any is.
            boolean isAudioOrVideo = MimeTypes.isAudio(mimeType) || MimeTypes.isVideo(mimeType);
            trackGroupInfos[i] = isAudioOrVideo;
            this.hasAudioOrVideo |= isAudioOrVideo;
            array[i] = new TrackGroup(Integer.toString(i), format);
         }

         this.trackState = new TrackSelectionState(new TrackGroupArray(array), trackGroupInfos, 1);
         this.prepared = true;
         StreamCallback callback = this.listener;
         callback.getClass();
         // prepared is already true here, so the listener can call methods that assertPrepared.
         callback.onPrepared(this);
      }
   }

   public final void maybeResetTrack(int i) {
      this.assertPrepared();
      boolean[] trackEnabled = this.trackState.trackEnabled;
      // Applies only to a retry that waits. An enabled track that has no data ready restarts
      // the whole stream from 0 and re-enables retries.
      if (this.retryDisabled && trackEnabled[i] && !this.sampleQueues[i].isReady(false)) {
         // Restarts at 0. pendingResetUs of 0 makes the next startLoading begin at the map's seek
         // point for 0, and pendingReset marks the restart.
         this.pendingResetUs = 0L;
         this.retryDisabled = false;
         this.pendingReset = true;
         this.lastSeekPositionUs = 0L;
         this.extractedSampleCount = 0;

         for (SampleQueue sampleQueue : this.sampleQueues) {
            sampleQueue.reset(false);
         }

         StreamCallback callback = this.listener;
         callback.getClass();
         callback.onStateChanged(this);
      }
   }

   public final void startLoading() {
      ProgressiveMediaLoader loadTask = new ProgressiveMediaLoader(this, this.uri, this.dataSourceFactory, this.extractorHolder, this, this.conditionVariable);
      // After preparation, a load may start only from a pending reset. Without one, each queue's
      // format and the exception are reported and no load starts.
      if (this.prepared) {
         try {
            Assertions.checkState(this.isPendingReset());
         } catch (IllegalStateException e) {
            for (SampleQueue sampleQueue : this.sampleQueues) {
               Format2 upstreamFormat = sampleQueue.getUpstreamFormat();
               ErrorReporter reporter = ErrorReporter.getInstance();
               String message = "RedwoodMediaSource: startLoading: format: " + upstreamFormat;
               ReportSession session = reporter.session;
               long elapsedMs = System.currentTimeMillis() - session.startTimeMs;
               session.workers.common.submit(new ReportTask(session, elapsedMs, message, 0));
            }

            ErrorReporter.getInstance().reportException(e);
            Logger2.logger.error(e);
            return;
         }

         // A reset target beyond a known duration ends loading instead. A duration of 10,000,000
         // with a target of 12,000,000, for example, sets loadingFinished.
         if (this.durationUs != -9223372036854775807L && this.pendingResetUs > this.durationUs) {
            this.loadingFinished = true;
            this.pendingResetUs = -9223372036854775807L;
            return;
         }

         SeekMap seekMap = this.seekMap;
         seekMap.getClass();
         // The load starts at the seek point the map returns for the target: its position goes
         // into the buffer, the target time into the task, and every queue's start time becomes
         // the target.
         long seekPosition = seekMap.getSeekPoints(this.pendingResetUs).first.position;
         long seekTimeUs = this.pendingResetUs;
         loadTask.buffer.position = seekPosition;
         loadTask.position = seekTimeUs;
         loadTask.firstLoad = true;

         for (SampleQueue sampleQueue2 : this.sampleQueues) {
            sampleQueue2.startTimeUs = this.pendingResetUs;
         }

         // The reset is consumed here, so isPendingReset is false while this load runs.
         this.pendingResetUs = -9223372036854775807L;
      }

      // onLoadError uses this sample total to judge whether a later failure made progress.
      int extractedSamples = 0;

      for (SampleQueue sampleQueue : this.sampleQueues) {
         extractedSamples += sampleQueue.queuedCount + sampleQueue.extractedCount;
      }

      this.extractedSampleCount = extractedSamples;

      try {
         this.loader.startLoading(loadTask, this, 0);
      } catch (Exception e) {
         // Failures to start loading are ignored.
      }
   }
}
