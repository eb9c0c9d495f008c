/*
 * Implements the main fragment binding for the landscape layout, which maps only the root
 * CoordinatorLayout and the app bar from the view tree. Construction maps those views, clears the
 * root tag, registers the binding on the root and marks everything dirty. setVariable routes
 * variables to the two setters by id. The dirty-flag word is read and written while synchronized
 * on the binding, and executeBindings only clears it because no view expression is bound here.
 */
package com.kunminx.musipro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.kunminx.musipro.j_bridge.j_state.J_MainViewModel;
import com.kunminx.musipro.j_ui.j_page.MainFragment;

public class FragmentMainBindingLandImpl extends FragmentMainBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CoordinatorLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 of the bindings array holds the app bar and index 0 holds the root, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.appbar_layout, 1);
    }

    public FragmentMainBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentMainBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, the mapped app bar, and null for every other view,
        // since this layout maps none of them.
        super(bindingComponent,
                root,
                0,
                (AppBarLayout) bindings[1],
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null);
        // invalidateAll below replaces this value with bit 4 and schedules a rebind.
        this.mDirtyFlags = -1L;
        CoordinatorLayout root_ = (CoordinatorLayout) bindings[0];
        this.mboundView0 = root_;
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 goes to setVm and id 2 goes to setClick. A variable of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (1 == variableId) {
            this.setVm(((J_MainViewModel) variable));
        } else if (2 == variableId) {
            this.setClick(((MainFragment.ClickProxy) variable));
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    // The landscape layout binds nothing from the view model.
    public void setVm(@Nullable J_MainViewModel Vm) {
    }

    /**
     * Stores the proxy without setting a dirty bit, so no rebind is requested.
     */
    public void setClick(@Nullable MainFragment.ClickProxy Click) {
        this.mClick = Click;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no observables whose changes could be reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, and hasPendingBindings stays false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
