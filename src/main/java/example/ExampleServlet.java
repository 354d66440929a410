package example;

import gdi.gds.appserver.beans.AppInfoBean;
import gdi.gds.appserver.beans.CompanyInfoBean;
import gdi.gds.appserver.beans.RulesBean;
import gdi.gds.appserver.core.SvrServlet;
import gdi.gds.appserver.db.CompanyInfoDB;
import gdi.gds.appserver.utils.SvrConstants;
import gdi.gds.db.ConnectionAgent;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The README's example: a web application's own servlet built on SvrServlet. It answers with the
 * application's name, the verdict of the rules on this request and the company name.
 */
public class ExampleServlet extends SvrServlet
{
	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		RulesBean rules = (RulesBean) request.getAttribute(SvrConstants.SVR_RULES);
		CompanyInfoBean company;
		try
		{
			company = new CompanyInfoDB(ConnectionAgent.getDefaultConnection()).getCompanyInfo();
		}
		catch (SQLException e)
		{
			throw new ServletException(e);
		}
		response.setContentType("text/plain");
		PrintWriter out = response.getWriter();
		out.println("Application: " + AppInfoBean.getInstance().getName());
		out.println("Rules violated: " + rules.isViolated() + " " + rules.returnErrorMessage());
		out.println("Company: " + (null == company ? "none" : company.getName()));
	}
}
