/*
 * Retrofit interface for comments. It lists the app's comments, posts a new rated comment, and
 * lists one user's comments, each as a form-encoded POST.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.CommentsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.InsertCommentApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommentsService {

    @FormUrlEncoded
    @POST("get-comentarios-app/")
    Call<CommentsApiResponse> getComentarios(
            @Field("idApp") long idApp
    );

    /**
     * Identifies the author only by name and email, with no encrypted user code. valoracion is
     * sent as the integer's decimal text.
     */
    @FormUrlEncoded
    @POST("nuevo-comentario/")
    Call<InsertCommentApiResponse> insertComment(
            @Field("idApp") long idApp,
            @Field("autor") String autor,
            @Field("email") String email,
            @Field("texto") String texto,
            @Field("valoracion") int valoracion
    );

    /**
     * Returns the same response type as getComentarios, so both results are parsed the same way.
     */
    @FormUrlEncoded
    @POST("get-mis-comentarios/")
    Call<CommentsApiResponse> getUserComments(
            @Field("codigoencriptado") String encryptedUserId
            );
}
