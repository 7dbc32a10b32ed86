/*
 * Everything except the layout id is inherited from Home5Fragment.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import com.valteno.creatuaplicacion.R;

/**
 * Home for template 10: Home5's logo and three section buttons, arranged on its own layout.
 */
public class Home10Fragment extends Home5Fragment {

    @Override protected int getLayoutId() {
        return R.layout.fragment_home_10;
    }
}
