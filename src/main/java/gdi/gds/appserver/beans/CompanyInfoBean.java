package gdi.gds.appserver.beans;

import gdi.gds.appserver.core.PicturePool;
import gdi.gds.msg.beans.MessageBean;

import java.sql.SQLException;

/**
 * Company Information Database
 */
public class CompanyInfoBean
{
	/** Bean Message */
	private MessageBean msgbean = null;

	/** Company Name */
	private String Name;

	/** First line of the mail address */
	private String MailAddress;
	/** Second line of the mail address.There is need */
	private String MailAddress2;
	/** Which city for this mail address */
	private String MailCity;
	/** Which state for this mail address */
	private String MailStateProv;
	/** Which country for this mail address */
	private String MailCountry;
	/** The zip code for this mail address */
	private String MailZIP;

	/** First line of the address for shipping */
	private String ShipAddress;
	/** Second line of the address for shipping. The is need */
	private String ShipAddress2;
	/** Which city in which this address is */
	private String ShipCity;
	/** Which state in which this address is */
	private String ShipStateProv;
	/** Which country in which this address is */
	private String ShipCountry;
	/** The zip code for this shipping address */
	private String ShipZIP;

	/** is mail address same as shipping address ? */
	private boolean MailSameAsShip = false;

	/** Phone */
	private String Phone;
	/** Fax */
	private String Fax;
	/** Web */
	private String Web;
	/** Email */
	private String Email;


	/**
	 * Set my own message bean
	 */
	public void setBeanMessages(MessageBean msgbean)
	{
		this.msgbean = msgbean;
	}


	/**
	 * Get my own message bean
	 */
	public MessageBean getBeanMessages()
	{
		return msgbean;
	}


	/**
	 * Set company name
	 */
	public void setName(String name)
	{
		this.Name = name;
	}

	/**
	 * Get company name
	 */
	public String getName()
	{
		return this.Name;
	}

	/**
	 * Set mail address
	 */
	public void setMailAddress(String addr)
	{
		this.MailAddress = addr;
	}

	/**
	 * Get mail address
	 */
	public String getMailAddress()
	{
		return this.MailAddress;
	}

	/**
	 * Set mail address 2
	 */
	public void setMailAddress2(String addr)
	{
		this.MailAddress2 = addr;
	}

	/**
	 * Get mail address 2
	 */
	public String getMailAddress2()
	{
		return this.MailAddress2;
	}

	/**
	 * Set mail city
	 */
	public void setMailCity(String city)
	{
		this.MailCity = city;
	}

	/**
	 * Get mail city
	 */
	public String getMailCity()
	{
		return this.MailCity;
	}

	/**
	 * Set mail StateProv
	 */
	public void setMailStateProv(String StateProv)
	{
		this.MailStateProv = StateProv;
	}

	/**
	 * Get mail StateProv
	 */
	public String getMailStateProv()
	{
		return this.MailStateProv;
	}

	/**
	 * Set mail country
	 */
	public void setMailCountry(String country)
	{
		this.MailCountry = country;
	}

	/**
	 * Get mail country
	 */
	public String getMailCountry()
	{
		return this.MailCountry;
	}

	/**
	 * Set mail zip
	 */
	public void setMailZIP(String zip)
	{
		this.MailZIP = zip;
	}

	/**
	 * Get mail zip
	 */
	public String getMailZIP()
	{
		return this.MailZIP;
	}

	/**
	 * Set Shipping address
	 */
	public void setShipAddress(String addr)
	{
		this.ShipAddress = addr;
	}

	/**
	 * Get Shipping address
	 */
	public String getShipAddress()
	{
		return this.ShipAddress;
	}

	/**
	 * Set Shipping address 2
	 */
	public void setShipAddress2(String addr)
	{
		this.ShipAddress2 = addr;
	}

	/**
	 * Get Shipping address 2
	 */
	public String getShipAddress2()
	{
		return this.ShipAddress2;
	}

	/**
	 * Set Shipping city
	 */
	public void setShipCity(String city)
	{
		this.ShipCity = city;
	}

	/**
	 * Get Shipping city
	 */
	public String getShipCity()
	{
		return this.ShipCity;
	}

	/**
	 * Set Shipping state province
	 */
	public void setShipStateProv(String StateProv)
	{
		this.ShipStateProv = StateProv;
	}

	/**
	 * Get Shipping state province
	 */
	public String getShipStateProv()
	{
		return this.ShipStateProv;
	}

	/**
	 * Set Shipping country
	 */
	public void setShipCountry(String country)
	{
		this.ShipCountry = country;
	}

	/**
	 * Get Shipping country
	 */
	public String getShipCountry()
	{
		return this.ShipCountry;
	}

	/**
	 * Set Shipping zip
	 */
	public void setShipZIP(String zip)
	{
		this.ShipZIP = zip;
	}

	/**
	 * Get Shipping zip
	 */
	public String getShipZIP()
	{
		return this.ShipZIP;
	}

	/**
	 * Set is Mail Same As Ship
	 */
	public void setMailSameAsShip(boolean same)
	{
		// Only records the flag. No mail field is copied from or to the ship fields here.
		this.MailSameAsShip = same;
	}

	/**
	 * Get is Mail Same As Ship
	 */
	public boolean getMailSameAsShip()
	{
		return this.MailSameAsShip;
	}

	/**
	 * Set company phone
	 */
	public void setPhone(String phone)
	{
		this.Phone = phone;
	}

	/**
	 * Get company phone
	 */
	public String getPhone()
	{
		return this.Phone;
	}

	/**
	 * Set company Fax
	 */
	public void setFax(String fax)
	{
		this.Fax = fax;
	}

	/**
	 * Get company Fax
	 */
	public String getFax()
	{
		return this.Fax;
	}

	/**
	 * Set company Web
	 */
	public void setWeb(String web)
	{
		this.Web = web;
	}

	/**
	 * Get company Web
	 */
	public String getWeb()
	{
		return this.Web;
	}

	/**
	 * Set company Email
	 */
	public void setEmail(String email)
	{
		this.Email = email;
	}

	/**
	 * Get company Email
	 */
	public String getEmail()
	{
		return this.Email;
	}

	/**
	 * Reads the company logo from the shared picture pool. A missing entry is reported as
	 * SQLException, so callers never get null back.
	 */
	public PictureLibraryBean getCompanyLogo() throws Exception
	{
		PicturePool pool = PicturePool.getInstance();
		PictureLibraryBean pic = pool.get(PictureLibraryBean.PICTYPE_APP, PictureLibraryBean.PICID_APP_COMPANYLOGO);
		if (null == pic)
			throw new SQLException("Logo not found. Please set logo first!");
		return pic;
	}

	/**
	 * Same lookup as above, but under a type and ID chosen by the caller. It fails the same way
	 * when nothing is stored.
	 */
	public PictureLibraryBean getCompanyLogo(String type, String picid) throws Exception
	{
		PicturePool pool = PicturePool.getInstance();
		PictureLibraryBean pic = pool.get(type, picid);
		if (null == pic)
			throw new SQLException("Logo not found. Please set logo first!");
		return pic;
	}

	/**
	 * Slide IDs are the prefix plus the sequence number as text. For example, seq 3 looks up
	 * "SlidePic3" under type "SLIDE". A missing slide throws rather than returning null.
	 */
	public PictureLibraryBean getSlidePicture(int seq) throws Exception
	{
		PicturePool pool = PicturePool.getInstance();
		PictureLibraryBean pic = pool.get(PictureLibraryBean.PICTYPE_SLIDE, PictureLibraryBean.PICID_APP_SLIDEPICTURE + seq);
		if (null == pic)
			throw new SQLException("Picture not found. Please set picture first!");
		return pic;
	}
	
	/**
	 * Thumbnails use their own type and prefix. For example, seq 3 looks up "SlidePicThumb3" under
	 * "SLIDE_THUMB", apart from the full slide with the same number.
	 */
	public PictureLibraryBean getThumbSlidePicture(int seq) throws Exception
	{
		PicturePool pool = PicturePool.getInstance();
		PictureLibraryBean pic = pool.get(PictureLibraryBean.PICTYPE_SLIDE_THUMB, PictureLibraryBean.PICID_APP_SLIDEPICTURE_THUMB + seq);
		if (null == pic)
			throw new SQLException("Picture not found. Please set picture first!");
		return pic;
	}

	/** Set Company Logo picture */
	public void setCompanyLogo(PictureLibraryBean pic) throws Exception
	{
		PicturePool pool = PicturePool.getInstance();
		// A picture with no file path is rejected just like a null one. In that case nothing is
		// put into the pool.
		if (null != pic && null != pic.getFilePath())
		{
			// The caller's type and ID are overwritten on the passed object itself. The logo is
			// therefore always stored under the fixed company logo key, whatever was set before.
			pic.setType(PictureLibraryBean.PICTYPE_APP);
			pic.setID(PictureLibraryBean.PICID_APP_COMPANYLOGO);
			pool.put(pic);
		}
		else
			throw new Exception("No company logo specified!");
	}

	/** Get Company Logo Picture that is in letter */
	public PictureLibraryBean getCompanyLetterLogo() throws Exception
	{
		PicturePool pool = PicturePool.getInstance();

		PictureLibraryBean pic = pool.get(PictureLibraryBean.PICTYPE_APP, PictureLibraryBean.PICID_APP_COMPANYLETTERLOGO);
		if (null == pic)
			throw new SQLException("Company letter logo not found. Please set logo first!");
		
		return pic;
	}

	/**
	 * Set the letter logo picture
	 * @param pic The picture to be saved.
	 * @exception Exception
	 */
	public void setCompanyLetterLogo(PictureLibraryBean pic) throws Exception
	{
		PicturePool pool = PicturePool.getInstance();
		// Same rules as setCompanyLogo, but stored under the letter logo ID, which
		// getCompanyLetterLogo reads back.
		if (null != pic && null != pic.getFilePath())
		{
			pic.setType(PictureLibraryBean.PICTYPE_APP);
			pic.setID(PictureLibraryBean.PICID_APP_COMPANYLETTERLOGO);
			pool.put(pic);
		}
		else
			throw new Exception("No company letter logo specified!");
	}

	/** Get Company Small Logo Picture that is in letter */
	public PictureLibraryBean getSmallCompanyLetterLogo() throws Exception
	{
		PicturePool pool = PicturePool.getInstance();

		// The small letter logo lives under PICID_APP_COMPANYNOTESLOGO, not under a name
		// containing "small".
		PictureLibraryBean pic = pool.get(PictureLibraryBean.PICTYPE_APP, PictureLibraryBean.PICID_APP_COMPANYNOTESLOGO);
		if (null == pic)
			throw new SQLException("Company letter small logo not found. Please set it first!");

		return pic;
	}

	/**
	 * Set the small picture
	 * @param pic The picture to be saved.
	 * @exception Exception
	 */
	public void setSmallCompanyLetterLogo(PictureLibraryBean pic) throws Exception
	{
		PicturePool pool = PicturePool.getInstance();
		// Same rules as setCompanyLogo. The stored key must match the one
		// getSmallCompanyLetterLogo reads.
		if (null != pic && null != pic.getFilePath())
		{
			pic.setType(PictureLibraryBean.PICTYPE_APP);
			pic.setID(PictureLibraryBean.PICID_APP_COMPANYNOTESLOGO);
			pool.put(pic);
		}
		else
			throw new Exception("No company letter small logo specified!");
	}
}
