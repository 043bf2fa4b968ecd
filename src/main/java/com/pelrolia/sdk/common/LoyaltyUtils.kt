/*
 * Gathers stateless helpers for the loyalty screens: styled and clickable spans over the first
 * match of a substring, Glide image and GIF loading, point totals laid out digit by digit,
 * time-to-expiry text, rewards ordered by affordability, and edge-to-edge window flags. The only
 * state held in the object is a lazily built ExoPlayer SimpleCache, which getVideoCachingInstance
 * creates on its first call and returns on every later call. getExpiryString, getExpiryTime and
 * isExpiryTimeInNegative all measure against the current clock, so repeated calls can give
 * different results.
 */
package com.pelrolia.sdk.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.pelrolia.sdk.R
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.domain.model.reward_offer.Reward
import com.pelrolia.sdk.presentation.common.callback.LoyaltyCommonListener

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import kotlin.math.roundToInt

object LoyaltyUtils {
  /**
   * The span covers just the first occurrence of underlineText; indexOf returns -1 when the text
   * is absent, which makes setSpan
   * throw.
   */
  fun getUnderLineSpannable(completeString: String, underlineText: String, color: Int): SpannableString {
    val spannableString = SpannableString(completeString)
    spannableString.setSpan(
      UnderlineSpan(), completeString.indexOf(underlineText), completeString.indexOf(underlineText) + underlineText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // A color of 0 skips the foreground span, leaving only the underline drawn in the text's own
    // color.
    if (color != 0) {
      spannableString.setSpan(
        ForegroundColorSpan(color),
        completeString.indexOf(underlineText),
        completeString.indexOf(underlineText) + underlineText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    return spannableString
  }

  fun getExpiryString(context: Context, expiryTimeMillis: Long?): String {
    // The left-to-right mark keeps the number and unit in order inside right-to-left text; a null
    // expiry makes getExpiryTime return an empty string, so only the label and the mark remain.
    return context.getString(R.string.loyalty_expiry_in) + " " + "\u200E" + (getExpiryTime(
      context,
      expiryTimeMillis
    ) ?: "")
  }

  fun loadGif(
    ivImage: AppCompatImageView,
    url: String?,
    placeholder: Int
  ) {
    // Unlike loadImages, this sets no error drawable, only the placeholder.
    val requestBuilder = Glide.with(ivImage.context).asGif().load(url)
    requestBuilder.placeholder(placeholder).into(ivImage)
  }

  fun setLoyaltyPoints(
    llPoints: LinearLayout,
    i: Int
  ) {
    // Values below 100 are zero-padded to three digits, so 7 becomes 007 and 42 becomes 042, while
    // 1234 keeps its four digits.
    val str = if (i < 100) String.format(Locale.ENGLISH,"%03d", i) else i.toString()
    llPoints.removeAllViews()
    // The weight sum equals the digit count and every cell gets weight 1, so the digit cells share
    // the row width equally.
    llPoints.weightSum = str.length.toFloat()
    for (index in str.indices) {
      // Inflated with no parent, so the layout params are set explicitly just below before the
      // view is added.
      val pointView = LayoutInflater.from(llPoints.context)
        .inflate(R.layout.loyalty_point_view, null, false)
      pointView.layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT, 1f
      )
      val textView = pointView.findViewById<AppCompatTextView>(R.id.tv_point)!!
      val view = pointView.findViewById<View>(R.id.view_vertical_line)!!
      textView.text = "${str[index]}"
      // Only the last digit hides its divider, so lines appear between digits and not after the
      // final one.
      if (index == str.length - 1) {
        view.visibility = View.GONE
      }
      llPoints.addView(pointView)
    }
  }

  // util for loading images
  fun loadImages(
    ivImage: AppCompatImageView,
    url: String?,
    placeholder: Int
  ) {
    val requestBuilder = Glide.with(ivImage.context)
      .load(
        url
      )
    
    // The placeholder doubles as the error image, so a failed load keeps it on screen.
    requestBuilder.placeholder(placeholder).error(placeholder).into(
      ivImage
    )
  }

  fun loadImages(
    ivImage: AppCompatImageView,
    url: String?,
    placeholder: Int,
    cornerTransformation: Int
  ) {
    val requestBuilder = Glide.with(ivImage.context)
      .load(
        url
      )

    // Center crop runs before rounding, so the corner radius, given in pixels, applies to the
    // cropped bounds.
    requestBuilder.transform(CenterCrop(), RoundedCorners(cornerTransformation)).placeholder(placeholder).error(placeholder).into(
      ivImage
    )
  }

  fun clearAllNonConfigPreference() {
    LoyaltyPrefManager.Instance.loyaltyPrefManager.clearAllPreferences()
  }

  /**
   * Copies the given text to the clipboard.
   * @param text : coupon code
   *
  */
  fun copyToClipBoard(text: String, context: Context) {
    // Empty text is a no-op: nothing is copied and no toast appears.
    if (!TextUtils.isEmpty(text)) {
      val clipboard: ClipboardManager? = context.getSystemService(
        Context.CLIPBOARD_SERVICE
      ) as ClipboardManager?
      val clip = ClipData.newPlainText(context.getString(R.string.coupon), text)

      clipboard?.setPrimaryClip(clip)
      Toast.makeText(
        context, context.getString(R.string.copied_to_clipboard),
        Toast.LENGTH_SHORT
      ).show()
    }
  }

/**
 * Formats the time left until the given expiry as minutes, hours or days.
 */
fun getExpiryTime(context: Context?, expiryTimeMillis: Long?): String? {
  val nowTimeInMillis = Calendar.getInstance().timeInMillis
  var validityTimeMillis  = expiryTimeMillis?.minus(nowTimeInMillis)
  validityTimeMillis?.let {
    // Each TimeUnit conversion truncates, so 90 minutes left gives 1 hour and the singular hour
    // unit, and 30 hours is over 24 and gives 1 day. Anything under an hour, including an expiry
    // already past with its negative value, falls through to minutes.
    val validityTimeHours = TimeUnit.MILLISECONDS.toHours(it)
    val validityTimeMins = TimeUnit.MILLISECONDS.toMinutes(it)
    val validityTimeDays = TimeUnit.MILLISECONDS.toDays(it)
    var expiryTimeString = ""
    when {
      validityTimeHours in 1..24 -> {
        expiryTimeString = "$validityTimeHours ${context?.getString(R.string.loyalty_hr)}"
        if (validityTimeHours != 1L) {
          expiryTimeString = "$validityTimeHours ${context?.getString(R.string.loyalty_hrs)}"
        }
      }
      validityTimeHours > 24 -> {
        expiryTimeString = "$validityTimeDays ${context?.getString(R.string.loyalty_day)}"
        if (validityTimeDays != 1L) {
          expiryTimeString = "$validityTimeDays ${context?.getString(R.string.loyalty_days)}"
        }
      }
      else -> {
        expiryTimeString = "$validityTimeMins ${context?.getString(R.string.loyalty_min)}"
        if (validityTimeMins != 1L) {
          expiryTimeString = "$validityTimeMins ${context?.getString(R.string.loyalty_mins)}"
        }
      }
    }
    return expiryTimeString
  }
  // Reached only when expiryTimeMillis is null.
  return ""
}

fun getColorSpannable(completeString: String, colorText: String, color: Int): SpannableString {
  val spannableString = SpannableString(completeString)
  spannableString.setSpan(
    ForegroundColorSpan(color),
    completeString.indexOf(colorText),
    completeString.indexOf(colorText) + colorText.length,
    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
  )
  return spannableString
}

fun getUnderLineClickableSpannable(
  completeText: String,
  colorText: String,
  color: Int,
  listener: LoyaltyCommonListener
): SpannableString {
  val spannableString = SpannableString(completeText)
  val clickableSpan = object : ClickableSpan() {
    // Tapping the marked text calls the listener's positive action, then invalidates the view so
    // it redraws.
    override fun onClick(textView: View) {
      listener.positiveAction()
      textView.invalidate()
    }
  }
  // The clickable, underline and color spans all cover the same first occurrence of colorText.
  spannableString.setSpan(
    clickableSpan,
    completeText.indexOf(colorText),
    completeText.indexOf(colorText) + colorText.length,
    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
  )
  val spannableUnderline = UnderlineSpan()
  spannableString.setSpan(
    spannableUnderline,
    completeText.indexOf(colorText),
    completeText.indexOf(colorText) + colorText.length,
    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
  )
  val colorSpannable = ForegroundColorSpan(color)
  spannableString.setSpan(
    colorSpannable,
    completeText.indexOf(colorText),
    completeText.indexOf(colorText) + colorText.length,
    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
  )
  return spannableString
}

  /**
  * Converts dp to pixels using the display's horizontal dpi.
  * */
fun dpToPx(dp: Int, context: Context): Int {
    val displayMetrics = context.resources.displayMetrics
    // Uses xdpi rather than the density field; with an xdpi of 320 and a dp of 10 this gives 10 ×
    // 2 = 20 pixels, rounded to the nearest integer.
    return (dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
}

/**
 * Stable partition: rewards the user can afford come first, the rest after, each group in its
 * original order. With 50 points and needs of 100, 20, 60, 50 the result is 20, 50, 100, 60. The
 * list and every element must be non-null.
 */
fun sortByPoints(rewardList: List<Reward?>?, userPoint: Int): MutableList<Reward> {
  val userConfigReward = arrayListOf<Reward>()

  val allReward = arrayListOf<Reward>()
  rewardList!!.forEach {
    if (userPoint >= it!!.pointsNeeded) {
      userConfigReward.add(it)
    } else {
      allReward.add(it)
    }
  }

  userConfigReward.addAll(allReward)
  return userConfigReward
}

fun getDateFromTimeStamp(timeStamp: Long?): String {
  // Produces a two-digit day, an English short month name and a four-digit year.
  val formatter = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
  return formatter.format(timeStamp)
}

fun enableFullScreen(requireActivity: FragmentActivity) {
  val window = requireActivity.window
  // Both branches give a transparent status bar and let content lay out under it with stable
  // insets.
  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
    @Suppress("DEPRECATION")
    window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.statusBarColor = Color.TRANSPARENT
  } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    window.statusBarColor = Color.TRANSPARENT
    window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
  }
}

fun disableFullScreen(window: Window) {
  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
    @Suppress("DEPRECATION")
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    // This assignment replaces the flags set just above, so the final state is only the
    // light-status-bar flag, meaning dark icons over the white bar.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

    window.statusBarColor = Color.WHITE
  } else {
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE

    // On R and later it also clears the fullscreen window flag and shows the system bars through
    // the insets controller.
    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    window.insetsController?.show(WindowInsets.Type.systemBars())
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    window.statusBarColor = Color.WHITE
  }
}

  fun getVideoCachingInstance(context: Context): Cache {
    // Built once and reused, since ExoPlayer allows only one SimpleCache per folder; it lives
    // under a folder in the app cache directory.
    if(null == simpleCache) {
      val downloadContentDirectory = File(context.cacheDir,"pelrolia")
      val lru = LeastRecentlyUsedCacheEvictor(maxCacheSize)
      val databaseProvider = StandaloneDatabaseProvider(context)
      simpleCache = SimpleCache(downloadContentDirectory,lru,databaseProvider)
    }
    return simpleCache as Cache
  }

  /**
   * 10 × 1024 × 1024 = 10,485,760 bytes, beyond which the least recently used entries are evicted.
   */
  private const val maxCacheSize: Long = 10*1024*1024
  private var simpleCache: SimpleCache? = null

  fun isExpiryTimeInNegative(context: Context, expiryTimeMillis: Long): Boolean {
    // A zero or negative expiry counts as already expired without reading the clock.
    if(expiryTimeMillis <= 0){
      return true
    }
    val nowTimeInMillis = Calendar.getInstance().timeInMillis
    val validityTimeMillis  = expiryTimeMillis.minus(nowTimeInMillis)
    val validityTimeMins = TimeUnit.MILLISECONDS.toMinutes(validityTimeMillis)
    // Minutes are truncated, so an expiry only 30 seconds away gives 0 minutes and is reported as
    // expired.
    return validityTimeMins.toDouble() <= 0
  }

}
