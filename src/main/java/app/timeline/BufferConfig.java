package app.timeline;

import u7.e_2;

public final class BufferConfig {

	public final e_2 buffer = new e_2();

	public final long minBufferUs;

	public final long maxBufferUs;

	public final long targetBufferUs;

	public final boolean prioritizeTime;

	public int targetBytes;

	public boolean flushed;

	public BufferConfig() {
		kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;
		kotlin.time.DurationUnit milliseconds = kotlin.time.DurationUnit.MILLISECONDS;
		// 500 ms converted to microseconds is 500000. Min and max are equal, and the target is 0.
		this.minBufferUs = app.kotlin.unmangled.Durations.toLong(app.kotlin.unmangled.Durations.toDuration(500, milliseconds), kotlin.time.DurationUnit.MICROSECONDS);
		this.maxBufferUs = app.kotlin.unmangled.Durations.toLong(app.kotlin.unmangled.Durations.toDuration(500, milliseconds), kotlin.time.DurationUnit.MICROSECONDS);
		this.targetBufferUs = app.kotlin.unmangled.Durations.toLong(app.kotlin.unmangled.Durations.toDuration(0, milliseconds), kotlin.time.DurationUnit.MICROSECONDS);
		this.prioritizeTime = true;
		// 13107200 bytes is 12.5 MiB, and reset restores this value.
		this.targetBytes = 13107200;
	}

	public final void reset(boolean z) {
		this.targetBytes = 13107200;
		this.flushed = false;
		if (z) {
			// The buffer is cleared under its own lock, and only when z is true and buffer.a is
			// set.
			synchronized (this.buffer) {
				if (this.buffer.a) {
					this.buffer.b(0);
				}
			}
		}
	}
}
