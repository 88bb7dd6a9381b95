/*
 * Shows the image last saved by EditFrameActivity and shares it, reading two static fields from
 * that class. lastSavedPath feeds the Picasso preview and lastSavedName builds the file URI for
 * every share intent. From Android M on, the preview loads only once READ_EXTERNAL_STORAGE is
 * granted, and request code 5 links the request in onCreate to onRequestPermissionsResult.
 * onCreate also starts loading a Facebook native ad: onAdLoaded builds its view inside
 * native_ad_container, and onDestroy releases it.
 */
package com.velvovex.neonlightingtextphoto;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ShareImageActivity extends Activity implements View.OnClickListener, AdListener {


    /**
     * Imageview for preview of selected image
     */
    private ImageView previewImage;

    /**
     * imageview to save home button
     */
    private ImageView homeButton;

    /**
     * imageview to save back button
     */
    private ImageView backButton;

    /**
     * imageviews to save icons for social networking
     */
    private ImageView whatsappButton, instagramButton, facebookButton, shareMoreButton;
    /**
     * Created and loaded in onCreate, read by onAdLoaded when the callback arrives, and destroyed
     * in onDestroy.
     */
    private NativeAd nativeAd;

    /**
     * Load failures are ignored, so the ad container simply stays empty.
     */
    @Override
    public void onError(Ad ad, AdError error) {


    }

    @Override
    public void onAdLoaded(Ad ad) {
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        // The layout is inflated without being attached and then added by hand, so adView is the
        // ad layout's own root, ready for the AdChoices icon and click registration.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.fb_adunitid, adContainer, false);
        adContainer.addView(adView);

        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        // The media view is hidden, so the visible ad is the icon, title, body, social context and
        // button.
        nativeAdMedia.setVisibility(View.GONE);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());

        // Download and display the ad icon.
        NativeAd.Image adIcon = nativeAd.getAdIcon();
        // The SDK fetches the icon and sets it on the view itself, after this call returns.
        NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

        nativeAd.getAdCoverImage();
        nativeAdMedia.setNativeAd(nativeAd);

        // Add adChoices icon
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        // Index 0 places the AdChoices icon ahead of the layout's other children.
        adView.addView(adChoicesView, 0);

        // Register the ad view for interaction
        nativeAd.registerViewForInteraction(adView);


    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home:
                // Home opens the saved-images grid and closes this screen, so Back from the grid
                // does not return here.
                startActivity(new Intent(this, MyStoredActivity.class));
                finish();
                break;
            case R.id.ic_back:
                finish();
                break;
            case R.id.iv_Share_More:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // The chooser lists every app that accepts an image stream, so no installed-app
                // check is made.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(EditFrameActivity.lastSavedName)));
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                break;
            case R.id.iv_whatsapp:

                try {
                    Intent shareIntent_whatsApp = new Intent(Intent.ACTION_SEND);
                    shareIntent_whatsApp.setType("image/*");
                    shareIntent_whatsApp.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(EditFrameActivity.lastSavedName)));
                    // setPackage limits the intent to one app; when that app is missing,
                    // startActivity throws and the catch shows the toast. The Instagram and
                    // Facebook cases below follow the same pattern.
                    shareIntent_whatsApp.setPackage("com.whatsapp");
                    startActivity(shareIntent_whatsApp);
                } catch (Exception e) {
                    Toast.makeText(ShareImageActivity.this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.iv_instagram:
                try {
                    Intent shareIntent_inst = new Intent(Intent.ACTION_SEND);
                    shareIntent_inst.setType("image/*");
                    shareIntent_inst.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(EditFrameActivity.lastSavedName)));
                    shareIntent_inst.setPackage("com.instagram.android");
                    startActivity(shareIntent_inst);
                } catch (Exception e) {
                    Toast.makeText(ShareImageActivity.this, "Instagram doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_facebook:
                try {
                    Intent shareIntent_facebook = new Intent(Intent.ACTION_SEND);
                    shareIntent_facebook.setType("image/*");
                    shareIntent_facebook.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(EditFrameActivity.lastSavedName)));
                    shareIntent_facebook.setPackage("com.facebook.katana");
                    startActivity(shareIntent_facebook);
                } catch (Exception e) {
                    Toast.makeText(ShareImageActivity.this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        this.backButton = ((ImageView) findViewById(R.id.ic_back));
        this.backButton.setOnClickListener(this);
        this.previewImage = ((ImageView) findViewById(R.id.img));
        // Below API 23 the permission is granted at install time, so the preview loads at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Picasso.with(this).load(EditFrameActivity.lastSavedPath).into(previewImage);
        } else {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Picasso.with(this).load(EditFrameActivity.lastSavedPath).into(previewImage);
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Code 5 is the only case onRequestPermissionsResult handles, and until it is
                // granted the preview stays blank.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
            }
        }
        this.homeButton = ((ImageView) findViewById(R.id.home));
        this.homeButton.setOnClickListener(this);
        this.whatsappButton = ((ImageView) findViewById(R.id.iv_whatsapp));
        this.whatsappButton.setOnClickListener(this);
        this.instagramButton = ((ImageView) findViewById(R.id.iv_instagram));
        this.instagramButton.setOnClickListener(this);
        this.facebookButton = ((ImageView) findViewById(R.id.iv_facebook));
        this.facebookButton.setOnClickListener(this);
        this.shareMoreButton = ((ImageView) findViewById(R.id.iv_Share_More));
        this.shareMoreButton.setOnClickListener(this);

        // The placement ID comes from the fb_native string resource.
        nativeAd = new NativeAd(this, getResources().getString(R.string.fb_native));
        nativeAd.setAdListener(this);
        nativeAd.loadAd();


    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        // Destroying the ad here lets the SDK release the resources it holds for this screen.
        if (nativeAd != null)
            nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }


    /**
     * {@inheritDoc}
     */

    @Override
    protected void onPause() {
        super.onPause();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any code other than 5 are ignored.
        switch (requestCode) {
            case 5: {

                // On grant, the preview loads. On denial, permission is requested again while the
                // system may still ask, and the preview stays empty until it is granted. An
                // interrupted request brings empty arrays and changes nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Picasso.with(this).load(EditFrameActivity.lastSavedPath).into(previewImage);
                } else if (grantResults.length > 0) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
                    }
                }

                break;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

}
