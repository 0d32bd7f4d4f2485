/*
 * Builds a bottom bar from any layout rooted in a SnackbarContentLayout and binds buttons in that
 * layout by id. make() inflates the layout into the nearest suitable parent, found by walking up
 * from the anchor, and sets the duration. setAction() returns the bar, so calls chain before
 * show().
 */
package app.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.sollefen.wser.views.SnackbarContentLayout;

/**
 * A bottom card whose content is a layout rooted in a SnackbarContentLayout, with actions bound
 * by view id.
 */
public class DriverInfoSnackbar extends BaseTransientBottomBar<DriverInfoSnackbar> {

    public final View contentView;

    private DriverInfoSnackbar(ViewGroup parent, SnackbarContentLayout content) {
        // The content is passed both as the bar's view and as its ContentViewCallback, so the
        // layout root must implement that callback for its animations.
        super(parent, content, content);
        this.contentView = content;
    }

    public static DriverInfoSnackbar make(View anchor, @LayoutRes int layout, int duration) {
        ViewGroup parent = findParent(anchor);
        // Inflating with attachToRoot false takes only layout params from the parent. The cast
        // throws ClassCastException when the layout's root is not a SnackbarContentLayout.
        SnackbarContentLayout content = (SnackbarContentLayout) LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        // setDuration returns the bar itself, so make() returns the new instance with its duration
        // set.
        return new DriverInfoSnackbar(parent, content).setDuration(duration);
    }

    /**
     * Shows the action with the given id and binds it to the listener; a null listener unbinds
     * and hides it.
     */
    public DriverInfoSnackbar setAction(@IdRes int id, View.OnClickListener listener) {
        // The id must exist in the content layout; otherwise findViewById gives null and the next
        // line throws.
        View action = contentView.findViewById(id);
        action.setOnClickListener(listener);
        action.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /** The nearest CoordinatorLayout above the anchor, else the window's content frame. */
    private static ViewGroup findParent(View view) {
        // Holds the last FrameLayout passed on the way up, so the outermost one is returned when
        // neither a CoordinatorLayout nor the content frame is found. With no FrameLayout at all
        // the result is null, and make() then fails.
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            }
            if (view instanceof FrameLayout) {
                // The window's content frame is itself a FrameLayout, so it is matched here before
                // it could become the fallback.
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            // The walk stops once the parent is not a View, as at the top of the view tree.
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return fallback;
    }
}
