/*
 * Lists device images in a grid and lets the user toggle each one. onCreate wires up the grid, the
 * tap handler and the 完成 button, then loads paths from MediaStore at once, or after the read
 * permission is granted. Taps update chosen and redraw every cell's checkbox. done wraps chosen in
 * ImageItem objects and finishes with the result.
 */
package com.cynonor.carstate.other.addpicture;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.BaseAdapters;
import com.cynonor.carstate.App.BaseViewHolder;
import com.cynonor.carstate.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to EXTRA_CAN_ADD_IMAGE_SIZE images from the device's MediaStore (newest first) and
 * returns them with RESULT_OK as "image_list", an ArrayList of ImageItem in the order tapped.
 * Leaving without 完成 returns RESULT_CANCELED and no data.
 */
public class ImageBucketChooseActivity extends BaseActivity {

    /**
     * The grid's data; the adapter holds this same list, so load changes it in place and then
     * notifies.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Selected paths in tap order, which is also the order returned; toggling uses String
     * equality.
     */
    private final ArrayList<String> chosen = new ArrayList<>();
    private int max;
    private BaseAdapters<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_image_bucket_choose);
        setLeftListener();
        setTitleName("相册");
        // At most this many images; 1 when the extra is absent.
        max = getIntent().getIntExtra(IntentConstants.EXTRA_CAN_ADD_IMAGE_SIZE, 1);
        setRightListener(v -> done());
        GridView grid = findViewById(R.id.ibc_grid);
        // The empty view shows while no paths are loaded, including before permission is granted.
        grid.setEmptyView(findViewById(R.id.ibc_empty));
        adapter = new BaseAdapters<String>(this, paths, R.layout.item_image_bucket_choose) {
            @Override
            public void convert(BaseViewHolder helper, String item, int position) {
                Glide.with(ImageBucketChooseActivity.this).load(new File(item)).centerCrop()
                        .into((ImageView) helper.getView(R.id.ibc_item_img));
                // The checkbox state comes from chosen, so redrawing the grid is enough to show a
                // changed selection.
                helper.setImage(R.id.ibc_item_check, chosen.contains(item)
                        ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String p = paths.get(position);
                // A tap on a chosen image removes it even at the limit; with max 3 and three
                // chosen, a tap on a fourth image only shows the message.
                if (chosen.contains(p)) {
                    chosen.remove(p);
                } else if (chosen.size() >= max) {
                    show("最多选择" + max + "张图片");
                } else {
                    chosen.add(p);
                }
                count();
                adapter.notifyDataSetChanged();
            }
        });
        // Called before loading so the button reads 完成(0/max) from the start.
        count();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is interrupted, counts as a refusal; the grid then
        // stays empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            show("没有读取相册的权限");
        }
    }

    /** The images' file paths, newest first; entries whose file is gone are skipped. */
    private void load() {
        paths.clear();
        Cursor c = null;
        try {
            c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            while (c != null && c.moveToNext()) {
                String p = c.getString(0);
                // Rows whose file no longer exists are dropped at load time, so the grid shows
                // only paths that were present.
                if (p != null && new File(p).exists()) {
                    paths.add(p);
                }
            }
        } catch (Exception e) {
            // Paths read before the failure stay in the list, and the cursor is still closed in
            // finally.
            show("读取相册失败");
        } finally {
            if (c != null) {
                c.close();
            }
        }
        // Runs after both success and failure so the grid matches paths.
        adapter.notifyDataSetChanged();
    }

    private void count() {
        setRightText("完成(" + chosen.size() + "/" + max + ")");
    }

    private void done() {
        // With nothing chosen the screen stays open and no result is set.
        if (chosen.isEmpty()) {
            show("请选择图片");
            return;
        }
        ArrayList<ImageItem> list = new ArrayList<>();
        for (String p : chosen) {
            ImageItem item = new ImageItem();
            item.sourcePath = p;
            item.isImage = true;
            list.add(item);
        }
        // The list goes in through the Serializable overload of putExtra, so its items must
        // serialize too; finish follows so the caller receives RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra("image_list", list));
        finish();
    }
}
