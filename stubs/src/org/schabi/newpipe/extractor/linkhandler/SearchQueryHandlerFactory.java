// Stand-in for the NewPipe Extractor: builds the search URL of a query.
package org.schabi.newpipe.extractor.linkhandler;

import android.net.Uri;

public class SearchQueryHandlerFactory {
    public SearchQueryHandler fromQuery(String query) {
        return new SearchQueryHandler("https://www.youtube.com/results?search_query=" + Uri.encode(query));
    }
}
