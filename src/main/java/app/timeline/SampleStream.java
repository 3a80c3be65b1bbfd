/*
 * Exposes one track of a RedwoodMediaPeriod, chosen by index, as a sample stream backed by that
 * track's sample queue. Readiness, skipping and reading hold off while the period is loading or
 * pending. Skip and read also assert that the period is prepared and mark the track in trackState,
 * and they ask the period to maybe reset the track when nothing was skipped or read.
 */
package app.timeline;

import androidx.media3.exoplayer.drm.DrmSession$DrmSessionException;

import i7.c_2;

import r7.b1_2;
import r7.c1_2;
import r7.u0_2;

public final class SampleStream implements c1_2 {

	public final int index;
	public final RedwoodMediaPeriod owner;

	public SampleStream(RedwoodMediaPeriod streamCallback, int i) {
		this.owner = streamCallback;
		this.index = i;
	}

	@Override
	public final boolean b() {
		RedwoodMediaPeriod streamCallback = this.owner;
		boolean loadingOrPending = streamCallback.isLoadingOrPending();
		boolean ready = streamCallback.sampleQueues[this.index].l(streamCallback.loadingFinished);
		// Ready only when the period is not loading or pending and the queue reports data, taking
		// into account whether loading has finished.
		return !loadingOrPending && ready;
	}

	@Override
	public final void f() {
		try {
			RedwoodMediaPeriod streamCallback = this.owner;
			b1_2 sampleQueue = streamCallback.sampleQueues[this.index];
			hb.i_2 drmSession = sampleQueue.h;
			// When the DRM session is in state 1, its stored exception is thrown unchecked through
			// rethrow; getClass fails fast if no exception is stored.
			if (drmSession != null && drmSession.z() == 1) {
				DrmSession$DrmSessionException error = sampleQueue.h.w();
				error.getClass();
				throw error;
			}
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	@Override
	public final int g(long j) {
		RedwoodMediaPeriod streamCallback = this.owner;
		if (streamCallback.isLoadingOrPending()) {
			return 0;
		}
		streamCallback.assertPrepared();
		u0_2 reduxMediaTrackGroupArray = streamCallback.trackState;
		boolean[] drmSessionEventListener = reduxMediaTrackGroupArray.d;
		int i = this.index;
		// The first skip or read for a track sets its flag in trackState.d.
		if (!drmSessionEventListener[i]) {
			a7.v_2 format = reduxMediaTrackGroupArray.a.a(i).d[0];
			drmSessionEventListener[i] = true;
		}
		b1_2 sampleQueue = streamCallback.sampleQueues[i];
		// The queue computes a skip count for time j, and r advances by exactly that count, so 3
		// skipped samples move the read position by 3.
		int skipCount = sampleQueue.j(j, false);
		sampleQueue.r(skipCount);
		if (skipCount == 0) {
			streamCallback.maybeResetTrack(i);
		}
		return skipCount;
	}

	@Override
	public final int h(hh.a_2 formatHolder, c_2 buffer, int i) {
		RedwoodMediaPeriod streamCallback = this.owner;
		if (streamCallback.isLoadingOrPending()) {
			// -3 is the nothing-read result; when the queue itself returns it, maybeResetTrack
			// runs.
			return -3;
		}
		streamCallback.assertPrepared();
		u0_2 reduxMediaTrackGroupArray = streamCallback.trackState;
		boolean[] drmSessionEventListener = reduxMediaTrackGroupArray.d;
		int i2 = this.index;
		if (!drmSessionEventListener[i2]) {
			a7.v_2 format = reduxMediaTrackGroupArray.a.a(i2).d[0];
			drmSessionEventListener[i2] = true;
		}
		int readResult = streamCallback.sampleQueues[i2].o(formatHolder, buffer, i, streamCallback.loadingFinished);
		if (readResult == -3) {
			streamCallback.maybeResetTrack(i2);
		}
		return readResult;
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
