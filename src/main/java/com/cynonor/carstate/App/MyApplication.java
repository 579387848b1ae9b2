/*
 * Keeps the single Application instance for static access and offers two app-wide helpers: a Glide
 * request manager and a one-shot Baidu location request. initBaidu relies on onCreate having run,
 * because it builds its LocationClient from the stored instance.
 */
package com.cynonor.carstate.App;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class MyApplication extends Application {
    /**
     * Set in onCreate, and null before the application is created.
     */
    private static MyApplication instance;

    /** One location fix: get on success (loc type 61/161), err with the loc type otherwise (62 = location off). */
    public interface baidu {
        void get(BDLocation location);

        void err(int code);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /** The app-wide Glide request manager, the network image loader of MatrixImageViewNetCallBack. */
    public RequestManager getImageLoader() {
        // Glide.with on the application context ties requests to the app's lifetime instead of to
        // any screen.
        return Glide.with(this);
    }

    /** Runs one location fix and calls back once, on the main thread. */
    public static void initBaidu(final baidu cb) {
        final LocationClient client = new LocationClient(instance);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            // Guards against more than one callback, because the client may deliver again before
            // stop takes effect.
            private boolean done;

            @Override
            public void onReceiveLocation(final BDLocation location) {
                if (done) {
                    return;
                }
                done = true;
                // Each call creates its own client, and stopping it after the first fix makes the
                // request one-shot.
                client.stop();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A null location is reported as 62, the same as location off.
                        int type = location == null ? 62 : location.getLocType();
                        if (type == 61 || type == 161) {
                            cb.get(location);
                        } else {
                            cb.err(type);
                        }
                    }
                });
            }
        });
        client.start();
    }
}
