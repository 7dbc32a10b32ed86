/*
 * Shared toolbar setup for the screen activities. onCreate runs a fixed order: content view, view
 * binding, then toolbar setup. Reordering it would leave the toolbar fields null when they are
 * used. Once onCreate has run, the public setters let subclasses and their presenters change the
 * toolbar title, colours, font and icon tint, and the status bar colour.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;

/**
 * Base of every screen activity. onCreate sets getLayoutId() as the content, binds the views and
 * sets up the toolbar, so subclasses can use their bound views right after super.onCreate. The
 * layout must hold a Toolbar "toolbar" with a StyledTextView "toolbar_tv_title" for the title.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.toolbar_tv_title) StyledTextView tvTitle;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the required views are looked up in the
        // content just set; the other way round, binding fails.
        ButterKnife.bind(this);
        // Runs after binding because it uses toolbar and tvTitle.
        configureToolbar();
    }

    protected abstract int getLayoutId();

    /**
     * The title shown when the screen opens. Screens that learn their title later leave it empty.
     */
    protected String getToolbarTitle() {
        return "";
    }

    /**
     * Puts a back arrow on the toolbar and shows getToolbarTitle().
     */
    protected void configureToolbar() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onToolbarIconClicked(v);
            }
        });
        // getToolbarTitle is called from this base onCreate, before the rest of the subclass
        // onCreate runs. An override must not depend on fields the subclass sets there.
        setToolbarTitle(getToolbarTitle());
    }

    /**
     * The toolbar's back arrow acts as the back key unless a screen overrides this.
     */
    protected void onToolbarIconClicked(View view) {
        onBackPressed();
    }

    public void setToolbarTitle(String title) {
        tvTitle.setText(title);
    }

    public void setToolbarBackgroundColor(int color) {
        toolbar.setBackgroundColor(color);
    }

    public void setToolbarTextColor(int color) {
        // The title is shown in tvTitle, so it needs the colour. The toolbar's own title colour is
        // set as well, so both title paths match.
        tvTitle.setTextColor(color);
        toolbar.setTitleTextColor(color);
    }

    public void setToolbarTextFont(String fontName) {
        tvTitle.setFont(fontName);
    }

    public void tintToolbarIcon(int color) {
        // The navigation icon is null when none is set, and then nothing is tinted. mutate() gives
        // this icon its own state, so the colour filter does not carry over to other drawables
        // loaded from the same resource.
        Drawable icon = toolbar.getNavigationIcon();
        if (icon != null) {
            icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * The status bar colour can only be set from Lollipop up; older devices keep theirs.
     */
    @SuppressLint("NewApi")
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }
}
