/*
 * Shows a home screen with a central logo and three section buttons, driven by a HomePresenter
 * that the fragment builds in onCreateView and registers itself with as both view and navigator.
 * The presenter then calls back into clearSections and addSection to label the buttons,
 * loadAppCentralLogo for the image and the paint methods to tint the buttons, and a button click
 * goes back through presenter.onRowClicked. The currentButton counter is the state clearSections
 * and addSection share. Subclasses reuse this wiring with their own layouts, button counts and
 * placement rules.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.SortSectionsImpl;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.HomePresenter;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

public class Home5Fragment extends AbsHomeFragment implements HomePresenter.MVPView, HomePresenter.Navigator {

    /**
     * Bound by the generated binder; rootView is the anchor the error snackbar is built on.
     */
    @Bind(R.id.recycler_root) View rootView;
    @Bind(R.id.iv_central_logo) ImageView ivCentralLogo;
    @Bind(R.id.btn_section_1)Button btnSection1;
    @Bind(R.id.btn_section_2)Button btnSection2;
    @Bind(R.id.btn_section_3)Button btnSection3;

    HomePresenter presenter;
    ShowError showError;
    UserRepository userRepository;

    /**
     * Number of sections placed since the last reset; addSection increments it before choosing a
     * button, and here it holds 0, 1 or 2 between calls.
     */
    int currentButton = 0;


    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // rootView is read right after this call, so it must already be bound when the parent
        // returns.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        showError = new ShowErrorRedSnackbarImpl(rootView);
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        presenter = new HomePresenter(getContext(), userRepository, new SortSectionsImpl());
        // View and navigator are set before initialize and onDataRequested, because the presenter
        // can call back into this fragment from those calls.
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        presenter.onDataRequested();

        return v;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the buttons are bound and carry the layout params that the
        // resize edits.
        adjustBottomButtonsSize();
    }


    @Override protected int getLayoutId() {
        return R.layout.fragment_home_5;
    }


    //region View methods
    @Override public void stopRefreshing() {
        /* Nothing to do */
    }


    @Override public void showError(String error) {

        showError.showError(error);
    }

    /**
     * Resets only the counter; button labels and listeners stay until later addSection calls
     * overwrite them.
     */
    @Override public void clearSections() {
        currentButton = 0;
    }


    /**
     * Sections fill the buttons in call order: with sections A, B and C the counter goes 1, 2, 3,
     * so A lands on button 1, B on button 2 and C on button 3.
     */
    @Override public void addSection(final Section section) {

        currentButton++;

        if (currentButton == 1){

            btnSection1.setText(section.getName());
            // The listener captures this section, so a click reports whichever section was placed
            // on that button last.
            btnSection1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onRowClicked(section);
                }
            });
        }else  if (currentButton == 2){

            btnSection2.setText(section.getName());
            btnSection2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onRowClicked(section);
                }
            });
        }else{
            // Reached for any counter value other than 1 or 2, which here means 3.
            btnSection3.setText(section.getName());
            btnSection3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onRowClicked(section);
                }
            });
        }

        // After the third section the counter wraps, so a fourth section overwrites button 1.
        // clearSections resets the counter, so a reload starts again from button 1.
        if (currentButton == 3)
            currentButton = 0;
    }


    @Override public void addSectionUsingDesign(Section section, Design design) {
        // The design argument is ignored; each section is placed exactly as addSection places it.
        addSection(section);
    }


    @Override public void loadAppCentralLogo(String imageUrl) {
        // Picasso fetches the image in the background and sets it on the logo view once it has
        // loaded.
        Picasso.with(getContext()).load(imageUrl).into(ivCentralLogo);
    }

    /**
     * Both colors are parsed before any button changes, so a string Color.parseColor rejects
     * throws IllegalArgumentException and leaves all three buttons untouched. The tint calls need
     * API 21, hence the lint suppression; SRC_IN paints the color only where the background is
     * opaque, so the button's shape is kept.
     */
    @SuppressLint("NewApi")
    @Override public void paintButtons(String colorActive, String colorText) {

        int bgColor = Color.parseColor(colorActive);
        int txtColor = Color.parseColor(colorText);

        btnSection1.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection1.setBackgroundTintList(ColorStateList.valueOf(bgColor));
        btnSection1.setTextColor(txtColor);

        btnSection2.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection2.setBackgroundTintList(ColorStateList.valueOf(bgColor));
        btnSection2.setTextColor(txtColor);

        btnSection3.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection3.setBackgroundTintList(ColorStateList.valueOf(bgColor));
        btnSection3.setTextColor(txtColor);
    }

    /**
     * Wraps the first button's background with DrawableCompat so the tint list takes effect before
     * API 21, then puts it back with setBackground, which needs API 16.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @Override public void paintButtonsJellyBean(String colorActive, String colorText) {

        int bgColor = Color.parseColor(colorActive);
        int txtColor = Color.parseColor(colorText);

        Drawable unwrappedDrawable = btnSection1.getBackground();
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(bgColor));
        btnSection1.setBackground(wrappedDrawable);
        btnSection1.setTextColor(txtColor);

        // Each of the other buttons gets its own wrapped drawable, so none shares another's state.
        UIUtils.tintButtonBackgroundPreLollipop(btnSection2, bgColor);
        btnSection2.setTextColor(txtColor);

        UIUtils.tintButtonBackgroundPreLollipop(btnSection3, bgColor);
        btnSection3.setTextColor(txtColor);

    }


    /**
     * Same steps as the JellyBean variant, but puts the wrapped drawable back with
     * setBackgroundDrawable, the setter that exists before API 16.
     */
    @SuppressWarnings("deprecation")
    @Override public void paintButtonsLegacy(String colorActive, String colorText) {
        int bgColor = Color.parseColor(colorActive);
        int txtColor = Color.parseColor(colorText);

        Drawable unwrappedDrawable = btnSection1.getBackground();
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(bgColor));
        btnSection1.setBackgroundDrawable(wrappedDrawable);
        btnSection1.setTextColor(txtColor);

        UIUtils.tintButtonBackgroundPreLollipop(btnSection2, bgColor);
        btnSection2.setTextColor(txtColor);

        UIUtils.tintButtonBackgroundPreLollipop(btnSection3, bgColor);
        btnSection3.setTextColor(txtColor);
    }


    /**
     * Sets only the first two buttons to 40% of screen width, leaving the third at its layout
     * width; on a 1080 px wide screen each gets (int)(1080 * 0.40f) = 432 px. Each button needs
     * layout params from the inflated layout, and subclasses override this method for their own
     * button sets.
     */
    protected void adjustBottomButtonsSize(){

        int width = UIUtils.getScreenWidth(getContext());

        Button[] buttons = {btnSection1, btnSection2};

        for(Button button : buttons){

            ViewGroup.LayoutParams params = button.getLayoutParams();
            params.width = (int)(width * 0.40f);
            button.setLayoutParams(params);
        }
    }

    //endregion

}
