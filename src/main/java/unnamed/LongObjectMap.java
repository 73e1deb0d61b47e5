/*
 * Immutable map from long keys to objects, kept as parallel arrays sorted by key with the first
 * _size slots in use. put builds a new instance and leaves this one unchanged, dropping slots
 * whose value is null. indexOfKey relies on the order that put keeps.
 */
package unnamed;

public final class LongObjectMap {
    public final int _size;
    public final long[] keys;
    public final Object[] values;

    public LongObjectMap(int size, long[] keys, Object[] values) {
        this._size = size;
        this.keys = keys;
        this.values = values;
    }

    // Builds a copy holding the non-null entries in key order with the new entry inserted
    public final LongObjectMap put(Object value, long key) {
        // count scans the whole values array while the copy loops stop at _size, so the two agree
        // only when no non-null value lies past _size.
        Object[] oldValues = this.values;
        int count = 0;
        for (Object element : oldValues) {
            if (element != null) {
                count++;
            }
        }
        int newSize = count + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];
        if (newSize <= 1) {
            newKeys[0] = key;
            newValues[0] = value;
        } else {
            int out = 0;
            int in = 0;
            long[] oldKeys;
            while (true) {
                oldKeys = this.keys;
                if (out >= newSize || in >= this._size) {
                    break;
                }
                int next = in + 1;
                long existingKey = oldKeys[in];
                Object existingValue = oldValues[in];
                // The new entry goes before the first larger key. An existing entry with an equal
                // key is copied first and kept, so the copy then holds that key twice. Example:
                // keys [2, 5, 9] plus 7 copies 2 and 5, inserts 7, breaks with in pointing at 9,
                // and the second loop appends 9, giving [2, 5, 7, 9].
                if (existingKey > key) {
                    newKeys[out] = key;
                    newValues[out] = value;
                    out++;
                    break;
                }
                if (existingValue != null) {
                    newKeys[out] = existingKey;
                    newValues[out] = existingValue;
                    out++;
                }
                in = next;
            }
            // Reaching the end means no key was larger, so the new entry goes last, at index
            // count.
            if (in == this._size) {
                newKeys[count] = key;
                newValues[count] = value;
            } else {
                while (out < newSize) {
                    int next = in + 1;
                    long existingKey = oldKeys[in];
                    Object existingValue = oldValues[in];
                    if (existingValue != null) {
                        newKeys[out] = existingKey;
                        newValues[out] = existingValue;
                        out++;
                    }
                    in = next;
                }
            }
        }
        return new LongObjectMap(newSize, newKeys, newValues);
    }

    // Binary search over the sorted keys; a negative result means the key is absent
    public final int indexOfKey(long key) {
        int high = this._size - 1;
        if (high == -1) {
            return -1;
        }
        long[] sortedKeys = this.keys;
        if (high == 0) {
            long first = sortedKeys[0];
            if (first == key) {
                return 0;
            }
            // The single-key case uses the same encoding: -1 means insert before the key, -2 means
            // insert after it.
            return first > key ? -1 : -2;
        }
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long diff = sortedKeys[mid] - key;
            if (diff >= 0) {
                if (diff <= 0) {
                    return mid;
                }
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        // Absent keys return -(insertion point + 1): keys [2, 5, 9] with key 6 end with low at 2
        // and return -3.
        return -(low + 1);
    }
}
