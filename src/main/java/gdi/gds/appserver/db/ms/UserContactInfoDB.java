/*
 * Reads and writes user contact rows in the APPSVR_UserContactInfo table, keyed by the UserLogin
 * column. Queries fill the shared rs field through the inherited search, and next() then walks rs
 * row by row, turning each row into a UserContactInfoBean. Writes put their statement into the
 * shared SQL and stat fields and their row count into result, so one object should run one call at
 * a time. get, list, insert, update and delete call finalize before returning normally; update and
 * delete also call it before rethrowing an SQLException.
 */
package gdi.gds.appserver.db.ms;

import gdi.gds.appserver.beans.UserContactInfoBean;
import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.SQLException;

public class UserContactInfoDB extends gdi.gds.appserver.db.UserContactInfoDB
{
	// /////////////////////Constructors///////////////////
	public UserContactInfoDB(Connection conn)
	{
		super(conn);
	}

	// /////////////////////Query/Search Methods///////////////////
	/**
	 * Retrieve the UserContactInfo data record via a user id.
	 * 
	 * @param loginID
	 * @return
	 * @throws SQLException
	 */
	public UserContactInfoBean get(String loginID) throws SQLException
	{
		// Single quotes are doubled so the value stays inside the SQL literal
		search("[dbo].[APPSVR_UserContactInfo]", "WHERE [dbo].[APPSVR_UserContactInfo].[UserLogin]='"
				+ String.valueOf(loginID).replace("'", "''") + "'");
		UserContactInfoBean bean = next();
		finalize();
		return bean;
	}

	/**
	 * To retrieve the user contact info list.
	 * 
	 * @param offset -
	 *            Starting row number
	 * @param count -
	 *            Number of rows
	 * @param constraint -
	 *            constraint values for the query
	 * @return Return an array of UserContactInfoBean that round among this range.
	 * @throws SQLException
	 */
	public UserContactInfoBean[] list(int offset, int count, String constraint) throws SQLException
	{
		// The limit clause is built from the constraint exactly as passed, null included, and is
		// then appended after the constraint text.
		String limit = formLimit_MS(offset, count, constraint);
		if (null == constraint)
			constraint = "";
		search("[dbo].[APPSVR_UserContactInfo]", constraint + limit);
		// Size the array from the last row, then rewind the result
		UserContactInfoBean[] beans;
		try
		{
			// Moving to the last row makes getRow equal the row count: with 7 rows getRow is 7, so
			// the array gets 7 slots. An empty result leaves getRow at 0, and the method then
			// returns null rather than an empty array.
			rs.last();
			if (rs.getRow() <= 0)
			{
				finalize();
				return null;
			}
			beans = new UserContactInfoBean[rs.getRow()];
			// Rewinding to before the first row lets next() start again at row 1; without it the
			// loop would find no more rows.
			rs.beforeFirst();
		}
		catch (SQLException e)
		{
			SvrUtilities.debug("Unable to get the last row of the result!");
			e.printStackTrace();
			finalize();
			throw e;
		}

		UserContactInfoBean bean;
		for (int i = 0; i < beans.length; i++)
		{
			bean = next();
			// If next() runs out early, the remaining array slots stay null.
			if (null == bean)
				break;
			beans[i] = bean;
		}
		finalize();
		return beans;
	}

	/**
	 * Reads each column by name from the current rs row. At the end of the rows, or when there is
	 * no result, it calls finalize and returns null, so a caller's loop stops and its resources
	 * are released in one step.
	 */
	public UserContactInfoBean next() throws SQLException
	{
		UserContactInfoBean bean = null;
		if (null == rs || !rs.next())
		{
			// no more records!
			finalize();
			return bean;
		}

		bean = new UserContactInfoBean();
		bean.setUserLogin(rs.getString("UserLogin"));
		bean.setAddress(rs.getString("Address"));
		bean.setAddress2(rs.getString("Address2"));
		bean.setCity(rs.getString("City"));
		bean.setStateProv(rs.getString("StateProv"));
		bean.setZIP(rs.getString("ZIP"));
		bean.setCountry(rs.getString("Country"));
		bean.setWorkPhone(rs.getString("WorkPhone"));
		bean.setHomePhone(rs.getString("HomePhone"));
		bean.setFax(rs.getString("Fax"));
		bean.setEmail(rs.getString("Email"));
		bean.setOtherContact(rs.getString("OtherContact"));
		return bean;
	}

	/**
	 * @param loginName
	 * @param bean
	 * @return Return the number of records inserted.
	 * @throws SQLException
	 */
	public int insert(String loginName, UserContactInfoBean bean) throws SQLException
	{
		// insertLock is held while the shared SQL, stat and result fields are set and used, so
		// inserts under the same lock cannot overwrite each other's statement. The login value
		// comes from loginName, not from the bean.
		synchronized (insertLock)
		{
			SQL = "INSERT INTO [dbo].[APPSVR_UserContactInfo] ([dbo].[APPSVR_UserContactInfo].[UserLogin], [dbo].[APPSVR_UserContactInfo].[Address], [dbo].[APPSVR_UserContactInfo].[Address2], [dbo].[APPSVR_UserContactInfo].[City], [dbo].[APPSVR_UserContactInfo].[StateProv], [dbo].[APPSVR_UserContactInfo].[ZIP], [dbo].[APPSVR_UserContactInfo].[Country], [dbo].[APPSVR_UserContactInfo].[WorkPhone], [dbo].[APPSVR_UserContactInfo].[HomePhone], [dbo].[APPSVR_UserContactInfo].[Fax], [dbo].[APPSVR_UserContactInfo].[Email], [dbo].[APPSVR_UserContactInfo].[OtherContact]) VALUES (?,?,?,?,?,?,?,?,?,?,?,?);";
			// execute the sql script
			stat = conn.prepareStatement(SQL);
			stat.setString(1, loginName);
			stat.setString(2, bean.getAddress());
			stat.setString(3, bean.getAddress2());
			stat.setString(4, bean.getCity());
			stat.setString(5, bean.getStateProv());
			stat.setString(6, bean.getZIP());
			stat.setString(7, bean.getCountry());
			stat.setString(8, bean.getWorkPhone());
			stat.setString(9, bean.getHomePhone());
			stat.setString(10, bean.getFax());
			stat.setString(11, bean.getEmail());
			stat.setString(12, bean.getOtherContact());
			result = stat.executeUpdate();
			finalize();
			return result;
		}
	}

	/**
	 * @param loginName
	 * @param bean
	 * @throws SQLException
	 */
	public int update(String loginName, UserContactInfoBean bean) throws SQLException
	{
		try
		{
			SQL = "UPDATE [dbo].[APPSVR_UserContactInfo] SET [dbo].[APPSVR_UserContactInfo].[Address]=?,[dbo].[APPSVR_UserContactInfo].[Address2]=?,[dbo].[APPSVR_UserContactInfo].[City]=?,[dbo].[APPSVR_UserContactInfo].[StateProv]=?,[dbo].[APPSVR_UserContactInfo].[ZIP]=?, [dbo].[APPSVR_UserContactInfo].[Country]=?,[dbo].[APPSVR_UserContactInfo].[WorkPhone]=?,[dbo].[APPSVR_UserContactInfo].[HomePhone]=?,[dbo].[APPSVR_UserContactInfo].[Fax]=?,[dbo].[APPSVR_UserContactInfo].[Email]=?, [dbo].[APPSVR_UserContactInfo].[OtherContact]=? WHERE [dbo].[APPSVR_UserContactInfo].[UserLogin]=?;";
			stat = conn.prepareStatement(SQL);
			stat.setString(1, bean.getAddress());
			stat.setString(2, bean.getAddress2());
			stat.setString(3, bean.getCity());
			stat.setString(4, bean.getStateProv());
			stat.setString(5, bean.getZIP());
			stat.setString(6, bean.getCountry());
			stat.setString(7, bean.getWorkPhone());
			stat.setString(8, bean.getHomePhone());
			stat.setString(9, bean.getFax());
			stat.setString(10, bean.getEmail());
			stat.setString(11, bean.getOtherContact());
			// The WHERE clause uses loginName, and the bean's own UserLogin is ignored; the result
			// is 0 when no row has that login.
			stat.setString(12, loginName);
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
			SQL = "DELETE FROM [dbo].[APPSVR_UserContactInfo] WHERE [dbo].[APPSVR_UserContactInfo].[UserLogin]=?;";
			stat = conn.prepareStatement(SQL);
			result = 0;
			// One prepared statement is reused for each login and the counts are summed: for
			// {"a","b"} where only "a" exists, result is 1. An empty array gives 0 without running
			// anything.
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
