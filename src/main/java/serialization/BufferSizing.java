/*
 * Holds one constant, the length of the array Constraints.create(10) returns, computed once at
 * class initialization.
 */
package serialization;

import arrays.Constraints;

import java.io.Serializable;

public final class BufferSizing implements Serializable {
    public static final int DEFAULT_SIZE;

    static{
        DEFAULT_SIZE = Constraints.create(10).length;
    }
}
