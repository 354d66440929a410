package gdi.gds.appserver.beans;

import gdi.gds.msg.beans.MessageBean;

import java.util.Properties;

/**
 * Global settings.
 */
public class GlobalSettingsBean
{
	/** Settings Collection */
	private Properties settings = new Properties();

	/** Web Message */
	private MessageBean msg = null;


	/**
	 * Set my own message bean
	 */
	public void setBeanMessages(MessageBean bean)
	{
		this.msg = bean;
	}

	/**
	 * Get my own message bean
	 */
	public MessageBean getBeanMessages()
	{
		return msg;
	}


	/**
	 * Constructor
	 */
	public GlobalSettingsBean()
	{
	}

	/**
	 * Set all settings
	 */
	public void setSettings(Properties settings)
	{
		// Holds the caller's Properties object itself, so later setProperty calls write into it.
		// Passing null makes setProperty and getProperty throw.
		this.settings = settings;
	}

	/**
	 * Get all settings
	 */
	public Properties getSettings()
	{
		return settings;
	}

	/**
	 * Set one setting property
	 */
	public void setProperty(String key, String value)
	{
		this.settings.setProperty(key, value);
	}

	/**
	 * Get one setting property
	 */
	public String getProperty(String key)
	{
		// Returns null for an unknown key. Defaults of the Properties object are consulted as
		// well.
		return this.settings.getProperty(key);
	}
}
