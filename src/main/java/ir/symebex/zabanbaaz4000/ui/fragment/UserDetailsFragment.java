/*
 * Shows another player's profile and the actions the signed-in player can take on it. onCreate
 * reads the target id and mode from the fragment arguments. onCreateView inflates the layout,
 * starts one details request and, only after it succeeds, fills the views and attaches the action
 * handlers. The fetched User is kept in the user field, and handlers read that field when clicked.
 * Successful friend, block, public-chat and supervisor actions change that object and the matching
 * button, so later clicks see the new state. A gift bottom sheet converts the signed-in player's
 * diamonds into diamonds or coins for this or a searched user.
 */
package ir.symebex.zabanbaaz4000.ui.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.User;
import ir.symebex.zabanbaaz4000.ui.activity.UserChatActivity;

import java.io.IOException;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment's view state depends on one asynchronous details call. Until that call succeeds,
 * the content scroll view stays hidden and no action button has a click handler.
 */
public class UserDetailsFragment extends Fragment {

    /**
     * Recipient of the gift sheet. It starts as an empty User, becomes the viewed user when the
     * sheet opens, and is replaced by a successful username search. The send handler reads its id
     * and name for the request and the confirmation text.
     */
    User giftUser = new User();
    /**
     * Set to true each time the gift sheet shows a recipient card, whether the viewed user or a
     * search result.
     */
    boolean is_user = false;
    /**
     * Assigned in onCreateView before the details request is made. setOtherUserLevel reads this
     * field, so that method must not run before onCreateView has set it.
     */
    GlobalFunc globalFunc;
    /**
     * Id of the profile being shown, taken from the arguments. It is the target id for the
     * details, game, block, public-chat and supervisor requests. Reporting, adding a friend and
     * opening a chat use fields of the fetched user instead.
     */
    private long user_id;
    private boolean close;
    /**
     * Read from the arguments with a default of 1 and passed unchanged to the public-chat request.
     */
    private int mode = 1;
    /**
     * Holds the fetched profile once the details request succeeds. Handlers read it at click time
     * and some of them change its fields, so it reflects both the server data and later local
     * changes.
     */
    private User user = new User();

    /**
     * Stores the three values in the arguments Bundle rather than in fields. Android recreates
     * fragments through the no-argument constructor and restores their arguments, so the values
     * survive recreation and onCreate reads them back from there.
     */
    public static UserDetailsFragment newInstance(long user_id, boolean close, int mode) {
        Bundle args = new Bundle();
        args.putLong("user_id", user_id);
        args.putBoolean("close", close);
        args.putInt("mode", mode);
        UserDetailsFragment fragment = new UserDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back what newInstance stored. A missing key falls back to id 0, close false and
        // mode 1.
        user_id = getArguments().getLong("user_id", 0);
        close = getArguments().getBoolean("close", false);
        mode = getArguments().getInt("mode", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_user_details, container, false);
        // Sets the field that setOtherUserLevel and several handlers use. This must happen before
        // the success callback can call setOtherUserLevel.
        globalFunc = GlobalFunc.getInstance();

        GlobalFunc globalFunc = GlobalFunc.getInstance();

        final FancyButton btnGame = view.findViewById(R.id.btnGame);
        final FancyButton btnAddFriend = view.findViewById(R.id.btnAddFriend);
        final FancyButton btnSendMessage = view.findViewById(R.id.btnSendMessage);
        final FancyButton btnGift = view.findViewById(R.id.btnGift);
        final FancyButton btnBlock = view.findViewById(R.id.btnBlock);
        final FancyButton btnPublicChatStatus = view.findViewById(R.id.btnPublicChatStatus);
        final FancyButton btnReport = view.findViewById(R.id.btnReport);
        final FancyButton btnSetAdmin = view.findViewById(R.id.btnSetAdmin);


        final TextView txtCurrentLevel = view.findViewById(R.id.txtCurrentLevel);
        final TextView txtNextLevel = view.findViewById(R.id.txtNextLevel);
        final TextView txtUsername = view.findViewById(R.id.txtUsername);
        final TextView txtUsernameLink = view.findViewById(R.id.txtUsernameLink);
        final TextView txtUserNameLinkHelp = view.findViewById(R.id.txtUserNameLinkHelp);
        final TextView txtPremium = view.findViewById(R.id.txtPremium);
        final TextView txtLeague = view.findViewById(R.id.txtLeague);
        final TextView txtGender = view.findViewById(R.id.txtGender);
        final TextView txtCreateDate = view.findViewById(R.id.txtCreateDate);
        final TextView txtStatus = view.findViewById(R.id.txtStatus);
        final TextView txtBirthday = view.findViewById(R.id.txtBirthday);
        final TextView txtRate = view.findViewById(R.id.txtRate);
        final TextView txtLastSeen = view.findViewById(R.id.txtLastSeen);
        final TextView txtAdminType = view.findViewById(R.id.txtAdminType);

        final ImageView imgLeague = view.findViewById(R.id.imgLeague);
        final ProgressBar prgLevel = view.findViewById(R.id.prgLevel);
        final ContentLoadingProgressBar prgLoading = view.findViewById(R.id.prgLoading);

        final ImageButton btnCopyUserName = view.findViewById(R.id.btnCopyUserName);
        final ImageButton btnCopyUserNameLink = view.findViewById(R.id.btnCopyUserNameLink);

        final NestedScrollView nstData = view.findViewById(R.id.nstData);

        final CardView crdOnlineStatus = view.findViewById(R.id.crdOnlineStatus);
        final CardView crdAdminType = view.findViewById(R.id.crdAdminType);

        // Opens a bottom sheet that explains the profile link. The help text comes from a string
        // resource, and the sheet is built fresh on each tap.
        txtUserNameLinkHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View viewInflated = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_help, null);
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
                bottomSheetDialog.setContentView(viewInflated);

                TextView txtContent = bottomSheetDialog.findViewById(R.id.txtContent);
                txtContent.setText(getResources().getString(R.string.user_profile_link_help));


                bottomSheetDialog.show();
            }
        });

        // The first argument is the signed-in player's id and the second is the viewed player's
        // id; the request also carries the same fixed tag as every request in this class. The call
        // object is kept so that the failure path can clone it for retries.
        Call<User> getUserDetailsCall = Globals.apiInterface.getUserDetails(Globals.user.user_id, user_id, "game_4000");
        // The spinner is shown and the content is hidden before the call is queued. The success
        // branch reverses both; the error branches hide only the spinner, so the content stays
        // hidden after a failed load.
        prgLoading.setVisibility(View.VISIBLE);
        nstData.setVisibility(View.GONE);
        getUserDetailsCall.enqueue(new Callback<User>() {

            // With a limit of 3, retryCount++ < TOTAL_RETRIES compares the old count. Failures at
            // counts 0, 1 and 2 retry, and the fourth failure shows the error, so there are at
            // most four attempts in total.
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<User> call, final Response<User> response) {
                // view is the root view created in this onCreateView call. If the fragment's view
                // has since been destroyed or recreated, getView() no longer matches it and the
                // response is dropped instead of touching detached views.
                if (view != getView()) return;
                // Success needs a non-null body whose error flag is false. A null body, such as an
                // HTTP error status without a parsed body, or a body flagged as an error, goes to
                // the else branch at the end of this method.
                if (response.body() != null && !response.body().isError()) {
                    prgLoading.setVisibility(View.GONE);
                    nstData.setVisibility(View.VISIBLE);
                    // Replaces the placeholder User. The handlers attached below close over this
                    // field rather than a local, so changes made after a click are visible to the
                    // next click.
                    user = response.body();

                    // Fills the level labels and bar from the viewed user's points; the numbers
                    // are traced in setOtherUserLevel.
                    setOtherUserLevel(txtCurrentLevel, txtNextLevel, prgLevel, user.getPoints());
                    txtUsername.setText(user.getUser_name());
                    // The link is a fixed prefix followed by the username. The copy-link handler
                    // builds the same string separately, so the two must change together.
                    txtUsernameLink.setText("app.example/user/" + user.getUser_name());
                    txtRate.setText(String.valueOf(user.getRate()));

                    // Only user types 0 to 3 have a label. Any other value leaves txtPremium with
                    // whatever text the layout gave it.
                    switch (user.getUser_type()) {
                        case 0: {
                            txtPremium.setText("کاربری عادی");
                            break;
                        }
                        case 1: {
                            txtPremium.setText("کاربر VIP 1");
                            break;
                        }
                        case 2: {
                            txtPremium.setText("کاربر VIP 2");
                            break;
                        }
                        case 3: {
                            txtPremium.setText("کاربر VIP 3");
                            break;
                        }
                    }

                    // Maps table numbers to a league label and thumbnail. Cases 101 to 109 share
                    // table3_thumb, 1001 to 1003 share table2_thumb, 10001 uses table1_thumb and
                    // 10 uses table4_thumb. Table 0 and any unlisted number leave both views as
                    // inflated.
                    switch (user.getTable_number()) {
                        case 0: {
                            break;
                        }
                        case 10: {
                            txtLeague.setText("لیگ موقت");
                            imgLeague.setImageResource(R.drawable.table4_thumb);
                            break;
                        }
                        case 101: {
                            txtLeague.setText("لیگ مبتدی 1");
                            imgLeague.setImageResource(R.drawable.table3_thumb);
                            break;
                        }
                        case 102: {
                            txtLeague.setText("لیگ مبتدی 2");
                            imgLeague.setImageResource(R.drawable.table3_thumb);
                            break;
                        }
                        case 103: {
                            txtLeague.setText("لیگ مبتدی 3");
                            imgLeague.setImageResource(R.drawable.table3_thumb);
                            break;
                        }
                        case 104: {
                            txtLeague.setText("لیگ مبتدی 4");
                            imgLeague.setImageResource(R.drawable.table3_thumb);
                            break;
                        }
                        case 105: {
                            txtLeague.setText("لیگ مبتدی 5");
                            imgLeague.setImageResource(R.drawable.table3_thumb);
                            break;
                        }
                        case 106: {
                            txtLeague.setText("لیگ مبتدی 6");
                            imgLeague.setImageResource(R.drawable.table3_thumb);
                            break;
                        }
                        case 107: {
                            txtLeague.setText("لیگ مبتدی 7");
                            imgLeague.setImageResource(R.drawable.table3_thumb);
                            break;
                        }
                        case 108: {
                            txtLeague.setText("لیگ مبتدی 8");
                            imgLeague.setImageResource(R.drawable.table3_thumb);
                            break;
                        }
                        case 109: {
                            txtLeague.setText("لیگ مبتدی 9");
                            imgLeague.setImageResource(R.drawable.table3_thumb);
                            break;
                        }
                        case 1001: {
                            txtLeague.setText("لیگ پیشرفته 1");
                            imgLeague.setImageResource(R.drawable.table2_thumb);
                            break;
                        }
                        case 1002: {
                            txtLeague.setText("لیگ پیشرفته 2");
                            imgLeague.setImageResource(R.drawable.table2_thumb);
                            break;
                        }
                        case 1003: {
                            txtLeague.setText("لیگ پیشرفته 3");
                            imgLeague.setImageResource(R.drawable.table2_thumb);
                            break;
                        }
                        case 10001: {
                            txtLeague.setText("لیگ حرفه ای");
                            imgLeague.setImageResource(R.drawable.table1_thumb);
                            break;
                        }
                    }


                    // A positive admin type shows the server-supplied badge. The tag colors must
                    // be strings Color.parseColor accepts, such as "#RRGGBB", or parsing throws
                    // IllegalArgumentException. Type 0 or below gets a transparent card with a
                    // fixed green "no badge" text.
                    if (user.getAdmin().getAdmin_type_id() > 0) {
                        crdAdminType.setCardBackgroundColor(Color.parseColor(user.getAdmin().getTag_bg_color()));
                        txtAdminType.setTextColor(Color.parseColor(user.getAdmin().getTag_text_color()));
                        txtAdminType.setText(user.getAdmin().getTitle());
                    } else {
                        crdAdminType.setCardBackgroundColor(getResources().getColor(R.color.transparent));
                        txtAdminType.setTextColor(getResources().getColor(R.color.theme_user_details_green_text));
                        txtAdminType.setText("بدون نشان");
                    }

                    txtCreateDate.setText(user.getCreateDate());
                    txtStatus.setText(user.getStatus());
                    txtBirthday.setText(user.getBirthday());


                    // Status 1 colors the dot green, 0 red and 2 white. Any other value keeps the
                    // card's layout color.
                    if (user.getOnline_status() == 1) {
                        crdOnlineStatus.setCardBackgroundColor(getResources().getColor(R.color.green_500));
                    } else if (user.getOnline_status() == 0) {
                        crdOnlineStatus.setCardBackgroundColor(getResources().getColor(R.color.red_500));
                    } else if (user.getOnline_status() == 2) {
                        crdOnlineStatus.setCardBackgroundColor(getResources().getColor(R.color.white));
                    }


                    txtLastSeen.setText(user.getLast_seen());

                    // Right-aligns the status when it contains any Arabic-script character, found
                    // by textPersian, and left-aligns it otherwise. A status mixing Latin text and
                    // one Persian letter is therefore right-aligned.
                    if (textPersian(user.getStatus()))
                        txtStatus.setGravity(Gravity.RIGHT);
                    else
                        txtStatus.setGravity(Gravity.LEFT);

                    // Only gender 0 gets the first label; every other value, including unexpected
                    // ones, gets the second.
                    if (user.gender == 0)
                        txtGender.setText("مذکر");
                    else
                        txtGender.setText("مونث");

                    // Chooses the public-chat button from the viewer's admin rights and the
                    // target's flag. A viewer allowed to disable chat sees the disable label while
                    // the target's chat is enabled. Otherwise, a viewer allowed to enable chat
                    // sees the enable label only while the target is disabled. In all remaining
                    // cases the button is hidden.
                    if (Globals.user.getAdmin().getDisable_user_chat() == 1 && user.getPublic_chat_disable() == 0) {
                        btnPublicChatStatus.setVisibility(View.VISIBLE);
                        btnPublicChatStatus.setText("غیرفعال سازی چت عمومی");
                    } else if (Globals.user.getAdmin().getEnable_user_chat() == 1) {
                        if (user.getPublic_chat_disable() == 1) {
                            btnPublicChatStatus.setText("فعال سازی چت عمومی");
                            btnPublicChatStatus.setVisibility(View.VISIBLE);
                        } else
                            btnPublicChatStatus.setVisibility(View.GONE);
                    } else
                        btnPublicChatStatus.setVisibility(View.GONE);


                    // Only viewers with the change-supervisor right see this button. The label
                    // depends on the target's admin type: 0 gets the promote label, 1 gets the
                    // revoke label, and any other type hides the button, so higher admin types
                    // cannot be changed here.
                    if (Globals.user.getAdmin().getChange_supervisor() == 1) {
                        btnSetAdmin.setVisibility(View.VISIBLE);
                        if (user.getAdmin().getAdmin_type_id() == 0)
                            btnSetAdmin.setText("ناظر کردن کاربر");
                        else if (user.getAdmin().getAdmin_type_id() == 1)
                            btnSetAdmin.setText("لغو ناظری کاربر");
                        else
                            btnSetAdmin.setVisibility(View.GONE);
                    } else
                        btnSetAdmin.setVisibility(View.GONE);


                    // A coin value of 0 shows add-friend and hides send-message; any other value
                    // shows send-message instead. A successful add-friend sets coin to 1 on this
                    // object.
                    if (user.coin == 0) {
                        btnAddFriend.setVisibility(View.VISIBLE);
                        btnSendMessage.setVisibility(View.GONE);
                    } else {
                        btnAddFriend.setVisibility(View.GONE);
                        btnSendMessage.setVisibility(View.VISIBLE);
                    }

                    // A diamond value of 1 gives the unblock label and any other value gives the
                    // block label. The block handler toggles this field between 0 and 1 after a
                    // successful request.
                    if (user.diamond == 1)
                        btnBlock.setText("رفع مسدود سازی کاربر");
                    else
                        btnBlock.setText("مسدود سازی کاربر");


                    // Asks for confirmation and then files a report about the viewed user. The
                    // report request is sent only from the positive button.
                    btnReport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            // Title and message pass through globalFunc.typeface with the app's
                            // bundled fonts. The dialog buttons are styled separately in onShow
                            // below.
                            builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "گزارش محتوای نامناسب"));
                            builder.setMessage(globalFunc.typeface(Globals.fontSamim, "اطلاعات مندرج توسط این کاربر شامل محتوای نامناسب می باشد!"));
                            builder.setCancelable(true);
                            builder.setPositiveButton("گزارش", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // A title-less dialog with a transparent window so that only
                                    // the dialog_loading layout's own shape is visible. Its title
                                    // and description views are filled just below.
                                    final Dialog accept_dialog = new Dialog(getContext());
                                    accept_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    accept_dialog.setContentView(R.layout.dialog_loading);
                                    accept_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                    TextView txtTitle = accept_dialog.findViewById(R.id.txtTitle);
                                    TextView txtDesc = accept_dialog.findViewById(R.id.txtDesc);


                                    txtTitle.setText("در حال گزارش محتوای نامناسب");
                                    txtDesc.setText("در طول ثبت اطلاعات از برنامه خارج نشوید!");


                                    // Reporter is the signed-in player and the target is the
                                    // fetched user's id. The remaining positional arguments are
                                    // fixed for this kind of report.
                                    Globals.apiInterface.setReportMessage(Globals.user.user_id, user.getUser_id(), "گزارش محتوای نامناسب از کاربر",
                                            "", 0, "", "", 1, 0, 0, "", "game_4000")
                                            .enqueue(new Callback<Result>() {
                                                @Override
                                                public void onResponse(Call<Result> call, Response<Result> response) {
                                                    // A non-null body closes the loading dialog after a
                                                    // success or error toast. A null body gets a generic
                                                    // error toast and also closes it, as does onFailure,
                                                    // so the loading dialog never stays up after the
                                                    // call finishes.
                                                    if (response.body() != null) {
                                                        if (!response.body().isError()) {
                                                            FancyToast.makeText(getContext(), "گزارش محتوای نامناسب با موفقیت انجام گرفت و به زودی بررسی می شود.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                                            dialog.dismiss();
                                                        } else {
                                                            FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                            dialog.dismiss();
                                                        }
                                                        accept_dialog.dismiss();
                                                    } else {
                                                        FancyToast.makeText(getContext(), "خطایی رخ داد. مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                        accept_dialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<Result> call, Throwable t) {
                                                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                    accept_dialog.dismiss();
                                                }
                                            });

                                    // show() runs after enqueue, but Retrofit on Android delivers
                                    // callbacks later on the main thread, so the dialog is visible
                                    // before any dismiss. Making it non-cancelable stops the back
                                    // button from hiding it while the request is in flight.
                                    accept_dialog.setCancelable(false);
                                    accept_dialog.show();

                                }
                            });
                            builder.setNegativeButton("لغو", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            // Layout direction is forced to right-to-left only on API 23 and
                            // later. On older versions the dialog keeps its default direction.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
                                dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

                            // AlertDialog.getButton returns null until the dialog is shown, so the
                            // button typefaces can only be set in onShow. The positive button gets
                            // the bold face.
                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialog) {
                                    Button btnPositive = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                                    Button btnNegative = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                                    btnPositive.setTypeface(Globals.fontVazirBold);
                                    btnNegative.setTypeface(Globals.fontVazir);
                                }
                            });
                            dialog.show();

                        }
                    });
                    // Copies only the bare username, read from the fetched user at click time, to
                    // the clipboard with a plain-text label.
                    btnCopyUserName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Gets a handle to the clipboard service.
                            ClipboardManager clipboard = (ClipboardManager)
                                    getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // Creates a new text clip to put on the clipboard
                            ClipData clip = ClipData.newPlainText("Copied Text", user.getUser_name());

                            // Set the clipboard's primary clip.
                            clipboard.setPrimaryClip(clip);

                            FancyToast.makeText(getContext(), "نام کاربری در حافظه موقت کپی شد.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                        }
                    });
                    // Copies the full profile link, built the same way as the text shown in
                    // txtUsernameLink.
                    btnCopyUserNameLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Gets a handle to the clipboard service.
                            ClipboardManager clipboard = (ClipboardManager)
                                    getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // Creates a new text clip to put on the clipboard
                            ClipData clip = ClipData.newPlainText("Copied Text", "app.example/user/" + user.getUser_name());

                            // Set the clipboard's primary clip.
                            clipboard.setPrimaryClip(clip);

                            FancyToast.makeText(getContext(), "لینک پروفایل کاربری در حافظه موقت کپی شد.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                        }
                    });
                    // Sends a two-player game request only when the viewer's level reaches the
                    // configured minimum and the viewer's isMobile flag is set. Otherwise it shows
                    // which of the two conditions is missing.
                    btnGame.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The minimum level comes from settings with a default of 0, so
                            // without that setting any level passes and only isMobile decides.
                            if (globalFunc.getUserLevel(Globals.user.getPoints()).getCurrentLevel() >= Globals.settingsPreference.getInt("two_player_level_user", 0) && Globals.user.isMobile()) {
                                final Dialog loading_dialog = new Dialog(getContext());
                                loading_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                loading_dialog.setContentView(R.layout.dialog_loading);
                                loading_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                                // Arguments are the requester, the viewed player's id, an empty
                                // string, the value from globalFunc.getPublicIPAddress() and the
                                // fixed tag.
                                Globals.apiInterface.requestFriendTwoPlayerGame(Globals.user.user_id, user_id, "", globalFunc.getPublicIPAddress(), "game_4000")
                                        .enqueue(new Callback<Result>() {
                                            @Override
                                            public void onResponse(Call<Result> call, Response<Result> response) {
                                                // A null body is routed to onFailure with a null
                                                // throwable. onFailure never reads the throwable, so
                                                // both cases share the same toast and loading-dialog
                                                // dismissal.
                                                if (response.body() == null) {
                                                    onFailure(call, null);
                                                    return;
                                                }
                                                if (!response.body().isError()) {
                                                    FancyToast.makeText(getContext(), "درخواست بازی با موفقیت ارسال شد. از بخش بازی دو نفره می توانید وضعیت درخواست را مشاهده کنید.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                                    loading_dialog.dismiss();
                                                } else {
                                                    // Error messages from the game request are split on
                                                    // "-". The first segment selects the alert type
                                                    // ("turn", "running" or anything else), and only the
                                                    // segment after the first hyphen is shown; a message
                                                    // without a hyphen is shown whole. Any text after a
                                                    // second hyphen is dropped.
                                                    if (response.body().getMessage().split("-")[0].equals("turn")) {
                                                        globalFunc.showAlert(getContext(), "اخطار", response.body().getMessage().split("-")[1]);
                                                    } else if (response.body().getMessage().split("-")[0].equals("running")) {
                                                        globalFunc.showAlertWithStore(getContext(), "اخطار", response.body().getMessage().split("-")[1] + "\nاما می توانید از بخش فروشگاه تعداد بازی ها را افزایش دهید.");
                                                    } else
                                                        FancyToast.makeText(getContext(), messageText(response.body().getMessage()), FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                    // The loading dialog is dismissed after whichever
                                                    // alert or toast was chosen, so each error branch
                                                    // also ends the wait.
                                                    loading_dialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<Result> call, Throwable t) {
                                                FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                loading_dialog.dismiss();
                                            }
                                        });


                                // Made non-cancelable and shown after enqueue, for the same reason
                                // as the report dialog.
                                loading_dialog.setCancelable(false);
                                loading_dialog.show();
                            } else {
                                // Each condition message stays empty when that condition is met.
                                // For example, a viewer at a high enough level who lacks isMobile
                                // sees the header, the registration line and an empty trailing
                                // line.
                                String level_status = "";
                                String mobile_status = "";

                                if (globalFunc.getUserLevel(Globals.user.getPoints()).getCurrentLevel() < Globals.settingsPreference.getInt("two_player_level_user", 0))
                                    level_status = "✔ حداقل سطح کاربری " + Globals.settingsPreference.getInt("two_player_level_user", 0) + "\nبرای بالا بردن سطح کاربریت بازی مرحله ای آموزش لغت را انجام بده.";
                                if (!Globals.user.isMobile())
                                    mobile_status = "✔ تکمیل ثبت نام\nبرای تکمیل ثبت نام به قسمت سکه رایگان برو و شماره خودتو ثبت کن.";

                                globalFunc.showAlert(getContext(), "اخطار", "برای بازی با دوستان باید این شرایط رو داشته باشی :\n" + mobile_status + "\n" + level_status);
                            }
                        }
                    });
                    // Opens a private chat when either side has a paid type. The check is: the
                    // viewer has isMobile and user type above 0, or the viewed user's type is
                    // above 0.
                    btnSendMessage.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) throws IOException {
                            // Example: a viewer of type 0 and a target of type 2 opens the chat
                            // even without isMobile, because the target's type alone satisfies the
                            // second operand.
                            if ((Globals.user.isMobile() && Globals.user.getUser_type() > 0) || user.getUser_type() > 0) {
                                // The chat screen receives the target's id, display name, avatar
                                // and user type as extras; UserChatActivity reads them by these
                                // keys.
                                Intent userChatActivity = new Intent(getContext(), UserChatActivity.class);
                                userChatActivity.putExtra("user_id", user.user_id);
                                userChatActivity.putExtra("name", user.name + " " + user.family);
                                userChatActivity.putExtra("avatar", user.profile_image);
                                userChatActivity.putExtra("user_type", user.getUser_type());
                                startActivity(userChatActivity);
                            } else {
                                String premium_status = "";
                                String mobile_status = "";

                                // The premium line is added when either side has type 0, even if
                                // the other side is paid. The registration line depends only on
                                // the viewer's isMobile.
                                if (Globals.user.getUser_type() == 0 || user.getUser_type() == 0)
                                    premium_status = "✔ حداقل نوع سطح کاربری خودت یا دوستت باید VIP 1 باشه\nبرای بالا بردن نوع سطح کاربریت در صفحه اصلی قسمت بالا سمت راست روی علامت تاج کلیک کن.";
                                if (!Globals.user.isMobile())
                                    mobile_status = "✔ تکمیل ثبت نام\nبرای تکمیل ثبت نام به قسمت سکه رایگان برو و شماره خودتو ثبت کن.";

                                globalFunc.showAlert(getContext(), "اخطار", "برای چت خصوصی با دوستان باید این شرایط رو داشته باشی :\n" + mobile_status + "\n" + premium_status);
                            }

                        }
                    });
                    // Adds the viewed user as a friend behind a blocking progress dialog that
                    // cannot be cancelled until the call ends.
                    btnAddFriend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final ProgressDialog progress_waiting = new ProgressDialog(getContext());
                            progress_waiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال افزودن دوست"));
                            progress_waiting.setMessage(globalFunc.typeface(Globals.fontSamim, "لطفا کمی صبر کنید."));
                            progress_waiting.setCancelable(false);
                            progress_waiting.show();

                            // The friend is identified by the fetched username, not by user_id.
                            Globals.apiInterface.addFriend(Globals.user.user_id, user.user_name, "game_4000").enqueue(new Callback<Result>() {
                                @Override
                                public void onResponse(Call<Result> call, Response<Result> response) {
                                    if (response.body() == null) {
                                        onFailure(call, null);
                                        return;
                                    }
                                    if (!response.body().isError()) {
                                        FancyToast.makeText(getContext(), "کاربرمورد نظر با موفقیت به لیست دوستان افزوده شد.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                        progress_waiting.dismiss();
                                        // Success hides the add button and sets coin to 1,
                                        // matching the rule that chose the button at load. The
                                        // send-message button keeps its current visibility until
                                        // the profile is loaded again.
                                        btnAddFriend.setVisibility(View.GONE);
                                        user.coin = 1;
                                    } else {
                                        FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                        progress_waiting.dismiss();
                                    }
                                }

                                @Override
                                public void onFailure(Call<Result> call, Throwable t) {
                                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                    progress_waiting.dismiss();
                                }
                            });
                        }
                    });
                    // Toggles the block state after confirmation. The label and the request are
                    // chosen from user.diamond at the moment of each click.
                    btnBlock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // A one-element array lets the anonymous click handler below assign
                            // the label, because captured locals must be effectively final.
                            final String[] status = {""};
                            if (user.diamond == 1)
                                status[0] = "رفع مسدود سازی کاربر";
                            else
                                status[0] = "مسدود سازی کاربر";

                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, status[0]));
                            builder.setMessage(globalFunc.typeface(Globals.fontSamim, "آیا برای " + status[0] + " مطمئن هستید؟"));
                            builder.setCancelable(true);
                            // In this dialog the positive button cancels and the negative button
                            // confirms. The bold typeface in onShow is therefore applied to the
                            // negative button.
                            builder.setPositiveButton("لغو", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton("تایید", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, final int which) {
                                    dialog.dismiss();
                                    final GlobalFunc globalFunc = GlobalFunc.getInstance();
                                    Call<Result> blockCall;
                                    // Re-reads the flag at confirmation time: 1 sends setUnBlock
                                    // and any other value sends setBlock. The progress title
                                    // reuses the recomputed label.
                                    if (user.diamond == 1) {
                                        status[0] = "رفع مسدود سازی کاربر";
                                        blockCall = Globals.apiInterface.setUnBlock(Globals.user.user_id, user_id, "game_4000");
                                    } else {
                                        status[0] = "مسدود سازی کاربر";
                                        blockCall = Globals.apiInterface.setBlock(Globals.user.user_id, user_id, "game_4000");
                                    }
                                    final ProgressDialog progress_waiting = new ProgressDialog(getContext());
                                    progress_waiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال " + status[0]));
                                    progress_waiting.setMessage(globalFunc.typeface(Globals.fontSamim, "لطفا کمی صبر کنید."));
                                    progress_waiting.setCancelable(false);
                                    progress_waiting.show();

                                    blockCall.enqueue(new Callback<Result>() {
                                        @Override
                                        public void onResponse(Call<Result> call, Response<Result> response) {
                                            if (response.body() == null) {
                                                onFailure(call, null);
                                                return;
                                            }
                                            if (!response.body().isError()) {
                                                FancyToast.makeText(getContext(), "عملیات با موفقیت انجام شد.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                                // After success the local flag and label flip
                                                // together. A 0 becomes 1 with the unblock label;
                                                // any other value becomes 0 with the block label.
                                                if (user.diamond == 0) {
                                                    user.diamond = 1;
                                                    btnBlock.setText("رفع مسدود سازی کاربر");
                                                } else {
                                                    user.diamond = 0;
                                                    btnBlock.setText("مسدود سازی کاربر");
                                                }
                                                progress_waiting.dismiss();
                                            } else {
                                                FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                progress_waiting.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<Result> call, Throwable t) {
                                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                            progress_waiting.dismiss();
                                        }
                                    });
                                }
                            });
                            AlertDialog dialog = builder.create();


                            // Same right-to-left setting as the report dialog, applied only on API
                            // 23 and later.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
                                dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialog) {
                                    Button btnPositive = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                                    Button btnNegative = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                                    btnPositive.setTypeface(Globals.fontVazir);
                                    btnNegative.setTypeface(Globals.fontVazirBold);
                                }
                            });
                            dialog.show();
                        }
                    });
                    // Enables or disables the viewed user's public chat. The request object is
                    // built before the dialog and sent only if the positive button is pressed.
                    btnPublicChatStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            final Call<Result> setPublicChatCall;
                            String status;
                            // When the target's chat is enabled (flag 0), the request sends 1 to
                            // disable it; otherwise it sends 0 to enable it. The name argument
                            // joins name and family with no separator, and mode comes from the
                            // fragment arguments.
                            if (user.getPublic_chat_disable() == 0) {
                                setPublicChatCall = Globals.apiInterface.setPublicChatEnable(user_id, user.getName() + "" + user.getFamily(), Globals.user.getUser_id(), mode, 1, "game_4000");
                                status = "غیرفعال سازی چت عمومی";
                            } else {
                                setPublicChatCall = Globals.apiInterface.setPublicChatEnable(user_id, user.getName() + "" + user.getFamily(), Globals.user.getUser_id(), mode, 0, "game_4000");
                                status = "فعال سازی چت عمومی";
                            }

                            builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, status));
                            builder.setMessage(globalFunc.typeface(Globals.fontSamim, "آیا برای " + status + " برای کاربر مورد نظر مطمئن هستید؟\nبا غیرفعال کردن کاربر پیامی در چت ارسال می شود که کاربر مربوطه قادر به چت نیست!"));
                            builder.setCancelable(true);
                            // A final copy of status lets the positive-button handler use it in
                            // the progress title.
                            final String finalStatus = status;
                            builder.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    final ProgressDialog progress_waiting = new ProgressDialog(getContext());
                                    progress_waiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال " + finalStatus));
                                    progress_waiting.setMessage(globalFunc.typeface(Globals.fontSamim, "لطفا کمی صبر کنید."));
                                    progress_waiting.setCancelable(false);
                                    progress_waiting.show();

                                    // Each click builds a new call, so every confirmation sends a
                                    // fresh request.
                                    setPublicChatCall.enqueue(new Callback<Result>() {
                                        @Override
                                        public void onResponse(Call<Result> call, Response<Result> response) {
                                            if (response.body() == null) {
                                                onFailure(call, null);
                                                return;
                                            }
                                            if (!response.body().isError()) {
                                                FancyToast.makeText(getContext(), "عملیات با موفقیت انجام شد.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                                // On success the local flag is flipped. Re-enabling
                                                // always shows the disable label. Disabling keeps
                                                // the button, with the enable label, only if the
                                                // viewer holds the enable right, otherwise it is
                                                // hidden.
                                                if (user.getPublic_chat_disable() == 1) {
                                                    user.setPublic_chat_disable(0);
                                                    btnPublicChatStatus.setText("غیرفعال سازی چت عمومی");
                                                } else {
                                                    user.setPublic_chat_disable(1);
                                                    if (Globals.user.getAdmin().getEnable_user_chat() == 1) {
                                                        btnPublicChatStatus.setText("فعال سازی چت عمومی");
                                                        btnPublicChatStatus.setVisibility(View.VISIBLE);
                                                    } else
                                                        btnPublicChatStatus.setVisibility(View.GONE);
                                                }
                                            } else {
                                                // An error response leaves the flag and button
                                                // unchanged. The progress dialog below is closed in
                                                // both branches.
                                                FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                            }
                                            progress_waiting.dismiss();
                                        }

                                        @Override
                                        public void onFailure(Call<Result> call, Throwable t) {
                                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                            progress_waiting.dismiss();
                                        }
                                    });
                                }
                            });
                            // cancel() closes the dialog without sending the prepared request.
                            builder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialog) {
                                    Button btnPositive = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                                    Button btnNegative = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                                    btnPositive.setTypeface(Globals.fontVazir);
                                    btnNegative.setTypeface(Globals.fontVazir);
                                }
                            });
                            dialog.show();
                        }
                    });
                    // Promotes or revokes the viewed user's supervisor role after confirmation.
                    // The request is prepared from the current admin type when the button is
                    // clicked.
                    btnSetAdmin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            final Call<Result> setAdminTypeCall;
                            String status = "";
                            // Type 1 requests type 0 and type 0 requests type 1. Any other type
                            // hides the button, and status stays empty.
                            if (user.getAdmin().getAdmin_type_id() == 1) {
                                setAdminTypeCall = Globals.apiInterface.setAdminType(user_id, Globals.user.getUser_id(), 0, "game_4000");
                                status = "لغو ناظری کاربر";
                            } else if (user.getAdmin().getAdmin_type_id() == 0) {
                                setAdminTypeCall = Globals.apiInterface.setAdminType(user_id, Globals.user.getUser_id(), 1, "game_4000");
                                status = "ناظر کردن کاربر";
                            } else {
                                setAdminTypeCall = null;
                                btnSetAdmin.setVisibility(View.GONE);
                            }

                            builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, status));
                            builder.setMessage(globalFunc.typeface(Globals.fontSamim, "آیا برای " + status + " برای کاربر مورد نظر مطمئن هستید؟\n" +
                                    "با ناظر کردن کاربر مربوطه، می تواند پیام ها را حذف کند و از پیام های آماده استفاده کند، مسئولیت هرگونه عملکرد نادرست کاربر مورد نظر و سو استفاده از ناظری، بر عهده شما است!"));
                            builder.setCancelable(true);
                            final String finalStatus = status;
                            builder.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    final ProgressDialog progress_waiting = new ProgressDialog(getContext());
                                    progress_waiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال " + finalStatus));
                                    progress_waiting.setMessage(globalFunc.typeface(Globals.fontSamim, "لطفا کمی صبر کنید."));
                                    progress_waiting.setCancelable(false);
                                    progress_waiting.show();

                                    setAdminTypeCall.enqueue(new Callback<Result>() {
                                        @Override
                                        public void onResponse(Call<Result> call, Response<Result> response) {
                                            if (response.body() == null) {
                                                onFailure(call, null);
                                                return;
                                            }
                                            if (!response.body().isError()) {
                                                FancyToast.makeText(getContext(), "عملیات با موفقیت انجام شد.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                                // On success the local admin type flips between 0
                                                // and 1. After a revoke, the button stays visible
                                                // with the promote label only while the viewer still
                                                // has the change-supervisor right.
                                                if (user.getAdmin().getAdmin_type_id() == 0) {
                                                    user.getAdmin().setAdmin_type_id(1);
                                                    btnSetAdmin.setText("لغو ناظری کاربر");
                                                } else if (user.getAdmin().getAdmin_type_id() == 1) {
                                                    user.getAdmin().setAdmin_type_id(0);
                                                    if (Globals.user.getAdmin().getChange_supervisor() == 1) {
                                                        btnSetAdmin.setText("ناظر کردن کاربر");
                                                        btnSetAdmin.setVisibility(View.VISIBLE);
                                                    } else
                                                        btnSetAdmin.setVisibility(View.GONE);
                                                } else
                                                    btnSetAdmin.setVisibility(View.GONE);
                                            } else {
                                                // An error response keeps the admin type and label
                                                // unchanged; the progress dialog is closed either
                                                // way.
                                                FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                            }
                                            progress_waiting.dismiss();
                                        }

                                        @Override
                                        public void onFailure(Call<Result> call, Throwable t) {
                                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                            progress_waiting.dismiss();
                                        }
                                    });
                                }
                            });
                            builder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialog) {
                                    Button btnPositive = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                                    Button btnNegative = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                                    btnPositive.setTypeface(Globals.fontVazir);
                                    btnNegative.setTypeface(Globals.fontVazir);
                                }
                            });
                            dialog.show();
                        }
                    });
                    // Opens the gift sheet only for a viewer with isMobile set; anyone else gets a
                    // registration alert instead.
                    btnGift.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Globals.user.isMobile()) {
                                View view_inflated = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_send_gift, null);
                                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
                                bottomSheetDialog.setContentView(view_inflated);
                                // design_bottom_sheet is the Material bottom sheet's container.
                                // Forcing STATE_EXPANDED opens the whole sheet at once instead of
                                // at peek height.
                                final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog
                                        .findViewById(ir.symebex.zabanbaaz4000.R.id.design_bottom_sheet));
                                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                // The sheet cannot be closed by back or outside taps. Only
                                // btnClose or a successful send dismisses it.
                                bottomSheetDialog.setCancelable(false);

                                // The container behind the inflated layout is made transparent so
                                // only the layout's own background shape shows.
                                bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                ((View) view_inflated.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

                                final FancyButton btnSend = bottomSheetDialog.findViewById(R.id.btnSend);
                                FancyButton btnSearch = bottomSheetDialog.findViewById(R.id.btnSearch);

                                TextView txtDiamondCount = bottomSheetDialog.findViewById(R.id.txtDiamondCount);
                                final TextView txtCoinCount = bottomSheetDialog.findViewById(R.id.txtCoinCount);
                                final AppCompatSeekBar seekBar = bottomSheetDialog.findViewById(R.id.seekBar);

                                final TextView txtName = bottomSheetDialog.findViewById(R.id.txtName);
                                final TextView txtLevel = bottomSheetDialog.findViewById(R.id.txtLevel);
                                ImageView imgAvatar = bottomSheetDialog.findViewById(R.id.imgAvatar);

                                final NestedScrollView nestedScrollView = bottomSheetDialog.findViewById(R.id.nestedScrollView);

                                final TextInputEditText edtUsername = bottomSheetDialog.findViewById(R.id.edtUsername);

                                final MaterialRadioButton rdoDiamond = bottomSheetDialog.findViewById(R.id.rdoDiamond);
                                MaterialRadioButton rdoCoin = bottomSheetDialog.findViewById(R.id.rdoCoin);

                                final LinearLayout lytDiamond = bottomSheetDialog.findViewById(R.id.lytDiamond);
                                final LinearLayout lytCoin = bottomSheetDialog.findViewById(R.id.lytCoin);

                                final TextView txtPoint = bottomSheetDialog.findViewById(R.id.txtPoint);
                                final TextView txtSendDiamondCount = bottomSheetDialog.findViewById(R.id.txtSendDiamondCount);
                                ImageButton btnClose = bottomSheetDialog.findViewById(R.id.btnClose);


                                // The diamond radio is checked before any listener is attached, so
                                // no listener runs here. That is why the first values are computed
                                // inline just below.
                                rdoDiamond.setChecked(true);
                                seekBar.setMax(100);
                                seekBar.setProgress(1);
                                // The seek bar runs from 0 to 100 and starts at 1. Diamond value =
                                // progress × 10 + configured start value. For example, progress 1
                                // and start value 50 give 60. With a conversion factor of 0.8 the
                                // friend gets 48 diamonds, and with a point factor of 0.5 the
                                // sender gets 30 points; both results are truncated to int.
                                int diamond_value = (seekBar.getProgress() * 10) + Globals.settingsPreference.getInt("gift_diamond_to_diamond_start_value", 0);
                                txtSendDiamondCount.setText(String.valueOf((int) (diamond_value * Globals.settingsPreference.getFloat("gift_diamond_to_diamond_value", 0))));
                                txtPoint.setText(String.valueOf((int) (diamond_value * Globals.settingsPreference.getFloat("gift_diamond_to_diamond_point", 0))));
                                txtDiamondCount.setText(String.valueOf(diamond_value));

                                // The sheet starts with the viewed user as recipient. This assigns
                                // the same object, not a copy.
                                giftUser = user;

                                nestedScrollView.setVisibility(View.VISIBLE);
                                // Picasso loads the avatar only when a profile image path is
                                // present, showing the loading image while it loads and on error.
                                if (!giftUser.getProfile_image().equals(""))
                                    Picasso
                                            .get()
                                            .load(giftUser.getProfile_image())
                                            .error(R.drawable.loading_user_image)
                                            .placeholder(R.drawable.loading_user_image)
                                            .into(imgAvatar);

                                txtName.setText(giftUser.getName() + " " + giftUser.family);
                                txtLevel.setText("" + globalFunc.getUserLevel(giftUser.points).getCurrentLevel());
                                // The search box is pre-filled with the viewed username so that
                                // searching again without editing finds the same user.
                                edtUsername.setText(user.getUser_name());
                                is_user = true;


                                // Shows the diamond panel when this radio becomes checked. It
                                // moves a progress of 0 up to 1 and recomputes the three
                                // diamond-mode values.
                                rdoDiamond.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        if (isChecked) {
                                            lytDiamond.setVisibility(View.VISIBLE);
                                            lytCoin.setVisibility(View.GONE);

                                            int progress = seekBar.getProgress();
                                            int diamond_value;
                                            // Progress 0 is not a valid diamond gift, so it is
                                            // raised to 1 first; the formula then uses the
                                            // corrected progress.
                                            if (seekBar.getProgress() == 0) {
                                                seekBar.setProgress(1);
                                                progress = seekBar.getProgress();
                                            }
                                            diamond_value = (progress * 10) + Globals.settingsPreference.getInt("gift_diamond_to_diamond_start_value", 0);
                                            txtSendDiamondCount.setText(String.valueOf((int) (diamond_value * Globals.settingsPreference.getFloat("gift_diamond_to_diamond_value", 0))));
                                            txtPoint.setText(String.valueOf((int) (diamond_value * Globals.settingsPreference.getFloat("gift_diamond_to_diamond_point", 0))));
                                            txtDiamondCount.setText(String.valueOf(diamond_value));
                                        }
                                    }
                                });
                                // Shows the coin panel when this radio becomes checked and raises
                                // the progress to the configured coin minimum. Coin mode has no
                                // start offset: diamonds = progress × 10, and coins = diamonds ×
                                // the coin rate.
                                rdoCoin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        if (isChecked) {
                                            lytDiamond.setVisibility(View.GONE);
                                            lytCoin.setVisibility(View.VISIBLE);

                                            int progress = seekBar.getProgress();
                                            int diamond_value;
                                            // Example: with a coin minimum of 5 and progress 3,
                                            // the bar jumps to 5, giving 50 diamonds. At a coin
                                            // rate of 20 that shows 1000 coins.
                                            if (seekBar.getProgress() < Globals.settingsPreference.getInt("gift_diamond_to_coin_start", 1)) {
                                                seekBar.setProgress(Globals.settingsPreference.getInt("gift_diamond_to_coin_start", 1));
                                                progress = seekBar.getProgress();
                                            }
                                            diamond_value = progress * 10;
                                            txtCoinCount.setText(String.valueOf(diamond_value * Globals.settingsPreference.getInt("gift_diamond_to_coin_value2", 0)));
                                            txtDiamondCount.setText(String.valueOf(diamond_value));
                                        }
                                    }
                                });

                                // Keeps the shown amounts in step with the bar in whichever mode
                                // is checked, and holds the bar above its mode's minimum.
                                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                    @Override
                                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                        int diamond_value = 0;
                                        // Calling setProgress here re-enters this listener with
                                        // the new value. The outer call then continues with
                                        // progress 1, so both passes write the same values.
                                        if (progress == 0) {
                                            seekBar.setProgress(1);
                                            progress = 1;
                                        }
                                        if (rdoDiamond.isChecked()) {
                                            diamond_value = (progress * 10) + Globals.settingsPreference.getInt("gift_diamond_to_diamond_start_value", 0);
                                            txtSendDiamondCount.setText(String.valueOf((int) (diamond_value * Globals.settingsPreference.getFloat("gift_diamond_to_diamond_value", 0))));
                                            txtPoint.setText(String.valueOf((int) (diamond_value * Globals.settingsPreference.getFloat("gift_diamond_to_diamond_point", 0))));
                                        } else {
                                            int coinProgress = 0;
                                            // In coin mode, raising the bar to the coin minimum
                                            // re-enters the listener once with that value. Both
                                            // passes then read the corrected progress from the
                                            // bar.
                                            if (seekBar.getProgress() < Globals.settingsPreference.getInt("gift_diamond_to_coin_start", 1)) {
                                                seekBar.setProgress(Globals.settingsPreference.getInt("gift_diamond_to_coin_start", 1));
                                                coinProgress = seekBar.getProgress();
                                            } else
                                                coinProgress = seekBar.getProgress();

                                            diamond_value = coinProgress * 10;
                                            txtCoinCount.setText(String.valueOf(diamond_value * Globals.settingsPreference.getInt("gift_diamond_to_coin_value2", 0)));
                                        }


                                        // Written in both modes. In coin mode this is the bare
                                        // progress × 10, because the coin formula has no start
                                        // offset.
                                        txtDiamondCount.setText(String.valueOf(diamond_value));
                                    }

                                    @Override
                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                    }

                                    @Override
                                    public void onStopTrackingTouch(SeekBar seekBar) {

                                    }
                                });
                                // Looks up another recipient by the trimmed username. A blank
                                // field only shows a short warning toast.
                                btnSearch.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (!edtUsername.getText().toString().trim().equals("")) {
                                            final ProgressDialog progress_waiting = new ProgressDialog(getContext());
                                            progress_waiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال جستجوی کاربر"));
                                            progress_waiting.setMessage(globalFunc.typeface(Globals.fontSamim, "لطفا کمی صبر کنید."));
                                            progress_waiting.setCancelable(false);
                                            progress_waiting.show();

                                            Globals.apiInterface.searchUserByUserName(edtUsername.getText().toString().trim(), "game_4000").enqueue(new Callback<User>() {
                                                @Override
                                                public void onResponse(Call<User> call, Response<User> response) {
                                                    if (response.body() == null) {
                                                        onFailure(call, null);
                                                        return;
                                                    }
                                                    if (!response.body().isError()) {
                                                        // A successful search replaces the recipient and
                                                        // refreshes the avatar, name and level. An error
                                                        // keeps the previous recipient on the card.
                                                        giftUser = response.body();

                                                        nestedScrollView.setVisibility(View.VISIBLE);
                                                        if (!giftUser.getProfile_image().equals(""))
                                                            Picasso
                                                                    .get()
                                                                    .load(giftUser.getProfile_image())
                                                                    .error(R.drawable.loading_user_image)
                                                                    .placeholder(R.drawable.loading_user_image)
                                                                    .into(imgAvatar);

                                                        txtName.setText(giftUser.getName() + " " + giftUser.family);
                                                        txtLevel.setText("" + globalFunc.getUserLevel(giftUser.points).getCurrentLevel());
                                                        is_user = true;
                                                        progress_waiting.dismiss();
                                                    } else {
                                                        FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                        progress_waiting.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<User> call, Throwable t) {
                                                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                    progress_waiting.dismiss();
                                                }
                                            });
                                        } else
                                            FancyToast.makeText(getContext(), "لطفا نام کاربری، کاربر مورد نظر را وارد نمایید!", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                                    }
                                });

                                // The only manual way out of the non-cancelable sheet.
                                btnClose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        bottomSheetDialog.dismiss();
                                    }
                                });

                                // Confirms and sends the gift to the current giftUser.
                                btnSend.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                        builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "ارسال هدیه"));
                                        // The confirmation text copies the amounts from the
                                        // TextViews, so it shows exactly what the sheet displays
                                        // for the checked mode.
                                        if (rdoDiamond.isChecked())
                                            builder.setMessage(globalFunc.typeface(Globals.fontVazir, "آیا از تبدیل \n" + txtDiamondCount.getText() +
                                                    " الماس\nمعادل با\n" + txtSendDiamondCount.getText() +
                                                    " الماس برای دوست شما و " + txtPoint.getText() + " امتیاز برای شما\nبه : " + giftUser.getName() + " " + giftUser.getFamily() +
                                                    "\nمطمئن هستید؟"));
                                        else
                                            builder.setMessage(globalFunc.typeface(Globals.fontVazir, "آیا از تبدیل \n" + txtDiamondCount.getText() +
                                                    " الماس\nمعادل با\n" + txtCoinCount.getText() +
                                                    " سکه\nبه : " + giftUser.getName() + " " + giftUser.getFamily() +
                                                    "\nمطمئن هستید؟"));

                                        builder.setCancelable(true);
                                        builder.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                final Dialog accept_dialog = new Dialog(getContext());
                                                accept_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                accept_dialog.setContentView(R.layout.dialog_loading);
                                                accept_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                                TextView txtTitle = accept_dialog.findViewById(R.id.txtTitle);
                                                TextView txtDesc = accept_dialog.findViewById(R.id.txtDesc);


                                                txtTitle.setText("در حال ارسال هدیه");
                                                txtDesc.setText("در طول ثبت اطلاعات از برنامه خارج نشوید!");


                                                // The amount sent is recomputed from the bar rather
                                                // than parsed from the labels. Diamond mode sends
                                                // type 2 with the start offset, and coin mode sends
                                                // type 1 with progress × 10 alone.
                                                int diamond_value = 0;
                                                int gift_type = 0;
                                                if (rdoDiamond.isChecked()) {
                                                    diamond_value = (seekBar.getProgress() * 10) + Globals.settingsPreference.getInt("gift_diamond_to_diamond_start_value", 0);
                                                    gift_type = 2;
                                                } else {
                                                    diamond_value = seekBar.getProgress() * 10;
                                                    gift_type = 1;
                                                }

                                                final int finalDiamond_value = diamond_value;
                                                // The request carries the gift type, the sender id,
                                                // the recipient id from giftUser and the diamond
                                                // amount. finalDiamond_value keeps that amount for
                                                // the callback.
                                                Globals.apiInterface.sendGift(gift_type, Globals.user.user_id, giftUser.getUser_id(), diamond_value, "game_4000")
                                                        .enqueue(new Callback<Result>() {
                                                            @Override
                                                            public void onResponse(Call<Result> call, Response<Result> response) {
                                                                if (response.body() == null) {
                                                                    onFailure(call, null);
                                                                    return;
                                                                }
                                                                if (!response.body().isError()) {
                                                                    // Success subtracts the sent diamonds from the
                                                                    // global player locally. It then sets points from
                                                                    // the response message, which must be a plain
                                                                    // integer or Integer.parseInt throws
                                                                    // NumberFormatException.
                                                                    Globals.user.setDiamond(Globals.user.getDiamond() - finalDiamond_value);
                                                                    Globals.user.setPoints(Integer.parseInt(response.body().getMessage()));
                                                                    FancyToast.makeText(getContext(), "عملیات ارسال هدیه با موفقیت انجام پذیرفت.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                                                    bottomSheetDialog.dismiss();
                                                                } else {
                                                                    // On an error the sheet stays open so the amount or
                                                                    // recipient can be changed; only the loading dialog
                                                                    // closes.
                                                                    FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                                }
                                                                accept_dialog.dismiss();
                                                            }

                                                            @Override
                                                            public void onFailure(Call<Result> call, Throwable t) {
                                                                FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                                accept_dialog.dismiss();
                                                            }
                                                        });

                                                accept_dialog.setCancelable(false);
                                                accept_dialog.show();

                                            }
                                        });
                                        builder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        AlertDialog dialog = builder.create();
                                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                            @Override
                                            public void onShow(DialogInterface dialog) {
                                                Button btnPositive = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                                                Button btnNegative = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                                                btnPositive.setTypeface(Globals.fontVazir);
                                                btnNegative.setTypeface(Globals.fontVazir);
                                            }
                                        });
                                        dialog.show();
                                    }
                                });

                                bottomSheetDialog.show();
                            } else {
                                // Shown instead of the sheet when the viewer lacks isMobile.
                                globalFunc.showAlert(getContext(), "اخطار", "برای ارسال هدیه به سایر کاربران باید شماره خودتو ثبت کنی.\nراهنما:\n☑ تکمیل ثبت نام\nبرای تکمیل ثبت نام به قسمت سکه و الماس رایگان برو و شماره خودتو ثبت کن.");
                            }
                        }
                    });
                } else {
                    // Shows the server's message when a body exists and a generic text otherwise.
                    // Only the spinner is hidden, so the profile content stays hidden.
                    FancyToast.makeText(getContext(), response.body() != null ? response.body().getMessage() : "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    prgLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // Same stale-view guard as onResponse, so retries stop once this view is gone.
                if (view != getView()) return;
                // retryCount lives in this anonymous callback, and retry passes the same callback
                // on. The count therefore accumulates across attempts instead of resetting.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    FancyToast.makeText(getContext(), "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    prgLoading.setVisibility(View.GONE);
                }
            }

            // A Retrofit Call can be executed only once. clone() makes a new call for the same
            // request, which is queued with this callback.
            void retry() {
                getUserDetailsCall.clone().enqueue(this);
            }
        });

        return view;
    }

    /**
     * Finds the viewed user's level by scanning the ascending thresholds from
     * globalFunc.getUserLevelPoints(). The level is the index of the last threshold the points
     * reach, and the bar shows progress inside that level.
     */
    void setOtherUserLevel(TextView currentLevel, TextView nextLevel, ProgressBar prgLevel, int point) {
        int[] userPoints = globalFunc.getUserLevelPoints();
        int level_pos = userPoints.length;
        // The loop stops at the first threshold above point and steps back one. With thresholds 0,
        // 100, 250, 450, point 150 stops at index 2, giving level 1. Point 100 also gives level 1,
        // since a threshold counts as reached when equal.
        for (int i = 0; i < userPoints.length; i++) {
            if (point < userPoints[i]) {
                level_pos = i - 1;
                break;
            }
        }

        // If no threshold exceeds point, the loop never assigns, so level_pos keeps its starting
        // value, the number of thresholds, and is read here as top level. The current label then
        // becomes the number of thresholds, the next label is one more, and the bar is shown empty
        // against a fixed max of 125.
        if (level_pos == userPoints.length) {
            int level = userPoints.length;
            currentLevel.setText("" + level);
            nextLevel.setText("" + (level + 1));
            prgLevel.setMax(125);
            prgLevel.setProgress(0);
        } else {
            currentLevel.setText("" + level_pos);
            nextLevel.setText("" + (level_pos + 1));
            // In this branch level_pos + 1 is at most the last index, because a break at index i
            // gives i − 1. With the example above, point 150 gives max 250 − 100 = 150 and
            // progress 50.
            prgLevel.setMax(userPoints[(level_pos + 1)] - userPoints[level_pos]);
            prgLevel.setProgress(point - userPoints[level_pos]);
        }
    }

    /**
     * Returns true as soon as any code point is in the Arabic block U+0600 to U+06FF or is U+FB8A
     * from the presentation forms. U+067E, U+0686 and U+06AF already lie inside the block. The
     * index moves one char at a time, so the low half of a surrogate pair is also checked; no
     * surrogate falls in these ranges.
     */
    private static boolean textPersian(String st) {
        for (int i = 0; i < st.length(); i++) {
            int cp = st.codePointAt(i);
            if ((cp >= 0x0600 && cp <= 0x06FF)
                    || cp == 0xFB8A
                    || cp == 0x067E
                    || cp == 0x0686
                    || cp == 0x06AF
            ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the text between the first and second hyphen, or the whole message when there is no
     * hyphen. For example, "code-Please wait-x" gives "Please wait" and "Please wait" is returned
     * unchanged. Used for warning toasts in the game request.
     */
    private static String messageText(String message) {
        String[] parts = message.split("-");
        return parts.length > 1 ? parts[1] : message;
    }

}
