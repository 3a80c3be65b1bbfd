/*
 * Provides the remembered-saveable helpers. rememberSaved and rememberSavedWith copy the inputs
 * and pack the flags, then rememberSavedImpl keeps a SaveableHolder in the first composer slot and
 * an update callback in the next slot. The holder's initial value is restored from the registry
 * under a base-36 key built from the compound key hash, or else comes from init. On each pass the
 * callback is rebuilt if anything it carries changed, and it is handed to Effects.sideEffect.
 * rememberStateHolder uses the same path to keep a StateHolder and then assigns its parent
 * registry.
 */
package ui.saveable

import factories.IndexedFactory
import functions.SaverLambda
import java.util.Arrays
import lambdas.IndexedLambda
import runtime.CompositionScope
import runtime.Effects
import runtime.SlotValues
import savers.ComposedSaver

object SaveableSupport {
    @JvmField
    val defaultSaver = ComposedSaver(SaverLambda(26, 0.toByte()), 19, IndexedLambda(10))

    @JvmStatic
    fun cannotBeSavedMessage(p1: Any?): String {
        // Builds the error text for a value the registry rejects, showing the value through its
        // toString.
        return "$p1 cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
    }

    @JvmStatic
    fun createSaver(save: (Any?, Any?) -> Any?, restore: (Any?) -> Any?): ComposedSaver {
        // The caller's save function is wrapped before it is paired with restore.
        val saveLambda = SaveLambda(save, 0, 0.toByte())
        return ComposedSaver(saveLambda, 19, restore)
    }

    @JvmStatic
    fun rememberSaved(inputs: Array<Any?>, init: () -> Any?, composer: CompositionScope, flags: Int): Any? {
        // The inputs are copied, so later writes to the caller's array cannot change what the
        // holder compares against.
        val copy = Arrays.copyOf(inputs, inputs.size)
        // The caller's flags are shifted into the 0x1C00 bits, and 0x180 is always set; for
        // example, flags 16 shift to 1024, giving 0x580 (1408).
        return rememberSavedImpl(copy, defaultSaver, init, composer, (flags shl 6 and 0x1C00) or 0x180, 0)
    }

    @JvmStatic
    fun rememberSavedWith(inputs: Array<Any?>, saver: StateSaver, init: () -> Any?, composer: CompositionScope, flags: Int): Any? {
        val copy = Arrays.copyOf(inputs, inputs.size)
        // Bits 0x70 pass through, the 0x1C00 bits come from flags shifted left by 3, and 0x180 is
        // always set. For example, flags 384 (as passed by rememberStateHolder) give 0 | 0x180 |
        // 0xC00 = 0xD80.
        val changedFlags = (flags and 0x70) or 0x180 or (flags shl 3 and 0x1C00)
        return rememberSavedImpl(copy, saver, init, composer, changedFlags, 0)
    }

    @JvmStatic
    fun rememberSavedImpl(
        inputs: Array<Any?>,
        saver: StateSaver,
        init: () -> Any?,
        composer: CompositionScope,
        changedFlags: Int,
        defaultMask: Int
    ): Any? {
        val keyHash = composer.compoundKeyHash
        // For example, a hash of 1295 becomes "zz", and a negative hash keeps a leading minus
        // sign.
        val key = keyHash.toString(36)
        val registry = composer.consume(RegistryLocals.localRegistry) as StateRegistry?
        var holder = composer.nextSlot()
        val empty = SlotValues.empty
        // A value is restored or created only when this slot is first filled. When no registry is
        // present, or it holds no saved value for the key, init is used.
        if (holder === empty) {
            val value = if (registry != null) {
                val savedValue = registry.consumeRestored(key)
                if (savedValue != null) {
                    saver.restore(savedValue)
                } else {
                    null
                }
            } else {
                null
            }
            val initialValue = value ?: init.invoke()
            val newHolder = SaveableHolder(saver, registry, key, initialValue, inputs)
            composer.storeSlot(newHolder)
            holder = newHolder
        }
        val current = holder as SaveableHolder
        // When the inputs differ element-wise from those stored in the holder, the held value is
        // dropped and init runs again; equal inputs keep the stored value.
        val result = if (Arrays.equals(inputs, current.inputs)) current.value else null
        val resolvedValue = result ?: init.invoke()

        // The saver counts as changed when its bits in the flags say so, otherwise it is compared directly.
        val changed = composer.hasChanged(current) or ((changedFlags and 112 xor 48) > 32 && composer.hasChanged(saver) || (changedFlags and 48) == 32) or
                      // For the saver test, flags 0x180 give 0 xor 48 = 48, which is above 32, so
                      // hasChanged(saver) decides. Flags 0x1A0 give 16, and 0x1A0 and 48 equals
                      // 32, so the saver counts as changed. Flags 0x190 give 32 and 16, so the
                      // saver counts as unchanged. The outer or does not short-circuit, so every
                      // other hasChanged and keyChanged call runs on every pass.
                      composer.hasChanged(registry) or composer.keyChanged(key) or composer.hasChanged(resolvedValue) or composer.hasChanged(inputs)

        var existingCallback = composer.nextSlot()
        // A new callback is stored when anything changed or when no callback exists yet; otherwise
        // the callback from the previous pass is reused and scheduled again.
        if (changed || existingCallback === empty) {
            val newCallback = SaveableStateUpdate(current, saver, registry, key, resolvedValue, inputs)
            composer.storeSlot(newCallback)
            existingCallback = newCallback
        }
        @Suppress("UNCHECKED_CAST")
        Effects.sideEffect(existingCallback as () -> Unit, composer)
        // The caller receives resolvedValue directly rather than reading it back from the holder.
        return resolvedValue
    }

    @JvmStatic
    fun rememberStateHolder(composer: CompositionScope): StateHolder {
        composer.startGroup(1967007413)
        val noInputs = arrayOf<Any?>()
        var factory = composer.nextSlot()
        if (factory === SlotValues.empty) {
            // The factory is created once and kept in a slot, so later passes reuse the same init
            // function.
            factory = IndexedFactory(8)
            composer.storeSlot(factory)
        }
        @Suppress("UNCHECKED_CAST")
        val init = factory as () -> Any?
        val holder = rememberSavedWith(noInputs, StateHolder.SAVER, init, composer, 384) as StateHolder
        // The parent registry is reassigned on every pass, and branch 1 of DispatchLambda reads
        // this field when deciding whether a value can be saved.
        holder.parentRegistry = composer.consume(RegistryLocals.localRegistry) as StateRegistry?
        composer.endGroup(false)
        return holder
    }
}
