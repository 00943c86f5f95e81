/*
 * Resumption frame for LoadSource.invoke with a step label, the last result and a cursor slot; on
 * resume it stores the result, flags label and re-enters invoke with itself.
 */
package app.coroutine;

import data.LoadSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LoadSource owner;

    public LoadCursor cursor;

    public LoadContinuation(LoadSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
