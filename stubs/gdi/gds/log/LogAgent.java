package gdi.gds.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the maker's logging library, which no registry serves. There is one agent per
 * application id. Every line goes to the console and to each writer attached to the agent.
 */
public class LogAgent
{
	private static final ConcurrentHashMap<String, LogAgent> agents = new ConcurrentHashMap<String, LogAgent>();

	private final String appId;
	private final CopyOnWriteArrayList<LogWriter> writers = new CopyOnWriteArrayList<LogWriter>();

	private LogAgent(String appId)
	{
		this.appId = appId;
	}

	public static LogAgent getInstance(String appId)
	{
		String key = String.valueOf(appId);
		LogAgent agent = agents.get(key);
		if (null == agent)
		{
			agents.putIfAbsent(key, new LogAgent(key));
			agent = agents.get(key);
		}
		return agent;
	}

	public void addWriter(LogWriter writer)
	{
		writers.addIfAbsent(writer);
	}

	public void removeWriter(LogWriter writer)
	{
		writers.remove(writer);
	}

	public void writeln(LogLevel level, String className, String message)
	{
		String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date())
				+ " [" + level.getLevel() + "] " + appId
				+ (null == className ? "" : " " + className) + ": " + message;
		System.out.println(line);
		for (LogWriter writer : writers)
			writer.write(appId, level, line);
	}

	public void info(String message)
	{
		writeln(LogLevel.INFO, null, message);
	}
}
