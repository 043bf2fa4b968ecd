package app.core.data.util.tracking.analytics

import android.content.Context
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil

class ContextStrings : MediaCodecSelector {

    companion object {

        // context only has to be non-null; message is not used
        @JvmStatic
        operator fun invoke(context: Context, message: String, localizer: Localizer.Companion, ctx: Context, resId: Int): String =
            localizer.getInstance(ctx).getString(resId)

        // The screens' form of invoke: localizer is the factory they hold, so the instance comes from it.
        @JvmStatic
        fun resolve(context: Context, message: String, localizer: Any?, ctx: Context, resId: Int): String =
            Localizer.getInstance(ctx).getString(resId)

        /**
         * Plain concatenation with no separators; formatPattern is inserted as literal text and is
         * not applied to value.
         */
        @JvmStatic
        operator fun invoke(
            prefix: String,
            middle: String,
            formatPattern: String,
            currencySymbol: String,
            value: String
        ) = "$prefix$middle$formatPattern$currencySymbol$value"
    }

    /**
     * Delegates straight to MediaCodecUtil, so every decoder it reports for the mime type is
     * offered unfiltered; query failures propagate as DecoderQueryException.
     */
    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override fun getDecoderInfos(mimeType: String, secure: Boolean, tunneling: Boolean): List<MediaCodecInfo> =
        MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling)
}
