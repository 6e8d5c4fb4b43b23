package ir.symebex.zabanbaaz4000.global;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.symebex.zabanbaaz4000.adapter.HelpOnlineGameAdapter;
import ir.symebex.zabanbaaz4000.databinding.BottomSheetOnlineGameHelpBinding;
import ir.symebex.zabanbaaz4000.databinding.DialogLoadingBinding;
import ir.symebex.zabanbaaz4000.databinding.DialogMessageBinding;
import ir.symebex.zabanbaaz4000.model.HelpOnlineGame;
import ir.symebex.zabanbaaz4000.ui.fragment.GameBoardFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.databinding.DialogExitGameBinding;
import ir.symebex.zabanbaaz4000.databinding.DialogTalkingLevelWinBinding;
import ir.symebex.zabanbaaz4000.databinding.DialogTalkingLevelWrongBinding;
import ir.symebex.zabanbaaz4000.databinding.DialogTalkingPlacementBinding;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingWord;

import android.widget.ImageView;
import com.squareup.picasso.Picasso;
import ir.symebex.zabanbaaz4000.classes.CountDownTimerWithPause;
import ir.symebex.zabanbaaz4000.databinding.DialogLevelWinBinding;
import ir.symebex.zabanbaaz4000.databinding.DialogLevelWrongBinding;
import ir.symebex.zabanbaaz4000.databinding.DialogTimeEndBinding;
import ir.symebex.zabanbaaz4000.databinding.DialogWordReviewBinding;
import ir.symebex.zabanbaaz4000.model.Level;
import ir.symebex.zabanbaaz4000.retrofit.classes.WordEducation;
import ir.symebex.zabanbaaz4000.retrofit.model.WordEducationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * GameFunc class: random picks and word look-ups shared by the games.
 *
 */
public class GameFunc {

    /**
     * The consonants the dictation letter buttons may show. The vowels a, e, i, o, u and y have
     * buttons of their own, so they are left out.
     */
    private static final char[] CONSONANTS = "BCDFGHJKLMNPQRSTVWXZ".toCharArray();

    private final Random random = new Random();

    /**
     * Private constructor to avoid instantiation
     */
    private GameFunc() {
    }

    /**
     * Instance
     * @return GameFunc Instance (Singleton)
     */
    public static GameFunc getInstance() {
        return GameFunc.BillPughHolder.INSTANCE;
    }

    /**
     * Holder of the singleton instance
     *
     */
    public static class BillPughHolder {

        /**
         * GameFunc static INSTANCE
         */
        private static final GameFunc INSTANCE = new GameFunc();
    }

    ////////////////////////////////////////////////// Random :

    /**
     * A random number from min to max, both included. The larger bound comes first: RandomNumber(4, 1)
     * gives 1, 2, 3 or 4.
     *
     * @param max
     * @param min
     * @return int
     */
    public int RandomNumber(int max, int min) {
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * A random number from min to max, both included, that is not block.
     *
     * @param max
     * @param min
     * @param block
     * @return int
     */
    public int RandomNumberBlock(int max, int min, int block) {
        return RandomNumberBlock(max, min, new int[]{block});
    }

    /**
     * A random number from min to max, both included, that is none of the blocked values. Values of
     * blocks outside the range are ignored, so callers may fill unused slots with 0. At least one
     * number of the range must stay free.
     *
     * @param max
     * @param min
     * @param blocks
     * @return int
     */
    public int RandomNumberBlock(int max, int min, int[] blocks) {
        List<Integer> free = new ArrayList<>();
        for (int number = min; number <= max; number++) {
            boolean blocked = false;
            for (int block : blocks) {
                if (block == number) {
                    blocked = true;
                    break;
                }
            }
            if (!blocked) {
                free.add(number);
            }
        }
        return free.get(random.nextInt(free.size()));
    }

    /**
     * A random upper-case consonant that is not in blocks. Unset slots of blocks hold '\0' and
     * block nothing.
     *
     * @param blocks letters already on the buttons
     * @return char
     */
    public char RandomAlphabetBlock(char[] blocks) {
        List<Character> free = new ArrayList<>();
        for (char letter : CONSONANTS) {
            boolean blocked = false;
            for (char block : blocks) {
                if (Character.toUpperCase(block) == letter) {
                    blocked = true;
                    break;
                }
            }
            if (!blocked) {
                free.add(letter);
            }
        }
        return free.get(random.nextInt(free.size()));
    }

    ////////////////////////////////////////////////// Words :

    /**
     * The position of text in items, or -1 when it is not there. With repeated texts the first
     * one counts.
     *
     * @param items
     * @param text
     * @return int
     */
    public int getIndexByText(ArrayList<String> items, String text) {
        return items.indexOf(text);
    }

    /**
     * The Persian meaning of a word of a talking example. The word list ties each meaning to the
     * example number and the 1-based position of the word in that example; when no entry has that
     * place, the first entry with the same English word (ignoring case and punctuation) is used.
     *
     * @param words         the lesson's words
     * @param word          the word as split from the example
     * @param exampleNumber 1-based example number
     * @param position      1-based position of the word in the example
     * @return String the meaning, or a note that none was found
     */
    public String searchInWordsList(ArrayList<TalkingWord> words, String word, int exampleNumber, int position) {
        for (TalkingWord talkingWord : words) {
            if (talkingWord.getExample_number() == exampleNumber && talkingWord.getPosition() == position) {
                return talkingWord.getFa();
            }
        }
        String plainWord = word.replaceAll("[^\\p{L}\\p{N}']", "");
        for (TalkingWord talkingWord : words) {
            if (talkingWord.getEn().trim().equalsIgnoreCase(plainWord)) {
                return talkingWord.getFa();
            }
        }
        return "معنی این کلمه پیدا نشد.";
    }

    ////////////////////////////////////////////////// Talking games :

    /**
     * Opens the talking game of gameType (1 to 12, as in GlobalFunc) with bundle as its arguments.
     * resId, the screen it is opened from, leaves the back stack. Other values open nothing.
     *
     * @param navController
     * @param bundle
     * @param gameType
     * @param resId
     */
    public void TalkingNextGame(NavController navController, Bundle bundle, int gameType, int resId) {
        int destination;
        switch (gameType) {
            case 1:
                destination = R.id.navEnToFaFullTalkingFragment;
                break;
            case 2:
                destination = R.id.navVoiceBlankTalkingFragment;
                break;
            case 3:
                destination = R.id.navVoiceTalkingFragment;
                break;
            case 4:
                destination = R.id.navDicSelectItemEnTalkingFragment;
                break;
            case 5:
                destination = R.id.navFaToEnFullTalkingFragment;
                break;
            case 6:
                destination = R.id.navVoiceRecognizeWithVoiceFragment;
                break;
            case 7:
                destination = R.id.navBlankEnWithFaTalkingFragment;
                break;
            case 8:
                destination = R.id.navVoiceRecognizeWithEnFaTalkingFragment;
                break;
            case 9:
                destination = R.id.navDicSelectItemFaTalkingFragment;
                break;
            case 10:
                destination = R.id.navDicTypeFaTalkingFragment;
                break;
            case 11:
                destination = R.id.navVoiceRecognizeWithFaTalkingFragment;
                break;
            case 12:
                destination = R.id.navDicTypeVoiceTalkingFragment;
                break;
            default:
                return;
        }
        NavOptions navOptions = new NavOptions.Builder()
                .setPopUpTo(resId, true)
                .setLaunchSingleTop(true)
                .build();
        navController.navigate(destination, bundle, navOptions);
    }

    /**
     * A click that closes dialog and goes back to the level map of the course talking_title. With
     * is_next_game the map opens the sheet of the level after position (0-based), so position
     * level_number - 1 offers the next level and level_number - 2 the same one again.
     */
    private OnSingleClickListener openTalkingLevels(final Dialog dialog, final NavController navController, final int resId,
                                                    long talking_title, long talking_category, boolean is_next_game, int position) {
        final Bundle bundle = new Bundle();
        bundle.putLong("course", talking_title);
        bundle.putLong("talking_category", talking_category);
        bundle.putBoolean("is_next_game", is_next_game);
        bundle.putInt("position", position);
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                NavOptions navOptions = new NavOptions.Builder()
                        .setPopUpTo(resId, true)
                        .setLaunchSingleTop(true)
                        .build();
                navController.navigate(R.id.navTalkingLevelsFragment, bundle, navOptions);
            }
        };
    }

    /**
     * The end of a level's last game: the server records the win and pays coins and points (the
     * reply's coin, and its data), shown here and added to the user. Then the player goes on to
     * the next level, plays this one again or returns to the level map.
     *
     * @param context
     * @param navController
     * @param resId         the game screen it is called from
     * @param level_number
     * @param talking_title
     * @param talking_category
     */
    public void setTalkingWin(Context context, final NavController navController, final int resId, final int level_number,
                              final long talking_title, final long talking_category) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final DialogTalkingLevelWinBinding binding = DialogTalkingLevelWinBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        binding.txtTitle.setText("مرحله " + level_number + " را با موفقیت تمام کردید!");
        binding.txtCoin.setText(String.valueOf(Globals.user.coin));
        binding.prgWaiting.setVisibility(View.GONE);
        binding.crdCoinCount.setVisibility(View.GONE);
        binding.crdPoint.setVisibility(View.GONE);
        binding.crdNext.setVisibility(View.GONE);
        binding.crdReplay.setVisibility(View.GONE);

        final Call<Result> call = Globals.apiInterface.setTalkingWin(Globals.user.user_id, level_number, talking_title,
                talking_category, "game_4000");
        call.enqueue(new Callback<Result>() {
            private int retryCount = 0;
            private static final int TOTAL_RETRIES = 3;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                binding.prgLoading.setVisibility(View.GONE);
                if (response.body() == null) {
                    binding.txtTitle.setText("خطایی رخ داده است، لطفا مجددا تلاش نمایید!");
                    return;
                }
                if (!response.body().isError()) {
                    long coin = response.body().getCoin();
                    int point = Integer.parseInt(response.body().getData());
                    binding.txtCoinCount.setText("+" + coin);
                    binding.txtPoint.setText("+" + point);
                    GlobalFunc.getInstance().coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin + coin), binding.txtCoin);
                    Globals.user.coin = Globals.user.coin + coin;
                    Globals.user.points = Globals.user.points + point;
                    binding.crdCoinCount.setVisibility(View.VISIBLE);
                    binding.crdPoint.setVisibility(View.VISIBLE);
                    binding.crdNext.setVisibility(View.VISIBLE);
                    binding.crdReplay.setVisibility(View.VISIBLE);
                } else {
                    binding.txtTitle.setText(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                } else {
                    binding.prgLoading.setVisibility(View.GONE);
                    binding.txtTitle.setText("خطایی رخ داده است، لطفا مجددا تلاش نمایید!");
                }
            }
        });

        binding.rplNext.setOnClickListener(openTalkingLevels(dialog, navController, resId, talking_title, talking_category, true, level_number - 1));
        binding.rplReplay.setOnClickListener(openTalkingLevels(dialog, navController, resId, talking_title, talking_category, true, level_number - 2));
        binding.rplMenu.setOnClickListener(openTalkingLevels(dialog, navController, resId, talking_title, talking_category, false, 0));
        dialog.show();
    }

    /**
     * The end of a placement run: level_number is the count of right answers, and the server opens
     * that many levels of the course talking_title.
     *
     * @param context
     * @param navController
     * @param resId         the game screen it is called from
     * @param level_number  right answers
     * @param talking_title
     * @param talking_category
     */
    public void setTalkingPlacementFinish(Context context, final NavController navController, final int resId,
                                          final int level_number, final long talking_title, final long talking_category) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final DialogTalkingPlacementBinding binding = DialogTalkingPlacementBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        binding.txtTitle.setText("نتیجه تعیین سطح");
        binding.txtCountAnswer.setText("پاسخ های درست: " + level_number + " از "
                + GlobalFunc.getInstance().TALKING_LEVEL_EXAMPLE_GAME_TYPE_PLACEMENT.length);
        binding.txtLevel.setText("سطح شما: مرحله " + (level_number + 1));
        binding.txtOpenLevels.setText("");
        binding.crdMenu.setVisibility(View.GONE);

        final Call<Result> call = Globals.apiInterface.setTalkingPlacement(Globals.user.user_id, level_number, talking_title,
                talking_category, "game_4000");
        call.enqueue(new Callback<Result>() {
            private int retryCount = 0;
            private static final int TOTAL_RETRIES = 3;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                binding.prgWaiting.setVisibility(View.GONE);
                binding.crdMenu.setVisibility(View.VISIBLE);
                if (response.body() == null) {
                    binding.txtOpenLevels.setText("خطایی رخ داده است، لطفا مجددا تلاش نمایید!");
                    return;
                }
                if (!response.body().isError()) {
                    binding.txtOpenLevels.setText(level_number + " مرحله اول این درس برای شما باز شد.");
                } else {
                    binding.txtOpenLevels.setText(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                } else {
                    binding.prgWaiting.setVisibility(View.GONE);
                    binding.crdMenu.setVisibility(View.VISIBLE);
                    binding.txtOpenLevels.setText("خطایی رخ داده است، لطفا مجددا تلاش نمایید!");
                }
            }
        });

        binding.rplMenu.setOnClickListener(openTalkingLevels(dialog, navController, resId, talking_title, talking_category, false, 0));
        dialog.show();
    }

    /**
     * A wrong answer ends the level, unless the player pays the category's talking_back_to_game
     * coins to go on with the same game (the reply's message is the amount taken). Otherwise the
     * level starts again from its sheet, or the player returns to the level map.
     *
     * @param context
     * @param navController
     * @param resId         the game screen it is called from
     * @param level_number
     * @param talking_title
     * @param talking_category
     * @param txtCoin       the game's coin counter
     */
    public void TalkingWrongDialog(final Context context, final NavController navController, final int resId,
                                   final int level_number, final long talking_title, final long talking_category,
                                   final TextView txtCoin) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final DialogTalkingLevelWrongBinding binding = DialogTalkingLevelWrongBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        int price = GlobalFunc.getInstance().getTalkingGameData(talking_category).getTalking_back_to_game();
        binding.txtHelp.setText("پاسخ اشتباه بود! با " + price + " سکه به همین بازی برگردید، مرحله را از اول شروع کنید یا به لیست مراحل بروید.");
        binding.txtBackCoin.setText(String.valueOf(price));
        binding.imgDiamond.setImageResource(R.drawable.coin_icon);
        binding.prgDiamond.setVisibility(View.GONE);
        binding.prgLoading.setVisibility(View.GONE);
        binding.imgLoad.setVisibility(View.GONE);
        binding.crdNext.setVisibility(View.GONE);
        binding.crdShowAnswer.setVisibility(View.GONE);
        binding.crdClose.setVisibility(View.GONE);

        binding.rplDiamond.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.prgDiamond.setVisibility(View.VISIBLE);
                binding.rplDiamond.setVisibility(View.GONE);
                Call<Result> call = Globals.apiInterface.talkingBackToGame(Globals.user.user_id, talking_category, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        binding.prgDiamond.setVisibility(View.GONE);
                        binding.rplDiamond.setVisibility(View.VISIBLE);
                        if (response.body() == null) {
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            return;
                        }
                        if (!response.body().isError()) {
                            int coin = Integer.parseInt(response.body().getMessage());
                            GlobalFunc.getInstance().coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                            Globals.user.coin = Globals.user.coin - coin;
                            dialog.dismiss();
                        } else {
                            FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            call.clone().enqueue(this);
                        } else {
                            binding.prgDiamond.setVisibility(View.GONE);
                            binding.rplDiamond.setVisibility(View.VISIBLE);
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        }
                    }
                });
            }
        });
        binding.rplReplay.setOnClickListener(openTalkingLevels(dialog, navController, resId, talking_title, talking_category, true, level_number - 2));
        binding.rplMenu.setOnClickListener(openTalkingLevels(dialog, navController, resId, talking_title, talking_category, false, 0));
        dialog.show();
    }

    /**
     * Asks before leaving a talking game for the level map; the level played so far is lost.
     *
     * @param context
     * @param navController
     * @param resId         the game screen it is called from
     * @param talking_title
     * @param talking_category
     */
    public void dialogTalkingBackGame(Context context, final NavController navController, final int resId,
                                      final long talking_title, final long talking_category) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogExitGameBinding binding = DialogExitGameBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.txtTitle.setText("از این مرحله خارج می شوید؟ بازی این مرحله از دست می رود.");
        binding.rplYes.setOnClickListener(openTalkingLevels(dialog, navController, resId, talking_title, talking_category, false, 0));
        OnSingleClickListener close = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        };
        binding.rplNo.setOnClickListener(close);
        binding.rplClose.setOnClickListener(close);
        dialog.show();
    }

    ////////////////////////////////////////////////// Two-player games :

    /**
     * Records one answer of a two-player step on the server: the game type, the question number,
     * the answer as the step writes it, 1 right or 0 wrong, and the helps used for it. Nothing is
     * shown; a failed request is retried three times.
     *
     * @param context
     * @param two_people_list_id
     * @param game_type
     * @param question_number
     * @param user_answer
     * @param answer_status      1 right, 0 wrong
     * @param help
     */
    public void setTwoPlayerUserAnswer(Context context, long two_people_list_id, int game_type, int question_number,
                                       String user_answer, int answer_status, String help) {
        final Call<Result> call = Globals.apiInterface.setTwoPlayerUserAnswer(Globals.user.user_id, two_people_list_id,
                game_type, question_number, user_answer, answer_status, help, "game_4000");
        call.enqueue(new Callback<Result>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                }
            }
        });
    }

    /**
     * Sends the score of a finished two-player step and closes the game screen. On success the
     * board (GameBoardFragment) gets the score in place and its start button back; the server
     * works out whose turn it is, and the result once both players have played all four steps.
     *
     * @param context        the game activity
     * @param step           1 to 4
     * @param two_people_list_id
     * @param user_position  1 or 2
     * @param points
     * @param game_type      1 to 7
     */
    public void setTwoPlayerPoint(Context context, final int step, long two_people_list_id, int user_position,
                                  final int points, int game_type) {
        final Activity activity = (Activity) context;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.txtTitle.setText("در حال ثبت امتیاز");
        binding.txtDesc.setText("در طول ثبت اطلاعات از برنامه خارج نشوید!");
        dialog.setCancelable(false);
        dialog.show();

        final Call<Result> call = Globals.apiInterface.setTwoPlayerPoint(Globals.user.user_id, step, two_people_list_id,
                user_position, points, game_type, "game_4000");
        call.enqueue(new Callback<Result>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                dialog.dismiss();
                if (response.body() == null) {
                    FancyToast.makeText(activity, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    activity.finish();
                    return;
                }
                if (!response.body().isError()) {
                    if (GameBoardFragment.getInstance() != null) {
                        GameBoardFragment.getInstance().resetData(step, points);
                    }
                    FancyToast.makeText(activity, "امتیاز شما در این مرحله : " + points, FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                } else {
                    FancyToast.makeText(activity, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                } else {
                    dialog.dismiss();
                    FancyToast.makeText(activity, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    activity.finish();
                }
            }
        });
    }

    /**
     * The time of a two-player step is over: shows the score, and its button sends it like a
     * finished step.
     *
     * @param context        the game activity
     * @param step
     * @param two_people_list_id
     * @param user_position
     * @param points
     * @param game_type
     */
    public void dialogTwoPlayerEndTime(final Context context, final int step, final long two_people_list_id,
                                       final int user_position, final int points, final int game_type) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogMessageBinding binding = DialogMessageBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        binding.txtTitle.setText("زمان به پایان رسید!");
        binding.txtNote.setText("امتیاز شما در این مرحله : " + points);
        binding.lytGo.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                setTwoPlayerPoint(context, step, two_people_list_id, user_position, points, game_type);
            }
        });
        dialog.show();
    }

    /**
     * Asks before leaving an online game (two-player or tournament). Yes sends the app to the
     * background: the game screens treat a pause as leaving, so on return the game ends with the
     * points earned so far.
     *
     * @param context the activity showing the game
     */
    public void dialogBackOtherGame(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogExitGameBinding binding = DialogExitGameBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.txtTitle.setText("از بازی خارج می شوید؟ بازی با امتیازی که تا این لحظه گرفته اید تمام می شود.");
        binding.rplYes.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                ((Activity) context).moveTaskToBack(true);
            }
        });
        OnSingleClickListener close = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        };
        binding.rplNo.setOnClickListener(close);
        binding.rplClose.setOnClickListener(close);
        dialog.show();
    }

    /**
     * The help of the online games: one expandable entry per game and one for the helps.
     *
     * @param context
     */
    public void showHelpOnlineGame(final Context context) {
        BottomSheetOnlineGameHelpBinding binding = BottomSheetOnlineGameHelpBinding.inflate(LayoutInflater.from(context));
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(binding.getRoot());
        BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);

        List<HelpOnlineGame> helps = new ArrayList<>();
        helps.add(new HelpOnlineGame("املا کشیدنی", "کلمه پخش می شود. دو تکه درست کلمه را به ترتیب در کادر پایین بکشید."));
        helps.add(new HelpOnlineGame("حدس کلمه", "حروف کلمه انگلیسی را با صفحه کلید حدس بزنید. برای هر کلمه ۱۰ حدس اشتباه دارید."));
        helps.add(new HelpOnlineGame("حذف کلمه", "معنی کلمه انگلیسی بالای صفحه را از میان کارت ها پیدا کنید."));
        helps.add(new HelpOnlineGame("معنی", "با دیدن تصویر و معنی فارسی، کلمه انگلیسی درست را از چهار گزینه انتخاب کنید."));
        helps.add(new HelpOnlineGame("صوت", "کلمه را بشنوید و معنی آن را از چهار گزینه انتخاب کنید."));
        helps.add(new HelpOnlineGame("حافظه", "کارت ها را برگردانید و هر کلمه انگلیسی را با معنی آن جفت کنید."));
        helps.add(new HelpOnlineGame("مرتب سازی", "حروف به هم ریخته را به ترتیب درست بزنید تا کلمه ساخته شود."));
        helps.add(new HelpOnlineGame("کمک ها", "با سکه می توانید توقف زمان، حذف دو گزینه، شانس دوباره، نمایش یک حرف و نمایش کارت ها را بخرید. قیمت کمک ها با هر بار استفاده در یک مرحله بیشتر می شود."));
        helps.add(new HelpOnlineGame("نوبت ها", "بازی چهار مرحله دارد. در مرحله اول و سوم بازیکن اول و در مرحله دوم و چهارم بازیکن دوم بازی را انتخاب می کند و اول بازی می کند. جمع امتیاز چهار مرحله برنده را مشخص می کند."));

        binding.txtTitle.setText("راهنمای بازی آنلاین");
        binding.rvHelp.setLayoutManager(new LinearLayoutManager(context));
        binding.rvHelp.setAdapter(new HelpOnlineGameAdapter(helps));
        binding.txtLink.setText("برای توضیحات کامل تر اینجا کلیک کنید.");
        GlobalFunc.getInstance().setUnderLineLinkClick(context, binding.txtLink, "اینجا", "https://twoplayer-help.example/english-app/two-player-game");
        binding.btnOk.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    ////////////////////////////////////////////////// Word levels: the end of a game :

    /**
     * The dialog of a won level. The stars come from the seconds left, measured against the game's
     * star setting ("star_count_*", "three-two": at least three seconds left give 3 stars, at
     * least two give 2, fewer give 1). setWinGame records them; its answer holds the stars
     * recorded (message), the coins won (coin) and the points won (data). Next goes back to the
     * level map, which opens the following level; replay plays the same words again; menu goes
     * back to the map.
     *
     * @param context
     * @param navController
     * @param resId         the game's destination
     * @param myBundle      the game's arguments, to replay it
     * @param remain        seconds left
     * @param level         level number
     * @param book
     * @param position      the level's place on its map page
     */
    public void winDialog(final Context context, final NavController navController, final int resId, final Bundle myBundle,
                          int remain, final int level, final long book, final int position) {
        final Dialog dialog = levelDialog(context);
        final DialogLevelWinBinding binding = DialogLevelWinBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        final int page = myBundle.getInt("page", -1);
        binding.txtTitle.setText("مرحله " + level + " را با موفقیت تمام کردید!");
        binding.txtCoin.setText(String.valueOf(Globals.user.coin));
        binding.txtCoinCount.setText("");
        binding.txtPoint.setText("");
        binding.prgWaiting.setVisibility(View.GONE);
        showLevelStars(0, binding.imgStar1, binding.imgStar2, binding.imgStar3);
        setLevelViews(View.GONE, binding.crdNext, binding.crdReplay, binding.crdMenu);

        String[] limits = Globals.settingsPreference.getString(levelStarCountKey(resId, myBundle), "0-0").split("-");
        int stars = remain >= Integer.parseInt(limits[0]) ? 3 : remain >= Integer.parseInt(limits[1]) ? 2 : 1;
        Call<Result> call = Globals.apiInterface.setWinGame(level, Globals.user.user_id, stars, remain, book, "game_4000");
        call.enqueue(new Callback<Result>() {
            private int retryCount = 0;
            private static final int TOTAL_RETRIES = 3;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                binding.prgLoading.setVisibility(View.GONE);
                if (response.body() == null) {
                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    setLevelViews(View.VISIBLE, binding.crdReplay, binding.crdMenu);
                    return;
                }
                if (!response.body().isError()) {
                    GlobalFunc.getInstance().playGameSound(context, Globals.KEY_SHOW_ANSWER_SOUND);
                    showLevelStars(Integer.parseInt(response.body().getMessage()), binding.imgStar1, binding.imgStar2, binding.imgStar3);
                    long coin = response.body().getCoin();
                    int points = Integer.parseInt(response.body().getData());
                    binding.txtCoinCount.setText("+" + coin);
                    binding.txtPoint.setText("+" + points);
                    GlobalFunc.getInstance().coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin + coin), binding.txtCoin);
                    Globals.user.coin += coin;
                    Globals.user.points += points;
                    setLevelViews(View.VISIBLE, binding.crdNext, binding.crdReplay, binding.crdMenu);
                } else {
                    FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    setLevelViews(View.VISIBLE, binding.crdReplay, binding.crdMenu);
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                } else {
                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    binding.prgLoading.setVisibility(View.GONE);
                    setLevelViews(View.VISIBLE, binding.crdReplay, binding.crdMenu);
                }
            }
        });

        binding.rplNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                backToLevelMap(navController, page, true, position);
            }
        });
        binding.rplReplay.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                replayLevel(context, navController, resId, myBundle, level, book, dialog, binding.prgWaiting);
            }
        });
        binding.rplMenu.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                backToLevelMap(navController, page, false, position);
            }
        });
        dialog.show();
    }

    /**
     * The dialog of a lost level: after a wrong answer, or on coming back to a game that was left.
     * setFailedGame puts the word on the user's failed-words list first. Then the user can pay
     * the book's back-to-game coins to go on with the same question (the timer starts again),
     * see the word (the word review), replay the level, or go back to the map. Next is offered
     * only for a level passed before.
     *
     * @param context
     * @param navController
     * @param resId          the game's destination
     * @param myBundle       the game's arguments, to replay it
     * @param countDownTimer the game's timer
     * @param level
     * @param word_id        the word answered wrongly
     * @param txtCoin        the game's coin count
     * @param position       the level's place on its map page
     */
    public void wrongDialog(final Context context, final NavController navController, final int resId, final Bundle myBundle,
                            final CountDownTimerWithPause countDownTimer, final Level level, final long word_id,
                            final TextView txtCoin, final int position) {
        final Dialog dialog = levelDialog(context);
        final DialogLevelWrongBinding binding = DialogLevelWrongBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        final int page = myBundle.getInt("page", -1);
        GlobalFunc.getInstance().playGameSound(context, Globals.KEY_WRONG_SOUND);
        int backCoin = GlobalFunc.getInstance().getBookGameData(level.getBook()).getBack_to_game_help();
        binding.txtBackCoin.setText(backCoin + " سکه");
        binding.txtHelp.setText("با پرداخت " + backCoin + " سکه می توانید به همین سوال برگردید.");
        binding.prgLoading.setVisibility(View.GONE);
        binding.prgDiamond.setVisibility(View.GONE);
        binding.imgLoad.setVisibility(View.VISIBLE);
        setLevelViews(View.GONE, binding.crdClose, binding.txtHelp, binding.lytBottom, binding.crdBackToGame);
        binding.crdNext.setVisibility(level.getStars() != -1 ? View.VISIBLE : View.GONE);

        Call<Result> call = Globals.apiInterface.setFailedGame(Globals.user.user_id, word_id, level.getType(), level.getBook(), "game_4000");
        call.enqueue(new Callback<Result>() {
            private int retryCount = 0;
            private static final int TOTAL_RETRIES = 3;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                if (response.body() == null) {
                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    binding.imgLoad.setVisibility(View.GONE);
                    setLevelViews(View.VISIBLE, binding.crdClose, binding.lytBottom);
                    return;
                }
                if (response.body().isError()) {
                    FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
                binding.imgLoad.setVisibility(View.GONE);
                setLevelViews(View.VISIBLE, binding.crdClose, binding.txtHelp, binding.lytBottom, binding.crdBackToGame);
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                } else {
                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    binding.imgLoad.setVisibility(View.GONE);
                    setLevelViews(View.VISIBLE, binding.crdClose, binding.lytBottom);
                }
            }
        });

        binding.rplDiamond.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.prgDiamond.setVisibility(View.VISIBLE);
                binding.rplDiamond.setVisibility(View.GONE);
                Call<Result> call = Globals.apiInterface.backToGame(Globals.user.user_id, level.getBook(), "game_4000");
                call.enqueue(new Callback<Result>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        binding.prgDiamond.setVisibility(View.GONE);
                        binding.rplDiamond.setVisibility(View.VISIBLE);
                        if (response.body() == null) {
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            return;
                        }
                        if (!response.body().isError()) {
                            // The server answers with the coins it took.
                            int coin = Integer.parseInt(response.body().getMessage());
                            GlobalFunc.getInstance().coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                            Globals.user.coin -= coin;
                            dialog.dismiss();
                            countDownTimer.start();
                        } else {
                            FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            call.clone().enqueue(this);
                        } else {
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            binding.prgDiamond.setVisibility(View.GONE);
                            binding.rplDiamond.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
        binding.rplShowAnswer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                wordReviewDialog(context, word_id, level.getType());
            }
        });
        OnSingleClickListener menu = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                backToLevelMap(navController, page, false, position);
            }
        };
        binding.rplMenu.setOnClickListener(menu);
        binding.rplClose.setOnClickListener(menu);
        binding.rplReplay.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                replayLevel(context, navController, resId, myBundle, level.getId(), level.getBook(), dialog, binding.prgLoading);
            }
        });
        binding.rplNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                backToLevelMap(navController, page, true, position);
            }
        });
        dialog.show();
    }

    /**
     * The dialog shown when the game's time runs out: replay, back to the map, or next for a level
     * passed before.
     *
     * @param context
     * @param navController
     * @param resId         the game's destination
     * @param myBundle      the game's arguments, to replay it
     * @param level         level number
     * @param book
     * @param position      the level's place on its map page
     */
    public void dialogEndTime(final Context context, final NavController navController, final int resId, final Bundle myBundle,
                              final int level, final long book, final int position) {
        final Dialog dialog = levelDialog(context);
        final DialogTimeEndBinding binding = DialogTimeEndBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        final int page = myBundle.getInt("page", -1);
        GlobalFunc.getInstance().playGameSound(context, Globals.KEY_WRONG_SOUND);
        binding.imgLoad.setVisibility(View.GONE);
        binding.prgLoading.setVisibility(View.GONE);
        Level played = (Level) myBundle.getSerializable("level");
        binding.crdNext.setVisibility(played != null && played.getStars() != -1 ? View.VISIBLE : View.GONE);

        OnSingleClickListener menu = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                backToLevelMap(navController, page, false, position);
            }
        };
        binding.rplMenu.setOnClickListener(menu);
        binding.rplClose.setOnClickListener(menu);
        binding.rplReplay.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                replayLevel(context, navController, resId, myBundle, level, book, dialog, binding.prgLoading);
            }
        });
        binding.rplNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                backToLevelMap(navController, page, true, position);
            }
        });
        dialog.show();
    }

    /**
     * Asks before leaving a game. Leaving loses the level: the word on screen goes on the
     * failed-words list and the level map opens again on the level's page.
     *
     * @param context
     * @param navController
     * @param resId         the game's destination
     * @param level
     * @param word_id       the word on screen
     * @param page          the level's map page
     */
    public void dialogBackGame(final Context context, final NavController navController, int resId, final Level level,
                               final long word_id, final int page) {
        final Dialog dialog = levelDialog(context);
        dialog.setCancelable(true);
        final DialogExitGameBinding binding = DialogExitGameBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.txtTitle.setText("با خروج از بازی، این مرحله را می بازید. خارج می شوید؟");
        binding.rplYes.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                Call<Result> call = Globals.apiInterface.setFailedGame(Globals.user.user_id, word_id, level.getType(), level.getBook(), "game_4000");
                call.enqueue(new Callback<Result>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            call.clone().enqueue(this);
                        }
                    }
                });
                backToLevelMap(navController, page, false, 0);
            }
        });
        OnSingleClickListener stay = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        };
        binding.rplNo.setOnClickListener(stay);
        binding.rplClose.setOnClickListener(stay);
        dialog.show();
    }

    /**
     * The card of a word answered wrongly (getWordEducation). Review (setReviewWord) takes the
     * word off the failed-words list of that game type; keep leaves it there; the bookmark adds
     * it to the bookmarks.
     */
    private void wordReviewDialog(final Context context, final long word_id, final int type) {
        final Dialog dialog = levelDialog(context);
        dialog.setCancelable(true);
        final DialogWordReviewBinding binding = DialogWordReviewBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.lytData.setVisibility(View.GONE);
        binding.crdRetry.setVisibility(View.GONE);
        binding.prgLoadingReview.setVisibility(View.GONE);

        final Call<WordEducationModel> call = Globals.apiInterface.getWordEducation(Globals.user.user_id, word_id, true, "game_4000");
        final Callback<WordEducationModel> callback = new Callback<WordEducationModel>() {
            private int retryCount = 0;
            private static final int TOTAL_RETRIES = 3;

            @Override
            public void onResponse(Call<WordEducationModel> call, Response<WordEducationModel> response) {
                binding.prgLoading.setVisibility(View.GONE);
                if (response.body() == null) {
                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    binding.crdRetry.setVisibility(View.VISIBLE);
                    return;
                }
                if (!response.body().isError()) {
                    WordEducation word = response.body().getWordEducation();
                    binding.txtEn.setText(word.getEn());
                    binding.txtFa.setText(word.getFa());
                    binding.txtPhonetic.setText(word.getPhonetic());
                    binding.txtType.setText(word.getType());
                    binding.txtDescription.setText(word.getDescription());
                    binding.txtExampleEn.setText(word.getEn_example());
                    binding.txtExampleFa.setText(word.getFa_example());
                    binding.txtExampleEn2.setText(word.getEn_example2());
                    binding.txtExampleFa2.setText(word.getFa_example2());
                    binding.txtExampleEn3.setText(word.getEn_example3());
                    binding.txtExampleFa3.setText(word.getFa_example3());
                    int second = word.getEn_example2() == null || word.getEn_example2().isEmpty() ? View.GONE : View.VISIBLE;
                    int third = word.getEn_example3() == null || word.getEn_example3().isEmpty() ? View.GONE : View.VISIBLE;
                    setLevelViews(second, binding.txtExampleEn2, binding.txtExampleFa2, binding.viewLine2);
                    setLevelViews(third, binding.txtExampleEn3, binding.txtExampleFa3, binding.viewLine3);
                    Picasso.get().load(word.getImage()).placeholder(R.drawable.placeholder).into(binding.imgWord, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            binding.prgImage.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            binding.prgImage.setVisibility(View.GONE);
                            binding.imgWord.setImageResource(R.drawable.failed_image);
                        }
                    });
                    binding.lytData.setVisibility(View.VISIBLE);
                } else {
                    FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    binding.crdRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<WordEducationModel> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                } else {
                    binding.prgLoading.setVisibility(View.GONE);
                    binding.crdRetry.setVisibility(View.VISIBLE);
                }
            }
        };
        call.enqueue(callback);

        binding.rplRetry.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.crdRetry.setVisibility(View.GONE);
                binding.prgLoading.setVisibility(View.VISIBLE);
                call.clone().enqueue(callback);
            }
        });
        binding.btnBookmark.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.btnBookmark.setImageResource(R.drawable.ic_bookmark);
                Globals.apiInterface.setBookmarkWord(Globals.user.user_id, word_id, "game_4000").enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            binding.btnBookmark.setImageResource(R.drawable.ic_un_bookmark);
                            return;
                        }
                        if (!response.body().isError()) {
                            FancyToast.makeText(context, "کلمه به لیست نشان شده ها افزوده شد.", FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                        } else {
                            FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            binding.btnBookmark.setImageResource(R.drawable.ic_un_bookmark);
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        binding.btnBookmark.setImageResource(R.drawable.ic_un_bookmark);
                    }
                });
            }
        });
        binding.rplReview.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.prgLoadingReview.setVisibility(View.VISIBLE);
                binding.rplReview.setVisibility(View.GONE);
                Globals.apiInterface.setReviewWord(word_id, type, Globals.user.user_id, "game_4000").enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        binding.prgLoadingReview.setVisibility(View.GONE);
                        binding.rplReview.setVisibility(View.VISIBLE);
                        if (response.body() == null) {
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            return;
                        }
                        if (!response.body().isError()) {
                            FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                            dialog.dismiss();
                        } else {
                            FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        binding.prgLoadingReview.setVisibility(View.GONE);
                        binding.rplReview.setVisibility(View.VISIBLE);
                        FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    }
                });
            }
        });
        OnSingleClickListener close = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        };
        binding.rplKeep.setOnClickListener(close);
        binding.rplClose.setOnClickListener(close);
        dialog.show();
    }

    /**
     * Tells the server the level is played again (replayGame), then opens the game again with the
     * same arguments in place of the one that ended.
     */
    private void replayLevel(final Context context, final NavController navController, final int resId, final Bundle myBundle,
                        int level, long book, final Dialog dialog, final View progress) {
        progress.setVisibility(View.VISIBLE);
        Call<Result> call = Globals.apiInterface.replayGame(level, Globals.user.user_id, book, "game_4000");
        call.enqueue(new Callback<Result>() {
            private int retryCount = 0;
            private static final int TOTAL_RETRIES = 3;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                progress.setVisibility(View.GONE);
                if (response.body() == null) {
                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    return;
                }
                if (!response.body().isError()) {
                    dialog.dismiss();
                    navController.navigate(resId, myBundle, new NavOptions.Builder().setPopUpTo(resId, true).build());
                } else {
                    FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                } else {
                    progress.setVisibility(View.GONE);
                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                }
            }
        });
    }

    /**
     * Opens the level map on page in place of the game. With nextGame the map opens the dialog of
     * the level after the one at position.
     */
    private void backToLevelMap(NavController navController, int page, boolean nextGame, int position) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_next_game", nextGame);
        bundle.putInt("position", position);
        bundle.putInt("level_page", page);
        navController.navigate(R.id.navMainFragment, bundle,
                new NavOptions.Builder().setPopUpTo(R.id.navMainFragment, true).setLaunchSingleTop(true).build());
    }

    /**
     * The star setting of the game at resId: drag dictation by its section count, guess and type
     * dictation, and the other games.
     */
    private String levelStarCountKey(int resId, Bundle myBundle) {
        if (resId == R.id.navDictationDragFragment) {
            return myBundle.getInt("section_count") == 4 ? Globals.KEY_STAR_COUNT_DRAG_DIC_4_SECTION : Globals.KEY_STAR_COUNT_DRAG_DIC_3_SECTION;
        } else if (resId == R.id.navDictationGuessFragment) {
            return Globals.KEY_STAR_COUNT_GUESS_DIC;
        } else if (resId == R.id.navDictationTypeFragment) {
            return Globals.KEY_STAR_COUNT_TYPE_DIC;
        }
        return Globals.KEY_STAR_COUNT_OTHER_GAMES;
    }

    /**
     * Lights the first stars of the three; -1 lights none.
     */
    static void showLevelStars(int stars, ImageView... images) {
        for (int i = 0; i < images.length; i++) {
            images[i].setImageResource(i < stars ? R.drawable.ic_star_on : R.drawable.ic_star_off);
        }
    }

    private static void setLevelViews(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    /**
     * A dialog without title on a clear background that only its buttons close.
     */
    private static Dialog levelDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        return dialog;
    }

    ////////////////////////////////////////////////// Tournament games :

    /**
     * Records one answer of a tournament game on the server: the step, the game type, the question
     * number, the answer as the game writes it, 1 right or 0 wrong, and the helps used for it.
     * Nothing is shown; a failed request is retried three times.
     *
     * @param context
     * @param tournament_title the tournament title id
     * @param game_id          the tournament game (its table)
     * @param step             the round of the table
     * @param game_type        1 to 8
     * @param question_number
     * @param user_answer
     * @param answer_status    1 right, 0 wrong
     * @param help
     */
    public void setTournamentUserAnswer(Context context, long tournament_title, long game_id, int step, int game_type,
                                        int question_number, String user_answer, int answer_status, String help) {
        final Call<Result> call = Globals.apiInterface.setTournamentUserAnswer(Globals.user.user_id, tournament_title, game_id,
                step, game_type, question_number, user_answer, answer_status, help, "game_4000");
        call.enqueue(new Callback<Result>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                }
            }
        });
    }

    /**
     * Sends the score and the seconds left of the user's game in a tournament round, then goes
     * back to the tournament's table, with the game's arguments, through the game's action to
     * navTournamentTableFragment. The server decides the match once both players have sent
     * theirs.
     *
     * @param context       the host activity
     * @param navController
     * @param resId         the game's destination
     * @param myBundle      the game's arguments: players, game_type, steps, game_id, tournament_title_id, title
     * @param step          the round
     * @param game_id
     * @param game_type     1 to 8
     * @param points
     * @param time          seconds left
     */
    public void setTournamentPoint(final Context context, final NavController navController, final int resId, final Bundle myBundle,
                                   int step, long game_id, int game_type, final int points, int time) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.txtTitle.setText("در حال ثبت امتیاز");
        binding.txtDesc.setText("در طول ثبت اطلاعات از برنامه خارج نشوید!");
        dialog.setCancelable(false);
        dialog.show();

        final Call<Result> call = Globals.apiInterface.setTournamentPoint(Globals.user.user_id, step, game_id, time, points,
                game_type, "game_4000");
        call.enqueue(new Callback<Result>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                dialog.dismiss();
                if (response.body() == null) {
                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    navController.navigate(tournamentTableAction(resId), myBundle);
                    return;
                }
                if (!response.body().isError()) {
                    FancyToast.makeText(context, "امتیاز شما در این مرحله : " + points, FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                } else {
                    FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
                navController.navigate(tournamentTableAction(resId), myBundle);
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                } else {
                    dialog.dismiss();
                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    navController.navigate(tournamentTableAction(resId), myBundle);
                }
            }
        });
    }

    /**
     * The time of a tournament game is over: shows the score, and its button sends it with no
     * seconds left, like a finished game.
     *
     * @param context       the host activity
     * @param navController
     * @param resId         the game's destination
     * @param myBundle      the game's arguments
     * @param step
     * @param game_id
     * @param game_type
     * @param points
     */
    public void dialogTournamentEndTime(final Context context, final NavController navController, final int resId,
                                        final Bundle myBundle, final int step, final long game_id, final int game_type,
                                        final int points) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogMessageBinding binding = DialogMessageBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        binding.txtTitle.setText("زمان به پایان رسید!");
        binding.txtNote.setText("امتیاز شما در این مرحله : " + points);
        binding.lytGo.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                setTournamentPoint(context, navController, resId, myBundle, step, game_id, game_type, points, 0);
            }
        });
        dialog.show();
    }

    /**
     * The nav graph's action from the tournament game at resId back to its table.
     */
    private int tournamentTableAction(int resId) {
        if (resId == R.id.navDragDicFragment) {
            return R.id.action_navDragDicFragment_to_navTournamentTableFragment;
        } else if (resId == R.id.navHangmanTournamentFragment) {
            return R.id.action_navHangmanTournamentFragment_to_navTournamentTableFragment;
        } else if (resId == R.id.navFindWordTournamentFragment) {
            return R.id.action_navFindWordTournamentFragment_to_navTournamentTableFragment;
        } else if (resId == R.id.navPicMeanFragment) {
            return R.id.action_navPicMeanFragment_to_navTournamentTableFragment;
        } else if (resId == R.id.navVoiceTournamentFragment) {
            return R.id.action_navVoiceTournamentFragment_to_navTournamentTableFragment;
        } else if (resId == R.id.navMemoryTournamentFragment) {
            return R.id.action_navMemoryTournamentFragment_to_navTournamentTableFragment;
        } else if (resId == R.id.navSortLetterTournamentFragment) {
            return R.id.action_navSortLetterTournamentFragment_to_navTournamentTableFragment;
        }
        return R.id.action_navMeanTournamentFragment_to_navTournamentTableFragment;
    }
}
