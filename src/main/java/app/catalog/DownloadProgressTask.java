/*
 * Coroutine body that writes a download percentage into an AlertDialog's message. create copies
 * dialog and percent into a new instance bound to the given continuation. invoke builds that copy,
 * runs it at once and returns Unit whatever the copy produced.
 */
package app.catalog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.appcompat.app.AlertDialog;

public final class DownloadProgressTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlertDialog dialog;
    public final int percent;

    public DownloadProgressTask(AlertDialog dialog, int percent, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.percent = percent;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DownloadProgressTask task = (DownloadProgressTask) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DownloadProgressTask(this.dialog, this.percent, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // For percent 42 the message reads "42 %"; the value is shown as given, with no clamping.
        String text = this.percent + " %";
        // setMessage stores the text even before the dialog's message view exists.
        this.dialog.setMessage(text);
        return Unit.INSTANCE;
    }
}
