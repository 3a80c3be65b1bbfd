package app.timeline;

public final class TrackTime {

	/**
	 * These fields are mutable but feed equals and hashCode. Don't change them while the object is
	 * a key in a hash collection.
	 */
	public long startNanos;

	public long endNanos;

	public TrackTime(long startNanos, long endNanos) {
		this.startNanos = startNanos;
		this.endNanos = endNanos;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TrackTime)) {
			return false;
		}
		TrackTime trackTime = (TrackTime) obj;
		if (!ek0.b_2.g(this.startNanos, trackTime.startNanos)) {
			return false;
		}
		return ek0.b_2.g(this.endNanos, trackTime.endNanos);
	}

	@Override
	public final int hashCode() {
		long startNanos = this.startNanos;
		ek0.a_2 companion = ek0.b_2.r;
		// Start hash times 31 plus end hash. For example, start 1 and end 2 give 33.
		return Long.hashCode(this.endNanos) + ((Long.hashCode(startNanos) * 31) + 0);
	}

	@Override
	public final String toString() {
		return "TrackTime(start=" + ek0.b_2.z(this.startNanos) + ", end=" + ek0.b_2.z(this.endNanos) + ")";
	}
}
