/*
 * Reads and writes department rows (ID, name, description) in APPSVR_DepartmentInfo as
 * DepartmentInfoBean objects. A query puts its result set into the inherited rs, and next() turns
 * the current row into a bean, so get and list call next() instead of reading columns themselves.
 * insert synchronizes on insertLock and update on updateLock. delete takes both locks, updateLock
 * first and then insertLock, so it waits for any insert or update running on any instance.
 */
package gdi.gds.appserver.db;

import gdi.gds.appserver.beans.DepartmentInfoBean;

import java.sql.Connection;
import java.sql.SQLException;

public class DepartmentInfoDB extends SvrDB
{
	protected static final Object insertLock = new Object();
	protected static final Object updateLock = new Object();

	public DepartmentInfoDB(Connection conn)
    {
		super(conn);
	}

	/**
	 * Returns the first department whose ID matches, or null when none does.
	 */
	public DepartmentInfoBean get(String id)
	throws SQLException
	{
		// the ID is bound as a parameter, not pasted into the WHERE clause
		SQL = "SELECT * FROM APPSVR_DepartmentInfo WHERE APPSVR_DepartmentInfo.DeptID=?";
		stat = conn.prepareStatement(SQL);
		stat.setString(1,id);
		rs = stat.executeQuery();
		DepartmentInfoBean dep = next();
		finalize();
		return dep;
	}
	
	/**
	 * Joins extra (treated as empty when null) with the paging clause from formLimit, passes the
	 * text to the inherited search, and sizes the array from getFoundNumberOfRecords. When nothing
	 * is found it returns null, not an empty array. If next() runs out before the array is full,
	 * the loop stops and the remaining slots stay null.
	 */
	public DepartmentInfoBean[] list(int offset, int count, String extra)
	throws SQLException
	{
		String limit = super.formLimit(offset,count);
		final int FIRST_CLICK = 0;
		String sql = (null==extra)?"":extra;
		search("APPSVR_DepartmentInfo",sql+limit);
		int found = super.getFoundNumberOfRecords();
		// FIRST_CLICK is 0, so this test is simply found<=0.
		if (found<=FIRST_CLICK)
		{
			finalize();
			return null;
		}
		DepartmentInfoBean[] result = new DepartmentInfoBean[found];
		for (int i=0; i<result.length; i++)
		{
			DepartmentInfoBean dep = next();
			if (null==dep) break;
			result[i]=dep;
		}
		finalize();
		return result;
	}

	/**
	 * Returns a bean for the next row of rs, or null once the rows run out or when rs is null. On
	 * that null path it also calls finalize().
	 */
	public DepartmentInfoBean next()
	throws SQLException
	{
		DepartmentInfoBean dep = null;
		if (null!=rs&&rs.next())
		{
			dep = new DepartmentInfoBean();
			dep.setDeptID(rs.getString("APPSVR_DepartmentInfo.DeptID"));
			dep.setDeptName(rs.getString("APPSVR_DepartmentInfo.DeptName"));
			dep.setDeptDesc(rs.getString("APPSVR_DepartmentInfo.DeptDesc"));
		}
		else finalize();
		return dep;
	}
	
	/**
	 * Returns the count from executeUpdate, the number of rows inserted.
	 */
	public int insert(DepartmentInfoBean dep)
	throws SQLException
	{
		synchronized (insertLock)
		{
			SQL = "INSERT INTO APPSVR_DepartmentInfo " +
					"(APPSVR_DepartmentInfo.DeptID, " +
					"APPSVR_DepartmentInfo.DeptName, " +
					"APPSVR_DepartmentInfo.DeptDesc) " +
					"VALUES (?,?,?);";
			stat = conn.prepareStatement(SQL);
			stat.setString(1,dep.getDeptID());
			stat.setString(2,dep.getDeptName());
			stat.setString(3,dep.getDeptDesc());
			result = stat.executeUpdate();
			finalize();
			return result; // number of rows inserted
		}
	}
	
	/**
	 * Changes only the name and description; DeptID picks the row and cannot be changed here.
	 * Returns 0 when no row has that ID. The catch calls finalize() before rethrowing, so the
	 * failing path reaches it too.
	 */
	public int update(DepartmentInfoBean dep)
	throws SQLException
	{
		synchronized (updateLock)
		{
			try
			{
				SQL = "UPDATE APPSVR_DepartmentInfo SET " +
						"APPSVR_DepartmentInfo.DeptName=?," +
						"APPSVR_DepartmentInfo.DeptDesc=? " +
						"WHERE APPSVR_DepartmentInfo.DeptID=?;";
				stat = conn.prepareStatement( SQL );
				stat.setString(1,dep.getDeptName());
				stat.setString(2,dep.getDeptDesc());
				stat.setString(3,dep.getDeptID());
				result = stat.executeUpdate();
			}
			catch (SQLException e)
			{
				finalize();
				throw e;
			}
			finalize();
			return result; // number of rows updated
		}
	}
	
	/**
	 * Reuses one prepared statement for all the IDs, clearing its parameters each time, and adds
	 * up the per-ID counts. For example, IDs A and B that exist plus an absent X return 2. Rows in
	 * APPSVR_DepartmentPower for these IDs are not touched here.
	 */
	public int delete(String[] deptIDs)
	throws SQLException
	{
		synchronized (updateLock)
		{
			synchronized (insertLock)
			{
				try
				{
					SQL = "DELETE FROM APPSVR_DepartmentInfo " +
							"WHERE APPSVR_DepartmentInfo.DeptID=?;";
					stat = conn.prepareStatement(SQL);
					result = 0;
					for (int i=0; i<deptIDs.length; i++)
					{
						stat.clearParameters();
						stat.setString(1,deptIDs[i]);
						result += stat.executeUpdate();
					}
				}
				catch (SQLException e)
				{
					finalize();
					throw e;
				}
				finalize();
				return result; // rows deleted
			}
		}
	}
}
