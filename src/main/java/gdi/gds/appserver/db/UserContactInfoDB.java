/*
 * Maps rows of APPSVR_UserContactInfo, keyed by UserLogin, to and from UserContactInfoBean. get
 * and list run a query into the inherited rs and pull rows with next(), which maps one row and
 * closes everything once rows run out. insert, update and delete bind bean values to parameterized
 * statements and return affected-row counts. update and delete close their statement even when
 * they rethrow. Calls on one instance must not overlap, because they share the stat and rs fields.
 */
package gdi.gds.appserver.db;

import gdi.gds.appserver.beans.UserContactInfoBean;
import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.SQLException;

public class UserContactInfoDB extends SvrDB
{

	/**
	 * Static, so inserts from every instance of this class are serialized on one lock. update and
	 * delete do not take it, and each of the other DB classes declares its own separate lock.
	 */
	protected static final Object	insertLock	= new Object();

	public UserContactInfoDB(Connection initConn)
	{

		super(initConn);
	}

	/**
	 * Maps only the first matching row; returns null when no row matches.
	 */
	public UserContactInfoBean get(String userLogin) throws SQLException
	{

		SQL = "SELECT * FROM APPSVR_UserContactInfo WHERE APPSVR_UserContactInfo.UserLogin=?";
		SvrUtilities.debug("SQL: " + SQL);
		stat = conn.prepareStatement(SQL);
		stat.setString(1, userLogin);
		rs = stat.executeQuery();

		UserContactInfoBean user = next();
		finalize();

		return user;
	}

	/**
	 * where must be empty or begin with WHERE, since it follows the table name directly and is
	 * itself followed by the LIMIT clause.
	 */
	public UserContactInfoBean[] list(int offset, int count, String where) throws SQLException
	{

		final String limitStmt = super.formLimit(offset, count);

		if (null == where) where = "";

		// count() runs and closes its own statement and leaves its total in numOfRecords.
		count("APPSVR_UserContactInfo", where);
		search("APPSVR_UserContactInfo", where + limitStmt);

		UserContactInfoBean[] outbean;
		try
		{
			// Moving to the last row sizes the array. Example: 25 matching rows with offset 20 and
			// count 10 give " LIMIT 20, 10", five rows and an array of length 5. With no rows the
			// method returns null, not an empty array.
			rs.last();
			if (rs.getRow() <= 0)
			{
				finalize();
				return null;
			}

			outbean = new UserContactInfoBean[rs.getRow()];
			// Rewinds so that the loop below starts at the first row.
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
			UserContactInfoBean user = next();

			// Stops early if rows run out, leaving any remaining slots null.
			if (null == user) break;
			outbean[i] = user;
		}

		finalize();
		return outbean;
	}

	/**
	 * Advances the shared cursor by one row. At the end it closes the result set and statement and
	 * returns null, which is how get() and the list loop see the end.
	 */
	public UserContactInfoBean next() throws SQLException
	{

		UserContactInfoBean bn = null;

		if (null != rs && rs.next())
		{
			bn = new UserContactInfoBean();
			// Columns are looked up by table-qualified labels that match the column list used in
			// insert.
			bn.setUserLogin(rs.getString("APPSVR_UserContactInfo.UserLogin"));
			bn.setAddress(rs.getString("APPSVR_UserContactInfo.Address"));
			bn.setAddress2(rs.getString("APPSVR_UserContactInfo.Address2"));
			bn.setCity(rs.getString("APPSVR_UserContactInfo.City"));
			bn.setStateProv(rs.getString("APPSVR_UserContactInfo.StateProv"));
			bn.setZIP(rs.getString("APPSVR_UserContactInfo.ZIP"));
			bn.setCountry(rs.getString("APPSVR_UserContactInfo.Country"));
			bn.setWorkPhone(rs.getString("APPSVR_UserContactInfo.WorkPhone"));
			bn.setHomePhone(rs.getString("APPSVR_UserContactInfo.HomePhone"));
			bn.setFax(rs.getString("APPSVR_UserContactInfo.Fax"));
			bn.setEmail(rs.getString("APPSVR_UserContactInfo.Email"));
			bn.setOtherContact(rs.getString("APPSVR_UserContactInfo.OtherContact"));
		}
		else
		{
			finalize();
		}

		return bn;
	}

	/**
	 * The login comes from the userLogin argument, not from the bean, and fills the first of the
	 * twelve placeholders; returns the inserted-row count.
	 */
	public int insert(String userLogin, UserContactInfoBean userContactInfo) throws SQLException
	{

		synchronized (insertLock)
		{
			this.SQL = "INSERT INTO APPSVR_UserContactInfo (" + "APPSVR_UserContactInfo.UserLogin" + ", APPSVR_UserContactInfo.Address"
				+ ", APPSVR_UserContactInfo.Address2" + ", APPSVR_UserContactInfo.City" + ", APPSVR_UserContactInfo.StateProv"
				+ ", APPSVR_UserContactInfo.ZIP" + ", APPSVR_UserContactInfo.Country" + ", APPSVR_UserContactInfo.WorkPhone"
				+ ", APPSVR_UserContactInfo.HomePhone" + ", APPSVR_UserContactInfo.Fax" + ", APPSVR_UserContactInfo.Email"
				+ ", APPSVR_UserContactInfo.OtherContact" + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?);";

			stat = conn.prepareStatement(SQL);
			stat.setString(1, userLogin);
			stat.setString(2, userContactInfo.getAddress());
			stat.setString(3, userContactInfo.getAddress2());
			stat.setString(4, userContactInfo.getCity());
			stat.setString(5, userContactInfo.getStateProv());
			stat.setString(6, userContactInfo.getZIP());
			stat.setString(7, userContactInfo.getCountry());
			stat.setString(8, userContactInfo.getWorkPhone());
			stat.setString(9, userContactInfo.getHomePhone());
			stat.setString(10, userContactInfo.getFax());
			stat.setString(11, userContactInfo.getEmail());
			stat.setString(12, userContactInfo.getOtherContact());

			result = stat.executeUpdate();
			finalize();

			return result;
		}
	}

	/**
	 * The eleven SET placeholders take the bean fields in order, and the twelfth binds userLogin
	 * in the WHERE clause; returns 0 when no row has that login.
	 */
	public int update(String userLogin, UserContactInfoBean userContactInfo) throws SQLException
	{

		try
		{
			SQL = "UPDATE APPSVR_UserContactInfo" + " SET APPSVR_UserContactInfo.Address=?"
					+ ",APPSVR_UserContactInfo.Address2=?" + ",APPSVR_UserContactInfo.City=?"
					+ ",APPSVR_UserContactInfo.StateProv=?" + ",APPSVR_UserContactInfo.ZIP=?"
					+ ", APPSVR_UserContactInfo.Country=?" + ",APPSVR_UserContactInfo.WorkPhone=?"
					+ ",APPSVR_UserContactInfo.HomePhone=?" + ",APPSVR_UserContactInfo.Fax=?"
					+ ",APPSVR_UserContactInfo.Email=?" + ", APPSVR_UserContactInfo.OtherContact=?" + " WHERE "
					+ "APPSVR_UserContactInfo.UserLogin" + "=?;";
			stat = conn.prepareStatement(SQL);
			stat.setString(1, userContactInfo.getAddress());
			stat.setString(2, userContactInfo.getAddress2());
			stat.setString(3, userContactInfo.getCity());
			stat.setString(4, userContactInfo.getStateProv());
			stat.setString(5, userContactInfo.getZIP());
			stat.setString(6, userContactInfo.getCountry());
			stat.setString(7, userContactInfo.getWorkPhone());
			stat.setString(8, userContactInfo.getHomePhone());
			stat.setString(9, userContactInfo.getFax());
			stat.setString(10, userContactInfo.getEmail());
			stat.setString(11, userContactInfo.getOtherContact());
			stat.setString(12, userLogin);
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
	 * Prepares one statement and reruns it for each login, clearing parameters each time and
	 * summing the counts; an empty array returns 0. If one deletion throws, the statement is
	 * closed and the exception rethrown without a count.
	 */
	public int delete(String[] userLogin) throws SQLException
	{

		try
		{
			SQL = "DELETE FROM APPSVR_UserContactInfo WHERE APPSVR_UserContactInfo.UserLogin=?;";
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
