/*
 * Acts as a three-way callback bound to one TextLayoutOwner, with classId choosing the behaviour.
 * Case 0 builds a ParagraphEntry from the owner's current ParagraphLayout and a copy of its style,
 * appends it to the given list and returns whether one was added. Case 1 pushes new annotated text
 * into the owner's LayoutState, creating that state on first use. Any other classId stores a focus
 * flag. Cases 1 and the default then update and apply the owner's state object and notify
 * listeners.
 */
package unnamed;

import java.util.List;

public final class StateUpdater implements CacheStore {
   public final int classId;
   public final TextLayoutOwner owner;

   public StateUpdater(TextLayoutOwner textLayoutOwner, int i) {
      this.classId = i;
      this.owner = textLayoutOwner;
   }

   @Override
   public final Object invoke(Object obj) {
      int i = this.classId;
      boolean found = true;
      TextLayoutOwner textLayoutOwner = this.owner;
      switch (i) {
         case 0: {
            List entries = (List)obj;
            ParagraphLayout inputState = textLayoutOwner.getParagraphLayout();
            TextStyle style = TextStyle.copy(textLayoutOwner.style, ColorConstants.UNSPECIFIED, 0L, null, 0L, 0L, null, 0, 0L, null, null, 16777214);
            LayoutDirection layoutDirection = inputState.layoutDirection;
            ParagraphEntry result = null;
            ParagraphEntry item;
            // An entry is built only when the layout direction, font resolver, placeholders and
            // typeface are all non-null. If any of them is missing, item stays null and the list
            // is left untouched.
            if (layoutDirection != null) {
               FontResolver resolver = inputState.resolver;
               if (resolver != null) {
                  AnnotatedText copy = new AnnotatedText(inputState.text);
                  if (inputState.placeholders != null && inputState.typeface != null) {
                     long targetWidth = inputState.sizeKey & ~0x1fffffffcL;
                     int maxLines = inputState.maxLines;
                     boolean softWrap = inputState.softWrap;
                     int overflow = inputState.overflow;
                     Density density = inputState.density;
                     ParagraphParams params = new ParagraphParams(copy, style, ParagraphConstants.DEFAULT, maxLines, softWrap, overflow, resolver, layoutDirection, density, targetWidth);
                     // The ParagraphParams and the BundleBuilder are fed the same copied text,
                     // resolver, density and style, so the entry's parameters and its
                     // MultiParagraphLayout describe one layout.
                     BundleBuilder bundleBuilder = new BundleBuilder(copy, resolver, density, style, ParagraphConstants.DEFAULT, softWrap);
                     MultiParagraphLayout multiParagraphLayout = new MultiParagraphLayout(bundleBuilder, targetWidth, inputState.maxLines, inputState.overflow);
                     item = new ParagraphEntry(params, multiParagraphLayout, inputState.width);
                  } else {
                     item = null;
                  }
               } else {
                  item = null;
               }
            } else {
               item = null;
            }

            if (item != null) {
               entries.add(item);
               result = item;
            }

            // found starts true and flips only when no entry was added, so the Boolean result
            // reports whether the list grew.
            if (result == null) {
               found = false;
            }

            return found;
         }
         case 1: {
            AnnotatedText annotatedText = (AnnotatedText)obj;
            String newText = annotatedText.text;
            LayoutState layoutState = textLayoutOwner.layoutState;
            if (layoutState != null) {
               // When the text equals what is already stored, all layout work is skipped, but the
               // update, apply and notify steps below still run.
               if (!ArrayUtils.areEqual(newText, layoutState.text)) {
                  layoutState.text = newText;
                  ParagraphLayout layout = layoutState.layout;
                  if (layout != null) {
                     TextStyle ownerStyle = textLayoutOwner.style;
                     Density ownerDensity = textLayoutOwner.density;
                     int ownerOverflow = textLayoutOwner.overflow;
                     boolean ownerSoftWrap = textLayoutOwner.softWrap;
                     int ownerMaxLines = textLayoutOwner.maxLines;
                     int ownerMinLines = textLayoutOwner.minLines;
                     layout.text = newText;
                     layout.style = ownerStyle;
                     layout.density = ownerDensity;
                     layout.overflow = ownerOverflow;
                     layout.softWrap = ownerSoftWrap;
                     layout.maxLines = ownerMaxLines;
                     layout.minLines = ownerMinLines;
                     // Shifting dirtyFlags left by two and setting bit 2 records this change
                     // before update() runs. For example, flags of 1 become 6.
                     layout.dirtyFlags = layout.dirtyFlags << 2 | 2L;
                     layout.update();
                  }
               }
            } else {
               // Without an existing LayoutState, a new one is made from the owner's label and the
               // new text. It gets a fresh ParagraphLayout built from the owner's current text
               // settings.
               String labelValue = textLayoutOwner.label;

               LayoutState newState = new LayoutState(labelValue, newText);
               TextStyle ownerStyle = textLayoutOwner.style;
               Density ownerDensity = textLayoutOwner.density;
               int ownerOverflow = textLayoutOwner.overflow;
               boolean ownerSoftWrap = textLayoutOwner.softWrap;
               int ownerMaxLines = textLayoutOwner.maxLines;
               int ownerMinLines = textLayoutOwner.minLines;
               ParagraphLayout pLayout = new ParagraphLayout(newText, ownerStyle, ownerDensity, ownerOverflow, ownerSoftWrap, ownerMaxLines, ownerMinLines);
               // The new layout reuses the resolver of the owner's current ParagraphLayout, so
               // getParagraphLayout() has to return a non-null layout on this path.
               pLayout.setResolver(textLayoutOwner.getParagraphLayout().resolver);
               newState.layout = pLayout;
               textLayoutOwner.layoutState = newState;
            }

            // The state object is updated before it is applied, and listeners are notified only
            // after both steps.
            StateFactory.getState(textLayoutOwner).update();
            StateFactory.getState(textLayoutOwner).apply();
            Flows.notifyChanged(textLayoutOwner);
            return Boolean.TRUE;
         }
         default: {
            boolean hasFocus = ((Boolean)obj).booleanValue();
            LayoutState layoutState = textLayoutOwner.layoutState;
            // With no LayoutState yet, the focus flag is dropped and false is returned.
            if (layoutState == null) {
               return false;
            }
            layoutState.hasFocus = hasFocus;
            StateFactory.getState(textLayoutOwner).update();
            StateFactory.getState(textLayoutOwner).apply();
            Flows.notifyChanged(textLayoutOwner);
            return true;
         }
      }
   }
}
