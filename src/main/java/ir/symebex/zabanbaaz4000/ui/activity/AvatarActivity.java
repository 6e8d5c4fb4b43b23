/*
 * Builds an avatar from four parts and saves it as a picture. onCreate copies the user's parts
 * into the static myAvatars, places them on the preview and sets up one pager tab per part; the
 * pager's adapters replace slots in myAvatars as parts are tapped. Save prices the locked parts,
 * checks coins and diamonds separately, and may confirm the cost. Upload then draws the preview
 * layout into a PNG, sends it with the part ids and prices, and only on success writes the
 * picture, parts and reduced balances into Globals.user.
 */
package ir.symebex.zabanbaaz4000.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.AvatarFragmentAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.api.APIClient;
import ir.symebex.zabanbaaz4000.retrofit.api.UploadImageInterface;
import ir.symebex.zabanbaaz4000.retrofit.classes.Avatar;
import ir.symebex.zabanbaaz4000.retrofit.classes.UploadObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The avatar builder: one pager tab per part (eye, hair, mouth, glass), a preview, and saving. The
 * preview is drawn into a picture that is uploaded with the chosen parts; locked parts are paid
 * in coins or diamonds. Saving returns RESULT_OK, and the caller re-reads Globals.user.
 */
public class AvatarActivity extends AppCompatActivity {

    /**
     * The parts being built, in tab order (eye, hair, mouth, glass). AvatarAdapter puts a tapped
     * part in slot type - 1.
     */
    public static ArrayList<Avatar> myAvatars = new ArrayList<>();

    /**
     * lytGirl is the preview container that upload draws into the bitmap; its size decides the
     * picture's size.
     */
    GlobalFunc globalFunc = GlobalFunc.getInstance();
    LinearLayout lytGirl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar);

        globalFunc.flagWindow(getWindow());

        lytGirl = findViewById(R.id.lytGirl);
        ImageView imgEye = findViewById(R.id.imgEye);
        ImageView imgHair = findViewById(R.id.imgHair);
        ImageView imgMouth = findViewById(R.id.imgMouth);
        ImageView imgGlass = findViewById(R.id.imgGlass);
        TextView txtCoin = findViewById(R.id.txtCoin);
        TextView txtDiamond = findViewById(R.id.txtDiamond);
        ImageButton btnBack = findViewById(R.id.btnBack);
        View btnSave = findViewById(R.id.btnSave);

        // Empty-string concatenation turns the numbers into text for the labels.
        txtCoin.setText("" + Globals.user.coin);
        txtDiamond.setText("" + Globals.user.diamond);

        // Copies the list so replacing a slot does not alter Globals.user's list before saving;
        // the Avatar entries themselves are shared. get(0) to get(3) below need at least four
        // entries, or they throw IndexOutOfBoundsException.
        myAvatars = new ArrayList<>(Globals.user.getAvatars());
        // Eyes keep the preview's own size and place, as in AvatarAdapter.
        showPart(imgEye, myAvatars.get(0), false);
        // Hair, mouth and glass take their stored size and top-left offset; only the eye keeps the
        // layout's own.
        showPart(imgHair, myAvatars.get(1), true);
        showPart(imgMouth, myAvatars.get(2), true);
        showPart(imgGlass, myAvatars.get(3), true);

        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager.setAdapter(new AvatarFragmentAdapter(getSupportFragmentManager(), imgEye, imgHair, imgMouth, imgGlass));
        tabLayout.setupWithViewPager(viewPager);
        globalFunc.changeTabsFont(tabLayout);

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        btnSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                save();
            }
        });
    }

    /** Puts a part on the preview; sizes and offsets are in dp. */
    private void showPart(ImageView img, Avatar avatar, boolean place) {
        // Picasso loads the image in the background, while the rotation and layout below apply at
        // once.
        Picasso.get().load(avatar.getImage()).into(img);
        img.setRotation(avatar.getRotation());
        if (place) {
            // density converts dp to pixels and adding 0.5 rounds before the int cast: 37 dp at
            // density 1.5 is 55.5, plus 0.5 gives 56 px, and 48 dp at 2.75 is 132.0, plus 0.5
            // gives 132.
            float scale = getResources().getDisplayMetrics().density;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
            params.width = (int) ((avatar.getWidth() * scale) + 0.5f);
            params.height = (int) ((avatar.getHeight() * scale) + 0.5f);
            // Only the left and top margins are replaced; the right and bottom margins from the
            // layout are kept.
            params.setMargins((int) ((avatar.getLeft() * scale) + 0.5f), (int) ((avatar.getTop() * scale) + 0.5f), params.rightMargin, params.bottomMargin);
            img.setLayoutParams(params);
        }
    }

    /** Sums the price of the locked parts (coin type 0, diamond otherwise) and asks to pay it. */
    private void save() {
        // Prices are summed as longs to match the long balances they are compared with.
        long coin = 0, diamond = 0;
        StringBuilder ids = new StringBuilder();
        for (Avatar avatar : myAvatars) {
            // Ids are joined in slot order with a comma before every one but the first, so parts
            // 12, 40, 7 and 3 give "12,40,7,3"; every part is sent, locked or not.
            ids.append(ids.length() == 0 ? "" : ",").append(avatar.getAvatar_id());
            // Only locked parts cost anything; type 0 adds to coins and any other type adds to
            // diamonds. A locked hair of 100 at type 0 and a locked glass of 5 at type 1 give coin
            // 100 and diamond 5.
            if (avatar.isLock()) {
                if (avatar.getDiamond_coin_type() == 0)
                    coin += avatar.getDiamond_coin_count();
                else
                    diamond += avatar.getDiamond_coin_count();
            }
        }

        // Each currency is checked on its own: a cost of 100 coins against 80 owned opens the
        // store alert even if diamonds are plentiful.
        if (coin > Globals.user.coin || diamond > Globals.user.diamond) {
            globalFunc.showAlertWithStore(this, "اخطار", "سکه یا الماس شما برای خرید این آواتار کافی نیست!");
        } else if (coin + diamond > 0) {
            // The sums are copied into finals so the dialog's listener can capture them.
            final long priceCoin = coin, priceDiamond = diamond;
            new AlertDialog.Builder(this)
                    .setMessage("برای ذخیره این آواتار " + coin + " سکه و " + diamond + " الماس پرداخت می کنید.")
                    .setPositiveButton("خرید و ذخیره", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Nothing is taken locally here; the balances drop only after the
                            // server accepts the upload.
                            upload(ids.toString(), priceCoin, priceDiamond);
                        }
                    })
                    .setNegativeButton("انصراف", null)
                    .show();
        } else {
            // With nothing locked the confirmation is skipped, and both prices are sent as zero.
            upload(ids.toString(), 0, 0);
        }
    }

    private void upload(String ids, final long priceCoin, final long priceDiamond) {
        // The preview must already be laid out, because createBitmap rejects a zero width or
        // height. Drawing the view copies exactly what the user sees.
        Bitmap bitmap = Bitmap.createBitmap(lytGirl.getWidth(), lytGirl.getHeight(), Bitmap.Config.ARGB_8888);
        lytGirl.draw(new Canvas(bitmap));
        // Each save overwrites the same cache file.
        File file = new File(getCacheDir(), "avatar.png");
        // try-with-resources closes the stream, and an IOException returns before any dialog or
        // request is made.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            FancyToast.makeText(this, "خطا در ساخت تصویر آواتار!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
            return;
        }

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be cancelled, so the user cannot leave while the upload runs; both
        // callbacks dismiss it.
        dialog.setCancelable(false);
        dialog.show();

        // The name is the user id, a dash, the current milliseconds and ".png": user 57 at 1234567
        // ms gives "57-1234567.png".
        String name = Globals.user.user_id + "-" + System.currentTimeMillis() + ".png";
        MediaType text = MediaType.parse("text/plain");
        UploadImageInterface uploadImageInterface = APIClient.getClient().create(UploadImageInterface.class);
        // The parts go in this order: the file, its name, the user id, the part ids, the coin
        // price, the diamond price and the app code.
        Call<UploadObject> call = uploadImageInterface.uploadFile(
                MultipartBody.Part.createFormData("file", name, RequestBody.create(MediaType.parse("image/png"), file)),
                RequestBody.create(text, name),
                RequestBody.create(text, String.valueOf(Globals.user.user_id)),
                RequestBody.create(text, ids),
                RequestBody.create(text, String.valueOf(priceCoin)),
                RequestBody.create(text, String.valueOf(priceDiamond)),
                RequestBody.create(text, "game_4000"));
        call.enqueue(new Callback<UploadObject>() {
            @Override
            public void onResponse(Call<UploadObject> call, Response<UploadObject> response) {
                dialog.dismiss();
                if (response.body() == null) {
                    FancyToast.makeText(AvatarActivity.this, "خطا در ذخیره آواتار!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                // Success is the string "1", and on success the message holds the new profile
                // image value stored below.
                if (response.body().getSuccess().equals("1")) {
                    Globals.user.setProfile_image(response.body().getMessage());
                    // Another copy, so later edits to the static myAvatars do not change the saved
                    // parts.
                    Globals.user.setAvatars(new ArrayList<>(myAvatars));
                    // Balances are lowered by the prices that were sent, not re-read from the
                    // server.
                    Globals.user.setCoin(Globals.user.coin - priceCoin);
                    Globals.user.setDiamond(Globals.user.diamond - priceDiamond);
                    FancyToast.makeText(AvatarActivity.this, "آواتار شما ذخیره شد.", Toast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // On a refusal the screen stays open with the choices intact, so the user can
                    // try again.
                    FancyToast.makeText(AvatarActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<UploadObject> call, Throwable t) {
                // Unlike the other calls, a failed upload is not retried; the user must press save
                // again.
                dialog.dismiss();
                FancyToast.makeText(AvatarActivity.this, "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
            }
        });
    }
}
