/*
 * Holds one shared default TextStyle: "#FFFFFF", two nulls, left alignment and 12.
 */
package app.timeline;

public abstract class DefaultStyles {
    public static final TextStyle defaultStyle = new TextStyle(
            "#FFFFFF",
            null,
            null,
            TextAlignment.Left,
            12
    );
}
