// Stand-in for the NewPipe Extractor: one HTTP response, its body read as text.
package org.schabi.newpipe.extractor.downloader;

import java.util.List;
import java.util.Map;

public class Response {
    private final String responseBody;

    public Response(int responseCode, String responseMessage, Map<String, List<String>> responseHeaders,
                    String responseBody, String latestUrl) {
        this.responseBody = responseBody;
    }

    public String responseBody() {
        return responseBody;
    }
}
