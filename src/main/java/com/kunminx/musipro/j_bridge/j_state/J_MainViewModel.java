/*
 * A ViewModel that exposes no fields or methods of its own beyond what ViewModel supplies.
 */
package com.kunminx.musipro.j_bridge.j_state;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class J_MainViewModel extends ViewModel {
    public J_MainViewModel() {
        new ObservableBoolean();
        new ObservableField<>();
    }
}
