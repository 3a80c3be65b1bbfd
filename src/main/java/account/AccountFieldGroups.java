/*
 * Defines two static groups of auth form elements, built once when the class first loads and then
 * shared by every reader.
 */
package account;

import java.util.List;

import mh0.l;

public abstract class AccountFieldGroups {
    /**
     * Built from the email and password elements.
     */
    public static final List securityFields;

    public static final List personalFields;

    static {
        securityFields =
                l.K(
                        new AuthFormElement[] {
                            new AuthFormElement(AuthFormField.EMAIL),
                            new AuthFormElement(AuthFormField.PASSWORD)
                        });
        // Built from the first name, last name, phone number and date of birth elements.
        personalFields =
                l.K(
                        new AuthFormElement[] {
                            new AuthFormElement(AuthFormField.FIRST_NAME),
                            new AuthFormElement(AuthFormField.LAST_NAME),
                            new AuthFormElement(AuthFormField.PHONE_NUMBER),
                            new AuthFormElement(AuthFormField.DATE_OF_BIRTH)
                        });
    }
}
