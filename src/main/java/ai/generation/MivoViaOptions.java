/*
 * Parcelable base type for options exposing a duration plus boxed Float width and height that can
 * be null.
 */
package ai.generation;

import android.os.Parcelable;

public abstract class MivoViaOptions implements Parcelable {
    public abstract long getDuration();

    public abstract Float getHeight();

    public abstract Float getWidth();
}
