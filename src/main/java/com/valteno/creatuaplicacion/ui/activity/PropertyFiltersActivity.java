/*
 * Shows a form of property search filters and passes every user action to
 * PropertyFiltersPresenter, which then drives the screen back through the MVPView and Navigator
 * methods this class implements. onCreate builds the presenter, gives it this activity as view and
 * navigator, initializes it, and only then attaches the spinner and text listeners. Spinners
 * report only the selected position, and the presenter supplies both their lists, through the fill
 * methods, and their selections, through the select methods. The extras dialog is built in
 * fillExtras and held in a field until showExtras displays it. Leaving the screen happens through
 * finish, either at once with RESULT_OK or after a delay.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.repository.PropertyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.PropertyFiltersPresenter;

import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * The bound fields below are package-private because the ViewBinder assigns them from another
 * class in this package.
 */
public class PropertyFiltersActivity extends BaseActivity implements PropertyFiltersPresenter.MVPView, PropertyFiltersPresenter.Navigator {

  /**
   * rootView is clickable and also serves as the handler for the delayed runnables in
   * tintAllSpinnersArrow and closeAfter.
   */
  @Bind(R.id.rootView) View rootView;
  @Bind(R.id.filters_et_locality) EditText etLocality;
  @Bind(R.id.filters_et_province) EditText etProvince;
  @Bind(R.id.filters_spn_type) NiceSpinner spnType;
  @Bind(R.id.filters_spn_status) NiceSpinner spnStatus;
  @Bind(R.id.filters_spn_certificate_status) NiceSpinner spnCertificateStatus;
  @Bind(R.id.filters_spn_certificate_type) NiceSpinner spnCertificateType;
  @Bind(R.id.filters_spn_price_min) NiceSpinner spnPriceMin;
  @Bind(R.id.filters_spn_price_max) NiceSpinner spnPriceMax;
  @Bind(R.id.filters_spn_surface_min) NiceSpinner spnSurfaceMin;
  @Bind(R.id.filters_spn_surface_max) NiceSpinner spnSurfaceMax;
  @Bind(R.id.filters_spn_bathrooms) NiceSpinner spnNumberOfBathrooms;
  @Bind(R.id.filters_spn_rooms_min) NiceSpinner spnRoomsMin;
  @Bind(R.id.filters_spn_rooms_max) NiceSpinner spnRoomsMax;
  @Bind(R.id.filters_spn_property_type) NiceSpinner spnPropertyType;
  @Bind(R.id.filters_spn_home_type) NiceSpinner spnHomeType;
  @Bind(R.id.filters_btn_apply) Button btnApply;
  @Bind(R.id.filters_btn_clear) Button btnClear;
  @Bind(R.id.filters_tv_bathrooms) TextView tvBathrooms;
  @Bind(R.id.filters_tv_certificate_type) TextView tvCertificateType;
  @Bind(R.id.filters_tv_certificate_status) TextView tvCertificateStatus;
  @Bind(R.id.filters_tv_status) TextView tvStatus;
  @Bind(R.id.filters_tv_price_max) TextView tvPriceMax;
  @Bind(R.id.filters_tv_price_min) TextView tvPriceMin;
  @Bind(R.id.filters_tv_surface_min) TextView tvSurfaceMin;
  @Bind(R.id.filters_tv_surface_max) TextView tvSurfaceMax;
  @Bind(R.id.filters_tv_property_type) TextView tvPropertyType;
  @Bind(R.id.filters_tv_rooms_min) TextView tvRoomsMin;
  @Bind(R.id.filters_tv_rooms_max) TextView tvRoomsMax;
  @Bind(R.id.filters_tv_type) TextView tvType;
  @Bind(R.id.filters_tv_home_type) TextView tvHomeType;
  @Bind(R.id.filters_tv_extras_title) TextView tvExtras;
  @Bind(R.id.filters_tv_extras) TextView tvExtrasResult;

  /**
   * Created in onCreate. Every listener and click handler dereferences it, so none of them may
   * fire before onCreate has run.
   */
  PropertyFiltersPresenter presenter;

  @OnClick(R.id.rootView)
  public void onClickRoot(View v) {
    // A tap on the background has no local effect; the presenter decides what happens.
    this.presenter.onRootViewClicked();
  }

  /**
   * *********************************************************************************************
   * Button
   * *********************************************************************************************
   */
  @OnClick(R.id.filters_btn_apply)
  public void onClickApply(View v) {
    // Only notifies the presenter. The screen closes only if the presenter later calls
    // closeAndReturnSuccess or closeAfter.
    this.presenter.onApplyFiltersClicked();
  }

  @OnClick(R.id.filters_btn_clear)
  public void onClickClear(View v) {
    this.presenter.onClearFiltersClicked();
  }

  /**
   * *********************************************************************************************
   * TextView - Extras
   * *********************************************************************************************
   */
  @OnClick(R.id.filters_tv_extras_title)
  public void onClickExtras(View v) {
    // The title and the result text share one presenter entry point, so either tap takes the same
    // path.
    this.presenter.onExtrasClicked();
  }

  @OnClick(R.id.filters_tv_extras)
  public void onClickExtrasResult(View v) {
    this.presenter.onExtrasClicked();
  }

  /**
   * *********************************************************************************************
   * Dialog - Extras
   * *********************************************************************************************
   */
  AlertDialog.Builder dialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The user repository takes this activity as an argument, while the property repository is
    // obtained without one.
    UserRepository userRepository = MainModule.getUserRepository(this);
    PropertyRepository propertyRepository = MainModule.getPropertyRepository();
    // The presenter also receives a color resolver. The tint methods further down receive colors
    // that are already resolved.
    presenter = new PropertyFiltersPresenter(this, userRepository, propertyRepository, new ResolveColorAndroidImpl());
    // View and navigator are set before initialize, so any view or navigator call made during
    // initialize already has a target.
    presenter.setView(this);
    presenter.setNavigator(this);
    presenter.initialize();
    // Listeners are attached only after initialize, so spinner or text changes made during
    // initialize happen before anything is listening for them.
    configureWidgets();
  }

  /**
   * Connects fourteen inputs to the presenter: twelve spinners report a selected position and two
   * EditTexts report their full text after each change.
   */
  private void configureWidgets() {
    // Only the position is forwarded. It indexes the list passed to the matching fill method, and
    // the presenter must read it against that list.
    spnSurfaceMin.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.onSurfaceMinSelected(position);
      }

      // Losing the selection is not reported, so the presenter keeps the last position it was
      // sent.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    spnSurfaceMax.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.onSurfaceMaxSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    spnPriceMin.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.onPriceMinSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    spnPriceMax.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.onPriceMaxSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    spnStatus.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.onStatusSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    spnHomeType.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.onHomeTypeSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    spnRoomsMin.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.onMinNumberOfRoomsSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    spnRoomsMax.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.onMaxNumberOfRoomsSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    spnCertificateStatus.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.onCertificateStatusSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    // The certificate-type spinner reports through onCertificateSelected.
    spnCertificateType.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.onCertificateSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    spnPropertyType.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.onPropertyTypeSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    spnNumberOfBathrooms.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.onNumberOfBathroomsSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    // spnType is also the spinner that selectOrderType sets.
    spnType.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.onTypeSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    // Only afterTextChanged forwards anything, and it sends the whole current text rather than the
    // changed range. A later fillProvince call also arrives here, because setText notifies text
    // watchers.
    etProvince.addTextChangedListener(new android.text.TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(android.text.Editable s) {
        presenter.onProvinceTextChanged(s.toString());
      }
    });

    // Locality works the same way as province: the whole text after each edit, including edits
    // made through fillLocality.
    etLocality.addTextChangedListener(new android.text.TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(android.text.Editable s) {
        presenter.onLocalityTextChanged(s.toString());
      }
    });
  }

  @Override
  public int getLayoutId() {
    // The layout must contain every ID the ViewBinder requires, or binding fails.
    return R.layout.activity_property_filters;
  }

  @Override
  public void fillCertificates(List<String> values) {
    // attachDataSource replaces the spinner's items. The positions reported by the
    // certificate-type listener index into this list.
    spnCertificateType.attachDataSource(values);
  }

  @Override
  public void fillPropertyTypes(List<String> values) {
    this.spnPropertyType.attachDataSource(values);
  }

  @Override
  public void fillMinNumberOfRoomsBox(List<String> values) {
    this.spnRoomsMin.attachDataSource(values);
  }

  @Override
  public void fillMaxNumberOfRoomsBox(List<String> values) {
    this.spnRoomsMax.attachDataSource(values);
  }

  @Override
  public void fillNumberOfBathrooms(List<String> values) {
    this.spnNumberOfBathrooms.attachDataSource(values);
  }

  @Override
  public void fillPriceMinBox(List<String> values) {
    this.spnPriceMin.attachDataSource(values);
  }

  @Override
  public void fillPriceMaxBox(List<String> values) {
    this.spnPriceMax.attachDataSource(values);
  }

  @Override
  public void fillSurfaceMinBox(List<String> values) {
    this.spnSurfaceMin.attachDataSource(values);
  }

  @Override
  public void fillSurfaceMaxBox(List<String> values) {
    this.spnSurfaceMax.attachDataSource(values);
  }

  @Override
  public void fillTypes(List<String> values) {
    this.spnType.attachDataSource(values);
  }

  @Override
  public void fillHomeTypes(List<String> values) {
    this.spnHomeType.attachDataSource(values);
  }

  @Override
  public void fillStatus(List<String> values) {
    this.spnStatus.attachDataSource(values);
  }

  @Override
  public void fillCertificateStatus(List<String> values) {
    this.spnCertificateStatus.attachDataSource(values);
  }

  /**
   * Builds, but does not show, a multi-choice dialog. values and checked are parallel arrays, so
   * the item at index i starts checked when checked[i] is true.
   */
  @Override
  public void fillExtras(CharSequence[] values, boolean[] checked) {
    // The builder is kept in a field so showExtras can display it later. Until this method runs
    // the field is null, so fillExtras must come before showExtras.
    dialog = new AlertDialog.Builder(this)
        .setTitle(getString(R.string.extra_dialog_title))
        .setMultiChoiceItems(values, checked, new DialogInterface.OnMultiChoiceClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which, boolean isChecked) {
            // Every toggle reaches the presenter immediately with its index into values, before
            // the user accepts or cancels.
            presenter.onExtraItemClicked(which, isChecked);
          }
        })
        .setPositiveButton(getString(R.string.accept), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Accept only notifies the presenter. The dialog closes through the builder's default
            // button handling, not through code here.
            presenter.onExtrasDialogAccepted();
          }
        })
        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Cancel just dismisses. The presenter is not told, so toggles it already received
            // through onExtraItemClicked are not undone here.
            dialog.dismiss();
          }
        });
    // The dialog returned by create is not kept. showExtras builds and shows a new one from the
    // builder.
    dialog.create();
  }

  @Override
  public void showExtras() {
    // AlertDialog.Builder.show creates a new dialog and shows it on each call. This throws
    // NullPointerException if fillExtras has not run.
    this.dialog.show();
  }

  /******************************************************************************************
   *  Colors
   ******************************************************************************************/

  @Override
  public void tintAllSpinnersArrow(final int resolvedColor) {
    // The tint is queued on rootView and applied 800 ms later on the UI thread, not during this
    // call. Thirteen spinner arrows are tinted; the extras views are not spinners and are not
    // affected.
    rootView.postDelayed(new Runnable() {
      @Override
      public void run() {
        spnRoomsMin.setArrowTintColor(resolvedColor);
        spnRoomsMax.setArrowTintColor(resolvedColor);
        spnNumberOfBathrooms.setArrowTintColor(resolvedColor);
        spnPriceMin.setArrowTintColor(resolvedColor);
        spnPriceMax.setArrowTintColor(resolvedColor);
        spnSurfaceMin.setArrowTintColor(resolvedColor);
        spnSurfaceMax.setArrowTintColor(resolvedColor);
        spnPropertyType.setArrowTintColor(resolvedColor);
        spnCertificateStatus.setArrowTintColor(resolvedColor);
        spnCertificateType.setArrowTintColor(resolvedColor);
        spnHomeType.setArrowTintColor(resolvedColor);
        spnType.setArrowTintColor(resolvedColor);
        spnStatus.setArrowTintColor(resolvedColor);
      }
    }, 800);
  }

  @Override
  public void tintApplyButton(int resolvedColor) {
    // The apply button gets the color as its background, while the clear button below gets it as
    // its text color.
    this.btnApply.setBackgroundColor(resolvedColor);
  }

  @Override
  public void tintClearButton(int resolvedColor) {
    this.btnClear.setTextColor(resolvedColor);
  }

  @Override
  public void tintAllLabels(int resolvedColor) {
    // Thirteen spinner labels are tinted. The extras title and extras result text are left
    // unchanged.
    tvBathrooms.setTextColor(resolvedColor);
    tvCertificateType.setTextColor(resolvedColor);
    tvPriceMax.setTextColor(resolvedColor);
    tvPriceMin.setTextColor(resolvedColor);
    tvSurfaceMin.setTextColor(resolvedColor);
    tvSurfaceMax.setTextColor(resolvedColor);
    tvPropertyType.setTextColor(resolvedColor);
    tvRoomsMin.setTextColor(resolvedColor);
    tvRoomsMax.setTextColor(resolvedColor);
    tvType.setTextColor(resolvedColor);
    tvHomeType.setTextColor(resolvedColor);
    tvCertificateStatus.setTextColor(resolvedColor);
    tvStatus.setTextColor(resolvedColor);
  }

  /******************************************************************************************
   *  Selections
   ******************************************************************************************/

  @Override
  public void selectMinPrice(int position) {
    // The position indexes the list from fillPriceMinBox. The select methods all follow this
    // pattern for their own spinners.
    this.spnPriceMin.setSelectedIndex(position);
  }

  @Override
  public void selectMaxPrice(int position) {
    this.spnPriceMax.setSelectedIndex(position);
  }

  @Override
  public void selectOrderType(int position) {
    // Despite its name, selectOrderType sets the spinner bound to filters_spn_type.
    this.spnType.setSelectedIndex(position);
  }

  @Override
  public void selectPropertyType(int position) {
    this.spnPropertyType.setSelectedIndex(position);
  }

  @Override
  public void selectStatus(int position) {
    this.spnStatus.setSelectedIndex(position);
  }

  @Override
  public void selectCertificateStatus(int position) {
    this.spnCertificateStatus.setSelectedIndex(position);
  }

  @Override
  public void selectCertificateType(int position) {
    this.spnCertificateType.setSelectedIndex(position);
  }

  @Override
  public void selectMinNumRooms(int position) {
    this.spnRoomsMin.setSelectedIndex(position);
  }

  @Override
  public void selectMaxNumRooms(int position) {
    this.spnRoomsMax.setSelectedIndex(position);
  }

  @Override
  public void selectMinSurface(int position) {
    this.spnSurfaceMin.setSelectedIndex(position);
  }

  @Override
  public void selectMaxSurface(int position) {
    this.spnSurfaceMax.setSelectedIndex(position);
  }

  @Override
  public void selectNumBathrooms(int position) {
    this.spnNumberOfBathrooms.setSelectedIndex(position);
  }

  @Override
  public void selectHomeType(int position) {
    this.spnHomeType.setSelectedIndex(position);
  }

  /******************************************************************************************
   *  Texts
   ******************************************************************************************/

  @Override
  public void selectExtras(List<String> extras) {
    // The chosen extras are shown as a single string, joined by StringUtil with ", " as the
    // separator. An empty list gives whatever StringUtil returns for no items.
    this.tvExtrasResult.setText(StringUtil.join(", ", extras));
  }

  @Override
  public void fillProvince(String province) {
    // setText notifies the province text watcher, so the presenter also receives this value
    // through onProvinceTextChanged once the watchers are attached.
    etProvince.setText(province);
  }

  @Override
  public void fillLocality(String locality) {
    etLocality.setText(locality);
  }

  /**
   * *********************************************************************************************
   * Toolbar
   * *********************************************************************************************
   **/

  @Override
  public void tintToolbar(int resolveColor) {
    // One color is used for both the toolbar background and the status bar.
    setToolbarBackgroundColor(resolveColor);
    setStatusBarColor(resolveColor);
  }

  @Override
  public void hideSoftKeyboard() {
    // etProvince is the view handed to UIUtils for hiding the keyboard.
    UIUtils.hideSoftKeyboard(this, etProvince);
  }

  @Override
  public void setUpToolbar() {
    // The navigator triggers the base class's toolbar setup through this method.
    super.configureToolbar();
  }

  @Override
  public void showToolbarTitle() {
    // Uses the toolbar field from BaseActivity together with the title supplied by getToolbarTitle
    // below.
    toolbar.setTitle(getToolbarTitle());
  }

  @Override
  protected String getToolbarTitle() {
    return getString(R.string.filters);
  }

  @Override
  public void closeAndReturnSuccess(PropertyFilter filters) {
    // The caller receives RESULT_OK with no result Intent attached.
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override
  public void closeAfter(long ms) {
    // finish is queued on rootView's handler and runs after ms milliseconds on the UI thread.
    this.rootView.postDelayed(new Runnable() {
      @Override
      public void run() {
        finish();
      }
    }, ms);
  }
}
