package unnamed;

/**
 * A Firebase type that only a MultiHandler branch names (no job reaches it): the called members
 * only.
 */
public final class EncoderSettings {
    public Object tagMap;
    public Object typeNames;
    public Object formatter;
    public boolean flag;
}
