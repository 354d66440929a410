/*
 * Holds PermissionPool.lock while an entry is removed and then refilled. It checks that a get on
 * another thread waits on the same lock and sees the refilled grant instead of a miss.
 */
package gdi.gds.appserver.core;

import static org.junit.Assert.assertSame;

import gdi.gds.appserver.beans.PermissionInfoBean;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/**
 * A lookup while a reload has cleared the cache and not yet refilled it.
 */
public class PermissionPoolTest
{
	@Test
	public void lookupWaitsForTheReloadThatHoldsTheLock() throws Exception
	{
		PermissionPool pool = PermissionPool.getInstance();
		PermissionInfoBean grant = new PermissionInfoBean("DR", "PR");
		AtomicReference<PermissionInfoBean> found = new AtomicReference<PermissionInfoBean>();
		Thread reader = new Thread(() -> found.set(pool.get("DR", "PR")));
		synchronized (PermissionPool.lock)
		{
			pool.remove("DR", "PR");
			reader.start();
			// Polls every 20 ms for up to 2 s until the reader blocks on the lock, so the put
			// happens while it waits.
			for (int i = 0; i < 100 && reader.getState() != Thread.State.BLOCKED && reader.isAlive(); i++)
				Thread.sleep(20);
			pool.put("DR", "PR", grant);
		}
		reader.join(5000);
		assertSame(grant, found.get());
		// The pool is one instance shared by all tests, so the key is removed again.
		pool.remove("DR", "PR");
	}
}
