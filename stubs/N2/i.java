package N2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stand-in subclass of kotlin.coroutines.jvm.internal.SuspendLambda (arity 2) under its minified
 * name. It maps the minified members onto the real ones: h(completion, value) is create(value,
 * completion) with its parameters swapped, j(result) is invokeSuspend(result), and g (T2.p_2) is
 * invoke(receiver, completion).
 */
public abstract class i extends SuspendLambda implements T2.p_2 {
    public i(Continuation<Object> completion) {
        super(2, completion);
    }

    public abstract Continuation h(Continuation completion, Object value);

    public abstract Object j(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) h(completion, value);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return j(result);
    }
}
