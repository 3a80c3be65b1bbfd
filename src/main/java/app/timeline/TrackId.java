/*
 * Immutable wrapper for an int id. It equals only another object of exactly the TrackId class with
 * the same id, and it hashes to id times 31, so 7 hashes to 217.
 */
package app.timeline;

import app.text.ToStringHelper;

public final class TrackId {

	public final int id;

	public TrackId(int i) {
		this.id = i;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || TrackId.class != obj.getClass()) {
			return false;
		}
		return this.id == ((TrackId) obj).id;
	}

	@Override
	public final int hashCode() {
		return this.id * 31;
	}

	@Override
	public final String toString() {
		return ToStringHelper.build(new StringBuilder("TrackId{id="), this.id, '}');
	}
}
