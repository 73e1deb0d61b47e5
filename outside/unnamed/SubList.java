/*
 * Read-only window onto a parent list that shares its backing array, shifting indexes by a fixed
 * offset instead of copying elements.
 */
package unnamed;

public final class SubList extends AbstractImmutableList {
   public final AbstractImmutableList parent;
   public final transient int offset;
   public final transient int length;

   public SubList(AbstractImmutableList parent, int offset, int length) {
      this.parent = parent;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final int arrayEnd() {
      // Positions are relative to the parent's own start, so nested windows stack: parent start 2,
      // offset 3 and length 4 give start 5 and end 9.
      return this.parent.arrayStart() + this.offset + this.length;
   }

   @Override
   public final int arrayStart() {
      return this.parent.arrayStart() + this.offset;
   }

   @Override
   public final boolean isPartialView() {
      return true;
   }

   @Override
   public final Object get(int index) {
      // The index is checked against this window's length, not the parent's, before it is shifted
      // by offset.
      CollectionUtils.checkElementIndex(index, this.length);
      return this.parent.get(index + this.offset);
   }

   @Override
   public final Object[] backingArray() {
      return this.parent.backingArray();
   }

   @Override
   public final AbstractImmutableList subList(int fromIndex, int toIndex) {
      CollectionUtils.checkRange(fromIndex, toIndex, this.length);
      AbstractImmutableList parent = this.parent;
      int offset = this.offset;
      // Re-bases the request onto the parent instead of wrapping this view: subList(1, 3) on a
      // window with offset 3 becomes parent.subList(4, 6).
      return parent.subList(fromIndex + offset, toIndex + offset);
   }

   @Override
   public final int size() {
      return this.length;
   }
}
