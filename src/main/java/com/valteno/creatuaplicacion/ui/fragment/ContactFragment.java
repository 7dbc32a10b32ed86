/*
 * Reuses the reservation screen's fields and presenter, and changes only what is shown and what is
 * sent.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Contact form screen: the reservation form, sent as a plain contact message. A contact message
 * carries no date, so the date and time row is hidden. It needs no binder of its own: ButterKnife
 * falls back to ReservationsFragment's, whose send click reaches onClickSend here.
 */
public class ContactFragment extends ReservationsFragment {

    /**
     * Neither 1 (reservation) nor 2 (appointment), so the presenter sends the contact form.
     */
    static final int TYPE_CONTACT = 0;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Hiding tvDate's parent view, rather than tvDate itself, removes the whole date and time
        // row from the layout.
        super.onViewCreated(view, savedInstanceState);
        ((View) tvDate.getParent()).setVisibility(View.GONE);
    }

    @Override
    public void onClickSend(View v) {
        // Every field is trimmed, so input made only of spaces reaches the presenter as an empty
        // string. No date is part of the call.
        presenter.onSendClicked(etName.getText().toString().trim(), etEmail.getText().toString().trim(),
                etTelephone.getText().toString().trim(), etMessage.getText().toString().trim(), TYPE_CONTACT);
    }
}
