/*
 * Static wrappers over Kotlin standard-library calls, for Java callers that need them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

// Shared helper bucket; each member delegates to the standard library.
public final class ArrayUtils {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // The pigeon success reply: a one-element list.
    public static java.util.List<Object> singletonList(Object value) {
        // Kotlin's listOf with one element gives an immutable list.
        return kotlin.collections.CollectionsKt.listOf(value);
    }

    // A successful result holding the value.
    public static ResultUtils success(Object value) {
        return new ResultUtils(value);
    }

    public static java.util.List<Object> asList(Object[] array) {
        // Gives a list view backed by the array, so a write through either shows in the other, and
        // the list's size is fixed.
        return kotlin.collections.ArraysKt.asList(array);
    }

    // Throws kotlin's NullPointerException for a null non-null parameter of that name.
    public static void throwNullParameter(String name) {
        Intrinsics.checkNotNullParameter(null, name);
    }
}
