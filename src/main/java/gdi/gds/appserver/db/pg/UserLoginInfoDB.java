package gdi.gds.appserver.db.pg;

import gdi.gds.appserver.beans.UserLoginInfoBean;
import gdi.gds.appserver.utils.SvrConstants;
import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Used to manipulate a PostgreSQL data base user login information.
 */
public class UserLoginInfoDB extends gdi.gds.appserver.db.UserLoginInfoDB {

    /**
     * A constructor to create a new instance of this class.
     */
    public UserLoginInfoDB(Connection conn) {
        super(conn);
    }

    /**
     * Used to get a user's login information giving a user login.
     * @param login The user login.
     * @return A complete user login information in a UserLoginInfoBean. Empty and null if no result found.
     */
    public UserLoginInfoBean get(String login) throws SQLException {
        // Backslashes and single quotes are escaped so the login stays inside its SQL escape string literal.
        String safeLogin = null == login ? null : login.replace("\\", "\\\\").replace("'", "''");
        search("WHERE \"UserLogin\"=E'" + safeLogin + "'");
        UserLoginInfoBean bean = next();
        finalize();
        return bean;
    }

    /**
     * Used to list the results of a search in "APPSVR_UserLoginInfo" table.
     * @param fromRow The row number from which the data will be returned.
     * @param suppliedMaxNumberOfRecords The limit used to restrict the output to a reasonable size.
     * @param supplied_WHERE The WHERE clause of the listing.
     * @return An array of beans containing the user login information.
     * @throws SQLException If there's an SQL error.
     */
    public UserLoginInfoBean[] list(int fromRow, int suppliedMaxNumberOfRecords, String supplied_WHERE) throws SQLException {
        String sqlLimit = super.formLimit_PG(fromRow, suppliedMaxNumberOfRecords);
        if (null == supplied_WHERE) {
            supplied_WHERE = "";
        }
        search("\"APPSVR_UserLoginInfo\"", supplied_WHERE + sqlLimit);
        UserLoginInfoBean[] loginInfo;
        try {
            // Create an array of beans and fill it.
            rs.last();

            if (rs.getRow() <= 0) {
                finalize();
                return null;
            }
            loginInfo = new UserLoginInfoBean[rs.getRow()];
            rs.beforeFirst();
        } catch (SQLException sqlEx) {
            SvrUtilities.debug("Unable to get the last row of the result!");
            sqlEx.printStackTrace();
            finalize();
            throw sqlEx;
        }
        for (int i = 0; i < loginInfo.length; i++) {
            UserLoginInfoBean bean = next();
            // End of results.
            if (null == bean) {
                break;
            }
            loginInfo[i] = bean;
        }
        finalize();
        return loginInfo;
    }

    /**
     * Used to search in the table "APPSVR_UserLoginInfo". All the columns in the table will be part of the result.
     * No need to close the result set as it will be implicitly closed.
     * @throws SQLException If there's an SQL error.
     */
    public void search(String where) throws SQLException {
        try {
            super.search("\"APPSVR_UserLoginInfo\"", where);
        } catch (SQLException se) {
            finalize();
            throw new SQLException(se.getMessage());
        }
    }

    /**
     * This method is to be called after the search method. It allow retrieving the results one by one.
     * After each call, the pointer in the result set is moved to the next row.
     * No need to close the result set as it will be implicitly closed if the method returned null or the result set is empty.
     * @return The current row data in a beans.
     * @throws SQLException If there's an SQL error.
     */
    public UserLoginInfoBean next() throws SQLException {
        UserLoginInfoBean bean = null;
        if (null != rs && rs.next()) {
            bean = new UserLoginInfoBean(rs.getString("UserLogin"), rs.getString("Password"));
            bean.setIDInfo(rs.getString("IDInfo"));
            bean.setLoginTerminal(rs.getString("LoginTerminal"));
            bean.setLoginDate(SvrUtilities.string2Date(rs.getString("LoginDate"), SvrConstants.MYSQL_LONG_DATE_TIME_PATTERN));
        } else {
            finalize();
        }
        return bean;
    }

    /**
     * Used to create a user login for users of the system.
     * @return An integer 1 if the operation is succeeded, 0 otherwise.
     * @throws SQLException If there's an SQL error.
     */
    public int insert(UserLoginInfoBean bean) throws SQLException {

        synchronized (insertLock) {
            SQL = "INSERT INTO \"APPSVR_UserLoginInfo\" (\"UserLogin\", \"Password\", \"IDInfo\") VALUES (?," + super.formEncryptionSyntax_PG("?", encType_pg) + ",?);";
            stat = conn.prepareStatement(SQL);
            stat.setString(1, bean.getUserLogin());
            stat.setString(2, bean.getPassword());
            stat.setString(3, bean.getIDInfo());
            result = stat.executeUpdate();
            finalize();
            return result;
        }
    }

    /**
     * Used to update a user login information.
     * @return An integer 1 if the operation is succeeded, 0 otherwise.
     * @throws SQLException If there's an SQL error.
     */
    public int update(UserLoginInfoBean bean) throws SQLException {
        try {
            SQL = "UPDATE \"APPSVR_UserLoginInfo\" SET \"IDInfo\"=? WHERE \"UserLogin\"=?;";
            stat = conn.prepareStatement(SQL);
            stat.setString(1, bean.getIDInfo());
            stat.setString(2, bean.getUserLogin());
            result = stat.executeUpdate();
        } catch (SQLException se) {
            finalize();
            throw se;
        }
        finalize();
        return result;
    }

    /**
     * Used to update the password of a given user.
     * @return An integer 1 if the operation is succeeded, 0 otherwise.
     * @throws SQLException If there's an SQL error.
     */
    public int updatePassword(UserLoginInfoBean bean) throws SQLException {

        try {
            SQL = "UPDATE \"APPSVR_UserLoginInfo\" SET \"Password\"=" + super.formEncryptionSyntax_PG("?", encType_pg) + " WHERE \"UserLogin\"=?;";
            stat = conn.prepareStatement(SQL);
            stat.setString(1, bean.getPassword());
            stat.setString(2, bean.getUserLogin());
            result = stat.executeUpdate();
        } catch (SQLException se) {
            finalize();
            throw se;
        }
        finalize();
        return result;
    }

    /**
     * Used to record the terminal and the date of a user's login.
     * @return An integer 1 if the operation is succeeded, 0 otherwise.
     * @throws SQLException If there's an SQL error.
     */
    public int updateLoggedUser(UserLoginInfoBean bean) throws SQLException {
        try {
            SQL = "UPDATE \"APPSVR_UserLoginInfo\" SET \"LoginTerminal\"=?, \"LoginDate\"=? WHERE \"UserLogin\"=?;";
            stat = conn.prepareStatement(SQL);
            stat.setString(1, bean.getLoginTerminal());
            stat.setString(2, SvrUtilities.date2String(bean.getLoginDate(), SvrConstants.MYSQL_LONG_DATE_TIME_PATTERN));
            stat.setString(3, bean.getUserLogin());
            result = stat.executeUpdate();
        } catch (SQLException se) {
            finalize();
            throw se;
        }
        finalize();
        return result;
    }

    /**
     * Used to delete a given user login.
     * @return An integer 1 if the operation is succeeded, 0 otherwise.
     * @throws SQLException If there's an SQL error.
     */
    public int delete(String[] loginsToDelete) throws SQLException {

        try {
            SQL = "DELETE FROM \"APPSVR_UserLoginInfo\" WHERE \"UserLogin\"=?;";
            stat = conn.prepareStatement(SQL);
            result = 0;
            for (int i = 0; i < loginsToDelete.length; i++) {
                stat.clearParameters();
                stat.setString(1, loginsToDelete[i]);
                System.out.println("UserLoginInfoDB del: " + loginsToDelete[i]);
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
