/*
 * Performs one blocking HTTP exchange on an ApiClient's prepared connection and returns the body
 * and status as an ApiClient.Result. It sets the connect timeout, applies the default headers and
 * then the per-client headers, writes the body for POST, connects, and reads the whole response as
 * UTF-8 text. Any exception becomes a fixed error result, and the connection is disconnected in
 * every case.
 */
package app.http;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.text.Charsets;
import kotlin.io.TextStreamsKt;

public final class HttpCall implements Callable {
   public final ApiClient client;

   public HttpCall(ApiClient client) {
      super();
      this.client = client;
   }

   @Override
   public final Object call() {
      ApiClient.Result result;
      try {
         // The connect timeout in milliseconds. Without an explicit value, POST waits 10000 ms and
         // other methods wait 5000 ms.
         int timeout = client.timeout;
         // A negative value selects the default timeout for the request method
         if (timeout >= 0) {
            client.httpURLConnection.setConnectTimeout(timeout);
         } else if ("POST".equals(client.httpURLConnection.getRequestMethod())) {
            client.httpURLConnection.setConnectTimeout(10000);
         } else {
            client.httpURLConnection.setConnectTimeout(5000);
         }

         for (Map.Entry<String, String> entry : ApiClient.defaultHeaders.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            client.httpURLConnection.setRequestProperty(key, value);
         }

         // These are applied after the defaults, so a client header with the same name replaces
         // the default value.
         for (Map.Entry<String, String> entry : client.headers.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            client.httpURLConnection.setRequestProperty(key, value);
         }

         // For POST the body must be non-null; getOutputStream connects implicitly, so the later
         // connect() has no further effect.
         if ("POST".equals(client.httpURLConnection.getRequestMethod())) {
            OutputStream outputStream = client.httpURLConnection.getOutputStream();
            byte[] body = client.body;
            outputStream.write(body, 0, body.length);
            outputStream.close();
         }

         client.httpURLConnection.connect();

         BufferedReader reader;
         // Only status 200 reads the normal stream; any other code, such as 404, reads the error
         // stream, so the server's error body still reaches the caller with that code.
         if (client.httpURLConnection.getResponseCode() == 200) {
            InputStream inputStream = client.httpURLConnection.getInputStream();
            Charset charset = Charsets.UTF_8;
            InputStreamReader streamReader = new InputStreamReader(inputStream, charset);
            reader = new BufferedReader(streamReader, 8192);
         } else {
            // getErrorStream can return null when the server sent no body; the reader constructor
            // then throws, and the catch below produces the error result.
            InputStream errorStream = client.httpURLConnection.getErrorStream();
            Charset charset = Charsets.UTF_8;
            InputStreamReader streamReader = new InputStreamReader(errorStream, charset);
            reader = new BufferedReader(streamReader, 8192);
         }

         String response = TextStreamsKt.readText(reader);
         int responseCode = client.httpURLConnection.getResponseCode();
         result = new ApiClient.Result(response, responseCode);
      } catch (Exception e) {
         // Any failure during the request yields a fixed error result
         result = new ApiClient.Result("Service not available.", -150529);
      } finally {
         client.httpURLConnection.disconnect();
      }
      return result;
   }
}
