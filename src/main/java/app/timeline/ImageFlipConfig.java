/*
 * Takes the image pipeline from the shared factory singleton, checked first with an initialization
 * message, and builds a matrix that scales y by -1 and leaves x unchanged.
 */
package app.timeline;

import android.graphics.Matrix;

import pg.e_2;

import app.sdk.config.j_2;

import ze.h_2;

public final class ImageFlipConfig {

	public final Matrix flipMatrix;
	public final e_2 imagePipeline;

	public ImageFlipConfig() {
		j_2 factory = j_2.p;
		h_2.d(factory, "ImagePipelineFactory was not initialized!");
		this.imagePipeline = factory.b();
		// Flips vertically.
		Matrix matrix = new Matrix();
		matrix.postScale(1.0f, -1.0f);
		this.flipMatrix = matrix;
	}
}
