// Stand-in for the NewPipe Extractor: turns YouTube video ids into watch URLs and back.
package org.schabi.newpipe.extractor.linkhandler;

import android.net.Uri;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class LinkHandlerFactory {
    public static final String WATCH_URL = "https://www.youtube.com/watch?v=";

    public String getUrl(String id) throws ParsingException {
        if (id == null || !id.matches("[A-Za-z0-9_-]+")) {
            throw new ParsingException("Not a video id: " + id);
        }
        return WATCH_URL + id;
    }

    public String getId(String url) throws ParsingException {
        // Only this watch prefix passes; the real YouTube factory also accepts youtu.be links.
        String id = url == null || !url.startsWith(WATCH_URL) ? null : Uri.parse(url).getQueryParameter("v");
        if (id == null || id.isEmpty()) {
            throw new ParsingException("Not a video URL: " + url);
        }
        return id;
    }
}
