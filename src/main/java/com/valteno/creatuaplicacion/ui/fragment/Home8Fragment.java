/*
 * Shows the Home5 screen on its own layout with four section buttons, each labelled with a section
 * name and an icon above it chosen by section id. Placement follows call order through the
 * inherited counter, which wraps after the fourth section, so clicks still report the section last
 * placed on each button. Painting and sizing are extended to the fourth button here, while the
 * JellyBean and legacy paint variants come from the parent and tint only the first three buttons.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.annotation.SuppressLint;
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

public class Home8Fragment extends Home5Fragment {

    /**
     * Fourth button of this layout; inherited methods never refer to it, so each one that must
     * cover it is overridden below.
     */
    @Bind(R.id.btn_section_4)
    Button btnSection4;


    @Override protected int getLayoutId() {
        return R.layout.fragment_home_8;
    }


    /**
     * Sections are placed in arrival order: the first goes to button 1 and the fourth to button 4,
     * after which the counter drops to 0 and a fifth section replaces the first on button 1.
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
            // The else branch runs only for a counter of 4, because the reset below keeps it at 0
            // to 3 before each increment.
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

        // Wrapping at 4 instead of at the parent's 3 is what brings the fourth button into use.
        if (currentButton == 4)
            currentButton = 0;
    }


    /**
     * Lint's API check is silenced because setBackgroundTintMode and setBackgroundTintList need
     * API 21. The parent handles the first three buttons, and the strings are parsed again for the
     * fourth, so a bad color throws in the parent before the fourth button changes.
     */
    @SuppressLint("NewApi")
    @Override public void paintButtons(String colorActive, String colorText) {

        super.paintButtons(colorActive, colorText);

        int bgColor = Color.parseColor(colorActive);
        int txtColor = Color.parseColor(colorText);

        btnSection4.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection4.setBackgroundTintList(ColorStateList.valueOf(bgColor));
        btnSection4.setTextColor(txtColor);
    }

    /**
     * Gives each of the four buttons 30% of screen width and a height 40 px less than that width;
     * on a 720 px screen that is (int)(720 * 0.30f) = 216 px wide and 176 px high.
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
