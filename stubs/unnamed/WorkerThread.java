/* Stand-in for Kotlin's thread helper: a thread running the given work. */
package unnamed;

public final class WorkerThread extends Thread {
    public WorkerThread(Runnable work) {
        super(work);
    }
}
