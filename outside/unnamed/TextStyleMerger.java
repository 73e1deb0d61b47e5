/*
 * Merges optional text attributes over an existing TextSpanStyle. Each attribute that is null, or
 * unset in the packed-long case, keeps the style's value, and the rest replace it. merge returns
 * the same style instance when nothing would change, avoiding a new allocation. Otherwise it
 * resolves one foreground from brush, colour and alpha, then builds a new style.
 */
package unnamed;

public abstract class TextStyleMerger {
    public static final long DEFAULT_FONT_SIZE = TextUnits.sp(14);
    public static final long UNSPECIFIED_TEXT_UNIT = TextUnits.sp(0);
    public static final long DEFAULT_TEXT_COLOR = Colors.DEFAULT_TEXT;
    /**
     * 16 is the unset colour in this file: merge keeps the style's colour or background when given
     * 16, and here a default colour of 16 maps to ForegroundDefaults.UNSPECIFIED.
     */
    public static final ForegroundStyle DEFAULT_BRUSH = Colors.DEFAULT_BRUSH_COLOR != 16 ? new ColorForeground(Colors.DEFAULT_BRUSH_COLOR) : ForegroundDefaults.UNSPECIFIED;

    public static final TextSpanStyle merge(TextSpanStyle style, long color, PaintSource brush, float alpha, long fontSize,
            FontWeightSpec fontWeight, FontStyleSpec fontStyle, FontSynthesisSpec fontSynthesis, FontFamilySpec fontFamily,
            String fontFeatureSettings, long letterSpacing, BaselineShiftSpec baselineShift, GeometricTransform geometricTransform,
            LocaleListSpec localeList, long background, DecorationSpec decoration, ShadowSpec shadow, DrawStyleSpec drawStyle) {
        // Bits 32-39 of the packed size; when they are zero, the style's fontSize is kept, both in
        // the early check and in mergedFontSize.
        long fontSizeType = fontSize & 0xff00000000L;
        // Nothing to merge when every given attribute is unset or already equal to the style's
        if ((fontSizeType == 0L || TextUnitOps.equal(fontSize, style.fontSize))
                && (brush != null || color == 16L || UnsignedLongs.equal(color, style.foreground.color()))
                && (fontStyle == null || fontStyle.equals(style.fontStyle))
                && (fontWeight == null || fontWeight.equals(style.fontWeight))
                && (fontFamily == null || fontFamily == style.fontFamily)
                && ((letterSpacing & 0xff00000000L) == 0L || TextUnitOps.equal(letterSpacing, style.letterSpacing))
                && (decoration == null || decoration.equals(style.decoration))
                && ArrayUtils.areEqual(brush, style.foreground.brush())
                && (brush == null || alpha == style.foreground.alpha())
                && (fontSynthesis == null || fontSynthesis.equals(style.fontSynthesis))
                && (fontFeatureSettings == null || fontFeatureSettings.equals(style.fontFeatureSettings))
                && (baselineShift == null || baselineShift.equals(style.baselineShift))
                && (geometricTransform == null || geometricTransform.equals(style.geometricTransform))
                && (localeList == null || localeList.equals(style.localeList))
                && (background == 16L || UnsignedLongs.equal(background, style.background))
                && (shadow == null || shadow.equals(style.shadow))
                && (drawStyle == null || drawStyle.equals(style.drawStyle))) {
            return style;
        }
        ForegroundStyle foreground;
        // A brush takes precedence over colour. A SolidPaint folds alpha into its colour, and a
        // ShaderPaint keeps alpha alongside it. Any other paint type reaches Errors.unreachable.
        if (brush != null) {
            if (brush instanceof SolidPaint) {
                long solidColor = ColorMath.withAlpha(alpha, ((SolidPaint) brush).color);
                foreground = solidColor != 16L ? new ColorForeground(solidColor) : ForegroundDefaults.UNSPECIFIED;
            } else if (brush instanceof ShaderPaint) {
                foreground = new BrushForeground((ShaderPaint) brush, alpha);
            } else {
                Errors.unreachable();
                return null;
            }
        } else {
            // Without a brush, colour is used as is; 16 gives UNSPECIFIED.
            foreground = color != 16L ? new ColorForeground(color) : ForegroundDefaults.UNSPECIFIED;
        }
        ForegroundStyle current = style.foreground;
        boolean isBrush = foreground instanceof BrushForeground;
        // Brush over brush: a NaN incoming alpha inherits the current brush's alpha. For example,
        // NaN over 0.5f yields the new brush with alpha 0.5f.
        if (isBrush && current instanceof BrushForeground) {
            BrushForeground incoming = (BrushForeground) foreground;
            float incomingAlpha = incoming.alpha;
            if (Float.isNaN(incomingAlpha)) {
                incomingAlpha = ((BrushForeground) current).alpha;
            }
            foreground = new BrushForeground(incoming.brush, incomingAlpha);
        } else if ((!isBrush || current instanceof BrushForeground) && (!isBrush && current instanceof BrushForeground || foreground.equals(ForegroundDefaults.UNSPECIFIED))) {
            foreground = current;
        }
        // The remaining attributes follow one rule: null, 16 or zero unit bits keep the style's
        // value, and anything else wins. For example, a null fontWeight with a given fontStyle
        // keeps the old weight and takes the new style.
        FontFamilySpec mergedFontFamily = fontFamily == null ? style.fontFamily : fontFamily;
        long mergedFontSize = fontSizeType == 0L ? style.fontSize : fontSize;
        FontWeightSpec mergedFontWeight = fontWeight == null ? style.fontWeight : fontWeight;
        FontStyleSpec mergedFontStyle = fontStyle == null ? style.fontStyle : fontStyle;
        FontSynthesisSpec mergedFontSynthesis = fontSynthesis == null ? style.fontSynthesis : fontSynthesis;
        String mergedFeatureSettings = fontFeatureSettings == null ? style.fontFeatureSettings : fontFeatureSettings;
        long mergedLetterSpacing = (letterSpacing & 0xff00000000L) == 0L ? style.letterSpacing : letterSpacing;
        BaselineShiftSpec mergedBaselineShift = baselineShift == null ? style.baselineShift : baselineShift;
        GeometricTransform mergedTransform = geometricTransform == null ? style.geometricTransform : geometricTransform;
        LocaleListSpec mergedLocaleList = localeList == null ? style.localeList : localeList;
        long mergedBackground = background == 16L ? style.background : background;
        DecorationSpec mergedDecoration = decoration == null ? style.decoration : decoration;
        ShadowSpec mergedShadow = shadow == null ? style.shadow : shadow;
        DrawStyleSpec mergedDrawStyle = drawStyle == null ? style.drawStyle : drawStyle;
        return new TextSpanStyle(foreground, mergedFontSize, mergedFontWeight, mergedFontStyle, mergedFontSynthesis, mergedFontFamily, mergedFeatureSettings, mergedLetterSpacing, mergedBaselineShift, mergedTransform, mergedLocaleList, mergedBackground, mergedDecoration, mergedShadow, mergedDrawStyle);
    }
}
