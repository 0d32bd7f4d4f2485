/*
 * Lays out a Snackbar's content as a FrameLayout. After inflation it caches the content view and
 * action button by id, and as the ContentViewCallback it fades them in or out using the delay and
 * duration the snackbar passes. The four constructors mirror FrameLayout's so the view can be
 * inflated from XML with or without style attributes.
 */
package com.sollefen.wser.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.sollefen.wser.R;

import com.google.android.material.snackbar.ContentViewCallback;

public class SnackbarContentLayout extends FrameLayout implements ContentViewCallback {
    public View contentView;
    public Button actionButton;

    public SnackbarContentLayout(Context context) {
        super(context);
    }

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnackbarContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SnackbarContentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Both fields stay null until inflation finishes; the getters return null before then, and
        // the animations skip null views.
        contentView = findViewById(R.id.ht_snackbar_content);
        actionButton = findViewById(R.id.ht_action);
    }

    public Button getActionView() {
        return actionButton;
    }

    public View getContentView() {
        return contentView;
    }

    // fades the content and the visible action button out
    @Override
    public void animateContentOut(int delay, int duration) {
        if(contentView!=null) {
            // Alpha is reset to 1 first, so the fade always starts fully opaque even if an earlier
            // animation stopped partway.
            contentView.setAlpha(1f);
            contentView.animate().alpha(0f).setDuration(duration).setStartDelay(delay).start();
        }
        // A button that is not VISIBLE is left untouched, so a hidden action is not faded in or
        // out.
        if((actionButton!=null) && (actionButton.getVisibility()==VISIBLE)) {
            actionButton.setAlpha(1f);
            actionButton.animate().alpha(0f).setDuration(duration).setStartDelay(delay).start();
        }
    }

    // fades the content and the visible action button in
    @Override
    public void animateContentIn(int delay, int duration) {
        if(contentView!=null) {
            contentView.setAlpha(0f);
            contentView.animate().alpha(1f).setDuration(duration).setStartDelay(delay).start();
        }
        if((actionButton!=null) && (actionButton.getVisibility()==VISIBLE)) {
            actionButton.setAlpha(0f);
            actionButton.animate().alpha(1f).setDuration(duration).setStartDelay(delay).start();
        }
    }
}
