/*
 * Single suspending-style operation that runs a dialog against a host source and a continuation.
 */
package dialog.host;

import rh0.i_2;

public interface DialogRunner {
    Object runDialog(DialogHostSource dialogHostSource, i_2 continuation);
}
