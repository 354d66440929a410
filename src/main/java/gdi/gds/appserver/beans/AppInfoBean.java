package gdi.gds.appserver.beans;

/**
 * The application's own information, one instance for the whole server, filled by SvrServlet from
 * the confidential settings (PRM_APPID, PRM_APPNAME, PRM_APPTITLE, PRM_APPCOPYRIGHT).
 */
public class AppInfoBean
{
	private static final AppInfoBean instance = new AppInfoBean();

	/** Application ID */
	private String ID;
	/** Application name */
	private String Name;
	/** Application title */
	private String Title;
	/** Copyright line */
	private String Copyright;


	private AppInfoBean()
	{
	}

	public static AppInfoBean getInstance()
	{
		return instance;
	}

	public void setID(String id)
	{
		this.ID = id;
	}

	public void setName(String name)
	{
		this.Name = name;
	}

	public String getName()
	{
		return this.Name;
	}

	public void setTitle(String title)
	{
		this.Title = title;
	}

	public void setCopyright(String copyright)
	{
		this.Copyright = copyright;
	}

	public String getCopyright()
	{
		return this.Copyright;
	}
}
