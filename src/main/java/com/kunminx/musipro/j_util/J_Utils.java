package com.kunminx.musipro.j_util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.google.android.material.tabs.TabLayout;
import com.kunminx.musipro.J_App;

/**
 * The app's small helpers: toasts, the store page, and the search screen's tabs and pages.
 */
public class J_Utils {

    /**
     * Toasts on the main thread, whichever thread calls it.
     */
    public static void show(String text) {
        // Uses the application context, so a toast can be shown with no activity at hand.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(J_App.mContext, text, Toast.LENGTH_SHORT).show());
    }

    public static void goToGooglePlay(Activity activity, String id) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
    }

    /**
     * Makes the child views of the view_pager beside the tab layout its pages, titled by the tabs'
     * texts as they stand now.
     */
    @BindingAdapter("initTabAndPage")
    public static void initTabAndPage(TabLayout tabLayout, boolean initTabAndPage) {
        if (!initTabAndPage) {
            return;
        }
        // The pager is looked up among the tab layout's siblings, so both must share a parent and
        // the pager must have the id view_pager.
        ViewPager viewPager = ((View) tabLayout.getParent()).findViewById(R.id.view_pager);
        int count = tabLayout.getTabCount();
        String[] titles = new String[count];
        View[] pages = new View[count];
        // Tab i and pager child i are paired by index, so the layout must declare them in the same
        // order and number.
        for (int i = 0; i < count; i++) {
            titles[i] = String.valueOf(tabLayout.getTabAt(i).getText());
            pages[i] = viewPager.getChildAt(i);
        }
        viewPager.setOffscreenPageLimit(count);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The pages are already the pager's own children, so they are returned without
                // being added, and destroyItem leaves them in place.
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager replaces the tabs with new ones titled from getPageTitle, which is
        // why the titles were copied out first.
        tabLayout.setupWithViewPager(viewPager);
    }
}
