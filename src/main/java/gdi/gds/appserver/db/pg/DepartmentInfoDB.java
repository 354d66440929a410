package gdi.gds.appserver.db.pg;

import gdi.gds.appserver.beans.DepartmentInfoBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * DepartmentInfoDB provides the access to the DB that to get the department info from/to DB
 * @see     java.sql.Statement
 * @see     java.sql.ResultSet
 * @see     gdi.gds.appserver.beans.DepartmentInfoBean
*/

public class DepartmentInfoDB extends gdi.gds.appserver.db.DepartmentInfoDB{
    public DepartmentInfoDB(Connection conn) {
        super(conn);
    }

    /**
     * To get the department info with the value of deptID
     * @param deptID - to get the correct department info with the deptID
     * @return DepartmentInfoBean - get the department info
     * @throws SQLException
     */
    public DepartmentInfoBean get(String deptID) throws SQLException {
        // quotes are doubled so the value stays a string literal
        this.search("\"APPSVR_DepartmentInfo\"",
                    "WHERE \"APPSVR_DepartmentInfo\".\"DeptID\"='" +
                    String.valueOf(deptID).replace("'", "''") + "'");
        DepartmentInfoBean dib = this.next();
        this.finalize();
        return dib;
    }

    /**
     * To list the department with the value of condition and the start raw number and size of result
     * @param start_raw - the start raw number in the result
     * @param page_size - the return size of result
     * @param condition - the sql condition of filter and sort
     * @return DepartmentInfoBean[] - array of department info
     * @throws SQLException
     */
    public DepartmentInfoBean[] list(int start_raw, int page_size,String condition) throws
        SQLException {
        String limited = super.formLimit_PG(start_raw,page_size);
        if(null==condition) condition = "";
        this.search("\"APPSVR_DepartmentInfo\"", condition + limited);
        DepartmentInfoBean dib = new DepartmentInfoBean();
        ArrayList<DepartmentInfoBean> list = new ArrayList<DepartmentInfoBean>();
        while ((dib = this.next()) != null) {
            list.add(dib);
        }
        this.finalize();
        return list.
            toArray(new DepartmentInfoBean[0]);

    }

    /**
     * To get the current raw of the result
     * @return DepartmentInfoBean - the department info of the current raw
     * @throws SQLException
     */
    public DepartmentInfoBean next() throws SQLException {
        DepartmentInfoBean dib = null;
        if (null != rs && rs.next()) {
            dib = new DepartmentInfoBean();
            dib.setDeptID(rs.getString("DeptID"));
            dib.setDeptName(rs.getString("DeptName"));
            dib.setDeptDesc(rs.getString("DeptDesc"));
        }
        else
            this.finalize();
        return dib;
    }

    /**
     * To insert into a department record to the db
     * @param dib - the department info to be inserted into the db
     * @throws SQLException
     */
    public int insert(DepartmentInfoBean dib) throws SQLException {
        synchronized(insertLock){
            SQL =
                "INSERT INTO \"APPSVR_DepartmentInfo\" (\"DeptID\", \"DeptName\", \"DeptDesc\") VALUES (?,?,?);";
            stat = conn.prepareStatement(SQL);
            stat.setString(1,dib.getDeptID());
            stat.setString(2,dib.getDeptName());
            stat.setString(3,dib.getDeptDesc());
    
            result = stat.executeUpdate();
            this.finalize();
        }
        return result;
    }

    /**
     * To update the department info to the db
     * @param dib - the department info to be updated to db
     * @throws SQLException
     */
    public int update(DepartmentInfoBean dib) throws SQLException {
        try{
            SQL =
               "UPDATE \"APPSVR_DepartmentInfo\" SET \"DeptName\"=?,\"DeptDesc\"=? WHERE \"DeptID\"=?;";
        stat = conn.prepareStatement(SQL);
        stat.setString(1,dib.getDeptName());
        stat.setString(2,dib.getDeptDesc());
        stat.setString(3,dib.getDeptID());
        
        result = stat.executeUpdate();
        } catch(SQLException e)
        {
           this.finalize();
           throw e;
        }
        this.finalize();
        return result;
    }

    /**
     * To delete the department info from db
     * @param deptids - the department ids to be deleted
     * @throws SQLException
     */
    public int delete(String deptids[]) throws SQLException {
        try{
            SQL =
               "DELETE FROM \"APPSVR_DepartmentInfo\" WHERE \"DeptID\"=?;";
            stat = conn.prepareStatement(SQL);
            result = 0;
            for(int i=0;i<deptids.length;i++)
            {
                stat.clearParameters();
                stat.setString(1,deptids[i]);
                result += stat.executeUpdate();
            }
        } catch(SQLException e)
        {
            this.finalize();
            throw e;
        }
        this.finalize();
        return result;
    }
}
