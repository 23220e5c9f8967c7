/*
 * A grab-bag of app-wide helpers that wrap one private SharedPreferences file, the bundled SQLite
 * question database, text-to-speech, AdMob banners, Firebase topics, Base64 and HTML text
 * handling, dates, and outgoing mail or store intents. Most methods are independent, but several
 * share state: the preference file opened in the constructor backs every store/read call, and the
 * "voicestatus" key read there decides whether the TextToSpeech engine kept in a field speaks or
 * is shut down. Database helpers open a fresh connection per call and close it themselves. Ad
 * helpers initialise MobileAds and set unit id and size before each load.
 */
package com.zaltedex.general_science.activity.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zaltedex.general_science.BuildConfig;
import com.zaltedex.general_science.R;
import com.zaltedex.general_science.alerts.AlertsListModel;
import com.zaltedex.general_science.dbhelper.ExternalDbOpenHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class MyPersonalData {

    /**
     * Used for resources, system services, the TextToSpeech engine and starting activities;
     * intents started from here run through this context.
     */
    private final Context context;
    /**
     * Latest engine built by texttospeech_main, kept so a later call with voice muted can stop and
     * shut down the same instance.
     */
    TextToSpeech textToSpeech;
    Boolean nightmodepref;
    /**
     * Shared by every preference method; clearpref wipes everything in it, including "voicestatus"
     * and "nightmode".
     */
    SharedPreferences sharedPref;

    public MyPersonalData(Context context) {
        this.context = context;
        // The file name is the app_name string plus "_prefs", so it changes if that resource
        // changes.
        String prefName = context.getResources().getString(R.string.app_name)+"_prefs";
        sharedPref = context.getSharedPreferences(prefName,Context.MODE_PRIVATE);
    }

    public static String weblink() {
        // The setting -Dweblink=http://127.0.0.1:PORT/ points runs and tests at a server on this machine.
        if (System.getProperty("weblink") != null) {
            return System.getProperty("weblink");
        }
        // Without the property, the address comes from decoding the embedded Base64 constant as
        // UTF-8.
        byte[] valueDecoded =  Base64.decode("aHR0cHM6Ly9neWFubWFuemFyaS5jb20vYXBwem9uZS9nZW5lcmFsX3NjaWVuY2Uv",Base64.DEFAULT);
        return new String(valueDecoded, StandardCharsets.UTF_8);
    }

    // ENCODE to BASE64
    public String encodeBase64(String text) {
        // Placeholder returned if encoding throws, for example when text is null.
        String base64encoded = "....**";
        try {
            // Base64.DEFAULT wraps output into lines and ends it with a newline, so the result can
            // contain line breaks.
            base64encoded = Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),Base64.DEFAULT);
            return base64encoded;
        } catch (Exception e) {
            return base64encoded;
        }
    }
    // DECODE from BASE64
    public String decodeBase64(String base64text) {
        String decodedValue = "";
        try {
            // Malformed or null input is swallowed and yields the empty string.
            decodedValue = new String(Base64.decode(base64text,Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (Exception e) {
        }
        return decodedValue;
    }

    /* Used to read a boolean from shared-preference */
    public boolean getBooleanDefaultPref(String key) {
        // A key that was never written reads as false.
        return sharedPref.getBoolean(key,false);
    }

    public void saveAlertsListArrayList(List<AlertsListModel> list, String key){
        SharedPreferences.Editor editor = sharedPref.edit();
        Gson gson = new Gson();
        // The list is stored as one JSON string under the key, replacing any earlier value.
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }
    public void clearpref() {
        try {
            sharedPref.edit().clear().apply();
        } catch (Exception ignore) {
        }
    }

    public ArrayList<String> getArrayList(String key){
        Gson gson = new Gson();
        String json = sharedPref.getString(key,null);
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        // A missing key gives a null json string, which Gson turns into a null list rather than an
        // empty one.
        return gson.fromJson(json, type);
    }

    public void saveArrayList(ArrayList<String> list, String key){
        SharedPreferences.Editor editor = sharedPref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }

    public static String dbname() {
        // Fixed file name handed to ExternalDbOpenHelper by openDatabase.
        return "science19042023enc.sqlite";
    }

    public int versionNum() {
        return BuildConfig.VERSION_CODE;
    }

    /**
     * The request is made only when the permission is missing and the system says no rationale
     * should be shown; the result goes to the activity's permission callback with request code 0.
     */
    public void askPermissionStorage(AppCompatActivity activity) {
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        }
    }

    public TextToSpeech texttospeech_main(final String readtext) {

        // Voice is on when the stored value is empty (never set) or "1"; any other value, such as
        // "0" written by voice_changestatus, means muted.
        Boolean texttospeech_respons = (readSharedPref("voicestatus")==null|| readSharedPref("voicestatus").equals("")||readSharedPref("voicestatus").equals("1"));

        if (texttospeech_respons) {

            // The engine initialises asynchronously, so nothing is spoken until this callback
            // runs; the method returns the engine before speech starts.
            textToSpeech=new TextToSpeech(context, status -> {
                if(status!= TextToSpeech.ERROR){
                    textToSpeech.setLanguage(Locale.ENGLISH);

                    int maxLength = 1000;
                    int startLength = 0;
                    int endLength = maxLength;

                    // Texts over 1000 characters are split; for 2500 characters the chunks are
                    // 0–1000, 1000–2000, then 2000–2500, where endLength 3000 exceeds the length
                    // and the loop returns.
                    if (readtext != null && readtext.length() > maxLength ) {
                        int tolength = readtext.length();

                        // Speak long text in queued chunks of maxLength characters
                        while (true) {
                            try {
                                String chunk = endLength > tolength
                                        ? readtext.substring(startLength, readtext.length())
                                        : readtext.substring(startLength, endLength);
                                // QUEUE_ADD plays each chunk after the previous one instead of
                                // cutting it off.
                                textToSpeech.speak(chunk, TextToSpeech.QUEUE_ADD, null);
                                if (endLength > tolength) {
                                    return;
                                }
                            } catch (Exception e) {
                                // If a substring call throws, the rest of the text from
                                // startLength is queued as a final chunk.
                                String chunk = readtext.substring(startLength);
                                textToSpeech.speak(chunk, TextToSpeech.QUEUE_ADD, null);
                                return;
                            }
                            startLength += maxLength;
                            endLength += maxLength;
                        }
                    } else {
                        // Short or null text is spoken in one call and flushes anything already
                        // queued.
                        textToSpeech.speak(readtext, TextToSpeech.QUEUE_FLUSH, null);
                    }
                }
            });

        } else {
            // With voice muted, any engine from an earlier call is silenced and released; if none
            // exists, null is returned.
            if (textToSpeech!=null) {
                textToSpeech.stop();
                textToSpeech.shutdown();
            }
        }
        return textToSpeech;
    }

    public void voice_changestatus(){
        // Flips the stored flag: on (empty or "1") becomes "0", off becomes "1".
        Boolean texttospeech_respons = (readSharedPref("voicestatus") == null || readSharedPref("voicestatus").equals("") || readSharedPref("voicestatus").equals("1"));

        if (texttospeech_respons) {
            storeSharedPref("voicestatus","0");
        } else {
            storeSharedPref("voicestatus","1");
        }
    }

    public TextToSpeech texttospeech_fun(String readtext, ImageButton texttspeech_btn) {
        Boolean texttospeech_respons = (readSharedPref("voicestatus") == null || readSharedPref("voicestatus").equals("") || readSharedPref("voicestatus").equals("1"));

        if (texttospeech_respons) {
            // The button icon reflects the stored voice state before texttospeech_main decides
            // whether to speak.
            texttspeech_btn.setImageResource(R.drawable.human_voice);
        } else {
            texttspeech_btn.setImageResource(R.drawable.human_voice_mute);
        }

        textToSpeech= texttospeech_main(readtext);
        return textToSpeech;
    }

    public TextToSpeech voice_control( String readtext, ImageButton texttspeech_btn) {
        // Toggling first means the icon update and the speak-or-stop decision both see the new
        // state.
        voice_changestatus();

        textToSpeech = texttospeech_fun(readtext, texttspeech_btn);
        return textToSpeech;
    }

    public String webhashtag(String hashvalue) {
        // Unlike decodeBase64 there is no catch, so malformed Base64 throws to the caller.
        byte[] valueDecoded =  Base64.decode(hashvalue,Base64.DEFAULT);
        return new String(valueDecoded,  StandardCharsets.UTF_8);
    }

    public String toTitleCase(String str) {
        if (str == null) {
            return null;
        }
        boolean space = true;
        StringBuilder builder = new StringBuilder(str);
        final int len = builder.length();
        // The flag space marks that the next non-whitespace character starts a word; "hELLO wORLD"
        // becomes "Hello World", and runs of whitespace are kept as they are.
        for (int i = 0; i < len; ++i) {
            char c = builder.charAt(i);
            if (space) {
                if (!Character.isWhitespace(c)) {
                    builder.setCharAt(i, Character.toTitleCase(c));
                    space = false;
                }
            } else if (Character.isWhitespace(c)) {
                space = true;
            } else {
                builder.setCharAt(i, Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }

    public SQLiteDatabase openDatabase(Context context1) {
        // A new helper is built on every call; the caller owns the returned database and must
        // close it.
        ExternalDbOpenHelper dbHelper = new ExternalDbOpenHelper(context1, dbname());
        return dbHelper.openDataBase();
    }

    public int maximumIDQuestions(Context context) {
        int lastId = 0;

        SQLiteDatabase database = openDatabase(context);

        //Let's check the last id
        boolean questiontable_exist = doesTableExist(database, "questions");
        if (questiontable_exist) {
            String sqlLastQuestionId = "select MAX(_id) as maxidapp from questions";
            Cursor maxquestionid = database.rawQuery(sqlLastQuestionId, null);
            // An aggregate query always yields one row, so the cursor is read without checking
            // moveToFirst.
            maxquestionid.moveToFirst();
            lastId = maxquestionid.getInt(0);
            maxquestionid.close();
        }
        database.close();
        return lastId;
    }

    public boolean doesTableExist(SQLiteDatabase sqldb, String tableName) {
        // sqlite_master lists tables and their indexes under tbl_name; DISTINCT and the count
        // check turn any match into true.
        Cursor cursor = sqldb.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{String.valueOf(tableName)});
        if(cursor!=null) {
            if(cursor.getCount()>0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    /* Used to save the data to shared-preference */
    public void storeSharedPref(String key, String value) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String readSharedPref(String key) {
        // A missing key reads as the empty string, never null.
        return sharedPref.getString(key,"");
    }

    public boolean nightmodeinfo(){
        // The stored flag is applied app-wide through AppCompatDelegate, so switching it here
        // affects every AppCompat activity, not just the caller.
        nightmodepref = sharedPref.getBoolean("nightmode",false);

        if (nightmodepref){ AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); }
        else {AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); }
        return nightmodepref;
    }

    public void hideKeyboard(AppCompatActivity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no focused view requireNonNull throws, and the catch turns that into a silent
            // no-op.
            imm.hideSoftInputFromWindow(Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), 0);
        } catch (Exception ignore) {
        }
    }

    public void showSnackbar(AppCompatActivity activity, TextView anchorview, String snackbartext) {
        Snackbar snackbar = Snackbar.make(anchorview, snackbartext, Snackbar.LENGTH_LONG);
        // An empty listener still shows the OK action; tapping it just dismisses the snackbar.
        View.OnClickListener onClickListener = v -> {
        };
        snackbar.setAction("OK",onClickListener);
        snackbar.setActionTextColor(activity.getResources().getColor(android.R.color.holo_red_light));
        snackbar.show();
    }

    /**
     * A text no longer than strlimit is returned whole, without dots. A longer one needs at least
     * one flag; an empty varargs array throws. It is cut at the last space at or before strlimit.
     * For example, "the quick brown" with limit 10 gives "the quick", or "the quick  ..." with
     * true. With no space in range the result is "" or "...".
     */
    public String trimString(String text, Integer strlimit, Boolean... adddotshowtext) {    //(desc, 130, true); trim the description text upto 130 characters and add ..... if it is passed as a true value.
        String returntext;
        if (text.length() <= strlimit) {
            return text;
        }
        // lastIndexOf searches back from strlimit, and the +1 keeps the space, which the final
        // trim removes.
        returntext = text.substring(0, text.lastIndexOf(" ", strlimit) + 1);
        if (adddotshowtext[0]) {
            returntext = returntext + " ...";
        }
        return returntext.trim();
    }

    public void showFinalBanners(AppCompatActivity activity, FrameLayout adlayout, String bannerid){
        // The container is made visible before the new AdView is added to it.
        adlayout.setVisibility(View.VISIBLE);
        showAdaptiveBanner(activity, adlayout, bannerid);
    }

    public void showAdaptiveBanner(AppCompatActivity activity, FrameLayout adlayout, String bannerid) {
        // SHOW AdMob adaptive banner ad
        MobileAds.initialize(activity, initializationStatus -> { });
        // A new AdView is created and added to the layout on every call.
        AdView adView = new AdView(activity);
        adView.setAdUnitId(bannerid);
        adlayout.addView(adView);
        loadBanner(adView, activity);
    }

    private void loadBanner(AdView adView, AppCompatActivity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // AdMob needs the size set before loadAd, so the size is applied before loading.
        adView.setAdSize(getAdSize(activity));
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize(AppCompatActivity activity) {
        // Determine the screen width to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent pixels; 1080 pixels at density 2.625 gives an ad
        // width of 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] results = connectivity.getAllNetworkInfo();
            // Returns true as soon as any network reports CONNECTED, whatever its type.
            for (NetworkInfo result : results) {
                if (result.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    public void subscribeToTopic(Context context, String TOPIC){
        // Initialising first makes sure the default Firebase app exists before
        // FirebaseMessaging.getInstance is used.
        FirebaseApp.initializeApp(context);
        FirebaseMessaging.getInstance().subscribeToTopic(TOPIC);
    }

    public void mediumAd(AdView adView, String adUnitID){
        MobileAds.initialize(context, initializationStatus -> { });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Unit id and size are set before loadAd, as AdMob requires.
        adView.setAdUnitId(adUnitID);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE); //300x250 Ad
        adView.loadAd(adRequest);
    }

    public Spanned showHtml(String inputtext) {
        // HTML collapses plain newlines, so they become <br> tags to keep line breaks.
        inputtext = inputtext.replace("\n","<br>");
        // The flag-taking fromHtml exists from Android N; older versions use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return Html.fromHtml(inputtext,Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(inputtext);
        }
    }

    public String todayDate(String dateformat){
        // The pattern is supplied by the caller, for example "dd-MM-yyyy"; English locale keeps
        // month and day names fixed.
        DateFormat dateFormat = new SimpleDateFormat(dateformat, Locale.ENGLISH);
        Date date = new Date();
        // The formatted date is also printed to standard output.
        System.out.println(dateFormat.format(date));
        return dateFormat.format(date);
    }

    public Date stringtoDate(String datestring,String formatter) {
        Date dateN;
        DateFormat formatter1 = new SimpleDateFormat(formatter, Locale.ENGLISH);

        try {
            dateN = formatter1.parse(datestring);
        } catch (Exception e) {
            // A string that cannot be parsed yields the current date and time instead of an
            // exception.
            dateN = new Date();
        }
        return dateN;
    }

    public String removeHtml(String message){
        String pattern = "<(.*?)\\>";
        // Catches an unclosed tag that runs from "<" to a newline.
        String pattern1 = "<(.*?)\\\n";
        // After the first two passes no complete tags remain, so this replaces leading text up to
        // the first stray ">", for example "x>y" becomes " y".
        String pattern2 = "(.*?)\\>";
        String removespace = "&nbsp;";
        String removespaceA = "&amp;"; //to remove the "&"
        // Trace: "a<b>c&amp;d" loses its tag, then its entity, and becomes "a c d".
        if(message!=null)
            message = message.replaceAll(pattern, " ");
        if(message!=null)
            message = message.replaceAll(pattern1, " ");
        if(message!=null)
            message = message.replaceFirst(pattern2, " ");
        if(message!=null)
            message = message.replaceAll(removespace, " ");
        if(message!=null)
            message = message.replaceAll(removespaceA, " ");
        return message;
    }

    public long getDaysBetweenDates(Date dateuse, Date dateuse1) {
        // Integer division truncates toward zero, so 36 hours gives 1 and 36 hours the other way
        // gives -1.
        return (dateuse.getTime() - dateuse1.getTime()) / (24 * 60 * 60 * 1000);
    }

    public void sendmaila() {
        // The "showad" flag is set to "no" before handing off to the mail app.
        storeSharedPref("showad","no");

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The intent does not have a URI, so declare the "message/rfc822" MIME type
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getResources().getString(R.string.email)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from " + context.getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Please write your feedback here.......");

        try {
            // A chooser lets the user pick a mail app; if none can handle the intent the exception
            // is ignored and nothing happens.
            context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ignore) {
        }
    }

    public void goappsa() {
        storeSharedPref("showad","no");

        try {
            // The market: scheme opens the store app; if no app handles it the web store page is
            // opened instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:sample_publisher")));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=sample_publisher")));
        }
    }

}
