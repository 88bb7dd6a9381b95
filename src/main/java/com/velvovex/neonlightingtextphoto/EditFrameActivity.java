/*
 * Hosts a photo editor that works on the bitmap held in AppConstants.selectedBitmap: the image can
 * be mirrored, rotated and recoloured, framed, and covered with stickers and text before it is
 * saved. onCreate binds the layout, loads every frame and sticker bitmap from assets into two
 * static lists, and attaches listener objects, most of them built with this activity; the static
 * accessors at the end give those objects access to its fields. Tool buttons go through onClick,
 * which mostly hides the other tool panels and shows the one tied to the button, and picker
 * screens report back through onActivityResult. Saving first hides sticker controls, then calls
 * ConnectionUtils.beforeSave and starts a SaveImageTask.
 */
package com.velvovex.neonlightingtextphoto;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.FontListAdapter;
import com.ThumbnailAdapter;
import com.ImageClickListener;
import com.FontItemClickListener;
import com.ColorListAdapter;
import com.ColorItemClickListener;
import com.KeyboardClickListener;
import com.FontStyleClickListener;
import com.ColorClickListener;
import com.GravityClickListener;
import com.DoneClickListener;
import com.TextChangeWatcher;
import com.BannerAdListener;
import com.ContrastSeekListener;
import com.StickerTouchListener;
import com.StickerClickListener;
import com.ExitDialogListener;
import com.TextFontClickListener;
import com.TextColorAdapter;
import com.TextColorItemClickListener;
import com.TextKeyboardClickListener;
import com.TextFontStyleClickListener;
import com.TextColorButtonClickListener;
import com.BrightnessSeekListener;
import com.TextGravityClickListener;
import com.TextDoneClickListener;
import com.EditorOverlayController;
import com.ColorSeekListener;
import com.ColorFilterSeekListener;
import com.OpacitySeekListener;
import com.FrameItemClickListener;
import com.StickerItemClickListener;
import com.SaveImageTask;
import com.AppConstants;
import com.ConnectionUtils;
import com.ImageTouchListener;
import com.EditableOverlay;
import com.StickerView;
import com.SelectableItem;
import com.TextStickerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.velvovex.neonlightingtextphoto.Splash.HorizontalListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Implements View.OnClickListener itself, so every tool button registered in onCreate, and the
 * canvas frame, arrive at the single onClick switch keyed on view id.
 */
public class EditFrameActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Public statics, so any value stored here outlives this activity instance and is shared with
     * every other instance.
     */
    public static String lastSavedPath;
    public static String lastSavedName;

    private ImageView imageView, frameImageView;
    private FrameLayout canvasFrame;
    private LinearLayout saveButton, stickerButton, textButton, cameraButton, galleryButton, flipButton, rotateButton,
            contrastButton, brightnessButton, colorFilterButton, opacityButton,colorFilterPanelButton, contrastPanel, brightnessPanel,
            opacityPanel, colorPanel, colorFilterPanel, framePanel, stickerPanel, snapTextButton;
    private HorizontalListView stickerList, frameList;
    private TextView contrastPercentText, brightnessPercentText;
    /**
     * Scratch bitmap and canvas for captureView; both are replaced on every call, so a bitmap
     * returned earlier stays usable but is no longer referenced here.
     */
    private static Bitmap capturedBitmap;
    private static Canvas captureCanvas;
    /**
     * Both reset to 0 in onCreate. The parity of flipCount decides whether the flip button shows a
     * mirrored copy; the rotation itself is kept on the ImageView, not in rotationCount.
     */
    private int rotationCount, flipCount;
    /**
     * The one item marked active; selectItem deactivates the previous one before storing a new
     * one.
     */
    private SelectableItem mSelectedItem;
    /**
     * Sticker view most recently built from a sticker result in onActivityResult; it can also be
     * replaced through setCurFocus.
     */
    private StickerView mCurFocus;
    private Bundle resultBundle;
    /**
     * stickerViewId holds the last id handed to a new sticker view; curStickerID holds the
     * drawable resource id read from the sticker result.
     */
    private int stickerViewId, curStickerID;
    private AdView headerBaner;
    /**
     * Ids of the sticker views added to canvasFrame; clearStickerSelection walks this list to hide
     * their controls. The list only grows here, and ids whose views have since gone are handled by
     * the checks in clearStickerSelection.
     */
    public ArrayList<Integer> mListStickersId = new ArrayList<Integer>();
    /**
     * Public colour matrix; inside onCreate the name cm is shadowed by a local
     * ConnectivityManager.
     */
    public ColorMatrix cm = new ColorMatrix();

    /**
     * Static and shared by every instance; onCreate clears both and refills them, so they hold the
     * bitmaps loaded by the most recently created editor.
     */
    public static ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
    public static ArrayList<Bitmap> stickers = new ArrayList<Bitmap>();

    /**
     * Colour matrix in Android's 4x5 row-major layout: one row each for red, green, blue and
     * alpha, with the fifth column an offset added after scaling. It starts as the identity, and
     * setBrightness rewrites only the offsets at indices 4, 9 and 14.
     */
    private float[] mMatrix = new float[]{
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0
    };

    /**
     * Asset files are numbered from 1 up to these counts, so Frames/web_26.webp and
     * Stickers/sticker_80.png are the last files loaded; the counts must match the files shipped
     * in assets.
     */
    private int frameCount = 26;
    private int stickerCount = 80;

    private InputMethodManager inputMethodManager;
    private EditText editText;
    private LinearLayout fontListLayout, colorListLayout;
    private GridView fontGrid, colorGrid;
    private Typeface selectedTypeface;
    private ImageView colorButton, doneButton, fontStyleButton, gravityButton, keyboardButton;
    /**
     * Reset to -1 each time the iv_text dialog opens; otherwise it changes only through
     * setSelectedColorIndex.
     */
    private int selectedColorIndex = -1;
    private int textOption = 0;
    /**
     * Reachable only through getAddedViews, which hands out the list itself.
     */
    private ArrayList<View> addedViews = new ArrayList<View>();

    /**
     * Attached only to the EditText of the dialog opened by iv_text, not to the snap-text dialog.
     */
    public TextWatcher textChangeWatcher = new TextChangeWatcher(this);
    /**
     * Twenty asset font names shared by the font grids of both text dialogs. Extensions differ in
     * case (".ttf" and ".TTF"), and asset lookups match names exactly, so each entry must equal
     * its file name.
     */
    public String[] fontFileNames = {"avenirl_roman.otf", "font1.ttf", "font2.ttf", "font3.ttf", "font5.ttf", "font6.ttf",
            "font7.ttf", "font8.ttf", "font9.ttf", "font10.TTF", "font11.ttf", "font12.ttf", "font14.TTF", "font16.TTF",
            "font17.ttf", "font18.ttf", "font19.ttf", "font20.ttf", "font21.ttf", "font22.ttf"};
    /**
     * Built with this activity; reset() is called at the start of clearStickerSelection, before
     * saving, and on a tap on the empty canvas.
     */
    private EditableOverlay overlayController = new EditorOverlayController(this);

    public Bitmap edited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // setContentView must come before every findViewById below, or those lookups return null.
        setContentView(R.layout.activity_edit_frame);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.mainLin);

        canvasFrame = (FrameLayout) findViewById(R.id.main_frm);
        imageView = (ImageView) findViewById(R.id.iv_img);
        // The editor always starts from the shared AppConstants.selectedBitmap; the flip case and
        // the request-code-6 result reload from the same field.
        imageView.setImageBitmap(AppConstants.selectedBitmap);
        // ImageTouchListener takes no activity reference, unlike the click listener set on the
        // next line.
        imageView.setOnTouchListener(new ImageTouchListener());
        imageView.setOnClickListener(new ImageClickListener(this));

        frameImageView = (ImageView) findViewById(R.id.iv_frm);

        saveButton = (LinearLayout) findViewById(R.id.iv_done);
        stickerButton = (LinearLayout) findViewById(R.id.iv_sticker);
        textButton = (LinearLayout) findViewById(R.id.iv_text);
        cameraButton = (LinearLayout) findViewById(R.id.iv_camera);
        galleryButton = (LinearLayout) findViewById(R.id.iv_gallery);
        flipButton = (LinearLayout) findViewById(R.id.iv_flip);
        rotateButton = (LinearLayout) findViewById(R.id.iv_rotate);
        contrastButton = (LinearLayout) findViewById(R.id.iv_contrast);
        brightnessButton = (LinearLayout) findViewById(R.id.iv_brightness);
        colorFilterButton = (LinearLayout) findViewById(R.id.iv_colorfilter);
        colorFilterPanelButton = (LinearLayout) findViewById(R.id.iv_colorfilter1);
        opacityButton = (LinearLayout) findViewById(R.id.iv_opacity);
        contrastPanel = (LinearLayout) findViewById(R.id.llSeek);
        brightnessPanel = (LinearLayout) findViewById(R.id.llSeekBright);
        colorPanel = (LinearLayout) findViewById(R.id.llSeekColor);
        colorFilterPanel = (LinearLayout) findViewById(R.id.llSeekColorfilter);
        opacityPanel = (LinearLayout) findViewById(R.id.llSeekOpacity);
        framePanel = (LinearLayout) findViewById(R.id.llFrameList);
        stickerPanel = (LinearLayout) findViewById(R.id.llStickerList);
        stickerList =  (HorizontalListView) findViewById(R.id.listStickers);
        frameList =  (HorizontalListView) findViewById(R.id.listFrames);

        // Every tool button, plus the canvas frame, uses this activity as its click listener;
        // onClick tells them apart by id.
        snapTextButton = (LinearLayout) findViewById(R.id.iv_SnapText);
        snapTextButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        flipButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        contrastButton.setOnClickListener(this);
        brightnessButton.setOnClickListener(this);
        colorFilterButton.setOnClickListener(this);
        colorFilterPanelButton.setOnClickListener(this);
        opacityButton.setOnClickListener(this);
        canvasFrame.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // All seven tool panels start hidden; a panel is shown only after its button is tapped.
        contrastPanel.setVisibility(View.GONE);
        brightnessPanel.setVisibility(View.GONE);
        opacityPanel.setVisibility(View.GONE);
        colorPanel.setVisibility(View.GONE);
        framePanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
        colorFilterPanel.setVisibility(View.GONE);

        // This local cm shadows the ColorMatrix field cm for the rest of onCreate.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        // The banner is built only when a network is present at creation. Otherwise headerBaner
        // stays null and its container is hidden, which is why onPause, onResume and getAdView
        // callers must allow for null.
        if (isConnected == true) // if have internet
        {
            headerBaner = new AdView(this);
            headerBaner.setAdSize(AdSize.SMART_BANNER);
            headerBaner.setAdUnitId(getResources().getString(R.string.admob_banner));

            RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.gBanner);
            adLayout.addView(headerBaner);
            AdRequest adRequest = new AdRequest.Builder().build();
            headerBaner.loadAd(adRequest);

            headerBaner.setAdListener(new BannerAdListener(this));
        }
        else
        {
            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.gBanner);
            adContainer.setVisibility(View.GONE);
        }

        rotationCount = 0;
        flipCount = 0;

        SeekBar seek = (SeekBar) findViewById(R.id.seekBarContrast);
        contrastPercentText = (TextView) findViewById(R.id.txtContrastP);
        seek.setOnSeekBarChangeListener(new ContrastSeekListener(this));

        SeekBar seek1 = (SeekBar) findViewById(R.id.seekBarBright);
        brightnessPercentText = (TextView) findViewById(R.id.txtBrightP);
        seek1.setOnSeekBarChangeListener(new BrightnessSeekListener(this));

        SeekBar seekColor = (SeekBar) findViewById(R.id.seekBarColor);
        seekColor.setOnSeekBarChangeListener(new ColorSeekListener(this));

        SeekBar seekColorFilter = (SeekBar) findViewById(R.id.seekBarColorfilter);
        seekColorFilter.setOnSeekBarChangeListener(new ColorFilterSeekListener(this));

        SeekBar seekOpacity = (SeekBar) findViewById(R.id.seekBarOpacity);
        // Opacity runs 0 to 255, the range of an alpha value, and starts at the top. The progress
        // is set before the listener is attached, so OpacitySeekListener does not receive this
        // initial change.
        seekOpacity.setMax(255);
        seekOpacity.setProgress(255);
        seekOpacity.setOnSeekBarChangeListener(new OpacitySeekListener(this));

        // Clearing first keeps the static lists from growing each time a new instance of the
        // activity is created.
        frames.clear();
        stickers.clear();
        int i;

        // Decodes all 80 stickers synchronously before the screen appears. A missing or unreadable
        // file leaves a null entry at its position instead of stopping the loop.
        for (i = 1; i <= stickerCount; i++) {
            stickers.add(loadBitmapImages("Stickers/sticker_" + i + ".png"));
        }

        // Both strips show thumbnails through ThumbnailAdapter, built over the static lists
        // themselves.
        stickerList.setAdapter(new ThumbnailAdapter(EditFrameActivity.this, stickers));
        stickerList
                .setOnItemClickListener(new StickerItemClickListener(this));

        // Frames are loaded after stickers, in the same way.
        loadFrames();

    }

    /**
     * Opens one file from assets and decodes it. If opening fails the stream stays null, and
     * BitmapFactory.decodeStream returns null for a null or undecodable stream, so callers get
     * null instead of an exception.
     */
    private Bitmap loadBitmapImages(String filename) {
        InputStream istrm = null;
        AssetManager assetManager = getAssets();
        try {
            istrm = assetManager.open(filename);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = BitmapFactory.decodeStream(istrm);
        // The stream is closed only if it was opened; an error while closing is logged and the
        // decoded bitmap is still returned.
        if (istrm != null) {
            try {
                istrm.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * Fills the static frames list with the 26 frame images and binds the frame strip to it; taps
     * on a frame go to FrameItemClickListener.
     */
    private void loadFrames() {
        int i;

        for (i = 1; i <= frameCount; i++) {
            frames.add(loadBitmapImages("Frames/web_" + i + ".webp"));
        }

        frameList.setAdapter(new ThumbnailAdapter(EditFrameActivity.this, frames));
        frameList
                .setOnItemClickListener(new FrameItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    /**
     * Returns true for every item, so each menu event is reported as handled, including ids not
     * listed in the switch.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem mItem) {
        switch (mItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.menu_save:
                contrastPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.GONE);
                contrastPanel.setVisibility(View.GONE);
                // Sticker controls are hidden before saveImage starts the save task.
                clearStickerSelection();
                saveImage();
                break;
        }
        return true;
    }

    /**
     * Acts only on RESULT_OK; other result codes and unknown request codes are ignored. Cases 3
     * and 20 read extras from data, so those results need an Intent that carries them.
     */
    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // Resource id 0 clears the frame overlay image.
                    frameImageView.setImageResource(0);
                    break;

                case 3:
                    // Builds a sticker view from the "stickerID" extra, a drawable resource id,
                    // and adds it to the canvas frame above the views already there.
                    mCurFocus = new StickerView(this);
                    resultBundle = data.getExtras();
                    curStickerID = resultBundle.getInt("stickerID");
                    mCurFocus.imageView.setImageResource(curStickerID);
                    // A random int becomes the view id, and a negative one is turned positive: for
                    // -7, -7 << 1 is -14, and -7 - (-14) = 7.
                    stickerViewId = new Random().nextInt();
                    if (stickerViewId < 0) {
                        stickerViewId -= stickerViewId << 1;
                    }

                    mCurFocus.setId(stickerViewId);
                    // Recording the id lets clearStickerSelection find this view later through
                    // canvasFrame.findViewById.
                    mListStickersId.add(stickerViewId);
                    mCurFocus.listener = (new StickerTouchListener(this));
                    mCurFocus.setOnClickListener(new StickerClickListener(this));
                    canvasFrame.addView(mCurFocus);

                    break;

                case 6:
                    // Request code 6 is the one the iv_camera case uses for GalleryListActivity;
                    // the new image is read back from AppConstants.selectedBitmap, not from the
                    // Intent.
                    imageView.setImageBitmap(AppConstants.selectedBitmap);
                    break;

                case 20:
                    resultBundle = data.getExtras();
                    // Bundle.getBoolean returns false when "ToHome" is absent, so in that case the
                    // editor stays open.
                    boolean isToHome = resultBundle.getBoolean("ToHome");
                    if (isToHome)
                        finish();
                    break;
            }
        }

    }

    /**
     * Does not call super.onBackPressed, so back alone never closes the screen. It hides every
     * panel and asks for confirmation; ExitDialogListener handles the positive button, and the
     * negative button only dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        contrastPanel.setVisibility(View.GONE);
        brightnessPanel.setVisibility(View.GONE);
        colorPanel.setVisibility(View.GONE);
        opacityPanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
        framePanel.setVisibility(View.GONE);
        colorFilterPanel.setVisibility(View.GONE);

        new AlertDialog.Builder(EditFrameActivity.this)
                .setMessage("Do you want to exit without saving image?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes,
                        new ExitDialogListener(this))
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Fills cm with a matrix that scales each RGB channel by contrast + 1 around the midpoint
     * 127.5 and leaves alpha alone. For contrast 1, scale is 2 and translate is (-0.5 × 2 + 0.5) ×
     * 255 = -127.5, so a channel value c becomes 2c - 127.5: 100 falls to 72.5, and 200 rises to
     * 272.5, which is clamped to 255. Contrast 0 gives the identity.
     */
    public static void setContrastMatrix(ColorMatrix cm, float contrast) {
        float scale = contrast + 1.f;
        float translate = (-.5f * scale + .5f) * 255.f;
        float[] array = new float[]{scale, 0, 0, 0, translate, 0, scale, 0, 0, translate, 0, 0, scale, 0, translate, 0, 0, 0,
                1, 0};
        cm.set(array);
    }

    /**
     * One switch over every clicked id. Most cases first set the visibility of all tool panels, so
     * only the panel tied to the button, if any, stays open.
     */
    @Override
    public void onClick(View v) {
        // Shared by the two text-dialog cases; each of those cases creates its own dialog and
        // TextView.
        Dialog dialog = null;
        TextView newTxtView = null;
        switch (v.getId()) {
            // Opens the snap-text dialog with layout edit_text_dialog. Its font and colour grids
            // start hidden, and their listeners receive the new newTxtView.
            case R.id.iv_SnapText:

                contrastPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                colorFilterPanel.setVisibility(View.GONE);
                clearStickerSelection();


                dialog = new Dialog(this);
                // Requested before setContentView, which would otherwise throw.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.edit_text_dialog);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard opens together with the dialog.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                // newTxtView is not added to any layout here; it is handed to the font, colour and
                // gravity listeners.
                newTxtView = new TextView(this);
                editText = (EditText) dialog.findViewById(R.id.edittext);
                editText.requestFocus();

                // Font list of this dialog; kept local so the text dialog's views stay untouched.
                LinearLayout snapFontLayout = (LinearLayout) dialog.findViewById(R.id.lyfontlist);
                snapFontLayout.setVisibility(View.GONE);

                GridView snapFontGrid = (GridView) dialog.findViewById(R.id.gvfontlist);
                snapFontGrid.setAdapter(new FontListAdapter(this,
                        fontFileNames));
                snapFontGrid.setOnItemClickListener(new FontItemClickListener(
                        this, newTxtView));

                LinearLayout snapColorLayout = (LinearLayout) dialog.findViewById(R.id.lycolorlist);
                snapColorLayout.setVisibility(View.GONE);


                GridView snapColorGrid = (GridView) dialog.findViewById(R.id.gvcolorlist);
                // Each dialog gets a freshly built 125-colour palette, which is passed to the
                // adapter twice.
                ArrayList<Integer> colorPickerColors = buildColorPalette();
                ColorListAdapter cAdapt = new ColorListAdapter(this, getApplicationContext(),
                        android.R.layout.simple_list_item_1, colorPickerColors, colorPickerColors);
                snapColorGrid.setAdapter(cAdapt);
                snapColorGrid
                        .setOnItemClickListener(new ColorItemClickListener(this,
                                newTxtView));

                ((ImageView) dialog.findViewById(R.id.iv_keyboard))
                        .setOnClickListener(new KeyboardClickListener(this,
                                snapFontLayout, snapColorLayout));

                ((ImageView) dialog.findViewById(R.id.iv_fontstyle))
                        .setOnClickListener(new FontStyleClickListener(this,
                                snapFontLayout, snapColorLayout));

                ((ImageView) dialog.findViewById(R.id.iv_color))
                        .setOnClickListener(new ColorClickListener(this, snapColorLayout, snapFontLayout));

                ImageView snapGravityButton = (ImageView) dialog.findViewById(R.id.iv_gravity);
                snapGravityButton
                        .setOnClickListener(new GravityClickListener(this, snapGravityButton, newTxtView));

                ((ImageView) dialog.findViewById(R.id.iv_done))
                        .setOnClickListener(new DoneClickListener(this, dialog));

                dialog.show();
                // The attributes are copied from the shown window, so only width and height
                // change.
                WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
                Window window1 = dialog.getWindow();
                lp1.copyFrom(window1.getAttributes());
                // The dialog is stretched to full screen once show() has created its window.
                lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp1.height = WindowManager.LayoutParams.MATCH_PARENT;
                window1.setAttributes(lp1);
                break;

            // Opens GalleryListActivity with the "reopen" extra set to true under request code 6,
            // which onActivityResult handles by reloading the image. Any exception from starting
            // it is caught and only logged.
            case R.id.iv_camera:
                contrastPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                colorFilterPanel.setVisibility(View.GONE);

                try {
                    Intent intentGallery = new Intent(
                            EditFrameActivity.this,
                            GalleryListActivity.class);

                    intentGallery.putExtra("reopen", true);
                    startActivityForResult(
                            intentGallery,
                            6);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;


            // Each of these cases opens exactly one panel: iv_brightness the brightness bar,
            // iv_colorfilter the colour bar, iv_colorfilter1 the colour-filter bar, iv_opacity the
            // opacity bar and iv_gallery the frame list.
            case R.id.iv_brightness:
                contrastPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.VISIBLE);
                colorPanel.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                colorFilterPanel.setVisibility(View.GONE);
                break;

            case R.id.iv_colorfilter:
                contrastPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.VISIBLE);
                opacityPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                colorFilterPanel.setVisibility(View.GONE);
                break;

            case R.id.iv_colorfilter1:
                contrastPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                colorFilterPanel.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_opacity:
                contrastPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.VISIBLE);
                stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                colorFilterPanel.setVisibility(View.GONE);
                break;

            case R.id.iv_gallery:
                contrastPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.VISIBLE);
                colorFilterPanel.setVisibility(View.GONE);
                break;

            // Opens the sticker strip; picks from it go to StickerItemClickListener.
            case R.id.iv_sticker:
                contrastPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.VISIBLE);
                framePanel.setVisibility(View.GONE);
                colorFilterPanel.setVisibility(View.GONE);
                clearStickerSelection();
                break;

            // Opens the text dialog with layout text_layout. Unlike the snap-text case, its views
            // are stored in fields, so listeners built only from this activity can reach them
            // through the static accessors. Each opening replaces those fields with the views of
            // the new dialog.
            case R.id.iv_text:
                contrastPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                colorFilterPanel.setVisibility(View.GONE);
                clearStickerSelection();


                dialog = new Dialog(this);
                dialog.getWindow();
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.text_layout);
                // The colour choice from any earlier text dialog is forgotten.
                selectedColorIndex = -1;
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                newTxtView = new TextView(this);
                editText = (EditText) dialog.findViewById(R.id.edittext);
                // Only this dialog's EditText gets textChangeWatcher.
                editText.addTextChangedListener(textChangeWatcher);
                editText.requestFocus();

                fontListLayout = (LinearLayout) dialog.findViewById(R.id.lyfontlist);
                fontListLayout.setVisibility(View.GONE);

                fontGrid = (GridView) dialog.findViewById(R.id.gvfontlist);
                fontGrid.setAdapter(new FontListAdapter(this,
                        fontFileNames));
                fontGrid.setOnItemClickListener(new TextFontClickListener(this,
                        newTxtView));

                colorListLayout = (LinearLayout) dialog.findViewById(R.id.lycolorlist);
                colorListLayout.setVisibility(View.GONE);


                colorGrid = (GridView) dialog.findViewById(R.id.gvcolorlist);
                ArrayList<Integer> textColorPickerColors = buildColorPalette();
                TextColorAdapter textColorAdapter = new TextColorAdapter(this, getApplicationContext(),
                        android.R.layout.simple_list_item_1, textColorPickerColors, textColorPickerColors);
                colorGrid.setAdapter(textColorAdapter);
                colorGrid
                        .setOnItemClickListener(new TextColorItemClickListener(this,
                                newTxtView));

                keyboardButton = (ImageView) dialog.findViewById(R.id.iv_keyboard);
                keyboardButton
                        .setOnClickListener(new TextKeyboardClickListener(this));

                fontStyleButton = (ImageView) dialog.findViewById(R.id.iv_fontstyle);
                fontStyleButton
                        .setOnClickListener(new TextFontStyleClickListener(this));

                colorButton = (ImageView) dialog.findViewById(R.id.iv_color);
                colorButton
                        .setOnClickListener(new TextColorButtonClickListener(this));

                gravityButton = (ImageView) dialog.findViewById(R.id.iv_gravity);
                gravityButton
                        .setOnClickListener(new TextGravityClickListener(this, newTxtView));

                doneButton = (ImageView) dialog.findViewById(R.id.iv_done);
                // The done listener gets this dialog's txtEnteredText view and the dialog itself.
                TextView selectedTextView = (TextView) dialog.findViewById(R.id.txtEnteredText);
                doneButton
                        .setOnClickListener(new TextDoneClickListener(this, selectedTextView, dialog));

                // As in the snap-text case, the size is changed only after show().
                dialog.show();
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = dialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                break;

            case R.id.iv_flip:
                contrastPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                colorFilterPanel.setVisibility(View.GONE);

                // Mirroring is always rebuilt from AppConstants.selectedBitmap. Odd counts show a
                // mirrored copy and even counts the unmirrored bitmap, so each tap toggles between
                // the two and replaces any image shown before.
                flipCount++;

                if (flipCount % 2 == 1) {
                    Bitmap bMap = AppConstants.selectedBitmap;
                    Matrix matrix = new Matrix();
                    matrix.preScale(-1, 1);
                    imageView.setImageBitmap(Bitmap.createBitmap(bMap, 0, 0,
                            bMap.getWidth(), bMap.getHeight(), matrix, true));
                } else
                    imageView.setImageBitmap(AppConstants.selectedBitmap);

                break;

            case R.id.iv_rotate:
                contrastPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                colorFilterPanel.setVisibility(View.GONE);

                // Rotation is kept on the ImageView and is not applied to the bitmap. Each tap
                // adds 90 degrees, so the angle goes 90, 180, 270, 360, 450 and never wraps; a
                // later flip swaps the bitmap but keeps this rotation.
                rotationCount++;
                imageView.setRotation(imageView.getRotation() + 90);
                break;

            case R.id.iv_contrast:
                contrastPanel.setVisibility(View.VISIBLE);
                brightnessPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                colorFilterPanel.setVisibility(View.GONE);
                break;

            // The save button hides every panel, clears sticker controls and the overlay, and
            // deactivates the selected item before saveImage runs.
            case R.id.iv_done:
                contrastPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.GONE);
                contrastPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                colorFilterPanel.setVisibility(View.GONE);
                clearStickerSelection();
                overlayController.reset();
                if (mSelectedItem != null) {
                    mSelectedItem.setActive(false);
                }
                saveImage();
                break;

            // A tap on the empty canvas frame acts as a deselect: overlay reset, all panels hidden
            // and sticker controls hidden.
            case R.id.main_frm:
                overlayController.reset();
                contrastPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                colorFilterPanel.setVisibility(View.GONE);
                clearStickerSelection();
                break;

            default:
                break;
        }
    }

    /**
     * Hides the controls of every sticker recorded in mListStickersId. When a view for an id no
     * longer exists, findViewById returns null, which fails both instanceof checks, so that id is
     * skipped.
     */
    private void clearStickerSelection() {
        overlayController.reset();
        int count = mListStickersId.size();
        for (int i = 0; i < count; i += 1) {
            View view = canvasFrame.findViewById(mListStickersId.get(i));
            if (view instanceof StickerView) {
                ((StickerView) view).setControlsHidden(true);
            }
            if (view instanceof TextStickerView) {
                ((TextStickerView) view).setControlsHidden(true);
            }
        }
    }

    /**
     * Returns a fully opaque colour (alpha 255) from a hue in degrees and a saturation and value
     * in 0 to 1.
     */
    private static int hsvColor(float h, float s, float v) {
        return Color.HSVToColor(255, new float[]{h, s, v});
    }

    /**
     * Builds the 125-colour palette used by both text dialogs. Each hue loop runs h = 0, 20, ...,
     * 360, which is nineteen steps. That gives 19 full colours, then 57 tints at saturation 0.25,
     * 0.5 and 0.75, then 38 shades at value 0.5 and 0.75, and finally 11 greys.
     */
    private static ArrayList<Integer> buildColorPalette() {
        int hue = 0;
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int h = 0; h <= 360; h += 20) {
            colors.add(hsvColor(h, 1, 1));
        }
        for (int h = 0; h <= 360; h += 20) {
            colors.add(hsvColor(h, 0.25f, 1));
            colors.add(hsvColor(h, 0.5f, 1));
            colors.add(hsvColor(h, 0.75f, 1));
        }
        // This loop uses hue, declared at the top with the value 0, so it covers the same 19 hues
        // as the loops above.
        for (; hue <= 360; hue += 20) {
            colors.add(hsvColor(hue, 1, 0.5f));
            colors.add(hsvColor(hue, 1, 0.75f));
        }
        // grey scale from black to white
        for (int v = 0; v <= 10; v++) {
            // v / 10f steps the value by 0.1, so v = 3 gives a grey at value 0.3.
            colors.add(hsvColor(0, 0, v / 10f));
        }
        return colors;
    }


    /**
     * headerBaner is null when there was no network at creation, hence the checks here and in
     * onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (headerBaner != null)
            headerBaner.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (headerBaner != null)
            headerBaner.resume();
    }

    /**
     * Crops a bitmap to the bounding box of pixels whose alpha is above 0. The start values begin
     * at the full size and the end values at -1, so a fully transparent bitmap leaves end below
     * start and null is returned. Example: in a 10×10 bitmap with visible pixels only at (2, 3)
     * and (5, 7), the box is x 2..5 and y 3..7, which gives a 4×5 crop starting at (2, 3).
     */
    public static Bitmap trimBitmap(Bitmap bmp) {
        int startWidth = bmp.getWidth();
        int startHeight = bmp.getHeight();
        int endWidth = -1;
        int endHeight = -1;

        // bounds of all pixels that are not fully transparent
        for (int y = 0; y < bmp.getHeight(); y++) {
            for (int x = 0; x < bmp.getWidth(); x++) {
                // >>> 24 shifts the alpha byte down without sign extension, so the test holds for
                // any alpha from 1 to 255.
                if (bmp.getPixel(x, y) >>> 24 > 0) {
                    if (x < startWidth)
                        startWidth = x;
                    if (x > endWidth)
                        endWidth = x;
                    if (y < startHeight)
                        startHeight = y;
                    if (y > endHeight)
                        endHeight = y;
                }
            }
        }
        if(endWidth<startWidth || endHeight<startHeight)
            return null;
        return Bitmap.createBitmap(bmp, startWidth, startHeight, endWidth - startWidth + 1, endHeight - startHeight + 1);
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap and also stores that bitmap in the static
     * capturedBitmap. A view not yet measured (measured height 0 or less) is measured, laid out at
     * its measured size from (0, 0) and then drawn. A measured view is laid out again at its
     * current bounds and drawn at its current width and height.
     */
    public static Bitmap captureView(View v) {

        if (v.getMeasuredHeight() <= 0) {
            v.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            capturedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            captureCanvas = new Canvas(capturedBitmap);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(captureCanvas);
            return capturedBitmap;
        } else {
            capturedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            captureCanvas = new Canvas(capturedBitmap);
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(captureCanvas);
            return capturedBitmap;
        }
    }

    /**
     * Draws the view at its current size into a new ARGB_8888 bitmap. A width or height of 0 makes
     * Bitmap.createBitmap throw IllegalArgumentException, so the view must already be laid out.
     */
    public static Bitmap renderView(EditFrameActivity editFrameActivity, View view){
        Bitmap bitmap= Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas= new Canvas(bitmap);
        view.draw(canvas);
        return  bitmap;
    }

    /** Draws the editing frame and cuts away its fully transparent border. */
    public static Bitmap getTrimmedFrameBitmap(EditFrameActivity activity) {
        // The canvas frame is drawn through its drawing cache, which is switched off again once
        // the bitmap has been taken.
        activity.canvasFrame.setDrawingCacheEnabled(true);
        Bitmap bm = Bitmap.createBitmap(activity.canvasFrame.getDrawingCache());

        // Bitmap.setConfig exists only from API 19 (KitKat), so older versions keep the config of
        // the cached bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            bm.setConfig(Bitmap.Config.ARGB_8888);

        activity.canvasFrame.setDrawingCacheEnabled(false);

        int h = bm.getHeight();
        int w = bm.getWidth();

        // Every bound starts at its largest value and only shrinks as content pixels are found.
        // Example: with width 100 and content in columns 10..89, left is 10 and right is 100 - 1 -
        // 89 = 10, so the crop width is 100 - 10 - 10 = 80.
        int bottom = h;
        int top = h;
        int right = w;
        int left = w;

        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                // A pixel counts as content when its whole ARGB value is non-zero. Only pixels
                // equal to 0 count as empty, so a transparent pixel that carries colour bits is
                // kept.
                if (bm.getPixel(i, j) != 0) {
                    if (i < left) {
                        left = i;
                    }
                    // right and bottom hold the widths of the empty margins at the right and bottom
                    // edges (w - 1 - i and h - 1 - j), not coordinates. That is why the crop size
                    // below subtracts them from w and h.
                    if (w - 1 - i < right) {
                        right = w - 1 - i;
                    }
                    if (j < top) {
                        top = j;
                    }
                    if (h - 1 - j < bottom) {
                        bottom = h - 1 - j;
                    }
                }
            }
        }

        Log.d("Trimed bitmap", "left:" + left + " right:" + right + " top:" + top + " bottom:" + bottom);
        // With no content at all, left is still w and the whole bitmap is kept.
        if (left == w)
            return bm;
        return Bitmap.createBitmap(bm, left, top, w - left - right, h - top - bottom);
    }

    /**
     * Shifts R, G and B together by value - 255 and leaves alpha alone. Value 255 gives offset 0,
     * so nothing changes; value 200 subtracts 55 from each channel, so 100 becomes 45. The shared
     * mMatrix is changed in place, and a new filter built from it replaces the view's colour
     * filter.
     */
    public static void setBrightness(EditFrameActivity activity, ImageView view, int value) {
        float offset = value - 255;
        activity.mMatrix[4] = offset;
        activity.mMatrix[9] = offset;
        activity.mMatrix[14] = offset;
        view.setColorFilter(new ColorMatrixColorFilter(activity.mMatrix));
    }

    /**
     * Keeps at most one item active by deactivating the old one first. Passing the current item
     * again deactivates it and then reactivates it, and item must not be null because setActive is
     * called on it.
     */
    public static void selectItem(EditFrameActivity activity, SelectableItem item) {
        if (activity.mSelectedItem != null) {
            activity.mSelectedItem.setActive(false);
        }
        activity.mSelectedItem = item;
        item.setActive(true);
    }

    /**
     * beforeSave runs before the task is created, and each save creates a new SaveImageTask.
     */
    private void saveImage() {
        Log.v("TAG", "saveImageInCache is called");
        ConnectionUtils.beforeSave(this);
        SaveImageTask saveImageTask = new SaveImageTask(this);
        saveImageTask.execute();
    }

    // Accessors used by the listeners and adapters of this screen.

    public static int setStickerViewId(EditFrameActivity activity, int id) {
        activity.stickerViewId = id;
        return id;
    }

    /**
     * The setters in this group return the value they store, so a call can be used inside an
     * expression; the getters return the field as it is, which may be null until the matching view
     * or value exists.
     */
    public static int getStickerViewId(EditFrameActivity activity) {
        return activity.stickerViewId;
    }

    public static Typeface setSelectedTypeface(EditFrameActivity activity, Typeface typeface) {
        activity.selectedTypeface = typeface;
        return typeface;
    }

    public static Typeface getSelectedTypeface(EditFrameActivity activity) {
        return activity.selectedTypeface;
    }

    public static StickerView setCurFocus(EditFrameActivity activity, StickerView view) {
        activity.mCurFocus = view;
        return view;
    }

    public static StickerView getCurFocus(EditFrameActivity activity) {
        return activity.mCurFocus;
    }

    public static int setSelectedColorIndex(EditFrameActivity activity, int index) {
        activity.selectedColorIndex = index;
        return index;
    }

    public static int getSelectedColorIndex(EditFrameActivity activity) {
        return activity.selectedColorIndex;
    }

    public static SelectableItem setSelectedItem(EditFrameActivity activity, SelectableItem item) {
        activity.mSelectedItem = item;
        return item;
    }

    public static SelectableItem getSelectedItem(EditFrameActivity activity) {
        return activity.mSelectedItem;
    }

    public static int setTextOption(EditFrameActivity activity, int option) {
        activity.textOption = option;
        return option;
    }

    public static int getTextOption(EditFrameActivity activity) {
        return activity.textOption;
    }

    public static LinearLayout getContrastPanel(EditFrameActivity activity) {
        return activity.contrastPanel;
    }

    public static LinearLayout getBrightnessPanel(EditFrameActivity activity) {
        return activity.brightnessPanel;
    }

    public static LinearLayout getColorPanel(EditFrameActivity activity) {
        return activity.colorPanel;
    }

    public static LinearLayout getOpacityPanel(EditFrameActivity activity) {
        return activity.opacityPanel;
    }

    public static LinearLayout getStickerPanel(EditFrameActivity activity) {
        return activity.stickerPanel;
    }

    public static LinearLayout getFramePanel(EditFrameActivity activity) {
        return activity.framePanel;
    }

    public static LinearLayout getColorFilterPanel(EditFrameActivity activity) {
        return activity.colorFilterPanel;
    }

    /**
     * Null when no network was present at creation.
     */
    public static AdView getAdView(EditFrameActivity activity) {
        return activity.headerBaner;
    }

    public static ImageView getImageView(EditFrameActivity activity) {
        return activity.imageView;
    }

    public static TextView getContrastPercentText(EditFrameActivity activity) {
        return activity.contrastPercentText;
    }

    public static TextView getBrightnessPercentText(EditFrameActivity activity) {
        return activity.brightnessPercentText;
    }

    public static ImageView getFrameImageView(EditFrameActivity activity) {
        return activity.frameImageView;
    }

    public static FrameLayout getCanvasFrame(EditFrameActivity activity) {
        return activity.canvasFrame;
    }

    /**
     * Set by both text dialogs, so this is null until one of them has opened.
     */
    public static EditText getEditText(EditFrameActivity activity) {
        return activity.editText;
    }

    /**
     * Null until one of the text dialogs has opened.
     */
    public static InputMethodManager getInputMethodManager(EditFrameActivity activity) {
        return activity.inputMethodManager;
    }

    /**
     * fontListLayout, colorListLayout and gravityButton are set only by the iv_text dialog, so
     * these getters return null until it has opened once.
     */
    public static LinearLayout getFontListLayout(EditFrameActivity activity) {
        return activity.fontListLayout;
    }

    public static LinearLayout getColorListLayout(EditFrameActivity activity) {
        return activity.colorListLayout;
    }

    public static ImageView getGravityButton(EditFrameActivity activity) {
        return activity.gravityButton;
    }

    /**
     * Returns the list itself rather than a copy, so callers share it with this activity.
     */
    public static ArrayList getAddedViews(EditFrameActivity activity) {
        return activity.addedViews;
    }



}
