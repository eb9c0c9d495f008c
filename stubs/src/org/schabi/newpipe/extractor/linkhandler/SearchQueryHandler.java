// Stand-in for the NewPipe Extractor: the URL of a search's first result page.
package org.schabi.newpipe.extractor.linkhandler;

public class SearchQueryHandler {
    private final String url;

    public SearchQueryHandler(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
