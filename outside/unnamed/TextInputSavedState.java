/*
 * Parcelable saved state that adds a CharSequence and an error flag to the parent's saved state.
 * The parcel constructor reads in the same order writeToParcel writes: the parent's data, then the
 * text, then the flag as an int. When reading, only the value 1 counts as true, so any other
 * stored int restores the flag as false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class TextInputSavedState extends AbstractSavedState {
   public static final Parcelable.Creator<TextInputSavedState> CREATOR = new SavedStateCreator(5);
   public CharSequence text;
   public boolean hasError;

   public TextInputSavedState(Parcel in, ClassLoader loader) {
      super(in, loader);
      text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
      hasError = in.readInt() == 1;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("TextInputLayout.SavedState{");
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" error=");
      builder.append(text);
      builder.append("}");
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      TextUtils.writeToParcel(text, dest, flags);
      dest.writeInt(hasError ? 1 : 0);
   }

   public TextInputSavedState(Parcelable superState) {
      super(superState);
   }
}
