/*
 * An empty ViewModel subclass that adds no fields or methods.
 */
package com.kunminx.musipro.j_bridge.j_request;

import androidx.lifecycle.ViewModel;

public class J_MusicRequestViewModel extends ViewModel {
}
