/*
 * Indexed by ordinal, not code. The array has one slot per constant, and Java leaves every slot
 * not set below at 0.
 */
package unnamed;

/**
 * Branch numbers by ModalKind ordinal: 9 is the account-active modal, which gets the activated
 * header and no show-log action; every other kind maps to 0.
 */
public final class ModalKindMappings {
    public static final int[] ordinalMap = new int[ModalKind.values().length];

    static {
        ordinalMap[ModalKind.ACCOUNTACTIVE.ordinal()] = 9;
    }
}
