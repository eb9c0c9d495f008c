/*
 * Performs the extractor's HTTP requests over HttpsURLConnection and returns the whole body as one
 * string. Fixed timeouts and default User-Agent and Accept-Language headers are set first, then
 * the request's own headers, so a request header with the same name replaces a default. A request
 * body is written only when it is non-empty. The response is then read in full before the status,
 * headers and final URL are packed into a Response. Failures inside the try become either a
 * ReCaptchaException or an IOException that carries the status line.
 */
package com.kunminx.musipro.j_youtube;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException;

/**
 * Implementation of Downloader using HttpsURLConnection.
 */
public class J_HttpDownloader extends Downloader {

    /**
     * Executes the request and reads the whole response body as text.
     *
     * @param request request object containing URL, HTTP method, data and headers
     * @return the response code, message, headers, body and final URL
     * @throws IOException if sending the data or reading the response fails
     * @throws ReCaptchaException if the server answers with HTTP 429
     */
    @Override
    public Response execute(Request request) throws IOException, ReCaptchaException {
        final String httpMethod = request.httpMethod;
        final String url = request.url;
        final Map<String, List<String>> headers = request.headers;

        // The cast needs an https URL. Opening happens outside the try, so failures here propagate
        // unchanged and are not remapped.
        HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(30 * 1000); // 30s
        connection.setReadTimeout(30 * 1000); // 30s
        connection.setRequestMethod(httpMethod);

        // Set the user agent and the content language.
        connection.setRequestProperty("User-Agent", "Mozilla/5.0");
        connection.setRequestProperty("Accept-Language", "en");
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            String headerName = header.getKey();
            List<String> headerValueList = header.getValue();
            // With several values the property is cleared first, then each value is added so all
            // of them are sent. An empty list sets nothing.
            if (headerValueList.size() > 1) {
                connection.setRequestProperty(headerName, null);
                for (String headerValue : headerValueList) {
                    connection.addRequestProperty(headerName, headerValue);
                }
            } else if (headerValueList.size() == 1) {
                connection.setRequestProperty(headerName, headerValueList.get(0));
            }
        }

        OutputStream os = null;
        try {
            if (request.dataToSend != null && request.dataToSend.length > 0) {
                connection.setDoOutput(true);
                // Content-Length is the raw byte count, so a 12-byte body sends "12".
                connection.setRequestProperty("Content-Length", "" + request.dataToSend.length);
                os = connection.getOutputStream();
                os.write(request.dataToSend);
            }
            // Reading 32K-char chunks until -1 collects the entire body. With no charset given,
            // the reader uses the platform default charset.
            try (InputStreamReader isr = new InputStreamReader(connection.getInputStream())){
                StringBuilder response = new StringBuilder();
                char[] buffer = new char[32 * 1024];
                int read;
                while ((read = isr.read(buffer)) != -1) {
                    response.append(buffer, 0, read);
                }
                // Status and headers are read after the body has been consumed, so the connection
                // already has them.
                return new Response(connection.getResponseCode(),
                        connection.getResponseMessage(),
                        connection.getHeaderFields(),
                        response.toString(),
                        connection.getURL().toString());
            } finally {
                // The request body stream is closed whether reading succeeds or fails.
                if (os != null) {
                    os.close();
                }
            }
        } catch (Exception e) {
            // Any exception ends here, including a read failure on an error status. Apart from
            // 429, every case becomes an IOException built from the code and message, with the
            // cause kept.
            if (connection.getResponseCode() == 429) {
                throw new ReCaptchaException("reCaptcha Challenge requested", url);
            }

            throw new IOException(connection.getResponseCode() + " " + connection.getResponseMessage(), e);
        }
    }
}
