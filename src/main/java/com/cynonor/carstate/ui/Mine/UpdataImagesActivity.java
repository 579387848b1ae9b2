/*
 * Collects up to five photos or videos in a grid, uploading each one to the album service as soon
 * as it is picked, and then attaches the text typed in the edit box to all uploaded ids. Tapping
 * the trailing add cell opens the picker with a fresh camera target file, and onActivityResult
 * turns the chosen files into UpdataImages uploads. Each server reply is parsed into ImageItem
 * entries appended to mDataList, which the activity shares by reference with SubmitImageAdapter,
 * so notifyDataSetChanged is enough to redraw. The delete icon removes an entry locally and asks
 * the server to remove it. The upload button sends the comma-joined ids with the text and closes
 * the screen on success.
 */
package com.cynonor.carstate.ui.Mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.Dialog.LodaingShow;
import com.cynonor.carstate.Dialog.ShowGetImages2;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.ImagesBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.other.ShowImageUtils;
import com.cynonor.carstate.other.addpicture.ImageItem;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.rImageView;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上传图片
 */
public class UpdataImagesActivity extends BaseActivity {
    @BindView(R.id.aui_gv)
    GridView mAuiGv;
    @BindView(R.id.business_cedit)
    ClearEditText mBusinessCedit;

    private SubmitImageAdapter mAdapter;
    /**
     * Same list instance the adapter renders, so adding or removing here changes the grid
     * directly; it holds only server-confirmed items from UpdataImages.
     */
    public List<ImageItem> mDataList = new ArrayList<>();
    /**
     * Caps the grid: at 5 items the add cell disappears and the picker is offered only the
     * remaining slot count.
     */
    private final int IMAGE_MAXNUM = 5;
    /**
     * Camera target kept between the add-cell click and onActivityResult request 0, which uploads
     * it only if it then exists.
     */
    private File vFile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_updata_images);
        ButterKnife.bind(this);
        setLeftListener();
        setTitleName("上传图片");

        setRightText("上传");
        setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updataImage();
            }
        });
        mAdapter = new SubmitImageAdapter(this, mDataList, IMAGE_MAXNUM);
        mAuiGv.setAdapter(mAdapter);
        mAuiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add cell always sits at index size, so position equal to the item count
                // means the user tapped it rather than a thumbnail.
                if (position == getDataSize()) {
                    if (IMAGE_MAXNUM <= getDataSize()){
                        show("已经满了");
                    }else {
                        UpdataImagesActivity.hideSoftInput(UpdataImagesActivity.this, mBusinessCedit);
                        // Each attempt gets a unique name from image_name, so an earlier capture
                        // is never overwritten; the folder is created on first use.
                        vFile = new File(Environment.getExternalStorageDirectory() + "/myimage/", "user_img" + image_name() + ".jpg");
                        if (!vFile.exists()) {
                            File vDirPath = vFile.getParentFile();
                            vDirPath.mkdirs();
                        } else {
                            if (vFile.exists()) {
                                vFile.delete();
                            }
                        }
                        // The remaining capacity is passed on, e.g. 3 items leave 2 more picks.
                        new ShowGetImages2(UpdataImagesActivity.this, mAuiGv, IMAGE_MAXNUM - getDataSize(), vFile);
                    }


                }
            }
        });

        mBusinessCedit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String infoBox = mBusinessCedit.getText().toString().trim();

                // Pre-fills a fixed prefix only when the box is empty, so existing input is never
                // replaced, and places the cursor after it.
                if (infoBox.length() == 0) {
                    mBusinessCedit.setText("闽：");
                    mBusinessCedit.setFocusable(true);
                    mBusinessCedit.setFocusableInTouchMode(true);
                    mBusinessCedit.requestFocus();
                    mBusinessCedit.setSelection(mBusinessCedit.getText().length());
                }
            }
        });
        mBusinessCedit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same prefill as the click handler, covering focus that arrives without a click,
                // such as keyboard navigation.
                if (hasFocus && mBusinessCedit.getText().toString().trim().length() == 0) {
                    mBusinessCedit.setText("闽：");
                    mBusinessCedit.setFocusable(true);
                    mBusinessCedit.setFocusableInTouchMode(true);
                    mBusinessCedit.requestFocus();
                    mBusinessCedit.setSelection(mBusinessCedit.getText().length());
                }
            }
        });

        mBusinessCedit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                }
                // Returning false leaves the Enter key to the edit text's own handling after the
                // keyboard is hidden.
                return false;
            }
        });
    }


    /**
     * Builds a file-name fragment from three random letter-and-number rounds, a yyyyMMddHHmmss
     * timestamp, and three more rounds.
     */
    private String image_name() {
        char ch;
        String imageName = "";
        Random random = new Random();
        for (int i = 0; i < 3; i++) {
            ch = (char) (Math.random() * 26 + 'a');
            imageName += ch;
            // Because imageName is already a String, this appends nextInt(99) % 90 and then the
            // literal digits 10; e.g. letter k with a draw of 95 yields "k510".
            imageName = imageName + random.nextInt(99) % (99 - 10 + 1) + 10;
        }

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");// 设置日期格式
        imageName += df.format(new Date());// new Date()为获取当前系统时间


        for (int i = 0; i < 3; i++) {
            ch = (char) (Math.random() * 26 + 'a');
            imageName += ch;
            imageName = imageName + random.nextInt(99) % (99 - 10 + 1) + 10;
        }
        L.e("生成名字：" + imageName);

        return imageName;
    }


    /**
     * 隐藏输入法
     *
     * @param bas
     * @param et
     */
    public static void hideSoftInput(BaseActivity bas, EditText et) {
        // Any exception from the input-method lookup is printed and swallowed, so hiding the
        // keyboard can never abort the click handler that calls this.
        try {
            ( (InputMethodManager) bas.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Final submit step: it assumes all media are already uploaded, and it sends only their server
     * ids plus the typed text.
     */
    private void updataImage() {
        String infoBox = mBusinessCedit.getText().toString().trim();
        // Empty input shows a prompt and moves focus to the box so the user can type at once.
        if (infoBox.length() <= 0) {
            show("请输入车牌或者车架号后四位");
            mBusinessCedit.setFocusable(true);
            mBusinessCedit.setFocusableInTouchMode(true);
            mBusinessCedit.requestFocus();
            mBusinessCedit.setSelection(mBusinessCedit.getText().length());
            return;
        }
        if (mDataList == null || mDataList.size() == 0) {
            show("至少上传一张图片或视频");
            return;
        }
        Map<String, String> map = new HashMap<>();
        List<String> list = new ArrayList<>();
        String ids = "";
        // Joins ids without a trailing comma, e.g. ids 7, 8 and 9 become "7,8,9".
        for (int i = 0; i < mDataList.size(); i++) {
            if (i == mDataList.size() - 1) {
                ids += (mDataList.get(i).item.getId());
            } else {
                ids += (mDataList.get(i).item.getId() + ",");
            }
        }
        map.put("ids", ids);
        map.put("content", infoBox);
        MyHttpUtils.doPostToken("https://api.album-service.example/Album/UpdateRemark", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                show("上传成功");
                // Closing the screen only on success leaves the grid and text intact for another
                // try after an error reply or timeout.
                finish();
            }

            @Override
            public void onFile(DataBase response) {
                show(response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("请求超时");
            }
        });


    }

    /**
     * Progress dialog of the latest upload; every callback of UpdataImages dismisses it.
     */
    LodaingShow mShow;

    /**
     * Uploads the given files in one request and adds every element of the returned data array as
     * a grid item, marking each as image or video by isimg.
     */
    private void UpdataImages(List<File> file, final boolean isimg) {
        show("正在上传");
        mShow = new LodaingShow(this, "正在上传，请稍候...");
        Map<String, String> map = new HashMap<>();
        MyHttpUtils.postFiles(map, 2, file, "https://api.album-service.example/Album/Upload", new DataBack(this) {
            @Override

            public void onSuccess(DataBase response) {
                L.e("" + response.getData());
                JsonParser parser = new JsonParser();  //创建JSON解析器
                // The reply's data must be JSON array text; each element is mapped onto ImagesBean
                // with nulls kept.
                JsonArray array = parser.parse("" + response.getData()).getAsJsonArray();
                for (int i = 0; i < array.size(); i++) {
                    ImageItem item = new ImageItem();
                    item.isImage = isimg;
                    item.item = new GsonBuilder().serializeNulls().create().fromJson(array.get(i), ImagesBean.class);
                    mDataList.add(item);
                }
                mAdapter.notifyDataSetChanged();
                show("上传成功");
                mShow.dismiss();
            }

            @Override
            public void onFile(DataBase response) {
                show(response.getErrormsg());
                mShow.dismiss();
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("请求超时");
                mShow.dismiss();
            }
        });
    }

    /**
     * Copies the known top-level keys of a JSON reply into a DataBase and turns data into text: an
     * object or array becomes its JSON text, any other non-empty value its string form, and an
     * empty string becomes "{}".
     */
    public DataBase parseNetworkResponse(Response response) throws Exception {
        DataBase bean = new DataBase();
        try {
            String jsonStr = response.body().string();
            L.json(jsonStr);
            JSONObject json = new JSONObject(jsonStr);
            if (json.has("errorcode")) {
                bean.setErrorcode(json.getInt("errorcode"));
            }
            if (json.has("errormsg")) {
                bean.setErrormsg("" + json.optString("errormsg").toString());
            }

            if (json.has("datetime")) {
                bean.setDatetime(json.getString("datetime"));
            }
            if (json.has("ticket")) {
                bean.setTicket(json.getString("ticket"));
            }
            if (json.has("total")) {
                bean.setTotal(json.getInt("total"));
            }

            if (json.has("data")) {
                JSONObject data = json.optJSONObject("data");
                if (data == null) {
                    JSONArray arr = json.optJSONArray("data");
                    if (arr != null) {
                        bean.setData(arr.toString());
                    } else {
                        if (!json.getString("data").equals("")) {
                            bean.setData(json.getString("data"));
                        } else {
                            bean.setData("{}");
                        }
                    }
                } else {
                    bean.setData(data.toString());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Null-safe count used to locate the add cell and to compute the remaining capacity.
     */
    private int getDataSize() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * gridView的adapter
     */
    public class SubmitImageAdapter extends BaseAdapter {
        /**
         * Replaced in the constructor by the activity's own list, so both read and write the same
         * items.
         */
        private List<ImageItem> mDataList = new ArrayList<>();

        private Context mContext;
        private int max;

        public SubmitImageAdapter(Context context, List<ImageItem> dataList, int max) {
            this.mContext = context;
            this.mDataList = dataList;
            this.max = max;
        }

        @Override
        public int getCount() {
            // One extra cell for the add button unless the grid is full, e.g. 3 items give 4 cells
            // and 5 items give 5.
            return mDataList == null ? 1 : mDataList.size() == max ? max : mDataList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return mDataList != null && mDataList.size() == max ? mDataList.get(position) : (mDataList != null && position - 1 >= 0 && position <= mDataList.size()) ? mDataList.get(position - 1) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call without reusing convertView, so each cell starts
            // with fresh visibility and listeners.
            View view = View.inflate(mContext, R.layout.item_submit, null);
            rImageView iv = (rImageView) view.findViewById(R.id.is_submit_image);
            ImageView isb_del = (ImageView) view.findViewById(R.id.is_submit_del);
            ImageView isb_video = (ImageView) view.findViewById(R.id.isb_video);
            isb_video.setVisibility(View.GONE);
            RelativeLayout lin1 = (RelativeLayout) view.findViewById(R.id.item_submit_lin);
            RelativeLayout lin2 = (RelativeLayout) view.findViewById(R.id.item_submit_lin2);
            if (isShowAddItem(position)) {
                lin1.setVisibility(View.GONE);
                lin2.setVisibility(View.VISIBLE);
            } else {
                lin2.setVisibility(View.GONE);
                lin1.setVisibility(View.VISIBLE);
                // Only reached for media cells, whose position is below size, so the index is
                // valid.
                ImageItem item = mDataList.get(position);
                // Server type 2 marks a video and shows the play badge over the thumbnail.
                if (item.item.getType() != 2){
                    isb_video.setVisibility(View.GONE);
                }else {
                    isb_video.setVisibility(View.VISIBLE);
                }
                // Loads the server URL made absolute by MyUrl.getHttpUrl, with icon_fail3 as the
                // fallback image.
                ShowImageUtils.showImageView(UpdataImagesActivity.this,R.drawable.icon_fail3, MyUrl.getHttpUrl(item.item.getUrl()),iv);

            }

            isb_del.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // An entry with no server record yet counts as still uploading, so nothing is
                    // sent to the server.
                    if (mDataList.get(position).item == null) {
                        show("图片或视频正在上传中...");
                    }else {
                        List<String> lis = new ArrayList<>();
                        lis.add( mDataList.get(position).item.getId());
                        // The server receives a one-element JSON array, e.g. ["42"], while the
                        // entry is removed locally at once without waiting for the reply.
                        getdeleteImages(new GsonBuilder().serializeNulls().create().toJson(lis));
                        mDataList.remove(position);
                        // Rebinding after removal shifts later cells down, so each cell's captured
                        // position stays correct for its next click.
                        notifyDataSetChanged();
                    }
                }
            });

            return view;
        }

        /**
         * When the grid is full no position reaches size, so no add cell is drawn.
         */
        private boolean isShowAddItem(int position) {
            int size = mDataList == null ? 0 : mDataList.size();
            return position == size;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Camera result: uploads vFile as an image only on RESULT_OK when the file was
            // actually written.
            case 0:
                L.e("拍照返回：" + resultCode);
                if (vFile != null) {
                    L.e("拍照返回：" + vFile.getPath());
                    if (resultCode == RESULT_OK) {
                        if (vFile.exists()) {
                            List<File> li = new ArrayList<>();
                            li.add(vFile);
                            UpdataImages(li, true);
                        }
                    }
                }
                break;
            // Picker result: every returned item's sourcePath is uploaded in one request;
            // resultCode is not checked and any exception, such as a bad cast of the extra, is
            // swallowed.
            case 1:
                if (data != null) {
                    try {
                        List<ImageItem> incomingDataList = (List<ImageItem>) data.getSerializableExtra("image_list");
                        L.d("incomingDataList数组：" + incomingDataList.size());
                        if (incomingDataList != null) {
                            List<File> li = new ArrayList<>();
                            for (int i = 0; i < incomingDataList.size(); i++) {
                                li.add(new File(incomingDataList.get(i).sourcePath));
                            }
                            UpdataImages(li, true);

                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            // Video result: resolve the content Uri to a file path and upload it as a non-image
            // item.
            case 2: {
                if (data != null && resultCode == RESULT_OK) {
                    Uri selectedVideo = data.getData();
                    String videoPath = getVideoPath(selectedVideo);
                    if (videoPath == null) {
                        show("无法获取视频路径");
                        // This break exits the whole switch, so no upload starts without a path.
                        break;
                    }
                    L.e("视频路径：" + videoPath);
                    List<File> li = new ArrayList<>();
                    li.add(new File(videoPath));
                    UpdataImages(li, false);
                }
                break;
            }
            // Handled exactly like request 2: the Uri is resolved to a path and uploaded as a
            // video.
            case 3: {
                if (data != null && resultCode == RESULT_OK) {
                    Uri selectedVideo = data.getData();
                    String videoPath = getVideoPath(selectedVideo);
                    if (videoPath == null) {
                        show("无法获取视频路径");
                        break;
                    }
                    L.e("视频路径：" + videoPath);
                    List<File> li = new ArrayList<>();
                    li.add(new File(videoPath));
                    UpdataImages(li, false);
                }
                break;
            }
        }
    }


    /**
     * The DATA column yields the video's file path, which the upload needs as a File; null when
     * the provider gives no row or no path.
     */
    private String getVideoPath(Uri selectedVideo) {
        String[] filePathColumn = {MediaStore.Video.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedVideo,
                filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // An empty result or a missing DATA column gives null, which callers report as an
            // unreadable path.
            return cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
        } finally {
            // Closed in finally so the cursor is released on both the return and the exception
            // path.
            cursor.close();
        }
    }

    /**
     * Builds a local video entry with a random UID and a first-frame thumbnail and appends it to
     * the grid; its server record stays unset, which the delete handler treats as still uploading.
     */
    private ImageItem setPayFail(String path) {
        ImageItem item = new ImageItem();
        item.sourcePath = path;
        item.isImage = false;
        item.UID = image_name();
        item.bitmap = getVideoThumb(path);
        mDataList.add(item);
        mAdapter.notifyDataSetChanged();
        return item;
    }


    /**
     * 获取视频的缩略图并保存为PNG文件
     *
     * @param path 视频的路径
     * @param bpath 保存缩略图的文件路径
     * @return 保存的缩略图文件
     * @throws IOException 写入文件失败时抛出
     */
    public File getVideoThumb(String path,String bpath) throws IOException {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        // Called with no time argument, the retriever picks a representative frame; that frame is
        // what gets encoded below.
        Bitmap bitmap = media.getFrameAtTime();
        L.e("视频路径：缩略图提取完毕");
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 100 has no effect for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] buffer = bos.toByteArray();
        File file = null;
        if (buffer != null){
             file = new File(bpath);
            // Any existing file at bpath is deleted first, so the new thumbnail fully replaces it.
            if (file.exists()) {
                file.delete();
            }
            OutputStream outputStream = new FileOutputStream(file);
            outputStream.write(buffer);
            outputStream.close();
        }
        return file;
    }

    /**
     * Returns the representative frame as an in-memory bitmap without writing anything to disk.
     */
    public Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        return media.getFrameAtTime();

    }
    /**
     * Expects key as JSON array text of ids; the outcome is only reported by a message, because
     * the grid entry has already been removed.
     */
    private void getdeleteImages(String key){
        Map<String, String> map = new HashMap<>();
        map.put("ids", key);
        MyHttpUtils.doPostToken("https://api.album-service.example/Album/Remove", map, new DataBack(this) {


            @Override
            public void onSuccess(DataBase response) {
                show("删除成功");
            }

            @Override
            public void onFile(DataBase response) {
                show(response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("请求超时");
            }
        });

    }
}
