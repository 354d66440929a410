/*
 * Runs the shared DialectRoundTrip tests against the db.pg dialect and reloads permissions with
 * reload_PG.
 */
package gdi.gds.appserver.db.pg;

import gdi.gds.appserver.TestDatabases;
import gdi.gds.appserver.core.PermissionPool;
import gdi.gds.appserver.db.DialectRoundTrip;

import org.junit.BeforeClass;

/**
 * The PostgreSQL dialect (db/pg/) on PostgreSQL. APPSVR_CompanyInfo and APPSVR_PictureLibrary are
 * named unquoted, the other tables and their columns quoted.
 */
public class PostgresDialectTest extends DialectRoundTrip
{
	@BeforeClass
	public static void connect() throws Exception
	{
		conn = TestDatabases.open(TestDatabases.PG_DRIVER, TestDatabases.PG_URL);
	}

	protected String dialectPackage()
	{
		return "gdi.gds.appserver.db.pg";
	}

	private static String name(String table, String name)
	{
		// For example, name("CompanyInfo", "APPSVR_CompanyInfo") stays bare, while table "Users"
		// yields "APPSVR_Users" in quotes.
		return table.equals("CompanyInfo") || table.equals("PictureLibrary") ? name : "\"" + name + "\"";
	}

	protected String table(String name)
	{
		return name(name, "APPSVR_" + name);
	}

	protected String column(String table, String name)
	{
		// Columns follow their table's quoting rule, so the columns of the two bare tables stay
		// unquoted too.
		return name(table, name);
	}

	protected boolean reload(PermissionPool pool)
	{
		return pool.reload_PG();
	}
}
