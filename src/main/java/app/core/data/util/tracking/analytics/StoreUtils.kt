package app.core.data.util.tracking.analytics

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.util.Log
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.kfc.oman.R
import com.torlevex.api.model.address.PickupLocation
import com.torlevex.api.model.address.Store
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * This object provides functionalities related to store operations.
 * It contains a helper class which offers various utilities such as:
 * - Updating store statuses
 * - Distance calculations between locations
 * - Order mode availability checks
 * - Store sorting and grouping operations
 *
 * Key Functions:
 * - [helper]: Instance of the Helper class providing core functionalities
 *
 * The Helper class includes methods for:
 * - Converting drawables to bitmaps
 * - Managing store status updates
 * - Calculating distances between locations
 * - Processing and filtering store lists
 * - Checking order mode availability
 * - Country location validation
 *
 * @see Store For store entity details
 * @see android.location.Location For location-based calculations
 */
object StoreUtils {
    /**
     * A single shared Helper; it holds no state of its own, so calls do not affect one another.
     */
    val helper = Helper()

    /**
     * The dine-in detail label: its bracketed part (the "optional" note) is shown in the lighter
     * description colour; a label without one is shown as it is.
     */
    fun getDineInDetailsText(text: String, context: Context): CharSequence {
        val start = text.indexOf('(')
        return if (start < 0) text
        else CommonUtils.highlightSubstring(text, text.substring(start), R.color.colorAddOnDescText, context)
    }


    class Helper {

        /**
         * Updates the status of the stores whose active status is 0; other stores are left out.
         * This method sets the store status message and type, calculates distance if location is provided
         * and determines if the current order mode is active.
         *
         * @param storeList the list of stores to be updated
         * @param location the current location for distance calculations
         * @param context the context used to resolve the status messages
         * @param orderOrderModeType the order mode type
         * @param orderModeAvail when set, stores that are not active are marked offline
         *
         * @return ArrayList<Store> the updated stores
         */

        fun updateStoreStatuses(
            storeList: List<Store>,
            location: Location?,
            context: Context,
            orderOrderModeType: Int,
            orderModeAvail: Boolean
        ): ArrayList<Store> {
            // Stores with an activeStatus other than 0 are dropped from the result, not just left
            // unchanged.
            val activeStores = ArrayList<Store>()
            for (store in storeList) {
                if (store.getActiveStatus() == 0) {
                    // An inactive store is marked offline only when orderModeAvail is set;
                    // otherwise it still gets its hours checked.
                    if (store.active == 0 && orderModeAvail) {
                        store.storeStatusType = 1
                        store.storeStatusMessage = context.getString(R.string.offline)
                    } else {
                        val df1: DateFormat = SimpleDateFormat("HH:mm:ss")
                        val df2 = SimpleDateFormat("hh aa")

                        try {
                            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")

                            val timeZone = PrefManager.getInstance().timeZone

                            // Start and end are reduced to time of day and then rebuilt on today's
                            // date, so only the hours and minutes of the server values count.
                            val endTime = df1.format(
                                sdf.parse(
                                    store.endTime
                                )
                            )
                            val startTime = df1.format(
                                sdf.parse(
                                    store.startTime
                                )
                            )
                            val currentTime = SimpleDateFormat(
                                "dd-MM-yyyy HH:mm",
                                DateFormatSymbols.getInstance(Locale.ROOT)
                            )

                            val storesdf = SimpleDateFormat(
                                "dd-MM-yyyy HH:mm",
                                DateFormatSymbols.getInstance(Locale.ROOT)
                            )
                            val sdf1 = SimpleDateFormat("dd-MM-yyyy", DateFormatSymbols.getInstance(Locale.ROOT))

                            // An empty saved time zone falls back to Asia/Dubai for building
                            // today's date.
                            sdf1.timeZone = TimeZone.getTimeZone(
                                if (CartTextFormatter.isEmpty(timeZone))
                                    "Asia/Dubai"
                                else
                                    timeZone
                            )
                            val currentDateStr = sdf1.format(Calendar.getInstance().time)
                            val storesStartTime: Date? =
                                parseDateTime("$currentDateStr $startTime")
                            val storesEndTime: Date? = parseDateTime("$currentDateStr $endTime")
                            val cTime = Calendar.getInstance()

                            // This needs a non-null time zone; a null one throws and the catch
                            // below marks the store offline.
                            storesdf.timeZone = TimeZone.getTimeZone(timeZone!!)
                            cTime.time = currentTime.parse(
                                storesdf.format(
                                    Calendar.getInstance(TimeZone.getTimeZone(timeZone))
                                        .getTime()
                                )
                            )

                            val st = Calendar.getInstance()
                            st.time = storesStartTime!!

                            val et = Calendar.getInstance()
                            et.time = storesEndTime!!

                            // For stores whose hours run past midnight, the end time moves to
                            // tomorrow. If the current time is still before today's end, it counts
                            // as part of the previous opening, so it is moved a day forward too.
                            if (store.nextday == 1) {
                                if (cTime.time.compareTo(et.time) < 0) {
                                    cTime[Calendar.DATE] = cTime[Calendar.DATE] + 1
                                }
                                val next_day = Calendar.getInstance()
                                next_day[Calendar.DATE] = next_day[Calendar.DATE] + 1
                                val nextDayDate: Date = next_day.time
                                val sdfNextDate = SimpleDateFormat("dd-MM-yyyy", DateFormatSymbols.getInstance(Locale.ROOT))
                                sdfNextDate.timeZone =
                                    TimeZone.getTimeZone(if (CartTextFormatter.isEmpty(timeZone)) "Asia/Dubai" else timeZone)
                                val nextDay = sdfNextDate.format(nextDayDate)
                                val nextDayEndTime =
                                    parseDateTime("$nextDay $endTime")
                                et.time = nextDayEndTime!!
                            }
                            // Both comparisons are strict, so a store is shown as open only
                            // strictly between start and end. The exact start or end minute counts
                            // as closed.
                            if (st.time.compareTo(cTime.time) < 0 && et.time.compareTo(
                                    cTime.time
                                ) > 0
                            ) {
                                store.storeStatusType = 2
                                store.storeStatusMessage =
                                    context.getString(R.string.close_at) + " " + formatClosingTime(
                                        store,
                                        sdf.parse(store.endTime),
                                        df2
                                    )
                            } else {   //when now time is after end time and before start time of store
                                store.storeStatusType = 3
                                val startTimeDate = sdf.parse(store.startTime)
                                store.storeStatusMessage =
                                    context.getString(R.string.open_at) + " " + df2.format(
                                        startTimeDate
                                    )
                            }
                        } catch (e: Exception) {
                            store.storeStatusType = 1
                            store.storeStatusMessage = context.getString(R.string.offline)
                        }
                    }

                    if (location != null) {
                        val storeLocation = store.location
                        // A coordinate of exactly 0 is treated as unset, so such stores get no
                        // distance.
                        if (storeLocation != null &&
                            storeLocation.latitude != 0.0f &&
                            storeLocation.longitude != 0.0f
                        ) {
                            val approximateStoreDistance = distanceBetween(storeLocation, location)
                            store.displacement = approximateStoreDistance
                            store.isApproxDistanceShowing = true
                            // The distance text is whole meters with the fraction cut off, for
                            // example 1523.8 becomes "1523".
                            store.distance = store.displacement.toInt().toString()
                        }
                    }
                    val currentOrderModeAvailable = isOrderModeAvailable(orderOrderModeType, store)
                    store.currentOrderModeActive = currentOrderModeAvailable
                    activeStores.add(store)
                }
            }
            return activeStores
        }

        /**
         * Returns the label for the given order mode type based on the string resources.
         *
         * @param mode The order mode type.
         * @param context The context used to resolve the label.
         * @return The label for the given order mode type.
         */
        fun orderModeLabel(mode: Int, context: Context): String {
            return when (mode) {
                1 -> context.getString(R.string.pickup)
                3 -> context.getString(R.string.drive_through)
                5 -> context.getString(R.string.dine_in)
                else -> {
                    // Any mode other than 1, 3 or 5, including 2, gets the curbside label.
                    context.getString(R.string.curbside)
                }
            }
        }

        /**
         * Converts an order mode type to its corresponding server value:
         * - 1: PICKUP
         * - 3: DRIVETHRU
         * - 5: DINEIN
         * - All other values (including null) map to CARHOP
         *
         * @param orderModeType The local order mode type.
         * @return The server value of the order mode type.
         */
        fun orderModeName(orderModeType: Int?): String {
            return when (orderModeType) {
                1 -> "PICKUP"
                3 -> "DRIVETHRU"
                5 -> "DINEIN"
                else -> {
                    "CARHOP"
                }
            }
        }

        /**
         * Calculates the distance between two locations in meters.
         *
         * @param storeLocation The first location with latitude and longitude values.
         * @param curLocation The second location represented by an Android Location object.
         * @return The distance between the two locations in meters.
         */
        fun distanceBetween(storeLocation: com.torlevex.api.model.address.Location, curLocation: Location): Float {
            // The empty provider name only gives a plain Location to measure against.
            val storePos = Location("")
            storePos.latitude = storeLocation.latitude.toDouble()
            storePos.longitude = storeLocation.longitude.toDouble()
            return curLocation.distanceTo(storePos)
        }

        /**
         * Filters a list of stores by a given distance in kilometers.
         * A distance of 0 keeps all stores and reports an open store count of 0.
         *
         * @param distance The maximum distance in kilometers to filter stores by.
         * @param result The list of stores to filter.
         * @return A pair containing the filtered list of stores and the number of open stores.
         */
        fun filterByDistance(distance: Int, result: ArrayList<Store>): Pair<List<Store>, Int> {
            // With a distance of 0 every store is kept, but the open count is 0 rather than a real
            // count.
            if (distance == 0) {
                return Pair(ArrayList(result), 0)
            }
            val data = ArrayList<Store>()
            for (sdata in result) {
                // Displacement is in meters; a store 2500 m away is 2.5 km and passes a limit of
                // 3. A store with no distance set keeps the default displacement, so it is never
                // filtered out.
                val kmDisplacement = (sdata.displacement).div(1000)
                if (kmDisplacement <= distance) {
                    data.add(sdata)
                }
            }

            val openStores = ArrayList<Store>()

            for (sdata in data) {
                // Only status type 2, open now, adds to the count.
                if (sdata.storeStatusType == 2) {
                    openStores.add(sdata)
                }
            }

            val openStoreCount = openStores.size
            return Pair(data,openStoreCount)

        }

        /**
         * Checks if the current location is within a specific country.
         *
         * @param latitude The latitude of the current location.
         * @param longitude The longitude of the current location.
         * @return A pair of boolean values indicating if the location is within the default country or in the list of countries.
         */
        fun checkLocationCountry(latitude: Double, longitude: Double): Pair<Boolean, Boolean> {
            var location = Pair(false, false)
            var addresses: List<Address>? = null
            // A failed lookup is only logged and gives (false, false), the same as a location in
            // no known country.
            val geocoder = Geocoder(App.appContext, Locale.getDefault())
            try {
                addresses = geocoder.getFromLocation(
                    latitude,
                    longitude,
                    1
                )
            } catch (ex: Exception) {
                Log.e("TAG", ex.toString())
                Log.w("My Current loction ", "Canont get Address!")
            }
            if (addresses != null && addresses.size != 0) {
                val countryCode = addresses[0].countryCode
                val isDefaultCountry =
                    StringUtils.equalsIgnoreCase(countryCode, PrefManager.getShortCountryName(), true)
                val countries = PrefManager.getInstance().shortCountryNames
                // The default country wins over the country list; both flags are never true at the
                // same time.
                if (isDefaultCountry) location = Pair(true, false) else if (countries != null &&
                    countries.contains(countryCode)
                ) location = Pair(false, true)
            }
            return location
        }

        fun parseDateTime(dateTimeString: String): Date? {
            val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm", DateFormatSymbols.getInstance(Locale.ROOT))
            // Parsing with a ParsePosition returns null instead of throwing on bad input.
            return sdf.parse(dateTimeString, ParsePosition(0))
        }

        /**
         * This function is used to check the availability of the order mode for a given store.
         * It takes the order mode type and store as parameters, and returns a boolean value indicating
         * whether the order mode is available in the store or not.
         *
         * @param orderModeType The type of order mode to be checked for availability.
         * @param store The store data to be used for checking the availability of the order mode.
         *
         * @return A boolean value indicating the availability of the order mode in the store.
         */
        fun isOrderModeAvailable(
            orderModeType: Int,
            store: Store
        ): Boolean {
            val services = store.services
            return when (orderModeType) {
                1 -> services != null && services.tak == 1
                2 -> services != null && services.carHop == 1
                3 -> services != null && services.driveThru == 1
                // Mode 2 is carhop here, while the label and server name treat every mode that is
                // not 1, 3 or 5 as carhop or curbside.
                5 -> services != null && services.din == 1
                else -> false
            }
        }

        /**
         * The order modes the store offers (pickup, carhop, drive-thru, dine-in): how many, and
         * their labels joined with ", ".
         */
        fun multipleOrderModesName(context: Context, store: Store): Pair<Int, String> {
            val labels = listOf(1, 2, 3, 5).filter { isOrderModeAvailable(it, store) }.map { orderModeLabel(it, context) }
            return Pair(labels.size, labels.joinToString(", "))
        }

        /**
         * Formats a double to have a maximum of four decimal places.
         *
         * @param min The double value to be formatted.
         * @return The formatted double value with a maximum of four decimal places.
         */
        fun roundToFourDecimals(min: Double): Double {
            // Use English locale to ensure decimal separator is a period
            val symbols = DecimalFormatSymbols(Locale.ENGLISH)
            val d = DecimalFormat("#.####", symbols)
            val formattedMin = d.format(min)
            return formattedMin.toDouble()
        }

        /**
         * Formats the closing time of a store.
         * A time at minute 59 and second 59 is shown from the store's end time in the "hh:mm a" format.
         *
         * @param store The store whose end time is used for a time at minute 59 and second 59.
         * @param date The date and time to be formatted.
         * @param sdf The desired SimpleDateFormat object for the output format.
         *
         * @return The formatted time string, or an empty string when the date is null.
         */
        fun formatClosingTime(store: Store, date: Date?, sdf: SimpleDateFormat): String {
            if (date != null) {
                val dateTime1 = Calendar.getInstance()
                dateTime1.time = date
                // An end of xx:59:59 marks the close as the end of the hour. The text then comes
                // from the raw end time in "hh:mm a" format, and the calendar fields set just
                // above are not used.
                if (dateTime1.get(Calendar.MINUTE) == 59 && dateTime1.get(Calendar.SECOND) == 59) {
                    dateTime1[Calendar.HOUR] = 11
                    dateTime1[Calendar.MINUTE] = 0
                    dateTime1[Calendar.SECOND] = 0
                    return ViewFinder.formatDate(store.endTime, "yyyy-MM-dd'T'HH:mm:ss'Z'", "hh:mm a")
                }
                return sdf.format(dateTime1.time)
            }
            return ""
        }

        /**
         * Sorts a list of stores based on their status type and distance.
         *
         * @param storesList The list of stores to sort.
         * @return The sorted list of stores, or the given list if sorting fails.
         */
        fun sortStoresByStatus(storesList: ArrayList<Store>): ArrayList<Store> {

            try {
                val newContact = ArrayList<Store>()
                val onlineStores = ArrayList<Store>()
                val pastOrderInactiveStores = ArrayList<Store>()
                val offlineStores = ArrayList<Store>()

                for (sData in storesList) {
                    // The order is open stores in the current mode, then open stores without it,
                    // then every other store, each group nearest first.
                    if (sData.storeStatusType == 2 && sData.currentOrderModeActive)
                        onlineStores.add(sData)
                    else if (sData.storeStatusType == 2 && !sData.currentOrderModeActive)
                        pastOrderInactiveStores.add(sData)
                    else
                        offlineStores.add(sData)
                }

                if (onlineStores.size > 1) {
                    java.util.Collections.sort(onlineStores, object : Comparator<Store> {
                        override fun compare(obj1: Store, obj2: Store): Int {
                            return java.lang.Float.compare(obj1.displacement, obj2.displacement)
                        }
                    })
                }
                if (pastOrderInactiveStores.size > 1) {
                    java.util.Collections.sort(pastOrderInactiveStores, object : Comparator<Store> {
                        override fun compare(obj1: Store, obj2: Store): Int {
                            return java.lang.Float.compare(obj1.displacement, obj2.displacement)
                        }
                    })
                }
                if (offlineStores.size > 1) {
                    java.util.Collections.sort(offlineStores, object : Comparator<Store> {
                        override fun compare(obj1: Store, obj2: Store): Int {
                            return java.lang.Float.compare(obj1.displacement, obj2.displacement)
                        }
                    })
                }
                newContact.addAll(onlineStores)
                newContact.addAll(pastOrderInactiveStores)
                newContact.addAll(offlineStores)
                return newContact
            } catch (e: Exception) {
                return storesList
            }

        }

        /**
         * Retrieves the list of stores for a given city.
         *
         * @param cityId The ID of the city.
         * @param locationArrayList The list of PickupLocation objects representing all available cities and their stores.
         * @return The list of stores for the given city, or an empty list if no such city has stores.
         */
        fun getStoresByCity(cityId: Int, locationArrayList: ArrayList<PickupLocation>): List<Store> {
            for (location in locationArrayList) {
                // The first city with this id that has stores wins; a city with an empty store
                // list is skipped.
                val stores = location.stores
                if (location.cityId == cityId && stores != null && stores.size > 0) {
                    return stores
                }
            }
            return emptyList()
        }

        /**
         * Retrieves a list of all stores from the given list of locations.
         *
         * @param locationArrayList The list of PickupLocation objects representing all available cities and their stores.
         * @return The list of all stores.
         */
        fun collectStores(locationArrayList: ArrayList<PickupLocation>): List<Store> {
            var allStores: List<Store> = emptyList()
            for (location in locationArrayList) {
                // Each plus builds a new list, so the input lists are left as they are.
                allStores = allStores + (location.stores as List<Store>?).orEmpty()
            }
            return allStores
        }

        /** The stores as a list of their own, so later changes to it leave the given one as it is. */
        fun toStoreList(stores: List<Store>): ArrayList<Store> = ArrayList(stores)

        /**
         * Converts a drawable with a given id to a bitmap.
         *
         * @param id The id of the drawable to convert.
         * @param context The context to get the drawable from.
         * @return The bitmap representation of the drawable.
         */
        fun drawableToBitmap(id: Int, context: Context): Bitmap {

            val drawable: Drawable = ContextCompat.getDrawable(context, id)!!
            // This needs a drawable with a positive intrinsic size; a color drawable reports -1,
            // and createBitmap rejects that.
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }
}
