/*
 * Stores pictures in APPSVR_PictureLibrary, keyed by type and ID, alongside a file path, a URL and
 * the picture bytes. Reads go through search and then next, which maps each row to a
 * PictureLibraryBean and passes the binary column to the bean's streamOut before closing it; get
 * reads one row and list reads up to the found count. Writes bind the bean's stream with the
 * file's length as byte count and close the stream afterwards, and only insert takes a lock.
 */
package gdi.gds.appserver.db;

import gdi.gds.appserver.beans.PictureLibraryBean;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

public class PictureLibraryDB extends SvrDB {
	/**
	 * Static, so inserts from every instance run one at a time; update and delete do not take it.
	 */
	protected static final Object inserLock = new Object();
	public PictureLibraryDB(Connection conn) {
		super(conn);
	}

	// doubles quotes and backslashes so a value stays inside its SQL string literal
	private static String escapeSql(String value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * Returns the first matching row as a bean, or null when none matches.
	 */
	public PictureLibraryBean get(String type, String id) throws SQLException {
		String where = "WHERE APPSVR_PictureLibrary.PictType='" 
				+ escapeSql(type) + "' AND APPSVR_PictureLibrary.PictID='" 
				+ escapeSql(id) + "';";
		search("APPSVR_PictureLibrary", where);		
		PictureLibraryBean result = next();
		finalize();
		return result;
	}
	
	public PictureLibraryBean[] list(int offset, int count, String condition) throws SQLException {
		PictureLibraryBean[] result = null;
		PictureLibraryBean tmp = null;
		String sqlLimit = super.formLimit(offset, count);
		if (null == condition) condition = "";
		search("APPSVR_PictureLibrary", condition + sqlLimit);
		// The array is sized from the found count; if next runs out early the loop stops and the
		// remaining slots stay null.
		if (super.getFoundNumberOfRecords() > 0) {
			result = new PictureLibraryBean[super.getFoundNumberOfRecords()];
			for (int a = 0; a< result.length; a++) {
				tmp = next();
				if (null == tmp) break;  
				result[a] = tmp;
			}
		}
		finalize();
		return result;
	}
	
	public PictureLibraryBean next() throws SQLException {
		PictureLibraryBean result = null;
		BufferedInputStream blobStream = null;
		// rs is null-checked, so next returns null when no search has run.
		if (null != rs && rs.next()) {
			result = new PictureLibraryBean();
			result.setType(rs.getString("APPSVR_PictureLibrary.PictType"));
			result.setID(rs.getString("APPSVR_PictureLibrary.PictID"));
			result.setFilePath(new File(rs.getString("APPSVR_PictureLibrary.Path")));
			result.setURLPath(rs.getString("APPSVR_PictureLibrary.URL"));
			blobStream = new BufferedInputStream(rs.getBinaryStream("APPSVR_PictureLibrary.Picture"), 1024);
			result.setPictureBlob(blobStream); 
			// When both the path and the stream are set, streamOut runs and the stream is then
			// closed and cleared from the bean; on failure finalize runs and the error is rethrown
			// as an SQLException that carries the cause.
			if (null != result.getFilePath() && null != result.getPictureBlob()) {
				try {
					result.streamOut(); blobStream.close(); result.cleanPictureBlob();
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("Error Streaming Out The Picture Blob");
					result.cleanPictureBlob();
					finalize();
					throw new SQLException("Error Streaming Out The Picture Blob", e);
				}
				
			}
		}
		return result;
	}
	
	
	public int insert (PictureLibraryBean pictureBean) throws Exception 
	{
		synchronized(inserLock)
		{
		SQL = "INSERT INTO APPSVR_PictureLibrary (APPSVR_PictureLibrary.PictType, " 
				+ "APPSVR_PictureLibrary.PictID, " 
				+ "APPSVR_PictureLibrary.Path, " 
				+ "APPSVR_PictureLibrary.URL, " 
				+ "APPSVR_PictureLibrary.Picture) VALUES (?,?,?,?,?);";
		stat = conn.prepareStatement(SQL);
		stat.setString(1, pictureBean.getType());
		stat.setString(2, pictureBean.getID());
		String fullPath = pictureBean.getFilePath().getCanonicalPath();
		// replace "\" to "/"
		fullPath = fullPath.replace('\\', '/');
		stat.setString(3, fullPath);
		stat.setString(4, pictureBean.getURLPath());
		// The declared byte count comes from the file at getFilePath, cast to int, not from the
		// stream itself.
		stat.setBinaryStream(5, pictureBean.getPictureBlob(), (int)pictureBean.getFilePath().length());
	
		try {
			result = stat.executeUpdate();
		} finally {
			finalize();
			try {
				pictureBean.getPictureBlob().close();
			} catch (IOException ioe) 
			{
				System.out.println("ERROR Closing the input stream: " + ioe.getMessage());
				ioe.printStackTrace();
			}
		}
		return result;
		}
	}
	
	/**
	 * Replaces path, URL and picture for the row matching type and ID without taking inserLock;
	 * finalize runs both on the SQLException path and after success.
	 */
	public int update (PictureLibraryBean pictureBean) throws Exception {
		try {
			SQL = "UPDATE APPSVR_PictureLibrary SET " 
					+ "APPSVR_PictureLibrary.Path=?, " 
					+ "APPSVR_PictureLibrary.URL=?, " 
					+ "APPSVR_PictureLibrary.Picture=?" 
					+ " WHERE APPSVR_PictureLibrary.PictType" 
					+ "=? AND APPSVR_PictureLibrary.PictID=?;";
			stat = conn.prepareStatement(SQL);
			String fullPath = pictureBean.getFilePath().getCanonicalPath();
			fullPath = fullPath.replace('\\', '/');
			stat.setString(1, fullPath);
			stat.setString(2, pictureBean.getURLPath());
			stat.setBinaryStream(3, pictureBean.getPictureBlob(), (int)pictureBean.getFilePath().length());
			stat.setString(4, pictureBean.getType());
			stat.setString(5, pictureBean.getID());
			try {
				result = stat.executeUpdate();
			} finally {
				try {
					pictureBean.getPictureBlob().close();
				} catch (IOException ioe) {
					System.out.println("ERROR Closing the input stream: " + ioe.getMessage());
					ioe.printStackTrace();
				}
			}
		} catch (SQLException se) {
			finalize();
			throw se;
		}
		finalize();
		return result;
	}
	
	/**
	 * A null bean throws before any SQL runs; otherwise returns the number of rows removed.
	 */
	public int delete (PictureLibraryBean pictureBean) throws SQLException {
		if (null == pictureBean) throw new SQLException("Picture bean must not be empty!");
		try {
			SQL = "DELETE FROM APPSVR_PictureLibrary WHERE APPSVR_PictureLibrary." 
					+ "PictType=? AND APPSVR_PictureLibrary." 
					+ "PictID=?;";
			stat = conn.prepareStatement(SQL);
			stat.clearParameters();
			stat.setString(1, pictureBean.getType());
			stat.setString(2, pictureBean.getID());
			result = stat.executeUpdate();
		} catch (SQLException se) {
			finalize();
			throw se;
		}
		finalize();
		return result;
	}
}
