/*
 * Declares one operation, decodeFrame, which produces a DecodedImage from ImageData, a length, a
 * DragCallback and an ItemCard.
 */
package app.jpeg;

import app.bytes.ItemCard;
import image.DecodedImage;
import image.DragCallback;
import image.ImageData;

public interface FrameDecoder {

    public DecodedImage decodeFrame(ImageData image, int length, DragCallback dragCallback, ItemCard itemCard);

}
