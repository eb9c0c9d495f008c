/*
 * Turns successive pages from a list extractor into J_Music entries. Each getVideos call fetches
 * the initial page first, then the page recorded by the previous call, so calls on one instance
 * must be sequential. Once no next page remains it returns an empty list. Only stream items under
 * ten minutes, and not from one excluded uploader, are kept. Each is given an mm:ss duration and a
 * thumbnail URL built from its id.
 */
package com.kunminx.musipro.j_youtube;

import com.kunminx.musipro.j_util.J_Music;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.LinkHandlerFactory;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

public class J_Pager<I extends InfoItem> {
    public final ListExtractor<I> channelExtractor;
    /**
     * Starts true so that the first call fetches. process resets it from each page's next-page
     * marker.
     */
    public boolean hasNextPage = true;
    public final StreamingService streamingService;

    public Page nextPageUrl;

    public J_Pager(StreamingService streamingService, ListExtractor<I> channelExtractor) {
        this.streamingService = streamingService;
        this.channelExtractor = channelExtractor;
    }

    public List<J_Music> getVideos() throws ParsingException, IOException, ExtractionException {
        if (!hasNextPage) {
            return Collections.emptyList();
        }

        // A null marker before any fetch means the initial page. After the last page, the
        // hasNextPage check has already returned.
        if (nextPageUrl == null) {
            return process(channelExtractor.getInitialPage());
        } else {
            return process(channelExtractor.getPage(nextPageUrl));
        }
    }

    public final List<J_Music> process(ListExtractor.InfoItemsPage<I> page) throws ParsingException {
        nextPageUrl = page.getNextPage();
        hasNextPage = nextPageUrl != null;

        // The capacity is the raw item count, and filtering may leave fewer entries.
        List<J_Music> list = new ArrayList<>(page.getItemsList().size());

        LinkHandlerFactory streamLHFactory = streamingService.getStreamLHFactory();

        for (InfoItem infoItem : page.getItemsList()) {
            if (!(infoItem instanceof StreamInfoItem)) {
                continue;
            }
            StreamInfoItem streamInfoItem = (StreamInfoItem) infoItem;

            if ("Tips Official".equals(streamInfoItem.getUploaderName())) {
                continue;
            }

            // Negative durations are skipped too. Example: 245 s gives 245000 ms, min 4 and sec 5,
            // so the timing is "04:05".
            if (streamInfoItem.getDuration() >= 0 && streamInfoItem.getDuration() < 600) {//对于十分钟以上的 不算为歌曲了
                String id = streamLHFactory.getId(streamInfoItem.getUrl());
                String title = streamInfoItem.getName();
                long millis = streamInfoItem.getDuration() * 1000;
                int min = (int) (millis / (1000 * 60));
                int sec = (int) (millis / 1000 % 60);
                // Minutes are never folded into hours, but the filter keeps them at 9 or below.
                String minute = String.format(Locale.getDefault(), "%02d", min);
                String second = String.format(Locale.getDefault(), "%02d", sec);
                String timing = "mm:ss".replace("mm", minute).replace("ss", second);
                String thumbNailUrl = "https://i.ytimg.com/vi/" + id + "/hqdefault.jpg";
                // Art is left empty. Only the title, timing, id and thumbnail carry data.
                String art = "";
                J_Music music = new J_Music(title, timing, id, art, thumbNailUrl);
                list.add(music);
            }
        }

        return list;
    }
}
