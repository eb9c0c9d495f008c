/*
 * Shows the songs found in the download folders as a RecyclerView list, and lets the user play,
 * share or delete each one. onCreate builds the adapter and checks the storage permission;
 * getMusics then fills mMusiclist, either right away or from the permission callback. The shared
 * mMusiclist backs the adapter and is also handed to J_PlayerManager as an album, so a row's
 * position is also its track index. Deleting a file broadcasts a media scan and reloads the list
 * 500 ms later.
 */
package com.kunminx.musipro.j_util;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.musipro.databinding.ActivityDownloadedBinding;
import com.kunminx.musipro.databinding.AdapterPlayItemBinding;
import com.kunminx.musipro.j_data.j_bean.J_TestAlbum;
import com.kunminx.musipro.j_player.J_PlayerManager;
import com.kunminx.musipro.j_ui.j_base.J_BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class J_DownloadedActivity extends J_BaseActivity {

    /**
     * Same path as J_Constants.downloadDir, computed again for each instance. searchMusics uses it
     * as a substring filter, and getMusics scans it first.
     */
    public String downloadDir = Environment.getExternalStorageDirectory() + "/AFreeMusic";
    public ActivityDownloadedBinding mBinding;
    /**
     * Every loader appends to this list, and getMusics clears it before the folder scans. The
     * adapter and the player album are both given this same list object.
     */
    public List<J_TestAlbum.TestMusic> mMusiclist = new ArrayList<>();
    public SimpleBaseBindingAdapter<J_TestAlbum.TestMusic, AdapterPlayItemBinding> mAdapter;

    /**
     * Filled only when ClipboardCopyListener's button is clicked.
     */
    public ClipboardManager cm;
    public ClipData mClipData;

    /**
     * Asks the media scanner to scan the path and, when the scan completes, broadcasts
     * ACTION_MEDIA_SCANNER_SCAN_FILE with the resulting URI. Any exception thrown by scanFile is
     * swallowed.
     */
    public static void updateMedia(Context context, String downloadDir) {
        try {
            MediaScannerConnection.scanFile(context, new String[]{downloadDir}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(final String path, final Uri uri) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    context.sendBroadcast(mediaScanIntent);
                }

            });
        } catch (Exception ignored) {
        }
    }

    public class ClickProxy {
    }

    public void getMusics() {
        // The limits are 1024*500 = 512000 bytes (500 KB) and 1000*30 = 30000 ms (30 s), passed as
        // strings for the two placeholders.
        String select = "_size >= ? AND duration >= ?";
        String[] selectionArgs = {String.valueOf(1024 * 500L), String.valueOf(1000 * 30L)};
        searchMusics(this, select, selectionArgs);
        mMusiclist.clear();
        // The three folders are scanned in order and their entries appended, with no check for
        // duplicates.
        getMusicss(downloadDir);
        getMusicss(Environment.getExternalStorageDirectory() + "/Music");
        getMusicss(Environment.getExternalStorageDirectory() + "/ADownloadMusic1");
        // The adapter is reattached and refreshed after every load. An empty result shows the
        // nodownload view; any other result hides it.
        mAdapter.setList(mMusiclist);
        mBinding.rvLocal.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        if (mMusiclist.size() == 0)
            mBinding.nodownload.setVisibility(View.VISIBLE);
        else
            mBinding.nodownload.setVisibility(View.GONE);
    }

    /**
     * Adds every file directly under path whose name contains ".mp3" anywhere, with no recursion.
     * A missing folder, or one that can't be listed, adds nothing.
     */
    public void getMusicss(String path) {
        File file = new File(path);

        if (file.exists()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            List<File> arrayList = new ArrayList<>(Arrays.asList(files));
            for (int j = 0; j < arrayList.size(); j++) {
                File file2 = arrayList.get(j);
                if (file2.getName().contains(".mp3")) {
                    String fName = file2.getName();
                    // Splits on the literal ".mp3" (the dot is escaped for the regex) and keeps
                    // the first part: "song.mp3" gives "song", and "mix.mp3.part" gives "mix".
                    String[] name = fName.split("\\.mp3");

                    J_TestAlbum.TestMusic testMusic = new J_TestAlbum.TestMusic();
                    testMusic.setTitle(name[0]);
                    testMusic.setUrl(file2.getPath());
                    J_TestAlbum.TestArtist testArtist = new J_TestAlbum.TestArtist();
                    // Files found by the folder scan carry no tag data, so the artist is left
                    // blank, which renders as an empty subtitle.
                    testArtist.setName("");
                    testMusic.setArtist(testArtist);
                    mMusiclist.add(testMusic);
                }
            }
        }


    }

    /**
     * A dialog button listener that puts the text "AFreeMusic" on the clipboard, dismisses the
     * dialog and shows a toast.
     */
    public class ClipboardCopyListener implements DialogInterface.OnClickListener {

        private final ClickProxy clickProxy;

        public ClipboardCopyListener(ClickProxy clickProxy) {
            this.clickProxy = clickProxy;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            mClipData = ClipData.newPlainText("Label", "AFreeMusic");
            cm.setPrimaryClip(mClipData);
            dialog.dismiss();
            J_Utils.show("Already pasted to clipboard");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewModelProviders.of(this).get(J_DownloadeActivityViewModel.class);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_downloaded);
        // Sets the layout's click variable; ClickProxy has no members.
        mBinding.setClick(new ClickProxy());

        mBinding.rvLocal.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new SimpleBaseBindingAdapter<J_TestAlbum.TestMusic, AdapterPlayItemBinding>(this, R.layout.adapter_play_item) {
            @Override
            public void onSimpleBindItem(@NonNull AdapterPlayItemBinding binding, J_TestAlbum.TestMusic item, @NonNull RecyclerView.ViewHolder holder) {
                binding.tvTitle.setText(item.getTitle());
                binding.tvArtist.setText(item.getArtist().getName());


                binding.ivDownload.setImageResource(R.drawable.j_ic_menu_delete);
                binding.ivCover.setImageResource(R.drawable.j_ic_item_downloaded);

                // A tap first runs showAd with its own gates, then wraps mMusiclist in a new
                // album, loads it into the player and plays the tapped row. The adapter position
                // is read at click time, so it follows the row's current place in mMusiclist.
                binding.getRoot().setOnClickListener(v -> {
                    J_Constants.showAd();
                    J_TestAlbum otAlbum = new J_TestAlbum();
                    otAlbum.setMusics(mMusiclist);
                    J_PlayerManager.getInstance().loadAlbum(otAlbum);
                    J_PlayerManager.getInstance().playAudio(holder.getAdapterPosition());

                });
                // The icon is shown as a delete image, but the click opens the share/delete menu.
                binding.ivDownload.setOnClickListener(v -> onMoreClick(item));

            }


        };


        // On API 23 and above, a missing WRITE_EXTERNAL_STORAGE is requested with code 1949, and
        // loading then waits for onRequestPermissionsResult. If the permission is already granted,
        // the list loads here.
        boolean isHavePermissin = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                isHavePermissin = false;
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1949);
            }
            if (isHavePermissin) {
                getMusics();
                return;
            }
        }
        // Reached on API 23 and above only when the permission was missing, so the list is loaded
        // later by the callback instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        // Below API 23 the permission is granted at install time, so the list loads immediately.
        getMusics();
    }

    /**
     * The menu items come from R.array.music_dialog: index 0 shares the file and index 1 asks
     * before deleting it.
     */
    public final void onMoreClick(J_TestAlbum.TestMusic music) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(music.getTitle());
        builder.setItems(R.array.music_dialog, (dialog, which) -> {
            switch (which) {
                case 0: {//分享
                    File fileShare = new File(music.getUrl());
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("audio/*");
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(this, "com.TubeMusic.MusicDownloader.edssd.fileprovider", fileShare);
                    } else {
                        uri = Uri.fromFile(fileShare);
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(intent, "Share"));

                    break;
                }
                case 1: {//删除
                    AlertDialog.Builder dialog1 = new AlertDialog.Builder(this, R.style.FeedbackDialogTheme);
                    dialog1.setMessage("Delete" + music.getTitle() + "?");
                    dialog1.setPositiveButton("DELETE", (dialog12, which1) -> {
                        // Only a successful delete triggers the scan broadcast, so MediaStore can
                        // drop the entry, followed by a reload on the main looper after 500 ms. A
                        // failed delete changes nothing.
                        if (new File(music.getUrl()).delete()) {
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + music.getUrl())));
                            new Handler(Looper.getMainLooper()).postDelayed(this::updateMusicList, 500);
                        }
                    }).setNegativeButton("CANCEL", null);
                    dialog1.show();

                    break;
                }

            }
        });
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 1949 matches the request code used in onCreate. A denial, or an empty result array from
        // a cancelled request, shows the toast and leaves the list unloaded.
        if (requestCode == 1949) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getMusics();
            } else {
                Toast.makeText(this, "For get local musics,please give us storage permission", Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * Queries external audio newest first and keeps rows whose DATA path contains downloadDir. It
     * then binds the list, shows the empty view if nothing matched, and closes the cursor. A null
     * cursor returns without touching the list or the views.
     */
    public void searchMusics(Context context, String select, String args[]) {

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, // 音频ID
                        MediaStore.Audio.Media.IS_MUSIC,
                        MediaStore.Audio.Media.TITLE, // 歌曲标题
                        MediaStore.Audio.Media.ARTIST, // 歌曲歌手
                        MediaStore.Audio.Media.ALBUM, // 歌曲专辑名
                        MediaStore.Audio.Media.ALBUM_ID, // 歌曲专辑的ID
                        MediaStore.Audio.Media.DATA, // 歌曲的绝对地址
                        MediaStore.Audio.Media.DISPLAY_NAME, // 歌曲文件的名称 比如：XXXXX.mp3
                        MediaStore.Audio.Media.SIZE, // 歌曲文件的大小
                        MediaStore.Audio.Media.DURATION}, // 歌曲的总播放时长
                select, // 选择项的条件
                args, // 选择条件的参数
                "date_added DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // 歌曲标题
            String mTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
            // 歌曲歌手
            String mArtist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
            // 歌曲的外部地址
            String mUrl = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));



            // This is a substring test, so files in subfolders of downloadDir also pass.
            if (!mUrl.contains(downloadDir))
                continue;

            J_TestAlbum.TestMusic testMusic = new J_TestAlbum.TestMusic();
            testMusic.setTitle(mTitle);
            testMusic.setUrl(mUrl);
            J_TestAlbum.TestArtist testArtist = new J_TestAlbum.TestArtist();
            // MediaStore reports a missing artist as "<unknown>", which contains "unknown", so
            // such artists are blanked.
            if (mArtist.contains("unknown"))
                mArtist = "";
            testArtist.setName(mArtist);
            testMusic.setArtist(testArtist);

            mMusiclist.add(testMusic);
        }
        mAdapter.setList(mMusiclist);
        if (mMusiclist.size() == 0)
            mBinding.nodownload.setVisibility(View.VISIBLE);
        mBinding.rvLocal.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // 记得关闭结果集
        cursor.close();
    }

    /**
     * Clears the list and reloads it from scratch. Deletion uses it so the removed file disappears
     * from the list.
     */
    public final void updateMusicList() {
        mMusiclist.clear();
        //扫描本地歌曲
        getMusics();
    }

}
