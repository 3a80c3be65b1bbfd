/*
 * Declares one abstract decode method that turns two int arguments and a Bitmap.Config into an
 * ImageResult.
 */
package app.image2;

import android.graphics.Bitmap;

import app.image.ImageResult;

public abstract
class BitmapDecoder
{
 
 public abstract ImageResult decode(int p1, int p2, Bitmap.Config p3);
 
}
