/*
 * Reads the first row of the company info table into a CompanyInfoBean, and creates or updates
 * that row from a bean, mapping each of the eighteen columns to the bean field of the same name.
 * The MailSameAsShip flag is stored as an integer in which 0 means true, so reads and writes must
 * share that encoding. Writes hold the inherited lock and close their statement directly, while
 * the read calls finalize() instead. Neither write reports how many rows it changed.
 */
package gdi.gds.appserver.db.pg;

import gdi.gds.appserver.beans.CompanyInfoBean;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * CompanyInfoDB provides the access to the company info table
 * @see     java.sql.Statement
 * @see     java.sql.ResultSet
*/

public class CompanyInfoDB extends gdi.gds.appserver.db.CompanyInfoDB {
    public CompanyInfoDB(Connection conn) {
       super(conn); 
    }

    /**
     * To get the company info bean
     * @return CompanyInfoBean - the bean including the company info
     * @throws SQLException
     */
    public CompanyInfoBean getCompanyInfo() throws SQLException {
        CompanyInfoBean cib = null;
        
        // The query has no WHERE or ORDER BY and only the first row is read, so with several rows
        // the one returned depends on the database's row order; an empty table returns null.
        SQL = "SELECT * FROM APPSVR_CompanyInfo ";
        stat = conn.prepareStatement(SQL);
        rs = stat.executeQuery();
        if (null != rs && rs.next()) {
            cib = new CompanyInfoBean();
            cib.setName(rs.getString("Name"));
            cib.setMailAddress(rs.getString("MailAddress"));
            cib.setMailAddress2(rs.getString("MailAddress2"));
            cib.setMailCity(rs.getString("MailCity"));
            cib.setMailStateProv(rs.getString("MailStateProv"));
            cib.setMailCountry(rs.getString("MailCountry"));
            cib.setMailZIP(rs.getString("MailZIP"));
            cib.setShipAddress(rs.getString("ShipAddress"));
            cib.setShipAddress2(rs.getString("ShipAddress2"));
            cib.setShipCity(rs.getString("ShipCity"));
            cib.setShipStateProv(rs.getString("ShipStateProv"));
            cib.setShipCountry(rs.getString("ShipCountry"));
            cib.setShipZIP(rs.getString("ShipZIP"));
            // Only 0 maps to true; any other stored value, such as the -1 written for false, reads
            // back as false.
            cib.setMailSameAsShip(rs.getInt("MailSameAsShip")==0);
            cib.setPhone(rs.getString("Phone"));
            cib.setFax(rs.getString("Fax"));
            cib.setWeb(rs.getString("Web"));
            cib.setEmail(rs.getString("Email"));
        }
        this.finalize();
        return cib;
    }

    /**
     * To create the company info 
     * @param cib - the bean including the company info
     * @throws SQLException
     */
    public void createCompanyInfo(CompanyInfoBean cib) throws SQLException {
        // The lock keeps concurrent create and update calls on this instance from overwriting each
        // other's SQL and stat fields while parameters are being bound.
        synchronized(lock){
            SQL="INSERT INTO APPSVR_CompanyInfo (Name, MailAddress, MailAddress2, MailCity, MailStateProv, MailCountry, MailZIP, ShipAddress, ShipAddress2, ShipCity, ShipStateProv, ShipCountry, ShipZIP, MailSameAsShip, Phone, Fax, Web, Email) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); ";
            stat=this.conn.prepareStatement(SQL);
            stat.setString(1,cib.getName());
            stat.setString(2,cib.getMailAddress());
            stat.setString(3,cib.getMailAddress2());
            stat.setString(4,cib.getMailCity());
            stat.setString(5,cib.getMailStateProv());
            stat.setString(6,cib.getMailCountry());
            stat.setString(7,cib.getMailZIP());
            stat.setString(8,cib.getShipAddress());
            stat.setString(9,cib.getShipAddress2());;
            stat.setString(10,cib.getShipCity());
            stat.setString(11,cib.getShipStateProv());
            stat.setString(12,cib.getShipCountry());
            stat.setString(13,cib.getShipZIP());
            // The flag is encoded as 0 for true and -1 for false, the inverse of the comparison in
            // getCompanyInfo.
            stat.setInt(14,cib.getMailSameAsShip()?0:-1);
            stat.setString(15,cib.getPhone());
            stat.setString(16,cib.getFax());
            stat.setString(17,cib.getWeb());
            stat.setString(18,cib.getEmail());
            // The update count is discarded, so the caller gets no sign of how many rows were
            // written.
            stat.executeUpdate();
            stat.close();
        }
    }

    /**
     * To update the company info 
     * @param name - the name of the company to be updated
     * @param cib - the bean including the company info
     * @throws SQLException
     */
    public void updateCompanyInfo(String name,CompanyInfoBean cib) throws SQLException {
        synchronized(lock){
            // The WHERE clause matches on the name passed in, separate from cib.getName() in the
            // SET list, so the company can be renamed: name is the stored name and cib carries the
            // new one. If no row has that name, nothing changes and no error is raised.
            SQL="UPDATE APPSVR_CompanyInfo SET Name=?, MailAddress=?, MailAddress2=?, MailCity=?, MailStateProv=?, MailCountry=?, MailZIP=?, ShipAddress=?, ShipAddress2=?, ShipCity=?, ShipStateProv=?, ShipCountry=?, ShipZIP=?, MailSameAsShip=?, Phone=?, Fax=?, Web=?, Email=? WHERE APPSVR_CompanyInfo.Name=?;";
            stat=this.conn.prepareStatement(SQL);
            stat.setString(1,cib.getName());
            stat.setString(2,cib.getMailAddress());
            stat.setString(3,cib.getMailAddress2());
            stat.setString(4,cib.getMailCity());
            stat.setString(5,cib.getMailStateProv());
            stat.setString(6,cib.getMailCountry());
            stat.setString(7,cib.getMailZIP());
            stat.setString(8,cib.getShipAddress());
            stat.setString(9,cib.getShipAddress2());;
            stat.setString(10,cib.getShipCity());
            stat.setString(11,cib.getShipStateProv());
            stat.setString(12,cib.getShipCountry());
            stat.setString(13,cib.getShipZIP());
            stat.setInt(14,cib.getMailSameAsShip()?0:-1);
            stat.setString(15,cib.getPhone());
            stat.setString(16,cib.getFax());
            stat.setString(17,cib.getWeb());
            stat.setString(18,cib.getEmail());
            // Parameter 19 binds the WHERE name after the eighteen SET values, following the order
            // of the statement text.
            stat.setString(19,name);
            stat.executeUpdate();
            stat.close();
        }
    }

}
