package gdi.gds.appserver.db.pg;

import gdi.gds.appserver.beans.UserPersonalInfoBean;
import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

/**
 * Used to manipulate a PostGreSQL data base user personal information.
 */
public class UserPersonalInfoDB extends gdi.gds.appserver.db.UserPersonalInfoDB {

    /**
     * A constructor to create a new instance of this class.
     */
    public UserPersonalInfoDB(Connection conn) {
        super(conn);
    }

    /**
     * Used to get a user's personal information giving a login.
     * @param login The user's login.
     * @return A complete user personal information in a UserPersonalInfoBean. Empty and null if no result found.
     */
    public UserPersonalInfoBean get(String login) throws SQLException {
        // Backslashes and single quotes are escaped so the login stays inside its SQL escape string literal.
        String safeLogin = null == login ? null : login.replace("\\", "\\\\").replace("'", "''");
        search("\"APPSVR_UserPersonalInfo\"", "WHERE \"UserLogin\"=E'" + safeLogin + "'");
        UserPersonalInfoBean bean = next();
        finalize();
        return bean;
    }

    /**
     * Used to list the results of a search in the "UserPersonalInfo" table.
     */
    public UserPersonalInfoBean[] list(int fromRow, int suppliedMaxNumberOfRecords, String supplied_WHERE) throws SQLException {
        String sqlLimit = super.formLimit_PG(fromRow, suppliedMaxNumberOfRecords);
        if (null == supplied_WHERE) {
            supplied_WHERE = "";
        }
        search("\"APPSVR_UserPersonalInfo\"", supplied_WHERE + sqlLimit);

        UserPersonalInfoBean[] personalInfo;
        try {
            // Create an array of bean and fill it.
            rs.last();
            if (rs.getRow() <= 0) {
                finalize();
                return null;
            }

            personalInfo = new UserPersonalInfoBean[rs.getRow()];
            rs.beforeFirst();
        } catch (SQLException sqlEx) {
            SvrUtilities.debug("Unable to get the last row of the result!");
            sqlEx.printStackTrace();
            finalize();
            throw sqlEx;
        }

        for (int i = 0; i < personalInfo.length; i++) {
            UserPersonalInfoBean bean = next();
            // End of results.
            if (null == bean) {
                break;
            }
            personalInfo[i] = bean;
        }
        finalize();
        return personalInfo;
    }

    /**
     * This method is to be implemented as a subsidiary of the listing functionality. It allow retrieving the data one row at a time.
     * @return A bean containing the data in the current row.
     */
    public UserPersonalInfoBean next() throws SQLException {
        UserPersonalInfoBean bean = null;
        if (null != rs && rs.next()) {
            bean = new UserPersonalInfoBean();
            bean.setUserLogin(rs.getString("UserLogin"));
            bean.setFirstName(rs.getString("FirstName"));
            bean.setMiddleName(rs.getString("MiddleName"));
            bean.setLastName(rs.getString("LastName"));
            bean.setGender(rs.getString("Gender"));
            bean.setDateOfBirth(rs.getDate("DOB"));
        } else {
            finalize();
        }
        return bean;
    }

    /**
     * Used to add a new user personal information.
     * @return An integer 1 if the operation is succeeded, 0 otherwise.
     */
    public int insert(String userLogin, UserPersonalInfoBean bean) throws SQLException {

        synchronized (insertLock) {
            SQL = "INSERT INTO \"APPSVR_UserPersonalInfo\" (\"UserLogin\", \"FirstName\", \"MiddleName\", \"LastName\", \"Gender\", \"DOB\") VALUES (?,?,?,?,?,?);";
            stat = conn.prepareStatement(SQL);
            stat.setString(1, userLogin);
            stat.setString(2, bean.getFirstName());
            stat.setString(3, bean.getMiddleName());
            stat.setString(4, bean.getLastName());
            stat.setString(5, bean.getGender());
            Date dob = bean.getDateOfBirth();
            java.sql.Date sqlDob = null;
            if (null != dob) {
                sqlDob = new java.sql.Date(dob.getTime());
            }
            System.out.println("SQL date :" + sqlDob);
            stat.setDate(6, sqlDob);
            result = stat.executeUpdate();
            finalize();
            return result;
        }
    }

    /**
     * Used to update a user personal information.
     * @return An integer 1 if the operation is succeeded, 0 otherwise.
     */
    public int update(String userLogin, UserPersonalInfoBean bean) throws SQLException {
        try {
            SQL = "UPDATE \"APPSVR_UserPersonalInfo\" SET \"FirstName\"=?,\"MiddleName\"=?,\"LastName\"=?,\"Gender\"=?,\"DOB\"=? WHERE \"UserLogin\"=?;";
            System.out.println("SQL UserPersonalInfo: " + SQL);
            stat = conn.prepareStatement(SQL);
            stat.setString(1, bean.getFirstName());
            stat.setString(2, bean.getMiddleName());
            stat.setString(3, bean.getLastName());
            stat.setString(4, bean.getGender());
            Date dob = bean.getDateOfBirth();
            java.sql.Date sqlDob = null;
            if (null != dob) {
                sqlDob = new java.sql.Date(dob.getTime());
            }
            stat.setDate(5, sqlDob);
            stat.setString(6, userLogin);
            result = stat.executeUpdate();
        } catch (SQLException se) {
            finalize();
            throw se;
        }
        finalize();
        return result;
    }

    /**
     * Used to delete user personal information.
     * @return An integer 1 if the operation is succeeded, 0 otherwise.
     */
    public int delete(String[] logins) throws SQLException {
        try {
            SQL = "DELETE FROM \"APPSVR_UserPersonalInfo\" WHERE \"UserLogin\"=?;";
            stat = conn.prepareStatement(SQL);
            result = 0;
            for (int i = 0; i < logins.length; i++) {
                stat.clearParameters();
                stat.setString(1, logins[i]);
                System.out.println("UserPersonalInfoDB del: " + logins[i]);
                result += stat.executeUpdate();
            }
        } // end try{}
        catch (SQLException se) { // Handle errors for JDBC
            finalize();
            throw se;
        } // end catch{}
        finalize();
        return result;
    }
}
