/*
 * Walks a learner through five game types with one fixed sample word, highlighting parts of the
 * screen one at a time with TapTargetView overlays. onCreate reads the page and book arguments and
 * registers a back handler. onCreateView binds views, paints button gradients, loads the sample
 * picture, shows the diamond and coin counts, builds a 26-key keyboard and calls loadHelp(1). Each
 * loadHelp case reveals one game layout and starts a sequence whose step listener plays scripted
 * effects; the final step of cases 1 to 4 raises the shared questionNumber and calls loadHelp
 * again, so the cases run strictly in order. Case 5 ends by opening GameFunc's win dialog.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.single_player;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.global.AnimationFunc;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.api.APIClient;
import ir.symebex.zabanbaaz4000.retrofit.classes.BookData;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Keeps all walkthrough state in fields because the overlay listeners fire later, one tap at a
 * time, and each step reads what earlier steps left behind: questionNumber picks the loadHelp
 * case, textTyping locates the next spelling cell, and the view arrays hold what onCreateView and
 * loadHelp built.
 */
public class NavEduGameFragment extends Fragment {

    /**
     * Root of the inflated layout. Every lookup in loadHelp and in the step listeners goes through
     * it, so loadHelp can only run after onCreateView has assigned it.
     */
    View mainView;
    GlobalFunc globalFunc;
    /**
     * The back callback registered in onCreate reads this field, but it is only assigned in
     * onCreateView, so back navigation depends on the view having been created first.
     */
    NavController navController;
    /**
     * txtNumber is rewritten on every loadHelp call with the current questionNumber. txtEn and
     * txtMean are filled only when the sample answer is revealed in cases 1 and 2. txtDiamond is
     * set once in onCreateView.
     */
    TextView txtDiamond, txtNumber, txtEn, txtMean;
    /**
     * Page argument, -1 when the key is absent from the arguments. It is copied into myBundle,
     * which reaches winDialog at the end of the walkthrough.
     */
    int page;
    /**
     * Book id from the arguments, default 1. It is read as an int, widened into this long, and
     * then passed to getBookGameData in onCreateView.
     */
    long book;
    /**
     * Filled in onCreateView before any overlay starts. Case 3's wrong-answer dialog reads
     * getBack_to_game_help from it to build both of its price texts.
     */
    BookData bookData;
    /**
     * Coins taken from the user when the view is built. At 0, as set here, a balance of 350
     * animates from 350 to 350 and is written back unchanged.
     */
    int coin_decrease = 0;
    /**
     * Starts at 1 and is raised only from the last step of cases 1 to 4, right before loadHelp is
     * called again, so it goes 1, 2, 3, 4, 5. It both selects the loadHelp case and feeds the
     * question counter text.
     */
    int questionNumber = 1;
    /**
     * Letters entered so far in the case-5 spelling demo. Its length is the index of the next
     * txtEmpty5 cell: an empty string gives 0 for H, "H" gives 1 for A, "HA" gives 2 for N, and
     * "HAN" gives 3 for the final D.
     */
    String textTyping = "";
    /**
     * Keys in QWERTY order: indices 0 to 9 hold Q to P, 10 to 18 hold A to L, and 19 to 25 hold Z
     * to M. Case 5 addresses keys by these indices; for example, btnKey[15] is H and btnKey[12] is
     * D.
     */
    FancyButton[] btnKey;
    /**
     * Letter cells for the two spelling demos: txtEmpty for case 4 and txtEmpty5 for case 5. Each
     * array has 20 slots, but only indices 0 to 3 are filled with views, so any access past index
     * 3 meets a null element.
     */
    TextView[] txtEmpty, txtEmpty5;
    /**
     * lytKey1 to lytKey3 receive the three keyboard rows. lytEmptyText and lytEmptyText5 receive
     * the letter cells built in cases 4 and 5.
     */
    LinearLayout lytKey1, lytKey2, lytKey3, lytEmptyText, lytEmptyText5;
    /**
     * Check marks animated when an answer is revealed: imgOk in the first game layout (cases 1 and
     * 2) and imgOk3 in the third (case 3).
     */
    ImageView imgOk, imgOk3;

    /**
     * Created together with the fragment, so it is never null. It holds "page" only when arguments
     * were supplied, and it is passed to winDialog in case 5.
     */
    Bundle myBundle = new Bundle();

    /**
     * Runs before the view exists. It registers the back handler and copies the arguments into
     * fields, leaving all view lookups to onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Constructed enabled (true), so from registration on, system back is handled here instead
        // of by the default back-stack pop and always leads to the main screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Goes to the main screen through the same navigation action as btnBack, passing
                // no arguments.
                navController.navigate(R.id.action_navEduGameFragment_to_navMainFragment, null);
            }
        };
        // Registering with this fragment as lifecycle owner makes the dispatcher use the callback
        // only while the fragment is started, and drop it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        // With no arguments at all, page and book keep their field defaults of 0 and myBundle
        // stays empty. With arguments that lack a key, getInt falls back to -1 for page and 1 for
        // book.
        if (getArguments() != null) {
            page = getArguments().getInt("page", -1);
            book = getArguments().getInt("book", 1);
            // Only page is forwarded; book is not placed in myBundle.
            myBundle.putInt("page", page);
        }
    }

    /**
     * Builds the full screen once: binds the fixed views, paints gradients, loads the sample
     * picture, sets the counters, creates the keyboard and then starts question 1. Everything
     * loadHelp and its listeners later look up must exist by the time loadHelp(questionNumber)
     * runs at the end.
     */
    @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_nav_edu_game, container, false);

        globalFunc = GlobalFunc.getInstance();
        // Resolves the controller of the enclosing NavHostFragment. Only after this assignment can
        // btnBack and the back callback from onCreate navigate.
        navController = NavHostFragment.findNavController(this);

        //Link views
        imgOk = mainView.findViewById(R.id.imgOk);
        imgOk3 = mainView.findViewById(R.id.imgOk3);
        lytEmptyText = mainView.findViewById(R.id.lytEmptyText);
        lytEmptyText5 = mainView.findViewById(R.id.lytEmptyText5);
        lytKey1 = mainView.findViewById(R.id.lytKey1);
        lytKey2 = mainView.findViewById(R.id.lytKey2);
        lytKey3 = mainView.findViewById(R.id.lytKey3);
        // Kept local because its only use here is the click listener attached after the keyboard
        // is built.
        ImageButton btnBack = mainView.findViewById(R.id.btnBack);

        //Initialize variable
        txtEmpty = new TextView[20];
        // Twenty slots each, while cases 4 and 5 fill only the first four; the remaining slots
        // stay null.
        txtEmpty5 = new TextView[20];

        //Draw gradient
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.lytQuestion), getResources().getColor(R.color.diamond_gradient_1)
                , getResources().getColor(R.color.diamond_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.lytQuestion), getResources().getColor(R.color.coin_gradient_1)
                , getResources().getColor(R.color.coin_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.lytQuestion), getResources().getColor(R.color.question_gradient_1)
                , getResources().getColor(R.color.question_gradient_2));
        // The help buttons of every game layout start with the help_button pair. Steps later
        // repaint some of them with the disable pair, and cases 2 and 3 paint the help pair back
        // onto rplChance1 and rplTwoOption before reusing them.
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplStopTime), getResources().getColor(R.color.help_button_gradient_1)
                , getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplStopTime3), getResources().getColor(R.color.help_button_gradient_1)
                , getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplStopTime5), getResources().getColor(R.color.help_button_gradient_1)
                , getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplHelpAlphabet), getResources().getColor(R.color.help_button_gradient_1)
                , getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplChance5), getResources().getColor(R.color.help_button_gradient_1)
                , getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplShowAnswer), getResources().getColor(R.color.help_button_gradient_1)
                , getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplChance1), getResources().getColor(R.color.help_button_gradient_1)
                , getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplChance1_3), getResources().getColor(R.color.help_button_gradient_1)
                , getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplTwoOption), getResources().getColor(R.color.help_button_gradient_1)
                , getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplTwoOption3), getResources().getColor(R.color.help_button_gradient_1)
                , getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplBoost), getResources().getColor(R.color.help_button_gradient_1)
                , getResources().getColor(R.color.help_button_gradient_2));
        // The voice buttons of the second, fourth and fifth layouts use the question pair rather
        // than the help pair.
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplVoice2), getResources().getColor(R.color.question_gradient_1)
                , getResources().getColor(R.color.question_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplVoice4), getResources().getColor(R.color.question_gradient_1)
                , getResources().getColor(R.color.question_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplVoice5), getResources().getColor(R.color.question_gradient_1)
                , getResources().getColor(R.color.question_gradient_2));
        // All option buttons start with the btn_question pair. Cases 1 and 3 later repaint
        // rplOpinion2 and rplOpinion3_3 to mark a wrong pick, and case 2 paints rplOpinion2 back
        // to this pair.
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplOpinion1), getResources().getColor(R.color.btn_question_gradient_1)
                , getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplOpinion2), getResources().getColor(R.color.btn_question_gradient_1)
                , getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplOpinion3), getResources().getColor(R.color.btn_question_gradient_1)
                , getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplOpinion3_1), getResources().getColor(R.color.btn_question_gradient_1)
                , getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplOpinion3_2), getResources().getColor(R.color.btn_question_gradient_1)
                , getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplOpinion3_3), getResources().getColor(R.color.btn_question_gradient_1)
                , getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplOpinion3_4), getResources().getColor(R.color.btn_question_gradient_1)
                , getResources().getColor(R.color.btn_question_gradient_2));

        //Question picture
        ImageView imgPic = mainView.findViewById(R.id.imgPic);
        // Loads the sample picture from the API base URL plus a fixed path. The placeholder shows
        // while loading and takes the image's place if the request fails, so imgPic always has
        // content. Picasso fills the view after onCreateView has returned.
        Picasso.get()
                .load(APIClient.getBaseUrl() + "4000/images/hand.jpg")
                .error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder)
                .into(imgPic);

        //Diamond
        txtDiamond = mainView.findViewById(R.id.txtDiamond);

        //Coin
        TextView txtCoin = mainView.findViewById(R.id.txtCoin);

        //Level
        TextView txtLevel = mainView.findViewById(R.id.txtLevel);

        //Boost
        TextView txtBoost = mainView.findViewById(R.id.txtBoost);

        //Number
        txtNumber = mainView.findViewById(R.id.txtNumber);

        // txtEn and txtMean stay empty until an answer panel is shown in cases 1 and 2.
        txtEn = mainView.findViewById(R.id.txtEn);
        txtMean = mainView.findViewById(R.id.txtMean);

        //Get book data
        bookData = globalFunc.getBookGameData(book);

        //Diamond text
        txtDiamond.setText(String.valueOf(Globals.user.diamond));
        //Coin animation
        globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin_decrease), txtCoin);
        // Runs after coinAnimation has already been given the old balance as its start, so the
        // animation begins from the value before the deduction. With coin_decrease at 0, the
        // stored balance does not change.
        Globals.user.coin = Globals.user.coin - coin_decrease;

        //Level text
        txtLevel.setText("مرحله 1");

        //Alphabet Keys
        btnKey = new FancyButton[26];
        // Row one comes from "QWERTYUIOP". substring(k, k + 1) picks the k-th letter, so k runs 0
        // to 9 and btnKey[k] shows that letter. The three row loops differ only in their letter
        // string, array offset and target layout.
        for (int k = 0; k < 10; k++) {
            btnKey[k] = new FancyButton(getActivity());
            // Read again for each key, but the value is the same for every key on one screen.
            float scale = getResources().getDisplayMetrics().density;
            // Converts 50 dp to pixels with rounding. At density 2.0, 50 * 2.0 + 0.5 = 100.5, cast
            // to 100 px; at density 1.5, 75.5 becomes 75 px. Only the key height uses this value.
            int dpAsPixels = (int) (50 * scale + 0.5f);
            // Every key gets the same weight of 1.0, so the keys of one row divide the row's
            // weighted space equally.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, // Set width for each button
                    dpAsPixels, 1.0f);
            // Margins and padding are raw pixels, not dp, so the gaps look smaller on denser
            // screens.
            params.setMargins(5, 5, 5, 5);
            btnKey[k].setTextSize(20);
            btnKey[k].setText("QWERTYUIOP".substring(k, k + 1));
            btnKey[k].setGravity(Gravity.CENTER);
            btnKey[k].setCustomTextFont(R.font.samim_bold);
            btnKey[k].setPadding(5, 5, 5, 5);
            // Keys rest in amber_300. The focus background color grey_50 is the FancyButton's
            // alternate state color.
            btnKey[k].setBackgroundColor(getResources().getColor(R.color.amber_300));
            btnKey[k].setFocusBackgroundColor(getResources().getColor(R.color.grey_50));
            btnKey[k].setRadius(10);
            btnKey[k].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btnKey[k].setTextColor(getResources().getColor(R.color.blue_grey_900));
            // The params carry the 50 dp height and the weight, and must be attached before the
            // key is added to its row.
            btnKey[k].setLayoutParams(params);
            // Keys are appended in creation order, so the visual order of row one follows
            // "QWERTYUIOP".
            lytKey1.addView(btnKey[k]);
        }
        // Row two stores its nine keys from offset 10: A is btnKey[10], H (k = 5) is btnKey[15],
        // and L is btnKey[18].
        for (int k = 0; k < 9; k++) {
            btnKey[k + 10] = new FancyButton(getActivity());
            float scale = getResources().getDisplayMetrics().density;
            int dpAsPixels = (int) (50 * scale + 0.5f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, // Set width for each button
                    dpAsPixels, 1.0f);
            params.setMargins(5, 5, 5, 5);
            btnKey[k + 10].setTextSize(20);
            btnKey[k + 10].setText("ASDFGHJKL".substring(k, k + 1));
            btnKey[k + 10].setGravity(Gravity.CENTER);
            btnKey[k + 10].setCustomTextFont(R.font.samim_bold);
            btnKey[k + 10].setPadding(5, 5, 5, 5);
            btnKey[k + 10].setBackgroundColor(getResources().getColor(R.color.amber_300));
            btnKey[k + 10].setFocusBackgroundColor(getResources().getColor(R.color.grey_50));
            btnKey[k + 10].setRadius(10);
            btnKey[k + 10].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btnKey[k + 10].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btnKey[k + 10].setLayoutParams(params);
            // Adds the second-row keys to lytKey2, in the order of "ASDFGHJKL".
            lytKey2.addView(btnKey[k + 10]);
        }
        // Row three starts at offset 19 = 10 + 9, so Z is btnKey[19] and M is btnKey[25], the last
        // of the 26 slots. Changing the length of a row means shifting every offset after it,
        // along with the key indices that case 5 targets.
        for (int k = 0; k < 7; k++) {
            btnKey[k + 19] = new FancyButton(getActivity());
            float scale = getResources().getDisplayMetrics().density;
            int dpAsPixels = (int) (50 * scale + 0.5f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, // Set width for each button
                    dpAsPixels, 1.0f);
            params.setMargins(5, 5, 5, 5);
            btnKey[k + 19].setTextSize(20);
            btnKey[k + 19].setText("ZXCVBNM".substring(k, k + 1));
            btnKey[k + 19].setGravity(Gravity.CENTER);
            btnKey[k + 19].setCustomTextFont(R.font.samim_bold);
            btnKey[k + 19].setPadding(5, 5, 5, 5);
            btnKey[k + 19].setBackgroundColor(getResources().getColor(R.color.amber_300));
            btnKey[k + 19].setFocusBackgroundColor(getResources().getColor(R.color.grey_50));
            btnKey[k + 19].setRadius(10);
            btnKey[k + 19].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btnKey[k + 19].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btnKey[k + 19].setLayoutParams(params);
            lytKey3.addView(btnKey[k + 19]);
        }

        // Receives the tap through onSingleClick and navigates to the main screen with the same
        // action as the system back handler.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                navController.navigate(R.id.action_navEduGameFragment_to_navMainFragment, null);
            }
        });

        // Starts the chain at question 1. Every later question is started from a step listener of
        // the one before it, not from here.
        loadHelp(questionNumber);

        return mainView;
    }

    /**
     * Sets up the demo for one question and starts its overlay sequence. start() returns at once,
     * so this call ends immediately; the next loadHelp call comes later from a step callback of
     * this sequence, after the learner taps through it.
     */
    @SuppressLint("SetTextI18n")
    private void loadHelp(int number) {
        // Captured by the step listeners below, which start its zoom animations when an answer
        // panel appears.
        AnimationFunc animationFunc = AnimationFunc.getInstance();

        //Question number
        txtNumber.setText("سوال " + questionNumber + " از 10");

        // Only numbers 1 to 5 have a case; any other value just updates the counter text. number
        // always equals questionNumber, since every call in this class passes that field.
        switch (number) {
            // Question 1 reveals lytGame1 and runs eleven targets, ids 1 to 11, in list order:
            // crdTime, crdLevel, txtNumber, txtQuestion, rplVoice, crdHelp, rplChance1,
            // crdChanceMark, rplOpinion2, rplOpinion1 and crdAnswer. Each target is
            // cancelable(false), so the learner advances only by tapping the highlighted view. The
            // rplChance1 text includes the price stored under help_main_game_chance1_coin, or 0
            // when that preference is missing.
            case 1:
                //Initialize view
                mainView.findViewById(R.id.lytGame1).setVisibility(View.VISIBLE);

                //Create sequence view
                new TapTargetSequence(getActivity())
                        .targets(
                                TapTarget.forView(mainView.findViewById(R.id.crdTime), "زمان بازی",
                                                "متناسب با نوع بازی زمانی در نظر گرفته شده است که باید در زمان تعیین شده بازی را به اتمام برسانید. در غیر این صورت شکست خواهید خورد.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(60)
                                        .id(1),
                                TapTarget.forView(mainView.findViewById(R.id.crdLevel), "مرحله",
                                                "عدد مرحله ای که در حال بازی آن هستید نشان داده می شود.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(60)
                                        .id(2),
                                TapTarget.forView(txtNumber, "عدد سوال",
                                                "در هر بازی 10 سوال در نظر گرفته شده است که از این قسمت می تواند ببینید که در سوال چندم قرار دارید.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(60)
                                        .id(3),
                                TapTarget.forView(mainView.findViewById(R.id.txtQuestion),
                                                "معنی کلمه", "یک نوع از بازی 'معنی کلمه' است که کلمه انگلیسی نمایش داده می شود و شما باید معنی فارسی آن را از گزینه ها انتخاب نمایید. همچنین صوت کلمه به صورت خودکار برای شما پخش خواهد شد. (با دقت به صوت گوش دهید، زیرا یکی از مراحل بازی صوت است)")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(90)
                                        .id(4),
                                TapTarget.forView(mainView.findViewById(R.id.rplVoice), "پخش صوت",
                                                "با کلیک روی این گزینه می توانید صوت کلمه را یکبار دیگر گوش دهید.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(60)
                                        .id(5),
                                TapTarget.forView(mainView.findViewById(R.id.crdHelp), "راهنما",
                                                "راهنماهای هر بازی در این قسمت وجود دارد.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(90)
                                        .id(6),
                                TapTarget.forView(mainView.findViewById(R.id.rplChance1),
                                                "شانس دوباره",
                                                "در صورتی که از این راهنمای استفاده کنید، شما شانس این را دارید که یک بار گزینه اشتباه را انتخاب کنید.\nبرای استفاده از این راهنما نیاز به "
                                                        + Globals.settingsPreference.getInt("help_main_game_chance1_coin", 0)
                                                        + " سکه می باشد.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(30)
                                        .id(7),
                                TapTarget.forView(mainView.findViewById(R.id.crdChanceMark), "شانس دوباره",
                                                " در صورتی که این گزینه فعال باشد در قسمت سوال این علامت نمایش داده می شود. تا زمانی که این گزینه را می بینید یعنی این راهنما برای شما فعال می باشد.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(30)
                                        .id(8),
                                TapTarget.forView(mainView.findViewById(R.id.rplOpinion2), "انتخاب گزینه اشتباه"
                                                , "برای تست راهنمای 'شانس دوباره' گزینه اشتباه را انتخاب می کنیم.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(60)
                                        .id(9),
                                TapTarget.forView(mainView.findViewById(R.id.rplOpinion1), "پاسخ صحیح",
                                                "همان طور که مشاهده کردید با وجود پاسخ اشتباه اما می توانید به بازی ادامه دهید و گزینه صحیح را انتخاب کنید.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(60)
                                        .id(10),
                                TapTarget.forView(mainView.findViewById(R.id.crdAnswer), "نمایش پاسخ",
                                                "پس از پاسخ درست به سوال، کلمه و معنی آن یک بار دیگر به شما نمایش داده می شود.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(100)
                                        .id(11)
                        )
                        .listener(new TapTargetSequence.Listener() {
                            // Empty. The move to question 2 happens in the step for id 11, which
                            // is already the last target.
                            public void onSequenceFinish() {
                            }

                            // Called as each target closes, with that target passed in. The switch
                            // runs the scripted effect for the step just completed, so its result
                            // is on screen when the next target opens. Ids without a case (1 to 4,
                            // 6 and 8) only advance the sequence.
                            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                                switch (lastTarget.id()) {
                                    case 5:
                                        //Voice button
                                        globalFunc.textToSpeech("hand");
                                        break;
                                    case 7:
                                        //Second Chance
                                        mainView.findViewById(R.id.rplChance1).setVisibility(View.GONE);
                                        mainView.findViewById(R.id.rplChance1).setVisibility(View.VISIBLE);
                                        // Shows the chance mark that target 8 points at next, so
                                        // the mark is visible before that target opens.
                                        mainView.findViewById(R.id.crdChanceMark).setVisibility(View.VISIBLE);
                                        // repeat(YoYo.INFINITE) loops the Tada animation, so the
                                        // mark keeps pulsing while the chance is active.
                                        YoYo.with(Techniques.Tada).duration(1500).repeat(YoYo.INFINITE).playOn(mainView.findViewById(R.id.crdChanceMark));
                                        // Disabling the button and repainting it with the disable
                                        // pair marks the second chance as spent.
                                        mainView.findViewById(R.id.rplChance1).setEnabled(false);
                                        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplChance1), getResources().getColor(R.color.disable_button_gradient_1)
                                                , getResources().getColor(R.color.disable_button_gradient_2));
                                        break;
                                    case 9:
                                        //Wrong Answer
                                        globalFunc.playGameSound(requireContext(), "button_click_4");
                                        // Both ends use help_button_gradient_1, which sets
                                        // rplOpinion2 apart from the other options as the wrong
                                        // pick. Case 2 paints it back to the option pair.
                                        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplOpinion2), getResources().getColor(R.color.help_button_gradient_1)
                                                , getResources().getColor(R.color.help_button_gradient_1));
                                        break;
                                    // The right answer swaps the question panel for the answer
                                    // panel and fills it with the sample word and its meaning, so
                                    // target 11 can point at crdAnswer once it is visible.
                                    case 10:
                                        //Right Answer
                                        mainView.findViewById(R.id.crdHelp).setVisibility(View.GONE);
                                        mainView.findViewById(R.id.lytMainQuestion).setVisibility(View.GONE);
                                        mainView.findViewById(R.id.lytAnswer).setVisibility(View.VISIBLE);
                                        txtEn.setText("hand");
                                        txtMean.setText("دست");
                                        mainView.findViewById(R.id.crdAnswer).startAnimation(animationFunc.zoomInAnimation(500, 0));
                                        imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                                        break;
                                    // Id 11 is the last target here. Raising questionNumber to 2
                                    // and calling loadHelp starts question 2 from inside this
                                    // sequence's final step.
                                    case 11:
                                        //Show answer
                                        questionNumber++;
                                        loadHelp(questionNumber);
                                        break;
                                }
                            }

                            // Empty. Every target in this sequence is built with
                            // cancelable(false).
                            public void onSequenceCanceled(TapTarget lastTarget) {
                            }
                        })
                        .start();
                break;
            // Question 2 keeps the first layout but swaps crdQuestion for crdQuestion2, shows
            // crdOption3, and brings back the question panel that question 1's last steps hid.
            case 2:
                //Initialize view
                mainView.findViewById(R.id.lytMainQuestion).setVisibility(View.VISIBLE);
                // The answer panel shown at the end of question 1 is hidden again so the new
                // question can be seen.
                mainView.findViewById(R.id.lytAnswer).setVisibility(View.GONE);
                mainView.findViewById(R.id.crdQuestion).setVisibility(View.GONE);
                mainView.findViewById(R.id.crdQuestion2).setVisibility(View.VISIBLE);
                mainView.findViewById(R.id.crdOption3).setVisibility(View.VISIBLE);

                //Draw gradient
                globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplChance1), getResources().getColor(R.color.help_button_gradient_1)
                        , getResources().getColor(R.color.help_button_gradient_2));
                // rplChance1 and rplOpinion2 were repainted by question 1's chance and wrong-pick
                // steps, so both get their normal pairs back before reuse.
                globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplOpinion2), getResources().getColor(R.color.btn_question_gradient_1)
                        , getResources().getColor(R.color.btn_question_gradient_2));

                // Question 1 hid crdHelp when its answer appeared; it is shown again for this
                // question's help targets.
                mainView.findViewById(R.id.crdHelp).setVisibility(View.VISIBLE);

                // Four targets, ids 1 to 4: rplVoice2, rplTwoOption, rplOpinion2 and rplOpinion1.
                // The rplTwoOption text includes the price under help_main_game_two_option_coin,
                // or 0 if that preference is missing. The listener acts on ids 1, 2 and 4; id 3
                // only advances.
                new TapTargetSequence(getActivity())
                        .targets(
                                TapTarget.forView(mainView.findViewById(R.id.rplVoice2), "صوت",
                                                "نوع دیگری از بازی 'صوت' است که صوت کلمه برای شما پخش می شود و شما باید با دقت به صوت ان گوش داده تا متوجه کلمه شوید و باید معنی فارسی آن را از گزینه ها انتخاب نمایید.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(60)
                                        .id(1),
                                TapTarget.forView(mainView.findViewById(R.id.rplTwoOption), "باقی ماندن 2 گزینه",
                                                "در صورتی که از این راهنما استفاده کنید. هر تعدادی که گزینه در سوال باشد، تنها دو گزینه باقی می ماند و بقیه گزینه ها برای شما حذف می شود.\nبرای استفاده از این راهنما نیاز به "
                                                        + Globals.settingsPreference.getInt("help_main_game_two_option_coin", 0)
                                                        + " سکه می باشد.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(30)
                                        .id(2),
                                TapTarget.forView(mainView.findViewById(R.id.rplOpinion2), "حذف گزینه"
                                                , "همان طور که می بینید تنها دو گزینه باقی ماند.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(60)
                                        .id(3),
                                TapTarget.forView(mainView.findViewById(R.id.rplOpinion1), "پاسخ درست",
                                                "برای رفتن به حالت بعدی پاسخ درست را انتخاب نمایید.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(60)
                                        .id(4)
                        )
                        .listener(new TapTargetSequence.Listener() {
                            // Empty. Question 3 is started from the step for id 4.
                            public void onSequenceFinish() {
                            }

                            // Runs after each target closes, with the target just finished; the
                            // effect for that id appears before the next target opens.
                            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                                switch (lastTarget.id()) {
                                    case 1:
                                        //Voice button
                                        globalFunc.textToSpeech("hand");
                                        break;
                                    // The two-option help disables both rplTwoOption and
                                    // rplOpinion2 and paints both with the disable pair, so target
                                    // 3 then highlights an option that looks removed.
                                    case 2:
                                        //Two option
                                        mainView.findViewById(R.id.rplTwoOption).setVisibility(View.VISIBLE);
                                        mainView.findViewById(R.id.rplTwoOption).setEnabled(false);
                                        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplTwoOption), getResources().getColor(R.color.disable_button_gradient_1)
                                                , getResources().getColor(R.color.disable_button_gradient_2));
                                        mainView.findViewById(R.id.rplOpinion2).setEnabled(false);
                                        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplOpinion2), getResources().getColor(R.color.disable_button_gradient_1)
                                                , getResources().getColor(R.color.disable_button_gradient_2));
                                        break;
                                    // Fills and animates the answer panel, and then loadHelp
                                    // starts question 3 at once in the same step, with no further
                                    // target for the answer card.
                                    case 4:
                                        //Right Answer
                                        mainView.findViewById(R.id.crdHelp).setVisibility(View.GONE);
                                        mainView.findViewById(R.id.lytMainQuestion).setVisibility(View.GONE);
                                        mainView.findViewById(R.id.lytAnswer).setVisibility(View.VISIBLE);
                                        txtEn.setText("hand");
                                        txtMean.setText("دست");
                                        mainView.findViewById(R.id.crdAnswer).startAnimation(animationFunc.zoomInAnimation(500, 0));
                                        imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                                        // Raised to 3 before loadHelp, so both the counter text
                                        // and the switch see the new value.
                                        questionNumber++;
                                        loadHelp(questionNumber);
                                        break;
                                }
                            }

                            public void onSequenceCanceled(TapTarget lastTarget) {
                            }
                        })
                        .start();
                break;
            // Question 3 moves to lytGame3. It restores the help pair on rplChance1 and
            // rplTwoOption, which questions 1 and 2 had painted with the disable pair, hides
            // lytGame1 and crdHelp, and shows crdHelp3.
            case 3:
                //Draw gradient
                globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplChance1), getResources().getColor(R.color.help_button_gradient_1)
                        , getResources().getColor(R.color.help_button_gradient_2));
                globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplTwoOption), getResources().getColor(R.color.help_button_gradient_1)
                        , getResources().getColor(R.color.help_button_gradient_2));

                //Initialize view
                mainView.findViewById(R.id.lytGame1).setVisibility(View.GONE);
                mainView.findViewById(R.id.lytGame3).setVisibility(View.VISIBLE);

                globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplChance1), getResources().getColor(R.color.help_button_gradient_1)
                        , getResources().getColor(R.color.help_button_gradient_2));

                mainView.findViewById(R.id.crdHelp3).setVisibility(View.VISIBLE);
                // Five targets, ids 1 to 5, follow: imgPic, txtQuestion3, rplStopTime3, crdTime
                // and rplOpinion3_3. Only ids 3 and 5 have listener cases. The rplStopTime3 text
                // includes the price under help_main_game_stop_time_coin, or 0 if that preference
                // is missing.
                mainView.findViewById(R.id.crdHelp).setVisibility(View.GONE);

                //Create sequence view
                new TapTargetSequence(getActivity())
                        .targets(
                                TapTarget.forView(mainView.findViewById(R.id.imgPic), "تصویر و معنی",
                                                "نوع دیگری از بازی 'تصویر و معنی' است که تصویری برای شما نمایش داده خواهد شد و شما باید کلمه انگلیسی آن را از میان گزینه های بیابید.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(60)
                                        .id(1),
                                TapTarget.forView(mainView.findViewById(R.id.txtQuestion3), "تصویر و معنی",
                                                "از آنجایی که ممکن است برخی تصویر ها نامفهوم باشند و یا امکان نمایش دادن برخی کلمات را تصویر وجود ندارد، برای شما معنی فارسی کلمه نیز نمایش داده می شود.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(60)
                                        .id(2),
                                TapTarget.forView(mainView.findViewById(R.id.rplStopTime3), "توقف زمان",
                                                "همان طور که گفته شد برای هر بازی زمانی در نظر گرفته شده است. در صورتی که فکر می کنید که ممکن است نتوانید در زمان مشخص شده بازی را به پایان برسانید از این گزینه استفاده نمایید تا زمان برای شما متوقف شود.\nبرای استفاده از این راهنما نیاز به "
                                                        + Globals.settingsPreference.getInt("help_main_game_stop_time_coin", 0)
                                                        + " سکه می باشد.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(30)
                                        .id(3),
                                TapTarget.forView(mainView.findViewById(R.id.crdTime), "توقف زمان",
                                                "وقتی زمان متوقف شود به صورت چشمک زن در خواهد آمد.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(60)
                                        .id(4),
                                TapTarget.forView(mainView.findViewById(R.id.rplOpinion3_3), "پاسخ اشتباه"
                                                , "گزینه اشتباه را انتخاب می کنیم تا شکست بخوریم.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(60)
                                        .id(5)
                        )
                        .listener(new TapTargetSequence.Listener() {
                            // Empty. Question 4 is reached through the dialog opened at id 5
                            // instead.
                            public void onSequenceFinish() {
                            }

                            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                                switch (lastTarget.id()) {
                                    // Stopping time disables rplStopTime3 and repaints it before
                                    // the crdTime animation starts, so crdTime is already
                                    // animating when target 4 highlights it.
                                    case 3:
                                        //Stop time
                                        mainView.findViewById(R.id.rplStopTime3).setEnabled(false);
                                        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplStopTime3),
                                                getResources().getColor(R.color.disable_button_gradient_1)
                                                , getResources().getColor(R.color.disable_button_gradient_2));
                                        // crdTime fades in repeatedly to show that time is
                                        // stopped, as step 4's text describes. repeat(YoYo.INFINITE)
                                        // keeps it running for the rest of the screen.
                                        YoYo.with(Techniques.FadeIn).duration(2500).repeat(YoYo.INFINITE).playOn(mainView.findViewById(R.id.crdTime));
                                        break;
                                    // Id 5 is the last target of this sequence, so after the wrong
                                    // pick a dialog takes over, and the path to question 4 runs
                                    // through that dialog's rplDiamond button.
                                    case 5:
                                        //Wrong Button
                                        globalFunc.playGameSound(requireContext(), "button_click_4");
                                        // As in question 1, both ends use help_button_gradient_1
                                        // to set the wrong option apart from the others.
                                        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplOpinion3_3), getResources().getColor(R.color.help_button_gradient_1)
                                                , getResources().getColor(R.color.help_button_gradient_1));

                                        //Level wrong answer dialog
                                        final Dialog dialog = new Dialog(getActivity());
                                        // The title feature must be requested before
                                        // setContentView; the window refuses feature requests once
                                        // content has been added.
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.dialog_level_wrong);
                                        // A transparent window background lets the layout's own
                                        // shapes show instead of the default dialog frame.
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                        //Draw gradient
                                        globalFunc.FillCustomGradient(dialog.findViewById(R.id.rplDiamond), getResources().getColor(R.color.play2_button_gradient_1)
                                                , getResources().getColor(R.color.play2_button_gradient_2));
                                        // rplMenu, rplReplay and rplNext each get one color at
                                        // both ends. Of the four dialog buttons, only rplDiamond
                                        // is given a click listener here.
                                        globalFunc.FillCustomGradient(dialog.findViewById(R.id.rplMenu), getResources().getColor(R.color.ok_button_gradient_1)
                                                , getResources().getColor(R.color.ok_button_gradient_1));
                                        globalFunc.FillCustomGradient(dialog.findViewById(R.id.rplReplay), getResources().getColor(R.color.replay_button_gradient_1)
                                                , getResources().getColor(R.color.replay_button_gradient_1));
                                        globalFunc.FillCustomGradient(dialog.findViewById(R.id.rplNext), getResources().getColor(R.color.play_gradient_1)
                                                , getResources().getColor(R.color.play_gradient_1));


                                        // These five visibility changes choose which parts of the
                                        // dialog_level_wrong layout appear in this dialog.
                                        dialog.findViewById(R.id.imgLoad).setVisibility(View.GONE);
                                        dialog.findViewById(R.id.crdClose).setVisibility(View.VISIBLE);
                                        dialog.findViewById(R.id.txtHelp).setVisibility(View.VISIBLE);
                                        dialog.findViewById(R.id.lytBottom).setVisibility(View.VISIBLE);
                                        dialog.findViewById(R.id.crdBackToGame).setVisibility(View.VISIBLE);

                                        //Text dialog
                                        TextView txtHelp = dialog.findViewById(R.id.txtHelp);
                                        TextView txtBackCoin = dialog.findViewById(R.id.txtBackCoin);
                                        // Both texts embed getBack_to_game_help() from bookData,
                                        // so the hint and the button price show the same amount.
                                        txtHelp.setText("بر روی دکمه بازگشت به بازی " + bookData.getBack_to_game_help() + " سکه کلیک کنید.");
                                        txtBackCoin.setText(bookData.getBack_to_game_help() + " سکه");

                                        //Text animation
                                        YoYo.with(Techniques.FadeIn).duration(2000).repeat(YoYo.INFINITE).playOn(dialog.findViewById(R.id.txtHelp));

                                        // Not cancelable, so neither back nor an outside tap
                                        // closes the dialog. The learner leaves only through
                                        // rplDiamond, whose listener dismisses it.
                                        dialog.setCancelable(false);
                                        // Dismisses the dialog first, then shows a single
                                        // TapTargetView on the right option rplOpinion3_1. Tapping
                                        // that option reveals the answer panel and starts question
                                        // 4.
                                        dialog.findViewById(R.id.rplDiamond).setOnClickListener(new OnSingleClickListener() {
                                            @Override
                                            public void onSingleClick(View v) {
                                                dialog.dismiss();
                                                TapTargetView.showFor(getActivity(),
                                                        TapTarget.forView(mainView.findViewById(R.id.rplOpinion3_1), "پاسخ درست",
                                                                        "برای رفتن به حالت بعدی پاسخ درست را انتخاب نمایید.")
                                                                .outerCircleColor(R.color.grey_10)
                                                                .outerCircleAlpha(0.7f)
                                                                .titleTextSize(20)
                                                                .titleTextColor(R.color.red_700)
                                                                .descriptionTextSize(14)
                                                                .targetCircleColor(R.color.yellow_100)
                                                                .descriptionTextColor(R.color.grey_1000)
                                                                .textTypeface(Globals.fontVazirBold)
                                                                .dimColor(R.color.grey_800)
                                                                .drawShadow(true)
                                                                .cancelable(false)
                                                                .tintTarget(true)
                                                                .transparentTarget(true)
                                                                .targetRadius(60),
                                                        new TapTargetView.Listener() {          // The listener can listen for regular clicks, long clicks or cancels
                                                            @Override
                                                            public void onTargetClick(TapTargetView view) {
                                                                // Keeps the library's default click handling for the
                                                                // overlay before the demo moves on.
                                                                super.onTargetClick(view);
                                                                // lytMainQuestion3 and crdHelp3 are swapped for
                                                                // lytAnswer3, mirroring the answer reveal of
                                                                // questions 1 and 2 in the third layout.
                                                                mainView.findViewById(R.id.lytMainQuestion3).setVisibility(View.GONE);
                                                                mainView.findViewById(R.id.crdHelp3).setVisibility(View.GONE);
                                                                mainView.findViewById(R.id.lytAnswer3).setVisibility(View.VISIBLE);
                                                                mainView.findViewById(R.id.crdAnswer3).startAnimation(animationFunc.zoomInAnimation(500, 0));
                                                                imgOk3.startAnimation(animationFunc.zoomInAnimation(300, 0));
                                                                // Raised to 4 before loadHelp, so the counter and
                                                                // the switch both move on.
                                                                questionNumber++;
                                                                loadHelp(questionNumber);
                                                            }
                                                        });
                                            }
                                        });

                                        // Showing the dialog is the last action of step 5; the
                                        // rplDiamond listener is already attached before the
                                        // dialog appears.
                                        dialog.show();
                                        break;
                                }
                            }

                            public void onSequenceCanceled(TapTarget lastTarget) {
                            }
                        })
                        .start();
                break;
            // Question 4 replaces lytGame3 with lytGame4 and builds four letter cells from the
            // pattern "h_nd", where "_" marks the cell left blank.
            case 4:
                //Initialize view
                mainView.findViewById(R.id.lytGame3).setVisibility(View.GONE);
                mainView.findViewById(R.id.lytGame4).setVisibility(View.VISIBLE);

                //Empty word
                for (int k = 0; k < 4; k++) {
                    txtEmpty[k] = new TextView(getActivity());
                    float scale = getResources().getDisplayMetrics().density;
                    // Width 30 dp and height 50 dp, each converted with rounding. At density 3.0
                    // they become 90 px (from 90.5) and 150 px (from 150.5).
                    int dpAsPixelsWidth = (int) (30 * scale + 0.5f);
                    int dpAsPixels = (int) (50 * scale + 0.5f);
                    // With no unit given, setTextSize uses sp.
                    txtEmpty[k].setTextSize(20);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpAsPixelsWidth, dpAsPixels);
                    // Margins and padding are raw pixels, not dp.
                    layoutParams.setMargins(10, 10, 10, 10);

                    txtEmpty[k].setGravity(Gravity.CENTER);
                    txtEmpty[k].setTypeface(Globals.fontSamimBold);
                    txtEmpty[k].setPadding(10, 10, 10, 10);
                    // Only position 1 of "h_nd" is "_". So k = 1 gets the txt_dictation_rounded
                    // background with no text, and k = 0, 2 and 3 show H, N and D on the
                    // txt_dictation_empty_rounded background.
                    String emptyWord = "h_nd";
                    if (emptyWord.substring(k, k + 1).equals("_")) {
                        txtEmpty[k].setBackground(getResources().getDrawable(R.drawable.txt_dictation_rounded));
                    } else {
                        // The letter is read from the same pattern and upper-cased, so "h" shows
                        // as "H".
                        txtEmpty[k].setText("h_nd".substring(k, k + 1).toUpperCase());
                        txtEmpty[k].setBackground(getResources().getDrawable(R.drawable.txt_dictation_empty_rounded));
                    }
                    txtEmpty[k].setTextColor(getResources().getColor(R.color.blue_grey_900));
                    txtEmpty[k].setLayoutParams(layoutParams);
                    // Cells are added in k order, so txtEmpty[1] is the blank cell. The sequence
                    // that follows has three targets: rplVoice4, that blank cell txtEmpty[1], and
                    // btnLetter1.
                    lytEmptyText.addView(txtEmpty[k]);
                }

                //Create sequence view
                new TapTargetSequence(getActivity())
                        .targets(
                                TapTarget.forView(mainView.findViewById(R.id.rplVoice4), "صوت",
                                                "نوع دیگری از بازی 'املای حدس کلمات' است که صوت کلمه برای شما پخش می شود و شما باید با دقت به صوت آن گوش داده تا متوجه کلمه شوید و املای کلمه را از روی کلمات داده شده تکمیل کنید. (به ترتیب حروف)")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(60)
                                        .id(1),
                                TapTarget.forView(txtEmpty[1], "جای خالی", "اکنون بایستی حرفی که در این جای خالی قرار میگیرد را حدس بزنید.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(60)
                                        .id(2),
                                TapTarget.forView(mainView.findViewById(R.id.btnLetter1), "ثبت پاسخ"
                                                , "برای رفتن به حالت بعدی پاسخ درست را انتخاب نمایید.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(30)
                                        .id(3)
                        )
                        .listener(new TapTargetSequence.Listener() {
                            // Empty. Question 5 is started from the step for id 3.
                            public void onSequenceFinish() {
                            }

                            // Id 1 passes the sample word to textToSpeech as the voice target
                            // closes, id 2 only advances, and id 3 hides lytGame4 and starts
                            // question 5 in the same step.
                            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                                switch (lastTarget.id()) {
                                    case 1:
                                        //Voice button
                                        globalFunc.textToSpeech("hand");
                                        break;
                                    case 3:
                                        //Register answer
                                        mainView.findViewById(R.id.lytGame4).setVisibility(View.GONE);
                                        // Raised to 5 before loadHelp, so the counter and the
                                        // switch see the new number.
                                        questionNumber++;
                                        loadHelp(questionNumber);
                                        break;
                                }
                            }

                            public void onSequenceCanceled(TapTarget lastTarget) {
                            }
                        })
                        .start();
                break;
            // Question 5 shows lytGame5 and crdHelp5 and builds four empty letter cells. The
            // keyboard created in onCreateView supplies the keys that this demo's targets point
            // at.
            case 5:
                //Initialize view
                mainView.findViewById(R.id.lytGame5).setVisibility(View.VISIBLE);
                mainView.findViewById(R.id.crdHelp5).setVisibility(View.VISIBLE);

                //Empty word
                for (int k = 0; k < 4; k++) {
                    // All cells here use the empty background and start with no text; the step
                    // listener writes letters into them later, at the index given by textTyping's
                    // length.
                    txtEmpty5[k] = new TextView(getActivity());
                    float scale = getResources().getDisplayMetrics().density;
                    int dpAsPixelsWidth = (int) (30 * scale + 0.5f);
                    int dpAsPixels = (int) (50 * scale + 0.5f);
                    txtEmpty5[k].setTextSize(20);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpAsPixelsWidth, dpAsPixels);
                    layoutParams.setMargins(10, 10, 10, 10);

                    txtEmpty5[k].setGravity(Gravity.CENTER);
                    txtEmpty5[k].setTypeface(Globals.fontSamimBold);
                    txtEmpty5[k].setPadding(10, 10, 10, 10);

                    txtEmpty5[k].setBackground(getResources().getDrawable(R.drawable.txt_dictation_empty_rounded));
                    txtEmpty5[k].setTextColor(getResources().getColor(R.color.blue_grey_900));
                    txtEmpty5[k].setLayoutParams(layoutParams);
                    // Cells are added in k order, so txtEmpty5[k] is the k-th cell in
                    // lytEmptyText5.
                    lytEmptyText5.addView(txtEmpty5[k]);
                }

                //Create sequence view
                new TapTargetSequence(getActivity())
                        .targets(
                                TapTarget.forView(mainView.findViewById(R.id.lytEmptyText5), "املا",
                                                "نوع دیگری از بازی 'املای تایپ کامل' است که صوت کلمه برای شما پخش می شود و شما باید با دقت به صوت آن گوش داده تا متوجه کلمه شوید و املای کلمه را از روی صفحه کلید داده شده تکمیل کنید. (به ترتیب حروف)")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(60)
                                        .id(1),
                                TapTarget.forView(btnKey[15], "ثبت پاسخ", "حرف اول را ثبت می کنیم.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(30)
                                        .id(2),
                                TapTarget.forView(mainView.findViewById(R.id.rplChance5), "شانس دوباره",
                                                "با استفاده از این راهنمای شانس یک بار اشتباه را دارید.(در این بازی با یک بار اشتباه شکست خواهید خورد)\nبرای استفاده از این راهنما نیاز به "
                                                        + Globals.settingsPreference.getInt("help_main_game_chance1_coin", 0) + " سکه می باشد.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(30)
                                        .id(3),
                                TapTarget.forView(btnKey[5], "پاسخ اشتباه"
                                                , "حرف اشتباه را برای تست حالت شانس دوباره می زنیم.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(30)
                                        .id(4),
                                TapTarget.forView(btnKey[10], "ثبت پاسخ", "حرف دوم را ثبت می کنیم.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(30)
                                        .id(5),
                                TapTarget.forView(mainView.findViewById(R.id.rplHelpAlphabet), "درج یک حرف"
                                                , "با استفاده از این راهنمای حرف بعدی به صورت خودکار برای شما ثبت می شود.\nبرای استفاده از این راهنما نیاز به "
                                                        + Globals.settingsPreference.getInt("help_main_game_alphabet_coin", 0) + " سکه می باشد.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(30)
                                        .id(6),
                                TapTarget.forView(txtEmpty5[2], "درج حرف", "حرف سوم به صورت خودکار ثبت شد.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(30)
                                        .id(7),
                                TapTarget.forView(mainView.findViewById(R.id.rplShowAnswer), "نمایش پاسخ",
                                                "با استفاده از این راهنما می توانید یک بار پاسخ را مشاهده نمایید.\nبرای استفاده از این راهنما نیاز به "
                                                        + Globals.settingsPreference.getInt("help_main_game_answer_coin", 0) + " سکه می باشد.")
                                        .outerCircleColor(R.color.grey_10)
                                        .outerCircleAlpha(0.7f)
                                        .titleTextSize(20)
                                        .titleTextColor(R.color.red_700)
                                        .descriptionTextSize(14)
                                        .targetCircleColor(R.color.yellow_100)
                                        .descriptionTextColor(R.color.grey_1000)
                                        .textTypeface(Globals.fontVazirBold)
                                        .dimColor(R.color.grey_800)
                                        .drawShadow(true)
                                        .cancelable(false)
                                        .tintTarget(true)
                                        .transparentTarget(true)
                                        .targetRadius(30)
                                        .id(8)
                        )
                        .listener(new TapTargetSequence.Listener() {
                            // Empty. Question 5 ends in the show-answer dialog flow started at id
                            // 8.
                            public void onSequenceFinish() {
                            }

                            // Eight targets, ids 1 to 8: lytEmptyText5, btnKey[15] (H),
                            // rplChance5, btnKey[5] (Y), btnKey[10] (A), rplHelpAlphabet,
                            // txtEmpty5[2] and rplShowAnswer. The help texts include prices from
                            // help_main_game_chance1_coin, help_main_game_alphabet_coin and
                            // help_main_game_answer_coin, each 0 if missing. Cases are listed out
                            // of id order, which the switch ignores; ids 1 and 7 only advance.
                            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                                switch (lastTarget.id()) {
                                    // Turning on the second chance shows crdChanceMark5 with a
                                    // looping animation, then disables rplChance5 and repaints it,
                                    // all before the wrong key is pressed at id 4.
                                    case 3:
                                        //Second Chance
                                        mainView.findViewById(R.id.rplChance5).setVisibility(View.VISIBLE);
                                        mainView.findViewById(R.id.crdChanceMark5).setVisibility(View.VISIBLE);
                                        YoYo.with(Techniques.Tada).duration(1500).repeat(YoYo.INFINITE).playOn(mainView.findViewById(R.id.crdChanceMark5));
                                        mainView.findViewById(R.id.rplChance5).setEnabled(false);
                                        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplChance5), getResources().getColor(R.color.disable_button_gradient_1)
                                                , getResources().getColor(R.color.disable_button_gradient_2));
                                        break;
                                    // The wrong key Y (btnKey[5]) plays the wrong sound and hides
                                    // the chance mark to show the chance is used up. textTyping is
                                    // left unchanged, so the next letter still goes to cell 1.
                                    case 4:
                                        //Wrong Answer
                                        globalFunc.playGameSound(requireContext(), "wrong_sound");
                                        // Applies AnimationFunc's color animation to btnKey[5],
                                        // the key that was just highlighted.
                                        animationFunc.changeColorAnimate(getActivity(), btnKey[5]);
                                        mainView.findViewById(R.id.crdChanceMark5).setVisibility(View.GONE);
                                        break;
                                    // Show-answer is the last target. It disables rplShowAnswer
                                    // and opens dialog_show_answer with the fixed answer text.
                                    // Closing that dialog highlights key D, whose tap writes the
                                    // final letter and opens the win dialog.
                                    case 8:
                                        //Show Answer

                                        //Disable button
                                        mainView.findViewById(R.id.rplShowAnswer).setEnabled(false);
                                        // The show-answer button is disabled and repainted before
                                        // the dialog opens, so it already appears used once the
                                        // dialog closes.
                                        globalFunc.FillCustomGradient(mainView.findViewById(R.id.rplShowAnswer),
                                                getResources().getColor(R.color.disable_button_gradient_1)
                                                , getResources().getColor(R.color.disable_button_gradient_2));

                                        final Dialog dialog = new Dialog(getActivity());
                                        // As in question 3, the title feature is requested before
                                        // setContentView, which the window requires.
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.dialog_show_answer);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                        //Answer Text
                                        TextView txtAnswer = dialog.findViewById(R.id.txtAnswer);

                                        MaterialRippleLayout rplClose = dialog.findViewById(R.id.rplClose);
                                        // The answer is shown in upper case, matching the letters
                                        // written into the cells.
                                        txtAnswer.setText("HAND");

                                        // The dialog is made non-cancelable below, so this close
                                        // button is its only way forward.
                                        rplClose.setOnClickListener(new OnSingleClickListener() {
                                            @Override
                                            public void onSingleClick(View v) {
                                                // Fetched when close is tapped, and captured by the
                                                // overlay listener that calls winDialog on it.
                                                GameFunc gameFunc = GameFunc.getInstance();
                                                dialog.dismiss();//Close dialog

                                                // Highlights btnKey[12], which is D: offset 10 plus
                                                // index 2 of "ASDFGHJKL".
                                                TapTargetView.showFor(getActivity(),
                                                        TapTarget.forView(btnKey[12], "ثبت پاسخ", "حرف آخر را ثبت می کنیم.")
                                                                .outerCircleColor(R.color.grey_10)
                                                                .outerCircleAlpha(0.7f)
                                                                .titleTextSize(20)
                                                                .titleTextColor(R.color.red_700)
                                                                .descriptionTextSize(14)
                                                                .targetCircleColor(R.color.yellow_100)
                                                                .descriptionTextColor(R.color.grey_1000)
                                                                .textTypeface(Globals.fontVazirBold)
                                                                .dimColor(R.color.grey_800)
                                                                .drawShadow(true)
                                                                .cancelable(false)
                                                                .tintTarget(true)
                                                                .transparentTarget(true)
                                                                .targetRadius(30),
                                                        new TapTargetView.Listener() {          // The listener can listen for regular clicks, long clicks or cancels
                                                            @Override
                                                            public void onTargetClick(TapTargetView view) {
                                                                super.onTargetClick(view);

                                                                //Write last letter
                                                                int p = textTyping.length();
                                                                // textTyping is "HAN" by now, so p is 3 and D goes
                                                                // into the fourth and last cell; a fifth letter
                                                                // would reach a null slot.
                                                                txtEmpty5[p].setText("D");
                                                                // textTyping becomes "HAND", matching the answer
                                                                // shown in the dialog.
                                                                textTyping += "D";

                                                                // Passes the activity, navController, this
                                                                // fragment's destination id, myBundle and the "words
                                                                // level book" preference (default 1) to
                                                                // GameFunc.winDialog, together with fixed numbers
                                                                // whose meaning winDialog defines.
                                                                gameFunc.winDialog(getActivity(), navController, R.id.navEduGameFragment,
                                                                        myBundle, 119, 1, Globals.settingsPreference.getLong("words level book", 1), 0);
                                                            }
                                                        });
                                            }
                                        });
                                        // Set before show(), so neither back nor an outside tap
                                        // closes the answer dialog.
                                        dialog.setCancelable(false);
                                        dialog.show();
                                        // The sound starts right after the dialog is shown.
                                        globalFunc.playGameSound(requireContext(), "show_answer_sound");
                                        break;
                                    // Key H (btnKey[15]) has just been tapped: textTyping is
                                    // empty, so p is 0 and H fills the first cell. The int p
                                    // declared here stays in scope for the case labels after it in
                                    // this switch block, which is why cases 5 and 6 only assign
                                    // it; moving this case below them would break those
                                    // assignments.
                                    case 2:
                                        //Write letter
                                        int p = textTyping.length();
                                        txtEmpty5[p].setText("H");
                                        textTyping += "H";
                                        break;
                                    // After key A (btnKey[10]), textTyping is "H", so p is 1 and A
                                    // fills the second cell. The wrong key at id 4 wrote nothing,
                                    // so the count is still right.
                                    case 5:
                                        //Write letter
                                        p = textTyping.length();
                                        txtEmpty5[p].setText("A");
                                        textTyping += "A";
                                        break;
                                    // The alphabet help writes the next letter for the learner:
                                    // textTyping is "HA", so p is 2 and N fills the third cell,
                                    // which target 7 then points at.
                                    case 6:
                                        //Write letter
                                        p = textTyping.length();
                                        txtEmpty5[p].setText("N");
                                        textTyping += "N";
                                        break;
                                }
                            }

                            public void onSequenceCanceled(TapTarget lastTarget) {
                            }
                        })
                        .start();
                break;
        }
    }

    /**
     * Reports a screen view to Firebase Analytics on every resume, using the same fixed label for
     * both screen name and screen class.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Any exception from building or logging the event, including a NullPointerException if
        // Globals.mFirebaseAnalytics has not been set, is caught and dropped, so analytics cannot
        // stop the fragment from resuming.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "لغت - آموزش بازی ها");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "لغت - آموزش بازی ها");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception ignored) {
        }
    }
}
