/*
 * Reads and writes through one JDBC Connection for table-specific subclasses. The current
 * PreparedStatement and ResultSet live in shared fields, so each new query replaces the previous
 * ones and finalize() closes whatever is current. search() and count() build SELECT text from a
 * table name and a caller-supplied tail. The form* methods return SQL fragments (hash calls and
 * paging clauses in MySQL-style, PostgreSQL and SQL Server syntax) for callers to splice into
 * their own statements. Finish with one result set before starting the next, because stat and rs
 * are overwritten.
 */
package gdi.gds.appserver.db;

import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SvrDB
{

	protected String	SQL			= "";
	protected int		result		= -1;
	protected double	numOfRecords	= -1;
	/**
	 * Name of the SQL function that formEncryptionSyntax and formEncryptionSyntax_MS wrap around a
	 * value.
	 */
	protected String	encType		= "SHA";
	protected String	encType_pg	= "SHA1";

	protected Connection		conn;
	protected PreparedStatement	stat;
	protected ResultSet			rs;

	public SvrDB(Connection initConn)
	{

		conn = initConn;
	}

	/**
	 * Leaves the statement and result set open in the fields; the caller reads rs and then calls
	 * finalize() to close them.
	 */
	public ResultSet queryDB(String sql) throws SQLException
	{

		stat = conn.prepareStatement(sql);
		rs = stat.executeQuery();

		return rs;
	}

	/**
	 * Unlike queryDB, closes its statement before returning the affected-row count.
	 */
	public int alterDB(String sql) throws SQLException
	{

		stat = conn.prepareStatement(sql);
		int updated = stat.executeUpdate();
		stat.close();

		return updated;
	}

	public void setResultSet(ResultSet rs)
	{

		this.rs = rs;
	}

	public ResultSet getResultSet()
	{

		return rs;
	}

	public String formEncryptionSyntax(String param)
	{

		return encType + "(" + param + ")";
	}

	public String formEncryptionSyntax_PG(String param, String enType)
	{
		// Notice: For using sql query, you must have had "pgcrypto" extension enabled.
		
		return "encode(digest(" + param + ",'" + enType + "'), 'hex')";
	}

	public String formEncryptionSyntax_MS(String param)
	{

		return " HashBytes('" + encType + "'," + param + ")";
	}

	/**
	 * Example: formLimit(20, 10) gives " LIMIT 20, 10" and formLimit(-3, 10) gives " LIMIT 0, 10";
	 * a count of 0 or less gives an empty string, so no paging is applied.
	 */
	public String formLimit(int offset, int count)
	{

		// Limit beginning from 0
		String limitStmt = "";
		if (offset <= 0 && count > 0)
		{
			limitStmt = " LIMIT 0, " + count;
		}
		else if (offset > 0 && count > 0)
		{
			limitStmt = " LIMIT " + offset + ", " + count;
		}

		return limitStmt;
	}

	public String formLimit_PG(int offset, int count)
	{
		// LIMIT count OFFSET offset, beginning from 0
		return (count > 0) ? " LIMIT " + count + " OFFSET " + Math.max(offset, 0) : "";
	}

	public String formLimit_MS(int offset, int count, String query)
	{
		// Beginning from 0; SQL Server pages only an ordered query, so the first column orders one
		// that has no ORDER BY of its own
		if (count <= 0) return "";
		// The check ignores case, and a null query also gets " ORDER BY 1". Example: offset 20 and
		// count 10 on an unordered query give " ORDER BY 1 OFFSET 20 ROWS FETCH NEXT 10 ROWS
		// ONLY".
		String order = (null != query && query.toUpperCase().contains("ORDER BY")) ? "" : " ORDER BY 1";
		return order + " OFFSET " + Math.max(offset, 0) + " ROWS FETCH NEXT " + count + " ROWS ONLY";
	}

	public void search(String table, String whereClause) throws SQLException
	{

		search("*", table, whereClause);
	}

	public void search(String field, String table, String whereClause) throws SQLException
	{

		// whereClause is appended verbatim after a space, so it must carry its own WHERE keyword
		// and any paging suffix.
		SQL = "SELECT " + field + " FROM " + table + " ";
		if (null != whereClause && whereClause.length() > 0) SQL += whereClause;

		SvrUtilities.debug("SQL: " + SQL);

		// Closes the previous statement and result set before their fields are overwritten.
		finalize();
		// Scroll-insensitive so that list() and getFoundNumberOfRecords() can jump to the last row
		// and back.
		stat = conn.prepareStatement(SQL, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		rs = stat.executeQuery();
		return;
	}

	/**
	 * Returns -1 when the query yields no row; the result set and the statement are both closed
	 * before returning.
	 */
	public double count(String table, String whereClause) throws SQLException
	{

		SQL = "SELECT COUNT(*) AS NUMOFRECS FROM " + table + " ";
		if (null != whereClause && whereClause.length() > 0) SQL += whereClause;

		finalize();
		stat = conn.prepareStatement(SQL);
		rs = stat.executeQuery();

		if (null != rs && rs.next())
		{
			numOfRecords = rs.getDouble("NUMOFRECS");
		}
		else
		{
			numOfRecords = -1;
		}
		rs.close();

		stat.close();

		return numOfRecords;
	}

	/**
	 * Counts only while the cursor sits before the first row: it jumps to the last row, reads its
	 * number and rewinds. An empty result reports isBeforeFirst() as false, and an
	 * already-advanced cursor only prints a stack trace, so both cases return 0.
	 */
	public int getFoundNumberOfRecords() throws SQLException
	{

		int nRecords = 0;

		if (null != rs)
		{
			if (rs.isBeforeFirst())
			{
				rs.beforeFirst();
				rs.last();
				nRecords = rs.getRow();
				rs.beforeFirst();
			}
			else
			{
				try
				{
					if (rs.getRow() > 0)
					{
						throw (new SQLException("Cannot get number of row after executing result set HOY!"));
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}

		return nRecords;
	}

	@Override
	public void finalize()
	{

		try
		{
			if (null != rs) rs.close();
			if (null != stat) stat.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			SvrUtilities.debug("Cannot close the resultset and the statement!");
		}
	}
}
