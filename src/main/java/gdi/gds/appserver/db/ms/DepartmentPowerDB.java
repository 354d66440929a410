package gdi.gds.appserver.db.ms;

import gdi.gds.appserver.beans.DepartmentPowerBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * This class represents Microsoft Sqlserver database for department power and extends
 * DepartmentPowerDB abstract class
 */
public class DepartmentPowerDB extends gdi.gds.appserver.db.DepartmentPowerDB {
    
    /**
     * Creates new instance of DepartmentPowerDB for Microsoft Sqlserver
     * @param conn connection
     */
    public DepartmentPowerDB(Connection conn) {
        super(conn);
    }

    /**
     * Get power with given ids
     * @param deptID Department ID
     * @param powerID Power ID
     * @throws SQLException
     * @return Power java bean
     */
    public DepartmentPowerBean get(String deptID, String powerID)
            throws SQLException {
        String DEPTPOWER = "[dbo].[APPSVR_DepartmentPower]";
        String DEPTID = "[dbo].[APPSVR_DepartmentPower].[DeptID]";
        String POWERID = "[dbo].[APPSVR_DepartmentPower].[PowerID]";
        
        // quotes are doubled so the ids stay inside the SQL string literals
        search(DEPTPOWER, "WHERE " + DEPTID + "='" + String.valueOf(deptID).replace("'", "''") + "' AND "
                + POWERID + "='" + String.valueOf(powerID).replace("'", "''") + "'");
        
        DepartmentPowerBean power = next();
        finalize();
        
        return power;
    }

    /**
     * Get list department power with given department id
     * @param deptID Department ID
     * @throws SQLException
     * @return List of department power
     */
    public DepartmentPowerBean[] getAllPower(String deptID)
            throws SQLException {
        String DEPTID = "[dbo].[APPSVR_DepartmentPower].[DeptID]";
        return list(-1, -1, "WHERE " + DEPTID + "='" + String.valueOf(deptID).replace("'", "''") + "'");
    }

    /**
     * Get list department power with given conditions
     * @param start start index
     * @param count data count
     * @param cond additional sql WHERE conditions
     * @throws SQLException
     * @return List of Deparmtent Power
     */
    public DepartmentPowerBean[] list(int start, int count, String cond)
            throws SQLException {
        String limit = super.formLimit_MS(start, count, cond);
        if (null == cond) {
            cond = "";
        }
        search("[dbo].[APPSVR_DepartmentPower]", cond + limit);
        
        DepartmentPowerBean power = new DepartmentPowerBean();
        ArrayList list = new ArrayList();
        
        while ((power = next()) != null) {
            list.add(power);
        }
        
        finalize();
        
        return (DepartmentPowerBean[]) list.toArray(new DepartmentPowerBean[0]);
    }

    /**
     * Get next object from result set
     * @throws SQLException
     * @return  Department Power Java Bean
     */
    public DepartmentPowerBean next()
            throws SQLException {
        DepartmentPowerBean power = null;
        
        if (null != rs && rs.next()) {
            power = new DepartmentPowerBean();
            power.setDeptID(rs.getString("DeptID"));
            power.setPowerID(rs.getString("PowerID"));
            power.setPowerName(rs.getString("PowerName"));
            power.setPowerDesc(rs.getString("PowerDesc"));
        } else {
            finalize();
        }
        
        return power;
    }

    /**
     * Insert new department power into database
     * @param power Department Power Java Bean
     * @throws SQLException
     * @return number of transactions
     */
    public int insert(DepartmentPowerBean power)
            throws SQLException {
        String DEPTPOWER = "[dbo].[APPSVR_DepartmentPower]";
        String DEPTID = "[dbo].[APPSVR_DepartmentPower].[DeptID]";
        String POWERID = "[dbo].[APPSVR_DepartmentPower].[PowerID]";
        String POWERNAME = "[dbo].[APPSVR_DepartmentPower].[PowerName]";
        String POWERDESC = "[dbo].[APPSVR_DepartmentPower].[PowerDesc]";
        
        synchronized (insertLock) {
            SQL = "INSERT INTO " + DEPTPOWER
                    + " (" + DEPTID + ", " + POWERID + ", " + POWERNAME + ", " + POWERDESC + ") VALUES (?,?,?,?);";
            stat = conn.prepareStatement(SQL);
            stat.setString(1, power.getDeptID());
            stat.setString(2, power.getPowerID());
            stat.setString(3, power.getPowerName());
            stat.setString(4, power.getPowerDesc());
            
            result = stat.executeUpdate();
            finalize();
            
            return result;
        }
    }

    /**
     * Update department power that already exists in database
     * @param power Department Power Java Bean
     * @throws SQLException
     * @return number of transaction
     */
    public int update(DepartmentPowerBean power)
            throws SQLException {
        String DEPTPOWER = "[dbo].[APPSVR_DepartmentPower]";
        String DEPTID = "[dbo].[APPSVR_DepartmentPower].[DeptID]";
        String POWERID = "[dbo].[APPSVR_DepartmentPower].[PowerID]";
        String POWERNAME = "[dbo].[APPSVR_DepartmentPower].[PowerName]";
        String POWERDESC = "[dbo].[APPSVR_DepartmentPower].[PowerDesc]";
        
        try {
            SQL = "UPDATE " + DEPTPOWER
                    + " SET " + POWERNAME + "=?," + POWERDESC + "=? WHERE " + DEPTID + "=? AND " + POWERID + "=?;";
            stat = conn.prepareStatement(SQL);
            stat.setString(1, power.getPowerName());
            stat.setString(2, power.getPowerDesc());
            stat.setString(3, power.getDeptID());
            stat.setString(4, power.getPowerID());
            
            result = stat.executeUpdate();
        } catch (SQLException e) {
            finalize();
            throw e;
        }
        
        finalize();
        
        return result;
    }

    /**
     * Delete power with given ids
     * @param deptID Department ID
     * @param powerID Power IDs
     * @throws SQLException
     * @return number of transaction
     */
    public int deletePower(String deptID, String[] powerID)
            throws SQLException {
        String DEPTPOWER = "[dbo].[APPSVR_DepartmentPower]";
        String DEPTID = "[dbo].[APPSVR_DepartmentPower].[DeptID]";
        String POWERID = "[dbo].[APPSVR_DepartmentPower].[PowerID]";
        
        try {
            SQL = "DELETE FROM " + DEPTPOWER + " WHERE " + DEPTID + "=? AND " + POWERID + "=?;";
            stat = conn.prepareStatement(SQL);
            result = 0;
            
            for (int i = 0; i < powerID.length; i++) {
                stat.clearParameters();
                stat.setString(1, deptID);
                stat.setString(2, powerID[i]);
                
                result += stat.executeUpdate();
            }
        } catch (SQLException e) {
            finalize();
            throw e;
        }
        finalize();
        return result;
    }

    /**
     * Delete all power from departments with given department ids
     * @param deptID Department IDs
     * @throws SQLException
     * @return number of transaction
     */
    public int deletePowerByDept(String[] deptID)
            throws SQLException {
        String DEPTPOWER = "[dbo].[APPSVR_DepartmentPower]";
        String DEPTID = "[dbo].[APPSVR_DepartmentPower].[DeptID]";
        
        try {
            SQL = "DELETE FROM " + DEPTPOWER + " WHERE " + DEPTID + "=?;";
            stat = conn.prepareStatement(SQL);
            result = 0;
            
            for (int i = 0; i < deptID.length; i++) {
                stat.clearParameters();
                stat.setString(1, deptID[i]);
                
                result += stat.executeUpdate();
            }
        } catch (SQLException e) {
            finalize();
            throw e;
        }
        
        finalize();
        return result;
    }
}
