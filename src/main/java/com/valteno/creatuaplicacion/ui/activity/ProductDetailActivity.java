/*
 * Shows one product's detail: its image, name, expiration, price and a description that may be
 * plain text or HTML, plus an add-to-cart button. onCreate builds a ProductDetailPresenter from
 * product and user repositories and a colour resolver, and registers this activity as its view and
 * navigator. It then initializes the presenter and hands it the launching Intent, so the presenter
 * can read the product from the extras. The presenter calls back to fill and style the views, show
 * a confirmation dialog and then a snackbar after an add to cart, and open the cart or a
 * full-screen image pager. The open dialog is kept in a field so onDestroy can cancel it.
 */
package com.valteno.creatuaplicacion.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.domain.ImageBounds;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.global.util.UIUtils;
import com.valteno.creatuaplicacion.interactor.command.Command;
import com.valteno.creatuaplicacion.repository.ProductRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.presenter.ProductDetailPresenter;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.valteno.creatuaplicacion.ui.view.snackbar.AddToCartSnackbar;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorRedSnackbarImpl;
import com.valteno.creatuaplicacion.usecase.ShowError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductDetailActivity extends BaseActivity
        implements ProductDetailPresenter.MVPView, ProductDetailPresenter.Navigator {

    /**
     * Tapping the detail image always opens the pager at this index.
     */
    private static final int FIRST_IMAGE = 0;

    ShowError showError;
    ProductDetailPresenter presenter;

    UserRepository userRepository;
    ProductRepository productRepository;

    @Bind(R.id.product_detail_rootView)
    View rootView;
    @Bind(R.id.product_detail_iv_image)
    ImageView ivImage;
    @Bind(R.id.product_detail_tv_title)
    StyledTextView tvProductName;
    @Bind(R.id.product_detail_tv_expiration)
    StyledTextView tvExpiration;
    @Bind(R.id.product_detail_tv_price)
    StyledTextView tvPrice;
    @Bind(R.id.product_detail_tv_text)
    StyledTextView tvText;
    @Bind(R.id.product_detail_v_stripe)
    View vStripe;
    @Bind(R.id.product_detail_ibtn_add_to_cart)
    ImageButton btnAddToCart;
    /**
     * Holds the latest add-to-cart dialog, or null, so onDestroy can cancel it.
     */
    AlertDialog dialog;

    @OnClick(R.id.product_detail_ibtn_add_to_cart)
    public void onClickAddToCart(View v) {
        presenter.onAddToCartButtonClicked();
    }

    @OnClick(R.id.product_detail_iv_image)
    public void onClickImage(View v) {
        presenter.onImageClicked(FIRST_IMAGE);
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootView must already be bound here, because the snackbar helper keeps it as its anchor.
        showError = new ShowErrorRedSnackbarImpl(rootView);

        productRepository = MainModule.getProductRepository();
        userRepository = MainModule.getUserRepository(getApplicationContext());

        // The activity is also passed as the first constructor argument, besides being set as view
        // and navigator below.
        presenter = new ProductDetailPresenter(this, productRepository, userRepository, new ResolveColorAndroidImpl());
        presenter.setView(this);
        presenter.setNavigator(this);
        presenter.initialize();
        // The extras are handed over only after initialize, so setup finishes before the product
        // from the Intent is processed.
        presenter.onExtrasReceived(getIntent());
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // cancelled and the reference dropped.
        if(dialog!=null) {
            dialog.cancel();
            dialog = null;
        }
    }

    @Override public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override protected String getToolbarTitle() {
        return getString(R.string.product_detail);
    }

    @Override public void showError(String msg) {
        showError.showError(msg);
    }

    @Override public void showNoInternetMessage() {
        showError.showError(getString(R.string.no_internet));
    }

    @Override public void tintToolbar(int contentColor) {
        tintToolbarIcon(contentColor);
        setToolbarTextColor(contentColor);
        setStatusBarColor(contentColor);
    }

    @Override public void showDescription(String description) {
        tvText.setText(description);
    }

    @Override public void showDescriptionAsHtml(String descriptionWithHtml) {
        tvText.setText(Html.fromHtml(descriptionWithHtml));
    }

    @SuppressLint("NewApi")
    @Override public void showDescriptionAsHtmlNougat(String descriptionWithHtml) {
        // The two-argument Html.fromHtml exists only from API 24, which is why the NewApi lint
        // check is suppressed here.
        tvText.setText(Html.fromHtml(descriptionWithHtml, Html.FROM_HTML_MODE_COMPACT));
    }

    @Override public void showProductName(String productName) {
        tvProductName.setText(productName);
        // The name goes both to the product label and to the inherited toolbar title view tvTitle.
        tvTitle.setText(productName);
    }

    @Override public void showPrice(String price) {
        tvPrice.setText(price);
    }

    @Override public void showAddToCartButton() {
        btnAddToCart.setVisibility(View.VISIBLE);
    }

    @Override public void hideAddToCartButton() {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so nearby views do
        // not shift.
        btnAddToCart.setVisibility(View.INVISIBLE);
    }

    @Override public void showAddToCartDialog(Product product) {
         // Each call builds a new dialog and replaces the field. OK forwards the acceptance to the
         // presenter, while cancel, back or an outside tap only dismisses it.
         dialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.add_to_cart))
                .setMessage(getString(R.string.add_to_cart_msg_param, product.getName()))
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    // This parameter named dialog shadows the field, and the field is left
                    // untouched.
                    @Override public void onClick(DialogInterface dialog, int which) {
                        presenter.onAddToCartDialogAccepted();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }

    @Override public void showAddedToShoppingCartMessage() {
        // The Command runs when the snackbar's action button is pressed and hands control back to
        // the presenter.
        AddToCartSnackbar snackbar = new AddToCartSnackbar(this, rootView, new Command() {
            @Override public void execute() {
                presenter.onSnackbarActionButtonClicked();
            }
        });
        snackbar.show(getString(R.string.item_added_to_cart), getString(R.string.see_order));
    }

    @Override public void loadProductImage(String imageUrl, int imageWidth, int imageHeight) {
        // The target width is the full screen width. ImageBounds derives the matching height from
        // the original image size and the screen density.
        int width = UIUtils.getScreenWidth(this);
        float screenDensity = getResources().getDisplayMetrics().density;

        int heightBasedOnOriginalImage = new ImageBounds(imageWidth, imageHeight, screenDensity).calculateHeightBasedOnWidth(width);
        // Picasso resizes to exactly width by that height, and centerCrop, which needs the resize
        // call, trims any overflow. A failed load shows the sample empty image.
        Picasso.with(this)
                .load(imageUrl)
                .resize(width, heightBasedOnOriginalImage)
                .centerCrop()
                .error(R.mipmap.sample_empty_image)
                .into(ivImage);
    }

    @Override public void tintTextStripe(int color) {
        vStripe.setBackgroundColor(color);
    }

    @Override public void tintTextTimeAvailable(int color) {
        tvExpiration.setTextColor(color);
    }

    @Override public void updateDescriptionFontColor(int color) {
        tvText.setTextColor(color);
    }

    @Override public void updateDescriptionFontName(String descriptionFontName) {
        tvText.setFont(descriptionFontName);
    }

    @Override public void updateTitleFont(String titleFontName) {
        tvProductName.setFont(titleFontName);
    }

    @Override public void updateExpirationDateFont(String titleFontName) {
        tvExpiration.setFont(titleFontName);
    }

    @Override public void updatePriceFont(String titleFontName) {
        tvPrice.setFont(titleFontName);
    }

    @Override public void navigateToShoppingCartScreen() {
        Intent intent = new Intent(this, ShoppingCartActivity.class);
        startActivity(intent);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override public void navigateToImageScreen(ArrayList<String> productImages, int startImageindex) {
        // The whole image list is passed along with the start index, so the pager can open at any
        // image. From onClickImage that index is 0.
        ShowImagesPagerActivity.open(this, productImages, startImageindex);
    }

}
