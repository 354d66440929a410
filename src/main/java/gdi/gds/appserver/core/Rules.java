/*
 * Abstract contract for request rule checks: init configures the rules from properties, checkRules
 * judges one request, and get returns the implementation. Subclasses share the la logger.
 */
package gdi.gds.appserver.core;

import gdi.gds.appserver.utils.SvrConstants;
import gdi.gds.log.LogAgent;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class Rules {
  protected LogAgent la = LogAgent.getInstance(SvrConstants.APP_ID);

  public abstract void init(Properties props) throws Exception;

  public abstract boolean checkRules(HttpServletRequest request,
      HttpServletResponse response);

  public abstract Object get();
}
