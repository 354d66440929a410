package gdi.gds.appserver.db.pg;

import gdi.gds.appserver.beans.UserContactInfoBean;
import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Used to create a new PostgreSQL data base user contact information.
 */
public class UserContactInfoDB extends gdi.gds.appserver.db.UserContactInfoDB {

    /**
     * A constructor to create a new instance of this class.
     */
    public UserContactInfoDB(Connection conn) {
        super(conn);
    }

    /**
     * Used to get a user's contact information giving a login.
     * @return A complete user contact information in a UserContactInfoBean. Empty and null if no result found.
     */
    public UserContactInfoBean get(String login) throws SQLException {
        // Backslashes and single quotes are escaped so the login stays inside its SQL escape string literal.
        String safeLogin = null == login ? null : login.replace("\\", "\\\\").replace("'", "''");
        search("\"APPSVR_UserContactInfo\"", "WHERE \"UserLogin\"=E'" + safeLogin + "'");
        UserContactInfoBean bean = next();
        finalize();
        return bean;
    }

    /**
     * Used to list the results of a search in the "UserContactInfo" table.
     */
    public UserContactInfoBean[] list(int fromRow, int suppliedMaxNumberOfRecords, String supplied_WHERE) throws SQLException {
        String sqlLimit = super.formLimit_PG(fromRow, suppliedMaxNumberOfRecords);
        if (null == supplied_WHERE) {
            supplied_WHERE = "";
        }
        search("\"APPSVR_UserContactInfo\"", supplied_WHERE + sqlLimit);

        UserContactInfoBean[] contactInfo;
        try {
            // Create an array of bean and fill it.
            rs.last();
            if (rs.getRow() <= 0) {
                finalize();
                return null;
            }
            contactInfo = new UserContactInfoBean[rs.getRow()];
            rs.beforeFirst();
        } catch (SQLException sqlEx) {
            SvrUtilities.debug("Unable to get the last row of the result!");
            sqlEx.printStackTrace();
            finalize();
            throw sqlEx;
        }

        for (int i = 0; i < contactInfo.length; i++) {
            UserContactInfoBean bean = next();
            // End of results.
            if (null == bean) {
                break;
            }
            contactInfo[i] = bean;
        }
        finalize();
        return contactInfo;
    }

    /**
     * This method is to be implemented as a subsidiary of the listing functionality. It allow retrieving the data one row at a time.
     * @return A bean containing the data in the current row.
     */
    public UserContactInfoBean next() throws SQLException {
        UserContactInfoBean bean = null;
        if (null != rs && rs.next()) {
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
        } else {
            finalize();
        }
        return bean;
    }

    /**
     * Used to add a new user contact information.
     * @return An integer 1 if the operation is succeeded, 0 otherwise.
     */
    public int insert(String userLogin, UserContactInfoBean bean) throws SQLException {

        synchronized (insertLock) {
            SQL = "INSERT INTO \"APPSVR_UserContactInfo\" (\"UserLogin\", \"Address\", \"Address2\", \"City\", \"StateProv\", \"ZIP\", \"Country\", \"WorkPhone\", \"HomePhone\", \"Fax\", \"Email\", \"OtherContact\") VALUES (?,?,?,?,?,?,?,?,?,?,?,?);";
            stat = conn.prepareStatement(SQL);
            stat.setString(1, userLogin);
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
     * Used to update a user contact information.
     * @return An integer 1 if the operation is succeeded, 0 otherwise.
     */
    public int update(String userLogin, UserContactInfoBean bean) throws SQLException {
        try {
            SQL = "UPDATE \"APPSVR_UserContactInfo\" SET \"Address\"=?,\"Address2\"=?,\"City\"=?,\"StateProv\"=?,\"ZIP\"=?,\"Country\"=?,\"WorkPhone\"=?,\"HomePhone\"=?,\"Fax\"=?,\"Email\"=?,\"OtherContact\"=? WHERE \"UserLogin\"=?;";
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
            stat.setString(12, userLogin);
            result = stat.executeUpdate();
        } catch (SQLException se) {
            finalize();
            throw se;
        }
        finalize();
        return result;
    }

    /**
     * Used to delete user contact information.
     * @return An integer 1 if the operation is succeeded, 0 otherwise.
     */
    public int delete(String[] logins) throws SQLException {

        try {
            SQL = "DELETE FROM \"APPSVR_UserContactInfo\" WHERE \"UserLogin\"=?;";
            stat = conn.prepareStatement(SQL);
            result = 0;
            for (int i = 0; i < logins.length; i++) {
                stat.clearParameters();
                stat.setString(1, logins[i]);
                result += stat.executeUpdate();
            }
        } catch (SQLException se) {
            finalize();
            throw se;
        }
        finalize();
        return result;
    }
}
