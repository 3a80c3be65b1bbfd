/*
 * Single-method contract taking a SessionSource and a continuation, implemented by
 * SessionStateHolder.
 */
package app.session2;

import lj0.i_2;

public interface SessionRunner {
    Object run(SessionSource uiSession, i_2 continuation);
}
