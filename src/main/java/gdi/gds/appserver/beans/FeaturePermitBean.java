package gdi.gds.appserver.beans;

/**
 * This is permission information for a section functions
 * under SectionPermit bean.
 */

public final class FeaturePermitBean extends RootPermitBean
{
	/** Feature ID */
	private String featID = null;


	/**
	 * Constructor
	 */
	public FeaturePermitBean(String feat)
	{
		// The feature ID is the only state added here. All permit flags come from RootPermitBean.
		this.featID = feat;
	}

	/**
	 * Set Feature ID
	 */
	public void setFeatureID(String id)
	{
		this.featID = id;
	}

	/**
	 * Get Feature ID
	 */
	public String getFeatureID()
	{
		return featID;
	}
}
