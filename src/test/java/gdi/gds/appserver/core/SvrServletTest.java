/*
 * Drives SvrServlet as a container would: init with a ServletConfig whose init parameter names a
 * cfg file, then service calls with fake requests and responses. The fakes are dynamic proxies
 * that answer from maps. Tests run in name order: the a_ test covers the failed starts, the real
 * start, the rules set on requests and the log file, and the b_ test relies on the core and
 * database connection that start left behind.
 */
package gdi.gds.appserver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import example.ExampleServlet;
import gdi.gds.appserver.TestDatabases;
import gdi.gds.appserver.beans.AppInfoBean;
import gdi.gds.appserver.beans.CompanyInfoBean;
import gdi.gds.appserver.beans.RulesBean;
import gdi.gds.appserver.db.CompanyInfoDB;
import gdi.gds.appserver.utils.SvrConstants;
import gdi.gds.db.ConnectionAgent;
import gdi.gds.log.LogAgent;
import gdi.gds.log.LogLevel;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

/**
 * The start, as the servlet container runs it: init with the cfg file, then requests. The core
 * starts once per class loader, so the first test starts it and the others find it started.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SvrServletTest
{
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static File cfg;
	private static File logs;
	/**
	 * One servlet for the whole class, so stop() can destroy the core that the first test started.
	 */
	private static final SvrServlet servlet = new SvrServlet();

	@BeforeClass
	public static void writeCfg() throws Exception
	{
		// logs/new is not created here; the first test expects exactly one file to appear in it
		// once logging runs.
		logs = new File(tmp.getRoot(), "logs/new");
		cfg = tmp.newFile("server.properties");
		String settings = "DBPOOL_API=GD\n" + "DBPOOL_CFGTYPE=" + TestDatabases.MYSQL_DRIVER + "\n"
				+ "DBPOOL_CFGOBJECT=" + TestDatabases.MYSQL_URL + "\n" + "LOG_FILE_PATH=" + logs.getPath() + "\n"
				+ "LOG_MIN_PRINT_LEVEL=warning\n";
		Files.write(cfg.toPath(), settings.getBytes(StandardCharsets.ISO_8859_1));
	}

	@AfterClass
	public static void stop()
	{
		servlet.destroy();
	}

	/**
	 * Each call answers from the map: setAttribute stores under "attribute " plus the name,
	 * getAttribute reads that key back, and other methods look up their own name. Unset boolean,
	 * long and int results fall back to false, -1 and 0, because returning null for a primitive
	 * return type would make the proxy call throw.
	 */
	private static <T> T fake(Class<T> type, Map<String, Object> answers)
	{
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			String name = method.getName();
			if (name.equals("setAttribute"))
			{
				answers.put("attribute " + args[0], args[1]);
				return null;
			}
			Object answer = answers.get(name.equals("getAttribute") ? "attribute " + args[0] : name);
			if (null == answer && method.getReturnType() == boolean.class)
				return false;
			if (null == answer && method.getReturnType() == long.class)
				return -1L;
			if (null == answer && method.getReturnType() == int.class)
				return 0;
			return answer;
		}));
	}

	private static ServletConfig config(String cfgPath)
	{
		Map<String, Object> answers = new HashMap<String, Object>();
		// Every init parameter name gets the same answer: the cfg path, or null when none is
		// given.
		answers.put("getInitParameter", cfgPath);
		answers.put("getServletName", "SvrServlet");
		return fake(ServletConfig.class, answers);
	}

	/** A GET request, with a session or without; its attributes are kept in the map. */
	private static HttpServletRequest get(boolean withSession, Map<String, Object> answers)
	{
		answers.put("getMethod", "GET");
		answers.put("getProtocol", "HTTP/1.1");
		if (withSession)
			answers.put("getSession", fake(HttpSession.class, new HashMap<String, Object>()));
		return fake(HttpServletRequest.class, answers);
	}

	private static HttpServletResponse response(StringWriter body)
	{
		Map<String, Object> answers = new HashMap<String, Object>();
		// Auto-flush is on so each println reaches the StringWriter without an explicit flush.
		answers.put("getWriter", new PrintWriter(body, true));
		return fake(HttpServletResponse.class, answers);
	}

	@Test
	public void a_startFailsWithoutCfgThenLoadsEverythingFromIt() throws Exception
	{
		try
		{
			// With no cfg path, init must fail with ServletException.
			servlet.init(config(null));
			fail("init without cfg");
		}
		catch (ServletException expected)
		{
		}
		File malformed = tmp.newFile("malformed.properties");
		Files.write(malformed.toPath(), "LOG_FILE_PREFIX=\\u00zz\n".getBytes(StandardCharsets.ISO_8859_1));
		try
		{
			servlet.init(config(malformed.getPath()));
			fail("init with a malformed cfg");
		}
		catch (ServletException expected)
		{
			assertFalse(TestDatabases.isOpen(malformed));
		}
		servlet.init(config(cfg.getPath()));

		AppInfoBean app = AppInfoBean.getInstance();
		assertEquals("App Name", app.getName());
		Connection first = ConnectionAgent.getDefaultConnection();
		assertTrue(first.isValid(5));
		// Two default connections are distinct objects, which shows a pool is used when the cfg
		// leaves DBPOOL_USEPOOL unset.
		assertNotSame("DBPOOL_USEPOOL defaults to a pool", first, ConnectionAgent.getDefaultConnection());

		Map<String, Object> plain = new HashMap<String, Object>();
		servlet.service(get(false, plain), response(new StringWriter()));
		RulesBean rules = (RulesBean) plain.get("attribute " + SvrConstants.SVR_RULES);
		// A request without a session is marked violated with the expired-session message; the
		// same request with a session is not.
		assertTrue(rules.isViolated());
		assertEquals(Arrays.asList("Session is not found or is expired!"), rules.returnErrorMessage());
		Map<String, Object> inSession = new HashMap<String, Object>();
		servlet.service(get(true, inSession), response(new StringWriter()));
		assertFalse(((RulesBean) inSession.get("attribute " + SvrConstants.SVR_RULES)).isViolated());

		LogAgent la = LogAgent.getInstance(SvrConstants.APP_ID);
		la.info("a line below the minimum level");
		la.writeln(LogLevel.SYSTEM, getClass().getName(), "a line at the minimum level");
		String log = "";
		// The log file is read again every 100 ms for up to 5 s, until the SYSTEM line appears in
		// the only file under logs/new.
		for (int i = 0; i < 50 && !log.contains("a line at the minimum level"); i++)
		{
			Thread.sleep(100);
			File[] files = logs.listFiles();
			if (null != files && files.length == 1)
				log = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
		}
		assertTrue(log, log.contains("Log daemon loaded with level: ERROR"));
		assertTrue(log, log.contains("Database Pool daemon loaded."));
		assertTrue(log, log.contains("Application App Name loaded."));
		// info is below the warning minimum, so it must not be written.
		assertFalse(log, log.contains("a line below the minimum level"));
	}

	@Test
	public void b_exampleAnswersWithAppNameRulesAndCompany() throws Exception
	{
		ExampleServlet example = new ExampleServlet();
		// A second servlet initialised from the same cfg finds the core already started.
		example.init(config(cfg.getPath()));
		TestDatabases.run(ConnectionAgent.getDefaultConnection(), "DELETE FROM APPSVR_CompanyInfo");
		CompanyInfoBean company = new CompanyInfoBean();
		company.setName("Acme Example");
		new CompanyInfoDB(ConnectionAgent.getDefaultConnection()).createCompanyInfo(company);

		StringWriter body = new StringWriter();
		example.service(get(false, new HashMap<String, Object>()), response(body));
		// println ends lines with the platform separator, so it is normalised to \n before
		// comparing.
		assertEquals("Application: App Name\nRules violated: true [Session is not found or is expired!]\n"
				+ "Company: Acme Example\n", body.toString().replace(System.lineSeparator(), "\n"));
	}
}
