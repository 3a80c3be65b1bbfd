/*
 * Abstract MVI event whose subclasses produce a kotlin.Pair from a TextToImageState.
 */
package app.model2;

import app.dispatch2.MviEvent;

public abstract class ImageGenerator implements MviEvent {
   public abstract kotlin.Pair generate(TextToImageState state);
}
