/*
 * Callback for a stream lookup, receiving either the chosen stream or an error message.
 */
package com.kunminx.musipro.j_youtube;

public interface J_GetDesiredStreamListener {
    void onGetDesiredStream(j_StreamMetaData j_streamMetaData);

    void onGetDesiredStreamError(String errorMessage);
}
