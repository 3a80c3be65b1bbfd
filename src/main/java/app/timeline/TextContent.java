/*
 * Layer content that carries a single text string in a final field.
 */
package app.timeline;

public final class TextContent implements LayerContent {
    public final String text;

    public TextContent(String text) {
        this.text = text;
    }
}
