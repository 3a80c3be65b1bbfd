/*
 * Fixed buffering settings plus a mutable byte target and flushed flag. reset restores the byte
 * target and, when asked, clears the buffer while holding its lock.
 */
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
		ek0.a_2 companion = ek0.b_2.r;
		ek0.d_2 milliseconds = ek0.d_2.MILLISECONDS;
		// 500 ms in microseconds is 500000; the maximum is the same and the target is zero.
		this.minBufferUs = ek0.b_2.y(ek0.h_2.q(500, milliseconds), ek0.d_2.MICROSECONDS);
		this.maxBufferUs = ek0.b_2.y(ek0.h_2.q(500, milliseconds), ek0.d_2.MICROSECONDS);
		this.targetBufferUs = ek0.b_2.y(ek0.h_2.q(0, milliseconds), ek0.d_2.MICROSECONDS);
		this.prioritizeTime = true;
		this.targetBytes = 13107200;
	}

	public final void reset(boolean z) {
		this.targetBytes = 13107200;
		this.flushed = false;
		if (z) {
			synchronized (this.buffer) {
				if (this.buffer.a) {
					this.buffer.b(0);
				}
			}
		}
	}
}
