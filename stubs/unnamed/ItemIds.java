package unnamed;

/** An immutable copy of queue ids (TaskRunner kind 6); no behaviour. */
public class ItemIds {
    public static ItemIds of(ItemIdList items) {
        return null;
    }
}
