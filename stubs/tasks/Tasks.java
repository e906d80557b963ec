// Stand-in for Play services' Tasks (stubs/, package `tasks`): makes complete Tasks, either
// succeeded with a result or failed with an exception (used by the other stand-ins).
package tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<T>(result, null);
    }

    public static <T> Task<T> forException(Exception failure) {
        if (failure == null) {
            throw new IllegalArgumentException("failure must not be null");
        }
        return new Task<T>(null, failure);
    }
}
