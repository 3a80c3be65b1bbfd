/*
 * Takes the bitmap memory cache from the global ImagePipelineFactory and builds a matrix that
 * flips images vertically.
 */
package app.timeline;

import android.graphics.Matrix;

import app.imagepipeline.ImagePipelineFactory;
import app.media5.TrimmableClipView;

import ze.Preconditions;

public final class FrescoImageHolder {

    public final Matrix flipMatrix;

    public final TrimmableClipView imageSource;

    public FrescoImageHolder() {
        ImagePipelineFactory factory = ImagePipelineFactory.instance;
        Preconditions.checkNotNull(factory, "ImagePipelineFactory was not initialized!");
        this.imageSource = factory.getBitmapCountingMemoryCache();
        Matrix matrix = new Matrix();
        // Scaling y by -1 mirrors across the x axis: a point at (5, 10) maps to (5, -10), while x
        // is untouched.
        matrix.postScale(1.0f, -1.0f);
        this.flipMatrix = matrix;
    }
}
