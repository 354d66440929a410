package gdi.gds.appserver.db.ms;

import gdi.gds.appserver.beans.PictureLibraryBean;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

public class PictureLibraryDB extends gdi.gds.appserver.db.PictureLibraryDB
{
	// /////////////////////Constructors///////////////////
	public PictureLibraryDB(Connection connection)
	{
		super(connection);
	}

	// /////////////////////Query/Search Methods///////////////////
	/**
	 * Retrieve a record with a specified type and ID.
	 * 
	 * @param type
	 * @param id
	 * @return Return a bean. Return null if not exist.
	 * @throws SQLException
	 */
	public PictureLibraryBean get(String type, String id) throws SQLException
	{
		// Single quotes are doubled so the values stay inside the SQL literals
		search("[dbo].[APPSVR_PictureLibrary]", "WHERE [dbo].[APPSVR_PictureLibrary].[PictType]='"
				+ String.valueOf(type).replace("'", "''") + "' AND [dbo].[APPSVR_PictureLibrary].[PictID]='"
				+ String.valueOf(id).replace("'", "''") + "';");
		PictureLibraryBean bean = next();
		finalize();
		return bean;
	}

	/**
	 * To retrieve the picture list.
	 * 
	 * @param offset -
	 *            Starting row number
	 * @param count -
	 *            Number of rows
	 * @param constraint -
	 *            constraint values for the query
	 * @return Return an array of PictureLibraryBean that round among this range.
	 * @throws SQLException
	 */
	public PictureLibraryBean[] list(int offset, int count, String constraint) throws SQLException
	{
		String limit = formLimit_MS(offset, count, constraint);
		if (null == constraint)
			constraint = "";
		search("[dbo].[APPSVR_PictureLibrary]", constraint + limit);
		if (getFoundNumberOfRecords() <= 0)
		{
			finalize();
			return null;
		}
		PictureLibraryBean[] rs = new PictureLibraryBean[getFoundNumberOfRecords()];
		PictureLibraryBean bean;
		for (int i = 0; i < rs.length; i++)
		{
			bean = next();
			if (null == bean)
				break;
			rs[i] = bean;
		}
		finalize();
		return rs;
	}

	/**
	 * To retrieve the next row from the ResultSet
	 * 
	 * @return Return null if no more data.
	 * @throws SQLException
	 */
	public PictureLibraryBean next() throws SQLException
	{
		PictureLibraryBean bean = null;
		BufferedInputStream pictIS;
		if (null == rs || !rs.next())
			return bean;
		bean = new PictureLibraryBean();
		bean.setType(rs.getString("PictType"));
		bean.setID(rs.getString("PictID"));
		// Get the file path
		bean.setFilePath(new File(rs.getString("Path")));
		bean.setURLPath(rs.getString("URL"));
		// Get the picture blob
		pictIS = new BufferedInputStream(rs.getBinaryStream("Picture"), 1024);
		bean.setPictureBlob(pictIS);
		// stream out the picture blob
		if (null != bean.getFilePath() && null != bean.getPictureBlob())
		{
			try
			{
				bean.streamOut();
				pictIS.close();
				bean.cleanPictureBlob();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				System.out.println("Error Streaming Out The Picture Blob");
				bean.cleanPictureBlob();
				finalize();
				throw new SQLException("Error Streaming Out The Picture Blob", e);
			}
		}
		return bean;
	}

	// /////////////////////Insert Methods///////////////////
	/**
	 * Insert a bean.
	 * 
	 * @param bean
	 * @return Return the number of records created.
	 * @throws Exception
	 */
	public int insert(PictureLibraryBean bean) throws Exception
	{
		synchronized (inserLock)
		{
			SQL = "INSERT INTO [dbo].[APPSVR_PictureLibrary] ([dbo].[APPSVR_PictureLibrary].[PictType], [dbo].[APPSVR_PictureLibrary].[PictID], [dbo].[APPSVR_PictureLibrary].[Path], [dbo].[APPSVR_PictureLibrary].[URL], [dbo].[APPSVR_PictureLibrary].[Picture]) VALUES (?,?,?,?,?);";
			stat = conn.prepareStatement(SQL);
			stat.setString(1, bean.getType());
			stat.setString(2, bean.getID());
			String filePath = bean.getFilePath().getCanonicalPath();
			filePath = filePath.replace('\\', '/');
			stat.setString(3, filePath);
			stat.setString(4, bean.getURLPath());
			stat.setBinaryStream(5, bean.getPictureBlob(), (int) bean.getFilePath().length());
			try
			{
				result = stat.executeUpdate();
			}
			finally
			{
				finalize();
				try
				{
					bean.getPictureBlob().close();
				}
				catch (IOException e)
				{
					System.out.println("ERROR Closing the input stream: " + e.getMessage());
					e.printStackTrace();
				}
			}

			return result;
		}
	}

	// /////////////////////Update Methods///////////////////
	/**
	 * To updated an existing record.
	 * 
	 * @param bean
	 * @throws SQLException
	 * @throws Exception
	 */
	public int update(PictureLibraryBean bean) throws Exception
	{
		try
		{
			SQL = "UPDATE [dbo].[APPSVR_PictureLibrary] SET [dbo].[APPSVR_PictureLibrary].[Path]=?, [dbo].[APPSVR_PictureLibrary].[URL]=?, [dbo].[APPSVR_PictureLibrary].[Picture]=? WHERE [dbo].[APPSVR_PictureLibrary].[PictType]=? AND [dbo].[APPSVR_PictureLibrary].[PictID]=?;";
			stat = conn.prepareStatement(SQL);
			// Store the path with forward slashes
			String filePath = bean.getFilePath().getCanonicalPath();
			filePath = filePath.replace('\\', '/');
			stat.setString(1, filePath);
			stat.setString(2, bean.getURLPath());
			stat.setBinaryStream(3, bean.getPictureBlob(), (int) bean.getFilePath().length());
			stat.setString(4, bean.getType());
			stat.setString(5, bean.getID());
			try
			{
				result = stat.executeUpdate();
			}
			finally
			{
				try
				{
					bean.getPictureBlob().close();
				}
				catch (IOException e)
				{
					System.out.println("ERROR Closing the input stream: " + e.getMessage());
					e.printStackTrace();
				}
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

	// /////////////////////Delete Methods///////////////////
	/**
	 * To delete a bean.
	 * 
	 * @param bean
	 * @return Return an int. Return the number of record(s) being deleted.
	 * @throws SQLException
	 */
	public int delete(PictureLibraryBean bean) throws SQLException
	{
		if (null == bean)
			throw new SQLException("Picture bean must not be empty!");
		try
		{
			SQL = "DELETE FROM [dbo].[APPSVR_PictureLibrary] WHERE [dbo].[APPSVR_PictureLibrary].[PictType]=? AND [dbo].[APPSVR_PictureLibrary].[PictID]=?;";
			stat = conn.prepareStatement(SQL);
			stat.clearParameters();
			stat.setString(1, bean.getType());
			stat.setString(2, bean.getID());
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
}
