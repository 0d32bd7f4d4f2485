package app.notification;

public class SecondaryTextBinder implements e.d.g.b_2 {
    public final InfoViewFactory.InfoViewHolder holder;

    public SecondaryTextBinder(InfoViewFactory.InfoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object a(Object text) {
        if (!((String) text).equals(holder.text.getText().toString())) {
            holder.text.setText((String) text);
        } else {
            text = "";
        }
        return text;
    }
}
