/*
 * Runs each search source end to end. Every test opens the search screen, submits a keyword and
 * waits for that source's list to fill; most then scroll for the next page, tap a row to play it
 * and download another row. setUp starts StandInServer, grants storage and makes every MediaPlayer
 * data source report a fixed duration. waitFor polls with sleeps and main-looper drains, because
 * results come from other threads and reach the UI through posts to the main thread. Further tests
 * cover a hidden keyword, a stopped server, unknown ids, the India locale and the storage
 * permission prompt.
 */
package com.kunminx.musipro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.kunminx.musipro.j_data.j_bean.J_TestAlbum.TestMusic;
import com.kunminx.musipro.j_player.J_PlayerManager;
import com.kunminx.musipro.j_ui.j_page.SearchFragment;
import com.kunminx.musipro.j_util.J_Constants;
import com.kunminx.musipro.j_youtube.J_StreamMetaDataList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Each source of the search screen against the stand-in servers: list, more on scroll, play and
 * download.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every data source reports a duration of 1000 ms and a preparation delay of 0, so players
        // prepare at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Checks the condition up to 200 times, 50 ms apart, with a looper drain after each sleep,
     * which comes to about 10 s. It then asserts the condition once more, so a timeout fails with
     * the message "timed out".
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static SearchFragment search(String keyword) {
        SearchFragment fragment = NavigationTest.openSearch();
        SearchView searchView = fragment.requireView().findViewById(R.id.search_view);
        // Passing true for submit fires the query listener, just as pressing search would.
        searchView.setQuery(keyword, true);
        return fragment;
    }

    /**
     * Waits for the first page, scrolls to its end for the next, taps the first row and checks
     * that it plays, then downloads the second.
     */
    static void listPlayDownload(RecyclerView rv, List<TestMusic> list, int firstPage, int all, String audio) throws Exception {
        // firstPage is the list size after the first load and all is the size after scrolling, for
        // example 20 then 22 for KuGou. The idle lays out rows so that child 0 exists.
        waitFor(() -> list.size() == firstPage);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(list.get(0).getTitle(), ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Scrolling to the last loaded row is what asks for the next page. When firstPage equals
        // all, as with VK at 22, this step is skipped.
        if (all > firstPage) {
            rv.scrollToPosition(firstPage - 1);
            waitFor(() -> list.size() == all);
            // Scrolling back to the top binds view holders 0 and 1 again for the taps below.
            rv.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        row.itemView.performClick();
        // Playing is confirmed when the player manager's album holds this very list, by reference,
        // at index 0.
        waitFor(() -> J_PlayerManager.sManager.album != null && J_PlayerManager.sManager.album.getMusics() == list);
        assertEquals(0, J_PlayerManager.getInstance().getAlbumIndex());
        assertTrue(list.get(0).getUrl(), list.get(0).getUrl().startsWith(audio));
        // The file is deleted first, so the length check can only pass from this download. It must
        // reach 4284 bytes, and its path must have been handed to the media scanner.
        File file = new File(J_Constants.downloadDir, list.get(1).getTitle() + ".mp3");
        file.delete();
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_download).performClick();
        waitFor(() -> "Download Complete".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4284, file.length());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
    }

    @Test
    public void kuGouListsPlaysAndDownloads() throws Exception {
        SearchFragment fragment = search("love");
        listPlayDownload(fragment.mBinding.rvKg, fragment.mKGMusiclist, 20, 22, "http://trackercdn.kugou.com/audio/");
        assertEquals("Aurora Lane", fragment.mKGMusiclist.get(0).getArtist().getName());
    }

    @Test
    public void kuWoListsPlaysAndDownloads() throws Exception {
        SearchFragment fragment = search("love");
        listPlayDownload(fragment.mBinding.rvKw, fragment.mKWMusiclist, 20, 22, "http://www.kuwo.cn/audio/1001.mp3");
        assertEquals("1001", fragment.mKWMusiclist.get(0).getMusicId());
    }

    @Test
    public void kuWoTrackWithoutUrlSaysSongDoesNotExist() throws Exception {
        SearchFragment fragment = search("love");
        waitFor(() -> fragment.mKWMusiclist.size() == 20);
        // Giving row 0 a music id the server does not know, then rebinding it, makes the row use
        // that id for both play and download.
        fragment.mKWMusiclist.get(0).setMusicId("unknownRid");
        RecyclerView.ViewHolder row = fragment.mBinding.rvKw.findViewHolderForAdapterPosition(0);
        fragment.mKWAdapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        waitFor(() -> "Song does not exist".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting ShadowToast between the two taps means the second wait can only pass on a new
        // toast.
        ShadowToast.reset();
        row.itemView.findViewById(R.id.iv_download).performClick();
        waitFor(() -> "Song does not exist".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void vkListsPlaysAndDownloads() throws Exception {
        SearchFragment fragment = search("love");
        // VK loads all 22 rows at once, so no scrolling happens.
        listPlayDownload(fragment.mBinding.rvVk, fragment.mVKMusiclist, 22, 22, "https://rilds.com/audio/1001.mp3");
    }

    @Test
    public void youTubeListsPlaysAndDownloads() throws Exception {
        NavigationTest.loadSim();
        SearchFragment fragment = search("love");
        listPlayDownload(fragment.mBinding.rvYoutube, fragment.mYoutubeMusiclist, 20, 22, "https://www.youtube.com/audio/e8ed5bf8292.mp3");
        assertEquals("https://i.ytimg.com/vi/e8ed5bf8292/hqdefault.jpg", fragment.mYoutubeMusiclist.get(0).getCoverImg());
    }

    @Test
    public void youTubePageReachesTheShownListOnTheMainThread() throws Exception {
        NavigationTest.loadSim();
        SearchFragment fragment = search("love");
        waitFor(() -> fragment.mYoutubeMusiclist.size() == 20);
        // Runs the YouTube next-page task's doInBackground on a plain thread and joins it. The
        // list still holds 20 until the main looper drains and then holds 22, which shows the rows
        // are added by a step posted to the main thread.
        Thread task = new Thread(() -> fragment.new GetYoutubeMusic(fragment.youTubeVideos).doInBackground());
        task.start();
        task.join();
        assertEquals(20, fragment.mYoutubeMusiclist.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22, fragment.mYoutubeMusiclist.size());
    }

    @Test
    public void jamendoListReplacesTabsInIndia() throws Exception {
        Locale locale = Locale.getDefault();
        // The India locale shows a single JMD list with the tab layout hidden. The finally block
        // restores the locale so it does not carry into later tests.
        Locale.setDefault(new Locale("en", "IN"));
        try {
            SearchFragment fragment = search("love");
            assertEquals(View.GONE, fragment.mBinding.tabLayout.getVisibility());
            // The JMD list grows from 20 to 23 after scrolling.
            listPlayDownload(fragment.mBinding.rvJmd, fragment.mJMDMusiclist, 20, 23, "https://backend.amoyshare.com:8081/audio/1001.mp3");
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void hiddenKeywordShowsNoMusic() throws Exception {
        SearchFragment fragment = search("Kismat");
        // A hidden keyword must leave every source's no-music view visible and the KuGou and VK
        // lists empty.
        waitFor(() -> fragment.mBinding.noMusicKg.getVisibility() == View.VISIBLE
                && fragment.mBinding.noMusicKw.getVisibility() == View.VISIBLE
                && fragment.mBinding.noMusicVk.getVisibility() == View.VISIBLE
                && fragment.mBinding.noMusicYt.getVisibility() == View.VISIBLE);
        assertTrue(fragment.mKGMusiclist.isEmpty() && fragment.mVKMusiclist.isEmpty());
    }

    @Test
    public void failingServicesShowNoMusicAndAskToTryAgain() throws Exception {
        // With the server stopped every request fails, so the three lists show no music and a
        // "Please try again" toast appears. The finally block starts the server again for the next
        // test.
        StandInServer.stop();
        try {
            SearchFragment fragment = search("love");
            waitFor(() -> fragment.mBinding.noMusicKg.getVisibility() == View.VISIBLE
                    && fragment.mBinding.noMusicKw.getVisibility() == View.VISIBLE
                    && fragment.mBinding.noMusicVk.getVisibility() == View.VISIBLE);
            assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        } finally {
            StandInServer.start();
        }
    }

    @Test
    public void unknownYouTubeVideoAsksToTryAgain() throws Exception {
        NavigationTest.loadSim();
        SearchFragment fragment = search("love");
        waitFor(() -> fragment.mYoutubeMusiclist.size() == 20);
        // Row 0 is rebound with an id the server reports as unavailable, so the tap must end in
        // "Please try again".
        fragment.mYoutubeMusiclist.get(0).setMusicId("unknownVid1");
        fragment.mYoutubeAdapter.onBindViewHolder(fragment.mBinding.rvYoutube.findViewHolderForAdapterPosition(0), 0);
        fragment.mBinding.rvYoutube.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> "Please try again".equals(ShadowToast.getTextOfLatestToast()));
        // A list built from just an error message has no desired stream.
        assertNull(new J_StreamMetaDataList("This video is unavailable").getDesiredStream());
    }

    @Test
    public void downloadAsksForStorageFirst() throws Exception {
        // With storage denied, tapping download on VK row 1, the Lovely Day track, must request
        // WRITE_EXTERNAL_STORAGE.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SearchFragment fragment = search("love");
        waitFor(() -> fragment.mVKMusiclist.size() == 22);
        new File(J_Constants.downloadDir, "Lovely Day.mp3").delete();
        fragment.mBinding.rvVk.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_download).performClick();
        String[] asked = shadowOf(fragment.requireActivity()).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // A denied answer under code 1949 toasts the reason. A granted answer then carries the
        // same download through until the file exists.
        fragment.onRequestPermissionsResult(1949, asked, new int[]{PackageManager.PERMISSION_DENIED});
        waitFor(() -> "For download music,please give us storage permission".equals(ShadowToast.getTextOfLatestToast()));
        fragment.onRequestPermissionsResult(1949, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> "Download Complete".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(J_Constants.downloadDir, "Lovely Day.mp3").exists());
    }
}
