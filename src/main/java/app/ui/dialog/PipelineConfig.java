/*
 * Shared configuration object with two shapes, which is why every collaborator field is typed
 * Object. The long constructor stores image-pipeline collaborators, the application's content
 * resolver, resources and assets, and a maxBitmapSize of 2048. The ContextThemeWrapper constructor
 * stores only the context and its layout inflater, sets maxBitmapSize to -1 and leaves the rest
 * null or false. createProducer reads executor and pipelineExecutor, so it needs an instance from
 * the long constructor.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.facebook.imagepipeline.producers.q0_2;
import com.facebook.imagepipeline.producers.u0_2;

import java.util.concurrent.ExecutorService;

import app.featureflags.FeatureRouter;
import app.featureflags.ImageCache;
import app.image2.BitmapDecoder;
import app.imagepipeline.Executor;
import app.imagepipeline.ThreadPool;
import app.media5.TextPositionCompanion;
import bitmaps.BitmapFactoryProvider;
import decoders.ImageDecoder;
import decoding.DecodeConfig;
import editor.core.PrefsLoader;
import factories.Factory;
import image.rotation.RotationOptions;
import pipeline.PipelineExecutor;
import screens.ScreenActions;

public final class PipelineConfig {

    public Object threadPool;
    public Object executor;
    public Object pipelineExecutor;
    public Object platformDecoder;
    public Object imageDecoder;
    public Object bitmapFactory;
    public Object diskCacheFactory;
    public Object memoryCacheFactory;
    public final Object contentResolver;
    public final Object resources;
    public Object assets;
    public Object decodeConfig;
    public Object imageCache;
    public Object fileCache;
    public int maxBitmapSize;
    public boolean allowResize;


    public PipelineConfig(Context context, ImageCache imageCache, ScreenActions fileCache,
                          DecodeConfig decodeConfig, ThreadPool threadPool, boolean progressiveJpegEnabled,
                          Executor executor, PipelineExecutor pipelineExecutor, Factory diskCacheFactory,
                          Factory memoryCacheFactory, BitmapFactoryProvider bitmapFactory,
                          TextPositionCompanion platformDecoder, BitmapDecoder bitmapDecoder, ImageDecoder imageDecoder) {
        // These are taken from the application context, so they do not hold on to the context
        // passed in.
        this.contentResolver = context.getApplicationContext().getContentResolver();
        this.resources = context.getApplicationContext().getResources();
        this.assets = context.getApplicationContext().getAssets();
        this.imageCache = imageCache;
        this.fileCache = fileCache;
        this.decodeConfig = decodeConfig;
        this.threadPool = threadPool;
        // The progressive-JPEG argument is stored in allowResize, which DialogItemClickListener
        // reads to decide whether to dismiss the dialog.
        this.allowResize = progressiveJpegEnabled;
        this.executor = executor;
        this.diskCacheFactory = diskCacheFactory;
        this.memoryCacheFactory = memoryCacheFactory;
        this.bitmapFactory = bitmapFactory;
        this.platformDecoder = platformDecoder;
        new FeatureRouter();
        new FeatureRouter();
        maxBitmapSize = 2048;
        this.pipelineExecutor = pipelineExecutor;
        this.imageDecoder = imageDecoder;
    }
    public PipelineConfig(ContextThemeWrapper context) {
        maxBitmapSize = -1;
        Context mContext = context;
        // Here contentResolver holds the themed context itself and resources holds its
        // LayoutInflater.
        this.contentResolver = mContext;
        this.resources = (LayoutInflater) mContext.getSystemService("layout_inflater");
    }
    public u0_2 createProducer(q0_2 networkFetcher, boolean responsePartial, RotationOptions rotationOptions) {
        // Builds the producer on the ExecutorService held in the executor's pool field. With the
        // second constructor, executor is null and this throws NullPointerException.
        return new u0_2((ExecutorService) ((PrefsLoader) (Executor) executor).pool, (PipelineExecutor) pipelineExecutor, networkFetcher, responsePartial, rotationOptions);
    }
}
