package gdi.gds.rpm.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's record process manager library, which no registry serves: the one
 * registry of record pools, keyed by pool id. A pool put under an id already held replaces it.
 */
public class RecordProcessManager
{
	private static final RecordProcessManager instance = new RecordProcessManager();

	private final ConcurrentHashMap<String, RPMPool> pools = new ConcurrentHashMap<String, RPMPool>();

	private RecordProcessManager()
	{
	}

	public static RecordProcessManager getInstance()
	{
		return instance;
	}

	public void put(RPMPool pool)
	{
		pools.put(pool.getPoolID(), pool);
	}
}
