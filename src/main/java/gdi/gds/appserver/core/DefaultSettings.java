/*
 * Minimal Settings implementation: init only writes a system log line, and get returns the
 * instance itself, which holds no configuration values.
 */
package gdi.gds.appserver.core;

import gdi.gds.appserver.utils.SvrConstants;
import gdi.gds.log.LogAgent;
import gdi.gds.log.LogLevel;

import java.util.Properties;

public class DefaultSettings extends Settings {
  protected LogAgent la = LogAgent.getInstance(SvrConstants.APP_ID);

  public DefaultSettings() {
    //Does nothing
  }

  public void init(Properties props) {
    la.writeln(LogLevel.SYSTEM, getClass().getName(), "Initilizing Default Settings");
  }

  public Object get() {
    return this;
  }
}
