/*
 * Shows short or long toasts from any thread by running Toast.makeText on the main looper, either
 * directly or through a posted Runnable.
 */
package com.cynonor.carstate.Dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts with the application context, shown on the main thread whatever thread calls; a null
 * context (e.g. getActivity() after detach) shows nothing.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, final String msg, final int duration) {
        if (context == null) {
            return;
        }
        // The application context keeps the toast from holding a finishing activity. The given
        // context is the fallback when getApplicationContext returns null.
        final Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, msg, duration).show();
            }
        };
        // On the main thread the toast shows at once; on any other thread it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
