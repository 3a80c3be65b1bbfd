/*
 * Builds the pointer-input handler for the indicator and picks one of two gesture paths by the
 * type each public constructor sets. Type 0 gives DragChangeHandler to e1_2.f; that handler
 * reports each slot to onClick and keeps it in the Float state, and the second callback later
 * reports the stored slot to onIndexChanged. Type 1 gives IndicatorPositionCoroutine to v3_2.e; it
 * writes the slot into a shared FloatRef, and the tap callback reads that FloatRef back into
 * onClick.
 */
package app.ui.indicator

import d3.v_2
import app.compose.ui.e1_2
import app.compose.ui.v3_2
import kotlin.jvm.internal.Ref
import app.coroutine2.u0_2

/**
 * Pointer input handler. With [type] 0 it tracks horizontal drags ([state] is the container size,
 * [selectedIndex] the last index); otherwise it tracks presses and taps ([state] is the current
 * index, [selectedIndex] the container size).
 */
class IndicatorPlacementCoroutine private constructor(
  private val type: Int,
  private val switchId: Float,
  private val label: Float,
  private val layoutDirection: h4.m_2,
  private val onIndexChanged: (Float) -> Unit,
  private val state: Any,
  private val selectedIndex: u0_2<*>,
  private val onClick: (Float) -> Unit,
) : suspend (v_2) -> Unit {

  constructor(
    switchId: Float,
    label: Float,
    layoutDirection: h4.m_2,
    onIndexChanged: (Float) -> Unit,
    state: Ref.FloatRef,
    selectedIndex: u0_2<o2.e_2>,
    onClick: (Float) -> Unit,
  ) : this(1, switchId, label, layoutDirection, onIndexChanged, state, selectedIndex, onClick)

  constructor(
    onIndexChanged: (Float) -> Unit,
    selectedIndex: u0_2<Float>,
    switchId: Float,
    label: Float,
    layoutDirection: h4.m_2,
    onClick: (Float) -> Unit,
    state: u0_2<o2.e_2>,
  ) : this(0, switchId, label, layoutDirection, onIndexChanged, state, selectedIndex, onClick)

  override suspend fun invoke(v: v_2) {
    when (type) {
      0 -> {
        // These casts rely on the constructor pairing of type and state types; the private
        // constructor called with mismatched state objects would throw ClassCastException here.
        val lastIndex = selectedIndex as u0_2<Float>
        e1_2.f(
          v,
          OffsetNoopLambda,
          { onIndexChanged(lastIndex.getValue()) },
          NoopFunction0,
          DragChangeHandler(switchId, label, layoutDirection, onClick, state as u0_2<o2.e_2>, lastIndex),
        )
      }
      else -> {
        val index = state as Ref.FloatRef
        v3_2.e(
          v,
          IndicatorPositionCoroutine(
            switchId,
            label,
            layoutDirection,
            onIndexChanged,
            index,
            selectedIndex as u0_2<o2.e_2>,
          ),
          { _: o2.b_2 -> onClick(index.element) },
        )
      }
    }
  }
}
