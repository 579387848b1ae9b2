/*
 * Measures a folder by summing file lengths recursively, and deletes a folder depth-first before
 * notifying the subclass through ButtonOnClick.
 */
package com.cynonor.carstate.other;

import android.content.Context;

import java.io.File;

/**
 * Cache folder size and removal; ButtonOnClick runs after deleteDir.
 */
public abstract class PhoneUtiltool {

    public PhoneUtiltool(Context context) {
    }

    public abstract void ButtonOnClick();

    /** Size of a file or folder in MB (0 if it does not exist). */
    public static double getSize(File file) {
        // The byte count is divided by 1048576: 5242880 bytes gives 5.0.
        return bytes(file) / 1024.0 / 1024.0;
    }

    private static long bytes(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long sum = 0;
        File[] children = file.listFiles();
        // listFiles gives null for unreadable folders, which then count as empty.
        if (children != null) {
            for (File f : children) {
                sum += bytes(f);
            }
        }
        return sum;
    }

    /** Deletes dir with all its content, then calls ButtonOnClick. */
    public void deleteDir(Context context, File dir) {
        delete(dir);
        // Runs whether or not every delete succeeded; all the work happens on the calling thread.
        ButtonOnClick();
    }

    private static void delete(File file) {
        // Children go first because File.delete cannot remove a folder that still has entries; for
        // a plain file listFiles is null and only the file itself is deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File f : children) {
                delete(f);
            }
        }
        file.delete();
    }
}
