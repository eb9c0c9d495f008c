/*
 * Connects the search layout to its view model and click handler through a bit mask of pending
 * updates. The constructor resolves 28 view slots, clears the tags used to find them, creates two
 * click listeners and requests a first full refresh. Setters and observable callbacks OR bits into
 * mDirtyFlags under synchronized(this). executeBindings then takes and clears the mask and applies
 * only the affected work. That work is reading vm.initTabAndPage, observing it as local field 0
 * and passing its value with the tab layout to J_Utils.initTabAndPage, plus attaching the
 * listeners on a full refresh. Clicks return through _internalCallbackOnClick with source id 1 or
 * 2 and are forwarded to the click proxy current at that moment.
 */
package com.kunminx.musipro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.kunminx.musipro.j_util.J_Utils;

public class FragmentSearchBindingImpl extends FragmentSearchBinding implements com.kunminx.musipro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns fixed slot indices 4 to 27 to views found by ID; slots 0 to 3 (root, back button,
     * tab layout, download button) are found by their layout tags instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.service1, 5);
        sViewsWithIds.put(R.id.service4, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.pager_youtube, 8);
        sViewsWithIds.put(R.id.rv_youtube, 9);
        sViewsWithIds.put(R.id.pb_youtube_loading, 10);
        sViewsWithIds.put(R.id.no_music_yt, 11);
        sViewsWithIds.put(R.id.pager_kg, 12);
        sViewsWithIds.put(R.id.rv_kg, 13);
        sViewsWithIds.put(R.id.pb_kg_loading, 14);
        sViewsWithIds.put(R.id.no_music_kg, 15);
        sViewsWithIds.put(R.id.pager_kw, 16);
        sViewsWithIds.put(R.id.rv_kw, 17);
        sViewsWithIds.put(R.id.pb_kw_loading, 18);
        sViewsWithIds.put(R.id.no_music_kw, 19);
        sViewsWithIds.put(R.id.pager_vk, 20);
        sViewsWithIds.put(R.id.rv_vk, 21);
        sViewsWithIds.put(R.id.pb_search_loading, 22);
        sViewsWithIds.put(R.id.no_music_vk, 23);
        sViewsWithIds.put(R.id.pager_jmd, 24);
        sViewsWithIds.put(R.id.rv_jmd, 25);
        sViewsWithIds.put(R.id.pb_jmd_loading, 26);
        sViewsWithIds.put(R.id.no_music_jmd, 27);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Created with source id 1 and attached to btnBack; mCallback7 uses id 2 for icDownload.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count, covering indices 0 through 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, slot 0, used for vm.initTabAndPage; each bindings
        // index must line up with its parameter, for example bindings[27] becomes noMusicJmd.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (com.google.android.material.tabs.TabItem) bindings[5]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.btnBack.setTag(null);
        this.icDownload.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        // Stores this binding on the root so a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.kunminx.musipro.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.kunminx.musipro.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet the result still triggers both branches of
                // executeBindings because 0xb includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: vm, 2: click
        if (1 == variableId) {
            setVm((com.kunminx.musipro.j_bridge.j_state.J_SearchViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((com.kunminx.musipro.j_ui.j_page.SearchFragment.ClickProxy) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.kunminx.musipro.j_bridge.j_state.J_SearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 lies inside 0xb, so the next pass re-reads initTabAndPage from the new model and
            // moves the observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.kunminx.musipro.j_ui.j_page.SearchFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 lies outside both 0xb and 0x8, so replacing the proxy changes no view; the
            // rebind it requests finds no work for this bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered through updateRegistration(0, ...); returning true tells
        // the superclass a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInitTabAndPage(fieldId);
        }
        return false;
    }
    public final boolean onChangeVmInitTabAndPage(int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmInitTabAndPageJavaLangObjectNullViewmodelInitTabAndPageGetValue = false;
        com.kunminx.musipro.j_bridge.j_state.J_SearchViewModel vm = mVm;
        ObservableBoolean vmInitTabAndPage = null;

        // 0xb is 0x1|0x2|0x8. A vm change alone gives 0x2, and 0x2 & 0xb = 2, so the branch runs;
        // a click change alone gives 0x4, and 0x4 & 0xb = 0, so it is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.initTabAndPage
                    vmInitTabAndPage = vm.initTabAndPage;
                }
                // Runs even with null so observation of a previous model's flag is dropped; with
                // no model or no flag the value stays false.
                updateRegistration(0, vmInitTabAndPage);
                if (vmInitTabAndPage != null) {
                    vmInitTabAndPageJavaLangObjectNullViewmodelInitTabAndPageGetValue = vmInitTabAndPage.get();
                }
        }
        // Only invalidateAll sets 0x8, so listeners are attached on full refreshes, not on every
        // model change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnBack.setOnClickListener(mCallback6);
            this.icDownload.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs whenever the flag, the model or a full refresh is pending, passing the current
            // value or false.
            J_Utils.initTabAndPage(this.tabLayout, vmInitTabAndPageJavaLangObjectNullViewmodelInitTabAndPageGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.kunminx.musipro.j_ui.j_page.SearchFragment.ClickProxy click = mClick;




        // Source ids match those given to mCallback6 and mCallback7; any other id is ignored.
        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Goes through the proxy's fragment navigation first and then calls
                    // J_Constants.show.
                    click.searchFragment.nav().navigateUp();
                    com.kunminx.musipro.j_util.J_Constants.show();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Delegates entirely to the proxy; nothing in this binding changes.
                    click.download();
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): vm.initTabAndPage
//   flag 1 (0x2L): vm
//   flag 2 (0x4L): click
//   flag 3 (0x8L): null
// flag mapping end
