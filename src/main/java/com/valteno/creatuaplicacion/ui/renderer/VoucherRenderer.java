/*
 * Fills one points-history row from the PointsVoucher in the current VoucherListEntity. setUpView
 * binds the row's TextViews through VoucherRenderer$$ViewBinder, and render writes the code, the
 * date and the signed points.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.ui.renderer.model.VoucherListEntity;

/**
 * Renders one entry of the points history: its code, its date and its points (negative when
 * exchanged). Rows react to no click.
 */
public class VoucherRenderer extends ListEntityRenderer {

    /**
     * These fields are package-visible so VoucherRenderer$$ViewBinder can assign and clear them.
     */
    @Bind(R.id.voucher_tv_code) TextView tvCode;
    @Bind(R.id.voucher_tv_date) TextView tvDate;
    @Bind(R.id.voucher_tv_points) TextView tvPoints;

    public VoucherRenderer(Context context, OnRowClicked listener) {
        this.context = context.getApplicationContext();
        setListener(listener);
    }

    @Override protected void setUpView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override protected void hookListeners(View rootView) {
        /* Nothing */
    }

    @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_voucher, parent, false);
    }

    /**
     * The cast requires the row content to be a VoucherListEntity.
     */
    @Override public void render() {
        PointsVoucher voucher = ((VoucherListEntity) getContent()).getVoucher();
        tvCode.setText(voucher.getCode());
        // A date of zero or less shows an empty string, which also clears a date left on a reused
        // row.
        tvDate.setText(voucher.getDate() > 0 ? DateUtil.formatDateSimple(voucher.getDate()) : "");
        // Points added show their sign too, e.g. "+10" and "-5".
        tvPoints.setText(String.format("%+d", voucher.getPoints()));
    }
}
