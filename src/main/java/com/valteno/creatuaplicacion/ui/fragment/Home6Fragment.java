/*
 * Reuses the Home5 screen and presenter wiring with its own layout, changing only how sections are
 * placed on the three buttons. The first two buttons also get an icon above the text, looked up by
 * section id through getIconDrawableForSection, while the third gets only text and a click
 * listener. The shared counter still wraps after three sections, so a fourth section goes back to
 * button 1.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.ui.presenter.HomePresenter;

public class Home6Fragment extends Home5Fragment implements HomePresenter.MVPView, HomePresenter.Navigator {

    @Override protected int getLayoutId() {
        return R.layout.fragment_home_6;
    }




    //region View methods

    @Override public void addSection(final Section section) {

        currentButton++;

        if (currentButton == 1){

            Drawable drawable = getResources().getDrawable(getIconDrawableForSection(section.getId()));
            // Passing null for left, right and bottom clears any icon on those sides, so a reused
            // button shows only this section's icon.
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
        }else{
            // No icon is set here, so button 3 keeps whatever compound drawable it already had.
            btnSection3.setText(section.getName());
            btnSection3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onRowClicked(section);
                }
            });
        }

        if (currentButton == 3)
            currentButton = 0;
    }

    //endregion

}
