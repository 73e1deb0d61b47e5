package unnamed;

// Library code that no job reaches: the called members only.
public final class DayUtils {
    public static DayKey DAY_KEY;

    public static String format(long millis) {
        return null;
    }
}
