package sqlserver.standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the SQL Server stand-in: no SQL Server runs here, so this JDBC driver opens H2 in
 * MSSQLServer mode for URLs "jdbc:sqlserver-standin:" + an H2 database (e.g. mem:appsvr), with
 * names and text comparisons case-insensitive as under SQL Server's default collation and schema
 * dbo as the default. It adds what SQL Server does and H2 does not: HashBytes(algorithm, text),
 * table-qualified names in an INSERT column list, and binary columns read with getString as hex
 * text, as SQL Server's driver gives them.
 */
public class StandInDriver implements java.sql.Driver
{
	public static final String PREFIX = "jdbc:sqlserver-standin:";
	private static final String H2_SETTINGS = ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;IGNORECASE=TRUE";
	private static final Pattern INSERT_COLUMNS = Pattern.compile("(?is)(\\s*INSERT\\s+INTO\\s+\\S+\\s*\\()([^)]*)(\\).*)");

	static
	{
		try
		{
			DriverManager.registerDriver(new StandInDriver());
		}
		catch (SQLException e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url))
			return null;
		Connection h2 = new org.h2.Driver().connect("jdbc:h2:" + url.substring(PREFIX.length()) + H2_SETTINGS, info);
		try (Statement st = h2.createStatement())
		{
			st.execute("CREATE SCHEMA IF NOT EXISTS dbo");
			st.execute("SET SCHEMA dbo");
			st.execute("CREATE ALIAS IF NOT EXISTS HASHBYTES FOR '" + StandInDriver.class.getName() + ".hashBytes'");
		}
		return (Connection) wrap(h2, Connection.class);
	}

	/**
	 * SQL Server's HashBytes over varchar text, taken in the default collation's code page.
	 */
	public static byte[] hashBytes(String algorithm, String text) throws Exception
	{
		if (null == text)
			return null;
		String name = algorithm.toUpperCase();
		name = name.startsWith("SHA2_") ? "SHA-" + name.substring(5) : name.startsWith("SHA") ? "SHA-1" : name;
		return MessageDigest.getInstance(name).digest(text.getBytes(Charset.forName("windows-1252")));
	}

	/**
	 * Drops the table (and schema) qualifier of each name in an INSERT column list.
	 */
	static String rewrite(String sql)
	{
		Matcher m = INSERT_COLUMNS.matcher(sql);
		if (!m.matches())
			return sql;
		StringBuilder columns = new StringBuilder();
		for (String column : m.group(2).split(","))
		{
			column = column.trim();
			columns.append(columns.length() == 0 ? "" : ", ").append(column.substring(column.lastIndexOf('.') + 1));
		}
		return m.group(1) + columns + m.group(3);
	}

	private static Object wrap(final Object target, Class<?> type)
	{
		return Proxy.newProxyInstance(StandInDriver.class.getClassLoader(), new Class<?>[] { type }, new InvocationHandler()
		{
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
			{
				if (null != args && args.length > 0 && args[0] instanceof String && !(target instanceof ResultSet))
					args[0] = rewrite((String) args[0]);
				if (target instanceof ResultSet && method.getName().equals("getString"))
				{
					ResultSet rs = (ResultSet) target;
					int column = args[0] instanceof String ? rs.findColumn((String) args[0]) : (Integer) args[0];
					int sqlType = rs.getMetaData().getColumnType(column);
					if (sqlType == Types.BINARY || sqlType == Types.VARBINARY || sqlType == Types.LONGVARBINARY)
						return hex(rs.getBytes(column));
				}
				Object result;
				try
				{
					result = method.invoke(target, args);
				}
				catch (InvocationTargetException e)
				{
					throw e.getCause();
				}
				Class<?> returned = method.getReturnType();
				if (null != result && (returned == Statement.class || returned == PreparedStatement.class || returned == ResultSet.class))
					return wrap(result, returned);
				return result;
			}
		});
	}

	private static String hex(byte[] bytes)
	{
		if (null == bytes)
			return null;
		StringBuilder text = new StringBuilder();
		for (byte b : bytes)
			text.append(String.format("%02X", b));
		return text.toString();
	}

	public boolean acceptsURL(String url)
	{
		return null != url && url.startsWith(PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion()
	{
		return 1;
	}

	public int getMinorVersion()
	{
		return 0;
	}

	public boolean jdbcCompliant()
	{
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}
}
