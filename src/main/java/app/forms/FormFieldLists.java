package app.forms;


import java.util.List;

public abstract class FormFieldLists {

    /**
     * Built once when the class loads, so every form shares these same AuthFormElement instances.
     */
    public static final List<AuthFormElement> primaryFields = kotlin.collections.CollectionsKt.listOf(new AuthFormElement[]{
            new AuthFormElement(FormFieldKey.LOGIN),
            new AuthFormElement(FormFieldKey.PASSWORD)
    });

    public static final List<AuthFormElement> secondaryFields = kotlin.collections.CollectionsKt.listOf(new AuthFormElement[]{
            new AuthFormElement(FormFieldKey.FIRST_NAME),
            new AuthFormElement(FormFieldKey.LAST_NAME),
            new AuthFormElement(FormFieldKey.EMAIL),
            new AuthFormElement(FormFieldKey.NEW_PASSWORD)
    });
}
