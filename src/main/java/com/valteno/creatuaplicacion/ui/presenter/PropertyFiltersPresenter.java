/*
 * Presenter for a property search filter screen. It keeps one PropertyFilter, edits it from the
 * view's selection callbacks and persists it through UserRepository when the user applies or
 * clears the filters. initialize() must run first: it loads the extras labels, fills every picker,
 * tints the screen from the user's Design and selects the saved filter in the widgets. Text
 * pickers store the chosen position in the filter, while price, surface and bathroom pickers store
 * the list value at that position. The same fixed lists are therefore used both to fill the
 * pickers and to translate positions back into values.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.repository.PropertyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter tying MVPView and Navigator to the filter state; the base class supplies the view and
 * navigator fields used throughout.
 */
public class PropertyFiltersPresenter extends Presenter<PropertyFiltersPresenter.MVPView, PropertyFiltersPresenter.Navigator> {

    // Instance vars.
    Context context;
    /**
     * These initializers run before the constructor body, while context is still null, so only
     * lists that need no resources are built here; the context-dependent extras and the formatted
     * labels are built later in initialize().
     */
    List<String> certificateStatus = createCertificateStatusList();
    List<String> certificates = createCertificatesList();
    List<String> propertyTypes = createPropertyTypesList();
    List<String> propertyStatus = createPropertyStatusList();
    List<String> types = createTypesList();
    List<String> homeTypes = createHomeTypesList();
    /**
     * Each picker's positions map one-to-one onto these lists, so an index coming from the view is
     * valid only while the list it was filled from stays unchanged.
     */
    List<Long> minPrices = createMinPricesList();
    List<Long> maxPrices = createMaxPricesList();
    List<Integer> bathrooms = createBathroomsList();
    List<Integer> rooms = createRoomsList();
    List<Integer> minSurfaces = createMinSurfacesList();
    List<Integer> maxSurfaces = createMaxSurfacesList();
    UserRepository userRepository;
    PropertyRepository propertyRepository;
    /**
     * Starts empty and is replaced by the saved filter in initialize(); all selection handlers
     * mutate this one instance.
     */
    PropertyFilter filter = new PropertyFilter();
    ResolveColor resolveColor;

    /**
     * Extra labels from R.array.extras, indexed by the CT constants, so every CT extra index must
     * be below this array's length.
     */
    CharSequence[] extras;
    /**
     * Parallel to extras: checkedExtras[i] tracks whether extras[i] is ticked in the dialog. It is
     * updated per click and copied into the filter only on accept.
     */
    boolean[] checkedExtras;


    // Constructor.
    public PropertyFiltersPresenter(Context context,
                                    UserRepository userRepository,
                                    PropertyRepository propertyRepository,
                                    ResolveColor resolveColor) {
        this.context = context;
        this.userRepository = userRepository;
        this.propertyRepository = propertyRepository;
        this.resolveColor = resolveColor;
    }

    // Lifecycle methods.
    @Override public void initialize( ) {

        // Setup toolbar.
        view.setUpToolbar();
        view.showToolbarTitle();

        // Create extras list.
        extras = createExtrasList();
        // Sized from the resource array so each extra has exactly one checked flag, all false
        // until the saved filter is replayed below.
        checkedExtras = new boolean[extras.length];

        // Populate views.
        view.fillTypes(types);
        view.fillStatus(propertyStatus);
        view.fillHomeTypes(homeTypes);
        view.fillPropertyTypes(propertyTypes);
        view.fillCertificateStatus(certificateStatus);
        view.fillCertificates(certificates);
        // Numeric lists are turned into display labels here; the raw values stay in the fields for
        // lookup in the selection handlers.
        view.fillPriceMinBox(mapToStringList(minPrices));
        view.fillPriceMaxBox(mapToStringList(maxPrices));
        view.fillNumberOfBathrooms(mapToRoomList(bathrooms));
        view.fillMinNumberOfRoomsBox(mapToRoomList(rooms));
        // Both room pickers share one list, so a position means the same room count in either box.
        view.fillMaxNumberOfRoomsBox(mapToRoomList(rooms));
        view.fillSurfaceMinBox(mapToSurfaceList(minSurfaces));
        view.fillSurfaceMaxBox(mapToSurfaceList(maxSurfaces));

        // Get user design and apply colors.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override public void onNoInternetAvailable( ) { }

            @Override public void onError(Exception e) { }

            @Override
            public void onSuccess(Design design) {
                if (design.hasButtonBackgroundColor()) {
                    view.tintAllLabels(resolveColor.resolveColor(design.getButtonsBackgroundColor()));
                    view.tintClearButton(resolveColor.resolveColor(design.getButtonsBackgroundColor()));
                }
                if (design.hasHeaderColor()) {
                    view.tintApplyButton(resolveColor.resolveColor(design.getHeaderColor()));
                    view.tintAllSpinnersArrow(resolveColor.resolveColor(design.getHeaderColor()));
                    view.tintToolbar(resolveColor.resolveColor(design.getHeaderColor()));
                }
            }
        });

        // Get active filter.
        filter = userRepository.getPropertyFilter();

        // Reconstruct active filter.
        view.selectOrderType(filter.getOrderType());
        view.selectPropertyType(filter.getPropertyType());
        view.selectStatus(filter.getStatus());
        view.selectCertificateStatus(filter.getCertificateStatus());
        view.selectCertificateType(filter.getCertificateType());
        view.selectMinNumRooms(filter.getMinNumberOfRooms());
        view.selectMaxNumRooms(filter.getMaxNumberOfRooms());
        view.selectHomeType(filter.getHomeType());
        // Prices, surfaces and bathrooms are saved as values, so the matching position is found by
        // scanning the list. When the saved value is not in the list, no select call is made and
        // the picker keeps its default.
        for(int i = 0; i < minPrices.size(); i++ ) {
            if (minPrices.get(i) == filter.getMinPrice()) view.selectMinPrice(i);
        }
        for(int i = 0; i < maxPrices.size(); i++ ) {
            if (maxPrices.get(i) == filter.getMaxPrice()) view.selectMaxPrice(i);
        }
        for(int i = 0; i < minSurfaces.size(); i++) {
            if (minSurfaces.get(i) == filter.getMinSurface()) view.selectMinSurface(i);
        }
        for(int i = 0; i < maxSurfaces.size(); i++) {
            if (maxSurfaces.get(i) == filter.getMaxSurface()) view.selectMaxSurface(i);
        }
        for(int i = 0; i < bathrooms.size(); i++ ) {
            if (bathrooms.get(i) == filter.getNumberOfBathrooms()) view.selectNumBathrooms(i);
        }
        // Replays the saved extra flags. Each set flag ticks its dialog checkbox and adds its
        // label to tmpExtras, which is shown as the current summary.
        List<String> tmpExtras = new ArrayList<>();
        if (filter.hasElevator()) {
            tmpExtras.add(extras[CT.ELEVATOR].toString());
            checkedExtras[CT.ELEVATOR] = true;
        }
        if (filter.hasStorageRoom()) {
            tmpExtras.add(extras[CT.STORAGE_ROOM].toString());
            checkedExtras[CT.STORAGE_ROOM] = true;
        }
        if (filter.hasCommunityParking()) {
            tmpExtras.add(extras[CT.COMMUNITY_PARKING].toString());
            checkedExtras[CT.COMMUNITY_PARKING] = true;
        }
        if (filter.hasPrivateParking()) {
            tmpExtras.add(extras[CT.PRIVATE_PARKING].toString());
            checkedExtras[CT.PRIVATE_PARKING] = true;
        }
        if (filter.hasLaundry()) {
            tmpExtras.add(extras[CT.LAUNDRY].toString());
            checkedExtras[CT.LAUNDRY] = true;
        }
        if (filter.hasHomeAppliances()) {
            tmpExtras.add(extras[CT.HOME_APPLIANCES].toString());
            checkedExtras[CT.HOME_APPLIANCES] = true;
        }
        if (filter.hasFurniture()) {
            tmpExtras.add(extras[CT.FURNITURE].toString());
            checkedExtras[CT.FURNITURE] = true;
        }
        if (filter.hasNoFurniture()) {
            tmpExtras.add(extras[CT.NO_FURNITURE].toString());
            checkedExtras[CT.NO_FURNITURE] = true;
        }
        if (filter.hasHeating()) {
            tmpExtras.add(extras[CT.HEATING].toString());
            checkedExtras[CT.HEATING] = true;
        }
        if (filter.hasCooling()) {
            tmpExtras.add(extras[CT.COOLING].toString());
            checkedExtras[CT.COOLING] = true;
        }
        if (filter.hasCourtyard()) {
            tmpExtras.add(extras[CT.COURTYARD].toString());
            checkedExtras[CT.COURTYARD] = true;
        }
        if (filter.hasBalcony()) {
            tmpExtras.add(extras[CT.BALCONY].toString());
            checkedExtras[CT.BALCONY] = true;
        }
        if (filter.hasCommunityZone()) {
            tmpExtras.add(extras[CT.COMMUNITY_ZONE].toString());
            checkedExtras[CT.COMMUNITY_ZONE] = true;
        }
        if (filter.hasTerrace()) {
            tmpExtras.add(extras[CT.TERRACE].toString());
            checkedExtras[CT.TERRACE] = true;
        }
        if (filter.hasCommunityPool()) {
            tmpExtras.add(extras[CT.COMMUNITY_POOL].toString());
            checkedExtras[CT.COMMUNITY_POOL] = true;
        }
        if (filter.hasPrivatePool()) {
            tmpExtras.add(extras[CT.PRIVATE_POOL].toString());
            checkedExtras[CT.PRIVATE_POOL] = true;
        }
        if (filter.hasGarden()) {
            tmpExtras.add(extras[CT.GARDEN].toString());
            checkedExtras[CT.GARDEN] = true;
        }
        // Hands the view the presenter's own checkedExtras array together with the labels, then
        // the summary of selected ones.
        view.fillExtras(extras, checkedExtras);
        view.selectExtras(tmpExtras);
        view.fillProvince(filter.getProvince());
        view.fillLocality(filter.getLocality());
    }

    /**
     * Lifecycle hooks do no work; all state is set up once in initialize().
     */
    @Override public void resume( ) {

    }

    @Override public void pause( ) {

    }

    @Override public void destroy( ) {

    }


    /**
     * Persists the edited filter and passes the same instance back through the navigator.
     */
    public void onApplyFiltersClicked() {
        // Set current filter.
        userRepository.setPropertyFilter(filter);

        // Apply filters view action.
        navigator.closeAndReturnSuccess(filter);

    }

    /**
     * Saves a fresh PropertyFilter rather than resetting the field, so the in-memory filter keeps
     * its edits while the stored one is empty.
     */
    public void onClearFiltersClicked() {
        // Set current filter.
        PropertyFilter emptyFilter = new PropertyFilter();
        userRepository.setPropertyFilter(emptyFilter);

        // Close screen after a short delay.
        navigator.closeAfter(200);
    }

    /**
     * Position comes from the min price picker. For example, position 2 stores 100000 as the
     * minimum price.
     */
    public void onPriceMinSelected(int position) {
        filter.setMinPrice(minPrices.get(position));
    }

    /**
     * The max list starts at 50000, so position 0 here means 50000, not 0.
     */
    public void onPriceMaxSelected(int position) {
        filter.setMaxPrice(maxPrices.get(position));
    }

    /**
     * Position 0 stores 1 bathroom, since the list is 1..3.
     */
    public void onNumberOfBathroomsSelected(int position) {
        filter.setNumberOfBathrooms(bathrooms.get(position));
    }

    protected List<String> createCertificatesList() {
        List<String> certificates = new ArrayList<>();
        certificates.add("Todos");
        certificates.add("Clase A");
        certificates.add("Clase B");
        certificates.add("Clase C");
        certificates.add("Clase D");
        certificates.add("Clase E");
        certificates.add("Clase F");
        return certificates;
    }

    /**
     * Four positions, 0 to 3, stored as certificate status.
     */
    protected List<String> createCertificateStatusList() {
        List<String> certificates = new ArrayList<>();
        certificates.add("Todos");
        certificates.add("Si");
        certificates.add("No");
        certificates.add("En trámite");
        return certificates;
    }

    /**
     * Eight property type positions, 0 to 7.
     */
    private List<String> createPropertyTypesList() {
        List<String> values = new ArrayList<>();
        values.add("Todos");
        values.add("Vivienda");
        values.add("Obra nueva");
        values.add("Garaje");
        values.add("Terrenos");
        values.add("Locales");
        values.add("Oficinas");
        values.add("Trastero");
        return values;
    }

    /**
     * Six status positions, 0 to 5.
     */
    private List<String> createPropertyStatusList() {
        List<String> values = new ArrayList<>();
        values.add("Todos");
        values.add("Casi nuevo");
        values.add("Muy bien");
        values.add("Bien");
        values.add("A reformar");
        values.add("Reformado");
        return values;
    }

    /**
     * Six positions saved as the filter's order type by onTypeSelected.
     */
    private List<String> createTypesList() {
        List<String> values = new ArrayList<>();
        values.add("Todos");
        values.add("Venta");
        values.add("Alquiler");
        values.add("Alquiler opc. a compra");
        values.add("Alquiler vacacional");
        values.add("Compartir");
        return values;
    }

    /**
     * Fourteen home type positions, 0 to 13.
     */
    private List<String> createHomeTypesList() {
        List<String> values = new ArrayList<>();
        values.add("Todos");
        values.add("Piso");
        values.add("Apartamento");
        values.add("Casa-Chalet");
        values.add("Casa adosada");
        values.add("Atico");
        values.add("Duplex");
        values.add("Loft");
        values.add("Finca Rustica");
        values.add("Vivienda para vacaciones");
        values.add("Multipropiedad");
        values.add("Casa con dominio");
        values.add("Planta baja");
        values.add("Estudio");
        return values;
    }

    /**
     * Needs a non-null context, which is why it is called from initialize() and not from a field
     * initializer.
     */
    private CharSequence[] createExtrasList() {
        return context.getResources().getStringArray(R.array.extras);
    }

    protected List<Integer> createBathroomsList() {
        List<Integer> list = new ArrayList<>();
        // Yields [1, 2, 3].
        for( int i = 1; i <= 3; i++ ) list.add(i);
        return list;
    }

    protected List<Integer> createRoomsList() {
        List<Integer> list = new ArrayList<>();
        // Yields [1, 2, 3, 4]; rooms are stored by position, so position 0 stands for "1+".
        for( int i = 1; i <= 4; i++ ) list.add(i);
        return list;
    }

    /**
     * Six values from 0 to 250000 in steps of 50000.
     */
    protected List<Long> createMinPricesList() {
        List<Long> prices = new ArrayList<>();
        prices.add((long) 0);
        prices.add((long) 50000);
        prices.add((long) 100000);
        prices.add((long) 150000);
        prices.add((long) 200000);
        prices.add((long) 250000);
        return prices;
    }

    protected List<Integer> createMinSurfacesList() {
        List<Integer> values = new ArrayList<>();
        // Step 20 from 0 through 400 inclusive gives 21 values.
        for( int i = 0; i <= 400; i+=20) {
            values.add(i);
        }
        return values;
    }

    protected List<Integer> createMaxSurfacesList() {
        List<Integer> values = new ArrayList<>();
        // Starts at 20, so this list has 20 values and is offset by one step from the min list at
        // the same position.
        for( int i = 20; i <= 400; i+=20) {
            values.add(i);
        }
        return values;
    }

    /**
     * Eight values from 50000 to 400000 in steps of 50000.
     */
    protected List<Long> createMaxPricesList() {
        List<Long> prices = new ArrayList<>();
        prices.add((long) 50000);
        prices.add((long) 100000);
        prices.add((long) 150000);
        prices.add((long) 200000);
        prices.add((long) 250000);
        prices.add((long) 300000);
        prices.add((long) 350000);
        prices.add((long) 400000);
        return prices;
    }

    protected List<String> mapToRoomList(List<Integer> values ) {
        List<String> list  = new ArrayList<>();
        for(Integer value : values) {
            // Appends a plus sign to each count, e.g. 3 becomes "3+"; %d follows the default
            // locale.
            String num = String.format("%d",value).concat("+");
            list.add(num);
        }
        return list;
    }

    protected List<String> mapToSurfaceList(List<Integer> values ) {
        List<String> list  = new ArrayList<>();
        for(Integer value : values) {
            // Each surface goes through the sq_meters_param format resource, so the label text
            // depends on that resource.
            list.add(context.getString(R.string.sq_meters_param, value));
        }
        return list;
    }

    @NonNull
    private List<String> mapToStringList(List<Long> values ) {
        List<String> list  = new ArrayList<>();
        for(Long d : values) {
            // Each price is passed as a long to the euro_param_l resource, which supplies the
            // label format.
            list.add(context.getString(R.string.euro_param_l, d));
        }
        return list;
    }

    /**
     * Stored as a position in the certificates list, not as a class letter.
     */
    public void onCertificateSelected(int position) {
        filter.setCertificateType(position);
    }

    public void onRootViewClicked() {
        view.hideSoftKeyboard();
    }

    /**
     * Province and locality are free text saved as typed, including an empty string.
     */
    public void onProvinceTextChanged(String s) {
        filter.setProvince(s);
    }

    public void onLocalityTextChanged(String s) {
        filter.setLocality(s);
    }

    public void onSurfaceMinSelected(int position) {
        // Position n stores n*20 square meters.
        filter.setMinSurface(minSurfaces.get(position));
    }

    public void onSurfaceMaxSelected(int position) {
        // Position n stores (n+1)*20 square meters, e.g. position 0 stores 20.
        filter.setMaxSurface(maxSurfaces.get(position));
    }

    public void onHomeTypeSelected(int position) {
        filter.setHomeType(position);
    }

    /**
     * Stores the position, so the "1+" entry is saved as 0; initialize() passes it back unchanged.
     */
    public void onMinNumberOfRoomsSelected(int position) {
        filter.setMinNumberOfRooms(position);
    }

    public void onMaxNumberOfRoomsSelected(int position) {
        filter.setMaxNumberOfRooms(position);
    }

    public void onPropertyTypeSelected(int position) {
        filter.setPropertyType(position);
    }

    /**
     * The type picker's position is saved as the filter's order type.
     */
    public void onTypeSelected(int position) {
        filter.setOrderType(position);
    }

    public void onCertificateStatusSelected(int position) {
        filter.setCertificateStatus(position);
    }

    public void onStatusSelected(int position) {
        filter.setStatus(position);
    }

    public void onExtrasClicked() {
        view.showExtras();
    }

    /**
     * Only the parallel array changes here; the filter is untouched until the dialog is accepted.
     */
    public void onExtraItemClicked(int position, boolean checked) {
        checkedExtras[position] = checked;
    }

    /**
     * Every extra flag in the filter is written, true or false, so an extra that was unticked
     * since the last accept is cleared. The summary list is rebuilt in CT order, not click order.
     */
    public void onExtrasDialogAccepted() {
        ArrayList<String> tmpExtras = new ArrayList<>();
        if (checkedExtras[CT.ELEVATOR]) {
            tmpExtras.add(extras[CT.ELEVATOR].toString());
            filter.setHasElevator(true);
        }
        else filter.setHasElevator(false);

        if (checkedExtras[CT.STORAGE_ROOM]) {
            tmpExtras.add(extras[CT.STORAGE_ROOM].toString());
            filter.setHasStorageRoom(true);
        }
        else filter.setHasStorageRoom(false);

        if (checkedExtras[CT.COMMUNITY_PARKING]) {
            tmpExtras.add(extras[CT.COMMUNITY_PARKING].toString());
            filter.setHasCommunityParking(true);
        }
        else filter.setHasCommunityParking(false);

        if (checkedExtras[CT.PRIVATE_PARKING]) {
            tmpExtras.add(extras[CT.PRIVATE_PARKING].toString());
            filter.setHasPrivateParking(true);
        }
        else filter.setHasPrivateParking(false);

        if (checkedExtras[CT.LAUNDRY]) {
            tmpExtras.add(extras[CT.LAUNDRY].toString());
            filter.setHasLaundry(true);
        }
        else filter.setHasLaundry(false);

        if (checkedExtras[CT.HOME_APPLIANCES]) {
            tmpExtras.add(extras[CT.HOME_APPLIANCES].toString());
            filter.setHasHomeAppliances(true);
        }
        else filter.setHasHomeAppliances(false);

        if (checkedExtras[CT.FURNITURE]) {
            tmpExtras.add(extras[CT.FURNITURE].toString());
            filter.setHasFurniture(true);
        }
        else filter.setHasFurniture(false);

        if (checkedExtras[CT.NO_FURNITURE]) {
            tmpExtras.add(extras[CT.NO_FURNITURE].toString());
            filter.setHasNoFurniture(true);
        }
        else filter.setHasNoFurniture(false);

        if (checkedExtras[CT.HEATING]) {
            tmpExtras.add(extras[CT.HEATING].toString());
            filter.setHasHeating(true);
        }
        else filter.setHasHeating(false);

        if (checkedExtras[CT.COOLING]) {
            tmpExtras.add(extras[CT.COOLING].toString());
            filter.setHasCooling(true);
        }
        else filter.setHasCooling(false);

        if (checkedExtras[CT.COURTYARD]) {
            tmpExtras.add(extras[CT.COURTYARD].toString());
            filter.setHasCourtyard(true);
        }
        else filter.setHasCourtyard(false);

        if (checkedExtras[CT.BALCONY]) {
            tmpExtras.add(extras[CT.BALCONY].toString());
            filter.setHasBalcony(true);
        }
        else filter.setHasBalcony(false);

        if (checkedExtras[CT.COMMUNITY_ZONE]) {
            tmpExtras.add(extras[CT.COMMUNITY_ZONE].toString());
            filter.setHasCommunityZone(true);
        }
        else filter.setHasCommunityZone(false);

        if (checkedExtras[CT.TERRACE]) {
            tmpExtras.add(extras[CT.TERRACE].toString());
            filter.setHasTerrace(true);
        }
        else filter.setHasTerrace(false);

        if (checkedExtras[CT.COMMUNITY_POOL]) {
            tmpExtras.add(extras[CT.COMMUNITY_POOL].toString());
            filter.setHasCommunityPool(true);
        }
        else filter.setHasCommunityPool(false);

        if (checkedExtras[CT.PRIVATE_POOL]) {
            tmpExtras.add(extras[CT.PRIVATE_POOL].toString());
            filter.setHasPrivatePool(true);
        }
        else filter.setHasPrivatePool(false);

        if (checkedExtras[CT.GARDEN]) {
            tmpExtras.add(extras[CT.GARDEN].toString());
            filter.setHasGarden(true);
        }
        else filter.setHasGarden(false);

        // Refreshes the summary shown for the accepted extras.
        view.selectExtras(tmpExtras);
    }


    /*---------------------------------------------------
      MVP INTERFACES
      ---------------------------------------------------*/

    // Mvp View.
    public interface MVPView extends AbsMVPView {

        /**
         * Each fill method receives display labels whose positions match the presenter's value
         * lists.
         */
        void fillTypes(List<String> types);

        void fillStatus(List<String> status);

        void fillHomeTypes(List<String> homeTypes);

        void fillPropertyTypes(List<String> propertyTypes);

        void fillCertificateStatus(List<String> certificateStatus);

        void fillCertificates(List<String> certificates);

        void fillPriceMinBox(List<String> values);

        void fillPriceMaxBox(List<String> values);

        void fillNumberOfBathrooms(List<String> bathrooms);

        void fillMinNumberOfRoomsBox(List<String> rooms);

        void fillMaxNumberOfRoomsBox(List<String> rooms);

        void fillSurfaceMinBox(List<String> surfaces);

        void fillSurfaceMaxBox(List<String> surfaces);

        void setUpToolbar();

        void showToolbarTitle();

        void tintAllLabels(int color);

        void tintClearButton(int color);

        void tintAllSpinnersArrow(int color);

        void tintApplyButton(int color);

        void hideSoftKeyboard();

        void fillProvince(String province);

        void fillLocality(String s);

        /**
         * The select methods take positions within the lists given to the matching fill methods.
         */
        void selectOrderType(int position);

        void selectPropertyType(int position);

        void selectStatus(int position);

        void selectCertificateStatus(int position);

        void selectCertificateType(int position);

        void selectMinNumRooms(int position);

        void selectMaxNumRooms(int position);

        void selectHomeType(int position);

        void selectMinPrice(int position);

        void selectMaxPrice(int position);

        void selectMinSurface(int position);

        /**
         * Receives the presenter's own checked array; ticks made in the dialog must also reach
         * onExtraItemClicked to be kept.
         */
        void fillExtras(CharSequence[] extras, boolean[] checked);

        void selectMaxSurface(int position);

        void selectNumBathrooms(int position);

        void tintToolbar(int color);

        void showExtras();

        void selectExtras(List<String> extras);
    }

    // Navigator.
    public interface Navigator extends AbsNavigator {
        /**
         * Receives the filter instance that was just saved.
         */
        void closeAndReturnSuccess(PropertyFilter filter);

        /**
         * Delay in milliseconds; the clear action passes 200.
         */
        void closeAfter(long timeInMillis);
    }
}
