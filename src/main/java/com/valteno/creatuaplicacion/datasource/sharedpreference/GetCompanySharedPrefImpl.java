/*
 * Rebuilds a Company from individual preference entries. The synchronous getCompany reads each
 * field under a fixed key and turns the stored set of image paths into CImage objects. The
 * listener version simply hands that result on, so both paths always give the same data.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.CImage;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Reads the company fields that InsertCompanySharedPrefImpl stores, under the same keys.
 */
public class GetCompanySharedPrefImpl extends AbsCompanyDataSource implements GetCompany {

    public GetCompanySharedPrefImpl(Context context) {
        super(context);
    }

    @Override
    public void getCompany(Listener listener) {
        // Calls the listener synchronously, before this method returns.
        listener.onSuccess(getCompany());
    }

    @Override
    public Company getCompany() {
        // A new Company is built on every call, so changes to it are never written back to the
        // preferences.
        Company company = new Company();
        company.setId(PreferenceHelper.getLong(context, "companyId"));
        company.setName(PreferenceHelper.getString(context, "company"));
        company.setImagePath(PreferenceHelper.getString(context, "companyImage"));
        company.setDescription(PreferenceHelper.getString(context, "companyDescription"));
        // Coordinates are stored as floats, so values read here have float precision.
        company.setLatitude(PreferenceHelper.getFloat(context, "companyLat"));
        company.setLongitude(PreferenceHelper.getFloat(context, "companyLon"));
        company.setAddress(PreferenceHelper.getString(context, "companyAddress"));
        company.setWelcomeText(PreferenceHelper.getString(context, "companyWelcomeText"));
        company.setWelcomeTitle(PreferenceHelper.getString(context, "companyWelcomeTitle"));
        company.setEmailForReservations(PreferenceHelper.getString(context, "companyReservationsEmail"));
        company.setEmailForBookings(PreferenceHelper.getString(context, "companyBookingsEmail"));
        company.setWebViewUrl(PreferenceHelper.getString(context, "companyWebview"));

        // A Set keeps no order and holds no duplicates. The images list follows the set's
        // iteration order, and a repeated path yields only one image.
        Set<String> imagePaths = PreferenceHelper.getStringSet(context, "companyImages");
        // When no set is stored, setImages is not called and the Company keeps whatever images it
        // was created with.
        if (imagePaths != null) {
            List<CImage> images = new ArrayList<>();
            for (String path : imagePaths) {
                // Each image is given only its path, and every other CImage field is left unset.
                CImage image = new CImage();
                image.setPath(path);
                images.add(image);
            }
            company.setImages(images);
        }
        return company;
    }
}
