/*
 * Extends the Home5 screen to four section buttons on its own layout, adding a fourth button and
 * overriding placement, painting and sizing to cover it. Sections fill buttons 1 to 4 in call
 * order, each with an icon above its text chosen by section id, and the shared counter wraps after
 * the fourth. paintButtons lets the parent tint the first three buttons and then tints the fourth
 * the same way. The JellyBean and legacy paint variants are inherited unchanged and so tint only
 * buttons 1 to 3.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.util.UIUtils;

public class Home7Fragment extends Home5Fragment {


    /**
     * Only the overrides in this class reach the fourth button; inherited methods work on buttons
     * 1 to 3.
     */
    @Bind(R.id.btn_section_4)
    Button btnSection4;


    @Override protected int getLayoutId() {
        return R.layout.fragment_home_7;
    }


   /**
    * With five sections A to E the counter goes 1, 2, 3, 4, wraps to 0 and then reaches 1 again,
    * so E overwrites A's label and listener on button 1.
    */
   @Override public void addSection(final Section section) {

       currentButton++;

       if (currentButton == 1){

           Drawable drawable = getResources().getDrawable(getIconDrawableForSection(section.getId()));
           btnSection1.setCompoundDrawablesWithIntrinsicBounds(null, drawable,null,null); //image top center
           btnSection1.setText(section.getName());
           btnSection1.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   presenter.onRowClicked(section);
               }
           });
       }else  if (currentButton == 2){

           Drawable drawable = getResources().getDrawable(getIconDrawableForSection(section.getId()));
           btnSection2.setCompoundDrawablesWithIntrinsicBounds(null, drawable,null,null); //image top center
           btnSection2.setText(section.getName());
           btnSection2.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   presenter.onRowClicked(section);
               }
           });
       }else if (currentButton == 3){

           Drawable drawable = getResources().getDrawable(getIconDrawableForSection(section.getId()));
           btnSection3.setCompoundDrawablesWithIntrinsicBounds(null, drawable,null,null); //image top center
           btnSection3.setText(section.getName());
           btnSection3.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   presenter.onRowClicked(section);
               }
           });
       } else{
           // Reached only when the counter is 4, since the counter stays within 0 to 3 between
           // calls.
           Drawable drawable = getResources().getDrawable(getIconDrawableForSection(section.getId()));
           btnSection4.setCompoundDrawablesWithIntrinsicBounds(null, drawable,null,null); //image top center
           btnSection4.setText(section.getName());
           btnSection4.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   presenter.onRowClicked(section);
               }
           });
       }

       // Resetting at 4 rather than at the parent's 3 keeps all four buttons in use; clearSections
       // also sets the counter back to 0.
       if (currentButton == 4)
           currentButton = 0;
   }


    @Override public void paintButtons(String colorActive, String colorText) {

        // The parent parses both colors and tints buttons 1 to 3; parsing again here gives the
        // same values for button 4.
        super.paintButtons(colorActive, colorText);

        int bgColor = Color.parseColor(colorActive);
        int txtColor = Color.parseColor(colorText);

        btnSection4.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection4.setBackgroundTintList(ColorStateList.valueOf(bgColor));
        btnSection4.setTextColor(txtColor);
    }


    /**
     * Sizes all four buttons to 30% of screen width and makes each 40 px shorter than it is wide;
     * on a 1080 px screen that is (int)(1080 * 0.30f) = 324 px wide and 284 px high.
     */
    @Override
    protected void adjustBottomButtonsSize() {

        int width = UIUtils.getScreenWidth(getContext());

        Button[] buttons = {btnSection1, btnSection2, btnSection3, btnSection4};

        for(Button button : buttons){

            ViewGroup.LayoutParams params = button.getLayoutParams();
            params.width = (int)(width * 0.30f);
            params.height = params.width - 40;
            button.setLayoutParams(params);
        }
    }

}
