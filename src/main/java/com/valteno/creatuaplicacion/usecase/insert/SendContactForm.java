/*
 * Sends a ContactForm and reports the form back to the Listener on success, or an exception on
 * error.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.ContactForm;

public interface SendContactForm {

    void sendContactForm(ContactForm form, Listener listener);

    interface Listener {
        void onSuccess(ContactForm form);

        void onError(Exception e);
    }
}
