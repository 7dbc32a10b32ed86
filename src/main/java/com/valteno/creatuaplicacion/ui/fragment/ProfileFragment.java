/*
 * Holds the profile menu: six buttons, each starting one of the user's own screens through open
 * with an empty intent. Clicks reach the annotated methods through ProfileFragment$$ViewBinder,
 * which looks up the same R.id values, so renaming an id or a method means changing both.
 * getLayoutId supplies the layout that BaseFragment inflates and that the binder searches.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;

import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.activity.EditProfileActivity;
import com.valteno.creatuaplicacion.ui.activity.PointsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserAppointmentsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserCommentsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserEventsActivity;
import com.valteno.creatuaplicacion.ui.activity.UserReservationsActivity;

/**
 * The logged user's profile: one entry for each of the user's own screens.
 */
public class ProfileFragment extends BaseFragment {

    /**
     * BaseFragment inflates this layout; it must contain all six profile_btn ids or the binder
     * throws.
     */
    @Override protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @OnClick(R.id.profile_btn_edit_data) public void onClickEditData() {
        open(EditProfileActivity.class);
    }

    @OnClick(R.id.profile_btn_points) public void onClickPoints() {
        open(PointsActivity.class);
    }

    @OnClick(R.id.profile_btn_events) public void onClickEvents() {
        open(UserEventsActivity.class);
    }

    @OnClick(R.id.profile_btn_comments) public void onClickComments() {
        open(UserCommentsActivity.class);
    }

    @OnClick(R.id.profile_btn_reservations) public void onClickReservations() {
        open(UserReservationsActivity.class);
    }

    @OnClick(R.id.profile_btn_appointments) public void onClickAppointments() {
        open(UserAppointmentsActivity.class);
    }

    /**
     * Package-private and shared by all six handlers; it passes no extras, so each target screen
     * finds its data on its own.
     */
    void open(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
    }
}
