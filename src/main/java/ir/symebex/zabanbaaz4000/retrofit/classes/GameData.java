/*
 * Holds one server response of game settings as plain fields that Gson fills by reflection,
 * matching each JSON key named in a @SerializedName annotation to its field. The class has no
 * setters and no constructor of its own, so the implicit no-argument constructor plus Gson's field
 * writes are the only way values arrive. The rest of the app then reads values through the
 * getters, which return each field unchanged with no parsing, checking or defaults. A key missing
 * from the JSON leaves its field at the Java default: 0 for numbers, null for strings and lists.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable with no serialVersionUID declared, so the JVM computes one from the class shape.
 * Adding, removing or retyping any field changes that value, and bytes written before such a
 * change then fail to deserialize with InvalidClassException.
 */
public class GameData implements Serializable {
    /**
     * Gson compares JSON keys case-sensitively against the annotation string, not the field name.
     * Renaming a Java field is harmless while its annotation stays the same, but a typo in the
     * annotation string silently leaves the field at 0 or null with no error.
     */
    @SerializedName("two_player_win_coin")
    private int two_player_win_coin;
    @SerializedName("two_player_equal_coin")
    private int two_player_equal_coin;
    @SerializedName("two_player_lost_point")
    private int two_player_lost_point;
    @SerializedName("two_player_equal_point")
    private int two_player_equal_point;
    @SerializedName("two_player_win_point")
    private int two_player_win_point;
    @SerializedName("two_player_level_user")
    private int two_player_level_user;

    @SerializedName("public_chat_user_level")
    private int public_chat_user_level;

    @SerializedName("present_code_coin")
    private int present_code_coin;
    @SerializedName("complete_register_coin")
    private int complete_register_coin;
    @SerializedName("complete_profile_name_coin")
    private int complete_profile_name_coin;
    @SerializedName("video_ads_coin")
    private int video_ads_coin;
    @SerializedName("video_ads_total")
    private int video_ads_total;

    /**
     * Eight slots, 0 to 7, each pair a String here with an int in the matching lucky_wheel_N_type
     * field below. Nothing in this class ties the two together, so code reading slot N must call
     * both getters with the same N.
     */
    @SerializedName("lucky_wheel_again")
    private int lucky_wheel_again;
    @SerializedName("lucky_wheel_0")
    private String lucky_wheel_0;
    @SerializedName("lucky_wheel_1")
    private String lucky_wheel_1;
    @SerializedName("lucky_wheel_2")
    private String lucky_wheel_2;
    @SerializedName("lucky_wheel_3")
    private String lucky_wheel_3;
    @SerializedName("lucky_wheel_4")
    private String lucky_wheel_4;
    @SerializedName("lucky_wheel_5")
    private String lucky_wheel_5;
    @SerializedName("lucky_wheel_6")
    private String lucky_wheel_6;
    @SerializedName("lucky_wheel_7")
    private String lucky_wheel_7;

    /**
     * Type codes for slots 0 to 7. No range check happens here, and an absent key yields 0, which
     * cannot be told apart from a real 0 sent by the server.
     */
    @SerializedName("lucky_wheel_0_type")
    private int lucky_wheel_0_type;
    @SerializedName("lucky_wheel_1_type")
    private int lucky_wheel_1_type;
    @SerializedName("lucky_wheel_2_type")
    private int lucky_wheel_2_type;
    @SerializedName("lucky_wheel_3_type")
    private int lucky_wheel_3_type;
    @SerializedName("lucky_wheel_4_type")
    private int lucky_wheel_4_type;
    @SerializedName("lucky_wheel_5_type")
    private int lucky_wheel_5_type;
    @SerializedName("lucky_wheel_6_type")
    private int lucky_wheel_6_type;
    @SerializedName("lucky_wheel_7_type")
    private int lucky_wheel_7_type;

    /**
     * Held as text even though the names end in count. This class does no conversion, so any
     * numeric use needs parsing by the caller, which must also handle null when the key is absent.
     */
    @SerializedName("daily_games_count_1")
    private String daily_games_count_1;
    @SerializedName("daily_games_count_2")
    private String daily_games_count_2;
    @SerializedName("daily_games_count_3")
    private String daily_games_count_3;

    @SerializedName("video_ads_diamond")
    private int video_ads_diamond;

    /**
     * Prices arrive as strings and are returned verbatim. Any formatting or arithmetic happens
     * elsewhere, and null means the key was missing.
     */
    @SerializedName("premium_vip1_price")
    private String premium_vip1_price;
    @SerializedName("premium_vip2_price")
    private String premium_vip2_price;
    @SerializedName("premium_vip3_price")
    private String premium_vip3_price;
    @SerializedName("premium_all_price")
    private String premium_all_price;

    @SerializedName("status_diamond")
    private int status_diamond;

    /**
     * Tournament help costs, one int per help kind. The coin-priced counterparts for the main and
     * online games are separate fields further down, so changing one mode's cost touches only its
     * own key.
     */
    @SerializedName("help_tournament_stop_time_diamond")
    private int help_tournament_stop_time_diamond;
    @SerializedName("help_tournament_two_option_diamond")
    private int help_tournament_two_option_diamond;
    @SerializedName("help_tournament_chance1_1_diamond")
    private int help_tournament_chance1_1_diamond;
    @SerializedName("help_tournament_chance1_2_diamond")
    private int help_tournament_chance1_2_diamond;
    @SerializedName("help_tournament_alphabet_diamond")
    private int help_tournament_alphabet_diamond;
    @SerializedName("help_tournament_show_cards_diamond")
    private int help_tournament_show_cards_diamond;

    @SerializedName("show_amateur_league")
    private int show_amateur_league;

    @SerializedName("help_main_game_two_option_coin")
    private int help_main_game_two_option_coin;
    @SerializedName("help_main_game_chance1_coin")
    private int help_main_game_chance1_coin;
    @SerializedName("help_main_game_alphabet_coin")
    private int help_main_game_alphabet_coin;
    @SerializedName("help_main_game_stop_time_coin")
    private int help_main_game_stop_time_coin;
    @SerializedName("help_boost_2x_coin")
    private int help_boost_2x_coin;
    @SerializedName("help_boost_4x_coin")
    private int help_boost_4x_coin;
    @SerializedName("help_main_game_answer_coin")
    private int help_main_game_answer_coin;

    @SerializedName("online_create_random_game_coin")
    private int online_create_random_game_coin;
    @SerializedName("help_online_game_stop_time_coin")
    private int help_online_game_stop_time_coin;
    @SerializedName("help_online_game_two_option_coin")
    private int help_online_game_two_option_coin;
    @SerializedName("help_online_game_chance1_1_coin")
    private int help_online_game_chance1_1_coin;
    @SerializedName("help_online_game_chance1_2_coin")
    private int help_online_game_chance1_2_coin;
    @SerializedName("help_online_game_alphabet_coin")
    private int help_online_game_alphabet_coin;
    @SerializedName("help_online_game_show_cards_coin")
    private int help_online_game_show_cards_coin;

    /**
     * The diamond-to-coin and diamond-to-diamond gift settings are split between int and float
     * fields, so the same kind of setting may need different handling depending on which key it
     * comes from.
     */
    @SerializedName("gift_diamond_to_coin_value")
    private int gift_diamond_to_coin_value;
    /**
     * A float keeps only about seven significant digits, so a JSON decimal is narrowed on parse.
     * For example, 0.1 is stored as the nearest float, roughly 0.100000001, which matters if
     * callers multiply it and compare results exactly.
     */
    @SerializedName("gift_diamond_to_diamond_value")
    private float gift_diamond_to_diamond_value;
    @SerializedName("gift_diamond_to_diamond_start_value")
    private int gift_diamond_to_diamond_start_value;
    @SerializedName("gift_diamond_to_diamond_point")
    private float gift_diamond_to_diamond_point;
    @SerializedName("two_player_running_game_count")
    private int two_player_running_game_count;
    @SerializedName("two_player_turn_game_count")
    private int two_player_turn_game_count;

    @SerializedName("talking_help_game_multi_answer_coin")
    private int talking_help_game_multi_answer_coin;
    @SerializedName("talking_game_level_start_coin")
    private int talking_game_level_start_coin;
    @SerializedName("talking_help_game_single_answer_coin")
    private int talking_help_game_single_answer_coin;
    @SerializedName("talking_back_to_game")
    private int talking_back_to_game;
    @SerializedName("daily_talking_games_count_1")
    private String daily_talking_games_count_1;
    @SerializedName("daily_talking_games_count_2")
    private String daily_talking_games_count_2;
    @SerializedName("daily_talking_games_count_3")
    private String daily_talking_games_count_3;

    @SerializedName("talking_education_full_price")
    private int talking_education_full_price;
    @SerializedName("talking_education_single_price")
    private int talking_education_single_price;
    @SerializedName("talking_placement_full_price")
    private int talking_placement_full_price;
    @SerializedName("talking_placement_single_price")
    private int talking_placement_single_price;
    /**
     * Unlike the other keys, this one is upper case. Because Gson matches keys case-sensitively, a
     * lower-case talking_course_game_count in the JSON would leave this field at 0.
     */
    @SerializedName("TALKING_COURSE_GAME_COUNT")
    private int talking_course_game_count;
    @SerializedName("talking_reject_level_12")
    private String talking_reject_level_12;

    @SerializedName("premium_vip1_discount_price")
    private String premium_vip1_discount_price;
    @SerializedName("premium_vip2_discount_price")
    private String premium_vip2_discount_price;
    @SerializedName("premium_vip3_discount_price")
    private String premium_vip3_discount_price;
    @SerializedName("premium_all_discount_price")
    private String premium_all_discount_price;
    /**
     * Kept as the raw string. No date parsing happens here, so format, time zone handling and null
     * checks rest with the caller.
     */
    @SerializedName("premium_discount_expire_date")
    private String premium_discount_expire_date;

    /**
     * Three challenge sections each have a value, a coin and a point field, plus a type field
     * further down. They are separate scalar fields rather than an array, so a fourth section
     * would need new fields, annotations and getters.
     */
    @SerializedName("challenge_section_1_value")
    private int challenge_section_1_value;
    @SerializedName("challenge_section_2_value")
    private int challenge_section_2_value;
    @SerializedName("challenge_section_3_value")
    private int challenge_section_3_value;
    @SerializedName("challenge_section_1_coin")
    private int challenge_section_1_coin;
    @SerializedName("challenge_section_2_coin")
    private int challenge_section_2_coin;
    @SerializedName("challenge_section_3_coin")
    private int challenge_section_3_coin;
    @SerializedName("challenge_section_1_point")
    private int challenge_section_1_point;
    @SerializedName("challenge_section_2_point")
    private int challenge_section_2_point;
    @SerializedName("challenge_section_3_point")
    private int challenge_section_3_point;
    /**
     * The only long field, so values beyond the int range parse without error. For example,
     * 3000000000 would fail in an int field but fits here.
     */
    @SerializedName("game_date_version")
    private long game_date_version;
    @SerializedName("change_user_name_count_diamond")
    private int change_user_name_count_diamond;

    @SerializedName("music_subscription_week")
    private int music_subscription_week;
    @SerializedName("music_subscription_month")
    private int music_subscription_month;

    /**
     * Switches such as this one and the ad flags below are ints, not booleans. Gson will not turn
     * JSON true or false into an int and fails the parse instead, so the server must send numbers,
     * and callers decide which number means on.
     */
    @SerializedName("video_server")
    private int video_server;
    @SerializedName("show_video_ads")
    private int show_video_ads;

    /**
     * Type codes for the three challenge sections whose value, coin and point fields appear above;
     * the section numbers line up by name only.
     */
    @SerializedName("challenge_section_1_type")
    private int challenge_section_1_type;
    @SerializedName("challenge_section_2_type")
    private int challenge_section_2_type;
    @SerializedName("challenge_section_3_type")
    private int challenge_section_3_type;

    /**
     * Poll settings are spread over this group and the one after gift_diamond_to_coin_start, and
     * poll_wins_award_coin_min sits further down still. Searching by the poll_ prefix finds all of
     * them.
     */
    @SerializedName("poll_start_value")
    private int poll_start_value;
    @SerializedName("poll_coin_value")
    private int poll_coin_value;
    @SerializedName("poll_diamond_value")
    private int poll_diamond_value;
    @SerializedName("gift_diamond_to_coin_start")
    private int gift_diamond_to_coin_start;

    @SerializedName("poll_clock_min")
    private int poll_clock_min;
    @SerializedName("poll_winners_min")
    private int poll_winners_min;
    @SerializedName("poll_wins_award_min")
    private int poll_wins_award_min;
    @SerializedName("poll_start_point")
    private int poll_start_point;

    @SerializedName("grammar_diamond_purchase")
    private int grammar_diamond_purchase;
    @SerializedName("grammar_count_purchase")
    private int grammar_count_purchase;

    @SerializedName("show_ads")
    private int show_ads;
    @SerializedName("chat_block_count_disable")
    private int chat_block_count_disable;
    @SerializedName("show_lucky_wheel_ads")
    private int show_lucky_wheel_ads;

    /**
     * Gson builds an ArrayList of BookData from the JSON array books. An absent key leaves it null
     * rather than empty, so callers must null-check before iterating. Java serialization of this
     * object also writes the list elements, so BookData must be Serializable or writeObject throws
     * NotSerializableException.
     */
    @SerializedName("books")
    private ArrayList<BookData> bookData;

    /**
     * Four last-version-code fields are kept side by side. This class does not choose between
     * them, so the caller decides which one to compare against the installed version code.
     */
    @SerializedName("myket_last_version_code")
    private int myket_last_version_code;
    @SerializedName("bazaar_last_version_code")
    private int bazaar_last_version_code;
    @SerializedName("jhoobin_last_version_code")
    private int jhoobin_last_version_code;
    @SerializedName("file_last_version_code")
    private int file_last_version_code;
    @SerializedName("reject_level_diamond")
    private int reject_level_diamond;
    @SerializedName("talking_free_education_course")
    private int talking_free_education_course;

    @SerializedName("poll_wins_award_coin_min")
    private int poll_wins_award_coin_min;

    /**
     * Per-game-type timer values. No unit is recorded in this class, and 0 is what a missing key
     * produces.
     */
    @SerializedName("single_player_time_drag_dic")
    private int single_player_time_drag_dic;
    @SerializedName("single_player_time_guess_dic")
    private int single_player_time_guess_dic;
    @SerializedName("single_player_time_type_dic")
    private int single_player_time_type_dic;
    @SerializedName("single_player_time_pic_mean")
    private int single_player_time_pic_mean;
    @SerializedName("single_player_time_mean")
    private int single_player_time_mean;
    @SerializedName("single_player_time_voice")
    private int single_player_time_voice;

    /**
     * Star counts are kept as text. Their layout is not parsed or checked here, so a caller that
     * splits or converts them must also cope with null.
     */
    @SerializedName("star_count_other_games")
    private String star_count_other_games;
    @SerializedName("star_count_type_dic")
    private String star_count_type_dic;
    @SerializedName("star_count_guess_dic")
    private String star_count_guess_dic;
    @SerializedName("star_count_drag_dic_4_section")
    private String star_count_drag_dic_4_section;
    @SerializedName("star_count_drag_dic_3_section")
    private String star_count_drag_dic_3_section;

    @SerializedName("enable_check_two_player_answer")
    private int enable_check_two_player_answer;
    @SerializedName("enable_check_tournament_answer")
    private int enable_check_tournament_answer;

    @SerializedName("chat_voice_time")
    private int chat_voice_time;
    /**
     * The list of start notes is null when the key is missing, and empty only when the server
     * sends an empty array.
     */
    @SerializedName("start_notes")
    private ArrayList<String> start_notes;
    @SerializedName("user_level_points")
    private String user_level_points;
    /**
     * Gson builds an ArrayList of TalkingData from the JSON array talkings, with the same null and
     * Serializable conditions as the books list above.
     */
    @SerializedName("talkings")
    private ArrayList<TalkingData> talkingData;
    @SerializedName("online_create_friendly_game_coin")
    private int online_create_friendly_game_coin;

    /**
     * Every getter returns its field directly, with no copying or fallback. Called before Gson has
     * filled the object, each one returns 0, 0.0 or null.
     */
    public int getComplete_register_coin() {
        return complete_register_coin;
    }

    public int getVideo_ads_coin() {
        return video_ads_coin;
    }

    public int getVideo_ads_total() {
        return video_ads_total;
    }

    public int getComplete_profile_name_coin() {
        return complete_profile_name_coin;
    }

    public int getPresent_code_coin() {
        return present_code_coin;
    }

    public int getHelp_main_game_two_option_coin() {
        return help_main_game_two_option_coin;
    }

    public int getHelp_main_game_chance1_coin() {
        return help_main_game_chance1_coin;
    }

    public int getHelp_main_game_alphabet_coin() {
        return help_main_game_alphabet_coin;
    }

    public int getHelp_main_game_stop_time_coin() {
        return help_main_game_stop_time_coin;
    }

    public int getHelp_boost_2x_coin() {
        return help_boost_2x_coin;
    }

    public int getHelp_boost_4x_coin() {
        return help_boost_4x_coin;
    }

    public int getHelp_main_game_answer_coin() {
        return help_main_game_answer_coin;
    }

    public int getOnline_create_random_game_coin() {
        return online_create_random_game_coin;
    }

    public int getHelp_online_game_stop_time_coin() {
        return help_online_game_stop_time_coin;
    }

    public int getHelp_online_game_two_option_coin() {
        return help_online_game_two_option_coin;
    }

    public int getHelp_online_game_chance1_1_coin() {
        return help_online_game_chance1_1_coin;
    }

    public int getHelp_online_game_chance1_2_coin() {
        return help_online_game_chance1_2_coin;
    }

    public int getHelp_online_game_alphabet_coin() {
        return help_online_game_alphabet_coin;
    }

    public int getHelp_online_game_show_cards_coin() {
        return help_online_game_show_cards_coin;
    }

    public int getTwo_player_win_coin() {
        return two_player_win_coin;
    }

    public int getTwo_player_equal_coin() {
        return two_player_equal_coin;
    }

    public int getTwo_player_running_game_count() {
        return two_player_running_game_count;
    }

    public int getTwo_player_turn_game_count() {
        return two_player_turn_game_count;
    }

    public int getTwo_player_win_point() {
        return two_player_win_point;
    }

    public int getTwo_player_equal_point() {
        return two_player_equal_point;
    }

    public int getTwo_player_lost_point() {
        return two_player_lost_point;
    }

    public int getTwo_player_level_user() {
        return two_player_level_user;
    }

    public int getPublic_chat_user_level() {
        return public_chat_user_level;
    }

    /**
     * Returns null when this slot's key is missing from the response, so text built from it must
     * handle null.
     */
    public String getLucky_wheel_0() {
        return lucky_wheel_0;
    }

    public String getLucky_wheel_1() {
        return lucky_wheel_1;
    }

    public String getLucky_wheel_2() {
        return lucky_wheel_2;
    }

    public String getLucky_wheel_3() {
        return lucky_wheel_3;
    }

    public String getLucky_wheel_4() {
        return lucky_wheel_4;
    }

    public String getLucky_wheel_5() {
        return lucky_wheel_5;
    }

    public String getLucky_wheel_6() {
        return lucky_wheel_6;
    }

    public String getLucky_wheel_7() {
        return lucky_wheel_7;
    }

    /**
     * Paired with getLucky_wheel_0; a 0 here can also mean the type key was absent.
     */
    public int getLucky_wheel_0_type() {
        return lucky_wheel_0_type;
    }

    public int getLucky_wheel_1_type() {
        return lucky_wheel_1_type;
    }

    public int getLucky_wheel_2_type() {
        return lucky_wheel_2_type;
    }

    public int getLucky_wheel_3_type() {
        return lucky_wheel_3_type;
    }

    public int getLucky_wheel_4_type() {
        return lucky_wheel_4_type;
    }

    public int getLucky_wheel_5_type() {
        return lucky_wheel_5_type;
    }

    public int getLucky_wheel_6_type() {
        return lucky_wheel_6_type;
    }

    public int getLucky_wheel_7_type() {
        return lucky_wheel_7_type;
    }

    /**
     * Returns the raw text. Integer.parseInt on it throws NumberFormatException both for null and
     * for text that is not a plain integer.
     */
    public String getDaily_games_count_1() {
        return daily_games_count_1;
    }

    public String getDaily_games_count_2() {
        return daily_games_count_2;
    }

    public String getDaily_games_count_3() {
        return daily_games_count_3;
    }

    public int getVideo_ads_diamond() {
        return video_ads_diamond;
    }

    public int getLucky_wheel_again() {
        return lucky_wheel_again;
    }

    public String getPremium_vip1_price() {
        return premium_vip1_price;
    }

    public String getPremium_vip2_price() {
        return premium_vip2_price;
    }

    public String getPremium_vip3_price() {
        return premium_vip3_price;
    }

    public String getPremium_all_price() {
        return premium_all_price;
    }

    public int getStatus_diamond() {
        return status_diamond;
    }

    public int getHelp_tournament_stop_time_diamond() {
        return help_tournament_stop_time_diamond;
    }

    public int getHelp_tournament_two_option_diamond() {
        return help_tournament_two_option_diamond;
    }

    public int getHelp_tournament_chance1_1_diamond() {
        return help_tournament_chance1_1_diamond;
    }

    public int getHelp_tournament_chance1_2_diamond() {
        return help_tournament_chance1_2_diamond;
    }

    public int getHelp_tournament_alphabet_diamond() {
        return help_tournament_alphabet_diamond;
    }

    public int getHelp_tournament_show_cards_diamond() {
        return help_tournament_show_cards_diamond;
    }

    public int getShow_amateur_league() {
        return show_amateur_league;
    }

    public int getGift_diamond_to_coin_value() {
        return gift_diamond_to_coin_value;
    }

    /**
     * Returns the float as stored. Widening it to double keeps the float's rounding error, so 0.1f
     * becomes about 0.10000000149 as a double.
     */
    public float getGift_diamond_to_diamond_value() {
        return gift_diamond_to_diamond_value;
    }

    public float getGift_diamond_to_diamond_point() {
        return gift_diamond_to_diamond_point;
    }

    public int getGift_diamond_to_diamond_start_value() {
        return gift_diamond_to_diamond_start_value;
    }

    public int getTalking_game_level_start_coin() {
        return talking_game_level_start_coin;
    }

    public int getTalking_back_to_game() {
        return talking_back_to_game;
    }

    public String getDaily_talking_games_count_1() {
        return daily_talking_games_count_1;
    }

    public String getDaily_talking_games_count_2() {
        return daily_talking_games_count_2;
    }

    public String getDaily_talking_games_count_3() {
        return daily_talking_games_count_3;
    }

    public int getTalking_help_game_multi_answer_coin() {
        return talking_help_game_multi_answer_coin;
    }

    public int getTalking_help_game_single_answer_coin() {
        return talking_help_game_single_answer_coin;
    }

    public int getTalking_education_full_price() {
        return talking_education_full_price;
    }

    public int getTalking_education_single_price() {
        return talking_education_single_price;
    }

    public int getTalking_placement_full_price() {
        return talking_placement_full_price;
    }

    public int getTalking_placement_single_price() {
        return talking_placement_single_price;
    }

    public String getTalking_reject_level_12() {
        return talking_reject_level_12;
    }

    public String getPremium_vip1_discount_price() {
        return premium_vip1_discount_price;
    }

    public String getPremium_vip2_discount_price() {
        return premium_vip2_discount_price;
    }

    public String getPremium_vip3_discount_price() {
        return premium_vip3_discount_price;
    }

    public String getPremium_all_discount_price() {
        return premium_all_discount_price;
    }

    /**
     * May return null. Passing the result to a date parser without a null check will fail when the
     * key is missing.
     */
    public String getPremium_discount_expire_date() {
        return premium_discount_expire_date;
    }

    public int getChallenge_section_1_value() {
        return challenge_section_1_value;
    }

    public int getChallenge_section_2_value() {
        return challenge_section_2_value;
    }

    public int getChallenge_section_3_value() {
        return challenge_section_3_value;
    }

    public int getChallenge_section_1_coin() {
        return challenge_section_1_coin;
    }

    public int getChallenge_section_2_coin() {
        return challenge_section_2_coin;
    }

    public int getChallenge_section_3_coin() {
        return challenge_section_3_coin;
    }

    public int getChallenge_section_1_point() {
        return challenge_section_1_point;
    }

    public int getChallenge_section_2_point() {
        return challenge_section_2_point;
    }

    public int getChallenge_section_3_point() {
        return challenge_section_3_point;
    }

    /**
     * Assigning the result to an int silently drops the high bits. For example, 3000000000 becomes
     * -1294967296.
     */
    public long getGame_date_version() {
        return game_date_version;
    }

    public int getChange_user_name_count_diamond() {
        return change_user_name_count_diamond;
    }

    public int getMusic_subscription_week() {
        return music_subscription_week;
    }

    public int getMusic_subscription_month() {
        return music_subscription_month;
    }

    public int getVideo_server() {
        return video_server;
    }

    /**
     * A numeric switch. The meaning of each value is decided by the caller, and a missing key
     * reads as 0.
     */
    public int getShow_video_ads() {
        return show_video_ads;
    }

    public int getChallenge_section_1_type() {
        return challenge_section_1_type;
    }

    public int getChallenge_section_2_type() {
        return challenge_section_2_type;
    }

    public int getChallenge_section_3_type() {
        return challenge_section_3_type;
    }

    public int getPoll_start_value() {
        return poll_start_value;
    }

    public int getPoll_coin_value() {
        return poll_coin_value;
    }

    public int getPoll_diamond_value() {
        return poll_diamond_value;
    }

    public int getGift_diamond_to_coin_start() {
        return gift_diamond_to_coin_start;
    }

    public int getPoll_clock_min() {
        return poll_clock_min;
    }

    public int getPoll_winners_min() {
        return poll_winners_min;
    }

    public int getPoll_wins_award_min() {
        return poll_wins_award_min;
    }

    public int getPoll_start_point() {
        return poll_start_point;
    }

    public int getGrammar_diamond_purchase() {
        return grammar_diamond_purchase;
    }

    public int getGrammar_count_purchase() {
        return grammar_count_purchase;
    }

    /**
     * A numeric switch as well; a missing key gives 0, the same as an explicit 0 from the server.
     */
    public int getShow_ads() {
        return show_ads;
    }

    public int getChat_block_count_disable() {
        return chat_block_count_disable;
    }

    public int getShow_lucky_wheel_ads() {
        return show_lucky_wheel_ads;
    }

    /**
     * Returns the live list, not a copy. Adding or removing items through it changes this object
     * and anything else holding the same instance. The result is null when the books key was
     * absent.
     */
    public ArrayList<BookData> getBookData() {
        return bookData;
    }

    /**
     * Reads only one of the four version-code fields; the others have their own getters below.
     */
    public int getMyket_last_version_code() {
        return myket_last_version_code;
    }

    public int getBazaar_last_version_code() {
        return bazaar_last_version_code;
    }

    public int getJhoobin_last_version_code() {
        return jhoobin_last_version_code;
    }

    public int getFile_last_version_code() {
        return file_last_version_code;
    }

    public int getReject_level_diamond() {
        return reject_level_diamond;
    }

    public int getTalking_free_education_course() {
        return talking_free_education_course;
    }

    public int getPoll_wins_award_coin_min() {
        return poll_wins_award_coin_min;
    }

    public int getSingle_player_time_drag_dic() {
        return single_player_time_drag_dic;
    }

    public int getSingle_player_time_guess_dic() {
        return single_player_time_guess_dic;
    }

    public int getSingle_player_time_type_dic() {
        return single_player_time_type_dic;
    }

    public int getSingle_player_time_pic_mean() {
        return single_player_time_pic_mean;
    }

    public int getSingle_player_time_mean() {
        return single_player_time_mean;
    }

    public int getSingle_player_time_voice() {
        return single_player_time_voice;
    }

    /**
     * Returns the text unchanged, or null if the key was absent.
     */
    public String getStar_count_other_games() {
        return star_count_other_games;
    }

    public String getStar_count_type_dic() {
        return star_count_type_dic;
    }

    public String getStar_count_guess_dic() {
        return star_count_guess_dic;
    }

    public String getStar_count_drag_dic_4_section() {
        return star_count_drag_dic_4_section;
    }

    public String getStar_count_drag_dic_3_section() {
        return star_count_drag_dic_3_section;
    }

    public int getEnable_check_two_player_answer() {
        return enable_check_two_player_answer;
    }

    public int getEnable_check_tournament_answer() {
        return enable_check_tournament_answer;
    }

    public int getChat_voice_time() {
        return chat_voice_time;
    }

    /**
     * Returns the live list of notes or null. Changes made through the returned list show up on
     * every later call.
     */
    public ArrayList<String> getStart_notes() {
        return start_notes;
    }

    public String getUser_level_points() {
        return user_level_points;
    }

    /**
     * Returns the live TalkingData list or null, shared with this object in the same way as
     * getBookData.
     */
    public ArrayList<TalkingData> getTalkingData() {
        return talkingData;
    }

    public int getOnline_create_friendly_game_coin() {
        return online_create_friendly_game_coin;
    }

    /**
     * Backed by the upper-case TALKING_COURSE_GAME_COUNT key, so a 0 here can mean either a real
     * zero or a key sent in a different case.
     */
    public int getTalking_course_game_count() {
        return talking_course_game_count;
    }
}
