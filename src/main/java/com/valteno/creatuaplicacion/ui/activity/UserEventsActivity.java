/*
 * Hosts an EventsFragment that is given a GetEventsForUserApiImpl source built on the user
 * repository. The fragment is placed in the layout's fragment container when the activity is
 * created.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.datasource.api.GetEventsForUserApiImpl;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.fragment.EventsFragment;

public class UserEventsActivity extends BaseActivity
{
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
    Fragment fragment = new EventsFragment(new GetEventsForUserApiImpl(userRepository));

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // replace swaps out any fragment already in the container, and commit schedules the change
    // rather than applying it immediately.
    transaction.replace(R.id.user_events_fragment_container, fragment);
    transaction.commit();

    // The toolbar icons are tinted white through a fixed color string.
    tintToolbarIcon(Color.parseColor("#ffffff"));
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_user_events;
  }

  @Override protected String getToolbarTitle() {
    return getString(R.string.my_events);
  }
}
