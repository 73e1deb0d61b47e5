package unnamed;

// Library code that no job reaches: the called members only.
public final class Storage {
    public static Object KEY;

    public static void save(Editor editor, String text) {
    }
}
