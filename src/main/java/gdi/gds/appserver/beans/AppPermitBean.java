package gdi.gds.appserver.beans;

import java.util.Collection;
import java.util.HashMap;

/**
 * This is permission information for a application depts
 * under Permission bean.
 */

public final class AppPermitBean extends RootPermitBean
{
	/** App ID */
	private String appID = null;

	/** Section List */
	private HashMap<String,SectionPermitBean> sections = new HashMap<String,SectionPermitBean>(0);


	/**
	 * Constructor
	 */
	public AppPermitBean(String app)
	{
		appID = app;
	}

	/**
	 * Set Application ID
	 */
	public void setApplicationID(String id)
	{
		this.appID = id;
	}

	/**
	 * Get Application ID
	 */
	public String getApplicationID()
	{
		return appID;
	}


//------------------ Application Specified Methods ------------------------//
	/**
	 * Set a section permission unit
	 */
	public void setSection(SectionPermitBean unit)
	{
		// Keyed by the section's own ID, so a second section with the same ID replaces the first
		// one. A null unit throws NullPointerException.
		sections.put(unit.getSectionID(), unit);
	}

	/**
	 * Get a certain section permission
	 */
	public SectionPermitBean getSection(String sectionid)
	{
		return sections.get(sectionid);
	}

	/**
	 * Get all sections of same application of this permission info
	 */
	public SectionPermitBean[] getAllSections()
	{
		// HashMap.values() is never null, so this always returns an array, which is empty when no
		// section is set. Order follows the map, not insertion.
		Collection sectionList = sections.values();
		if (null != sectionList)
			return (SectionPermitBean[])sectionList.toArray(new SectionPermitBean[0]);

		return null;
	}

	/**
	 * Remove a certain section
	 */
	public SectionPermitBean removeSection(String id)
	{
		return sections.remove(id);
	}

}
