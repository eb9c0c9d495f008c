// Stand-in for the NewPipe Extractor: a list that comes in pages.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.exceptions.ExtractionException;

import java.io.IOException;
import java.util.List;

public abstract class ListExtractor<I extends InfoItem> {

    public abstract InfoItemsPage<I> getInitialPage() throws IOException, ExtractionException;

    public abstract InfoItemsPage<I> getPage(Page page) throws IOException, ExtractionException;

    public static class InfoItemsPage<T extends InfoItem> {
        private final List<T> itemsList;
        private final Page nextPage;

        public InfoItemsPage(List<T> itemsList, Page nextPage) {
            this.itemsList = itemsList;
            this.nextPage = nextPage;
        }

        public List<T> getItemsList() {
            return itemsList;
        }

        /**
         * Null on the last page.
         */
        public Page getNextPage() {
            // NewPipe's InfoItemsPage also offers hasNextPage(); with this stub, callers test for
            // null.
            return nextPage;
        }
    }
}
