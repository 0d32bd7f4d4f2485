/*
 * Rx mapping step that copies a changed string into the holder's text view and emits it. If the
 * view already shows that string, it emits an empty string instead.
 */
package app.notification;

import io.reactivex.functions.Function;

public class SecondaryTextBinder implements Function {
    public final InfoViewFactory.InfoViewHolder holder;

    public SecondaryTextBinder(InfoViewFactory.InfoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object apply(Object text) {
        if (!((String) text).equals(holder.text.getText().toString())) {
            holder.text.setText((String) text);
        } else {
            text = "";
        }
        return text;
    }
}
