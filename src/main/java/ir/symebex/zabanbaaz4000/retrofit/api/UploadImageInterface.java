/*
 * Retrofit declaration for a multipart POST to the avatar endpoint. It sends a file part plus text
 * parts for name, user, avatars, coin and diamond prices and app, and parses the reply into
 * UploadObject.
 */
package ir.symebex.zabanbaaz4000.retrofit.api;

import ir.symebex.zabanbaaz4000.retrofit.classes.UploadObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadImageInterface
{
    @Multipart
    @POST("/4000/application/v12/avatar.php")
    Call<UploadObject> uploadFile(@Part MultipartBody.Part file, @Part("name") RequestBody name, @Part("user") RequestBody user,
                                  @Part("avatars") RequestBody images, @Part("price_coin") RequestBody priceCoin, @Part("price_diamond") RequestBody diamond, @Part("app") RequestBody app);
}
