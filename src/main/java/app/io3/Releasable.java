/*
 * Gives Closeable its own type name in this package without adding any method.
 */
package app.io3;

import java.io.Closeable;

public interface Releasable extends Closeable {}
