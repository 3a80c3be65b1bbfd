/*
 * Callback given an UnsatisfiedLinkError and an array of w_2 sources, returning a boolean.
 */
package app.nativeload;

import com.facebook.soloader.w_2;

public interface NativeLoadErrorHandler {
    boolean handleLoadError(UnsatisfiedLinkError error, w_2[] sources);
}
