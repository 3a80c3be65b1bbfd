/*
 * A Validation that accepts strings no longer than maxLength and otherwise returns an Invalid
 * carrying errorMessage; equality and hashing use both fields.
 */
package form.validation;

public final class MaxLengthValidation
implements Validation {

    public final int maxLength;
    public final IdHolder errorMessage;

    public MaxLengthValidation(int maxLength,
                               IdHolder errorMessage) {
        this.maxLength = maxLength;
        this.errorMessage = errorMessage;
    }

    @Override
    public ValidationResult validate(String value) {

        // The bound is inclusive: with maxLength 5, "hello" passes and "hello!" fails. A negative
        // maxLength fails every string, and a null value throws on length().
        if (value.length() <= this.maxLength) {
            return Valid.INSTANCE;
        } else {
            return new Invalid(this.errorMessage);
        }
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MaxLengthValidation) {
                MaxLengthValidation it =
                        (MaxLengthValidation) other;
                if (this.maxLength == it.maxLength
                        && this.errorMessage.equals(it.errorMessage)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    public int hashCode() {
        // Integer.hashCode(5) is 5, so maxLength 5 hashes to 155 plus the message hash, wrapping
        // on overflow.
        int result =
                Integer.hashCode(this.maxLength);
        return result * 31
                + this.errorMessage.hashCode();
    }

    public String toString() {
        return "MaxLengthValidation(maxLength="
                + this.maxLength + ", errorMessage="
                + this.errorMessage + ")";
    }
}
