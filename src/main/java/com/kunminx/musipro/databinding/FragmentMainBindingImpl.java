/*
 * Binds the portrait fragment_main layout. The public constructor maps eleven slots from the root,
 * hands slots 1 to 10 to FragmentMainBinding and creates one click callback. Rebinds are tracked
 * in mDirtyFlags under the instance lock: invalidateAll sets bit 0x4 and requests a rebind, and
 * the next executeBindings clears the flags and attaches the callback to ivSearch. A click then
 * reaches _internalCallbackOnClick, which calls search() on whatever ClickProxy is set at that
 * moment.
 */
package com.kunminx.musipro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kunminx.musipro.j_bridge.j_state.J_MainViewModel;
import com.kunminx.musipro.j_ui.j_page.MainFragment;
import com.kunminx.musipro.j_ui.j_view.J_FlowLayout;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * Portrait variant: it holds every view of FragmentMainBinding and sends the search icon's click
 * to the click variable.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding implements com.kunminx.musipro.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CoordinatorLayout mboundView0;
    /**
     * Created once and reused, so every rebind attaches the same listener object to ivSearch.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Bits for pending rebinds; only bit 0x4 is ever set or read here. Access is guarded by this
     * instance's lock.
     */
    public long mDirtyFlags;

    static {
        // Slot 0 is the root; the others follow the order of FragmentMainBinding's constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.flow_layout, 3);
        sViewsWithIds.put(R.id.i_menu, 4);
        sViewsWithIds.put(R.id.i_menus, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.iv_menu, 7);
        sViewsWithIds.put(R.id.iv_search, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tv_app, 10);
    }

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root in slot 0 and the ten views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (AppBarLayout) bindings[1],
                (CollapsingToolbarLayout) bindings[2],
                (J_FlowLayout) bindings[3],
                (ImageButton) bindings[4],
                (AppCompatImageView) bindings[5],
                (ImageButton) bindings[6],
                (MaterialIconView) bindings[7],
                (MaterialIconView) bindings[8],
                (ConstraintLayout) bindings[9],
                (TextView) bindings[10]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick, which does not read it because
        // this is the only callback.
        mCallback1 = new com.kunminx.musipro.generated.callback.OnClickListener(this, 1);
        // Marks the binding dirty at once, so the search listener is attached on the first rebind
        // without any variable being set.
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

    /**
     * Id 1 takes the view model and id 2 the click proxy. The value is cast without a check, so a
     * value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setVm(((J_MainViewModel) variable));
        } else if (2 == variableId) {
            this.setClick(((MainFragment.ClickProxy) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // The portrait layout binds nothing from the view model either.
    public void setVm(@Nullable J_MainViewModel Vm) {
    }

    // The click is read when it happens, so a new ClickProxy needs no rebind.
    public void setClick(@Nullable MainFragment.ClickProxy Click) {
        this.mClick = Click;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed in one locked step. A flag set by a concurrent
            // invalidateAll is therefore either handled in this pass or left for the next one,
            // never dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Skipped when the bit is clear, so a later pass with no new invalidateAll leaves the
        // listener as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivSearch.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MainFragment.ClickProxy click = mClick;
        // With no proxy set, the click is ignored instead of throwing.
        if (click != null) {
            click.search();
        }
    }
}
