package ir.symebex.zabanbaaz4000.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.databinding.FragmentDialogImageFullBinding;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;

/**
 * Shows a chat image full screen. The chat adapters add it over android.R.id.content and put it on
 * the back stack, so it is laid out as a plain fragment; the close button and Back both pop it.
 */
public class DialogImageFullFragment extends DialogFragment {

    private String imagePath;
    private GlobalFunc globalFunc = GlobalFunc.getInstance();

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentDialogImageFullBinding binding = FragmentDialogImageFullBinding.inflate(inflater, container, false);

        // The screen lies over the chat, so touches must not reach the views below it.
        binding.getRoot().setClickable(true);

        Picasso.get().load(imagePath).placeholder(R.drawable.loading_image).error(R.drawable.failed_image).into(binding.image);

        binding.btClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });

        // Save stores the picture as shown, as a PNG under Lingogame/Images, once storage is allowed.
        binding.btnSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (globalFunc.checkStoragePermission(requireActivity())) {
                    globalFunc.requestStoragePermission(requireActivity(), Globals.PERMISSION_WRITE_STORAGE_CODE);
                } else {
                    File folderImage = new File(Environment.getExternalStorageDirectory() + File.separator + Globals.AppFolderData + File.separator + "Images");
                    folderImage.mkdirs();
                    File fileImage = new File(folderImage, Uri.parse(imagePath).getLastPathSegment().replaceAll("\\.[^.]*$", "") + ".png");
                    Bitmap bitmap = Bitmap.createBitmap(binding.image.getWidth(), binding.image.getHeight(), Bitmap.Config.ARGB_8888);
                    binding.image.draw(new Canvas(bitmap));
                    try (FileOutputStream output = new FileOutputStream(fileImage)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                        FancyToast.makeText(requireContext(), "تصویر ذخیره شد", FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                    } catch (IOException e) {
                        FancyToast.makeText(requireContext(), "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    }
                }
            }
        });

        return binding.getRoot();
    }
}
