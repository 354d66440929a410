/*
 * Reads, creates and updates the company record in the APPSVR_CompanyInfo table, replacing the
 * inherited statements with SQL Server schema-qualified, bracket-quoted names. Each method builds
 * its SQL into the inherited SQL field, prepares it on the inherited connection into the shared
 * stat field, binds the bean's values and runs it. The read fills a CompanyInfoBean from the first
 * row. The two writes hold the inherited lock so their prepare, bind and execute steps do not
 * interleave. MailSameAsShip is stored as an integer: 0 for true and -1 for false, and it reads
 * back as true only for 0.
 */
package gdi.gds.appserver.db.ms;

import gdi.gds.appserver.beans.CompanyInfoBean;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * CompanyInfoDB class
 * <br>
 * <br>Manages records from the APPSVR_CompanyInfo table.
 * <br>
 *
 */
public class CompanyInfoDB extends gdi.gds.appserver.db.CompanyInfoDB 
{
	/**
	 * Construction
	 *
	 * @param conn The database connection to base the sql statements from.
	 */
	public CompanyInfoDB(Connection conn)
	{
		super(conn);
	}
	
	/**
	 * Gets company information from the database server.
	 * 
	 * @return The <code>CompanyInfoBean</code> or null if no company record is present.
	 * @throws SQLException Thrown if there is an SQL exception.
	 */
	@Override
	public CompanyInfoBean getCompanyInfo() throws SQLException 
	{
		// Stays null when the query returns no rows, which callers see as no company record.
		CompanyInfoBean b = null;

		// Prepare SQL for use
		this.SQL = "SELECT * FROM [dbo].[APPSVR_CompanyInfo] ";
		this.stat = conn.prepareStatement(this.SQL);
		
		//	Get the record from the database
		rs = this.stat.executeQuery();
		// Only the first row is read and any further rows are ignored, so the table is treated as
		// holding one company.
		if(null != rs && rs.next())
		{
			b = new CompanyInfoBean();
			b.setName(rs.getString("Name"));
			b.setMailAddress(rs.getString("MailAddress"));
			b.setMailAddress2(rs.getString("MailAddress2"));
			b.setMailCity(rs.getString("MailCity"));
			b.setMailStateProv(rs.getString("MailStateProv"));
			b.setMailCountry(rs.getString("MailCountry"));
			b.setMailZIP(rs.getString("MailZIP"));
			b.setShipAddress(rs.getString("ShipAddress"));
			b.setShipAddress2(rs.getString("ShipAddress2"));
			b.setShipCity(rs.getString("ShipCity"));
			b.setShipStateProv(rs.getString("ShipStateProv"));
			b.setShipCountry(rs.getString("ShipCountry"));
			b.setShipZIP(rs.getString("ShipZIP"));
			// A stored 0 means true; any other value, including the -1 written by the save
			// methods, reads as false.
			b.setMailSameAsShip(rs.getInt("MailSameAsShip")==0 ? true : false);
			b.setPhone(rs.getString("Phone"));
			b.setFax(rs.getString("Fax"));
			b.setWeb(rs.getString("Web"));
			b.setEmail(rs.getString("Email"));
		}
		// Runs on both the found and the not-found paths, so the same cleanup happens before
		// returning.
		finalize();
		return b;
	}
	
	/**
	 * Creates the company information record.
	 * 
	 * @param b The <code>CompanyInfoBean</code> defining the record.
	 * @throws SQLException Thrown on SQL errors.
	 */
	@Override
	public void createCompanyInfo(CompanyInfoBean b) throws SQLException
	{
		// Holding the lock stops another writer from replacing the shared SQL and stat fields
		// between prepare and execute.
		synchronized(lock) {	
		// Prepare SQL for use
		this.SQL = "INSERT INTO [dbo].[APPSVR_CompanyInfo] ([dbo].[APPSVR_CompanyInfo].[Name], [dbo].[APPSVR_CompanyInfo].[MailAddress], [dbo].[APPSVR_CompanyInfo].[MailAddress2], [dbo].[APPSVR_CompanyInfo].[MailCity], [dbo].[APPSVR_CompanyInfo].[MailStateProv], [dbo].[APPSVR_CompanyInfo].[MailCountry], [dbo].[APPSVR_CompanyInfo].[MailZIP], [dbo].[APPSVR_CompanyInfo].[ShipAddress], [dbo].[APPSVR_CompanyInfo].[ShipAddress2], [dbo].[APPSVR_CompanyInfo].[ShipCity], [dbo].[APPSVR_CompanyInfo].[ShipStateProv], [dbo].[APPSVR_CompanyInfo].[ShipCountry], [dbo].[APPSVR_CompanyInfo].[ShipZIP], [dbo].[APPSVR_CompanyInfo].[MailSameAsShip], [dbo].[APPSVR_CompanyInfo].[Phone], [dbo].[APPSVR_CompanyInfo].[Fax], [dbo].[APPSVR_CompanyInfo].[Web], [dbo].[APPSVR_CompanyInfo].[Email]) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); ";

		this.stat = conn.prepareStatement(this.SQL);
		
		// Indexes advance in the same order as the column list above, so a column added to the SQL
		// must be bound at the matching point here.
		int counter = 1;
		
		this.stat.setString(counter++, b.getName() );
		this.stat.setString(counter++, b.getMailAddress() );
		this.stat.setString(counter++, b.getMailAddress2() );
		this.stat.setString(counter++, b.getMailCity() );
		this.stat.setString(counter++, b.getMailStateProv() );
		this.stat.setString(counter++, b.getMailCountry() );
		this.stat.setString(counter++, b.getMailZIP() );
		this.stat.setString(counter++, b.getShipAddress() );
		this.stat.setString(counter++, b.getShipAddress2() );
		this.stat.setString(counter++, b.getShipCity() );
		this.stat.setString(counter++, b.getShipStateProv() );
		this.stat.setString(counter++, b.getShipCountry() );
		this.stat.setString(counter++, b.getShipZIP() );
		// This is the inverse of the read mapping: true is written as 0 and false as -1, so a
		// round trip through getCompanyInfo keeps the flag.
		this.stat.setInt(counter++, b.getMailSameAsShip()==true ? 0 : -1);
		this.stat.setString(counter++, b.getPhone() );
		this.stat.setString(counter++, b.getFax() );
		this.stat.setString(counter++, b.getWeb() );
		this.stat.setString(counter++, b.getEmail() );

		this.stat.executeUpdate();
		this.stat.close();
		}	
	}

	/**
	 * Updates the company information record.
	 * 
	 * @param name The company name of the record to update
	 * @param b The <code>CompanyInfoBean</code> defining the record.
	 * @throws SQLException Thrown on SQL errors.
	 */
	@Override
	public void updateCompanyInfo(String name, CompanyInfoBean b) throws SQLException
	{
		// Uses the same lock as createCompanyInfo, so an insert and an update do not run at once
		// through it.
		synchronized(lock) {	
		// Prepare SQL for use
		this.SQL = "UPDATE [dbo].[APPSVR_CompanyInfo] SET [dbo].[APPSVR_CompanyInfo].[Name]=?, [dbo].[APPSVR_CompanyInfo].[MailAddress]=?, [dbo].[APPSVR_CompanyInfo].[MailAddress2]=?, [dbo].[APPSVR_CompanyInfo].[MailCity]=?, [dbo].[APPSVR_CompanyInfo].[MailStateProv]=?, [dbo].[APPSVR_CompanyInfo].[MailCountry]=?, [dbo].[APPSVR_CompanyInfo].[MailZIP]=?, [dbo].[APPSVR_CompanyInfo].[ShipAddress]=?, [dbo].[APPSVR_CompanyInfo].[ShipAddress2]=?, [dbo].[APPSVR_CompanyInfo].[ShipCity]=?, [dbo].[APPSVR_CompanyInfo].[ShipStateProv]=?, [dbo].[APPSVR_CompanyInfo].[ShipCountry]=?, [dbo].[APPSVR_CompanyInfo].[ShipZIP]=?, [dbo].[APPSVR_CompanyInfo].[MailSameAsShip]=?, [dbo].[APPSVR_CompanyInfo].[Phone]=?, [dbo].[APPSVR_CompanyInfo].[Fax]=?, [dbo].[APPSVR_CompanyInfo].[Web]=?, [dbo].[APPSVR_CompanyInfo].[Email]=? WHERE [dbo].[APPSVR_CompanyInfo].[Name]=?;";
		
		this.stat = conn.prepareStatement(this.SQL);
		
		// Placeholder 1 sets the new Name from the bean, while placeholder 19 matches the name
		// passed in, so a company can be renamed; with name "Old" and bean name "New", the row
		// named Old becomes New.
		this.stat.setString(1, b.getName() );
		this.stat.setString(2, b.getMailAddress() );
		this.stat.setString(3, b.getMailAddress2() );
		this.stat.setString(4, b.getMailCity() );
		this.stat.setString(5, b.getMailStateProv() );
		this.stat.setString(6, b.getMailCountry() );
		this.stat.setString(7, b.getMailZIP() );
		this.stat.setString(8, b.getShipAddress() );
		this.stat.setString(9, b.getShipAddress2() );
		this.stat.setString(10, b.getShipCity() );
		this.stat.setString(11, b.getShipStateProv() );
		this.stat.setString(12, b.getShipCountry() );
		this.stat.setString(13, b.getShipZIP() );
		this.stat.setInt(14, b.getMailSameAsShip()==true ? 0 : -1);
		this.stat.setString(15, b.getPhone() );
		this.stat.setString(16, b.getFax() );
		this.stat.setString(17, b.getWeb() );
		this.stat.setString(18, b.getEmail() );
		this.stat.setString(19, name );
		
		// The affected-row count is discarded, so a name that matches no row changes nothing and
		// raises no error.
		this.stat.executeUpdate();
		this.stat.close();
		}
	}	

}
