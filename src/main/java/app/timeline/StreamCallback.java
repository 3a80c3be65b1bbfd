/*
 * Period callback whose onPrepared is required and whose k defaults to doing nothing.
 */
package app.timeline;

import r7.d1_2;

public interface StreamCallback extends d1_2 {

	default void k(RedwoodMediaPeriod redwoodMediaPeriod) {
	}

	void onPrepared(RedwoodMediaPeriod redwoodMediaPeriod);
}
