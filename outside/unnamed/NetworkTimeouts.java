/*
 * Holds fourteen long settings for delays, intervals, timeouts and limits as an immutable value.
 * Equality and hashing use twelve of them, through PackedColor.areEqual and
 * HashHelper.combineLong. Both leave out the same two fields, so instances that are equal also
 * hash alike.
 */
package unnamed;

public final class NetworkTimeouts {
    public final long connectTimeout;
    public final long readTimeout;
    public final long writeTimeout;
    public final long idleTimeout;
    public final long keepAlive;
    public final long pingInterval;
    public final long retryLimit;
    public final long maxBytes;
    public final long initialDelay;
    public final long maxDelay;
    public final long minInterval;
    public final long maxInterval;
    public final long backoffBase;
    public final long jitter;

    /**
     * The argument order differs from the field declaration order: the six delay, interval and
     * backoff values come first, then the timeouts and limits.
     */
    public NetworkTimeouts(long initialDelay, long maxDelay, long minInterval, long maxInterval,
                          long backoffBase, long jitter, long connectTimeout, long readTimeout,
                          long writeTimeout, long idleTimeout, long keepAlive, long pingInterval,
                          long retryLimit, long maxBytes) {
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
        this.minInterval = minInterval;
        this.maxInterval = maxInterval;
        this.backoffBase = backoffBase;
        this.jitter = jitter;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        this.idleTimeout = idleTimeout;
        this.keepAlive = keepAlive;
        this.pingInterval = pingInterval;
        this.retryLimit = retryLimit;
        this.maxBytes = maxBytes;
    }

    // backoffBase and jitter are not part of equality
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        NetworkTimeouts ref = (NetworkTimeouts) other;
        int marker = ColorModel.defaultSpace;
        // Stops at the first differing field, checked in constructor order with the two excluded
        // fields skipped.
        return PackedColor.areEqual(initialDelay, ref.initialDelay) &&
               PackedColor.areEqual(maxDelay, ref.maxDelay) &&
               PackedColor.areEqual(minInterval, ref.minInterval) &&
               PackedColor.areEqual(maxInterval, ref.maxInterval) &&
               PackedColor.areEqual(connectTimeout, ref.connectTimeout) &&
               PackedColor.areEqual(readTimeout, ref.readTimeout) &&
               PackedColor.areEqual(writeTimeout, ref.writeTimeout) &&
               PackedColor.areEqual(idleTimeout, ref.idleTimeout) &&
               PackedColor.areEqual(keepAlive, ref.keepAlive) &&
               PackedColor.areEqual(pingInterval, ref.pingInterval) &&
               PackedColor.areEqual(retryLimit, ref.retryLimit) &&
               PackedColor.areEqual(maxBytes, ref.maxBytes);
    }

    @Override
    public int hashCode() {
        int marker = ColorModel.defaultSpace;
        // Seeds with initialDelay times 31, then passes each next field, the running hash and 31
        // to combineLong in the same order as equals. maxBytes is added last as its plain
        // Long.hashCode.
        int hash = Long.hashCode(initialDelay) * 31;
        hash = HashHelper.combineLong(maxDelay, hash, 31);
        hash = HashHelper.combineLong(minInterval, hash, 31);
        hash = HashHelper.combineLong(maxInterval, hash, 31);
        hash = HashHelper.combineLong(connectTimeout, hash, 31);
        hash = HashHelper.combineLong(readTimeout, hash, 31);
        hash = HashHelper.combineLong(writeTimeout, hash, 31);
        hash = HashHelper.combineLong(idleTimeout, hash, 31);
        hash = HashHelper.combineLong(keepAlive, hash, 31);
        hash = HashHelper.combineLong(pingInterval, hash, 31);
        hash = HashHelper.combineLong(retryLimit, hash, 31);
        return Long.hashCode(maxBytes) + hash;
    }
}
