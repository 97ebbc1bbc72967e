/*
 * Invoked with the reply body and status code; other statuses are ignored and onTaskCompleted is
 * not called.
 */
package network

import com.midebex.mycost.model.Material
import org.json.JSONObject

/**
 * Handles the reply to a create or update request: on 200 hands the saved material from "data" to
 * onTaskCompleted, with isUpdate true when the material sent already had an id.
 */
class SaveCallback(
    private val material: Material,
    private val onTaskCompleted: (Material?, Boolean) -> Unit
) : (String, Int) -> Unit {
    override fun invoke(message: String, statusCode: Int) {
        if (statusCode == 200) {
            // fromJson may return null, and that null is passed on as it is.
            val saved = Material.Companion(null).fromJson(JSONObject(message).getJSONObject("data"))
            // isUpdate comes from the material that was sent, not from the reply.
            onTaskCompleted(saved, material.id != null)
        }
    }
}
