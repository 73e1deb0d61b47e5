/*
 * Keeps an integer id, a string key, an owning metadata object, a sorted set and a list of
 * LockedRange entries, and checks whether a requested span lies wholly inside one stored range.
 * Equality compares id, key, sorted set and owner, and leaves the ranges list out; the hash mixes
 * the owner's hash with the key hashed from a seed of id times 31.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TreeSet;

public final class ByteRangeLock {
    public final int id;
    public final String key;
    public RangeMetadata owner;
    public final TreeSet sortedLocks;
    public final ArrayList ranges;

    public ByteRangeLock(int i, String str, RangeMetadata rangeMetadata) {
        this.id = i;
        this.key = str;
        this.owner = rangeMetadata;
        this.sortedLocks = new TreeSet();
        this.ranges = new ArrayList();
    }

    /**
     * Scans ranges in list order and stops at the first that covers the request; a stored range at
     * 10 with length 5 covers position 11 with length 4, since 11 + 4 ≤ 15.
     */
    public final boolean containsRange(long j, long j2) {
        for (int i = 0; i < this.ranges.size(); i++) {
            LockedRange lockedRange = (LockedRange) this.ranges.get(i);
            long j3 = lockedRange.position;
            long j4 = lockedRange.length;
            // A length of -1 means the range is open-ended
            if (j4 == -1) {
                if (j >= j3) {
                    return true;
                }
            } else if (j2 != -1 && j3 <= j && j + j2 <= j3 + j4) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ByteRangeLock.class != obj.getClass()) {
            return false;
        }
        ByteRangeLock byteRangeLock = (ByteRangeLock) obj;
        if (this.id == byteRangeLock.id && this.key.equals(byteRangeLock.key) && this.sortedLocks.equals(byteRangeLock.sortedLocks) && this.owner.equals(byteRangeLock.owner)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.owner.hashCode() + Hashing.hashString(this.key, this.id * 31, 31);
    }
}
