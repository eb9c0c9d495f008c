/*
 * Declares the binding for the main fragment layout. It holds public view references that a
 * layout-specific subclass fills in, a bindable click-proxy slot, and abstract setters for the
 * view model and the click proxy. Callers get an instance through bind, which lets the data
 * binding library choose the subclass for the current layout variant, and then pass variables in
 * through the setters.
 */
package com.kunminx.musipro.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kunminx.musipro.j_bridge.j_state.J_MainViewModel;
import com.kunminx.musipro.j_ui.j_page.MainFragment;
import com.kunminx.musipro.j_ui.j_view.J_FlowLayout;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class FragmentMainBinding extends ViewDataBinding {
    /**
     * Every view field is nullable because a layout variant may leave a view out; the landscape
     * subclass passes null for all of them.
     */
    @Nullable
    public final TextView tvApp;
    @Nullable
    public final ImageButton iMenu;
    @Nullable
    public final J_FlowLayout flowLayout;
    @Nullable
    public final ImageButton ivIcon;
    @Nullable
    public final ConstraintLayout toolbar;
    @Nullable
    public final MaterialIconView ivMenu;
    @Nullable
    public final MaterialIconView ivSearch;
    @Bindable
    public MainFragment.ClickProxy mClick;

    /**
     * Of the views received, only those with a matching field are stored here.
     */
    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, J_FlowLayout flowLayout, ImageButton iMenu,
                                  AppCompatImageView iMenus, ImageButton ivIcon, MaterialIconView ivMenu, MaterialIconView ivSearch, ConstraintLayout toolbar,
                                  TextView tvApp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.iMenu = iMenu;
        this.ivIcon = ivIcon;
        this.ivMenu = ivMenu;
        this.ivSearch = ivSearch;
        this.toolbar = toolbar;
        this.tvApp = tvApp;
    }

    public static FragmentMainBinding bind(@NonNull View view) {
        // Uses the default binding component, and the cast assumes the library returns a
        // FragmentMainBinding subclass for R.layout.fragment_main.
        return (FragmentMainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_main);
    }

    public abstract void setVm(@Nullable J_MainViewModel vm);

    public abstract void setClick(@Nullable MainFragment.ClickProxy click);
}
