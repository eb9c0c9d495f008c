/*
 * Base for sources that produce a J_Pager of info items. Subclasses supply createNewPager.
 */
package com.kunminx.musipro.j_youtube;

import java.io.IOException;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

public abstract class J_NewPipeVideos<ITEM extends InfoItem> {

    public J_Pager<ITEM> pager;

    /**
     * No-op by default.
     */
    public void init() throws IOException {
    }

    public abstract J_Pager<ITEM> createNewPager() throws ExtractionException, IOException;

}
