/*
 * Sets up process-wide state when the app process starts and holds it in static fields that other
 * classes read. onCreate stores this instance, opens a private SharedPreferences store named after
 * the package with one shared editor, creates an empty CustomAdModel, starts the Google Mobile Ads
 * and Audience Network SDKs, and obtains the consent manager. The static user_balance and
 * user_onetime accessors use that store and editor, so they work only after onCreate has run. The
 * Volley request queue and the bitmap cache are each created on their first request and then
 * reused.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.appizona.yehiahd.fastsave.FastSave;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.CustomAdModel;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service.GoogleMobileAdsConsentManager;
import com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.background.LruBitmapCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OSL_Helper extends Application {

    public static final String TAG = "LauncherApp";
    /**
     * Stays null until getLruBitmapCache first runs; read this field only through that getter.
     */
    LruBitmapCache mLruBitmapCache;
    public static CustomAdModel customAdModel;
    /**
     * Starts as an empty list and is never filled in this class.
     */
    public static List<CustomAdModel> adFormatWiseAd = new ArrayList<CustomAdModel>();

    //intialize SharedPreferences
    public static SharedPreferences sharedPreferencesInApp;
    /**
     * A single editor shared by every setter below; each setter commits its own change straight
     * away.
     */
    public static SharedPreferences.Editor editorInApp;

    public static boolean is_translation = false;

    public static String ADS_ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    public static String ADS_ADMOB_FULLSCREEN_ID = "YOUR_ADMOB_FULLSCREEN_ID";
    public static String ADS_ADMOB_FULLSCREEN_SPLASH_ID = "YOUR_ADMOB_FULLSCREEN_ID";
    public static String ADS_ADMOB_NATIVE_ID = "YOUR_ADMOB_NATIVE_ID";
    public static String ADS_ADMOB_OPEN_ID ="YOUR_ADMOB_OPEN_ID";
    public static String ADS_ADMOB_APP_ID ="YOUR_ADMOB_APP_ID";
    public static int ADS_ADMOB_TIME_INTERVAL = 5;

    public static String rate_url = "https://play.google.com/store/apps/details?id=";
    public static String more_url = "https://play.google.com/store/apps/developer?id=Example Apps";
    public static String custAdUrl = "https://play.google.com/store/apps/developer?id=";
    public static String Consent_Policy_url = "https://policy.example/privacy-policy.html";

    public static String ADS_FACEBOOK_BANNER_ID = "YOUR_PLACEMENT_ID";
    public static String ADS_FACEBOOK_FULLSCREEN_ID = "YOUR_PLACEMENT_ID";
    public static String ADS_FACEBOOK_NATIVE_ID = "YOUR_PLACEMENT_ID";
    public static String ADS_FACEBOOK_NATIVE_BANNER_ID = "YOUR_PLACEMENT_ID";
    public static String HASH_ID = "YOUR_TEST_DEVICE_HASH_ID";

    /** GDPR CONSENT Value **/
    public static GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    public static boolean is_consent = false;
    public static String appName;
    static public String IS_RATE = "IS_RATE";

    /**
     * Null until onCreate assigns it, so getInstance returns null before the Application is
     * created.
     */
    public static OSL_Helper mInstance;

    public static String new_app_pkg = "com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch";
    public static boolean new_app = false;
    public static boolean load_more = false;
    public static boolean alltime = false;
    public static boolean is_new_app = false;
    /**
     * Chooses the ad network used for banners, for example in SettingActivity.showBannerAd, which
     * accepts "admob", "fb", "adx" and "cust"; any other value shows no banner.
     */
    public static String adType = "admob";
    public static String isForceAds = "yes";
    public static String ad_Url = "https://gitlab.com/example-dev/example-apps/-/raw/main/";
    public static String ad_Status = "admob";
    public static boolean is_lab_server = false;

    /**
     * Created lazily by getRequestQueue; use that getter rather than this field.
     */
    private RequestQueue mRequestQueue;


    public static final String REMOVE_ADS_KEY = "REMOVE_ADS";
    public static final String ADS_CONSENT_SET_KEY = "ADS_CONSENT_SET";
    public static final String EEA_USER_KEY = "EEA_USER";
    public static final String SHOW_NON_PERSONALIZE_ADS_KEY = "SHOW_NON_PERSONALIZE_ADS";

    public static final String sub_ad_Url = "os_dy_na_mic_isl_and_ad_unit.json";

    @Override
    public void onCreate() {
        super.onCreate();
        FastSave.init(getApplicationContext());
        // This has to be assigned before AudienceNetworkAds.initialize below, which receives
        // mInstance; moving it later would pass null.
        mInstance = this;
        // Both getuser_* methods read from this store and both setuser_* methods write to it
        // through editorInApp.
        sharedPreferencesInApp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        editorInApp = sharedPreferencesInApp.edit();
        customAdModel = new CustomAdModel();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Initialization runs asynchronously; the callback only logs each adapter's name,
        // description and latency, and nothing in this method waits for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });

        AudienceNetworkAds.initialize(mInstance);
        // Audience Network integration problems are reported through the SDK's error callbacks
        // rather than by crashing the app.
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);

        // For Google Consent
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this);
    }

    // Get/Set stored user values
    public static void setuser_balance(Integer setuser_balance) {
        // commit writes synchronously and its boolean result is ignored; passing null throws a
        // NullPointerException when the Integer is unboxed.
        editorInApp.putInt("user_balance",setuser_balance).commit();
    }

    public static Integer getuser_balance() {
        // Returns 0 when no balance has been stored yet.
        return sharedPreferencesInApp.getInt("user_balance", 0);
    }

    public static void setuser_onetime(Integer setuser_onetime) {
        editorInApp.putInt("user_onetime",setuser_onetime).commit();
    }

    public static Integer getuser_onetime() {
        return sharedPreferencesInApp.getInt("user_onetime", 0);
    }


    /**
     * The lock only guards reading the field; the value is set once in onCreate.
     */
    public static synchronized OSL_Helper getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built with the application context so the queue is not tied to any one activity.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }
    public LruBitmapCache getLruBitmapCache() {
        if (mLruBitmapCache == null)
            mLruBitmapCache = new LruBitmapCache();
        return mLruBitmapCache;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Every request gets the same tag, so all requests queued through here can be cancelled
        // together with cancelAll(TAG).
        req.setTag(TAG);
        getRequestQueue().add(req);
    }


}
