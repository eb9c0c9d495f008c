package com.kunminx.musipro.j_ui.j_page;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TubeMusic.MusicDownloader.edssd.R;
import com.bumptech.glide.Glide;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.musipro.J_App;
import com.kunminx.musipro.databinding.AdapterPlayItemBinding;
import com.kunminx.musipro.databinding.FragmentSearchBinding;
import com.kunminx.musipro.j_bridge.j_request.J_MusicRequestViewModel;
import com.kunminx.musipro.j_bridge.j_state.J_SearchViewModel;
import com.kunminx.musipro.j_data.j_bean.J_TestAlbum;
import com.kunminx.musipro.j_data.j_bean.J_TestAlbum.TestArtist;
import com.kunminx.musipro.j_data.j_bean.J_TestAlbum.TestMusic;
import com.kunminx.musipro.j_player.J_PlayerManager;
import com.kunminx.musipro.j_ui.j_base.J_BaseFragment;
import com.kunminx.musipro.j_ui.j_helper.J_DrawerCoordinateHelper;
import com.kunminx.musipro.j_util.J_Constants;
import com.kunminx.musipro.j_util.J_DownloadedActivity;
import com.kunminx.musipro.j_util.J_Music;
import com.kunminx.musipro.j_util.J_MusicDownloader;
import com.kunminx.musipro.j_util.J_Utils;
import com.kunminx.musipro.j_youtube.J_AsyncTaskParallel;
import com.kunminx.musipro.j_youtube.J_GetDesiredStreamListener;
import com.kunminx.musipro.j_youtube.J_GetVideoStreamTask;
import com.kunminx.musipro.j_youtube.J_NewPipeVideoBySearch;
import com.kunminx.musipro.j_youtube.J_NewPipeVideos;
import com.kunminx.musipro.j_youtube.j_StreamMetaData;
import com.kunminx.player.bean.base.BaseMusicItem;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

public class SearchFragment extends J_BaseFragment {
    public FragmentSearchBinding mBinding;
    public J_SearchViewModel mSearchViewModel;
    public int pageNo = 1;
    public int page_KW = 0;
    public String searchKey = "";
    public SimpleBaseBindingAdapter<TestMusic, AdapterPlayItemBinding> mAdapter;
    public List<TestMusic> mKGMusiclist = new ArrayList<>();
    public List<TestMusic> mVKMusiclist = new ArrayList<>();
    public List<TestMusic> mYoutubeMusiclist = new ArrayList<>();
    public List<TestMusic> mKWMusiclist = new ArrayList<>();
    public List<TestMusic> mJMDMusiclist = new ArrayList<>();
    public SimpleBaseBindingAdapter<TestMusic, AdapterPlayItemBinding> mvkAdapter;
    public SimpleBaseBindingAdapter<TestMusic, AdapterPlayItemBinding> mKWAdapter;
    public SimpleBaseBindingAdapter<TestMusic, AdapterPlayItemBinding> mjmdAdapter;
    public SimpleBaseBindingAdapter<TestMusic, AdapterPlayItemBinding> mYoutubeAdapter;
    public TestMusic currentMusic;
    public boolean isKWMore;
    public int kwPosition;
    public boolean isLoadMore;
    public int youtubePos;
    public J_NewPipeVideos youTubeVideos;
    public boolean isJmdMore;
    public int jmdpos;
    public int page_jmd = 0;
    public ProgressDialog dialog;

    public final void download() {
        boolean granted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1949);
            } else {
                granted = true;
            }
            if (!granted) {
                return;
            }
        }
        new Downloader()
                .setContex(getContext())
                .setDownloadUrl(currentMusic.getUrl())
                .setTitle(currentMusic.getTitle()).download();
    }

    public void getDesiredStream(String videoId, final J_GetDesiredStreamListener listener, boolean returnSelfList) {
        new J_GetVideoStreamTask(videoId, listener, returnSelfList).executeInParallel();
    }

    public final void getJMDMusic(String keyword) {
        String url = "https://backend.amoyshare.com:8081/web/free-mp3-finder/query?q=" + Uri.encode(keyword) + "&type=jamendo&pageToken=" + page_jmd;
        mBinding.pbJmdLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicJmd.setVisibility(View.GONE);
        Request request = new Request.Builder().url(url).build();
        J_Constants.getOkhttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbJmdLoading.setVisibility(View.GONE);
                            mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                            J_Utils.show("Please try again");
                        }
                    });
                } catch (Exception e1) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONArray jsonArray = new JSONObject(json).getJSONObject("data").getJSONArray("items");
                                mBinding.pbJmdLoading.setVisibility(View.GONE);
                                mBinding.noMusicJmd.setVisibility(View.GONE);
                                if (J_Constants.isHideSong(searchKey)) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject songInfo = jsonArray.getJSONObject(i);
                                        songInfo.getString("id");
                                        String songName = songInfo.getString("title");
                                        String thumbnail = songInfo.getString("thumbnail");
                                        String downloadurl = songInfo.getString("downloadurl");

                                        TestMusic testMusic = new TestMusic();
                                        TestArtist testArtist = new TestArtist();
                                        testArtist.setName("");
                                        testMusic.setType(BaseMusicItem.Type.VK);
                                        testMusic.setArtist(testArtist);
                                        testMusic.setUrl(downloadurl);
                                        testMusic.setCoverImg(thumbnail);
                                        testMusic.setTitle(songName);
                                        if (J_Constants.isHideSong(songName)) {
                                            mJMDMusiclist.add(testMusic);

                                        }

                                    }


                                } else {
                                    mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                                }
                                mjmdAdapter.notifyDataSetChanged();
                                page_jmd++;
                            } catch (JSONException e) {
                                mBinding.pbJmdLoading.setVisibility(View.GONE);
                                mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } catch (Exception e) {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.pbJmdLoading.setVisibility(View.GONE);
                                mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                                J_Utils.show("Please try again");
                            }
                        });
                    } catch (Exception e1) {

                    }
                }
            }
        });
    }

    public void getJMDMusicList() {
        mjmdAdapter = new SimpleBaseBindingAdapter<TestMusic, AdapterPlayItemBinding>(getContext(), R.layout.adapter_play_item) {
            @Override
            public void onSimpleBindItem(final AdapterPlayItemBinding binding, final TestMusic item, final RecyclerView.ViewHolder holder) {
                binding.tvTitle.setText(item.getTitle());
                binding.tvArtist.setText(item.getArtist().getName());
                Glide.with(binding.ivCover.getContext())
                        .load(item.getCoverImg())
                        .into(binding.ivCover);
                binding.ivDownload.setOnClickListener(v -> {
                    if (item.getUrl() == null || item.getUrl().isEmpty()) {
                        J_Utils.show("Song does not exist");
                        return;
                    }
                    dialog.show();
                    J_Constants.showAd();
                    currentMusic = item;
                    download();
                });

                binding.getRoot().setOnClickListener(v -> {
                    J_Constants.showAd();
                    J_Utils.show("Loading song");
                    if (item.getUrl() == null || item.getUrl().isEmpty()) {
                        J_Utils.show("Song does not exist");
                        return;
                    }
                    J_TestAlbum testAlbum = new J_TestAlbum();
                    testAlbum.setMusics(mJMDMusiclist);
                    J_PlayerManager.sManager.loadAlbum(testAlbum);
                    J_PlayerManager.sManager.playAudio(holder.getAdapterPosition());
                });
            }
        };
        mjmdAdapter.setList(mJMDMusiclist);
        mBinding.rvJmd.setAdapter(mjmdAdapter);
    }

    public final void getKWMusicList() {
        mBinding.pbKwLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicKw.setVisibility(View.GONE);
        String url = "http://search.kuwo.cn/r.s?client=kt&all="
                + Uri.encode(searchKey) + "&pn=" + page_KW +
                "&rn=20&uid=YOUR_KUWO_UID&ver=kwplayer_ar_99.99.99.99&vipver=1&ft=music&cluster=0&strategy=2012&encoding=utf8&rformat=json&vermerge=1&mobi=1";
        Request kwRequest = new Request.Builder()
                .url(url)
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.99 Safari/537.36")
                .addHeader("Referer", "http://www.kuwo.cn/search/list")
                .build();
        J_Constants.getOkhttpClient().newCall(kwRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbKwLoading.setVisibility(View.GONE);
                            J_Utils.show("Please try again");
                            mBinding.noMusicKw.setVisibility(View.VISIBLE);
                        }
                    });

                } catch (Exception e1) {
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String json = response.body().string();
                Log.e("", json);
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbKwLoading.setVisibility(View.GONE);
                            mBinding.noMusicKw.setVisibility(View.GONE);
                            try {
                                JSONArray jsonArray = new JSONObject(json).getJSONArray("abslist");
                                if (jsonArray != null && jsonArray.length() > 0 && J_Constants.isHideSong(searchKey)) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        TestMusic testMusic = new TestMusic();
                                        testMusic.setType(BaseMusicItem.Type.KW);
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        String musicid = jsonObject.getString("MUSICRID");
                                        // keep only the digits of the rid
                                        musicid = Pattern.compile("\\D").matcher(musicid).replaceAll("").trim();
                                        String songname = jsonObject.getString("SONGNAME");
                                        testMusic.setMusicId(musicid);
                                        testMusic.setTitle(songname);
                                        testMusic.setUrl("");

                                        TestArtist testArtist = new TestArtist();
                                        testArtist.setName(jsonObject.getString("ARTIST"));
                                        testMusic.setArtist(testArtist);
                                        if (J_Constants.isHideSong(jsonObject.getString("SONGNAME")) && J_Constants.isHideSinger(jsonObject.getString("ARTIST"))) {
                                            mKWMusiclist.add(testMusic);
                                        }
                                    }
                                    page_KW++;
                                    mKWAdapter.notifyDataSetChanged();
                                } else {
                                    mBinding.noMusicKw.setVisibility(View.VISIBLE);
                                }
                            } catch (JSONException e) {
                                try {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mBinding.pbKwLoading.setVisibility(View.GONE);
                                            mBinding.noMusicKw.setVisibility(View.VISIBLE);
                                        }
                                    });
                                } catch (Exception e1) {
                                }

                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }

    public String getKey(String hash) {
        String key = "";
        try {
            String str = hash + "kgcloudv2";
            MessageDigest digest;
            digest = MessageDigest.getInstance("MD5");
            byte[] bs = digest.digest(str.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : bs) {
                int aByte = b & 0xFF;
                String s = Integer.toHexString(aByte);
                if (s.length() == 1) {
                    s = "0" + s;
                }
                sb.append(s);
            }
            key = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return key;
    }

    public void getVKMusicList(String keyword) {
        mvkAdapter = new SimpleBaseBindingAdapter<TestMusic, AdapterPlayItemBinding>(getContext(), R.layout.adapter_play_item) {
            @Override
            public void onSimpleBindItem(final AdapterPlayItemBinding binding, final TestMusic item, final RecyclerView.ViewHolder holder) {
                binding.tvTitle.setText(item.getTitle());
                binding.tvArtist.setText(item.getArtist().getName());
                binding.ivDownload.setOnClickListener(v -> {
                    if (item.getUrl() == null || item.getUrl().isEmpty()) {
                        J_Utils.show("Song does not exist");
                        return;
                    }
                    dialog.show();
                    J_Constants.showAd();
                    currentMusic = item;
                    download();
                });

                binding.getRoot().setOnClickListener(v -> {
                    J_Constants.showAd();
                    J_Utils.show("Loading song");
                    if (item.getUrl() == null || item.getUrl().isEmpty()) {
                        J_Utils.show("Song does not exist");
                        return;
                    }
                    J_TestAlbum testAlbum = new J_TestAlbum();
                    testAlbum.setMusics(mVKMusiclist);
                    J_PlayerManager.sManager.loadAlbum(testAlbum);
                    J_PlayerManager.sManager.playAudio(holder.getAdapterPosition());
                });
            }
        };

        String url = "https://rilds.com/song/215526588-" + Uri.encode(keyword) + "/";

        mBinding.pbSearchLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicVk.setVisibility(View.GONE);
        Request request = new Request.Builder().url(url).build();
        J_Constants.getOkhttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbSearchLoading.setVisibility(View.GONE);
                            mBinding.noMusicVk.setVisibility(View.VISIBLE);
                            J_Utils.show("Please try again");
                        }
                    });
                } catch (Exception e1) {
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String rm = response.body().string();
                Document queryDoc = Jsoup.parse(rm);
                final Elements elements = queryDoc.select("ul.playlist li");

                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            mBinding.pbSearchLoading.setVisibility(View.GONE);
                            mBinding.noMusicVk.setVisibility(View.GONE);
                            if (J_Constants.isHideSong(searchKey)) {
                                for (int j = 0; j < elements.size(); j++) {
                                    Element element = elements.get(j);

                                    TestMusic testMusic = new TestMusic();
                                    TestArtist testArtist = new TestArtist();
                                    String songUrl = element.select("div.playlist-btn a.playlist-play").attr("data-url");
                                    String songName = element.select("div.playlist-name span.playlist-name-title a em").text();
                                    String singerName = element.select("div.playlist-name span.playlist-name-artist a").text();
                                    testArtist.setName(singerName);
                                    testMusic.setType(BaseMusicItem.Type.VK);
                                    testMusic.setArtist(testArtist);
                                    testMusic.setUrl(songUrl);
                                    testMusic.setTitle(songName);
                                    if (J_Constants.isHideSong(songName) && J_Constants.isHideSinger(singerName)) {
                                        mVKMusiclist.add(testMusic);
                                    }
                                }
                            } else {
                                mBinding.noMusicVk.setVisibility(View.VISIBLE);
                            }
                            mvkAdapter.setList(mVKMusiclist);
                            mBinding.rvVk.setAdapter(mvkAdapter);
                            mvkAdapter.notifyDataSetChanged();

                        }
                    });
                } catch (Exception e) {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.pbSearchLoading.setVisibility(View.GONE);
                                mBinding.noMusicVk.setVisibility(View.VISIBLE);
                                J_Utils.show("Please try again");
                            }
                        });
                    } catch (Exception e1) {

                    }

                }


            }
        });
    }

    public boolean hasSim(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephony.getSimState();
        return TelephonyManager.SIM_STATE_LOADED == simState;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSearchViewModel = ViewModelProviders.of(this).get(J_SearchViewModel.class);
        ViewModelProviders.of(this).get(J_MusicRequestViewModel.class);
        getLifecycle().addObserver(J_DrawerCoordinateHelper.sHelper);
        try {
            searchKey = getArguments().getString("SEARCHKEY");
        } catch (Exception e) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        mBinding = FragmentSearchBinding.bind(view);
        mBinding.setClick(new ClickProxy());
        mBinding.setVm(mSearchViewModel);
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("Loading ...");
        dialog.setCancelable(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.j_shape_diver));
        if (J_Constants.isShowJmd(getContext())) {
            mBinding.pagerJmd.setVisibility(View.VISIBLE);
            mBinding.viewPager.setVisibility(View.GONE);
            mBinding.tabLayout.setVisibility(View.GONE);
            mBinding.rvJmd.addItemDecoration(dividerItemDecoration);
            mBinding.rvJmd.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                    int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1 && mBinding.pbJmdLoading.getVisibility() != View.VISIBLE) {
                        isJmdMore = true;
                        jmdpos = lastVisibleItem;
                        getJMDMusic(searchKey);
                    }
                }
            });
            getJMDMusicList();
        } else {
            mBinding.pagerJmd.setVisibility(View.GONE);
            mBinding.viewPager.setVisibility(View.VISIBLE);
            mBinding.tabLayout.setVisibility(View.VISIBLE);
            mBinding.rvKg.addItemDecoration(dividerItemDecoration);
            mBinding.rvVk.addItemDecoration(dividerItemDecoration);
            mBinding.rvYoutube.addItemDecoration(dividerItemDecoration);
            mBinding.rvKw.addItemDecoration(dividerItemDecoration);
            mYoutubeAdapter = new SimpleBaseBindingAdapter<TestMusic, AdapterPlayItemBinding>(getContext(), R.layout.adapter_play_item) {
                @Override
                public void onSimpleBindItem(final AdapterPlayItemBinding binding, final TestMusic item, final RecyclerView.ViewHolder holder) {
                    binding.tvTitle.setText(item.getTitle());
                    binding.tvArtist.setText(item.getArtist().getName());
                    Glide.with(binding.ivCover.getContext())
                            .load(item.getCoverImg())
                            .into(binding.ivCover);

                    binding.ivDownload.setOnClickListener(v -> {
                        J_Constants.showAd();
                        dialog.show();
                        if (item.getUrl() == null || "".equals(item.getUrl())) {
                            getDesiredStream(item.getMusicId(), new J_GetDesiredStreamListener() {
                                @Override
                                public void onGetDesiredStream(j_StreamMetaData streamMetaData) {
                                    item.setUrl(streamMetaData.uri.toString());
                                    currentMusic = item;
                                    download();

                                }

                                @Override
                                public void onGetDesiredStreamError(String error) {
                                    J_Utils.show("Please try again");
                                    dialog.dismiss();
                                }
                            }, true);

                        } else {
                            currentMusic = item;
                            download();
                        }


                    });

                    binding.getRoot().setOnClickListener(v -> {

                        J_Constants.showAd();
                        dialog.show();
                        if (item.getUrl() == null || "".equals(item.getUrl())) {
                            getDesiredStream(item.getMusicId(), new J_GetDesiredStreamListener() {
                                @Override
                                public void onGetDesiredStream(j_StreamMetaData streamMetaData) {

                                    item.setUrl(streamMetaData.uri.toString());
                                    J_TestAlbum testAlbum = new J_TestAlbum();
                                    TestArtist testArtist = new TestArtist();
                                    testAlbum.setMusics(mYoutubeMusiclist);
                                    testArtist.setName("");
                                    testAlbum.setArtist(testArtist);
                                    item.setArtist(testArtist);
                                    J_PlayerManager.sManager.loadAlbum(testAlbum);
                                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        J_PlayerManager.sManager.playAudio(holder.getAdapterPosition());
                                    } else {
                                        J_Utils.show("Play failed");
                                    }
                                    dialog.dismiss();
                                }

                                @Override
                                public void onGetDesiredStreamError(String error) {
                                    J_Utils.show("Please try again");
                                    dialog.dismiss();
                                }
                            }, false);

                        } else {
                            J_TestAlbum testAlbum = new J_TestAlbum();
                            testAlbum.setMusics(mYoutubeMusiclist);
                            J_PlayerManager.sManager.loadAlbum(testAlbum);
                            J_PlayerManager.sManager.playAudio(holder.getAdapterPosition());
                        }

                    });
                }
            };
            mYoutubeAdapter.setList(mYoutubeMusiclist);
            mBinding.rvYoutube.setAdapter(mYoutubeAdapter);

            mKWAdapter = new SimpleBaseBindingAdapter<TestMusic, AdapterPlayItemBinding>(getContext(), R.layout.adapter_play_item) {
                @Override
                public void onSimpleBindItem(final AdapterPlayItemBinding binding, final TestMusic item, final RecyclerView.ViewHolder holder) {
                    binding.tvTitle.setText(item.getTitle());
                    binding.tvArtist.setText(item.getArtist().getName());
                    String songMid = item.getMusicId();
                    String url = "http://www.kuwo.cn/url?format=mp3&rid=" + songMid + "&response=url&type=convert_url3&br=128kmp3&from=web&t=1575964755748&reqId=f5f45551-1b22-11ea-9621-9fa471ffaaa8";
                    final Request request = new Request.Builder().url(url).build();
                    binding.ivDownload.setOnClickListener(v -> {
                        J_Constants.showAd();
                        dialog.show();
                        J_Constants.getOkhttpClient().newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                item.setUrl("");
                                try {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            J_Utils.show("Loading failed, please try again");
                                        }
                                    });
                                } catch (Exception e1) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onResponse(Call call, final Response response) throws IOException {
                                String json = response.body().string();
                                dialog.dismiss();
                                JSONObject jsonObject = null;
                                String playUrl = null;
                                try {
                                    jsonObject = new JSONObject(json);
                                    playUrl = jsonObject.getString("url");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    J_Utils.show("Song does not exist");
                                    return;
                                }
                                Pattern pattern = Pattern.compile("https");
                                Matcher matcher = pattern.matcher(playUrl);


                                playUrl = matcher.replaceAll("http");
                                item.setUrl(playUrl);
                                currentMusic = item;
                                download();


                            }
                        });

                    });

                    binding.getRoot().setOnClickListener(v -> {
                        J_Constants.showAd();
                        dialog.show();
                        J_Constants.getOkhttpClient().newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                try {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            J_Utils.show("Loading failed, please try again");
                                        }
                                    });
                                } catch (Exception e1) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onResponse(Call call, final Response response) throws IOException {
                                String json = response.body().string();

                                dialog.dismiss();
                                try {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            JSONObject jsonObject = null;
                                            String playUrl = null;
                                            try {
                                                jsonObject = new JSONObject(json);
                                                playUrl = jsonObject.getString("url");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                J_Utils.show("Song does not exist");
                                                return;
                                            }
                                            Pattern pattern = Pattern.compile("https");
                                            Matcher matcher = pattern.matcher(playUrl);

                                            playUrl = matcher.replaceAll("http");
                                            item.setUrl(playUrl);
                                            currentMusic = item;

                                            J_TestAlbum testAlbum = new J_TestAlbum();
                                            testAlbum.setMusics(mKWMusiclist);
                                            J_PlayerManager.sManager.loadAlbum(testAlbum);
                                            J_PlayerManager.sManager.playAudio(holder.getAdapterPosition());

                                        }
                                    });

                                } catch (Exception e) {
                                    dialog.dismiss();
                                }
                            }
                        });

                    });
                }
            };
            mKWAdapter.setList(mKWMusiclist);
            mBinding.rvKw.setAdapter(mKWAdapter);

            mAdapter = new SimpleBaseBindingAdapter<TestMusic, AdapterPlayItemBinding>(getContext(), R.layout.adapter_play_item) {
                @Override
                public void onSimpleBindItem(final AdapterPlayItemBinding binding, final TestMusic item, final RecyclerView.ViewHolder holder) {
                    binding.tvTitle.setText(item.getTitle());
                    binding.tvArtist.setText(item.getArtist().getName());
                    String songMid = item.getSongMid();
                    String url = "http://trackercdn.kugou.com/i/v2/?hash=" + songMid + "&key=" + getKey(songMid) + "&pid=3&behavior=play&cmd=25&version=8990";
                    final Request request = new Request.Builder().url(url).build();
                    binding.ivDownload.setOnClickListener(v -> {
                        dialog.show();
                        J_Constants.showAd();
                        J_Constants.getOkhttpClient().newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                try {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            J_Utils.show("Please try again");
                                        }
                                    });
                                } catch (Exception e1) {
                                }
                            }

                            @Override
                            public void onResponse(Call call, final Response response) throws IOException {
                                dialog.dismiss();
                                final String json = response.body().string();
                                try {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                JSONObject jsonObject = new JSONObject(json);
                                                JSONArray jsonArray = jsonObject.getJSONArray("url");
                                                String playUrl = jsonArray.get(0).toString();
                                                item.setUrl(playUrl);
                                                currentMusic = item;
                                                download();
                                            } catch (JSONException e) {
                                                J_Utils.show("Song does not exist");
                                            }
                                        }
                                    });

                                } catch (Exception e) {
                                }

                            }
                        });

                    });

                    binding.getRoot().setOnClickListener(v -> {
                        J_Constants.showAd();
                        dialog.show();
                        J_Constants.getOkhttpClient().newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                try {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            J_Utils.show("Please try again");
                                        }
                                    });
                                } catch (Exception e1) {
                                }
                            }

                            @Override
                            public void onResponse(Call call, final Response response) throws IOException {
                                String json = response.body().string();
                                dialog.dismiss();
                                try {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                JSONObject jsonObject = new JSONObject(json);
                                                JSONArray jsonArray = jsonObject.getJSONArray("url");
                                                String playUrl = jsonArray.get(0).toString();
                                                item.setUrl(playUrl);
                                                currentMusic = item;
                                                J_TestAlbum testAlbum = new J_TestAlbum();
                                                testAlbum.setMusics(mKGMusiclist);
                                                J_PlayerManager.sManager.loadAlbum(testAlbum);
                                                J_PlayerManager.sManager.playAudio(holder.getAdapterPosition());
                                            } catch (JSONException e) {
                                                J_Utils.show("Song does not exist");
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                }
                            }
                        });

                    });
                }
            };
            mAdapter.setList(mKGMusiclist);
            mBinding.rvKg.setAdapter(mAdapter);
            mBinding.rvKg.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int totalItemCount = layoutManager.getItemCount();
                    if (lastVisibleItem == (totalItemCount - 1) && mBinding.pbKgLoading.getVisibility() != View.VISIBLE) {
                        mBinding.pbKgLoading.setVisibility(View.VISIBLE);
                        String url = "http://mobilecdn.kugou.com/api/v3/search/song?keyword=" + Uri.encode(searchKey) + "&page=" + pageNo + "&pagesize=20&format=json";
                        Request request = new Request.Builder().url(url).addHeader("referer", "http://m.kugou.com/v2/static/html/search.html")
                                .addHeader("user-agent", "Mozilla/5.0 (iPhone; CPU iPhone OS 9_1 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13B143 Safari/601.1")
                                .build();
                        J_Constants.getOkhttpClient().newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                try {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mBinding.pbKgLoading.setVisibility(View.GONE);
                                            J_Utils.show("Please try again");
                                        }
                                    });
                                } catch (Exception e1) {
                                }
                            }

                            @Override
                            public void onResponse(Call call, final Response response) throws IOException {
                                String json = response.body().string();
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    final JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("info");
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (jsonArray.length() > 0) {
                                                if (J_Constants.isHideSong(searchKey)) {
                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        try {
                                                            TestMusic testMusic = new TestMusic();
                                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                                            String songName = jsonObject1.getString("songname");
                                                            String singerName = jsonObject1.getString("singername");
                                                            String hash = jsonObject1.getString("hash");
                                                            int duration = Integer.parseInt(jsonObject1.getString("duration"));
                                                            String fileName = jsonObject1.getString("filename");
                                                            String albumId = jsonObject1.getString("album_id");
                                                            testMusic.setUrl("");
                                                            testMusic.setTitle(songName);
                                                            testMusic.songMid = hash;
                                                            testMusic.setType(BaseMusicItem.Type.KG);
                                                            TestArtist testArtist = new TestArtist();
                                                            testArtist.setName(singerName);
                                                            testMusic.setArtist(testArtist);
                                                            if (J_Constants.isHideSong(songName) && J_Constants.isHideSinger(singerName)) {
                                                                mKGMusiclist.add(testMusic);
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    mBinding.pbKgLoading.setVisibility(View.GONE);
                                                    pageNo++;
                                                    mAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                    });


                                } catch (JSONException e) {
                                    try {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mBinding.pbKgLoading.setVisibility(View.GONE);
                                            }
                                        });
                                    } catch (Exception e1) {
                                    }
                                } catch (Exception e) {
                                    Log.e("失败", "获取酷狗音乐失败");
                                }
                            }
                        });
                    }

                }
            });
            mBinding.rvYoutube.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int totalItemCount = layoutManager.getItemCount();
                    if (lastVisibleItem == (totalItemCount - 1)) {
                        if (youTubeVideos != null && mBinding.pbYoutubeLoading.getVisibility() != View.VISIBLE) {
                            isLoadMore = true;
                            mBinding.pbYoutubeLoading.setVisibility(View.VISIBLE);
                            youtubePos = lastVisibleItem;
                            new GetYoutubeMusic(youTubeVideos).executeInParallel();
                        }
                    }

                }
            });
            mBinding.rvKw.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int totalItemCount = layoutManager.getItemCount();
                    if (lastVisibleItem == (totalItemCount - 1) && mBinding.pbKwLoading.getVisibility() != View.VISIBLE) {
                        isKWMore = true;
                        kwPosition = lastVisibleItem;
                        getKWMusicList();
                    }

                }
            });
        }

        if (!J_App.getFreeMusic().isTubeDownload() || !hasSim(getContext())) {
            mBinding.viewPager.removeView(mBinding.pagerYoutube);
            mBinding.tabLayout.removeTabAt(3);

        }


        return view;

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 1949) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new Downloader()
                        .setContex(getContext())
                        .setDownloadUrl(currentMusic.getUrl())
                        .setTitle(currentMusic.getTitle()).download();

            } else {
                J_Utils.show("For download music,please give us storage permission");
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSearchViewModel.initTabAndPage.set(true);
        mSearchViewModel.pageAssetPath.set("summary.html");

        SearchView searchView = view.findViewById(R.id.search_view);
        searchView.onActionViewExpanded();
        searchView.setQueryHint("Search Music");
        searchView.setQuery(searchKey, true);
        if (!searchKey.isEmpty()) {
            searchView.clearFocus();//使searchview收起键盘
            startSearch(searchKey);

        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String searchKey) {
                startSearch(searchKey);
                if (searchView != null) {
                    searchView.clearFocus();//使searchview收起键盘
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });


    }

    public final void startSearch(String searchKey) {
        this.searchKey = searchKey;
        pageNo = 1;
        page_KW = 0;
        page_jmd = 0;
        if (J_Constants.isShowJmd(getContext())) {
            mJMDMusiclist.clear();
            getJMDMusic(searchKey);
        } else {
            mKGMusiclist.clear();
            mVKMusiclist.clear();
            mYoutubeMusiclist.clear();
            mKWMusiclist.clear();
            getVKMusicList(searchKey);
            mBinding.pbYoutubeLoading.setVisibility(View.VISIBLE);
            mBinding.noMusicYt.setVisibility(View.GONE);
            try {
                youTubeVideos = new J_NewPipeVideoBySearch();
                youTubeVideos.init();
                if (searchKey != null) {
                    ((J_NewPipeVideoBySearch) youTubeVideos).query = searchKey;
                }
                new GetYoutubeMusic(youTubeVideos).executeInParallel();
            } catch (IOException e) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbYoutubeLoading.setVisibility(View.GONE);
                            mBinding.noMusicYt.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception e1) {

                }

            }
            getKWMusicList();
            mBinding.pbKgLoading.setVisibility(View.VISIBLE);
            mBinding.noMusicKg.setVisibility(View.GONE);
            String url = "http://mobilecdn.kugou.com/api/v3/search/song?keyword=" + Uri.encode(searchKey) + "&page=" + 1 + "&pagesize=20&format=json";
            Request request = new Request.Builder().url(url).addHeader("referer", "http://m.kugou.com/v2/static/html/search.html")
                    .addHeader("user-agent", "Mozilla/5.0 (iPhone; CPU iPhone OS 9_1 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13B143 Safari/601.1")
                    .build();
            J_Constants.getOkhttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                J_Utils.show("Please try again");
                                mBinding.noMusicKg.setVisibility(View.VISIBLE);
                                mBinding.pbKgLoading.setVisibility(View.GONE);
                            }
                        });
                    } catch (Exception e1) {
                    }
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    String json = response.body().string();
                    try {
                        final JSONArray jsonArray = new JSONObject(json).getJSONObject("data").getJSONArray("info");

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.pbKgLoading.setVisibility(View.GONE);
                                mBinding.noMusicKg.setVisibility(View.GONE);
                                if (jsonArray.length() > 0 && J_Constants.isHideSong(searchKey)) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        try {
                                            TestMusic testMusic = new TestMusic();
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            String songName = jsonObject.getString("songname");
                                            String singerName = jsonObject.getString("singername");
                                            String hash = jsonObject.getString("hash");
                                            int duration = Integer.parseInt(jsonObject.getString("duration"));
                                            String fileName = jsonObject.getString("filename");
                                            String albumId = jsonObject.getString("album_id");
                                            testMusic.setTitle(songName);
                                            testMusic.songMid = hash;
                                            testMusic.setType(BaseMusicItem.Type.KG);
                                            TestArtist testArtist = new TestArtist();
                                            testArtist.setName(singerName);
                                            testMusic.setArtist(testArtist);
                                            if (J_Constants.isHideSong(songName) && J_Constants.isHideSinger(singerName)) {
                                                mKGMusiclist.add(testMusic);
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    pageNo++;
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mBinding.noMusicKg.setVisibility(View.VISIBLE);

                                }
                            }
                        });


                    } catch (JSONException e) {
                        try {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.pbKgLoading.setVisibility(View.GONE);
                                    mBinding.noMusicKg.setVisibility(View.VISIBLE);
                                }
                            });
                        } catch (Exception e1) {
                        }
                    } catch (Exception e) {
                        Log.e("失败", "获取酷狗音乐失败");
                    }
                }
            });
        }
    }

    public class Downloader extends J_MusicDownloader {

        public Downloader() {
        }

        @Override
        public void onDownloading(int progress, int total) {
        }

        @Override
        public void onDownloadComplete(final String fullPath) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            J_DownloadedActivity.updateMedia(SearchFragment.this.getContext(), fullPath);

            J_Utils.show("Download Complete");
        }

        @Override
        public void onDownloadError() {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

        }

        @Override
        public void onFileDownloadStarted() {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public class ClickProxy {
        public SearchFragment searchFragment = SearchFragment.this;

        public void download() {
            Intent intent = new Intent(getContext(), J_DownloadedActivity.class);
            startActivity(intent);
            J_Constants.show();
        }

    }

    public class GetYoutubeMusic extends J_AsyncTaskParallel<Void, Void, List<Object>> {
        public J_NewPipeVideos youTubeVideo;

        public GetYoutubeMusic(J_NewPipeVideos youTubeVideo) {
            this.youTubeVideo = youTubeVideo;
        }

        @Override
        public List<Object> doInBackground(Void... voids) {
            if (isCancelled()) {
                return null;
            }
            List<Object> videos;
            // the pager is created lazily on the first page load
            try {
                if (youTubeVideo.pager == null) {
                    youTubeVideo.pager = youTubeVideo.createNewPager();
                }
                videos = youTubeVideo.pager.getVideos();
            } catch (ExtractionException | IOException e) {
                videos = Collections.emptyList();
                J_Utils.show("Please try again");
            }
            final List<TestMusic> found = new ArrayList<>();
            if (J_Constants.isHideSong(searchKey)) {
                for (int i = 0; i < videos.size(); i++) {
                    J_Music object = (J_Music) videos.get(i);
                    TestMusic testMusic = new TestMusic();
                    TestArtist testArtist = new TestArtist();
                    testArtist.setName(object.getArtist());
                    testMusic.setArtist(testArtist);
                    testMusic.setTitle(object.getTitle());
                    testMusic.setCoverImg(object.getImageUrl());
                    testMusic.setMusicId(object.getId());
                    testMusic.setType(BaseMusicItem.Type.YOUTUBE);
                    if (J_Constants.isHideSong(object.getTitle()) && J_Constants.isHideSinger(object.getArtist())) {
                        found.add(testMusic);
                    }


                }
            } else {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.noMusicYt.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception e) {

                }
            }
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pbYoutubeLoading.setVisibility(View.GONE);
                        mYoutubeMusiclist.addAll(found);
                        mYoutubeAdapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbYoutubeLoading.setVisibility(View.GONE);
                            mBinding.noMusicYt.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception e1) {
                }
            }
            return videos;
        }

        @Override
        public void onPostExecute(List<Object> videoItems) {


        }

        @Override
        public void onCancelled() {
        }
    }


}
