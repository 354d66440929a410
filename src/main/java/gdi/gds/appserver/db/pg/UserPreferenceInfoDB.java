package gdi.gds.appserver.db.pg;

import gdi.gds.appserver.beans.UserPreferenceInfoBean;
import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * <p>Title: Member Preference Information Access</p>
 * <p>Description: This class is used to handle the preferences of a certain member, its basically a relation
 * that would gather the information about the member's preferences about how the application works with him/her.
 * </p>
 */
public class UserPreferenceInfoDB extends gdi.gds.appserver.db.UserPreferenceInfoDB
{
    /**
     * Constructs a UserPreferenceInfoDB, object.
     * @param connection Connection, the connection which will be used to execute the queries .
     */
    public UserPreferenceInfoDB(Connection connection)
    {
        super(connection);
    }

    /**
     * Retrieves the preferences information for a certain user.
     * @param userLogin String, the user login name for which the preferences will be got.
     * @return UserPreferenceInfoBean, the object containing the preferences.
     * @throws SQLException, if there's any problem in the sql execution.
     */
    public UserPreferenceInfoBean get(String userLogin) throws SQLException
    {
        UserPreferenceInfoBean preferenceBean = searchPreference(userLogin, null);
        finalize();
        return preferenceBean;
    }

    /**
     * Perform a preference search based on a certain user with a set-of-rules. Such search should return the user's preferences
     * according to the preferences rules.
     * @param userLogin String, the user login name for which the preferences will be returned.
     * @param cond String, the condition that will be added to the where clause of the sql.
     * @return UserPreferenceInfoBean, the object containing the preferences.
     * @throws SQLException, if there's any problem in the sql execution.
     */
    public UserPreferenceInfoBean searchPreference(String userLogin, String cond) throws SQLException
    {
        UserPreferenceInfoBean preferenceBean = null;
        SQL = "SELECT * " +
                "FROM \"APPSVR_UserPreferenceInfo\" " +
                "WHERE \"UserLogin\"=? ";
        if (null != cond && cond.length() > 0)
        {
            SQL += cond;
        }
        SvrUtilities.debug("SQL: " + SQL);
        try
        {
            stat = conn.prepareStatement(SQL);
            stat.setString(1, userLogin);
            rs = stat.executeQuery();
            while (rs.next())
            {
                if (null == preferenceBean) preferenceBean = new UserPreferenceInfoBean(userLogin);
                preferenceBean.addPreference(rs.getString("Param"), rs.getString("Value"));
            }
        }
        catch (SQLException e)
        {
            finalize();
            throw new SQLException(e.getMessage());
        }
        finally
        {
            finalize();
        }

        return preferenceBean;
    }

    /**
     * Adds a new user preference.
     * @param preferenceBean UserPreferenceInfoBean, the user preference object that will be added.
     * @return int, the number of affected rows (hopefully 1), zero and less mean a failure in adding the information.
     * @throws SQLException, if there's any problem in the sql execution.
     */
    public int insert(UserPreferenceInfoBean preferenceBean) throws SQLException
    {
        synchronized (insertLock)
        {
            SQL = "INSERT INTO \"APPSVR_UserPreferenceInfo\" (\"UserLogin\", \"Param\", \"Value\") VALUES (?,?,?);";
            stat = conn.prepareStatement(SQL);
            result = 0;

            HashMap params = preferenceBean.getAllPreferences();
            Set keys = params.keySet();
            Object o = null;

            for (Iterator iter = keys.iterator(); iter.hasNext();)
            {
                o = iter.next();
                stat.clearParameters();
                stat.setString(1, preferenceBean.getUserLogin());
                stat.setString(2, (String) o);
                stat.setString(3, (String) params.get(o));
                result += stat.executeUpdate();
            }

            finalize();
            return result;
        }
    }

    /**
     * Adds a new user preference.
     * @param userLogin String, the user login name for which the preference will be added.
     * @param preferenceKey String, the preference key that will be added.
     * @param preferenceValue String, the preference value.
     * @return int, the number of affected rows (hopefully 1), zero and less mean a failure in adding the information.
     * @throws SQLException, if there's any problem in the sql execution.
     */
    public int insert(String userLogin, String preferenceKey, String preferenceValue) throws SQLException
    {
        synchronized (insertLock)
        {
            SQL = "INSERT INTO \"APPSVR_UserPreferenceInfo\" (\"UserLogin\", \"Param\", \"Value\") VALUES (?,?,?);";
            stat = conn.prepareStatement(SQL);
            stat.setString(1, userLogin);
            stat.setString(2, preferenceKey);
            stat.setString(3, preferenceValue);
            result = stat.executeUpdate();

            finalize();
            return result;
        }
    }

    /**
     * Updates a certain user's preference information. A conditional update is done, which means that such preference must
     * already exist in order to be updated.
     * @param preferenceBean UserPreferenceInfoBean, the preference that will be updated.
     * @return int, the number of affected rows (hopefully 1), zero and less mean a failure in updating the information.
     * @throws SQLException, if there's any problem in the sql execution.
     */
    public int update(UserPreferenceInfoBean preferenceBean) throws SQLException
    {
        try
        {
            SQL = "UPDATE \"APPSVR_UserPreferenceInfo\" " +
                    "SET \"Value\"=? " +
                    "WHERE \"APPSVR_UserPreferenceInfo\".\"Param\"=? AND \"APPSVR_UserPreferenceInfo\".\"UserLogin\"=?;";
            stat = conn.prepareStatement(SQL);
            result = 0;

            HashMap params = preferenceBean.getAllPreferences();
            Set keys = params.keySet();
            Object o = null;

            for (Iterator iter = keys.iterator(); iter.hasNext();)
            {
                o = iter.next();
                stat.clearParameters();
                stat.setString(1, (String) params.get(o));
                stat.setString(2, (String) o);
                stat.setString(3, preferenceBean.getUserLogin());
                result += stat.executeUpdate();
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

    /**
     * Updates a certain user's preference information. A conditional update is done, which means that such preference must
     * already exist in order to be updated.
     * @param userLogin String, the user login name for which the preference will be updated.
     * @param preferenceKey String, the preference key that will be updated.
     * @param preferenceValue String, the preference value that will be updated.
     * @return int, the number of affected rows (hopefully 1), zero and less mean a failure in updating the information.
     * @throws SQLException, if there's any problem in the sql execution.
     */
    public int updateOneParam(String userLogin, String preferenceKey, String preferenceValue) throws SQLException
    {
        try
        {
            SQL = "UPDATE \"APPSVR_UserPreferenceInfo\" " +
                    "SET \"Value\"=? " +
                    "WHERE \"APPSVR_UserPreferenceInfo\".\"Param\"=? AND \"APPSVR_UserPreferenceInfo\".\"UserLogin\"=?;";
            stat = conn.prepareStatement(SQL);

            stat.setString(1, preferenceValue);
            stat.setString(2, preferenceKey);
            stat.setString(3, userLogin);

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

    /**
     * Deletes a list of member preferences.
     * @param userLogins String[], the login names of the users whose preferences will be deleted.
     * @return int, the number of affected rows, zero and less mean that nothing was deleted.
     * @throws SQLException, if there's any problem in the sql execution.
     */
    public int delete(String[] userLogins) throws SQLException
    {
        try
        {
            SQL = "DELETE FROM \"APPSVR_UserPreferenceInfo\" WHERE \"APPSVR_UserPreferenceInfo\".\"UserLogin\"=?;";
            stat = conn.prepareStatement(SQL);
            result = 0;
            for (int i = 0; i < userLogins.length; i++)
            {
                stat.clearParameters();
                stat.setString(1, userLogins[i]);
                result += stat.executeUpdate();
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
}
