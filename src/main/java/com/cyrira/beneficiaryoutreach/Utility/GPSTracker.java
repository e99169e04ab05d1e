/*
 * Tracks the device position by registering itself as a LocationListener with the network and GPS
 * providers. It keeps only the newest fix in latitude and longitude and removes its updates when
 * the Activity is destroyed. Addresses come from a separate Geocoder lookup on given coordinates.
 * If the fine-location permission is missing at construction, it only requests it. In that case no
 * updates are registered and canGetLocation stays false until a new tracker is built after the
 * grant.
 */
package com.cyrira.beneficiaryoutreach.Utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.Locale;

/**
 * The device's position from LocationManager (GPS and network providers), and its address
 * through Geocoder. Asks the Activity for the location permission when it is missing.
 * The updates end when the Activity is destroyed.
 */
public class GPSTracker implements LocationListener {

    /**
     * Minimum time between updates: 60,000 ms, one minute.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60;
    /**
     * Minimum movement between updates, in metres.
     */
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    private static final int LOCATION_PERMISSION_REQUEST = 1001;

    private final Context mContext;
    private LocationManager locationManager;
    private boolean canGetLocation = false;
    private double latitude, longitude;

    public GPSTracker(Context context, Activity activity) {
        this.mContext = context;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        } else {
            // Reached only when the permission is already granted. The observer below is also
            // added only here, so removeUpdates never runs for a tracker that never registered.
            getLocation();
            ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        locationManager.removeUpdates(GPSTracker.this);
                    }
                }
            });
        }
    }

    @SuppressWarnings("MissingPermission")
    private void getLocation() {
        try {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            // Both enabled providers get registered. Network is handled first, so when both have a
            // last-known fix, the GPS one is applied second and is the one kept.
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    // Set once any provider is enabled, even if no fix has arrived yet. Latitude
                    // and longitude then stay 0.0 until onLocationChanged runs.
                    canGetLocation = true;
                    locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null) {
                        onLocationChanged(last);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("GPSTracker", "GPSTracker-->" + e.getMessage());
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The full address line of the place, or "NA". */
    public String getAddress(Double lat, Double lng) {
        // Each call does its own geocoder lookup, so getAddress and getAddress1 on the same point
        // query twice.
        Address address = lookUp(lat, lng);
        return address != null && address.getAddressLine(0) != null ? address.getAddressLine(0) : "NA";
    }

    /** The state of the place, or "NA". */
    public String getAddress1(Double lat, Double lng) {
        Address address = lookUp(lat, lng);
        return address != null && address.getAdminArea() != null ? address.getAdminArea() : "NA";
    }

    private Address lookUp(Double lat, Double lng) {
        try {
            // The lookup runs synchronously and asks for at most one result. Failures and empty
            // results both end up as null, which the callers turn into "NA".
            List<Address> addresses = new Geocoder(mContext, Locale.getDefault()).getFromLocation(lat, lng, 1);
            return addresses != null && !addresses.isEmpty() ? addresses.get(0) : null;
        } catch (Exception e) {
            Log.e("GPSTracker", "GPSTracker-->" + e.getMessage());
            return null;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes from either provider overwrite the same pair, so the latest delivery wins
        // regardless of accuracy.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
