package gdi.gds.appserver.db;

import gdi.gds.appserver.beans.UserWorkInfoBean;
import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * UserWorkInfoDB class
 * 
 * Manages records from the APPSVR_UserWorkInfo table.
 */
public class UserWorkInfoDB extends SvrDB 
{	
	protected static final Object insertLock = new Object();
	/**
	 * Construction
	 *
	 * @param conn The database connection to base the sql statements from.
	 */
	public UserWorkInfoDB(Connection conn)
	{
		super(conn);		
	}	
	
	/**
	 * Gets user work information for the specified user login from the database server.
	 * 
	 * @param userLogin The user's login.
	 * @return The <code>UserWorkInfoBean</code> or null if the user is not found or the desired record is absent.
	 * @throws SQLException Thrown if there is an SQL exception.
	 */
	public UserWorkInfoBean get(String userLogin) throws SQLException 
	{
		UserWorkInfoBean b = null; 
		
		// Prepare SQL for use
		this.SQL = "SELECT * FROM APPSVR_UserWorkInfo WHERE APPSVR_UserWorkInfo.UserLogin=?";
		this.stat = conn.prepareStatement(this.SQL);
		this.stat.setString(1, userLogin);
		this.rs = this.stat.executeQuery();
		
		//	Get the record from the database
		b = this.next();
		this.finalize();
		return b;
	}
	
	/**
	 * UserWorkInfoBean list method
	 * <br>
	 * <br>Provides a list of UserWorkInfoBeans based on the passed parameters.
	 * <br>
	 *
	 * @param start Start row of the search (-1 == start at beginning)
	 * @param recsPerPage Records per page to request (-1 == give me them all)
	 * @param aux Additional SQL information for selection criteria or ordering
	 */
	public UserWorkInfoBean [] list(int start, int recsPerPage, String aux) throws SQLException
	{
		String limit = super.formLimit(start, recsPerPage);
		UserWorkInfoBean res [] = null;
		if(null==aux) aux = "";
		
		this.count("APPSVR_UserWorkInfo", aux);
		this.search("APPSVR_UserWorkInfo", aux + limit);
		try
		{
			this.rs.last();
			int n = rs.getRow();
			if (n<=0)
			{
				this.finalize();
				return null;
			}
			res = new UserWorkInfoBean[n];
			this.rs.beforeFirst();
		}
		catch(SQLException e)
		{
			SvrUtilities.debug("Unable to get the last row of the result!");
			e.printStackTrace();
			this.finalize();
			throw e;
		}
		for(int i=0; i<res.length; i++)
		{
			UserWorkInfoBean b = this.next();
			if(null==b) break;
			res[i] = b;
		}
		this.finalize();
		return res;
	}	
	
	/**
	 * Gets the next record behind the current pointer in the table.
	 * 
	 * @return The UserWorkInfoBean or Null if there are no more records.
	 * @throws SQLException Thrown on SQL errors.
	 */
	public UserWorkInfoBean next() throws SQLException
	{
		UserWorkInfoBean b = null;
		if(null != this.rs && this.rs.next())
		{
			b = new UserWorkInfoBean();			
			b.setUserLogin(rs.getString("APPSVR_UserWorkInfo.UserLogin"));
			b.setDepartment(rs.getString("APPSVR_UserWorkInfo.DeptID"));
			b.setPower(rs.getString("APPSVR_UserWorkInfo.PowerID"));
			b.setEmploymentID(rs.getString("APPSVR_UserWorkInfo.EmploymentID"));
		} else finalize();
		return b;
	}	
	
	/**
	 * Inserts a work record for the specified user.
	 * 
	 * @param userLogin The user's Login
	 * @param b The <code>UserWorkInfoBean</code> defining the record.
	 * @return Affected records.
	 * @throws SQLException Thrown on SQL errors.
	 */
	public int insert(String userLogin, UserWorkInfoBean b) throws SQLException 
	{
		synchronized(insertLock) {	
		// Prepare SQL for use
		this.SQL = "INSERT INTO APPSVR_UserWorkInfo (APPSVR_UserWorkInfo.UserLogin, ";
		this.SQL += "APPSVR_UserWorkInfo.DeptID, APPSVR_UserWorkInfo.PowerID, APPSVR_UserWorkInfo.EmploymentID) VALUES (?,?,?,?);";

		this.stat = conn.prepareStatement(this.SQL);

		this.stat.setString(1, userLogin);
		this.stat.setString(2, b.getDepartment());
		this.stat.setString(3, b.getPower());
		this.stat.setString(4, b.getEmploymentID());
		
		this.result = this.stat.executeUpdate();
		
		this.finalize();
		return this.result;}
	}
	
	/**
	 * Updates a work record for the specified user.
	 * 
	 * @param userLogin The user's Login
	 * @param b The <code>UserWorkInfoBean</code> defining the record.
	 * @return The number of records updated.
	 * @throws SQLException Thrown on SQL errors.
	 */
	public int update(String userLogin, UserWorkInfoBean b) throws SQLException 
	{
		try
		{
			// Prepare SQL for use
			this.SQL = "UPDATE APPSVR_UserWorkInfo SET APPSVR_UserWorkInfo.DeptID=?,";
			this.SQL += "APPSVR_UserWorkInfo.PowerID=?, APPSVR_UserWorkInfo.EmploymentID=? WHERE ";
			this.SQL += "APPSVR_UserWorkInfo.UserLogin=?;";

			this.stat = conn.prepareStatement(this.SQL);

			this.stat.setString(1, b.getDepartment());
			this.stat.setString(2, b.getPower());
			this.stat.setString(3, b.getEmploymentID());
			this.stat.setString(4, userLogin);
		
			this.result = this.stat.executeUpdate();
		}	
		catch (SQLException e)
		{
			this.finalize();
			throw e;
		}
		this.finalize();
		return this.result;		
	}

	/**
	 * Deletes work records for the specified users.
	 * 
	 * @param userLogins A <code>String[]</code> with the UserLogins of all the records to delete
	 * @return The number of affected records.
	 * @throws SQLException Thrown on SQL errors.
	 */
	public int delete(String[] userLogins) throws SQLException 
	{
		try
		{
			this.SQL = "DELETE FROM APPSVR_UserWorkInfo WHERE APPSVR_UserWorkInfo.UserLogin=?;";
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
			this.finalize();
			throw e;
		}
		this.finalize();
		return this.result;
	}			
}
