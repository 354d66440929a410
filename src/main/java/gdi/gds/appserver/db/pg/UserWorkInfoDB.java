package gdi.gds.appserver.db.pg;

import gdi.gds.appserver.beans.UserWorkInfoBean;
import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * <p>Title: User Work Info Access </p>
 * <p>Description: An auxillary class that handles the work details of a user, like department and power.</p>
 */
public class UserWorkInfoDB extends gdi.gds.appserver.db.UserWorkInfoDB
{
    /**
     * Constructs a UserWorkInfoDB object.
     * @param con Connection, the connection that will be used to execute the sql statements.
     */
    public UserWorkInfoDB(Connection con)
    {
        super(con);
    }

    /**
     * Retrieves the user work information for a certain user.
     * @param userLogin String, the user login name for which the work information will be got.
     * @return UserWorkInfoBean, the object that will contain the information.
     * @throws SQLException, if there occurred any sql errors.
     */
    public UserWorkInfoBean get(String userLogin) throws SQLException
    {
        SQL = "SELECT * FROM \"APPSVR_UserWorkInfo\" WHERE \"UserLogin\"=?";
        SvrUtilities.debug("SQL: " + SQL);
        stat = conn.prepareStatement(SQL);
        stat.setString(1, userLogin);
        rs = stat.executeQuery();
        UserWorkInfoBean bean = next();
        finalize();
        return bean;
    }

    /**
     * Performs a search query and return the result based on a condition for the filter.
     * @param offset see corresponding method on super class
     * @param limit see corresponding method on super class
     * @param cond see corresponding method on super class
     * @return UserWorkInfoBean[], the rows of the result.
     * @throws SQLException, if there's any problem in the sql execution.
     */
    public UserWorkInfoBean[] list(int offset, int limit, String cond) throws SQLException
    {
        //
        // Search based on the rules of cond
        //
        String sql = super.formLimit_PG(offset, limit);
        if (null == cond) cond = "";
        search("\"APPSVR_UserWorkInfo\"", cond + sql);

        // we go once more around the data to see how many rows are found
        UserWorkInfoBean[] result = null;

        try
        {
            rs.last();
            if (rs.getRow() > 0)
            {
                result = new UserWorkInfoBean[rs.getRow()];
            }
            else
            {
                finalize();
                return result; //no records found => return null
            }
            rs.beforeFirst();
        }
        catch (SQLException e)
        {
            SvrUtilities.debug("Unable to get the last row of the result!");
            e.printStackTrace();
            finalize();
            throw e;
        }

        UserWorkInfoBean o = null;
        for (int i = 0; i < result.length; i++)
        {
            o = next();
            if (null == o)
            {
                break;
            }
            result[i] = o;
        }
        finalize();
        return result;
    }

    /**
     * Implementation of the base method.
     * @return see corresponding method on super class
     * @throws SQLException, if there occurred any sql errors.
     */
    public UserWorkInfoBean next() throws SQLException
    {
        UserWorkInfoBean bean = null;
        if ((null != rs) && (rs.next()))
        {
            bean = new UserWorkInfoBean();
            bean.setUserLogin(rs.getString("UserLogin"));
            bean.setDepartment(rs.getString("DeptID"));
            bean.setPower(rs.getString("PowerID"));
            bean.setEmploymentID(rs.getString("EmploymentID"));
        }
        else
        {
            // we clean all !!
            finalize();
        }

        return bean;
    }

    /**
     * Inserts a member's work information.
     * @param userLogin String, the login name for which the work information will be inserted.
     * @param bean UserWorkInfoBean, the work information bean that will be inserted.
     * @return int, the number of affected rows, which is supposed to be 1.
     * @throws SQLException, if there's any problem in the sql execution.
     */
    public int insert(String userLogin, UserWorkInfoBean bean) throws SQLException
    {
        synchronized (insertLock)
        {
            SQL = "INSERT INTO \"APPSVR_UserWorkInfo\" (\"UserLogin\", \"DeptID\", \"PowerID\", \"EmploymentID\") VALUES (?,?,?,?);";
            stat = conn.prepareStatement(SQL);

            stat.setString(1, userLogin);
            stat.setString(2, bean.getDepartment());
            stat.setString(3, bean.getPower());
            stat.setString(4, bean.getEmploymentID());

            // now we execute
            result = stat.executeUpdate();
            finalize();

            return result;
        }
    }

    /**
     * Updates a certain work information for a certain member.
     * @param userLogin String, the login name for which the work information will be updated.
     * @param bean UserWorkInfo, the bean that will contain the new information to set.
     * @return int, the number of affected rows.
     * @throws SQLException, if there's any problem in the sql execution.
     */
    public int update(String userLogin, UserWorkInfoBean bean) throws SQLException
    {
        try
        {
            SQL = "UPDATE \"APPSVR_UserWorkInfo\" " +
                    "SET \"DeptID\"=?,\"PowerID\"=?,\"EmploymentID\"=? " +
                    "WHERE \"UserLogin\"=?;";

            stat = conn.prepareStatement(SQL);
            stat.setString(1, bean.getDepartment());
            stat.setString(2, bean.getPower());
            stat.setString(3, bean.getEmploymentID());
            stat.setString(4, userLogin);

            // now we execute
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
     * Deletes a list of member work information.
     * @param userLogins String[], the login names of the members for which the work information will be deleted.
     * @return int, the number of affected rows, zero and less mean that nothing was deleted.
     * @throws SQLException, if there's any problem in the sql execution.
     */
    public int delete(String[] userLogins) throws SQLException
    {
        try
        {
            SQL = "DELETE FROM \"APPSVR_UserWorkInfo\" WHERE \"UserLogin\"=?;";
            // now we specify the preparation statement and go fetching the data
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
