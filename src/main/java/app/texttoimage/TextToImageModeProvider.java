/*
 * Supplier that wraps the single TextToImageMode it holds into a list-based value chosen by index.
 */
package app.texttoimage;

import com.lanrovo.feature.texttoimage.model.TextToImageMode;

import app.collect.k;

import app.async.ComposeUtils2;

import java.util.ArrayList;

public final class TextToImageModeProvider implements uj0.a_2 {
    public final int index;
    public final TextToImageMode mode;

    public TextToImageModeProvider(TextToImageMode mode, int index) {
        this.index = index;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                TextToImageMode textToImageMode = this.mode;
                // Index 0 copies a one-element array wrapper into a new ArrayList and pairs it
                // with Boolean.FALSE in pm0.a_2, so each call builds a fresh list.
                return new pm0.a_2(new ArrayList(new k(new Object[]{textToImageMode}, false)), Boolean.FALSE);
            case 1:
                TextToImageMode textToImageMode2 = this.mode;
                // Indices 1, 2 and every other value give the same ComposeUtils2.createList(mode)
                // result.
                return ComposeUtils2.createList(textToImageMode2);
            case 2:
                TextToImageMode textToImageMode3 = this.mode;
                return ComposeUtils2.createList(textToImageMode3);
            default:
                TextToImageMode textToImageMode4 = this.mode;
                return ComposeUtils2.createList(textToImageMode4);
        }
    }
}
