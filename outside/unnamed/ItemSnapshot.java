/*
 * Reads one ItemList element by itemIndex at construction and keeps it beside a separate index and
 * label.
 */
package unnamed;

public final class ItemSnapshot {
    public final ItemData item;
    public final int index;
    public final String label;

    public ItemSnapshot(ItemList list, int itemIndex, int index, String label) {
        this.item = (ItemData) list.items.get(itemIndex);
        this.index = index;
        this.label = label;
    }
}
