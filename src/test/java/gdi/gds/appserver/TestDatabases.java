package gdi.gds.appserver;

import gdi.gds.appserver.props.DefaultConfidentialSettings;
import gdi.gds.appserver.utils.SvrConstants;
import gdi.gds.db.ConnectionAgent;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;

/**
 * Where the tests find their databases: the MariaDB and PostgreSQL servers of
 * scripts/start-databases.sh at DB_HOST (default 127.0.0.1), MY_PORT and PG_PORT, and the SQL
 * Server stand-in in memory.
 */
public final class TestDatabases
{
	public static final String HOST = setting("DB_HOST", "127.0.0.1");
	public static final String MYSQL_DRIVER = "com.mysql.cj.jdbc.Driver";
	public static final String MYSQL_URL = "jdbc:mysql://" + HOST + ":" + setting("MY_PORT", "3306") + "/appsvr_test";
	public static final String PG_DRIVER = "org.postgresql.Driver";
	public static final String PG_URL = "jdbc:postgresql://" + HOST + ":" + setting("PG_PORT", "5432") + "/appsvr_test";
	public static final String MS_DRIVER = "sqlserver.standin.StandInDriver";

	private TestDatabases()
	{
	}

	private static String setting(String name, String fallback)
	{
		String value = System.getProperty(name, System.getenv(name));
		return null == value ? fallback : value;
	}

	/**
	 * A new in-memory database of the SQL Server stand-in, as a deployment names SQL Server: by URL.
	 */
	public static String newSqlServerUrl()
	{
		return "jdbc:sqlserver-standin:mem:appsvr" + System.nanoTime() + ";DB_CLOSE_DELAY=-1";
	}

	/**
	 * Opens the database as the server does: ConnectionAgent with the login of
	 * DefaultConfidentialSettings.
	 */
	public static Connection open(String driver, String url) throws Exception
	{
		Properties secrets = new DefaultConfidentialSettings().generateProperties();
		ConnectionAgent.initGD(driver, url, secrets.getProperty(SvrConstants.DB_LOGIN),
				secrets.getProperty(SvrConstants.DB_PASSWORD), false);
		return ConnectionAgent.getDefaultConnection();
	}

	/**
	 * Runs each statement of a schema file shipped in src/main/resources/sql.
	 */
	public static void runScript(Connection conn, String name) throws Exception
	{
		String script = new String(Files.readAllBytes(Paths.get("src/main/resources/sql", name)), StandardCharsets.UTF_8);
		try (Statement st = conn.createStatement())
		{
			for (String sql : script.replaceAll("(?m)^--.*$", "").split(";"))
				if (sql.trim().length() > 0)
					st.execute(sql);
		}
	}

	/** Whether this process holds the file open, as /proc lists its open files. */
	public static boolean isOpen(File file) throws IOException
	{
		for (File fd : new File("/proc/self/fd").listFiles())
		{
			try
			{
				if (Files.readSymbolicLink(fd.toPath()).equals(file.getCanonicalFile().toPath()))
					return true;
			}
			catch (IOException closedMeanwhile)
			{
			}
		}
		return false;
	}

	public static void run(Connection conn, String... statements) throws Exception
	{
		try (Statement st = conn.createStatement())
		{
			for (String sql : statements)
				st.execute(sql);
		}
	}
}
