/*
 * Loads the privacy-policy url from string resources into a WebView. The action bar's up arrow
 * closes the screen.
 */
package com.velvovex.neonlightingtextphoto;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;

/**
 * Shows the privacy policy.
 */
public class WebPrivateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_private);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((WebView) findViewById(R.id.webPrivate)).loadUrl(getString(R.string.privacy_url));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every menu item, so none reaches the default handling, even items other
        // than home.
        return true;
    }
}
