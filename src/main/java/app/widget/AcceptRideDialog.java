package app.widget;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatDialog;

/**
 * The dialog in which a driver accepts a ride request; its views exist once it is constructed.
 */
public class AcceptRideDialog extends AppCompatDialog {
    public AcceptRideDialog(Context context, @LayoutRes int layout) {
        super(context);
        setContentView(layout);
    }
}
