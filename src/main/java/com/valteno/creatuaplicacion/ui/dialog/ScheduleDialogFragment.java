/*
 * Builds an alert dialog around the dialog_schedule layout. The title is styled from the Design
 * that newInstance stored, and the RecyclerView gets one ScheduleListEntity per Schedule of the
 * Company, drawn through a renderer adapter. onCreateDialog reads only those two fields, so either
 * may be null: a null design skips the styling and a null company leaves the list empty. The
 * dialog has a single OK button.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColorAndroidImpl;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Schedule;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.ListEntityRendererBuilder;
import com.valteno.creatuaplicacion.ui.renderer.model.ScheduleListEntity;
import com.valteno.creatuaplicacion.ui.view.StyledTextView;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The company's opening hours, one row per day, under a title in the design's header colour and
 * title font.
 */
public class ScheduleDialogFragment extends DialogFragment {

    @Bind(R.id.schedule_tv_title) StyledTextView tvTitle;
    @Bind(R.id.schedule_recyclerView) RecyclerView recyclerView;

    Company company;
    Design design;

    /**
     * Company and Design are not parcelable, so they are kept in fields: a dialog that the system
     * re-creates shows no rows.
     */
    public static ScheduleDialogFragment newInstance(Company company, Design design) {
        ScheduleDialogFragment f = new ScheduleDialogFragment();
        f.company = company;
        f.design = design;
        return f;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_schedule, null);
        // Binding must happen before the title and list are touched, because the @Bind fields stay
        // null until this call.
        ButterKnife.bind(this, v);

        // Each style is applied only when the design has it, so the layout's own colour and font
        // otherwise remain.
        if (design != null && design.hasHeaderColor()) {
            tvTitle.setTextColor(new ResolveColorAndroidImpl().resolveColor(design.getHeaderColor()));
        }
        if (design != null && design.hasTitleFontName()) {
            tvTitle.setFont(design.getTitleFontName());
        }

        List<ListEntity> rows = new ArrayList<>();
        // A null company gives an empty row list, and the dialog body shows no rows.
        if (company != null) {
            for (Schedule schedule : company.getSchedules()) {
                rows.add(new ScheduleListEntity(schedule));
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new RVRendererAdapter<ListEntity>(new ListEntityRendererBuilder(getActivity(), null),
                new ListAdapteeCollection<ListEntity>(rows)));

        // With a null listener, tapping OK only closes the dialog.
        return new AlertDialog.Builder(getActivity())
                .setView(v)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
