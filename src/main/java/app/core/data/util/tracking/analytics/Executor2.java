/*
 * Declares call, which takes a Task2 producing a result of type r.
 */
package app.core.data.util.tracking.analytics;

public interface Executor2 {
	 <r> r call(Task2<r> asyncTask);

     interface Task2<r> {
        public r execute();
    }
}
