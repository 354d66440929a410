package gdi.gds.appserver.beans;

import gdi.gds.msg.beans.MessageBean;

import java.util.Collection;
import java.util.HashMap;

/**
 * Permission bean behind application depts
 */

public final class PermissionInfoBean extends RootPermitBean
{
	/** Department ID in permission object */
	private String dept = null;

	/** Permission object */
	private String power = null;

	/** Application List */
	private HashMap<String, AppPermitBean> apps = new HashMap<String,AppPermitBean>(0);

	/** Bean message */
	private MessageBean msgbean = null;


	/**
	 * Constructor
	 */
	public PermissionInfoBean(String dept, String power)
	{
		this.dept = dept;
		this.power = power;
		// Every new bean starts with the root permit string "pR", before any application is added.
		super.setPermit(PERMIT_READ);
	}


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
	 * Set department id
	 */
	public void setPermissionDept(String dept)
	{
		this.dept = dept;
	}

	/**
	 * Get department id
	 */
	public String getPermissionDept()
	{
		return dept;
	}

	/**
	 * Set permission object
	 */
	public void setPermissionPower(String power)
	{
		this.power = power;
	}

	/**
	 * Get permission object
	 */
	public String getPermissionPower()
	{
		return power;
	}


//---------------------- Application Integration -----------------------//
	/**
	 * Set application permission information
	 */
	public void setApplicationPermit(AppPermitBean app)
	{
		// Keyed by the application's own ID, so an application with the same ID replaces the
		// earlier one.
		apps.put(app.getApplicationID(), app);
	}

	/**
	 * Get application permission information
	 */
	public AppPermitBean getApplicationPermit(String appID)
	{
		return apps.get(appID);
	}

	/**
	 * Get all permits of all applications
	 */
	public AppPermitBean[] getAllApplicationPermits()
	{
		AppPermitBean[] permits = null;

		Collection appList = apps.values();
		// values() is never null, so an empty array comes back when no application is registered.
		if (null != appList)
			permits = (AppPermitBean[])appList.toArray(new AppPermitBean[appList.size()]);

		return permits;
	}

	/**
	 * Remove a certain application permission
	 */
	public AppPermitBean removeApplicationPermits(String appID)
	{
		return apps.remove(appID);
	}


//---------------------- Section Integration -----------------------//
	/**
	 * Set a section permission unit
	 */
	public void setSectionPermit(String appID, SectionPermitBean unit)
	{
		// Ignored silently when the application is not registered yet. Add the AppPermitBean
		// first.
		AppPermitBean app = apps.get(appID);
		if (null != app)
			app.setSection(unit);
	}

	/**
	 * Get a certain section permission
	 */
	public SectionPermitBean getSectionPermit(String appID, String sectionID)
	{
		AppPermitBean app = apps.get(appID);
		if (null != app)
			return app.getSection(sectionID);
		else
			return null;
	}

	/**
	 * Get all sections of same application of this permission info
	 */
	public SectionPermitBean[] getAllSectionPermits(String appID)
	{
		AppPermitBean app = apps.get(appID);
		if (null == app)
			return null;
		else
			return app.getAllSections();
	}

	/**
	 * Remove a certain section
	 */
	public SectionPermitBean removeSectionPermit(String appID, String sectionID)
	{
		AppPermitBean app = apps.get(appID);
		if (null != app)
			return app.removeSection(sectionID);
		else
			return null;
	}


//---------------------- Feature Integration -----------------------//
	/**
	 * Set the feature permission unit that put all functions together.
	 */
	public void setFeaturePermit(String appID, String sectionID, FeaturePermitBean feature)
	{
		// Both the application and the section must already exist, otherwise the feature is
		// dropped without notice.
		AppPermitBean app = apps.get(appID);
		if (null == app)
			return;

		SectionPermitBean section = app.getSection(sectionID);
		if (null != section)
			section.setFeature(feature);
	}

	/**
	 * Get a feature
	 */
	public FeaturePermitBean getFeaturePermit(String appID, String sectionID, String featID)
	{
		AppPermitBean app = apps.get(appID);
		if (null == app)
			return null;

		SectionPermitBean section = app.getSection(sectionID);
		if (null != section)
			return section.getFeature(featID);

		return null;
	}

	/**
	 * Get all features of a section
	 */
	public FeaturePermitBean[] getAllFeaturePermits(String appID, String sectionID)
	{
		AppPermitBean app = apps.get(appID);
		if (null == app)
			return null;

		SectionPermitBean section = app.getSection(sectionID);
		if (null != section)
			return section.getAllFeatures();

		return null;
	}

	/**
	 * Remove a feature
	 */
	public FeaturePermitBean removeFeaturePermit(String appID, String sectionID, String featID)
	{
		AppPermitBean app = apps.get(appID);
		if (null == app)
			return null;

		SectionPermitBean section = app.getSection(sectionID);
		if (null != section)
			return section.removeFeature(featID);

		return null;
	}


//---------------------- Permission Checkup --------------------------//
	/**
	 * To checkpermission for a feature given.
	 */
	public boolean checkPermit(String appID, String sectionID, String featureID, String permit)
	{
		// Walks root, then application, then section, then feature. A full grant at any level ends
		// the walk with true. A null or "aALL" lower ID means only the higher level is checked. A
		// feature ID given without a section falls through to false.
		AppPermitBean app = null;
		SectionPermitBean section = null;
		FeaturePermitBean feature = null;

		// Full access at the root grants everything, even for a null or "aALL" appID.
		if (this.canFullAccessAll())
			return true;

		if (null != appID && !appID.equals(AREA_ALL) &&
			(null == sectionID || sectionID.equals(AREA_ALL)) &&
			(null == featureID || featureID.equals(AREA_ALL)))
		{
			// Application only check
			app = this.getApplicationPermit(appID);
			if (null != app)
			{
				// A full application grant wins. Otherwise the requested permit is checked on the
				// application alone.
				if (app.canFull())
					return true;
				else
					return app.isPermitted(permit);
			}
			else
				return false;
		}
		else if (null != appID && !appID.equals(AREA_ALL) &&
			null != sectionID && !sectionID.equals(AREA_ALL) &&
			(null == featureID || featureID.equals(AREA_ALL)))
		{
			// Application/Section check
			app = this.getApplicationPermit(appID);
			if (null == app)
				return false;

			// canFull() is true on this branch, so this returns true without looking at the
			// section.
			if (app.canFull())
				return app.canFull();
			else
			{
				section = this.getSectionPermit(appID, sectionID);
				if (null != section)
					if (section.canFull())
						return true;
					else
						return section.isPermitted(permit);
				else
					return false;
			}
		}
		else if (null != appID && !appID.equals(AREA_ALL) &&
			null != sectionID && !sectionID.equals(AREA_ALL) &&
			null != featureID && !featureID.equals(AREA_ALL))
		{
			// Application/Section/Feature check
			app = this.getApplicationPermit(appID);
			if (null == app)
				return false;

			if (app.canFull())
				return app.canFull();
			else
			{
				section = this.getSectionPermit(appID, sectionID);
				if (null == section)
					return false;
				else
				{
					// A full section grant returns true before any feature lookup.
					if (section.canFull())
						return section.canFull();
					else
					{
						// If no feature entry exists, access is denied even when the section
						// itself holds the requested permit.
						feature = this.getFeaturePermit(appID, sectionID, featureID);
						if (null != feature)
							if (feature.canFull())
								return true;
							else
								return feature.isPermitted(permit);
						else
							return false;
					}
				}
			}
		}

		// Reached for a null or "aALL" appID, and for a feature ID given without a section.
		return false;
	}

	/**
	 * Work of the permission bean used. To get whether this bean have full access to all
	 * objects of application.
	 */
	public boolean canFullAccessAll()
	{
		// Full access at the root level. checkPermit relies on this to grant every application.
		return super.canFull();
	}

	/**
	 * Work of the permission bean used. To get whether this bean have read-only access to
	 * all objects of application.
	 */
	public boolean canReadAccessAll()
	{
		return super.canRead();
	}

//---------------------- Info output --------------------------//
	/**
	 * Dump the permission tree as text.
	 */
	@Override
	public String toString()
	{
		StringBuffer bufout = new StringBuffer();
		bufout.append("Dept: " + this.getPermissionDept() + "\n");
		bufout.append("Power: " + this.getPermissionPower() + "\n");

		AppPermitBean[]apps =  this.getAllApplicationPermits();
		if (null == apps)
			return bufout.toString();

		for (int indexApp=0; indexApp<apps.length; ++indexApp)
		{
			// A null entry is written as "ALL" with the root permits.
			if (null != apps[indexApp])
			{
				bufout.append("App: " + apps[indexApp].getApplicationID() +
					"; Access: " + apps[indexApp].getPermitString() + "\n");

				SectionPermitBean[]sections = apps[indexApp].getAllSections();
				if (null != sections)
				{
					for (int indexSection=0; indexSection<sections.length; ++indexSection)
					{
						if (null != sections[indexSection])
						{
							bufout.append("App: " + apps[indexApp].getApplicationID() +
								"; Section: " + sections[indexSection].getSectionID() +
								"; Access: " + sections[indexSection].getPermitString() + "\n");

							FeaturePermitBean[] features = sections[indexSection].getAllFeatures();
							if (null != features)
							{
								for (int indexFeature=0; indexFeature<features.length; ++indexFeature)
								{
									if (null != features[indexFeature])
									{
										bufout.append("App: " + apps[indexApp].getApplicationID() +
											"; Section: " + sections[indexSection].getSectionID() +
											"; Feature: " + features[indexFeature].getFeatureID() +
											"; Access: " + features[indexFeature].getPermitString() + "\n");
									}
									else
									{
										// A null feature entry is written as "Feature: ALL" with
										// the section's permits.
										bufout.append("App: " + apps[indexApp].getApplicationID() +
											"; Section: " + sections[indexSection].getSectionID() +
											"; Feature: ALL" +
											"; Access: " + sections[indexSection].getPermitString() + "\n");
									}
								}
							}
						}
						else
						{
							// A null section entry is written as "Section: ALL" with the
							// application's permits.
							bufout.append("App: " + apps[indexApp].getApplicationID() +
								"; Section: " + "ALL" +
								"; Access: " + apps[indexApp].getPermitString() + "\n");
						}
					}
				}
			}
			else
				bufout.append("App: " + "ALL" + "; Access: " + this.getPermitString() + "\n");
		}

		return bufout.toString();
	}
}
