package app.notification;

public class SecondaryTitleBinder implements e.d.g.b_2 {
    public final InfoViewFactory.InfoViewHolder holder;

    public SecondaryTitleBinder(InfoViewFactory.InfoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object a(Object title) {
        if (!((String) title).equals(holder.title.getText().toString())) {
            holder.title.setText((String) title);
        } else {
            title = "";
        }
        return title;
    }
}
