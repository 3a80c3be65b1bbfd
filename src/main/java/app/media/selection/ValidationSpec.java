/*
 * Marker for validation specs, with no methods beyond those of Parcelable.
 */
package app.media.selection;

import android.os.Parcelable;

public interface ValidationSpec extends Parcelable {
}
