/*
 * Builds the downloaded screen's binding from an inflated root. It maps the views that have ids
 * into a three-slot array and passes slots 1 and 2 up as nodownload and rvLocal. It observes no
 * fields and runs no bindings, so nothing is ever pending.
 */
package com.kunminx.musipro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.kunminx.musipro.j_util.J_DownloadedActivity;

/**
 * The click variable is stored only: no view of this layout reads it.
 */
public class ActivityDownloadedBindingImpl extends ActivityDownloadedBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the indexes cast in the private constructor. Slot 0
        // is kept for the root.
        sViewsWithIds.put(R.id.nodownload, 1);
        sViewsWithIds.put(R.id.rv_local, 2);
    }

    public ActivityDownloadedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views that have ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityDownloadedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag, which the mapper already used to choose this class.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so the library can find it again from the view.
        this.setRootTag(root);
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is accepted. Any other id returns false, so the caller knows nothing
        // was set.
        if (2 == variableId) {
            this.setClick((J_DownloadedActivity.ClickProxy) variable);
            return true;
        }
        return false;
    }

    public void setClick(@Nullable J_DownloadedActivity.ClickProxy Click) {
        this.mClick = Click;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
