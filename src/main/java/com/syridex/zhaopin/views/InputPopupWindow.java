/*
 * Builds a full-width popup with a text field and an enter button, and passes each edit of the
 * field to one listener. The constructor inflates the layout, binds the views, and then sets up
 * the window so it can take keyboard focus and resize above the keyboard. A caller shows the popup
 * and reads or fills the field through getEditText. Changes arrive through
 * setOnTextChangedListener until the enter button dismisses the popup.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.partactivity.R;

/**
 * Text input bar shown just above the soft keyboard while the user types the text of a video
 * caption bubble. Every change of the text goes to the {@link OnTextChangedListener}; the enter
 * button closes the bar.
 */
public class InputPopupWindow extends PopupWindow implements TextWatcher {

    public interface OnTextChangedListener {
        void onTextChange(CharSequence s, int start, int before, int count);
    }

    @BindView(R.id.et_video_title)
    EditText et_video_title;
    @BindView(R.id.tv_enter)
    TextView tv_enter;

    private OnTextChangedListener onTextChangedListener;

    public InputPopupWindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_popup_input, null);
        setContentView(contentView);
        // Binding must happen before the listener calls below, because they dereference the bound
        // fields.
        ButterKnife.bind(this, contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Making the popup focusable lets the field inside it take keyboard input.
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background lets a touch outside dismiss the popup on older platform
        // versions, where a PopupWindow without a background ignores such touches.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        et_video_title.addTextChangedListener(this);
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public EditText getEditText() {
        return et_video_title;
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.onTextChangedListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The TextWatcher arguments are passed on unchanged. Edits made before a listener is set,
        // including ones from setText, reach nobody.
        if (onTextChangedListener != null) {
            onTextChangedListener.onTextChange(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
