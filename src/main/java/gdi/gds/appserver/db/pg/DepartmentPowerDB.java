package gdi.gds.appserver.db.pg;

import gdi.gds.appserver.beans.DepartmentPowerBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * DepartmentPowerDB provides the access to the DB that to get the department power info from/to DB
 * @see     java.sql.Statement
 * @see     java.sql.ResultSet
 * @see     gdi.gds.appserver.beans.DepartmentPowerBean
*/
public class DepartmentPowerDB extends gdi.gds.appserver.db.DepartmentPowerDB{
    public DepartmentPowerDB(Connection conn) {
        super(conn);
    }
    /**
     * To get the department power with the given department ID and power ID
     * @param deptID - the department ID
     * @param powerID - the power ID
     * @return DepartmentPowerBean - the department power info of the current power ID and department ID
     * @throws SQLException
     */
    public DepartmentPowerBean get(String deptID, String powerID) throws SQLException {
        // quotes are doubled so the values stay string literals
        this.search("\"APPSVR_DepartmentPower\"", new StringBuilder().append("WHERE \"APPSVR_DepartmentPower\".\"DeptID\"='").append(String.valueOf(deptID).replace("'", "''")).append("' AND ").append("\"APPSVR_DepartmentPower\".\"PowerID\"").append("='").append(String.valueOf(powerID).replace("'", "''")).append("'").toString());
        DepartmentPowerBean dpb = this.next();
        this.finalize();
        return dpb;
    }

    /**
     * To get all the power info under the department with given deptID
     * @param deptID - the department id
     * @return DepartmentPowerBean[] - the power info
     * @throws SQLException
     */
    public DepartmentPowerBean[] getAllPower(String deptID) throws SQLException {
        return this.list(-1,-1,"WHERE \"APPSVR_DepartmentPower\".\"DeptID\"='" +
                         String.valueOf(deptID).replace("'", "''") + "'");
    }

    /**
     * To list the department powers with the value of condition and the start raw number and size of result
     * @param start_raw - the start raw number in the result
     * @param page_size - the return size of result
     * @param condition - the sql condition of filter and sort
     * @return DepartmentPowerBean[] - array of department power info
     * @throws SQLException
     */
    public DepartmentPowerBean[] list(int start_raw, int page_size, String condition) throws
        SQLException {
        String limited = super.formLimit_PG(start_raw,page_size);
        if(null==condition) condition = "";
        this.search("\"APPSVR_DepartmentPower\"", condition + limited);
        DepartmentPowerBean dpb = new DepartmentPowerBean();
        ArrayList<DepartmentPowerBean> list = new ArrayList<DepartmentPowerBean>();
        while ((dpb = this.next()) != null)
            list.add(dpb);
        this.finalize();
        return list.toArray(new DepartmentPowerBean[0]);
    }

    /**
     * To get the current raw of the result
     * @return DepartmentPowerBean - the department power info of the current raw
     * @throws SQLException
     */
    public DepartmentPowerBean next() throws SQLException {
        DepartmentPowerBean dpb = null;
        if (null != rs && rs.next()) {
            dpb = new DepartmentPowerBean();
            dpb.setDeptID(rs.getString("DeptID"));
            dpb.setPowerID(rs.getString("PowerID"));
            dpb.setPowerName(rs.getString("PowerName"));
            dpb.setPowerDesc(rs.getString("PowerDesc"));
        } else
            this.finalize();
        return dpb;
    }

    /**
     * To insert into a row to db
     * @param dpb - the department power info to be inserted into the db
     * @throws SQLException
     */
    public int insert(DepartmentPowerBean dpb) throws SQLException {
        synchronized(insertLock){
            SQL =
                "INSERT INTO \"APPSVR_DepartmentPower\" (\"DeptID\", \"PowerID\", \"PowerName\", \"PowerDesc\") VALUES (?,?,?,?);";
            stat = conn.prepareStatement(SQL);
            stat.setString(1,dpb.getDeptID());
            stat.setString(2,dpb.getPowerID());
            stat.setString(3,dpb.getPowerName());
            stat.setString(4,dpb.getPowerDesc());
    
            result = stat.executeUpdate();
            this.finalize();
        }
        return result;
    }

    /**
     * To update a raw of power to the db
     * @param dpb - the department power info to be updated into the db
     * @throws SQLException
     */
    public int update(DepartmentPowerBean dpb) throws SQLException {
        try{
            SQL =
               "UPDATE \"APPSVR_DepartmentPower\" SET \"PowerName\"=?,\"PowerDesc\"=? WHERE \"DeptID\"=? AND \"PowerID\"=?;";
            stat = conn.prepareStatement(SQL);
            stat.setString(1,dpb.getPowerName());
            stat.setString(2,dpb.getPowerDesc());
            stat.setString(3,dpb.getDeptID());
            stat.setString(4,dpb.getPowerID());
            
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
     * To delete the power under the department from the db
     * @param deptID - the department id
     * @param powers - the power ids to be deleted
     * @throws SQLException
     */
    public int deletePower(String deptID,String powers[]) throws SQLException {
        try{
            SQL =
               "DELETE FROM \"APPSVR_DepartmentPower\" WHERE \"APPSVR_DepartmentPower\".\"DeptID\"=? AND \"APPSVR_DepartmentPower\".\"PowerID\"=?;";
            stat = conn.prepareStatement(SQL);
            result = 0;
            for(int i=0;i<powers.length;i++)
            {
                stat.clearParameters();
                stat.setString(1,deptID);
                stat.setString(2,powers[i]);
                result +=stat.executeUpdate();
            }
        } catch(SQLException e)
        {
            this.finalize();
            throw e;
        }
        this.finalize();
        return result;
    }

    /**
     * To delete the powers under the department
     * @param deptIDs - the department ids whose power to be deleted
     * @throws SQLException
     */
    public int deletePowerByDept(String[] deptIDs) throws SQLException {
        try{
            SQL =
               "DELETE FROM \"APPSVR_DepartmentPower\" WHERE \"APPSVR_DepartmentPower\".\"DeptID\"=?;";
            stat = conn.prepareStatement(SQL);
            result = 0;
            for(int i=0;i<deptIDs.length;i++)
            {
                stat.clearParameters();
                stat.setString(1,deptIDs[i]);
                result+=stat.executeUpdate();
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
