/*
 * One adapter implements several callback interfaces and routes each callback to the object held
 * in `target`. Each callback casts `target` to the type it needs, so a mismatched target throws
 * ClassCastException. Where one callback serves more than one kind of target, `tag` picks which
 * cast runs. The longest path, onComplete, reads a tensor file, renames tensors through rule
 * aliases, and builds a Model from the file. It then fetches or reuses one rule file per task
 * handler. The other callbacks update fragments, compare countries, set quantity text or score
 * codec support.
 */
package app.core.data.util.tracking.analytics

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import android.util.Log
import com.sydevan.me.data.model.QuantityChange
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.custonviews.AddToCartView
import com.sydevan.me.ui.home.location.addlocation.LocationFragment
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment
import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment
import com.sydevan.me.ui.onboarding.splash.SplashVideoFragment
import com.sydevan.me.util.DialogHelper
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.MTensor
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.Utils
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.firebase.messaging.FirebaseMessaging
import com.torlevex.api.model.base.Attributes
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.others.Identifier
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.api.model.onboarding.UserModel
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import org.json.JSONObject

/**
 * `target` is cast per callback: a fragment, a view, a codec Format, a PlaceSearchManager or a
 * list of task handlers. `tag` selects among them in onCountrySelected and onSuccess.
 */
open class ListenerAdapter(val target: Any, val tag: Int) :
    CountryValidationListener<Any, Boolean>,
    ImageCallback,
    DialogHelper.FailureActionListener,
    DialogHelper.OtpListener,
    DialogHelper.CountrySelectionListener,
    OnSuccessListener<Any>,
    FileDownloadTask.Callback {


    override fun onCountrySelected(item: CountrySpecificValidation?) {
        // A null selection throws here, before any branch runs.
        val countrySpecificValidation = item!!
        when (this.tag) {
            // Tag 4 comes from profile creation, and every other tag is treated as the splash
            // screen.
            4 -> {
                val fragment = this.target as CreateProfileFragment
                // A non-empty access token marks a signed-in user, whose country change goes
                // through the repository. Without a token, the change is applied locally at the
                // end of this branch.
                if (PrefManager.getInstance().accessToken.isNotEmpty()) {
                    val cartItems = fragment.cartItems
                    if (cartItems != null && cartItems.size > 0) {
                        // Only a non-empty cart on the profile or checkout screen (compared
                        // ignoring case) needs the user to confirm, because the change affects the
                        // cart. The dialog's listener carries the chosen country forward.
                        if (fragment.screenName.equals("ProfileFragment", ignoreCase = true)
                            || fragment.screenName.equals("CheckOutFragment", ignoreCase = true)
                        ) {
                            DialogHelper.showChangeCountryConfirmDialog(
                                fragment.context,
                                ProfileValidationListener(
                                    fragment,
                                    countrySpecificValidation
                                )
                            )
                            return
                        }
                    }
                    // prepareFlow runs before loading the country. CountryChangeObserver (mode 3)
                    // then handles the loaded result for as long as the view lifecycle lasts.
                    fragment.prepareFlow()
                    fragment.onboardingViewModel
                        .loadCountry(countrySpecificValidation.getCountry())
                        .observe(
                            fragment.getViewLifecycleOwner(),
                            CountryChangeObserver(
                                3,
                                fragment,
                                countrySpecificValidation
                            )
                        )
                    return
                }
                // A signed-out user gets the country applied directly, passing false to
                // onCountryChanged.
                fragment.onCountryChanged(countrySpecificValidation, false)
            }

            else -> {
                val fragment2 = this.target as SplashVideoFragment
                fragment2.onCountrySelected(countrySpecificValidation.getCountry())

            }
        }
    }

    /**
     * Returns true when the user's country matches the stored ISO code ignoring case, so "ae"
     * matches "AE". A non-UserModel argument throws.
     */
    override fun convert(userModel: Any): Boolean {
        val model = userModel as UserModel
        val isoCode = PrefManager.getCountryIsoCode()
        return model.country.equals(isoCode, ignoreCase = true)
    }


    /**
     * The event must be an Event whose content is a QuantityChange. Its quantity is written as
     * text into the cart view's counter.
     */
    override fun accept(event: Any) {
        val view = this.target as AddToCartView?
        val unwrapped = (event as Event<*>).peekContent()
        view!!.tvQuantity.text =
            java.lang.String.valueOf((unwrapped as QuantityChange).quantity)
    }

    /**
     * The file layout is a 4-byte little-endian header length n, then n bytes of JSON mapping
     * names to shapes, then float32 data. For example, n=20 puts the data at offset 24. A tensor
     * of shape [2,3] then takes 6×4=24 bytes, ending at 48. A file shorter than any computed end
     * yields no tensors at all.
     */
    override fun onComplete(file: File) {
        var tensorMap: HashMap<String, MTensor>? = null

        // Read tensors from binary file
        if (!CrashShieldHandler.isObjectCrashing(Utils::class.java)) {
            try {
                val fileInputStream = FileInputStream(file)
                // available() sets the buffer size, and readFully then fills exactly that many
                // bytes.
                val available = fileInputStream.available()
                val dataInputStream = DataInputStream(fileInputStream)
                val bArr = ByteArray(available)
                dataInputStream.readFully(bArr)
                dataInputStream.close()
                // Fewer than 4 bytes cannot even hold the header length.
                if (available < 4) {
                    tensorMap = null
                } else {
                    // The first 4 bytes hold the little-endian length of the JSON shape index
                    val wrap: ByteBuffer = ByteBuffer.wrap(bArr, 0, 4)
                    wrap.order(ByteOrder.LITTLE_ENDIAN)
                    val i = 4 + wrap.getInt()
                    if (available < i) {
                        tensorMap = null
                    } else {
                        // The header text is decoded with the platform default charset.
                        val jSONObject = JSONObject(String(bArr, 4, i - 4))
                        val names = jSONObject.names()
                        val length = names.length()
                        val strArr = arrayOfNulls<String>(length)
                        for (i2 in 0 until length) {
                            strArr[i2] = names.getString(i2)
                        }
                        if (length > 1) {
                            // Payloads are read one after another in sorted-name order, so this
                            // sort decides which bytes belong to which tensor.
                            Arrays.sort(strArr)
                        }
                        val parsedMap = HashMap<String, MTensor>()
                        var complete = true
                        var i3 = i
                        for (str2: String? in strArr) {
                            if (str2 == null) continue
                            val jSONArray = jSONObject.getJSONArray(str2)
                            val intArray = IntArray(jSONArray.length())
                            // The element count is the product of the dimensions, and an empty
                            // shape counts as one element.
                            var i5 = 1
                            for (i6 in 0 until jSONArray.length()) {
                                val i7 = jSONArray.getInt(i6)
                                intArray[i6] = i7
                                i5 *= i7
                            }
                            // Each element is a 4-byte float.
                            val i8 = i5 * 4
                            val i9 = i3 + i8
                            if (i9 > available) {
                                // Truncated tensor data invalidates the whole file
                                complete = false
                                break
                            }
                            val wrap2 =
                                ByteBuffer.wrap(bArr, i3, i8)
                            wrap2.order(ByteOrder.LITTLE_ENDIAN)
                            val aVar = MTensor(intArray)
                            // Copies the little-endian floats straight into the new tensor's data
                            // array.
                            wrap2.asFloatBuffer()[aVar.data, 0, i5]
                            parsedMap[str2] = aVar
                            // The next tensor starts where this one ended.
                            i3 = i9
                        }
                        tensorMap = if (complete) parsedMap else null
                    }
                }
            } catch (err: Exception) {
                // Malformed JSON, a negative header length or any other exception discards the
                // whole map.
                tensorMap = null
            } catch (err2: Throwable) {
                // Other throwables are reported to CrashShieldHandler before the map is discarded.
                CrashShieldHandler.handleThrowable(err2, Utils::class.java)
                tensorMap = null
            }
        } else {
            tensorMap = null
        }

        // Apply aliases if needed
        var aliasedMap: HashMap<String, MTensor>? = null
        if (tensorMap != null) {
            // Aliases are read only while Model is not flagged as crashing. A failure during the
            // read is reported and counts as having no aliases.
            val ruleAliases: Map<String, String>? = if (!CrashShieldHandler.isObjectCrashing(Model::class.java)) {
                try {
                    ModelRules.ruleAliases
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, Model::class.java)
                    null
                }
            } else {
                null
            }
            val hashMap = java.util.HashMap<String, MTensor>()
            // An empty tensor map never enters the loop, so it passes as complete even with null
            // aliases.
            var complete = true
            for ((key, value) in tensorMap) {
                var name = key
                if (ruleAliases == null) {
                    complete = false
                    break
                }
                // Names without an alias keep their own name. A key that maps to null aborts the
                // rename and leaves aliasedMap null. Two names aliased to the same target keep
                // whichever HashMap iteration visits last.
                if (ruleAliases.containsKey(key)) {
                    val aliasName = ruleAliases[key]
                    if (aliasName == null) {
                        complete = false
                        break
                    }
                    name = aliasName
                }
                hashMap[name] = value
            }
            if (complete) {
                aliasedMap = hashMap
            }
        }

        // If Model rejects the file, every handler is skipped.
        val modelRules1 = if (aliasedMap != null) {
            try {
                // Model.build gets the file itself, not the renamed map. An exception here is
                // swallowed and skips every handler.
                Model.build(file)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (modelRules1 != null) {
            // In this path `target` must be a list of ModelManager.TaskHandler.
            for (modelSetEntry in this.target as List<ModelManager.TaskHandler>) {
                val sb = StringBuilder()
                sb.append(modelSetEntry.useCase)
                sb.append('_')
                sb.append(modelSetEntry.versionId)
                // For example, useCase "x" with versionId "5" gives the rule file name "x_5_rule"
                // inside the ML directory.
                val ruleFileName = sb.append("_rule").toString()
                val fileCallback = CallbackAdapter2(modelSetEntry, modelRules1)
                val file2 = File(Utils.getMlDir(), ruleFileName)
                val downloadUrl = modelSetEntry.ruleUri
                // Downloads only when a rule URI exists and the file is not on disk yet. Otherwise
                // the callback runs at once, even if the file is absent because no URI was given.
                if (downloadUrl != null && !file2.exists()) {
                    val modelDownloadTask =
                        FileDownloadTask(downloadUrl, file2, fileCallback)
                    val arr = arrayOfNulls<String>(0)
                    // The task runs with an empty argument list. The URL and destination were
                    // already given to its constructor.
                    modelDownloadTask.execute(*arr)
                } else {
                    fileCallback.onComplete(file2)
                }
            }
        }
    }


    /**
     * `target` is the Format and the argument is the codec info. The result is 1 if supported, 0
     * if not, and -1 if the decoder query fails.
     */
    fun getScore(format: Any): Int {
        val format2 = this.target as Format?
        val cVar = format as MediaCodecInfo?
        return try {
            val c2: Boolean = cVar!!.isFormatSupported(format2!!)
            if (c2) {
                1
            } else {
                0
            }
        } catch (e: DecoderQueryException) {
            -1
        }
    }


    override fun onOtpSelected(otp: String?) {
        val fragment = this.target as CheckOutFragment?
        val presenterLogic = fragment!!.presenter
        // The selection is stored on the presenter before it is applied, so applySelection finds
        // it already set.
        presenterLogic.selectedMethod = otp
        presenterLogic.applySelection(otp)
    }

    override fun onFailureAction(attr: Attributes?, flag: Boolean, list: List<Identifier>?) {
        val attributes = attr!!
        val fragment = this.target as LocationFragment
        // A REDIRECTION failure shows its action text through the fragment's host when one is
        // attached, and ends there.
        if (attributes.type.equals("REDIRECTION", ignoreCase = true)) {
            val hostListener = fragment.host
            if (hostListener != null) {
                hostListener.showMessage(attributes.action)
            }
            return
        }

        // Only the notify-me action of type CLEVER_TAP is tracked, and any other failure type does
        // nothing.
        if (attributes.type.equals("CLEVER_TAP", ignoreCase = true)
            && attributes.action.equals("clevertap-notify-me", ignoreCase = true)
        ) {
            val locationViewModel = fragment.viewModel
            // The fragment's order mode is passed as the notify message.
            val notifyMessage = fragment.orderMode
            val adpDataManager = locationViewModel.repository.appComponent.adpDataManager
            // Tracking runs only when the app component provides an ADP data manager. The saved
            // address, country code and language come from preferences.
            if (adpDataManager != null) {
                val savedAddress = locationViewModel.repository.appComponent.prefManager.savedAddress
                CleverTapEventTracker.trackNotifyMe(
                    savedAddress,
                    PrefManager.getCountryIsoCode(),
                    notifyMessage,
                    PrefManager.getAppLanguage()
                )
            }
        }
    }

    override fun onSuccess(result: Any) {
        // Only tag 6 is handled, and any other tag ignores the result.
        when (this.tag) {
            // Tag 6 expects a PlaceSearchManager and a FetchPlaceResponse.
            6 -> {
                val placeSearchManager = this.target as PlaceSearchManager?
                val fetchPlaceResponse = result as FetchPlaceResponse
                val place = fetchPlaceResponse.place
                val locationFragment = placeSearchManager!!.listener
                // The fetched place goes to the manager's listener first and is logged by name
                // afterwards.
                locationFragment.onPlaceSelected(fetchPlaceResponse.place)
                Log.i("AutoCompleteUtils", "Place found: " + place.name)
            }

        }
    }
}
