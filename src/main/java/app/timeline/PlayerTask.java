/*
 * Runnable posted to a RedwoodMediaPeriod's handler, with action choosing the work: 0 finishes
 * preparation if possible, 1 notifies the stream callback, and any other value sets isLive.
 */
package app.timeline;

public final class PlayerTask implements Runnable {

	public final int action;

	public final RedwoodMediaPeriod owner;

	public PlayerTask(RedwoodMediaPeriod streamCallback, int i) {
		this.action = i;
		this.owner = streamCallback;
	}

	@Override
	public final void run() {
		int i = this.action;
		RedwoodMediaPeriod streamCallback = this.owner;
		switch (i) {
			case 0:
				streamCallback.maybeFinishPrepare();
				return;
			case 1:
				// Once the period is released, the callback is skipped.
				if (!streamCallback.released) {
					streamCallback.streamCallback.k(streamCallback);
					return;
				}
				return;
			default:
				streamCallback.isLive = true;
				return;
		}
	}
}
