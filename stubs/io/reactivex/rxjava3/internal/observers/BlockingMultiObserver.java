// Stand-in for RxJava's BlockingMultiObserver (blockingGet / blockingAwait): waits for the one result.
package io.reactivex.rxjava3.internal.observers;

import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.core.SingleObserver;

public final class BlockingMultiObserver implements SingleObserver {

    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Object value;
    private volatile Throwable error;

    /** classId is the id R8 adds to merged classes; it is not used. */
    public BlockingMultiObserver(int classId) {
    }

    @Override
    public void onSuccess(Object value) {
        this.value = value;
        done.countDown();
    }

    @Override
    public void onError(Throwable error) {
        this.error = error;
        done.countDown();
    }

    /** Blocks until the result arrives; returns the value (null on plain completion) or rethrows the error unchecked. */
    public Object blockingGet() {
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
        Throwable failure = error;
        if (failure instanceof RuntimeException) throw (RuntimeException) failure;
        if (failure instanceof Error) throw (Error) failure;
        if (failure != null) throw new RuntimeException(failure);
        return value;
    }
}
