/*
 * Adapts a content renderer to the two-argument function Compose calls with a Composer and an int,
 * rendering the captured content, modifier and packed value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
   public final ContentFunction content;
   public final Modifier modifier;
   public final long packedValue;

   public ContentLambda(ContentFunction content, Modifier modifier, long packedValue, int flags) {
      this.content = content;
      this.modifier = modifier;
      this.packedValue = packedValue;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      Composer composer = (Composer)var1;
      ((Integer)var2).intValue();
      // The int argument only has to be an Integer; the changed flags passed on are derived from
      // 1.
      int changed = ComposeUtils.updateChangedFlags(1);
      ContentRenderer.render(this.content, this.modifier, this.packedValue, composer, changed);
      return UnitValue.INSTANCE;
   }
}
