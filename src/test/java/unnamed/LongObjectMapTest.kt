/*
 * Checks LongObjectMap.indexOfKey: a present key gives its index, and a missing key gives minus
 * its insertion point, minus one.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class LongObjectMapTest {
    @Test
    fun aMissGivesMinusTheInsertionPointLessOne() {
        val one = LongObjectMap(0, LongArray(0), arrayOfNulls(0)).put("five", 5L)
        assertEquals(listOf(0, -1, -2), listOf(one.indexOfKey(5L), one.indexOfKey(3L), one.indexOfKey(7L)))
        val three = one.put("two", 2L).put("six", 6L)
        // With keys 2, 5 and 6: 5 is at 1; 4 would go at 1, giving -2; 9 would go at 3, giving -4.
        assertEquals(listOf(1, -1, -2, -4), listOf(three.indexOfKey(5L), three.indexOfKey(1L), three.indexOfKey(4L), three.indexOfKey(9L)))
    }
}
