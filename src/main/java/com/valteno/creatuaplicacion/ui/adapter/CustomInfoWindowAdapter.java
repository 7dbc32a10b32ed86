/*
 * Supplies Google Maps marker info windows from two layouts, inflated once in the constructor and
 * reused for every marker. One layout replaces the whole window frame and the other only the
 * contents. Each call writes the marker's title and snippet into the reused view's tv_title and
 * tv_subtitle before returning it.
 */
package com.valteno.creatuaplicacion.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valteno.creatuaplicacion.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    Context context;
    final View window;
    final View contents;

    public CustomInfoWindowAdapter(Activity parentActivity) {
        this.context = parentActivity;
        // This guards the casts below. With an Activity parameter it fails only on null, because
        // instanceof is false for null, so a null argument also throws here.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException(
                    "Argument to initialize CustomInfoWindowAdapter must be an Activity");
        }
        this.window = ((Activity) context).getLayoutInflater().inflate(
                R.layout.view_info_window, null);
        this.contents = ((Activity) context).getLayoutInflater().inflate(
                R.layout.view_info_window_contents, null);
    }

    @Override public View getInfoWindow(Marker marker) {
        render(marker, window);
        return window;
    }

    @Override public View getInfoContents(Marker marker) {
        render(marker, contents);
        return contents;
    }

    private void render(Marker marker, View window) {
        TextView title = ((TextView) window.findViewById(R.id.tv_title));
        TextView snippet = ((TextView) window.findViewById(R.id.tv_subtitle));
        title.setText(marker.getTitle());
        snippet.setText(marker.getSnippet());
    }
}
