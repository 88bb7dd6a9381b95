/*
 * Shows every file in the app's storage folder as a grid and closes when the final preview asks to
 * go home. onCreate clears the shared static list, attaches it to the adapter and fills it through
 * adapter.add. It then decides whether to show the empty text by reading that same list, so the
 * check depends on add writing into savedImages.
 */
package com.velvovex.neonlightingtextphoto;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.AppConstants;
import com.ConnectionUtils;
import com.CreationGridAdapter;
import com.CreationItemClickListener;
import com.ItemAdapter;

import java.io.File;
import java.util.ArrayList;

public class MyStoredActivity extends AppCompatActivity {

    private CreationGridAdapter creationAdapter;
    private GridView creationGrid;
    private TextView emptyText;

    /**
     * A static list shared by every instance and cleared at the start of each onCreate, so it
     * holds only the latest scan.
     */
    public static ArrayList<String> savedImages = new ArrayList<>();

    public ItemAdapter itemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.emptyText = ((TextView) findViewById(R.id.txtEmpty));
        findViewById(R.id.img_mycreation);
        savedImages.clear();
        this.creationGrid = ((GridView) findViewById(R.id.grv_mycreation));
        this.creationAdapter = new CreationGridAdapter(this, R.layout.item_mycreation, savedImages);
        this.creationAdapter.notifyDataSetChanged();
        this.creationGrid.setAdapter(this.creationAdapter);
        this.creationGrid.setOnItemClickListener(new CreationItemClickListener(this));
        try {
            String storageRoot = Environment.getExternalStorageDirectory().toString();
            // Creating the folder first means a fresh install lists an empty folder instead of
            // failing.
            new File(storageRoot + AppConstants.folderName).mkdirs();
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.folderName);
            // listFiles returns null when the folder cannot be read. The resulting exception falls
            // into the empty catch, the grid stays empty and the empty text is shown.
            File[] files = folder.listFiles();
            for (File file : files) {
                // Subfolders are skipped, and only plain files become grid entries, in the order
                // listFiles returns them.
                if (!file.isDirectory()) {
                    this.creationAdapter.add(file.getAbsolutePath());
                }
            }
        } catch (Exception e) {
        }
        // Runs after the scan, so it reflects the files found just now.
        if (!savedImages.isEmpty())
            this.emptyText.setVisibility(View.GONE);
        else {
            this.emptyText.setVisibility(View.VISIBLE);
        }
        ConnectionUtils.initAds(this);
    }

    /**
     * The final preview's Home item answers request 20 with "ToHome" set, and this screen closes
     * too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20 && resultCode == RESULT_OK && data.getBooleanExtra("ToHome", false))
            finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
