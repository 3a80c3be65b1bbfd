/*
 * Builds and caches the objects of an image pipeline from one ImagePipelineConfig, creating each
 * one on first request. initialize stores a process-wide instance. getImagePipeline then assembles
 * the pipeline through the other getters, which build their own dependencies first: platform
 * decoder, bitmap factory, counting and instrumented memory caches, animated factory, image
 * decoder, producer factory, producer sequence factory, and finally ImagePipeline. Fields are
 * typed Any?, and null means not built yet; most getters fill their field once and return it from
 * then on. The no-arg constructor instead puts a HashSet in every field, and the add*Subscriber
 * methods append listener and executor pairs to four of those sets.
 */
package app.imagepipeline

import adapters.AnimatedImageFunction
import adevents.AdEventListener
import animated.AnimatedDecoderFunction
import bitmaps.ArtBitmapFactory
import bitmaps.PlatformBitmapFactory
import app.filter2.SynchronizedPool
import com.bumptech.glide.d_2
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.facebook.imagepipeline.producers.p0_2
import com.google.android.gms.internal.ads.d20_2
import com.google.android.gms.internal.ads.h30_2
import com.google.android.gms.internal.ads.j40_2
import com.google.android.gms.internal.ads.m40_2
import com.google.android.gms.internal.ads.yl1
import decoderoptions.PlatformDecoderOptions
import diskcache.DiskCachesStoreSupplier
import functions.DecoderFunction
import imagedecoder.DefaultImageDecoder
import instrumented.InstrumentedMemoryCache
import logging.AndroidLogPrinter
import logging.LoggerHolder
import memory.GenericByteArrayPool
import memory.PoolConfig
import memorycache.CacheKeyFactory
import memorycache.CountingMemoryCache
import platform.DefaultPlatformDecoder
import platform.PlatformDecoder
import prefetch.PrefetchSupplier
import producerfactory.ProducerFactory
import references.CloseableReferenceFactory
import serialexecutor.SerialExecutorService
import tracing.Systrace
import trackers.TrackerCallback
import transcoder.ImageTranscoderFactory
import work.ValueDescriptorAdapter
import java.nio.ByteBuffer
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class ImagePipelineFactory {

    /**
     * Cache for getAnimatedFactory. It stays null while no animated factory could be made, so each
     * call tries again.
     */
    @JvmField
    var animatedFactory: Any? = null

    /**
     * Built once in the config constructor on the lightweight background executor. It is handed to
     * both ProducerSequenceFactory and ImagePipeline, so they share one queue.
     */
    @JvmField
    val threadHandoffProducerQueue: Any?

    @JvmField
    val config: Any?

    @JvmField
    val closeableReferenceFactory: Any?

    @JvmField
    val diskCachesStoreSupplier: Any?

    @JvmField
    var bitmapCountingMemoryCache: Any? = null

    /**
     * This field has no getter of its own; only getEncodedMemoryCache fills it.
     */
    @JvmField
    var encodedCountingMemoryCache: Any? = null

    /**
     * Instrumented wrapper around bitmapCountingMemoryCache. getAnimatedFactory is given the
     * unwrapped counting cache instead.
     */
    @JvmField
    var bitmapMemoryCache: Any? = null

    @JvmField
    var encodedMemoryCache: Any? = null

    /**
     * Filled inside getImagePipeline while the producer factory is being built.
     */
    @JvmField
    var imageDecoder: Any? = null

    /**
     * Created with no arguments the first time a producer sequence factory is built.
     */
    @JvmField
    var imageTranscoderFactory: Any? = null

    /**
     * Built only while producerSequenceFactory is still null, because getImagePipeline checks this
     * field inside that branch.
     */
    @JvmField
    var producerFactory: Any? = null

    @JvmField
    var producerSequenceFactory: Any? = null

    @JvmField
    var platformBitmapFactory: Any? = null

    @JvmField
    var platformDecoder: Any? = null

    companion object {

        /**
         * Set only by initialize, and each call replaces it with a new factory.
         */
        @JvmField
        var sInstance: ImagePipelineFactory? = null

        /**
         * This field is static, so all instances share it. The first getImagePipeline call on any
         * factory builds it. Later calls on any factory, including one made by a later initialize,
         * return that same pipeline.
         */
        @JvmField
        var sImagePipeline: ImagePipeline? = null

        /**
         * Synchronized on the companion, so concurrent calls create instances one at a time. A
         * repeat call logs a warning at level 5 when the logger allows it, but still replaces
         * sInstance. sImagePipeline is not reset.
         */
        @JvmStatic
        @Synchronized
        fun initialize(config: ImagePipelineConfig) {
            if (sInstance != null && LoggerHolder.sLogger.isLoggable(5)) {
                AndroidLogPrinter.println(5, ImagePipelineFactory::class.java.simpleName, "ImagePipelineFactory has already been initialized! `ImagePipelineFactory.initialize(...)` should only be called once to avoid unexpected behavior.")
            }
            sInstance = ImagePipelineFactory(config)
        }
    }

    // Every field starts as a listener set for the add*Subscriber methods
    constructor() {
        this.threadHandoffProducerQueue = HashSet<Any>()
        this.config = HashSet<Any>()
        this.closeableReferenceFactory = HashSet<Any>()
        this.diskCachesStoreSupplier = HashSet<Any>()
        this.bitmapCountingMemoryCache = HashSet<Any>()
        this.encodedCountingMemoryCache = HashSet<Any>()
        this.bitmapMemoryCache = HashSet<Any>()
        this.encodedMemoryCache = HashSet<Any>()
        this.imageDecoder = HashSet<Any>()
        this.imageTranscoderFactory = HashSet<Any>()
        this.producerFactory = HashSet<Any>()
        this.producerSequenceFactory = HashSet<Any>()
        this.platformBitmapFactory = HashSet<Any>()
        this.platformDecoder = HashSet<Any>()
    }

    /**
     * Only the config, handoff queue, reference factory and disk cache supplier are set here.
     * Every other field stays null until its getter runs.
     */
    constructor(config: ImagePipelineConfig) {
        Systrace.isTracing()
        this.config = config
        this.threadHandoffProducerQueue = p0_2(config.executorSupplier.lightweightBackgroundExecutor as ExecutorService)
        this.closeableReferenceFactory = CloseableReferenceFactory(config.closeableReferenceLeakTracker)
        Systrace.isTracing()
        this.diskCachesStoreSupplier = config.diskCachesStoreSupplier
    }

    /**
     * d_2.a and d_2.b are static, so once one factory has been made, every instance reuses d_2.b
     * without reflection. The constructor is looked up by its exact parameter list. If it is
     * missing or throws, d_2.b stays null, d_2.a stays false, and null is returned. The bitmap
     * factory and counting cache are fetched first, which builds them even when d_2.a is already
     * true.
     */
    fun getAnimatedFactory(): AnimatedFactoryV2Impl? {
        val pipelineConfig = this.config as ImagePipelineConfig
        if (this.animatedFactory == null) {
            val bitmapFactory = this.getPlatformBitmapFactory()
            val executorSupplier = pipelineConfig.executorSupplier
            val countingMemoryCache = this.getBitmapCountingMemoryCache()
            if (!d_2.a) {
                try {
                    val constructor = AnimatedFactoryV2Impl::class.java.getConstructor(
                        PlatformBitmapFactory::class.java,
                        ExecutorSupplier::class.java,
                        CountingMemoryCache::class.java,
                        java.lang.Boolean.TYPE,
                        java.lang.Boolean.TYPE,
                        Integer.TYPE,
                        Integer.TYPE,
                        SerialExecutorService::class.java
                    )
                    d_2.b = constructor.newInstance(bitmapFactory, executorSupplier, countingMemoryCache, false, false, 30, 1000, null)
                } catch (th: Throwable) {
                    // Animated images stay unsupported when the factory cannot be created
                }
                if (d_2.b != null) {
                    d_2.a = true
                }
            }
            this.animatedFactory = d_2.b
        }
        return this.animatedFactory as AnimatedFactoryV2Impl?
    }

    /**
     * Built from the config's bitmap params supplier. getBitmapMemoryCache and getAnimatedFactory
     * both use this one instance.
     */
    fun getBitmapCountingMemoryCache(): CountingMemoryCache {
        val pipelineConfig = this.config as ImagePipelineConfig
        if (this.bitmapCountingMemoryCache == null) {
            val paramsSupplier = pipelineConfig.bitmapMemoryCacheParamsSupplier
            val valueDescriptor = ValueDescriptorAdapter(18)
            this.bitmapCountingMemoryCache = yl1(valueDescriptor, paramsSupplier)
        }
        return this.bitmapCountingMemoryCache as yl1
    }

    fun getBitmapMemoryCache(): InstrumentedMemoryCache {
        if (this.bitmapMemoryCache == null) {
            val countingCache = this.getBitmapCountingMemoryCache()
            val statsTracker = (this.config as ImagePipelineConfig).imageCacheStatsTracker
            val tracker = CloseableReferenceFactory(5, statsTracker)
            this.bitmapMemoryCache = InstrumentedMemoryCache(countingCache, 27, tracker)
        }
        return this.bitmapMemoryCache as InstrumentedMemoryCache
    }

    /**
     * The encoded counting cache is created here on demand, then wrapped with a TrackerCallback
     * over the config's stats tracker. Once encodedMemoryCache exists, neither step runs again.
     */
    fun getEncodedMemoryCache(): InstrumentedMemoryCache {
        val pipelineConfig = this.config as ImagePipelineConfig
        if (this.encodedMemoryCache == null) {
            if (this.encodedCountingMemoryCache == null) {
                val paramsSupplier = pipelineConfig.encodedMemoryCacheParamsSupplier
                val valueDescriptor = CacheKeyFactory(19)
                this.encodedCountingMemoryCache = yl1(valueDescriptor, paramsSupplier)
            }
            val countingCache = this.encodedCountingMemoryCache as yl1
            val statsTracker = pipelineConfig.imageCacheStatsTracker
            val tracker = TrackerCallback(27, statsTracker)
            this.encodedMemoryCache = InstrumentedMemoryCache(countingCache, 27, tracker)
        }
        return this.encodedMemoryCache as InstrumentedMemoryCache
    }

    /**
     * Nested null checks build only what is missing, dependencies first, and skip each level whose
     * field is already set. Example: on the first call, producerSequenceFactory and
     * producerFactory are null, so the byte array pool, image decoder, caches and producer factory
     * are built, then the sequence factory. On later calls sImagePipeline is already set and is
     * returned at once.
     */
    fun getImagePipeline(): ImagePipeline? {
        if (sImagePipeline == null) {
            val producerQueue = this.threadHandoffProducerQueue as p0_2
            val cachesStoreSupplier = this.diskCachesStoreSupplier as DiskCachesStoreSupplier
            val pipelineConfig = this.config as ImagePipelineConfig
            val context = pipelineConfig.context
            if (this.producerSequenceFactory == null) {
                val contentResolver = context.applicationContext.contentResolver
                if (this.producerFactory == null) {
                    val poolFactory = pipelineConfig.poolFactory
                    // The pool is stored back on poolFactory, so later users of the same pool
                    // factory get this instance.
                    if (poolFactory.byteArrayPool == null) {
                        val poolConfig = poolFactory.config as PoolConfig
                        val trimmableRegistry = poolConfig.memoryTrimmableRegistry
                        val poolParams = poolConfig.smallByteArrayPoolParams
                        val statsTracker = poolConfig.smallByteArrayPoolStatsTracker
                        poolFactory.byteArrayPool = GenericByteArrayPool(trimmableRegistry, poolParams, statsTracker)
                    }
                    val byteArrayPool = poolFactory.byteArrayPool as GenericByteArrayPool
                    if (this.imageDecoder == null) {
                        val factoryImpl = this.getAnimatedFactory()
                        val gifDecoder: AnimatedDecoderFunction?
                        val webpDecoder: AnimatedImageFunction?
                        if (factoryImpl != null) {
                            gifDecoder = AnimatedDecoderFunction(2, factoryImpl)
                            webpDecoder = AnimatedImageFunction(20, factoryImpl)
                        } else {
                            gifDecoder = null
                            webpDecoder = null
                        }
                        val decoderForPlatform = this.getPlatformDecoder()
                        val decoder = DefaultImageDecoder()
                        // The default decoder function wraps this same DefaultImageDecoder, so the
                        // decoder refers back to itself.
                        decoder.defaultDecoder = DecoderFunction(26, decoder)
                        decoder.gifDecoder = gifDecoder
                        decoder.webpDecoder = webpDecoder
                        decoder.platformDecoder = decoderForPlatform
                        this.imageDecoder = decoder
                    }
                    val decoder = this.imageDecoder as DefaultImageDecoder
                    val progressiveJpegConfig = pipelineConfig.progressiveJpegConfig
                    val downsampleMode = pipelineConfig.downsampleMode
                    val resizeAndRotateEnabled = pipelineConfig.resizeAndRotateEnabledForNetwork
                    val executorSupplier = pipelineConfig.executorSupplier
                    val pooledByteBufferFactory = poolFactory.getPooledByteBufferFactory(0)
                    poolFactory.getPooledByteStreams()
                    // These getters return cached instances, so the producer factory and the
                    // pipeline share the same memory caches.
                    val bitmapCache = this.getBitmapMemoryCache()
                    val encodedCache = this.getEncodedMemoryCache()
                    val cacheKeyFactory = pipelineConfig.cacheKeyFactory
                    val bitmapFactory = this.getPlatformBitmapFactory()
                    val referenceFactory = this.closeableReferenceFactory as CloseableReferenceFactory
                    this.producerFactory = ProducerFactory(
                        context,
                        byteArrayPool,
                        decoder,
                        progressiveJpegConfig,
                        downsampleMode,
                        resizeAndRotateEnabled,
                        executorSupplier,
                        pooledByteBufferFactory,
                        bitmapCache,
                        encodedCache,
                        cachesStoreSupplier,
                        cacheKeyFactory,
                        bitmapFactory,
                        referenceFactory
                    )
                }
                val factory = this.producerFactory as ProducerFactory
                val networkFetcher = pipelineConfig.networkFetcher
                val resizeAndRotate = pipelineConfig.resizeAndRotateEnabledForNetwork
                val downsample = pipelineConfig.downsampleMode
                val diskCacheEnabled = pipelineConfig.diskCacheEnabled
                if (this.imageTranscoderFactory == null) {
                    this.imageTranscoderFactory = ImageTranscoderFactory()
                }
                val transcoderFactory = this.imageTranscoderFactory as ImageTranscoderFactory
                val customFactories = pipelineConfig.customProducerSequenceFactories
                this.producerSequenceFactory = ProducerSequenceFactory(contentResolver, factory, networkFetcher, resizeAndRotate, producerQueue, downsample, diskCacheEnabled, transcoderFactory, customFactories)
            }
            val sequenceFactory = this.producerSequenceFactory as ProducerSequenceFactory
            val requestListeners = pipelineConfig.requestListeners
            val requestListener2s = pipelineConfig.requestListener2s
            val isPrefetchEnabledSupplier = pipelineConfig.isPrefetchEnabledSupplier
            val bitmapCache = this.getBitmapMemoryCache()
            val encodedCache = this.getEncodedMemoryCache()
            val cacheKeyFactory = pipelineConfig.cacheKeyFactory
            val suppressPrefetchSupplier = pipelineConfig.experiments.suppressBitmapPrefetchingSupplier as PrefetchSupplier
            sImagePipeline = ImagePipeline(
                sequenceFactory,
                requestListeners,
                requestListener2s,
                isPrefetchEnabledSupplier,
                bitmapCache,
                encodedCache,
                cachesStoreSupplier,
                cacheKeyFactory,
                producerQueue,
                suppressPrefetchSupplier,
                this.config as ImagePipelineConfig
            )
        }
        return sImagePipeline
    }

    fun getPlatformBitmapFactory(): PlatformBitmapFactory {
        if (this.platformBitmapFactory == null) {
            val poolFactory = (this.config as ImagePipelineConfig).poolFactory
            // This makes sure the platform decoder is built before the bitmap factory. Both draw
            // their bitmap pool from the config's pool factory.
            this.getPlatformDecoder()
            val referenceFactory = this.closeableReferenceFactory as CloseableReferenceFactory
            val bitmapPool = poolFactory.getBitmapPool()
            this.platformBitmapFactory = ArtBitmapFactory(bitmapPool, referenceFactory)
        }
        return this.platformBitmapFactory as ArtBitmapFactory
    }

    fun getPlatformDecoder(): PlatformDecoder {
        val pipelineConfig = this.config as ImagePipelineConfig
        if (this.platformDecoder == null) {
            val poolFactory = pipelineConfig.poolFactory
            val options = pipelineConfig.experiments.platformDecoderOptions as PlatformDecoderOptions
            val bitmapPool = poolFactory.getBitmapPool()
            val maxNumThreads = (poolFactory.config as PoolConfig).flexByteArrayPoolParams.maxNumThreads
            // The pool is filled up front to maxNumThreads buffers. With maxNumThreads 4 it starts
            // with 4 buffers, 65,536 bytes in all; with 0 it starts empty.
            val bufferPool = SynchronizedPool(maxNumThreads)
            // One 16 KB decode buffer per decoding thread
            for (index in 0 until maxNumThreads) {
                val buffer = ByteBuffer.allocate(16384)
                bufferPool.release(buffer)
            }
            this.platformDecoder = DefaultPlatformDecoder(bitmapPool, bufferPool, options)
        }
        return this.platformDecoder as DefaultPlatformDecoder
    }

    /**
     * Each add*Subscriber method wraps the listener and executor in a j40_2 and adds it to a
     * HashSet kept in a different field. Data source subscribers go into imageDecoder, fetch into
     * producerFactory, prefetch into diskCachesStoreSupplier, and bitmap into config. These
     * methods need an instance from the no-arg constructor, where those fields hold HashSets.
     */
    fun addDataSourceSubscriber(listener: d20_2?, executor: Executor?) {
        val entry = j40_2(listener, executor)
        (this.imageDecoder as HashSet<Any?>).add(entry)
    }

    /**
     * Fetch subscribers are stored in the set held by producerFactory.
     */
    fun addFetchSubscriber(listener: AdEventListener?, executor: Executor?) {
        val entry = j40_2(listener, executor)
        (this.producerFactory as HashSet<Any?>).add(entry)
    }

    /**
     * Prefetch subscribers are stored in the set held by diskCachesStoreSupplier.
     */
    fun addPrefetchSubscriber(listener: m40_2?, executor: Executor?) {
        val entry = j40_2(listener, executor)
        (this.diskCachesStoreSupplier as HashSet<Any?>).add(entry)
    }

    /**
     * Bitmap subscribers are stored in the set held by config.
     */
    fun addBitmapSubscriber(listener: h30_2?, executor: Executor?) {
        val entry = j40_2(listener, executor)
        (this.config as HashSet<Any?>).add(entry)
    }
}
