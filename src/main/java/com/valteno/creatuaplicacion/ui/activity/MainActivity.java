/*
 * Hosts the app's main screen: a navigation drawer whose sections swap fragments into one content
 * container, with a toolbar holding filter, cart and logout buttons. onCreate wires the drawer
 * toggle, the drawer header and the item listener, then creates MainPresenter and passes it the
 * SDK level and app id before initialize. From then on the presenter drives the screen through two
 * interfaces. MVPView shows and hides drawer items and toolbar buttons, applies colours and fonts,
 * and shows dialogs. Navigator replaces the content fragment or starts another activity. The
 * drawer typeface and the products-by-families flag are state that presenter calls set here and
 * later screen choices read.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.picasso.ImageCacheExpiredPicassoImpl;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.domain.TypefaceFromAsset;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.fragment.AboutUsFragment;
import com.valteno.creatuaplicacion.ui.fragment.AppointmentFragment;
import com.valteno.creatuaplicacion.ui.fragment.BlogPostsFragment;
import com.valteno.creatuaplicacion.ui.fragment.CommentsFragment;
import com.valteno.creatuaplicacion.ui.fragment.ContactFragment;
import com.valteno.creatuaplicacion.ui.fragment.GuardsFragment;
import com.valteno.creatuaplicacion.ui.fragment.CouponsFragment;
import com.valteno.creatuaplicacion.ui.fragment.EventsFragment;
import com.valteno.creatuaplicacion.ui.fragment.Home10Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home1Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home2Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home3Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home4Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home5Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home6Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home7Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home8Fragment;
import com.valteno.creatuaplicacion.ui.fragment.Home9Fragment;
import com.valteno.creatuaplicacion.ui.fragment.LegalTermsFragment;
import com.valteno.creatuaplicacion.ui.fragment.LocationFragment;
import com.valteno.creatuaplicacion.ui.fragment.LocationLollipopFragment;
import com.valteno.creatuaplicacion.ui.fragment.NewsFragment;
import com.valteno.creatuaplicacion.ui.fragment.OffersFragment;
import com.valteno.creatuaplicacion.ui.fragment.NotificationsFragment;
import com.valteno.creatuaplicacion.ui.fragment.ProductFamiliesFragment;
import com.valteno.creatuaplicacion.ui.fragment.ProductsFragment;
import com.valteno.creatuaplicacion.ui.fragment.ProfileFragment;
import com.valteno.creatuaplicacion.ui.fragment.PropertiesFragment;
import com.valteno.creatuaplicacion.ui.fragment.ReservationsFragment;
import com.valteno.creatuaplicacion.ui.fragment.SurveysFragment;
import com.valteno.creatuaplicacion.ui.fragment.WebViewFragment;
import com.valteno.creatuaplicacion.ui.presenter.MainPresenter;
import com.valteno.creatuaplicacion.ui.view.FontFactory;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

/**
 * The launcher screen: a drawer of sections around a content container. The presenter styles the
 * toolbar and drawer from the Design and opens the template's home; every section opens here as a
 * fragment, or as an activity of its own.
 */
public class MainActivity extends BaseActivity implements MainPresenter.MVPView, MainPresenter.Navigator,
        NavigationView.OnNavigationItemSelectedListener, ReservationsFragment.Callbacks, AppointmentFragment.Callbacks {

    /**
     * Log tag for the push-registration debug messages.
     */
    static final String TAG = "MainActivity";

    @Bind(R.id.main_drawerLayout) DrawerLayout drawerLayout;
    @Bind(R.id.main_rootView) View rootView;
    @Bind(R.id.main_navigationView) NavigationView navigationView;
    @Bind(R.id.main_ibtn_filter) ImageButton ibtnFilter;
    @Bind(R.id.main_ibtn_cart) ImageButton ibtnCart;
    @Bind(R.id.main_ibtn_logout) ImageButton ibtnLogout;
    /**
     * These two are found by hand in onCreate, not by the binder, and stay null until then.
     */
    ImageView ivDrawerImage;
    ImageView ivDrawerLogo;

    /**
     * Connects the drawer to the toolbar's navigation button; its arrow drawable is recoloured in
     * showToolbarTextColor.
     */
    ActionBarDrawerToggle drawerToggle;
    MainPresenter presenter;
    ShowError showError;
    /**
     * Set by showProductsSortedByFamilies; picks the families screen for products.
     */
    boolean productsSortedByFamilies = false;
    /**
     * The design's header font, also given to the drawer items once known.
     */
    Typeface drawerTypeface;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first MainModule call fixes the context and user of every data source.
        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        // Needs rootView, so it is built after super.onCreate has bound the views.
        showError = new ShowErrorRedSnackbarImpl(rootView);

        // Given the toolbar, the toggle puts its drawer icon and its own click handling on the
        // toolbar's navigation button. The back-arrow behaviour that BaseActivity set up is
        // therefore not used on this screen.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState sets the toggle's icon to match whether the drawer is open or closed.
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // Header views live in the NavigationView's own list, so they are looked up through it.
        View header = navigationView.getHeaderView(0);
        ivDrawerImage = (ImageView) header.findViewById(R.id.nav_header_iv_image);
        ivDrawerLogo = (ImageView) header.findViewById(R.id.nav_header_iv_logo);
        // Taps on the header go to the presenter, which decides what they open.
        header.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                presenter.onDrawerHeaderClicked();
            }
        });

        // Picasso's cache helper is built from the application context, so it does not hold on to
        // this activity.
        presenter = new MainPresenter(this, userRepository, new ResolveColorAndroidImpl(),
                new ImageCacheExpiredPicassoImpl(getApplicationContext()));
        presenter.setView(this);
        presenter.setNavigator(this);
        // The SDK level and BuildConfig.APP_ID are handed to the presenter before initialize, so
        // the presenter gets them from the activity rather than reading Build or BuildConfig
        // itself.
        presenter.onSdkVersionReceived(Build.VERSION.SDK_INT);
        presenter.onAppIdReceived(BuildConfig.APP_ID);
        presenter.initialize();
    }

    @Override protected void onResume() {
        super.onResume();
        // The presenter hears every return to this screen, including returns from activities
        // started here.
        presenter.resume();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the presenter, for example the CT.REQUEST_CODE_REGISTER result
        // from launchRegistrationScreen.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @OnClick(R.id.main_ibtn_cart) public void onClickCart(View view) {
        presenter.onShoppingCartButtonClicked();
    }

    @OnClick(R.id.main_ibtn_filter) public void onClickFilter(View view) {
        presenter.onFilterButtonClicked();
    }

    @OnClick(R.id.main_ibtn_logout) public void onClickLogout(View view) {
        presenter.onLogoutButtonClicked();
    }

    @Override public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true tells NavigationView the item was handled, so it is shown as selected.
        // Unknown ids return false and change nothing.
        switch (item.getItemId()) {
            case R.id.menu_item_home: presenter.onDrawerHomeClicked(); break;
            case R.id.menu_item_about_us: presenter.onDrawerAboutUsClicked(); break;
            case R.id.menu_item_news: presenter.onDrawerNewsClicked(); break;
            case R.id.menu_item_events: presenter.onDrawerEventsClicked(); break;
            case R.id.menu_item_blog: presenter.onDrawerBlogPostClicked(); break;
            case R.id.menu_item_products: presenter.onDrawerProductsClicked(); break;
            case R.id.menu_item_offers: presenter.onDrawerOffersClicked(); break;
            case R.id.menu_item_coupons: presenter.onDrawerCouponsClicked(); break;
            case R.id.menu_item_properties: presenter.onDrawerPropertiesClicked(); break;
            case R.id.menu_item_appointments: presenter.onDrawerAppointmentsClicked(); break;
            case R.id.menu_item_reservations: presenter.onDrawerReservationsClicked(); break;
            case R.id.menu_item_guards: presenter.onDrawerGuardsClicked(); break;
            case R.id.menu_item_surveys: presenter.onDrawerSurveysClicked(); break;
            case R.id.menu_item_comments: presenter.onDrawerCommentsClicked(); break;
            case R.id.menu_item_notifications: presenter.onDrawerNotificationsClicked(); break;
            case R.id.menu_item_webview: presenter.onDrawerWebViewClicked(); break;
            case R.id.menu_item_contact: presenter.onDrawerContactClicked(); break;
            case R.id.menu_item_location: presenter.onDrawerLocationClicked(); break;
            case R.id.menu_item_legal_terms: presenter.onDrawerLegalTermsClicked(); break;
            case R.id.menu_item_profile: presenter.onDrawerProfileClicked(); break;
            case R.id.menu_item_register: presenter.onDrawerRegistryClicked(); break;
            default: return false;
        }
        return true;
    }

    /**
     * Called by the home fragments after their design loads or refreshes: the drawer and toolbar
     * are styled again, and the current screen stays.
     */
    public void onRefreshCalledFromChildFragment() {
        presenter.onRefreshCalledFromChildFragment();
    }

    /**
     * Replacing the container keeps a single content fragment. Every navigate call builds a new
     * instance, so a section opened again starts fresh, and no transaction is added to the back
     * stack.
     */
    void showFragment(Fragment fragment) {
        // A design can arrive after the state is saved; the swap must not throw then.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content_container, fragment)
                .commitAllowingStateLoss();
    }

    void setDrawerItemVisible(int menuItemId, boolean visible) {
        // findItem returns null for an id that is not in the menu, so only ids from the drawer
        // menu may be passed here.
        navigationView.getMenu().findItem(menuItemId).setVisible(visible);
    }

    /**
     * Titles pass through unchanged until a typeface is known, and null titles pass through too.
     */
    CharSequence withDrawerFont(CharSequence title) {
        if (drawerTypeface == null || title == null) {
            return title;
        }
        // toString drops any span the title already has, so styling the same title twice replaces
        // the span rather than adding a second one.
        SpannableString styled = new SpannableString(title.toString());
        // The span covers the whole title; flag 0 keeps the default span behaviour.
        styled.setSpan(new TypefaceSpan(drawerTypeface), 0, styled.length(), 0);
        return styled;
    }

    // <MainPresenter.MVPView>

    @Override public void hideDrawerBlogSection() { setDrawerItemVisible(R.id.menu_item_blog, false); }

    @Override public void hideDrawerPropertiesSection() { setDrawerItemVisible(R.id.menu_item_properties, false); }

    @Override public void hideDrawerLocationSection() { setDrawerItemVisible(R.id.menu_item_location, false); }

    @Override public void hideDrawerContactSection() { setDrawerItemVisible(R.id.menu_item_contact, false); }

    @Override public void hideDrawerEventsSection() { setDrawerItemVisible(R.id.menu_item_events, false); }

    @Override public void hideDrawerHomeSection() { setDrawerItemVisible(R.id.menu_item_home, false); }

    @Override public void hideDrawerAppointmentsSection() { setDrawerItemVisible(R.id.menu_item_appointments, false); }

    @Override public void hideDrawerCompanyInfoSection() { setDrawerItemVisible(R.id.menu_item_about_us, false); }

    @Override public void hideDrawerNewsSection() { setDrawerItemVisible(R.id.menu_item_news, false); }

    @Override public void hideDrawerProductsSection() { setDrawerItemVisible(R.id.menu_item_products, false); }

    @Override public void hideDrawerGuardsSection() { setDrawerItemVisible(R.id.menu_item_guards, false); }

    @Override public void hideDrawerReservationsSection() { setDrawerItemVisible(R.id.menu_item_reservations, false); }

    @Override public void hideDrawerOffersSection() { setDrawerItemVisible(R.id.menu_item_offers, false); }

    @Override public void hideDrawerCouponsSection() { setDrawerItemVisible(R.id.menu_item_coupons, false); }

    @Override public void hideDrawerSurveysSection() { setDrawerItemVisible(R.id.menu_item_surveys, false); }

    @Override public void hideDrawerWebViewSection() { setDrawerItemVisible(R.id.menu_item_webview, false); }

    @Override public void hideDrawerNotificationsSection() { setDrawerItemVisible(R.id.menu_item_notifications, false); }

    @Override public void hideDrawerCommentsSection() { setDrawerItemVisible(R.id.menu_item_comments, false); }

    @Override public void showDrawerProfileSection() { setDrawerItemVisible(R.id.menu_item_profile, true); }

    @Override public void hideDrawerProfileSection() { setDrawerItemVisible(R.id.menu_item_profile, false); }

    @Override public void showDrawerRegisterSection() { setDrawerItemVisible(R.id.menu_item_register, true); }

    @Override public void hideDrawerRegistrationSection() { setDrawerItemVisible(R.id.menu_item_register, false); }

    /**
     * An enabled section shows under the design's name; an empty name keeps the default one.
     * Section icon URLs come empty, so the items keep their own icons.
     */
    @Override public void customizeDrawerSection(int menuItemId, String sectionName, String sectionIconUrl) {
        // findItem must succeed here, because the result is used without a null check; only ids
        // that are in the drawer menu can be customised.
        MenuItem item = navigationView.getMenu().findItem(menuItemId);
        // Making the item visible here overrides any earlier hide call for the same section.
        item.setVisible(true);
        if (sectionName != null && !sectionName.isEmpty()) {
            item.setTitle(withDrawerFont(sectionName));
        }
    }

    @Override public void loadDrawerImage(String headerImageUrl) {
        // fit() waits until the header image view has been measured, then loads the image at that
        // size; centerCrop fills the view and trims the rest.
        Picasso.with(this).load(headerImageUrl).fit().centerCrop().into(ivDrawerImage);
    }

    @Override public void hideDrawerHeaderLogo() {
        // GONE also frees the logo's space in the header layout.
        ivDrawerLogo.setVisibility(View.GONE);
    }

    @Override public void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override public void showToolbarTitle(String title) {
        setToolbarTitle(title);
    }

    @Override public void showToolbarBackgroundColor(int color) {
        setToolbarBackgroundColor(color);
    }

    /**
     * The header font colour is meant to be read on the header colour, so the toolbar buttons and
     * the drawer items, whose background is the header colour, take it too.
     */
    @Override public void showToolbarTextColor(int headerColor) {
        // Sets the toolbar title colour and the drawer toggle arrow's colour.
        setToolbarTextColor(headerColor);
        drawerToggle.getDrawerArrowDrawable().setColor(headerColor);
        for (ImageButton button : new ImageButton[]{ibtnFilter, ibtnCart, ibtnLogout}) {
            // SRC_ATOP keeps each icon's shape and replaces its colours with headerColor.
            button.setColorFilter(headerColor, PorterDuff.Mode.SRC_ATOP);
        }
        // Single-colour state lists give the drawer items the same text colour and icon tint in
        // every state, selected included.
        navigationView.setItemTextColor(ColorStateList.valueOf(headerColor));
        navigationView.setItemIconTintList(ColorStateList.valueOf(headerColor));
    }

    @Override public void showStatusBarColor(int headerColor) {
        setStatusBarColor(headerColor);
    }

    @Override public void showNavigationDrawerBackgroundColor(int color) {
        navigationView.setBackgroundColor(color);
    }

    @Override public void showToolbarFont(String headerTextFont) {
        setToolbarTextFont(headerTextFont);
        // The same font name goes to the toolbar title and, as a Typeface from FontFactory, into
        // drawerTypeface for the drawer items.
        drawerTypeface = new FontFactory(this, new TypefaceFromAsset(this)).getTypeface(headerTextFont);
        Menu menu = navigationView.getMenu();
        // Every item is restyled, hidden ones included. Titles set later by customizeDrawerSection
        // go through withDrawerFont as well. This works in either order: if customizeDrawerSection
        // ran first, its plain title is styled here; if it runs after, it styles the title itself.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setTitle(withDrawerFont(menu.getItem(i).getTitle()));
        }
    }

    @Override public void showProductsSortedByFamilies() {
        // The flag is read only when navigateToProductsScreen runs, so it affects only products
        // screens opened after this call.
        productsSortedByFamilies = true;
    }

    @Override public void showToolBarCartButton() {
        ibtnCart.setVisibility(View.VISIBLE);
    }

    @Override public void hideToolBarCartButton() {
        ibtnCart.setVisibility(View.GONE);
    }

    @Override public void showFilterButton() {
        ibtnFilter.setVisibility(View.VISIBLE);
    }

    @Override public void hideFilterButton() {
        ibtnFilter.setVisibility(View.GONE);
    }

    @Override public void showLogoutButton() {
        ibtnLogout.setVisibility(View.VISIBLE);
    }

    @Override public void hideLogoutButton() {
        ibtnLogout.setVisibility(View.GONE);
    }

    @Override public void showLogoutDialog(String title, String message) {
        // Only OK reaches the presenter; Cancel has no listener and just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        presenter.onLogoutDialogAccepted();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override public void showTestServerWarningDialog() {
        // Information only: OK closes the dialog and nothing else happens.
        new AlertDialog.Builder(this)
                .setMessage(R.string.test_server_warning)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override public void showError(String message) {
        showError.showError(message);
    }

    @Override public void debugShowTokenSuccess(String token) {
        // Debug output to logcat only; the user sees nothing.
        Log.d(TAG, "Push registered with token " + token);
    }

    @Override public void debugShowRegisterNotificationsError(Exception e) {
        Log.w(TAG, "Push registration failed", e);
    }

    // </MainPresenter.MVPView>

    // <MainPresenter.Navigator>

    @Override public void navigateToHome1Screen() { showFragment(new Home1Fragment()); }

    @Override public void navigateToHome2Screen() { showFragment(new Home2Fragment()); }

    @Override public void navigateToHome3Screen() { showFragment(new Home3Fragment()); }

    @Override public void navigateToHome4Screen() { showFragment(new Home4Fragment()); }

    @Override public void navigateToHome5Screen() { showFragment(new Home5Fragment()); }

    @Override public void navigateToHome6Screen() { showFragment(new Home6Fragment()); }

    @Override public void navigateToHome7Screen() { showFragment(new Home7Fragment()); }

    @Override public void navigateToHome8Screen() { showFragment(new Home8Fragment()); }

    @Override public void navigateToHome9Screen() { showFragment(new Home9Fragment()); }

    @Override public void navigateToHome10Screen() { showFragment(new Home10Fragment()); }

    @Override public void navigateToAboutScreen() { showFragment(new AboutUsFragment()); }

    @Override public void navigateToBlogPostsScreen() { showFragment(new BlogPostsFragment()); }

    @Override public void navigateToProductsScreen() {
        // With productsSortedByFamilies set, the products section opens the families screen
        // instead of the flat products list.
        showFragment(productsSortedByFamilies ? new ProductFamiliesFragment() : new ProductsFragment());
    }

    @Override public void navigateToLocationScreen() { showFragment(new LocationFragment()); }

    @Override public void navigateToLocationLollipopScreen() { showFragment(new LocationLollipopFragment()); }

    @Override public void navigateToAppointmentScreen() { showFragment(new AppointmentFragment()); }

    @Override public void navigateToReservationsScreen() { showFragment(new ReservationsFragment()); }

    @Override public void navigateToWebViewScreen() { showFragment(new WebViewFragment()); }

    @Override public void navigateToCommentsScreen() { showFragment(new CommentsFragment()); }

    @Override public void navigateToLegalTermsScreen() { showFragment(new LegalTermsFragment()); }

    @Override public void navigateToPropertiesScreen() { showFragment(new PropertiesFragment()); }

    @Override public void navigateToEventsScreen() { showFragment(new EventsFragment()); }

    @Override public void navigateToNewsScreen() { showFragment(new NewsFragment()); }

    @Override public void navigateToNotificationsScreen() { showFragment(new NotificationsFragment()); }

    @Override public void navigateToOffersScreen() { showFragment(new OffersFragment()); }

    @Override public void navigateToCouponsScreen() { showFragment(new CouponsFragment()); }

    @Override public void navigateToGuardsScreen() { showFragment(new GuardsFragment()); }

    @Override public void navigateToSurveysScreen() { showFragment(new SurveysFragment()); }

    @Override public void navigateToContactScreen() { showFragment(new ContactFragment()); }

    @Override public void navigateToProfileScreen() { showFragment(new ProfileFragment()); }

    @Override public void launchShoppingCartScreen() {
        // The cart and filter screens are started without waiting for a result, so nothing comes
        // back through onActivityResult from them.
        startActivity(new Intent(this, ShoppingCartActivity.class));
    }

    @Override public void navigateToPropertyFiltersActivity() {
        startActivity(new Intent(this, PropertyFiltersActivity.class));
    }

    @Override public void launchRegistrationScreen() {
        // Started for a result so the outcome returns through onActivityResult under
        // CT.REQUEST_CODE_REGISTER.
        startActivityForResult(new Intent(this, RegisterActivity.class), CT.REQUEST_CODE_REGISTER);
    }

    // </MainPresenter.Navigator>

    /**
     * The forms' success dialogs (reservation, appointment and contact) go where MainPresenter says.
     */
    @Override public void onReservationSuccess() { presenter.onContactSuccessDialogAccepted(); }

    /**
     * Appointments are handled the same way as reservations: the presenter's contact-success
     * handler decides where to go next.
     */
    @Override public void onAppointmentSuccess() { presenter.onContactSuccessDialogAccepted(); }

    /**
     * Draws a menu title in the design's typeface.
     */
    static class TypefaceSpan extends MetricAffectingSpan {
        /**
         * The span keeps this typeface for as long as the title it styles.
         */
        final Typeface typeface;

        TypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        /**
         * Both hooks set the same typeface, so text is measured and drawn in the same font and the
         * item is sized to fit it.
         */
        @Override public void updateDrawState(TextPaint paint) {
            paint.setTypeface(typeface);
        }

        @Override public void updateMeasureState(TextPaint paint) {
            paint.setTypeface(typeface);
        }
    }
}
