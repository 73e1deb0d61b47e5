/*
 * onDismiss compares a shown fragment's type with these constants to decide whether to close it.
 */
package unnamed;

/**
 * The sheets a modal can open.
 */
public enum SheetType {
    Help,
    Location,
    AccountChange
}
