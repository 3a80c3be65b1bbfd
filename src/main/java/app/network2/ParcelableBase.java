package app.network2;

import android.os.Parcelable;

/**
 * Base class for Android Parcelable implementations
 */
abstract public class ParcelableBase implements Parcelable {

}
