/*
 * Maps APPSVR_UserPersonalInfo rows, keyed by UserLogin, to UserPersonalInfoBean objects,
 * including a birth date column. Lookups fill the inherited rs and read it one row at a time
 * through next(), which closes the statement once rows run out. insert and update convert the
 * bean's java.util.Date birth date to java.sql.Date before binding. update and delete close their
 * statement even when they rethrow.
 */
package gdi.gds.appserver.db;

import gdi.gds.appserver.beans.UserPersonalInfoBean;
import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

public class UserPersonalInfoDB extends SvrDB
{

	protected static final Object	insertLock	= new Object();

	public UserPersonalInfoDB(Connection initConn)
	{

		super(initConn);
	}

	/**
	 * Maps only the first matching row; returns null when no login matches.
	 */
	public UserPersonalInfoBean get(String userLogin) throws SQLException
	{

		SQL = "SELECT * FROM APPSVR_UserPersonalInfo WHERE APPSVR_UserPersonalInfo.UserLogin=?";
		SvrUtilities.debug("SQL: " + SQL);
		stat = conn.prepareStatement(SQL);
		stat.setString(1, userLogin);
		rs = stat.executeQuery();

		UserPersonalInfoBean user = next();
		finalize();

		return user;
	}

	/**
	 * where must be empty or start with WHERE; the LIMIT clause is appended after it. Returns null
	 * when no row matches; otherwise the array length equals the number of rows fetched.
	 */
	public UserPersonalInfoBean[] list(int offset, int count, String where) throws SQLException
	{

		final String limitStmt = super.formLimit(offset, count);

		if (null == where) where = "";

		count("APPSVR_UserPersonalInfo", where);
		search("APPSVR_UserPersonalInfo", where + limitStmt);

		UserPersonalInfoBean[] outbean;
		try
		{
			rs.last();
			if (rs.getRow() <= 0)
			{
				finalize();
				return null;
			}

			outbean = new UserPersonalInfoBean[rs.getRow()];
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
			UserPersonalInfoBean user = next();

			// Stops early if the cursor runs out, leaving later slots null.
			if (null == user) break;
			outbean[i] = user;
		}

		finalize();
		return outbean;
	}

	/**
	 * Reads one row per call; at the end it closes the result set and statement and returns null.
	 * DOB is read as a SQL date.
	 */
	public UserPersonalInfoBean next() throws SQLException
	{

		UserPersonalInfoBean bn = null;

		if (null != rs && rs.next())
		{
			bn = new UserPersonalInfoBean();
			bn.setUserLogin(rs.getString("APPSVR_UserPersonalInfo.UserLogin"));
			bn.setFirstName(rs.getString("APPSVR_UserPersonalInfo.FirstName"));
			bn.setMiddleName(rs.getString("APPSVR_UserPersonalInfo.MiddleName"));
			bn.setLastName(rs.getString("APPSVR_UserPersonalInfo.LastName"));
			bn.setGender(rs.getString("APPSVR_UserPersonalInfo.Gender"));
			bn.setDateOfBirth(rs.getDate("APPSVR_UserPersonalInfo.DOB"));
		}
		else
		{
			finalize();
		}

		return bn;
	}

	/**
	 * The login comes from the argument, not from the bean; all six placeholders follow the column
	 * list order.
	 */
	public int insert(String userLogin, UserPersonalInfoBean userPersonalInfo) throws SQLException
	{

		synchronized (insertLock)
		{
			this.SQL = "INSERT INTO APPSVR_UserPersonalInfo (" + "APPSVR_UserPersonalInfo.UserLogin"
				+ ", APPSVR_UserPersonalInfo.FirstName" + ", APPSVR_UserPersonalInfo.MiddleName"
				+ ", APPSVR_UserPersonalInfo.LastName" + ", APPSVR_UserPersonalInfo.Gender"
				+ ", APPSVR_UserPersonalInfo.DOB" + ") VALUES (?,?,?,?,?,?);";

			stat = conn.prepareStatement(SQL);
			stat.setString(1, userLogin);
			stat.setString(2, userPersonalInfo.getFirstName());
			stat.setString(3, userPersonalInfo.getMiddleName());
			stat.setString(4, userPersonalInfo.getLastName());
			stat.setString(5, userPersonalInfo.getGender());

			// Converted through epoch milliseconds because setDate takes java.sql.Date; a missing
			// birth date is passed to setDate as null.
			Date dateOfBirth = userPersonalInfo.getDateOfBirth();
			java.sql.Date tmp = null;
			if (null != dateOfBirth) tmp = new java.sql.Date(dateOfBirth.getTime());
			stat.setDate(6, tmp);

			result = stat.executeUpdate();
			finalize();

			return result;
		}
	}

	/**
	 * Binds the five bean fields first, then userLogin as the sixth placeholder in the WHERE
	 * clause; returns 0 when no row has that login.
	 */
	public int update(String userLogin, UserPersonalInfoBean userPersonalInfo) throws SQLException
	{

		try
		{
			SQL = "UPDATE APPSVR_UserPersonalInfo"
					+ " SET APPSVR_UserPersonalInfo.FirstName=?, APPSVR_UserPersonalInfo.MiddleName=?, APPSVR_UserPersonalInfo.LastName=?"
					+ ", APPSVR_UserPersonalInfo.Gender=?, APPSVR_UserPersonalInfo.DOB=?" + " WHERE "
					+ "APPSVR_UserPersonalInfo.UserLogin" + "=?;";
			stat = conn.prepareStatement(SQL);
			stat.setString(1, userPersonalInfo.getFirstName());
			stat.setString(2, userPersonalInfo.getMiddleName());
			stat.setString(3, userPersonalInfo.getLastName());
			stat.setString(4, userPersonalInfo.getGender());

			Date dateOfBirth = userPersonalInfo.getDateOfBirth();
			java.sql.Date tmp = null;
			if (null != dateOfBirth) tmp = new java.sql.Date(dateOfBirth.getTime());
			stat.setDate(5, tmp);

			stat.setString(6, userLogin);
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
	 * Reuses one prepared statement for each login and sums the deleted rows; an empty array
	 * returns 0.
	 */
	public int delete(String[] userLogin) throws SQLException
	{

		try
		{
			SQL = "DELETE FROM APPSVR_UserPersonalInfo WHERE APPSVR_UserPersonalInfo.UserLogin=?;";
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
