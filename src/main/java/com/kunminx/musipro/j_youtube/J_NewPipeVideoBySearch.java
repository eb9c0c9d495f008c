/*
 * Builds a pager over search results for the query held in this instance, using the shared YouTube
 * service.
 */
package com.kunminx.musipro.j_youtube;

import java.io.IOException;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.search.SearchExtractor;

public class J_NewPipeVideoBySearch extends J_NewPipeVideos<InfoItem> {
    /**
     * Must be set before createNewPager, which passes it straight to the search query handler
     * factory.
     */
    public String query;

    public J_NewPipeVideoBySearch() {

    }

    @Override
    public J_Pager<InfoItem> createNewPager() throws ExtractionException, IOException {
        J_NewPipeService j_newPipeService = J_NewPipeService.get();

        final StreamingService streamingService = j_newPipeService.streamingService;
        final SearchExtractor searchExtractor = streamingService.getSearchExtractor(streamingService.getSearchQHFactory().fromQuery(query));
        // Fetching here lets the pager read the first page through getInitialPage.
        searchExtractor.fetchPage();

        return new J_Pager<>(streamingService, searchExtractor);
    }
}
