/*
 * Renders a two-player match as rows for steps one to four (row position + 1), each showing that
 * step's title and both players' points. While binding, it works out whose turn it is and drives
 * the start, leave and again buttons passed in from the screen. The logic expects rows to be bound
 * in position order: each row adds its known points to running sums, and the first step still
 * missing a point sets currentStep, currentGameType, turn and selectGame. The last row then writes
 * the totals and sets the start button from turn, the final scores or the board status. A point of
 * -1 means that player has not played that step; callers read the getters after binding and call
 * resetData before the list is bound again.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.retrofit.classes.GameBoard;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.two_player.NavGameBoardFragment;

import java.util.ArrayList;
import java.util.List;

public class GameBoardAdapter extends RecyclerView.Adapter<GameBoardAdapter.ViewHolder> {
    /**
     * Replaced by the list given to the constructor; item count and every row's data come from it.
     */
    private List<GameBoard> gameBoards = new ArrayList<>();
    /**
     * Running totals of each player's known step points, increased on every bind and cleared only
     * by resetData.
     */
    private int user1Sum = 0, user2Sum = 0;
    /**
     * Header views that receive the totals when the last row binds.
     */
    private TextView txtUser1Point, txtUser2Point;
    /**
     * Screen buttons whose look and enabled state this adapter sets; btnStart's tag is set to "1"
     * for the play look, "0" for waiting or a status result and "2" for a finished match.
     */
    private MaterialButton btnStart, btnLeave, btnAgain;
    /**
     * Taken from the parent in onCreateViewHolder; binding needs it to load drawables and colours.
     */
    private Context context;
    /**
     * Which player this device is, 1 or 2; it decides which point column counts as the local
     * player's in each step's checks.
     */
    int user_position;
    /**
     * Stays 0 until a step with a missing point is found; 1 leads to the play look on btnStart and
     * 2 to the waiting look, and later rows only pick a step while it is still 0.
     */
    int turn = 0;
    /**
     * Set while choosing the step; true when that step needs a game selected from this side.
     */
    boolean selectGame = false;
    /**
     * Ends as the first step with a missing point, or 4 when every step has both points, since
     * each complete step leaves turn at 0 and lets the next row overwrite it.
     */
    int currentStep = 1;
    /**
     * Type code of the step chosen above, read from that step's type-code getter.
     */
    int currentGameType = 0;
    /**
     * Adapter half of the guard that lets the automatic start click run once; the other half is
     * the flag on NavGameBoardFragment.
     */
    boolean selectGameFragment = false;

    public boolean isSelectGame() {
        return selectGame;
    }


    /**
     * Only keeps references; context stays null until the first holder is created.
     */
    public GameBoardAdapter(List<GameBoard> gameBoards, TextView txtUser1Point, TextView txtUser2Point,
                            MaterialButton btnStart, int user_position,
                            MaterialButton btnLeave, MaterialButton btnAgain) {
        this.gameBoards = gameBoards;
        this.txtUser1Point = txtUser1Point;
        this.txtUser2Point = txtUser2Point;
        this.btnStart = btnStart;
        this.btnLeave = btnLeave;
        this.btnAgain = btnAgain;
        this.user_position = user_position;
    }

    public List<GameBoard> getGameBoards() {
        return gameBoards;
    }

    /**
     * Only meaningful after the rows have been bound; before that it is 1.
     */
    public int getCurrentStep() {
        return currentStep;
    }

    public int getCurrentGameType() {
        return currentGameType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because onBindViewHolder has no parent and needs a context for drawables
        // and colours.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_board, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Row p reads the step p + 1 fields of gameBoards.get(p). Example with user_position 2:
        // step 1 points 3 and 5 match no branch, so turn stays 0; the step-2 row with user1 point
        // -1 then sets currentStep 2, turn 1 and selectGame true, and rows 3 and 4 only add
        // points.
        GameBoard gameBoard = gameBoards.get(position);
        switch (position + 1) {
            case 1:
                currentStep = 1;
                currentGameType = gameBoards.get(position).getStep1_type_code();
                // -1 marks an unplayed step: it is left out of the sum and the point text is not
                // set.
                if (gameBoard.getUser1_step1_point() != -1) {
                    user1Sum += gameBoard.getUser1_step1_point();
                    holder.txtPoint1.setText("" + gameBoard.getUser1_step1_point());
                }
                if (gameBoard.getUser2_step1_point() != -1) {
                    user2Sum += gameBoard.getUser2_step1_point();
                    holder.txtPoint2.setText("" + gameBoard.getUser2_step1_point());
                }
                holder.txtTitle.setText(gameBoard.getStep1_type());

                // Step 1 is the first row, so it sets turn without checking turn == 0.
                if (user_position == 1 && gameBoard.getUser1_step1_point() == -1) {
                    turn = 1;
                    selectGame = true;
                    // Runs only when both guard flags are false: it sets both, clicks btnStart
                    // with the play tag and then disables it. resetData does not clear the flags,
                    // so later binds skip this.
                    if (!NavGameBoardFragment.getInstance().selectGameFragment && !selectGameFragment) {
                        NavGameBoardFragment.getInstance().selectGameFragment = true;
                        selectGameFragment = true;
                        btnStart.setTag("1");
                        btnStart.performClick();
                        btnStart.setEnabled(false);
                    }

                } else if (user_position == 1 && gameBoard.getUser1_step1_point() != -1 && gameBoard.getUser2_step1_point() == -1) {
                    turn = 2;
                    selectGame = false;
                } else if (user_position == 2 && gameBoard.getUser2_step1_point() == -1) {
                    turn = 2;
                    selectGame = false;
                } else if (user_position == 2 && gameBoard.getUser2_step1_point() != -1 && gameBoard.getUser1_step1_point() == -1) {
                    turn = 1;
                    selectGame = false;
                }


                break;
            case 2:
                if (gameBoard.getUser1_step2_point() != -1) {
                    user1Sum += gameBoard.getUser1_step2_point();
                    holder.txtPoint1.setText("" + gameBoard.getUser1_step2_point());
                }
                if (gameBoard.getUser2_step2_point() != -1) {
                    user2Sum += gameBoard.getUser2_step2_point();
                    holder.txtPoint2.setText("" + gameBoard.getUser2_step2_point());
                }
                holder.txtTitle.setText(gameBoard.getStep2_type());

                // turn == 0 means every earlier step already has both points, so this row becomes
                // the chosen step.
                if (turn == 0) {
                    currentStep = 2;
                    currentGameType = gameBoards.get(position).getStep2_type_code();

                    // Steps 2 and 4 check the user1 column first and give selectGame to player 2,
                    // while steps 1 and 3 give it to player 1.
                    if (user_position == 2 && gameBoard.getUser1_step2_point() == -1) {
                        turn = 1;
                        selectGame = true;
                    } else if (user_position == 2 && gameBoard.getUser1_step2_point() != -1 && gameBoard.getUser2_step2_point() == -1) {
                        turn = 2;
                        selectGame = true;
                    } else if (user_position == 1 && gameBoard.getUser1_step2_point() == -1 && gameBoard.getUser2_step2_point() != -1) {
                        turn = 1;
                        selectGame = false;
                    } else if (user_position == 1 && gameBoard.getUser1_step2_point() != -1 && gameBoard.getUser2_step2_point() == -1) {
                        turn = 2;
                        selectGame = false;
                    }else if (user_position == 1 && gameBoard.getUser1_step2_point() == -1 && gameBoard.getUser2_step2_point() == -1) {
                        turn = 2;
                        selectGame = false;
                    }

                }
                break;
            case 3:
                if (gameBoard.getUser1_step3_point() != -1) {
                    user1Sum += gameBoard.getUser1_step3_point();
                    holder.txtPoint1.setText("" + gameBoard.getUser1_step3_point());
                }
                if (gameBoard.getUser2_step3_point() != -1) {
                    user2Sum += gameBoard.getUser2_step3_point();
                    holder.txtPoint2.setText("" + gameBoard.getUser2_step3_point());
                }
                holder.txtTitle.setText(gameBoard.getStep3_type());

                // Same selection as step 1, applied only when steps 1 and 2 are complete.
                if (turn == 0) {
                    currentStep = 3;
                    currentGameType = gameBoards.get(position).getStep3_type_code();

                    if (user_position == 1 && gameBoard.getUser1_step3_point() == -1) {
                        turn = 1;
                        selectGame = true;
                    } else if (user_position == 1 && gameBoard.getUser1_step3_point() != -1 && gameBoard.getUser2_step3_point() == -1) {
                        turn = 2;
                        selectGame = false;
                    } else if (user_position == 2 && gameBoard.getUser2_step3_point() == -1) {
                        turn = 2;
                        selectGame = false;
                    } else if (user_position == 2 && gameBoard.getUser2_step3_point() != -1 && gameBoard.getUser1_step3_point() == -1) {
                        turn = 1;
                        selectGame = false;
                    }
                }
                break;
            case 4:
                if (gameBoard.getUser1_step4_point() != -1) {
                    user1Sum += gameBoard.getUser1_step4_point();
                    holder.txtPoint1.setText("" + gameBoard.getUser1_step4_point());
                }
                if (gameBoard.getUser2_step4_point() != -1) {
                    user2Sum += gameBoard.getUser2_step4_point();
                    holder.txtPoint2.setText("" + gameBoard.getUser2_step4_point());
                }
                holder.txtTitle.setText(gameBoard.getStep4_type());

                if (turn == 0) {
                    currentStep = 4;
                    currentGameType = gameBoards.get(position).getStep4_type_code();
                    // Mirrors step 2, except that selectGame is true only when player 1 has not
                    // played.
                    if (user_position == 2 && gameBoard.getUser1_step4_point() == -1) {
                        turn = 1;
                        selectGame = true;
                    } else if (user_position == 2 && gameBoard.getUser1_step4_point() != -1 && gameBoard.getUser2_step4_point() == -1) {
                        turn = 2;
                        selectGame = false;
                    } else if (user_position == 1 && gameBoard.getUser1_step4_point() == -1 && gameBoard.getUser2_step4_point() != -1) {
                        turn = 1;
                        selectGame = false;
                    } else if (user_position == 1 && gameBoard.getUser1_step4_point() != -1 && gameBoard.getUser2_step4_point() == -1) {
                        turn = 2;
                        selectGame = false;
                    } else if (user_position == 1 && gameBoard.getUser1_step4_point() == -1 && gameBoard.getUser2_step4_point() == -1) {
                        turn = 2;
                        selectGame = false;
                    }
                }
                break;
        }

        // Only the last row updates the header and buttons, so the sums must already hold every
        // earlier row's points; player 1 points 2, 4, 0 and -1 show a total of 6.
        if (position == (gameBoards.size() - 1)) {
            txtUser1Point.setText("" + user1Sum);
            txtUser2Point.setText("" + user2Sum);

            // default state before applying the turn
            btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_play));
            btnStart.setText("بازی کن");
            btnStart.setTag("1");
            btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.green_500)));

            // turn 0 keeps the default play look set just above.
            if (turn == 1) {
                btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_play));
                btnStart.setText("بازی کن");
                btnStart.setTag("1");
                btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.green_500)));
            } else if (turn == 2) {
                btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_timelaps));
                btnStart.setText("در انتظار حریف");
                btnStart.setTag("0");
                btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.orange_500)));
            }


            // Uses the last row's step-4 fields: when both are set the match is over and the
            // totals pick the look, with user1Sum higher giving the happy icon (12 vs 9) and equal
            // totals the neutral one.
            if (gameBoard.getUser2_step4_point() != -1 && gameBoard.getUser1_step4_point() != -1) {
                if (user1Sum > user2Sum) {
                    btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_happy));
                    btnStart.setText("بردی");
                    btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.green_A700)));
                } else if (user2Sum > user1Sum) {
                    btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_sad));
                    btnStart.setText("باختی");
                    btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red_A400)));
                } else {
                    btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_neutral));
                    btnStart.setText("مساوی");
                    btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.light_blue_A400)));
                }
                // Finished: tag "2", leave disabled and again enabled.
                btnStart.setTag("2");

                btnLeave.setEnabled(false);
                // Disabled buttons are dimmed to alpha 0.4.
                btnLeave.setAlpha(0.4f);
                btnAgain.setEnabled(true);
                btnAgain.setAlpha(1f);
            } else {
                // Match not finished: again stays disabled.
                btnAgain.setEnabled(false);
                btnAgain.setAlpha(0.4f);
            }
        }


        // A non-zero status on any bound row overrides the turn and score looks: text cleared, tag
        // "0", again enabled and leave disabled.
        if (gameBoard.getStatus() != 0) {
            btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_help_sign));
            btnStart.setText("");
            btnStart.setTag("0");

            btnAgain.setEnabled(true);
            btnAgain.setAlpha(1f);
            btnLeave.setEnabled(false);
            btnLeave.setAlpha(0.4f);
            // Status 1 and 6 give player 2 the happy look, 3 gives it to player 1, 2 and 7 to
            // player 1, and 4 to player 2; 5 is neutral for both. Any other non-zero status keeps
            // the help icon and empty text.
            switch (gameBoard.getStatus()) {
                case 1: // أستيلام بازيكن
                    if (user_position == 2) {
                        btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_happy));
                        btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.green_A700)));
                        btnStart.setText("حریف بازی را ترک کرده");
                    } else {
                        btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_sad));
                        btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red_A400)));
                        btnStart.setText("بازی را ترک کردی");
                    }
                    break;
                case 2: // أستيلام حريف
                    if (user_position == 1) {
                        btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_happy));
                        btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.green_A700)));
                        btnStart.setText("حریف بازی را ترک کرده");
                    } else {
                        btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_sad));
                        btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red_A400)));
                        btnStart.setText("بازی را ترک کردی");
                    }
                    break;
                case 3:// بازيكن بردة
                    if (user_position == 1) {
                        btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_happy));
                        btnStart.setText("بردی");
                        btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.green_A700)));
                    } else {
                        btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_sad));
                        btnStart.setText("باختی");
                        btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red_A400)));
                    }
                    break;
                case 4://حريف بردة
                    if (user_position == 2) {
                        btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_happy));
                        btnStart.setText("بردی");
                        btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.green_A700)));
                    } else {
                        btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_sad));
                        btnStart.setText("باختی");
                        btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red_A400)));
                    }
                    break;
                case 5://تساوي
                    btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_neutral));
                    btnStart.setText("مساوی");
                    btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.light_blue_A400)));
                    break;

                case 6:// زمان بازيكن تمام شد
                    if (user_position == 1) {
                        btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_sad));
                        btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red_A400)));
                        btnStart.setText("زمانت تموم شد");
                    } else {
                        btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_happy));
                        btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.green_A700)));
                        btnStart.setText("زمان حریف تموم شد");
                    }
                    break;
                case 7:// زمان حريف تمام شد
                    if (user_position == 2) {
                        btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_sad));
                        btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red_A400)));
                        btnStart.setText("زمانت تموم شد");
                    } else {
                        btnStart.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_happy));
                        btnStart.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.green_A700)));
                        btnStart.setText("زمان حریف تموم شد");
                    }
                    break;
            }
        } else if (gameBoard.getUser2_step4_point() == -1 && gameBoard.getUser1_step4_point() == -1) {

            btnLeave.setEnabled(true);
            btnLeave.setAlpha(1f);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so each identifies a step slot rather than the data in it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused at another position and
        // point texts set for one step cannot appear on another row.
        return position;
    }

    @Override
    public int getItemCount() {
        return gameBoards.size();
    }

    /**
     * Holds the title and the two point views of item_game_board.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle, txtPoint1, txtPoint2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtPoint1 = itemView.findViewById(R.id.txtPoint1);
            txtPoint2 = itemView.findViewById(R.id.txtPoint2);
        }
    }

    private void clearSum() {
        user1Sum = 0;
        user2Sum = 0;
    }

    /**
     * Clears the sums, turn and step so the next pass of binds recomputes them; selectGame,
     * currentGameType and the click guard keep their values.
     */
    public void resetData() {
        clearSum();
        turn = 0;
        currentStep = 1;
    }


}
