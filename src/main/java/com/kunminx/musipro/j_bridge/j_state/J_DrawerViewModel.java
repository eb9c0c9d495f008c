/*
 * A ViewModel that exposes no fields or methods beyond what ViewModel provides.
 */
package com.kunminx.musipro.j_bridge.j_state;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class J_DrawerViewModel extends ViewModel {
    public J_DrawerViewModel() {
        new ObservableField<>();
    }
}
