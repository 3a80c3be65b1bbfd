package app.timeline;

import wg.c_2;

/**
 * ImageDownloadResult reports frame count and frame duration as 0.
 */
public interface ImageResult {

	int getFrameCount();

	int getFrameDuration();

	int getHeight();

	c_2 getResource();

	int getWidth();
}
