/*
 * Wraps a type as a Value holding its class name, looked up once through ClassNameCache when
 * constructed.
 */
package app.value

import classname.cache.ClassNameCache
import kotlin.jvm.internal.h_2

class TypeNameValue(type: h_2) : Value {
	private val typeName = ClassNameCache.getClassName(type)

	override fun getValue(): String =
		typeName

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Compares exact classes, so only another TypeNameValue with the same name counts as
		// equal.
		if (other == null || TypeNameValue::class.java != other.javaClass) return false

		other as TypeNameValue

		if (typeName != other.typeName) return false

		return true
	}

	override fun hashCode(): Int =
		typeName.hashCode()

	override fun toString(): String =
		typeName

}
