/*
 * Reads and writes login records in the APPSVR_UserLoginInfo table, keyed by UserLogin. Queries
 * fill the shared rs field, and next() turns each row into a UserLoginInfoBean; get goes through
 * the one-argument search, which targets this table. Passwords are never bound as parameters:
 * insert and updatePassword put the quoted password into the SQL text wrapped by
 * formEncryptionSyntax_MS, while update leaves the password column alone. Access regions are
 * stored as one ';'-joined string and split back into an array on read.
 */
package gdi.gds.appserver.db.ms;

import gdi.gds.appserver.beans.UserLoginInfoBean;
import gdi.gds.appserver.utils.SvrConstants;
import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class UserLoginInfoDB extends gdi.gds.appserver.db.UserLoginInfoDB
{
	protected Statement st;

	// /////////////////////Constructors///////////////////
	public UserLoginInfoDB(Connection conn)
	{
		super(conn);
	}

	// /////////////////////Query/Search Methods///////////////////
	/**
	 * Retrieve the UserLoginInfo data record via a user id.
	 * 
	 * @param loginID
	 * @return
	 * @throws SQLException
	 */
	public UserLoginInfoBean get(String loginID) throws SQLException
	{
		// Single quotes are doubled so the value stays inside the SQL literal
		search("WHERE [dbo].[APPSVR_UserLoginInfo].[UserLogin]='" + String.valueOf(loginID).replace("'", "''") + "'");
		UserLoginInfoBean bean = next();
		finalize();
		return bean;
	}

	/**
	 * Retrieve a user list.
	 * 
	 * @param offset -
	 *            The starting row number.
	 * @param count -
	 *            The number of rows.
	 * @param constraint -
	 *            SQL constraint criterion. Place a null string to ignore.
	 * @return
	 * @throws SQLException
	 */
	public UserLoginInfoBean[] list(int offset, int count, String constraint) throws SQLException
	{
		String limit = formLimit_MS(offset, count, constraint);
		if (null == constraint)
			constraint = "";
		search("[dbo].[APPSVR_UserLoginInfo]", constraint + limit);
		// Hold a incremental buffer
		ArrayList recBuffer = new ArrayList();
		UserLoginInfoBean bean;
		// Rows are collected in a growing list, so no row count is needed first; a query with no
		// rows gives a zero-length array rather than null.
		while ((bean = next()) != null)
		{
			recBuffer.add(bean);
		}
		finalize();
		return (UserLoginInfoBean[]) recBuffer.toArray(new UserLoginInfoBean[0]);
	}

	/**
	 * Searches the login info table with the given constraint.
	 * 
	 * @param constraint -
	 *            Use the query syntax.
	 */
	public void search(String constraint) throws SQLException
	{
		// On failure the query is closed through finalize and rethrown as a new SQLException that
		// carries only the original message.
		try
		{
			super.search("[dbo].[APPSVR_UserLoginInfo]", constraint);
		}
		catch (SQLException e)
		{
			finalize();
			throw new SQLException(e.getMessage());
		}

	}

	public UserLoginInfoBean next() throws SQLException
	{
		UserLoginInfoBean bean = null;
		if (null == rs || !rs.next())
		{
			// no more records!
			finalize();
			return bean;
		}
		// The bean is built from the login and password columns, then the remaining fields are
		// set. LoginDate is parsed from its string form with the MYSQL_LONG_DATE_TIME_PATTERN
		// constant.
		bean = new UserLoginInfoBean(rs.getString("UserLogin"), rs.getString("Password"));
		bean.setIDInfo(rs.getString("IDInfo"));
		bean.setLoginTerminal(rs.getString("LoginTerminal"));
		bean.setLoginDate(SvrUtilities.string2Date(rs.getString("LoginDate"), SvrConstants.MYSQL_LONG_DATE_TIME_PATTERN));
		// A stored "north;south" becomes {"north","south"}, the inverse of the ';' join used in
		// insert and update.
		bean.setAccessRegion(rs.getString("AccessRegion").split(";"));
		return bean;
	}

	public int insert(UserLoginInfoBean bean) throws SQLException
	{
		synchronized (insertLock)
		{
			// The password is placed in the SQL text: its single quotes are doubled, it is wrapped
			// in quotes and passed to formEncryptionSyntax_MS, while the other three values are
			// bound as parameters 1 to 3.
			SQL = "INSERT INTO [dbo].[APPSVR_UserLoginInfo] ([dbo].[APPSVR_UserLoginInfo].[UserLogin], [dbo].[APPSVR_UserLoginInfo].[IDInfo], [dbo].[APPSVR_UserLoginInfo].[AccessRegion], [dbo].[APPSVR_UserLoginInfo].[Password]) VALUES (?,?,?,"
					+ this.formEncryptionSyntax_MS("'" + String.valueOf(bean.getPassword()).replace("'", "''") + "'")
					+ ");";
			// execute the sql script
			stat = conn.prepareStatement(SQL);
			stat.setString(1, bean.getUserLogin());
			stat.setString(2, bean.getIDInfo());
			stat.setString(3, SvrUtilities.join(bean.getAccessRegion(), ";"));
			result = stat.executeUpdate();
			finalize();
			return result;
		}
	}

	public int update(UserLoginInfoBean bean) throws SQLException
	{
		try
		{
			// Only IDInfo and AccessRegion change; the password is left as stored and is changed
			// only through updatePassword.
			SQL = "UPDATE [dbo].[APPSVR_UserLoginInfo] SET [dbo].[APPSVR_UserLoginInfo].[IDInfo]=? ,[dbo].[APPSVR_UserLoginInfo].[AccessRegion]=? WHERE [dbo].[APPSVR_UserLoginInfo].[UserLogin]=?;";
			stat = conn.prepareStatement(SQL);
			stat.setString(1, bean.getIDInfo());
			stat.setString(2, SvrUtilities.join(bean.getAccessRegion(), ";"));
			stat.setString(3, bean.getUserLogin());
			result = stat.executeUpdate();
		}
		catch (SQLException e)
		{
			finalize();
			throw e;
		}
		finalize();
		return result;
	}

	public int updatePassword(UserLoginInfoBean bean) throws SQLException
	{
		try
		{
			// Builds the password expression the same way as insert, so only the login is bound as
			// a parameter.
			SQL = "UPDATE [dbo].[APPSVR_UserLoginInfo] SET [dbo].[APPSVR_UserLoginInfo].[Password]="
					+ this.formEncryptionSyntax_MS("'" + String.valueOf(bean.getPassword()).replace("'", "''") + "'")
					+ " WHERE "
					+ "[dbo].[APPSVR_UserLoginInfo].[UserLogin]"
					+ "=?;";
			stat = conn.prepareStatement(SQL);
			stat.setString(1, bean.getUserLogin());
			result = stat.executeUpdate();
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
	 * @param loginList
	 * @throws SQLException
	 */
	public int delete(String[] loginList) throws SQLException
	{
		try
		{
			SQL = "DELETE FROM [dbo].[APPSVR_UserLoginInfo] WHERE [dbo].[APPSVR_UserLoginInfo].[UserLogin]=?;";
			stat = conn.prepareStatement(SQL);
			result = 0;
			// The counts from each login are summed, and a login with no row adds 0.
			for (int i = 0; i < loginList.length; i++)
			{
				stat.clearParameters();
				stat.setString(1, loginList[i]);
				result += stat.executeUpdate();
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
}
