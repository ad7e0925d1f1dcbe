/*
 * Returns a KClass's Java class, substituting the boxed wrapper class when that class is
 * primitive, so the result is always a reference type.
 */
package unnamed

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        // The cast requires the KClass to be a ClassBasedDeclarationContainer. Any other
        // implementation throws ClassCastException.
        val name = (this as ClassBasedDeclarationContainer).jClass as Class<T>
        if (!name.isPrimitive) {
            return name
        }

        // Example: Int::class gives primitive "int", which maps to java.lang.Integer. An unlisted
        // primitive name is returned unchanged.
        return when (name.name) {
            "boolean" -> java.lang.Boolean::class.java
            "char" -> java.lang.Character::class.java
            "byte" -> java.lang.Byte::class.java
            "short" -> java.lang.Short::class.java
            "int" -> java.lang.Integer::class.java
            "float" -> java.lang.Float::class.java
            "long" -> java.lang.Long::class.java
            "double" -> java.lang.Double::class.java
            "void" -> java.lang.Void::class.java
            else -> name
        } as Class<T>

    }
