/*
 * Contract for a single check that maps a string value to a ValidationResult.
 */
package form.validation;

public interface Validation {

    ValidationResult validate(String value);
}
