package com.kunminx.musipro.j_youtube;

/**
 * This is an AsyncTask that extracts the audio stream metadata of a YouTube video
 * and reports the desired stream to the listener.
 */
public class J_GetVideoStreamTask extends J_AsyncTaskParallel{
    public final J_GetDesiredStreamListener listener;
    public String id;
    public final boolean forDownload;

    public J_GetVideoStreamTask(String id, J_GetDesiredStreamListener listener, boolean forDownload) {
        this.id = id;
        this.listener = listener;
        this.forDownload = forDownload;
    }

    @Override
    public Object doInBackground(Object... nothing) {
        // Runs off the main thread because extraction does network requests.
        return J_NewPipeService.get().getStreamMetaDataList(id);
    }

    @Override
    public void onPostExecute(Object streamMetaDataList) {
        J_StreamMetaDataList l = (J_StreamMetaDataList) streamMetaDataList;
        // An empty list means extraction failed or found no audio streams, so its error message is
        // reported instead.
        if (null == l || l.streamMetaDatas.isEmpty()) {
            listener.onGetDesiredStreamError(l.errorMessage);
            return;
        }
        listener.onGetDesiredStream(l.getDesiredStream());

    }
}
