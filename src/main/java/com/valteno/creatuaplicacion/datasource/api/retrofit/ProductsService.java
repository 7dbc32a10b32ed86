/*
 * Retrofit interface for the catalogue: productos-json/ returns a flat product list and
 * familias-json/ returns the products grouped by family, both keyed only by idApp.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.ProductFamiliesApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.ProductsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProductsService {

    /**
     * Use this call when grouping is not needed; both answers parse their products through
     * ProductApiEntry.
     */
    @FormUrlEncoded
    @POST("productos-json/")
    Call<ProductsApiResponse> getProducts(
            @Field("idApp") long idApp
    );

    /**
     * Each family comes with its own products.
     */
    @FormUrlEncoded
    @POST("familias-json/")
    Call<ProductFamiliesApiResponse> getProductFamilies(
            @Field("idApp") long idApp
    );
}
