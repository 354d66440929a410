package gdi.gds.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Stand-in for the maker's database pool library, which no registry serves. initGD loads the JDBC
 * driver class named by cfgType (none when it is empty: DriverManager finds the driver) and opens
 * connections to the JDBC URL cfgObject: one shared connection, or a small pool of POOL_SIZE that
 * getDefaultConnection hands out in turn when usePool is set. A connection found closed is opened
 * again. stopManager closes them all.
 */
public class ConnectionAgent
{
	public static final int POOL_SIZE = 4;

	private static String url = null;
	private static String login = null;
	private static String password = null;
	private static Connection[] connections = null;
	private static int next = 0;

	public static synchronized void initGD(String cfgType, String cfgObject, String dbLogin, String dbPassword,
			boolean usePool) throws Exception
	{
		stopManager();
		if (null != cfgType && cfgType.trim().length() > 0)
			Class.forName(cfgType.trim());
		url = cfgObject;
		login = dbLogin;
		password = dbPassword;
		Connection[] opened = new Connection[usePool ? POOL_SIZE : 1];
		for (int i = 0; i < opened.length; i++)
			opened[i] = DriverManager.getConnection(url, login, password);
		connections = opened;
	}

	/**
	 * The shared connection, or the next one of the pool; null before initGD.
	 */
	public static synchronized Connection getDefaultConnection()
	{
		if (null == connections)
			return null;
		int i = next;
		next = (next + 1) % connections.length;
		try
		{
			if (connections[i].isClosed())
				connections[i] = DriverManager.getConnection(url, login, password);
		}
		catch (SQLException e)
		{
			throw new IllegalStateException("Cannot open a connection to " + url + ": " + e.getMessage(), e);
		}
		return connections[i];
	}

	public static synchronized void stopManager()
	{
		if (null == connections)
			return;
		for (Connection c : connections)
		{
			try
			{
				c.close();
			}
			catch (SQLException e)
			{
				System.out.println("Cannot close a pooled connection: " + e.getMessage());
			}
		}
		connections = null;
	}
}
