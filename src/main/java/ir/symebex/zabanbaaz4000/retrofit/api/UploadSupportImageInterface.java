/*
 * Retrofit declarations for four multipart uploads to different endpoints: a support image, a
 * public image, a poll image and a public voice message. Each call sends one file part plus text
 * parts, including an app part. The three image calls return UploadObject, while the voice upload
 * returns a PublicChat parsed from the response.
 */
package ir.symebex.zabanbaaz4000.retrofit.api;

import ir.symebex.zabanbaaz4000.retrofit.classes.PublicChat;
import ir.symebex.zabanbaaz4000.retrofit.classes.UploadObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadSupportImageInterface
{
    @Multipart
    @POST("/4000/application/support/support-image.php")
    Call<UploadObject> uploadFile(@Part MultipartBody.Part file, @Part("name") RequestBody name, @Part("user") RequestBody user, @Part("app") RequestBody app);

    @Multipart
    @POST("/4000/application/v12/public-image.php")
    Call<UploadObject> uploadImage(@Part MultipartBody.Part file, @Part("name") RequestBody name, @Part("user") RequestBody user, @Part("app") RequestBody app);

    @Multipart
    @POST("/4000/application/v12/poll-image.php")
    Call<UploadObject> uploadImagePoll(@Part MultipartBody.Part file, @Part("name") RequestBody name, @Part("user") RequestBody user, @Part("app") RequestBody app);

    /**
     * Unlike the image calls, this one sends user_id, reply_id and mode parts instead of a user
     * part.
     */
    @Multipart
    @POST("/4000/application/v12/public-voice.php")
    Call<PublicChat> uploadVoice(@Part MultipartBody.Part file, @Part("name") RequestBody name, @Part("user_id") RequestBody user_id, @Part("reply_id") RequestBody reply_id, @Part("mode") RequestBody mode, @Part("app") RequestBody app);
}
