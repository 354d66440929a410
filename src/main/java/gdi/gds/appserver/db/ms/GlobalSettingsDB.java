package gdi.gds.appserver.db.ms;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * This class represents Microsoft Sqlserver database for global settings and extends
 * GlobalSettingsDB abstract class
 */
public class GlobalSettingsDB extends gdi.gds.appserver.db.GlobalSettingsDB {
    
    /**
     * Creates new instance of GlobalSettingsDB for Microsoft Sqlserver
     * @param conn connection
     */
    public GlobalSettingsDB(Connection conn) {
        super(conn);
    }

    /**
     * Get value of key setting with given param key
     * @param param param key
     * @throws SQLException
     * @return Value of specified param, or null if the param does not exist
     */
    public String getValue(String param)
            throws SQLException {
        String PARAM = "[dbo].[APPSVR_GlobalSettings].[Param]";
        
        // quotes are doubled so the key stays inside the SQL string literal
        search("[dbo].[APPSVR_GlobalSettings]", "WHERE " + PARAM + "='" + String.valueOf(param).replace("'", "''") + "'");
        
        String[] data = next();
        finalize();
        return data == null ? null : data[1];
    }

    /**
     * Get global setting data in database matching the given conditions.
     * <code>Properties</code>contains param key and it's value
     * @param cond additional sql WHERE conditions
     * @throws SQLException
     * @return Java Properties object that contains all param key and it's value
     */
    public Properties getGlobalSettings(String cond)
            throws SQLException {
        if (null == cond) {
            cond = "";
        }
        search("[dbo].[APPSVR_GlobalSettings]", cond);
        
        Properties prop = new Properties();
        String[] data;
        
        while ((data = next()) != null) {
            prop.setProperty(data[0], data[1]);
        }
        finalize();
        return prop;
    }

    /**
     * Get next String[] from result set. String[0] = param key, String[1] = param value
     * @throws SQLException
     * @return next data from result set (key,value)
     */
    public String[] next()
            throws SQLException {
        String[] data = null;
        if (null != rs && rs.next()) {
            data = new String[2];
            data[0] = rs.getString("Param");
            data[1] = rs.getString("val");
        }
        return data;
    }

    /**
     * Insert new global settings data into database
     * @param settings Java properties that contains param and it's value
     * @throws SQLException
     * @return number of transaction
     */
    public int insert(Properties settings)
            throws SQLException {
        synchronized (lock) {
            if (null == settings || settings.size() <= 0) {
                return -1;
            }
            int size = settings.size();
            String GLOBAL = "[dbo].[APPSVR_GlobalSettings]";
            String PARAM = "[dbo].[APPSVR_GlobalSettings].[Param]";
            String VAL = "[dbo].[APPSVR_GlobalSettings].[Val]";
            
            SQL = "INSERT INTO " + GLOBAL +
                    " (" + PARAM + ", " + VAL + ") VALUES (?,?);";
            finalize();
            stat = conn.prepareStatement(SQL);
            result = 0;
            
            System.out.println("Found Size For Insert: " + size);
            Enumeration enu = settings.keys();
            
            while (enu.hasMoreElements()) {
                String param = enu.nextElement().toString();
                stat.setString(1, param);
                stat.setString(2, settings.getProperty(param));
                
                result += stat.executeUpdate();
            }
            
            finalize();
            return result;
        }
    }

    /**
     * Update params that already exists in the database
     * @param settings Java properties that contains param key and value
     * @throws SQLException
     * @return number of transactions
     */
    public int update(Properties settings)
            throws SQLException {
        synchronized (lock) {
            if (null == settings || settings.size() <= 0) {
                return -1;
            }
            
            int size = settings.size();
            
            System.out.println("Found Size For update: " + size);
            String GLOBAL = "[dbo].[APPSVR_GlobalSettings]";
            String PARAM = "[dbo].[APPSVR_GlobalSettings].[Param]";
            String VAL = "[dbo].[APPSVR_GlobalSettings].[Val]";
            
            SQL = "UPDATE " + GLOBAL +
                    " SET " + VAL + "=? WHERE " + PARAM + "=?;";
            finalize();
            stat = conn.prepareStatement(SQL);
            result = 0;
            
            Enumeration enu = settings.keys();
            
            while (enu.hasMoreElements()) {
                stat.clearParameters();
                
                String param = enu.nextElement().toString();
                stat.setString(1, settings.getProperty(param));
                stat.setString(2, param);
                
                result += stat.executeUpdate();
            }
            
            finalize();
            return result;
        }
    }

    /**
     * Delete all params and their value with given param key
     * @param params params key
     * @throws SQLException
     * @return number of transaction
     */
    public int delete(String[] params)
            throws SQLException {
        synchronized (lock) {
            String GLOBAL = "[dbo].[APPSVR_GlobalSettings]";
            String PARAM = "[dbo].[APPSVR_GlobalSettings].[Param]";
            
            SQL = "DELETE FROM " + GLOBAL +
                    " WHERE " + PARAM + "=?;";
            
            finalize();
            stat = conn.prepareStatement(SQL);
            result = 0;
            for (int i = 0; i < params.length; i++) {
                stat.clearParameters();
                stat.setString(1, params[i]);
                
                result += stat.executeUpdate();
            }
            
            finalize();
            return result;
        }
    }
}
