package com.lanrovo.lanrovo

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.lifecycle.v0_2
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.play_billing.j_2
import ec.e_2
import editor.EditPreferences
import app.cache.b0_2
import app.cache.c0_2
import app.cache.r_2
import app.cache.t_2
import gn0.d_2
import java.io.File
import java.security.Security
import java.util.TimeZone
import java.util.logging.FileHandler
import java.util.logging.Handler
import java.util.logging.Level
import logging.FileLogManager
import login.LoginPreferences
import observers.AppLifecycleObserver
import okhttp3.OkHttpClient
import org.conscrypt.Conscrypt
import org.json.JSONException
import org.koin.core.error.KoinApplicationAlreadyStartedException
import pf.b_2
import redwood.RemoteConfigDefaults
import app.review.AppReviewManager
import settings.AppPreferences

class LanrovoApp : Application(), e_2 {

    companion object {
        const val ZERO: Int = 0
    }

    init {
        // Runs when the instance is constructed, before onCreate, so the native library is already
        // loaded for everything later in startup.
        System.loadLibrary("secrets")
    }

    private val lifecycleObserver by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        AppLifecycleObserver()
    }
    private val appReviewManager by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        AppReviewManager()
    }
    private val logFileManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        FileLogManager(this)
    }

    override fun a(): ec.i_2 {
        val builder = b_2(applicationContext)
        builder.J = lazy { OkHttpClient() }
        val interceptors = ArrayList<Any>()
        val mappers = ArrayList<Any>()
        val keyers = ArrayList<Any>()
        val fetcherFactories = ArrayList<Any>()
        val decoderFactories = ArrayList<Any>()
        // The first decoder depends on the SDK level. The two added after it are registered on
        // every level.
        if (Build.VERSION.SDK_INT >= 28) {
            decoderFactories.add(t_2())
        } else {
            decoderFactories.add(r_2())
        }
        decoderFactories.add(c0_2())
        decoderFactories.add(b0_2())
        builder.K = ec.b_2(
            y3_2.z(interceptors),
            y3_2.z(mappers),
            y3_2.z(keyers),
            y3_2.z(fetcherFactories),
            y3_2.z(decoderFactories))
        return builder.i()
    }

    override fun onCreate() {
        super.onCreate()

        // region INITIALIZE: CONSCRYPT PROVIDER
        val provider = Conscrypt.newProvider()
        // Position 1 makes Conscrypt the most preferred provider, so TLS and crypto lookups
        // resolve to it ahead of the platform providers. This has to run before any networking or
        // crypto object is created.
        Security.insertProviderAt(provider, 1)
        // endregion

        // region INITIALIZE: KOIN DEPENDENCY INJECTION
        val appDeclaration: (gm0.b_2) -> Unit = {
        }
        // The lock plus the null check make a second start throw instead of replacing the
        // application already running.
        synchronized(im0.a_2.a) {
            val koinApplication = gm0.b_2()
            if (im0.a_2.b != null) {
                throw KoinApplicationAlreadyStartedException("A Koin Application has already been started")
            }
            im0.a_2.b = koinApplication.a
            appDeclaration(koinApplication)
            koinApplication.a.a()
        }
        // endregion

        // region INITIALIZE: SHARED PREFERENCES
        AppPreferences.preferences = getSharedPreferences(
            "shared_pref_file_name", Context.MODE_PRIVATE)

        LoginPreferences.preferences = getSharedPreferences(
            "loginreg_shared_pref_file_name",
            Context.MODE_PRIVATE)

        EditPreferences.preferences = getSharedPreferences("edit_shared_pref_file_name",
            Context.MODE_PRIVATE)
        // endregion

        // region LOG TO FILE
        if (AppPreferences.preferences.getBoolean("file_log_enabled", false)) {
            val config = oi0.b_2.d
            val logsDir = logFileManager.context.filesDir.path + "/logs"
            val dir = File(logsDir)
            // FileHandler does not create missing directories, so the logs directory must exist
            // before the handler opens its file.
            if (!dir.isDirectory) {
                dir.mkdirs()
            }

            // joins the directory and the file name pattern with exactly one slash between them
            val parts = arrayOf(logsDir, "android_log_%g.log")
            // For example, ".../files/logs" and "android_log_%g.log" become
            // ".../files/logs/android_log_%g.log". A trailing slash on the first part and a
            // leading one on the second collapse to a single slash.
            val pathBuilder = StringBuilder()
            var endsWithSlash = false
            for (i in 0 until 2) {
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
                endsWithSlash = part.endsWith("/")
            }
            val path = pathBuilder.toString()

            val logger = ri0.a_2()
            logger.level = Level.ALL
            val handlers = logger.handlers
            // A new handler is added only when the logger's first handler is not already a
            // FileHandler, so each line is not written twice.
            if ((handlers.firstOrNull() as? FileHandler) == null) {
                // Rotates through 5 files of at most 1048576 bytes each; %g becomes the file
                // number, 0 through 4. The last argument appends to existing files across
                // launches.
                val handler: Handler = FileHandler(path, 1048576, 5, true)
                handler.formatter = ri0.b_2()
                logger.addHandler(handler)
            }
            val fileTree: gn0.c_2 = ri0.c_2(logger, path, config)

            val logConfig = oi0.b_2.d
            logConfig.b = ob.k(TimeZone.getDefault())

            val forest = d_2.a
            // Planting the forest into itself is rejected.
            if (fileTree === forest) {
                throw IllegalArgumentException("Cannot plant Timber into itself.")
            }
            val trees = d_2.b
            // The array is rebuilt under the same lock as the add, so it always matches the list.
            synchronized(trees) {
                trees.add(fileTree)
                d_2.c = trees.toTypedArray()
            }
        }
        // endregion

        v0_2.O.L.i(lifecycleObserver)

        // region INITIALIZE: APP REVIEW MANAGER
        val launchCount = appReviewManager.appReviewPrefs
            .getLong("appReviewManager_appLaunchCount", 0L) + 1L
        // The launch count rises by one per process start. commit writes synchronously, so the new
        // count is stored before evaluate runs.
        val editor = appReviewManager.appReviewPrefs.edit()
        editor.putLong("appReviewManager_appLaunchCount", launchCount)
        editor.commit()
        appReviewManager.evaluate()
        // endregion

        //  region INITIALIZE: FIREBASE REMOTE CONFIG
        val remoteConfig = j_2.x()
        val settingsBuilder = com.google.android.gms.internal.ads.v0_2()
        eq.h_2.j
        settingsBuilder.a = 3600L
        val settings = com.google.android.gms.internal.ads.v0_2()
        settings.a = settingsBuilder.a
        val executor = remoteConfig.b
        kd.a_2.e(aq.i_2(remoteConfig, 1, settings), executor)

        val defaults = HashMap<String, String>()
        for (entry in RemoteConfigDefaults.defaults.entries) {
            val value = entry.value
            // Byte-array defaults are decoded as UTF-8 text. Every other value uses toString, so a
            // Long 5 becomes "5".
            if (value is ByteArray) {
                defaults[entry.key] = String(value)
                continue
            }
            defaults[entry.key] = value.toString()
        }
        val defaultsContainer = try {
            val containerBuilder = eq.d_2.c()
            containerBuilder.r = wl0.b_2(defaults)
            containerBuilder.a()
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            kd.a_2.o(null)
            null
        }
        if (defaultsContainer != null) {
            remoteConfig.e.d(defaultsContainer).m(vo.h_2.INSTANCE, al0.d_2(10))
        }
        remoteConfig.a()
        // endregion

        try {
            nf.a_2.u(this, null)
            df.b_2.L = 2
        } catch (exp: Exception) {
            d_2.a.c(exp)
            wo.b_2.a().b(exp)
        }

        pj.i_2.a(this, "YOUR_API_KEY")

        try {
            val partnerConfig = di0.b_2("YOUR_PARTNER_NAME", "YOUR_PARTNER_GUID")
            partnerConfig.e = 1
            di0.a_2.a(this, partnerConfig)
        } catch (exp: Exception) {
            d_2.a.c(exp)
            wo.b_2.a().b(exp)
        }
    }
}
