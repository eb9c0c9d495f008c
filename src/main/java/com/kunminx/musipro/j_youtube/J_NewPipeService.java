/*
 * Holds one lazily created YouTube service that turns a video id into the list of its audio
 * streams. The first get() call creates the instance and installs the HTTP downloader and a
 * GB/English localization into FileDownloadHelper. Extraction failures come back as a
 * J_StreamMetaDataList that carries an error message and no streams.
 */
package com.kunminx.musipro.j_youtube;

import android.util.Log;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import org.schabi.newpipe.extractor.ServiceList;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;

public class J_NewPipeService {
    public final StreamingService streamingService;

    public static J_NewPipeService instance = null;

    public J_NewPipeService(StreamingService streamingService) {
        this.streamingService = streamingService;
    }


    /**
     * Synchronized, so concurrent first calls create a single instance and run the setup once.
     */
    public static synchronized J_NewPipeService get() {
        if (instance == null) {
            instance = new J_NewPipeService(ServiceList.YouTube);
            initNewPipe();
        }
        return instance;
    }

    public static void initNewPipe() {

        // The null check means later calls keep whatever downloader and localization are already
        // installed.
        if (FileDownloadHelper.downloader == null) {
            Localization l = new Localization("GB", "en");
            FileDownloadHelper.downloader = new J_HttpDownloader();
            FileDownloadHelper.preferredLocalization = l;
            // Set preferred content country to match localization, fallback to default if empty
            FileDownloadHelper.preferredContentCountry = l.getCountryCode().isEmpty()
                    ? ContentCountry.DEFAULT
                    : new ContentCountry(l.getCountryCode());
        }
    }


    public J_StreamMetaDataList getStreamMetaDataList(String videoId) {
        try {
            // The id becomes a full URL through the service's stream link factory. A
            // ParsingException yields a list with only an error.
            return getStreamMetaDataListByUrl(streamingService.getStreamLHFactory().getUrl(videoId));
        } catch (ParsingException e) {
            return new J_StreamMetaDataList(e.getMessage());
        }
    }


    public J_StreamMetaDataList getStreamMetaDataListByUrl(String url) {
        J_StreamMetaDataList j_streamMetaDataList = new J_StreamMetaDataList();

        try {
            StreamInfo info = StreamInfo.getInfo(streamingService, url);// can throw ParsingException

            // Audio streams keep the extractor's order, and that order later decides the desired
            // stream.
            for (AudioStream stream : info.getAudioStreams()) {
                j_streamMetaDataList.streamMetaDatas.add(new j_StreamMetaData(stream));
            }

        } catch (ContentNotAvailableException e) {
            j_streamMetaDataList = new J_StreamMetaDataList(e.getMessage());
        } catch (Throwable e) {
            Log.e("dddd",
                    "An error has occurred while getting streams metadata.  URL=" + url,
                    e);
            j_streamMetaDataList = new J_StreamMetaDataList("error" + e);
        }

        return j_streamMetaDataList;
    }
}
