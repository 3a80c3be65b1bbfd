/*
 * Single-method source of a value, resolved with a BitmapContinuation.
 */
package app.size;

import app.imageloader.BitmapContinuation;

public interface ValueProvider {

    Object resolve(BitmapContinuation bitmapContinuation);
}
