package com.valteno.creatuaplicacion.ui.renderer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Renderer whose inflate returns null and whose render draws nothing.
 */
public class EmptyRenderer extends ListEntityRenderer {

  @Override protected void hookListeners(View rootView) {
    // nothing to hook here
  }

  @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return null;
  }

  /** Called when rendering the list item content. */
  @Override public void render() {
  }
}
