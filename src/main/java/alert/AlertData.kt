/*
 * Carries a remote alert's message, blocking flag, version and lifetime, parsed from JSON by
 * fromJson and written back by toString under the same keys.
 */
package alert

import org.json.JSONException
import org.json.JSONObject

/** The splash screen's remote alert; expiresIn is in seconds. */
class AlertData(
    @JvmField val message: String,
    @JvmField val blocking: Boolean,
    @JvmField val version: String,
    @JvmField val expiresIn: Long
) {
    override fun toString(): String = JSONObject().put("message", message).put("blocking", blocking)
        .put("version", version).put("expires_in", expiresIn).toString()

    companion object {
        /** Null when the JSON has no message. */
        fun fromJson(json: String): AlertData? = try {
            val obj = JSONObject(json)
            // Only message is required; a missing blocking, version or expires_in reads as false,
            // an empty string or 0.
            AlertData(obj.getString("message"), obj.optBoolean("blocking"), obj.optString("version"), obj.optLong("expires_in"))
        } catch (e: JSONException) {
            // Malformed JSON also ends here and gives null.
            null
        }
    }
}
