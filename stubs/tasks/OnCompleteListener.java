// Stand-in for Play services' OnCompleteListener (stubs/, package `tasks`): told when a Task is done.
package tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
