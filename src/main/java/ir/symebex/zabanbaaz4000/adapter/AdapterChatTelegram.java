/*
 * Binds a list of PublicChat messages to chat bubbles in a RecyclerView, using one of two layouts
 * depending on whether the sender is the logged-in user. Each bind restyles the row from the
 * message's theme or from fixed colours, then shows exactly one content form: a voice player, a
 * poll (option list or free-text answer, with submit and results buttons), or text with an
 * optional image. Tapping a row opens a popup menu for reply, copy, report, delete and re-vote,
 * while a long press goes straight to the delete confirmation. Votes, answers, reports, deletes
 * and result fetches are sent through Globals.apiInterface as asynchronous Retrofit calls, each
 * behind a non-cancelable loading dialog that every callback branch dismisses. State shared across
 * rows lives in the adapter fields: the list, the chat mode, the lock flag, and the reply id that
 * the reply menu item sets for the host to read.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.chatvoiceplayerlibrary.VoicePlayerView;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.interfaces.PublicChatReply;
import ir.symebex.zabanbaaz4000.model.ListPopupItem;
import ir.symebex.zabanbaaz4000.retrofit.classes.PublicChat;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.model.PollDescriptiveResultModel;
import ir.symebex.zabanbaaz4000.retrofit.model.PollOptionModel;
import ir.symebex.zabanbaaz4000.ui.activity.SupportChatActivity;
import ir.symebex.zabanbaaz4000.ui.activity.UserDetailsActivity;
import ir.symebex.zabanbaaz4000.ui.fragment.DialogImageFullFragment;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Every listener is recreated on each bind, because each one closes over that row's PublicChat and
 * the holder's views, and recycled holders would otherwise keep acting on an earlier message.
 */
public class AdapterChatTelegram extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A shared helper instance used here for gradient backgrounds, user level lookup, styled
     * dialog text and the underlined link in the report sheet.
     */
    GlobalFunc globalFunc=GlobalFunc.getInstance();
    /**
     * Chat mode passed in by the host; it decides which admin delete permission (1 to 4) allows
     * deleting other users' messages, and it is sent to the server with deletes and reports.
     */
    private final int mode;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; only their
     * distinctness matters.
     */
    private final int CHAT_ME=100;
    private final int CHAT_YOU=200;
    /**
     * Host callback that receives the quoted text and sender name when the user picks the reply
     * item from the popup.
     */
    private final PublicChatReply publicChatReply;
    /**
     * The constructor stores the caller's list reference directly, so the host and this adapter
     * work on the same list; deleteMessage removes entries from it in place.
     */
    private List<PublicChat> dataList=new ArrayList<>();
    /**
     * Captured from the parent in onCreateViewHolder, so binding, dialogs and toasts all depend on
     * at least one holder having been created first.
     */
    private Context context;
    /**
     * While true, the tap popup and the long-press delete dialog are suppressed; listeners read
     * the field when clicked, so changing it takes effect without rebinding.
     */
    private boolean locked;
    /**
     * Public chat id of the message chosen for reply; the reply menu item sets it and the host
     * reads it through getReply_id.
     */
    private long reply_id;


    /**
     * The list is kept by reference rather than copied, and mode and callback are fixed for the
     * adapter's lifetime.
     */
    public AdapterChatTelegram(ArrayList<PublicChat> data, int mode, PublicChatReply publicChatReply) {
        this.dataList = data;
        this.mode = mode;
        this.publicChatReply = publicChatReply;
        // Stable ids come from getItemId (the message id), which lets RecyclerView match rows
        // across data changes.
        setHasStableIds(true);
    }

    /**
     * Returns the live backing list, so callers that change it must send the matching notify calls
     * themselves.
     */
    public List<PublicChat> getDataList() {
        return dataList;
    }

    /**
     * Only sets the flag; rows already on screen pick it up the next time they are tapped or
     * long-pressed.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Holds 0 until a reply is chosen, unless the host sets something else through setReply_id.
     */
    public long getReply_id() {
        return reply_id;
    }

    /**
     * Called by the reply menu item; the host can also reset it, for example after sending.
     */
    public void setReply_id(long reply_id) {
        this.reply_id = reply_id;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saves the parent's context in the shared field that onBindViewHolder, the dialogs and
        // deleteMessage all rely on.
        context = parent.getContext();
        RecyclerView.ViewHolder holder;
        // Both layouts are wrapped in the same ItemViewHolder, so each must contain every view id
        // the holder looks up.
        if (viewType == CHAT_ME) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_telegram_me, parent, false);
            holder=new ItemViewHolder(view);
        } else  {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_telegram_you, parent, false);
            holder=new ItemViewHolder(view);
        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, @SuppressLint("RecyclerView") int position) {

        // onCreateViewHolder only creates ItemViewHolder, so this check always passes for holders
        // this adapter made.
        if (h instanceof ItemViewHolder){

            // The row's message; the listeners created below keep this reference rather than
            // reading dataList again, except where they index by position.
            final PublicChat chat=dataList.get(position);
            final ItemViewHolder vItem= (ItemViewHolder) h;

            // Every colour is set on both branches because holders are recycled; skipping one
            // would leave a colour from whichever message last used this holder.
            if (chat.getTheme()!=null){
                //FILL CUSTOM THEME LAYOUT COLOR
                globalFunc.FillCustomGradient(vItem.crdParent,chat.getTheme().getBackground_color(),chat.getTheme().getBackground_color_2());
                vItem.txtLevel.setTextColor(chat.getTheme().getName_color());
                vItem.txtName.setTextColor(chat.getTheme().getName_color());

                vItem.crdReplay.setCardBackgroundColor(chat.getTheme().getReply_background_color());
                vItem.viewReplyLine.setBackgroundColor(chat.getTheme().getReply_line_color());
                vItem.txtReplayName.setTextColor(chat.getTheme().getReply_name_color());
                vItem.txtReplayMessage.setTextColor(chat.getTheme().getReply_message_color());

                vItem.txtMessage.setTextColor(chat.getTheme().getMessage_color());

                vItem.txtDescriptiveAnswer.setTextColor(chat.getTheme().getMessage_color());
                vItem.edtDescriptiveAnswer.setTextColor(chat.getTheme().getMessage_color());
                vItem.edtDescriptiveAnswer.setHintTextColor(chat.getTheme().getMessage_color());
                // Four single-state rows that all map to the same message colour, so the answer
                // box stroke keeps one colour whether active, focused, hovered or just enabled.
                int[][] states = new int[][] {
                        new int[] { android.R.attr.state_active }, // active
                        new int[] { android.R.attr.state_focused}, // focused
                        new int[] { android.R.attr.state_hovered},
                        new int[] { android.R.attr.state_enabled} // enabled

                };

                int[] colors = new int[] {
                        chat.getTheme().getMessage_color(),
                        chat.getTheme().getMessage_color(),
                        chat.getTheme().getMessage_color(),
                        chat.getTheme().getMessage_color()
                };

                // Both the stroke and the hint of the descriptive answer box take the theme's
                // message colour.
                ColorStateList colorStateList = new ColorStateList(states, colors);
                vItem.textInputDescriptiveAnswer.setBoxStrokeColorStateList(colorStateList);
                vItem.textInputDescriptiveAnswer.setHintTextColor(ColorStateList.valueOf(chat.getTheme().getMessage_color()));

                vItem.txtAwardCount.setTextColor(chat.getTheme().getMessage_color());

                vItem.txtPollType.setTextColor(chat.getTheme().getPoll_type_color());
                vItem.btnDesc.setColorFilter(chat.getTheme().getPoll_button_color(), PorterDuff.Mode.SRC_IN);
                vItem.btnPoll.setTextColor(chat.getTheme().getButton_text_color());

                vItem.txtTimeChat.setTextColor(chat.getTheme().getTime_text_color());

                // The voice player receives seven separate theme colours; reDraw below applies
                // them.
                vItem.voicePlayerView.setPlayPaueseBackgroundColor(chat.getTheme().getVoice_button_background_color());
                vItem.voicePlayerView.setPlayPaueseIconColor(chat.getTheme().getVoice_button_Icon_color());
                vItem.voicePlayerView.setPlayProgressbarColor(chat.getTheme().getVoice_download_progress_color());
                vItem.voicePlayerView.setProgressTimeColor(chat.getTheme().getVoice_time_color());
                vItem.voicePlayerView.setTimingBackgroundColor(chat.getTheme().getVoice_time_background_color());
                vItem.voicePlayerView.setVisualizationPlayedColor(chat.getTheme().getVoice_visualization_play_color());
                vItem.voicePlayerView.setVisualizationNotPlayedColor(chat.getTheme().getVoice_visualization_no_play_color());
                // The player needs an explicit redraw after its colours change, so the new colours
                // appear without waiting for playback.
                vItem.voicePlayerView.reDraw();
            }
            else{
                //DEFAULT COLOR
                vItem.crdParent.setCardBackgroundColor(Color.parseColor("#EFFFDE"));
                // With no theme, the parent card gets a flat colour instead of the two-colour
                // gradient that FillCustomGradient draws.
                vItem.txtLevel.setTextColor(context.getResources().getColor(R.color.blue_grey_800));
                vItem.txtName.setTextColor(context.getResources().getColor(R.color.blue_grey_800));

                vItem.crdReplay.setCardBackgroundColor(context.getResources().getColor(R.color.overlay_light_80));
                vItem.viewReplyLine.setBackgroundColor(context.getResources().getColor(R.color.light_blue_900));
                vItem.txtReplayName.setTextColor(context.getResources().getColor(R.color.blue_grey_900));
                vItem.txtReplayMessage.setTextColor(context.getResources().getColor(R.color.grey_700));

                vItem.txtMessage.setTextColor(context.getResources().getColor(R.color.black));

                vItem.txtDescriptiveAnswer.setTextColor(context.getResources().getColor(R.color.black));
                vItem.edtDescriptiveAnswer.setTextColor(context.getResources().getColor(R.color.black));
                vItem.edtDescriptiveAnswer.setHintTextColor(context.getResources().getColor(R.color.black));
                // Same four-state layout as the themed branch, with black used in every state.
                int[][] states = new int[][] {
                        new int[] { android.R.attr.state_active }, // active
                        new int[] { android.R.attr.state_focused}, // focused
                        new int[] { android.R.attr.state_hovered},
                        new int[] { android.R.attr.state_enabled} // enabled

                };

                int[] colors = new int[] {
                        context.getResources().getColor(R.color.black),
                        context.getResources().getColor(R.color.black),
                        context.getResources().getColor(R.color.black),
                        context.getResources().getColor(R.color.black)
                };

                ColorStateList colorStateList = new ColorStateList(states, colors);
                vItem.textInputDescriptiveAnswer.setBoxStrokeColorStateList(colorStateList);
                vItem.textInputDescriptiveAnswer.setHintTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.black)));

                vItem.txtAwardCount.setTextColor(context.getResources().getColor(R.color.black));

                vItem.txtPollType.setTextColor(context.getResources().getColor(R.color.overlay_dark_70));
                vItem.btnDesc.setColorFilter(context.getResources().getColor(R.color.blue_500),PorterDuff.Mode.SRC_IN);
                vItem.btnPoll.setTextColor(context.getResources().getColor(R.color.black));

                vItem.txtTimeChat.setTextColor(context.getResources().getColor(R.color.overlay_dark_70));

                vItem.voicePlayerView.setPlayPaueseBackgroundColor(context.getResources().getColor(R.color.light_green_700));
                vItem.voicePlayerView.setPlayPaueseIconColor(context.getResources().getColor(R.color.white));
                vItem.voicePlayerView.setPlayProgressbarColor(context.getResources().getColor(R.color.light_green_700));
                vItem.voicePlayerView.setProgressTimeColor(context.getResources().getColor(R.color.black));
                vItem.voicePlayerView.setTimingBackgroundColor(context.getResources().getColor(R.color.light_green_100));
                vItem.voicePlayerView.setVisualizationPlayedColor(context.getResources().getColor(R.color.light_green_800));
                vItem.voicePlayerView.setVisualizationNotPlayedColor(context.getResources().getColor(R.color.grey_500));
                vItem.voicePlayerView.reDraw();

            }

            // The tag colours come from the server as strings for Color.parseColor, which throws
            // IllegalArgumentException on any string it cannot parse.
            if (chat.getUser().getAdmin().getAdmin_type_id()>0){
                vItem.crdAdminType.setVisibility(View.VISIBLE);
                vItem.crdAdminType.setCardBackgroundColor(Color.parseColor(chat.getUser().getAdmin().getTag_bg_color()));
                vItem.txtAdminType.setTextColor(Color.parseColor(chat.getUser().getAdmin().getTag_text_color()));
                vItem.txtAdminType.setText(chat.getUser().getAdmin().getTitle());
            }
            else vItem.crdAdminType.setVisibility(View.GONE);

            // Level and table badge are made visible on every bind, because the two special sender
            // ids below hide them and a recycled holder would otherwise keep them hidden.
            vItem.txtLevel.setVisibility(View.VISIBLE);
            vItem.imgTable.setVisibility(View.VISIBLE);
            // Sender id 1 gets a fixed pink tag and the support_image avatar, hides the level and
            // table badges, and (see the avatar listener) opens SupportChatActivity instead of a
            // profile.
            if (chat.getUser().getUser_id()==1) {
                vItem.crdAdminType.setVisibility(View.VISIBLE);
                vItem.crdAdminType.setCardBackgroundColor(context.getResources().getColor(R.color.pink_600));
                vItem.txtAdminType.setTextColor(context.getResources().getColor(R.color.white));
                vItem.txtAdminType.setText("زبانکده");
                vItem.txtLevel.setVisibility(View.GONE);
                vItem.imgTable.setVisibility(View.GONE);
                Picasso.get().load(R.drawable.support_image).resize(100, 100).centerInside().into(vItem.imgAvatar);
            }
            else if (chat.getUser().getUser_id()==-1){
                vItem.crdAdminType.setVisibility(View.VISIBLE);
                vItem.crdAdminType.setCardBackgroundColor(context.getResources().getColor(R.color.purple_600));
                vItem.txtAdminType.setTextColor(context.getResources().getColor(R.color.white));
                vItem.txtAdminType.setText("هشدار");
                Picasso.get().load(R.drawable.admin2_avatar).resize(100, 100).centerInside().into(vItem.imgAvatar);
                vItem.txtLevel.setVisibility(View.GONE);
                vItem.imgTable.setVisibility(View.GONE);
            }
            else if(!chat.getUser().getProfile_image().equals(""))
                Picasso.get().load(chat.getUser().getProfile_image()).error(R.drawable
                        .loading_user_image).resize(100, 100).centerInside().placeholder(R.drawable.loading_user_image).into(vItem.imgAvatar);
            else
                Picasso.get().load(R.drawable.default_user_image).resize(100, 100).centerInside().into(vItem.imgAvatar);

            // Resets the card width to the value the holder saw when it was created, undoing the
            // MATCH_PARENT that poll rows set below.
            vItem.crdParent.getLayoutParams().width = vItem.crdParentWidth;
            // The descriptive answer views start hidden on every bind; only the descriptive poll
            // branch shows them again.
            vItem.textInputDescriptiveAnswer.setVisibility(View.GONE);
            vItem.txtDescriptiveAnswer.setVisibility(View.GONE);
            // A non-empty voice field takes priority over poll, image and text: every other
            // content view is hidden and only the player is shown.
            if (!chat.voice.equals("")){
                vItem.voicePlayerView.setVisibility(View.VISIBLE);
                vItem.txtMessage.setVisibility(View.GONE);
                vItem.lytImage.setVisibility(View.GONE);
                vItem.btnPoll.setVisibility(View.GONE);
                vItem.rvPolls.setVisibility(View.GONE);
                vItem.txtPollType.setVisibility(View.GONE);
                vItem.btnAward.setVisibility(View.GONE);
                vItem.lytAward.setVisibility(View.GONE);
                vItem.btnDesc.setVisibility(View.GONE);
                // The player gets the voice string as its source; the field is treated as empty
                // only when it equals "".
                vItem.voicePlayerView.setAudio(chat.voice);

            }
            else {
                // Non-voice rows hide the player and the poll controls first, then the poll branch
                // turns on what it needs.
                vItem.voicePlayerView.setVisibility(View.GONE);
                vItem.btnPoll.setVisibility(View.GONE);
                vItem.rvPolls.setVisibility(View.GONE);
                vItem.txtMessage.setVisibility(View.VISIBLE);
                // Restores the text typeface saved when the holder was created, since poll rows
                // switch it to bold.
                vItem.txtMessage.setTypeface(vItem.txtMessageTypeface);

                // A non-zero poll field marks a poll row; from here on poll_title is dereferenced
                // without a null check.
                if (chat.poll!=0){

                    // Poll rows stretch the card to the full row width; the reset above restores
                    // the original width when a holder later shows a non-poll row.
                    vItem.crdParent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

                    // Stays null for descriptive polls, which show a free-text box instead of an
                    // option list.
                    PollOptionAdapter pollOptionAdapter = null;
                    if (chat.poll_title.getDescriptive_answer()==0){
                        // The option adapter gets the finish, multiple-answer, quiz, total and
                        // has-answer flags plus the theme, so it can draw selection and results on
                        // its own.
                        pollOptionAdapter=new PollOptionAdapter(
                                chat.poll_title.getPoll_options(), chat.poll_title.getIs_finish(),
                                chat.poll_title.getMultiple_answer(), chat.poll_title.getQuiz_mode(),
                                chat.poll_title.getTotal_answer(),
                                chat.poll_title.getHas_answer(),chat.getTheme());
                        LinearLayoutManager btnLayoutManagerPolls = new LinearLayoutManager(context,
                                LinearLayoutManager.VERTICAL, false);
                        vItem.rvPolls.setLayoutManager(btnLayoutManagerPolls);
                        vItem.rvPolls.setAdapter(pollOptionAdapter);
                        vItem.rvPolls.setVisibility(View.VISIBLE);
                    }

                    // The poll question shown in txtMessage is set in bold; the non-poll path uses
                    // the saved typeface instead.
                    vItem.txtMessage.setTypeface(Globals.fontVazirBold);
                    vItem.txtPollType.setVisibility(View.VISIBLE);

                    // An empty image string hides the image area; otherwise the poll image is
                    // loaded into the shared img view.
                    if (!chat.poll_title.getImage().equals("")) {

                        // The retry button repeats the same load; it is wired up before the first
                        // load so a failed first attempt can show it.
                        vItem.fabReload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                vItem.fabReload.setVisibility(View.GONE);
                                vItem.imageProgress.setVisibility(View.VISIBLE);
                                Picasso.get().load(chat.poll_title.getImage()).resize(200, 200)
                                        .centerInside().memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(vItem.img, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        vItem.imageProgress.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        Picasso.get().load(R.drawable.failed_image).into(vItem.img);
                                        vItem.imageProgress.setVisibility(View.GONE);
                                        vItem.fabReload.setVisibility(View.VISIBLE);
                                    }

                                });
                            }
                        });

                        // Before each load the retry button is hidden and the spinner shown;
                        // onError swaps them back and puts failed_image in the view.
                        vItem.fabReload.setVisibility(View.GONE);
                        vItem.imageProgress.setVisibility(View.VISIBLE);
                        vItem.lytImage.setVisibility(View.VISIBLE);

                        // NO_CACHE and NO_STORE make Picasso skip its memory cache on both read
                        // and write, so each bind fetches the image again at a 200 by 200 bound.
                        Picasso.get().load(chat.poll_title.getImage()).resize(200, 200)
                                .centerInside().memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(vItem.img, new Callback() {
                            @Override
                            public void onSuccess() {
                                vItem.imageProgress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get().load(R.drawable.failed_image).into(vItem.img);
                                vItem.imageProgress.setVisibility(View.GONE);
                                vItem.fabReload.setVisibility(View.VISIBLE);
                            }

                        });

                    }
                    else vItem.lytImage.setVisibility(View.GONE);

                    // Poll type label, built from the multiple, quiz, descriptive and anonymous
                    // flags and then shown in txtPollType.
                    String type="";
                    // Only multiple_answer values 1 and 0 are handled; any other value leaves the
                    // label empty and changes none of the button or award views.
                    if (chat.poll_title.getMultiple_answer() == 1) {
                        //Multiple
                        vItem.btnAward.setVisibility(View.GONE);
                        vItem.lytAward.setVisibility(View.GONE);
                        // A finished multiple-answer poll gets only the closed label; the
                        // anonymous flag is not checked in this case.
                        if (chat.poll_title.getIs_finish()==1){
                            type="بسته شده!";
                        }
                        else{

                            // The submit button appears only while has_answer is 0, that is, the
                            // user has not voted yet.
                            if (chat.poll_title.getHas_answer()==0){
                                //ADD VOTE BUTTON
                                vItem.btnPoll.setVisibility(View.VISIBLE);
                                vItem.btnPoll.setText("ثبت گزینه ها");
                                // Effectively-final copy so the click listener can capture it.
                                PollOptionAdapter finalPollOptionAdapter = pollOptionAdapter;
                                vItem.btnPoll.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // noneSelected stays true while no is_select equals 1. The
                                        // loop stops at the first selected option.
                                        boolean noneSelected=true;
                                        for (int i = 0; i < finalPollOptionAdapter.getItemCount(); i++) {
                                            if (finalPollOptionAdapter.getPollOptions().get(i).getIs_select()==1){
                                                noneSelected=false;
                                                break;
                                            }
                                        }
                                        if (!noneSelected){

                                            // The loading dialog is built before the request and
                                            // shown after enqueue; Retrofit delivers callbacks on
                                            // the main thread, so show always runs before any
                                            // callback can dismiss it.
                                            Dialog loadingDialog = new Dialog(context);
                                            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            loadingDialog.setContentView(R.layout.dialog_loading);
                                            loadingDialog.getWindow().setBackgroundDrawable(
                                                    new ColorDrawable(Color.TRANSPARENT));
                                            ((TextView) loadingDialog.findViewById(R.id.txtDesc)).setText("در حال ثبت اطلاعات");
                                            // The whole option list, with each option's is_select
                                            // flag, is serialised to JSON, so the server receives
                                            // unselected options too.
                                            String data = new Gson().toJson(finalPollOptionAdapter.getPollOptions());
                                            // The last argument is the same fixed string sent with
                                            // every request in this adapter.
                                            Call<Result> stringCall = Globals.apiInterface.setPollVotes( Globals.user.getUser_id(),
                                                    chat.poll_title.getPoll_title_id(),data,"game_4000");
                                            stringCall.enqueue(new retrofit2.Callback<Result>() {
                                                @Override
                                                public void onResponse(@NotNull Call<Result> call, @NotNull Response<Result> r) {

                                                    // A null body, an error body and a network failure
                                                    // each show a toast and close the dialog; only a
                                                    // successful body changes the row.
                                                    if (r.body() == null) {
                                                        FancyToast.makeText(context,"اطلاعات یافت نشد!",
                                                                FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                        loadingDialog.dismiss();
                                                    }
                                                    else if (!r.body().isError()){
                                                        // Marks the option adapter as answered and redraws
                                                        // it, and hides the submit button in place without
                                                        // rebinding this row.
                                                        finalPollOptionAdapter.setHas_answer(1);
                                                        finalPollOptionAdapter.notifyDataSetChanged();
                                                        vItem.btnPoll.setVisibility(View.GONE);
                                                        loadingDialog.dismiss();
                                                    }
                                                    else {
                                                        FancyToast.makeText(context,r.body().getMessage(),
                                                                FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                        loadingDialog.dismiss();
                                                    }

                                                }

                                                @Override
                                                public void onFailure(Call<Result> call, Throwable t) {
                                                    FancyToast.makeText(context,"عدم برقراری ارتباط با سرور. لطفا " +
                                                                    "اتصال خود به اینترنت را بررسی نمایید.",
                                                            FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                    loadingDialog.dismiss();
                                                }
                                            });

                                            loadingDialog.setCancelable(false);
                                            loadingDialog.show();

                                        }
                                        else {
                                            // Nothing is sent when no option has is_select equal
                                            // to 1.
                                            FancyToast.makeText(context,"باید حداقل یک گزینه را انتخاب کنید.",
                                                    FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                        }

                                    }
                                });
                            }

                            // Open multiple-answer polls get the anonymous or plain
                            // multiple-answer label.
                            if (chat.poll_title.getAnonymous()==1){
                                type="چند پاسخه - ناشناس";
                            }else {
                                type="چند پاسخه";
                            }
                        }


                    }
                    else if (chat.poll_title.getMultiple_answer() == 0) {
                        //Single
                        if (chat.poll_title.getQuiz_mode()==1){

                            // Quiz mode is only checked on single-answer polls; it shows the award
                            // badge and the info button that opens an explanation sheet.
                            vItem.btnAward.setVisibility(View.VISIBLE);
                            vItem.lytAward.setVisibility(View.VISIBLE);

                            String awardType;
                            // award_type 0 uses the coin icon and label, and every other value
                            // uses the diamond icon and label.
                            if (chat.poll_title.getAward_type()==0){
                                awardType=" سکه";
                                vItem.imgAwardType.setImageResource(R.drawable.coin_icon);
                            }
                            else{
                                awardType=" الماس";
                                vItem.imgAwardType.setImageResource(R.drawable.diamond_icon);
                            }

                            // With award_value 50 and user_count_award 3 this reads "50", then the
                            // coin label, then the word for "for", then "3" and the word for
                            // "people".
                            vItem.txtAwardCount.setText(chat.poll_title.getAward_value()+awardType+" برای "
                                    +chat.poll_title.getUser_count_award()+" نفر ");

                            // Effectively-final copy of the label for the info button's listener.
                            String finalAwardType = awardType;
                            vItem.btnAward.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // The sheet explains that the award goes to a random set of
                                    // correct answerers and that a pick cannot be changed once
                                    // made; nothing here calls the server.
                                    View sheetView = LayoutInflater.from(context).inflate(R.
                                            layout.bottom_sheet_help, null);
                                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                                    bottomSheetDialog.setContentView(sheetView);
                                    TextView txtCo=bottomSheetDialog.findViewById(R.id.txtContent);
                                    TextView txtTi=bottomSheetDialog.findViewById(R.id.txtTitle);

                                    txtTi.setText("جایزه");
                                    String message ="پس از پایان مسابقه " +chat.poll_title.getUser_count_award()+" نفر " +
                                            "به صورت تصادفی که پاسخ درست را انتخاب کنند، نفری "+
                                            chat.poll_title.getAward_value()+ finalAwardType+" جایزه می گیرند.";
                                    txtCo.setText(message+"\nپس از کلیک روی یکی از گزینه ها، بلافاصله پاسخ شما ثبت می شود و هرگز امکان تغییر گزینه خود را ندارید.");
                                    bottomSheetDialog.show();

                                }
                            });

                            type="مسابقه ای";
                        }
                        else {
                            //NORMAL
                            vItem.btnAward.setVisibility(View.GONE);
                            vItem.lytAward.setVisibility(View.GONE);

                            // Descriptive polls in normal mode show a free-text box instead of
                            // options; rvPolls stays hidden because no option adapter was made.
                            if (chat.poll_title.getDescriptive_answer()==1){

                                // An existing option entry counts as the user's earlier answer;
                                // either that or a finished poll hides the input and the submit
                                // button.
                                if ((chat.poll_title.getPoll_options()!=null && chat.poll_title.getPoll_options().size()>0) || chat.poll_title.getIs_finish()==1){
                                    vItem.btnPoll.setVisibility(View.GONE);
                                    vItem.textInputDescriptiveAnswer.setVisibility(View.GONE);
                                    if (chat.poll_title.getPoll_options()!=null && chat.poll_title.getPoll_options().size()>0){
                                        vItem.txtDescriptiveAnswer.setVisibility(View.VISIBLE);
                                        // The first option's text is shown as the user's answer; a
                                        // finished poll with no options shows neither the box nor
                                        // an answer.
                                        vItem.txtDescriptiveAnswer.setText("پاسخ شما:\n"+chat.poll_title.getPoll_options().get(0).getText());
                                    }

                                }
                                else {
                                    //ADD VOTE BUTTON
                                    vItem.btnPoll.setVisibility(View.VISIBLE);
                                    // Unanswered and open: the input box and the submit button are
                                    // shown.
                                    vItem.textInputDescriptiveAnswer.setVisibility(View.VISIBLE);
                                    vItem.btnPoll.setText("ثبت پاسخ");
                                    vItem.btnPoll.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The emptiness check uses the raw text, but the
                                            // request sends it trimmed, so "  hi " is sent as
                                            // "hi".
                                            if (!vItem.edtDescriptiveAnswer.getText().toString().equals("")){
                                                Dialog loadingDialog = new Dialog(context);
                                                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                loadingDialog.setContentView(R.layout.dialog_loading);
                                                loadingDialog.getWindow().setBackgroundDrawable(
                                                        new ColorDrawable(Color.TRANSPARENT));
                                                ((TextView) loadingDialog.findViewById(R.id.txtDesc)).setText("در حال ثبت پاسخ");

                                                // Trimmed before sending; the success branch below
                                                // shows the field's text as typed, not this trimmed
                                                // copy.
                                                String answer = vItem.edtDescriptiveAnswer.getText().toString().trim();
                                                Call<Result> stringCall = Globals.apiInterface.setPollAnswer( Globals.user.getUser_id(),
                                                        chat.poll_title.getPoll_title_id(),answer,"game_4000");
                                                stringCall.enqueue(new retrofit2.Callback<Result>() {
                                                    @Override
                                                    public void onResponse(@NotNull Call<Result> call, @NotNull
                                                            Response<Result> r) {

                                                        if (r.body() == null) {
                                                            FancyToast.makeText(context,"اطلاعات یافت نشد!",
                                                                    FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                            loadingDialog.dismiss();
                                                        }
                                                        else if (!r.body().isError()){
                                                            // On success the row switches in place to show the
                                                            // answer, without changing poll_title, so a later
                                                            // rebind depends on whatever data the host supplies.
                                                            vItem.btnPoll.setVisibility(View.GONE);
                                                            vItem.textInputDescriptiveAnswer.setVisibility(View.GONE);
                                                            vItem.txtDescriptiveAnswer.setVisibility(View.VISIBLE);
                                                            vItem.txtDescriptiveAnswer.setText("پاسخ شما:\n"+vItem.edtDescriptiveAnswer.getText().toString());
                                                            loadingDialog.dismiss();
                                                        }
                                                        else {
                                                            FancyToast.makeText(context,r.body().getMessage(),
                                                                    FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                            loadingDialog.dismiss();
                                                        }

                                                    }

                                                    @Override
                                                    public void onFailure(Call<Result> call, Throwable t) {
                                                        FancyToast.makeText(context,"عدم برقراری ارتباط با سرور. لطفا " +
                                                                        "اتصال خود به اینترنت را بررسی نمایید.",
                                                                FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                        loadingDialog.dismiss();
                                                    }
                                                });

                                                loadingDialog.setCancelable(false);
                                                loadingDialog.show();
                                            }
                                            else{
                                                FancyToast.makeText(context,"لطفا پاسخ را در کادر وارد کنید!",
                                                        FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            }
                                        }

                                    });
                                }

                                type="پاسخ تشریحی";
                            }
                            else {
                                type="تک انتخابی";
                            }

                        }

                        // For single-answer polls the anonymous suffix is appended to whichever
                        // label was chosen above.
                        if (chat.poll_title.getAnonymous()==1){
                            type+=" - ناشناس";
                        }

                        // A finished poll then replaces the whole label, suffix included, with the
                        // closed label.
                        if (chat.poll_title.getIs_finish()==1){
                            type="بسته شده!";
                        }
                    }

                    // For poll rows the message text is the poll question, not the chat message
                    // field.
                    vItem.txtMessage.setText(chat.poll_title.getQuestion());

                    // Finished polls show the label alone, and the description button only when
                    // the description is not empty.
                    if (chat.poll_title.getIs_finish()==1){
                        vItem.txtPollType.setText(type);
                        vItem.btnDesc.setVisibility(View.GONE);
                        // isEmpty is called directly, so a null description would throw
                        // NullPointerException.
                        if (!chat.poll_title.getDescription().isEmpty()){
                            vItem.btnDesc.setVisibility(View.VISIBLE);
                            vItem.btnDesc.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    View sheetView = LayoutInflater.from(context).inflate(R.
                                            layout.bottom_sheet_help, null);
                                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                                    bottomSheetDialog.setContentView(sheetView);
                                    TextView txtCo=bottomSheetDialog.findViewById(R.id.txtContent);
                                    TextView txtTi=bottomSheetDialog.findViewById(R.id.txtTitle);

                                    txtTi.setText("توضیحات");

                                    txtCo.setText(chat.poll_title.getDescription());
                                    bottomSheetDialog.show();


                                }
                            });

                        }
                    }
                    else {
                        // Open polls append the end time in parentheses, and their description
                        // button stays hidden.
                        vItem.btnDesc.setVisibility(View.GONE);
                        vItem.txtPollType.setText(type+" (پایان:"+chat.poll_title.getEnd_time() + ")");
                    }

                    // The results button shows for finished polls that are not anonymous, are
                    // quizzes or are descriptive, and always when the logged-in user's id is 1; it
                    // overwrites any text and listener set on btnPoll above.
                    if ((chat.poll_title.getIs_finish()==1 &&
                            (chat.poll_title.getAnonymous()==0 || chat.poll_title.getQuiz_mode()==1
                                    || chat.poll_title.getDescriptive_answer()==1))
                            || (Globals.user.getUser_id()==1)){
                        vItem.btnPoll.setVisibility(View.VISIBLE);
                        vItem.btnPoll.setText("دیدن نتایج");

                        vItem.btnPoll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // This loading dialog keeps its layout's default description text,
                                // unlike the vote and answer dialogs.
                                Dialog loadingDialog = new Dialog(context);
                                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                loadingDialog.setContentView(R.layout.dialog_loading);
                                loadingDialog.getWindow().setBackgroundDrawable(
                                        new ColorDrawable(Color.TRANSPARENT));

                                // Descriptive polls fetch the submitted texts; all other polls
                                // fetch per-option counts.
                                if (chat.poll_title.getDescriptive_answer()==1){
                                    Call<PollDescriptiveResultModel> stringCall = Globals.apiInterface.getPollDescriptiveResult( Globals.user.getUser_id(),
                                            chat.poll_title.getPoll_title_id(),"game_4000");
                                    stringCall.enqueue(new retrofit2.Callback<PollDescriptiveResultModel>() {
                                        @Override
                                        public void onResponse(@NotNull Call<PollDescriptiveResultModel> call, @NotNull
                                                Response<PollDescriptiveResultModel> r) {

                                            if (r.body() == null) {
                                                FancyToast.makeText(context,"اطلاعات یافت نشد!",
                                                        FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                loadingDialog.dismiss();
                                            }
                                            else if (!r.body().isError()){
                                                loadingDialog.dismiss();

                                                View sheetView = LayoutInflater.from(context).inflate(R.
                                                        layout.bottom_sheet_poll_result, null);
                                                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                                                bottomSheetDialog.setContentView(sheetView);
                                                TextView txtTi = bottomSheetDialog.findViewById(R.id.txtTitle);
                                                RecyclerView rv = bottomSheetDialog.findViewById(R.id.rvPollResult);

                                                // The sheet title repeats the poll question from the
                                                // local row data, not from the response.
                                                txtTi.setText(chat.poll_title.getQuestion());

                                                // The descriptive answers from the response are
                                                // passed straight into their own result adapter.
                                                PollDescriptiveResultAdapter pollResultAdapter=
                                                        new PollDescriptiveResultAdapter(r.body().getPoll_descriptive_answers());
                                                LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                                                        LinearLayoutManager.VERTICAL, false);
                                                rv.setLayoutManager(layoutManager);
                                                rv.setAdapter(pollResultAdapter);

                                                bottomSheetDialog.show();
                                            }
                                            else {

                                                FancyToast.makeText(context,r.body().getMessage(),
                                                        FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                loadingDialog.dismiss();
                                            }

                                        }

                                        @Override
                                        public void onFailure(Call<PollDescriptiveResultModel> call, Throwable t) {
                                            FancyToast.makeText(context,"عدم برقراری ارتباط با سرور. لطفا " +
                                                            "اتصال خود به اینترنت را بررسی نمایید.",
                                                    FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            loadingDialog.dismiss();
                                        }
                                    });
                                }
                                else{
                                    // Option results come back in a PollOptionModel whose message
                                    // field carries the total vote count.
                                    Call<PollOptionModel> stringCall = Globals.apiInterface.getPollResult( Globals.user.getUser_id(),
                                            chat.poll_title.getPoll_title_id(),"game_4000");
                                    stringCall.enqueue(new retrofit2.Callback<PollOptionModel>() {
                                        @Override
                                        public void onResponse(@NotNull Call<PollOptionModel> call, @NotNull Response<PollOptionModel> r) {

                                            if (r.body() == null) {
                                                FancyToast.makeText(context,"اطلاعات یافت نشد!",
                                                        FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                loadingDialog.dismiss();
                                            }
                                            else if (!r.body().isError()){
                                                loadingDialog.dismiss();

                                                View sheetView = LayoutInflater.from(context).inflate(R.
                                                        layout.bottom_sheet_poll_result, null);
                                                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                                                bottomSheetDialog.setContentView(sheetView);
                                                TextView txtTi = bottomSheetDialog.findViewById(R.id.txtTitle);
                                                RecyclerView rv = bottomSheetDialog.findViewById(R.id.rvPollResult);

                                                txtTi.setText(chat.poll_title.getQuestion());

                                                int total=0;
                                                // The message is parsed as a decimal integer total;
                                                // a null message leaves the total at 0, and a
                                                // non-numeric one makes Integer.parseInt throw
                                                // NumberFormatException.
                                                if (r.body().getMessage()!=null) total=Integer.parseInt(r.body().getMessage());

                                                // The result adapter gets the options and the total,
                                                // so percentages or bars can be worked out per
                                                // option.
                                                PollOptionResultAdapter pollResultAdapter=
                                                        new PollOptionResultAdapter(r.body().getPollOptions(),total);
                                                LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                                                        LinearLayoutManager.VERTICAL, false);
                                                rv.setLayoutManager(layoutManager);
                                                rv.setAdapter(pollResultAdapter);

                                                bottomSheetDialog.show();
                                            }
                                            else {

                                                FancyToast.makeText(context,r.body().getMessage(),
                                                        FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                loadingDialog.dismiss();
                                            }

                                        }

                                        @Override
                                        public void onFailure(Call<PollOptionModel> call, Throwable t) {
                                            FancyToast.makeText(context,"عدم برقراری ارتباط با سرور. لطفا " +
                                                            "اتصال خود به اینترنت را بررسی نمایید.",
                                                    FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            loadingDialog.dismiss();
                                        }
                                    });
                                }

                                // Shown after enqueue, like the other loading dialogs; every
                                // callback branch dismisses it.
                                loadingDialog.setCancelable(false);
                                loadingDialog.show();

                            }
                        });
                    }

                }
                else {
                    //NOT POLL
                    vItem.txtPollType.setVisibility(View.GONE);

                    vItem.btnAward.setVisibility(View.GONE);
                    vItem.lytAward.setVisibility(View.GONE);
                    vItem.btnDesc.setVisibility(View.GONE);

                    // A non-empty image field loads it with the same spinner, retry and no-cache
                    // handling as the poll image, using chat.getImage() as the URL.
                    if (!chat.image.equals("")){
                        vItem.fabReload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                vItem.fabReload.setVisibility(View.GONE);
                                vItem.imageProgress.setVisibility(View.VISIBLE);
                                Picasso.get().load(chat.getImage()).resize(200, 200)
                                        .centerInside().memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(vItem.img, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        vItem.imageProgress.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        Picasso.get().load(R.drawable.failed_image).into(vItem.img);
                                        vItem.imageProgress.setVisibility(View.GONE);
                                        vItem.fabReload.setVisibility(View.VISIBLE);
                                    }

                                });
                            }
                        });

                        vItem.fabReload.setVisibility(View.GONE);
                        vItem.imageProgress.setVisibility(View.VISIBLE);
                        vItem.lytImage.setVisibility(View.VISIBLE);
                        Picasso.get().load(chat.getImage()).resize(200, 200)
                                .centerInside().memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(vItem.img, new Callback() {
                            @Override
                            public void onSuccess() {
                                vItem.imageProgress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get().load(R.drawable.failed_image).into(vItem.img);
                                vItem.imageProgress.setVisibility(View.GONE);
                                vItem.fabReload.setVisibility(View.VISIBLE);
                            }

                        });

                    }
                    else vItem.lytImage.setVisibility(View.GONE);

                    // Text rows show the message field; an image-only message leaves this empty.
                    vItem.txtMessage.setText(chat.getMessage());

                }

            }

            // Time and first name are set for every row type, voice and poll included.
            vItem.txtTimeChat.setText(chat.getTime());
            vItem.txtName.setText(chat.getUser().getName());

            // Only the listed table numbers set a badge; the switch has no default, so any other
            // number keeps whatever image the view already shows.
            switch (chat.getUser().getTable_number()){
                case 10001:
                    vItem.imgTable.setImageResource(R.drawable.table1_thumb);
                    break;
                case 1001:
                case 1002:
                case 1003:
                    vItem.imgTable.setImageResource(R.drawable.table2_thumb);
                    break;
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                case 108:
                case 109:
                    vItem.imgTable.setImageResource(R.drawable.table3_thumb);
                    break;
                case 10:
                    vItem.imgTable.setImageResource(R.drawable.table4_thumb);
                    break;
            }

            // User types 0 to 3 each pick a colour for the avatar border; other values leave the
            // current colour unchanged.
            switch (chat.getUser().getUser_type()){
                case 3:
                    vItem.crdAvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium3));
                    break;
                case 2:
                    vItem.crdAvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium2));
                    break;
                case 1:
                    vItem.crdAvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium1));
                    break;
                case 0:
                    vItem.crdAvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium0));
                    break;
            }

            // The level number is joined to "" so setText gets a String; passing the int alone
            // would make it a resource id.
            vItem.txtLevel.setText(""+globalFunc.getUserLevel(chat.getUser().getPoints()).getCurrentLevel());
            // A non-zero reply_id shows the quote card with the quoted sender's first and last
            // name and message, so getReply must be non-null then.
            if (dataList.get(position).getReply_id()!=0){
                vItem.crdReplay.setVisibility(View.VISIBLE);
                vItem.txtReplayName.setText(chat.getReply().getName()+" "+chat.getReply().getFamily());
                vItem.txtReplayMessage.setText(dataList.get(position).getReply().getMessage());
            }
            else {
                vItem.crdReplay.setVisibility(View.GONE);
            }

            //Click Events-------------------------------------------
            vItem.imgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sender id 1 opens the support chat; everyone else opens the profile screen
                    // with id, full name, avatar, banner and user type as extras.
                    if (chat.getUser().getUser_id()==1) {

                        Intent intent = new Intent(context, SupportChatActivity.class);
                        context.startActivity(intent);

                    }
                    else {

                        Intent intent = new Intent(context, UserDetailsActivity.class);
                        intent.putExtra("user_id", chat.getUser().getUser_id());
                        intent.putExtra("name", chat.getUser().getName()+" "+chat.getUser().getFamily());
                        intent.putExtra("avatar", chat.getUser().getProfile_image());
                        intent.putExtra("banner", chat.getUser().getBanner_image());
                        intent.putExtra("user_type", chat.getUser().getUser_type());
                        context.startActivity(intent);

                    }

                }
            });

            //FULL SCREEN IMAGE CHAT-----------------
            vItem.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The cast requires the adapter's context to be an AppCompatActivity; any
                    // other context throws ClassCastException.
                    androidx.fragment.app.FragmentManager fragmentManager =
                            ((AppCompatActivity) context).getSupportFragmentManager();
                    DialogImageFullFragment dialogImageFullFragment
                            = new DialogImageFullFragment();

                    // The full-screen viewer shows the chat image for plain rows and the poll
                    // image for poll rows.
                    if (chat.poll==0) dialogImageFullFragment.setImagePath(chat.getImage());
                    else dialogImageFullFragment.setImagePath(chat.poll_title.getImage());

                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // Adding the fragment over android.R.id.content and putting it on the back
                    // stack lets Back close the viewer.
                    fragmentTransaction.add(android.R.id.content, dialogImageFullFragment)
                            .addToBackStack(null).commit();

                }
            });


            // The whole item view opens the action popup, built again on each tap so the item list
            // matches the current permissions and poll state.
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A locked adapter ignores taps entirely.
                    if (!locked) {

                        // Reply, copy and report always take indexes 0, 1 and 2, which the switch
                        // below relies on; the reply icon comes from another package's R class.
                        List<ListPopupItem> items = new ArrayList<>();

                        items.add(new ListPopupItem("پاسخ", com.pushpole.sdk.R.drawable.ic_reply));
                        items.add(new ListPopupItem("کپی", R.drawable.ic_copy));
                        items.add(new ListPopupItem("گزارش پیام", R.drawable.ic_report));

                        // Delete is offered for the user's own messages, or when the admin
                        // permission matching this adapter's mode is 1; the same test is repeated
                        // in case 3 and in the long-press listener.
                        if (dataList.get(position).getUser().getUser_id() ==Globals.user.getUser_id() ||
                                (mode==1 && Globals.user.getAdmin().getDelete_public_message()==1) ||
                                (mode==2 && Globals.user.getAdmin().getDelete_english_message()==1) ||
                                (mode==3 && Globals.user.getAdmin().getDelete_education_message()==1) ||
                                (mode==4 && Globals.user.getAdmin().getDelete_admin_message()==1)) items.add(new ListPopupItem("حذف", R.drawable.ic_delete));

                        // Re-vote is offered only for polls that are neither quizzes nor finished;
                        // it lands at index 4 after delete, or 3 without it.
                        if (dataList.get(position).poll!=0 && dataList.get
                                (position).poll_title.getQuiz_mode()==0 && dataList.get
                                (position).poll_title.getIs_finish()==0)
                            items.add(new ListPopupItem("دوباره نظر دادن", R.drawable.ic_chart));

                        // Width is 500 pixels; the helper also anchors the popup to the tapped
                        // row.
                        final ListPopupWindow listPopupWindow = createListPopupWindow(context, v, 500, items);
                        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                                listPopupWindow.dismiss();

                                // The position of the tapped item picks the action; cases 3 and 4
                                // work out which of delete and re-vote was shown at that index.
                                switch (pos){

                                    case 0:

                                        // The quoted text is a fixed label for polls, voice
                                        // messages, and image messages without text; any other row
                                        // quotes its own message.
                                        String messageContent=chat.getMessage();
                                        if (chat.poll!=0) messageContent="نظرسنجی";
                                        else if (!chat.voice.equals("")) messageContent="پیام صوتی";
                                        else if (!chat.image.equals("") && chat.getMessage().equals("")) messageContent="پیام تصویری";

                                        // The host shows the quote bar with the sender's full
                                        // name, and the chosen message's id is kept in reply_id.
                                        publicChatReply.showReply(messageContent,chat.getUser().getName()+" "+
                                                chat.getUser().getFamily());
                                        setReply_id(chat.getPublic_chat_id());
                                        break;

                                    case 1:
                                        // Copies the message field as plain text, so poll and
                                        // voice rows copy whatever that field holds.
                                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clip = ClipData.newPlainText("Copied Text", dataList.get(position).getMessage());
                                        clipboard.setPrimaryClip(clip);
                                        FancyToast.makeText(context, "متن در حافظه موقت کپی شد.",
                                                FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                                        break;

                                    case 2:
                                        //Report
                                        View sheetView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_report_message, null);
                                        // The report sheet uses its own style, a translucent
                                        // status bar and a transparent parent, so the sheet's
                                        // rounded layout shows through.
                                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
                                        bottomSheetDialog.setContentView(sheetView);
                                        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                        ((View) sheetView.getParent()).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

                                        TextInputEditText edtReason=bottomSheetDialog.findViewById(R.id.edtReason);
                                        MaterialButton btnReport=bottomSheetDialog.findViewById(R.id.btnReport);
                                        MaterialButton btnCancel=bottomSheetDialog.findViewById(R.id.btnCancel);
                                        ImageButton btnClose=bottomSheetDialog.findViewById(R.id.btnClose);
                                        TextView txtLink=bottomSheetDialog.findViewById(R.id.txtLink);

                                        // globalFunc turns the given word in this text into an
                                        // underlined clickable link to the rules page.
                                        txtLink.setText("جهت مشاهده قوانین چت اینجا کلیک کنید.");
                                        globalFunc.setUnderLineLinkClick(context,txtLink,"اینجا",
                                                "https://app.example/privacy");

                                        btnClose.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                bottomSheetDialog.dismiss();
                                            }

                                        });
                                        btnReport.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                // A report needs a non-blank reason; the trimmed
                                                // text is what gets sent.
                                                if (!edtReason.getText().toString().trim().equals("")){

                                                    Dialog loadingDialog = new Dialog(context);
                                                    loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                    loadingDialog.setContentView(R.layout.dialog_loading);
                                                    loadingDialog.getWindow().setBackgroundDrawable(
                                                            new ColorDrawable(Color.TRANSPARENT));
                                                    ((TextView) loadingDialog.findViewById(R.id.txtTitle)).setText("در حال گزارش پیام");
                                                    ((TextView) loadingDialog.findViewById(R.id.txtDesc)).setText("در طول ثبت اطلاعات از برنامه خارج نشوید!");

                                                    // 0 when the reporter's level reaches the saved
                                                    // public_chat_user_level setting (default 0) and the
                                                    // account is marked mobile, otherwise 1; this local
                                                    // hides the popup position parameter.
                                                    int pos;
                                                    if (globalFunc.getUserLevel(Globals.user.getPoints()).
                                                            getCurrentLevel()>=Globals.settingsPreference.getInt("public_chat_user_level",0) && Globals.user.isMobile())
                                                        pos=0;
                                                    else pos=1;

                                                    // Poll rows report the poll question as the message
                                                    // text.
                                                    String message=chat.getMessage();
                                                    if (chat.poll!=0) message= chat.poll_title.getQuestion();

                                                    // The request carries reporter, sender, text, image,
                                                    // poll flag, voice, full date, the 0/1 flag, message
                                                    // id, mode and reason.
                                                    Call<Result> stringCall = Globals.apiInterface.setReportMessage(Globals.user.getUser_id(),
                                                            chat.user.getUser_id(),message,chat.getImage(),chat.poll,chat.voice,chat.getFull_date(),pos,
                                                            chat.getPublic_chat_id(),mode,edtReason.getText().toString().trim(),"game_4000");
                                                    stringCall.enqueue(new retrofit2.Callback<Result>() {
                                                        @Override
                                                        public void onResponse(@NotNull Call<Result> call, @NotNull Response<Result> r) {

                                                            // With a body, the sheet closes on both success and
                                                            // server error; with no body or on failure it stays
                                                            // open so the user can try again.
                                                            if (r.body() != null) {

                                                                if (!r.body().isError()) {

                                                                    FancyToast.makeText(context, "گزارش پیام با موفقیت انجام گرفت و به زودی بررسی می شود.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();

                                                                    bottomSheetDialog.dismiss();

                                                                } else {

                                                                    FancyToast.makeText(context, r.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                                    bottomSheetDialog.dismiss();

                                                                }
                                                                loadingDialog.dismiss();

                                                            } else {
                                                                FancyToast.makeText(context, "اطلاعات یافت نشد!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                                loadingDialog.dismiss();
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Result> call, Throwable t) {

                                                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                            loadingDialog.dismiss();

                                                        }
                                                    });
                                                    loadingDialog.setCancelable(false);
                                                    loadingDialog.show();

                                                }
                                                else{
                                                    FancyToast.makeText(context,"لطفا علت گزارش پیام را در کادر وارد کنید.",
                                                            FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                }

                                            }
                                        });
                                        btnCancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                bottomSheetDialog.dismiss();
                                            }

                                        });
                                        bottomSheetDialog.show();
                                        break;

                                    // Index 3 is delete only when the delete item was added; the
                                    // same permission test decides it, and otherwise control falls
                                    // into case 4.
                                    case 3:
                                        if ((dataList.get(position).getUser().getUser_id() == Globals.user.getUser_id() ||
                                                (mode==1 && Globals.user.getAdmin().getDelete_public_message()==1) ||
                                                (mode==2 && Globals.user.getAdmin().getDelete_english_message()==1) ||
                                                (mode==3 && Globals.user.getAdmin().getDelete_education_message()==1) ||
                                                (mode==4 && Globals.user.getAdmin().getDelete_admin_message()==1))){

                                            // The title and message are passed through the
                                            // typeface helper, and the dialog can be dismissed by
                                            // tapping outside.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                            builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف"));
                                            builder.setMessage(globalFunc.typeface(Globals.fontSamim, "آیا برای حذف پیام مورد نظر مطمئن هستید؟"));
                                            builder.setCancelable(true);

                                            builder.setPositiveButton("بله",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int id) {

                                                            deleteMessage(chat);

                                                        }
                                                    });
                                            builder.setNegativeButton("خیر",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.cancel();
                                                        }
                                                    });
                                            final AlertDialog dialog = builder.create();
                                            // The dialog's decor view is set to right-to-left only
                                            // when SDK_INT is above LOLLIPOP_MR1 (22).
                                            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                                                dialog.getWindow().getDecorView()
                                                        .setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                                            }
                                            // The buttons exist only once the dialog is shown, so
                                            // their typeface is set in onShow.
                                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                                @Override
                                                public void onShow(DialogInterface dialogInterface) {
                                                    AlertDialog alertDialog = (AlertDialog) dialogInterface;
                                                    Button btnPositive = alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
                                                    Button btnNegative = alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE);
                                                    btnPositive.setTypeface(Globals.fontVazir);
                                                    btnNegative.setTypeface(Globals.fontVazir);
                                                }
                                            });
                                            dialog.show();
                                            break;

                                        }
                                        // Without the delete item, the re-vote item sits at this index

                                    case 4:
                                        // The poll test is repeated because this case is reached
                                        // either as index 4 or by falling through from index 3.
                                        if (dataList.get(position).poll!=0 && dataList.get
                                                (position).poll_title.getQuiz_mode()==0 && dataList.get
                                                (position).poll_title.getIs_finish()==0){

                                            Dialog loadingDialog = new Dialog(context);
                                            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            loadingDialog.setContentView(R.layout.dialog_loading);
                                            loadingDialog.getWindow().setBackgroundDrawable(
                                                    new ColorDrawable(Color.TRANSPARENT));

                                            // Clears this user's vote on the server; the other
                                            // requests in this adapter use getUser_id(), this one
                                            // reads the user_id field directly.
                                            Call<Result> stringCall = Globals.apiInterface.
                                                    deleteVote( Globals.user.user_id,chat.poll_title.getPoll_title_id(),"game_4000");
                                            stringCall.enqueue(new retrofit2.Callback<Result>() {
                                                @Override
                                                public void onResponse(@NotNull Call<Result> call, @NotNull Response<Result> r) {

                                                    if (r.body() != null) {

                                                        if (!r.body().isError()) {

                                                            // After the server clears the vote, the row's model
                                                            // is reset to unanswered with no option selected.
                                                            chat.poll_title.setHas_answer(0);
                                                            for (int j = 0; j <chat.poll_title.getPoll_options().size(); j++) {
                                                                chat.poll_title.getPoll_options().get(j).setIs_select(0);
                                                            }
                                                            // Descriptive polls store the user's answer as the
                                                            // first option, so clearing the list brings back the
                                                            // input box on rebind.
                                                            if (chat.poll_title.getDescriptive_answer()==1) chat.poll_title.getPoll_options().clear();
                                                            // The row is found again by indexOf because the list
                                                            // may have shifted since the popup opened; if it is
                                                            // gone, nothing is redrawn.
                                                            if (dataList.indexOf(chat) != -1) notifyItemChanged(dataList.indexOf(chat));
                                                            FancyToast.makeText(context,"می توانید دوباره نظر خود را ثبت کنید.",
                                                                    FancyToast.LENGTH_LONG,FancyToast.SUCCESS,true).show();

                                                        } else {
                                                            FancyToast.makeText(context,r.body().getMessage(),
                                                                    FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                        }

                                                        loadingDialog.dismiss();

                                                    } else {
                                                        FancyToast.makeText(context,"اطلاعات یافت نشد!",
                                                                FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                        loadingDialog.dismiss();
                                                    }

                                                }

                                                @Override
                                                public void onFailure(Call<Result> call, Throwable t) {
                                                    FancyToast.makeText(context,"خطایی رخ داده است، لطفا مجددا تلاش نمایید!",
                                                            FancyToast.LENGTH_LONG,FancyToast.WARNING,true).show();
                                                    loadingDialog.dismiss();
                                                }
                                            });

                                            loadingDialog.setCancelable(false);
                                            loadingDialog.show();

                                        }
                                        break;
                                }

                            }
                        });
                        listPopupWindow.show();

                    }

                }
            });

            // A long press skips the popup and opens the delete confirmation when the delete test
            // passes and the adapter is unlocked.
            h.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    // Same permission test as the delete menu item, plus the lock check that the
                    // tap listener does outside the popup.
                    if ((chat.user.user_id ==Globals.user.user_id || (mode==1 && Globals.user.getAdmin().getDelete_public_message()==1) ||
                            (mode==2 && Globals.user.getAdmin().getDelete_english_message()==1) ||
                            (mode==3 && Globals.user.getAdmin().getDelete_education_message()==1) ||
                            (mode==4 && Globals.user.getAdmin().getDelete_admin_message()==1)) && !locked){

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف"));
                        builder.setMessage(globalFunc.typeface(Globals.fontSamim, "آیا برای حذف پیام مورد نظر مطمئن هستید؟"));
                        builder.setCancelable(true);

                        builder.setPositiveButton("بله",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {

                                        deleteMessage(chat);

                                    }
                                });
                        builder.setNegativeButton("خیر",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        final AlertDialog dialog = builder.create();
                        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                            dialog.getWindow().getDecorView()
                                    .setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                        }
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                AlertDialog alertDialog = (AlertDialog) dialogInterface;
                                Button btnPositive = alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
                                Button btnNegative = alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE);
                                btnPositive.setTypeface(Globals.fontVazir);
                                btnNegative.setTypeface(Globals.fontVazir);
                            }
                        });
                        dialog.show();
                        // Returning true consumes the long press, so the tap popup does not also
                        // open.
                        return true;

                    }

                    // Without the delete dialog, returning false leaves the long press unconsumed.
                    // When the finger lifts, the item's click listener also runs, so the popup can
                    // open unless the adapter is locked.
                    return false;
                }
            });

        }

    }


    /** Deletes a message after the yes/no confirmation; the row goes once the server confirms. */
    private void deleteMessage(final PublicChat chat) {
        // A non-cancelable progress dialog covers the request; each callback branch dismisses it.
        final  ProgressDialog progress=new ProgressDialog(context);
        progress.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف پیام"));
        progress.setMessage(globalFunc.typeface(Globals.fontSamimBold, "در حال حذف پیام"));
        progress.setCancelable(false);
        progress.show();

        // Sends the mode, the message id, the sender's id and the requesting user's id.
        Call<Result> stringCall = Globals.apiInterface.deletePublicChatMessage(mode,chat.getPublic_chat_id(),chat.getUser().user_id,Globals.user.getUser_id() , "game_4000");
        stringCall.enqueue(new retrofit2.Callback<Result>() {
            @Override
            public void onResponse(@NotNull Call<Result> call, @NotNull
                    Response<Result> r) {

                if (r.body() == null) {
                    FancyToast.makeText(context,"اطلاعات یافت نشد!",
                            FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
                else if (!r.body().isError()){
                    // The message is looked up by identity at response time, so rows added or
                    // removed in the meantime do not shift the wrong one; a message no longer in
                    // the list is ignored.
                    int index = dataList.indexOf(chat);
                    if (index != -1) {
                        dataList.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds the rows from the removed index onward so each gets a listener
                        // with its new position.
                        notifyItemRangeChanged(index, dataList.size());
                    }
                }
                else {
                    FancyToast.makeText(context,r.body().getMessage(),
                            FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
                progress.dismiss();

            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {

                FancyToast.makeText(context,"خطایی رخ داده است، لطفا مجددا تلاش نمایید!",
                        FancyToast.LENGTH_LONG,FancyToast.ERROR,true).show();
                progress.dismiss();

            }
        });
    }

    /**
     * The message id, so that with stable ids a row inserted at the top is bound afresh.
     */
    @Override
    public long getItemId(int position) {
        // With hasStableIds true, RecyclerView expects each message id to stay the same for that
        // item while it is in the list.
        return dataList.get(position).getPublic_chat_id();
    }

    @Override
    public int getItemCount() {return dataList.size();}

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The comparison is against the global logged-in user at call time, so own messages get
        // the CHAT_ME layout.
        if (dataList.get(position).getUser().getUser_id()==Globals.user.getUser_id()) viewType= CHAT_ME;
        else viewType=CHAT_YOU;
        return viewType;
    }

    /**
     * Static helper that builds, but does not show, a modal popup anchored to a view; the caller
     * adds the item listener and calls show.
     */
    public static ListPopupWindow createListPopupWindow(Context context, View anchor, int width, List<ListPopupItem> items) {
        final ListPopupWindow popup = new ListPopupWindow(context);
        // Background from theme_background_card; the width is in pixels and the height wraps the
        // items.
        popup.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.theme_background_card)));

        // The item adapter receives the labels and icons in list order, so click positions match
        // the order they were added.
        ListPopupWindowAdapter adapter = new ListPopupWindowAdapter(items);

        popup.setAnchorView(anchor);

        popup.setWidth(width);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popup.setHorizontalOffset(-60); // Move popup horizontally by 60px to the left
        popup.setVerticalOffset(-60); // Move popup vertically by 60px up

        popup.setAdapter(adapter);
        // Modal mode gives the popup focus, and a touch outside dismisses it.
        popup.setModal(true);

        return popup;
    }

    /**
     * One holder type for both layouts; it keeps view references plus the card width and typeface
     * seen at creation, which onBindViewHolder uses to undo per-row changes.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{

        public ImageView img,imgAvatar,imgTable,imgAwardType;
        public TextView txtMessage,txtLevel,txtTimeChat,txtName, txtPollType,txtAwardCount;
        public CardView crdAvatarBorder,crdParent,crdReplay;
        public ImageButton btnAward,btnDesc;
        public LinearLayout lytAward;
        public View viewReplyLine;
        public FloatingActionButton fabReload;
        public TextInputEditText edtDescriptiveAnswer;
        public TextView txtDescriptiveAnswer;

        //POLLS
        public RecyclerView rvPolls;
        public RelativeLayout lytImage;
        public MaterialButton btnPoll;

        public TextView txtReplayName, txtReplayMessage,txtAdminType;
        public CardView crdAdminType;
        public TextInputLayout textInputDescriptiveAnswer;
        public ProgressBar imageProgress;
        public VoicePlayerView voicePlayerView;
        public int crdParentWidth;
        public Typeface txtMessageTypeface;

        /**
         * Each id must exist in both chat layouts; a missing one leaves its field null and the
         * bind would fail on it.
         */
        public ItemViewHolder(@NonNull View v) {
            super(v);
            imgAvatar= v.findViewById(R.id.imgAvatar);
            imgTable= v.findViewById(R.id.imgTable);
            img= v.findViewById(R.id.img);
            crdAvatarBorder= v.findViewById(R.id.crdAvatarBorder);
            crdAdminType= v.findViewById(R.id.crdAdminType);
            crdParent= v.findViewById(R.id.crdParent);
            crdReplay= v.findViewById(R.id.crdReplay);
            txtAdminType=v.findViewById(R.id.txtAdminType);
            txtLevel= v.findViewById(R.id.txtLevel);
            txtName= v.findViewById(R.id.txtName);
            txtReplayName= v.findViewById(R.id.txtReplayName);
            txtReplayMessage=v.findViewById(R.id.txtReplayMessage);
            txtMessage= v.findViewById(R.id.txtMessage);
            txtTimeChat= v.findViewById(R.id.txtTimeChat);
            txtPollType= v.findViewById(R.id.txtPollType);
            voicePlayerView= v.findViewById(R.id.voicePlayerView);
            rvPolls= v.findViewById(R.id.rvPolls);
            btnPoll= v.findViewById(R.id.btnPoll);
            btnAward= v.findViewById(R.id.btnAward);
            imgAwardType=v.findViewById(R.id.imgAwardType);
            txtAwardCount= v.findViewById(R.id.txtAwardCount);
            lytAward= v.findViewById(R.id.lytAward);
            btnDesc= v.findViewById(R.id.btnDesc);
            viewReplyLine= v.findViewById(R.id.viewReplyLine);
            lytImage= v.findViewById(R.id.lytImage);
            fabReload= v.findViewById(R.id.fabReload);
            imageProgress= v.findViewById(R.id.imageProgress);
            textInputDescriptiveAnswer=v.findViewById(R.id.textInputDescriptiveAnswer);
            edtDescriptiveAnswer=v.findViewById(R.id.edtDescriptiveAnswer);
            txtDescriptiveAnswer=v.findViewById(R.id.txtDescriptiveAnswer);
            // Saves the layout's card width once, so poll rows that widen the card can be set back
            // on a later bind.
            crdParentWidth = crdParent.getLayoutParams().width;
            // Saves the layout's text typeface, which the bind restores before poll rows switch to
            // bold.
            txtMessageTypeface = txtMessage.getTypeface();
        }


    }

}
