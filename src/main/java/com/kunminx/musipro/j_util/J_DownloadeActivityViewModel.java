/*
 * Holds no state; J_DownloadedActivity only requests an instance of it.
 */
package com.kunminx.musipro.j_util;

import androidx.lifecycle.ViewModel;

public class J_DownloadeActivityViewModel extends ViewModel {
}
