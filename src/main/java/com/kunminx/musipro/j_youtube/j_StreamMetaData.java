/*
 * Keeps the two parts of an extracted audio stream that are used later: its URL parsed as a Uri,
 * and its media format.
 */
package com.kunminx.musipro.j_youtube;

import android.net.Uri;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.stream.AudioStream;

public class j_StreamMetaData {
    public Uri uri;
    public MediaFormat format;


    public j_StreamMetaData(AudioStream stream) {
        this.uri = Uri.parse(stream.url);
        this.format = stream.getFormat();
    }

    @Override
    public String toString() {
        // Two labelled lines, each ending in a newline.
        return "URI:  " +
                uri +
                '\n' +
                "FORMAT:  " +
                format +
                '\n';
    }
}
