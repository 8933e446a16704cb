package com.velnerix.bbm.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.AppCompatEditText;

import com.velnerix.bbm.app.utils.KeyboardUtils;

import connection.ClickTracer;

/**
 * Quantity field that stays non-focusable until clicked. It clears its text while editing and
 * reports the result to a QuantityListener when focus is lost.
 */
public class BasketItemQuantityEditText extends AppCompatEditText {

    /**
     * Quantity captured when editing starts. It is shown again on cancel and returned whenever the
     * text is empty or not a number.
     */
    private int lastQuantity;

    // If a cancel event was requested - otherwise assume done by clicking away.
    private boolean cancelRequested;

    private QuantityListener listener;

    public BasketItemQuantityEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Starts at 1, so a fresh view shows "1" before any quantity is set.
        lastQuantity = 1;
        cancelRequested = false;

        initView();
    }

    /**
     * 1. By default we sit as a non-focusable, clickable view, so that the RecyclerView can
     *    focus on any other buttons within.
     * 2. When the user clicks on us, we take focus so that we can edit.
     * 3. When we lose focus we return to this state.
     */
    private void applyNonFocusableState() {
        setFocusable(false);

        setClickable(true);
    }

    private void notifyEditFinished() {
        if (listener != null) {
            listener.onEditFinished();
        }
    }

    private void notifyEditStarted() {
        if (listener != null) {
            listener.onEditStarted(this);
        }
    }
    private void notifyQuantityChanged(int newQuantity, boolean restoreFocus) {
        if (listener != null) {
            listener.onQuantityChanged(newQuantity, restoreFocus);
        }
    }

    private void notifyQuantityZero(boolean restoreFocus) {
        if (listener != null) {
            listener.onQuantityZero(restoreFocus);
        }
    }

    private void initView() {
        setText(Integer.toString(lastQuantity));

        applyNonFocusableState();

        /**
         * A click takes focus so that the quantity can be edited.
         */
        setOnClickListener(view -> {
            ClickTracer.onClickEnter(view);
            try {
                takeFocus(view);
            } finally {
                ClickTracer.onClickExit();
            }
        });
    }

    private void takeFocus(View v) {
        // Focusable must be re-enabled before requestFocus, since a non-focusable view cannot take
        // focus.
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.requestFocus();
    }

    /**
     * Order matters: the cancel restore runs before the text is read, so a cancelled edit reports
     * no change.
     */
    private void onQuantityFocusLost() {
        if (cancelRequested) {
            restoreLastQuantity();
        }

        applyNonFocusableState();

        cancelRequested = false;

        int newQuantity = getQuantity();
        // Only real changes are reported. Zero goes to onQuantityZero, and a negative value goes
        // to no callback.
        if (lastQuantity != newQuantity) {

            if (newQuantity > 0) {
                notifyQuantityChanged(newQuantity, true);
            } else if (newQuantity == 0) {
                notifyQuantityZero(true);
            }
        }

        // Zero or negative input shows lastQuantity again. For example, typing 0 over 3 reports
        // zero but still displays 3.
        if (newQuantity>0) {
            setText(Integer.toString(newQuantity));
        } else {
            setText(Integer.toString(lastQuantity));
        }

        KeyboardUtils.hideKeyboardFrom(this);

        notifyEditFinished();
    }

    private void onFocusGained() {

        notifyEditStarted();

        // Read before the text is cleared, because getQuantity parses the current text.
        lastQuantity = getQuantity();

        if( lastQuantity >0) {
            this.setHint(Integer.toString(lastQuantity));
        } else {
            this.setHint("");
        }

        // The text is cleared while editing;
        // we will restore the last quantity if cancel events occur.
        setText("");

        KeyboardUtils.showKeyboard(this);
    }

    private void restoreLastQuantity() {
        setText(Integer.toString(lastQuantity));
    }

    /**
     * ! Important !  Do this last as clearing focus triggers the focus loss handling
     */
    private void releaseFocus() {
        this.setFocusable(false);
        this.clearFocus();
    }

    /**
     * Empty text, non-numeric text or an int overflow all fall back to lastQuantity. For example,
     * empty text with lastQuantity 4 returns 4.
     */
    public int getQuantity() {
        int qty = 0;
        try {
            qty = Integer.parseInt(getText().toString());
        } catch (NumberFormatException ex) {

            qty = lastQuantity;
        }
        return qty;
    }

    @Override
    public void onEditorAction(int actionCode) {

        switch (actionCode) {
            case EditorInfo.IME_ACTION_DONE:
                // Clearing focus runs onQuantityFocusLost before super.onEditorAction is called.
                releaseFocus();
                break;
        }
        super.onEditorAction(actionCode);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if (focused) {
            onFocusGained();
        } else {
            onQuantityFocusLost();
        }
    }

    // Listen for back events while we have focus.
    // If we get a back event, set the cancelRequested flag, because otherwise we cannot be sure
    // what kind of focus loss occurred.
    // On focus lost we look at the cancel requested flag to determine if focus was lost because
    // back was clicked or because the user clicked away.
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Set before releaseFocus, because clearing focus runs onQuantityFocusLost, which reads this
            // flag.
            cancelRequested = true;
            releaseFocus();
        }

        return super.onKeyPreIme(keyCode, event);
    }

    public void setQuantity(int quantity) {

        // Compared with the displayed value. A zero reports onQuantityZero without changing the
        // text, and negatives are ignored.
        int oldQuantity = getQuantity();

        if (oldQuantity != quantity) {
            if (quantity > 0) {
                setText(Integer.toString(quantity));

                notifyQuantityChanged(quantity, false);
            } else if (quantity == 0) {

                notifyQuantityZero(false);
            }
        }
    }

    @VisibleForTesting()
    public QuantityListener getListener() {
        return listener;
    }
    public void setBasketItemQuantityListener(QuantityListener listener) {
        this.listener = listener;
    }

    public interface QuantityListener {
        void onQuantityChanged(int newQuantity, boolean restoreFocus);

        void onQuantityZero(boolean restoreFocus);

        void onEditStarted(BasketItemQuantityEditText quantityEditText);
        void onEditFinished();
    }
}
