/*
 * Reads and writes per-department power rows in APPSVR_DepartmentPower as DepartmentPowerBean
 * objects, keyed by the pair of department ID and power ID. Each lookup runs a query into the
 * inherited rs and then calls next(), which builds one bean per row and calls finalize() once the
 * rows run out. insert and update each hold their own static lock, and the two delete methods take
 * no lock. deletePowerByDept removes every power of the given departments at once.
 */
package gdi.gds.appserver.db;

import gdi.gds.appserver.beans.DepartmentPowerBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Department related
 * </P>
 */
public class DepartmentPowerDB extends SvrDB
{
	protected static final Object insertLock = new Object();
	protected static final Object updateLock = new Object();

	public DepartmentPowerDB(Connection conn)
    {
		super(conn);
	}

	/**
	 * Returns the bean for the (deptID, powerID) pair, or null when no row matches.
	 */
	public DepartmentPowerBean get(String deptID, String powerID)
	throws SQLException
	{
		// the IDs are bound as parameters, not pasted into the WHERE clause
		SQL = "SELECT * FROM APPSVR_DepartmentPower WHERE APPSVR_DepartmentPower.DeptID=? " +
			   "AND APPSVR_DepartmentPower.PowerID=?";
		stat = conn.prepareStatement(SQL);
		stat.setString(1,deptID);
		stat.setString(2,powerID);
		rs = stat.executeQuery();
		DepartmentPowerBean perm = next();
		finalize();
		return perm;
	}
	
	/**
	 * Collects rows until next() returns null. Because next() calls finalize() on that last call,
	 * this method needs no separate finalize(). A department with no powers gives an empty array,
	 * not null.
	 */
	public DepartmentPowerBean[] getAllPower(String deptID)
	throws SQLException
	{
		// the ID is bound as a parameter, not pasted into the WHERE clause
		SQL = "SELECT * FROM APPSVR_DepartmentPower WHERE APPSVR_DepartmentPower.DeptID=?";
		stat = conn.prepareStatement(SQL);
		stat.setString(1,deptID);
		rs = stat.executeQuery();
		List found = new ArrayList();
		DepartmentPowerBean perm;
		while (null!=(perm = next())) found.add(perm);
		return (DepartmentPowerBean[]) found.toArray(new DepartmentPowerBean[found.size()]);
	}
	
	/**
	 * Unlike DepartmentInfoDB.list, zero matches give an empty array rather than null, and a
	 * shortfall in rows throws instead of leaving null slots. For example, if
	 * getFoundNumberOfRecords reports 3 but next() yields only 2 beans, the third call throws.
	 * next() has already called finalize() on that null path before the throw.
	 */
	public DepartmentPowerBean[] list(int offset, int count, String extra)
	throws SQLException
	{
		String limit = super.formLimit(offset,count);
		final int FIRST_CLICK = 0;
		String sql = (null==extra)?"":extra;
		search("APPSVR_DepartmentPower",sql+limit);
		int found = super.getFoundNumberOfRecords();
		DepartmentPowerBean[] result = new DepartmentPowerBean[found];
		for (int i=0; i<result.length; i++)
		{
			result[i] = next();
			if (null==result[i])
			{
				throw new SQLException("Error in getting the result! Array mismatch!");
			}
		}
		finalize();
		return result;
	}
	
	/**
	 * Reads the next row into a bean. Once the rows run out, or when rs is null, it calls
	 * finalize() and returns null.
	 */
	public DepartmentPowerBean next()
	throws SQLException
	{
		DepartmentPowerBean dep = null;
		if (null!=rs&&rs.next())
		{
			dep = new DepartmentPowerBean();
			dep.setDeptID(rs.getString("APPSVR_DepartmentPower.DeptID"));
			dep.setPowerID(rs.getString("APPSVR_DepartmentPower.PowerID"));
			dep.setPowerName(rs.getString("APPSVR_DepartmentPower.PowerName"));
			dep.setPowerDesc(rs.getString("APPSVR_DepartmentPower.PowerDesc"));
		}
		else finalize();
		return dep;
	}
	
	public int insert(DepartmentPowerBean depPower)
	throws SQLException
	{
		synchronized (insertLock)
		{
			SQL = "INSERT INTO APPSVR_DepartmentPower " +
					"(APPSVR_DepartmentPower.DeptID, " +
					"APPSVR_DepartmentPower.PowerID, " +
					"APPSVR_DepartmentPower.PowerName, " +
					"APPSVR_DepartmentPower.PowerDesc) " +
					"VALUES (?,?,?,?);";
			stat = conn.prepareStatement(SQL);
			stat.setString(1,depPower.getDeptID());
			stat.setString(2,depPower.getPowerID());
			stat.setString(3,depPower.getPowerName());
			stat.setString(4,depPower.getPowerDesc());
			result = stat.executeUpdate();
			finalize();
			return result; // number of rows inserted
		}
	}
	
	/**
	 * Changes only the name and description of the power picked by department ID and power ID.
	 * Both IDs are bound last because they fill the WHERE clause.
	 */
	public int update(DepartmentPowerBean depPower)
	throws SQLException
	{
		synchronized (updateLock)
		{
			try
			{
				SQL = "UPDATE APPSVR_DepartmentPower SET " +
						"APPSVR_DepartmentPower.PowerName=?," +
						"APPSVR_DepartmentPower.PowerDesc=? " +
						"WHERE APPSVR_DepartmentPower.DeptID=? " +
						"AND APPSVR_DepartmentPower.PowerID=?;";
				stat = conn.prepareStatement( SQL );
				stat.setString(1,depPower.getPowerName());
				stat.setString(2,depPower.getPowerDesc());
				stat.setString(3,depPower.getDeptID());
				stat.setString(4,depPower.getPowerID());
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
	 * Deletes each listed power of one department through one reused statement and returns the
	 * summed count. For example, deptID D1 with powers P1 and P2, where only P1 exists, returns 1.
	 * Unlike insert and update, this method takes no lock.
	 */
	public int deletePower(String deptID, String[] powerID)
	throws SQLException
	{
		try
		{
			SQL = "DELETE FROM APPSVR_DepartmentPower " +
					"WHERE APPSVR_DepartmentPower.DeptID=? AND APPSVR_DepartmentPower.PowerID=?;";
			stat = conn.prepareStatement(SQL);
			result=0;
			for (int i=0; i<powerID.length; i++)
			{
				stat.clearParameters();
				stat.setString(1,deptID);
				stat.setString(2,powerID[i]);
				result += stat.executeUpdate();
			}
		}
		catch (SQLException e)
		{
			finalize();
			throw e;
		}
		finalize();
		return result; // number of Permission deleted
	}
	
	/**
	 * Deletes every power row of each listed department. One executeUpdate can remove several
	 * rows, so the total can be larger than deptID.length.
	 */
	public int deletePowerByDept(String[] deptID)
	throws SQLException
	{
		try
		{
			SQL = "DELETE FROM APPSVR_DepartmentPower " +
					"WHERE APPSVR_DepartmentPower.DeptID=?;";
			stat = conn.prepareStatement(SQL);
			result=0;
			for (int i=0; i<deptID.length; i++)
			{
				stat.clearParameters();
				stat.setString(1,deptID[i]);
				result += stat.executeUpdate();
			}
		}
		catch (SQLException e)
		{
			finalize();
			throw e;
		}
		finalize();
		return result; // number of Permission deleted
	}
}
