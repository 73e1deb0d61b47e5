package unnamed;

/** A float rectangle (the text toolbar's content bounds). */
public class RectValue {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
