/*
 * Walks the navigation of the search screen. openSearch builds J_MainActivity, taps iv_search on
 * the current destination and returns the SearchFragment that is then primary in the nav host.
 * current drains the main looper before each read so that navigation transactions have committed.
 * tabs reads the TabLayout labels in order. loadSim sets the SIM state, which adds a YouTube tab,
 * and the tests call it before openSearch.
 */
package com.kunminx.musipro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.google.android.material.tabs.TabLayout;
import com.kunminx.musipro.j_ui.j_page.MainFragment;
import com.kunminx.musipro.j_ui.j_page.SearchFragment;
import com.kunminx.musipro.j_util.J_DownloadedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Main screen to search screen and back, the search screen's tabs and pages, and its folder icon.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * The primary navigation fragment of the nav host's child fragment manager is the destination
     * on screen. It is read only after idling, so a pending navigate has already applied.
     */
    static Fragment current(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Starts the app and taps the main screen's search icon. */
    static SearchFragment openSearch() {
        FragmentActivity activity = Robolectric.buildActivity(J_MainActivity.class).setup().get();
        current(activity).requireView().findViewById(R.id.iv_search).performClick();
        // The cast fails if the tap did not reach the search screen.
        return (SearchFragment) current(activity);
    }

    static void loadSim() {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(10); // TelephonyManager.SIM_STATE_LOADED
    }

    /**
     * String.valueOf turns a null tab text into "null" rather than throwing.
     */
    static String[] tabs(SearchFragment fragment) {
        TabLayout tabLayout = fragment.mBinding.tabLayout;
        String[] texts = new String[tabLayout.getTabCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(tabLayout.getTabAt(i).getText());
        }
        return texts;
    }

    @Test
    public void searchIconOpensSearchScreenWithTabsOverPages() {
        SearchFragment search = openSearch();
        // Without a loaded SIM there are three tabs, each backed by one ViewPager page.
        assertEquals("[KuGou, KuWo, VK]", java.util.Arrays.toString(tabs(search)));
        assertEquals(3, search.mBinding.viewPager.getAdapter().getCount());
        // Selecting tab 2 must move the pager to page 2, and the pager's child at index 2 must be
        // the parent of rvVk.
        search.mBinding.tabLayout.getTabAt(2).select();
        assertEquals(2, search.mBinding.viewPager.getCurrentItem());
        assertSame(search.mBinding.viewPager.getChildAt(2), search.mBinding.rvVk.getParent());
        SearchView searchView = search.requireView().findViewById(R.id.search_view);
        assertEquals("Search Music", String.valueOf(searchView.getQueryHint()));
    }

    @Test
    public void youTubeTabStaysWhenSimIsLoaded() {
        loadSim();
        SearchFragment search = openSearch();
        // With a loaded SIM, YouTube is the fourth tab and the pager adapter grows to 4 pages.
        assertEquals("[KuGou, KuWo, VK, YouTube]", java.util.Arrays.toString(tabs(search)));
        assertEquals(4, search.mBinding.viewPager.getAdapter().getCount());
    }

    @Test
    public void backArrowReturnsToMainScreen() {
        SearchFragment search = openSearch();
        search.mBinding.btnBack.performClick();
        // btnBack must bring MainFragment back as the current destination.
        assertTrue(current(search.requireActivity()) instanceof MainFragment);
    }

    @Test
    public void folderIconOpensDownloadedScreen() {
        SearchFragment search = openSearch();
        search.mBinding.icDownload.performClick();
        Intent next = shadowOf(search.requireActivity()).getNextStartedActivity();
        assertEquals(J_DownloadedActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built from the captured intent, so it receives whatever extras the
        // folder icon put in it. rvLocal must then be shown.
        J_DownloadedActivity downloaded = Robolectric.buildActivity(J_DownloadedActivity.class, next).setup().get();
        assertTrue(downloaded.mBinding.rvLocal.isShown());
    }
}
