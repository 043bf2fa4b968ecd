/*
 * Holds three maps from error code to an optional set of subcodes. It also builds a shared default
 * instance on first use and parses the JSON form of those maps.
 */
package app.core.data.util.tracking.analytics

import org.json.JSONArray
import org.json.JSONObject

class ErrorClassification(
    otherErrors: HashMap<Int, Set<Int>?>?,
    loginRecoverableErrors: HashMap<Int, Set<Int>?>?,
    transientErrors: HashMap<Int, Set<Int>?>?,
    recoveryMessage: String?,
    transientErrorMessage: String?,
    permissionErrorMessage: String?
) {
    val otherErrorCodes: Map<Int, Set<Int>?>? = otherErrors
    val loginRecoverableCodes: Map<Int, Set<Int>?>? = loginRecoverableErrors

    val transientErrorCodes: Map<Int, Set<Int>?>? = transientErrors

    companion object {
        /**
         * Synchronized so concurrent first calls build only one default instance; later calls
         * return the cached one.
         */
        @Synchronized
        fun getInstance(): ErrorClassification {
            if (instance == null)
                instance = createDefault()
            return instance as ErrorClassification
        }

        private var instance: ErrorClassification? = null

        fun createDefault(): ErrorClassification {
            // Each default code maps to a null subcode set, and the other-error map is left null.
            val login = hashMapOf<Int, Set<Int>?>(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null
            )
            val transientt = hashMapOf<Int, Set<Int>?>(
                102 to null,
                190 to null,
                412 to null
            )
            return ErrorClassification(null, login, transientt, null, null, null)
        }

        /**
         * Returns null when "items" is missing, not an array or empty. Otherwise it maps each
         * nonzero code to its subcodes, and a later item overwrites an earlier one with the same
         * code.
         */
        fun parseItems(json: JSONObject): HashMap<Int, Set<Int>?>? {
            val array: JSONArray = json.optJSONArray("items") ?: return null
            if (array.length() == 0) {
                return null
            }
            val values: HashMap<Int, Set<Int>?> = HashMap()
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i)
                if (item == null) {
                    continue
                }
                val code = item.optInt("code")
                // optInt yields 0 for a missing or non-numeric code, so such items are skipped
                // along with explicit zeros.
                if (code == 0) {
                    continue
                }
                var subcodes: HashSet<Int>? = null
                val jsonSubcodes: JSONArray? = item.optJSONArray("subcodes")
                // Subcodes stay null when absent or empty; zeros are dropped, so [0, 5] becomes
                // {5} and [0] becomes an empty set.
                if (jsonSubcodes != null && jsonSubcodes.length() > 0) {
                    subcodes = HashSet()
                    for (j in 0 until jsonSubcodes.length()) {
                        val subcode: Int = jsonSubcodes.optInt(j)
                        if (subcode != 0) {
                            subcodes.add(subcode)
                        }
                    }
                }
                values[code] = subcodes
            }
            return values
        }
    }
}
