/*
 * Wraps a Java Class object as a Kotlin-style class reference and derives names and instance
 * checks without full reflection support. Names are found first through ClassNames lookups and
 * otherwise taken from Java's canonical or simple names. Arrays get a component-specific
 * "...Array" name when the component is primitive and mapped, or a generic array name otherwise.
 * Instance checks send Function0 through Function22 down a separate arity path, using a map built
 * once in the static initializer. Equality and hashing both delegate to ClassUtils.kotlinClass, so
 * equal references always hash alike.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClassReference implements KClass, ClassContainer {
    /**
     * Maps each FunctionN class to its arity N, from 0 to 22; it is filled once in the static
     * block and then only read.
     */
    public static final Map primitiveIndexMap;
    public final Class jClass;

    public ClassReference(Class jClass) {
        // Calling getClass throws NullPointerException on a null argument before the field is set.
        jClass.getClass();
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    public final String javaQualifiedName() {
        // Anonymous and local classes have no qualified name here, so null is returned for them.
        if (jClass.isAnonymousClass() || jClass.isLocalClass()) {
            return null;
        } else if (jClass.isArray()) {
            Class components = jClass.getComponentType();
            String arrayName;
            // Only a primitive component whose name ClassNames maps gets the mapped name plus
            // "Array"; an object array such as String[] or an unmapped primitive falls back to
            // "kotlin.Array".
            if (components.isPrimitive()) {
                String primitiveName = ClassNames.toJavaName(components.getName());
                if (primitiveName != null) {
                    arrayName = primitiveName + "Array";
                } else {
                    arrayName = null;
                }
            } else arrayName = null;
            if (arrayName == null) {
                return "kotlin.Array";
            } else {
                return arrayName;
            }
        } else {
            // Non-array classes use the ClassNames mapping when there is one, otherwise Java's
            // canonical name.
            String mappedName = ClassNames.toJavaName(jClass.getName());
            if (mappedName != null) {
                return mappedName;
            } else {
                return jClass.getCanonicalName();
            }
        }
    }

    public final String javaSimpleName() {
        if (jClass.isAnonymousClass()) {
            return null;
        } else if (jClass.isLocalClass()) {
            String simpleName = jClass.getSimpleName();
            Method m = jClass.getEnclosingMethod();
            // A local class's simple name is stripped of the enclosing method or constructor name
            // followed by '$', when such an enclosing member exists.
            if (m != null) return Strings.removePrefix(simpleName, m.getName() + "$");
            Constructor c = jClass.getEnclosingConstructor();
            if (c != null) return Strings.removePrefix(simpleName, c.getName() + "$");
            // With no enclosing member, everything up to and including the first '$' is cut, so
            // "init$Helper" gives "Helper"; a name without '$' is returned unchanged.
            int dollarIdx = Strings.indexOf(simpleName, '$', 0, 6);
            if (dollarIdx == -1) {
                return simpleName;
            } else {
                String substring = simpleName.substring(dollarIdx + 1, simpleName.length());
                return substring;
            }
        } else if (jClass.isArray()) {
            Class components = jClass.getComponentType();
            String arrayName;
            if (components.isPrimitive()) {
                String primitiveName = ClassNames.toSimpleName(components.getName());
                if (primitiveName != null) {
                    arrayName = primitiveName + "Array";
                } else {
                    arrayName = null;
                }
            } else arrayName = null;
            if (arrayName == null) {
                return "Array";
            } else {
                return arrayName;
            }
        } else {
            String mappedName = ClassNames.toSimpleName(jClass.getName());
            if (mappedName != null) {
                return mappedName;
            } else {
                return jClass.getSimpleName();
            }
        }
    }

    public final boolean isInstanceOf(Object value) {
        // A hit means jClass is one of Function0..Function22, and the check then goes by arity
        // through NumberUtils instead of Class.isInstance.
        Integer index = (Integer) primitiveIndexMap.get(this.jClass);

        if (index != null) {
            return NumberUtils.isInstancePrimitive(index.intValue(), value);
        } else {
            // A primitive class such as int.class is first swapped for its wrapper, because
            // Class.isInstance on a primitive class is false for every value.
            return (jClass.isPrimitive() ? ClassUtils.kotlinClass(Primitives.wrapperOf(jClass)) : jClass).isInstance(value);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Compares the results of ClassUtils.kotlinClass rather than the raw jClass fields;
        // hashCode uses the same call, which keeps the two consistent.
        return other instanceof ClassReference && ClassUtils.kotlinClass(this).equals(ClassUtils.kotlinClass((KClass) other));
    }

    @Override
    public final int hashCode() {
        return ClassUtils.kotlinClass(this).hashCode();
    }

    @Override
    public final String toString() {
        // For String the result is "class java.lang.String (Kotlin reflection is not available)".
        return this.getJClass().toString() + " (Kotlin reflection is not available)";
    }

    static {
        // maps each function class to its position in this list
        Iterable classes = ArrayUtils.asList(new Class[]{Function0.class, Function1.class, Function2.class, Function3.class, Function4.class, Function5.class, Function6.class, Function7.class, Function8.class, Function9.class, Function10.class, Function11.class, Function12.class, Function13.class, Function14.class, Function15.class, Function16.class, Function17.class, Function18.class, Function19.class, Function20.class, Function21.class, Function22.class});
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(classes, 10));
        int index = 0;
        for (Object item : classes) {
            int next = index + 1;
            // The index can only go negative through int overflow past Integer.MAX_VALUE, and
            // throwIndexOverflow is called before a wrong position could be stored.
            if (index < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            Class type = (Class) item;
            Integer position = index;
            // Each pair holds a class and its position, for example (Function3.class, 3).
            list.add(new Pair(type, position));
            index = next;
        }
        // Each class maps to its position: Function0 to 0, Function1 to 1, Function22 to 22.
        primitiveIndexMap = MapUtils.toMap(list);
    }
}
