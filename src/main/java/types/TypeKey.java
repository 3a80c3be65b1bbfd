/*
 * Map key for a reflective Type. The constructor rejects null with NullPointerException,
 * canonicalizes the type, and caches its raw class and hash. equals defers to TypeUtils.typesEqual
 * rather than Type.equals.
 */
package types;

import java.lang.reflect.Type;
import java.util.Objects;

import typeutil.TypeUtils;

public final class TypeKey {
    public final int hash;
    public final Class<?> rawType;
    public final Type type;

    public TypeKey(Type type) {
        this.type = TypeUtils.canonicalize((Type) Objects.requireNonNull(type));
        this.rawType = TypeUtils.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof TypeKey) {
            Type type2 = ((TypeKey) o).type;
            if (TypeUtils.typesEqual(this.type, type2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(this.type);
    }
}
