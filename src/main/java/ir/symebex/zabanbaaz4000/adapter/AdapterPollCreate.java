/*
 * Edits the answer options of a poll as a list of rows holding text fields. Each PollList item
 * stores its own position, and the handlers use it as the index into items. Removal, reordering
 * and insertion keep each stored position equal to the item's index in the list. In quiz mode each
 * row shows a radio button for marking the correct option; otherwise it shows a drag handle, and
 * drags reach onItemMove through DragItemTouchHelper. Pressing Done on the last row appends a new
 * empty option, up to nine.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.DragItemTouchHelper;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.retrofit.classes.PollList;

import java.util.ArrayList;
import java.util.List;

public class AdapterPollCreate extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragItemTouchHelper.MoveHelperAdapter {

    /**
     * The caller's list, edited in place; getItems returns this same list with the typed text and
     * order.
     */
    private List<PollList> items = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnStartDragListener mDragStartListener = null;
    private OnRadioClickListener mOnRadioClickListener;
    private Context ctx;

    /**
     * Chooses between the radio button, used in quiz mode, and the drag handle; the two are never
     * shown together.
     */
    private boolean quizMode = true;
    /**
     * When true, the next bind requests focus and sets it back to false.
     */
    boolean isNew = false;

    public void setOnRadioClickListener(OnRadioClickListener onRadioClickListener) {
        mOnRadioClickListener = onRadioClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Rebinds every row so the radio button or the drag handle is switched on each visible option.
     */
    public void setQuizMode(boolean quizMode) {
        this.quizMode = quizMode;
        notifyDataSetChanged();
    }

    public AdapterPollCreate(List<PollList> items) {
        this.items = items;
    }

    public void setDragListener(OnStartDragListener mDragStartListener) {
        this.mDragStartListener = mDragStartListener;
    }

    public List<PollList> getItems() {
        return items;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter for the rows to redraw.
     */
    public void setItems(List<PollList> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poll, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;
            final PollList option = items.get(position);

            // The tag holds the watcher from this holder's previous bind. Removing it first stops
            // setText below, and later typing, from writing into the option the recycled row
            // showed before.
            if (view.edtOption.getTag() instanceof TextWatcher)
                view.edtOption.removeTextChangedListener((TextWatcher) view.edtOption.getTag());

            view.edtOption.setText(option.getOption());

            if (quizMode) {
                view.btnMove.setVisibility(View.GONE);
                view.rdoOption.setVisibility(View.VISIBLE);
            } else {
                view.btnMove.setVisibility(View.VISIBLE);
                view.rdoOption.setVisibility(View.GONE);
            }

            view.rdoOption.setChecked(option.isChecked());

            // insertItem's notify triggers a bind, and that next bind clears the flag and takes
            // focus, so the new empty option receives the cursor.
            if (isNew) {
                isNew = false;
                view.edtOption.requestFocus();
            }

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Writes through the stored position, so the text lands on the right item even
                    // after rows were moved or removed.
                    items.get(option.getPosition()).setOption(editable.toString());
                }
            };
            view.edtOption.addTextChangedListener(watcher);
            view.edtOption.setTag(watcher);

            view.rdoOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnRadioClickListener != null)
                        mOnRadioClickListener.onRadioClick(view, items.get(option.getPosition()).getPosition());
                }
            });

            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(v, items.get(option.getPosition()), option.getPosition());
                }
            });

            view.edtOption.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Done on the last row with fewer than nine options appends an option.
                    // Example: with 3 options the new one gets position 3, and returning true
                    // keeps the keyboard's default action from running.
                    if (actionId == EditorInfo.IME_ACTION_DONE && items.size() < 9
                            && option.getPosition() == getItemCount() - 1) {
                        isNew = true;
                        insertItem(new PollList("", false, getItemCount()));
                        return true;
                    }

                    // At nine options a warning toast is shown, and false hands the Done key back
                    // to its default handling.
                    if (items.size() >= 9) {
                        FancyToast.makeText(ctx, "نمی توانید بیشتر از 9 گزینه ایجاد کنید.",
                                0, FancyToast.WARNING,
                                true).show();
                    }

                    return false;
                }
            });

            view.btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the stored position. Positions of the options after it are
                    // renumbered here.
                    int removed = option.getPosition();
                    items.remove(removed);
                    // Renumbers the options that shifted up. Example: removing position 1 from
                    // 0..3 turns the old 2 and 3 into 1 and 2.
                    for (int i = removed; i < items.size(); i++)
                        items.get(i).setPosition(i);
                    notifyItemRemoved(removed);
                }
            });

            // Dragging starts on touch down on the handle. Returning false leaves the touch event
            // unconsumed.
            view.btnMove.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) ==
                            MotionEvent.ACTION_DOWN) {
                        if (mDragStartListener != null)
                            mDragStartListener.onStartDrag(holder);
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Swaps the two items and gives each the other's index, which keeps stored positions equal to
     * list indexes. Example: moving 2 to 3 puts the old item 3 at index 2 with position 2.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        PollList prev = items.get(fromPosition);
        PollList next = items.get(toPosition);

        prev.setPosition(toPosition);
        next.setPosition(fromPosition);

        items.set(fromPosition, items.get(toPosition));
        items.set(toPosition, prev);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Appends at the end. The caller must give the item a position equal to the list size before
     * the add, as the Done handler does.
     */
    public void insertItem(PollList item) {
        items.add(item);
        notifyItemInserted(getItemCount() - 1);
    }

    public interface OnRadioClickListener {
        void onRadioClick(View view, int position);
    }

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, PollList obj, int position);
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder implements DragItemTouchHelper.TouchViewHolder {
        public MaterialRadioButton rdoOption;
        public EditText edtOption;
        public ImageButton btnMove, btnClose;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);

            rdoOption = v.findViewById(R.id.rdoOption);
            edtOption = v.findViewById(R.id.edtOption);
            btnMove = v.findViewById(R.id.btnMove);
            btnClose = v.findViewById(R.id.btnClose);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }

        @Override
        public void onItemSelected() {
            // Highlights the row while it is being dragged.
            itemView.setBackgroundColor(ctx.getResources().getColor(R.color.overlay_light_10));
        }

        @Override
        public void onItemClear() {
            // Zero is fully transparent, which clears the drag highlight.
            itemView.setBackgroundColor(0);
        }
    }
}
