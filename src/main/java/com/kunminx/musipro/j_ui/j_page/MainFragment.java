/*
 * Inflates fragment_main and wraps it in a binding. It gives that binding a view model scoped to
 * this fragment and a click proxy whose search() navigates to the search page.
 */
package com.kunminx.musipro.j_ui.j_page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.kunminx.musipro.databinding.FragmentMainBinding;
import com.kunminx.musipro.j_bridge.j_state.J_MainViewModel;
import com.kunminx.musipro.j_ui.j_base.J_BaseFragment;

/**
 * The home screen: its search icon opens the search screen.
 */
public class MainFragment extends J_BaseFragment {
    public FragmentMainBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // bind() goes through the mapper, which picks the portrait or landscape binding by the
        // inflated root's tag.
        mBinding = FragmentMainBinding.bind(view);
        // ViewModelProviders.of(this) scopes the model to this fragment, so the same instance is
        // returned when the view is created again.
        mBinding.setVm(ViewModelProviders.of(this).get(J_MainViewModel.class));
        mBinding.setClick(new ClickProxy());
        return view;
    }

    public class ClickProxy {
        public void search() {
            nav().navigate(R.id.action_mainFragment_to_searchFragment);
        }
    }
}
