/*
 * Stand-in for the Baidu location SDK (not served by any registry): only the members this app calls.
 * There is no positioning service here. start() reports, on the main looper, the location set in the
 * System property "carstate.location":
 *     province,city,district,adCode,cityCode,lat,lng[,street,streetNumber]
 *     e.g. -Dcarstate.location=广东省,深圳市,南山区,440305,340,22.53,113.93
 * with locType 161. Without the property it reports locType 62 (location off); a malformed value
 * gives 167. One report per start().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = read(System.getProperty("carstate.location"));
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        }
    };

    /**
     * The context is ignored, unlike the SDK, which uses it to reach its positioning service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    /**
     * The option is kept but never read, so options that make the SDK report repeatedly have no
     * effect here.
     */
    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private static BDLocation read(String setting) {
        BDLocation location = new BDLocation();
        if (setting == null || setting.trim().isEmpty()) return location;
        String[] f = setting.split(",", -1);
        try {
            location.latitude = Double.parseDouble(f[5].trim());
            location.longitude = Double.parseDouble(f[6].trim());
        } catch (RuntimeException e) {
            location.locType = 167;
            return location;
        }
        location.province = f[0].trim();
        location.city = f[1].trim();
        location.district = f[2].trim();
        location.adCode = f[3].trim();
        location.cityCode = f[4].trim();
        if (f.length > 7) location.street = f[7].trim();
        if (f.length > 8) location.streetNumber = f[8].trim();
        location.locType = 161;
        return location;
    }
}
