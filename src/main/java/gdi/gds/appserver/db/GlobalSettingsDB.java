/*
 * Stores string key/value settings in APPSVR_GlobalSettings, with the key in column Param and the
 * value in Val. A read returns either one value or a Properties built by stepping through rows
 * with next(), which gives a two-element {Param, Val} array per row. insert, update and delete
 * share one static lock, so writes from any instance run one at a time. Unlike next() in the
 * department classes, this next() does not call finalize(), so every caller calls finalize() after
 * reading.
 */
package gdi.gds.appserver.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * <p>
 * Provide global settings related options
 * </P>
 */
public class GlobalSettingsDB extends SvrDB
{
	protected static final Object lock = new Object();
	
	public GlobalSettingsDB(Connection conn)
	{
		super(conn);
	}
	
	/**
	 * Calls finalize() before and after the query and returns Val of the first row whose Param
	 * equals id, or null when no row matches. A stored null value also returns null, so a caller
	 * cannot tell the two cases apart.
	 */
	public String getValue(String id)
	throws SQLException
	{
		// the key is bound as a parameter, not pasted into the WHERE clause
		SQL = "SELECT * FROM APPSVR_GlobalSettings WHERE Param=?";
		finalize();
		stat = conn.prepareStatement(SQL);
		stat.setString(1,id);
		rs = stat.executeQuery();
		String[] kv = next();
		finalize();
		return (null == kv) ? null : kv[1];
	}
	
	/**
	 * Returns null, not an empty Properties, when nothing is found. extra is passed to search as
	 * given, with no paging clause. A key seen twice keeps its last value, and a row with a null
	 * Val makes setProperty throw NullPointerException.
	 */
	public Properties getGlobalSettings(String extra)
	throws SQLException
	{
		final int NO_MORE_RECORD = 0;
		String sql = (null==extra)?"":extra;
		search("APPSVR_GlobalSettings",sql);
		int found = super.getFoundNumberOfRecords();
		if (found<=NO_MORE_RECORD)
		{
			finalize();
			return null;
		}
		Properties temp = new Properties();
		for (int i=0; i<found; i++)
		{
			String kv[] = next();
			if (null==kv) break;
			temp.setProperty(kv[0],kv[1]);
		}
		finalize();
		return temp;
	}
	
	/**
	 * Returns {Param, Val} for the next row, or null once the rows run out; finalize() is left to
	 * the callers.
	 */
	public String[] next()
	throws SQLException
	{
		String[] kv = null;
		if (null!=rs&&rs.next())
		{
			kv = new String[2];
			kv[0]=rs.getString("Param");
			kv[1]=rs.getString("Val");
		}
		return kv;
	}
	
	/**
	 * Returns -1 for a null or empty Properties; otherwise returns the summed insert count. keys()
	 * lists only entries put directly into props, so defaults from a parent Properties are not
	 * inserted. Parameters are not cleared between rows, but both are bound again each time.
	 */
	public int insert(Properties props)
	throws SQLException
	{
		synchronized (lock)
		{
			int size = 0;
			if (null==props || (0>=(size=props.size()))) return -1;
			SQL = "INSERT INTO APPSVR_GlobalSettings " +
					"(Param, Val) " +
					"VALUES (?,?);";
			finalize();
			stat = conn.prepareStatement(SQL);
			System.out.println("Found Size For Insert: "+size);
			result=0;
			Enumeration keys = props.keys();
			while(keys.hasMoreElements())
			{
				String param = keys.nextElement().toString();
				stat.setString(1,param); // key
				stat.setString(2,props.getProperty(param)); // value
				result += stat.executeUpdate();
			}
			finalize();
			return result; // number of inserted
		}
	}
	
	/**
	 * Uses the same -1 rule as insert. For each key it sets Val on the row whose Param matches, so
	 * a key with no stored row adds 0 and is not created. For example, props {a=1, b=2} with only
	 * a stored returns 1.
	 */
	public int update(Properties props)
	throws SQLException
	{
		synchronized (lock)
		{
			int size = 0;
			if (null==props || (0>=(size=props.size()))) return -1;
			System.out.println("Found Size For update: "+size);
			SQL = "UPDATE APPSVR_GlobalSettings SET " +
					"Val=? " +
					"WHERE Param=?;";
			finalize();
			stat = conn.prepareStatement(SQL);
			result=0;
			Enumeration keys = props.keys();
			while(keys.hasMoreElements())
			{
				stat.clearParameters();
				String param = keys.nextElement().toString();
				stat.setString(1,props.getProperty(param)); // new value
				stat.setString(2,param); // key
				result += stat.executeUpdate();
			}
			finalize();
			return result; // number of updated
		}
	}
	
	/**
	 * Removes each named setting through one reused statement and returns the summed count; a name
	 * that is not stored adds 0.
	 */
	public int delete(String[] params)
	throws SQLException
	{
		synchronized (lock)
		{
			SQL = "DELETE FROM APPSVR_GlobalSettings " +
					"WHERE Param=?;";
			finalize();
			stat = conn.prepareStatement(SQL);
			result = 0;
			for (int i=0; i<params.length; i++)
			{
				stat.clearParameters();
				stat.setString(1,params[i]);
				result += stat.executeUpdate();
			}
			finalize();
			return result; // rows deleted
		}
	}
} // END CLASS
