/*
 * Default request rule check: a request breaks the rules only when it has no existing HTTP
 * session. The outcome and any error message go into a RulesBean stored on the request, and the
 * boolean result mirrors that bean's violation flag.
 */
package gdi.gds.appserver.core;

import gdi.gds.appserver.beans.RulesBean;
import gdi.gds.appserver.utils.SvrConstants;
import gdi.gds.log.LogLevel;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class DefaultRules extends Rules {
  public DefaultRules() {
  }

  public void init(Properties props) {
    la.writeln(LogLevel.SYSTEM, this.getClass().getName(),
        "Initilizing Default Rules");
  }

  public boolean checkRules(HttpServletRequest request,
      HttpServletResponse response) {
    //no existing session for request is a violation
    RulesBean bean = new RulesBean();
    // Passing false keeps this call from creating a new session, so an absent or expired one can
    // still be detected.
    HttpSession session = request.getSession(false);
    if (session == null) {
      bean.setViolation(true);
      bean.addErrorMessage("Session is not found or is expired!");
    }

    // The bean is stored even when nothing is violated, so later code always finds one under this
    // key.
    request.setAttribute(SvrConstants.SVR_RULES, bean);

    return bean.isViolated();
  }

  public Object get() {
    return this;
  }

  public void finalize() {
    la.writeln(LogLevel.INFO,
        this.getClass().getName(), "Closing Default Rules");
  }

  public void main(String[] args) throws Exception {
    Class rlsImpl = Class.forName("gdi.gds.appserver.core.DefaultRules");
    Rules rules = (Rules) rlsImpl.newInstance();
    rules.get();
  }
}
