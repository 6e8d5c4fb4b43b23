/*
 * Holds the program's shared constants and mutable state as static members of one class, so any
 * other class reads and writes the same values without passing them around. Most members are final
 * strings that name stored or remote settings, chat notification channels and prices, or final
 * ints that give distinct codes for results, permissions, level types, file modes and
 * notifications. The non-final fields (media players, typefaces, the user, lists, flags, counters)
 * start at the defaults set here, or at null when no initializer is given. Other code must assign
 * them before anything reads them. There are no methods, so the class imposes no call order of its
 * own.
 */
package ir.symebex.zabanbaaz4000.global;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.classes.medianotification.MediaNotification;
import ir.symebex.zabanbaaz4000.model.Level;
import ir.symebex.zabanbaaz4000.retrofit.api.APIInterface;
import ir.symebex.zabanbaaz4000.retrofit.classes.Music;
import ir.symebex.zabanbaaz4000.retrofit.classes.User;

import java.util.ArrayList;
import java.util.List;

public class Globals {

    /**
     * The star-count keys come in five kinds, and the drag game has separate keys for the
     * 3-section and 4-section cases. Use these constants rather than retyping the strings, because
     * any change to the string content makes it a different key.
     */
    public static final String KEY_STAR_COUNT_DRAG_DIC_3_SECTION = "star_count_drag_dic_3_section";
    public static final String KEY_STAR_COUNT_DRAG_DIC_4_SECTION = "star_count_drag_dic_4_section";
    public static final String KEY_STAR_COUNT_GUESS_DIC = "star_count_guess_dic";
    public static final String KEY_STAR_COUNT_TYPE_DIC = "star_count_type_dic";
    public static final String KEY_STAR_COUNT_OTHER_GAMES = "star_count_other_games";
    /**
     * These int codes and the others named *_RESULT or *_CODE in this class all hold distinct
     * values between 1001 and 1022. Because of that, a single comparison against any one of them
     * picks out exactly one case.
     */
    public static final int LEVEL_RESULT = 1001;
    public static final int START_RESULT = 1002;
    public static final int DIALOG_LUCKY_QUEST_CODE = 1003;
    public static final int TEXT_TO_SPEECH_RESULT = 1004;
    /**
     * The level types form the contiguous range 0 to 4. PURCHASE_TYPE_EDUCATION below also holds
     * 0, so a level type and a purchase type cannot be told apart by their value alone.
     */
    public static final int LEVEL_TYPE_EDUCATION = 0;
    public static final int LEVEL_TYPE_MEAN = 1;
    public static final int LEVEL_TYPE_SOUND = 2;
    public static final int LEVEL_TYPE_IMAGE = 3;
    public static final int LEVEL_TYPE_DICTATION = 4;
    /**
     * The source order does not follow the numbers: 1007 comes before 1009 and 1008, and 1006 sits
     * further down. Before adding a new code, check every int in the class, not just the
     * neighbouring lines.
     */
    public static final int USER_PROFILE_RESULT = 1007;
    public static final int EDUCATION_RESULT = 1009;
    public static final int NOTIFICATION_RESULT = 1008;
    public static final int PURCHASE_TYPE_EDUCATION = 0;
    /**
     * The chat keys are bracketed strings. Public, English, admin and edu chats each have a
     * channel id, a notification key, a messages key and a group-notification key, while the test
     * chat has only a notification key and a messages key.
     */
    public static final String KEY_TEST_CHAT_NOTIFICATION = "[test chat notification]";
    public static final String KEY_TEST_CHAT_NOTIFICATION_MESSAGES = "[test chat notification messages]";
    public static final String KEY_PUBLIC_CHAT_CHANNEL_ID = "[public chat channel id]";
    public static final String KEY_PUBLIC_CHAT_GROUP_NOTIFICATION = "[chat group notification]";
    public static final String KEY_PUBLIC_CHAT_NOTIFICATION_MESSAGES = "[public chat notification messages]";
    public static final String KEY_PUBLIC_CHAT_NOTIFICATION = "[public chat notification]";
    public static final String KEY_DEFAULT_NOTIFICATION_CHANNEL_ID = "[default notification channel id]";
    /**
     * The constant name reads HAT, but its value says "english chat", and the admin key two lines
     * down follows the same pattern. Refer to both by their constant names exactly as written.
     */
    public static final String KEY_ENGLISH_HAT_CHANNEL_ID = "[english chat channel id]";
    public static final String KEY_ADMIN_HAT_CHANNEL_ID = "[admin chat channel id]";
    public static final String KEY_EDU_CHAT_CHANNEL_ID = "[edu chat channel id]";
    public static final String KEY_ENGLISH_CHAT_NOTIFICATION_MESSAGES = "[english chat notification messages]";
    public static final String KEY_ADMIN_CHAT_NOTIFICATION_MESSAGES = "[admin chat notification messages]";
    public static final String KEY_EDU_CHAT_NOTIFICATION_MESSAGES = "[edu chat notification messages]";
    public static final String KEY_ENGLISH_CHAT_NOTIFICATION = "[english chat notification]";
    public static final String KEY_ADMIN_CHAT_NOTIFICATION = "[admin chat notification]";
    public static final String KEY_EDU_CHAT_NOTIFICATION = "[edu chat notification]";
    /**
     * Only the public chat has light and sound keys; the English, admin and edu chats have no
     * matching pair here.
     */
    public static final String KEY_PUBLIC_CHAT_NOTIFICATION_LIGHT = "[public chat notification light]";
    public static final String KEY_PUBLIC_CHAT_NOTIFICATION_SOUND = "[public chat notification sound]";
    public static final String KEY_ENGLISH_CHAT_GROUP_NOTIFICATION = "[english group notification]";
    public static final String KEY_ADMIN_CHAT_GROUP_NOTIFICATION = "[admin group notification]";
    public static final String KEY_EDU_CHAT_GROUP_NOTIFICATION = "[edu group notification]";
    /**
     * AppName and APP_LOG hold the same text but are separate constants, so changing one leaves
     * the other unchanged.
     */
    public static final String AppName = "game_4000";
    public static final String APP_LOG = "game_4000";
    /**
     * These two fields are not final: the code stays 0 and the name stays null until something
     * assigns them. VERSION_NAME is a fixed string and is never derived from them.
     */
    public static int AppVersionCode;
    public static String AppVersionName;
    public static final String VERSION_NAME = "v12";
    public static final String SiteName = "https://app.site.example";
    //file
    public static final int APP_FILE_TELEGRAM_CHANNEL = 1;
    public static final int APP_FILE_CODE_TELEGRAM_ADS = 2;
    public static final int APP_FILE_CODE_SITE_LINK = 3;
    public static final int APP_FILE_CODE_TEST = 4;
    public static final int APP_FILE_CODE = 3;
    /**
     * The permission codes 997 to 999 lie just below the 1001 to 1022 block, so neither set
     * collides with the other.
     */
    public static final int PERMISSION_WRITE_STORAGE_CODE = 998;
    public static final int PERMISSION_READ_STORAGE_CODE = 997;
    public static final int PERMISSION_POST_NOTIFICATION = 999;
    /**
     * ALL_MUSIC (2) and PLAY_LIST (3) reuse numbers that REPEAT_ALL and the level types also hold.
     * Compare them only against members of their own group.
     */
    public static final int ALL_MUSIC = 2;
    public static final int PLAY_LIST = 3;
    /**
     * These four are non-final ints holding 101 to 104. Any assignment elsewhere changes the value
     * that every reader sees from then on, and the four must stay distinct for comparisons to tell
     * them apart.
     */
    public static int NOTIFICATION_MEDIA_PLAYER_PLAY = 101;
    public static int NOTIFICATION_MEDIA_PLAYER_STOP = 102;
    public static int NOTIFICATION_MEDIA_PLAYER_NEXT = 103;
    public static int NOTIFICATION_MEDIA_PLAYER_PREVIOUS = 104;
    public static final int IMAGE_RESULT = 1006;
    /**
     * Notification ids run from 600101 to 600108. Public, edu and English take 600101 to 600103
     * for messages and 600104 to 600106 for summaries, and the admin chat takes 600107 and 600108
     * as its pair. A new chat needs ids outside this set.
     */
    public static final int PUBLIC_CHAT_NOTIFICATION_ID = 600101;
    public static final int EDU_CHAT_NOTIFICATION_ID = 600102;
    public static final int ENGLISH_CHAT_NOTIFICATION_ID = 600103;
    public static final int PUBLIC_CHAT_SUMMARY_NOTIFICATION_ID = 600104;
    public static final int EDU_CHAT_SUMMARY_NOTIFICATION_ID = 600105;
    public static final int ENGLISH_CHAT_SUMMARY_NOTIFICATION_ID = 600106;
    public static final int ADMIN_CHAT_NOTIFICATION_ID = 600107;
    public static final int ADMIN_CHAT_SUMMARY_NOTIFICATION_ID = 600108;
    /**
     * TWO_PLAYER_MAIN is 1016 and TWO_PLAYER_CHANGE_COUNT is 1018. The 1017 between them is
     * already used by BOOST_RESULT at the end of this block.
     */
    public static final int SUPPORT_CHAT_RESULT = 1010;
    public static final int SUPPORT_IMAGE_RESULT = 1011;
    public static final int USER_CHAT_RESULT = 1012;
    public static final int USER_PUBLIC_CHAT_RESULT = 1013;
    public static final int TWO_PLAYER_RESULT = 1014;
    public static final int TWO_PLAYER_LIST_RESULT = 1015;
    public static final int TWO_PLAYER_MAIN= 1016;
    public static final int TWO_PLAYER_CHANGE_COUNT= 1018;
    public static final int PREMIUM_RESULT= 1019;
    public static final int TOURNAMENT_TABLE_RESULT= 1020;
    public static final int RECORD_AUDIO_RESULT = 1021;
    public static final int POLL_IMAGE_RESULT = 1022;
    public static final int BOOST_RESULT = 1017;

    //file
    public static final String APP_FILE = "file";
    /**
     * APP_STORE is not final. It starts with the value of APP_FILE ("file") and keeps it until
     * something reassigns it; because it is a String, compare it with equals.
     */
    public static String APP_STORE = APP_FILE;
    public static final String IRAN_APPS = "iran apps";
        /**
         * The extra indentation on these lines has no effect; they are ordinary class members.
         * BAZAR holds "bazaar", which does not match the spelling of its name.
         */
        public static final String MYKET = "myket";
        public static final String BAZAR = "bazaar";
        public static final String JHOOBIN = "jhoobin";
    /**
     * apiInterface stays null until another class assigns it, so any call through it before then
     * throws a NullPointerException.
     */
    public static APIInterface apiInterface;
    /**
     * Both the media-player channel id and the notification id 2023 are non-final. The id 2023
     * does not clash with the 101 to 104 codes or with the 600101 block.
     */
    public static String CHANNEL_ID_MEDIA_PLAYER = "Music Player";
    public static int NOTIFICATION_MEDIA_PLAYER = 2023;

    /**
     * The four typefaces stay null until assigned, so code that uses them before startup has set
     * them gets null.
     */
    public static Typeface fontVazir;
    public static Typeface fontVazirBold;
    public static Typeface fontSamim;
    public static Typeface fontSamimBold;

    /**
     * One MediaPlayer is built when the class is first loaded, and every class that uses this
     * field shares that instance. mp further down is a separate field that starts out null.
     */
    public static MediaPlayer mediaPlayerMusic = new MediaPlayer();
    /**
     * mediaNotification has no initializer and stays null until assigned.
     */
    public static MediaNotification mediaNotification;

    /**
     * playMusic starts as null and voicePath starts as an empty string, not null. A check written
     * for one of these initial states will not catch the other.
     */
    public static Music playMusic = null;
    public static String voicePath = "";
    /**
     * user stays null until assigned, so readers must check it before dereferencing.
     */
    public static User user;

    /**
     * musicList and levels are shared mutable lists that start empty. An add or clear made
     * anywhere is seen by every other reader of the same list.
     */
    public static boolean prepare = false;
    public static List<Music> musicList = new ArrayList<>();
    /**
     * The music notification flag starts true, while the other boolean flags here start false.
     */
    public static boolean showNotificationMusic = true;
    /**
     * The boost state is spread over three fields, with defaults of false, an empty string and 0.
     * Any code that changes one of them should keep the other two consistent with it.
     */
    public static boolean isBoost = false;
    public static String boostType = "";
    public static boolean checkVpn = false;
    public static int boostMinute = 0;
    /**
     * The folder names differ in case: "Lingogame" and "Musics" are capitalized, but "voices" is
     * not. On a case-sensitive file system, "voices" and "Voices" are different directories.
     */
    public static final String AppFolderData = "Lingogame";
    public static final String AppFolderMusics = "Musics";
    public static final String AppFolderVoice = "voices";
    public static final String KEY_USER_ID = "user id";
    /**
     * settingsPreference has no initializer and stays null until assigned, so reads through it
     * fail before then.
     */
    public static SharedPreferences settingsPreference;
    /**
     * Both counters, timeBarCount and user_notifications_count, start at 0 and can be changed by
     * any class.
     */
    public static int timeBarCount = 0;
    //The current application theme mode
    public static final String KEY_THEME_MODE = "app_theme_mode";
    public static int user_notifications_count = 0;
    public static MediaPlayer mp = null;
    public static ArrayList<Level> levels = new ArrayList<>();

    /**
     * firebaseToken starts as an empty string rather than null, while mFirebaseAnalytics starts as
     * null.
     */
    public static String firebaseToken = "";
    public static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * tts starts as null. notificationService is typed as Object, so callers must cast it before
     * they can use it.
     */
    public static TextToSpeech tts;
    public static Object notificationService;
    public static final String KEY_USER_LAST_LEVEL = "last user level";
    /**
     * The font and margin keys each come in a set of three: 6, 9, and 6 to 9.
     */
    public static final String KEY_FONT_6 = "font 6";
    public static final String KEY_FONT_9 = "font 9";
    public static final String KEY_FONT_6_9 = "font 6 to 9";
    public static final String KEY_MARGIN_6 = "margin 6";
    public static final String KEY_MARGIN_9 = "margin 9";
    public static final String KEY_MARGIN_6_9 = "margin 6 to 9";
    public static final String KEY_START_NOTES = "game start notes";
    /**
     * KEY_LAST_VERSION_CODE_CHECK and KEY_LAST_VERSION are different strings, so they name two
     * separate entries.
     */
    public static final String KEY_LAST_VERSION_CODE_CHECK = "last check version code";
    public static final String KEY_LAST_VERSION = "last version code";
    public static final String KEY_BOOKS_DATA = "books game data";
    /**
     * The value ends in " 2". Changing this text gives a new key, and anything saved under the old
     * text is no longer found through this constant.
     */
    public static final String KEY_GAME_DATA_VERSION = "game data version 2";
    public static final String KEY_TALKING_DATA = "talking game data";
    public static final String KEY_GAME_MUSIC = "game music";
    public static final String KEY_GAME_SOUND = "game sound";
    public static final String KEY_ONLINE_STATUS = "online status app";

    public static final String KEY_TALKING_AUTO_NEXT = "automatic next in talking games";
    public static final String KEY_STORY_REPEAT_MODE = "story repeat mode";
    public static final String KEY_TALKING_VOICE_SPEED = "talking voice speed";
    public static final String KEY_SINGLE_PLAYER_ANIMATION = "single player games animation";
    public static final String KEY_TALKING_LEVEL_ANIMATION = "talking level games animation";
    public static final String KEY_TWO_PLAYER_ANIMATION = "two player games animation";
    public static final String KEY_TOURNAMENT_ANIMATION = "tournament games animation";
    public static final String KEY_DRAG_ANIMATION = "drag animation";
    public static final String KEY_TTS_PARAM_VOLUME = "text to speech volume";
    public static final String KEY_WORD_VOICE_PARAM_VOLUME = "word voice volume";
    public static final String KEY_APP_SOUND_PARAM_VOLUME = "app sound volume";
    public static final String KEY_USER_LEVEL_POINTS = "user_level_points";
    /**
     * The talking prices form a two-by-two grid, placement or education crossed with single or
     * full. The free-course key next to them is separate.
     */
    public static final String KEY_TALKING_PLACEMENT_SINGLE_PRICE = "talking_placement_single_price";
    public static final String KEY_TALKING_PLACEMENT_FULL_PRICE = "talking_placement_full_price";
    public static final String KEY_TALKING_EDUCATION_SINGLE_PRICE = "talking_education_single_price";
    public static final String KEY_TALKING_EDUCATION_FULL_PRICE = "talking_education_full_price";
    public static final String KEY_TALKING_FREE_EDUCATION_COURSE = "talking_free_education_course";
    public static final String KEY_REJECT_LEVEL_DIAMOND = "reject_level_diamond";
    /**
     * All six single-player keys share the prefix "single_player_time_" and differ only in the
     * game suffix.
     */
    public static final String KEY_SINGLE_PLAYER_PIC_MEAN ="single_player_time_pic_mean";
    public static final String KEY_SINGLE_PLAYER_MEAN ="single_player_time_mean";
    public static final String KEY_SINGLE_PLAYER_GUESS_DIC ="single_player_time_guess_dic";
    public static final String KEY_SINGLE_PLAYER_DRAG_DIC ="single_player_time_drag_dic";
    public static final String KEY_SINGLE_PLAYER_VOICE ="single_player_time_voice";
    public static final String KEY_SINGLE_PLAYER_TYPE_DIC ="single_player_time_type_dic";
    /**
     * These two key strings are non-final. Reassigning either one changes the key used by every
     * later lookup that goes through the field.
     */
    public static String KEY_MUSIC_DATA_MODE = "music data mode";
    public static String KEY_STORY_LANGUAGE_MODE = "story language mode";
    public static final String KEY_WORDS_LEVEL_BOOK = "words level book";
    /**
     * The value ends with a trailing space, and that space is part of the key. Always go through
     * this constant rather than retyping the text.
     */
    public static final String KEY_WORDS_LEVEL_PAGE = "words level page book ";
    public static final String KEY_WORD_COUNT_DOWN = "word count down timer";
    public static final String KEY_WORD_REPEAT_MODE = "word repeat mode";
    public static final String KEY_WORD_EDU_AUTO_PLAY_SOUND = "word edu auto play sound";
    public static final String KEY_WORD_EDU_SLEEP = "word edu sleep";
    public static final String KEY_EDU_AUDIO_TYPE = "education sound type";
    /**
     * The value reads "tru" rather than "true", and lookups must match that spelling exactly.
     */
    public static final String KEY_TRUE_FALSE_ANSWER_SOUND = "game tru false answer sound";
    public static final String KEY_TTS_LANGUAGE_LOCAL= "tts language local";
    public static final String KEY_CONTACT_FRIEND = "contact friend";
    public static final String KEY_CONTACT_BLOCK = "contact block";
    public static final String KEY_CONTACT_REQUEST = "contact request";
    public static final String KEY_FRIEND_NOTIFICATION = "friend notification";
    /**
     * The two-player and tournament notification keys are bracketed, unlike the
     * friend-notification key above them.
     */
    public static final String KEY_TWO_PLAYER_NOTIFICATION = "[two player notification]";
    public static final String KEY_TOURNAMENT_NOTIFICATION = "[tournament notification]";
    public static final String KEY_COMPLETE_PROFILE_NAME_COIN = "complete_profile_name_coin";

    public static final String KEY_CHANGE_USER_NAME_COUNT_DIAMOND = "change_user_name_count_diamond";
    public static final String KEY_COMPLETE_REGISTER_COIN = "complete_register_coin";
    public static final String KEY_TWO_PLAYER_START_HELP = "two player start help";
    public static final String KEY_TOURNAMENT_TABLE_START_HELP = "tournament table start help";
    public static final String KEY_TOURNAMENT_TITLE_START_HELP = "tournament title start help";
    public static final String KEY_CHALLENGE_START_HELP = "challenge start help";
        /**
         * The indentation on this line has no effect. This key and the three after it end in "
         * version code" and differ only in their prefix.
         */
        public static final String KEY_FILE_APP_VERSION_CODE = "file app version code";
    public static final String KEY_MYKET_VERSION_CODE = "myket version code";
    public static final String KEY_BAZAAR_VERSION_CODE = "bazaar version code";
    public static final String KEY_JHOOBIN_VERSION_CODE = "jhoobin version code";
    /**
     * The challenge has three sections, and each one has a value, type, coin and point key. Adding
     * a section means adding all four.
     */
    public static final String KEY_CHALLENGE_SECTION_1_VALUE = "challenge_section_1_value";
    public static final String KEY_CHALLENGE_SECTION_1_TYPE = "challenge_section_1_type";
    public static final String KEY_CHALLENGE_SECTION_1_COIN = "challenge_section_1_coin";
    public static final String KEY_CHALLENGE_SECTION_1_POINT = "challenge_section_1_point";
    public static final String KEY_CHALLENGE_SECTION_2_VALUE = "challenge_section_2_value";
    public static final String KEY_CHALLENGE_SECTION_2_TYPE = "challenge_section_2_type";
    public static final String KEY_CHALLENGE_SECTION_2_COIN = "challenge_section_2_coin";
    public static final String KEY_CHALLENGE_SECTION_2_POINT = "challenge_section_2_point";
    public static final String KEY_CHALLENGE_SECTION_3_VALUE = "challenge_section_3_value";
    public static final String KEY_CHALLENGE_SECTION_3_TYPE = "challenge_section_3_type";
    public static final String KEY_CHALLENGE_SECTION_3_COIN = "challenge_section_3_coin";
    public static final String KEY_CHALLENGE_SECTION_3_POINT = "challenge_section_3_point";

    /**
     * The two-player keys cover the running and turn counts, the coin cost of creating friendly
     * and random games, the coin and point results of a win or a draw, the points lost on a loss,
     * and a user level.
     */
    public static final String KEY_TWO_PLAYER_RUNNING_GAME_COUNT = "two_player_running_game_count";
    public static final String KEY_TWO_PLAYER_TURN_GAME_COUNT = "two_player_turn_game_count";
    public static final String KEY_ONLINE_CREATE_FRIENDLY_GAME_COIN = "online_create_friendly_game_coin";
    public static final String KEY_ONLINE_CREATE_RANDOM_GAME_COIN = "online_create_random_game_coin";
    public static final String KEY_TWO_PLAYER_WIN_COIN = "two_player_win_coin";
    public static final String KEY_TWO_PLAYER_WIN_POINT = "two_player_win_point";
    public static final String KEY_TWO_PLAYER_EQUAL_COIN = "two_player_equal_coin";
    public static final String KEY_TWO_PLAYER_EQUAL_POINT = "two_player_equal_point";
    public static final String KEY_TWO_PLAYER_LOST_POINT = "two_player_lost_point";
    public static final String KEY_TWO_PLAYER_LEVEL_USER = "two_player_level_user";

    /**
     * The help keys fall into five groups. The main game has five coin keys and boost has two, the
     * online game has six coin keys, the tournament has six diamond keys, and the talking game has
     * two coin keys.
     */
    public static final String KEY_HELP_MAIN_GAME_TWO_OPTION_COIN = "help_main_game_two_option_coin";
    public static final String KEY_HELP_MAIN_GAME_ALPHABET_COIN = "help_main_game_alphabet_coin";
    public static final String KEY_HELP_MAIN_GAME_ANSWER_COIN = "help_main_game_answer_coin";
    public static final String KEY_HELP_MAIN_GAME_CHANCE1_COIN = "help_main_game_chance1_coin";
    public static final String KEY_HELP_MAIN_GAME_STOP_TIME_COIN = "help_main_game_stop_time_coin";
    public static final String KEY_HELP_BOOST_2X_COIN = "help_boost_2x_coin";
    public static final String KEY_HELP_BOOST_4X_COIN = "help_boost_4x_coin";
    public static final String KEY_HELP_ONLINE_GAME_ALPHABET_COIN = "help_online_game_alphabet_coin";
    public static final String KEY_HELP_ONLINE_GAME_SHOW_CARDS_COIN = "help_online_game_show_cards_coin";
    public static final String KEY_HELP_ONLINE_GAME_STOP_TIME_COIN = "help_online_game_stop_time_coin";
    public static final String KEY_HELP_ONLINE_GAME_CHANCE1_1_COIN = "help_online_game_chance1_1_coin";
    public static final String KEY_HELP_ONLINE_GAME_CHANCE1_2_COIN = "help_online_game_chance1_2_coin";
    public static final String KEY_HELP_ONLINE_GAME_TWO_OPTION_COIN = "help_online_game_two_option_coin";

    /**
     * Only the tournament group uses keys ending in _diamond; every other help key ends in _coin.
     */
    public static final String KEY_HELP_TOURNAMENT_TWO_OPTION_DIAMOND = "help_tournament_two_option_diamond";
    public static final String KEY_HELP_TOURNAMENT_ALPHABET_DIAMOND = "help_tournament_alphabet_diamond";
    public static final String KEY_HELP_TOURNAMENT_STOP_TIME_DIAMOND = "help_tournament_stop_time_diamond";
    public static final String KEY_HELP_TOURNAMENT_CHANCE1_1_DIAMOND = "help_tournament_chance1_1_diamond";
    public static final String KEY_HELP_TOURNAMENT_CHANCE1_2_DIAMOND = "help_tournament_chance1_2_diamond";
    public static final String KEY_HELP_TOURNAMENT_SHOW_CARDS_DIAMOND = "help_tournament_show_cards_diamond";
    public static final String KEY_HELP_TALKING_GAME_SINGLE_ANSWER_COIN = "help_talking_game_single_answer_coin";
    public static final String KEY_HELP_TALKING_GAME_MULTI_ANSWER_COIN= "help_talking_game_multi_answer_coin";

    public static final String KEY_VIDEO_ADS_COIN = "video_ads_coin";
    public static final String KEY_VIDEO_ADS_DIAMOND = "video_ads_diamond";
    /**
     * The three font keys are named 1 to 3 and sit apart from the 6, 9 and 6-to-9 font keys above.
     */
    public static final String KEY_FONT_KEY1 = "font key 1";
    public static final String KEY_FONT_KEY2 = "font key 2";
    public static final String KEY_FONT_KEY3 = "font key 3";
    public static final String KEY_PLAY_SERVICE_ALERT = "show play service alert";
    public static final String KEY_EXIT_APP = "exit app";
    public static final String KEY_ENABLE_CHECK_TWO_PLAYER_ANSWER = "enable_check_two_player_answer";
    public static final String KEY_ENABLE_CHECK_TOURNAMENT_ANSWER = "enable_check_tournament_answer";
    /**
     * The lucky wheel has eight slots, numbered 0 to 7, and each slot has a value key and a type
     * key. KEY_LUCKY_WHEEL_AGAIN is separate from the slots, and adding a slot means adding both
     * of its keys.
     */
    public static final String KEY_LUCKY_WHEEL_AGAIN ="lucky wheel again";
    public static final String KEY_LUCKY_WHEEL_0 ="lucky wheel 0";
    public static final String KEY_LUCKY_WHEEL_0_TYPE = "lucky wheel 0 type";
    public static final String KEY_LUCKY_WHEEL_1 ="lucky wheel 1";
    public static final String KEY_LUCKY_WHEEL_1_TYPE = "lucky wheel 1 type";
    public static final String KEY_LUCKY_WHEEL_2 ="lucky wheel 2";
    public static final String KEY_LUCKY_WHEEL_2_TYPE = "lucky wheel 2 type";
    public static final String KEY_LUCKY_WHEEL_3 ="lucky wheel 3";
    public static final String KEY_LUCKY_WHEEL_3_TYPE = "lucky wheel 3 type";
    public static final String KEY_LUCKY_WHEEL_4 ="lucky wheel 4";
    public static final String KEY_LUCKY_WHEEL_4_TYPE = "lucky wheel 4 type";
    public static final String KEY_LUCKY_WHEEL_5 ="lucky wheel 5";
    public static final String KEY_LUCKY_WHEEL_5_TYPE = "lucky wheel 5 type";
    public static final String KEY_LUCKY_WHEEL_6 ="lucky wheel 6";
    public static final String KEY_LUCKY_WHEEL_6_TYPE = "lucky wheel 6 type";
    public static final String KEY_LUCKY_WHEEL_7 ="lucky wheel 7";
    public static final String KEY_LUCKY_WHEEL_7_TYPE = "lucky wheel 7 type";
    public static final String KEY_START_TALKING_NOTE = "start talking note";
    public static final String KEY_START_NOTE = "start note";
    public static final String KEY_VOICE_HELP = "voice help dialog";
    /**
     * The button-click keys are numbered 2 to 4; none is numbered 1.
     */
    public static final String KEY_BUTTON_CLICK_2 = "button_click_2";
    public static final String KEY_BUTTON_CLICK_3 = "button_click_3";
    public static final String KEY_BUTTON_CLICK_4 = "button_click_4";
    public static final String KEY_WRONG_SOUND = "wrong_sound";
    public static final String KEY_VIDEO_SERVER = "video server";
    /**
     * There are six last-id keys: notifications, the public, edu, English, admin and test chats,
     * and support messages.
     */
    public static final String KEY_LAST_NOTIFICATION_ID = "last notification id";
    public static final String KEY_LAST_PUBLIC_CHAT_ID = "last public chat id";
    public static final String KEY_LAST_PUBLIC_CHAT_EDU_ID = "last public chat education id";
    public static final String KEY_LAST_PUBLIC_CHAT_EN_ID = "last public chat en id";
    public static final String KEY_LAST_PUBLIC_CHAT_ADMIN_ID = "last public chat admin id";
    public static final String KEY_LAST_PUBLIC_CHAT_TEST_ID = "last public chat test id";
    public static final String KEY_LAST_SUPPORT_MESSAGE_ID = "last support message id";
    public static final String KEY_PUBLIC_CHAT_NOTE = "public chat note";
    /**
     * The repeat modes are 0, 1 and 2, meaning none, one and all.
     */
    public static final int REPEAT_NO = 0;
    public static final int REPEAT_ONE = 1;
    public static final int REPEAT_ALL = 2;
    /**
     * These constants have no KEY_ prefix but hold the same kind of underscored lowercase string
     * as the prefixed keys.
     */
    public static final String SHOW_ADS = "show_ads";
    /**
     * The music keys from here down to the auto-scroll key are non-final Strings, so any
     * reassignment changes the key for every later lookup.
     */
    public static String KEY_MUSIC_REPEAT_MODE = "music_repeat mode";
    public static String KEY_MUSIC_FONT_PERSIAN ="music persian font";
    public static String KEY_MUSIC_FONT_English ="music english font";
    public static String KEY_MUSIC_FONT_English_COLOR = "music english color";
    public static String KEY_MUSIC_FONT_PERSIAN_COLOR = "music persian color";
    public static String KEY_MUSIC_FONT_SELECT_COLOR = "music select item color";
    public static String KEY_MUSIC_SLEEP_SCREEN = "music sleep screen";
    public static String KEY_MUSIC_AUTO_SCROLL = "music auto scroll";
    public static final String SHOW_LUCKY_WHEEL_ADS = "show_lucky_wheel_ads";
    public static final String PURCHASE_STATUS_DIAMOND = "purchase status diamond";
    public static final String SHOW_AMATEUR_LEAGUE = "show_amateur_league";
    /**
     * Each of the four chats has a badge-enable key here, a bracketed counter key and an
     * unread-count key just below.
     */
    public static final String KEY_PUBLIC_CHAT_BADGE_ENABLE = "public chat badge enable";
    public static final String KEY_PUBLIC_CHAT_ADMIN_BADGE_ENABLE = "public chat admin badge enable";
    public static final String KEY_PUBLIC_CHAT_EDU_BADGE_ENABLE = "public chat edu badge enable";
    public static final String KEY_PUBLIC_CHAT_EN_BADGE_ENABLE = "public chat en badge enable";
    public static final String KEY_PUBLIC_CHAT_USER_LEVEL = "public_chat_user_level";
    public static final String KEY_PUBLIC_CHAT_COUNTER = "[public chat counter]";
    public static final String KEY_ENGLISH_CHAT_COUNTER = "[english chat counter]";
    public static final String KEY_ADMIN_CHAT_COUNTER = "[admin chat counter]";
    public static final String KEY_EDU_CHAT_COUNTER = "[edu chat counter]";
    public static final String KEY_CHAT_VOICE_TIME = "chat_voice_time";
    public static final String KEY_SHOW_VIDEO_ADS = "show_video_ads";
    public static final String KEY_VIDEO_ADS_TOTAL = "video_ads_total";
    /**
     * The value is uppercase. Exact case matters, because a key spelled in lowercase is a
     * different string.
     */
    public static final String KEY_TALKING_COURSE_GAME_COUNT = "TALKING_COURSE_GAME_COUNT";
    public static final String KEY_PRESENT_CODE_COIN = "present_code_coin";
    public static final String KEY_SHOW_ANSWER_SOUND = "show_answer_sound";
    public static final String KEY_PUBLIC_CHAT_UNREAD_COUNT = "public chat unread count";
    public static final String KEY_PUBLIC_CHAT_ADMIN_UNREAD_COUNT = "public chat admin unread count";
    public static final String KEY_PUBLIC_CHAT_EDU_UNREAD_COUNT = "public chat education unread count";
    public static final String KEY_PUBLIC_CHAT_EN_UNREAD_COUNT = "public chat en unread count";

    /**
     * The value is uppercase with spaces, unlike the lowercase underscored music keys that follow
     * it.
     */
    public static final String KEY_MUSIC_VERSION_CODE = "MUSIC VERSION CODE";
    public static final String KEY_MUSIC_SHUFFLE = "music_shuffle";
    public static final String KEY_MUSIC_NOTIFICATION = "music_notification";
    /**
     * The value mixes an underscore and a space, "music_sort list", and must be matched exactly.
     */
    public static final String KEY_MUSIC_SORT_LIST = "music_sort list";
    public static final String KEY_MUSIC_SUBSCRIPTION_MONTH = "music_subscription_month";
    public static final String KEY_MUSIC_SUBSCRIPTION_WEEK = "music_subscription_week";
    public static final String KEY_MUSIC_LAST_PLAY_LIST_POSITION = "music_last_play_list_position";
    public static final String KEY_MUSIC_LAST_PLAY_LIST_ID = "music_last_play_list_id";
    public static final String KEY_MUSIC_LAST_MUSIC_POSITION = "music_last_music_position";
    public static final String KEY_MUSIC_LAST_MUSIC_ID = "music_last_music_id";

    /**
     * Each premium tier, VIP1 to VIP3 and the all-access option, has a price key and a matching
     * discount-price key, and one expiry key covers the discounts.
     */
    public static final String PREMIUM_DISCOUNT_EXPIRE_DATE ="premium_discount_expire_date";
    public static final String PREMIUM_VIP1_PRICE ="premium_vip1_price";
    public static final String PREMIUM_VIP2_PRICE ="premium_vip2_price";
    public static final String PREMIUM_VIP3_PRICE ="premium_vip3_price";
    public static final String PREMIUM_ALL_PRICE ="premium_all_price";
    public static final String PREMIUM_VIP1_DISCOUNT_PRICE = "premium_vip1_discount_price";
    public static final String PREMIUM_VIP2_DISCOUNT_PRICE = "premium_vip2_discount_price";
    public static final String PREMIUM_VIP3_DISCOUNT_PRICE = "premium_vip3_discount_price";
    public static final String PREMIUM_ALL_DISCOUNT_PRICE = "premium_all_discount_price";
    public static final String GRAMMAR_COUNT_PURCHASE = "grammar_count_purchase";
    public static final String GRAMMAR_DIAMOND_PURCHASE = "grammar_diamond_purchase";
    public static final String POLL_WINS_AWARD_MIN = "poll_wins_award_min";
    public static final String POLL_WINS_AWARD_COIN_MIN = "poll_wins_award_coin_min";
    public static final String POLL_WINNERS_MIN = "poll_winners_min";
    public static final String POLL_START_VALUE = "poll_start_value";
    public static final String POLL_START_POINT = "poll_start_point";
    public static final String POLL_COIN_VALUE = "poll_coin_value";
    /**
     * The value ends in "value2", but the constant name does not, so rely on the constant rather
     * than on its name.
     */
    public static final String GIFT_DIAMOND_TO_COIN_VALUE = "gift_diamond_to_coin_value2";
    public static final String GIFT_DIAMOND_TO_COIN_START = "gift_diamond_to_coin_start";
    public static final String GIFT_DIAMOND_TO_DIAMOND_POINT_VALUE = "gift_diamond_to_diamond_point";
    public static final String GIFT_DIAMOND_TO_DIAMOND_VALUE = "gift_diamond_to_diamond_value";
    public static final String GIFT_DIAMOND_TO_DIAMOND_START_VALUE = "gift_diamond_to_diamond_start_value";
    public static final String POLL_DIAMOND_VALUE = "poll_diamond_value";
    public static final String POLL_CLOCK_MIN = "poll_clock_min";
    public static final String CHAT_BLOCK_COUNT_DISABLE = "chat_block_count_disable";
    /**
     * The daily game counts and the daily talking-game counts each come in three keys, numbered 1
     * to 3.
     */
    public static final String DAILY_GAMES_COUNT_1 = "daily_games_count_1";
    public static final String DAILY_GAMES_COUNT_2 = "daily_games_count_2";
    public static final String DAILY_GAMES_COUNT_3 = "daily_games_count_3";

    public static final String DAILY_TALKING_GAMES_COUNT_1 = "daily_talking_games_count_1";
    public static final String DAILY_TALKING_GAMES_COUNT_2 = "daily_talking_games_count_2";
    public static final String DAILY_TALKING_GAMES_COUNT_3 = "daily_talking_games_count_3";
    /**
     * PREFERENCE_SETTINGS is not final, so any class can reassign the string it holds.
     */
    public static String PREFERENCE_SETTINGS = "settings app";
}
