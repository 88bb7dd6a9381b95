/*
 * Runs the start screen: a pager addressed as pages 0 and 1, an options menu and back-button
 * handling. Lists of AppItem entries are kept in static caches that last as long as the process,
 * and are stored as Gson JSON in the default SharedPreferences under fixed keys. onResume starts a
 * reload whenever the device is online: LoadAppListTask when the main cache is empty,
 * AppListLoader.load otherwise. Back presses depend on whether a back list is stored: without one
 * the user presses twice to leave; with one the pager moves to page 1, then an exit dialog opens.
 * On the first online start the web view also loads a fixed link once.
 */
package com.velvovex.neonlightingtextphoto.Splash;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.ConnectionUtils;
import com.AppItem;
import com.PageWebViewClient;
import com.AppListLoader;
import com.SplashPagerAdapter;
import com.PrefsHolder;
import com.PageChangeListener;
import com.SwipeTouchListener;
import com.AppListTypeToken;
import com.ExitResetTask;
import com.DialogYesListener;
import com.DialogRateListener;
import com.DialogNoListener;
import com.LoadAppListTask;
import com.velvovex.neonlightingtextphoto.R;
import com.velvovex.neonlightingtextphoto.WebPrivateActivity;
import com.google.gson.Gson;
import com.rey.material.widget.Button;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class StartActivity extends AppCompatActivity {

    /**
     * Static, so the contents survive activity recreation; onCreate, onResume and the more-apps
     * menu item all read this list.
     */
    public static ArrayList<AppItem> mainAppCache = new ArrayList<AppItem>();
    public static ArrayList<AppItem> backAppCache = new ArrayList<AppItem>();
    public static ArrayList<AppItem> allAppCache = new ArrayList<AppItem>();

    /**
     * Preference keys for loadAppList and saveAppList; onBackPressed checks the back list key.
     */
    public static String mainListKey = "applistmain";
    public static String backListKey = "applistback";

    /**
     * onCreate replaces these with references to the static caches, so both names then point to
     * the same list objects.
     */
    public ArrayList<AppItem> mainAppList = new ArrayList<AppItem>();
    public ArrayList<AppItem> backAppList = new ArrayList<AppItem>();

    private ViewPager viewPager;

    /**
     * Returns null when the key is missing, because Gson maps a null JSON string to null; a stored
     * "null" also gives null. Callers test for null, not for an empty list.
     */
    public static ArrayList<AppItem> loadAppList(Context context, String key) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);

        String json = prefs.getString(key, null);
        // A Type carrying the generic parameter is needed because a raw class would lose the
        // element type to erasure.
        Type type = new AppListTypeToken().getType();
        return new Gson().fromJson(json, type);
    }

    public static void saveAppList(Context context, String key, ArrayList<AppItem> appList) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();

        // A null list is still written, as "null", so the key stays present afterwards. Any
        // other list is serialised using its runtime class.
        String json = new Gson().toJson(appList);
        editor.putString(key, json);

        // commit writes synchronously and blocks until the value is stored, unlike apply.
        editor.commit();
    }

    /**
     * A null NetworkInfo means no active network; a connection still being set up already counts
     * as online.
     */
    private static boolean isOnline(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Built when the field is initialized, with this activity, and attached to the pager in
     * onCreate.
     */
    private View.OnTouchListener swipeTouchListener = new SwipeTouchListener(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        viewPager = (ViewPager) findViewById(R.id.viewpagerSpash);
        // A start in a process that has already loaded the feed shows the cached lists.
        mainAppList = mainAppCache;
        backAppList = backAppCache;
        viewPager.setAdapter(new SplashPagerAdapter(getSupportFragmentManager(), 2));
        viewPager.setOnTouchListener(swipeTouchListener);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        // Any exception from the web view setup is swallowed so that onCreate still completes.
        try {
            WebView myWebView = (WebView) this.findViewById(R.id.webview);

            PrefsHolder ph = new PrefsHolder(this);
            // Load the link only once, on the first online start
            if (ConnectionUtils.isOnline(this)) {
                // The OPEN flag is set only after loadUrl is called, so an offline start leaves it
                // false and the next online start loads the link; apply writes the flag
                // asynchronously.
                if (! ph.preferences.getBoolean("OPEN", false)) {
                    myWebView.setWebViewClient(new PageWebViewClient());
                    myWebView.loadUrl("http://short.example/promo");
                    ph.preferences.edit().putBoolean("OPEN", true).apply();
                    System.out.println("DD->Called First Time");
                }
            }
            // Printed on every create, whether or not the link was loaded.
            System.out.println("DD->Called Every Time");
        } catch (Exception e) {
        }
    }

    /**
     * Set by the first back press when no back list is stored; while it is true, the next press
     * runs the default back behavior.
     */
    public boolean exitPending = false;

    @Override
    public void onBackPressed() {

        // Reads and parses the stored JSON on every press; a null result selects the
        // press-twice-to-exit path.
        if (loadAppList(this, backListKey) == null) {
            if (exitPending)
                super.onBackPressed();
            else {
                exitPending = true;
                Toast.makeText(this, "Please click BACK again to exit",
                        Toast.LENGTH_SHORT).show();
                // ExitResetTask receives this activity and runs on the main thread 2000 ms later.
                new Handler().postDelayed(new ExitResetTask(this), 2000);
            }

        } else {
            // From page 0 the first press only moves to page 1; the dialog opens only on a press
            // while page 1 is showing.
            if (viewPager.getCurrentItem() == 1) {

                final Dialog DialogExit = new Dialog(this,
                        R.style.DialogCustomTheme);
                // Only the layout's own background shows.
                DialogExit.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                // The dialog's views exist only after setContentView, so the lookups below must
                // come after it.
                DialogExit.setContentView(R.layout.dialog_exit);
                TextView txtName = (TextView) DialogExit
                        .findViewById(R.id.txtDialogName);
                txtName.setSelected(true);
                Button btnYes = (Button) DialogExit
                        .findViewById(R.id.btnDialogYes);
                Button btnNo = (Button) DialogExit
                        .findViewById(R.id.btnDialogNo);
                Button btnRate = (Button) DialogExit
                        .findViewById(R.id.btnDialogRate);

                DialogExit.show();

                btnYes.setOnClickListener(new DialogYesListener(this));

                btnRate.setOnClickListener(new DialogRateListener(this));

                // Only the No listener receives the dialog itself; the Yes and Rate listeners get
                // just the activity.
                btnNo.setOnClickListener(new DialogNoListener(this,
                        DialogExit));

            } else {
                viewPager.setCurrentItem(1);
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unknown ids fall through, and the method still reports the event as handled by returning
        // true.
        switch (item.getItemId()) {
            case R.id.menu_rate:
                openPlayStore();
                break;
            case R.id.menu_share:
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // The share sends the store link as text and, when the insert succeeds, the
                    // app icon as a stream.
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, Uri
                            .parse("market://details?id=" + getPackageName())
                            .toString());
                    Bitmap image = BitmapFactory.decodeResource(getResources(),
                            R.drawable.icon);
                    // Inserts the icon into the shared media store on every share. If the insert
                    // fails, the link is shared without the icon.
                    String imgPath = MediaStore.Images.Media.insertImage(
                            getContentResolver(), image, null, null);
                    if (imgPath != null) {
                        Uri uri = Uri.parse(imgPath);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    }
                    startActivity(Intent.createChooser(shareIntent,
                            "Share Image using"));
                } catch (Exception e) {
                }

                break;

            case R.id.menu_more:
                // Checked first, so the offline message takes priority over the no-apps message.
                if (isOnline(this)) {
                    try {

                        // An empty cache makes get(0) throw; the outer catch then says that no
                        // apps are loaded yet.
                        Uri uri = Uri.parse(mainAppCache.get(0).url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(this,
                                    "You don't have Google Play installed",
                                    Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        Toast.makeText(this, "No Apps Loaded Yet..",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "No Internet Connection..",
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.menu_privacy:
                startActivity(new Intent(getApplicationContext(),
                        WebPrivateActivity.class));
                break;
            // The home action returns the pager to page 0.
            case android.R.id.home:
                viewPager.setCurrentItem(0);
                break;

        }
        return true;
    }

    /**
     * Opens the store page of this app's own package; if no app handles market URIs, a message is
     * shown instead.
     */
    public final void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is loaded while offline. With an empty main cache, a LoadAppListTask is started
        // for this activity; otherwise AppListLoader.load runs and any exception it throws is
        // ignored.
        if (isOnline(this)) {
            if (mainAppCache.size() <= 0) {
                if (isOnline(this)) {
                    new LoadAppListTask(this).execute();
                } else {
                    try {
                        AppListLoader.load();
                    } catch (Exception e) {
                    }

                }
            } else {
                try {
                    AppListLoader.load();
                } catch (Exception e) {
                }
            }
        }
    }

}
