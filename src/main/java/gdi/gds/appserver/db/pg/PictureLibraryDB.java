package gdi.gds.appserver.db.pg;

import gdi.gds.appserver.beans.PictureLibraryBean;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Used to create a new data base picture library for PostgreSQL.
 */
public class PictureLibraryDB extends gdi.gds.appserver.db.PictureLibraryDB {

    /**
     * A constructor to create a new instance of this class.
     */
    public PictureLibraryDB(Connection conn) {
        super(conn);
    }

    /**
     * Used to get a picture library information giving a picture type and picture identifier.
     * @param type The picture type.
     * @param ID The picture identifier.
     * @return A complete picture library information in a PictureLibraryBean. Empty and null if no result found.
     */
    public PictureLibraryBean get(String type, String ID) throws SQLException {
        // Backslashes and single quotes are escaped so the values stay inside their SQL escape string literals.
        String safeType = null == type ? null : type.replace("\\", "\\\\").replace("'", "''");
        String safeID = null == ID ? null : ID.replace("\\", "\\\\").replace("'", "''");
        search("APPSVR_PictureLibrary", "WHERE APPSVR_PictureLibrary.PictType=E'" + safeType + "' AND APPSVR_PictureLibrary.PictID=E'" + safeID + "';");
        PictureLibraryBean bean = next();
        finalize();
        return bean;
    }

    /**
     * Used to list the results of a search in the "PictureLibrary" table.
     */
    public PictureLibraryBean[] list(int fromRow, int suppliedMaxNumberOfRecords, String WHERE) throws SQLException {
        String sqlLimit = super.formLimit_PG(fromRow, suppliedMaxNumberOfRecords);
        if (null == WHERE) {
            WHERE = "";
        }
        search("APPSVR_PictureLibrary", WHERE + sqlLimit);
        if (super.getFoundNumberOfRecords() <= 0) {
            finalize();
            return null;
        }
        PictureLibraryBean[] pictures = new PictureLibraryBean[super.getFoundNumberOfRecords()];
        for (int i = 0; i < pictures.length; i++) {
            PictureLibraryBean bean = next();
            // End of results.
            if (null == bean) {
                break;
            }
            pictures[i] = bean;
        }
        finalize();
        return pictures;
    }

    /**
     * This method is to be implemented as a subsidiary of the listing functionality. It allow retrieving the data one row at a time.
     * @return A bean containing the data in the current row.
     */
    public PictureLibraryBean next() throws SQLException {
        PictureLibraryBean bean = null;
        if (null != rs && rs.next()) {
            bean = new PictureLibraryBean();
            bean.setType(rs.getString("PictType"));
            bean.setID(rs.getString("PictID"));
            bean.setFilePath(new File(rs.getString("Path")));
            bean.setURLPath(rs.getString("URL"));
            BufferedInputStream pictInStream = new BufferedInputStream(rs.getBinaryStream("Picture"), 1024);
            bean.setPictureBlob(pictInStream);
            if (null != bean.getFilePath() && null != bean.getPictureBlob()) {
                try {
                    bean.streamOut();
                    pictInStream.close();
                    bean.cleanPictureBlob();
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("Error Streaming Out The Picture Blob");
                    bean.cleanPictureBlob();
                    finalize();
                    throw new SQLException("Error Streaming Out The Picture Blob", e);
                }
            }
        }
        return bean;
    }

    /**
     * Used to add a new picture library.
     * @return An integer 1 if the operation is succeeded, 0 otherwise.
     */
    public int insert(PictureLibraryBean bean) throws Exception {
        synchronized (inserLock) {
            SQL = "INSERT INTO APPSVR_PictureLibrary (PictType, PictID, Path, URL, Picture) VALUES (?,?,?,?,?);";
            stat = conn.prepareStatement(SQL);
            stat.setString(1, bean.getType());
            stat.setString(2, bean.getID());
            String filePath = bean.getFilePath().getCanonicalPath();
            filePath = filePath.replace('\\', '/');
            stat.setString(3, filePath);
            stat.setString(4, bean.getURLPath());
            stat.setBinaryStream(5, bean.getPictureBlob(), (int) bean.getFilePath().length());
            try {
                result = stat.executeUpdate();
            } finally {
                finalize();
                try {
                    bean.getPictureBlob().close();
                } catch (IOException ex) {
                    System.out.println("ERROR Closing the input stream: " + ex.getMessage());
                    ex.printStackTrace();
                }
            }
            return result;
        }
    }

    /**
     * Used to update a picture library.
     * @return An integer 1 if the operation is succeeded, 0 otherwise.
     */
    public int update(PictureLibraryBean bean) throws Exception {
        try {
            SQL = "UPDATE APPSVR_PictureLibrary SET Path=?, URL=?, Picture=? WHERE APPSVR_PictureLibrary.PictType=? AND APPSVR_PictureLibrary.PictID=?;";
            stat = conn.prepareStatement(SQL);
            String filePath = bean.getFilePath().getCanonicalPath();
            filePath = filePath.replace('\\', '/');
            stat.setString(1, filePath);
            stat.setString(2, bean.getURLPath());
            stat.setBinaryStream(3, bean.getPictureBlob(), (int) bean.getFilePath().length());
            stat.setString(4, bean.getType());
            stat.setString(5, bean.getID());
            try {
                result = stat.executeUpdate();
            } finally {
                try {
                    bean.getPictureBlob().close();
                } catch (IOException ex) {
                    System.out.println("ERROR Closing the input stream: " + ex.getMessage());
                    ex.printStackTrace();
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
     * Used to remove a picture from the library.
     * @return An integer 1 if the operation is succeeded, 0 otherwise.
     */
    public int delete(PictureLibraryBean bean) throws SQLException {

        if (null == bean) {
            throw new SQLException("Picture bean must not be empty!");
        }
        try {
            SQL = "DELETE FROM APPSVR_PictureLibrary WHERE APPSVR_PictureLibrary.PictType=? AND APPSVR_PictureLibrary.PictID=?;";
            stat = conn.prepareStatement(SQL);
            stat.clearParameters();
            stat.setString(1, bean.getType());
            stat.setString(2, bean.getID());
            result = stat.executeUpdate();
        } catch (SQLException se) {
            finalize();
            throw se;
        }
        finalize();
        return result;
    }
}
