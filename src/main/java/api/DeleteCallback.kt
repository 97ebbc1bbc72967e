/*
 * Invoked with the reply body and status code; any status other than 200 is ignored.
 */
package api

/** Handles the reply to a delete request: onDone runs once the server has deleted the record. */
class DeleteCallback(private val onDone: () -> Unit) : (String, Int) -> Unit {
    override fun invoke(message: String, statusCode: Int) {
        if (statusCode == 200) onDone()
    }
}
