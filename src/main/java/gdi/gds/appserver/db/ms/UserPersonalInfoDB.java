package gdi.gds.appserver.db.ms;

import gdi.gds.appserver.beans.UserPersonalInfoBean;
import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.SQLException;

public class UserPersonalInfoDB extends gdi.gds.appserver.db.UserPersonalInfoDB
{
	// /////////////////////Constructors///////////////////
	public UserPersonalInfoDB(Connection conn)
	{
		super(conn);
	}

	// /////////////////////Query/Search Methods///////////////////
	/**
	 * Retrieve the UserPersonalInfo data record via a user id.
	 * 
	 * @param loginID
	 * @return
	 * @throws SQLException
	 */
	public UserPersonalInfoBean get(String loginID) throws SQLException
	{
		// Single quotes are doubled so the value stays inside the SQL literal
		search("[dbo].[APPSVR_UserPersonalInfo]", "WHERE [dbo].[APPSVR_UserPersonalInfo].[UserLogin]='"
				+ String.valueOf(loginID).replace("'", "''") + "'");
		UserPersonalInfoBean bean = next();
		finalize();
		return bean;
	}

	/**
	 * To retrieve the user personal info list.
	 * 
	 * @param offset -
	 *            Starting row number
	 * @param count -
	 *            Number of rows
	 * @param constraint -
	 *            constraint values for the query
	 * @return Return an array of UserPersonalInfoBean that round among this range.
	 * @throws SQLException
	 */
	public UserPersonalInfoBean[] list(int offset, int count, String constraint) throws SQLException
	{
		String limit = formLimit_MS(offset, count, constraint);
		if (null == constraint)
			constraint = "";
		search("[dbo].[APPSVR_UserPersonalInfo]", constraint + limit);
		// Size the array from the last row, then rewind the result
		UserPersonalInfoBean[] beans;
		try
		{
			rs.last();
			if (rs.getRow() <= 0)
			{
				finalize();
				return null;
			}
			beans = new UserPersonalInfoBean[rs.getRow()];
			rs.beforeFirst();
		}
		catch (SQLException e)
		{
			SvrUtilities.debug("Unable to get the last row of the result!");
			e.printStackTrace();
			finalize();
			throw e;
		}

		UserPersonalInfoBean bean;
		for (int i = 0; i < beans.length; i++)
		{
			bean = next();
			if (null == bean)
				break;
			beans[i] = bean;
		}
		finalize();
		return beans;
	}

	public UserPersonalInfoBean next() throws SQLException
	{
		UserPersonalInfoBean bean = null;
		if (null == rs || !rs.next())
		{
			// no more records!
			finalize();
			return bean;
		}

		bean = new UserPersonalInfoBean();
		bean.setUserLogin(rs.getString("UserLogin"));
		bean.setFirstName(rs.getString("FirstName"));
		bean.setMiddleName(rs.getString("MiddleName"));
		bean.setLastName(rs.getString("LastName"));
		bean.setGender(rs.getString("Gender"));
		bean.setDateOfBirth(rs.getDate("DOB"));
		return bean;
	}

	/**
	 * @param loginName
	 * @param bean
	 * @return Return the number of records inserted.
	 * @throws SQLException
	 */
	public int insert(String loginName, UserPersonalInfoBean bean) throws SQLException
	{
		synchronized (insertLock)
		{
			SQL = "INSERT INTO [dbo].[APPSVR_UserPersonalInfo] ([dbo].[APPSVR_UserPersonalInfo].[UserLogin], [dbo].[APPSVR_UserPersonalInfo].[FirstName], [dbo].[APPSVR_UserPersonalInfo].[MiddleName], [dbo].[APPSVR_UserPersonalInfo].[LastName], [dbo].[APPSVR_UserPersonalInfo].[Gender], [dbo].[APPSVR_UserPersonalInfo].[DOB]) VALUES (?,?,?,?,?,?);";
			// execute the sql script
			stat = conn.prepareStatement(SQL);
			stat.setString(1, loginName);
			stat.setString(2, bean.getFirstName());
			stat.setString(3, bean.getMiddleName());
			stat.setString(4, bean.getLastName());
			stat.setString(5, bean.getGender());
			java.util.Date date = bean.getDateOfBirth();
			java.sql.Date sqldate = null;
			if (null != date)
				sqldate = new java.sql.Date(date.getTime());
			stat.setDate(6, sqldate);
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
	public int update(String loginName, UserPersonalInfoBean bean) throws SQLException
	{
		try
		{
			SQL = "UPDATE [dbo].[APPSVR_UserPersonalInfo] SET [dbo].[APPSVR_UserPersonalInfo].[FirstName]=?, [dbo].[APPSVR_UserPersonalInfo].[MiddleName]=?, [dbo].[APPSVR_UserPersonalInfo].[LastName]=?, [dbo].[APPSVR_UserPersonalInfo].[Gender]=?, [dbo].[APPSVR_UserPersonalInfo].[DOB]=? WHERE [dbo].[APPSVR_UserPersonalInfo].[UserLogin]=?;";
			stat = conn.prepareStatement(SQL);
			stat.setString(1, bean.getFirstName());
			stat.setString(2, bean.getMiddleName());
			stat.setString(3, bean.getLastName());
			stat.setString(4, bean.getGender());
			java.util.Date date = bean.getDateOfBirth();
			java.sql.Date sqldate = null;
			if (null != date)
				sqldate = new java.sql.Date(date.getTime());
			stat.setDate(5, sqldate);
			stat.setString(6, loginName);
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
			SQL = "DELETE FROM [dbo].[APPSVR_UserPersonalInfo] WHERE [dbo].[APPSVR_UserPersonalInfo].[UserLogin]=?;";
			stat = conn.prepareStatement(SQL);
			result = 0;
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
