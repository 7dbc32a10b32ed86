/*
 * Holds an app's look and content settings: raw color strings, font names, image paths,
 * placeholder texts for empty lists, feature flags, a template number, and lists of sections and
 * provinces. Color getters pass the stored value through getValidColor, so callers get a
 * #-prefixed form, while the has checks test the raw field. Every has...Section method walks
 * getSections through isSectionActive, which needs a matching id that is also active. Image URLs
 * are built from the id alone and do not depend on the stored paths.
 */
package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

public class Design {

    /**
     * Marks "no template". A new Design starts with template 0 because int fields default to zero,
     * so hasTemplate stays false until setTemplate stores another value.
     */
    public static final int EMPTY_TEMPLATE = 0;

    long id;
    /**
     * Color fields keep whatever string was set, with or without #. Normalising happens only when
     * a color getter reads them.
     */
    String companyName, buttonFontColor, buttonsColor, titleColor, descriptionColor, headerColor;
    String headerFontColor, iconPath, headerPath, titleFontName, descriptionFontName;
    String buttonsFontName, headerFontName, backgroundColor, backgroundTexture, backgroundImagePath;
    /**
     * Placeholder texts for empty lists. Only the comments, events and coupons getters turn null
     * into ""; the others return null as stored, so test with the matching has method first.
     */
    String titleFontColor, descriptionFontColor, registrationText, emptyCommentsText, emptyNewsText, emptyEventsText, emptyAppointmentsText, emptyOrdersText;
    String emptyReservationsText, emptySurveysText, emptyCouponsText, emptyOffersText, emptyProductsText, emptyPropertiesText, emptyAddressesText;
    String emptySubscriptionsText, emptyUserCommentsText, companyBookingsEmail, companyReservationsEmail, surveyAccessText;
    long userId;
    /**
     * The hasTemplateType methods compare this against fixed values from 1 to 10; 0 equals
     * EMPTY_TEMPLATE.
     */
    int template;
    /**
     * Both lists may stay null until getSections, getProvinces or addSection creates them.
     */
    List<Section> sections;
    List<Province> provinces;
    /**
     * hasWebView is honoured only together with an active WEBVIEW section; see hasWebView().
     */
    boolean hasOnlineShop, hasWebView;
    boolean hasProductsSortedByFamilies, hasCustomFormFields;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String title) {
        this.companyName = title;
    }

    /**
     * Reads buttonsColor, the field set by setButtonsColor; there is no separate background field.
     */
    public String getButtonsBackgroundColor() {
        return getValidColor(buttonsColor);
    }

    public void setButtonsColor(String buttonsColor) {
        this.buttonsColor = buttonsColor;
    }

    public String getTitleColor() {
        return getValidColor(titleColor);
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getDescriptionColor() {
        return getValidColor(descriptionColor);
    }

    public void setDescriptionColor(String descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    /**
     * Reads buttonFontColor, the field set by setButtonFontColor.
     */
    public String getButtonTextColor() {
        return getValidColor(buttonFontColor);
    }

    public void setButtonFontColor(String buttonFontColor) {
        this.buttonFontColor = buttonFontColor;
    }

    public String getTitleFontColor() {
        return getValidColor(titleFontColor);
    }

    public void setTitleFontColor(String titleFontColor) {
        this.titleFontColor = titleFontColor;
    }

    public String getDescriptionFontColor() {
        return getValidColor(descriptionFontColor);
    }

    public void setDescriptionFontColor(String descriptionFontColor) {
        this.descriptionFontColor = descriptionFontColor;
    }

    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public String getIconPath() {
        return iconPath;
    }

    /**
     * The URL is built from id only, so it is produced even when iconPath is empty; check
     * hasIconPath first. With id 42 the path ends in get-image-icono/42/.
     */
    public String getIconUrl() {
        return String.format("%sget-image-icono/%d/", "http://admin.appmaker.example/peticiones/", id);
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getHeaderPath() {
        return headerPath;
    }

    public void setHeaderPath(String headerPath) {
        this.headerPath = headerPath;
    }

    public String getHeaderColor() {
        return getValidColor(headerColor);
    }

    // Prefixes the color with # and doubles each digit of 3-digit values; null gives ""
    public String getValidColor(String headerColor) {
        String color = "";
        if (headerColor != null) {
            color = headerColor;
            // Both length tests below use the original input and this flag, not the prefixed
            // string. A 3-character value that already starts with #, such as "#ab", matches
            // neither test and comes back as "#ab".
            boolean startsWith = headerColor.startsWith("#");
            // Six-digit input without # gets only the prefix, so "1a2b3c" becomes "#1a2b3c".
            if (!startsWith)
                color = String.format("#%s", headerColor);
            // Each of the three characters is doubled, so "abc" becomes "#aabbcc".
            if (headerColor.length() == 3 && !startsWith)
                color = color.replaceAll("[^#]", "$0$0");
            // Only the three characters after the # are doubled, so "#abc" becomes "#aabbcc";
            // six-digit values pass through unchanged.
            if (headerColor.length() == 4 && startsWith)
                color = color.replaceAll("[^#]", "$0$0");
            // Strips surrounding whitespace from the built string, after the length tests above
            // have already used the untrimmed input.
            color = color.trim();
        }
        return color;
    }

    /**
     * Requires more than one character, unlike most has checks here, so a lone "#" counts as no
     * header color.
     */
    public boolean hasHeaderColor() {
        return headerColor != null && headerColor.length() > 1;
    }

    public boolean hasHeaderFontColor() {
        return headerFontColor != null && headerFontColor.length() > 0;
    }

    public boolean hasTitleColor() {
        return titleColor != null && titleColor.length() > 0;
    }

    public void setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
    }

    public String getHeaderFontName() {
        return headerFontName;
    }

    public boolean hasHeaderFontName() {
        return headerFontName != null && headerFontName.length() > 0;
    }

    public void setHeaderFontName(String headerFontName) {
        this.headerFontName = headerFontName;
    }

    /**
     * Get color with #
     */
    public String getBackgroundColor() {
        // With no background color set this returns "" rather than null, because getValidColor
        // maps null to the empty string.
        return getValidColor(backgroundColor);
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundTexture() {
        return backgroundTexture;
    }

    public void setBackgroundTexture(String backgroundTexture) {
        this.backgroundTexture = backgroundTexture;
    }

    /**
     * Creates and keeps an empty list on the first call, so the returned list is the live field
     * and additions to it persist. hasSections avoids this allocation.
     */
    public List<Section> getSections() {
        if (sections == null)
            sections = new ArrayList();

        return sections;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getHeaderFontColor() {
        return getValidColor(headerFontColor);
    }

    public void setHeaderFontColor(String headerFontColor) {
        this.headerFontColor = headerFontColor;
    }

    public boolean hasTemplateType2() {
        return getTemplate() == 2;
    }

    public boolean hasTemplateType4() {
        return getTemplate() == 4;
    }

    public boolean hasTemplateType5() {
        return getTemplate() == 5;
    }

    public boolean hasTemplateType6() {
        return getTemplate() == 6;
    }

    public boolean hasTemplateType7() {
        return getTemplate() == 7;
    }

    public boolean hasTemplateType8() {
        return getTemplate() == 8;
    }

    public boolean hasTemplateType1() {
        return getTemplate() == 1;
    }

    public boolean hasTemplateType9() {
        return getTemplate() == 9;
    }

    public boolean hasTemplateType3() {
        return getTemplate() == 3;
    }

    /**
     * True for templates 3, 5, 6, 7, 8 and 10. False for 0, 1, 2, 4, 9 and any other value.
     */
    public boolean hasTemplateWithColouredButtons() {
        return hasTemplateType3() || hasTemplateType5() || hasTemplateType6() || hasTemplateType7() || hasTemplateType8() || hasTemplateType10();
    }

    public boolean hasTemplateType10() {
        return getTemplate() == 10;
    }

    public boolean hasCompanyName() {
        return companyName != null && companyName.length() > 0;
    }

    public boolean hasTemplate() {
        return getTemplate() != EMPTY_TEMPLATE;
    }

    /**
     * Reads the field directly, so a null list gives false without being created.
     */
    public boolean hasSections() {
        return sections != null && sections.size() > 0;
    }

    public boolean hasOnlineShop() {
        return hasOnlineShop;
    }

    public void setHasOnlineShop(boolean hasOnlineShop) {
        this.hasOnlineShop = hasOnlineShop;
    }

    /**
     * Appends without checking for an existing id. With duplicate ids, getSectionById and
     * hasSection see the first match, while isSectionActive is true if any copy is active.
     */
    public void addSection(Section section) {
        if (sections == null)
            sections = new ArrayList<>();
        sections.add(section);
    }

    /**
     * Each has...Section method delegates to isSectionActive, so a section that is present but
     * inactive reports false.
     */
    public boolean hasBlogSection() {
        return isSectionActive(Section.BLOG);
    }

    public boolean hasOffersSection() {
        return isSectionActive(Section.OFFERS);
    }

    public boolean hasCouponsSection() {
        return isSectionActive(Section.COUPONS);
    }

    public boolean hasLegalTermsSection() {
        return isSectionActive(Section.LEGAL_TERMS);
    }

    public boolean hasSurveysSection() {
        return isSectionActive(Section.SURVEYS);
    }

    public boolean hasProductsSection() {
        return isSectionActive(Section.PRODUCTS);
    }

    public boolean hasPropertiesSection() {
        return isSectionActive(Section.PROPERTIES);
    }

    public boolean hasAppointmentsSection() {
        return isSectionActive(Section.APPOINTMENT);
    }

    public boolean hasEventsSection() {
        return isSectionActive(Section.EVENTS);
    }

    public boolean hasContactSection() {
        return isSectionActive(Section.CONTACT);
    }

    public boolean hasCompanyInfoSection() {
        return isSectionActive(Section.COMPANY_INFO);
    }

    public boolean hasNotificationsSection() {
        return isSectionActive(Section.NOTIFICATIONS);
    }

    public boolean hasNewsSection() {
        return isSectionActive(Section.NEWS);
    }

    public boolean hasGuardsSection() {
        return isSectionActive(Section.GUARDS);
    }

    public boolean hasReservationsSection() {
        return isSectionActive(Section.RESERVATIONS);
    }

    public boolean hasWebViewSection() {
        return isSectionActive(Section.WEBVIEW);
    }

    public boolean hasCommentsSection() {
        return isSectionActive(Section.COMMENTS);
    }

    public boolean hasLocationSection() {
        return isSectionActive(Section.LOCATION);
    }

    /**
     * Checks presence only, ignores the active flag, and stops at the first matching id.
     */
    protected boolean hasSection(long id) {
        boolean hasSection = false;
        for (Section section : getSections()) {
            if (section.getId() == id) {
                hasSection = true;
                break;
            }
        }
        return hasSection;
    }

    /**
     * Keeps scanning past an inactive match, so with duplicate ids a later active copy still gives
     * true. An empty list gives false.
     */
    protected boolean isSectionActive(long id) {
        for (Section section : getSections()) {
            if (section.getId() == id && section.isActive())
                return true;
        }
        return false;
    }

    public boolean hasIconPath() {
        return iconPath != null && iconPath.length() > 0;
    }

    public boolean hasBackgroundImage() {
        return backgroundImagePath != null && backgroundImagePath.length() > 0;
    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    /**
     * Like getIconUrl, this depends only on id and ignores backgroundImagePath; pair it with
     * hasBackgroundImage.
     */
    public String getBackgroundImageUrl() {
        return String.format("%sget-image-fondo/%d/", "http://admin.appmaker.example/peticiones/", id);
    }

    public void setBackgroundImagePath(String backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    public boolean hasHeaderImage() {
        return headerPath != null && headerPath.length() > 0;
    }

    /**
     * Depends only on id, not headerPath; pair it with hasHeaderImage.
     */
    public String getHeaderImageUrl() {
        return String.format("%sget-image-cabecera/%d/", "http://admin.appmaker.example/peticiones/", id);
    }

    /**
     * Needs more than one character, like hasHeaderColor, so a lone "#" counts as unset.
     */
    public boolean hasButtonTextColor() {
        return buttonFontColor != null && buttonFontColor.length() > 1;
    }

    public boolean hasButtonBackgroundColor() {
        return buttonsColor != null && buttonsColor.length() > 0;
    }

    public String getButtonsFontName() {
        return buttonsFontName;
    }

    public boolean hasButtonsFontName() {
        return buttonsFontName != null && buttonsFontName.length() > 0;
    }

    public void setButtonsFontName(String buttonsFontName) {
        this.buttonsFontName = buttonsFontName;
    }

    public String getTitleFontName() {
        return titleFontName;
    }

    public boolean hasTitleFontName() {
        return titleFontName != null && titleFontName.length() > 0;
    }

    public void setTitleFontName(String titleFontName) {
        this.titleFontName = titleFontName;
    }

    public String getDescriptionFontName() {
        return descriptionFontName;
    }

    public boolean hasDescriptionFontName() {
        return descriptionFontName != null && descriptionFontName.length() > 0;
    }

    public void setDescriptionFontName(String descriptionFontName) {
        this.descriptionFontName = descriptionFontName;
    }

    /**
     * Never returns null. With no match it returns a fresh Section that is not added to the list,
     * so changes made to it are not kept in this Design.
     */
    public Section getSectionById(long id) {
        for (Section section : getSections()) {
            if (section.getId() == id)
                return section;
        }
        return new Section();
    }

    public boolean hasDescriptionFontColor() {
        return descriptionFontColor != null && descriptionFontColor.length() > 0;
    }

    public boolean hasProductsSortedByFamilies() {
        return hasProductsSortedByFamilies;
    }

    public void setHasProductsSortedByFamilies(boolean hasProductsSortedByFamilies) {
        this.hasProductsSortedByFamilies = hasProductsSortedByFamilies;
    }

    /**
     * Needs both the stored flag and an active WEBVIEW section. A true flag with the section
     * missing or inactive gives false.
     */
    public boolean hasWebView() {
        return hasWebViewSection() && hasWebView;
    }

    public void setWebView(boolean hasWebView) {
        this.hasWebView = hasWebView;
    }

    /**
     * The exact inverse of hasIconPath.
     */
    public boolean hasNullOrEmptyIcon() {
        return iconPath == null || iconPath.isEmpty();
    }

    public String getCompanyBookingsEmail() {
        return companyBookingsEmail;
    }

    public void setCompanyBookingsEmail(String companyBookingsEmail) {
        this.companyBookingsEmail = companyBookingsEmail;
    }

    public String getCompanyReservationsEmail() {
        return companyReservationsEmail;
    }

    public void setCompanyReservationsEmail(String companyReservationsEmail) {
        this.companyReservationsEmail = companyReservationsEmail;
    }

    public boolean hasCustomFormFields() {
        return hasCustomFormFields;
    }

    public void setHasCustomFormFields(boolean hasCustomFormFields) {
        this.hasCustomFormFields = hasCustomFormFields;
    }

    public boolean hasRegistrationText() {
        return registrationText != null && registrationText.length() > 0;
    }

    public void setRegistrationText(String registrationText) {
        this.registrationText = registrationText;
    }

    public boolean hasEmptyCommentsText() {
        return emptyCommentsText != null && emptyCommentsText.length() > 0;
    }

    public void setEmptyCommentsText(String emptyCommentsText) {
        this.emptyCommentsText = emptyCommentsText;
    }

    public boolean hasEmptyEventsText() {
        return emptyEventsText != null && emptyEventsText.length() > 0;
    }

    public void setEmptyEventsText(String emptyEventsText) {
        this.emptyEventsText = emptyEventsText;
    }

    public boolean hasEmptyNewsText() {
        return emptyNewsText != null && emptyNewsText.length() > 0;
    }

    public void setEmptyNewsText(String emptyNewsText) {
        this.emptyNewsText = emptyNewsText;
    }

    public boolean hasEmptyPropertiesText() {
        return emptyPropertiesText != null && emptyPropertiesText.length() > 0;
    }

    public void setEmptyPropertiesText(String emptyPropertiesText) {
        this.emptyPropertiesText = emptyPropertiesText;
    }

    public boolean hasEmptyProductsText() {
        return emptyProductsText != null && emptyProductsText.length() > 0;
    }

    public void setEmptyProductsText(String emptyProductsText) {
        this.emptyProductsText = emptyProductsText;
    }

    public boolean hasEmptyOffersText() {
        return emptyOffersText != null && emptyOffersText.length() > 0;
    }

    public void setEmptyOffersText(String emptyOffersText) {
        this.emptyOffersText = emptyOffersText;
    }

    public boolean hasEmptyCouponsText() {
        return emptyCouponsText != null && emptyCouponsText.length() > 0;
    }

    public void setEmptyCouponsText(String emptyCouponsText) {
        this.emptyCouponsText = emptyCouponsText;
    }

    public boolean hasEmptyReservationsText() {
        return emptyReservationsText != null && emptyReservationsText.length() > 0;
    }

    public void setEmptyReservationsText(String emptyReservationsText) {
        this.emptyReservationsText = emptyReservationsText;
    }

    public String getRegistrationText() {
        return registrationText;
    }

    /**
     * Null becomes "" here, as in getEmptyEventsText and getEmptyCouponsText; the remaining
     * empty-text getters can return null.
     */
    public String getEmptyCommentsText() {
        return emptyCommentsText != null ? emptyCommentsText : "";
    }

    public String getEmptyEventsText() {
        return emptyEventsText != null ? emptyEventsText : "";
    }

    public String getEmptyNewsText() {
        return emptyNewsText;
    }

    public String getEmptyPropertiesText() {
        return emptyPropertiesText;
    }

    public String getEmptyProductsText() {
        return emptyProductsText;
    }

    public String getEmptyOffersText() {
        return emptyOffersText;
    }

    public String getEmptyCouponsText() {
        return emptyCouponsText != null ? emptyCouponsText : "";
    }

    public String getEmptyReservationsText() {
        return emptyReservationsText;
    }

    public boolean hasEmptySurveysText() {
        return emptySurveysText != null && emptySurveysText.length() > 0;
    }

    public String getEmptySurveysText() {
        return emptySurveysText;
    }

    public void setEmptySurveysText(String emptySurveysText) {
        this.emptySurveysText = emptySurveysText;
    }

    public boolean hasEmptyAppointmentsText() {
        return emptyAppointmentsText != null && emptyAppointmentsText.length() > 0;
    }

    public String getEmptyAppointmentsText() {
        return emptyAppointmentsText;
    }

    public void setEmptyAppointmentsText(String emptyAppointmentsText) {
        this.emptyAppointmentsText = emptyAppointmentsText;
    }

    public String getEmptyUserCommentsText() {
        return emptyUserCommentsText;
    }

    public void setEmptyUserCommentsText(String emptyUserCommentsText) {
        this.emptyUserCommentsText = emptyUserCommentsText;
    }

    public String getEmptySubscriptionsText() {
        return emptySubscriptionsText;
    }

    public void setEmptySubscriptionsText(String emptySubscriptionsText) {
        this.emptySubscriptionsText = emptySubscriptionsText;
    }

    public String getEmptyOrdersText() {
        return emptyOrdersText;
    }

    public void setEmptyOrdersText(String emptyOrdersText) {
        this.emptyOrdersText = emptyOrdersText;
    }

    public String getEmptyAddressesText() {
        return emptyAddressesText;
    }

    public void setEmptyAddressesText(String emptyAddressesText) {
        this.emptyAddressesText = emptyAddressesText;
    }

    public String getSurveyAccessText() {
        return surveyAccessText;
    }

    public void setSurveyAccessText(String surveyAccessText) {
        this.surveyAccessText = surveyAccessText;
    }

    /**
     * Creates and keeps the list lazily, like getSections; hasProvinces checks without creating
     * it.
     */
    public List<Province> getProvinces() {
        if (provinces == null) {
            provinces = new ArrayList<>();
        }
        return provinces;
    }

    public boolean hasProvinces() {
        return provinces != null && provinces.size() > 0;
    }

    public void setProvinces(List<Province> provinces) {
        this.provinces = provinces;
    }

}
