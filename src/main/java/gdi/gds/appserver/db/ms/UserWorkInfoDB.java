package gdi.gds.appserver.db.ms;

import gdi.gds.appserver.beans.UserWorkInfoBean;
import gdi.gds.appserver.utils.SvrUtilities;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * UserWorkInfoDB provides the access to the user work info table
 * @see     java.sql.Statement
 * @see     java.sql.ResultSet
*/

public class UserWorkInfoDB extends gdi.gds.appserver.db.UserWorkInfoDB {
    public UserWorkInfoDB(Connection conn) {
        super(conn);
    }

    /**
     * To get the user Info bean according to the user login
     * @param userLogin - user login
     * @return UserWorkInfoBean
     * @throws SQLException
     */
    public UserWorkInfoBean get(String userLogin) throws SQLException {
        // quotes are doubled so the value stays a string literal
        this.search("[dbo].[APPSVR_UserWorkInfo]",
                    "WHERE [dbo].[APPSVR_UserWorkInfo].[UserLogin]='" +
                    String.valueOf(userLogin).replace("'", "''") + "'");
        UserWorkInfoBean uwib = this.next();
        this.finalize();
        return uwib;
    }


    /**
     * To list the all values according to the condition with result size
     * @param offset - to present the offset of the start raw in result
     * @param count - reprent the size to return
     * @param condition - the sql condition
     * @return UserWorkInfoBean[]
     * @throws SQLException
     */
    public UserWorkInfoBean[] list(int offset, int count, String condition) throws SQLException {
        String limited = super.formLimit_MS(offset,count,condition);
        if (null == condition)
            condition = "";
        this.search("[dbo].[APPSVR_UserWorkInfo]",
                    condition + limited);
        UserWorkInfoBean uwbs[];
        try {
            rs.last();
            if (rs.getRow()<=0) {
                this.finalize();
                return null;
            }
            uwbs = new UserWorkInfoBean[rs.getRow()];
            rs.beforeFirst();
        }
        catch (SQLException e) {
            SvrUtilities.debug("Unable to get the last row of the result!");
            e.printStackTrace();
            this.finalize();
            throw e;
        }
        for (int i = 0; i < uwbs.length; i++) {
            UserWorkInfoBean uwbtemp = this.next();
            if (null == uwbtemp)
                break;
            uwbs[i] = uwbtemp;
        }
        this.finalize();
        return uwbs;
    }

    /**
     * To get the all the columns
     * @return UserWorkInfoBean
     */
    public UserWorkInfoBean next() throws SQLException {
        UserWorkInfoBean uwi = null;
        if (null != rs && rs.next()) {
            uwi = new UserWorkInfoBean();
            uwi.setUserLogin(rs.getString("UserLogin"));
            uwi.setDepartment(rs.getString("DeptID"));
            uwi.setPower(rs.getString("PowerID"));
            uwi.setEmploymentID(rs.getString("EmploymentID"));
        }
        else {
            this.finalize();
        }
        return uwi;

    }
    /*
     * To insert the work info of the bean
     * @param userLogin - user login
     * @param bean - the work info: department, power and employment ID
     */
    public int insert(String userLogin, UserWorkInfoBean bean) throws
        SQLException {
        synchronized (this.insertLock) {
            SQL =
                "INSERT INTO [dbo].[APPSVR_UserWorkInfo] ([dbo].[APPSVR_UserWorkInfo].[UserLogin], [dbo].[APPSVR_UserWorkInfo].[DeptID], [dbo].[APPSVR_UserWorkInfo].[PowerID], [dbo].[APPSVR_UserWorkInfo].[EmploymentID]) VALUES (?,?,?,?);";
            stat = conn.prepareStatement(SQL);
            stat.setString(1,userLogin);
            stat.setString(2,bean.getDepartment());
            stat.setString(3,bean.getPower());
            stat.setString(4,bean.getEmploymentID());
            result = stat.executeUpdate();
            this.finalize();
        }
        return result;
    }

    /*
     * To update the work info of the bean
     * @param userLogin - user login
     * @param bean - the work info: department, power and employment ID
     */
    public int update(String userLogin, UserWorkInfoBean bean) throws
        SQLException {
        try {
            SQL =
                "UPDATE [dbo].[APPSVR_UserWorkInfo] SET [dbo].[APPSVR_UserWorkInfo].[DeptID]=?,[dbo].[APPSVR_UserWorkInfo].[PowerID]=?, [dbo].[APPSVR_UserWorkInfo].[EmploymentID]=? WHERE [dbo].[APPSVR_UserWorkInfo].[UserLogin]=?;";
            stat = conn.prepareStatement(SQL);
            stat.setString(1, bean.getDepartment());
            stat.setString(2, bean.getPower());
            stat.setString(3, bean.getEmploymentID());
            stat.setString(4, userLogin);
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
     * To delete the work info of the given users
     * @param userLogins - the user logins
     */
    public int delete(String userLogins[]) throws SQLException {
        try {
            SQL = "DELETE FROM [dbo].[APPSVR_UserWorkInfo] WHERE [dbo].[APPSVR_UserWorkInfo].[UserLogin]=?;";
            stat = conn.prepareStatement(SQL);
            result = 0;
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
