// Replacement of the Threading library (stub): only its semaphore.
package anywheresoftware.b4a.agraham.threading;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class Threading {
	public static class SemaphoreWrapper {
		private Semaphore semaphore;

		public void Initialize(boolean fair) {
			semaphore = new Semaphore(0, fair);
		}

		/** Waits up to timeout milliseconds for Unlock; true if it came. */
		public boolean WaitFor(int timeout) throws InterruptedException {
			return semaphore.tryAcquire(timeout, TimeUnit.MILLISECONDS);
		}

		public void Unlock() {
			semaphore.release();
		}
	}
}
