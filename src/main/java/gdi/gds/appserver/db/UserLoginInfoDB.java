/*
 * Maps APPSVR_UserLoginInfo rows, keyed by UserLogin, to UserLoginInfoBean objects. Reads follow
 * the inherited pattern: a query fills the shared rs, and next() converts one row at a time and
 * closes the statement when rows run out. Writes are split by purpose: insert stores login,
 * password and ID info, update changes only IDInfo, updatePassword replaces the password and
 * updateLoggedUser records terminal and login time. Passwords are wrapped with
 * formEncryptionSyntax, so the database applies the hash function.
 */
package gdi.gds.appserver.db;

import gdi.gds.appserver.beans.UserLoginInfoBean;
import gdi.gds.appserver.utils.SvrConstants;
import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.SQLException;

public class UserLoginInfoDB extends SvrDB
{

	protected static final Object	insertLock	= new Object();

	public UserLoginInfoDB(Connection initConn)
	{

		super(initConn);
	}

	public UserLoginInfoBean get(String userLogin) throws SQLException
	{

		try
		{
			SQL = "SELECT * FROM APPSVR_UserLoginInfo WHERE APPSVR_UserLoginInfo.UserLogin=?";
			SvrUtilities.debug("SQL: " + SQL);
			stat = conn.prepareStatement(SQL);
			stat.setString(1, userLogin);
			rs = stat.executeQuery();
		}
		catch (SQLException e)
		{
			finalize();
			// Only the message carries into the new exception; the original's SQLState, error code
			// and cause are dropped.
			throw (new SQLException(e.getMessage()));
		}

		UserLoginInfoBean user = next();
		finalize();

		return user;
	}

	/**
	 * where must be empty or start with WHERE. Returns null when no row matches; otherwise the
	 * array is sized from the last row's number.
	 */
	public UserLoginInfoBean[] list(int offset, int count, String where) throws SQLException
	{

		final String limitStmt = super.formLimit(offset, count);

		if (null == where) where = "";

		count("APPSVR_UserLoginInfo", where);
		search("APPSVR_UserLoginInfo", where + limitStmt);

		UserLoginInfoBean[] outbean;
		try
		{
			rs.last();
			if (rs.getRow() <= 0)
			{
				finalize();
				return null;
			}

			outbean = new UserLoginInfoBean[rs.getRow()];
			rs.beforeFirst();
		}
		catch (SQLException e)
		{
			SvrUtilities.debug("Unable to get the last row of the result!");
			e.printStackTrace();
			finalize();
			throw e;
		}

		for (int i = 0; i < outbean.length; i++)
		{
			UserLoginInfoBean user = next();

			if (null == user) break;
			outbean[i] = user;
		}

		finalize();
		return outbean;
	}

	/**
	 * Limits the inherited search to this table; on failure it closes the statement and rethrows
	 * with only the message.
	 */
	public void search(String whereStatement) throws SQLException
	{

		try
		{
			super.search("APPSVR_UserLoginInfo", whereStatement);
		}
		catch (SQLException e)
		{
			finalize();
			throw (new SQLException(e.getMessage()));
		}
	}

	/**
	 * At the end of rows it closes the result set and returns null. AccessRegion "A|B" becomes
	 * {"A","B"}, and split drops trailing empty pieces, so "A||" becomes {"A"}; a null column
	 * leaves the region unset.
	 */
	public UserLoginInfoBean next() throws SQLException
	{

		UserLoginInfoBean bn = null;

		if (null != rs && rs.next())
		{
			bn = new UserLoginInfoBean(rs.getString("APPSVR_UserLoginInfo.UserLogin"), rs
				.getString("APPSVR_UserLoginInfo.Password"));
			bn.setIDInfo(rs.getString("APPSVR_UserLoginInfo.IDInfo"));
			bn.setLoginTerminal(rs.getString("APPSVR_UserLoginInfo.LoginTerminal"));
			// The date is stored as text and parsed with the same pattern that updateLoggedUser
			// writes with, so the two must stay in step.
			bn.setLoginDate(SvrUtilities.string2Date(rs.getString("APPSVR_UserLoginInfo.LoginDate"),
				SvrConstants.MYSQL_LONG_DATE_TIME_PATTERN));

			// Regions are stored pipe-separated
			if (null != rs.getString("APPSVR_UserLoginInfo.AccessRegion"))
				bn.setAccessRegion(rs.getString("APPSVR_UserLoginInfo.AccessRegion").split("\\|"));
		}
		else
		{
			finalize();
		}

		return bn;
	}

	public int insert(UserLoginInfoBean userLoginInfo) throws SQLException
	{

		synchronized (insertLock)
		{
			// With encType "SHA" the values list becomes (?,SHA(?),?), so the plain password is
			// bound and the database hashes it. Terminal, date and region columns are not written
			// here.
			this.SQL = "INSERT INTO APPSVR_UserLoginInfo (" + "APPSVR_UserLoginInfo.UserLogin"
				+ ", APPSVR_UserLoginInfo.Password" + ", APPSVR_UserLoginInfo.IDInfo"
				+ ") VALUES (?," + super.formEncryptionSyntax("?") + ",?);";

			stat = conn.prepareStatement(SQL);
			stat.setString(1, userLoginInfo.getUserLogin());
			stat.setString(2, userLoginInfo.getPassword());
			stat.setString(3, userLoginInfo.getIDInfo());

			result = stat.executeUpdate();
			finalize();

			return result;
		}
	}

	public int update(UserLoginInfoBean userLoginInfo) throws SQLException
	{

		try
		{
			// Only IDInfo changes; the password and the login-session fields have their own update
			// methods.
			SQL = "UPDATE APPSVR_UserLoginInfo" + " SET APPSVR_UserLoginInfo.IDInfo=?" + " WHERE "
				+ "APPSVR_UserLoginInfo.UserLogin" + "=?;";
			stat = conn.prepareStatement(SQL);
			stat.setString(1, userLoginInfo.getIDInfo());
			stat.setString(2, userLoginInfo.getUserLogin());

			result = stat.executeUpdate();
		}
		catch (SQLException e)
		{
			finalize();
			throw (e);
		}

		finalize();

		return result;
	}

	public int updatePassword(UserLoginInfoBean userLoginInfo) throws SQLException
	{

		try
		{
			// Uses the same hash wrapper as insert, so passwords set here and at insert are hashed
			// alike.
			SQL = "UPDATE APPSVR_UserLoginInfo" + " SET " + "APPSVR_UserLoginInfo.Password" + "="
				+ super.formEncryptionSyntax("?") + " WHERE " + "APPSVR_UserLoginInfo.UserLogin" + "=?;";
			stat = conn.prepareStatement(SQL);
			stat.setString(1, userLoginInfo.getPassword());
			stat.setString(2, userLoginInfo.getUserLogin());

			result = stat.executeUpdate();
		}
		catch (SQLException e)
		{
			finalize();
			throw (e);
		}

		finalize();

		return result;
	}

	public int updateLoggedUser(UserLoginInfoBean userLoginInfo) throws SQLException
	{

		try
		{
			SQL = "UPDATE APPSVR_UserLoginInfo"
					+ " SET APPSVR_UserLoginInfo.LoginTerminal=?,APPSVR_UserLoginInfo.LoginDate=? "
					+ " WHERE " + "APPSVR_UserLoginInfo.UserLogin" + "=?;";
			stat = conn.prepareStatement(SQL);
			stat.setString(1, userLoginInfo.getLoginTerminal());
			// Formatted with the pattern next() parses with, so the value reads back as the same
			// date.
			stat.setString(2, SvrUtilities.date2String(userLoginInfo.getLoginDate(),
				SvrConstants.MYSQL_LONG_DATE_TIME_PATTERN));
			stat.setString(3, userLoginInfo.getUserLogin());

			result = stat.executeUpdate();
		}
		catch (SQLException e)
		{
			finalize();
			throw (e);
		}

		finalize();

		return result;
	}

	/**
	 * Reruns one prepared statement for each login and sums the deleted rows; an empty array
	 * returns 0.
	 */
	public int delete(String[] userLogin) throws SQLException
	{

		try
		{
			SQL = "DELETE FROM APPSVR_UserLoginInfo WHERE APPSVR_UserLoginInfo.UserLogin=?;";
			stat = conn.prepareStatement(SQL);

			result = 0;
			for (int i = 0; i < userLogin.length; i++)
			{
				stat.clearParameters();
				stat.setString(1, userLogin[i]);
				result += stat.executeUpdate();
			}
		}
		catch (SQLException e)
		{
			finalize();
			throw (e);
		}

		finalize();
		return result;
	}
}
