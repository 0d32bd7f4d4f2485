/*
 * Rx mapping step that sets the holder's title only when the string differs from what it shows.
 */
package app.notification;

import io.reactivex.functions.Function;

public class TitleBinder implements Function {
    public final InfoViewFactory.InfoViewHolder holder;

    public TitleBinder(InfoViewFactory.InfoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object apply(Object title) {
        if (!((String) title).equals(holder.title.getText().toString())) {
            holder.title.setText((String) title);
        } else {
            // An empty result lets a NonEmptyTextConsumer skip reopening the info window.
            title = "";
        }
        return title;
    }
}
