/*
 * Calls Constraints.create(13) once at class initialization and discards the result.
 */
package serialization;

import arrays.Constraints;

import java.io.Serializable;

public final class ConstantTable implements Serializable {
    static {
        Constraints.create(13);
    }
}
