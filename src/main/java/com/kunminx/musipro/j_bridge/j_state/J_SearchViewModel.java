/*
 * A ViewModel holding a bindable flag that starts false and a bindable path string that starts
 * null, both final for layouts to observe.
 */
package com.kunminx.musipro.j_bridge.j_state;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class J_SearchViewModel extends ViewModel {
    public final ObservableBoolean initTabAndPage = new ObservableBoolean();
    public final ObservableField<String> pageAssetPath = new ObservableField<>();
}
