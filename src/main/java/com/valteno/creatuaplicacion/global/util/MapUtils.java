/*
 * Turns coordinates, two texts and a hex colour into map marker options, reducing the colour to
 * its hue.
 */
package com.valteno.creatuaplicacion.global.util;

import android.graphics.Color;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Map helpers. Call them only once a map is ready: the marker icon needs the maps library started.
 */
public class MapUtils {

    /**
     * A default pin in the hue of the given "#RRGGBB" colour, with the title and snippet shown in
     * its info window.
     */
    public static MarkerOptions generateMarkerForCoordinates(double latitude, double longitude, String title,
                                                             String snippet, String hexaColor) {
        float[] hsv = new float[3];
        // parseColor throws IllegalArgumentException on a malformed string; only hsv[0] is used,
        // the hue from 0 to 360, so "#FF0000" gives 0.
        Color.colorToHSV(Color.parseColor(hexaColor), hsv);
        // Saturation and brightness are dropped because a default marker takes only a hue, so dark
        // and pale shades of one colour look the same.
        return new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title(title)
                .snippet(snippet)
                .icon(BitmapDescriptorFactory.defaultMarker(hsv[0]));
    }
}
