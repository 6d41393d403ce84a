package com.pelsavik.utility.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsavik.utility.databinding.ViewMaterialCustomBinding;

/**
 * Material text field (layout view_material_custom): a TextInputLayout holding a
 * TextInputEditText, plus a clear button.
 * Without a {@link ViewActionCallback} it is a plain input. Setting one turns it into a selection
 * field ({@link #select} true): the text cannot be typed, a tap calls onAction, and the clear
 * button, shown while there is text, empties it and calls onClear.
 */
public class CustomMaterialTextView extends FrameLayout {

    public interface ViewActionCallback {
        void onAction(CustomMaterialTextView view);

        void onClear(CustomMaterialTextView view);
    }

    public TextInputEditText editText;
    public TextInputLayout textInputLayout;
    /**
     * True for a selection field (a ViewActionCallback is set); false for a typed input.
     */
    public boolean select = false;

    private View vClear;
    private ViewActionCallback viewActionCallback;

    public CustomMaterialTextView(Context context) {
        super(context);
        init();
    }

    public CustomMaterialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomMaterialTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ViewMaterialCustomBinding binding = ViewMaterialCustomBinding.inflate(LayoutInflater.from(getContext()), this, true);
        editText = binding.tiEtView;
        textInputLayout = binding.tiLayout;
        vClear = binding.vClear;
        vClear.setVisibility(GONE);
        vClear.setOnClickListener(v -> clearSelection());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
    }

    public void setViewActionCallback(ViewActionCallback callback) {
        this.viewActionCallback = callback;
        this.select = callback != null;
        editText.setFocusable(!select);
        editText.setFocusableInTouchMode(!select);
        editText.setCursorVisible(!select);
        if (select) {
            OnClickListener action = v -> {
                if (viewActionCallback != null) {
                    viewActionCallback.onAction(this);
                }
            };
            editText.setOnClickListener(action);
            setOnClickListener(action);
        } else {
            editText.setOnClickListener(null);
            setOnClickListener(null);
        }
        updateClearButton();
    }

    private void updateClearButton() {
        vClear.setVisibility(select && !getText().isEmpty() ? VISIBLE : GONE);
    }

    public void setText(String text) {
        editText.setText(text == null ? "" : text);
    }

    /**
     * Current text, never null.
     */
    public String getText() {
        Editable text = editText.getText();
        return text == null ? "" : text.toString();
    }

    public void setHint(String hint) {
        textInputLayout.setHint(hint);
    }

    /**
     * Current hint, never null.
     */
    public String getHint() {
        CharSequence hint = textInputLayout.getHint();
        return hint == null ? "" : hint.toString();
    }

    public void clear() {
        editText.setText("");
    }

    /**
     * What the clear button does: empties the field and calls onClear.
     */
    public void clearSelection() {
        clear();
        if (viewActionCallback != null) {
            viewActionCallback.onClear(this);
        }
    }
}
