/*
 * Walks an ItemList by index and, depending on kind, yields a fresh ItemView per slot, the key, or
 * the value. Each next call checks for concurrent modification against the mod count captured at
 * construction, moves the cursor, records lastReturned and calls advance() before returning.
 */
package unnamed;

import java.util.Iterator;

public final class ItemIterator extends ArrayIteratorBase implements Iterator, IndexedIterator {
    public final int kind;

    public ItemIterator(ItemList list, int kind) {
        super(0);
        this.kind = kind;
        this.container = list;
        this.lastReturned = -1;
        // Snapshot of the list's mod count that checkForComodification compares against.
        this.expectedModCount = list.modCount;
        advance();
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                checkForComodification();
                int i = this.cursor;
                ItemList itemList = (ItemList) this.container;
                // Past the end, Errors.noSuchElement is called; null is returned only if that call
                // returns normally.
                if (i < itemList.size) {
                    this.cursor = i + 1;
                    this.lastReturned = i;
                    // Kind 0 creates a new view object on every call instead of reusing one.
                    Object element = new ItemView(itemList, i);
                    advance();
                    return element;
                }
                Errors.noSuchElement();
                return null;
            case 1:
                checkForComodification();
                int i2 = this.cursor;
                ItemList itemList2 = (ItemList) this.container;
                if (i2 < itemList2.size) {
                    this.cursor = i2 + 1;
                    this.lastReturned = i2;
                    Object element2 = itemList2.keys[i2];
                    advance();
                    return element2;
                }
                Errors.noSuchElement();
                return null;
            default:
                checkForComodification();
                int i3 = this.cursor;
                ItemList itemList3 = (ItemList) this.container;
                if (i3 < itemList3.size) {
                    this.cursor = i3 + 1;
                    this.lastReturned = i3;
                    Object[] objArr = itemList3.values;
                    // getClass() throws NullPointerException when values is null, before any
                    // element is read.
                    objArr.getClass();
                    Object element3 = objArr[this.lastReturned];
                    advance();
                    return element3;
                }
                Errors.noSuchElement();
                return null;
        }
    }
}
