package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.model.CreateAddressApiResponse;
import com.valteno.creatuaplicacion.datasource.api.model.GetAppIdApiResponse;
import com.valteno.creatuaplicacion.datasource.api.model.GetCustomFieldsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.model.GetUserAddressesApiResponse;
import com.valteno.creatuaplicacion.datasource.api.model.GetUserIdApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.AuthenticateApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.EditProfileApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.RegisterUserApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.SendContactFormApiResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * REST service for user-related operations.
 * Provides an abstraction to make requests to the API server.
 */
public interface UserService {

    /**
     * Auth the user on the backend
     */
    @FormUrlEncoded
    @POST("login-userapp/")
    Call<AuthenticateApiResponse> authenticate(@Field("codigoencriptado") String userToken);

    /**
     * Create a new user on backend
     */
    @FormUrlEncoded
    @POST("nuevo-user/")
    Call<RegisterUserApiResponse> create(@Field("idApp") long idApp,
                                         @Field("email") String email,
                                         @Field("password") String password,
                                         @Field("nombre") String name,
                                         @Field("apellidos") String surname,
                                         @Field("direccion") String address,
                                         @Field("cp") String zipCode,
                                         @Field("ciudad") String city,
                                         @Field("provincia") String province,
                                         @Field("pais") String country,
                                         @Field("telefono") String telephone,
                                         @Field("token") String notificationToken,
                                         @Field("deviceId") String deviceId,
                                         @Field("tratamiento") boolean datatreatment,
                                         @Field("comercial") boolean dataTreatmentCommercial,
                                         @FieldMap Map<String, String> customFields
    );

    /**
     * Logout the user on the backend
     */
    @FormUrlEncoded
    @POST("logout-userapp/")
    Call<AuthenticateApiResponse> logout(@Field("codigoencriptado") String userToken);

    /**
     * Request the user details and DDBB Id
     */
    @FormUrlEncoded
    @POST("actualizar-iduserapp/")
    Call<GetUserIdApiResponse> requestUserId(@Field("codigoencriptado") String userToken);

    /**
     * Request app DDBB Id
     */
    @FormUrlEncoded
    @POST("aplicacion-json/")
    Call<GetAppIdApiResponse> getAppId(@Field("codigoencriptado") String appToken);

    /**
     * Contact
     */
    @FormUrlEncoded
    @POST("contacto/")
    Call<SendContactFormApiResponse> contact(@Field("idApp") long idApp,
                                             @Field("nombre") String name,
                                             @Field("email") String email,
                                             @Field("telefono") String phone,
                                             @Field("mensaje") String message);

    /**
     * Edit Profile
     */
    @FormUrlEncoded
    @POST("editar-user/")
    Call<EditProfileApiResponse> editProfile(@Field("codigoencriptado") String userToken,
                                             @Field("nombre") String name,
                                             @Field("apellidos") String lastName,
                                             @Field("email") String email,
                                             @Field("direccion") String address,
                                             @Field("cp") String zip,
                                             @Field("ciudad") String city,
                                             @Field("provincia") String province,
                                             @Field("password") String password,
                                             @FieldMap Map<String, String> customFields);


    /**
     * Get User Addresses
     */
    @FormUrlEncoded
    @POST("get-mis-direcciones/")
    Call<GetUserAddressesApiResponse> getUserAddresses(@Field("idApp") long appId, @Field("codigoencriptado") String userToken);

    /**
     * Get Custom Fields
     */
    @FormUrlEncoded
    @POST("aplicacion-campos/")
    Call<GetCustomFieldsApiResponse> getCustomFields(@Field("idApp") long appId);

    /**
     * Create Address
     */
    @FormUrlEncoded
    @POST("crear-direccion/")
    Call<CreateAddressApiResponse> createAddress(@Field("idApp") long idApp,
                                                 @Field("codigoencriptado") String userToken,
                                                 @Field("nombrecontacto") String contactname,
                                                 @Field("telefonocontacto") String contactphone,
                                                 @Field("direccion") String address,
                                                 @Field("cp") String cp,
                                                 @Field("localidad") String locality,
                                                 @Field("pais") String country,
                                                 @Field("idprovincia") long provinceId,
                                                 @Field("iddireccionenvio") long addressId);
}
