package gdi.gds.appserver.ifcs;

import java.util.Properties;

/**
 *
 * <p>Title: Confidential Settings Interface</p>
 * <p>Description: This class is used to provide an external settings mechanism an interface to use in order to add its
 * settings.</p>
 */
public interface ConfidentialSettingsIFC
{
    /**
    * Generates the properties whose default values will be placed instead of the ones in the server's configuration file if
    * the server configuration code was not correct or missing at all.
    * @return Properties, all the values that will be used by the system. It is recommended to use the exact keys used by the
    * server.properties file in order to be easily replaced by the value in this file, and other settings related to the real
    * settings could be added using such keys like "KEY_ENCRYPTION_TYPE" and so on.
    */
    public Properties generateProperties();
}
