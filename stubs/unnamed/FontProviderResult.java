package unnamed;

/** A found font provider (TaskRunner kind 4). */
public class FontProviderResult {
    public Object value;
}
