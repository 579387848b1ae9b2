/*
 * Checks the server for a newer app build and shows an update or up-to-date dialog. On request it
 * downloads the package with retries, reports progress through an ongoing notification, broadcasts
 * and toasts, then launches the system installer. Control runs getServiceVersion → DialogShow →
 * downApp → DownloadUtil callbacks → smartInstall. The static isDown flag, download_num counter
 * and PROGRESS_NUMBER are shared by all instances, so a repeat check during a download only
 * rebroadcasts a "started" message instead of reopening the dialog. The instance fields context,
 * siok and notificationManager are filled by getServiceVersion and CreateInform before
 * notifications and callbacks read them.
 */
package com.cynonor.carstate.App;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cynonor.carstate.Dialog.ToastUtils;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.UPdataBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * APP自动更新管理类
 */
public class UpdateApp {

    /**
     * Static, so every UpdateApp instance sees whether a download is under way. downApp sets it
     * true; install start, final failure and each retry clear it.
     */
    private static boolean isDown = false;

    /**
     * Last progress percentage seen. onDownloading compares against it so the notification is
     * rebuilt only when the value changes.
     */
    public static int PROGRESS_NUMBER = 0; //进度条值

    /**
     * Set by getServiceVersion. getNotification reads it to build the notification, so a version
     * check must run before any download starts.
     */
    Context context; //上下文
    /**
     * Number of retries of the current download. It is reset to 0 when the user starts a download
     * and compared with 10 in onDownloadFailed.
     */
    private static int download_num = 0;

    /**
     * Callback fired when a dialog button is pressed, or early in the callback overload of
     * getServiceVersion.
     */
    public interface isShowOK {
        void ok();
    }

    isShowOK siok;

    /**
     * Builds a centered dialog that the user cannot cancel. With isShow true it shows the HTML
     * release notes from data, plus decline and download buttons; with isShow false it shows an
     * up-to-date message with one close button. Name is not used here, and Url is passed through
     * MyUrl.getHttpUrl before downloading.
     */
    public void DialogShow(final Context context, String data,final String Url, final String Name, final boolean isupdate, final boolean isShow) {
        L.e("isShow:"+isShow);
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_updata, null);
        TextView dialog_updata_Messages = (TextView) view.findViewById(R.id.dialog_updata_Messages);
        TextView updata_title_name = (TextView) view.findViewById(R.id.updata_title_name);
        TextView dialog_updata_true = (TextView) view.findViewById(R.id.dialog_updata_true);
        ImageView du_img = (ImageView) view.findViewById(R.id.du_img);
        TextView dialog_updata_false = (TextView) view.findViewById(R.id.dialog_updata_false);
        dialog_updata_Messages.setText(Html.fromHtml(data));
        updata_title_name.setText(context.getString(R.string.mysetup_updatashow_title));
        if(isShow) {
            dialog_updata_false.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a forced update, declining closes every activity and exits the app
                    // instead of just dismissing the dialog.
                    if(isupdate){
                        //强制更新
                        AppManager.getAppManager().finishAllActivity();
                        AppManager.getAppManager().onAppExit(context);
                    }else {
                        //退出Dialog
                        dialog.dismiss();
                    }
                    // siok is assigned only by the getServiceVersion overload that takes a
                    // callback; after the other overload it is null and this step is skipped.
                    if(siok!=null){
                        siok.ok();
                    }
                }
            });
            dialog_updata_true.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //开始下载
                    if(!isDown){
                        // With no download running, the retry count is reset, a broadcast with
                        // progress 0 is sent and the download begins. Otherwise only a broadcast
                        // at 100 is sent, so a second press does not start another download.
                        download_num = 0;
                        DownIsOk(context.getString(R.string.mysetup_updata_start), true, 0);
                        downApp(context, MyUrl.getHttpUrl(Url));
                        dialog.dismiss();
                    }else{
                        DownIsOk(context.getString(R.string.mysetup_updata_starting), true, 100);
                        dialog.dismiss();
                    }
                    if(siok!=null){
                        siok.ok();
                    }

                }
            });
        }else{
            // Up-to-date mode: the download button is restyled grey and becomes a plain close
            // button, and the decline button is hidden.
            du_img.setImageResource(R.drawable.img_update_por);
            dialog_updata_Messages.setText(context.getString(R.string.mysetup_updatashow_messages));
            dialog_updata_true.setBackgroundResource(R.drawable.amhous_item_bg2);
            dialog_updata_true.setTextColor(Color.parseColor("#9F9F9F"));
            dialog_updata_true.setText(context.getString(R.string.mysetup_updatashow_btn3));
            dialog_updata_false.setVisibility(View.GONE);
            dialog_updata_true.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消确定按钮
                    dialog.dismiss();
                    if(siok!=null){
                        siok.ok();
                    }

                }
            });
        }

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor outside taps close the dialog, so for a forced update the user
        // can only exit or download.
        dialog.setCancelable(false);
        dialog.show();
        // Layout params are changed after show(), once the window exists, to center the dialog and
        // wrap its content.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER; //居中显示
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

    }

    /**
     * Posts an empty parameter map to the version endpoint. On success it parses the JSON data
     * into UPdataBean and compares its versionCode with the installed one. Example: server 12,
     * local 11 → update dialog, or just a "started" broadcast if a download is running; server 11,
     * local 11 → up-to-date dialog only when isShow. id is unused, and errors are ignored.
     */
    public void getServiceVersion(final Context context, int id, final String Name, final boolean isShow) {
        this.context = context;
        Map<String, String> map = new HashMap<>();
        MyHttpUtils.doPost("https://api.vehicle-service.example/AppVersionInfo/Get", map, new DataBack(context) {
            @Override
            public void onSuccess(DataBase response) {
                // A missing payload, the text "null" or an empty object ends the check silently.
                if (response.getData() == null || "null".equals(response.getData()) || "{}".equals(response.getData()) || "".equals(response.getData())) {
                    L.e("返回空");
                    return;
                }
                L.e("升级软件：","" + response.getData());
                if("{}".equals(response.getData())){
                    return;
                }
                // Parse failures and package lookup errors are caught and printed, so a malformed
                // reply shows no dialog.
                try {
                    //json解析
                    Gson gson = new GsonBuilder().serializeNulls().create(); //序列化Null;
                    // Concatenating with "" turns whatever getData returns into a String for Gson.
                    UPdataBean updata = gson.fromJson("" + response.getData(), UPdataBean.class);
                    PackageManager manager = context.getPackageManager();
                    int localVersion = manager.getPackageInfo(context.getPackageName(), 0).versionCode; //本地版本
                    L.e("本地版本：" + localVersion + " 服务器版本：" + updata.getVersionCode());
                    if (updata.getVersionCode() > localVersion) {
                        L.e("版本不是最新版本，显示更新弹窗");
                        if(!isDown){
                            DialogShow(context,updata.getUpdateDescription(),updata.getFileUrl(),Name,updata.isForcedUpdate(),true);
                        }else{
                            DownIsOk(context.getString(R.string.mysetup_updata_starting), true, 100);
                        }
                    } else {
                        L.e("版本为最新版本，不需要更新");
                        if(isShow){
                            L.e("显示最新版本不需要更新弹窗");
                            DialogShow(context,updata.getUpdateDescription(),updata.getFileUrl(),Name,updata.isForcedUpdate(),false);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {

            }

            @Override
            public void onFile(DataBase response) {

            }
        });
    }

    /**
     * Same check as the overload above, but keeps skok in siok so the caller learns when to
     * proceed. Example: with isShow false and an empty reply, ok() runs at both the early call and
     * the empty-reply return.
     */
    public void getServiceVersion(final Context context, int id, final String Name, final boolean isShow,isShowOK skok) {
        this.context = context;
        siok  = skok;
        Map<String, String> map = new HashMap<>();
        MyHttpUtils.doPost("https://api.vehicle-service.example/AppVersionInfo/Get", map, new DataBack(context) {
            @Override
            public void onSuccess(DataBase response) {
                // A silent check releases the caller at once instead of waiting on the dialog.
                if(!isShow){
                    siok.ok();
                }

                if (response.getData() == null || "null".equals(response.getData()) || "{}".equals(response.getData()) || "".equals(response.getData())) {
                    L.e("返回空");
                    siok.ok();
                    return;
                }
                L.e("升级软件：","" + response.getData());
                if("{}".equals(response.getData())){
                    siok.ok();
                    return;
                }
                try {
                    //json解析
                    Gson gson = new GsonBuilder().serializeNulls().create(); //序列化Null;
                    UPdataBean updata = gson.fromJson("" + response.getData(), UPdataBean.class);
                    PackageManager manager = context.getPackageManager();
                    int localVersion = manager.getPackageInfo(context.getPackageName(), 0).versionCode; //本地版本
                    L.e("本地版本：" + localVersion + " 服务器版本：" + updata.getVersionCode());
                    // When a dialog is shown, ok() comes later from its button handlers.
                    if (updata.getVersionCode() > localVersion) {
                        L.e("版本不是最新版本，显示更新弹窗");
                        if(!isDown){
                            DialogShow(context,updata.getUpdateDescription(),updata.getFileUrl(),Name,updata.isForcedUpdate(),true);
                        }else{
                            DownIsOk(context.getString(R.string.mysetup_updata_starting), true, 100);
                        }
                    } else {
                        L.e("版本为最新版本，不需要更新");
                        if(isShow){
                            L.e("显示最新版本不需要更新弹窗");
                            DialogShow(context,updata.getUpdateDescription(),updata.getFileUrl(),Name,updata.isForcedUpdate(),false);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {

            }

            @Override
            public void onFile(DataBase response) {

            }
        });
    }

    /**
     * Resolved in CreateInform. The success and failure callbacks cancel through it, relying on
     * downApp having called CreateInform first.
     */
    NotificationManager notificationManager;

    Notification notification;


    /**
     * Resets progress, marks the download as running, posts the first notification, then downloads
     * into an update directory on external storage. Each failure waits 500 ms and calls downApp
     * again with download_num one higher. Once ten retries have failed (eleven attempts in all),
     * it clears the notification and broadcasts failure at 0.
     */
    private void downApp(final Context context, final String URL) {
        Log.e("进入更新版本", "进入下载");
        //下载apk
        PROGRESS_NUMBER = 0; //初始化下载进度
        isDown = true;
        CreateInform(PROGRESS_NUMBER); //创建通知栏
        DownloadUtil.getInstance().downloadapp(URL, Environment.getExternalStorageDirectory().getAbsolutePath() + "/update", new DownloadUtil.OnDownloadListener() {

            @Override
            public void onDownloadSuccess(String path) {
                // The installer is launched before notification 101 is removed and the completion
                // broadcast is sent.
                smartInstall(path, context);
                notificationManager.cancel(101);
                DownIsOk(context.getString(R.string.mysetup_updata_completed), true, 100);
            }

            @Override
            public void onDownloading(int progress) {
                // Repeated values are skipped. At each multiple of ten, such as 30, receivers get
                // a broadcast and the user sees a long toast; other values only update the
                // notification.
                if (progress != PROGRESS_NUMBER) {
                    isDown = true;
                    L.e("下载进度: " + progress + "%");
                    PROGRESS_NUMBER = progress;
                    CreateInform(PROGRESS_NUMBER);
                    if (PROGRESS_NUMBER % 10 == 0) {
                        DownIsOk(context.getString(R.string.mysetup_updata_progress), false, PROGRESS_NUMBER);
                        ToastUtils.showToastLong(context, "当前进度：" + PROGRESS_NUMBER + "%");
                    }
                }
            }
            @Override
            public void onDownloadFailed() {
                if (download_num == 10) {
                    L.e("HTML-Download：", "———————————***第10次下载失败 结束下载服务***———————————");
                    isDown = false;
                    notificationManager.cancel(101);
                    DownIsOk(context.getString(R.string.mysetup_updata_failure), true, 0);
                } else {
                    L.e("HTML-Download：", "———————————***下载失败***———————————");
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    download_num++;
                    // Cleared only briefly, because the downApp call below sets it true again at
                    // once.
                    isDown = false;
                    L.e("HTML-Download：", "—————————————> 正在尝试第" + download_num + "次重新下载 <—————————————");
                    downApp(context, URL); //失败后重新下载
                }
            }
        });
    }

    //发送通知
    public void Notify(Notification notification) {
        // Reusing id 101 replaces one notification rather than stacking new ones, and lets
        // cancel(101) remove it.
        notificationManager.notify(101, notification);
    }

    /**
     * Looks up the service through the application object on each call, then posts a notification
     * showing num percent.
     */
    public void CreateInform(int num) {
        //创建通知事件
        notificationManager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Notify(getNotification(num));
    }

    //获取通知
    public Notification getNotification(int i) {
        // Uses the context field rather than the application, so getServiceVersion must have set
        // it. The notification is ongoing and not auto-cancelled, so it stays until cancel(101),
        // and the built object is also kept in the notification field.
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(R.mipmap.carstatelogo);
        builder.setTicker(""); //类似于一个子标题
        builder.setContentTitle(context.getString(R.string.app_name)); //标题
        builder.setAutoCancel(false);
        builder.setOngoing(true); //常驻状态栏
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setContentText("正在下载：" + i + "%"); //下载进度
        return notification = builder.build();
    }

    /**
     * Broadcasts the status text, whether the stage is final (isOK) and a 0–100 percentage under
     * the extras content, isOK and num, for receivers registered to this action.
     */
    private static void DownIsOk(String content, boolean isOK, int num) {
        Intent intent = new Intent("com.cynonor.propertymaster.downapp");
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putBoolean("isOK", isOK);
        bundle.putInt("num", num);
        intent.putExtras(bundle);
        MyApplication.getInstance().sendBroadcast(intent);
    }


    private static void smartInstall(String path, Context context) {
        isDown = false;
        File apkFile = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider
                    .getUriForFile(context, "com.cynonor.carstate.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

        } else {
            intent.setDataAndType(Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }


    //打开文件
    public static void openFile(File file, Context context) {
        // Opens a file in whatever viewer matches its extension's MIME type, using a plain file
        // URI. If no activity can handle it, a short toast is shown instead of throwing.
        Log.e("进入安装", "进入安装");
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //设置标记
        // 设置intent的Action属性
        intent.setAction(android.content.Intent.ACTION_VIEW);
        // 获取文件file的MIME类型
        String type = getMIMEType(file);
        // 设置intent的data和Type属性。
        intent.setDataAndType(Uri.fromFile(file), type);
        // 跳转
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();

        }
    }

    /*** 根据文件后缀名获得对应的MIME类型。* @param file */
    public static String getMIMEType(File file) {

        // The extension is the lowercased text after the last dot, so "App.APK" gives "apk". A
        // name without a dot yields the whole name, and MimeTypeMap returns null for unknown
        // extensions.
        String name = file.getName();
        // 取得扩展名
        String end = name
                .substring(name.lastIndexOf(".") + 1, name.length())
                .toLowerCase();

        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
        return type;
    }
}
