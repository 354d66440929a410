package gdi.gds.rpm.core;

/**
 * Stand-in for the maker's record process manager library, which no registry serves: a record
 * pool known by its id.
 */
public class RPMPool
{
	private final String poolID;

	public RPMPool(String id)
	{
		this.poolID = id;
	}

	public String getPoolID()
	{
		return poolID;
	}
}
