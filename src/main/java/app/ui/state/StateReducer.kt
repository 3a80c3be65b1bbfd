/*
 * Like ServiceProvider, each instance selects its behaviour from a constructor integer. Here
 * reduce covers the app session (1), the account screen (8) and a generic screen (any other
 * value), with castInput using the same split. getConfigValue reads one flag per type from 22 to
 * 29, and the companion holds a ready-made instance for each of those types. The other methods are
 * standalone helpers: a monotonic clock, a comparison of local and remote config values, a package
 * signature lookup, an already-completed result holder and request construction.
 */
package app.ui.state

import account.AccountNoOp
import account.AccountReset
import account.BillingViewModel
import account.MyAccountAction
import account.MyAccountScreenState
import account.OnCheckChange
import account.OnClickedAccountItem
import account.OnSubscription
import account.OnUserData
import account.OpenHelp
import account.OpenSettings
import account.OpenSupport
import account.UserNotFound
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.SystemClock
import app.ai.AiContextType
import app.common.ColorUtils
import app.common.ElapsedClock
import app.dispatch.MediaState
import app.dispatch.PopupHolder
import render.gl.GlAdjustmentProgram
import app.graphics.ColorInterpolator
import app.invalidation.PageEvent
import app.invalidation.PageReducer
import app.invalidation.PageState
import settings.option.AllowVideos
import app.media.AudioTrack
import app.media.ImageTrack
import app.media.LockedTrack
import settings.option.MediaSource
import settings.option.MediaTrack
import settings.option.PushNotificationGroup
import app.media.TextTrack
import app.media.VideoTrack
import app.network.Request
import app.privacy.Privacy
import app.projects3.Owner
import app.provider.ValueProvider
import app.reducer.ReducerResult
import app.request.RequestBuilder
import app.request.RequestOptions
import app.screen.ScreenAction
import app.screen.ScreenState
import app.session.AppSession
import app.session.SessionReducer
import app.task.ProjectMapper
import app.task.ResultHolder
import app.ui.core.ConfigLookup
import app.ui.core.ConfigResolver
import app.viewmodel2.CreationExtrasKey
import com.google.android.gms.internal.ads.w2_2
import com.google.android.gms.internal.measurement.b7_2
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.j8_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.z6_2
import com.lanrovo.core.models.AuthUser

/**
 * The class is open, so subclasses inherit the same type switch. Unmatched types fall to each
 * method's else branch.
 */
open class StateReducer(val type: Int) :
    PageReducer,
    CreationExtrasKey,
    ElapsedClock,
    ConfigResolver,
    ColorInterpolator,
    ValueProvider,
    MediaState {
    // Each branch first loads the flag holders, then reads its flag value.
    override fun getConfigValue(): Any = when (type) {
        22 -> {
            PopupHolder.all
            z6_2.r.get()
            b7_2.e.b() as String
        }

        23 -> {
            PopupHolder.all
            z6_2.r.get()
            b7_2.T.b() as Long
        }

        24 -> {
            PopupHolder.all
            z6_2.r.get()
            b7_2.f.b() as Long
        }

        25 -> {
            PopupHolder.all
            z6_2.r.get()
            // Unlike type 25 in ServiceProvider, this branch returns the Long as it is, without
            // narrowing.
            b7_2.t0.b() as Long
        }

        26 -> {
            PopupHolder.all
            j8_2.r.get()
            l8_2.b.b() as Long
        }

        27 -> {
            PopupHolder.all
            z6_2.r.get()
            b7_2.c0.b() as String
        }

        28 -> {
            PopupHolder.all
            z6_2.r.get()
            (b7_2.w.b() as Long).toInt()
        }

        else -> {
            // This else branch returns an Int and covers type 29 and every unlisted type.
            PopupHolder.all
            c7_2.r.g.g as d7_2
            (e7_2.a.b() as Long).toInt()
        }
    }

    /**
     * This counts from boot, including deep sleep, and is unaffected by wall-clock changes, so it
     * suits measuring intervals.
     */
    override fun getTime(): Long = SystemClock.elapsedRealtime()
    override fun resolveSourceState(
        context: Context,
        info: String,
        interpolator: ConfigLookup
    ): GlAdjustmentProgram {
        return GlAdjustmentProgram(6).apply {
            programHandle = interpolator.getLocalValue(context, info)
            // The remote lookup always gets true, whatever the local value. For example, local 3
            // with remote 3 gives -1.
            positionBuffer = interpolator.getRemoteValue(context, info, true)
            // 0 when both are zero, -1 when the local value is not lower, else 1.
            texCoordBuffer = when {
                programHandle == 0 && positionBuffer == 0 -> 0
                programHandle >= positionBuffer -> -1
                else -> 1
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        // This throws NameNotFoundException if the package is not installed. signatures may be
        // null, which is why the return type allows null.
        return packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_SIGNATURES
        ).signatures
    }

    override fun interpolateColor(
        value: Float,
        rangeStart: Float,
        rangeEnd: Float
    ): w2_2 {
        // Only the first end varies across the range, while the second is fixed at 255.
        val endA = ColorUtils.interpolate(255, 0, rangeStart, rangeEnd, value)
        return w2_2(endA, 255, false)
    }

    override fun get(): Any {
        val error = AiContextType.nullPointerException
        val holder: ResultHolder = ProjectMapper()
        // The holder is completed before it is returned, with the shared exception and a null
        // result. A new holder is created on every call.
        holder.complete(error, null)
        return holder
    }

    override fun castInput(state: PageState): Any = when (type) {
        1 -> state as AppSession
        8 -> state as MyAccountScreenState
        else -> state as ScreenState
    }

    override fun reduce(state: PageState, action: PageEvent): ReducerResult = when (type) {
        1 -> {
            val session = state as AppSession
            (action as SessionReducer).applyTo(session)
        }

        8 -> {
            val accountState = state as MyAccountScreenState
            // The when has no else branch, so MyAccountAction must have exactly these five cases.
            when (val event = action as MyAccountAction) {
                is OnClickedAccountItem -> ReducerResult(
                    accountState,
                    when (event.item) {
                        // Only these four items produce an effect. Any other item keeps the state
                        // and gives a null effect.
                        TextTrack -> OpenHelp
                        AudioTrack -> OpenSupport
                        ImageTrack -> BillingViewModel
                        VideoTrack -> OpenSettings
                        else -> null
                    }
                )

                is OnSubscription -> ReducerResult(
                    accountState.copy(
                        hasUpgradeButton = event.subscriptions.all { it.resolution < Owner.rank(Owner.HD2160) }),
                    null
                )

                is OnCheckChange -> {
                    // Only items inside PushNotificationGroup and AllowVideos groups are scanned.
                    // An item is toggled only if it equals the event's item and is a LockedTrack;
                    // other groups and items are copied unchanged.
                    ReducerResult(
                        accountState.copy(
                            items =
                            accountState.items.map { type ->
                                when (type) {
                                    is PushNotificationGroup, is AllowVideos ->
                                        type.withItems(type.items().map { t -> if (t == event.item && t is LockedTrack) t.toggled() as MediaTrack else t })

                                    else -> type
                                }
                            }.toList()
                        ), null
                    )
                }

                is OnUserData -> {
                    // A null user, or one that is not an AuthUser, keeps the state and emits
                    // UserNotFound. Null names become empty strings, and a status of -1 picks the
                    // default item list instead of the full one.
                    when (val user = event.user as? AuthUser) {
                        null -> ReducerResult(accountState, UserNotFound)

                        else -> ReducerResult(
                            accountState.copy(
                                firstName = user.firstName ?: "",
                                lastName = user.lastName ?: "",
                                email = user.email,
                                userId = user.id,
                                userAvatar = user.avatar,
                                items = if (user.status == -1) MediaSource.defaultItems else MediaSource.fullItems
                            ), null
                        )
                    }
                }

                // The state is kept, and only the no-op effect is emitted.
                AccountReset -> ReducerResult(accountState, AccountNoOp)
            }
        }

        else -> {
            // The cast only checks the state's type. The new state is built from the action's data
            // alone.
            state as ScreenState
            ReducerResult(ScreenState((action as ScreenAction).data), null)
        }
    }

    companion object {
        var cachedInstance: StateReducer? = null
        val stringSource = StateReducer(22)
        val longSourceA = StateReducer(23)
        val longSourceB = StateReducer(24)
        val longSourceC = StateReducer(25)
        val longSourceD = StateReducer(26)
        val stringSourceB = StateReducer(27)
        val intSource = StateReducer(28)
        val defaultSource = StateReducer(29)
        /**
         * Any string that is not a key in the map, including an empty string, resolves to PRIVATE.
         */
        fun parseVisibility(visibility: String): Privacy =
            Privacy.byValue[visibility] ?: Privacy.PRIVATE

        /**
         * The request carries requestOptions and the given headers.
         */
        fun buildRequest(uri: Uri, headers: HashMap<String, String>, requestOptions: RequestOptions): Request {
            val builder = RequestBuilder.fromUri(uri)
            // The options are set on the builder before it goes into Request, together with the
            // headers map.
            builder.options = requestOptions
            return Request(
                builder,
                headers
            )
        }
    }
}
