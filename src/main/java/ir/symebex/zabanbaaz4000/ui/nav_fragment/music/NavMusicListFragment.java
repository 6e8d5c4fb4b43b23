/*
 * Shows the music screen: a drawer, one RecyclerView that in turn holds all songs, search results,
 * the user's play lists or one play list's tracks, and a bottom bar that drives the shared
 * Globals.mediaPlayerMusic. Lists come from Globals.apiInterface through Retrofit callbacks that
 * retry failed calls and, on success, replace Globals.musicList and the adapter. Playback, next,
 * previous and shuffle index into Globals.musicList through the saved preference
 * music_last_music_position, while Globals.playMusic holds the current track. The adapters report
 * back through the interface methods implemented here, and selectMenu with menuBack decide what
 * back, the toolbar menu and list redraws do.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.music;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.DownloadListAdapter;
import ir.symebex.zabanbaaz4000.adapter.MusicListAdapter;
import ir.symebex.zabanbaaz4000.adapter.PlayListAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancySnackBar;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.model.ListPopupItem;
import ir.symebex.zabanbaaz4000.retrofit.classes.Music;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.UserPlayList;
import ir.symebex.zabanbaaz4000.retrofit.model.MusicModel;
import ir.symebex.zabanbaaz4000.retrofit.model.UserPlayListModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides being the navigation-drawer listener, the fragment is the callback target of
 * MusicListAdapter, DownloadListAdapter and PlayListAdapter: each adapter is built with
 * NavMusicListFragment.this and calls the public update methods near the end of the class to
 * change the bottom bar, the download strip, the toolbar or the back level.
 */
@SuppressWarnings("ALL")
public class NavMusicListFragment extends Fragment implements NavigationView.OnNavigationItemSelectedListener, MusicListAdapter.UpdateBottomBarInterface, DownloadListAdapter.UpdateDownloadListInterface, PlayListAdapter.updatePlayListInterface {
    /**
     * Root of the inflated layout. Every view lookup, including the drawer lookup in the back
     * callback and the snackbar anchor in the network callbacks, goes through it, so it is only
     * usable after onCreateView has run.
     */
    View mainView;
    DrawerLayout drawer;
    ImageButton btnCloseSearch;
    AppCompatEditText edtSearch;
    TextView txtTitleDownload;
    TextView txtPercent;
    TextView txtMenuAllSong, txtMenuPlayList;
    ImageView imgAllSong, imgPlayList;
    CardView crdAllSong, crdPlayList, crdBottom;
    MaterialRippleLayout rplAllSong, rplPlayList;
    RecyclerView rvMusic;
    ContentLoadingProgressBar prgLoadingMusics;
    /**
     * Helper used for the subscription screen, storage permission checks and requests, the media
     * notification, the popup list and the finish alert.
     */
    GlobalFunc globalFunc;
    MusicListAdapter musicListAdapter;
    NavController navController;
    ImageView imgCover, imgPlay;
    ImageButton btnPrevious, btnNextMusic;
    TextView txtTitle, txtArtist;
    ProgressBar prgLoading;
    LinearLayout lytDownload;
    CardView crdPlay;
    MaterialRippleLayout rplPlay;
    Toolbar toolbar, toolbarSearch;
    /**
     * ALL_MUSIC means the all-songs list is shown and PLAY_LIST means the play-list view. It is
     * also passed to the play screen and decides when musicListAdapter is redrawn.
     */
    int selectMenu = 0;
    MenuItem mnuNewPlayList, mnuSortList;
    /**
     * Built in getAll from musicListAdapter's download list and shown in the download bottom
     * sheet; it stays null until a first all-songs load succeeds.
     */
    DownloadListAdapter downloadListAdapter;
    /**
     * The instance reachable through getInstance. It is set in newInstance, onCreate and onStart
     * and cleared in onStop, so getInstance returns null whenever this fragment is stopped.
     */
    private static NavMusicListFragment fragmentInstance;
    /**
     * Menu from onCreateOptionsMenu, kept so the sort popup can change the sort item's icon after
     * a new order is picked.
     */
    private Menu myMenu;
    /**
     * Editor shared by playMusic and next for the last track id and position. The settings sheet
     * declares its own local editor of the same name on the same preferences.
     */
    SharedPreferences.Editor editor = Globals.settingsPreference.edit();
    /**
     * Adapter of the play-list view, replaced on each successful getPlayLists reply. The
     * new-play-list menu action reads its list size and does nothing while it is null.
     */
    PlayListAdapter playListAdapter;
    /**
     * PLAY_LIST means play-list tracks are open beneath the play-list view. 0 means there is no
     * inner level to go back to.
     */
    int menuBack = 0;
    TextView toolbarTitle;

    /**
     * Returns the started instance or null after onStop, so any caller has to check for null
     * before calling the broadcast update methods.
     */
    public static NavMusicListFragment getInstance() {
        return fragmentInstance;
    }

    /**
     * Creates the fragment with an empty argument bundle and records it at once as the current
     * instance.
     */
    public static NavMusicListFragment newInstance() {

        Bundle args = new Bundle();

        NavMusicListFragment fragment = new NavMusicListFragment();
        fragment.setArguments(args);
        fragmentInstance = fragment;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment contribute onCreateOptionsMenu and receive onOptionsItemSelected
        // through the activity's support action bar.
        setHasOptionsMenu(true);
        navController = NavHostFragment.findNavController(this);
        fragmentInstance = this;
        // Back is handled in three steps: an open drawer is closed first, then an open play list
        // returns to the play-list view, and only at the top level does the screen leave for the
        // start screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The drawer is looked up from mainView on every press rather than taken from the
                // drawer field.
                DrawerLayout d_layout = mainView.findViewById(R.id.drawer_layout);
                if (d_layout.isDrawerOpen(GravityCompat.START)) {
                    d_layout.closeDrawer(GravityCompat.START);
                } else {
                    // menuBack is PLAY_LIST while a play list's tracks are shown. Back then returns
                    // to the play-list view at the last saved row instead of leaving the screen.
                    if (menuBack == Globals.PLAY_LIST) {
                        getPlayLists(Globals.settingsPreference.getInt("music_last_play_list_position", 0));
                        mnuSortList.setVisible(false);
                        selectMenu = Globals.PLAY_LIST;
                        mnuNewPlayList.setVisible(true);
                        menuBack = 0;
                        toolbarTitle.setText("لیست های پخش");
                    } else {
                        // Popping up to this screen inclusive removes it from the back stack, and
                        // single-top avoids stacking a second start screen, so back from the start
                        // screen does not return here.
                        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.navMusicListFragment, true).setLaunchSingleTop(true).build();
                        navController.navigate(R.id.navStartFragment, null, navOptions);
                    }
                }
            }
        };
        // Registering with the fragment as lifecycle owner makes the callback active only while
        // this fragment is started and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_nav_music_list, container, false);
        globalFunc = GlobalFunc.getInstance();
        // The two toolbars swap visibility: the search action hides toolbar and shows
        // toolbarSearch, and the close-search button reverses it.
        toolbar = mainView.findViewById(R.id.toolbar);
        toolbarSearch = mainView.findViewById(R.id.toolbarSearch);
        toolbarTitle = toolbar.findViewById(R.id.toolbarTitle);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);

        toolbar.inflateMenu(R.menu.menu_main);

        final LinearLayout app_main_layout = mainView.findViewById(R.id.app_main_layout);

        drawer = mainView.findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation button; its slide callback also
        // moves the page content with the drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                slidingAnimation(drawerView, slideOffset);
            }

            private void slidingAnimation(View drawerView, float slideOffset) {
                // Shifts the main layout by the slid part of the drawer width, opposite to
                // positive X. With a 300 px drawer half open, slideOffset 0.5 gives a translation
                // of -150 px; fully closed gives 0.
                app_main_layout.setTranslationX(slideOffset * drawerView.getWidth() * -1);
                // Bringing the drawer to the front keeps it drawn above the shifted content, and
                // requestLayout applies the new order.
                drawer.bringChildToFront(drawerView);
                drawer.requestLayout();
            }

        };
        // syncState then matches the toggle to the drawer's current open state; the navigation
        // icon set further down replaces the toggle's own icon.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = mainView.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // requireNonNull makes a missing support action bar fail here with a NullPointerException
        // instead of later.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeButtonEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.actionbar_drawer_icon);
        edtSearch = mainView.findViewById(R.id.edtSearch);
        btnCloseSearch = mainView.findViewById(R.id.btnCloseSearch);
        txtMenuAllSong = mainView.findViewById(R.id.txtMenuAllSong);
        txtMenuPlayList = mainView.findViewById(R.id.txtMenuPlayList);
        txtTitleDownload = mainView.findViewById(R.id.txtTitleDownload);
        txtPercent = mainView.findViewById(R.id.txtPercent);
        imgAllSong = mainView.findViewById(R.id.imgAllSong);
        imgPlayList = mainView.findViewById(R.id.imgPlayList);
        rplAllSong = mainView.findViewById(R.id.rplAllSong);
        rplPlayList = mainView.findViewById(R.id.rplPlayList);
        MaterialRippleLayout rplHelp = mainView.findViewById(R.id.rplHelp);
        MaterialRippleLayout rplSetting = mainView.findViewById(R.id.rplSetting);
        MaterialRippleLayout rplSubscription = mainView.findViewById(R.id.rplSubscription);

        crdAllSong = mainView.findViewById(R.id.crdAllSong);
        crdPlayList = mainView.findViewById(R.id.crdPlayList);
        crdBottom = mainView.findViewById(R.id.crdBottom);

        lytDownload = mainView.findViewById(R.id.lytDownload);

        prgLoading = mainView.findViewById(R.id.prgLoading);
        prgLoadingMusics = mainView.findViewById(R.id.prgLoadingMusics);

        rvMusic = mainView.findViewById(R.id.rvMusic);
        imgCover = mainView.findViewById(R.id.imgCover);
        txtTitle = mainView.findViewById(R.id.txtTitle);
        txtArtist = mainView.findViewById(R.id.txtArtist);
        btnPrevious = mainView.findViewById(R.id.btnPrevious);
        btnNextMusic = mainView.findViewById(R.id.btnNext);

        crdPlay = mainView.findViewById(R.id.crdPlay);
        rplPlay = mainView.findViewById(R.id.rplPlay);
        imgPlay = mainView.findViewById(R.id.imgPlay);

        // Subscription entry: the drawer closes before the subscription screen is shown through
        // globalFunc.
        rplSubscription.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws IOException {
                drawer.closeDrawer(GravityCompat.START);
                globalFunc.showSubscription(requireContext(), true, navController);
            }
        });

        // Help entry opens a fixed page in a Custom Tab whose toolbar uses the theme_white colour.
        rplHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws IOException {
                CustomTabsIntent.Builder customTabIntent = new CustomTabsIntent.Builder();
                customTabIntent.setToolbarColor(getResources().getColor(R.color.theme_white));
                CustomTabsIntent customTabsIntent = customTabIntent.build();
                customTabsIntent.launchUrl(getActivity(), Uri.parse("https://music-help.example/english-app/english-music"));
            }
        });

        // Settings entry builds a new bottom sheet on each tap, fills its controls from the
        // preferences and writes every change straight back, so the music play screen can read the
        // new values without a save step.
        rplSetting.setOnClickListener(new OnSingleClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onSingleClick(View v) throws IOException {

                drawer.closeDrawer(GravityCompat.START);

                LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
                // Inflated with a null parent because the BottomSheetDialog supplies the container
                // when setContentView runs.
                final View sheetView = layoutInflater.inflate(R.layout.bottom_sheet_setting_music, null);


                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
                bottomSheetDialog.setContentView(sheetView);

                // design_bottom_sheet is the Material dialog's own sheet container; setting
                // STATE_EXPANDED opens the sheet fully instead of at its peek height.
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                // A cancelable sheet closes on back or an outside tap as well as through the close
                // button.
                bottomSheetDialog.setCancelable(true);
                assert bottomSheetDialog.getWindow() != null;
                bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

                // Each setting has a value label and a sample text whose size or colour previews
                // the stored value.
                TextView txtPrayPersianSizeTest = bottomSheetDialog.findViewById(R.id.txtPrayPersianSizeTest);
                TextView txtPrayPersianSize = bottomSheetDialog.findViewById(R.id.txtPrayPersianSize);
                TextView txtPrayEnglishSizeTest = bottomSheetDialog.findViewById(R.id.txtPrayEnglishSizeTest);
                TextView txtPrayEnglishSize = bottomSheetDialog.findViewById(R.id.txtPrayEnglishSize);
                TextView txtPrayEnglishColor = bottomSheetDialog.findViewById(R.id.txtPrayEnglishColor);
                TextView txtPrayPersianColor = bottomSheetDialog.findViewById(R.id.txtPrayPersianColor);
                TextView txtPraySelectColor = bottomSheetDialog.findViewById(R.id.txtPraySelectColor);
                SwitchCompat schAutoScroll = bottomSheetDialog.findViewById(R.id.schAutoScroll);
                SwitchCompat schSleep = bottomSheetDialog.findViewById(R.id.schSleep);
                SwitchCompat schNotification = bottomSheetDialog.findViewById(R.id.schNotification);
                FancyButton btnPrayMinusEnglish = bottomSheetDialog.findViewById(R.id.btnPrayMinusEnglish);
                FancyButton btnPrayPlusEnglish = bottomSheetDialog.findViewById(R.id.btnPrayPlusEnglish);
                FancyButton btnPrayPlusPersian = bottomSheetDialog.findViewById(R.id.btnPrayPlusPersian);
                FancyButton btnPrayMinusPersian = bottomSheetDialog.findViewById(R.id.btnPrayMinusPersian);
                FancyButton btnPrayColorEnglish = bottomSheetDialog.findViewById(R.id.btnPrayColorEnglish);
                FancyButton btnPrayColorPersian = bottomSheetDialog.findViewById(R.id.btnPrayColorPersian);
                FancyButton btnPrayColorSelect = bottomSheetDialog.findViewById(R.id.btnPrayColorSelect);
                ImageButton btnClose = bottomSheetDialog.findViewById(R.id.bt_close);
                // This local editor shadows the field of the same name; both write to
                // Globals.settingsPreference.
                final SharedPreferences.Editor editor = Globals.settingsPreference.edit();

                // Defaults used when nothing is stored yet: auto scroll, sleep screen and
                // notification on, Persian text 14 sp, English text 16 sp, and the three hex
                // colour defaults. The same defaults must be used wherever these keys are read, or
                // the sheet would show values that differ from playback.
                schAutoScroll.setChecked(Globals.settingsPreference.getBoolean(Globals.KEY_MUSIC_AUTO_SCROLL, true));
                schSleep.setChecked(Globals.settingsPreference.getBoolean(Globals.KEY_MUSIC_SLEEP_SCREEN, true));
                schNotification.setChecked(Globals.settingsPreference.getBoolean("music_notification", true));
                txtPrayPersianSizeTest.setTextSize(TypedValue.COMPLEX_UNIT_SP, Globals.settingsPreference.getInt(Globals.KEY_MUSIC_FONT_PERSIAN, 14));
                txtPrayPersianSize.setText(String.valueOf(Globals.settingsPreference.getInt(Globals.KEY_MUSIC_FONT_PERSIAN, 14)));
                txtPrayEnglishSizeTest.setTextSize(TypedValue.COMPLEX_UNIT_SP, Globals.settingsPreference.getInt(Globals.KEY_MUSIC_FONT_English, 16));
                txtPrayEnglishSize.setText(String.valueOf(Globals.settingsPreference.getInt(Globals.KEY_MUSIC_FONT_English, 16)));
                txtPrayEnglishColor.setTextColor(Color.parseColor(Globals.settingsPreference.getString(Globals.KEY_MUSIC_FONT_English_COLOR, "#212121")));
                txtPrayPersianColor.setTextColor(Color.parseColor(Globals.settingsPreference.getString(Globals.KEY_MUSIC_FONT_PERSIAN_COLOR, "#616161")));
                txtPraySelectColor.setTextColor(Color.parseColor(Globals.settingsPreference.getString(Globals.KEY_MUSIC_FONT_SELECT_COLOR, "#F44336")));


                // The close button is the sheet's explicit dismiss; nothing needs saving because
                // every control writes its own change.
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheetDialog.dismiss();
                    }
                });

                // Listeners are attached after setChecked, so filling the switches from the
                // preferences does not write the same values back.
                schAutoScroll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        editor.putBoolean(Globals.KEY_MUSIC_AUTO_SCROLL, b);
                        editor.apply();
                    }
                });

                schSleep.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        editor.putBoolean(Globals.KEY_MUSIC_SLEEP_SCREEN, b);
                        editor.apply();
                    }
                });

                schNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        editor.putBoolean("music_notification", b);
                        editor.apply();
                    }
                });

                // The size buttons read the current number from the label, change it by one,
                // update the preview in sp and store it.
                btnPrayMinusEnglish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sizes stop at 1: a label of 2 becomes 1, and at 1 the tap does nothing.
                        // The plus buttons have no upper limit.
                        if (Integer.parseInt(txtPrayEnglishSize.getText() + "") > 1) {
                            int s = Integer.parseInt(txtPrayEnglishSize.getText() + "") - 1;
                            txtPrayEnglishSize.setText(s + "");
                            txtPrayEnglishSizeTest.setTextSize(TypedValue.COMPLEX_UNIT_SP, s);
                            editor.putInt(Globals.KEY_MUSIC_FONT_English, s);
                            editor.apply();
                        }
                    }
                });

                // Each tap adds one: 16 becomes 17 for the label, the preview size and the stored
                // English size.
                btnPrayPlusEnglish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int s = Integer.parseInt(txtPrayEnglishSize.getText() + "") + 1;
                        txtPrayEnglishSize.setText(s + "");
                        txtPrayEnglishSizeTest.setTextSize(TypedValue.COMPLEX_UNIT_SP, s);
                        editor.putInt(Globals.KEY_MUSIC_FONT_English, s);
                        editor.apply();
                    }
                });

                // Same step for the Persian size, whose stored default is 14.
                btnPrayPlusPersian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int s = Integer.parseInt(txtPrayPersianSize.getText() + "") + 1;
                        txtPrayPersianSize.setText(s + "");
                        txtPrayPersianSizeTest.setTextSize(TypedValue.COMPLEX_UNIT_SP, s);
                        editor.putInt(Globals.KEY_MUSIC_FONT_PERSIAN, s);
                        editor.apply();
                    }
                });

                // Persian counterpart of the English minus button, with the same floor of 1.
                btnPrayMinusPersian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Integer.parseInt(txtPrayPersianSize.getText() + "") > 1) {
                            int s = Integer.parseInt(txtPrayPersianSize.getText() + "") - 1;
                            txtPrayPersianSize.setText(s + "");
                            txtPrayPersianSizeTest.setTextSize(TypedValue.COMPLEX_UNIT_SP, s);
                            editor.putInt(Globals.KEY_MUSIC_FONT_PERSIAN, s);
                            editor.apply();
                        }
                    }
                });

                // Opens a colour wheel for the English text colour, starting at the stored colour.
                btnPrayColorEnglish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picking on the wheel changes nothing by itself, since the selection
                        // listener is empty; only the positive button stores a colour, and the
                        // negative button just closes.
                        ColorPickerDialogBuilder
                                .with(requireContext())
                                .setTitle("انتخاب رنگ")
                                .initialColor(Color.parseColor(Globals.settingsPreference.getString(Globals.KEY_MUSIC_FONT_English_COLOR, "#212121")))
                                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                                .density(12)
                                .setOnColorSelectedListener(new OnColorSelectedListener() {
                                    @Override
                                    public void onColorSelected(int selectedColor) {

                                    }
                                })
                                .setPositiveButton("تایید", new ColorPickerClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                        txtPrayEnglishColor.setTextColor(selectedColor);
                                        // Stored as # plus the hex of the ARGB int, which
                                        // Color.parseColor reads back as #AARRGGBB. An opaque
                                        // 0xFFF44336 is saved as #fff44336.
                                        editor.putString(Globals.KEY_MUSIC_FONT_English_COLOR, "#" + Integer.toHexString(selectedColor));
                                        editor.apply();
                                    }
                                })
                                .setNegativeButton("لغو", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .build()
                                .show();
                    }
                });

                // Same picker for the Persian text colour, with its own key and default.
                btnPrayColorPersian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ColorPickerDialogBuilder
                                .with(requireContext())
                                .setTitle("انتخاب رنگ")
                                .initialColor(Color.parseColor(Globals.settingsPreference.getString(Globals.KEY_MUSIC_FONT_PERSIAN_COLOR, "#616161")))
                                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                                .density(12)
                                .setOnColorSelectedListener(new OnColorSelectedListener() {
                                    @Override
                                    public void onColorSelected(int selectedColor) {

                                    }
                                })
                                .setPositiveButton("تایید", new ColorPickerClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                        txtPrayPersianColor.setTextColor(selectedColor);
                                        editor.putString(Globals.KEY_MUSIC_FONT_PERSIAN_COLOR, "#" + Integer.toHexString(selectedColor));
                                        editor.apply();
                                    }
                                })
                                .setNegativeButton("لغو", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .build()
                                .show();
                    }
                });

                // Same picker for the selection colour, with its own key and default.
                btnPrayColorSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ColorPickerDialogBuilder
                                .with(requireContext())
                                .setTitle("انتخاب رنگ")
                                .initialColor(Color.parseColor(Globals.settingsPreference.getString(Globals.KEY_MUSIC_FONT_SELECT_COLOR, "#F44336")))
                                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                                .density(12)
                                .setOnColorSelectedListener(new OnColorSelectedListener() {
                                    @Override
                                    public void onColorSelected(int selectedColor) {
                                    }
                                })
                                .setPositiveButton("تایید", new ColorPickerClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                        txtPraySelectColor.setTextColor(selectedColor);
                                        editor.putString(Globals.KEY_MUSIC_FONT_SELECT_COLOR, "#" + Integer.toHexString(selectedColor));
                                        editor.apply();
                                    }
                                })
                                .setNegativeButton("لغو", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .build()
                                .show();
                    }
                });

                // Shown only after every control is filled and wired, so the first frame already
                // has the stored values.
                bottomSheetDialog.show();

            }
        });

        // Closing search restores the main toolbar and hides the keyboard; the search text and the
        // list it loaded are left as they are.
        btnCloseSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbar.setVisibility(View.VISIBLE);
                toolbarSearch.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
            }
        });

        // Reloads all songs with the current sort order and the all-songs styling, then shows sort
        // and hides new-play-list.
        rplAllSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAll();
                // Leaves the play-list view or an open play list for the song list and its menus.
                selectMenu = Globals.ALL_MUSIC;
                menuBack = 0;
                updateToolbar(false, true, "تمام آهنگ ها");
            }
        });

        // The bottom bar opens the play screen and passes which view is open, so that screen knows
        // whether the current list came from all songs or a play list.
        crdBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("select_menu", selectMenu);
                bundle.putInt("menu_back", menuBack);
                // Popping to this screen without removing it clears anything stacked above it, so
                // the play screen always opens directly above the list.
                navController.popBackStack(R.id.navMusicListFragment, false);
                navController.navigate(R.id.navMusicPlayFragment, bundle);
            }
        });

        // When a track was already set up elsewhere, the bottom bar reflects it right away with
        // its title, cover and current play state, without waiting for the list to load.
        if (Globals.playMusic != null) {
            updateBottomBar(Globals.playMusic);
            updateLoading(false);
            updatePlayStatus(Globals.mediaPlayerMusic.isPlaying());
        }


        // First load of all songs; the styling lines after it set the all-songs entry as selected,
        // the same styling getAll applies before its request.
        getAll();
        rplAllSong.setBackgroundColor(getResources().getColor(R.color.color_music_blue));
        txtMenuAllSong.setTextColor(Color.WHITE);
        imgAllSong.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        crdAllSong.setTranslationZ(0);

        selectMenu = Globals.ALL_MUSIC;

        // Play-list entry: styles itself as selected, loads the play lists from the top, hides
        // sort, shows new-play-list and switches selectMenu.
        rplPlayList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unSelectAll();

                rplPlayList.setBackgroundColor(getResources().getColor(R.color.color_music_blue));
                txtMenuPlayList.setTextColor(Color.WHITE);
                imgPlayList.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                crdPlayList.setTranslationZ(15);
                drawer.closeDrawer(GravityCompat.START);

                toolbarTitle.setText("لیست  های پخش");
                // A scrollTo of -1 keeps the list at its first row.
                getPlayLists(-1);
                mnuSortList.setVisible(false);
                mnuNewPlayList.setVisible(true);
                selectMenu = Globals.PLAY_LIST;
            }
        });

        // Play button toggles the shared player and its icon without going through playMusic, so
        // the stored position and Globals.playMusic stay as they are.
        rplPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Globals.mediaPlayerMusic.isPlaying()) {
                    Globals.mediaPlayerMusic.start();
                    imgPlay.setImageResource(R.drawable.ic_pause);
                    // Song rows show play state, so the song adapter is redrawn only when its rows
                    // are what the RecyclerView shows, that is outside the play-list view and
                    // outside an open play list.
                    if (selectMenu != Globals.PLAY_LIST && menuBack == 0)
                        musicListAdapter.notifyDataSetChanged();
                } else {
                    imgPlay.setImageResource(R.drawable.ic_play_arrow);
                    Globals.mediaPlayerMusic.pause();
                    if (selectMenu != Globals.PLAY_LIST && menuBack == 0)
                        musicListAdapter.notifyDataSetChanged();
                }
                // The notification is refreshed after each toggle so its controls match the new
                // state.
                globalFunc.sendMediaPlayerNotification(requireContext());
            }
        });

        // Next follows the shuffle setting through next().
        btnNextMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });

        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous steps back one row: a stored position of 3 plays row 2 with offset -1,
                // and playMusic stores 3 + (-1) = 2. At row 0 the result is -1 and the tap does
                // nothing.
                int _pos = Globals.settingsPreference.getInt("music_last_music_position", 0) - 1;
                if (_pos >= 0) {
                    playMusic(Globals.musicList.get(_pos), -1);
                    musicListAdapter.notifyDataSetChanged();
                    globalFunc.sendMediaPlayerNotification(requireContext());
                }
            }
        });

        // The download strip opens a sheet listing the downloads held by downloadListAdapter.
        lytDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
                final View sheetView = layoutInflater.inflate(R.layout.bottom_sheet_music_download_list, null);


                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
                bottomSheetDialog.setContentView(sheetView);

                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                // This sheet is not cancelable, so back and outside taps are ignored and only the
                // close button dismisses it.
                bottomSheetDialog.setCancelable(false);
                assert bottomSheetDialog.getWindow() != null;
                bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

                ImageButton btnClose = bottomSheetDialog.findViewById(R.id.bt_close);

                // The RecyclerView gets the fragment's existing download adapter, so progress
                // updates made through updateDownloadListAdapter show in the open sheet.
                RecyclerView rv = sheetView.findViewById(R.id.rvMusics);
                rv.setAdapter(downloadListAdapter);
                rv.setLayoutManager(new LinearLayoutManager(getContext()));

                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheetDialog.dismiss();
                    }
                });

                bottomSheetDialog.show();

            }
        });

        // Search runs after each edit of the search field.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field reloads the full list through getAll instead of sending an
                // empty search.
                String s = editable.toString();
                if (s.equals("")) {
                    getAll();
                } else {
                    prgLoadingMusics.setVisibility(View.VISIBLE);
                    rvMusic.setVisibility(View.GONE);
                    // Uses the same music_sort list preference as the sort menu, default 2, so
                    // results come back in the chosen order.
                    Call<MusicModel> call = Globals.apiInterface.getSearchMusics(s, Globals.settingsPreference.getInt("music_sort list", 2), "game_4000");
                    // Each request keeps its own retry counter inside its anonymous callback, so
                    // separate searches do not share retries.
                    call.enqueue(new Callback<MusicModel>() {
                        private static final int TOTAL_RETRIES = 3;
                        private int retryCount = 0;

                        @Override
                        public void onResponse(Call<MusicModel> call, Response<MusicModel> response) {
                            // Replies arriving after the fragment is detached are dropped, since
                            // requireContext would throw once it is no longer attached.
                            if (!isAdded())
                                return;
                            if (response.body() != null) {
                                if (!response.body().isError()) {
                                    // Search results become the global list, so next, previous,
                                    // shuffle and saved positions index into the results from here
                                    // on.
                                    Globals.musicList = response.body().getMusics();
                                    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
                                    musicListAdapter = new MusicListAdapter(Globals.musicList, NavMusicListFragment.this);
                                    musicListAdapter.setSelectMenu(Globals.ALL_MUSIC);
                                    rvMusic.setAdapter(musicListAdapter);
                                    rvMusic.setLayoutManager(linearLayoutManager);
                                    prgLoadingMusics.setVisibility(View.GONE);
                                    rvMusic.setVisibility(View.VISIBLE);
                                } else {
                                    // The server's own message is shown when the body reports an
                                    // error; a missing body gets a generic message.
                                    FancySnackBar.make(requireContext(), mainView.findViewById(android.R.id.content), response.body().getMessage(), Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                                }
                            } else {
                                FancySnackBar.make(requireContext(), mainView.findViewById(android.R.id.content), "خطایی رخ داد، لطفا مجددا تلاش نمایید!", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                            }
                        }

                        @Override
                        public void onFailure(Call<MusicModel> call, Throwable t) {
                            if (!isAdded())
                                return;
                            // retryCount++ compares the old value: failures seen with counts 0, 1
                            // and 2 are retried, the fourth failure sees 3 and shows the error, so
                            // a request runs at most four times.
                            if (retryCount++ < TOTAL_RETRIES) {
                                retry();
                            } else {
                                FancySnackBar.make(requireContext(), mainView.findViewById(android.R.id.content), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                            }
                        }

                        // A Retrofit Call can run only once, so each retry enqueues a clone with
                        // the same callback, which carries the counter on.
                        private void retry() {
                            call.clone().enqueue(this);
                        }

                    });
                }
            }
        });

        return mainView;
    }

    /**
     * Drawer menu items only close the drawer; returning true marks the item as selected.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        ((DrawerLayout) mainView.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Inflates the main menu into the activity's menu, keeps it for the sort icon, and caches the
     * new-play-list and sort items the rest of the class toggles.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main, menu);
        myMenu = menu;

        // The stored sort code picks the icon: 0 alphabetic, 1 newest ascending, 2 newest
        // descending, which is also the default. Any other stored code leaves the icon from the
        // menu resource.
        switch (Globals.settingsPreference.getInt("music_sort list", 2)) {
            case 0:
                this.myMenu.findItem(R.id.action_sort_list).setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_sort_list));
                break;
            case 1:
                this.myMenu.findItem(R.id.action_sort_list).setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_sort_new_asc));
                break;
            case 2:
                this.myMenu.findItem(R.id.action_sort_list).setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_sort_new_desc));
                break;
        }

        mnuNewPlayList = menu.findItem(R.id.action_new_play_list);
        mnuSortList = menu.findItem(R.id.action_sort_list);
        // A new play list is made only from the play-list view, once its play lists have loaded.
        mnuNewPlayList.setVisible(selectMenu == Globals.PLAY_LIST);

    }

    /**
     * Dispatches the toolbar actions: new play list, sort, back and search. Every path then
     * returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // A new play list does nothing until the play lists have loaded.
        if (item.getItemId() == R.id.action_new_play_list && playListAdapter != null) {
            // The dialog takes a title, shows how many play lists the user has, and creates the
            // new list on the server.
            Dialog dialog_new = new Dialog(requireContext());
            dialog_new.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_new.setContentView(R.layout.dialog_new_play_list);
            Objects.requireNonNull(dialog_new.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView txtCount, txtPlaListTitle, edtTitle;
            FancyButton btnOk;

            txtCount = dialog_new.findViewById(R.id.txtCount);
            txtPlaListTitle = dialog_new.findViewById(R.id.txtPlaListTitle);
            edtTitle = dialog_new.findViewById(R.id.edtTitle);
            btnOk = dialog_new.findViewById(R.id.btnOk);

            txtPlaListTitle.setText("لیست پخش جدید");
            // The count comes from the last loaded play lists, so one created elsewhere since then
            // is not included.
            txtCount.setText("تعداد لیست ها :" + playListAdapter.getPlayLists().size());

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty title sends nothing and only shows a warning; the dialog stays open
                    // for another try.
                    if (!edtTitle.getText().toString().equals("")) {
                        Dialog dialog_loading = new Dialog(requireContext());
                        dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog_loading.setContentView(R.layout.dialog_update_store);
                        Objects.requireNonNull(dialog_loading.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


                        // The loading dialog is created before the request and shown right after
                        // it is enqueued; Retrofit delivers the callbacks on the main thread after
                        // this handler ends, so they can always dismiss it.
                        Call<Result> call = Globals.apiInterface.setNewPlayList(Globals.user.user_id, edtTitle.getText().toString(), "game_4000");
                        call.enqueue(new Callback<Result>() {
                            private static final int TOTAL_RETRIES = 3;
                            private int retryCount = 0;

                            @Override
                            public void onResponse(Call<Result> call, Response<Result> response) {
                                if (!isAdded())
                                    return;
                                // A missing body closes only the loading dialog, leaving the title
                                // dialog open so the user can retry.
                                if (response.body() == null) {
                                    FancyToast.
                                            makeText(requireContext(), "خطا! لطفا مجددا تلاش نمایید.",
                                                    1, FancyToast.ERROR, true).show();
                                    dialog_loading.dismiss();
                                    return;
                                }
                                if (!response.body().isError()) {
                                    // On success the play lists reload from the top so the new
                                    // list appears, and both dialogs close.
                                    getPlayLists(-1);
                                    dialog_new.dismiss();
                                    dialog_loading.dismiss();
                                } else {
                                    FancyToast.
                                            makeText(requireContext(), response.body().getMessage(),
                                                    1, FancyToast.ERROR, true).show();
                                    dialog_loading.dismiss();
                                }
                            }

                            @Override
                            public void onFailure(Call<Result> call, Throwable t) {
                                if (!isAdded())
                                    return;
                                // Same retry rule as the other requests: at most three retries
                                // before the error toast.
                                if (retryCount++ < TOTAL_RETRIES) {
                                    retry();
                                } else {
                                    FancyToast.
                                            makeText(requireContext(), "خطا! لطفا مجددا تلاش نمایید.",
                                                    1, FancyToast.ERROR, true).show();
                                    dialog_loading.dismiss();
                                }
                            }

                            void retry() {
                                call.clone().enqueue(this);
                            }
                        });
                        // Not cancelable, so the user cannot dismiss the wait while the request is
                        // running; each callback path dismisses it.
                        dialog_loading.setCancelable(false);
                        dialog_loading.show();
                    } else {
                        FancyToast.
                                makeText(requireContext(), "لطفا یک عنوان برای لیست پخش وارد کنید",
                                        0, FancyToast.WARNING, true).show();
                    }
                }
            });

            dialog_new.show();
        } else if (item.getItemId() == R.id.action_sort_list) {

            // The popup is anchored to the sort item's view in the toolbar.
            View menuItemView = this.mainView.findViewById(R.id.action_sort_list);
            List<ListPopupItem> list_popup_items = new ArrayList<>();
            list_popup_items.add(new ListPopupItem("مرتب سازی بر اساس حروف الفبا", R.drawable.ic_sort_list));
            list_popup_items.add(new ListPopupItem("مرتب سازی جدیدها (صعودی)", R.drawable.ic_sort_new_asc));
            list_popup_items.add(new ListPopupItem("مرتب سازی جدیدها (نزولی)", R.drawable.ic_sort_new_desc));

            final ListPopupWindow listPopupWindow = globalFunc.createListPopupWindow(requireContext(), menuItemView, 800, list_popup_items);

            listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    listPopupWindow.dismiss();

                    // The popup row index is stored directly as the sort code, so row 1 stores 1
                    // (newest ascending). Each row then reloads all songs through getAll and sets
                    // the matching icon.
                    switch (i) {
                        case 0: {
                            SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                            editor.putInt("music_sort list", i);
                            editor.apply();
                            getAll();
                            myMenu.findItem(R.id.action_sort_list).setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_sort_list));
                            break;
                        }
                        case 1: {
                            SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                            editor.putInt("music_sort list", i);
                            editor.apply();
                            getAll();
                            myMenu.findItem(R.id.action_sort_list).setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_sort_new_asc));
                            break;
                        }
                        case 2: {
                            SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                            editor.putInt("music_sort list", i);
                            editor.apply();
                            getAll();
                            myMenu.findItem(R.id.action_sort_list).setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_sort_new_desc));
                            break;
                        }
                    }

                }
            });

            listPopupWindow.show();
        } else if (item.getItemId() == R.id.action_back) {
            // Same two-step back as the system back callback, minus the drawer check.
            if (menuBack == Globals.PLAY_LIST) {
                getPlayLists(Globals.settingsPreference.getInt("music_last_play_list_position", 0));
                mnuSortList.setVisible(false);
                selectMenu = Globals.PLAY_LIST;
                mnuNewPlayList.setVisible(true);
                menuBack = 0;
                toolbarTitle.setText("لیست های پخش");
            } else {
                NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.navMusicListFragment, true).setLaunchSingleTop(true).build();
                navController.navigate(R.id.navStartFragment, null, navOptions);
            }
        } else if (item.getItemId() == R.id.action_search) {
            // Swaps to the search toolbar, focuses the field and asks for the keyboard.
            toolbar.setVisibility(View.GONE);
            toolbarSearch.setVisibility(View.VISIBLE);
            edtSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(edtSearch, InputMethodManager.SHOW_IMPLICIT);
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Plays, resumes, switches or pauses track m. offset is added to the stored position only when
     * a different track starts: next passes 1, previous -1, shuffle the distance to the drawn row.
     * A local copy plays when present and no download is running; otherwise the file URL is
     * streamed.
     */
    private void playMusic(Music m, int offset) {
        // Downloads are looked up in a fixed folder under external storage.
        File app_download_folder = new File(Environment.getExternalStorageDirectory() + File.separator + "Lingogame" + File.separator + "Musics");
        // The local name is the URL's last path segment with %20 turned into spaces: a file_name
        // ending in /My%20Song.mp3 maps to My Song.mp3 in that folder.
        File musicFile = new File(app_download_folder.getPath() + "/" + m.getFile_name().substring(m.getFile_name().lastIndexOf("/") + 1).replace("%20", " "));
        // A local copy is used only if no download task exists or its status is not RUNNING, so a
        // partly written file is never played.
        if (musicFile.exists() && (musicListAdapter.downloadFileFromURL == null || !musicListAdapter.downloadFileFromURL.getStatus().toString().equals("RUNNING"))) {
            // Play the downloaded local file
            if (!Globals.mediaPlayerMusic.isPlaying()) {
                // A true result from checkStoragePermission leads to a permission request with
                // PERMISSION_WRITE_STORAGE_CODE and no playback. The user has to tap again once
                // access is granted.
                if (globalFunc.checkStoragePermission(getActivity())) {
                    globalFunc.requestStoragePermission(getActivity(), Globals.PERMISSION_WRITE_STORAGE_CODE);
                } else {
                    try {
                        // A new track is loaded when nothing has played yet or the id differs; the
                        // same id while paused only resumes.
                        if (Globals.playMusic == null || m.getMusic_id() != Globals.playMusic.getMusic_id()) {
                            // stop and reset return the player to its idle state, which
                            // setDataSource needs.
                            Globals.mediaPlayerMusic.stop();
                            Globals.mediaPlayerMusic.reset();
                            Globals.mediaPlayerMusic.setDataSource(app_download_folder.getPath() + "/" + m.getFile_name().substring(m.getFile_name().lastIndexOf("/") + 1).replace("%20", " "));
                            Globals.mediaPlayerMusic.prepare();
                            Globals.mediaPlayerMusic.start();
                            // REPEAT_ONE loops the track in the player itself; the other modes
                            // leave looping off.
                            if (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL) == Globals.REPEAT_ONE) {
                                Globals.mediaPlayerMusic.setLooping(true);
                            } else {
                                Globals.mediaPlayerMusic.setLooping(false);
                            }
                            // The current track and the bottom bar change together, then the
                            // loading spinner is hidden because the local prepare has already
                            // finished.
                            Globals.playMusic = m;
                            updateBottomBar(m);
                            updateLoading(false);

                            // The stored position moves by offset: from row 4, next passes 1 and 5
                            // is stored. apply updates the in-memory preferences at once, so the
                            // scroll below reads the new value.
                            editor.putLong("music_last_music_id", m.getMusic_id());
                            editor.putInt("music_last_music_position", Globals.settingsPreference.getInt("music_last_music_position", 0) + offset);
                            editor.apply();
                            Globals.prepare = false;
                            globalFunc.sendMediaPlayerNotification(requireContext());
                            rvMusic.smoothScrollToPosition(Globals.settingsPreference.getInt("music_last_music_position", 0));
                        } else {
                            // Same track while paused: playback resumes from where it stopped.
                            Globals.mediaPlayerMusic.start();
                            globalFunc.sendMediaPlayerNotification(requireContext());
                        }
                        imgPlay.setImageResource(R.drawable.ic_pause);
                        globalFunc.sendMediaPlayerNotification(requireContext());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (globalFunc.checkStoragePermission(getActivity())) {
                    globalFunc.requestStoragePermission(getActivity(), Globals.PERMISSION_WRITE_STORAGE_CODE);
                } else {
                    // While playing, a different track replaces the current one.
                    if (m.getMusic_id() != Globals.playMusic.getMusic_id()) {
                        try {
                            Globals.mediaPlayerMusic.stop();
                            Globals.mediaPlayerMusic.reset();
                            Globals.mediaPlayerMusic.setDataSource(app_download_folder.getPath() + "/" + m.getFile_name().substring(m.getFile_name().lastIndexOf("/") + 1).replace("%20", " "));
                            Globals.mediaPlayerMusic.prepare();
                            Globals.mediaPlayerMusic.start();
                            if (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL) == Globals.REPEAT_ONE) {
                                Globals.mediaPlayerMusic.setLooping(true);
                            } else {
                                Globals.mediaPlayerMusic.setLooping(false);
                            }
                            Globals.playMusic = m;
                            updateBottomBar(m);
                            updateLoading(false);

                            imgPlay.setImageResource(R.drawable.ic_pause);
                            editor.putLong("music_last_music_id", m.getMusic_id());
                            editor.putInt("music_last_music_position", Globals.settingsPreference.getInt("music_last_music_position", 0) + offset);
                            editor.apply();
                            Globals.prepare = false;
                            globalFunc.sendMediaPlayerNotification(requireContext());
                            rvMusic.smoothScrollToPosition(Globals.settingsPreference.getInt("music_last_music_position", 0));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Passing the track that is already playing pauses it, so tapping the
                        // current track toggles pause.
                        imgPlay.setImageResource(R.drawable.ic_play_arrow);
                        Globals.mediaPlayerMusic.pause();
                        globalFunc.sendMediaPlayerNotification(requireContext());
                    }
                }
            }
        } else if (musicListAdapter.downloadFileFromURL != null && musicListAdapter.downloadFileFromURL.getStatus().toString().equals("RUNNING")) {
            // Neither local nor streamed playback starts while the download task is RUNNING; a
            // warning is shown instead.
            FancyToast.
                    makeText(requireContext(), "امکان پخش وجود ندارد! فایل در حال دانلود است!",
                            0, FancyToast.WARNING, true).show();
        } else {
            // Stream the file from its URL
            if (!Globals.mediaPlayerMusic.isPlaying()) {
                // The permission check is made even when streaming.
                if (globalFunc.checkStoragePermission(requireContext())) {
                    globalFunc.requestStoragePermission(getActivity(), Globals.PERMISSION_WRITE_STORAGE_CODE);
                } else {
                    try {
                        if (Globals.playMusic == null || m.getMusic_id() != Globals.playMusic.getMusic_id()) {
                            // stop and reset clear the previous source, then the stream type is
                            // set before the new URL is given.
                            Globals.mediaPlayerMusic.stop();
                            Globals.mediaPlayerMusic.reset();
                            Globals.mediaPlayerMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Globals.mediaPlayerMusic.setDataSource(m.getFile_name());
                            // Preparing a remote URL runs in the background. Globals.prepare stays
                            // true until onPrepared, and the completion handler checks it so no
                            // next track starts over one still loading.
                            Globals.mediaPlayerMusic.prepareAsync();
                            Globals.prepare = true;
                            prgLoading.setVisibility(View.VISIBLE);
                            // Playback starts in onPrepared, when the player is ready; the spinner
                            // is cleared and the song rows redraw there.
                            Globals.mediaPlayerMusic.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                public void onPrepared(MediaPlayer player) {
                                    player.start();
                                    imgPlay.setImageResource(R.drawable.ic_pause);
                                    prgLoading.setVisibility(View.GONE);
                                    Globals.prepare = false;
                                    prgLoading.setVisibility(View.GONE);
                                    // This screen may be gone by the time the track is ready.
                                    globalFunc.sendMediaPlayerNotification(imgPlay.getContext());
                                    musicListAdapter.notifyDataSetChanged();
                                }
                            });
                            if (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL) == Globals.REPEAT_ONE) {
                                Globals.mediaPlayerMusic.setLooping(true);
                            } else {
                                Globals.mediaPlayerMusic.setLooping(false);
                            }
                            // Globals.playMusic, the bottom bar and the saved position change
                            // before the stream is ready, so the bar shows the new track while the
                            // spinner runs.
                            Globals.playMusic = m;
                            updateBottomBar(m);
                            editor.putLong("music_last_music_id", m.getMusic_id());
                            editor.putInt("music_last_music_position", Globals.settingsPreference.getInt("music_last_music_position", 0) + offset);
                            editor.apply();
                            rvMusic.smoothScrollToPosition(Globals.settingsPreference.getInt("music_last_music_position", 0));
                        } else {
                            Globals.mediaPlayerMusic.start();
                            globalFunc.sendMediaPlayerNotification(requireContext());
                        }
                        imgPlay.setImageResource(R.drawable.ic_pause);
                        globalFunc.sendMediaPlayerNotification(requireContext());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (globalFunc.checkStoragePermission(getActivity())) {
                    globalFunc.requestStoragePermission(getActivity(), Globals.PERMISSION_WRITE_STORAGE_CODE);
                } else {
                    // Same switch as the local case, but the new track is prepared in the
                    // background with the spinner shown.
                    if (m.getMusic_id() != Globals.playMusic.getMusic_id()) {
                        try {
                            Globals.mediaPlayerMusic.stop();
                            Globals.mediaPlayerMusic.reset();
                            Globals.mediaPlayerMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Globals.mediaPlayerMusic.setDataSource(m.getFile_name());
                            Globals.mediaPlayerMusic.prepareAsync();
                            Globals.prepare = true;
                            prgLoading.setVisibility(View.VISIBLE);
                            Globals.mediaPlayerMusic.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                public void onPrepared(MediaPlayer player) {
                                    player.start();
                                    imgPlay.setImageResource(R.drawable.ic_pause);
                                    prgLoading.setVisibility(View.GONE);
                                    Globals.prepare = false;
                                    prgLoading.setVisibility(View.GONE);
                                    // This screen may be gone by the time the track is ready.
                                    globalFunc.sendMediaPlayerNotification(imgPlay.getContext());
                                    musicListAdapter.notifyDataSetChanged();
                                }
                            });
                            if (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL) == Globals.REPEAT_ONE) {
                                Globals.mediaPlayerMusic.setLooping(true);
                            } else {
                                Globals.mediaPlayerMusic.setLooping(false);
                            }
                            Globals.playMusic = m;
                            updateBottomBar(m);

                            imgPlay.setImageResource(R.drawable.ic_pause);
                            editor.putLong("music_last_music_id", m.getMusic_id());
                            editor.putInt("music_last_music_position", Globals.settingsPreference.getInt("music_last_music_position", 0) + offset);
                            editor.apply();
                            rvMusic.smoothScrollToPosition(Globals.settingsPreference.getInt("music_last_music_position", 0));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The streamed track already playing is paused, the same toggle as for a
                        // local file.
                        imgPlay.setImageResource(R.drawable.ic_play_arrow);
                        Globals.mediaPlayerMusic.pause();
                        globalFunc.sendMediaPlayerNotification(requireContext());
                    }
                }
            }
        }
    }

    /**
     * Installs a completion handler on the shared player that acts on the stored repeat mode,
     * REPEAT_ALL by default.
     */
    private void repeatMediaPlayer() {
        Globals.mediaPlayerMusic.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The mode is read on each completion, so a change made after this handler is set
                // still applies to the next track end.
                switch (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE, Globals.REPEAT_ALL)) {
                    case Globals.REPEAT_NO: {
                        Globals.mediaPlayerMusic.setLooping(false);
                        // REPEAT_NO advances only while a later row exists: with 5 tracks and
                        // stored position 3, 4 < 5 plays row 4; at position 4, 5 < 5 fails and
                        // playback stops.
                        if (Globals.settingsPreference.getInt("music_last_music_position", 0) + 1 < Globals.musicList.size() && !Globals.prepare) {
                            next();
                        }
                        break;
                    }
                    // REPEAT_ONE turns looping on, so later ends of this track replay it in the
                    // player.
                    case Globals.REPEAT_ONE: {
                        Globals.mediaPlayerMusic.setLooping(true);
                        break;
                    }
                    // REPEAT_ALL always moves on through next(), which goes back to row 0 after
                    // the last row, unless a stream is still preparing.
                    case Globals.REPEAT_ALL: {
                        if (!Globals.prepare) {
                            next();
                        }
                        break;
                    }
                }

            }
        });
    }

    /**
     * Loads the user's play lists into the shared RecyclerView. A scrollTo of -1 keeps the top,
     * and any other value jumps to that row. musicListAdapter's select menu is switched to
     * PLAY_LIST here, so while it does not exist, that is while the song list has not loaded or
     * the server refused it, the reply is dropped and no play lists are shown.
     */
    private void getPlayLists(int scrollTo) {

        // The spinner replaces the list until a successful reply shows the play lists.
        prgLoadingMusics.setVisibility(View.VISIBLE);
        rvMusic.setVisibility(View.GONE);
        // Play lists are requested per user id.
        Call<UserPlayListModel> call = Globals.apiInterface.getUserPlayLists(Globals.user.user_id, "game_4000");
        call.enqueue(new Callback<UserPlayListModel>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<UserPlayListModel> call, Response<UserPlayListModel> response) {
                if (!isAdded() || musicListAdapter == null)
                    return;
                if (response.body() != null) {
                    if (!response.body().isError()) {
                        ArrayList<UserPlayList> playList = response.body().getUser_play_lists();
                        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
                        playListAdapter = new PlayListAdapter(playList, NavMusicListFragment.this);
                        musicListAdapter.setSelectMenu(Globals.PLAY_LIST);

                        rvMusic.setAdapter(playListAdapter);
                        rvMusic.setLayoutManager(linearLayoutManager);
                        // Used when coming back from a play list, so the view returns to the saved
                        // row instead of the top.
                        if (scrollTo != -1)
                            rvMusic.scrollToPosition(scrollTo);
                        prgLoadingMusics.setVisibility(View.GONE);
                        rvMusic.setVisibility(View.VISIBLE);
                    } else {
                        FancySnackBar.make(requireContext(), mainView.findViewById(android.R.id.content), response.body().getMessage(), Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                    }
                } else {
                    FancySnackBar.make(requireContext(), mainView.findViewById(android.R.id.content), "خطایی رخ داد، لطفا مجددا تلاش نمایید!", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                }
            }

            @Override
            public void onFailure(Call<UserPlayListModel> call, Throwable t) {
                if (!isAdded())
                    return;
                // Same retry rule as the other requests.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    FancySnackBar.make(requireContext(), mainView.findViewById(android.R.id.content), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                }
            }

            private void retry() {
                call.clone().enqueue(this);
            }
        });
    }

    /**
     * Loads every song for the user in the stored sort order, after styling the all-songs entry as
     * selected and closing the drawer.
     */
    private void getAll() {
        unSelectAll();

        rplAllSong.setBackgroundColor(getResources().getColor(R.color.color_music_blue));
        txtMenuAllSong.setTextColor(Color.WHITE);
        imgAllSong.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        crdAllSong.setTranslationZ(0);
        drawer.closeDrawer(GravityCompat.START);
        toolbarTitle.setText("تمام آهنگ ها");
        prgLoadingMusics.setVisibility(View.VISIBLE);
        rvMusic.setVisibility(View.GONE);
        // Sort code 2, newest descending, is the default when none is stored.
        Call<MusicModel> call = Globals.apiInterface.getMusics(Globals.user.user_id, Globals.settingsPreference.getInt("music_sort list", 2), "game_4000");
        call.enqueue(new Callback<MusicModel>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<MusicModel> call, Response<MusicModel> response) {
                if (!isAdded())
                    return;
                if (response.body() != null) {
                    if (!response.body().isError()) {
                        // A successful reply replaces the global list and the song adapter and
                        // builds a new download adapter over its download list.
                        Globals.musicList = response.body().getMusics();
                        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
                        musicListAdapter = new MusicListAdapter(Globals.musicList, NavMusicListFragment.this);
                        musicListAdapter.setSelectMenu(Globals.ALL_MUSIC);

                        rvMusic.setAdapter(musicListAdapter);
                        rvMusic.setLayoutManager(linearLayoutManager);
                        // The download adapter is built from the new song adapter's download list,
                        // so each reload starts the sheet from that adapter's list.
                        downloadListAdapter = new DownloadListAdapter(musicListAdapter.getDownloadList(), NavMusicListFragment.this);
                        prgLoadingMusics.setVisibility(View.GONE);
                        rvMusic.setVisibility(View.VISIBLE);
                    } else {
                        // Error messages may carry a prefix before the first dash: alert opens the
                        // subscription screen and shows the text after it; enable shows a finish
                        // alert that returns to the start screen. For alert-text the parts are
                        // alert and text; a message without a dash falls to the plain snackbar.
                        String msg = response.body().getMessage();
                        if (msg.split("-")[0].equals("alert")) {
                            drawer.closeDrawer(GravityCompat.START);
                            globalFunc.showSubscription(requireContext(), false, navController);
                            FancySnackBar.make(requireContext(), mainView.findViewById(android.R.id.content), msg.split("-")[1], Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                        } else if (msg.split("-")[0].equals("enable")) {
                            globalFunc.showFinishAlert(getActivity(), "اخطار", msg.split("-")[1], 2, navController, R.id.navStartFragment, R.id.navMusicListFragment);
                        } else {
                            FancySnackBar.make(requireContext(), mainView.findViewById(android.R.id.content), response.body().getMessage(), Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                        }
                    }
                } else {
                    FancySnackBar.make(requireContext(), mainView.findViewById(android.R.id.content), "خطایی رخ داد، لطفا مجددا تلاش نمایید!", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                }
            }

            @Override
            public void onFailure(Call<MusicModel> call, Throwable t) {
                if (!isAdded())
                    return;
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    FancySnackBar.make(requireContext(), mainView.findViewById(android.R.id.content), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                }
            }

            private void retry() {
                call.clone().enqueue(this);
            }
        });
    }

    /**
     * Resets both drawer entries to their unselected look; callers then style the chosen entry.
     */
    private void unSelectAll() {
        rplAllSong.setBackgroundColor(getResources().getColor(R.color.transparent));
        txtMenuAllSong.setTextColor(getResources().getColor(R.color.color_music_actionbar_title));
        imgAllSong.setColorFilter(getResources().getColor(R.color.color_music_blue), PorterDuff.Mode.SRC_IN);
        crdAllSong.setTranslationZ(0);

        rplPlayList.setBackgroundColor(getResources().getColor(R.color.transparent));
        txtMenuPlayList.setTextColor(getResources().getColor(R.color.color_music_actionbar_title));
        imgPlayList.setColorFilter(getResources().getColor(R.color.color_music_blue), PorterDuff.Mode.SRC_IN);
        crdPlayList.setTranslationZ(0);
    }


    /**
     * Fills the bottom bar with the track's artist, title and cover and makes the bar visible.
     */
    @Override
    public void updateBottomBar(Music music) {
        txtArtist.setText(music.getArtist());
        txtTitle.setText(music.getTitle());
        // An empty image string skips loading, so the previous cover stays in place.
        if (!music.getImage().equals("")) {
            Picasso.get().load(music.getImage()).into(imgCover);
        }
        crdBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the bottom bar icon: pause while playing, play otherwise.
     */
    @Override
    public void updatePlayStatus(boolean isPlay) {
        if (isPlay) {
            imgPlay.setImageResource(R.drawable.ic_pause);
        } else {
            imgPlay.setImageResource(R.drawable.ic_play_arrow);
        }
    }

    /**
     * Shows or hides the small loading spinner in the bottom bar.
     */
    @Override
    public void updateLoading(boolean isVisible) {
        if (isVisible) {
            prgLoading.setVisibility(View.VISIBLE);
        } else {
            prgLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Download progress callbacks: percent and title go to the download strip,
     * updateLayoutDownload shows or hides it.
     */
    @Override
    public void updateDownloadPercent(String percent) {
        txtPercent.setText(percent);
    }

    @Override
    public void updateDownloadTitle(String title) {
        txtTitleDownload.setText(title);
    }

    @Override
    public void updateLayoutDownload(boolean isVisible) {
        if (isVisible)
            lytDownload.setVisibility(View.VISIBLE);
        else
            lytDownload.setVisibility(View.GONE);
    }

    /**
     * Redraws the download sheet list after a download changes.
     */
    @Override
    public void updateDownloadListAdapter() {
        downloadListAdapter.notifyDataSetChanged();
    }

    /**
     * Hands a row's progress bar to the running download task of the current song adapter.
     */
    @Override
    public void updateDownloadFileFromURL(ProgressBar prgBar) {
        musicListAdapter.downloadFileFromURL.setPrgDownload(prgBar);
    }

    /**
     * Removes a finished entry from the song adapter's download list by index.
     */
    @Override
    public void removeDownloadList(int position) {
        musicListAdapter.getDownloadList().remove(position);
    }

    /**
     * Records the inner back level; with PLAY_LIST, back returns to the play-list view instead of
     * leaving.
     */
    @Override
    public void updateMenuBack(int menu) {
        menuBack = menu;
    }

    /**
     * Opens one play list: its tracks are fetched in the stored sort order and become the global
     * list, so playback indexes into them.
     */
    @Override
    public void updateMusicList(long playListId) {
        prgLoadingMusics.setVisibility(View.VISIBLE);
        rvMusic.setVisibility(View.GONE);
        Call<MusicModel> call = Globals.apiInterface.getUserPlayListMusics(playListId, Globals.settingsPreference.getInt("music_sort list", 2), "game_4000");
        call.enqueue(new Callback<MusicModel>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<MusicModel> call, Response<MusicModel> response) {
                if (!isAdded())
                    return;
                if (response.body() != null) {
                    if (!response.body().isError()) {
                        Globals.musicList = response.body().getMusics();
                        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
                        musicListAdapter = new MusicListAdapter(Globals.musicList, NavMusicListFragment.this);
                        // PLAY_LIST mode marks these rows as play-list tracks rather than the
                        // all-songs list.
                        musicListAdapter.setSelectMenu(Globals.PLAY_LIST);
                        rvMusic.setAdapter(musicListAdapter);
                        rvMusic.setLayoutManager(linearLayoutManager);
                        prgLoadingMusics.setVisibility(View.GONE);
                        rvMusic.setVisibility(View.VISIBLE);
                    } else {
                        FancySnackBar.make(requireContext(), mainView.findViewById(android.R.id.content), response.body().getMessage(), Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                    }
                } else {
                    FancySnackBar.make(requireContext(), mainView.findViewById(android.R.id.content), "خطایی رخ داد، لطفا مجددا تلاش نمایید!", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                }
            }

            @Override
            public void onFailure(Call<MusicModel> call, Throwable t) {
                if (!isAdded())
                    return;
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    FancySnackBar.make(requireContext(), mainView.findViewById(android.R.id.content), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                }
            }

            private void retry() {
                call.clone().enqueue(this);
            }

        });
    }

    /**
     * Shows or hides the new-play-list and sort items and sets the toolbar title in one call.
     */
    @Override
    public void updateToolbar(boolean newPlayList, boolean sortList, String title) {
        if (newPlayList) {
            mnuNewPlayList.setVisible(true);
        } else {
            mnuNewPlayList.setVisible(false);
        }
        if (sortList) {
            mnuSortList.setVisible(true);
        } else {
            mnuSortList.setVisible(false);
        }
        toolbarTitle.setText(title);
    }

    /**
     * Shuffle: picks a random row and plays it, passing the distance from the stored position as
     * offset so playMusic stores the drawn row.
     */
    private void randomPlay() {
        int min = 0;
        int max = Globals.musicList.size() - 1;
        // nextInt(max - min + 1) with min 0 covers every row: 5 tracks give 0 to 4.
        int random = new Random().nextInt((max - min) + 1) + min;
        int random_position = random + min;
        // A draw equal to the current row is redrawn only when more than one track exists. With a
        // single track, row 0 is played with offset 0.
        if (random_position == Globals.settingsPreference.getInt("music_last_music_position", 0) && Globals.musicList.size() > 1) {
            // Draw again until a different track than the current one comes up
            while (true) {
                int min2 = 0;
                int max2 = Globals.musicList.size() - 1;
                int random2 = new Random().nextInt((max2 - min2) + 1) + min2;
                int random_position2 = random2 + min2;
                if (random_position2 != Globals.settingsPreference.getInt("music_last_music_position", 0)) {
                    // From stored row 2, a draw of 5 passes offset 3 and playMusic stores 2 + 3 =
                    // 5.
                    playMusic(Globals.musicList.get(random_position2), random_position2 - Globals.settingsPreference.getInt("music_last_music_position", 0));
                    musicListAdapter.notifyDataSetChanged();
                    globalFunc.sendMediaPlayerNotification(requireContext());
                    break;
                }
            }
        } else {
            playMusic(Globals.musicList.get(random_position), random_position - Globals.settingsPreference.getInt("music_last_music_position", 0));
            musicListAdapter.notifyDataSetChanged();
            globalFunc.sendMediaPlayerNotification(requireContext());
        }
    }

    /**
     * Updates the play icon to a play state set outside this screen and redraws the song rows.
     */
    public void updatePlayFromBroadCast(boolean isPlay) {
        if (isPlay)
            imgPlay.setImageResource(R.drawable.ic_pause);
        else
            imgPlay.setImageResource(R.drawable.ic_play_arrow);

        musicListAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws the song rows, for example after the current track changed outside this screen.
     */
    public void updateListBroadCast() {
        musicListAdapter.notifyDataSetChanged();
    }

    /**
     * Scrolls the shared RecyclerView to the given row.
     */
    public void updateScrollPositionBroadCast(int scroll) {
        rvMusic.smoothScrollToPosition(scroll);
    }

    /**
     * Advances one row, or plays a random one when the music_shuffle preference is set, default
     * off.
     */
    private void next() {
        if (Globals.settingsPreference.getBoolean("music_shuffle", false)) {
            randomPlay();
        } else {
            // The row after the stored position: from row 3 it plays row 4 with offset 1.
            int _pos = Globals.settingsPreference.getInt("music_last_music_position", 0) + 1;
            if (_pos >= Globals.musicList.size()) {
                // Past the last row it wraps to row 0. With 5 tracks and position 4, playMusic
                // stores 4 + 1 = 5, so 0 is written after it to point at the row actually played.
                playMusic(Globals.musicList.get(0), 1);
                editor.putInt("music_last_music_position", 0);
                editor.apply();
                musicListAdapter.notifyDataSetChanged();
                globalFunc.sendMediaPlayerNotification(requireContext());
            } else {
                playMusic(Globals.musicList.get(_pos), 1);
                musicListAdapter.notifyDataSetChanged();
                globalFunc.sendMediaPlayerNotification(requireContext());
            }
        }
    }

    /**
     * Clearing the instance here makes getInstance return null while the screen is not visible.
     */
    @Override
    public void onStop() {
        fragmentInstance = null;
        super.onStop();
    }

    /**
     * Restores the instance when the screen becomes visible again after onStop.
     */
    @Override
    public void onStart() {
        fragmentInstance = this;
        super.onStart();
    }

    /**
     * Logs a screen view event to Firebase Analytics each time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "لیست موسیقی");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "لیست موسیقی");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
