/*
 * Lets the user pick a picture, crops it, and decodes the crop for the next screen. onCreate fills
 * the grid from ConnectionUtils.listImages and reads the "reopen" extra, and the Gallery menu item
 * opens the system content picker under Crop.REQUEST_PICK. onActivityResult chains the two steps:
 * a picked URI starts a crop into a fixed cache file, and a finished crop is decoded. After that,
 * "reopen" decides between returning RESULT_OK to the caller and starting EditFrameActivity.
 */
package com.velvovex.neonlightingtextphoto;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.Toast;

import com.AppConstants;
import com.ConnectionUtils;
import com.GalleryGridAdapter;
import com.GalleryItemClickListener;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of device images. Choosing one, or using the external picker, leads to cropping, and the
 * cropped bitmap is handed on through AppConstants.selectedBitmap.
 */
public class GalleryListActivity extends AppCompatActivity {

    private GridView galleryGrid;

    /**
     * True makes a finished crop close this screen with RESULT_OK, and false opens
     * EditFrameActivity instead; it is set once in onCreate from the launching intent.
     */
    private boolean reopen;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            // The crop always writes to the same cache file, "Cropped", so each crop overwrites
            // the one before it.
            Crop.of(result.getData(), Uri.fromFile(new File(getCacheDir(), "Cropped"))).start(this);
        } else if (requestCode == Crop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                Uri sourceUri = Crop.getOutput(result);
                // The URI is turned into a file path first because decodeFile takes a path;
                // decodeFile yields null when the file cannot be decoded, and that null is stored
                // as is.
                AppConstants.selectedBitmap = BitmapFactory.decodeFile(ConnectionUtils.getFilePath(getApplicationContext(), sourceUri));
                if (reopen) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Intent intent = new Intent(getApplicationContext(), EditFrameActivity.class);
                    // If EditFrameActivity is already in the task, the activities above it are
                    // closed rather than a second copy being stacked on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.push_down_in);
                }
            } else if (resultCode == Crop.RESULT_ERROR) {
                // Only RESULT_ERROR shows a message; a cancelled crop leaves the grid on screen
                // and does nothing.
                Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        galleryGrid = (GridView) findViewById(R.id.gridGallery);
        ArrayList<String> imagesPaths = ConnectionUtils.listImages(this);
        galleryGrid.setAdapter(new GalleryGridAdapter(this, imagesPaths));
        // getExtras() is null when the intent carries no extras at all, so every launcher must put
        // at least one extra; a missing "reopen" counts as false.
        reopen = getIntent().getExtras().getBoolean("reopen", false);
        galleryGrid.setOnItemClickListener(new GalleryItemClickListener(this,imagesPaths));

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.gallery:
                try {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                    // Using Crop.REQUEST_PICK as the request code routes the picked image into the
                    // first branch of onActivityResult.
                    startActivityForResult(intent, Crop.REQUEST_PICK);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        // Every item, including unknown ones, reports as handled.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

}
