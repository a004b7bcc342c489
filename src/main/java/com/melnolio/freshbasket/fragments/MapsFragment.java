/*
 * Hosts a MapView in a bottom sheet, follows GPS fixes, turns each fix into an address line, and
 * stores the last fix and line on confirm. onCreateView starts the map loading and then either
 * starts location updates or asks for the fine location permission, whose answer arrives in
 * onRequestPermissionsResult. Each fix passes through onLocationChanged, which sets the shared
 * location and address_line and redraws. onMapReady can come before or after the first fix, so
 * both call showOnMap, which draws only once map and fix are both present. The lifecycle overrides
 * forward each step to the MapView, which needs them to render and keep its state.
 */
package com.melnolio.freshbasket.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melnolio.freshbasket.R;
import com.melnolio.freshbasket.common.singleton.SharedPref;
import com.melnolio.freshbasket.consts.Consts;
import com.valdesekamdem.library.mdtoast.MDToast;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

/**
 * Sets the delivery location from the device: asks for the location permission, follows the
 * device's location, shows it on the map with its address, and on confirm keeps it in SharedPref
 * lat/lang/address_line1 and tells the checkout screen.
 */
public class MapsFragment extends BottomSheetDialogFragment implements OnMapReadyCallback, LocationListener {

    MapView mapView;
    TextView address_text;
    GoogleMap googleMap;
    LocationManager locationManager;
    Geocoder geocoder;
    /**
     * Null until the first fix, and confirm refuses to save while it is null.
     */
    Location location;
    /**
     * Address of the latest fix; it starts empty and is replaced on each fix.
     */
    String address_line = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maps, container, false);
        SharedPref.init(requireContext().getApplicationContext());
        address_text = view.findViewById(R.id.map_address_id);
        mapView = view.findViewById(R.id.map_view_id);
        // Restores the map's own state from the nested bundle written in onSaveInstanceState, or
        // starts fresh when there is none.
        mapView.onCreate(savedInstanceState != null ? savedInstanceState.getBundle(Consts.MAPVIEW_BUNDLE_KEY) : null);
        mapView.getMapAsync(this);

        view.findViewById(R.id.map_confirm_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location == null) {
                    MDToast.makeText(getActivity(), "Waiting for your location").show();
                    return;
                }
                SharedPref.write("lat", String.valueOf(location.getLatitude()));
                SharedPref.write("lang", String.valueOf(location.getLongitude()));
                SharedPref.write("address_line1", address_line);
                EventBus.getDefault().post(address_line);
                dismiss();
            }
        });

        locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(requireContext(), Locale.getDefault());
        // If the permission is already granted, updates start at once; otherwise the answer to the
        // request comes back through onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Consts.MAP_READY_PERMISSION);
        }
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A different request code counts as denied, and so does an empty grantResults, as when
        // the request is cancelled. In that case only the text explains it and no updates start.
        if (requestCode == Consts.MAP_READY_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        } else {
            address_text.setText("Location permission is needed to set your location");
        }
    }

    /**
     * Lint is silenced because both callers reach this only after the fine location permission is
     * granted.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // A minimum distance of 0 means fixes arrive at the Consts.REQUEST_LOCATION_TIME interval
        // even when the device hasn't moved.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, Consts.REQUEST_LOCATION_TIME, 0, this);
        // A cached fix is shown at once instead of waiting for the first new one; with none
        // cached, the screen waits.
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            onLocationChanged(last);
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        this.location = location;
        // The coordinates stand in for the address until the geocoder gives a line. A fix at
        // 12.974, 77.607 shows as "12.974, 77.607" when no address is found or the lookup throws.
        address_line = location.getLatitude() + ", " + location.getLongitude();
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                address_line = addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        address_text.setText(address_line);
        showOnMap();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        showOnMap();
    }

    private void showOnMap() {
        if (googleMap != null && location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Removes the previous marker so that only the latest fix is marked.
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(latLng).title(address_line));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, Consts.MAP_DEFAULT_ZOOM));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state lives in its own bundle under MAPVIEW_BUNDLE_KEY, the key onCreateView
        // reads back.
        Bundle mapViewBundle = outState.getBundle(Consts.MAPVIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(Consts.MAPVIEW_BUNDLE_KEY, mapViewBundle);
        }
        mapView.onSaveInstanceState(mapViewBundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The MapView is paused, and in onStop stopped, before the fragment's own super call, the
        // reverse of the order used in onStart and onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Updates stop first so that no fix reaches onLocationChanged after the views it writes to
        // are gone.
        locationManager.removeUpdates(this);
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
