/*
 * Exposes the two views of activity_downloaded that have ids. The subclass's constructor assigns
 * them once, from the slots that mapBindings fills, and it also implements setClick.
 */
package com.kunminx.musipro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.musipro.j_util.J_DownloadedActivity;

/**
 * Binding for R.layout.activity_downloaded: the list of local files, its empty view and the click
 * variable.
 */
public abstract class ActivityDownloadedBinding extends ViewDataBinding {
    /**
     * Shown when no music is listed and hidden when some is, as DownloadedTest checks.
     */
    public final TextView nodownload;
    public final RecyclerView rvLocal;
    @Bindable
    public J_DownloadedActivity.ClickProxy mClick;

    public ActivityDownloadedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView nodownload, RecyclerView rvLocal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nodownload = nodownload;
        this.rvLocal = rvLocal;
    }

    public abstract void setClick(@Nullable J_DownloadedActivity.ClickProxy click);
}
