/*
 * Holds a key and the two values that clash on it, and builds, without throwing, the exception
 * that reports them.
 */
package unnamed;

public final class DuplicateKeyChecker {
    public final Object key;
    public final Object secondValue;
    public final Object firstValue;

    public DuplicateKeyChecker(Object key, Object secondValue, Object firstValue) {
        this.key = key;
        this.secondValue = secondValue;
        this.firstValue = firstValue;
    }

    /**
     * Lists secondValue before firstValue: key "a", secondValue 2 and firstValue 1 give "Multiple
     * entries with same key: a=2 and a=1". Null parts print as "null".
     */
    public final IllegalArgumentException duplicateKeyException() {
        Object key = this.key;
        String keyText = String.valueOf(key);
        String valueText = String.valueOf(this.secondValue);
        String keyText2 = String.valueOf(key);
        String otherValueText = String.valueOf(this.firstValue);
        String message = StringBuilders.concat("Multiple entries with same key: ", keyText, "=", valueText, " and ").append(keyText2).append("=").append(otherValueText)
                .toString();
        return new IllegalArgumentException(message);
    }
}
