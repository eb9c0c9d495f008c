/*
 * Resolves the binding for an inflated layout: getDataBinder checks the layout id and the root
 * view's tag against a fixed table of five pairs, then builds the matching binding on that view.
 * fragment_main appears twice, so its portrait and landscape layouts share one layout id and are
 * told apart by the tag alone. The other three overrides return null or 0 for every input.
 */
package com.kunminx.musipro;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.kunminx.musipro.databinding.ActivityDownloadedBindingImpl;
import com.kunminx.musipro.databinding.AdapterPlayItemBindingImpl;
import com.kunminx.musipro.databinding.FragmentMainBindingImpl;
import com.kunminx.musipro.databinding.FragmentMainBindingLandImpl;
import com.kunminx.musipro.databinding.FragmentSearchBindingImpl;

/**
 * Picks the binding of a layout by the tag on its root view, so each layout variant gets its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Every match below needs the tag, so a root inflated without one fails here.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.fragment_search && "layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_main && "layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
        }
        // The layout id is the same as in the case above, so a root tagged
        // layout-land/fragment_main_0 gets the landscape binding instead of the portrait one.
        if (layoutId == R.layout.fragment_main && "layout-land/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingLandImpl(component, view);
        }
        if (layoutId == R.layout.activity_downloaded && "layout/activity_downloaded_0".equals(tag)) {
            return new ActivityDownloadedBindingImpl(component, view);
        }
        if (layoutId == R.layout.adapter_play_item && "layout/adapter_play_item_0".equals(tag)) {
            return new AdapterPlayItemBindingImpl(component, view);
        }
        // Reached for a known id with an unexpected tag, or for any other layout id. The message
        // carries both values so the mismatch can be traced.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
