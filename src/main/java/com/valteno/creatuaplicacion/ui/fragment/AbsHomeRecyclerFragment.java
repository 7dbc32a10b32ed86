/*
 * Gives fragments built on RecyclerFragment helpers that hand navigation to the hosting
 * MainActivity, notify it of refreshes and fill an optional full-screen background. Each navigate
 * method tells the activity which screen to open, sets the toolbar title and hides the filter
 * button; the properties method shows the button instead. Every call reads getActivity() at call
 * time and does nothing unless the fragment is attached to a MainActivity, so calls made after
 * detach have no effect.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.Bind;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.squareup.picasso.Picasso;

/**
 * Repeats the helpers of AbsHomeFragment for the RecyclerFragment branch, without the section icon
 * lookup, so a change to shared navigation behaviour has to be made in both classes.
 */
public abstract class AbsHomeRecyclerFragment extends RecyclerFragment {
    /**
     * Optional binding: ButterKnife leaves this null when the layout lacks iv_background, and
     * loadAppBackground checks for that.
     */
    @Nullable @Bind(R.id.iv_background) ImageView ivBackground;

    /**
     * Falls back to the offers string when title is null or empty, as judged by isSafeString
     * below.
     */
    public void navigateToOffersScreen(String title) {
        // A null getActivity() fails instanceof, so a detached fragment skips the casts instead of
        // throwing.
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
     * The fallback title here is the navigate_text string.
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
		// getContext() comes from the same host as the activity that was just found, so it is
		// available here for reading the string resource.
		if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToReservationsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.reservations));
            ((MainActivity) getActivity()).hideFilterButton();
        }
	}

    public void navigateToAppointmentScreen(String title) {
		if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToAppointmentScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.appointments));
            ((MainActivity) getActivity()).hideFilterButton();
        }
	}

    public void navigateToBlogScreen(String title) {
		// Routes to the host's navigateToBlogPostsScreen, whose name differs from this method's.
		if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToBlogPostsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.blogs));
            ((MainActivity) getActivity()).hideFilterButton();
        }
	}

    public void navigateToCouponsScreen(String title) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToCouponsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.coupons));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToSurveysScreen(String title) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToSurveysScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.surveys));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToWebViewScreen(String title) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToWebViewScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.webview));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    public void navigateToCommentsScreen(String title) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToCommentsScreen();
            ((MainActivity) getActivity()).showToolbarTitle(getContext().getString(R.string.comments));
            ((MainActivity) getActivity()).hideFilterButton();
        }
    }

    /**
     * Unlike the other navigate methods here, this one shows the filter button rather than hiding
     * it.
     */
    public void navigateToPropertiesScreen(String title) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).navigateToPropertiesScreen();
            ((MainActivity) getActivity()).showToolbarTitle(!isSafeString(title) ? getString(R.string.properties) : title);
            ((MainActivity) getActivity()).showFilterButton();
        }
    }

    /**
     * Forwards a refresh request to the host activity; when the fragment is not attached to a
     * MainActivity, the request is silently dropped.
     */
    public void notifyRefreshToParentScreen() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onRefreshCalledFromChildFragment();
        }
    }

    /**
     * Accepts any non-null string of length one or more, so "  " passes while null and "" do not.
     */
    protected boolean isSafeString(String value) {
        return value != null && !value.isEmpty();
    }

    /**
     * Fills the background view with the image at the given URL, sized to the screen.
     */
    public void loadAppBackground(String backgroundImageUrl){
        // Skips the load for layouts without the background view.
        if (ivBackground != null){
            // Screen dimensions become the decode target, so the bitmap held in memory matches the
            // screen size rather than the source size.
            final int width= UIUtils.getScreenWidth(getContext());
            final int height= UIUtils.getScreenHeight(getContext());
            // Here centerCrop comes after placeholder, but Picasso only checks for a resize size
            // when the request is built, so the call order does not change the result. The image
            // covers the width x height box and the overflow is cropped: for example, a 2000x1000
            // source on a 1080x1920 screen scales to 3840x1920, and its middle 1080 columns are
            // kept.
            Picasso.with(getContext()).load(backgroundImageUrl).resize(width, height).placeholder(R.mipmap.sample_background).centerCrop().into(ivBackground);
        }
    }
}
