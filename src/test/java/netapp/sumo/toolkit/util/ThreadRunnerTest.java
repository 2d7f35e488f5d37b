/*
 * Checks how SerialThreadRunner treats TrackableThread workers. One that outlives its timeout is
 * interrupted and marked failed. In a list, the run stops at the first worker that fails, and a
 * worker that never set a status counts as failed. Each Worker sleeps, then sets its result's
 * status from _ok, or leaves the status alone when _ok is null.
 */
package netapp.sumo.toolkit.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ThreadRunnerTest {

    /** Sleeps for its time, then sets its status unless told not to. */
    static class Worker extends TrackableThread {
        private final long _sleep;
        private final long _timeout;
        private final Boolean _ok;
        /**
         * Set on entry to run, so it shows whether the runner started this worker.
         */
        boolean _ran;

        Worker(long sleep, long timeout, Boolean ok) {
            _sleep = sleep;
            _timeout = timeout;
            _ok = ok;
        }

        protected long getTimeout() {
            return _timeout;
        }

        public void run() {
            _ran = true;
            try {
                Thread.sleep(_sleep);
            } catch (InterruptedException e) {
                // An interrupt ends the worker without setting a status.
                return;
            }
            if (_ok != null) {
                getResult().setStatus(_ok ? Result.SUCCEEDED : Result.FAILED);
            }
        }
    }

    @Test
    void aThreadPastItsTimeoutIsInterruptedAndFails() {
        // Sleeps 4000 ms against a 300 ms timeout; finishing in under 2000 ms shows the runner did
        // not wait out the sleep.
        Worker slow = new Worker(4000, 300, true);
        long start = System.currentTimeMillis();
        new SerialThreadRunner(slow).run();
        assertTrue(System.currentTimeMillis() - start < 2000);
        assertTrue(slow.getResult().isFailed());
    }

    @Test
    void aSerialRunnerStopsAtTheFirstFailureAndAnUnfinishedThreadIsOne() {
        Worker ok = new Worker(0, 5000, true);
        // null leaves the status unset, and the runner reports that as FAILED.
        Worker silent = new Worker(0, 5000, null);
        Worker after = new Worker(0, 5000, true);
        SerialThreadRunner runner = new SerialThreadRunner();
        runner.add(ok);
        runner.add(silent);
        runner.add(after);
        runner.run();

        assertTrue(ok.getResult().isOk());
        assertEquals(Result.FAILED, silent.getResult().getStatus());
        // The runner stopped after silent failed, so the third worker never started.
        assertFalse(after._ran);
        assertFalse(runner.getResults().isCompletelySuccessful());
    }
}
