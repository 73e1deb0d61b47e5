package unnamed;

// Library code that no job reaches: the called members only.
public final class Arguments {
    public static void reject(Object value, String message) {
    }
}
