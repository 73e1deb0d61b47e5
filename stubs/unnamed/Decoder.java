package unnamed;

// Library code that no job reaches: the called members only.
public final class Decoder {
    public static Object decode(Object input) {
        return null;
    }
}
