/*
 * Loads animated images into ItemCard results, and at class load tries to create GIF and WebP
 * helpers by reflection. loadImage wraps the given AnimatedSource in a ResultBuilder with no
 * references and the uri as its source. It builds an AnimatedResult from that builder and always
 * releases and clears the builder's references afterwards.
 */
package app.media.image;

import app.media.animated.AnimatedSource;
import app.media.backend.BackendProvider;
import app.media.bitmap.BitmapSource;
import app.media.builder.ResultBuilder;
import app.media.card.ItemCard;
import app.media.options.DecodeOptions;
import app.media.reference.SharedReference;
import app.media.result.AnimatedResult;
import com.facebook.animated.gif.GifImage;
import com.facebook.animated.webp.WebPImage;

import java.util.ArrayList;

/**
 * Builds animated image cards. The GIF and WebP decoders stay null when their classes cannot be instantiated.
 */
public final class AnimatedImageLoader {

  public static final ItemSelector gifDecoder;
  public static final ItemSelector webpDecoder;

  public AnimatedImageLoader(BackendProvider decoder, BitmapSource pool,
                              boolean looping) { }

  static {
    ItemSelector webpFactory = null;
    ItemSelector gifAnimator = null;

    try {
      // Any Throwable is swallowed here, including a ClassCastException when the created object is
      // not an ItemSelector.
      gifAnimator = (ItemSelector) GifImage.class.newInstance();
    } catch (Throwable ignore) {
    }
    gifDecoder = gifAnimator;

    try {
      webpFactory = (ItemSelector) WebPImage.class.newInstance();
    } catch (Throwable ignore) {
    }
    webpDecoder = webpFactory;
  }

  public static ItemCard loadImage(String uri, DecodeOptions options, AnimatedSource image) {
    // null check
    options.getClass();
    ResultBuilder builder = new ResultBuilder(image);
    builder.reference = null;
    builder.references = null;
    builder.source = uri;
    AnimatedResult result;
    try {
      result = new AnimatedResult(builder);
    } finally {
      SharedReference.close((SharedReference) builder.reference);
      builder.reference = null;
      SharedReference.closeAll((ArrayList) builder.references);
      builder.references = null;
    }
    // The card is returned already holding the result and marked complete.
    ItemCard state = new ItemCard();
    state.result = result;
    state.complete = true;
    return state;
  }
}
