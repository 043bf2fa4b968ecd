/*
 * Static one-call forwarders to Android builder APIs: one creates a custom fallback Typeface
 * builder from a font family, one adds a font to a family builder, and one sets an audio
 * attributes builder's allowed capture policy.
 */
package app.core.data.util.tracking.analytics;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.media.AudioAttributes;

public final class FontAndAudioBuilderCalls {

	public static Typeface.CustomFallbackBuilder createFallbackBuilder(final FontFamily family) {
		return new Typeface.CustomFallbackBuilder(family);
	}

	public static void addFont(final FontFamily.Builder familyBuilder, final Font font) {
		familyBuilder.addFont(font);
	}

	public static void setCapturePolicy(AudioAttributes.Builder audioAttributesBuilder, int capturePolicy) {
		audioAttributesBuilder.setAllowedCapturePolicy(capturePolicy);
	}
}
