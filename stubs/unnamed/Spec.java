package unnamed;

// Library code that no job reaches: the called members only.
public final class Spec {
    public Spec(int value, float fraction, Mapper mapper) {
    }
}
