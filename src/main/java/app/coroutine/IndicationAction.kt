/*
 * A no-argument callback on a PlaybackState whose sequence selects the action. With 0, it reads
 * the value for IndicationLocals.localIndication through j3.l.h and passes a message to h0.a_2.a
 * when that value is not an IndicationNodeFactory. It then stores the factory and rebuilds the
 * indication node when the factory changed, returning Unit. Any other sequence calls onClick and
 * returns true.
 */
package app.coroutine

/**
 * IndicationAction 类的功能描述：前台指示动作类
 */
class IndicationAction(val element: PlaybackState, val sequence: Int) : () -> Any {
    override fun invoke(): Any {
        return when (sequence) {
            0 -> {
                element.apply {
                    val providedIndication = j3.l.h(this, IndicationLocals.localIndication)
                    val localIndication = providedIndication as? IndicationNodeFactory

                    // Only IndicationNodeFactory instances from LocalIndication are supported
                    if (localIndication == null) {
                        h0.a_2.a(
                        "clickable only supports IndicationNodeFactory instances provided to " +
                                "LocalIndication, but Indication was provided instead. Either " +
                                "migrate the Indication implementation to implement " +
                                "IndicationNodeFactory, or use the other clickable overload that " +
                                "takes an Indication parameter, and explicitly pass " +
                                "LocalIndication.current there. The Indication instance provided " +
                                "here was: " + providedIndication.toString()
                    )}
                    val existingCompositionLocalIndication = indicationNodeFactory

                    indicationNodeFactory = localIndication
                    // The node is rebuilt only when an earlier factory existed and differs from
                    // the new one, and either a node exists or the element is detached. The old
                    // node is disposed and cleared before updateIndication, so it is never reused.
                    if (
                        existingCompositionLocalIndication != null &&
                        localIndication != existingCompositionLocalIndication &&
                        (indicationNode != null || !isAttached)
                    ) {
                        indicationNode?.let(this::disposeIndication)
                        indicationNode = null
                        updateIndication()
                    }
                }
                Unit
            }
            else -> {
                element.onClick()
                true
            }
        }
    }
}
