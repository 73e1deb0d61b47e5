/*
 * Abstract request base fixed to no receiver and the Variation model class.
 */
package unnamed;

import com.selnodex.internal.data.models.Variation;

public abstract class VariationRequest extends RequestBase {
   public VariationRequest(String path, String signature) {
      super(ReceiverKinds.NO_RECEIVER, Variation.class, path, signature, 0);
   }
}
