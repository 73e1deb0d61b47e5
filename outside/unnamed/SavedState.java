/*
 * Parcelable snapshot of a position, an offset, two int arrays with their counts, a list of items
 * and three flags, with CREATOR building instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SavedState implements Parcelable {
   public static final Creator<SavedState> CREATOR = new ParcelCreator(1);
   public int position;
   public int offset;
   public int idCount;
   public int[] ids;
   public int rangeCount;
   public int[] ranges;
   public ArrayList items;
   public boolean expanded;
   public boolean checked;
   public boolean enabled;

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // The write order is the wire format: whatever reads these parcels must take the same fields
      // in the same sequence.
      dest.writeInt(this.position);
      dest.writeInt(this.offset);
      dest.writeInt(this.idCount);
      // Each count precedes its array and a count of zero or below writes no array, so a reader
      // learns from the count alone whether an array follows.
      if (this.idCount > 0) {
         dest.writeIntArray(this.ids);
      }

      dest.writeInt(this.rangeCount);
      if (this.rangeCount > 0) {
         dest.writeIntArray(this.ranges);
      }

      // Booleans are written as the ints 1 or 0.
      dest.writeInt(this.expanded ? 1 : 0);
      dest.writeInt(this.checked ? 1 : 0);
      dest.writeInt(this.enabled ? 1 : 0);
      dest.writeList(this.items);
   }
}
