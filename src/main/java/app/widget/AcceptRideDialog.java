/*
 * A compat dialog that drops its title bar and inflates the given layout while it is constructed,
 * so callers can look up its views right away.
 */
package app.widget;

import android.content.Context;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatDialog;

/**
 * The dialog in which a driver accepts a ride request, with no title bar; its views exist once it
 * is constructed.
 */
public class AcceptRideDialog extends AppCompatDialog {
    public AcceptRideDialog(Context context, @LayoutRes int layout) {
        super(context);
        // The no-title feature has to be requested before setContentView; requesting it after the
        // content is set makes the window throw.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
    }
}
