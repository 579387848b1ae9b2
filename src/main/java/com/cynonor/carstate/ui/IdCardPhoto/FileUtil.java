/*
 * Builds fixed paths for six image files in the app's private files directory, deletes all of them
 * in one call, and computes a view height that keeps a photo's aspect ratio. Three photo getters
 * return File objects and three face getters return path strings. delete() passes each of those
 * results to the matching deleteFile overload. Each overload removes only an existing regular
 * file, prints the outcome to standard output, swallows any exception, and reports false on any
 * failure. Nothing here creates the files; callers write to these paths elsewhere.
 */
package com.cynonor.carstate.ui.IdCardPhoto;

import android.content.Context;

import com.cynonor.carstate.App.L;

import java.io.File;

public class FileUtil {


    /**
     * Each call returns the same fixed path, so repeated captures overwrite one another; building
     * the File does not touch the disk.
     */
    public static File getSaveFile(Context context) {
        File file = new File(context.getFilesDir(), "pic1.jpg");
        return file;
    }
    public static File getSaveFile2(Context context) {
        File file = new File(context.getFilesDir(), "pic2.jpg");
        return file;
    }
    public static File getSaveFile3(Context context) {
        File file = new File(context.getFilesDir(), "pic3.jpg");
        return file;
    }
    /**
     * Clears all six files. The boolean results are ignored, so a missing or undeletable file only
     * prints a message and the remaining deletions still run.
     */
    public static void  delete(Context context){
        deleteFile(getSaveFac1(context));
        deleteFile(getSaveFac2(context));
        deleteFile(getSaveFac3(context));
        deleteFile(getSaveFile(context));
        deleteFile(getSaveFile2(context));
        deleteFile(getSaveFile3(context));

    }

    /**
     * Used for the face paths, which the getters return as strings rather than File objects.
     */
    private static boolean deleteFile(String fileName) {
        boolean result = false;
        try {
            File file = new File(fileName);
            // Directories and nonexistent paths both take the "does not exist" branch, so a
            // directory at one of these paths is never removed.
            if (file.exists() && file.isFile()) {
                if (file.delete()) {
                    result = true;
                    System.out.println("删除单个文件" + fileName + "成功！");
                } else {
                    System.out.println("删除单个文件" + fileName + "失败！");
                }
            } else {
                System.out.println("删除单个文件失败：" + fileName + "不存在！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static boolean deleteFile(File file) {
        boolean result = false;
        try {

            if (file.exists() && file.isFile()) {
                if (file.delete()) {
                    result = true;
                    System.out.println("删除单个文件" + file.getPath() + "成功！");
                } else {
                    System.out.println("删除单个文件" + file.getPath() + "失败！");
                }
            } else {
                System.out.println("删除单个文件失败：" + file.getPath() + "不存在！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String getSaveFac1(Context context) {
        File file = new File(context.getFilesDir(), "face_pic1.jpg");
        return file.getPath();
    }
    public static String getSaveFac2(Context context) {
        File file = new File(context.getFilesDir(), "face_pic2.jpg");
        return file.getPath();
    }
    public static String getSaveFac3(Context context) {
        File file = new File(context.getFilesDir(), "face_pic3.jpg");
        return file.getPath();
    }
    /**
     * Returns -1 when view_w is zero or negative. Otherwise it returns view_w times
     * photo_h/photo_w, truncated: for a 4000x3000 photo and a 1080 view, num is 0.75 and the
     * result is 810.
     */
    public static int getViewHight(int photo_w,int photo_h,int view_w){

        if (view_w<=0){
            return -1;
        }
        L.e("photo_w"+photo_w);
        L.e("photo_h"+photo_h);
  // The cast to double is needed because plain int division would give 0 for any landscape photo.
  // A photo_w of 0 makes num Infinity or NaN, and the int cast then yields Integer.MAX_VALUE or 0.
  double    num= (double) photo_h/photo_w;
        L.e("num"+num);
  int viewHight= (int) (view_w*num);
        return viewHight;
    }
}
