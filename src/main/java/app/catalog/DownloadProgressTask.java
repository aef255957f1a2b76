package app.catalog;

import android.widget.TextView;

/**
 * Sets a dialog's message to the percent followed by " %". For example, 42 shows as "42 %".
 */
public final class DownloadProgressTask extends N2.i implements T2.p_2 {
    public final h.i dialog;
    public final int percent;

    public DownloadProgressTask(h.i dialog, int i, L2.d_2 continuation) {
        super(continuation);
        this.dialog = dialog;
        this.percent = i;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        DownloadProgressTask task = (DownloadProgressTask) h((L2.d_2) p2, (b3.m_2) p1);
        I2.h_2 unit = I2.h_2.c;
        task.j(unit);
        return unit;
    }

    @Override
    public final L2.d_2 h(L2.d_2 cont, Object obj) {
        return new DownloadProgressTask(this.dialog, this.percent, cont);
    }

    @Override
    public final Object j(Object state) {
        q3.d_2.T(state);
        String text = this.percent + " %";
        h.g_2 controller = this.dialog.s;
        // The text is stored in the controller even when the TextView B is still null. It is only
        // pushed to the view when B exists.
        controller.f = text;
        TextView tv = controller.B;
        if (tv != null) {
            tv.setText(text);
        }
        return I2.h_2.c;
    }
}
