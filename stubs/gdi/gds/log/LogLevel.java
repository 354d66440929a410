package gdi.gds.log;

/**
 * Stand-in for the maker's logging library, which no registry serves. The levels rank from INFO
 * up to SYSTEM, so a minimum level passes itself and every level after it; getLevel() gives the
 * name the server properties use (LOG_MIN_PRINT_LEVEL).
 */
public enum LogLevel
{
	INFO, WARNING, ERROR, SEVERE, SYSTEM;

	public String getLevel()
	{
		return name();
	}
}
