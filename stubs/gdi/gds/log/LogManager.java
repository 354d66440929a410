package gdi.gds.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the maker's logging library, which no registry serves. From its creation until
 * finalize() it is the running log manager of its application: its thread writes the lines at or
 * above the minimum level to files in the log folder, named prefix + stamp + suffix, where the
 * stamp is the date and time (DATE_LONG) or the milliseconds (TIME_MILLISEC) of the file's start.
 * A new file is begun once the current one has passed maxFileSize bytes or is rollTime minutes
 * old, and only the newest fileCount files are kept.
 */
public class LogManager implements Runnable
{
	private static final ConcurrentHashMap<String, LogManager> running = new ConcurrentHashMap<String, LogManager>();

	private final String appId;
	private final File folder;
	private final String prefix;
	private final String suffix;
	private final String pattern;
	private final int bufferSize;
	private final long maxFileSize;
	private final int fileCount;
	private final long rollMillis;
	private final LogLevel minLevel;

	private final LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<String>();
	private volatile boolean stopped = false;
	private Writer out = null;
	private long written = 0;
	private long openedAt = 0;

	public LogManager(String appId, String path, String prefix, String suffix, String pattern, int bufferSize,
			int maxFileSize, int fileCount, int rollTime, LogLevel minLevel)
	{
		this.appId = String.valueOf(appId);
		this.folder = new File(path);
		this.prefix = prefix;
		this.suffix = suffix;
		this.pattern = pattern;
		this.bufferSize = bufferSize;
		this.maxFileSize = maxFileSize;
		this.fileCount = fileCount;
		this.rollMillis = rollTime * 60000L;
		this.minLevel = minLevel;
		running.put(this.appId, this);
	}

	static LogManager running(String appId)
	{
		return running.get(appId);
	}

	void add(LogLevel level, String line)
	{
		if (!stopped && level.compareTo(minLevel) >= 0)
			lines.offer(line);
	}

	public void run()
	{
		try
		{
			while (!stopped)
			{
				String line = lines.poll(200, TimeUnit.MILLISECONDS);
				if (null != line)
					write(line);
			}
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	private synchronized void write(String line)
	{
		if (stopped && null == out)
			return;
		try
		{
			long now = System.currentTimeMillis();
			if (null == out || written >= maxFileSize || now - openedAt >= rollMillis)
				roll(now);
			String text = line + System.lineSeparator();
			out.write(text);
			written += text.getBytes(StandardCharsets.UTF_8).length;
			if (lines.isEmpty())
				out.flush();
		}
		catch (IOException e)
		{
			System.out.println("Cannot write the log file: " + e.getMessage());
		}
	}

	private void roll(long now) throws IOException
	{
		if (null != out)
			out.close();
		folder.mkdirs();
		String stamp = "TIME_MILLISEC".equals(pattern) ? String.valueOf(now)
				: new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(new Date(now));
		File file = new File(folder, prefix + stamp + suffix);
		out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8), bufferSize);
		written = file.length();
		openedAt = now;

		File[] logs = folder.listFiles((dir, name) -> name.startsWith(prefix) && name.endsWith(suffix));
		Arrays.sort(logs, Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
		for (int i = 0; i < logs.length - fileCount; i++)
			logs[i].delete();
	}

	/**
	 * Writes what is still waiting, closes the file and stops the manager; later lines of its
	 * application are dropped.
	 */
	@Override
	public synchronized void finalize()
	{
		running.remove(appId, this);
		String line;
		while (null != (line = lines.poll()))
			write(line);
		stopped = true;
		try
		{
			if (null != out)
				out.close();
		}
		catch (IOException e)
		{
			System.out.println("Cannot close the log file: " + e.getMessage());
		}
		out = null;
	}
}
