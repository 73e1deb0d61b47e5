/*
 * Input connection whose editable buffer is the EditableText given at construction, so
 * input-method edits land in that object.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

public final class EditableInputConnection extends BaseInputConnection {
   public final EditableText editable;

   public EditableInputConnection(View view, EditableText editable) {
      // Passing true declares this connection a full editor to the framework.
      super(view, true);
      this.editable = editable;
   }

   @Override
   public final Editable getEditable() {
      return this.editable;
   }
}
