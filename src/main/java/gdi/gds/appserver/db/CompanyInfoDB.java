/*
 * Reads, inserts and updates the company record in APPSVR_CompanyInfo and maps its columns to and
 * from a CompanyInfoBean. All three methods work through the SQL, stat and rs members inherited
 * from SvrDB, which each method overwrites, over the connection given to the constructor. The two
 * write methods hold one static lock, so inserts and updates run one at a time across every
 * instance of this class; the read takes no lock. The mail-same-as-ship flag is kept as an integer
 * in both directions: 0 for true and -1 for false.
 */
package gdi.gds.appserver.db;

import gdi.gds.appserver.beans.CompanyInfoBean;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * <p>
 * Company
 * </P>
 */
public class CompanyInfoDB extends SvrDB
{
	/**
	 * Static, so every CompanyInfoDB instance shares it; both createCompanyInfo and
	 * updateCompanyInfo synchronize on it.
	 */
	protected static final Object lock = new Object();

	public CompanyInfoDB(Connection conn)
	{
		super(conn);
	}
	
	/**
	 * Returns only the first row the query yields, or null when the table is empty. The query has
	 * no WHERE or ORDER BY, so if the table holds several rows, the database decides which one
	 * comes first and the rest are ignored.
	 */
	public CompanyInfoBean getCompanyInfo()
	throws SQLException
	{
		SQL = "SELECT * FROM APPSVR_CompanyInfo ";
		stat = conn.prepareStatement(SQL);
		rs = stat.executeQuery();
		// rs.next() moves to the first row; when it returns false, control goes to the null
		// branch.
		if (null!=rs && rs.next())
		{
			CompanyInfoBean cib = new CompanyInfoBean();
			cib.setName(rs.getString("APPSVR_CompanyInfo.Name"));
			cib.setMailAddress(rs.getString("APPSVR_CompanyInfo.MailAddress"));
			cib.setMailAddress2(rs.getString("APPSVR_CompanyInfo.MailAddress2"));
			cib.setMailCity(rs.getString("APPSVR_CompanyInfo.MailCity"));
			cib.setMailStateProv(rs.getString("APPSVR_CompanyInfo.MailStateProv"));
			cib.setMailCountry(rs.getString("APPSVR_CompanyInfo.MailCountry"));
			cib.setMailZIP(rs.getString("APPSVR_CompanyInfo.MailZIP"));
			cib.setShipAddress(rs.getString("APPSVR_CompanyInfo.ShipAddress"));
			cib.setShipAddress2(rs.getString("APPSVR_CompanyInfo.ShipAddress2"));
			cib.setShipCity(rs.getString("APPSVR_CompanyInfo.ShipCity"));
			cib.setShipStateProv(rs.getString("APPSVR_CompanyInfo.ShipStateProv"));
			cib.setShipCountry(rs.getString("APPSVR_CompanyInfo.ShipCountry"));
			cib.setShipZIP(rs.getString("APPSVR_CompanyInfo.ShipZIP"));
			cib.setMailSameAsShip(rs.getInt("APPSVR_CompanyInfo.MailSameAsShip")==0); // stored as 0 for true, -1 for false
			cib.setPhone(rs.getString("APPSVR_CompanyInfo.Phone"));
			cib.setFax(rs.getString("APPSVR_CompanyInfo.Fax"));
			cib.setWeb(rs.getString("APPSVR_CompanyInfo.Web"));
			cib.setEmail(rs.getString("APPSVR_CompanyInfo.Email"));
			// finalize() is called on this branch and on the empty one, so it runs whichever way
			// the method returns.
			finalize();
			return cib;
		}
		else
		{
			finalize(); // force no record found, finalize immediately.
			return null;
		}
	}
	
	/**
	 * Adds one row from every bean field. The 18 column names, the 18 placeholders and the setX
	 * indexes below must stay in the same order, so adding a column means changing all three.
	 * Nothing checks for an existing company row, so unless the table forbids it a second call
	 * adds a second row.
	 */
	public void createCompanyInfo(CompanyInfoBean value)
	throws SQLException
	{
		synchronized (lock)
		{
			SQL = "INSERT INTO APPSVR_CompanyInfo " +
				"(APPSVR_CompanyInfo.Name, " + // 1
				"APPSVR_CompanyInfo.MailAddress, " + // 2
				"APPSVR_CompanyInfo.MailAddress2, " + // 3
				"APPSVR_CompanyInfo.MailCity, " + // 4
				"APPSVR_CompanyInfo.MailStateProv, " + // 5
				"APPSVR_CompanyInfo.MailCountry, " + // 6
				"APPSVR_CompanyInfo.MailZIP, " + // 7
				"APPSVR_CompanyInfo.ShipAddress, " + // 8
				"APPSVR_CompanyInfo.ShipAddress2, " + // 9
				"APPSVR_CompanyInfo.ShipCity, " + //10
				"APPSVR_CompanyInfo.ShipStateProv, " + //11
				"APPSVR_CompanyInfo.ShipCountry, " + //12
				"APPSVR_CompanyInfo.ShipZIP, " + //13
				"APPSVR_CompanyInfo.MailSameAsShip, " + //14
				"APPSVR_CompanyInfo.Phone, " + //15
				"APPSVR_CompanyInfo.Fax, " + //16
				"APPSVR_CompanyInfo.Web, " + //17
				"APPSVR_CompanyInfo.Email) " + //18
				"VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); ";
			stat = conn.prepareStatement(SQL);
			
			stat.setString(1,value.getName());
			stat.setString(2,value.getMailAddress());
			stat.setString(3,value.getMailAddress2());
			stat.setString(4,value.getMailCity());
			stat.setString(5,value.getMailStateProv());
			stat.setString(6,value.getMailCountry());
			stat.setString(7,value.getMailZIP());
			stat.setString(8,value.getShipAddress());
			stat.setString(9,value.getShipAddress2());
			stat.setString(10,value.getShipCity());
			stat.setString(11,value.getShipStateProv());
			stat.setString(12,value.getShipCountry());
			stat.setString(13,value.getShipZIP());
			stat.setInt(14, (value.getMailSameAsShip())?0:-1); // true stored as 0, false as -1
			stat.setString(15,value.getPhone());
			stat.setString(16,value.getFax());
			stat.setString(17,value.getWeb());
			stat.setString(18,value.getEmail());
			
			stat.executeUpdate();
			// This method closes the statement itself rather than calling finalize().
			stat.close();
		}
	}
	
	/**
	 * Rewrites every column of the row whose Name equals oldName, including Name itself, so a
	 * rename passes the old name here and the new one in the bean. If no row has oldName, nothing
	 * changes and the method still returns normally, because the update count is not checked.
	 */
	public void updateCompanyInfo(String oldName, CompanyInfoBean value)
	throws SQLException
	{
		synchronized (lock)
		{
			SQL = "UPDATE APPSVR_CompanyInfo " +
				"SET APPSVR_CompanyInfo.Name=?, " + // 1
				"APPSVR_CompanyInfo.MailAddress=?, " + // 2
				"APPSVR_CompanyInfo.MailAddress2=?, " + // 3
				"APPSVR_CompanyInfo.MailCity=?, " + // 4
				"APPSVR_CompanyInfo.MailStateProv=?, " + // 5
				"APPSVR_CompanyInfo.MailCountry=?, " + // 6
				"APPSVR_CompanyInfo.MailZIP=?, " + // 7
				"APPSVR_CompanyInfo.ShipAddress=?, " + // 8
				"APPSVR_CompanyInfo.ShipAddress2=?, " + // 9
				"APPSVR_CompanyInfo.ShipCity=?, " + //10
				"APPSVR_CompanyInfo.ShipStateProv=?, " + //11
				"APPSVR_CompanyInfo.ShipCountry=?, " + //12
				"APPSVR_CompanyInfo.ShipZIP=?, " + //13
				"APPSVR_CompanyInfo.MailSameAsShip=?, " + //14
				"APPSVR_CompanyInfo.Phone=?, " + //15
				"APPSVR_CompanyInfo.Fax=?, " + //16
				"APPSVR_CompanyInfo.Web=?, " + //17
				"APPSVR_CompanyInfo.Email=? " + //18
				"WHERE APPSVR_CompanyInfo.Name=?;"; //19
			stat = conn.prepareStatement(SQL);
			
			stat.setString(1,value.getName());
			stat.setString(2,value.getMailAddress());
			stat.setString(3,value.getMailAddress2());
			stat.setString(4,value.getMailCity());
			stat.setString(5,value.getMailStateProv());
			stat.setString(6,value.getMailCountry());
			stat.setString(7,value.getMailZIP());
			stat.setString(8,value.getShipAddress());
			stat.setString(9,value.getShipAddress2());
			stat.setString(10,value.getShipCity());
			stat.setString(11,value.getShipStateProv());
			stat.setString(12,value.getShipCountry());
			stat.setString(13,value.getShipZIP());
			stat.setInt(14, (value.getMailSameAsShip())?0:-1); // true stored as 0, false as -1
			stat.setString(15,value.getPhone());
			stat.setString(16,value.getFax());
			stat.setString(17,value.getWeb());
			stat.setString(18,value.getEmail());
			// Parameter 19 fills the WHERE clause, which is why the bean's new name at index 1 and
			// oldName can differ.
			stat.setString(19,oldName);
			
			stat.executeUpdate();
			stat.close();
		}
	}
} // END CLASS
