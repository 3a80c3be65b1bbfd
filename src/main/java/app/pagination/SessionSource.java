/*
 * Settings contract whose timeout and enabled values are boxed, so they may be null.
 */
package app.pagination;

import app.dispatch4.b_2;
import ph0.c_2;

public interface SessionSource {
    Double getTimeoutSeconds();

    Boolean isEnabled();

    Object fetchConfig(c_2 $completion);

    b_2 getSessionState();
}
