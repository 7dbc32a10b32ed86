/*
 * Abstract base for home-screen fragments that hands navigation to the hosting MainActivity and
 * supplies section icons and a full-screen background image. Each navigate method asks the
 * activity to switch screens. It then sets the toolbar title to the caller's text, or to a
 * fallback string resource when that text is null or empty, and hides the filter button; the
 * properties method shows the button instead. Every navigate method, and the refresh notifier,
 * reads getActivity() at call time and does nothing unless the fragment is attached to a
 * MainActivity. The optional ivBackground binding is the only field, filled by loadAppBackground.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no state besides the background view, so each helper's effect depends only on whether the
 * fragment is attached at the moment it is called.
 */
public abstract class AbsHomeFragment extends BaseFragment {
    @Nullable @Bind(R.id.iv_background) ImageView ivBackground;

    /**
     * Builds a fresh id-to-icon map on each call and looks the section up in it; an id that is not
     * listed, such as -1, gets the launcher icon. The long argument is boxed to Long so it can
     * equal the boxed keys, and if two Section constants shared a value the later put would win.
     */
    protected int getIconDrawableForSection(long section) {
        Map<Long, Integer> data = new HashMap<>();
        data.put(Section.APPOINTMENT, R.mipmap.ic_appointments);
        data.put(Section.BLOG, R.mipmap.ic_blog);
        data.put(Section.COMMENTS, R.mipmap.ic_comments);
        data.put(Section.COMPANY_INFO, R.mipmap.ic_info);
        data.put(Section.CONTACT, R.mipmap.ic_contact_us);
        data.put(Section.COUPONS, R.mipmap.ic_coupons);
        data.put(Section.EVENTS, R.mipmap.ic_events);
        data.put(Section.GUARDS, R.mipmap.ic_guards);
        data.put(Section.LOCATION, R.mipmap.ic_location_transp);
        data.put(Section.NEWS, R.mipmap.ic_news);
        data.put(Section.NOTIFICATIONS, R.mipmap.ic_notifications);
        data.put(Section.OFFERS, R.mipmap.ic_offers);
        data.put(Section.PRODUCTS, R.mipmap.ic_products);
        data.put(Section.RESERVATIONS, R.mipmap.ic_reservations);
        data.put(Section.SURVEYS, R.mipmap.ic_surveys);
        data.put(Section.WEBVIEW, R.mipmap.ic_webview);
        data.put(Section.PROPERTIES, R.mipmap.ic_flat);
        // The containsKey check matters because get returns null for an absent key, and unboxing
        // that null into the int return value would throw a NullPointerException.
        return data.containsKey(section) ? data.get(section) : R.mipmap.ic_launcher;
    }

    /**
     * Example: a title of "Deals" is shown as given, while null or "" shows the offers string
     * instead.
     */
    public void navigateToOffersScreen(String title) {
        // getActivity() returns null once the fragment is detached, and instanceof is false for
        // null, so the casts below cannot throw; each navigate method uses the same guard.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToOffersScreen();
            ((MainActivity) getActivity()).showToolbarTitle(!isSafeString(title) ? getString(R.string.offers) : title);
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToEventsScreen(String title) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToEventsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(!isSafeString(title) ? getString(R.string.events) : title);
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToProductsScreen(String title) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToProductsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(!isSafeString(title) ? getString(R.string.products) : title);
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToNewsScreen(String title) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToNewsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(!isSafeString(title) ? getString(R.string.news) : title);
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    /**
     * The fallback title here is the navigate_text string, not a location-named one.
     */
    public void navigateToLocationScreen(String title) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToLocationScreen();
            ((MainActivity) getActivity()).showToolbarTitle(!isSafeString(title) ? getString(R.string.navigate_text) : title);
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToContactScreen(String title) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToContactScreen();
            ((MainActivity) getActivity()).showToolbarTitle(!isSafeString(title) ? getString(R.string.contact_us) : title);
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToCouponsScreen(String title) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToCouponsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(!isSafeString(title) ? getString(R.string.coupons) : title);
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToNotificationsScreen(String title) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToNotificationsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(!isSafeString(title) ? getString(R.string.notifications) : title);
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToAboutScreen(String title) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToAboutScreen();
            ((MainActivity) getActivity()).showToolbarTitle(!isSafeString(title) ? getString(R.string.about_us) : title);
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToGuardsScreen(String title) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToGuardsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(!isSafeString(title) ? getString(R.string.guards) : title);
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToReservationsScreen(String title) {
		if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToReservationsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(!isSafeString(title) ? getString(R.string.reservations) : title);
            ((MainActivity) getActivity()).hideFilterButton();
        }
	}

    public void navigateToAppointmentScreen(String title) {
		if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToAppointmentScreen();
            ((MainActivity) getActivity()).showToolbarTitle(!isSafeString(title) ? getString(R.string.appointments) : title);
            ((MainActivity) getActivity()).hideFilterButton();
        }
	}

    /**
     * Routes to the host's navigateToBlogPostsScreen, whose name differs from this method's.
     */
    public void navigateToBlogScreen(String title) {
		if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToBlogPostsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(!isSafeString(title) ? getString(R.string.blogs) : title);
            ((MainActivity) getActivity()).hideFilterButton();
        }
	}

    public void navigateToWebViewScreen(String title) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToWebViewScreen();
            ((MainActivity) getActivity()).showToolbarTitle(!isSafeString(title) ? getString(R.string.webview) : title);
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToCommentsScreen(String title) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToCommentsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(!isSafeString(title) ? getString(R.string.comments) : title);
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToSurveysScreen(String title) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToSurveysScreen();
            ((MainActivity) getActivity()).showToolbarTitle(!isSafeString(title) ? getString(R.string.surveys) : title);
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    /**
     * The only navigate method here that shows the filter button, so the properties screen is the
     * one screen left with it visible.
     */
    public void navigateToPropertiesScreen(String title) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToPropertiesScreen();
            ((MainActivity) getActivity()).showToolbarTitle(!isSafeString(title) ? getString(R.string.properties) : title);
            ((MainActivity) getActivity()).showFilterButton();
        }
    }

    /**
     * Lets a child fragment ask the host activity to refresh; when the fragment is not attached to
     * a MainActivity, the request is dropped without any error.
     */
    public void notifyRefreshToParentScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onRefreshCalledFromChildFragment();
        }
    }

    /**
     * True for any non-null string with at least one character, so a blank "  " counts as usable
     * and becomes the toolbar title as is.
     */
    protected boolean isSafeString(String value) {
        return value != null && !value.isEmpty();
    }

    /**
     * Downloads the image at the given URL into the optional background view, sized to the full
     * screen.
     */
    public void loadAppBackground(String backgroundImageUrl){
        // Layouts without the background view skip the load entirely.
        if (ivBackground != null){
            final int width= UIUtils.getScreenWidth(getContext());
            final int height= UIUtils.getScreenHeight(getContext());
            // Picasso needs a target size before centerCrop, and resize supplies it. The image is
            // scaled to cover the whole width x height box and the overflow is trimmed: for
            // example, a 2000x2000 image on a 1080x1920 screen is scaled to 1920x1920 and its
            // middle 1080 columns are kept. The placeholder is shown while the download is in
            // progress.
            Picasso.with(getContext()).load(backgroundImageUrl).centerCrop().resize(width, height).placeholder(R.mipmap.sample_background).into(ivBackground);
        }
    }
}
