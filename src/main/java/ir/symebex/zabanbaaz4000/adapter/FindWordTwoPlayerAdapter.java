/*
 * Shows a grid of Persian word meanings for one find-the-word round and checks each tap against
 * the target word set through setMyWord, matching on the English text. The host implements
 * FindWord. Depending on the tap, the adapter asks the host to load the next target, end chance
 * mode, or finish the game once nine taps have counted. answerCount counts right taps. counter
 * counts taps that an active chance did not refund. When a two-player list id or tournament title
 * is non-zero and the matching setting is 1, each tap is also reported through GameFunc.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class FindWordTwoPlayerAdapter extends RecyclerView.Adapter<FindWordTwoPlayerAdapter.ViewHolder> {
    private List<Word> words = new ArrayList<>();
    /**
     * Holds adapter positions, not words, so an entry keeps hiding whichever row sits at that
     * position, even after setWords.
     */
    private List<Integer> hiddenPositions = new ArrayList<>();
    /**
     * The current target, compared only by its en field. It starts as an empty Word until the host
     * calls setMyWord.
     */
    Word myWord = new Word();
    private FindWord findWord;
    private Context context;

    /**
     * Counts only right taps, while counter counts every tap that was not refunded, right or
     * wrong.
     */
    private int answerCount = 0;
    private int counter = 0;

    /**
     * Zero means that mode is off. A non-zero two_people_list_id takes priority over
     * tournament_title when a tap is reported.
     */
    private long two_people_list_id = 0, tournament_title = 0, game_id = 0;
    private int step=0;

    GlobalFunc globalFunc=GlobalFunc.getInstance();
    GameFunc gameFunc=GameFunc.getInstance();

    /**
     * While true, the next wrong tap is not counted and only ends chance mode. The host turns it
     * on through setChance.
     */
    private boolean chance = false;

    public FindWordTwoPlayerAdapter(List<Word> words, FindWord findWord, long two_people_list_id, long tournament_title, long game_id, int step) {
        this.words = words;
        this.findWord = findWord;
        this.two_people_list_id = two_people_list_id;
        this.tournament_title = tournament_title;
        this.game_id = game_id;
        this.step = step;
    }

    public List<Word> getWords() {
        return words;
    }

    public void setWords(List<Word> words) {
        this.words = words;
    }

    public void setMyWord(Word myWord) {
        this.myWord = myWord;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public boolean isChance() {
        return chance;
    }

    public void setChance(boolean chance) {
        this.chance = chance;
    }

    @Override
    public FindWordTwoPlayerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept so the click handlers created in onBindViewHolder can play sounds and send reports.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_word_game, parent, false);
        return new FindWordTwoPlayerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FindWordTwoPlayerAdapter.ViewHolder holder, final int position) {
        // The card of a rightly tapped word stays hidden when its row is bound again; any other
        // row is shown, whichever holder it gets.
        holder.crdMain.setVisibility(hiddenPositions.contains(position) ? View.GONE : View.VISIBLE);
        globalFunc.FillCustomGradient(holder.rpl,context.getResources().getColor(R.color.find_word_item_gradient_1),context.getResources().getColor(R.color.find_word_item_gradient_2));
        final Word w = words.get(position);
        holder.txtTitle.setText(w.fa);

        holder.rpl.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Incremented before the check, so the reported count is the 1-based number of
                // this tap.
                counter++;
                // Rows display fa but are judged by en, so two rows with the same en are both
                // right.
                if (w.en.equals(myWord.en)) {

                    if (two_people_list_id != 0) {
                        // A missing setting reads as 0, so no report is sent unless the setting is
                        // 1.
                        if (Globals.settingsPreference.getInt("enable_check_two_player_answer",0) == 1)
                            gameFunc.setTwoPlayerUserAnswer(context, two_people_list_id, 3, counter, myWord.en+" = "+w.en, 1, findWord.getHelps());
                    }
                    else if (tournament_title != 0 && Globals.settingsPreference.getInt("enable_check_tournament_answer",0) == 1)
                        gameFunc.setTournamentUserAnswer(context, tournament_title, game_id, step, 3, counter, myWord.en+" = "+w.en, 1, findWord.getHelps());

                    answerCount++;
                    hiddenPositions.add(position);
                    holder.crdMain.setVisibility(View.GONE);
                    globalFunc.playGameSound(context, "button_click_3");

                    // The ninth counted tap ends the game whether it was right or wrong; any other
                    // right tap moves to a new target and clears chance.
                    if (counter == 9)
                        findWord.finishGame();
                    else {
                        findWord.loadWords();
                        findWord.stopChance();
                        chance = false;
                    }
                } else {
                    if (two_people_list_id != 0) {
                        if (Globals.settingsPreference.getInt("enable_check_two_player_answer",0) == 1)
                            gameFunc.setTwoPlayerUserAnswer(context, two_people_list_id, 3, counter, myWord.en+" = "+w.en, 0, findWord.getHelps());
                    }
                    else if (tournament_title != 0 && Globals.settingsPreference.getInt("enable_check_tournament_answer",0) == 1)
                        gameFunc.setTournamentUserAnswer(context, tournament_title, game_id, step, 3, counter, myWord.en+" = "+w.en, 0, findWord.getHelps());

                    globalFunc.playGameSound(context, "wrong_sound");

                    // Without chance, a wrong tap uses up an attempt and also moves to a new
                    // target.
                    if (!chance) {
                        if (counter == 9)
                            findWord.finishGame();
                        else
                            findWord.loadWords();
                    } else {
                        // Refunds the tap: if counter was 4, it became 5 for the report and goes
                        // back to 4, and the same target stays.
                        counter--;
                        findWord.stopChance();
                        chance = false;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private CardView crdMain;
        private MaterialRippleLayout rpl;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            crdMain = itemView.findViewById(R.id.crdMain);
            rpl = itemView.findViewById(R.id.rpl);
        }
    }

    public interface FindWord {
        void loadWords();

        void stopChance();

        void stopTime();

        String getHelps();

        void finishGame();
    }
}
