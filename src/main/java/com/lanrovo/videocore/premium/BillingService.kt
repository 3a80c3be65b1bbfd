/*
 * Connects a billing client to the Play Store billing service as soon as the object is built, and
 * routes purchase work to purchaseRepository. The init block starts a collector that calls
 * reconnect for each non-null subscription state. It then either reports the current connection to
 * the listener, reports without connecting when client.a is 1 or 3, or registers the
 * purchase-update receiver and binds to the store's billing service. reconnect, processRequest and
 * launchPurchaseFlow move to dispatchers.io and pass billingClient to the repository. k forwards
 * purchase results to the repository on scope.
 */
package com.lanrovo.videocore.premium

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.fragment.app.d0_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.l_2
import billing.BillingConnectionListener
import billing.PurchaseRepository
import billing.PurchaseSource
import billing.UpstreamSubscription
import com.google.android.gms.internal.play_billing.q_2
import core.DispatcherProvider
import core.SubscriptionConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import p6.a_2
import p6.f_2
import p6.h_2
import p6.o_2
import p6.p_2
import p6.r_2
import plans.Plan
import purchase.PurchaseListener
import session.SessionStore
import user.UserRepository
import vu.d_2

class BillingService constructor(
    context: Context,
    val scope: CoroutineScope,
    val dispatchers: DispatcherProvider,
    val purchaseRepository: PurchaseRepository,
    val purchaseListener: PurchaseListener,
    val subscriptionConfig: SubscriptionConfig,
    val userRepository: UserRepository,
    val sessionStore: SessionStore
) : h_2, l_2 {

    var upstreamSubscription: UpstreamSubscription? = null

    val storeName = "google"
    val productIds = listOf(
        "com.lanrovo.jalvomex.amateurplan.yearly",
        "com.lanrovo.jalvomex.liteplan.monthly",
        "com.lanrovo.jalvomex.amateurplan.monthly",
        "com.lanrovo.jalvomex.liteplan.yearly",
        "com.lanrovo.jalvomex.subscriptions.lite.monthly",
        "com.lanrovo.jalvomex.subscriptions.lite.yearly",
        "com.lanrovo.jalvomex.subscriptions.amateur.monthly",
        "com.lanrovo.jalvomex.subscriptions.amateur.yearly"
    )

    /**
     * Replay is 0 and there is one extra buffer slot with SUSPEND, so late subscribers see no
     * earlier lists. With no collector, an emitted list is dropped. With a slow collector, a
     * second emit suspends until the buffered list is taken.
     */
    val purchaseChannel = MutableSharedFlow<List<Any?>>(0, 1, BufferOverflow.SUSPEND)
    /**
     * Each subscriber receives the list with nulls removed, so [a, null, b] arrives as [a, b]. An
     * all-null list arrives as an empty list rather than being skipped.
     */
    val purchaseFlow: Flow<List<Any>> = purchaseChannel.asSharedFlow().map { purchases ->
        purchases.filterNotNull()
    }

    val billingClient: a_2
    val isStarted: AtomicBoolean

    init {
        // Re-sync purchases whenever the subscription state changes
        subscriptionConfig.state.filterNotNull()
            .map { reconnect(this@BillingService) }
            .flowOn(dispatchers.io)
            .launchIn(scope)

        billingClient = a_2(context, this, true)
        // listener receives exactly one p_2 value from whichever branch below runs. The exception
        // is a successful bind, where the listener is handed to o_2 instead.
        val listener = BillingConnectionListener(this)
        isStarted = AtomicBoolean(false)
        // Connect the billing client to the Play Store billing service
        if (billingClient.a()) {
            q_2.d(
                "BillingClient",
                "Service connection is valid. No need to re-initialize."
            )
            listener.a(p_2.k)
        } else {
            val client = billingClient
            // This block compares client.a to 1 and 3, sets it to 1 before setup and puts it back
            // to 0 when setup fails. A client left at 3 is therefore never reconnected here.
            if (client.a == 1) {
                q_2.e(
                    "BillingClient",
                    "Client is already in the process of connecting to billing service."
                )
                listener.a(p_2.d)
            } else if (client.a == 3) {
                q_2.e(
                    "BillingClient",
                    "Client was already closed and can't be reused. Please create another instance."
                )
                listener.a(p_2.l)
            } else run setup@{
                // This is set before any registration or binding, so another pass through this
                // block while setup is pending takes the branch that reports p_2.d.
                client.a = 1
                val receiverRegistry = client.d
                val intentFilter =
                    IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
                val receiverHolder = receiverRegistry.y as r_2
                val receiverContext = receiverRegistry.r as Context
                // receiverHolder.b limits registration to once per holder. It becomes true only
                // after registerReceiver returns.
                if (!receiverHolder.b) {
                    val sdkInt = Build.VERSION.SDK_INT
                    val holderRegistry = receiverHolder.c
                    // From API 33 the overload that takes a flags argument is used, passing 2.
                    // Older versions use the two-argument overload.
                    if (sdkInt >= 33) {
                        receiverContext.registerReceiver(
                            holderRegistry.y as r_2,
                            intentFilter,
                            2
                        )
                    } else {
                        receiverContext.registerReceiver(
                            holderRegistry.y as r_2,
                            intentFilter
                        )
                    }
                    receiverHolder.b = true
                }

                q_2.d(
                    "BillingClient",
                    "Starting in-app billing setup."
                )
                // client.g is assigned before bindService, so the object passed as the service
                // connection already holds the listener.
                client.g = o_2(client, listener)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                // Only the first resolved service is considered. A null or empty list skips
                // straight to the failure steps at the end of this block.
                val services: List<ResolveInfo>? =
                    client.e.packageManager.queryIntentServices(intent, 0)
                if (!(services == null || services.isEmpty())) {
                    val serviceInfo: ServiceInfo? = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName: String? = serviceInfo.packageName
                        val serviceName: String? = serviceInfo.name
                        // Binding happens only when that service belongs to com.android.vending
                        // and has a non-null name. Otherwise the invalid-store message is logged
                        // and setup fails.
                        if ("com.android.vending" == packageName && serviceName != null) {
                            val componentName = ComponentName(packageName, serviceName)
                            val bindIntent = Intent(intent)
                            bindIntent.component = componentName
                            bindIntent.putExtra(
                                "playBillingLibraryVersion",
                                client.b
                            )
                            // On success, return@setup leaves the run block with client.a still at
                            // 1 and no listener call from here. The outcome is then left to
                            // client.g.
                            if (client.e.bindService(
                                    bindIntent,
                                    client.g,
                                    1
                                )
                            ) {
                                q_2.d(
                                    "BillingClient",
                                    "Service was bonded successfully."
                                )
                                return@setup
                            } else {
                                // A refused bind logs this message and then also falls through to
                                // the unavailable message below.
                                q_2.e(
                                    "BillingClient",
                                    "Connection to Billing service is blocked."
                                )
                            }
                        } else {
                            q_2.e(
                                "BillingClient",
                                "The device doesn't have valid Play Store."
                            )
                        }
                    }
                }
                // Every path that does not return above ends here. client.a goes back to 0 so a
                // later pass can run setup again, and p_2.c is reported to the listener.
                client.a = 0
                q_2.d(
                    "BillingClient",
                    "Billing service unavailable on device."
                )
                listener.a(p_2.c)
            }
        }
    }

    /**
     * Launches reconnect in a new coroutine on scope, which itself switches to dispatchers.io, so
     * the caller returns at once.
     */
    override fun h(owner: j0_2) {
        d_2.a.c("BillingService on start")
        scope.launch {
            reconnect(this@BillingService)
        }
    }

    companion object {
        @JvmStatic
        suspend fun reconnect(billingService: BillingService) {
            withContext(billingService.dispatchers.io) {
                billingService.purchaseRepository.reconnect(billingService.billingClient)
            }
        }
    }

    /**
     * Any exception from purchaseRepository.processRequest becomes a failed Result instead of
     * propagating. A null request is passed on unchanged.
     */
    suspend fun processRequest(request: Plan?): Result<Any?> {
        return withContext(dispatchers.io) {
            runCatching { purchaseRepository.processRequest(billingClient, request) }
        }
    }

    /**
     * The coroutine is launched on scope without switching dispatcher, so the repository call runs
     * on scope's own dispatcher. A null list is forwarded as is.
     */
    override fun k(billingResult: f_2, list: List<Any?>?) {
        scope.launch {
            purchaseRepository.onPurchaseResult(billingResult, list)
        }
    }

    /**
     * Returns at once. The repository call runs later on dispatchers.io, and its outcome or any
     * exception is not reported back to the caller.
     */
    fun launchPurchaseFlow(
        activity: d0_2?,
        sku: Plan?,
        productId: PurchaseSource?,
        planId: Long?,
        planKey: String?,
        isUpgrade: Boolean
    ) {
        scope.launch(dispatchers.io) {
            // The repository receives sku fourth, after planId, which differs from this method's
            // parameter order.
            purchaseRepository.launchFlow(
                activity,
                productId,
                planId,
                sku,
                planKey,
                isUpgrade
            )
        }
    }
}
