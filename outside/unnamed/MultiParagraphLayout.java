/*
 * Stacks a sequence of text paragraphs vertically under one width constraint. Each paragraph is
 * laid out with whatever lines and height remain below the paragraphs above it. The constructor
 * does all the layout once and records one entry per paragraph, holding its text indices, line
 * indices and its top and bottom positions. Queries locate the right entry and translate between
 * global and paragraph-local offsets, lines and coordinates. The paint methods walk the same list,
 * shifting the canvas down by each paragraph's height between a save and a restore.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Shader;
import android.text.Layout;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class MultiParagraphLayout {
   /**
    * Holds the entries in top-to-bottom order. Paragraphs after the one where layout stopped are
    * not laid out and have no entry.
    */
   public final ArrayList paragraphLines;
   public final float width;
   public final int lineCount;
   /**
    * The sum of the laid-out paragraph heights, which equals the bottom of the last entry.
    */
   public final float totalHeight;
   public final int maxLines;
   public final boolean didExceedMaxLines;
   public final BundleBuilder textInput;
   /**
    * Placeholder rectangles in layout coordinates. The list is padded with nulls so that its size
    * is never smaller than the number of items.
    */
   public final ArrayList placeholderRects;

   public MultiParagraphLayout(BundleBuilder textInput, long constraints, int maxLines, int overflow) {
      this.textInput = textInput;
      this.maxLines = maxLines;
      // Only the maximum constraints are used, so nonzero minimum constraints are rejected.
      if(Density.getMinWidth(constraints) != 0 || Density.getMinHeight(constraints) != 0) {
         Checks.fail("Setting Constraints.minWidth and Constraints.minHeight is not supported, these should be the default zero values instead.");
      }

      ArrayList lines = new ArrayList();
      ArrayList paragraphs = (ArrayList)textInput.entries;
      int size = paragraphs.size();
      float top = 0.0F;
      int index = 0;
      int currentLine = 0;
      boolean exceeded;

      while(true) {
         if(index >= size) {
            exceeded = false;
            break;
         }

         ParagraphSpec spec = (ParagraphSpec)paragraphs.get(index);
         TextSource source = spec.source;
         int maxWidth = Density.getMaxWidth(constraints);
         int maxHeight;
         if(Density.hasBoundedHeight(constraints)) {
            // With a bounded height, each paragraph gets only the space left below the previous
            // ones, with top rounded up and the result clamped at zero; for example, a maximum of
            // 100 with a top of 40.5 leaves 59.
            maxHeight = Density.getMaxHeight(constraints) - (int)(float)Math.ceil(top);
            if(maxHeight < 0) {
               maxHeight = 0;
            }
         } else {
            maxHeight = Density.getMaxHeight(constraints);
         }

         long paragraphConstraints = ConstraintFactory.create(0, maxWidth, 0, maxHeight, 5);
         // The line budget is the limit minus the lines already used, so a maxLines of 5 after 3
         // lines allows 2.
         TextParagraph paragraph = new TextParagraph(source, this.maxLines - currentLine, overflow, paragraphConstraints);
         float bottom = paragraph.height + top;
         TextLayout layout = paragraph.layout;
         int endLine = currentLine + layout.lineCount;
         lines.add(new ParagraphEntry(paragraph, spec.startIndex, spec.endIndex, currentLine, endLine, top, bottom));
         // Layout stops when a paragraph exceeds its own line budget, or when it ends exactly at
         // maxLines while more paragraphs follow; in that second case the whole layout counts as
         // exceeded.
         if(!layout.didExceedMaxLines && (endLine != this.maxLines || index == arrayliststream.lastIndex((ArrayList)this.textInput.entries))) {
            ++index;
            currentLine = endLine;
            top = bottom;
            continue;
         }

         // The paragraph where layout stopped is still kept, and its lines and height count toward
         // the totals.
         exceeded = true;
         currentLine = endLine;
         top = bottom;
         break;
      }

      this.totalHeight = top;
      this.lineCount = currentLine;
      this.didExceedMaxLines = exceeded;
      this.paragraphLines = lines;
      this.width = (float)Density.getMaxWidth(constraints);
      ArrayList rects = new ArrayList(this.paragraphLines.size());
      int paragraphCount = this.paragraphLines.size();

      for(int i = 0; i < paragraphCount; ++i) {
         ParagraphEntry entry = (ParagraphEntry)this.paragraphLines.get(i);
         List placeholders = entry.paragraph.placeholderRects;
         ArrayList mapped = new ArrayList(placeholders.size());
         int placeholderCount = placeholders.size();

         for(int j = 0; j < placeholderCount; ++j) {
            RectValue rect = (RectValue)placeholders.get(j);
            // Each placeholder is moved from paragraph-local to layout coordinates, and null
            // entries stay null so that positions keep matching the items.
            mapped.add(rect != null ? entry.toGlobal(rect) : null);
         }

         CollectionUtils.appendAll(rects, mapped);
      }

      // Placeholders cut off by the line limit are reported as null.
      if(rects.size() < ((List)this.textInput.items).size()) {
         // For example, 4 items with 3 collected rectangles add 1 null.
         int missing = ((List)this.textInput.items).size() - rects.size();
         ArrayList padding = new ArrayList(missing);

         for(int j = 0; j < missing; ++j) {
            padding.add(null);
         }

         rects = ListOps.concat(rects, padding);
      }

      this.placeholderRects = rects;
   }

   public static void paint(MultiParagraphLayout layout, DrawCanvas canvas, long color, ShadowSpec shadow, Decoration decoration, DrawStyle drawStyle) {
      // Each paragraph paints at the origin of a canvas already moved down by the heights above
      // it, and restore undoes the accumulated translation.
      canvas.save();
      ArrayList lines = layout.paragraphLines;
      int size = lines.size();

      for(int i = 0; i < size; ++i) {
         ParagraphEntry entry = (ParagraphEntry)lines.get(i);
         entry.paragraph.paint(canvas, color, shadow, decoration, drawStyle);
         canvas.translate(0.0F, entry.paragraph.height);
      }

      canvas.restore();
   }

   public static void paintWithBrush(MultiParagraphLayout layout, DrawCanvas canvas, BrushSpec brush, float alpha, ShadowSpec shadow, Decoration decoration, DrawStyle drawStyle) {
      canvas.save();
      ArrayList lines = layout.paragraphLines;
      // A single paragraph or a solid colour needs no gradient shared across paragraphs, so both
      // cases go to PaintHelper.paintSingle.
      if(lines.size() <= 1) {
         PaintHelper.paintSingle(layout, canvas, brush, alpha, shadow, decoration, drawStyle);
      } else if(brush instanceof SolidFill) {
         PaintHelper.paintSingle(layout, canvas, brush, alpha, shadow, decoration, drawStyle);
      } else {
         // A brush that is neither a SolidFill nor a ShaderSource is reported through
         // Errors.unexpected, and nothing is painted in this branch.
         if(!(brush instanceof ShaderSource)) {
            Errors.unexpected();
            return;
         }

         int size = lines.size();
         int i = 0;
         float maxWidth = 0.0F;
         float totalHeight = 0.0F;

         // The shader is sized to the widest paragraph by the combined height, so a gradient
         // stretches across all of the text.
         for(int j = 0; j < size; ++j) {
            TextParagraph paragraph = ((ParagraphEntry)lines.get(j)).paragraph;
            totalHeight += paragraph.height;
            maxWidth = Math.max(maxWidth, paragraph.getWidth());
         }

         // One shader spans all paragraphs; its matrix is shifted as the canvas moves down.
         Shader shader = ((ShaderSource)brush).createShader_uvyYCjk((long)Float.floatToRawIntBits(maxWidth) << 32 | Float.floatToRawIntBits(totalHeight) & 0xffffffffL);
         Matrix matrix = new Matrix();
         shader.getLocalMatrix(matrix);
         int count = lines.size();

         for(; i < count; ++i) {
            TextParagraph paragraph = ((ParagraphEntry)lines.get(i)).paragraph;
            paragraph.paintWithBrush(canvas, new ShaderFill(shader), alpha, shadow, decoration, drawStyle);
            canvas.translate(0.0F, paragraph.height);
            matrix.setTranslate(0.0F, -paragraph.height);
            shader.setLocalMatrix(matrix);
         }
      }

      canvas.restore();
   }

   public final void fillBoundingBoxes(long range, float[] array) {
      // The range start must be a valid character index, while the end may equal the text length.
      // The two holders are shared state that the collector updates as each paragraph in the range
      // is visited.
      checkOffset(TextRanges.getStart(range));
      checkOffsetInclusive(TextRanges.getEnd(range));
      IntHolder arrayStart = new IntHolder();
      arrayStart.value = 0;
      FloatHolder currentHeight = new FloatHolder();
      BoundsCollector collector = new BoundsCollector(range, array, arrayStart, currentHeight);
      ParagraphSearch.forEachInRange(this.paragraphLines, range, collector);
   }

   public final float getLineTop(int lineIndex) {
      checkLineIndex(lineIndex);
      ArrayList lines = this.paragraphLines;
      ParagraphEntry entry = (ParagraphEntry)lines.get(ParagraphSearch.findByLineIndex(lineIndex, lines));
      TextParagraph paragraph = entry.paragraph;
      int localLine = lineIndex - entry.startLineIndex;
      return paragraph.layout.getLineTop(localLine) + entry.top;
   }

   public final int getLineEnd(int lineIndex, boolean visibleEnd) {
      checkLineIndex(lineIndex);
      ArrayList lines = this.paragraphLines;
      ParagraphEntry entry = (ParagraphEntry)lines.get(ParagraphSearch.findByLineIndex(lineIndex, lines));
      TextParagraph paragraph = entry.paragraph;
      int localLine = lineIndex - entry.startLineIndex;
      TextLayout layout = paragraph.layout;
      int end;
      if(visibleEnd) {
         Layout staticLayout = layout.staticLayout;
         ThreadLocal threadState = LayoutCompat.threadState;
         // When this line carries an end ellipsis, the visible end is where the ellipsis begins,
         // which is the line start plus the ellipsis start. Otherwise the helper resolves the end
         // from the line's end and start.
         if(staticLayout.getEllipsisCount(localLine) > 0 && layout.ellipsize == TextUtils.TruncateAt.END) {
            int lineStart = staticLayout.getLineStart(localLine);
            end = staticLayout.getEllipsisStart(localLine) + lineStart;
         } else {
            BundleBuilder helper = layout.getLineHelper();
            Layout helperLayout = (Layout)helper.value;
            end = helper.resolve(helperLayout.getLineEnd(localLine), helperLayout.getLineStart(localLine));
         }
      } else {
         end = layout.getLineEnd(localLine);
      }

      // Adds the paragraph's starting text index to make the paragraph-local offset global.
      return end + entry.startIndex;
   }

   public final int getLineForOffset(int offset) {
      int length = ((AnnotatedText)this.textInput.value).text.length();
      ArrayList lines = this.paragraphLines;
      // Offsets at or past the text length map to the last paragraph, and negative offsets map to
      // the first, so out-of-range offsets are clamped instead of failing.
      ParagraphEntry entry = (ParagraphEntry)lines.get(offset >= length ? lines.size() - 1 : offset < 0 ? 0 : ParagraphSearch.findByIndex(offset, lines));
      TextParagraph paragraph = entry.paragraph;
      int localOffset = entry.toLocalIndex(offset);
      return paragraph.layout.getLineForOffset(localOffset) + entry.startLineIndex;
   }

   public final int getLineForVertical(float y) {
      ArrayList lines = this.paragraphLines;
      ParagraphEntry entry = (ParagraphEntry)lines.get(ParagraphSearch.findByY(lines, y));
      int length = entry.endIndex - entry.startIndex;
      int startLine = entry.startLineIndex;
      // An empty paragraph has only one line position, its start line.
      if(length == 0) {
         return startLine;
      } else {
         TextParagraph paragraph = entry.paragraph;
         float localY = y - entry.top;
         TextLayout layout = paragraph.layout;
         int localYPixels = (int)(localY - 0.0F);
         int count = layout.lineCount;
         int line;
         if(count <= 0) {
            line = 0;
         } else {
            // The y value is made paragraph-local and shifted by the top padding, and any result
            // past the last line is clamped to that line.
            line = layout.staticLayout.getLineForVertical(localYPixels - layout.topPadding);
            int lastLine = count - 1;
            if(line > lastLine) {
               line = lastLine;
            }
         }

         return line + startLine;
      }
   }

   public final float getLineBottom(int lineIndex) {
      checkLineIndex(lineIndex);
      ArrayList lines = this.paragraphLines;
      ParagraphEntry entry = (ParagraphEntry)lines.get(ParagraphSearch.findByLineIndex(lineIndex, lines));
      TextParagraph paragraph = entry.paragraph;
      int localLine = lineIndex - entry.startLineIndex;
      return paragraph.layout.getLineBottom(localLine) + entry.top;
   }

   public final int getOffsetForPosition(long position) {
      // The position holds x's float bits in the high 32 bits and y's float bits in the low 32
      // bits.
      int yBits = (int)(position & 0xffffffffL);
      float y = Float.intBitsToFloat(yBits);
      ArrayList lines = this.paragraphLines;
      ParagraphEntry entry = (ParagraphEntry)lines.get(ParagraphSearch.findByY(lines, y));
      int endIndex = entry.endIndex;
      int startIndex = entry.startIndex;
      if(endIndex - startIndex == 0) {
         return startIndex;
      }

      TextParagraph paragraph = entry.paragraph;
      float x = Float.intBitsToFloat((int)(position >> 32));
      float localY = Float.intBitsToFloat(yBits) - entry.top;
      // Repacks the same x with the paragraph-local y, using the same layout of high and low bits.
      long localPosition = (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(localY) & 0xffffffffL;
      TextLayout layout = paragraph.layout;
      int localYPixels = (int)(Float.intBitsToFloat((int)(0xffffffffL & localPosition)) - 0.0F);
      Layout staticLayout = layout.staticLayout;
      int line = staticLayout.getLineForVertical(localYPixels - layout.topPadding);
      int offset;
      // When the line found is at or past the layout's line count, the result is the end of the
      // paragraph's text.
      if(line >= layout.lineCount) {
         offset = staticLayout.getText().length();
      } else {
         float localX = Float.intBitsToFloat((int)(localPosition >> 32));
         // Removes the line's horizontal padding from x before asking for the nearest character.
         offset = staticLayout.getOffsetForHorizontal(line, layout.getHorizontalPadding(line) * -1.0F + localX);
      }

      return offset + startIndex;
   }

   public final long getRangeForScrollableContainerBounds(RectValue rect, int granularity, MethodHandler strategy) {
      float rectTop = rect.top;
      ArrayList lines = this.paragraphLines;
      int first = ParagraphSearch.findByY(lines, rectTop);
      float firstBottom = ((ParagraphEntry)lines.get(first)).bottom;
      float rectBottom = rect.bottom;
      // When the paragraph under the rect's top also reaches its bottom, or is the last paragraph,
      // only that paragraph is queried at the end of the method.
      if(!(firstBottom >= rectBottom) && first != lines.size() - 1) {
         int last = ParagraphSearch.findByY(lines, rectBottom);
         long startRange = TextRanges.ZERO;
         long endRange;

         // Walk forward from the first paragraph until one yields a non-empty range.
         while(true) {
            endRange = TextRanges.ZERO;
            if(!TextRanges.isEqual(startRange, endRange) || first > last) {
               break;
            }

            ParagraphEntry entry = (ParagraphEntry)lines.get(first);
            startRange = entry.toGlobalRange(entry.paragraph.getRangeForRect(entry.toLocal(rect), granularity, strategy), true);
            ++first;
         }

         // If no paragraph from the top one down to the bottom one yields a range, the empty range
         // is returned.
         if(TextRanges.isEqual(startRange, endRange)) {
            return endRange;
         }

         long emptyRange;

         // Walk backward from the last paragraph until one yields a non-empty range.
         while(true) {
            emptyRange = TextRanges.ZERO;
            if(!TextRanges.isEqual(endRange, emptyRange) || first > last) {
               break;
            }

            ParagraphEntry entry = (ParagraphEntry)lines.get(last);
            endRange = entry.toGlobalRange(entry.paragraph.getRangeForRect(entry.toLocal(rect), granularity, strategy), true);
            --last;
         }

         // If the backward walk finds nothing, the range from the forward walk alone is returned.
         if(TextRanges.isEqual(endRange, emptyRange)) {
            return startRange;
         }

         // Joins the start of the first non-empty range with the end of the last one; for example,
         // ranges (10, 15) and (40, 52) give (10, 52).
         return RangePacker.pack((int)(startRange >> 32), (int)(0xffffffffL & endRange));
      }

      ParagraphEntry entry = (ParagraphEntry)lines.get(first);
      return entry.toGlobalRange(entry.paragraph.getRangeForRect(entry.toLocal(rect), granularity, strategy), true);
   }

   public final void checkOffset(int offset) {
      // Requires a valid character index, which is half-open and so excludes the text length.
      if(!(0 <= offset && offset < ((AnnotatedText)this.textInput.value).text.length())) {
         Checks.fail("offset(" + offset + ") is out of bounds [0, " + ((AnnotatedText)this.textInput.value).text.length() + ')');
      }

   }

   public final void checkOffsetInclusive(int offset) {
      // Unlike checkOffset, this accepts an offset equal to the text length, as a range end needs.
      if(!(0 <= offset && offset <= ((AnnotatedText)this.textInput.value).text.length())) {
         Checks.fail("offset(" + offset + ") is out of bounds [0, " + ((AnnotatedText)this.textInput.value).text.length() + ']');
      }

   }

   public final void checkLineIndex(int lineIndex) {
      if(!(0 <= lineIndex && lineIndex < this.lineCount)) {
         Checks.fail("lineIndex(" + lineIndex + ") is out of bounds [0, " + this.lineCount + ')');
      }

   }
}
