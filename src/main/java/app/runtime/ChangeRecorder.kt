/*
 * Records applier operations into two parallel stacks and later replays them in order against an
 * Applier. The int stack holds opcodes and their integer operands; the object stack holds their
 * object operands. Each record method pushes one opcode and then its operands, and applyChanges
 * walks both stacks from the bottom with two cursors that must advance exactly as far as the
 * matching record method pushed. After a successful replay both stacks are emptied. On failure,
 * the stacks, the values collected at End and the position reached are wrapped in ApplyException,
 * and the applier is released either way.
 */
package app.runtime

import collection.IntStack
import collection.ObjectStack
import app.fragment.Applier
import nodes.Node
import sets.TrackedSet
import support.ScopeHolder

/**
 * Records applier operations so that they can be replayed later on another applier.
 */
class ChangeRecorder(override val value: Any?) : ComposerChanges {
    /**
     * Opcodes from Ops interleaved with their int operands; for example recordSet(3, x) pushes Set
     * then 3, while x goes to objects.
     */
    val ops = IntStack()
    /**
     * Object operands in push order: Store adds two entries (block, then instance), while Object,
     * Set and Update add one each.
     */
    val objects = ObjectStack()

    override fun recordUp() {
        ops.push(Ops.Up)
    }

    override fun recordObject(instance: Any?) {
        ops.push(Ops.Object)
        objects.push(instance)
    }

    override fun recordSet(index: Int, instance: Any?) {
        ops.push(Ops.Set)
        ops.push(index)
        objects.push(instance)
    }

    override fun recordStore(block: (Any?, Any?) -> Unit, instance: Any?) {
        ops.push(Ops.Store)
        objects.push(block)
        objects.push(instance)
    }

    override fun recordUpdate(index: Int, instance: Any?) {
        ops.push(Ops.Update)
        ops.push(index)
        objects.push(instance)
    }

    /**
     * Stored as InsertBottomUp followed by the three operands, which replay reads back in the same
     * order.
     */
    override fun recordThree(first: Int, second: Int, third: Int) {
        ops.push(Ops.InsertBottomUp)
        ops.push(first)
        ops.push(second)
        ops.push(third)
    }

    override fun recordTwo(first: Int, second: Int) {
        ops.push(Ops.InsertTopDown)
        ops.push(first)
        ops.push(second)
    }

    override fun recordEnd() {
        ops.push(Ops.End)
    }

    /**
     * Each branch must consume the same number of int and object operands its record method
     * pushed; reading one too few or too many shifts every later opcode onto an operand.
     */
    fun applyChanges(applier: Applier, slots: ScopeHolder) {
        val opStack = ops
        val opSize = opStack.size
        val releasedSlots = ObjectStack()
        var opIndex = 0
        var objectIndex = 0
        val objectStack = objects
        try {
            try {
                while (opIndex < opSize) {
                    // opIndex is post-incremented, so inside each branch it already points at the
                    // first int operand.
                    when (opStack.peek(opIndex++)) {
                        Ops.Object -> {
                            applier.down(objectStack.peek(objectIndex))
                            objectIndex++
                        }
                        Ops.Up -> {
                            applier.up()
                        }
                        Ops.InsertTopDown -> {
                            val insertIndex = opStack.peek(opIndex++)
                            val count = opStack.peek(opIndex++)
                            applier.insertTopDown(insertIndex, count)
                        }
                        Ops.InsertBottomUp -> {
                            val first = opStack.peek(opIndex++)
                            val second = opStack.peek(opIndex++)
                            applier.insertBottomUp(first, second, opStack.peek(opIndex++))
                        }
                        // If the applier's current value is a RecordHolder still present in
                        // slots.pending, it is removed from that set and released; remove
                        // returning false keeps a holder from being released twice. Every current
                        // value is pushed to releasedSlots, which ApplyException receives if a
                        // later step throws.
                        Ops.End -> {
                            val current = applier.value
                            if (current is RecordHolder) {
                                if ((slots.pending as TrackedSet).remove(current)) {
                                    current.release()
                                }
                            }
                            releasedSlots.push(current)
                            applier.end()
                        }
                        Ops.Clear -> {
                            applier.clear()
                        }
                        Ops.Store -> {
                            val block = objectStack.peek(objectIndex++) as (Any?, Any?) -> Unit
                            applier.apply(block, objectStack.peek(objectIndex++))
                        }
                        Ops.Set -> {
                            applier.set(opStack.peek(opIndex++), objectStack.peek(objectIndex))
                            objectIndex++
                        }
                        // Both cursors still advance past this opcode's operands, one int and one
                        // object, so the following opcodes stay aligned.
                        Ops.Update -> {
                            // The recorded node is only type-checked here.
                            opStack.peek(opIndex++)
                            val node = objectStack.peek(objectIndex) as Node
                            objectIndex++
                        }
                        else -> {
                        }
                    }
                }
                // Every pushed object must have been consumed; a mismatch means some branch read a
                // different number of objects than its record method pushed.
                if (objectIndex != objectStack.size) {
                    ApplierChecks.fail("Applier operation size mismatch")
                }
                // The stacks are cleared only after a successful replay; if an exception is thrown
                // they are left intact and passed to ApplyException.
                objectStack.clear()
                opStack.size = 0
            } catch (e: Exception) {
                // opIndex already points past the last entry read, so decrementing it gives that
                // entry: the opcode itself for branches without int operands, or its last read
                // operand otherwise.
                throw ApplyException(objectStack, releasedSlots, opStack, --opIndex, e)
            }
        } finally {
            // Runs whether the replay finished or threw.
            applier.release()
        }
    }

    /** Operation codes stored in [ops]. */
    private object Ops {
        const val Up = 0
        const val Object = 1
        const val InsertTopDown = 2
        const val InsertBottomUp = 3
        const val Clear = 4
        const val Set = 5
        const val Update = 6
        const val Store = 7
        const val End = 8
    }
}
