package ir.symebex.zabanbaaz4000.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.databinding.FragmentDialogImageFullBinding;

/**
 * Shows a chat image full screen. The chat adapters add it over android.R.id.content and put it on
 * the back stack, so it is laid out as a plain fragment; the close button and Back both pop it.
 */
public class DialogImageFullFragment extends DialogFragment {

    private String imagePath;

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

        return binding.getRoot();
    }
}
