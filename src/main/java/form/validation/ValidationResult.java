/*
 * Base for validation outcomes; each instance builds its own ValidationMessage and exposes it as a
 * z3_2.
 */
package form.validation;

import com.google.android.gms.internal.measurement.z3_2;

public abstract class ValidationResult {

    public final ValidationMessage message = new ValidationMessage();

    public z3_2 getMessage() {
        return this.message;
    }
}
