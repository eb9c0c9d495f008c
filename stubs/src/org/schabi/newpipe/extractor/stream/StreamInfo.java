// Stand-in for the NewPipe Extractor: reads a video's audio streams from its watch page, given as JSON
// {"audioStreams":[{"url","format"}]}, or {"error":"..."} for a video that isn't available.
package org.schabi.newpipe.extractor.stream;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StreamInfo {
    private final List<AudioStream> audioStreams = new ArrayList<>();

    public static StreamInfo getInfo(StreamingService service, String url) throws IOException, ExtractionException {
        String body = FileDownloadHelper.downloader.get(url).responseBody();
        try {
            JSONObject json = new JSONObject(body);
            if (json.has("error")) {
                throw new ContentNotAvailableException(json.getString("error"));
            }
            StreamInfo info = new StreamInfo();
            JSONArray streams = json.getJSONArray("audioStreams");
            for (int i = 0; i < streams.length(); i++) {
                JSONObject stream = streams.getJSONObject(i);
                // A format other than MP3 fails the whole page here; the real MediaFormat also has
                // M4A and WEBMA.
                info.audioStreams.add(new AudioStream(stream.getString("url"), MediaFormat.valueOf(stream.getString("format"))));
            }
            return info;
        } catch (JSONException | IllegalArgumentException e) {
            throw new ParsingException("Could not parse the watch page: " + e.getMessage());
        }
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }
}
