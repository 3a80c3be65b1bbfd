/*
 * Sets up process-wide services when the application starts and supplies Coil's image loader.
 * onCreate runs in a fixed order: it installs Conscrypt as the top security provider, starts Koin
 * and loads the feature modules, initializes WorkManager with a Koin-backed worker factory, and
 * assigns the three preference holders. It then optionally plants a file-logging Timber tree,
 * registers the process lifecycle observer and counts launches for the review manager. Last, it
 * configures Firebase Remote Config, Fresco, Giphy and Singular. The review manager is resolved
 * lazily from Koin's global context, so it can only be touched after the Koin start block has run.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.lanrovo.lanrovo

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.decode.VideoFrameDecoder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import editor.EditPreferences
import timber.log.Timber
import java.io.File
import java.security.Security
import java.util.TimeZone
import java.util.logging.FileHandler
import java.util.logging.Handler
import java.util.logging.Level as LogLevel
import logging.FileLogConfig
import logging.FileLogFormatter
import logging.FileLogManager
import logging.FileLogger
import logging.FileLoggingTree
import com.facebook.common.references.CloseableReference
import com.facebook.drawee.backends.pipeline.Fresco
import com.giphy.sdk.ui.Giphy
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import login.LoginPreferences
import observers.AppLifecycleObserver
import okhttp3.OkHttpClient
import org.conscrypt.Conscrypt
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.error.KoinApplicationAlreadyStartedException
import redwood.RemoteConfigDefaults
import app.review.AppReviewManager
import prefs.AppPreferences
import app.account.accountModule
import app.aiimage.aiImageModule
import app.analytics.analyticsModule
import app.animation.animationModule
import app.auth.authModule
import app.avatar.avatarModule
import app.billing.billingModule
import app.config.configModule
import app.navigation3.navigationModule
import app.editor.editorModule
import app.exportsettings.exportSettingsModule
import app.favorites.favoritesModule
import app.fonts.fontsModule
import app.gallery.galleryModule
import app.generation.generationModule
import app.intro.introModule
import app.language.languageModule
import app.library.libraryModule
import app.logo.logoModule
import app.music.musicModule
import app.network.networkModule
import app.notifications.notificationsModule
import app.onboarding.onboardingModule
import app.player.playerModule
import app.preview.previewModule
import app.profile.profileModule
import app.projects.projectRepositoryModule
import app.projects.projectsModule
import app.redwoodexport.redwoodExportModule
import app.rendering.renderingModule
import app.scenes.scenesModule
import app.search.searchModule
import app.settings.settingsModule
import app.sharing.sharingModule
import app.slideshow.slideshowModule
import app.socket.socketModule
import app.mivovia.mivoViaModule
import app.stocks.stocksModule
import app.storage.storageModule
import app.subscription.subscriptionModule
import app.templates.templatesModule
import app.timeline.timelineModule
import app.voiceover.voiceOverModule
import app.watermark.watermarkModule
import app.koin.ContextModuleDefinition
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.impl.WorkManagerImpl
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import org.koin.android.logger.AndroidLogger
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.logger.Level
import org.koin.core.module.Module

/**
 * Because the Application implements ImageLoaderFactory, Coil calls newImageLoader once to build
 * its singleton loader instead of using its default one.
 */
class LanrovoApp : Application(), ImageLoaderFactory {

    companion object {
        const val ZERO: Int = 0
    }

    init {
        // Runs when the instance is constructed, before onCreate, so the native library is loaded
        // before any startup step; if loading fails, System.loadLibrary throws
        // UnsatisfiedLinkError and the process cannot start.
        System.loadLibrary("secrets")
    }

    /**
     * Created on first use in onCreate, where it is registered with the process lifecycle.
     */
    private val lifecycleObserver by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        AppLifecycleObserver()
    }
    private val appReviewManager by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        // Looked up through GlobalContext.get() on first access, which throws if Koin has not been
        // started, so this must not be read before the Koin block in onCreate.
        GlobalContext.get().get<AppReviewManager>()
    }
    private val logFileManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        // Only built when file logging is enabled; onCreate places the logs folder under the files
        // directory of this manager's context.
        FileLogManager(this)
    }

    override fun newImageLoader(): ImageLoader {
        val builder = ImageLoader.Builder(applicationContext)
        // okHttpClient takes a factory lambda, so the client is created only when Coil first needs
        // one.
        builder.okHttpClient { OkHttpClient() }
        val interceptors = ArrayList<Any>()
        val mappers = ArrayList<Any>()
        val keyers = ArrayList<Any>()
        val fetcherFactories = ArrayList<Any>()
        val decoderFactories = ArrayList<coil.decode.Decoder.Factory>()
        // Example: a device on API 26 gets GifDecoder, while API 28 and later get
        // ImageDecoderDecoder, which decodes through the platform ImageDecoder; the SVG and
        // video-frame decoders are added on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            decoderFactories.add(ImageDecoderDecoder.Factory())
        } else {
            decoderFactories.add(GifDecoder.Factory())
        }
        decoderFactories.add(SvgDecoder.Factory())
        decoderFactories.add(VideoFrameDecoder.Factory())
        val registry = ComponentRegistry.Builder()
        decoderFactories.forEach { registry.add(it) }
        builder.components(registry.build())
        return builder.build()
    }

    @OptIn(KoinInternalApi::class)
    override fun onCreate() {
        super.onCreate()

        // region INITIALIZE: CONSCRYPT PROVIDER
        val provider = Conscrypt.newProvider()
        // Position 1 makes Conscrypt the most preferred JCA provider, so later TLS and crypto
        // lookups in this process resolve to it first; insertProviderAt returns -1 and changes
        // nothing if a provider with the same name is already installed.
        Security.insertProviderAt(provider, 1)
        // endregion

        // region INITIALIZE: KOIN DEPENDENCY INJECTION
        val appDeclaration: (KoinApplication) -> Unit = {
            val app = this@LanrovoApp
            val koinApplication = it
            val level = Level.ERROR
            val koin = koinApplication.koin
            val androidLogger = AndroidLogger(level)
            koin.setupLogger(androidLogger)
            if (level <= Level.INFO) {
                // The level is fixed at ERROR, so this INFO message and the timed load below are
                // both skipped; lowering the level to INFO or DEBUG enables them.
                koin.logger.log(Level.INFO, "[init] declare Android Context")
            }
            val contextModule = Module()
            ContextModuleDefinition(app, 1).invoke(contextModule)
            koin.loadModules(listOf(contextModule), true)

            val moduleList = listOf(
                networkModule,
                authModule,
                accountModule,
                billingModule,
                scenesModule,
                watermarkModule,
                renderingModule,
                projectsModule,
                analyticsModule,
                redwoodExportModule,
                templatesModule,
                musicModule,
                fontsModule,
                playerModule,
                storageModule,
                subscriptionModule,
                notificationsModule,
                aiImageModule,
                onboardingModule,
                editorModule,
                timelineModule,
                stocksModule,
                previewModule,
                libraryModule,
                galleryModule,
                settingsModule,
                generationModule,
                exportSettingsModule,
                projectRepositoryModule,
                voiceOverModule,
                logoModule,
                searchModule,
                profileModule,
                languageModule,
                introModule,
                configModule,
                avatarModule,
                animationModule,
                favoritesModule,
                sharingModule,
                slideshowModule,
                navigationModule,
                socketModule,
                mivoViaModule,
            )

            // The declaration never changes Koin's default, which allows overrides.
            val allowOverride = true
            if (koin.logger.level <= Level.INFO) {
                // Timed on the monotonic clock; microseconds divided by 1000 give fractional
                // milliseconds, e.g. 2350 µs is logged as 2.35 ms. The count is the size of the
                // instance registry, so it includes the context module's definitions.
                val start = TimeSource.Monotonic.markNow()
                koin.loadModules(moduleList, allowOverride)
                val elapsed = start.elapsedNow()
                val count = koin.instanceRegistry.size()
                val duration = elapsed.toDouble(DurationUnit.MICROSECONDS) / 1000.0
                koin.logger.display(
                    Level.INFO,
                    "Started $count definitions in $duration ms",
                )
            } else {
                // This is the path taken at the ERROR level set above. With allowOverride true, a
                // later module in the list replaces an earlier module's definition of the same
                // type and qualifier instead of failing.
                koin.loadModules(moduleList, allowOverride)
            }
            if (WorkManagerImpl.getInstance() == null) {
                // WorkManager is only initialized when no instance exists yet, because
                // initializing it twice throws. The delegating factory asks KoinWorkerFactory for
                // each worker, so workers are built from Koin definitions, and the Context is
                // resolved from the root scope, so the context module loaded above must supply
                // one.
                val workerFactory = DelegatingWorkerFactory()
                workerFactory.addFactory(KoinWorkerFactory())
                val configuration = Configuration.Builder().setWorkerFactory(workerFactory).build()
                WorkManagerImpl.initialize(
                    koin.scopeRegistry.rootScope.get<Context>(Context::class, null, null),
                    configuration,
                )
            }
        }
        // Holding GlobalContext's lock stops two starts from racing, and a second start in the
        // same process throws. The application is registered globally before the declaration runs,
        // and eager singletons are created only after all modules have loaded, so they can resolve
        // any definition.
        synchronized(GlobalContext) {
            val koinApplication = KoinApplication.init()
            if (GlobalContext.getOrNull() != null) {
                throw KoinApplicationAlreadyStartedException("A Koin Application has already been started")
            }
            GlobalContext.startKoin(koinApplication)
            appDeclaration(koinApplication)
            koinApplication.createEagerInstances()
        }
        // endregion

        // region INITIALIZE: SHARED PREFERENCES
        AppPreferences.preferences = getSharedPreferences(
            "shared_pref_file_name", Context.MODE_PRIVATE)

        // These static holders are assigned before anything below reads them; the file-log check
        // reads AppPreferences right after.
        LoginPreferences.preferences = getSharedPreferences(
            "loginreg_shared_pref_file_name",
            Context.MODE_PRIVATE)

        EditPreferences.preferences = getSharedPreferences("edit_shared_pref_file_name",
            Context.MODE_PRIVATE)
        // endregion

        // region LOG TO FILE
        if (AppPreferences.preferences.getBoolean("file_log_enabled", false)) {
            // File logging is opt-in through the file_log_enabled flag, which defaults to false,
            // so a fresh install writes no log files.
            val config = FileLogConfig
            // Logs go to a logs folder under the app's private files directory, created along with
            // any missing parent folders.
            val logsDir = logFileManager.context.filesDir.path + "/logs"
            val dir = File(logsDir)
            if (!dir.isDirectory) {
                dir.mkdirs()
            }

            // joins the directory and the file name pattern with exactly one slash between them
            val parts = arrayOf(logsDir, "android_log_%g.log")
            // Trace: the first part, <filesDir>/logs, starts the builder; the second part has no
            // leading slash and the builder does not end in one, so one slash is inserted, giving
            // <filesDir>/logs/android_log_%g.log. A trailing slash followed by a leading slash
            // keeps only one, and blank parts after the first are skipped.
            val pathBuilder = StringBuilder()
            var endsWithSlash = false
            for (i in 0 until 2) {
                // Trimming characters up to ' ' strips spaces and control characters from both
                // ends, as Java's String.trim does.
                val part = parts[i].trim { it <= ' ' }
                if (pathBuilder.isEmpty()) {
                    pathBuilder.append(part)
                } else {
                    if (part.isEmpty()) {
                        continue
                    }
                    if (endsWithSlash) {
                        if (part.startsWith("/")) {
                            if (part.length > 1) {
                                pathBuilder.append(part.substring(1))
                            }
                        } else {
                            pathBuilder.append(part)
                        }
                    } else if (part.startsWith("/")) {
                        pathBuilder.append(part)
                    } else {
                        pathBuilder.append("/")
                        pathBuilder.append(part)
                    }
                }
                // Recorded after every part, the first included, so the next part knows whether
                // the builder already ends in a slash.
                endsWithSlash = part.endsWith("/")
            }
            val path = pathBuilder.toString()

            val logger = FileLogger()
            // ALL lets the logger pass records of every level on to its handlers.
            logger.level = LogLevel.ALL
            val handlers = logger.handlers
            // A handler is only added when the first handler is not already a FileHandler, so a
            // logger that already carries one does not get a second file writer.
            if ((handlers.firstOrNull() as? FileHandler) == null) {
                // %g is java.util.logging's generation number: the handler rotates over 5 files,
                // android_log_0.log to android_log_4.log, of about 1 MiB (1048576 bytes) each.
                // Append mode true keeps earlier content across launches.
                val handler: Handler = FileHandler(path, 1048576, 5, true)
                handler.formatter = FileLogFormatter()
                logger.addHandler(handler)
            }
            val fileTree: Timber.Tree = FileLoggingTree(logger, path, config)

            // config and logConfig are the same FileLogConfig object, so the default time zone set
            // here also reaches the tree, which was given that same reference.
            val logConfig = FileLogConfig
            logConfig.timeZone = TimeZone.getDefault()

            // Timber rejects planting the forest into itself, and adds the tree under its lock.
            Timber.plant(fileTree)
        }
        // endregion

        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        // region INITIALIZE: APP REVIEW MANAGER
        val launchCount = appReviewManager.appReviewPrefs
            .getLong("appReviewManager_appLaunchCount", 0L) + 1L
        // The counter is read, increased by one and written with commit, which writes
        // synchronously, so the new count is stored before requestReviewIfEligible runs. Example:
        // a stored 4 becomes 5; a missing key reads as 0 and becomes 1.
        val editor = appReviewManager.appReviewPrefs.edit()
        editor.putLong("appReviewManager_appLaunchCount", launchCount)
        editor.commit()
        appReviewManager.requestReviewIfEligible()
        // endregion

        //  region INITIALIZE: FIREBASE REMOTE CONFIG
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        // New remote values are fetched at most once per hour (3600 s); a fetchAndActivate call
        // inside that window is served from the cached values.
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L)
        val settings = settingsBuilder.build()
        remoteConfig.setConfigSettingsAsync(settings)

        // Each default is turned into a string: byte arrays are decoded with the platform default
        // charset, which is UTF-8 on Android, and other values use toString, e.g. a Long 30
        // becomes "30" and a Boolean true becomes "true".
        val defaults = HashMap<String, String>()
        for (entry in RemoteConfigDefaults.defaults.entries) {
            val value = entry.value
            if (value is ByteArray) {
                defaults[entry.key] = String(value)
                continue
            }
            defaults[entry.key] = value.toString()
        }
        // The library logs and drops a defaults map it cannot process.
        remoteConfig.setDefaultsAsync(defaults as Map<String, Any>)
        // Not awaited: activation happens in the background, and until it completes, getters
        // return the previously activated values or the defaults set above.
        remoteConfig.fetchAndActivate()
        // endregion

        try {
            // A failure in the Fresco setup is caught, logged through Timber and reported to
            // Crashlytics, and startup continues.
            Fresco.initialize(this, null)
            CloseableReference.setDisableCloseableReferencesForBitmaps(2)
        } catch (exp: Exception) {
            Timber.e(exp)
            FirebaseCrashlytics.getInstance().recordException(exp)
        }

        Giphy.configure(this, "YOUR_API_KEY")

        try {
            // Singular starts with a one-second session timeout; as with Fresco, any exception is
            // logged and reported to Crashlytics without stopping startup.
            val partnerConfig = SingularConfig("YOUR_PARTNER_NAME", "YOUR_PARTNER_GUID")
            partnerConfig.sessionTimeoutSec = 1
            Singular.init(this, partnerConfig)
        } catch (exp: Exception) {
            Timber.e(exp)
            FirebaseCrashlytics.getInstance().recordException(exp)
        }
    }
}
