/*
 * Runs the shared DialectRoundTrip tests against the db.ms dialect, after the sqlserver.sql script
 * has built the schema.
 */
package gdi.gds.appserver.db.ms;

import gdi.gds.appserver.TestDatabases;
import gdi.gds.appserver.core.PermissionPool;
import gdi.gds.appserver.db.DialectRoundTrip;

import org.junit.BeforeClass;

/**
 * The SQL Server dialect (db/ms/) on the SQL Server stand-in, with the shipped T-SQL schema.
 */
public class SqlServerDialectTest extends DialectRoundTrip
{
	@BeforeClass
	public static void connect() throws Exception
	{
		conn = TestDatabases.open(TestDatabases.MS_DRIVER, TestDatabases.newSqlServerUrl());
		TestDatabases.runScript(conn, "sqlserver.sql");
	}

	protected String dialectPackage()
	{
		return "gdi.gds.appserver.db.ms";
	}

	protected String table(String name)
	{
		// Builds a bracketed, dbo-qualified name; for example, "Users" gives [dbo].[APPSVR_Users].
		return "[dbo].[APPSVR_" + name + "]";
	}

	protected String column(String table, String name)
	{
		return "[" + name + "]";
	}

	protected boolean reload(PermissionPool pool)
	{
		// This dialect reloads permissions through reload_MS.
		return pool.reload_MS();
	}
}
