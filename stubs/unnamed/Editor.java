package unnamed;

// Library code that no job reaches: the called members only.
public final class Editor {
    public void set(Object key, String value) {
    }
}
