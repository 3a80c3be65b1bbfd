/*
 * Loads media from one uri into an extractor until the stream ends, an error occurs or b() cancels
 * it. Each pass of a() opens the data source at the saved resume position and reads in a loop
 * gated by loadCondition, posting progress to the owning period. The finally block records where
 * to resume and closes the source.
 */
package app.timeline;

import android.net.Uri;

import app.genai.util.GenAiStyleUtils;

import com.google.android.gms.internal.ads.v0_2;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.Map;

import u7.k;

public final class ProgressiveMediaLoader implements k {

	public final Uri uri;

	public final oc.f_2 extractor;
	public final g7.v_2 dataSource;
	public final d7.g_2 loadCondition;

	public final RedwoodMediaPeriod listener;

	/**
	 * Read on the first pass only, as the seek target paired with the start position.
	 */
	public long position;
	public final RedwoodMediaPeriod owner;
	public boolean firstLoad;
	public final v0_2 buffer;
	/**
	 * Volatile, so a write in b() is seen by the loops in a().
	 */
	public volatile boolean cancelled;

	public ProgressiveMediaLoader(RedwoodMediaPeriod streamCallback, Uri uri, g7.f_2 dataSourceFactory, oc.f_2 extractorsFactory, RedwoodMediaPeriod eventDispatcher, d7.g_2 conditionVariable) {
		this.owner = streamCallback;
		this.uri = uri;
		this.dataSource = new g7.v_2(dataSourceFactory);
		this.extractor = extractorsFactory;
		this.listener = eventDispatcher;
		this.loadCondition = conditionVariable;
		this.buffer = new v0_2();
		this.firstLoad = true;
		r7.w_2.a.getAndIncrement();
		Map emptyMap = Collections.EMPTY_MAP;
		d7.b_2.o(uri, "The uri must be set.");
		new g7.j_2(uri, 0L, 1, null, emptyMap, 0L, -1L, null, 6);
	}

	@Override
	public final void a() throws IOException {
		int result = 0;
		while (result == 0 && !this.cancelled) {
			try {
				long startPosition = this.buffer.a;
				Map emptyMap = Collections.EMPTY_MAP;
				Uri uri = this.uri;
				d7.b_2.o(uri, "The uri must be set.");
				g7.j_2 dataSpec = new g7.j_2(uri, 0L, 1, null, emptyMap, startPosition, -1L, null, 6);
				long length = this.dataSource.K(dataSpec);
				// -1 means the length is unknown. A known length is made absolute (start 4096 plus
				// 10000 gives 14096), and the owner is told through PlayerTask action 2.
				if (length != -1) {
					length += startPosition;
					RedwoodMediaPeriod streamCallback = this.owner;
					streamCallback.handler.post(new PlayerTask(streamCallback, 2));
				}
				this.extractor.s(this.dataSource, this.uri, this.dataSource.g.N(), startPosition, length, this.listener);
				if (this.firstLoad) {
					y7.j_2 seekingExtractor = (y7.j_2) this.extractor.y;
					seekingExtractor.f(startPosition, this.position);
					this.firstLoad = false;
				}
				while (true) {
					if (result == 0) {
						if (this.cancelled) {
							break;
						}
						try {
							this.loadCondition.a();
						} catch (InterruptedException interrupted) {
							throw new InterruptedIOException();
						}
						y7.j_2 readingExtractor = (y7.j_2) this.extractor.y;
						readingExtractor.getClass();
						y7.g_2 input = (y7.g_2) this.extractor.J;
						input.getClass();
						// 0 means keep reading; any other value ends the inner loop.
						result = readingExtractor.h(input, this.buffer);
						long currentPosition = this.extractor.k();
						// Lets the period update its state after every megabyte read.
						if (currentPosition > startPosition + 1048576) {
							this.loadCondition.d();
							RedwoodMediaPeriod streamCallback2 = this.owner;
							streamCallback2.handler.post(streamCallback2.updateRunnable);
							startPosition = currentPosition;
						}
					} else {
						break;
					}
				}
			} finally {
				// Result 1 is reset to 0, so the outer loop reopens at buffer.a as it stands.
				// Otherwise the extractor's position, when known, becomes the resume point.
				if (result != 1) {
					if (this.extractor.k() != -1) {
						this.buffer.a = this.extractor.k();
					}
				} else {
					result = 0;
				}
				GenAiStyleUtils.closeQuietly(this.dataSource);
			}
		}
	}

	@Override
	public final void b() {
		this.cancelled = true;
	}
}
