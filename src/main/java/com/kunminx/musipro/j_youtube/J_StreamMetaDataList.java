/*
 * Result of a stream lookup: either the audio streams found, or an error message with an empty
 * list. Both constructors create an empty mutable list, so streamMetaDatas is non-null after
 * construction and callers append to it directly.
 */
package com.kunminx.musipro.j_youtube;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class J_StreamMetaDataList {

    /**
     * Stays null for a list built with the no-arg constructor.
     */
    public String errorMessage = null;

    public List<j_StreamMetaData> streamMetaDatas;

    /**
     * The desired stream is the first one, in the order the extractor listed them; null when the
     * list is empty.
     */
    public final j_StreamMetaData getDesiredStream() {
        Iterator<j_StreamMetaData> iterator = streamMetaDatas.iterator();
        if (iterator.hasNext()){
            return iterator.next();
        }
        return null;
    }

    public J_StreamMetaDataList(String errorMessage) {
        streamMetaDatas = new ArrayList<>();
        this.errorMessage = errorMessage;
    }

    public J_StreamMetaDataList() {
        streamMetaDatas = new ArrayList<>();

    }

    @Override
    public String toString() {
        // Each stream's text is followed by a dashed separator line, and an empty list gives an
        // empty string.
        StringBuilder sb = new StringBuilder();
        for (j_StreamMetaData j_streamMetaData : streamMetaDatas) {
            sb.append(j_streamMetaData.toString());
            sb.append("-----------------\n");
        }
        return sb.toString();
    }
}
