/*
 * Shows a two-player match screen: a header compares the signed-in user (from Globals.user) with
 * one opponent, and a tabbed pager below holds the game boards. onCreate reads every opponent and
 * match value from the fragment arguments into fields. onCreateView then uses those fields to fill
 * the header and builds a TwoPlayerFragmentAdapter over the boards. Both the Back button and the
 * system back press navigate to the two-player list screen. Each onResume logs a screen-view
 * analytics event.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.two_player;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.TwoPlayerFragmentAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.GameBoard;
import ir.symebex.zabanbaaz4000.ui.activity.UserDetailsActivity;

import java.util.ArrayList;

public class NavGameBoardFragment extends Fragment {

    /**
     * Holds the fragment whose view was created most recently; it is set in onCreateView, not in
     * onCreate, so getInstance returns null until a view has been built.
     */
    private static NavGameBoardFragment instance;

    /**
     * Opponent and match values; they keep these zero or empty values only when the fragment gets
     * no arguments bundle at all.
     */
    long user_id = 0, admin_type = 0, two_people_list_id = 0;
    int status = 0, user_position = 0, user_type = 0, table_number = 0, points = 0;
    String name = "", tag_bg_color = "", tag_text_color = "", admin_text = "", avatar = "", banner = "";

    ArrayList<GameBoard> gameBoards = new ArrayList<>();

    /**
     * While this is true, the enabled back callback still consumes the back press but does
     * nothing, so back does not leave this screen.
     */
    public boolean selectGameFragment = false;

    /**
     * Static handle to the tab strip of the latest inflated view, reassigned on every
     * onCreateView.
     */
    public static TabLayout tbl;

    NavController navController;

    public static NavGameBoardFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getActivity() is usable here because onCreate runs after the fragment is attached;
        // clearing FLAG_SECURE lets this screen be captured in screenshots and recents.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        navController = NavHostFragment.findNavController(this);

        //handel android back button in nav_fragment
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Only navigates when selectGameFragment is false; because the callback is
                // enabled, a true flag swallows the press instead of passing it on to the
                // activity.
                if (!selectGameFragment) {
                    navController.navigate(R.id.action_navGameBoardFragment_to_navTwoPlayerListFragment, null);
                    selectGameFragment = false;
                }
            }
        };
        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is started and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        // Numeric reads fall back to 0 when a key is absent; "user" is the opponent's id key here,
        // not "user_id".
        if (getArguments() != null) {
            two_people_list_id = getArguments().getLong("two_people_list_id", 0);
            status = getArguments().getInt("status", 0);
            user_id = getArguments().getLong("user", 0);
            admin_type = getArguments().getLong("admin_type", 0);
            user_position = getArguments().getInt("user_position", 0);
            user_type = getArguments().getInt("user_type", 0);
            table_number = getArguments().getInt("table_number", 0);
            // Unlike the numeric reads, these string reads pass no default, so a missing key gives
            // null instead of the empty initial value.
            name = getArguments().getString("name");
            admin_text = getArguments().getString("admin_text");
            tag_bg_color = getArguments().getString("tag_bg_color");
            tag_text_color = getArguments().getString("tag_text_color");
            points = getArguments().getInt("points", 0);
            avatar = getArguments().getString("avatar");
            banner = getArguments().getString("banner");
            // The boards arrive as a Serializable under "board" and are cast unchecked to a
            // GameBoard list, which is then handed to the pager adapter.
            gameBoards = (ArrayList<GameBoard>) getArguments().getSerializable("board");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {

        View itemView = inflater.inflate(R.layout.fragment_nav_game_board, container, false);

        final GlobalFunc func = GlobalFunc.getInstance();
        instance = this;

        ImageButton btnBack = itemView.findViewById(R.id.btnBack);
        ImageButton btnHelp = itemView.findViewById(R.id.btnHelp);

        ImageView imgAvatar2 = itemView.findViewById(R.id.imgAvatar2);
        ImageView imgAvatar = itemView.findViewById(R.id.imgAvatar);

        ImageView imgTable2 = itemView.findViewById(R.id.imgTable2);
        ImageView imgTable = itemView.findViewById(R.id.imgTable);

        TextView txtTitle = itemView.findViewById(R.id.txtTitle);

        TextView txtLevel2 = itemView.findViewById(R.id.txtLevel2);
        TextView txtLevel = itemView.findViewById(R.id.txtLevel);
        TextView txtName2 = itemView.findViewById(R.id.txtName2);
        TextView txtName = itemView.findViewById(R.id.txtName);

        TextView txtUser1Point = itemView.findViewById(R.id.txtUser1Point);
        TextView txtUser2Point = itemView.findViewById(R.id.txtUser2Point);

        // admin type
        TextView txtAdminType = itemView.findViewById(R.id.txtAdminType);
        TextView txtAdminType2 = itemView.findViewById(R.id.txtAdminType2);
        CardView crdAdminType = itemView.findViewById(R.id.crdAdminType);
        CardView crdAdminType2 = itemView.findViewById(R.id.crdAdminType2);

        // The title is a fixed prefix followed by the list id, for example id 57 gives the prefix
        // then "57".
        txtTitle.setText("بازی شماره " + two_people_list_id);
        txtName2.setText(name);
        // Both levels come from getUserLevel applied to a points total: the opponent's from the
        // passed points, the user's from Globals.user.
        txtLevel2.setText(String.valueOf(func.getUserLevel(points).getCurrentLevel()));
        txtName.setText(Globals.user.getName() + " " + Globals.user.getFamily());
        txtLevel.setText(func.getUserLevel(Globals.user.getPoints()).getCurrentLevel() + "");

        // An empty avatar skips loading and keeps the layout's image; otherwise Picasso shows the
        // loading drawable, scales to fit 300x300 without cropping, and falls back to the default
        // image on error.
        if (!avatar.equals(""))
            Picasso.get()
                    .load(avatar)
                    .error(R.drawable.default_user_image)
                    .resize(300, 300)
                    .centerInside()
                    .placeholder(R.drawable.loading_user_image)
                    .into(imgAvatar2);

        // Same loading rules as the opponent avatar, applied to the signed-in user's profile
        // image.
        if (!Globals.user.getProfile_image().equals(""))
            Picasso.get()
                    .load(Globals.user.getProfile_image())
                    .error(R.drawable.default_user_image)
                    .resize(300, 300)
                    .centerInside()
                    .placeholder(R.drawable.loading_user_image)
                    .into(imgAvatar);

        // Table numbers 101 to 109 share one thumbnail, 1001 to 1003 another, and 10001 and 10
        // each have their own; any other value leaves the image set in the layout.
        switch (table_number) {
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
                imgTable2.setImageResource(R.drawable.table3_thumb);
                break;
            case 1001:
            case 1002:
            case 1003:
                imgTable2.setImageResource(R.drawable.table2_thumb);
                break;
            case 10001:
                imgTable2.setImageResource(R.drawable.table1_thumb);
                break;
            case 10:
                imgTable2.setImageResource(R.drawable.table4_thumb);
                break;
        }

        // Same table-to-thumbnail mapping, applied to the signed-in user's own table number.
        switch (Globals.user.getTable_number()) {
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
                imgTable.setImageResource(R.drawable.table3_thumb);
                break;
            case 1001:
            case 1002:
            case 1003:
                imgTable.setImageResource(R.drawable.table2_thumb);
                break;
            case 10001:
                imgTable.setImageResource(R.drawable.table1_thumb);
                break;
            case 10:
                imgTable.setImageResource(R.drawable.table4_thumb);
                break;
        }

        // user shape
        LayerDrawable nameShape = (LayerDrawable) getResources().getDrawable(R.drawable.name_shape).mutate();
        GradientDrawable nameBackground = (GradientDrawable) nameShape.findDrawableByLayerId(R.id.bg_layer);

        // User types 0 to 3 pick a premium color; any other type keeps the color defined in
        // name_shape.
        switch (Globals.user.getUser_type()) {
            case 0:
                nameBackground.setColor(getResources().getColor(R.color.colorPremium0));
                break;
            case 1:
                nameBackground.setColor(getResources().getColor(R.color.colorPremium1));
                break;
            case 2:
                nameBackground.setColor(getResources().getColor(R.color.colorPremium2));
                break;
            case 3:
                nameBackground.setColor(getResources().getColor(R.color.colorPremium3));
                break;
        }
        txtName.setBackground(nameShape);

        // admin shape
        if (Globals.user.getAdmin().getAdmin_type_id() > 0) {
            crdAdminType.setVisibility(View.VISIBLE);
            // Color.parseColor throws IllegalArgumentException unless the tag colors are valid
            // color strings such as "#RRGGBB".
            crdAdminType.setCardBackgroundColor(Color.parseColor(Globals.user.getAdmin().getTag_bg_color()));
            txtAdminType.setTextColor(Color.parseColor(Globals.user.getAdmin().getTag_text_color()));
            txtAdminType.setText(Globals.user.getAdmin().getTitle());
        } else {
            crdAdminType.setVisibility(View.GONE);
        }

        // player 2 shape
        LayerDrawable nameShape2 = (LayerDrawable) getResources().getDrawable(R.drawable.name_shape).mutate();
        GradientDrawable nameBackground2 = (GradientDrawable) nameShape2.findDrawableByLayerId(R.id.bg_layer);

        switch (user_type) {
            case 0:
                nameBackground2.setColor(getResources().getColor(R.color.colorPremium0));
                break;
            case 1:
                nameBackground2.setColor(getResources().getColor(R.color.colorPremium1));
                break;
            case 2:
                nameBackground2.setColor(getResources().getColor(R.color.colorPremium2));
                break;
            case 3:
                nameBackground2.setColor(getResources().getColor(R.color.colorPremium3));
                break;
        }
        txtName2.setBackground(nameShape2);

        // admin shape
        if (admin_type > 0) {
            crdAdminType2.setVisibility(View.VISIBLE);
            crdAdminType2.setCardBackgroundColor(Color.parseColor(tag_bg_color));
            txtAdminType2.setTextColor(Color.parseColor(tag_text_color));
            txtAdminType2.setText(admin_text);
        } else {
            crdAdminType2.setVisibility(View.GONE);
        }

        // For any opponent id other than 1, tapping the avatar opens UserDetailsActivity with the
        // opponent's id, name, images and type as extras.
        imgAvatar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user_id != 1) {
                    Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("name", name);
                    intent.putExtra("avatar", avatar);
                    intent.putExtra("banner", banner);
                    intent.putExtra("user_type", user_type);
                    startActivity(intent);
                }
            }
        });

        // Tapping the opponent's name does the same as tapping the avatar.
        txtName2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user_id != 1) {
                    Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("name", name);
                    intent.putExtra("avatar", avatar);
                    intent.putExtra("banner", banner);
                    intent.putExtra("user_type", user_type);
                    startActivity(intent);
                }
            }
        });

        // Goes to the same destination as the system back press, but does not check
        // selectGameFragment.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                navController.navigate(R.id.action_navGameBoardFragment_to_navTwoPlayerListFragment, null);
            }
        });

        tbl = itemView.findViewById(R.id.tab_layout);
        ViewPager vpActivities = itemView.findViewById(R.id.view_pager);

        // The point text views are handed to the adapter and never written here, so the adapter
        // receives the only references to them.
        vpActivities.setAdapter(
                new TwoPlayerFragmentAdapter(getChildFragmentManager(),
                        gameBoards, two_people_list_id, txtUser1Point, txtUser2Point,
                        user_position, user_id, status)
        );

        // setupWithViewPager builds one tab per adapter page from the adapter's page titles;
        // changeTabsFont then restyles those tabs, so it has to run after this call.
        tbl.setupWithViewPager(vpActivities);
        func.changeTabsFont(tbl);

        btnHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                GameFunc.getInstance().showHelpOnlineGame(getActivity());
            }
        });

        return itemView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // log analytics screen
        Bundle bundle = new Bundle();
        // Screen name and class get the same label, and a screen-view event is logged on every
        // resume, including each return to this screen.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "دونفره - نتایج بازی ها");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "دونفره - نتایج بازی ها");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

}
