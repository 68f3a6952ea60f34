/*
 * Builds a chat input bar: a text field, an emotion button that swaps the soft keyboard for a grid
 * of emotion images, and a send button. Picking an emotion inserts its tag at the cursor and
 * re-renders the whole text with images through SpanStringUtils. To keep the message list from
 * jumping while the keyboard and the panel trade places, the bound content view is pinned to its
 * current pixel height and then given its own height back 200 ms later. bindToContentView must be
 * called before the user taps the emotion button or the input, because both paths read
 * contentView.
 */
package cn.sellerex.angel.rider.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.util.EmotionUtils;
import cn.sellerex.angel.rider.util.SpanStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat input bar with an emotion panel: an EditText, a button that swaps the soft keyboard for a
 * grid of emotions, and a send button. A picked emotion is inserted as its tag (e.g. "[微笑]") and
 * shown as its image. Send hands the text to OnSendClick and clears the input.
 */
public class EmotionMainFragment extends Fragment implements View.OnClickListener {

    private EditText mEtInput;
    private View mLayEmotion;
    private OnSendClick onSendClick;
    /**
     * The view above the bar (the message list). Its height is held while the keyboard and the
     * panel swap, so it does not jump.
     */
    private View contentView;
    /**
     * The content view's layout height before pinning, such as MATCH_PARENT or a weighted 0,
     * restored by unlockContentHeightDelayed.
     */
    private int savedContentHeight;
    /**
     * Set between the lock and the delayed unlock, so a second lock within those 200 ms does not
     * overwrite savedContentHeight with the pinned pixel value.
     */
    private boolean isContentLocked = false;

    /**
     * Creates a fragment of the given class with the given arguments.
     */
    public static Fragment newInstance(Class<? extends Fragment> clazz, Bundle args) {
        Fragment fragment;
        try {
            // Needs a public no-argument constructor. Any failure here, such as an abstract class
            // or a private constructor, is rethrown as a RuntimeException naming the class.
            fragment = clazz.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Unable to instantiate " + clazz.getName(), e);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public void bindToContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setOnSendClickListener(OnSendClick onSendClick) {
        this.onSendClick = onSendClick;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_emotion_main, container, false);
        mEtInput = rootView.findViewById(R.id.et_emotion_input);
        mLayEmotion = rootView.findViewById(R.id.gv_emotion);
        rootView.findViewById(R.id.iv_emotion).setOnClickListener(this);
        rootView.findViewById(R.id.tv_emotion_send).setOnClickListener(this);

        // Tapping the input while the panel is open brings the keyboard back in its place.
        mEtInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on the finger lift and only while the panel shows. The method returns
                // false, so the EditText still takes the touch and opens the keyboard itself.
                if (event.getAction() == MotionEvent.ACTION_UP && mLayEmotion.isShown()) {
                    // Pins before hiding the panel, so the gap the panel leaves is not filled by
                    // the list before the keyboard arrives.
                    lockContentHeight();
                    mLayEmotion.setVisibility(View.GONE);
                    unlockContentHeightDelayed();
                }
                return false;
            }
        });

        initEmotionGrid((GridView) mLayEmotion);
        return rootView;
    }

    private void initEmotionGrid(GridView gridView) {
        // Grid order follows the key iteration order of the emoji map; position in the grid and
        // position in tags always refer to the same tag.
        final List<String> tags = new ArrayList<>(EmotionUtils.getEmojiMap(EmotionUtils.EMOTION_CLASSIC_TYPE).keySet());
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return tags.size();
            }

            @Override
            public Object getItem(int position) {
                return tags.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled ImageView when the grid offers one, and only builds and sizes
                // a new one when convertView is null.
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    imageView = new ImageView(parent.getContext());
                    int size = getResources().getDimensionPixelSize(R.dimen.emotion_main_item_size);
                    imageView.setLayoutParams(new GridView.LayoutParams(size, size));
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                // The image is set on every call, because a recycled view still shows the image of
                // its previous position.
                imageView.setImageResource(EmotionUtils.getImgByName(EmotionUtils.EMOTION_CLASSIC_TYPE, tags.get(position)));
                return imageView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                insertEmotion(tags.get(position));
            }
        });
    }

    /**
     * 在光标处插入表情并重新转换为图片
     */
    private void insertEmotion(String tag) {
        int cursor = mEtInput.getSelectionStart();
        Editable editable = mEtInput.getText();
        editable.insert(cursor, tag);
        // The whole text is replaced with a re-spanned copy, so earlier tags are converted to
        // images again and the old cursor position is lost.
        mEtInput.setText(SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, getActivity(), mEtInput, editable.toString()));
        // Puts the cursor after the inserted tag. For example, a cursor at 3 with "[微笑]" (4
        // characters) gives a selection at 7.
        mEtInput.setSelection(cursor + tag.length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_emotion:
                // The lock comes first in both branches, so the list keeps its height whichever
                // way the swap goes, and the unlock is posted only after the visibility change.
                lockContentHeight();
                if (mLayEmotion.isShown()) {
                    mLayEmotion.setVisibility(View.GONE);
                    showSoftInput();
                } else {
                    // The keyboard is hidden before the panel is shown, so the two never take the
                    // screen at the same time.
                    hideSoftInput();
                    mLayEmotion.setVisibility(View.VISIBLE);
                }
                unlockContentHeightDelayed();
                break;
            case R.id.tv_emotion_send:
                // Passes the raw text, with emotion tags as text rather than images. The input is
                // cleared only after the listener returns.
                onSendClick.onSendClick(mEtInput.getText().toString());
                mEtInput.setText("");
                break;
        }
    }

    private void showSoftInput() {
        mEtInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtInput, 0);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtInput.getWindowToken(), 0);
    }

    private void lockContentHeight() {
        if (!isContentLocked) {
            isContentLocked = true;
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            savedContentHeight = params.height;
            // Replaces the layout height with the measured pixel height, so a window resize from
            // the keyboard cannot stretch or shrink the list while locked.
            params.height = contentView.getHeight();
            contentView.setLayoutParams(params);
        }
    }

    /**
     * Gives the content its own height back once the keyboard has finished opening or closing.
     */
    private void unlockContentHeightDelayed() {
        // The 200 ms delay gives the keyboard time to open or close. Unlocking at once would let
        // the list resize during the swap.
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                params.height = savedContentHeight;
                contentView.setLayoutParams(params);
                isContentLocked = false;
            }
        }, 200L);
    }

    /**
     * Closes the emotion panel if it is open.
     *
     * @return true when the panel was open, so the back press has been used up
     */
    public boolean isInterceptBackPress() {
        // The null check covers a back press that arrives before onCreateView has built the panel.
        if (mLayEmotion != null && mLayEmotion.isShown()) {
            mLayEmotion.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public interface OnSendClick {
        void onSendClick(String content);
    }
}
