/*
 * Holds a shared zero-length Marker array that can be reused wherever an empty one is needed.
 */
package serialization;

import java.io.Serializable;

import markers.Marker;

public final class EmptyArrays implements Serializable {

    public static final Marker[] EMPTY_ARRAY = new Marker[0];

}
