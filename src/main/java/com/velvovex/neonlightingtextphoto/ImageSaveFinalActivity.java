/*
 * Shows a finished image whose path arrives in the "_url" extra and offers three actions on it.
 * onCreate binds the views and then calls loadImage, which decodes the file, turns it upright from
 * its EXIF tag and puts it in the preview. Save asks the media scanner to index the existing file,
 * Set applies the decoded bitmap as wallpaper, and Share sends the file itself. The Home menu item
 * returns RESULT_OK with "ToHome" true so the calling screen can close as well.
 */
package com.velvovex.neonlightingtextphoto;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;

public class ImageSaveFinalActivity extends AppCompatActivity
        implements View.OnClickListener {
    private Bitmap bitmap;
    private String imagePath;
    private ImageView previewImage;
    private LinearLayout saveButton, shareButton, setButton;

    /**
     * Returns a new bitmap rotated by degrees, with filtering. For 90 or 270 the sides
     * swap, so 4000x3000 becomes 3000x4000.
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A full-size decode is tried first; if it throws or runs out of memory, the file is decoded
     * again with inSampleSize 2, which halves each side, so 4000x3000 becomes 2000x1500, a quarter
     * of the pixels. Only the 90 and 270 EXIF orientations are corrected, and any other tag leaves
     * the bitmap as decoded. A failure while reading EXIF is logged and the unrotated bitmap is
     * still shown.
     */
    private void loadImage(String path) {
        this.bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inScaled = true;
            this.bitmap = BitmapFactory.decodeFile(path, options);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            BitmapFactory.Options halfSizeOptions = new BitmapFactory.Options();
            halfSizeOptions.inSampleSize = 2;
            halfSizeOptions.inScaled = true;
            this.bitmap = BitmapFactory.decodeFile(path, halfSizeOptions);
        }
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                this.bitmap = rotateBitmap(this.bitmap, 90);
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                this.bitmap = rotateBitmap(this.bitmap, 270);

        } catch (Exception e) {
            e.printStackTrace();
        }
        this.previewImage.setImageBitmap(this.bitmap);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Nothing is written here; the file already sits at imagePath, and the scan only
                // makes it visible to gallery apps. The "Image Saved" message shows without any
                // check.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(this.imagePath))));
                Snackbar.make(this.previewImage, "Image Saved", Snackbar.LENGTH_LONG).show();
                break;
            case R.id.tv_set:
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The screen size in pixels is passed as a size hint after the wallpaper is set,
                // and an IOException from setBitmap shows "Wallpaper Not Set".
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                final WallpaperManager manager = WallpaperManager.getInstance(this);
                try {
                    manager.setBitmap(this.bitmap);
                    manager.suggestDesiredDimensions(width, height);
                    Snackbar.make(this.previewImage, "Wallpaper Set", Snackbar.LENGTH_LONG).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Snackbar.make(this.previewImage, "Wallpaper Not Set", Snackbar.LENGTH_LONG).show();
                }
                break;
            case R.id.tv_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpg");
                // The stream is the file on disk, not this.bitmap, so the EXIF rotation applied
                // for the preview is not part of what is shared.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(this.imagePath)));
                startActivity(Intent.createChooser(shareIntent, "Share image using.."));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finalsave);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.imagePath = getIntent().getStringExtra("_url");
        this.imagePath = this.imagePath.replace("file://", "");
        this.saveButton = ((LinearLayout) findViewById(R.id.tv_save));
        this.saveButton.setOnClickListener(this);
        this.shareButton = ((LinearLayout) findViewById(R.id.tv_share));
        this.shareButton.setOnClickListener(this);
        this.setButton = ((LinearLayout) findViewById(R.id.tv_set));
        this.setButton.setOnClickListener(this);
        this.previewImage = ((ImageView) findViewById(R.id.iv_holder));
        // This must come after previewImage is bound, because loadImage ends by drawing into it.
        loadImage(this.imagePath);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.save_final, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.save_final:

                Intent intent = new Intent();
                // The caller's onActivityResult checks this flag to decide whether to close too.
                intent.putExtra("ToHome", true);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }

        return true;
    }
}
