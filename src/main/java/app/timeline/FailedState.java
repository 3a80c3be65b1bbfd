/*
 * Singleton state for a failed generation. Every FailedState equals every other and shares one
 * fixed hash; getMaxCount supplies the failure drawable id and getMinCount the generation-failed
 * string id.
 */
package app.timeline;

import app.media.ui2.MediaUtilsKt;

import com.lanrovo.jalvomex.R;

public final class FailedState extends MediaUtilsKt {

	public static final FailedState INSTANCE = new FailedState();

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FailedState)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -1066237363;
	}

	@Override
	public final Integer getMaxCount() {
		return Integer.valueOf(R.drawable.ic_faild);
	}

	@Override
	public final Integer getMinCount() {
		return Integer.valueOf(R.string.generation_failed);
	}

	@Override
	public final String toString() {
		return "Failed";
	}
}
