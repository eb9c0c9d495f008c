/*
 * Holds app-wide static state and helpers: the download folder path, an OkHttp client factory, a
 * shared Facebook interstitial ad, title filters, a country and device check, and the ad display
 * logic. showAd passes three gates in turn: a show flag from J_App.getFreeMusic(), a one-in-N
 * random draw, then the first token of the ad selection string, which randomAd turns into an order
 * in which to try Unity and the Facebook interstitial. randomAd reads interstitialAd without a
 * null check, so initFacebookad has to run before any branch that touches the interstitial. The
 * static activity is used both for UnityAds.show and for the SIM lookup in isShowJmd, so it has to
 * be set before those calls.
 */
package com.kunminx.musipro.j_util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.kunminx.musipro.J_App;
import com.kunminx.musipro.J_MainActivity;
import com.unity3d.ads.UnityAds;

import java.net.Proxy;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class J_Constants {

    /**
     * Built once when the class loads, from the external storage root plus "/AFreeMusic". It is
     * the same string that J_DownloadedActivity computes for its own downloadDir.
     */
    public static final String downloadDir = Environment.getExternalStorageDirectory() + "/AFreeMusic";

    /**
     * Unity placement name passed to both UnityAds.isReady and UnityAds.show in the three-digit
     * branches.
     */
    private static final String PLACEMENT_IDS = "music30";

    /**
     * Not assigned in this class; it must be non-null before isShowJmd runs or before any Unity
     * branch in randomAd runs.
     */
    public static J_MainActivity activity;

    /**
     * Each call builds a separate client with 60-second connect, read and write timeouts.
     * Proxy.NO_PROXY makes it connect directly, even when a system proxy is set.
     */
    public static OkHttpClient getOkhttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY);

        return builder.build();
    }

    /**
     * Volatile, so the reference written by initFacebookad is seen by any thread that later calls
     * showAd.
     */
    public static volatile InterstitialAd interstitialAd;

    /**
     * Creates the interstitial with the application context and starts the first load. The
     * listener keeps the ad reloaded after each dismissal.
     */
    public static void initFacebookad() {
        interstitialAd = new InterstitialAd(J_App.mContext, "YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Showing an ad uses it up, so reloading here lets isAdLoaded be true again for
                // the next showAd call.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Load errors are only logged. Nothing in this listener reloads after an error, so
                // the interstitial branches show nothing until loadAd is called again.
                Log.e("广告显示", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("广告显示", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("广告显示", "Interstitial ad impression logged!");
            }
        });

    }

    /**
     * Lowercases the title and returns false only when it contains both substrings. For example,
     * "Kismat Konnection OST" gives false, while "Kismat" alone gives true. A null title throws.
     */
    public static boolean isHideSinger(String title) {
        title = title.toLowerCase();
        if (title.contains("kismat") && title.contains("konnection"))
            return false;
        return true;
    }

    /**
     * Returns false as soon as any rule matches, after lowercasing; otherwise it returns true. The
     * matching is by substring, so "ai" also matches inside "rain": "Rain Papi" gives false, "Move
     * Your Body" gives false and "Hello" gives true.
     */
    public static boolean isHideSong(String title) {
        title = title.toLowerCase();
        if (title.contains("paapi"))
            return false;

        if (title.contains("pappi"))
            return false;

        if (title.contains("kismat"))
                return false;

        if (title.contains("ai") && title.contains("papi"))
            return false;

        if (title.contains("move") && title.contains("your") && title.contains("body"))
            return false;

        if (title.contains("ek") && title.contains("din") && title.contains("teri"))
            return false;
        return true;
    }

    /**
     * Returns true when the SIM country or the default locale's country is China or India, when
     * the ADB setting is on, or when getVersionJMD() is 2 or less. The SIM lookup goes through the
     * static activity, not through the context argument.
     */
    public static boolean isShowJmd(Context context) {

        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = tm.getSimCountryIso();

        String language = Locale.getDefault().getLanguage();

        String country = Locale.getDefault().getCountry();

        boolean isCN = false;
        boolean isI = false;

        // Accepts both two- and three-letter SIM codes. An empty SIM country string matches
        // neither, which leaves the decision to the locale country.
        if (countryCodeValue.equalsIgnoreCase("cn") || countryCodeValue.equalsIgnoreCase("chn") || country.equalsIgnoreCase("CN"))
            isCN = true;
        if (countryCodeValue.equalsIgnoreCase("in") || countryCodeValue.equalsIgnoreCase("ind") || country.equalsIgnoreCase("IN"))
            isI = true;

        // The || operators short-circuit from left to right, so the ADB setting and getVersionJMD
        // are read only when neither country matched. With no match, ADB off and version 3, the
        // result is false; with version 2, it is true.
        return isCN || isI || Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ADB_ENABLED, 0) > 0 || 2 >= J_App.getFreeMusic().getVersionJMD();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the caller needs a Looper thread.
     * showAd then runs on that thread 200 ms later.
     */
    public static void show() {
        new Handler().postDelayed(() -> {
            showAd();
        }, 200);
    }

    public static void showAd() {
        if (!J_App.getFreeMusic().isShowAD())
            return;

        // nextInt(luck) returns 0 to luck-1 and only 0 goes on, so luck 3 shows an ad about one
        // call in three and luck 1 always passes. A luck of 0 or less makes nextInt throw.
        int luck = J_App.getFreeMusic().getPopupProbability();
        Random random = new Random();
        int ne = random.nextInt(luck);
        if (ne != 0)
            return;

        // Only the first comma-separated token is used: "321,xyz" gives "321". An AdSelect without
        // commas is used whole.
        String[] array = J_App.getFreeMusic().getAdSelect().split(",");
        // An empty AdSelect splits to a single "" token, which matches no branch in randomAd, so
        // no ad is shown.
        String serialNumber = array[0];
        randomAd(serialNumber);
    }

    /**
     * Each digit stands for a network: "2" is Unity, "3" is the Facebook interstitial, and "1" is
     * never shown. The digits give the order in which they are tried, and the first ready network
     * is shown. For example, "321" tries the interstitial and then Unity, while "213" tries Unity
     * and then the interstitial. At most one ad is shown per call, and an unknown token shows
     * nothing.
     */
    private static void randomAd(String serialNumber) {
        // contentEquals compares the whole string, so "2" does not match "21" or "23".
        if (serialNumber.contentEquals("2")) {
            if (UnityAds.isReady(PLACEMENT_IDS))
                UnityAds.show(activity, PLACEMENT_IDS);
        } else {
            // A token of exactly "1" falls into this empty branch, so no ad is shown.
            if (serialNumber.contentEquals("1")) {
            } else {
                if (serialNumber.contentEquals("3")) {
                    if (interstitialAd.isAdLoaded())
                        interstitialAd.show();
                } else {
                    if (serialNumber.contentEquals("321")) {
                        if (interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else if (UnityAds.isReady(PLACEMENT_IDS))
                            UnityAds.show(activity, PLACEMENT_IDS);
                    } else {
                        if (serialNumber.contentEquals("312")) {
                            if (interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else if (UnityAds.isReady(PLACEMENT_IDS))
                                UnityAds.show(activity, PLACEMENT_IDS);
                        } else {
                            if (serialNumber.contentEquals("123")) {
                                if (UnityAds.isReady(PLACEMENT_IDS)) {
                                    UnityAds.show(activity, PLACEMENT_IDS);
                                } else {
                                    if (interstitialAd.isAdLoaded())
                                        interstitialAd.show();
                                }
                            } else {
                                if (serialNumber.contentEquals("132")) {
                                    if (interstitialAd.isAdLoaded()) {
                                        interstitialAd.show();
                                    } else if (UnityAds.isReady(PLACEMENT_IDS))
                                        UnityAds.show(activity, PLACEMENT_IDS);
                                } else {
                                    if (serialNumber.contentEquals("213")) {
                                        if (UnityAds.isReady(PLACEMENT_IDS)) {
                                            UnityAds.show(activity, PLACEMENT_IDS);
                                        } else {
                                            if (interstitialAd.isAdLoaded())
                                                interstitialAd.show();
                                        }
                                    } else {
                                        if (serialNumber.contentEquals("231")) {
                                            if (UnityAds.isReady(PLACEMENT_IDS)) {
                                                UnityAds.show(activity, PLACEMENT_IDS);
                                            } else {
                                                if (interstitialAd.isAdLoaded())
                                                    interstitialAd.show();
                                            }
                                        } else {
                                            if (serialNumber.contentEquals("12")) {
                                                // The two-digit branches check readiness with the
                                                // no-argument UnityAds.isReady(), but still show
                                                // PLACEMENT_IDS.
                                                if (UnityAds.isReady())
                                                    UnityAds.show(activity, PLACEMENT_IDS);
                                            } else {
                                                if (serialNumber.contentEquals("13")) {
                                                    if (interstitialAd.isAdLoaded())
                                                        interstitialAd.show();
                                                } else {
                                                    if (serialNumber.contentEquals("23")) {
                                                        if (UnityAds.isReady()) {
                                                            UnityAds.show(activity, PLACEMENT_IDS);
                                                        } else if (interstitialAd.isAdLoaded())
                                                            interstitialAd.show();
                                                    } else {
                                                        if (serialNumber.contentEquals("21")) {
                                                            if (UnityAds.isReady())
                                                                UnityAds.show(activity, PLACEMENT_IDS);
                                                        } else {
                                                            if (serialNumber.contentEquals("31")) {
                                                                if (interstitialAd.isAdLoaded())
                                                                    interstitialAd.show();
                                                            } else {
                                                                if (serialNumber.contentEquals("32")) {

                                                                    if (interstitialAd.isAdLoaded()) {
                                                                        interstitialAd.show();
                                                                    } else if (UnityAds.isReady())
                                                                        UnityAds.show(activity, PLACEMENT_IDS);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
