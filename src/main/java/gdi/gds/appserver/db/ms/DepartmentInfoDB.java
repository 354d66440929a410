package gdi.gds.appserver.db.ms;

import gdi.gds.appserver.beans.DepartmentInfoBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * DepartmentInfoDb class
 * 
 * Manages records from the DepartmentInfo table.
 */
public class DepartmentInfoDB extends gdi.gds.appserver.db.DepartmentInfoDB 
{
	/**
	 * Construction
	 *
	 * @param conn The database connection on which to base the operations
	 *
	 */
	public DepartmentInfoDB(Connection conn)
	{
		super(conn);
	}

	/**
	 * Gets department information from the database server.
	 * 
	 * @param DeptId The id for the department.
	 * @return The <code>DepartmentInfoBean</code> or null if the department is not found or the desired record is absent.
	 * @throws SQLException Thrown if there is an SQL exception.
	 */
	@Override
	public DepartmentInfoBean get(String DeptId) throws SQLException 
	{
		// Prepare SQL for use
		this.SQL = "SELECT * FROM [dbo].[APPSVR_DepartmentInfo] WHERE [dbo].[APPSVR_DepartmentInfo].[DeptID]=?";
		this.stat = conn.prepareStatement(this.SQL);
		this.stat.setString(1, DeptId);
		this.rs = this.stat.executeQuery();
		DepartmentInfoBean b = this.next();
		this.finalize();
		return b;
	}
	
	/**
	 * DepartmentInfoBean list method
	 * Provides a list of DepartmentInfoBeans based on the passed parameters.
	 *
	 * @param start Start row of the search (-1 == start at beginning)
	 * @param recsPerPage Records per page to request (-1 == give me them all)
	 * @param aux Additional SQL information for selection criteria or ordering
	 */
	@Override
	public DepartmentInfoBean [] list(int start, int recsPerPage, String aux) throws SQLException
	{
		String limit = super.formLimit_MS(start, recsPerPage, aux);
		if(null==aux) aux = "";
		this.search("[dbo].[APPSVR_DepartmentInfo]", aux + limit);
		DepartmentInfoBean b = new DepartmentInfoBean();
		ArrayList v = new ArrayList();
		while((b = this.next())!=null) v.add(b);
		this.finalize();
		return (DepartmentInfoBean[]) v.toArray(new DepartmentInfoBean[0]);
	}
	
	/**
	 * Gets the next record behind the current pointer in the table.
	 * 
	 * @return The DepartmentInfoBean or Null if there are no more records.
	 * @throws SQLException Thrown on SQL errors.
	 */
	@Override
	public DepartmentInfoBean next() throws SQLException
	{
		DepartmentInfoBean b = null;
		if(null != this.rs && this.rs.next())
		{
			b = new DepartmentInfoBean();
			b.setDeptID(this.rs.getString("DeptID"));
			b.setDeptName(this.rs.getString("DeptName"));
			b.setDeptDesc(this.rs.getString("DeptDesc"));
		} else finalize();
		return b;
	}
	
	/**
	 * Inserts a department record.
	 * 
	 * @param b The <code>DepartmentInfoBean</code> defining the record.
	 * @return The number of affected records.
	 * @throws SQLException Thrown on SQL errors.
	 */
	@Override
	public int insert(DepartmentInfoBean b) throws SQLException 
	{
		synchronized(insertLock) {	
		// Prepare SQL for use
		this.SQL = "INSERT INTO [dbo].[APPSVR_DepartmentInfo] ([dbo].[APPSVR_DepartmentInfo].[DeptID], [dbo].[APPSVR_DepartmentInfo].[DeptName], [dbo].[APPSVR_DepartmentInfo].[DeptDesc]) VALUES (?,?,?);";

		this.stat = conn.prepareStatement(this.SQL);

		this.stat.setString(1, b.getDeptID());
		this.stat.setString(2, b.getDeptName());
		this.stat.setString(3, b.getDeptDesc());
		
		this.result = this.stat.executeUpdate();
		
		this.finalize();
		return this.result;}
	}
	
	/**
	 * Updates a department record.
	 * 
	 * @param b The <code>DepartmentInfoBean</code> defining the record to update.
	 * @return The number of affected records.
	 * @throws SQLException Thrown on SQL errors.
	 */
	@Override
	public int update(DepartmentInfoBean b) throws SQLException 
	{
		synchronized(updateLock) {
		try
		{
			// Prepare SQL for use
			this.SQL = "UPDATE [dbo].[APPSVR_DepartmentInfo] SET [dbo].[APPSVR_DepartmentInfo].[DeptName]=?,[dbo].[APPSVR_DepartmentInfo].[DeptDesc]=? WHERE [dbo].[APPSVR_DepartmentInfo].[DeptID]=?;";

			this.stat = conn.prepareStatement(this.SQL);
			this.stat.setString(1, b.getDeptName());
			this.stat.setString(2, b.getDeptDesc());
			this.stat.setString(3, b.getDeptID());
		
			this.result = this.stat.executeUpdate();
		}	
		catch (SQLException e)
		{
			this.finalize();
			throw e;
		}
		this.finalize();
		return this.result;}
	}

	/**
	 * Deletes department records.
	 * 
	 * @param deptIds A <code>String[]</code> with the DeptIDs of all the records to delete
	 * @return The number of affected records.
	 * @throws SQLException Thrown on SQL errors.
	 */
	@Override
	public int delete(String[] deptIds) throws SQLException 
	{
		synchronized(updateLock) {
		try
		{
			this.SQL = "DELETE FROM [dbo].[APPSVR_DepartmentInfo] WHERE [dbo].[APPSVR_DepartmentInfo].[DeptID]=?;";
			this.stat = conn.prepareStatement(this.SQL);
			result = 0;
			for(int i=0; i<deptIds.length; i++)
			{	
				this.stat.clearParameters();
				this.stat.setString(1, deptIds[i]);
				result += this.stat.executeUpdate();
			}
		}
		catch (SQLException e)
		{
			this.finalize();
			throw e;
		}
		this.finalize();
		return this.result;}
	}		


}
