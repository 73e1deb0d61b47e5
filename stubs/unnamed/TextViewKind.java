package unnamed;

/**
 * What SuspendTask kind 4 captures; nothing builds that kind, so only the called members.
 */
public enum TextViewKind {
    EDIT_TEXT,
    TEXT_VIEW
}
