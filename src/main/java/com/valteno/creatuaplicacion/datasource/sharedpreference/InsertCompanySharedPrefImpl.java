/*
 * Saves a Company into SharedPreferences through PreferenceHelper, using the Context held by
 * AbsCompanyDataSource. Id, name, image, description, coordinates and address are written on every
 * call. The welcome, email and web view texts are written only when non-empty, and the image paths
 * only when the company has images. The listener, if given, is then called synchronously with the
 * same company object.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.usecase.insert.InsertCompany;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InsertCompanySharedPrefImpl extends AbsCompanyDataSource implements InsertCompany {

    public InsertCompanySharedPrefImpl(Context context) {
        super(context);
    }

    @Override
    public void insertCompany(Company company) {
        // Delegates with a null listener, which the two-argument form checks before notifying.
        insertCompany(company, null);
    }

    @Override
    public void insertCompany(Company company, Listener listener) {
        PreferenceHelper.putLong(context, "companyId", company.getId());
        PreferenceHelper.putString(context, "company", company.getName());
        PreferenceHelper.putString(context, "companyImage", company.getImagePath());
        PreferenceHelper.putString(context, "companyDescription", company.getDescription());
        // Coordinates are narrowed from double to float. Near 37 a float step is about 0.0000038,
        // so a latitude like 37.165554 may read back off by up to about 0.000002.
        PreferenceHelper.putFloat(context, "companyLat", (float) company.getLatitude());
        PreferenceHelper.putFloat(context, "companyLon", (float) company.getLongitude());
        PreferenceHelper.putString(context, "companyAddress", company.getAddress());
        // Null or empty values are skipped, so a previously stored value survives instead of being
        // overwritten.
        updateIfValid("companyWelcomeText", company.getWelcomeText());
        updateIfValid("companyWelcomeTitle", company.getWelcomeTitle());
        updateIfValid("companyReservationsEmail", company.getEmailForReservations());
        updateIfValid("companyBookingsEmail", company.getEmailForBookings());
        updateIfValid("companyWebview", company.getWebViewUrl());

        // Without images, any earlier companyImages set is left in place; with images, it is
        // replaced as a whole. Collecting paths in a HashSet merges duplicates and drops their
        // order, so two images with the same path become one entry.
        if (company.hasImages()) {
            Set<String> imagesAsSet = getImagesAsSet(company.getImages());
            PreferenceHelper.putStringSet(context, "companyImages", imagesAsSet);
        }

        if (listener != null) {
            listener.onSuccess(company);
        }
    }

    private void updateIfValid(String field, String value) {
        if (value != null && !value.isEmpty()) {
            PreferenceHelper.putString(context, field, value);
        }
    }

    private Set<String> getImagesAsSet(List<CImage> images) {
        Set<String> imagesAsSet = new HashSet<>();
        for (CImage image : images) {
            imagesAsSet.add(image.getPath());
        }
        return imagesAsSet;
    }
}
