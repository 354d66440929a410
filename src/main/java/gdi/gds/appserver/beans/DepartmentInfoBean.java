package gdi.gds.appserver.beans;

import gdi.gds.msg.beans.MessageBean;

import java.util.HashMap;

/**
 * Department Information Bean;
 */
public class DepartmentInfoBean
{
	/** Department ID */
	private String deptID = null;
	/** Department Name */
	private String deptName = null;
	/** Department Description */
	private String deptDesc = null;

	/** The functions can be accessed for this department */
	private HashMap<String,DepartmentPowerBean> powerInfos = new HashMap<String,DepartmentPowerBean>();

	/** Bean Message */
	private MessageBean msgbean = null;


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
	 * Constructor
	 */
	public DepartmentInfoBean()
	{
	}

//-----------------Department Self---------------//
	/**
	 * Set the department ID
	 */
	public void setDeptID(String id)
	{
		this.deptID = id;
	}

	/**
	 * Get department ID
	 */
	public String getDeptID()
	{
		return this.deptID;
	}

	/**
	 * Set department name
	 */
	public void setDeptName(String name)
	{
		this.deptName = name;
	}

	/**
	 * Get department name
	 */
	public String getDeptName()
	{
		return this.deptName;
	}

	/**
	 * Set department description
	 */
	public void setDeptDesc(String desc)
	{
		this.deptDesc = desc;
	}

	/**
	 * Get department description
	 */
	public String getDeptDesc()
	{
		return this.deptDesc;
	}

//-----------------Department Accessible Power ---------------//
	/**
	 * Put a permission to this department
	 */
	public void putPowerInfo(String powerID, DepartmentPowerBean power)
	{
		// Keyed by the powerID argument, not by the bean's own getPowerID(). A repeated ID
		// replaces the earlier power.
		powerInfos.put(powerID, power);
	}

	/**
	 * Get a permission information
	 */
	public DepartmentPowerBean getPowerInfo(String powerID)
	{
		return powerInfos.get(powerID);
	}

	/**
	 * Remove a power with ID
	 */
	public DepartmentPowerBean removePowerInfo(String powerID)
	{
		return powerInfos.remove(powerID);
	}

	/**
	 * Set all power information to this department information structure
	 */
	public void setAllPowerInfos(DepartmentPowerBean[] powers)
	{
		// A null array leaves the current powers untouched, while an empty array clears them all.
		if (null == powers)
			return;

		// Clearing first makes the map hold exactly the given powers. Duplicate power IDs keep the
		// last one. A null element throws after the clear, leaving only the powers put so far.
		powerInfos.clear();
		for (int index=0; index<powers.length; ++index)
			powerInfos.put(powers[index].getPowerID(), powers[index]);
	}

	/**
	 * Get all power information
	 */
	public DepartmentPowerBean[] getAllPowerInfos()
	{
		// Always returns an array, empty when the department has no power.
		return powerInfos.values().toArray(new DepartmentPowerBean[0]);
	}

	/**
	 * Remove all power information of this department
	 */
	public void removeAllPowerInfos()
	{
		powerInfos.clear();
	}
}
