package gdi.gds.appserver.props;

import gdi.gds.appserver.ifcs.ConfidentialSettingsIFC;
import gdi.gds.appserver.utils.SvrConstants;

import java.util.Properties;

/**
 *
 * <p>Title: Default Confidential Settings</p>
 */
public class DefaultConfidentialSettings implements ConfidentialSettingsIFC
{
    public DefaultConfidentialSettings()
    {
    }

    /**
     * Builds a new Properties on every call, so a caller can change the result without affecting
     * later calls.
     */
    public Properties generateProperties()
    {
        Properties props = new Properties();

        props.setProperty(SvrConstants.DB_LOGIN, "dbbot");
        props.setProperty(SvrConstants.DB_PASSWORD, "<DB_PASSWORD>");

        props.setProperty(SvrConstants.PRM_APPNAME, "App Name");
        props.setProperty(SvrConstants.PRM_APPTITLE, "App Title");
        props.setProperty(SvrConstants.PRM_APPCOPYRIGHT, "Copyright <SUP>&copy;</SUP>");
        props.setProperty(SvrConstants.PRM_APPID, "APP_SERVER_CORE");

        return props;
    }

}
