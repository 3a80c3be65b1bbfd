/*
 * A Parcelable type that also exposes a long project id.
 */
package app.texttoimage2;

import android.os.Parcelable;

public interface ProjectInfo extends Parcelable {

    long getProjectId();
}
