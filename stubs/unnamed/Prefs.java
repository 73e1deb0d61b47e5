package unnamed;

// Library code that no job reaches: the called members only.
public final class Prefs {
    public static void refresh() {
    }
}
