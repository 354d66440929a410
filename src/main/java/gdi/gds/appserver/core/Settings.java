/*
 * Abstract contract: configure from properties with init, then obtain through get.
 */
package gdi.gds.appserver.core;

import java.util.Properties;

public abstract class Settings {
  public abstract void init(Properties props) throws Exception;

  public abstract Object get();
}
