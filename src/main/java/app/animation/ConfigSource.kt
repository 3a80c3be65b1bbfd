/*
 * Collects match results and animatable values in one list. hasMatch walks a SourceInfo tree
 * depth-first, and each group on the path to the first matching leaf adds one entry through
 * addResult. getKeyframes, isStatic and toString all read that same list.
 */
package app.animation

import app.animation.keyframe.Keyframe
import app.runtime.ComposerEmpty
import app.runtime.SourceInfo
import app.runtime.SourceLeaf
import app.theme.MatchResult
import java.util.Arrays

abstract class ConfigSource : AnimatableValue {
  // 0 when built from given values, 1 when built empty; selects the toString form.
  val kind: Int
  val values: ArrayList<Any?>

  constructor(values: ArrayList<Any?>) {
    kind = 0
    this.values = values
  }

  constructor() {
    kind = 1
    values = ArrayList()
  }

  /**
   * Returns at the first match, so later siblings are never visited; a child that is neither a
   * leaf nor a group throws. Example: root children [leafA, group[target]]. leafA fails, the group
   * matches and adds key 0, then root adds key 0, giving two entries.
   */
  open fun hasMatch(key: Int, sourceInfo: SourceInfo, target: Any?): Boolean {
    // A group without children counts as a match.
    val children = sourceInfo.children
    if (children == null) {
      addResult(key, sourceInfo, null)
      return true
    }
    children.forEach { child ->
      val result = when (child) {
        is SourceLeaf -> {
          if (child == target) {
            addResult(0, sourceInfo, child)
            true
          } else {
            false
          }
        }

        is SourceInfo -> {
          if (hasMatch(key, child, target)) {
            addResult(0, sourceInfo, child)
            true
          } else {
            false
          }
        }

        else -> error("Unexpected child source info $child")
      }
      if (result) return true
    }
    return false
  }

  /**
   * Stores only the key; sourceInfo and child are not recorded.
   */
  open fun addResult(key: Int, sourceInfo: SourceInfo, child: Any?) {
    values += MatchResult(key, null, null)
  }

  open fun addIfEquals(key: Int, value: Any?, sourceInfo: SourceInfo, data: Any?) {
    // Adds an entry only when value is the ComposerEmpty marker.
    if (value != ComposerEmpty) return
    addResult(key, sourceInfo, null)
  }

  override fun getKeyframes(): List<Any?> = values

  /**
   * Static means empty, or one keyframe that is itself static.
   */
  override fun isStatic(): Boolean = values.isEmpty() || (values.size == 1 && (values[0] as Keyframe<*>).isStatic)

  override fun toString(): String {
    return when (kind) {
      // An empty list gives an empty string, not "values=[]".
      0 -> buildString { if (values.isNotEmpty()) {append("values="); append(Arrays.toString(values.toArray()))}}
      else -> super.toString()
    }
  }
}
