// Stand-in for the NewPipe Extractor: reads YouTube's result pages, given as JSON
// {"items":[{"name","url","uploader","duration"}],"nextpage":"<url of the next page>"}.
package org.schabi.newpipe.extractor.search;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandler;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SearchExtractor extends ListExtractor<InfoItem> {
    private final SearchQueryHandler query;
    private InfoItemsPage<InfoItem> initialPage;

    public SearchExtractor(StreamingService service, SearchQueryHandler query) {
        this.query = query;
    }

    public void fetchPage() throws IOException, ExtractionException {
        // Each call downloads again here; the real extractor fetches only once per instance.
        initialPage = getPage(new Page(query.getUrl()));
    }

    @Override
    public InfoItemsPage<InfoItem> getInitialPage() throws IOException, ExtractionException {
        // This stub fetches on first use, whereas the real extractor expects fetchPage() to have
        // been called first.
        if (initialPage == null) {
            fetchPage();
        }
        return initialPage;
    }

    @Override
    public InfoItemsPage<InfoItem> getPage(Page page) throws IOException, ExtractionException {
        String body = FileDownloadHelper.downloader.get(page.getUrl()).responseBody();
        try {
            JSONObject json = new JSONObject(body);
            JSONArray items = json.getJSONArray("items");
            List<InfoItem> list = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                list.add(new StreamInfoItem(item.getString("name"), item.getString("url"),
                        item.getString("uploader"), item.getLong("duration")));
            }
            String next = json.optString("nextpage", "");
            return new InfoItemsPage<>(list, next.isEmpty() ? null : new Page(next));
        } catch (JSONException e) {
            throw new ParsingException("Could not parse the result page: " + e.getMessage());
        }
    }
}
