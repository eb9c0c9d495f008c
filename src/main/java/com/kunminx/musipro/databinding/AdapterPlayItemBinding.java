/*
 * Holds the four views of a list row that have ids. The subclass's constructor supplies them from
 * the slots that mapBindings fills.
 */
package com.kunminx.musipro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.adapter_play_item: one row of a music list. It has no variables.
 */
public abstract class AdapterPlayItemBinding extends ViewDataBinding {
    public final ImageView ivCover;
    /**
     * In the downloaded list, clicking this image opens the row's Share and Delete menu, as
     * DownloadedTest shows.
     */
    public final ImageView ivDownload;
    public final TextView tvArtist;
    public final TextView tvTitle;

    public AdapterPlayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView ivCover, ImageView ivDownload, TextView tvArtist, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivDownload = ivDownload;
        this.tvArtist = tvArtist;
        this.tvTitle = tvTitle;
    }
}
