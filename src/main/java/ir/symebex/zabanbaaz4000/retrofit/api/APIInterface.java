/*
 * Declares the client-side contract for the app's HTTP backend. Retrofit turns each abstract
 * method into a POST to the relative path in its @POST annotation, and sends every parameter as an
 * application/x-www-form-urlencoded field under the key given in its @Field. Calling a method only
 * builds a Call; nothing reaches the network until the caller runs execute() or enqueue(). The
 * response body is then parsed into the declared type (Result, a model wrapper, or a single
 * entity) by the converter the Retrofit instance was built with. Every method ends with an "app"
 * field, so each request carries it next to its own keys.
 */
package ir.symebex.zabanbaaz4000.retrofit.api;

import ir.symebex.zabanbaaz4000.retrofit.classes.Achievement;
import ir.symebex.zabanbaaz4000.retrofit.classes.ChatSetting;
import ir.symebex.zabanbaaz4000.retrofit.classes.PublicChat;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.User;
import ir.symebex.zabanbaaz4000.retrofit.model.AchievementModel;
import ir.symebex.zabanbaaz4000.retrofit.model.AvatarModel;
import ir.symebex.zabanbaaz4000.retrofit.model.BookLibraryModel;
import ir.symebex.zabanbaaz4000.retrofit.model.BookModel;
import ir.symebex.zabanbaaz4000.retrofit.model.ChallengeModel;
import ir.symebex.zabanbaaz4000.retrofit.model.ChatThemeModel;
import ir.symebex.zabanbaaz4000.retrofit.model.ContactModel;
import ir.symebex.zabanbaaz4000.retrofit.model.FailedWordModel;
import ir.symebex.zabanbaaz4000.retrofit.model.GameBoardModel;
import ir.symebex.zabanbaaz4000.retrofit.model.GrammarDataModel;
import ir.symebex.zabanbaaz4000.retrofit.model.GrammarTitleModel;
import ir.symebex.zabanbaaz4000.retrofit.model.MusicLyricModel;
import ir.symebex.zabanbaaz4000.retrofit.model.MusicModel;
import ir.symebex.zabanbaaz4000.retrofit.model.MyTournamentModel;
import ir.symebex.zabanbaaz4000.retrofit.model.NotificationHelpModel;
import ir.symebex.zabanbaaz4000.retrofit.model.NotificationModel;
import ir.symebex.zabanbaaz4000.retrofit.model.OnlineWordModel;
import ir.symebex.zabanbaaz4000.retrofit.model.PollDescriptiveResultModel;
import ir.symebex.zabanbaaz4000.retrofit.model.PollOptionModel;
import ir.symebex.zabanbaaz4000.retrofit.model.PublicChatAdminMessageModel;
import ir.symebex.zabanbaaz4000.retrofit.model.PublicChatModel;
import ir.symebex.zabanbaaz4000.retrofit.model.RankingAwardModel;
import ir.symebex.zabanbaaz4000.retrofit.model.ReportMessageModel;
import ir.symebex.zabanbaaz4000.retrofit.model.SplashDataModel;
import ir.symebex.zabanbaaz4000.retrofit.model.StarModel;
import ir.symebex.zabanbaaz4000.retrofit.model.StoreModel;
import ir.symebex.zabanbaaz4000.retrofit.model.StoryModel;
import ir.symebex.zabanbaaz4000.retrofit.model.StoryTitleModel;
import ir.symebex.zabanbaaz4000.retrofit.model.SupportChatModel;
import ir.symebex.zabanbaaz4000.retrofit.model.TalkingCategoryModel;
import ir.symebex.zabanbaaz4000.retrofit.model.TalkingEducationModel;
import ir.symebex.zabanbaaz4000.retrofit.model.TalkingExampleModel;
import ir.symebex.zabanbaaz4000.retrofit.model.TalkingLevelModel;
import ir.symebex.zabanbaaz4000.retrofit.model.TalkingTitleModel;
import ir.symebex.zabanbaaz4000.retrofit.model.TournamentCashDetailsModel;
import ir.symebex.zabanbaaz4000.retrofit.model.TournamentTableModel;
import ir.symebex.zabanbaaz4000.retrofit.model.TournamentTitleModel;
import ir.symebex.zabanbaaz4000.retrofit.model.TwoPeopleListModel;
import ir.symebex.zabanbaaz4000.retrofit.model.UserChatModel;
import ir.symebex.zabanbaaz4000.retrofit.model.UserModel;
import ir.symebex.zabanbaaz4000.retrofit.model.UserOnlineGameDetailModel;
import ir.symebex.zabanbaaz4000.retrofit.model.UserPlayListModel;
import ir.symebex.zabanbaaz4000.retrofit.model.UserRankModel;
import ir.symebex.zabanbaaz4000.retrofit.model.VerifyModel;
import ir.symebex.zabanbaaz4000.retrofit.model.WordChartModel;
import ir.symebex.zabanbaaz4000.retrofit.model.WordEducationModel;
import ir.symebex.zabanbaaz4000.retrofit.model.WordModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIInterface {
    //region Login Register
    @FormUrlEncoded
    @POST("CheckVerifyCode")
    Call<Result> CheckVerifyCode(@Field("code") String code,
                                 @Field("verify_id") long verify_id,
                                 @Field("number") String number,
                                 @Field("app") String app);

    /**
     * Sends the user's id together with a phone number and hash_key. Unlike getRegisterVerifyCode
     * below, it carries no device or market fields, and the reply is parsed as a generic Result.
     */
    @FormUrlEncoded
    @POST("getVerifyMobile")
    Call<Result> getVerifyMobile(@Field("user_id") long user_id,
                                 @Field("number") String number,
                                 @Field("hash_key") String hash_key,
                                 @Field("app") String app);

    /**
     * Registers with no phone number or code, only device and install data. is_emulator and
     * is_clone are booleans, which Retrofit's default string conversion sends as the text "true"
     * or "false". A null String such as push_id or firebase_token is left out of the form rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("RegisterGuest")
    Call<Result> RegisterGuest(@Field("ip") String ip,
                               @Field("market") int market,
                               @Field("app_file_code") int app_file_code,
                               @Field("push_id") String push_id,
                               @Field("public_ip") String public_ip,
                               @Field("is_emulator") boolean is_emulator,
                               @Field("is_clone") boolean is_clone,
                               @Field("firebase_token") String firebase_token,
                               @Field("phone_model") String phone_model,
                               @Field("app") String app);

    /**
     * Shares number and hash_key with getVerifyMobile but sends no user_id, and adds market,
     * app_file_code and device fields. phone_model, push_id and firebase_token are three Strings
     * in a row, so a call site that swaps two of them still compiles and silently sends each value
     * under the other key.
     */
    @FormUrlEncoded
    @POST("getRegisterVerifyCode")
    Call<Result> getRegisterVerifyCode(@Field("number") String number,
                                       @Field("hash_key") String hash_key,
                                       @Field("ip") String ip,
                                       @Field("market") int market,
                                       @Field("app_file_code") int app_file_code,
                                       @Field("phone_model") String phone_model,
                                       @Field("push_id") String push_id,
                                       @Field("firebase_token") String firebase_token,
                                       @Field("is_emulator") boolean is_emulator,
                                       @Field("app") String app);

    /**
     * The only method in this interface whose body is parsed as VerifyModel rather than Result.
     * Besides code and verify_id, it repeats the registration device fields and adds
     * game_data_version as a long, the same key and type that getUserBaseData sends.
     */
    @FormUrlEncoded
    @POST("CheckRegisterVerifyCode")
    Call<VerifyModel> CheckRegisterVerifyCode(@Field("code") String code,
                                              @Field("verify_id") long verify_id,
                                              @Field("ip") String ip,
                                              @Field("market") int market,
                                              @Field("app_file_code") int app_file_code,
                                              @Field("phone_model") String phone_model,
                                              @Field("push_id") String push_id,
                                              @Field("public_ip") String public_ip,
                                              @Field("is_emulator") boolean is_emulator,
                                              @Field("is_clone") boolean is_clone,
                                              @Field("firebase_token") String firebase_token,
                                              @Field("game_data_version") long game_data_version,
                                              @Field("app") String app);
    //endregion

    //region User Profile
    @FormUrlEncoded
    @POST("getUserOnlineGameDetails")
    Call<UserOnlineGameDetailModel> getUserOnlineGameDetails(@Field("user_id") long user_id,
                                                             @Field("app") String app);

    /**
     * Takes two ids of the same type, my_user_id then user_id. Java cannot catch swapped
     * arguments, and the server receives each value under whichever key its position maps to. The
     * body is read straight into a User rather than a wrapper model.
     */
    @FormUrlEncoded
    @POST("getUserDetails")
    Call<User> getUserDetails(@Field("my_user_id") long my_user_id,
                              @Field("user_id") long user_id,
                              @Field("app") String app);

    /**
     * Looks a user up by the user_name string alone, with no caller id. getUserSmallDataByUsername
     * below posts the same keys and returns the same type, differing only in its path.
     */
    @FormUrlEncoded
    @POST("searchUserByUserName")
    Call<User> searchUserByUserName(@Field("user_name") String user_name,
                                    @Field("app") String app);

    /**
     * Has the same keys and return type as searchUserByUserName, so only the path tells the server
     * which reply to build. Choose between the two by endpoint, not by signature.
     */
    @FormUrlEncoded
    @POST("getUserSmallDataByUsername")
    Call<User> getUserSmallDataByUsername(@Field("user_name") String user_name,
                                          @Field("app") String app);

    /**
     * Writes the editable profile fields in one request. birthday travels as a free String, while
     * profile_image and gender travel as ints, and nothing on this side checks their format. A
     * null user_name, name, family, status or birthday is dropped from the form rather than sent
     * empty, so the server sees that key as absent.
     */
    @FormUrlEncoded
    @POST("updateUserInfo")
    Call<Result> updateUserInfo(@Field("user_name") String user_name,
                                @Field("user_id") long user_id,
                                @Field("name") String name,
                                @Field("family") String family,
                                @Field("status") String status,
                                @Field("birthday") String birthday,
                                @Field("profile_image") int profile_image,
                                @Field("gender") int gender,
                                @Field("app") String app);

    /**
     * Posts only user_id and app. No count value is passed, so any change to the count is worked
     * out on the server.
     */
    @FormUrlEncoded
    @POST("updateUsernameCount")
    Call<Result> updateUsernameCount(@Field("user_id") long user_id,
                                     @Field("app") String app);

    /**
     * Sends the candidate user_name with no user id. The outcome arrives inside the generic Result
     * and has to be read from there once the Call completes.
     */
    @FormUrlEncoded
    @POST("checkExistUsername")
    Call<Result> checkExistUsername(@Field("user_name") String user_name,
                                    @Field("app") String app);

    /**
     * The only method in this interface whose reply is parsed as UserModel. Only user_id and app
     * are posted.
     */
    @FormUrlEncoded
    @POST("getUserPresentsList")
    Call<UserModel> getUserPresentsList(@Field("user_id") long user_id,
                                        @Field("app") String app);

    /**
     * Returns AchievementModel for the given id. getOtherUserAchievements posts the same two keys
     * and returns the same type, so the path alone selects which query the server runs.
     */
    @FormUrlEncoded
    @POST("getUserAchievements")
    Call<AchievementModel> getUserAchievements(@Field("user_id") long user_id,
                                               @Field("app") String app);

    /**
     * Has the same request and reply shape as getUserAchievements. If the keys or model change,
     * keep the two in step.
     */
    @FormUrlEncoded
    @POST("getOtherUserAchievements")
    Call<AchievementModel> getOtherUserAchievements(@Field("user_id") long user_id,
                                                    @Field("app") String app);

    /**
     * page and counter are plain ints passed through unchanged, so the caller owns the page size
     * and the starting page. Nothing here clamps them, and a zero or negative value reaches the
     * server as written. The same page/counter pair recurs in the bookmark, ranking, story,
     * grammar and report fetches.
     */
    @FormUrlEncoded
    @POST("getAvatars")
    Call<AvatarModel> getAvatars(@Field("user_id") long user_id,
                                 @Field("avatar_type") int avatar_type,
                                 @Field("page") int page,
                                 @Field("counter") int counter,
                                 @Field("app") String app);

    /**
     * Unlike most setters here, this returns an Achievement entity instead of Result, so the reply
     * is parsed into a single achievement. position is an int and achievement_title_id is a long,
     * so the two cannot be swapped without a compile error.
     */
    @FormUrlEncoded
    @POST("setAchievementGift")
    Call<Achievement> setAchievementGift(@Field("user_id") long user_id,
                                         @Field("position") int position,
                                         @Field("achievement_title_id") long achievement_title_id,
                                         @Field("app") String app);
    //endregion

    //region UserBaseData
    @FormUrlEncoded
    @POST("getUserBaseData")
    Call<SplashDataModel> getUserBaseData(@Field("user_id") long user_id,
                                          @Field("last_public_chat_id") long last_public_chat_id,
                                          @Field("last_public_chat_en_id") long last_public_chat_en_id,
                                          @Field("last_public_chat_edu_id") long last_public_chat_edu_id,
                                          @Field("game_data_version") long game_data_version,
                                          @Field("app_version") String app_version,
                                          @Field("app_version_code") int app_version_code,
                                          @Field("market") int market,
                                          @Field("app_file_code") int app_file_code,
                                          @Field("ip") String ip,
                                          @Field("public_ip") String public_ip,
                                          @Field("firebase_token") String firebase_token,
                                          @Field("is_emulator") boolean is_emulator,
                                          @Field("is_clone") boolean is_clone,
                                          @Field("app") String app);

    /**
     * Posts user_id and an int status. setUserOnline below sends the same keys and types to a
     * different path, so the two are separate server operations despite matching signatures.
     */
    @FormUrlEncoded
    @POST("changeUserOnline")
    Call<Result> changeUserOnline(@Field("user_id") long user_id,
                                  @Field("status") int status,
                                  @Field("app") String app);

    /**
     * Has the same signature as changeUserOnline. Calling one in place of the other compiles but
     * reaches a different endpoint.
     */
    @FormUrlEncoded
    @POST("setUserOnline")
    Call<Result> setUserOnline(@Field("user_id") long user_id,
                               @Field("status") int status,
                               @Field("app") String app);

    /**
     * order_id is a String passed through as given, and premium_id is an int. setPurchase and
     * setStoreUpdate send their order ids under the same order_id key.
     */
    @FormUrlEncoded
    @POST("setUserPremium")
    Call<Result> setUserPremium(@Field("user_id") long user_id,
                                @Field("premium_id") int premium_id,
                                @Field("order_id") String order_id,
                                @Field("app") String app);

    /**
     * A read that still uses POST, like every method in this interface. The value comes back
     * inside Result rather than in a dedicated model.
     */
    @FormUrlEncoded
    @POST("getMaxLevel")
    Call<Result> getMaxLevel(@Field("user_id") long user_id,
                             @Field("app") String app);

    /**
     * Sends book as a long id together with the user id. talkingBackToGame further down is the
     * counterpart keyed by talking_category instead of book.
     */
    @FormUrlEncoded
    @POST("backToGame")
    Call<Result> backToGame(@Field("user_id") long user_id,
                            @Field("book") long book,
                            @Field("app") String app);

    /**
     * Leads with level_number, then user_id and book. level_number is an int here but a long in
     * getGameWords, so a caller holding a long must narrow it for this call.
     */
    @FormUrlEncoded
    @POST("replayGame")
    Call<Result> replayGame(@Field("level_number") int level_number,
                            @Field("user_id") long user_id,
                            @Field("book") long book,
                            @Field("app") String app);

    /**
     * Reports a finished level, with star_count and time as ints. After user_id, star_count and
     * time sit side by side as ints, so swapping them compiles; check call sites against the key
     * order.
     */
    @FormUrlEncoded
    @POST("setWinGame")
    Call<Result> setWinGame(@Field("level_number") int level_number,
                            @Field("user_id") long user_id,
                            @Field("star_count") int star_count,
                            @Field("time") int time,
                            @Field("book") long book,
                            @Field("app") String app);

    /**
     * Sends a single int value with the user id. This interface defines no constants for value, so
     * callers and the server set its meaning.
     */
    @FormUrlEncoded
    @POST("setHowInstall")
    Call<Result> setHowInstall(@Field("user_id") long user_id,
                               @Field("value") int value,
                               @Field("app") String app);
    //endregion

    //region Game Data
    @FormUrlEncoded
    @POST("getGameWordsEdu")
    Call<WordModel> getGameWordsEdu(@Field("user_id") long user_id,
                                    @Field("word_number") int word_number,
                                    @Field("book") long book,
                                    @Field("app") String app);

    /**
     * Carries level_number as a long, unlike the int level_number in replayGame, setWinGame and
     * setRejectGame, and adds word_number and level_type. The reply is parsed as WordModel, the
     * wrapper also used by the edu, bookmark, user-word and search fetches.
     */
    @FormUrlEncoded
    @POST("getGameWords")
    Call<WordModel> getGameWords(@Field("word_number") int word_number,
                                 @Field("book") long book,
                                 @Field("level_number") long level_number,
                                 @Field("level_type") int level_type,
                                 @Field("user_id") long user_id,
                                 @Field("app") String app);

    /**
     * Returns BookLibraryModel. getBooksForLevel below posts the same keys but parses its reply as
     * BookModel, so the two replies need their own model classes.
     */
    @FormUrlEncoded
    @POST("getBooks")
    Call<BookLibraryModel> getBooks(@Field("user_id") long user_id,
                                    @Field("app") String app);

    /**
     * Has the same request as getBooks but a different reply type, BookModel.
     */
    @FormUrlEncoded
    @POST("getBooksForLevel")
    Call<BookModel> getBooksForLevel(@Field("user_id") long user_id,
                                     @Field("app") String app);
    //endregion

    //region Help
    @FormUrlEncoded
    @POST("getHelpChance1")
    Call<Result> getHelpChance1(@Field("user_id") long user_id,
                                @Field("app") String app);

    /**
     * Like getHelpChance1 and the other single-player help calls, it posts only user_id and app.
     * Which help is used is encoded solely in the path.
     */
    @FormUrlEncoded
    @POST("getHelpAlphabet")
    Call<Result> getHelpAlphabet(@Field("user_id") long user_id,
                                 @Field("app") String app);

    /**
     * Uses the same two-key request as the other single-player help calls; only the path selects
     * the stop-time help.
     */
    @FormUrlEncoded
    @POST("getHelpStopTime")
    Call<Result> getHelpStopTime(@Field("user_id") long user_id,
                                 @Field("app") String app);

    /**
     * Uses the same two-key request; only the path selects the two-option help.
     */
    @FormUrlEncoded
    @POST("getHelpTwoOption")
    Call<Result> getHelpTwoOption(@Field("user_id") long user_id,
                                  @Field("app") String app);

    /**
     * Uses the same two-key request; only the path selects the show-answer help.
     */
    @FormUrlEncoded
    @POST("getHelpShowAnswer")
    Call<Result> getHelpShowAnswer(@Field("user_id") long user_id,
                                   @Field("app") String app);

    /**
     * Talking-game variant of the show-answer help. It sends the same keys as
     * getHelpTalkingShowAnswerMulti, so only the path's Single/Multi suffix distinguishes them.
     */
    @FormUrlEncoded
    @POST("getHelpTalkingShowAnswerSingle")
    Call<Result> getHelpTalkingShowAnswerSingle(@Field("user_id") long user_id,
                                                @Field("app") String app);

    /**
     * Matches getHelpTalkingShowAnswerSingle key for key. Swapping the two compiles and calls the
     * other endpoint.
     */
    @FormUrlEncoded
    @POST("getHelpTalkingShowAnswerMulti")
    Call<Result> getHelpTalkingShowAnswerMulti(@Field("user_id") long user_id,
                                               @Field("app") String app);

    /**
     * Adds an int boost_type to the user id. Unlike the get-help calls above, the kind of help is
     * sent as a field rather than chosen by the path.
     */
    @FormUrlEncoded
    @POST("setHelpBoost")
    Call<Result> setHelpBoost(@Field("user_id") long user_id,
                              @Field("boost_type") int boost_type,
                              @Field("app") String app);

    /**
     * Posts an int type. getLuckyWheelStatus reads with only the user id, and setLuckyWheel adds a
     * count. On this side the three share nothing but the user_id and app keys.
     */
    @FormUrlEncoded
    @POST("setLuckyWheelStatus")
    Call<Result> setLuckyWheelStatus(@Field("user_id") long user_id,
                                     @Field("type") int type,
                                     @Field("app") String app);

    /**
     * Sends only user_id and app, and the status comes back in Result.
     */
    @FormUrlEncoded
    @POST("getLuckyWheelStatus")
    Call<Result> getLuckyWheelStatus(@Field("user_id") long user_id,
                                     @Field("app") String app);

    /**
     * type and count are adjacent ints, so reversing them at a call site compiles and sends each
     * value under the other key.
     */
    @FormUrlEncoded
    @POST("setLuckyWheel")
    Call<Result> setLuckyWheel(@Field("user_id") long user_id,
                               @Field("type") int type,
                               @Field("count") int count,
                               @Field("app") String app);

    /**
     * time_bar_count is a long, wider than the int counters used elsewhere in this section.
     */
    @FormUrlEncoded
    @POST("setRemoveTimeBar")
    Call<Result> setRemoveTimeBar(@Field("user_id") long user_id,
                                  @Field("time_bar_count") long time_bar_count,
                                  @Field("app") String app);

    /**
     * Posts an int type. setDailyTalkingGameCount in the talking section sends the same keys under
     * its own path.
     */
    @FormUrlEncoded
    @POST("setDailyGameCount")
    Call<Result> setDailyGameCount(@Field("user_id") long user_id,
                                   @Field("type") int type,
                                   @Field("app") String app);
    //endregion

    //region GameFlow
    @FormUrlEncoded
    @POST("setRejectGame")
    Call<Result> setRejectGame(@Field("level_number") int level_number,
                               @Field("user_id") long user_id,
                               @Field("level_type") int level_type,
                               @Field("book") long book,
                               @Field("app") String app);

    /**
     * Identifies the game only by two_people_list_id, with no user id. removeTwoPlayerGame also
     * sends a user_position for the same id.
     */
    @FormUrlEncoded
    @POST("setDeleteTwoPlayerGame")
    Call<Result> setDeleteTwoPlayerGame(@Field("two_people_list_id") long two_people_list_id,
                                        @Field("app") String app);

    /**
     * Sends my_user_id and user_id as adjacent longs, then an int user_position and the list id.
     * Swapped user ids compile silently, and the server would treat the wrong player as the one
     * leaving.
     */
    @FormUrlEncoded
    @POST("setLeaveTwoPlayerGame")
    Call<Result> setLeaveTwoPlayerGame(@Field("my_user_id") long my_user_id,
                                       @Field("user_id") long user_id,
                                       @Field("user_position") int user_position,
                                       @Field("two_people_list_id") long two_people_list_id,
                                       @Field("app") String app);
    //endregion

    //region Bookmark
    @FormUrlEncoded
    @POST("setBookmarkWord")
    Call<Result> setBookmarkWord(@Field("user_id") long user_id,
                                 @Field("word_id") long word_id,
                                 @Field("app") String app);

    /**
     * The path starts with a capital R, while setBookmarkWord and getBookmarkWords do not. The
     * string must match the server's route exactly.
     */
    @FormUrlEncoded
    @POST("RemoveBookmarkWord")
    Call<Result> RemoveBookmarkWord(@Field("user_id") long user_id,
                                    @Field("word_id") long word_id,
                                    @Field("app") String app);

    /**
     * Puts page and counter before user_id, the reverse of getAvatars. A long passed where page is
     * expected fails to compile, but an int passed in user_id's place widens to long without any
     * error.
     */
    @FormUrlEncoded
    @POST("getBookmarkWords")
    Call<WordModel> getBookmarkWords(@Field("page") int page,
                                     @Field("counter") int counter,
                                     @Field("user_id") long user_id,
                                     @Field("app") String app);
    //endregion

    //region User Words
    @FormUrlEncoded
    @POST("getUserWords")
    Call<WordModel> getUserWords(@Field("full_words") boolean full_words,
                                 @Field("page") int page,
                                 @Field("counter") int counter,
                                 @Field("user_id") long user_id,
                                 @Field("first") long first,
                                 @Field("last") long last,
                                 @Field("book") long book,
                                 @Field("app") String app);

    /**
     * Replaces getUserWords' first/last pair with a single long from, and puts book before
     * user_id. full_words is a boolean and is sent as "true" or "false".
     */
    @FormUrlEncoded
    @POST("getUserWordsFrom")
    Call<WordModel> getUserWordsFrom(@Field("full_words") boolean full_words,
                                     @Field("from") long from,
                                     @Field("page") int page,
                                     @Field("counter") int counter,
                                     @Field("book") long book,
                                     @Field("user_id") long user_id,
                                     @Field("app") String app);

    /**
     * text is free user input. Retrofit percent-encodes field values by default, so characters
     * such as '&' or '=' arrive as part of the value instead of splitting the form.
     */
    @FormUrlEncoded
    @POST("getSearchWord")
    Call<WordModel> getSearchWord(@Field("text") String text,
                                  @Field("user_id") long user_id,
                                  @Field("book") long book,
                                  @Field("app") String app);
    //endregion

    //region Word Education
    @FormUrlEncoded
    @POST("getWordEducation")
    Call<WordEducationModel> getWordEducation(@Field("user_id") long user_id,
                                              @Field("word_id") long word_id,
                                              @Field("game_words") boolean game_words,
                                              @Field("app") String app);

    /**
     * Looks a word up by word_text and book instead of by word_id, as getWordEducation does, and
     * sends no game_words flag. A null word_text is omitted from the form.
     */
    @FormUrlEncoded
    @POST("getWordEducationByText")
    Call<WordEducationModel> getWordEducationByText(@Field("user_id") long user_id,
                                                    @Field("book") long book,
                                                    @Field("word_text") String word_text,
                                                    @Field("app") String app);
    //endregion

    //region Errors Game
    @FormUrlEncoded
    @POST("getUserFailedWords")
    Call<FailedWordModel> getUserFailedWords(@Field("page") int page,
                                             @Field("counter") int counter,
                                             @Field("user_id") long user_id,
                                             @Field("type") int type,
                                             @Field("book") long book,
                                             @Field("app") String app);

    /**
     * Records a word under user_id, type and book. getUserFailedWords reads with page, counter,
     * user_id, type and book, so type and book are the keys the write and the read have in common.
     */
    @FormUrlEncoded
    @POST("setFailedGame")
    Call<Result> setFailedGame(@Field("user_id") long user_id,
                               @Field("word_id") long word_id,
                               @Field("type") int type,
                               @Field("book") long book,
                               @Field("app") String app);

    /**
     * Leads with word_id, then type, then user_id, a different order from setFailedGame, which
     * starts with user_id. Both ids are longs, so copying arguments between the two calls compiles
     * but swaps the keys.
     */
    @FormUrlEncoded
    @POST("setReviewWord")
    Call<Result> setReviewWord(@Field("word_id") long word_id,
                               @Field("type") int type,
                               @Field("user_id") long user_id,
                               @Field("app") String app);

    /**
     * Returns WordChartModel. It takes an int counter but no page, so each call asks for one batch
     * of the given size.
     */
    @FormUrlEncoded
    @POST("getShortMemoryWords")
    Call<WordChartModel> getShortMemoryWords(@Field("user_id") long user_id,
                                             @Field("counter") int counter,
                                             @Field("app") String app);

    /**
     * book is a long and type an int, the same pairing that setPurchaseStories uses.
     */
    @FormUrlEncoded
    @POST("setEducationWordPurchase")
    Call<Result> setEducationWordPurchase(@Field("user_id") long user_id,
                                          @Field("book") long book,
                                          @Field("type") int type,
                                          @Field("app") String app);
    //endregion

    //region Stores
    @FormUrlEncoded
    @POST("getStores")
    Call<StoreModel> getStores(@Field("user_id") long user_id,
                               @Field("app") String app);

    /**
     * Sends store_id before user_id, both longs. Passing them in user-first order, as most calls
     * here expect, compiles and sends each id under the wrong key.
     */
    @FormUrlEncoded
    @POST("setStoreUpdate")
    Call<Result> setStoreUpdate(@Field("store_id") long store_id,
                                @Field("user_id") long user_id,
                                @Field("order_id") String order_id,
                                @Field("app") String app);

    /**
     * Carries version_code as an int and version_name as a String along with the gift code. No
     * other method here sends those two keys.
     */
    @FormUrlEncoded
    @POST("setGiftCode")
    Call<Result> setGiftCode(@Field("user_id") long user_id,
                             @Field("gift_code") String gift_code,
                             @Field("version_code") int version_code,
                             @Field("version_name") String version_name,
                             @Field("app") String app);

    /**
     * Keeps setStoreUpdate's store_id-then-user_id order but sends no order_id.
     */
    @FormUrlEncoded
    @POST("setStoreTournamentGameUpdate")
    Call<Result> setStoreTournamentGameUpdate(@Field("store_id") long store_id,
                                              @Field("user_id") long user_id,
                                              @Field("app") String app);

    /**
     * Has the same keys and order as setStoreTournamentGameUpdate; only the path differs.
     */
    @FormUrlEncoded
    @POST("setStoreOnlineGameUpdate")
    Call<Result> setStoreOnlineGameUpdate(@Field("store_id") long store_id,
                                          @Field("user_id") long user_id,
                                          @Field("app") String app);

    /**
     * present_code comes first, then user_id. Compare setGiftCode, which leads with user_id and
     * adds version data.
     */
    @FormUrlEncoded
    @POST("setPresentCode")
    Call<Result> setPresentCode(@Field("present_code") String present_code,
                                @Field("user_id") long user_id,
                                @Field("app") String app);

    /**
     * Sends an int type plus an order_id String. A null order_id is left out of the form, while
     * type is a primitive and is always sent.
     */
    @FormUrlEncoded
    @POST("setPurchase")
    Call<Result> setPurchase(@Field("user_id") long user_id,
                             @Field("type") int type,
                             @Field("order_id") String order_id,
                             @Field("app") String app);

    /**
     * Posts only the user id, so the award itself is settled on the server.
     */
    @FormUrlEncoded
    @POST("setVideoAward")
    Call<Result> setVideoAward(@Field("user_id") long user_id,
                               @Field("app") String app);

    /**
     * challenge_id is a long and position an int. getChallengeAward below also sends a position
     * key, without a challenge id.
     */
    @FormUrlEncoded
    @POST("setSingleChallengePoint")
    Call<Result> setSingleChallengePoint(@Field("user_id") long user_id,
                                         @Field("challenge_id") long challenge_id,
                                         @Field("position") int position,
                                         @Field("app") String app);
    //endregion

    //region Rank
    @FormUrlEncoded
    @POST("getUsersRanking")
    Call<UserRankModel> getUsersRanking(@Field("type") int type,
                                        @Field("page") int page,
                                        @Field("counter") int counter,
                                        @Field("user_id") long user_id,
                                        @Field("app") String app);

    @FormUrlEncoded
    @POST("getRankingAwards")
    Call<RankingAwardModel> getRankingAwards(@Field("app") String app);

    /**
     * Like the other ranking fetches that follow, it sends page, counter and user_id in that order
     * and parses the reply as UserRankModel.
     */
    @FormUrlEncoded
    @POST("getChallengeRanking")
    Call<UserRankModel> getChallengeRanking(@Field("page") int page,
                                            @Field("counter") int counter,
                                            @Field("user_id") long user_id,
                                            @Field("app") String app);

    /**
     * Sends user_id and an int position and reads the answer as Result.
     */
    @FormUrlEncoded
    @POST("getChallengeAward")
    Call<Result> getChallengeAward(@Field("user_id") long user_id,
                                   @Field("position") int position,
                                   @Field("app") String app);

    /**
     * Adds an int table_number after user_id to the common ranking keys.
     */
    @FormUrlEncoded
    @POST("getUsersRankingLeague")
    Call<UserRankModel> getUsersRankingLeague(@Field("page") int page,
                                              @Field("counter") int counter,
                                              @Field("user_id") long user_id,
                                              @Field("table_number") int table_number,
                                              @Field("app") String app);

    /**
     * Has the same keys, order and reply type as getChallengeRanking; only the path differs.
     */
    @FormUrlEncoded
    @POST("getTournamentCashRanking")
    Call<UserRankModel> getTournamentCashRanking(@Field("page") int page,
                                                 @Field("counter") int counter,
                                                 @Field("user_id") long user_id,
                                                 @Field("app") String app);

    /**
     * Has the same shape as getTournamentCashRanking.
     */
    @FormUrlEncoded
    @POST("getTournamentCupRanking")
    Call<UserRankModel> getTournamentCupRanking(@Field("page") int page,
                                                @Field("counter") int counter,
                                                @Field("user_id") long user_id,
                                                @Field("app") String app);

    /**
     * Has the same shape as the other page/counter/user_id ranking calls.
     */
    @FormUrlEncoded
    @POST("getTwoPlayerRanking")
    Call<UserRankModel> getTwoPlayerRanking(@Field("page") int page,
                                            @Field("counter") int counter,
                                            @Field("user_id") long user_id,
                                            @Field("app") String app);
    //endregion

    //region Stars
    @FormUrlEncoded
    @POST("getUserStars")
    Call<StarModel> getUserStars(@Field("user_id") long user_id,
                                 @Field("page") int page,
                                 @Field("book") long book,
                                 @Field("app") String app);

    /**
     * Has the same keys and types, in the same order, as getUserStars; only the path differs.
     */
    @FormUrlEncoded
    @POST("getUserStarsPage")
    Call<StarModel> getUserStarsPage(@Field("user_id") long user_id,
                                     @Field("page") int page,
                                     @Field("book") long book,
                                     @Field("app") String app);
    //endregion

    //region Story
    @FormUrlEncoded
    @POST("getStoryTitles")
    Call<StoryTitleModel> getStoryTitles(@Field("page") int page,
                                         @Field("counter") int counter,
                                         @Field("user_id") long user_id,
                                         @Field("book") long book,
                                         @Field("app") String app);

    /**
     * Returns StoryTitleModel like getStoryTitles, but filters by text and sends no paging keys.
     */
    @FormUrlEncoded
    @POST("getSearchStoryTitle")
    Call<StoryTitleModel> getSearchStoryTitle(@Field("user_id") long user_id,
                                              @Field("text") String text,
                                              @Field("book") long book,
                                              @Field("app") String app);

    /**
     * Sends no user id, only story_title and book. story_title is a long here, so it carries a
     * numeric id.
     */
    @FormUrlEncoded
    @POST("getStory")
    Call<StoryModel> getStory(@Field("story_title") long story_title,
                              @Field("book") long book,
                              @Field("app") String app);

    /**
     * The key here is story_title_id, whereas getStory sends its long under story_title. The two
     * names are not interchangeable in the form.
     */
    @FormUrlEncoded
    @POST("setPurchaseStories")
    Call<Result> setPurchaseStories(@Field("user_id") long user_id,
                                    @Field("book") long book,
                                    @Field("type") int type,
                                    @Field("story_title_id") long story_title_id,
                                    @Field("app") String app);
    //endregion

    //region Tournament
    @FormUrlEncoded
    @POST("getTournamentTitleList")
    Call<TournamentTitleModel> getTournamentTitleList(@Field("user_id") long user_id,
                                                      @Field("app") String app);

    /**
     * Also sends an ip String, as acceptRequestTwoPlayer and requestFriendTwoPlayerGame do.
     */
    @FormUrlEncoded
    @POST("setJoinTournament")
    Call<Result> setJoinTournament(@Field("user_id") long user_id,
                                   @Field("tournament_title_id") long tournament_title_id,
                                   @Field("ip") String ip,
                                   @Field("app") String app);

    /**
     * Has the same user and tournament keys as setJoinTournament but no ip.
     */
    @FormUrlEncoded
    @POST("cancelJoinTournament")
    Call<Result> cancelJoinTournament(@Field("user_id") long user_id,
                                      @Field("tournament_title_id") long tournament_title_id,
                                      @Field("app") String app);

    /**
     * Sends no user id, only tournament_title_id.
     */
    @FormUrlEncoded
    @POST("getRemainJoinTournament")
    Call<Result> getRemainJoinTournament(@Field("tournament_title_id") long tournament_title_id,
                                         @Field("app") String app);

    /**
     * Sends user_id and tournament_title_id, both longs. Swapped arguments compile silently.
     */
    @FormUrlEncoded
    @POST("getTournamentCashUserGameCount")
    Call<Result> getTournamentCashUserGameCount(@Field("user_id") long user_id,
                                                @Field("tournament_title_id") long tournament_title_id,
                                                @Field("app") String app);

    /**
     * Has the same keys as getTournamentCashUserGameCount; only the path differs.
     */
    @FormUrlEncoded
    @POST("getTournamentUserGameCount")
    Call<Result> getTournamentUserGameCount(@Field("user_id") long user_id,
                                            @Field("tournament_title_id") long tournament_title_id,
                                            @Field("app") String app);

    /**
     * The tournament help calls identify the game by game_id plus an int step. All of them send
     * help_counter except getTournamentHelpStopTime.
     */
    @FormUrlEncoded
    @POST("getTournamentHelpChance1")
    Call<Result> getTournamentHelpChance1(@Field("user_id") long user_id,
                                          @Field("help_counter") int help_counter,
                                          @Field("game_id") long game_id,
                                          @Field("step") int step,
                                          @Field("app") String app);

    /**
     * Has the same keys and order as getTournamentHelpChance1; the _2 suffix exists only in the
     * path.
     */
    @FormUrlEncoded
    @POST("getTournamentHelpChance1_2")
    Call<Result> getTournamentHelpChance1_2(@Field("user_id") long user_id,
                                            @Field("help_counter") int help_counter,
                                            @Field("game_id") long game_id,
                                            @Field("step") int step,
                                            @Field("app") String app);

    /**
     * Has the same five keys as the other counted tournament helps.
     */
    @FormUrlEncoded
    @POST("getTournamentHelpAlphabet")
    Call<Result> getTournamentHelpAlphabet(@Field("user_id") long user_id,
                                           @Field("help_counter") int help_counter,
                                           @Field("game_id") long game_id,
                                           @Field("step") int step,
                                           @Field("app") String app);

    /**
     * Omits help_counter, unlike its siblings, so it sends only user_id, game_id and step. A call
     * copied from a sibling would not compile here because the argument count differs.
     */
    @FormUrlEncoded
    @POST("getTournamentHelpStopTime")
    Call<Result> getTournamentHelpStopTime(@Field("user_id") long user_id,
                                           @Field("game_id") long game_id,
                                           @Field("step") int step,
                                           @Field("app") String app);

    /**
     * Has the same layout as getTournamentHelpChance1.
     */
    @FormUrlEncoded
    @POST("getTournamentHelpTwoOption")
    Call<Result> getTournamentHelpTwoOption(@Field("user_id") long user_id,
                                            @Field("help_counter") int help_counter,
                                            @Field("game_id") long game_id,
                                            @Field("step") int step,
                                            @Field("app") String app);

    /**
     * Has the same layout as the other counted tournament helps.
     */
    @FormUrlEncoded
    @POST("getTournamentShowCards")
    Call<Result> getTournamentShowCards(@Field("user_id") long user_id,
                                        @Field("help_counter") int help_counter,
                                        @Field("game_id") long game_id,
                                        @Field("step") int step,
                                        @Field("app") String app);

    /**
     * Returns OnlineWordModel, the type getTwoPlayerGameWords also returns. Here step, game_id,
     * game_type and players describe the tournament round.
     */
    @FormUrlEncoded
    @POST("getTournamentGameWords")
    Call<OnlineWordModel> getTournamentGameWords(@Field("user_id") long user_id,
                                                 @Field("step") int step,
                                                 @Field("game_id") long game_id,
                                                 @Field("game_type") int game_type,
                                                 @Field("players") int players,
                                                 @Field("app") String app);

    /**
     * Posts only the user id.
     */
    @FormUrlEncoded
    @POST("setTournamentCashExtra")
    Call<Result> setTournamentCashExtra(@Field("user_id") long user_id,
                                        @Field("app") String app);

    /**
     * Uses the keys user and tournament_title rather than user_id and tournament_title_id, though
     * the values are longs as elsewhere. answer_status is an int and help a String, and a null
     * help is dropped from the form. setTwoPlayerUserAnswer follows the matching layout.
     */
    @FormUrlEncoded
    @POST("setTournamentUserAnswer")
    Call<Result> setTournamentUserAnswer(@Field("user") long user,
                                         @Field("tournament_title") long tournament_title,
                                         @Field("game_id") long game_id,
                                         @Field("step") int step,
                                         @Field("game_type") int game_type,
                                         @Field("question_number") int question_number,
                                         @Field("user_answer") String user_answer,
                                         @Field("answer_status") int answer_status,
                                         @Field("help") String help,
                                         @Field("app") String app);

    /**
     * step is an int, then game_id a long, then time and points as adjacent ints. Swapping time
     * and points compiles.
     */
    @FormUrlEncoded
    @POST("setTournamentPoint")
    Call<Result> setTournamentPoint(@Field("user_id") long user_id,
                                    @Field("step") int step,
                                    @Field("game_id") long game_id,
                                    @Field("time") int time,
                                    @Field("points") int points,
                                    @Field("game_type") int game_type,
                                    @Field("app") String app);

    /**
     * Declares step as a long, although every other tournament call sends it as an int. An int
     * argument widens silently, and both types are sent as decimal text.
     */
    @FormUrlEncoded
    @POST("getTournamentTableDetails")
    Call<TournamentTableModel> getTournamentTableDetails(@Field("game_id") long game_id,
                                                         @Field("step") long step,
                                                         @Field("user_id") long user_id,
                                                         @Field("app") String app);

    /**
     * Sends only game_id, with no user id.
     */
    @FormUrlEncoded
    @POST("getTournamentPlayersStatus")
    Call<Result> getTournamentPlayersStatus(@Field("game_id") long game_id,
                                            @Field("app") String app);

    /**
     * Sends game_id before user_id, both longs, so swapped arguments compile.
     */
    @FormUrlEncoded
    @POST("removeTournamentGame")
    Call<Result> removeTournamentGame(@Field("game_id") long game_id,
                                      @Field("user_id") long user_id,
                                      @Field("app") String app);

    /**
     * Unlike getTournamentTableDetails, this returns a plain Result and takes no step or user id.
     */
    @FormUrlEncoded
    @POST("getTournamentTable")
    Call<Result> getTournamentTable(@Field("game_id") long game_id,
                                    @Field("app") String app);

    /**
     * Returns MyTournamentModel for the given user.
     */
    @FormUrlEncoded
    @POST("getMyTournamentsList")
    Call<MyTournamentModel> getMyTournamentsList(@Field("user_id") long user_id,
                                                 @Field("app") String app);

    /**
     * Posts only app and reads the reply as TournamentCashDetailsModel.
     */
    @FormUrlEncoded
    @POST("getTournamentCashDetails")
    Call<TournamentCashDetailsModel> getTournamentCashDetails(@Field("app") String app);

    //endregion

    //region TwoPersonGame
    @FormUrlEncoded
    @POST("getUserTwoPeopleList")
    Call<TwoPeopleListModel> getUserTwoPeopleList(@Field("user_id") long user_id,
                                                  @Field("app") String app);

    /**
     * Returns GameBoardModel, the type getGameBoardData and acceptRequestTwoPlayer also return.
     * All three ways of reaching a board yield one model.
     */
    @FormUrlEncoded
    @POST("createNewTwoPlayerGame")
    Call<GameBoardModel> createNewTwoPlayerGame(@Field("user_id") long user_id,
                                                @Field("app") String app);

    /**
     * Sends the int user_position before the long list id.
     */
    @FormUrlEncoded
    @POST("getGameBoardData")
    Call<GameBoardModel> getGameBoardData(@Field("user_position") int user_position,
                                          @Field("two_people_list_id") long two_people_list_id,
                                          @Field("app") String app);

    /**
     * Sends user_id and user2_id as adjacent longs.
     */
    @FormUrlEncoded
    @POST("getAgainTwoPlayerGame")
    Call<Result> getAgainTwoPlayerGame(@Field("user_id") long user_id,
                                       @Field("user2_id") long user2_id,
                                       @Field("app") String app);

    /**
     * The two-player help calls send user_id and help_counter only. Unlike the tournament
     * versions, they carry no game id or step.
     */
    @FormUrlEncoded
    @POST("getTwoPlayerHelpChance1")
    Call<Result> getTwoPlayerHelpChance1(@Field("user_id") long user_id,
                                         @Field("help_counter") int help_counter,
                                         @Field("app") String app);

    /**
     * Has the same keys as getTwoPlayerHelpChance1; the _2 suffix exists only in the path.
     */
    @FormUrlEncoded
    @POST("getTwoPlayerHelpChance1_2")
    Call<Result> getTwoPlayerHelpChance1_2(@Field("user_id") long user_id,
                                           @Field("help_counter") int help_counter,
                                           @Field("app") String app);


    /**
     * Has the same two-key layout as the other two-player helps.
     */
    @FormUrlEncoded
    @POST("getTwoPlayerHelpAlphabet")
    Call<Result> getTwoPlayerHelpAlphabet(@Field("user_id") long user_id,
                                          @Field("help_counter") int help_counter,
                                          @Field("app") String app);

    /**
     * Unlike getTournamentHelpStopTime, this one does send help_counter.
     */
    @FormUrlEncoded
    @POST("getTwoPlayerHelpStopTime")
    Call<Result> getTwoPlayerHelpStopTime(@Field("user_id") long user_id,
                                          @Field("help_counter") int help_counter,
                                          @Field("app") String app);

    /**
     * Has the same layout as the other two-player helps.
     */
    @FormUrlEncoded
    @POST("getTwoPlayerHelpTwoOption")
    Call<Result> getTwoPlayerHelpTwoOption(@Field("user_id") long user_id,
                                           @Field("help_counter") int help_counter,
                                           @Field("app") String app);

    /**
     * Has the same layout as the other two-player helps.
     */
    @FormUrlEncoded
    @POST("getTwoPlayerShowCards")
    Call<Result> getTwoPlayerShowCards(@Field("user_id") long user_id,
                                       @Field("help_counter") int help_counter,
                                       @Field("app") String app);

    /**
     * Has the most parameters of any two-player call: both user ids, step, the list id, game_type,
     * new_step, user_position and a games String. game_type, new_step and user_position are three
     * adjacent ints, so a misordered call site compiles. A null games value is omitted from the
     * form.
     */
    @FormUrlEncoded
    @POST("getTwoPlayerGameWords")
    Call<OnlineWordModel> getTwoPlayerGameWords(@Field("user_id") long user_id,
                                                @Field("user2_id") long user2_id,
                                                @Field("step") int step,
                                                @Field("two_people_list_id") long two_people_list_id,
                                                @Field("game_type") int game_type,
                                                @Field("new_step") int new_step,
                                                @Field("user_position") int user_position,
                                                @Field("games") String games,
                                                @Field("app") String app);

    /**
     * Mirrors setTournamentUserAnswer, with two_people_list in place of tournament_title, game_id
     * and step. The user and two_people_list keys lack the _id suffix used elsewhere.
     */
    @FormUrlEncoded
    @POST("setTwoPlayerUserAnswer")
    Call<Result> setTwoPlayerUserAnswer(@Field("user") long user,
                                        @Field("two_people_list") long two_people_list,
                                        @Field("game_type") int game_type,
                                        @Field("question_number") int question_number,
                                        @Field("user_answer") String user_answer,
                                        @Field("answer_status") int answer_status,
                                        @Field("help") String help,
                                        @Field("app") String app);

    /**
     * user_position and points are adjacent ints after the list id. Swapping them compiles and
     * sends each value under the other key.
     */
    @FormUrlEncoded
    @POST("setTwoPlayerPoint")
    Call<Result> setTwoPlayerPoint(@Field("user_id") long user_id,
                                   @Field("step") int step,
                                   @Field("two_people_list_id") long two_people_list_id,
                                   @Field("user_position") int user_position,
                                   @Field("points") int points,
                                   @Field("game_type") int game_type,
                                   @Field("app") String app);

    /**
     * Sends my_user_id and friend_user_id. removeFriend posts the same two keys to its own path.
     */
    @FormUrlEncoded
    @POST("acceptFriend")
    Call<Result> acceptFriend(@Field("my_user_id") long my_user_id,
                              @Field("friend_user_id") long friend_user_id,
                              @Field("app") String app);

    /**
     * Returns a GameBoardModel rather than Result, and adds an ip String to the ids.
     */
    @FormUrlEncoded
    @POST("acceptRequestTwoPlayer")
    Call<GameBoardModel> acceptRequestTwoPlayer(@Field("my_user_id") long my_user_id,
                                                @Field("user_id") long user_id,
                                                @Field("two_people_list_id") long two_people_list_id,
                                                @Field("ip") String ip,
                                                @Field("app") String app);

    /**
     * Has the same four keys and types as cancelRequestTwoPlayer; only the path differs.
     */
    @FormUrlEncoded
    @POST("rejectRequestTwoPlayer")
    Call<Result> rejectRequestTwoPlayer(@Field("my_user_id") long my_user_id,
                                        @Field("user_id") long user_id,
                                        @Field("two_people_list_id") long two_people_list_id,
                                        @Field("app") String app);

    /**
     * Matches rejectRequestTwoPlayer key for key.
     */
    @FormUrlEncoded
    @POST("cancelRequestTwoPlayer")
    Call<Result> cancelRequestTwoPlayer(@Field("my_user_id") long my_user_id,
                                        @Field("user_id") long user_id,
                                        @Field("two_people_list_id") long two_people_list_id,
                                        @Field("app") String app);

    /**
     * Sends a user_name String as well as the long user_id, plus an ip. A null user_name or ip is
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("requestFriendTwoPlayerGame")
    Call<Result> requestFriendTwoPlayerGame(@Field("my_user_id") long my_user_id,
                                            @Field("user_id") long user_id,
                                            @Field("user_name") String user_name,
                                            @Field("ip") String ip,
                                            @Field("app") String app);

    /**
     * Has the same keys as acceptFriend.
     */
    @FormUrlEncoded
    @POST("removeFriend")
    Call<Result> removeFriend(@Field("my_user_id") long my_user_id,
                              @Field("friend_user_id") long friend_user_id,
                              @Field("app") String app);

    /**
     * Adds an int user_position to the list id, unlike setDeleteTwoPlayerGame, which sends the id
     * alone.
     */
    @FormUrlEncoded
    @POST("removeTwoPlayerGame")
    Call<Result> removeTwoPlayerGame(@Field("two_people_list_id") long two_people_list_id,
                                     @Field("user_position") int user_position,
                                     @Field("app") String app);

    /**
     * phone_id is an int. The reply is parsed as NotificationHelpModel, as in
     * getHelpNotificationPhones.
     */
    @FormUrlEncoded
    @POST("getHelpNotificationAndroidVersions")
    Call<NotificationHelpModel> getHelpNotificationAndroidVersions(@Field("phone_id") int phone_id,
                                                                    @Field("app") String app);

    /**
     * Adds an int android_version to phone_id, and the reply is read as Result rather than
     * NotificationHelpModel.
     */
    @FormUrlEncoded
    @POST("getHelpNotificationDescription")
    Call<Result> getHelpNotificationDescription(@Field("phone_id") int phone_id,
                                                @Field("android_version") int android_version,
                                                @Field("app") String app);

    /**
     * Posts only app.
     */
    @FormUrlEncoded
    @POST("getHelpNotificationPhones")
    Call<NotificationHelpModel> getHelpNotificationPhones(@Field("app") String app);
    //endregion

    //region Talking
    @FormUrlEncoded
    @POST("getTalkingEducation")
    Call<TalkingEducationModel> getTalkingEducation(@Field("user_id") long user_id,
                                                    @Field("talking_title_id") long talking_title_id,
                                                    @Field("talking_category") long talking_category,
                                                    @Field("app") String app);

    /**
     * Sends an int level_number, then talking_title_id, talking_category and user_id as three
     * adjacent longs. Any reordering among those three compiles.
     */
    @FormUrlEncoded
    @POST("setRejectTalkingGame")
    Call<Result> setRejectTalkingGame(@Field("level_number") int level_number,
                                      @Field("talking_title_id") long talking_title_id,
                                      @Field("talking_category") long talking_category,
                                      @Field("user_id") long user_id,
                                      @Field("app") String app);

    /**
     * Sends user_id and app and returns TalkingCategoryModel.
     */
    @FormUrlEncoded
    @POST("getTalkingCategories")
    Call<TalkingCategoryModel> getTalkingCategories(@Field("user_id") long user_id,
                                                    @Field("app") String app);

    /**
     * Sends no user id, only talking_category.
     */
    @FormUrlEncoded
    @POST("getTalkingTitles")
    Call<TalkingTitleModel> getTalkingTitles(@Field("talking_category") long talking_category,
                                             @Field("app") String app);

    /**
     * course and talking_category are adjacent longs after user_id.
     */
    @FormUrlEncoded
    @POST("getTalkingLevels")
    Call<TalkingLevelModel> getTalkingLevels(@Field("user_id") long user_id,
                                             @Field("course") long course,
                                             @Field("talking_category") long talking_category,
                                             @Field("app") String app);

    /**
     * Has the same keys and order as getTalkingLevels; only the path differs.
     */
    @FormUrlEncoded
    @POST("getTalkingLevelsPage")
    Call<TalkingLevelModel> getTalkingLevelsPage(@Field("user_id") long user_id,
                                                 @Field("course") long course,
                                                 @Field("talking_category") long talking_category,
                                                 @Field("app") String app);

    /**
     * point is an int. The title key here is talking_title, while the read calls use
     * talking_title_id.
     */
    @FormUrlEncoded
    @POST("setTalkingPlacement")
    Call<Result> setTalkingPlacement(@Field("user_id") long user_id,
                                     @Field("point") int point,
                                     @Field("talking_title") long talking_title,
                                     @Field("talking_category") long talking_category,
                                     @Field("app") String app);

    /**
     * Returns TalkingExampleModel, the type getTalkingLevelGame also returns.
     */
    @FormUrlEncoded
    @POST("getTalkingPlacementData")
    Call<TalkingExampleModel> getTalkingPlacementData(@Field("talking_title_id") long talking_title_id,
                                                      @Field("talking_category") long talking_category,
                                                      @Field("user_id") long user_id,
                                                      @Field("app") String app);

    /**
     * Uses the talking_title key without _id, as setTalkingPlacement does, with an int
     * level_number.
     */
    @FormUrlEncoded
    @POST("setTalkingWin")
    Call<Result> setTalkingWin(@Field("user_id") long user_id,
                               @Field("level_number") int level_number,
                               @Field("talking_title") long talking_title,
                               @Field("talking_category") long talking_category,
                               @Field("app") String app);

    /**
     * Declares level_number as a long here, while setTalkingWin and setRejectTalkingGame take an
     * int.
     */
    @FormUrlEncoded
    @POST("getTalkingLevelGame")
    Call<TalkingExampleModel> getTalkingLevelGame(@Field("talking_title_id") long talking_title_id,
                                                  @Field("talking_category") long talking_category,
                                                  @Field("level_number") long level_number,
                                                  @Field("user_id") long user_id,
                                                  @Field("app") String app);

    /**
     * Has the same keys as setDailyGameCount under its own path.
     */
    @FormUrlEncoded
    @POST("setDailyTalkingGameCount")
    Call<Result> setDailyTalkingGameCount(@Field("user_id") long user_id,
                                          @Field("type") int type,
                                          @Field("app") String app);

    /**
     * The key is talking_category_id, not the talking_category used by the read calls.
     */
    @FormUrlEncoded
    @POST("setPurchaseTalkingLevel")
    Call<Result> setPurchaseTalkingLevel(@Field("user_id") long user_id,
                                         @Field("talking_category_id") long talking_category_id,
                                         @Field("app") String app);

    /**
     * Has the same keys as setPurchaseTalkingLevel; only the path differs.
     */
    @FormUrlEncoded
    @POST("setPurchaseTalkingEdu")
    Call<Result> setPurchaseTalkingEdu(@Field("user_id") long user_id,
                                       @Field("talking_category_id") long talking_category_id,
                                       @Field("app") String app);

    /**
     * The talking counterpart of backToGame, keyed by talking_category instead of book.
     */
    @FormUrlEncoded
    @POST("talkingBackToGame")
    Call<Result> talkingBackToGame(@Field("user_id") long user_id,
                                   @Field("talking_category") long talking_category,
                                   @Field("app") String app);
    //endregion

    //region Notification
    @FormUrlEncoded
    @POST("getNotifications")
    Call<NotificationModel> getNotifications(@Field("user_id") long user_id,
                                             @Field("app") String app);

    /**
     * Sends an int status. getFriendNotificationStatus reads it back with only the user id.
     */
    @FormUrlEncoded
    @POST("setFriendNotification")
    Call<Result> setFriendNotification(@Field("user_id") long user_id,
                                       @Field("status") int status,
                                       @Field("app") String app);

    /**
     * The status comes back inside Result.
     */
    @FormUrlEncoded
    @POST("getFriendNotificationStatus")
    Call<Result> getFriendNotificationStatus(@Field("user_id") long user_id,
                                             @Field("app") String app);
    //endregion

    //region Settings
    @FormUrlEncoded
    @POST("getChatSettings")
    Call<ChatSetting> getChatSettings(@Field("user_id") long user_id,
                                      @Field("app") String app);

    /**
     * Returns ChatThemeModel. setUserTheme then sends the chosen chat_theme_id.
     */
    @FormUrlEncoded
    @POST("getChatThemes")
    Call<ChatThemeModel> getChatThemes(@Field("user_id") long user_id,
                                       @Field("app") String app);

    /**
     * chat_theme_id is a long, as are the ids in getChatThemes' model.
     */
    @FormUrlEncoded
    @POST("setUserTheme")
    Call<Result> setUserTheme(@Field("user_id") long user_id,
                              @Field("chat_theme_id") long chat_theme_id,
                              @Field("app") String app);

    /**
     * Sends from as a long and enable as an int. The int flag is sent as a number, unlike boolean
     * fields, which go as "true" or "false".
     */
    @FormUrlEncoded
    @POST("setAdminType")
    Call<Result> setAdminType(@Field("user_id") long user_id,
                              @Field("from") long from,
                              @Field("enable") int enable,
                              @Field("app") String app);
    //endregion

    //region Report
    @FormUrlEncoded
    @POST("setReportMessage")
    Call<Result> setReportMessage(@Field("reporter_user") long reporter_user,
                                  @Field("report_user") long report_user,
                                  @Field("message") String message,
                                  @Field("image") String image,
                                  @Field("poll") long poll,
                                  @Field("voice") String voice,
                                  @Field("message_time") String message_time,
                                  @Field("report_mode") int report_mode,
                                  @Field("chat_id") long chat_id,
                                  @Field("chat_type") int chat_type,
                                  @Field("reason") String reason,
                                  @Field("app") String app);

    /**
     * The Java name is getReportMessages but the path is getReports; the server sees only the
     * path.
     */
    @FormUrlEncoded
    @POST("getReports")
    Call<ReportMessageModel> getReportMessages(@Field("user_id") long user_id,
                                               @Field("page") int page,
                                               @Field("counter") int counter,
                                               @Field("app") String app);

    /**
     * Deletes by report_message_id with the user id.
     */
    @FormUrlEncoded
    @POST("deleteReportMessages")
    Call<Result> deleteReportMessages(@Field("user_id") long user_id,
                                      @Field("report_message_id") long report_message_id,
                                      @Field("app") String app);
    //endregion

    //region User Chat
    @FormUrlEncoded
    @POST("getUserChats")
    Call<UserChatModel> getUserChats(@Field("my_user_id") long my_user_id,
                                     @Field("friend_user_id") long friend_user_id,
                                     @Field("is_private") int is_private,
                                     @Field("app") String app);

    /**
     * message is free text, percent-encoded by Retrofit so any characters survive. A null message
     * is omitted.
     */
    @FormUrlEncoded
    @POST("insertChatMessage")
    Call<Result> insertChatMessage(@Field("my_user_id") long my_user_id,
                                   @Field("friend_user_id") long friend_user_id,
                                   @Field("message") String message,
                                   @Field("app") String app);

    /**
     * Uses user_id with friend_user_id, not the my_user_id key that insertChatMessage sends.
     */
    @FormUrlEncoded
    @POST("deleteChatMessages")
    Call<Result> deleteChatMessages(@Field("user_id") long user_id,
                                    @Field("friend_user_id") long friend_user_id,
                                    @Field("app") String app);

    /**
     * Deletes a single message by user_chat_id alone, with no user id.
     */
    @FormUrlEncoded
    @POST("deleteChatMessage")
    Call<Result> deleteChatMessage(@Field("user_chat_id") long user_chat_id,
                                   @Field("app") String app);

    /**
     * Sends only file_name and app.
     */
    @FormUrlEncoded
    @POST("deleteChatImage")
    Call<Result> deleteChatImage(@Field("file_name") String file_name,
                                 @Field("app") String app);
    //endregion

    //region Public chat
    @FormUrlEncoded
    @POST("getPublicChats")
    Call<PublicChatModel> getPublicChats(@Field("mode") int mode,
                                         @Field("user_id") long user_id,
                                         @Field("last_public_chat_id") long last_public_chat_id,
                                         @Field("app") String app);

    /**
     * The reply is read into a single PublicChat rather than Result; setCreatePoll returns the
     * same type. message and image are Strings and are omitted when null, while reply_id is a
     * primitive and is always sent.
     */
    @FormUrlEncoded
    @POST("insertPublicChatMessage")
    Call<PublicChat> insertPublicChatMessage(@Field("mode") int mode,
                                             @Field("user_id") long user_id,
                                             @Field("message") String message,
                                             @Field("image") String image,
                                             @Field("reply_id") long reply_id,
                                             @Field("app") String app);

    /**
     * Has no image or reply_id, and returns Result instead of PublicChat.
     */
    @FormUrlEncoded
    @POST("insertPublicChatMessageAdmin")
    Call<Result> insertPublicChatMessageAdmin(@Field("mode") int mode,
                                              @Field("user_id") long user_id,
                                              @Field("message") String message,
                                              @Field("app") String app);

    /**
     * Sends a user_name_family String plus from as a long and mode and enable as adjacent ints.
     * Swapping mode and enable compiles.
     */
    @FormUrlEncoded
    @POST("setPublicChatEnable")
    Call<Result> setPublicChatEnable(@Field("user_id") long user_id,
                                     @Field("user_name_family") String user_name_family,
                                     @Field("from") long from,
                                     @Field("mode") int mode,
                                     @Field("enable") int enable,
                                     @Field("app") String app);

    /**
     * from_user and by_user are adjacent longs after public_chat_id. Swapping them compiles.
     */
    @FormUrlEncoded
    @POST("deletePublicChatMessage")
    Call<Result> deletePublicChatMessage(@Field("mode") int mode,
                                         @Field("public_chat_id") long public_chat_id,
                                         @Field("from_user") long from_user,
                                         @Field("by_user") long by_user,
                                         @Field("app") String app);

    /**
     * mode and enable are the leading ints, followed by user_id and a message String.
     */
    @FormUrlEncoded
    @POST("enableGroupChats")
    Call<Result> enableGroupChats(@Field("mode") int mode,
                                  @Field("enable") int enable,
                                  @Field("user_id") long user_id,
                                  @Field("message") String message,
                                  @Field("app") String app);

    /**
     * Posts only app.
     */
    @FormUrlEncoded
    @POST("getPublicChatAdminMessages")
    Call<PublicChatAdminMessageModel> getPublicChatAdminMessages(@Field("app") String app);
    //endregion

    //region User Friend Chat
    @FormUrlEncoded
    @POST("getFriends")
    Call<ContactModel> getFriends(@Field("user_id") long user_id,
                                  @Field("app") String app);

    /**
     * Has the same keys as setBlock; only the path differs.
     */
    @FormUrlEncoded
    @POST("setUnBlock")
    Call<Result> setUnBlock(@Field("my_user_id") long my_user_id,
                            @Field("friend_user_id") long friend_user_id,
                            @Field("app") String app);

    /**
     * my_user_id and friend_user_id are adjacent longs.
     */
    @FormUrlEncoded
    @POST("setBlock")
    Call<Result> setBlock(@Field("my_user_id") long my_user_id,
                          @Field("friend_user_id") long friend_user_id,
                          @Field("app") String app);

    /**
     * Identifies the friend by user_name rather than by id.
     */
    @FormUrlEncoded
    @POST("addFriend")
    Call<Result> addFriend(@Field("user_id") long user_id,
                           @Field("user_name") String user_name,
                           @Field("app") String app);

    /**
     * Has the same keys and reply type as getFriends.
     */
    @FormUrlEncoded
    @POST("getGameFriends")
    Call<ContactModel> getGameFriends(@Field("user_id") long user_id,
                                      @Field("app") String app);
    //endregion

    //region Support chat
    @FormUrlEncoded
    @POST("insertSupportMessage")
    Call<Result> insertSupportMessage(@Field("user_id") long user_id,
                                      @Field("message") String message,
                                      @Field("image") String image,
                                      @Field("replay") long replay,
                                      @Field("market") int market,
                                      @Field("version") String version,
                                      @Field("phone_model") String phone_model,
                                      @Field("app") String app);

    /**
     * Returns SupportChatModel for the user.
     */
    @FormUrlEncoded
    @POST("getSupportChats")
    Call<SupportChatModel> getSupportChats(@Field("user_id") long user_id,
                                           @Field("app") String app);

    /**
     * Deletes by support_chat_id with the user id.
     */
    @FormUrlEncoded
    @POST("deleteSupportMessage")
    Call<Result> deleteSupportMessage(@Field("user_id") long user_id,
                                      @Field("support_chat_id") long support_chat_id,
                                      @Field("app") String app);

    /**
     * Unlike deleteChatImage and deletePollImage, this also sends user_id.
     */
    @FormUrlEncoded
    @POST("deleteSupportImage")
    Call<Result> deleteSupportImage(@Field("user_id") long user_id,
                                    @Field("file_name") String file_name,
                                    @Field("app") String app);
    //endregion

    //region Grammar
    @FormUrlEncoded
    @POST("getGrammarTitle")
    Call<GrammarTitleModel> getGrammarTitle(@Field("user_id") long user_id,
                                            @Field("page") int page,
                                            @Field("counter") int counter,
                                            @Field("app") String app);

    /**
     * Returns GrammarTitleModel like getGrammarTitle, filtered by text and without paging.
     */
    @FormUrlEncoded
    @POST("getSearchGrammar")
    Call<GrammarTitleModel> getSearchGrammar(@Field("text") String text,
                                             @Field("user_id") long user_id,
                                             @Field("app") String app);

    /**
     * Sends only user_id and app.
     */
    @FormUrlEncoded
    @POST("getGrammarBuyCount")
    Call<Result> getGrammarBuyCount(@Field("user_id") long user_id,
                                    @Field("app") String app);

    /**
     * grammar_title_id is a long.
     */
    @FormUrlEncoded
    @POST("setGrammarBuy")
    Call<Result> setGrammarBuy(@Field("user_id") long user_id,
                               @Field("grammar_title_id") long grammar_title_id,
                               @Field("app") String app);

    /**
     * Sends no count value; only user_id and app are posted.
     */
    @FormUrlEncoded
    @POST("setGrammarCount")
    Call<Result> setGrammarCount(@Field("user_id") long user_id,
                                 @Field("app") String app);

    /**
     * Fetches by grammar_title_id and returns GrammarDataModel.
     */
    @FormUrlEncoded
    @POST("getGrammarData")
    Call<GrammarDataModel> getGrammarData(@Field("user_id") long user_id,
                                          @Field("grammar_title_id") long grammar_title_id,
                                          @Field("app") String app);
    //endregion

    //region Music Section
    @FormUrlEncoded
    @POST("getMusics")
    Call<MusicModel> getMusics(@Field("user_id") long user_id,
                               @Field("sort") int sort,
                               @Field("app") String app);

    /**
     * Sends no user id, only text and sort.
     */
    @FormUrlEncoded
    @POST("getSearchMusics")
    Call<MusicModel> getSearchMusics(@Field("text") String text,
                                     @Field("sort") int sort,
                                     @Field("app") String app);

    /**
     * Sends an int type.
     */
    @FormUrlEncoded
    @POST("setMusicSubscription")
    Call<Result> setMusicSubscription(@Field("user_id") long user_id,
                                      @Field("type") int type,
                                      @Field("app") String app);

    /**
     * Sends no user id; the lyrics are keyed by music_id and sort.
     */
    @FormUrlEncoded
    @POST("getMusicLyrics")
    Call<MusicLyricModel> getMusicLyrics(@Field("music_id") long music_id,
                                         @Field("sort") int sort,
                                         @Field("app") String app);

    /**
     * The status comes back inside Result.
     */
    @FormUrlEncoded
    @POST("getSubscribeStatus")
    Call<Result> getSubscribeStatus(@Field("user_id") long user_id,
                                    @Field("app") String app);

    /**
     * Returns UserPlayListModel.
     */
    @FormUrlEncoded
    @POST("getUserPlayLists")
    Call<UserPlayListModel> getUserPlayLists(@Field("user_id") long user_id,
                                             @Field("app") String app);

    /**
     * Returns MusicModel, the type getMusics also returns.
     */
    @FormUrlEncoded
    @POST("getUserPlayListMusics")
    Call<MusicModel> getUserPlayListMusics(@Field("user_play_list_id") long user_play_list_id,
                                           @Field("sort") int sort,
                                           @Field("app") String app);

    /**
     * title is a String and is omitted when null.
     */
    @FormUrlEncoded
    @POST("setNewPlayList")
    Call<Result> setNewPlayList(@Field("user_id") long user_id,
                                @Field("title") String title,
                                @Field("app") String app);

    /**
     * music_id and user_play_list_id are adjacent longs.
     */
    @FormUrlEncoded
    @POST("setMusicInPlayList")
    Call<Result> setMusicInPlayList(@Field("music_id") long music_id,
                                    @Field("user_play_list_id") long user_play_list_id,
                                    @Field("app") String app);

    /**
     * Renames a playlist by user_play_list_id.
     */
    @FormUrlEncoded
    @POST("updatePlayListTitle")
    Call<Result> updatePlayListTitle(@Field("user_play_list_id") long user_play_list_id,
                                     @Field("title") String title,
                                     @Field("app") String app);

    /**
     * Sends only user_play_list_id and app.
     */
    @FormUrlEncoded
    @POST("removePlayList")
    Call<Result> removePlayList(@Field("user_play_list_id") long user_play_list_id,
                                @Field("app") String app);
    //endregion

    //region Gift Section
    @FormUrlEncoded
    @POST("sendGift")
    Call<Result> sendGift(@Field("type") int type,
                          @Field("my_user_id") long my_user_id,
                          @Field("user_id") long user_id,
                          @Field("diamond") int diamond,
                          @Field("app") String app);
    //endregion

    //region Polls
    @FormUrlEncoded
    @POST("getPollDescriptiveResult")
    Call<PollDescriptiveResultModel> getPollDescriptiveResult(@Field("user_id") long user_id,
                                                              @Field("poll_title") long poll_title,
                                                              @Field("app") String app);

    /**
     * quiz_mode, award_value, user_count_award, award_type and end_time appear in setCreatePoll
     * with the same types. award_value and user_count_award are Strings, not numbers.
     */
    @FormUrlEncoded
    @POST("getPollPrice")
    Call<Result> getPollPrice(@Field("quiz_mode") int quiz_mode,
                              @Field("award_value") String award_value,
                              @Field("user_count_award") String user_count_award,
                              @Field("award_type") int award_type,
                              @Field("end_time") int end_time,
                              @Field("app") String app);

    /**
     * Sends a single long poll_option. setPollVotes below sends a poll_options String instead.
     */
    @FormUrlEncoded
    @POST("setPollVote")
    Call<Result> setPollVote(@Field("user_id") long user_id,
                             @Field("poll_title") long poll_title,
                             @Field("poll_option") long poll_option,
                             @Field("app") String app);

    /**
     * poll_options is a String whose format callers and the server agree on. A null value is
     * omitted.
     */
    @FormUrlEncoded
    @POST("setPollVotes")
    Call<Result> setPollVotes(@Field("user_id") long user_id,
                              @Field("poll_title") long poll_title,
                              @Field("poll_options") String poll_options,
                              @Field("app") String app);

    /**
     * Here descriptive_answer is a String, while setCreatePoll sends an int under the same key.
     */
    @FormUrlEncoded
    @POST("setPollAnswer")
    Call<Result> setPollAnswer(@Field("user_id") long user_id,
                               @Field("poll_title") long poll_title,
                               @Field("descriptive_answer") String descriptive_answer,
                               @Field("app") String app);

    /**
     * Returns PollOptionModel.
     */
    @FormUrlEncoded
    @POST("getPollResult")
    Call<PollOptionModel> getPollResult(@Field("user_id") long user_id,
                                        @Field("poll_title") long poll_title,
                                        @Field("app") String app);

    /**
     * Sends user_id and poll_title and returns Result.
     */
    @FormUrlEncoded
    @POST("deleteVote")
    Call<Result> deleteVote(@Field("user_id") long user_id,
                            @Field("poll_title") long poll_title,
                            @Field("app") String app);

    /**
     * Sends only file_name and app, as deleteChatImage does.
     */
    @FormUrlEncoded
    @POST("deletePollImage")
    Call<Result> deletePollImage(@Field("file_name") String file_name,
                                 @Field("app") String app);

    /**
     * multiple_answer, quiz_mode, anonymous and descriptive_answer are four adjacent ints, so a
     * misordered call compiles. The reply is a PublicChat, as with insertPublicChatMessage. A null
     * image, description or polls String is dropped from the form.
     */
    @FormUrlEncoded
    @POST("setCreatePoll")
    Call<PublicChat> setCreatePoll(@Field("user_id") long user_id,
                                   @Field("multiple_answer") int multiple_answer,
                                   @Field("quiz_mode") int quiz_mode,
                                   @Field("anonymous") int anonymous,
                                   @Field("descriptive_answer") int descriptive_answer,
                                   @Field("question") String question,
                                   @Field("image") String image,
                                   @Field("description") String description,
                                   @Field("award_value") String award_value,
                                   @Field("user_count_award") String user_count_award,
                                   @Field("award_type") int award_type,
                                   @Field("end_time") int end_time,
                                   @Field("polls") String polls,
                                   @Field("mode") int mode,
                                   @Field("app") String app);

    /**
     * Has the same keys, order and reply type, PublicChatModel, as getPublicChats; only the path
     * differs.
     */
    @FormUrlEncoded
    @POST("getPollsList")
    Call<PublicChatModel> getPollsList(@Field("mode") int mode,
                                       @Field("user_id") long user_id,
                                       @Field("last_public_chat_id") long last_public_chat_id,
                                       @Field("app") String app);
    //endregion

    //region Challenge Section
    @FormUrlEncoded
    @POST("getUserChallenges")
    Call<ChallengeModel> getUserChallenges(@Field("user_id") long user_id,
                                           @Field("app") String app);
    //endregion

    //region Purchases
    @FormUrlEncoded
    @POST("setPurchaseStatus")
    Call<Result> setPurchaseStatus(@Field("user_id") long user_id,
                                   @Field("app") String app);

    /**
     * The key is book_id here, not the book key used by the word and story calls.
     */
    @FormUrlEncoded
    @POST("setPurchaseBooks")
    Call<Result> setPurchaseBooks(@Field("user_id") long user_id,
                                  @Field("book_id") long book_id,
                                  @Field("app") String app);

    /**
     * Has the same keys as setPurchaseBooks; only the path differs.
     */
    @FormUrlEncoded
    @POST("setPurchaseBookLevel")
    Call<Result> setPurchaseBookLevel(@Field("user_id") long user_id,
                                      @Field("book_id") long book_id,
                                      @Field("app") String app);
    //endregion

}
