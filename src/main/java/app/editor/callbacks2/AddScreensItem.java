/*
 * A stateless singleton marker: any two instances compare equal, share one fixed hash code and
 * print as AddScreens.
 */
package app.editor.callbacks2;

public final class AddScreensItem extends com.bumptech.glide.e_2 {
    public static final AddScreensItem INSTANCE = new AddScreensItem();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AddScreensItem);
    }

    @Override
    public final int hashCode() {
        return 982909605;
    }

    @Override
    public final String toString() {
        return "AddScreens";
    }
}
