/*
 * Each test builds J_DownloadedActivity under Robolectric over a fake external storage seeded in
 * setUp. It drives the activity through its views and dialogs, and flushes the main looper before
 * checking, because results show only after posted work runs. Storage permission is granted by
 * default; one test denies it.
 */
package com.kunminx.musipro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.kunminx.musipro.j_player.J_PlayerManager;
import com.kunminx.musipro.j_util.J_DownloadedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/**
 * The downloaded screen: the list of local mp3 files, playing from a row, share, delete, the
 * permission flow, and copying the folder name.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadedTest {
    File root;

    @Before
    public void setUp() throws Exception {
        root = Environment.getExternalStorageDirectory();
        // Three mp3 files in three folders, plus one non-mp3 file. The tests expect exactly the
        // three mp3s, with Love Letter at row 0 and Morning Rain at row 1.
        for (String path : new String[]{"AFreeMusic/Love Letter.mp3", "Music/Morning Rain.mp3", "ADownloadMusic1/City Lights.mp3", "Music/notes.txt"}) {
            File file = new File(root, path);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        // Granted up front so the activity loads the list without asking. The permission test
        // overrides this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every data source reports a 1000 ms duration and a zero preparation delay, so
        // prepareAsync finishes as soon as the looper is idled.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static J_DownloadedActivity open() {
        // setup() takes the activity through create, start and resume, and then the looper is
        // idled.
        J_DownloadedActivity activity = Robolectric.buildActivity(J_DownloadedActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static View row(J_DownloadedActivity activity, int position) {
        // Works only for rows the RecyclerView has already laid out; for any other row the holder
        // is null.
        return activity.mBinding.rvLocal.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsMp3FilesAndPlaysFromTappedRow() {
        J_DownloadedActivity activity = open();
        assertEquals(3, activity.mAdapter.getItemCount());
        assertEquals("Love Letter", ((TextView) row(activity, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, activity.mBinding.nodownload.getVisibility());
        // Tapping row 1 should load the whole list into J_PlayerManager and start index 1, the
        // file from the Music folder.
        row(activity, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, J_PlayerManager.getInstance().getAlbumIndex());
        assertEquals(activity.mMusiclist, J_PlayerManager.sManager.album.getMusics());
        ShadowMediaPlayer player = shadowOf(J_PlayerManager.sManager.mediaPlayer);
        assertEquals(DataSource.toDataSource(new File(root, "Music/Morning Rain.mp3").getPath()), player.getDataSource());
        // STARTED rather than PREPARED, because the player's OnPreparedListener calls start once
        // preparation finishes.
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    @Test
    public void noFilesShowsEmptyView() throws Exception {
        // Deleting the ADownloadMusic1 folder works because its only file is deleted just before
        // it. The Music folder stays, since it still holds notes.txt.
        for (String path : new String[]{"AFreeMusic/Love Letter.mp3", "Music/Morning Rain.mp3", "ADownloadMusic1/City Lights.mp3", "ADownloadMusic1"}) {
            new File(root, path).delete();
        }
        // A plain file where a folder is looked for can't be listed and adds nothing.
        new File(root, "ADownloadMusic1").createNewFile();
        assertEquals(View.VISIBLE, open().mBinding.nodownload.getVisibility());
    }

    @Test
    public void shareSendsFileProviderUri() {
        J_DownloadedActivity activity = open();
        row(activity, 0).findViewById(R.id.iv_download).performClick();
        // The row's menu lists Share first and Delete second, which this test and the next one
        // rely on.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Share", menu.getListView().getAdapter().getItem(0));
        shadowOf(menu.getListView()).performItemClick(0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser, and the share intent is wrapped inside it as
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.TubeMusic.MusicDownloader.edssd.fileprovider", uri.getAuthority());
    }

    @Test
    public void deleteAsksThenDeletesAndRefreshes() {
        J_DownloadedActivity activity = open();
        row(activity, 0).findViewById(R.id.iv_download).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(new File(root, "AFreeMusic/Love Letter.mp3").exists());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the confirm click the list still shows three rows. The file is gone and the
        // list shrinks only after the clock moves on 500 ms.
        assertEquals(3, activity.mAdapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(new File(root, "AFreeMusic/Love Letter.mp3").exists());
        assertEquals(2, activity.mAdapter.getItemCount());
    }

    @Test
    public void permissionDeniedToastsAndGrantedLoads() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        J_DownloadedActivity activity = open();
        // With permission denied, the activity sets no adapter and asks for the permission
        // instead.
        assertEquals(null, activity.mBinding.rvLocal.getAdapter());
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Delivers the permission result by hand, with code 1949 and the permissions the activity
        // asked for: first denied, then granted.
        activity.onRequestPermissionsResult(1949, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("For get local musics,please give us storage permission", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1949, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(3, activity.mBinding.rvLocal.getAdapter().getItemCount());
    }

    @Test
    public void clipboardCopyListenerCopiesFolderName() {
        J_DownloadedActivity activity = open();
        // Both inner classes are created on the activity instance, with the listener wrapping a
        // fresh ClickProxy.
        AlertDialog dialog = new AlertDialog.Builder(activity).setPositiveButton("Copy",
                activity.new ClipboardCopyListener(activity.new ClickProxy())).show();
        // Clicking Copy should put the first folder name on the clipboard, close the dialog and
        // show a toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AFreeMusic", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());
        assertEquals("Already pasted to clipboard", ShadowToast.getTextOfLatestToast());
    }
}
