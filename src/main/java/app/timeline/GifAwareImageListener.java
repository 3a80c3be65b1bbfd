/*
 * Turns data source events into download results. A finished animated image yields an
 * AnimatedImageDownloadResult with its frame count and first-frame duration, and any other image
 * yields an ImageDownloadResult, both passed to onResult. On failure the error is logged, the
 * source's c() value goes to onGifFallback, and then a() is called on the source.
 */
package app.timeline;

import app.textimage.state.CallbackRouter;
import app.ui.lazylist.CompositeLambda;

public final class GifAwareImageListener extends kf.b_2 {

	public final String url;

	public final CompositeLambda onResult;

	public final CallbackRouter onGifFallback;

	public GifAwareImageListener(String str, CompositeLambda compositeLambda, CallbackRouter callbackRouter) {
		this.url = str;
		this.onResult = compositeLambda;
		this.onGifFallback = callbackRouter;
	}

	@Override
	public final void d(kf.a_2 dataSource) {
		gn0.d_2.a.d("Can not handle gif data");
		this.onGifFallback.invoke(dataSource.c());
		dataSource.a();
	}

	@Override
	public final void e(kf.a_2 result) {
		// Only a finished result is handled; a null reference also produces no callback.
		if (result.f()) {
			df.b_2 reference = (df.b_2) result.e();
			if (reference != null) {
				wg.c_2 image = (wg.c_2) reference.k1();
				if (image instanceof wg.b_2) {
					wg.b_2 animated = (wg.b_2) image;
					int width = animated.getWidth();
					int height = animated.a();
					jg.a_2 backend = animated.c();
					int frameDuration = 0;
					// Without a backend the frame count is 0. The duration stays 0 when there is
					// no durations array, and only the first frame's duration is used.
					int frameCount = backend != null ? backend.b() : 0;
					jg.a_2 animatedImage = animated.c();
					if (animatedImage != null) {
						int[] durations = animatedImage.s();
						if (durations != null) {
							frameDuration = durations[0];
						}
					}
					this.onResult.invoke(new AnimatedImageDownloadResult(width, height, frameCount, frameDuration, animated, this.url));
					return;
				}
				int width = image.getWidth();
				int height = image.a();
				this.onResult.invoke(new ImageDownloadResult(this.url, width, height, image));
			}
		}
	}
}
