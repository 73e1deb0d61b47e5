package unnamed;

// A value slot of library code that no job reaches.
public final class ValueHolder {
    public Object value;

    public Object getValue() {
        return value;
    }
}
