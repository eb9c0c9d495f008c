/*
 * Base fragment whose nav() returns the controller of the NavHostFragment holding it, for moving
 * between pages.
 */
package com.kunminx.musipro.j_ui.j_base;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public class J_BaseFragment extends Fragment {

    public NavController nav() {
        return NavHostFragment.findNavController(this);
    }
}
