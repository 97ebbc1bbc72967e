/*
 * Builds one HttpURLConnection for a JSON GET or POST request, with Accept and Content-Type
 * headers, the app's package name in X-Header-Package and, when set, a bearer token from the
 * shared accessToken. sendPost also turns the JSON parameters into UTF-8 bytes in body.
 * runInBackground hands this client and the callback to an AsyncRequest on a new single-thread
 * executor. Call sendGet or sendPost first, because they set up the connection.
 */
package app.http

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import javax.net.ssl.SSLContext
import org.json.JSONObject

@Suppress("ResultOfMethodCallIgnored", "DEPRECATION")
class ApiClient(var mContext: Context) {

    @JvmField
    var body: ByteArray? = null
    @JvmField
    var headers = HashMap<String, String>()
    /** The connect timeout in milliseconds; a negative value takes the request method's default. */
    @JvmField
    var timeout = -1
    /**
     * This is lateinit, so reading it before sendGet or sendPost has run throws
     * UninitializedPropertyAccessException. Each send call replaces it.
     */
    lateinit var httpURLConnection: HttpURLConnection

    init {
        SSLContext.getInstance("TLS")
    }

    fun sendGet(url: String) {
        val obj = URL(url)
        // openConnection only creates the connection object. No network traffic happens here.
        httpURLConnection = obj.openConnection() as HttpURLConnection
        httpURLConnection.useCaches = false
        httpURLConnection.requestMethod = "GET"
        httpURLConnection.setRequestProperty("Accept", "application/json")
        httpURLConnection.setRequestProperty("Content-Type", "application/json; utf-8")
        httpURLConnection.setRequestProperty("X-Header-Package", mContext.packageName)

        // accessToken lives in the companion object, so every ApiClient sends the same token. When
        // it is null, no Authorization header is set.
        if (accessToken != null) {
            httpURLConnection.setRequestProperty("Authorization", "Bearer $accessToken")
        }
    }

    fun sendPost(url: String, params: JSONObject) {
        val obj = URL(url)
        httpURLConnection = obj.openConnection() as HttpURLConnection
        httpURLConnection.doOutput = true
        httpURLConnection.doInput = true
        httpURLConnection.requestMethod = "POST"
        httpURLConnection.setRequestProperty("Accept", "application/json")
        httpURLConnection.setRequestProperty("Content-Type", "application/json; utf-8")
        httpURLConnection.setRequestProperty("X-Header-Package", mContext.packageName)

        if (accessToken != null) {
            httpURLConnection.setRequestProperty("Authorization", "Bearer $accessToken")
        }

        // The connection is not written to here. The encoded bytes are only stored in body.
        body = params.toString().toByteArray(Charsets.UTF_8)
    }

    fun runInBackground(block: (String, Int) -> Unit) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(AsyncRequest(this, block))
        // shutdown lets the submitted task finish and then stops the thread. Each call creates and
        // ends its own executor.
        executor.shutdown()
    }


    companion object {
        var accessToken: String? = null
        @JvmField
        val defaultHeaders: HashMap<String, String> = HashMap()
    }

    class Result(
        @JvmField val message: String,
        @JvmField val code: Int
    )
}
