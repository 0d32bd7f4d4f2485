package app.notification;

import android.text.TextUtils;

public class NonEmptyTextConsumer implements e.d.g.a_2 {
    public final d.g.a.a.i.i.h_2 presenter;

    public NonEmptyTextConsumer(InfoViewFactory factory, d.g.a.a.i.i.h_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object text) {
        if (!TextUtils.isEmpty((String) text)) {
            presenter.f();
        }
    }
}
