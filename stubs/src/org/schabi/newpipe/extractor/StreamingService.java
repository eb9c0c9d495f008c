// Stand-in for the NewPipe Extractor: YouTube's link handlers and search, over the Downloader the app installs.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.linkhandler.LinkHandlerFactory;
import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandler;
import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandlerFactory;
import org.schabi.newpipe.extractor.search.SearchExtractor;

/**
 * Concrete here, building its own search extractor; in NewPipe Extractor this class is abstract
 * and each service subclass supplies these.
 */
public class StreamingService {
    private final LinkHandlerFactory streamLHFactory = new LinkHandlerFactory();
    private final SearchQueryHandlerFactory searchQHFactory = new SearchQueryHandlerFactory();

    public LinkHandlerFactory getStreamLHFactory() {
        return streamLHFactory;
    }

    public SearchQueryHandlerFactory getSearchQHFactory() {
        return searchQHFactory;
    }

    public SearchExtractor getSearchExtractor(SearchQueryHandler query) {
        return new SearchExtractor(this, query);
    }
}
