/*
 * Shows a home screen with a central logo and two section buttons instead of a list. onCreateView
 * sets up a HomePresenter with this fragment as its view and navigator, then requests data right
 * away. The presenter fills the screen through addSection, which places sections on the buttons in
 * turn using the currentButton counter. The paint methods tint both buttons with colors given as
 * strings, one variant per API range. onViewCreated sizes each button to 40% of the screen width.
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

public class Home3Fragment extends AbsHomeFragment implements HomePresenter.MVPView, HomePresenter.Navigator {

    @Bind(R.id.iv_central_logo) ImageView ivCentralLogo;
    @Bind(R.id.btn_section_1) Button btnSection1;
    @Bind(R.id.btn_section_2) Button btnSection2;
    @Bind(R.id.recycler_root) View rootView;

    UserRepository userRepository;
    HomePresenter presenter;
    ShowError showError;
    /**
     * Counts the slots filled in the current pair: 0 means the next section goes on button 1, and
     * 1 means it goes on button 2. addSection resets it after button 2, and clearSections resets
     * it too.
     */
    int currentButton = 0;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // rootView here is this class's own field, bound to R.id.recycler_root.
        showError = new ShowErrorRedSnackbarImpl(rootView);
        userRepository = MainModule.getUserRepository(getActivity().getApplicationContext());
        presenter = new HomePresenter(getContext(), userRepository, new SortSectionsImpl());
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        // This screen has no list hook to trigger loading, so data is requested directly once the
        // presenter is ready.
        presenter.onDataRequested();
        return v;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The buttons are resized only after the base view setup, so their layout params are read
        // from the bound views.
        adjustBottomButtonsWidth();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_home_3;
    }

    @Override public void showError(String msg) {
        showError.showError(msg);
    }

    @Override public void addSection(final Section section) {
        // Trace for sections A, B, C: A sets the counter to 1 and goes on button 1; B sets it to
        // 2, goes on button 2, and the counter resets to 0; C then replaces A's text and listener
        // on button 1.
        currentButton = currentButton + 1;
        if(currentButton == 1) {
            btnSection1.setText(section.getName());
            // The listener captures this section, so a tap always reports the section whose name
            // the button currently shows.
            btnSection1.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    presenter.onRowClicked(section);
                }
            });
        }
        else {
            // Reached only with a counter of 2, because the counter is reset after 2 and so never
            // goes higher.
            btnSection2.setText(section.getName());
            btnSection2.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    presenter.onRowClicked(section);
                }
            });
        }
        if(currentButton == 2) {
            currentButton = 0;
        }
    }

    @Override public void addSectionUsingDesign(Section section, Design design) {
        // The design is ignored; the section is placed exactly as in addSection.
        addSection(section);
    }

    /**
     * There is no refresh layout or list. Clearing resets currentButton, so a reload starts again
     * from button 1.
     */
    @Override public void stopRefreshing() {}
    @Override public void clearSections() { currentButton = 0; }

    @Override public void loadAppCentralLogo(String url) {
        Picasso.with(getContext()).load(url).into(ivCentralLogo);
    }

    @SuppressLint("NewApi") @Override public void paintButtons(String backgroundColor, String textColor) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as an
        // empty one; "#FF0000" parses.
        int resolvedBackgroundColor = Color.parseColor(backgroundColor);
        int resolvedTextColor = Color.parseColor(textColor);
        // With SRC_IN the tint color replaces the background's own color but keeps its shape and
        // transparency. These tint setters exist only from API 21, and lint's check is suppressed
        // here.
        btnSection1.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection1.setBackgroundTintList(ColorStateList.valueOf(resolvedBackgroundColor));
        btnSection1.setTextColor(resolvedTextColor);
        btnSection2.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        btnSection2.setBackgroundTintList(ColorStateList.valueOf(resolvedBackgroundColor));
        btnSection2.setTextColor(resolvedTextColor);
    }

    /**
     * setBackground needs API 16. Each button receives its own wrapped Drawable, built from its own
     * background.
     */
    @SuppressLint("NewApi") @Override public void paintButtonsJellyBean(String backgroundColor, String textColor) {
        int resolvedBackgroundColor = Color.parseColor(backgroundColor);
        int resolvedTextColor = Color.parseColor(textColor);
        Drawable originalDrawable = btnSection1.getBackground();
        // Wrapping lets the tint list be applied through DrawableCompat on versions without native
        // background tinting.
        Drawable wrappedDrawable = DrawableCompat.wrap(originalDrawable);
        DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(resolvedBackgroundColor));
        btnSection1.setBackground(wrappedDrawable);
        btnSection1.setTextColor(resolvedTextColor);
        // Button 2 is tinted through the UIUtils helper rather than the inline steps used for
        // button 1 above.
        UIUtils.tintButtonBackgroundPreLollipop(btnSection2, resolvedBackgroundColor);
        btnSection2.setTextColor(resolvedTextColor);
    }

    /**
     * Uses setBackgroundDrawable for older APIs. As above, each button gets its own Drawable built
     * from its own background.
     */
    @Override public void paintButtonsLegacy(String backgroundColor, String textColor) {
        int resolvedBackgroundColor = Color.parseColor(backgroundColor);
        int resolvedTextColor = Color.parseColor(textColor);
        Drawable originalDrawable = btnSection1.getBackground();
        Drawable wrappedDrawable = DrawableCompat.wrap(originalDrawable);
        DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(resolvedBackgroundColor));
        // setBackgroundDrawable is deprecated but exists on every API level, so this variant
        // avoids setBackground.
        btnSection1.setBackgroundDrawable(wrappedDrawable);
        btnSection1.setTextColor(resolvedTextColor);
        UIUtils.tintButtonBackgroundPreLollipop(btnSection2, resolvedBackgroundColor);
        btnSection2.setTextColor(resolvedTextColor);
    }

    protected void adjustBottomButtonsWidth() {
        int screenWidth = UIUtils.getScreenWidth(getContext());
        Button[] buttons = {btnSection1, btnSection2};
        for (Button button : buttons) {
            ViewGroup.LayoutParams lp = button.getLayoutParams();
            // Each button gets 40% of the screen width, truncated to an int: a width of 1080 gives
            // 432, and 1081 gives 432.4, which truncates to 432.
            lp.width = (int) (screenWidth * 0.40F);
            button.setLayoutParams(lp);
        }
    }
}
