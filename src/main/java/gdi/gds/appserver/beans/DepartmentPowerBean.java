package gdi.gds.appserver.beans;

import gdi.gds.msg.beans.MessageBean;

/**
 * Power information of a department.<BR>
 * To a certain department, there are some certain powers. This is used
 * to illustrate which department can access which functions.
 */
public class DepartmentPowerBean
{
	/** Department ID */
	private String deptID = null;
	/** Power ID. Can access function on menu */
	private String powerID = null;
	/** Power Name */
	private String powerName = null;
	/** Power Description. Can know which action on which menu */
	private String powerDesc = null;
	/** Data Stat */
	private String dataStatus = "N";

	/** New Data Status */
	public static final String STAT_NEW = "N";

	/** Org or old Data Status  */
	public static final String STAT_OLD = "O";
	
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
	 * Set department ID
	 */
	public void setDeptID(String did)
	{
		// Held apart from DepartmentInfoBean's ID. Nothing here keeps the two in step.
		this.deptID = did;
	}

	/**
	 * Get department ID;
	 */
	public String getDeptID()
	{
		return this.deptID;
	}

	/**
	 * Set permission ID
	 */
	public void setPowerID(String pid)
	{
		this.powerID = pid;
	}

	/**
	 * Get permission ID
	 */
	public String getPowerID()
	{
		return this.powerID;
	}

	/**
	 * Set power name
	 */
	public void setPowerName(String name)
	{
		this.powerName = name;
	}

	/**
	 * Get power name
	 */
	public String getPowerName()
	{
		return this.powerName;
	}

	/**
	 * Set power description
	 */
	public void setPowerDesc(String desc)
	{
		this.powerDesc = desc;
	}

	/**
	 * Get power description
	 */
	public String getPowerDesc()
	{
		return this.powerDesc;
	}

	/**
	 * Set data status
	 */
	public void setDataStatus(String stat)
	{
		// Any string is accepted. Only STAT_NEW "N" and STAT_OLD "O" are defined, and a new bean
		// starts as "N".
		this.dataStatus = stat;
	}

	/**
	 * Get data status
	 */
	public String getDataStatus()
	{
		return this.dataStatus;
	}

}
