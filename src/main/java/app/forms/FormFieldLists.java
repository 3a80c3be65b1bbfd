/*
 * Two fixed lists of AuthFormElement: a login and password pair, and four fields for first name,
 * last name, email and new password.
 */
package app.forms;

import app.collect.m_2;

import java.util.List;

public abstract class FormFieldLists {

    /**
     * Both lists are static and are built once, when the class initializes.
     */
    public static final List<AuthFormElement> primaryFields = m_2.y(new AuthFormElement[]{
            new AuthFormElement(FormFieldKey.LOGIN),
            new AuthFormElement(FormFieldKey.PASSWORD)
    });

    public static final List<AuthFormElement> secondaryFields = m_2.y(new AuthFormElement[]{
            new AuthFormElement(FormFieldKey.FIRST_NAME),
            new AuthFormElement(FormFieldKey.LAST_NAME),
            new AuthFormElement(FormFieldKey.EMAIL),
            new AuthFormElement(FormFieldKey.NEW_PASSWORD)
    });
}
