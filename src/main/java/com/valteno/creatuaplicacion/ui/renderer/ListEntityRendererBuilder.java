/*
 * Builds the lookup that the Renderers library uses to choose a row renderer for each ListEntity.
 * The constructor registers one renderer per entity class, and every renderer gets the same
 * context and row listener. The renderer instances act as prototypes that the builder takes over;
 * they are not views of their own. add only adapts the generic types to the library's bind call,
 * so the whole mapping is fixed here.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.BlogPostListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.AcceptConsentListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.AcceptTermsListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.AppointmentListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.CartProductListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.ChoiceQuestionListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.CommentListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.CouponListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.EventListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.GuardListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.NotificationListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.NewsListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.NumericQuestionListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.OfferListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.ProductListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.PropertyListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.ReservationListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.ScheduleListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.Section1ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.Section2ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.Section4ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.SurveyListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.TextQuestionListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.VoucherListEntity;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

/**
 * Picks the row renderer for each kind of ListEntity. Every renderer shares the screen's row
 * listener. The match is on the entity's exact class.
 */
public class ListEntityRendererBuilder extends RendererBuilder<ListEntity> {

    /**
     * An entity class with no line here has no renderer registered in this builder.
     */
    public ListEntityRendererBuilder(Context context, ListEntityRenderer.OnRowClicked listener) {
        // Section rows for the home screen; a single listener gets their taps.
        add(Section1ListEntity.class, new Section1Renderer(context, listener));
        add(Section2ListEntity.class, new Section2Renderer(context, listener));
        add(Section4ListEntity.class, new Section4Renderer(context, listener));
        // Content rows each map their own entity class to a dedicated renderer.
        add(CommentListEntity.class, new CommentRenderer(context, listener));
        add(CouponListEntity.class, new CouponRenderer(context, listener));
        add(EventListEntity.class, new EventRenderer(context, listener));
        add(GuardListEntity.class, new GuardRenderer(context, listener));
        add(OfferListEntity.class, new OfferRenderer(context, listener));
        add(ProductListEntity.class, new ProductRenderer(context, listener));
        add(PropertyListEntity.class, new PropertyRenderer(context, listener));
        add(ReservationListEntity.class, new ReservationRenderer(context, listener));
        add(ScheduleListEntity.class, new ScheduleRenderer(context, listener));
        add(SurveyListEntity.class, new SurveyRenderer(context, listener));
        // The question rows of a survey: numeric here, with text and choice questions further
        // down.
        add(NumericQuestionListEntity.class, new NumericQuestionRenderer(context, listener));
        // The cart row reports the delete button as widget 1 to the shared listener.
        add(CartProductListEntity.class, new CartProductRenderer(context, listener));
        add(NotificationListEntity.class, new NotificationRenderer(context, listener));
        add(NewsListEntity.class, new NewsRenderer(context, listener));
        // BlogPostListEntity comes from the model package rather than the renderer model package;
        // only its class is needed here.
        add(BlogPostListEntity.class, new BlogPostRenderer(context, listener));
        add(AppointmentListEntity.class, new AppointmentRenderer(context, listener));
        add(VoucherListEntity.class, new VoucherRenderer(context, listener));
        add(TextQuestionListEntity.class, new TextQuestionRenderer(context, listener));
        add(ChoiceQuestionListEntity.class, new ChoiceQuestionRenderer(context, listener));
        // Terms and consent are registered separately because matching uses the exact class.
        // AcceptConsentRenderer's render casts its content to AcceptTermsListEntity, so an
        // AcceptConsentListEntity must be one.
        add(AcceptTermsListEntity.class, new AcceptTermsRenderer(context, listener));
        add(AcceptConsentListEntity.class, new AcceptConsentRenderer(context, listener));
    }

    /**
     * The wildcard entity class and the ListEntityRenderer do not match bind's generic signature,
     * so both are cast to raw types and the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private void add(Class<? extends ListEntity> entityClass, ListEntityRenderer prototype) {
        // A new entity type can be added by writing one more add line with its entity class and
        // renderer.
        bind((Class) entityClass, (Renderer) prototype);
    }
}
