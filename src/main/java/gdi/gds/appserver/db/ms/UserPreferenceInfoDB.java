/*
 * Reads and writes per-user preference rows, each a (UserLogin, Param, Value) triple, in a SQL
 * Server table. On read it folds all of a user's rows into one UserPreferenceInfoBean, and on
 * write it runs one statement per entry of the bean's map. Every method assigns the inherited SQL,
 * stat, rs and result fields, so an instance works on one statement at a time. Each query and
 * write method calls finalize() before returning normally. The two insert methods hold the
 * inherited insertLock; the other writes take no lock.
 */
package gdi.gds.appserver.db.ms;

import gdi.gds.appserver.beans.UserPreferenceInfoBean;
import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * UserPreferenceInfoDB provides the access to the user preference info table
 * @see     java.sql.Statement
 * @see     java.sql.ResultSet
*/

public class UserPreferenceInfoDB extends gdi.gds.appserver.db.UserPreferenceInfoDB {
    public UserPreferenceInfoDB(Connection conn) {
        super(conn);
    }

    /**
     * Get the preferences from the user preference info table
     * @param userLogin
     * @return UserPreferenceInfoBean
     * @throws SQLException
     */
    public UserPreferenceInfoBean get(String userLogin) throws SQLException {
        // Passing null adds no extra condition, so every row stored for the login is read.
        UserPreferenceInfoBean bean = this.searchPreference(userLogin, null);
        this.finalize();
        return bean;
    }

    /*
     * To search the preferences of the user, with the condition appended to the sql statement
     * @param userLogin
     * @param condition
     * @return UserPreferenceInfoBean
     */
    public UserPreferenceInfoBean searchPreference(String userLogin,String condition) throws SQLException {
        UserPreferenceInfoBean bean = null;
        try {
            // The login is bound to the placeholder, while condition is appended as raw SQL text
            // after the trailing space, so a caller's condition must begin with a valid
            // continuation such as AND or ORDER BY.
            SQL = "SELECT * FROM [dbo].[APPSVR_UserPreferenceInfo] WHERE [dbo].[APPSVR_UserPreferenceInfo].[UserLogin]=? ";
            if(null!=condition&&condition.length()>0)
                SQL += condition;
            SvrUtilities.debug("SQL: "+SQL);
            stat = conn.prepareStatement(SQL);
            stat.setString(1,userLogin);
            rs = stat.executeQuery();
            while (rs.next()) {
                // The bean is created on the first row only, so a login with no rows yields null
                // rather than an empty bean; rows (theme, dark) and (lang, en) give a bean with
                // two entries.
                if (null == bean) bean = new UserPreferenceInfoBean(userLogin);
                bean.addPreference(rs.getString("Param"), rs.getString("Value"));
            }

        }
        catch (SQLException e) {
            this.finalize();
            // The error is rethrown as a new SQLException that carries only the message text, not
            // the original SQL state or cause.
            throw new SQLException(e.getMessage());
        }
        finally{
            this.finalize();
        }
        return bean;
    }

    /*
     * To insert all the preferences of the bean
     * @param bean
     */
    public int insert(UserPreferenceInfoBean bean) throws SQLException {
        // The lock covers the shared SQL, stat and result fields for the whole loop, so two
        // inserts on this instance cannot interleave their bindings or their counts.
        synchronized (this.insertLock) {

            SQL =
                "INSERT INTO [dbo].[APPSVR_UserPreferenceInfo] ([dbo].[APPSVR_UserPreferenceInfo].[UserLogin], [dbo].[APPSVR_UserPreferenceInfo].[Param], [dbo].[APPSVR_UserPreferenceInfo].[Value]) VALUES (?,?,?);";
            stat = conn.prepareStatement(SQL);
            result = 0;
            HashMap<String, String> items = bean.getAllPreferences();
            Iterator<String> itIter = items.keySet().iterator();
            // One prepared statement is reused for every entry: parameters are cleared and rebound
            // per key, and result sums the update counts, so a bean with three preferences returns
            // 3 and an empty map returns 0 without executing anything.
            while (itIter.hasNext()) {
                String key = itIter.next();
                stat.clearParameters();
                stat.setString(1,bean.getUserLogin());
                stat.setString(2,key);
                stat.setString(3,items.get(key));

                result += stat.executeUpdate();
            }
            this.finalize();
        }
        return result;
    }

    /**
     * Inserts a single row and returns the driver's update count, normally 1.
     */
    public int insert(String userLogin, String param, String value) throws
        SQLException {
        synchronized (this.insertLock) {
            SQL =
                "INSERT INTO [dbo].[APPSVR_UserPreferenceInfo] ([dbo].[APPSVR_UserPreferenceInfo].[UserLogin], [dbo].[APPSVR_UserPreferenceInfo].[Param], [dbo].[APPSVR_UserPreferenceInfo].[Value]) VALUES (?,?,?);";
            stat = conn.prepareStatement(SQL);
            stat.setString(1,userLogin);
            stat.setString(2,param);
            stat.setString(3,value);

            result = stat.executeUpdate();
            this.finalize();
        }
        return result;
    }

    /*
     * To update all the preferences of the bean
     * @param bean
     */
    public int update(UserPreferenceInfoBean bean) throws SQLException {
        try {
            // Only rows that already exist for a Param are changed and none are created, so a bean
            // holding theme and lang, where only theme is stored, returns 1, not 2.
            SQL =
                "UPDATE [dbo].[APPSVR_UserPreferenceInfo] SET [dbo].[APPSVR_UserPreferenceInfo].[Value]=? WHERE [dbo].[APPSVR_UserPreferenceInfo].[Param]=? AND [dbo].[APPSVR_UserPreferenceInfo].[UserLogin]=?;";
            stat = conn.prepareStatement(SQL);
            result = 0;
            HashMap<String,String> items = bean.getAllPreferences();
            Iterator<String> itIter = items.keySet().iterator();
            while (itIter.hasNext()) {
                String key = itIter.next();
                String value = items.get(key);
                stat.clearParameters();
                // The bind order follows the statement text: the new Value first, then Param and
                // UserLogin for the WHERE clause.
                stat.setString(1,value);
                stat.setString(2,key);
                stat.setString(3,bean.getUserLogin());
                this.result += stat.executeUpdate();
            }
        }
        catch (SQLException e) {
            this.finalize();
            throw e;
        }
        this.finalize();
        return this.result;
    }

    public int updateOneParam(String userLogin,String param, String value) throws SQLException {
        try {
            SQL =
                "UPDATE [dbo].[APPSVR_UserPreferenceInfo] SET [dbo].[APPSVR_UserPreferenceInfo].[Value]=? WHERE [dbo].[APPSVR_UserPreferenceInfo].[Param]=? AND [dbo].[APPSVR_UserPreferenceInfo].[UserLogin]=?;";
            stat = conn.prepareStatement(SQL);
            stat.setString(1, value);
            stat.setString(2, param);
            stat.setString(3, userLogin);
            // Returns 0 when this login has no row for this Param, and the row is not created.
            result = stat.executeUpdate();
        }
        catch (SQLException e) {
            this.finalize();
            throw e;
        }
        this.finalize();
        return result;
    }

    /*
     * To delete all the preferences of the given users
     * @param userLogins - the user logins
     */
    public int delete(String userLogins[]) throws SQLException {
        try {
            SQL = "DELETE FROM [dbo].[APPSVR_UserPreferenceInfo] WHERE [dbo].[APPSVR_UserPreferenceInfo].[UserLogin]=?;";
            stat = conn.prepareStatement(SQL);
            result = 0;
            // Each login's delete removes all of its Param rows, so result counts rows, not
            // logins: u1 with three preferences and u2 with none give 3.
            for (int i = 0; i < userLogins.length; i++) {
                stat.clearParameters();
                stat.setString(1, userLogins[i]);
                result += stat.executeUpdate();
            }
        }
        catch (SQLException e) {
            this.finalize();
            throw e;
        }
        this.finalize();
        return result;
    }


}
