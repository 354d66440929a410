/*
 * Reads and writes parameter/value pairs in the "APPSVR_GlobalSettings" table through the
 * inherited search, next and finalize calls and the shared SQL, stat, result and rs fields. Reads
 * run search, pull rows with next as {Param, Val} arrays, then call finalize. Each write holds the
 * inherited lock, prepares one statement, runs it once per key and sums the update counts.
 */
package gdi.gds.appserver.db.pg;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Deskripsi Kelas:
 * Class pengelola Global Settings di database.
 */
public class GlobalSettingsDB extends gdi.gds.appserver.db.GlobalSettingsDB {

	/**
	 * Constuctor
	 * @param conn Connection
	 */
	public GlobalSettingsDB(Connection conn) {
		super(conn);
	}

	/**
	 * Menggandakan tanda kutip tunggal dan garis miring terbalik untuk literal SQL E'...'.
	 */
	private static String escape(String value)
	{
		// Backslashes and quotes are each doubled for a PostgreSQL E'...' literal; for example
		// a\'b becomes a\\''b.
		return null == value ? value : value.replace("\\", "\\\\").replace("'", "''");
	}

	public String getValue(String param) throws SQLException
	{
		String table = "\"APPSVR_GlobalSettings\"";
		this.search(table, "WHERE "+table+".\"Param\"=E'"+escape(param)+"'");
		// Only the Val column of the first matching row is returned, or null when no row matches.
		String[] dat = this.next();
		this.finalize();
		return (null == dat) ? null : dat[1];
	}
	public Properties getGlobalSettings(String condition) throws SQLException
	{
		if(null == condition) condition = "";
		this.search("\"APPSVR_GlobalSettings\"", condition);
		Properties prop = new Properties();
		String[] dat;
		// Properties keeps one value per key, so if two rows share a Param, the later row's Val
		// wins.
		while( (dat = this.next()) != null)
			prop.setProperty(dat[0], dat[1]);
		this.finalize();
		return prop;
	}
	public String[] next() throws SQLException
	{
		String[] ret = null;
		// Returns null both when rs is null and when the rows run out, so callers loop until null.
		if(null != rs && rs.next()) {
			ret = new String[2];
			ret[0] = rs.getString("Param");
			ret[1] = rs.getString("Val");
		}
		return ret;
	}
	public int insert(Properties data) throws SQLException
	{
		synchronized(lock) {
		int sz=0;
		// A null or empty Properties gives -1, which callers can tell apart from 0 rows written.
		if(null == data || (sz=data.size()) <= 0) return -1;
		this.SQL = "INSERT INTO \"APPSVR_GlobalSettings\" " +
			"(\"Param\", \"Val\") " +
			"VALUES (?,?);";
		this.finalize();
		this.stat = this.conn.prepareStatement(this.SQL);
		result = 0;
		System.out.println("Found Size For Insert: "+sz);
		// keys() lists only entries stored directly in data, not any defaults the Properties
		// object holds.
		Enumeration en = data.keys();
		while(en.hasMoreElements()) {
			String key = en.nextElement().toString();
			stat.setString(1, key);
			stat.setString(2, data.getProperty(key));
			result = result + stat.executeUpdate();
		}
		this.finalize();
		return result;
		}
	}
	public int update(Properties data) throws SQLException
	{
		synchronized(lock) {
		int sz=0;
		if(null == data || (sz=data.size()) <= 0) return -1;
		System.out.println("Found Size For update: "+sz);
		this.SQL = "UPDATE \"APPSVR_GlobalSettings\" SET \"Val\"=? WHERE " +
			"\"APPSVR_GlobalSettings\".\"Param\"=?;";
		this.finalize();
		this.stat = this.conn.prepareStatement(this.SQL);
		result = 0;
		Enumeration en = data.keys();
		while(en.hasMoreElements()) {
			stat.clearParameters();
			String key = en.nextElement().toString();
			stat.setString(1, data.getProperty(key));
			stat.setString(2, key);			
			// A Param with no row adds 0, so 3 keys with 1 missing returns 2.
			result = result + stat.executeUpdate();
		}
		this.finalize();
		return result;
		}
	}
	public int delete(String[] pars) throws SQLException
	{
		synchronized(lock) {
		SQL = "DELETE FROM \"APPSVR_GlobalSettings\" " +
			"WHERE \"APPSVR_GlobalSettings\".\"Param\"=?;";
		this.finalize();
		stat = conn.prepareStatement(SQL);
		result = 0;
		// A Param repeated in pars adds 0 the second time, since its row is already gone.
		for(int i=0; i<pars.length; i++) {
			stat.clearParameters();
			stat.setString(1, pars[i]);
			result += stat.executeUpdate();
		}
		this.finalize();
		return result;
		}
	}

}
