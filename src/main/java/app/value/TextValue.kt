/*
 * Wraps one string as a Value whose getValue, toString, equality and hash all come from that
 * string.
 */
package app.value

class TextValue(private val value: String) : Value {
	override fun getValue(): String = value
	override fun toString(): String = value

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TextValue) return false

		if (value != other.value) return false

		return true
	}

	override fun hashCode(): Int = value.hashCode()
}
