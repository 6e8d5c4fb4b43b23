/*
 * Offers three game steps in a dialog that cannot be cancelled and reports the player's choice to
 * a registered callback. Before the dialog is shown, the caller sets the earlier step ids with
 * setTypes, a request code and the callback, because onCreateView reads them when it builds the
 * offers. While the dialog is open it sets NavGameBoardFragment's selectGameFragment flag to true.
 * Picking a card clears the flag, sends the chosen id plus the other two, and dismisses the
 * dialog. The three offers come from GameFunc.RandomNumberBlock, with the earlier ids passed in
 * arrays alongside them.
 */
package ir.symebex.zabanbaaz4000.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.global.AnimationFunc;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.two_player.NavGameBoardFragment;

import java.io.IOException;
import java.util.ArrayList;

public class DialogSelectGameFragment extends DialogFragment
{
    /**
     * If no callback is set, tapping a card does nothing and the dialog stays open, because the
     * only dismiss calls in this class sit inside the null check.
     */
    public CallbackResult callbackResult;
    /**
     * Earlier step ids. A non-empty list must hold at least four entries, or six when index 4 is
     * not -1, because those indexes are read without checks.
     */
    private ArrayList<Integer> types = new ArrayList<>();
    /**
     * Returned unchanged as the first argument of sendResult.
     */
    private int request_code = 0;

    public void setOnCallbackResult(final DialogSelectGameFragment.CallbackResult callbackResult)
    {
        this.callbackResult = callbackResult;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_dialog_select_game, container, false);

        NavGameBoardFragment.getInstance().selectGameFragment = true;

        GlobalFunc globalFunc = GlobalFunc.getInstance();

        GameFunc gameFunc = GameFunc.getInstance();

        MaterialRippleLayout rpl1 = v.findViewById(R.id.rpl1);
        MaterialRippleLayout rpl2 = v.findViewById(R.id.rpl2);
        MaterialRippleLayout rpl3 = v.findViewById(R.id.rpl3);
        MaterialRippleLayout rplChangeGame = v.findViewById(R.id.rplChangeGame);
        MaterialRippleLayout rplHelp = v.findViewById(R.id.rplHelp);

        CardView crd1 = v.findViewById(R.id.crd1);
        CardView crd2 = v.findViewById(R.id.crd2);
        CardView crd3 = v.findViewById(R.id.crd3);

        TextView txt1 = v.findViewById(R.id.txt1);
        TextView txt2 = v.findViewById(R.id.txt2);
        TextView txt3 = v.findViewById(R.id.txt3);

        rplHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws IOException
            {
                gameFunc.showHelpOnlineGame(getActivity());
            }
        });

        // ids slots 0 to 5 hold earlier steps (unused slots stay 0), and slots 6 to 8 hold the
        // three offers. ids2 holds an alternative set used only for the third offer.
        final int[] ids = new int[9];
        final int[] ids2 = new int[7];

        if(types.size() > 0)
        {
            ids[0] = types.get(0);
            ids[1] = types.get(1);
            ids[2] = types.get(2);
            ids[3] = types.get(3);

            // A -1 at index 4 marks that entries 4 and 5 are not filled. In that case ids[4],
            // ids[5] and ids2[0..3] stay 0.
            if(types.size() > 4)
            {
                if(types.get(4) != -1)
                {
                    ids2[0] = types.get(2);
                    ids2[1] = types.get(3);
                    ids2[2] = types.get(4);
                    ids2[3] = types.get(5);

                    ids[4] = types.get(4);
                    ids[5] = types.get(5);
                }
            }
        }

        // The chained assignment stores each offer in both arrays. ids[6] is written before the
        // second call, so that call receives the first offer inside ids.
        ids2[4] = ids[6] = gameFunc.RandomNumberBlock(7, 1,ids);
        ids2[5] = ids[7] = gameFunc.RandomNumberBlock(7, 1,ids);

        // When index 4 is a real id, the third offer is drawn against ids2. ids2 holds types 2 to
        // 5 and the first two offers but not types 0 and 1. Otherwise it is drawn against ids,
        // like the first two.
        if(types.size() > 4)
        {
            if(types.get(4) != -1)
            {
                ids[8] = gameFunc.RandomNumberBlock(7, 1,ids2);
            }
            else
            {
                ids[8] = gameFunc.RandomNumberBlock(7, 1,ids);
            }
        }
        else
        {
            ids[8] = gameFunc.RandomNumberBlock(7, 1,ids);
        }

        // Each card shows the label getStepType gives its offer.
        txt1.setText(getStepType(ids[6]));
        txt2.setText(getStepType(ids[7]));
        txt3.setText(getStepType(ids[8]));

        rpl1.setOnClickListener(new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View v) throws IOException
            {
                if (callbackResult != null)
                {
                    globalFunc.playGameSound(requireContext(), "button_click_2");

                    // Sends the chosen id and the other two joined by a comma. With offers 3, 5
                    // and 6, the first card sends 3 and "5,6".
                    callbackResult.sendResult(request_code, ids[6] , ids[7] + "," + ids[8] );
                    NavGameBoardFragment.getInstance().selectGameFragment = false;
                    dismiss();
                }
            }
        });

        rpl2.setOnClickListener(new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View v) throws IOException
            {
                if (callbackResult != null)
                {
                    globalFunc.playGameSound(requireContext(), "button_click_2");

                    // With offers 3, 5 and 6, the second card sends 5 and "3,6".
                    callbackResult.sendResult(request_code, ids[7] , ids[6] + "," + ids[8]);
                    NavGameBoardFragment.getInstance().selectGameFragment = false;
                    dismiss();
                }
            }
        });

        rpl3.setOnClickListener(new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View v) throws IOException
            {
                if (callbackResult != null)
                {
                    globalFunc.playGameSound(requireContext(), "button_click_2");

                    // The other two are sent in reverse order: with offers 3, 5 and 6, the third
                    // card sends 6 and "5,3".
                    callbackResult.sendResult(request_code, ids[8] , ids[7] + "," + ids[6]);
                    NavGameBoardFragment.getInstance().selectGameFragment = false;
                    dismiss();
                }
            }
        });

        AnimationFunc animationFunc = AnimationFunc.getInstance();
        crd1.startAnimation(animationFunc.zoomInAnimation(200, 50));
        crd2.startAnimation(animationFunc.zoomInAnimation(200, 250));
        crd3.startAnimation(animationFunc.zoomInAnimation(200, 450));

        globalFunc.FillCustomGradient(rplChangeGame, getResources().getColor(R.color.notification_gradient_1), getResources().getColor(R.color.notification_gradient_2));
        globalFunc.FillCustomGradient(rplHelp, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));

        return v;
    }

    /**
     * Stores the list as given; it must be set before onCreateView runs to affect the offers.
     */
    public void setTypes(ArrayList<Integer> types)
    {
        this.types = types;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // No title bar. Back presses and touches outside do not close the dialog, so from within
        // this class a card choice is the only way out.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    public void setRequestCode(int request_code)
    {
        this.request_code = request_code;
    }

    public interface CallbackResult
    {
        void sendResult(int requestCode, int secondIdSelected, String secondIdList);
    }

    /**
     * Maps step ids 1 to 7 to their Persian labels; any other value yields an empty string.
     */
    private String getStepType(int i)
    {
        String title = "";

        switch (i)
        {
            case 1: title = "املا کشیدنی"; break;
            case 2: title = "حدس کلمه"; break;
            case 3: title = "حذف کلمه"; break;
            case 4: title = "معنی"; break;
            case 5: title = "صوت"; break;
            case 6: title = "حافظه"; break;
            case 7: title = "مرتب سازی"; break;
        }

        return title;
    }
}
