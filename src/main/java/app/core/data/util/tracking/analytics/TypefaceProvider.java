/*
 * Builds platform Typeface objects from font sources with the android.graphics.fonts Font and
 * FontFamily builders. Each create method turns its inputs into Font objects, gathers them into
 * one FontFamily, and wraps that family in a fallback Typeface builder. The typeface style is
 * taken from the font that findBestFont picks for the requested style flags. Unreadable files are
 * skipped, and any other exception makes the method return null.
 */
package app.core.data.util.tracking.analytics;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class TypefaceProvider extends TypefaceFactory {

    /**
     * This is a linear scan that starts with the first font and replaces it only with a strictly
     * closer font, so on a tie the earlier font wins. Example: for BOLD|ITALIC the target is
     * weight 700 italic, an upright 700 font scores 2 and an italic 400 font scores 3, so the
     * upright bold font is kept.
     */
    public static Font findBestFont(FontFamily fontFamily, int style) {
        FontStyleApiGuard.ensureAvailable();
        // The target weight is 700 when BOLD is set and 400 otherwise, and the slant is italic
        // only when ITALIC is set.
        final FontStyle targetBuilderStyle = FontStyleFactory.create(
                (style & Typeface.BOLD) != 0 ? 700 : 400,
                (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
        Font bestFont = PlatformApiHelper.getFirstFont(fontFamily);
        int bestScore = styleDistance(targetBuilderStyle, bestFont.getStyle());
        final int familySize = fontFamily.getSize();

        for (int i = 1; i < familySize; ++i) {
            final Font candidate = fontFamily.getFont(i);
            int score = styleDistance(targetBuilderStyle, candidate.getStyle());
            if (score < bestScore) {
                bestFont = candidate;
                bestScore = score;
            }
        }
        return bestFont;
    }

    /**
     * Each full 100 units of weight difference counts one point, and integer division drops the
     * remainder (650 against 700 scores 0). A slant mismatch adds 2, so slant outweighs a 100 or
     * 200 weight gap.
     */
    public static int styleDistance(FontStyle targetStyle, FontStyle candidateStyle) {
        return Math.abs(targetStyle.getWeight() - candidateStyle.getWeight()) / 100
                + (targetStyle.getSlant() == candidateStyle.getSlant() ? 0 : 2);
    }


    /**
     * Entries that raise IOException are left out. The first readable font starts the family
     * builder, and later fonts are added to it.
     */
    @Override
    public Typeface createFromFamilyEntry(Context context, FontResourceParser.FamilyEntry familyEntry, Resources resources, int style) {
        try {
            FontFamily.Builder familyBuilder = null;
            for (FontResourceParser.FileEntry fontFileResourceEntry : familyEntry.entries) {
                try {
                    FontBuilderApiGuard.ensureAvailable();
                    final int fontIndex = fontFileResourceEntry.ttcIndex;
                    final int fontWeight = fontFileResourceEntry.weight;
                    final boolean isItalic = fontFileResourceEntry.italic;
                    final Font font = FontBuilderFactory.fromResource(resources, fontFileResourceEntry.resourceId)
                            .setWeight(fontWeight)
                            .setSlant(isItalic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(fontIndex)
                            .setFontVariationSettings(fontFileResourceEntry.variationSettings)
                            .build();
                    // A FontFamily.Builder has to be created with an initial font, so the first
                    // readable entry creates it.
                    if (familyBuilder == null) {
                        NotificationInsetsCompat.ensureAvailable();
                        familyBuilder = FontFamilyBuilderFactory.create(font);
                    } else {
                        TypefaceApiHelper.addFont(familyBuilder, font);
                    }
                } catch (IOException e) {
                    // Skip if we cannot read the file.
                }
            }
            // Either every entry failed to read or the entry list was empty, so there is no family
            // to build.
            if (familyBuilder == null) {
                return null;
            }
            FontFamily family = familyBuilder.build();
            // The typeface style is copied from the closest font in the family rather than built
            // from style, so it always names a weight and slant that the family actually contains.
            FallbackBuilderApiGuard.ensureAvailable();
            return TypefaceApiHelper.newFallbackBuilder(family)
                    .setStyle(findBestFont(family, style).getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses the same assembly as createFromFamilyEntry, except that each font is read from its URI,
     * opened read-only through the ContentResolver.
     */
    @Override
    public Typeface createFromFontInfo(Context context, FontFileInfo[] fonts, int style) {
        final ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily.Builder familyBuilder = null;
            for (FontFileInfo font : fonts) {
                // try-with-resources closes each descriptor once its font has been built or has
                // failed.
                try (ParcelFileDescriptor parcelFileDescriptor =
                             resolver.openFileDescriptor(font.uri, "r", null)) {
                    // A null descriptor skips this font, in the same way as an unreadable file.
                    if (parcelFileDescriptor == null) {
                        continue;
                    }
                    FontBuilderApiGuard.ensureAvailable();
                    final Font platformFont = FileFontBuilderFactory.fromDescriptor(parcelFileDescriptor)
                            .setWeight(font.weight)
                            .setSlant(font.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(font.ttcIndex)
                            .build();
                    if (familyBuilder == null) {
                        NotificationInsetsCompat.ensureAvailable();
                        familyBuilder = FontFamilyBuilderFactory.create(platformFont);
                    } else {
                        TypefaceApiHelper.addFont(familyBuilder, platformFont);
                    }
                } catch (IOException e) {
                    // Skip if we cannot read the file.
                }
            }
            if (familyBuilder != null) {
                FontFamily family = familyBuilder.build();
                FallbackBuilderApiGuard.ensureAvailable();
                return TypefaceApiHelper.newFallbackBuilder(family)
                        .setStyle(findBestFont(family, style).getStyle())
                        .build();
            }
            // Reached when no font could be opened, including when fonts is empty.
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a one-font family from a single resource id, and the typeface takes that font's own
     * style, so no matching step is needed.
     */
    @Override
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
        try {
            FontBuilderApiGuard.ensureAvailable();
            final Font font = FontBuilderFactory.fromResource(resources, id).build();
            NotificationInsetsCompat.ensureAvailable();
            FontFamily family = FontFamilyBuilderFactory.create(font).build();
            FallbackBuilderApiGuard.ensureAvailable();
            return TypefaceApiHelper.newFallbackBuilder(family)
                    .setStyle(font.getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Always throws: this factory never chooses among FontFileInfo entries, and style matching is
     * done by findBestFont on the built family instead.
     */
    @Override
    public FontFileInfo findBestInfo(int style, FontFileInfo[] fonts) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
