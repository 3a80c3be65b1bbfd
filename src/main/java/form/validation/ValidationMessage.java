/*
 * A z3_2 subtype with no state: every instance equals every other, so hashCode is the constant 0
 * and toString returns a fixed string.
 */
package form.validation;

import com.google.android.gms.internal.measurement.z3_2;

public final class ValidationMessage
extends z3_2 {

    public ValidationMessage() {

    }

    public int hashCode() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ValidationMessage;
        }
    }

    public String toString() {
        return "Message(message=)";
    }
}
