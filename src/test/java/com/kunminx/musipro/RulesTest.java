/*
 * Checks the rule helpers the search screen relies on: the J_Constants hide lists and isShowJmd,
 * SearchFragment.getKey, J_Pager's filtering and mapping of YouTube items into J_Music, and
 * J_NewPipeService's error messages. Most checks call the helpers directly; isShowJmd needs a
 * Context from a built activity. Global state such as the default Locale, the ADB setting and the
 * J_App config is changed step by step and set back where later checks depend on it.
 */
package com.kunminx.musipro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.kunminx.musipro.j_ui.j_page.SearchFragment;
import com.kunminx.musipro.j_util.J_Constants;
import com.kunminx.musipro.j_util.J_Music;
import com.kunminx.musipro.j_youtube.J_NewPipeService;
import com.kunminx.musipro.j_youtube.J_Pager;
import com.kunminx.musipro.j_youtube.J_StreamMetaDataList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.ServiceList;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import standin.StandInServer;

/**
 * The rules the searches rest on: hidden titles and singers, JMD mode, the KuGou key, the
 * YouTube pager's filters and timing, and the stream lookup's errors.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void hiddenTitlesAndSingers() {
        // Near spellings, changed case and titles that add other words are not hidden, while "Move
        // on" and the empty string are hidden.
        for (String title : new String[]{"Paapi", "PAPPI song", "kismat", "Ai Papi", "Move Your Body", "Ek Din Teri"}) {
            assertFalse(title, J_Constants.isHideSong(title));
        }
        assertTrue(J_Constants.isHideSong("Move on"));
        assertTrue(J_Constants.isHideSong(""));
        // For singers, a name that merely contains Kismat passes, while Kismat on its own is
        // hidden.
        assertFalse(J_Constants.isHideSinger("Kismat Konnection"));
        assertTrue(J_Constants.isHideSinger("Kismat"));
    }

    @Test
    public void jmdModeBySimLocaleAdbOrVersion() {
        Context context = Robolectric.buildActivity(J_MainActivity.class).setup().get();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With none of the conditions set, JMD mode is off. Each condition alone then turns it on:
        // SIM country cn, default locale hi-IN, ADB enabled, then versionJMD 2. Each is undone
        // before the next, so only one holds at a time. versionJMD 3 with all the others undone
        // gives false.
        assertFalse(J_Constants.isShowJmd(context));
        shadowOf(telephony).setSimCountryIso("cn");
        assertTrue(J_Constants.isShowJmd(context));
        shadowOf(telephony).setSimCountryIso("us");
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("hi", "IN"));
        assertTrue(J_Constants.isShowJmd(context));
        Locale.setDefault(locale);
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.ADB_ENABLED, 1);
        assertTrue(J_Constants.isShowJmd(context));
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.ADB_ENABLED, 0);
        J_App.getFreeMusic().setVersionJMD(2);
        assertTrue(J_Constants.isShowJmd(context));
        J_App.getFreeMusic().setVersionJMD(3);
        assertFalse(J_Constants.isShowJmd(context));
    }

    @Test
    public void kuGouKeyIsMd5OfHashAndSalt() {
        // getKey is called on a bare, unattached fragment; each expected digest is a fixed value
        // the method must reproduce for its input.
        SearchFragment fragment = new SearchFragment();
        assertEquals("bca709bfddd3d5e1d2917d3f7b7292db", fragment.getKey("0B5D8490CDA6DF852C5870ED3AEFE115"));
        assertEquals("d2689f587931066919f2196418e7f1b3", fragment.getKey("x3"));
    }

    @Test
    public void pagerKeepsShortSongsAndFormatsTiming() throws Exception {
        String watch = "https://www.youtube.com/watch?v=";
        // Only the last item survives the pager: a plain channel InfoItem, a 100 s stream from the
        // Tips Official uploader and a 600 s stream are all dropped, leaving the 185 s one.
        List<InfoItem> items = Arrays.asList(
                new InfoItem("A channel", "https://www.youtube.com/channel/x"),
                new StreamInfoItem("Tips song", watch + "tips1", "Tips Official", 100),
                new StreamInfoItem("Long mix", watch + "long1", "Band", 600),
                new StreamInfoItem("Short one", watch + "short1", "Band", 185));
        // next supplies the next-page link for each call in turn. The initial page points to page
        // 2, and the second call returns null. calls counts how many times the extractor was
        // asked.
        Page[] next = {new Page("https://www.youtube.com/results?page=2"), null};
        int[] calls = {0};
        J_Pager<InfoItem> pager = new J_Pager<>(ServiceList.YouTube, new ListExtractor<InfoItem>() {
            @Override
            public InfoItemsPage<InfoItem> getInitialPage() {
                return new InfoItemsPage<>(items, next[calls[0]++]);
            }

            @Override
            public InfoItemsPage<InfoItem> getPage(Page page) {
                return new InfoItemsPage<>(items.subList(3, 4), next[calls[0]++]);
            }
        });
        List<J_Music> first = pager.getVideos();
        assertEquals(1, first.size());
        assertEquals("Short one", first.get(0).getTitle());
        // 185 s formats as 03:05, which is 3 minutes and 5 seconds. The id is the v value of the
        // watch URL, and the thumbnail URL is built from that id.
        assertEquals("03:05", first.get(0).timing);
        assertEquals("short1", first.get(0).getId());
        assertEquals("https://i.ytimg.com/vi/short1/hqdefault.jpg", first.get(0).getImageUrl());
        // The second getVideos goes through getPage, which returns only the short item with a null
        // next page, so hasNextPage turns false. A third call then returns an empty list without
        // asking the extractor again, since calls stays at 2.
        assertEquals(1, pager.getVideos().size());
        assertFalse(pager.hasNextPage);
        assertTrue(pager.getVideos().isEmpty());
        assertEquals(2, calls[0]);
    }

    @Test
    public void streamLookupReportsErrors() throws Exception {
        StandInServer.start();
        J_NewPipeService service = J_NewPipeService.get();
        // Text that is not a video id gives an empty list and a message that quotes it.
        J_StreamMetaDataList bad = service.getStreamMetaDataList("not an id");
        assertTrue(bad.streamMetaDatas.isEmpty());
        assertEquals("Not a video id: not an id", bad.errorMessage);
        // An unknown id gives the unavailable message; a known id gives no error and a desired
        // stream whose URI is its audio link.
        assertEquals("This video is unavailable", service.getStreamMetaDataList("unknownVid1").errorMessage);
        J_StreamMetaDataList good = service.getStreamMetaDataList("e8ed5bf8292");
        assertNull(good.errorMessage);
        assertEquals("https://www.youtube.com/audio/e8ed5bf8292.mp3", good.getDesiredStream().uri.toString());
    }
}
