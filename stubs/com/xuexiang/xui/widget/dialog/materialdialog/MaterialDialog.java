// Stand-in for XUI's MaterialDialog (com.xuexiang.xui, not served here): a Dialog with title,
// content, an optional input field, an optional multi-choice list and positive/negative buttons.
// The positive button runs onPositive, then the multi-choice and input callbacks; any button
// dismisses the dialog.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MaterialDialog extends Dialog {
    private final Builder mBuilder;
    private final List<CheckBox> mChecks = new ArrayList<>();
    private EditText mInput;
    private Button mPositive;

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public interface ListCallbackMultiChoice {
        boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text);
    }

    protected MaterialDialog(final Builder b) {
        super(b.mContext);
        mBuilder = b;
        Context c = b.mContext;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(b.mCancelable);
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        LinearLayout body = new LinearLayout(c);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad / 2);
        if (b.mTitle != null) {
            TextView title = new TextView(c);
            title.setText(b.mTitle);
            title.setTextSize(18);
            body.addView(title);
        }
        if (b.mContent != null) {
            TextView content = new TextView(c);
            content.setText(b.mContent);
            content.setPadding(0, pad / 2, 0, pad / 2);
            body.addView(content);
        }
        if (b.mInputCallback != null) {
            mInput = new EditText(c);
            if (b.mInputType != -1) mInput.setInputType(b.mInputType);
            mInput.setHint(b.mInputHint);
            mInput.setText(b.mInputPrefill);
            mInput.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                public void afterTextChanged(Editable s) {
                    updatePositive();
                }
            });
            body.addView(mInput);
        }
        // In this stub, items always appear as check boxes, even without itemsCallbackMultiChoice.
        // MaterialDialog shows a plain list in that case.
        if (b.mItems != null) {
            List<Integer> selected = b.mSelected == null ? new ArrayList<Integer>() : Arrays.asList(b.mSelected);
            for (int i = 0; i < b.mItems.size(); i++) {
                CheckBox check = new CheckBox(c);
                check.setText(b.mItems.get(i));
                check.setChecked(selected.contains(i));
                mChecks.add(check);
                body.addView(check);
            }
        }
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        addButton(buttons, b.mNegativeText, DialogAction.NEGATIVE);
        mPositive = addButton(buttons, b.mPositiveText, DialogAction.POSITIVE);
        body.addView(buttons);
        ScrollView scroll = new ScrollView(c);
        scroll.addView(body);
        setContentView(scroll);
        updatePositive();
    }

    private Button addButton(LinearLayout row, CharSequence text, final DialogAction which) {
        if (text == null) return null;
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isEnabled()) onButton(which);
            }
        });
        row.addView(button);
        return button;
    }

    /** Without allowEmptyInput the positive button is enabled only while the input holds text. */
    private void updatePositive() {
        if (mPositive != null && mInput != null) {
            mPositive.setEnabled(mBuilder.mAllowEmptyInput || mInput.length() > 0);
        }
    }

    private void onButton(DialogAction which) {
        Builder b = mBuilder;
        if (which == DialogAction.POSITIVE) {
            if (b.mOnPositive != null) b.mOnPositive.onClick(this, which);
            if (b.mMultiChoiceCallback != null) {
                List<Integer> indices = new ArrayList<>();
                List<CharSequence> texts = new ArrayList<>();
                for (int i = 0; i < mChecks.size(); i++) {
                    if (mChecks.get(i).isChecked()) {
                        indices.add(i);
                        texts.add(b.mItems.get(i));
                    }
                }
                b.mMultiChoiceCallback.onSelection(this, indices.toArray(new Integer[0]),
                        texts.toArray(new CharSequence[0]));
            }
            if (b.mInputCallback != null) b.mInputCallback.onInput(this, mInput.getText());
        } else if (which == DialogAction.NEGATIVE && b.mOnNegative != null) {
            b.mOnNegative.onClick(this, which);
        }
        dismiss();
    }

    public static class Builder {
        final Context mContext;
        CharSequence mTitle, mContent, mPositiveText, mNegativeText, mInputHint, mInputPrefill;
        SingleButtonCallback mOnPositive, mOnNegative;
        boolean mCancelable = true, mAllowEmptyInput;
        int mInputType = -1;
        InputCallback mInputCallback;
        List<CharSequence> mItems;
        Integer[] mSelected;
        ListCallbackMultiChoice mMultiChoiceCallback;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder title(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder content(CharSequence content) {
            mContent = content;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            mPositiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            mNegativeText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            mOnPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            mOnNegative = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder inputType(int type) {
            mInputType = type;
            return this;
        }

        /** An input field; callback gets its text when the positive button is pressed. */
        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            mInputHint = hint;
            mInputPrefill = prefill;
            mAllowEmptyInput = allowEmptyInput;
            mInputCallback = callback;
            return this;
        }

        public Builder items(Collection<?> items) {
            mItems = new ArrayList<>();
            for (Object item : items) mItems.add(String.valueOf(item));
            return this;
        }

        /** Shows the items as check boxes (selectedIndices pre-checked, may be null); the callback
         *  gets the checked ones when the positive button is pressed. */
        public Builder itemsCallbackMultiChoice(Integer[] selectedIndices, ListCallbackMultiChoice callback) {
            mSelected = selectedIndices;
            mMultiChoiceCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
