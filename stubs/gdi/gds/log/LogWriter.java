package gdi.gds.log;

/**
 * Stand-in for the maker's logging library, which no registry serves. Attached to a LogAgent, it
 * hands each line of that agent's application to the application's running LogManager; while
 * none runs, the line is dropped.
 */
public class LogWriter
{
	public void write(String appId, LogLevel level, String line)
	{
		LogManager manager = LogManager.running(appId);
		if (null != manager)
			manager.add(level, line);
	}
}
