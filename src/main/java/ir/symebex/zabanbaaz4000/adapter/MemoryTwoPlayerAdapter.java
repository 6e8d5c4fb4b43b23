/*
 * Runs a pairs-matching memory game in a RecyclerView grid: each card shows a word's Persian or
 * English text, and tapping two different cards reveals both, then after one second checks whether
 * they share the same English value. A match hides both cards and adds 3 points, while a miss
 * subtracts 1 point and flips both back face down. The host screen gets finishGame, updatePoint
 * and getHelps calls through the MemoryLoadWord callback. When a two-player list id, or failing
 * that a tournament title, is non-zero, each answer is also reported through GameFunc if the
 * matching settings flag is 1.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;

import java.util.ArrayList;
import java.util.List;

public class MemoryTwoPlayerAdapter extends RecyclerView.Adapter<MemoryTwoPlayerAdapter.ViewHolder> {
    private List<Word> words = new ArrayList<>();
    private Context context;
    /**
     * selectWord holds the English value of the first picked card, with "" meaning nothing is
     * picked yet; selectWordCheck keeps that card's displayed text for the answer report.
     */
    private String selectWord = "",selectWordCheck="";
    private int selectPosition;
    /**
     * True during the one-second reveal of a second card; taps are ignored meanwhile, so a third
     * card cannot be opened before the pair is judged.
     */
    private boolean checking = false;
    /**
     * Views are added in bind order; the click callback, showCards and hiddenCards index them by
     * adapter position, so index i is expected to hold the views bound for position i.
     */
    private List<CardView> cards = new ArrayList<>();
    private List<TextView> texts = new ArrayList<>();
    private List<ImageView> images = new ArrayList<>();
    /**
     * answerCount counts matched pairs; point is the score, raised by 3 per match and lowered by 1
     * per miss.
     */
    private int answerCount = 0,point = 0;
    GlobalFunc globalFunc = GlobalFunc.getInstance();
    GameFunc gameFunc = GameFunc.getInstance();
    /**
     * A zero id means that reporting mode is off; the click callback checks two_people_list_id
     * before tournament_title, so only one mode ever reports.
     */
    private long two_people_list_id = 0,tournament_title =0,game_id = 0;
    private int step = 0;

    public MemoryTwoPlayerAdapter(List<Word> words, MemoryTwoPlayerAdapter.MemoryLoadWord MemoryLoadWord , long two_people_list_id , long tournament_title , long game_id, int step) {
        this.words = words;
        this.MemoryLoadWord = MemoryLoadWord;
        this.two_people_list_id = two_people_list_id;
        this.tournament_title = tournament_title;
        this.game_id = game_id;
        this.step = step;
    }

    MemoryTwoPlayerAdapter.MemoryLoadWord MemoryLoadWord;

    /**
     * Implemented by the host screen; getHelps supplies a string that is sent along with every
     * reported answer.
     */
    public static interface MemoryLoadWord{
        void finishGame();
        void stopTime();
        void updatePoint();
        String getHelps();
    }

    public List<Word> getWords() {
        return words;
    }

    public void setWords(List<Word> words) {
        this.words = words;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    @Override
    public MemoryTwoPlayerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the click handlers, which need it later for sound, colours and answer
        // reporting.
        context = parent.getContext();
        return new MemoryTwoPlayerAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_memory_game, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        cards.add(holder.crdMain);
        texts.add(holder.txtTitle);
        images.add(holder.img);
        globalFunc.FillCustomGradient(holder.rpl, context.getResources().getColor(R.color.memory_item_gradient_1), context.getResources().getColor(R.color.memory_item_gradient_2));
        final Word w = words.get(position);
        // Both cards of a pair carry the same en value, so matching compares en even when one card
        // shows the fa text.
        if (w.isPersian()){
            holder.txtTitle.setText(w.fa);
        }
        else{
            holder.txtTitle.setText(w.en);
        }
        holder.rpl.setOnClickListener(new OnSingleClickListener(){
            @Override
            public void onSingleClick(View v) {
                if (checking) return;
                globalFunc.playGameSound(context);
                // First pick: reveal this card and remember its English value, its shown text and
                // its position.
                if (selectWord.equals("")){
                    holder.img.setVisibility(View.GONE);
                    holder.txtTitle.setVisibility(View.VISIBLE);
                    selectWord = w.en;
                    selectWordCheck = holder.txtTitle.getText().toString();
                    selectPosition = position;
                }
                else{
                    // Tapping the already open card again is not treated as a second pick.
                    if (selectPosition != position){
                        holder.img.setVisibility(View.GONE);
                        holder.txtTitle.setVisibility(View.VISIBLE);
                        checking = true;
                        // Both faces stay visible for 1000 ms before judging; the Handler posts to
                        // the looper of the thread that created it, which is the click thread
                        // here.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checking = false;
                                if (selectWord.equals(w.en)){

                                    // The report is built before point changes, hence point+3;
                                    // e.g. with point 6 and cards showing "apple" and "x" the text
                                    // is "apple-x = 9", with game type 6 and result flag 1.
                                    if (two_people_list_id != 0){
                                        if (Globals.settingsPreference.getInt("enable_check_two_player_answer",0) == 1){
                                           gameFunc.setTwoPlayerUserAnswer(context,two_people_list_id,6,answerCount, selectWordCheck +"-"+ holder.txtTitle.getText().toString() +" = "+(point+3),1,MemoryLoadWord.getHelps());
                                        }
                                    }
                                    else if (tournament_title != 0){
                                        if (Globals.settingsPreference.getInt("enable_check_tournament_answer",0) == 1){
                                           gameFunc.setTournamentUserAnswer(context,tournament_title,game_id,step,6,answerCount, selectWordCheck +"-"+ holder.txtTitle.getText().toString() +" = "+(point+3),1,MemoryLoadWord.getHelps());
                                        }
                                    }

                                    holder.crdMain.setVisibility(View.GONE);
                                    cards.get(selectPosition).setVisibility(View.GONE);
                                    selectWord = "";
                                    answerCount++;
                                    point = point + 3;
                                    // The ninth match ends the game; updatePoint still runs after
                                    // finishGame.
                                    if (answerCount == 9){
                                        MemoryLoadWord.finishGame();
                                    }
                                    MemoryLoadWord.updatePoint();
                                }
                                else{

                                    // Same report as a match but with point-1 and result flag 0.
                                    if (two_people_list_id != 0){
                                        if (Globals.settingsPreference.getInt("enable_check_two_player_answer",0) == 1){
                                           gameFunc.setTwoPlayerUserAnswer(context,two_people_list_id,6,answerCount, selectWordCheck +"-"+ holder.txtTitle.getText().toString() +" = "+(point-1),0,MemoryLoadWord.getHelps());
                                        }
                                    }
                                    else if (tournament_title != 0){
                                        if (Globals.settingsPreference.getInt("enable_check_tournament_answer",0) == 1){
                                           gameFunc.setTournamentUserAnswer(context,tournament_title,game_id,step,6,answerCount, selectWordCheck +"-"+ holder.txtTitle.getText().toString() +" = "+(point-1),0,MemoryLoadWord.getHelps());
                                        }
                                    }

                                    point--;
                                    // Since a miss lowers point by exactly 1, the score passes
                                    // through -15 and ends the game there, e.g. fifteen misses
                                    // from 0 with no matches.
                                    if (point == -15) {
                                        MemoryLoadWord.finishGame();
                                    }
                                    MemoryLoadWord.updatePoint();
                                    // Flip both cards back; the text becomes INVISIBLE, so it
                                    // keeps its layout space.
                                    holder.img.setVisibility(View.VISIBLE);
                                    holder.txtTitle.setVisibility(View.INVISIBLE);
                                    images.get(selectPosition).setVisibility(View.VISIBLE);
                                    texts.get(selectPosition).setVisibility(View.INVISIBLE);
                                    selectWord = "";
                                }
                            }
                        },1000);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView txtTitle;
        /**
         * rpl is the clickable ripple wrapper; crdMain is the whole card, hidden once its pair is
         * matched.
         */
        private MaterialRippleLayout rpl;
        private ImageView img;
        private CardView crdMain;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            img = itemView.findViewById(R.id.img);
            crdMain = itemView.findViewById(R.id.crdMain);
            rpl = itemView.findViewById(R.id.rpl);
        }
    }

    /**
     * Reveals every collected card at once, without touching the selection state.
     */
    public void showCards(){
        for (int i=0; i< cards.size(); i++){
            images.get(i).setVisibility(View.GONE);
            texts.get(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns every collected card face down; here the text becomes GONE rather than INVISIBLE.
     */
    public void hiddenCards(){
        for (int i=0; i< cards.size(); i++){
            images.get(i).setVisibility(View.VISIBLE);
            texts.get(i).setVisibility(View.GONE);
            selectWord.equals("");
        }
    }
}
