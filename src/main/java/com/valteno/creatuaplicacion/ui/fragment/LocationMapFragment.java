/*
 * Builds its own MapView in code, forwards the host's lifecycle to it and waits for onMapReady.
 * That callback turns on zoom controls, adds three listeners that pass marker and info-window
 * events to the Listener, then loads the design first for the marker colour and the company after
 * it. The company's position comes from its coordinates, or from geocoding its address when they
 * are missing. With a position, the camera moves there and a marker is added; on every company
 * success, the name and address go to the Listener.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.location.Geocoder;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.AndroidGeocoder;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.MapUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Full-screen map with the company's marker in the design's header colour. Marker and info-window
 * events and the company's name and address go to the Listener. Where Google's map cannot run,
 * onMapReady never comes and the fragment stays a blank map view.
 */
public class LocationMapFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Marker colour used until a design with a header colour replaces it. This value and the
     * design's value are both passed as a colour string to MapUtils.
     */
    private static final String DEFAULT_COLOR = "#0453d4";
    /**
     * Camera zoom level for the company's position; a higher value shows a smaller area.
     */
    private static final float ZOOM = 14;

    public interface Listener {
        void onMarkerClicked(Marker marker);

        void onInfoWindowClosed();

        void onMarkerInfoWindowClicked(Marker marker);

        void onCompanyInfoReceived(String title, String address);
    }

    MapView mapView;
    /**
     * Null until onMapReady. loadCompany is only reached from the design callback started there,
     * so it always sees the map set.
     */
    GoogleMap map;
    /**
     * Read when the marker is added, so it must be settled before loadCompany runs; the design
     * callback sets it first.
     */
    String markerColor = DEFAULT_COLOR;
    /**
     * Must be set before the map is ready, because every map event and the company callback call
     * it directly.
     */
    Listener listener;

    public static LocationMapFragment newInstance() {
        return new LocationMapFragment();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is created with the fragment's context and returned as the whole layout, so
        // this screen inflates no XML.
        mapView = new MapView(getContext());
        // A MapView needs its host's lifecycle forwarded to it.
        mapView.onCreate(savedInstanceState);
        // The map arrives asynchronously in onMapReady.
        mapView.getMapAsync(this);
        return mapView;
    }

    @Override public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // onDestroy is forwarded from onDestroyView because the MapView belongs to the view, which
        // onCreateView builds anew each time.
        mapView.onDestroy();
    }

    @Override public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setZoomControlsEnabled(true);
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override public boolean onMarkerClick(Marker marker) {
                // The Listener hears of every tap on the marker before the map's default handling
                // runs.
                listener.onMarkerClicked(marker);
                // false keeps the default: centre on the marker and open its info window.
                return false;
            }
        });
        map.setOnInfoWindowCloseListener(new GoogleMap.OnInfoWindowCloseListener() {
            @Override public void onInfoWindowClose(Marker marker) {
                // Closing the info window only signals the Listener; the marker itself is not
                // passed on.
                listener.onInfoWindowClosed();
            }
        });
        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override public void onInfoWindowClick(Marker marker) {
                listener.onMarkerInfoWindowClicked(marker);
            }
        });
        final UserRepository userRepository = MainModule.getUserRepository(getContext().getApplicationContext());
        // The company is asked for once the design has answered, so the marker gets its colour.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override public void onSuccess(Design design) {
                // Without a header colour the default stays. A design error or no connection also
                // leads on to the company with the default colour.
                if (design.hasHeaderColor()) markerColor = design.getHeaderColor();
                loadCompany(userRepository);
            }

            @Override public void onError(Exception exception) {
                loadCompany(userRepository);
            }

            @Override public void onNoInternetAvailable() {
                loadCompany(userRepository);
            }
        });
    }

    void loadCompany(UserRepository userRepository) {
        userRepository.getCompany(new GetCompany.Listener() {
            @Override public void onSuccess(Company company) {
                // The reply can arrive after the fragment has been removed; returning here keeps
                // getContext and the Listener call below from running then.
                if (!isAdded()) return;
                // Without coordinates the address is geocoded, as on the older location screen.
                if (!company.hasValidCoordinates() && company.hasAddress()) {
                    // A null geocoding result leaves the company without coordinates, so no marker
                    // is placed.
                    CustomAddress address = new AndroidGeocoder(new Geocoder(getContext()))
                            .getLocationFromAddress(company.getCompleteAddress());
                    if (address != null) {
                        // The geocoded position is written into the company object itself, which
                        // lets the check below see it.
                        company.setLatitude(address.getLatitude());
                        company.setLongitude(address.getLongitude());
                    }
                }
                if (company.hasValidCoordinates()) {
                    // The camera jumps without animation, centring on the company at ZOOM.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(company.getLatitude(), company.getLongitude()), ZOOM));
                    map.addMarker(MapUtils.generateMarkerForCoordinates(company.getLatitude(),
                            company.getLongitude(), company.getName(), company.getAddress(), markerColor));
                }
                // This runs with or without coordinates, so the Listener receives the name and
                // address even when no marker was drawn.
                listener.onCompanyInfoReceived(company.getName(), company.getAddress());
            }

            // A failed company request leaves the map without a marker and the Listener without
            // onCompanyInfoReceived.
            @Override public void onError(Exception exception) {
            }

            @Override public void onNoInternetAvailable() {
            }
        });
    }
}
