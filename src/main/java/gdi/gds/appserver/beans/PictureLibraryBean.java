package gdi.gds.appserver.beans;

import gdi.gds.msg.beans.MessageBean;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * PictureLib in memory
 */
public class PictureLibraryBean
{
	/**
	 * These type and ID strings are the pool keys. For example, CompanyInfoBean pairs PICTYPE_APP
	 * with PICID_APP_COMPANYLOGO for the company logo.
	 */
	public static String PICTYPE_APP = "APP";
	public static String PICTYPE_USER = "USER";
	public static String PICTYPE_ITEM = "ITEM";
	public static String PICTYPE_SLIDE = "SLIDE";
	public static String PICTYPE_SLIDE_THUMB = "SLIDE_THUMB";

	public static String PICID_APP_APPLOGO = "AppLogo";
	public static String PICID_APP_COMPANYLOGO = "CompLogo";
	public static String PICID_APP_COMPANYLETTERLOGO = "CompLetterLogo";
	public static String PICID_APP_COMPANYNOTESLOGO = "CompNotesLogo";
	/**
	 * Slide IDs take a sequence suffix, so slide 2 is "SlidePic2" and its thumbnail is
	 * "SlidePicThumb2".
	 */
	public static String PICID_APP_SLIDEPICTURE = "SlidePic";
	public static String PICID_APP_SLIDEPICTURE_THUMB = "SlidePicThumb";
	public static String PICID_USER_USERPICTURE = "UserPic";
	public static String PICID_ITEM_ITEMPICTURE = "ItemPic";

	/** Type */
	private String Type;
	/** ID */
	private String ID;
	/** Local file path */
	private File FilePath;
	/** Picture export to client URL path before physical binary or disk path */
	private String URLPath;
	/** Picture binary data in blob */
	private InputStream Picture;
	/** Messages */
	private MessageBean msg;


	public void setBeanMessages(MessageBean bean)
	{
		this.msg = bean;
	}

	public MessageBean getBeanMessages()
	{
		return msg;
	}


	/**
	 * Set picture type
	 */
	public void setType(String type)
	{
		this.Type = type;
	}

	/**
	 * Get picture type
	 */
	public String getType()
	{
		return this.Type;
	}

	/**
	 * Set picture ID
	 */
	public void setID(String id)
	{
		this.ID = id;
	}

	/**
	 * Get picture ID
	 */
	public String getID()
	{
		return this.ID;
	}

	/**
	 * Set picture file path
	 */
	public void setFilePath(File path)
	{
		this.FilePath = path;
	}

	/**
	 * Get picture file path
	 */
	public File getFilePath()
	{
		return this.FilePath;
	}

	public String getFilePathUnix()
	{
		// Backslashes become slashes, so "img\\logo.png" gives "img/logo.png". A null path gives
		// null.
		if (null != FilePath)
			return FilePath.getPath().replace("\\", "/");
		else
			return null;
	}

	/**
	 * Set picture URL path
	 */
	public void setURLPath(String path)
	{
		this.URLPath = path;
	}

	/**
	 * Get picture URL path
	 */
	public String getURLPath()
	{
		return this.URLPath;
	}

	/**
	 * Set picture binary
	 */
	public void setPictureBlob(InputStream blob)
	{
		this.Picture = blob;
	}

	/**
	 * Get picture binary
	 */
	public InputStream getPictureBlob()
	{
		return this.Picture;
	}

	/**
	 * Get a buffered input stream binary
	 */
	public BufferedInputStream getBufferedPictureBlob()
	{
		// The result is never null. A null blob shows up as an IOException on the first read
		// instead.
		return new BufferedInputStream(this.Picture, 1024);
	}

	/**
	 * Clean binary blob
	 */
	public void cleanPictureBlob()
	{
		// The reference is dropped even if close fails, so the blob cannot be read again
		// afterwards.
		if (null != this.Picture)
		{
			try
			{
				this.Picture.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		this.Picture = null;
	}
	
	/**
	 * Streaming picture from binary pool to disk file
	 */
	public void streamOut() throws Exception
	{
		// Creates or truncates the file at FilePath. A null path throws before anything is read.
		BufferedOutputStream outStream = new BufferedOutputStream(
				new FileOutputStream(this.getFilePath()));
		try
		{
			this.streamOut(outStream);
			outStream.flush();
		}
		finally
		{
			outStream.close();
		}
	}

	/**
	 * Streaming picture from binary pool to the given output stream
	 */
	public void streamOut(BufferedOutputStream outStream) throws Exception
	{
		BufferedInputStream pictureStream = this.getBufferedPictureBlob();
		if (null == pictureStream)
			throw new Exception("Picture binary is not in database.");
	
		// Copies one byte per read call. The buffers on both sides keep this from costing one I/O
		// call per byte.
		int nextByte = pictureStream.read();
		while (nextByte != -1)
		{
			outStream.write(nextByte);
			nextByte = pictureStream.read();	
		}
		// Closing the wrapper also closes the blob, so a picture streams out once unless a new
		// blob is set. The caller's output stream stays open.
		pictureStream.close();
	}
}
