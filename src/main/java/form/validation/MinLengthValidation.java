/*
 * A Validation that accepts strings at least minLength characters long and otherwise returns an
 * Invalid carrying errorMessage; equality and hashing use both fields.
 */
package form.validation;

public final class MinLengthValidation
implements Validation {

    public final int minLength;
    public final IdHolder errorMessage;

    public MinLengthValidation(int minLength,
                               IdHolder errorMessage) {
        this.minLength = minLength;
        this.errorMessage = errorMessage;
    }

    @Override
    public ValidationResult validate(String value) {

        // The bound is inclusive: with minLength 3, "abc" passes and "ab" fails. A minLength of 0
        // or less passes every non-null string, and a null value throws on length().
        if (value.length() >= this.minLength) {
            return Valid.INSTANCE;
        } else {
            return new Invalid(this.errorMessage);
        }
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MinLengthValidation) {
                MinLengthValidation it =
                        (MinLengthValidation) other;
                if (this.minLength == it.minLength
                        && this.errorMessage.equals(it.errorMessage)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    public int hashCode() {
        // For minLength 3 this is 3 * 31 = 93 plus the message hash, which stays consistent with
        // equals.
        int result =
                Integer.hashCode(this.minLength);
        return result * 31
                + this.errorMessage.hashCode();
    }

    public String toString() {
        return "MinLengthValidation(minLength="
                + this.minLength + ", errorMessage="
                + this.errorMessage + ")";
    }
}
