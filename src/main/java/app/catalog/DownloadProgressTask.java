package app.catalog;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import androidx.appcompat.app.AlertDialog;

/**
 * Sets a dialog's message to the percent followed by " %". For example, 42 shows as "42 %".
 */
public final class DownloadProgressTask extends N2.i implements T2.p_2 {
    public final AlertDialog dialog;
    public final int percent;

    public DownloadProgressTask(AlertDialog dialog, int i, Continuation continuation) {
        super(continuation);
        this.dialog = dialog;
        this.percent = i;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        DownloadProgressTask task = (DownloadProgressTask) h((Continuation) p2, (CoroutineScope) p1);
        kotlin.Unit unit = I2.h_2.c;
        task.j(unit);
        return unit;
    }

    @Override
    public final Continuation h(Continuation cont, Object obj) {
        return new DownloadProgressTask(this.dialog, this.percent, cont);
    }

    @Override
    public final Object j(Object state) {
        q3.d_2.T(state);
        String text = this.percent + " %";
        // setMessage stores the text even before the dialog's message view exists.
        this.dialog.setMessage(text);
        return I2.h_2.c;
    }
}
