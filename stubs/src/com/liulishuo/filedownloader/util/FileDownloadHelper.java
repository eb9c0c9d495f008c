// Stand-in for FileDownloader's FileDownloadHelper, where the app keeps the extractor's settings.
package com.liulishuo.filedownloader.util;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

public class FileDownloadHelper {
    public static Downloader downloader;
    public static Localization preferredLocalization;
    public static ContentCountry preferredContentCountry;
}
