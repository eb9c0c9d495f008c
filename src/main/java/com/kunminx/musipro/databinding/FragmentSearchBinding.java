/*
 * Declares the binding for the search screen layout, holding typed references to its back and
 * download buttons, tab strip, view pager, and each page's list, progress bar and empty-message
 * views, plus two bindable variables: a search view model and a click proxy. The concrete subclass
 * finds the views and supplies setVm, setClick and the rebinding logic. bind turns a view inflated
 * from R.layout.fragment_search into this type through ViewDataBinding.bind with the default
 * component. The view fields are fixed once by the constructor, while the variables can be
 * replaced at any time afterwards.
 */
package com.kunminx.musipro.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.kunminx.musipro.j_bridge.j_state.J_SearchViewModel;
import com.kunminx.musipro.j_ui.j_page.SearchFragment;

public abstract class FragmentSearchBinding extends ViewDataBinding {


  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton icDownload;

  @NonNull
  public final TextView noMusicJmd;

  @NonNull
  public final TextView noMusicKg;

  @NonNull
  public final TextView noMusicKw;

  @NonNull
  public final TextView noMusicVk;

  @NonNull
  public final TextView noMusicYt;

  @NonNull
  public final RelativeLayout pagerJmd;

  @NonNull
  public final RelativeLayout pagerYoutube;


  @NonNull
  public final ProgressBar pbJmdLoading;

  @NonNull
  public final ProgressBar pbKgLoading;

  @NonNull
  public final ProgressBar pbKwLoading;

  @NonNull
  public final ProgressBar pbSearchLoading;

  @NonNull
  public final ProgressBar pbYoutubeLoading;


  @NonNull
  public final RecyclerView rvJmd;

  @NonNull
  public final RecyclerView rvKg;

  @NonNull
  public final RecyclerView rvKw;

  @NonNull
  public final RecyclerView rvVk;

  @NonNull
  public final RecyclerView rvYoutube;


  @NonNull
  public final TabLayout tabLayout;


  @NonNull
  public final ViewPager viewPager;

  /**
   * Read on each rebind to get its initTabAndPage flag; null is accepted and makes the tab setup
   * receive false.
   */
  @Bindable
  public J_SearchViewModel mVm;

  /**
   * Target of the back and download clicks, read at click time; while null, both clicks do
   * nothing.
   */
  @Bindable
  public SearchFragment.ClickProxy mClick;

  /**
   * Views arrive in a fixed positional order that the subclass fills from its slot array, so any
   * change to this parameter list must be mirrored there; _localFieldCount is the number of
   * observables the superclass tracks for change callbacks.
   */
  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView btnBack, ImageButton icDownload, TextView noMusicJmd,
                                  TextView noMusicKg, TextView noMusicKw, TextView noMusicVk,
                                  TextView noMusicYt, RelativeLayout pagerJmd,
                                  RelativeLayout pagerKg, RelativeLayout pagerKw,
                                  RelativeLayout pagerVk, RelativeLayout pagerYoutube,
                                  ProgressBar pbJmdLoading, ProgressBar pbKgLoading,
                                  ProgressBar pbKwLoading, ProgressBar pbSearchLoading,
                                  ProgressBar pbYoutubeLoading, RecyclerView rvJmd,
                                  RecyclerView rvKg, RecyclerView rvKw, RecyclerView rvVk,
                                  RecyclerView rvYoutube, SearchView searchView, TabItem service1,
                                  TabItem service4, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.icDownload = icDownload;
    this.noMusicJmd = noMusicJmd;
    this.noMusicKg = noMusicKg;
    this.noMusicKw = noMusicKw;
    this.noMusicVk = noMusicVk;
    this.noMusicYt = noMusicYt;
    this.pagerJmd = pagerJmd;
    this.pagerYoutube = pagerYoutube;
    this.pbJmdLoading = pbJmdLoading;
    this.pbKgLoading = pbKgLoading;
    this.pbKwLoading = pbKwLoading;
    this.pbSearchLoading = pbSearchLoading;
    this.pbYoutubeLoading = pbYoutubeLoading;
    this.rvJmd = rvJmd;
    this.rvKg = rvKg;
    this.rvKw = rvKw;
    this.rvVk = rvVk;
    this.rvYoutube = rvYoutube;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so the view
   * reflects it only after the next bindings pass.
   */
  public abstract void setVm(@Nullable J_SearchViewModel vm);

  /**
   * The implementation only records the proxy; no view is updated, since clicks look it up when
   * they happen.
   */
  public abstract void setClick(@Nullable SearchFragment.ClickProxy click);

  /**
   * The cast holds only when the view is the root of the fragment_search layout; otherwise the
   * superclass lookup yields a binding of another type or fails.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return (FragmentSearchBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search);
  }
}
