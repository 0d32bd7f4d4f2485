/*
 * Forwards each click on a dialog button, with the clicked view, to the wrapped action.
 */
package app.widget;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog button's click handler: passes the click on to the action.
 */
public class DialogActionListener implements View.OnClickListener {
    public final View.OnClickListener action;

    public DialogActionListener(Dialog dialog, View.OnClickListener action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is handed on as it is, so the action can tell the buttons apart by id.
        action.onClick(v);
    }
}
