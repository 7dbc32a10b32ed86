/*
 * Retrofit interface for the get-pisos listing. One call sends only the app id; the other sends a
 * full filter form on the same path. Both return GetPropertiesApiResponse, which parseProperties
 * turns into Property models. Primitive arguments cannot be null, so every numeric filter is
 * always written into the form. Only a null String argument, such as nombre, localidad, provincia
 * or caracteristicas, is left out of the body.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.GetPropertiesApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * A call to the filtered method must pass every argument in declaration order. Many neighbours
 * share a type, such as habitacionesdesde and habitacioneshasta or preciodesde and preciohasta, so
 * swapping two still compiles. The amenity ints use the same names that PropertyApiEntry reads
 * back on each listing. Floats are sent as their decimal text, so 2 becomes 2.0.
 */
public interface GetPropertiesRetrofitRequest {

    // Sin filtro
    @FormUrlEncoded
    @POST("get-pisos/")
    Call<GetPropertiesApiResponse> getPropertiesNoFilter(
            @Field("idApp") long idApp
    );

    // Con filtro
    @FormUrlEncoded
    @POST("get-pisos/")
    Call<GetPropertiesApiResponse> getProperties(
            @Field("idApp") long idApp,
            @Field("nombre") String nombre,
            @Field("habitacionesdesde") float habitacionesdesde,
            @Field("habitacioneshasta") float habitacioneshasta,
            @Field("bano") int bano,
            @Field("superficiedesde") float superficiedesde,
            @Field("superficiehasta") float superficiehasta,
            @Field("certificadoactivo") int certificadoactivo,
            @Field("certificado") int certificado,
            @Field("localidad") String localidad,
            @Field("provincia") String provincia,
            @Field("estado") int estado,
            @Field("caracteristicas") String caracteristicas,
            @Field("tipoinmueble") int tipoinmueble,
            @Field("tiponegocio") int tiponegocio,
            @Field("tipovivienda") int tipovivienda,
            @Field("preciodesde") float preciodesde,
            @Field("preciohasta") float preciohasta,
            @Field("tipoorden") int tipoorden,
            @Field("tipoinmueble") int tipoinmueble2,
            @Field("ascensor") int ascensor,
            @Field("trastero") int trastero,
            @Field("parkingcomunitario") int parkingcomunitario,
            @Field("garajeprivado") int garajeprivado,
            @Field("lavadero") int lavadero,
            @Field("electrodomesticos") int electrodomesticos,
            @Field("amueblado") int amueblado,
            @Field("noamueblado") int noamueblado,
            @Field("calefaccion") int calefaccion,
            @Field("aireacondicionado") int aireacondicionado,
            @Field("patio") int patio,
            @Field("balcon") int balcon,
            @Field("zonacomunitaria") int zonacomunitaria,
            @Field("terraza") int terraza,
            @Field("piscinacomunitaria") int piscinacomunitaria,
            @Field("jardinprivado") int jardinprivado,
            @Field("piscina") int piscina
    );
}
