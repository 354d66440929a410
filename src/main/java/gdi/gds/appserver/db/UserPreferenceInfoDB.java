package gdi.gds.appserver.db;

import gdi.gds.appserver.beans.UserPreferenceInfoBean;
import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * UserPreferenceInfoDB class
 * <br>
 * <br>Manages records from the APPSVR_UserPreferenceInfo table.
 * <br>
 *
 */
public class UserPreferenceInfoDB extends SvrDB 
{	
	protected static final Object insertLock = new Object();
	/**
	 * Construction
	 *
	 * @param conn The database connection on which to base the operations
	 *
	 */
	public UserPreferenceInfoDB(Connection conn)
	{
		super(conn);		
	}	
	
	/**
	 * Gets user preference information for the specified user login from the database server.
	 * 
	 * @param userLogin The user's login.
	 * @return The <code>UserPreferenceInfoBean</code> or null if the user is not found or the desired record is absent.
	 * @throws SQLException Thrown if there is an SQL exception.
	 */
	public UserPreferenceInfoBean get(String userLogin) throws SQLException {
		UserPreferenceInfoBean b = searchPreference(userLogin, null);
		finalize();
		return b;
	}
	
	public UserPreferenceInfoBean searchPreference(String userLogin, String aux) throws SQLException {
		UserPreferenceInfoBean b = null;
		
		// Prepare SQL for use
		this.SQL = "SELECT * FROM APPSVR_UserPreferenceInfo WHERE APPSVR_UserPreferenceInfo.UserLogin=? ";
		if(null!=aux && aux.length()>0)
			this.SQL += aux;
		SvrUtilities.debug("SQL: " + this.SQL);
		try
		{
			stat = conn.prepareStatement(this.SQL);
			stat.setString(1, userLogin);
						
			//	Get the record from the database
			rs = stat.executeQuery();
			while(rs.next())
			{
				if(null==b) b = new UserPreferenceInfoBean(userLogin);
				b.addPreference(rs.getString("APPSVR_UserPreferenceInfo.Param"), rs.getString("APPSVR_UserPreferenceInfo.Value"));
			}
		}
		catch (SQLException e)
		{
			finalize();
			throw new SQLException(e.getMessage());
		}
		finally
		{
			finalize();
		}
		
		return b;
	}

	/**
	 * Inserts a preference record for the specified user.
	 * 
	 * @param b The <code>UserPreferenceInfoBean</code> defining the record.
	 * @return Affected records.
	 * @throws SQLException Thrown on SQL errors.
	 */
	public int insert(UserPreferenceInfoBean b) throws SQLException {
		synchronized(insertLock) {	
		this.SQL = "INSERT INTO APPSVR_UserPreferenceInfo (APPSVR_UserPreferenceInfo.UserLogin, ";
		this.SQL += "APPSVR_UserPreferenceInfo.Param, APPSVR_UserPreferenceInfo.Value) VALUES (?,?,?);";		
		this.stat = conn.prepareStatement(this.SQL);
		result = 0;
		
		HashMap h = b.getAllPreferences();
		Iterator i = h.keySet().iterator();
		while (i.hasNext())
		{
			String param = (String) i.next();
			this.stat.clearParameters();
			this.stat.setString(1, b.getUserLogin());
			this.stat.setString(2, param);
			this.stat.setString(3, (String) h.get(param) );		

			result += this.stat.executeUpdate();
		}
		finalize();
		return result;}
	}	
	
	/**
	 * Inserts a preference record for the specified user.
	 * 
	 * @param userLogin The user whose preferences we are updating.
	 * @param param The parameter to update.
	 * @param value The new value for this param. This is what it WILL be after this method is called.
	 * @return The number of records updated.
	 * @throws SQLException Thrown on SQL errors.
	 */
	public int insert(String userLogin, String param, String value) throws SQLException {
		synchronized(insertLock) {
		this.SQL = "INSERT INTO APPSVR_UserPreferenceInfo (APPSVR_UserPreferenceInfo.UserLogin, ";
		this.SQL += "APPSVR_UserPreferenceInfo.Param, APPSVR_UserPreferenceInfo.Value) VALUES (?,?,?);";
		this.stat = conn.prepareStatement(this.SQL);			
		
		this.stat.setString(1, userLogin);
		this.stat.setString(2, param);
		this.stat.setString(3, value);

		this.result = this.stat.executeUpdate();
		finalize();
		return result;}
	}	
	
	/**
	 * Updates a preference record for the specified user.
	 * 
	 * @param b The <code>UserPreferenceInfoBean</code> defining the record.
	 * @return The number of records updated.
	 * @throws SQLException Thrown on SQL errors.
	 */
	public int update(UserPreferenceInfoBean b) throws SQLException {
		try
		{
			this.SQL = "UPDATE APPSVR_UserPreferenceInfo SET APPSVR_UserPreferenceInfo.Value=? ";
			this.SQL += "WHERE APPSVR_UserPreferenceInfo.Param=? AND APPSVR_UserPreferenceInfo.UserLogin=?;";
			this.stat = conn.prepareStatement(this.SQL);
			result = 0;

			HashMap h = b.getAllPreferences();
			Iterator i = h.keySet().iterator();
			while (i.hasNext())
			{
				String param = (String) i.next();
				this.stat.clearParameters();
				// param is the name of the preference to update; its new value comes from the map.
				this.stat.setString(1, (String) h.get(param)); // this is the new value
				this.stat.setString(2, param);
				this.stat.setString(3, b.getUserLogin() );
				result += this.stat.executeUpdate();
			}
		}
			catch (SQLException e)
			{
				finalize();
				throw e;
			}
		finalize();
		return result;
	}
	
	/**
	 * Updates a preference record for the specified user.
	 * 
	 * @param userLogin The user whose preferences we are updating.
	 * @param param The parameter to update.
	 * @param value The new value for this param. This is what it WILL be after this method is called.
	 * @return The number of records updated.
	 * @throws SQLException Thrown on SQL errors.
	 */
	public int updateOneParam(String userLogin, String param, String value) throws SQLException {
		try
		{
			this.SQL = "UPDATE APPSVR_UserPreferenceInfo SET APPSVR_UserPreferenceInfo.Value=? ";
			this.SQL += "WHERE APPSVR_UserPreferenceInfo.Param=? AND APPSVR_UserPreferenceInfo.UserLogin=?;";
			this.stat = conn.prepareStatement(this.SQL);

			this.stat.setString(1, value); // this is the new value
			this.stat.setString(2, param);
			this.stat.setString(3, userLogin );
			result = this.stat.executeUpdate();
		}
			catch (SQLException e)
			{
				finalize();
				throw e;
			}
		finalize();
		return result;
	}

	/**
	 * Deletes preference records for the specified users.
	 * 
	 * @param userLogins A <code>String[]</code> with the UserLogins of all the records to delete
	 * @return The number of affected records.
	 * @throws SQLException Thrown on SQL errors.
	 */
	public int delete(String[] userLogins) throws SQLException {
		try
		{
		this.SQL = "DELETE FROM APPSVR_UserPreferenceInfo WHERE APPSVR_UserPreferenceInfo.UserLogin=?;";
		this.stat = conn.prepareStatement(this.SQL);
		result = 0;
		for(int i=0; i<userLogins.length; i++)
		{	
			this.stat.clearParameters();
			this.stat.setString(1, userLogins[i]);
			result += this.stat.executeUpdate();
		}
		}
		catch (SQLException e)
		{
			finalize();
			throw e;
		}
		finalize();
		return this.result;
	}			
}
