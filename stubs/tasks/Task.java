// Stand-in for Play services' Task (stubs/, package `tasks`): the outcome of an operation,
// either a result or a failure. Tasks here are made complete (see Tasks), so listeners are
// called back right away.
package tasks;

public final class Task<T> {

    private final T result;
    private final Exception failure;

    Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    /** Calls the listener with this task; the task is already complete. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    /** Whether the task succeeded. */
    public boolean tQ() {
        return failure == null;
    }

    /** The result; throws the failure when it is of the given class. */
    public <X extends Throwable> T getResult(Class<X> failureClass) throws X {
        if (failure != null) {
            if (failureClass.isInstance(failure)) {
                throw failureClass.cast(failure);
            }
            throw new RuntimeException(failure);
        }
        return result;
    }
}
