/*
 * A Validation that accepts a string when regex.d returns true for it and otherwise yields an
 * Invalid carrying errorMessage; equality and hashing use both fields.
 */
package form.validation;

public final class MatchesValidation
implements Validation {

    public final ji0.l regex;
    public final IdHolder errorMessage;

    public MatchesValidation(ji0.l regex,
                             IdHolder errorMessage) {
        this.regex = regex;
        this.errorMessage = errorMessage;
    }

    @Override
    public ValidationResult validate(String value) {

        // Each passing call returns the shared Valid.INSTANCE, while each failure allocates a new
        // Invalid.
        if (this.regex.d(value)) {
            return Valid.INSTANCE;
        } else {
            return new Invalid(this.errorMessage);
        }
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MatchesValidation) {
                MatchesValidation it =
                        (MatchesValidation) other;
                if (this.regex.equals(it.regex)
                        && this.errorMessage.equals(it.errorMessage)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combined as 31 * regex hash + errorMessage hash, over the same two fields that equals
        // compares; int overflow wraps silently.
        int result = this.regex.hashCode();
        return result * 31 + this.errorMessage.hashCode();
    }

    public String toString() {
        return "MatchesValidation(regex=" + this.regex
                + ", errorMessage=" + this.errorMessage + ")";
    }
}
