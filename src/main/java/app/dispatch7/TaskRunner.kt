/*
 * Runs one of many small, unrelated jobs, chosen by the integer kind, on the objects held in
 * target and argument. Each branch of run casts those two fields to the types it expects, so a
 * runner only works with the pairing its constructor or caller set up. The jobs are: draining a
 * task queue; setting up measurement components, consent and sessions; talking to bound services;
 * scheduling work; opening a socket and sending acks; updating editor screens; and completing a
 * task from another task's outcome. Kinds 0 and 13 pass this runner on to a scheduler, and kind 1
 * may repost it. Kind 0 also overwrites argument between tasks, so the same instance can run again
 * with new input.
 */
package app.dispatch7

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.RectF
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.SizeF
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import bl.e0_2

import com.google.android.gms.cloudmessaging.zzt
import com.google.android.gms.internal.ads.mm_2
import com.google.android.gms.internal.ads.uc_2
import com.google.android.gms.internal.ads.z_2
import com.google.android.gms.internal.ads.zp_2
import com.google.android.gms.internal.measurement.c0_2
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.t0_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.RuntimeExecutionException
import com.lanrovo.redwood.timeline.TimelineView
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCropParams
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCrops
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import com.lanrovo.videoeditor.ui.screen.single.CropImageLayout
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment
import com.lanrovo.jalvomex.R

import java.net.URI
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Arrays
import java.util.EnumMap
import java.util.Random
import java.util.Timer
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import java.util.logging.Logger

import lk0.a0_2

import app.dispatch8.a4_2
import app.dispatch8.b2_2
import app.dispatch8.c3_2
import app.dispatch8.d2_2
import app.dispatch8.d3_2
import app.dispatch8.e1_2
import app.dispatch8.e3_2
import app.dispatch8.e4_2
import app.dispatch8.h3_2
import app.dispatch8.k0_2
import app.dispatch8.l2_2
import app.dispatch8.m2_2
import app.dispatch8.n1_2
import app.dispatch8.p3_2
import app.dispatch8.q2_2
import app.dispatch8.s0_2
import app.dispatch8.s1_2
import app.dispatch8.t2_2
import app.dispatch8.u0_2
import app.dispatch8.u1_2
import app.dispatch8.v1_2
import app.dispatch8.x1_2
import app.dispatch8.y1_2
import app.dispatch8.z0_2
import app.dispatch8.z1_2
import app.dispatch8.z2_2

import app.util3.y_2

import app.binding2.ActionDispatcher

import yk.b3_2
import yk.e2_2

/**
 * Runnable whose [run] performs one of several small tasks selected by [kind],
 * acting on [target] and [argument].
 */
class TaskRunner : Runnable
{

    // Selects the branch that run takes. No branch assigns it, so a runner that is reposted or
    // rescheduled repeats the same job.
    @JvmField
    val kind: Int

    // The main object of the chosen branch. Its expected type depends on kind, and a wrong type
    // only surfaces as a ClassCastException when run executes.
    @JvmField
    val target: Any?

    @JvmField
    var argument: Any?

    constructor(target: Any?, kind: Int, argument: Any?)
    {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    // Runs the same job as the first constructor with a different parameter order. The Boolean is
    // never read and only gives this overload its own signature.
    constructor(argument: Any?, ignored: Boolean, target: Any?, kind: Int)
    {
        this.kind = kind
        this.argument = argument
        this.target = target
    }

    // Fixes kind 2, the install-referrer query. The third parameter is not stored.
    constructor(target: ld.a_2, argument: c0_2, ignored: ld.a_2)
    {
        kind = 2
        this.argument = argument
        this.target = target
    }

    // Fixes kind 14, which queues argument on the a4_2 service. The first parameter is not stored.
    constructor(ignored: pq.e_2, target: a4_2, argument: Runnable)
    {
        kind = 14
        this.target = target
        this.argument = argument
    }

    // Fixes kind 5, which answers a session-id request on the m0_2 callback.
    constructor(target: m2_2, argument: m0_2)
    {
        kind = 5
        this.argument = argument
        this.target = target
    }

    // Fixes kind 11, which sends the t2_2 screen description through the e3_2 client.
    constructor(target: e3_2, argument: t2_2)
    {
        kind = 11
        this.argument = argument
        this.target = target
    }

    // Dispatches on kind. A kind without its own case, including negative values, falls to the
    // last branch, which treats target and argument as a task continuation.
    override fun run()
    {
        when (kind)
        {
            // Runs queued tasks, handing the worker back to the dispatcher after every 16 tasks
            0 ->
            {
                // The outer try only sees throwables from the dispatcher calls, because failures
                // of each task are caught inside the loop. Such an escape lowers the dispatcher's
                // counter and is then rethrown.
                try
                {
                    // Counts tasks run by this invocation of run. It is never reset, so once it
                    // reaches 16, every later task triggers the hand-off check again until the
                    // check succeeds.
                    var fairnessCounter = 0
                    while (true)
                    {
                        // A task's throwable is passed to a0_2.v with jj0.i_2.g and is not
                        // rethrown, so one failing task does not stop the rest of the queue.
                        try
                        {
                            (argument as Runnable).run()
                        } catch (t: Throwable)
                        {
                            a0_2.v(t, jj0.i_2.g)
                        }
                        // z0 supplies the next queued task. A null result ends run with the
                        // counter untouched, since the catch block only runs on a throwable.
                        val next = (target as h_2).z0() ?: return
                        // argument doubles as the current-task slot. This is why the field is a
                        // var and why the runner can be resubmitted mid-queue.
                        argument = next
                        // The pre-increment makes the first check happen after the 16th completed
                        // task. For example, tasks 1 to 15 never reach b_2.j, and task 16 does.
                        if (++fairnessCounter >= 16)
                        {
                            val dispatcher = target as h_2
                            // When b_2.j accepts, this runner is passed to b_2.i and run returns.
                            // argument already holds the next task, so whoever runs this runner
                            // later resumes the queue from there.
                            if (b_2.j(dispatcher.J, dispatcher))
                            {
                                b_2.i(dispatcher.J, dispatcher, this)
                                return
                            }
                        }
                    }
                } catch (t: Throwable)
                {
                    // The decrement is done while holding dispatcher.M's lock, so it is ordered
                    // with any other code that synchronizes on that object.
                    val dispatcher = target as h_2
                    synchronized(dispatcher.M)
                    {
                        h_2.N.decrementAndGet(dispatcher)
                    }
                    throw t
                }
            }

            1 ->
            {
                // service.c() is called before anything else in this branch, whichever of the two
                // paths follows.
                val service = argument as u1_2
                service.c()
                // When ue.c_2.k() holds, this same runner is handed to service.b().V. The branch
                // then runs again wherever V executes it, and only that later run can reach the
                // else path.
                if (ue.c_2.k())
                {
                    service.b().V(this)
                } else
                {
                    val delayedTask = target as qm.n_2
                    // A non-zero c marks the delayed task as pending. It is cleared before a() is
                    // called, so a second run finds c equal to 0 and skips a().
                    val wasScheduled = delayedTask.c != 0L
                    delayedTask.c = 0L
                    if (wasScheduled)
                    {
                        delayedTask.a()
                    }
                }
            }

            2 ->
            {
                val referrerRequest = target as ld.a_2
                // scion is the component graph that supplies the worker and the logger used on
                // every path below.
                val scion = (referrerRequest.y as e1_2).g
                val worker = scion.M
                n1_2.l(worker)
                worker.M()
                // The request bundle carries only package_name, taken from the request's r field.
                // A null r is stored as a null string value.
                val bundle = Bundle()
                bundle.putString("package_name", referrerRequest.r as String?)
                val referrerService = argument as c0_2
                try
                {
                    // argument is cast to the binder proxy type, which must also implement uc_2.
                    // The request is built by c1, filled with the bundle, and sent through n0 with
                    // code 1.
                    val proxy: uc_2 = referrerService as com.google.android.gms.internal.measurement.a0_2
                    val request = proxy.c1()
                    com.google.android.gms.internal.measurement.z_2.b(request, bundle)
                    val reply = proxy.n0(request, 1)
                    // The reply is read into a Bundle through Bundle.CREATOR before recycle. After
                    // that line the reply object must not be touched.
                    val response = com.google.android.gms.internal.measurement.z_2.a(reply, Bundle.CREATOR) as Bundle?
                    reply.recycle()
                    if (response == null)
                    {
                        val scionLogger = scion.L
                        n1_2.l(scionLogger)
                        scionLogger.L.e("Install Referrer Service returned a null response")
                    }
                } catch (e: Exception)
                {
                    val scionLogger = scion.L
                    n1_2.l(scionLogger)
                    scionLogger.L.f(e.message, "Exception occurred while retrieving the Install Referrer")
                }
                // M() is called on the worker again after the query, the same call made before the
                // query.
                val workerAfter = scion.M
                n1_2.l(workerAfter)
                workerAfter.M()
                // Every path through this branch reaches this throw, so a kind 2 run always ends
                // in IllegalStateException after logging.
                throw IllegalStateException("Unexpected call on client side")
            }

            3 ->
            {
                // Manifest defaults equal to UNINITIALIZED count as not set, and the consent steps
                // below compare against this value.
                val uninitialized = v1_2.UNINITIALIZED
                val scion = target as n1_2
                val config = argument as b2_2
                val worker = scion.M
                val logger = scion.L
                val persistedConfig = scion.K
                val utils = scion.O
                // In this branch every component is passed to n1_2.l, j, k or i before it is used,
                // and the worker's M() runs first. New code here keeps the same order.
                n1_2.l(worker)
                worker.M()
                val settings = scion.J
                val lifecycleComponent = qm.p_2(scion)
                lifecycleComponent.P()
                scion.Y = lifecycleComponent
                val clientConfig = config.e as t0_2?
                val dynamiteVersion = if (clientConfig == null) 0L else clientConfig.g
                // Identity, storage and service client are built, O() is called on each, and each
                // is stored on scion in that order. Later steps read them back through scion.Z, W
                // and X.
                val identity = s0_2(scion, config.b, dynamiteVersion)
                identity.O()
                scion.Z = identity
                val storageComponent = u0_2(scion)
                storageComponent.O()
                scion.W = storageComponent
                val serviceClient = e3_2(scion)
                serviceClient.O()
                scion.X = serviceClient

                val utilsScion = utils.g as n1_2
                // r marks an initialized component. Utils, persisted config, identity and upload
                // scheduler each throw "Can't initialize twice" if r is already set, so this
                // branch can complete only once per graph.
                if (utils.r)
                {
                    throw IllegalStateException("Can't initialize twice")
                }
                utils.M()
                val random: Random = SecureRandom()
                // A zero seed is drawn again once. If the second draw is also zero, the warning is
                // logged and that value is still stored by J.set below.
                var randomSeed = random.nextLong()
                if (randomSeed == 0L)
                {
                    randomSeed = random.nextLong()
                    if (randomSeed == 0L)
                    {
                        val utilsLogger = (utils.g as n1_2).L
                        n1_2.l(utilsLogger)
                        utilsLogger.O.e("Utils falling back to Random for random id")
                    }
                }
                utils.J.set(randomSeed)
                // Every component that finishes its init increments the shared i0. This count is
                // compared with g0 further down.
                utilsScion.i0.incrementAndGet()
                utils.r = true

                if (persistedConfig.r)
                {
                    throw IllegalStateException("Can't initialize twice")
                }
                // Opens the measurement preferences file in mode 0, which is private to the app.
                persistedConfig.y = (persistedConfig.g as n1_2).g.getSharedPreferences("com.google.android.gms.measurement.prefs", 0)
                // X records whether the app has been opened before. On a fresh install X is false
                // and has_been_opened is written as true, so the next start reads true.
                persistedConfig.X = persistedConfig.y.getBoolean("has_been_opened", false)
                if (!persistedConfig.X)
                {
                    val editor = persistedConfig.y.edit()
                    editor.putBoolean("has_been_opened", true)
                    editor.apply()
                }
                // The interval from k0_2.d is clamped to at least 0. wl.z_2.a then receives the
                // test interval > 0, so a configured 0 or negative value reaches that check as
                // false.
                val healthMonitorInterval = Math.max(0L, (k0_2.d.a(null) as Long))
                val healthMonitor = mm_2()
                healthMonitor.K = persistedConfig
                wl.z_2.e("health_monitor")
                wl.z_2.a(healthMonitorInterval > 0L)
                // The health monitor keeps its start, count and value entries under these three
                // keys in the persisted config.
                healthMonitor.r = "health_monitor:start"
                healthMonitor.y = "health_monitor:count"
                healthMonitor.J = "health_monitor:value"
                healthMonitor.g = healthMonitorInterval
                persistedConfig.K = healthMonitor
                (persistedConfig.g as n1_2).i0.incrementAndGet()
                persistedConfig.r = true

                val currentIdentity = scion.Z
                if (currentIdentity.r)
                {
                    throw IllegalStateException("Can't initialize twice")
                }
                val identityScion = currentIdentity.g as n1_2
                val identityLogger = identityScion.L
                n1_2.l(identityLogger)
                // Logs the bundled SDK version and the dynamite version held by the identity
                // before any package lookup.
                identityLogger.T.g(currentIdentity.P, currentIdentity.O, "sdkVersion bundled with app, dynamiteVersion")
                val context = identityScion.g
                val packageName: String = context.packageName
                val packageManager = context.packageManager
                // These defaults remain when the package manager is null or a lookup fails.
                var installerPackageName: String? = "unknown"
                var versionName: String? = "Unknown"
                var appName = "Unknown"
                var versionCode = Int.MIN_VALUE
                if (packageManager != null)
                {
                    try
                    {
                        // An IllegalArgumentException is logged and leaves the installer name as
                        // "unknown".
                        installerPackageName = packageManager.getInstallerPackageName(packageName)
                    } catch (e: IllegalArgumentException)
                    {
                        n1_2.l(identityLogger)
                        identityLogger.L.f(z0_2.U(packageName), "Error retrieving app installer package name. appId")
                    }
                    // A null installer becomes manual_install, com.android.vending becomes an
                    // empty string, and any other name is kept. For example, a package installed
                    // from a file usually reports null and is stored as manual_install.
                    if (installerPackageName == null)
                    {
                        installerPackageName = "manual_install"
                    } else if ("com.android.vending" == installerPackageName)
                    {
                        installerPackageName = ""
                    }

                    try
                    {
                        // getPackageInfo is asked for the context's own package with no extra
                        // flags.
                        val packageInfo: PackageInfo? = packageManager.getPackageInfo(context.packageName, 0)
                        if (packageInfo != null)
                        {
                            val label = packageManager.getApplicationLabel(packageInfo.applicationInfo)
                            // An empty label falls back to "Unknown". The name and version fields
                            // are only replaced when package info is found.
                            appName = if (!TextUtils.isEmpty(label))
                            {
                                label.toString()
                            } else
                            {
                                "Unknown"
                            }
                            versionName = packageInfo.versionName
                            versionCode = packageInfo.versionCode
                        }
                    } catch (e: PackageManager.NameNotFoundException)
                    {
                        n1_2.l(identityLogger)
                        // When the package is not found, the log shows the appName value, which is
                        // still its default because the label is read after the lookup.
                        identityLogger.L.g(z0_2.U(packageName), appName, "Error retrieving package info. appId, appName")
                    }
                } else
                {
                    n1_2.l(identityLogger)
                    identityLogger.L.f(z0_2.U(packageName), "PackageManager is null, app identity information might be inaccurate. appId")
                }
                currentIdentity.y = packageName
                currentIdentity.L = installerPackageName
                currentIdentity.J = versionName
                currentIdentity.K = versionCode
                currentIdentity.M = appName
                // N is always stored as 0 here, whatever the package lookup found.
                currentIdentity.N = 0L
                // The state code only chooses a log line. Codes 0, 1, 3, 4, 6, 7 and 8 each have a
                // message. Any other code, such as 2 or 5, is logged as disabled and also as an
                // invalid state error.
                val measurementState = identityScion.g()
                when (measurementState)
                {
                    0 ->
                    {
                        n1_2.l(identityLogger)
                        identityLogger.T.e("App measurement collection enabled")
                    }

                    1 ->
                    {
                        n1_2.l(identityLogger)
                        identityLogger.R.e("App measurement deactivated via the manifest")
                    }

                    3 ->
                    {
                        n1_2.l(identityLogger)
                        identityLogger.R.e("App measurement disabled by setAnalyticsCollectionEnabled(false)")
                    }

                    4 ->
                    {
                        n1_2.l(identityLogger)
                        identityLogger.R.e("App measurement disabled via the manifest")
                    }

                    6 ->
                    {
                        n1_2.l(identityLogger)
                        identityLogger.Q.e("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics")
                    }

                    7 ->
                    {
                        n1_2.l(identityLogger)
                        identityLogger.R.e("App measurement disabled via the global data collection setting")
                    }

                    8 ->
                    {
                        n1_2.l(identityLogger)
                        identityLogger.R.e("App measurement disabled due to denied storage consent")
                    }

                    else ->
                    {
                        n1_2.l(identityLogger)
                        identityLogger.R.e("App measurement disabled")
                        n1_2.l(identityLogger)
                        identityLogger.M.e("Invalid scion state in identity")
                    }
                }
                // T starts empty and is only replaced by a non-empty app id. An
                // IllegalStateException from the lookup is logged, and T stays empty.
                currentIdentity.T = ""
                try
                {
                    val googleAppId = z1_2.b(context, identityScion.V)
                    currentIdentity.T = if (!TextUtils.isEmpty(googleAppId)) googleAppId else ""
                    // The enabled message, with package and app id, is only logged for state 0.
                    if (measurementState == 0)
                    {
                        n1_2.l(identityLogger)
                        identityLogger.T.g(currentIdentity.y, currentIdentity.T, "App measurement enabled for app package, google app id")
                    }
                } catch (e: IllegalStateException)
                {
                    n1_2.l(identityLogger)
                    identityLogger.L.g(z0_2.U(packageName), e, "Fetching Google App Id failed with exception. appId")
                }
                var safelistedEvents: List<String>? = null
                // Q is cleared before the safelist is read, so any failure below leaves no event
                // safelist on the identity.
                currentIdentity.Q = null
                val identitySettings = identityScion.J
                val settingsScion = identitySettings.g as n1_2
                wl.z_2.e("analytics.safelisted_events")
                // The metadata bundle supplies a resource id under analytics.safelisted_events. A
                // null bundle is logged as an error, and a missing key silently gives no id.
                val metadata: BaseBundle? = identitySettings.X()
                val safelistResId: Int?
                if (metadata == null)
                {
                    val settingsLogger = settingsScion.L
                    n1_2.l(settingsLogger)
                    settingsLogger.L.e("Failed to load metadata: Metadata bundle is null")
                    safelistResId = null
                } else if (metadata.containsKey("analytics.safelisted_events"))
                {
                    safelistResId = metadata.getInt("analytics.safelisted_events")
                } else
                {
                    safelistResId = null
                }
                if (safelistResId != null)
                {
                    try
                    {
                        // A missing resource is logged and leaves the list null, which counts the
                        // same as having no safelist.
                        val stringArray: Array<String>? = settingsScion.g.resources.getStringArray(safelistResId)
                        if (stringArray != null)
                        {
                            safelistedEvents = Arrays.asList(*stringArray)
                        }
                    } catch (e: Resources.NotFoundException)
                    {
                        val settingsLogger = settingsScion.L
                        n1_2.l(settingsLogger)
                        settingsLogger.L.f(e, "Failed to load string array from metadata: resource not found")
                    }
                }
                // A non-null list is stored only if it is non-empty and every name passes M0. The
                // first rejected name stops the loop. For example, for three names where the
                // second fails M0, the third is never checked and Q stays null.
                var safelistAccepted = true
                if (safelistedEvents != null)
                {
                    if (safelistedEvents.isEmpty())
                    {
                        n1_2.l(identityLogger)
                        identityLogger.Q.e("Safelisted event list is empty. Ignoring")
                        safelistAccepted = false
                    } else
                    {
                        for (eventName in safelistedEvents)
                        {
                            val identityUtils = identityScion.O
                            n1_2.j(identityUtils)
                            if (!identityUtils.M0("safelisted event", eventName))
                            {
                                safelistAccepted = false
                                break
                            }
                        }
                    }
                }
                if (safelistAccepted)
                {
                    currentIdentity.Q = safelistedEvents
                }
                // S is 1 only when a package manager exists and dm.a_2.n(context) holds. Otherwise
                // it is 0.
                currentIdentity.S = if (packageManager != null)
                {
                    if (dm.a_2.n(context)) 1 else 0
                } else
                {
                    0
                }
                (currentIdentity.g as n1_2).i0.incrementAndGet()
                currentIdentity.r = true

                val uploadScheduler = q2_2(scion)
                uploadScheduler.O()
                scion.a0 = uploadScheduler
                if (uploadScheduler.r)
                {
                    throw IllegalStateException("Can't initialize twice")
                }
                // The upload scheduler keeps the jobscheduler system service in y. The cast allows
                // null.
                uploadScheduler.y = (uploadScheduler.g as n1_2).g.getSystemService("jobscheduler") as JobScheduler?
                (uploadScheduler.g as n1_2).i0.incrementAndGet()
                uploadScheduler.r = true

                n1_2.l(logger)
                // These aliases name the logger's S, R, T and L channels as used in the messages
                // below.
                val debugLog = logger.S
                val infoLog = logger.R
                val verboseLog = logger.T
                val errorLog = logger.L
                settings.R()
                // Logs the fixed version number with the initialized message, after settings.R()
                // has run.
                infoLog.f(133005L, "App measurement initialized, version")
                n1_2.l(logger)
                infoLog.e("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE")
                val debugAppId = identity.S()
                // utils.l0 compares the debug app id with settings.y. The message tells how to
                // disable debug logging when they match, and how to enable it otherwise.
                if (utils.l0(debugAppId, settings.y))
                {
                    n1_2.l(logger)
                    infoLog.e("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.")
                } else
                {
                    n1_2.l(logger)
                    infoLog.e("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + debugAppId)
                }
                n1_2.l(logger)
                debugLog.e("Debug-level message logging enabled")
                val initializedCount = scion.i0
                // g0 is the expected number of components and i0 the number that finished init. A
                // mismatch is only logged, and b0 is set to true either way.
                if (scion.g0 != initializedCount.get())
                {
                    n1_2.l(logger)
                    errorLog.g(scion.g0, initializedCount.get(), "Not all components initialized")
                }
                scion.b0 = true

                val firstOpenTime = scion.j0
                val analyticsStorage = x1_2.ANALYTICS_STORAGE
                val frontend = scion.S
                val scionWorker = scion.M
                n1_2.l(scionWorker)
                scionWorker.M()
                n1_2.i(scion.a0)
                val uploadState = scion.a0.R()
                m8_2.a()
                val triggerUrisEnabled = settings.W(null, k0_2.Q0)
                // Upload state 2 asks both for the receiver and for a scheduled upload.
                val scheduleUpload = uploadState == 2
                var registerReceiver = scheduleUpload
                // With trigger URIs enabled by k0_2.Q0 and utils.g0() equal to 1, the receiver is
                // registered even when no upload is scheduled.
                if (triggerUrisEnabled)
                {
                    utils.M()
                    if (utils.g0() == 1L)
                    {
                        registerReceiver = true
                    }
                }
                if (registerReceiver)
                {
                    utils.M()
                    val filter = IntentFilter()
                    filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")
                    filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE")
                    val receiver = e0_2(utilsScion, false, 12)
                    val appContext = utilsScion.g
                    // On API 33 and above the flags argument is 2, the value of
                    // Context.RECEIVER_EXPORTED. Older releases get 0.
                    if (Build.VERSION.SDK_INT >= 33)
                    {
                        appContext.registerReceiver(receiver, filter, null, null, 2)
                    } else
                    {
                        appContext.registerReceiver(receiver, filter, null, null, 0)
                    }
                    val receiverLogger = utilsScion.L
                    n1_2.l(receiverLogger)
                    receiverLogger.S.e("Registered app receiver")
                    // Only the upload-state path schedules, using the delay from k0_2.C. The
                    // trigger-only path just registers the receiver.
                    if (scheduleUpload)
                    {
                        n1_2.i(scion.a0)
                        scion.a0.Q(k0_2.C.a(null) as Long)
                    }
                }

                val instanceIdPreference = persistedConfig.M
                val storedConsent = persistedConfig.T()
                val storedConsentSource = storedConsent.b
                val defaultAdStorage = settings.b0("google_analytics_default_allow_ad_storage", false)
                val defaultAnalyticsStorage = settings.b0("google_analytics_default_allow_analytics_storage", false)
                var consent: y1_2? = null
                // Manifest storage defaults are applied at source -10 when at least one of them is
                // set and y1_2.l allows -10 against the stored consent_source, which reads as 100
                // when absent.
                if ((defaultAdStorage != uninitialized || defaultAnalyticsStorage != uninitialized) &&
                    y1_2.l(-10, persistedConfig.Q().getInt("consent_source", 100)))
                {
                    val consentMap = EnumMap<x1_2, v1_2>(x1_2::class.java)
                    consentMap.put(x1_2.AD_STORAGE, defaultAdStorage)
                    consentMap.put(analyticsStorage, defaultAnalyticsStorage)
                    consent = y1_2(consentMap, -10)
                } else if (!TextUtils.isEmpty(scion.q().T()) &&
                    (storedConsentSource == 0 || storedConsentSource == 30 || storedConsentSource == 10 || storedConsentSource == 40))
                {
                    n1_2.k(frontend)
                    frontend.i0(y1_2(-10), false)
                }
                // A manifest-built consent is applied with true. Otherwise the stored consent is
                // what Q receives on the next step.
                if (consent != null)
                {
                    n1_2.k(frontend)
                    frontend.i0(consent, true)
                } else
                {
                    consent = storedConsent
                }
                n1_2.k(frontend)
                val consentScion = frontend.g as n1_2
                frontend.Q(consent)
                persistedConfig.M()
                // The source of the stored DMA consent decides below whether a new default may
                // replace it.
                val dmaConsentSource = qm.o_2.b(persistedConfig.Q().getString("dma_consent_settings", null)).a
                val defaultAdPersonalization = settings.b0("google_analytics_default_allow_ad_personalization_signals", true)
                // The manifest ad-personalization default is only logged here and not applied.
                if (defaultAdPersonalization != uninitialized)
                {
                    n1_2.l(logger)
                    verboseLog.f(defaultAdPersonalization, "Default ad personalization consent from Manifest")
                }
                val defaultAdUserData = settings.b0("google_analytics_default_allow_ad_user_data", true)
                // Three exclusive cases follow: a manifest ad-user-data default at source -10;
                // otherwise a reset at -10 when an app id exists and the DMA source is 0 or 30;
                // otherwise bundle values from the client config at source 30.
                if (defaultAdUserData != uninitialized && y1_2.l(-10, dmaConsentSource))
                {
                    n1_2.k(frontend)
                    val consentMap = EnumMap<x1_2, v1_2>(x1_2::class.java)
                    consentMap.put(x1_2.AD_USER_DATA, defaultAdUserData)
                    frontend.h0(qm.o_2(consentMap, -10, null, null), true)
                } else if (!TextUtils.isEmpty(scion.q().T()) && (dmaConsentSource == 0 || dmaConsentSource == 30))
                {
                    n1_2.k(frontend)
                    frontend.h0(qm.o_2(null as Boolean?, -10, null as Boolean?, null as String?), true)
                } else if (TextUtils.isEmpty(scion.q().T()) && clientConfig != null)
                {
                    val dmaBundle = clientConfig.J
                    if (dmaBundle != null && y1_2.l(30, dmaConsentSource))
                    {
                        val bundleConsent = qm.o_2.c(30, dmaBundle)
                        // Only applied when at least one value was actually set
                        if (bundleConsent.e.values.any { it != uninitialized })
                        {
                            n1_2.k(frontend)
                            frontend.h0(bundleConsent, true)
                        }
                    }
                }
                val tcfEnabled = settings.Y("google_analytics_tcf_data_enabled")
                // A missing flag counts as enabled, so only an explicit false skips the TCF
                // listener.
                if (tcfEnabled == null || tcfEnabled)
                {
                    n1_2.l(logger)
                    debugLog.e("TCF client enabled.")
                    n1_2.k(frontend)
                    frontend.M()
                    val consentLogger = consentScion.L
                    n1_2.l(consentLogger)
                    consentLogger.S.e("Register tcfPrefChangeListener.")
                    // The listener pair is created only once. A later run registers the same a0
                    // instance again instead of creating a new one.
                    if (frontend.a0 == null)
                    {
                        frontend.b0 = d2_2(frontend, consentScion, 2)
                        frontend.a0 = l2_2(frontend)
                    }
                    val consentConfig = consentScion.K
                    n1_2.j(consentConfig)
                    consentConfig.R().registerOnSharedPreferenceChangeListener(frontend.a0)
                    n1_2.k(frontend)
                    frontend.S()
                }
                val firstOpenTimePreference = persistedConfig.L
                // The first-open time is written only while the stored value is 0, so later starts
                // keep the original time.
                if (firstOpenTimePreference.c() == 0L)
                {
                    n1_2.l(logger)
                    verboseLog.f(firstOpenTime, "Persisting first open")
                    firstOpenTimePreference.d(firstOpenTime)
                }
                n1_2.k(frontend)
                val consentState = frontend.X
                // When both o() and n() hold on the consent state, the stored c0 value is cleared.
                if (consentState.o() && consentState.n())
                {
                    val stateConfig = (consentState.r as n1_2).K
                    n1_2.j(stateConfig)
                    stateConfig.c0.H(null)
                }
                // When h() is false, the diagnostics below run only if f() is true. With f() false
                // this branch logs nothing.
                if (!scion.h())
                {
                    if (scion.f())
                    {
                        if (!utils.i0("android.permission.INTERNET"))
                        {
                            n1_2.l(logger)
                            errorLog.e("App is missing INTERNET permission")
                        }
                        if (!utils.i0("android.permission.ACCESS_NETWORK_STATE"))
                        {
                            n1_2.l(logger)
                            errorLog.e("App is missing ACCESS_NETWORK_STATE permission")
                        }
                        val scionContext = scion.g
                        // The receiver and service checks are skipped when dm.b_2.a(context).i()
                        // holds or settings.P() is true.
                        if (!dm.b_2.a(scionContext).i() && !settings.P())
                        {
                            if (!e4_2.B0(scionContext))
                            {
                                n1_2.l(logger)
                                errorLog.e("AppMeasurementReceiver not registered/enabled")
                            }
                            if (!e4_2.f0(scionContext))
                            {
                                n1_2.l(logger)
                                errorLog.e("AppMeasurementService not registered/enabled")
                            }
                        }
                        n1_2.l(logger)
                        errorLog.e("Uploading is not possible. App measurement disabled")
                    }
                } else
                {
                    if (!TextUtils.isEmpty(scion.q().T()))
                    {
                        val currentAppId = scion.q().T()
                        persistedConfig.M()
                        val storedAppId = persistedConfig.Q().getString("gmp_app_id", null)
                        val currentEmpty = TextUtils.isEmpty(currentAppId)
                        val storedEmpty = TextUtils.isEmpty(storedAppId)
                        // Clearing happens only when both ids are non-empty and different. For
                        // example, stored A with current B clears the prefs, while an empty stored
                        // id skips straight to storing B.
                        if (!currentEmpty && !storedEmpty)
                        {
                            wl.z_2.h(currentAppId)
                            if (currentAppId != storedAppId)
                            {
                                n1_2.l(logger)
                                infoLog.e("Rechecking which service to use due to a GMP App Id change")
                                persistedConfig.M()
                                persistedConfig.M()
                                // measurement_enabled is read before the clear and written back
                                // afterwards. A null means the key was absent, so nothing is
                                // restored.
                                val measurementEnabled: Boolean? = if (persistedConfig.Q().contains("measurement_enabled"))
                                {
                                    persistedConfig.Q().getBoolean("measurement_enabled", true)
                                } else
                                {
                                    null
                                }
                                val clearEditor = persistedConfig.Q().edit()
                                clearEditor.clear()
                                clearEditor.apply()
                                if (measurementEnabled != null)
                                {
                                    persistedConfig.M()
                                    val editor = persistedConfig.Q().edit()
                                    editor.putBoolean("measurement_enabled", measurementEnabled)
                                    editor.apply()
                                }
                                // After the clear, n().Q(), X.U() and X.S() run. Then the
                                // first-open time is rewritten and the instance id is dropped.
                                scion.n().Q()
                                scion.X.U()
                                scion.X.S()
                                firstOpenTimePreference.d(firstOpenTime)
                                instanceIdPreference.H(null)
                            }
                        }
                        // The current app id is stored on every pass through this block, whether
                        // or not a change was detected.
                        val appIdToStore = scion.q().T()
                        persistedConfig.M()
                        val editor = persistedConfig.Q().edit()
                        editor.putString("gmp_app_id", appIdToStore)
                        editor.apply()
                    }
                    // Without analytics-storage consent, the stored instance id is cleared before
                    // it is copied into frontend.M.
                    if (!persistedConfig.T().i(analyticsStorage))
                    {
                        instanceIdPreference.H(null)
                    }
                    n1_2.k(frontend)
                    frontend.M.set(instanceIdPreference.G())
                    try
                    {
                        // The class is only probed. When it cannot be found and rollouts are
                        // stored, the rollouts are logged and cleared.
                        utilsScion.g.classLoader.loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig")
                    } catch (e: ClassNotFoundException)
                    {
                        val rollouts = persistedConfig.b0
                        if (!TextUtils.isEmpty(rollouts.G()))
                        {
                            n1_2.l(logger)
                            logger.O.e("Remote config removed with active feature rollouts")
                            rollouts.H(null)
                        }
                    }
                    if (!TextUtils.isEmpty(scion.q().T()))
                    {
                        val collectionEnabled = scion.f()
                        val preferences = persistedConfig.y
                        // deferred_analytics_collection is written as the opposite of f() only
                        // when the key is absent and settings.Z() is false, so an existing value
                        // is never overwritten here.
                        if ((preferences == null || !preferences.contains("deferred_analytics_collection")) && !settings.Z())
                        {
                            persistedConfig.V(!collectionEnabled)
                        }
                        if (collectionEnabled)
                        {
                            n1_2.k(frontend)
                            frontend.Y()
                        }
                        val sessionManager = scion.N
                        n1_2.k(sessionManager)
                        sessionManager.K.x()
                        // The service client receives a new empty AtomicReference, and then the
                        // value read from e0.
                        scion.o().Q(AtomicReference())
                        scion.o().R(persistedConfig.e0.C())
                    }
                }
                m8_2.a()
                if (settings.W(null, k0_2.Q0))
                {
                    utils.M()
                    if (utils.g0() == 1L)
                    {
                        val bootDelaySeconds = (k0_2.x0.a(null) as Int).toLong()
                        val jitter = Random().nextInt(5000)
                        // The delay is boot delay plus up to 4999 ms of jitter, minus the uptime,
                        // with a floor of 500 ms. For example, if x0 gives 60, the jitter is 1234
                        // and the uptime is 30000 ms, the delay is 60000 + 1234 − 30000 = 31234
                        // ms. With an uptime of 100000 ms the result is negative and becomes 500.
                        val delayMillis = Math.max(500L, bootDelaySeconds * 1000L + jitter - SystemClock.elapsedRealtime())
                        // Only delays above the 500 ms floor are logged.
                        if (delayMillis > 500L)
                        {
                            n1_2.l(logger)
                            verboseLog.f(delayMillis, "Waiting to fetch trigger URIs until some time after boot. Delay in millis")
                        }
                        n1_2.k(frontend)
                        frontend.M()
                        // R is created once, with mode 0, and later runs reuse it before
                        // scheduling.
                        if (frontend.R == null)
                        {
                            frontend.R = d2_2(frontend, consentScion, 0)
                        }
                        frontend.R.b(delayMillis)
                    }
                }
                // This flag is set last, after every other step of the branch has run without
                // throwing.
                persistedConfig.U.c(true)
            }

            4 ->
            {
                val service = (target as s1_2).g
                service.B()
                val conditionalProperty = argument as qm.e_2
                // Both paths look up the app by package g and skip silently when Q returns null. A
                // null y.b() selects Z, and any other value selects Y.
                if (conditionalProperty.y.b() == null)
                {
                    val appPackage = conditionalProperty.g
                    wl.z_2.h(appPackage)
                    val appInfo = service.Q(appPackage)
                    if (appInfo != null)
                    {
                        service.Z(conditionalProperty, appInfo)
                    }
                } else
                {
                    val appPackage = conditionalProperty.g
                    wl.z_2.h(appPackage)
                    val appInfo = service.Q(appPackage)
                    if (appInfo != null)
                    {
                        service.Y(conditionalProperty, appInfo)
                    }
                }
            }

            5 ->
            {
                val sessionCallback = argument as m0_2
                val frontend = target as m2_2
                val frontendScion = frontend.g as n1_2
                val sessionManager = frontendScion.N
                n1_2.k(sessionManager)
                val sessionScion = sessionManager.g as n1_2
                val persistedConfig = sessionScion.K
                n1_2.j(persistedConfig)
                val sessionId: Long?
                if (!persistedConfig.T().i(x1_2.ANALYTICS_STORAGE))
                {
                    val sessionLogger = sessionScion.L
                    n1_2.l(sessionLogger)
                    sessionLogger.Q.e("Analytics storage consent denied; will not get session id")
                    sessionId = null
                } else
                {
                    n1_2.j(persistedConfig)
                    val sessionIdPreference = persistedConfig.W
                    // The stored id is returned only when W(now) is false and the stored value is
                    // non-zero. Otherwise the id is null.
                    sessionId = if (!persistedConfig.W(System.currentTimeMillis()) && sessionIdPreference.c() != 0L)
                    {
                        sessionIdPreference.c()
                    } else
                    {
                        null
                    }
                }
                // A found id goes through frontendUtils.u0. A null id still answers the callback
                // with Q2(null), and a RemoteException from that call is logged, not thrown.
                if (sessionId != null)
                {
                    val frontendUtils = frontendScion.O
                    n1_2.j(frontendUtils)
                    frontendUtils.u0(sessionCallback, sessionId)
                } else
                {
                    try
                    {
                        sessionCallback.Q2(null)
                    } catch (e: RemoteException)
                    {
                        val frontendLogger = frontendScion.L
                        n1_2.l(frontendLogger)
                        frontendLogger.L.f(e, "getSessionId failed with exception")
                    }
                }
            }

            6 ->
            {
                (target as m2_2).d0(argument as Boolean?, true)
            }

            7 ->
            {
                val frontend = target as m2_2
                val frontendScion = frontend.g as n1_2
                val persistedConfig = frontendScion.K
                val frontendLogger = frontendScion.L
                n1_2.j(persistedConfig)
                persistedConfig.M()
                persistedConfig.M()
                val storedDmaConsent = qm.o_2.b(persistedConfig.Q().getString("dma_consent_settings", null))
                val dmaConsent = argument as qm.o_2
                val proposedSource = dmaConsent.a
                // The proposed DMA consent replaces the stored one only when y1_2.l accepts its
                // source against the stored source. A rejected proposal is only logged.
                if (y1_2.l(proposedSource, storedDmaConsent.a))
                {
                    val editor = persistedConfig.Q().edit()
                    editor.putString("dma_consent_settings", dmaConsent.b)
                    editor.apply()
                    n1_2.l(frontendLogger)
                    frontendLogger.T.f(dmaConsent, "Setting DMA consent(FE)")
                    val scion = frontend.g as n1_2
                    // When W() holds, the client sends c3_2 with mode 1. Otherwise it sends z2_2
                    // with the c0(false) app info, and only if V() holds.
                    if (scion.o().W())
                    {
                        val client = scion.o()
                        client.M()
                        client.N()
                        client.a0(c3_2(client, 1))
                    } else
                    {
                        val client = scion.o()
                        client.M()
                        client.N()
                        if (client.V())
                        {
                            val appInfo = client.c0(false)
                            client.a0(z2_2(client, appInfo))
                        }
                    }
                } else
                {
                    n1_2.l(frontendLogger)
                    frontendLogger.R.f(proposedSource, "Lower precedence consent source ignored, proposed source")
                }
            }

            8 ->
            {
                val frontend = (target as AppMeasurementDynamiteService).g.S
                n1_2.k(frontend)
                val interceptor = argument as p7.r_2?
                frontend.M()
                frontend.N()
                val current = frontend.J
                // When a non-null new interceptor differs, the check condition is current == null.
                // So only a first assignment or re-setting the same instance satisfies it, while
                // passing null always clears the current one.
                if (interceptor != null && interceptor !== current)
                {
                    wl.z_2.j("EventInterceptor already set.", current == null)
                }
                frontend.J = interceptor
            }

            9 ->
            {
                val frontend = argument as m2_2
                frontend.M()
                // Below API 30 this branch only calls M() and changes nothing.
                if (Build.VERSION.SDK_INT >= 30)
                {
                    val uploads = target as List<*>
                    val persistedConfig = (frontend.g as n1_2).K
                    n1_2.j(persistedConfig)
                    val persistedTimestamps: SparseArray<*> = persistedConfig.S()
                    for (item in uploads)
                    {
                        val upload = item as p3_2
                        val uploadId = upload.y
                        // An upload is skipped when its id already has a persisted timestamp of at
                        // least upload.r. For example, stored 500 against r 400 is skipped, while
                        // r 600 is added.
                        if (persistedTimestamps.contains(uploadId) && persistedTimestamps.get(uploadId) as Long >= upload.r)
                        {
                            continue
                        }
                        frontend.k0().add(upload)
                    }
                    // l0 runs once after the loop, even when no upload was added.
                    frontend.l0()
                }
            }

            10 ->
            {
                val frontendScion = (argument as m2_2).g as n1_2
                val identity = frontendScion.q()
                val newValue = target as String?
                val oldValue = identity.W
                // R() is only triggered when a previous non-null value changes. Setting the first
                // value over null, or the same value again, does not call it.
                val changed = oldValue != null && oldValue != newValue
                identity.W = newValue
                if (changed)
                {
                    frontendScion.q().R()
                }
            }

            11 ->
            {
                val serviceClient = target as e3_2
                val service = serviceClient.J
                val clientScion = serviceClient.g as n1_2
                // With no bound service, the screen is dropped and an error is logged.
                if (service == null)
                {
                    val clientLogger = clientScion.L
                    n1_2.l(clientLogger)
                    clientLogger.L.e("Failed to send current screen to service")
                    return
                }
                try
                {
                    val screen = argument as t2_2?
                    if (screen == null)
                    {
                        service.Y0(0L, null, null, clientScion.g.packageName)
                    } else
                    {
                        service.Y0(screen.c, screen.a, screen.b, clientScion.g.packageName)
                    }
                    // Z() runs only after Y0 has returned without a RemoteException.
                    serviceClient.Z()
                } catch (e: RemoteException)
                {
                    val clientLogger = clientScion.L
                    n1_2.l(clientLogger)
                    clientLogger.L.f(e, "Failed to send current screen to the service")
                }
            }

            12 ->
            {
                (target as d3_2).y.X(argument as ComponentName?)
            }

            13 ->
            {
                val serviceClient = (target as d3_2).y
                // J is cleared before the result code is checked, on both paths.
                serviceClient.J = null
                // A result code of 7777 schedules a retry. The retry runs this same runner wrapped
                // in o.l2_2, after the delay in milliseconds given by k0_2.Z. Any other code goes
                // to b0.
                if ((argument as tl.a_2).r == 7777)
                {
                    // The scheduled pool has a single thread and is created only once per client,
                    // then reused for later retries.
                    if (serviceClient.M == null)
                    {
                        serviceClient.M = Executors.newScheduledThreadPool(1)
                    }
                    serviceClient.M.schedule(o.l2_2(9, this), k0_2.Z.a(null) as Long, TimeUnit.MILLISECONDS)
                } else
                {
                    serviceClient.b0()
                }
            }

            14 ->
            {
                val service = target as a4_2
                // Both B() and the worker's M() are called before the queue is touched.
                service.B()
                val queued = argument as Runnable?
                service.b().M()
                if (service.V == null)
                {
                    // The queue list is created when first needed. After adding, q() is called so
                    // the service can act on the updated queue.
                    service.V = ArrayList()
                }

                service.V.add(queued)
                service.q()
            }

            15 ->
            {
                val jobService = argument as pq.e_2
                val params = target as JobParameters?
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.")
                (jobService.r as h3_2).c(params)
            }

            16 ->
            {
                val fragment = target as ScreenListFragment
                fragment.w0()
            }

            17 ->
            {
                (target as s.f_2).r.d(argument as Bundle?)
            }

            18 ->
            {
                val adLoader = argument as sk.d_2
                val adRequest = target as e2_2?
                try
                {
                    // A RemoteException from the ad call is logged with "Failed to load ad." and
                    // not rethrown.
                    adLoader.b.S(b3_2.a(adLoader.a, adRequest))
                } catch (e: RemoteException)
                {
                    cl.l.f("Failed to load ad.", e)
                }
            }

            19 ->
            {
                val adRequest = target as sk.f_2
                val adView = argument as sk.j_2
                try
                {
                    // An IllegalStateException is reported through zp_2 under BaseAdView.loadAd
                    // instead of being thrown.
                    adView.g.k(adRequest.a)
                } catch (e: IllegalStateException)
                {
                    zp_2.a(adView.context).d("BaseAdView.loadAd", e)
                }
            }

            20 ->
            {
                val connection = argument as sl.j_2
                val binder = target as IBinder?
                synchronized(connection)
                {
                    if (binder != null)
                    {
                        try
                        {
                            // A RemoteException while wrapping the binder fails the connection
                            // with its message, and the state is left unchanged.
                            connection.y = rg.f_2(binder)
                        } catch (e: RemoteException)
                        {
                            connection.a(e.message)
                            return
                        }
                        // On success the state becomes 2 and sl.i_2 mode 0 is posted to the
                        // executor stored in connection.L.J.
                        connection.g = 2
                        (connection.L.J as ScheduledExecutorService).execute(sl.i_2(connection, 0))
                        return
                    }
                    // A null binder fails the connection with a fixed message.
                    connection.a("Null service connection")
                }
            }

            21 ->
            {
                val connection = argument as sl.j_2
                val requestId = (target as sl.k).a
                synchronized(connection)
                {
                    // A request already gone from K has been answered or timed out, and the branch
                    // returns without doing anything.
                    val request = connection.K.get(requestId) as sl.k? ?: return
                    Log.w("MessengerIpcClient", "Timing out request: $requestId")
                    connection.K.remove(requestId)
                    // The pending request is removed before it is failed. Then c() is called on
                    // the connection.
                    request.b(zzt("Timed out waiting for response", null))
                    connection.c()
                }
            }

            22 ->
            {
                val workLogger = y_2.e()
                val tag = tb.a_2.e
                val workSpec = argument as zb.o_2
                // The work id is logged under tb.a_2.e before the spec is handed to a.b.
                workLogger.a(tag, "Scheduling work " + workSpec.a)
                (target as tb.a_2).a.b(workSpec)
            }

            23 ->
            {
                openSocket()
            }

            24 ->
            {
                val ackArgs = argument as Array<*>
                val ack = target as ti0.n_2
                val sent = ack.a
                // sent is a shared one-element flag. The first run sets it, and any later run
                // returns at once, so each ack is sent at most once.
                if (sent[0])
                {
                    return
                }
                sent[0] = true
                val ackLogger: Logger = ti0.o_2.Q
                if (ackLogger.isLoggable(Level.FINE))
                {
                    ackLogger.fine(
                        if (ackArgs.isNotEmpty())
                        {
                            // With no arguments the log reads "sending ack null". Otherwise the
                            // arguments are passed to the format as varargs, and only the first is
                            // shown.
                            String.format("sending ack %s", *ackArgs)
                        } else
                        {
                            String.format("sending ack %s", null)
                        }
                    )
                }
                val payload = wl0.a_2()
                // Every ack argument is added to the payload in order.
                for (arg in ackArgs)
                {
                    payload.k(arg)
                }
                val packet = bj0.c_2()
                // The packet uses type value 3, carries the payload and the ack id b, and is sent
                // through ack.c.Q.
                packet.a = 3
                packet.d = payload
                packet.b = ack.b
                ack.c.Q(packet)
            }

            25 ->
            {
                val timeline = argument as TimelineView
                // Scrolling is turned back on before TimelineView.l receives the nullable scale
                // detector.
                timeline.b0.setScrollingEnabled(true)
                TimelineView.l(timeline, target as ScaleGestureDetector?)
            }

            26 ->
            {
                val area = target as Area
                val fragment = argument as ImageAreaFragment
                // A null o0 returns before any binding work.
                if (fragment.o0 == null)
                {
                    return
                }
                // The crop layout is updated first, and then the controls are styled by whether
                // the area has content.
                CropImageLayout.d(fragment.D0().p, area, 12)
                // A null area.b() shows grey controls with add-image text and icon. Otherwise they
                // are blue with replace text and icon.
                if (area.b() == null)
                {
                    fragment.C0(fragment.D0().e, fragment.D0().g, R.color.colorGrey)
                    fragment.C0(fragment.D0().h, fragment.D0().j, R.color.colorGrey)
                    fragment.C0(fragment.D0().k, fragment.D0().m, R.color.colorGrey)
                    fragment.D0().o.setText(fragment.F(R.string.editor_addImage))
                    fragment.D0().n.setImageResource(R.drawable.ic_plus_add_image)
                } else
                {
                    fragment.C0(fragment.D0().e, fragment.D0().g, R.color.colorBlue)
                    fragment.C0(fragment.D0().h, fragment.D0().j, R.color.colorBlue)
                    fragment.C0(fragment.D0().k, fragment.D0().m, R.color.colorBlue)
                    fragment.D0().o.setText(fragment.F(R.string.editor_replace))
                    fragment.D0().n.setImageResource(R.drawable.ic_replace_area)
                }
            }

            27 ->
            {
                (target as ScreenEditFragment).w0()
            }

            28 ->
            {
                bindVideoArea()
            }

            else ->
            {
                val completion = target as um.k
                val sourceTask = argument as um.p_2
                // When sourceTask.d is set, J.p() is called and the continuation C is never run.
                if (sourceTask.d)
                {
                    completion.J.p()
                } else
                {
                    val result: Any?
                    try
                    {
                        result = completion.y.C(sourceTask)
                    } catch (e: RuntimeExecutionException)
                    {
                        // A wrapped Exception cause is unwrapped before being set on J. A
                        // non-Exception cause leaves the wrapper itself as the error.
                        val cause = e.cause
                        if (cause is Exception)
                        {
                            completion.J.n(cause)
                            return
                        }
                        completion.J.n(e)
                        return
                    } catch (e: Exception)
                    {
                        completion.J.n(e)
                        return
                    }
                    // Only a normal return from C reaches o. Every exception path returns before
                    // this line.
                    completion.J.o(result)
                }
            }
        }
    }

    // Opens a new socket for the manager unless one is already open or opening. It wires the
    // transport, open and error listeners, sets up an optional timeout, and records subscriptions
    // so they can be removed later.
    private fun openSocket()
    {
        val manager = target as ti0.h_2
        val uri: URI = manager.O
        val subscriptions = manager.Q
        val socketLogger: Logger = ti0.h_2.X
        val level = Level.FINE
        if (socketLogger.isLoggable(level))
        {
            // Only ready states 1 to 3 have names here. Any other value is logged as null.
            val stateName = when (manager.W)
            {
                1 -> "CLOSED"
                2 -> "OPENING"
                3 -> "OPEN"
                else -> "null"
            }
            socketLogger.fine("readyState $stateName")
        }
        val readyState = manager.W
        // When the state is 3 or 2, the method does nothing, so repeated calls while connecting do
        // not create a second socket.
        if (readyState != 3 && readyState != 2)
        {
            if (socketLogger.isLoggable(level))
            {
                socketLogger.fine("opening $uri")
            }
            // The new socket is stored and the state set to 2, and y to false, before any listener
            // is attached.
            val socket = ti0.g_2(uri, manager.R)
            manager.S = socket
            manager.W = 2
            manager.y = false
            socket.B("transport", ti0.c_2(manager, 0))
            val onOpen = ti0.d_2(this, manager, 0)
            socket.B("open", onOpen)
            // The open and error subscriptions keep the listener references so they can be removed
            // later.
            val openSubscription = ti0.i_2(socket, "open", onOpen)
            val onError = ti0.d_2(this, manager, 1)
            socket.B("error", onError)
            val errorSubscription = ti0.i_2(socket, "error", onError)
            val timeout = manager.N
            val onTimeout = z_2(timeout, openSubscription, socket)
            // A timeout of 0 hands onTimeout to cj0.c_2.a and returns at once, before the
            // subscriptions are added and before the final post.
            if (timeout == 0L)
            {
                cj0.c_2.a(onTimeout)
                return
            }
            // A positive timeout starts a Timer for onTimeout and adds a ti0.f_2 subscription for
            // that timer. A negative timeout sets up no timer.
            if (timeout > 0L)
            {
                socketLogger.fine(String.format("connection attempt will timeout after %d", timeout))
                val timer = Timer()
                timer.schedule(ti0.e_2(0, onTimeout), timeout)
                subscriptions.add(ti0.f_2(timer, 0))
            }
            subscriptions.add(openSubscription)
            subscriptions.add(errorSubscription)
            val currentSocket = manager.S
            // The socket is read back from manager.S and posted through cj0.c_2.a with vi0.c_2
            // mode 5.
            cj0.c_2.a(vi0.c_2(currentSocket, 5))
        }
    }

    // Builds the exception for a required view that is missing, naming its resource by entry name.
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    // Fills the video-area screen from target's Area. It builds the add-video bottom sheet, sets
    // the preview aspect ratio, sizes and positions the cropped video view, and starts loading the
    // preview image.
    private fun bindVideoArea()
    {
        val fragment = argument as VideoAreaFragment
        if (fragment.o0 == null)
        {
            return
        }
        // A null area returns quietly, after the o0 check has already passed.
        val area = target as Area? ?: return
        val videoWidth: Int? = area.M
        val videoHeight: Int? = area.L
        val cropParams: VideoCropParams? = area.V
        // Int?.toString() yields "null" for a missing dimension, so the fields show that text and
        // no exception is thrown.
        fragment.C0().j.setText(videoHeight.toString())
        fragment.C0().k.setText(videoWidth.toString())

        val view = LayoutInflater.from(fragment.l0()).inflate(R.layout.fragment_add_video_sub, null, false)
        // Each required view is looked up by id, and a missing one throws NullPointerException
        // naming its resource. addVideoFieldCover is only checked for presence and is not used
        // later.
        val cameraRoll = xj.f_2.j<LinearLayout>(view, R.id.addVideoCameraRoll)
            ?: throw missingView(view, R.id.addVideoCameraRoll)
        if (xj.f_2.j<FrameLayout>(view, R.id.addVideoFieldCover) == null)
        {
            throw missingView(view, R.id.addVideoFieldCover)
        }
        val mediaLibrary = xj.f_2.j<LinearLayout>(view, R.id.addVideoMediaLibrary)
            ?: throw missingView(view, R.id.addVideoMediaLibrary)
        val remove = xj.f_2.j<LinearLayout>(view, R.id.addVideoRemove)
            ?: throw missingView(view, R.id.addVideoRemove)
        val fromUrl = xj.f_2.j<LinearLayout>(view, R.id.addVideoUrl)
            ?: throw missingView(view, R.id.addVideoUrl)
        val useCamera = xj.f_2.j<LinearLayout>(view, R.id.addVideoUseCamera)
            ?: throw missingView(view, R.id.addVideoUseCamera)
        val useStock = xj.f_2.j<LinearLayout>(view, R.id.addVideoUseStock)
            ?: throw missingView(view, R.id.addVideoUseStock)
        val cancel = xj.f_2.j<TextView>(view, R.id.cencelBtnAddVideo)
            ?: throw missingView(view, R.id.cencelBtnAddVideo)
        val editVideo = xj.f_2.j<LinearLayout>(view, R.id.editVideo)
            ?: throw missingView(view, R.id.editVideo)

        val layout = view as ConstraintLayout
        val dialog = bn.k(fragment.l0(), R.style.BottomSheetDialog)
        dialog.setContentView(layout)
        // Remove and edit are shown only when the area already has content.
        remove.visibility = if (area.b() != null) View.VISIBLE else View.GONE
        editVideo.visibility = if (area.b() != null) View.VISIBLE else View.GONE
        // Each action gets a m0_2 listener with its own index from 0 to 6, sharing the fragment
        // and dialog. Cancel uses bh0.r_2 mode 3.
        cameraRoll.setOnClickListener(uh0.m0_2(fragment, dialog, 6))
        editVideo.setOnClickListener(uh0.m0_2(fragment, dialog, 0))
        useCamera.setOnClickListener(uh0.m0_2(fragment, dialog, 1))
        fromUrl.setOnClickListener(uh0.m0_2(fragment, dialog, 2))
        mediaLibrary.setOnClickListener(uh0.m0_2(fragment, dialog, 3))
        remove.setOnClickListener(uh0.m0_2(fragment, dialog, 4))
        useStock.setOnClickListener(uh0.m0_2(fragment, dialog, 5))
        cancel.setOnClickListener(bh0.r_2(dialog, 3))
        fragment.N0 = dialog
        fragment.C0().b.setOnClickListener(ActionDispatcher(fragment, 0))

        val constraintSet = y4.m_2()
        constraintSet.c(fragment.C0().e)
        // The ratio string is width:height, for example "1920:1080". Missing sizes give
        // "null:null".
        constraintSet.n(fragment.C0().m.id, "$videoWidth:$videoHeight")
        constraintSet.a(fragment.C0().e)
        val preview = fragment.C0().m
        val openPreview = uh0.z_2(3, fragment)
        preview.setOnClickListener(qe0.l(18, openPreview))

        if (area.b() != null)
        {
            val icon: ImageView = fragment.C0().g
            val label: TextView = fragment.C0().h
            icon.setColorFilter(fragment.l0().getColor(R.color.colorBlue))
            label.setTextColor(fragment.E().getColor(R.color.colorBlue, null))
            fragment.C0().d.setText(fragment.F(R.string.editor_replace))
            fragment.C0().c.setImageResource(R.drawable.ic_replace_area)
            // Rotation and margins are reset, and size is set to -1, which is MATCH_PARENT, so an
            // area without crops shows the video full frame.
            fragment.C0().n.rotation = 0.0f
            val videoView = fragment.C0().n
            val resetParams = videoView.layoutParams as FrameLayout.LayoutParams
            resetParams.width = -1
            resetParams.height = -1
            resetParams.setMarginStart(0)
            resetParams.topMargin = 0
            videoView.layoutParams = resetParams

            // Crop geometry is applied only when crops exist. Inside this block both video
            // dimensions must be non-null, or the !! operators throw.
            if (cropParams?.N != null)
            {
                val measuredHeight = fragment.C0().m.measuredHeight
                val measuredWidth = fragment.C0().m.measuredWidth
                val crops: VideoCrops = cropParams!!.N!!
                val cropSize = SizeF(crops.r.toFloat(), crops.g.toFloat())
                val rotation = cropParams.K
                // A non-zero remainder means 90 or 270 degrees, so the source width and height are
                // swapped before fitting.
                val quarterTurn = rotation % 180
                val sourceSize = if (quarterTurn != 0)
                {
                    SizeF(videoHeight!!.toFloat(), videoWidth!!.toFloat())
                } else
                {
                    SizeF(videoWidth!!.toFloat(), videoHeight!!.toFloat())
                }
                val fitted = kl0.g_2.m(RectF(0.0f, 0.0f, sourceSize.width, sourceSize.height), cropSize)
                var scale = 0.0f
                // The scale comes from whichever side of the fitted rect matches the source within
                // 0.0001. For example, if the fitted width equals a source width of 1920 and the
                // crop width is 960, the scale is 2. If neither side matches, the scale stays 0
                // and the view gets zero size.
                if (Math.abs(fitted.width() - sourceSize.width) < 0.0001)
                {
                    scale = fitted.width() / cropSize.width
                } else if (Math.abs(fitted.height() - sourceSize.height) < 0.0001)
                {
                    scale = fitted.height() / cropSize.height
                }
                // These ratios map video pixels to measured preview pixels. For example, a
                // 960-pixel-wide preview of a 1920-pixel video gives 0.5.
                val scaleX = measuredWidth.toFloat() / videoWidth!!
                val scaleY = measuredHeight.toFloat() / videoHeight!!
                fragment.C0().n.rotation = rotation.toFloat()
                val frameWidth = crops.K.toFloat()
                val viewWidth = frameWidth * scale * scaleX
                val frameHeight = crops.L.toFloat()
                val viewHeight = frameHeight * scale * scaleY
                var offsetY = crops.J.toFloat()
                var offsetX = crops.y.toFloat()
                // At 270 degrees only the x offset is mirrored, and at 180 degrees both are. For
                // example, frame width 1000, crop width 400 and offset 100 become 1000 − 500 =
                // 500.
                if (rotation == 270)
                {
                    offsetX = frameWidth - (cropSize.width + offsetX)
                }
                if (rotation == 180)
                {
                    offsetY = frameHeight - (cropSize.height + offsetY)
                    offsetX = frameWidth - (cropSize.width + offsetX)
                }
                // These values shift the frame so the crop area lines up with the origin. For
                // example, crop width 400, frame width 1000 and offset 500 give (400 − 1000) / 2 +
                // 500 = 200.
                val centerY = (cropSize.height - frameHeight) / 2f + offsetY
                val centerX = (cropSize.width - frameWidth) / 2f + offsetX
                val topMargin: Float
                val leftMargin: Float
                // For quarter turns, the x shift moves into the top margin, and the left margin
                // takes the y shift times sin(rotation): +1 at 90 degrees and −1 at 270. Both
                // margins are scaled with scaleX.
                if (quarterTurn != 0)
                {
                    topMargin = -(centerX * scale * scaleX)
                    leftMargin = centerY * scale * scaleX * Math.sin(rotation * Math.PI / 180).toFloat()
                } else
                {
                    leftMargin = -(centerX * scale * scaleX)
                    topMargin = -(centerY * scale * scaleX)
                }
                val croppedView = fragment.C0().n
                val cropLayoutParams = croppedView.layoutParams as FrameLayout.LayoutParams
                // The float sizes and margins are converted to Int layout values through
                // wj0.a_2.y.
                cropLayoutParams.width = wj0.a_2.y(viewWidth)
                cropLayoutParams.height = wj0.a_2.y(viewHeight)
                cropLayoutParams.leftMargin = wj0.a_2.y(leftMargin)
                cropLayoutParams.topMargin = wj0.a_2.y(topMargin)
                croppedView.layoutParams = cropLayoutParams
            }
        } else
        {
            val icon: ImageView = fragment.C0().g
            val label: TextView = fragment.C0().h
            icon.setColorFilter(fragment.l0().getColor(R.color.colorGrey))
            label.setTextColor(fragment.E().getColor(R.color.colorGrey, null))
            fragment.C0().d.setText(fragment.F(R.string.editor_addVideo))
            fragment.C0().c.setImageResource(R.drawable.ic_plus_add_image)
            fragment.C0().l.setImageDrawable(null)
        }
        // The i control is enabled only when the area has content, and it always gets
        // ActionDispatcher mode 1.
        fragment.C0().i.isEnabled = area.b() != null
        fragment.C0().i.setOnClickListener(ActionDispatcher(fragment, 1))

        val imageLoader = no.b_2.j(fragment.l0())
        val request: pc.i_2
        // The preview loads crop image O when present, and the area's own b() otherwise.
        if (cropParams?.O == null)
        {
            request = pc.i_2(fragment.l0())
            request.c = area.b()
        } else
        {
            request = pc.i_2(fragment.l0())
            request.c = cropParams!!.O
        }
        request.c(imageLoader)
        // d receives a pq.e_2 listener in mode 20 for this fragment. Then d() runs and a() builds
        // the request.
        request.d = pq.e_2(20, fragment)
        request.d()
        val builtRequest = request.a()
        val hostContext = fragment.B()
        // The request is enqueued only while the fragment still has a host context. Otherwise the
        // built request is dropped.
        if (hostContext != null)
        {
            ec.a_2.a(hostContext).b(builtRequest)
        }
    }
}
