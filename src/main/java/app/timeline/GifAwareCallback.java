/*
 * Subscriber for an image load of one url. It reports either a failure cause to onError or a
 * download result to onSuccess, choosing an animated result when the decoded resource is animated.
 */
package app.timeline;

import app.compose2.ScopedLambda;

import df.ResultHolder;

import jg.GifDecoder;

import kf.BaseSubscriber;
import kf.ImageDataSource;

import logging.AppLog;

import ui.saveable.DispatchLambda;

import wg.AnimatedResource;
import wg.Resource;

public final class GifAwareCallback extends BaseSubscriber {

    public final String url;

    public final ScopedLambda onSuccess;

    public final DispatchLambda onError;

    public GifAwareCallback(String url, ScopedLambda onSuccess, DispatchLambda onError) {
        this.url = url;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void onFailure(ImageDataSource result) {
        AppLog.DEFAULT.d("Can not handle gif data");
        this.onError.invoke(result.getFailureCause());
        result.close();
    }

    @Override
    public final void onNewResult(ImageDataSource dataSource) {
        // Intermediate results, and a finished source with no result, produce no callback.
        if (dataSource.isFinished()) {
            ResultHolder resultHolder = (ResultHolder) dataSource.getResult();
            if (resultHolder != null) {
                Resource resource = (Resource) resultHolder.get();
                if (resource instanceof AnimatedResource) {
                    AnimatedResource animatedResource = (AnimatedResource) resource;
                    int width = animatedResource.getWidth();
                    int height = animatedResource.getHeight();
                    GifDecoder gifDecoder = animatedResource.getGifDecoder();
                    // A missing decoder yields a frame count of 0 and a first-frame duration of 0;
                    // for example, a decoder reporting 12 frames with durations starting at 40
                    // produces a frame count of 12 and 40 as the duration argument.
                    int frameCount = gifDecoder != null ? gifDecoder.getFrameCount() : 0;
                    GifDecoder gifDecoder2 = animatedResource.getGifDecoder();
                    int[] frameDurations = gifDecoder2 != null ? gifDecoder2.getFrameDurations() : null;
                    this.onSuccess.invoke(new AnimatedImageDownloadResult(width, height, frameCount, frameDurations != null ? frameDurations[0] : 0, animatedResource, this.url));
                    return;
                }
                // Any non-animated resource is reported with its own width and height.
                this.onSuccess.invoke(new ImageDownloadResult(this.url, resource.getWidth(), resource.getHeight(), resource));
            }
        }
    }
}
