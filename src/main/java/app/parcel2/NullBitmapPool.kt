/*
 * Implements the bitmap-pool and reference-cache operations as do-nothing calls. Lookups return
 * null or false, stores are ignored, and registering a listener or creating a sub-pool throws. Its
 * reducer side is chosen by `kind`: 4 drives the edit-name screen through `handleWithImpl`, and
 * any other value hands speaker-sheet events to the action's `reduce`. Analytics registration is
 * forwarded to the Firebase connector registrar.
 */
package app.parcel2

import cache.ReferenceCache
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.lanrovo.core.models.AuthUser
import components.ComponentCreator
import app.ads2.ConfigHolder
import app.dispatch2.CommandHandler
import app.dispatch2.MviEffect
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import editname.EditNameEffect
import app.editname2.EditNameScreenState
import app.editname2.EffectBase
import editname.OnCancel
import editname.OnFirstFieldInvalid
import app.editname2.OnFirstNameChanged
import editname.OnLastFieldInvalid
import app.editname2.OnLastNameChanged
import editname.OnSaveClicked
import editname.OnSaveError
import app.editname2.OnUserData
import app.editname2.ShowSaveErrorMessage
import pool.BitmapPoolListener
import pool.PoolOperations
import pool.SubBitmapPool
import references.BitmapReference
import speaker2.SpeakerAction
import speaker2.SpeakerBottomSheetViewState

/**
 * Only `kind` 4 selects the edit-name reducer, and every other value selects the speaker sheet.
 */
class NullBitmapPool(@JvmField val kind: Int) :
    SoundsScreenState,
    ReferenceCache,
    PoolOperations,
    CommandHandler,
    ComponentCreator
{
    companion object {
        /**
         * Neither shared instance uses kind 4, so both reduce speaker-sheet state.
         */
        @JvmField
        val NULL_POOL = NullBitmapPool(kind = 0)

        @JvmField
        val SIZED_NULL_POOL = NullBitmapPool(kind = 2)
    }

    // Nothing is ever stored, so this always returns null.
    override fun getReference(): BitmapReference? {
        return null
    }

    // Always throws `UnsupportedOperationException`.
    override fun throwUnsupported(): Unit {
        throw UnsupportedOperationException()
    }

    // Throws, so no listener can be attached to this pool.
    override fun setListener(listener: BitmapPoolListener) {
        throw UnsupportedOperationException()
    }

    override fun createSubPool(
        initialValue: Int,
        delta: Int
    ): SubBitmapPool {
        throw UnsupportedOperationException()
    }

    override fun getFlagValue(): Any {
        val flagValues = o8_2.r.g.g as p8_2
        return q8_2.a.b() as Boolean
    }

    // The reference is discarded, so a later `getAt` or `contains` on the same index still reports
    // nothing.
    override fun putReference(
        index: Int,
        bitmapReference: BitmapReference
    ) {
    }

    override fun clear() {}

    override fun registerAnalytics(
        app: ConfigHolder
    ) = AnalyticsConnectorRegistrar.zza(app)

    // Every index reports false, matching the discarded stores.
    override fun contains(
        index: Int
    ) = false

    override fun setReference(
        index: Int,
        bitmapReference: BitmapReference
    ) {
    }

    override fun takeReference(): BitmapReference? {
        return null
    }

    override fun getAt(
        index: Int
    ): BitmapReference? {
        return null
    }

    override fun handle(c: UiState): Any {
        // The type of state expected depends only on `kind`, and a mismatch throws
        // `ClassCastException`.
        if(kind == 4) {
            return c as EditNameScreenState
        } else {
            return c as SpeakerBottomSheetViewState
        }
    }

    override fun handleWith(
        c: UiState,
        b: MviEvent
    ): Pair<UiState, MviEffect?> {
        if(kind == 4) {
            return (c as EditNameScreenState).handleWithImpl(
                b = b as EffectBase)
        } else {
            return (b as SpeakerAction).reduce(c as SpeakerBottomSheetViewState)
        }
    }

    private fun EditNameScreenState.handleWithImpl(
        b: EffectBase
    ): Pair<UiState, MviEffect?> {

        return when (b) {
            is OnUserData -> {
                // If the user is not an `AuthUser`, the state stays unchanged and `EditNameEffect`
                // is emitted. Otherwise the original and current names are both set from the user,
                // with null names becoming "", and Save is disabled because nothing has been
                // edited yet.
                val user = b.user as? AuthUser
                if (user == null) {
                    Pair(
                        this,
                        EditNameEffect as MviEffect?
                    )
                } else {
                    val firstName = user.firstName
                    val lastName = user.lastName
                    val editNameScreenState =
                        copy(
                            originalFirstName = firstName.orEmpty(),
                            originalLastName = lastName.orEmpty(),
                            firstName = firstName.orEmpty(),
                            lastName = lastName.orEmpty(),
                            isSaveActive = false
                        )
                    Pair(editNameScreenState, null as MviEffect?)
                }
            }
            is OnFirstNameChanged -> {
                Pair(copy(
                    firstName = b.firstName,
                    isSaveActive = originalFirstName != b.firstName || originalLastName != lastName
                ), null as MviEffect?)
            }
            is OnLastNameChanged -> {
                Pair(copy(
                    lastName = b.lastName,
                    isSaveActive = originalFirstName != firstName || originalLastName != b.lastName
                ), null as MviEffect?)
            }
            is OnFirstFieldInvalid -> {
                // Loading stops and the invalid type is recorded, while the typed names are kept.
                Pair(
                    copy(
                        isLoading = false,
                        firstFieldInvalidType = b.invalidType
                    ),
                    null as MviEffect?
                )
            }
            is OnLastFieldInvalid -> {
                Pair(
                    copy(
                        isLoading = false,
                        lastFieldInvalidType = b.invalidType
                    ),
                    null as MviEffect?
                )
            }
            // Matched by equality rather than type, because the event is a single object. Only the
            // loading flag changes and no effect is emitted.
            OnSaveClicked -> {
                Pair(
                    copy(
                        isLoading = true
                    ),
                    null as MviEffect?
                )
            }
            is OnSaveError -> {
                // A new `ShowSaveErrorMessage` effect is emitted on every error, with loading
                // turned off.
                Pair(
                    copy(
                        isLoading = false
                    ),
                    ShowSaveErrorMessage() as MviEffect?
                )
            }
            // Cancelling emits the same `EditNameEffect` as a missing user, after turning loading
            // off.
            OnCancel -> {
                Pair(
                    copy(
                        isLoading = false
                    ),
                    EditNameEffect as MviEffect?
                )
            }
        }
    }
}
