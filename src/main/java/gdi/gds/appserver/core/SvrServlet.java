/*
 * Base servlet that runs one start-up sequence and then guards each request with a pluggable rules
 * object. On first init it reads a properties file, loads confidential values from a class named
 * in that file, then starts logging, the database pool, a record pool and the custom Settings and
 * Rules objects, in that order, since each step reads fields that earlier steps fill. The static
 * initDone flag means only the first instance to finish init runs the sequence. Later instances
 * return at once, keep their instance fields (serverConfig, logMgr, logDaemon) at defaults, and
 * share the static log agent, settings and rules. service applies the rules before normal HTTP
 * method dispatch, and the public helpers forward or redirect.
 */
package gdi.gds.appserver.core;

import gdi.gds.appserver.beans.AppInfoBean;
import gdi.gds.appserver.ifcs.ConfidentialSettingsIFC;
import gdi.gds.appserver.utils.SvrConstants;
import gdi.gds.db.ConnectionAgent;
import gdi.gds.log.LogAgent;
import gdi.gds.log.LogLevel;
import gdi.gds.log.LogManager;
import gdi.gds.log.LogWriter;
import gdi.gds.rpm.core.RPMPool;
import gdi.gds.rpm.core.RecordProcessManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SvrServlet extends HttpServlet 
{

	private static final long serialVersionUID = 3312037810158445481L;
	
	/**
	 * Class name of a ConfidentialSettingsIFC implementation, set by loadServerProperties and
	 * instantiated by reflection in loadServerConfidentialProperties.
	 */
	private String SERVER_CONF_SETTINGS=null;
	
	/**
	 * Static, so it is shared by every instance of this class in the class loader; it becomes true
	 * only after the whole sequence succeeds, so a failed init leaves it false and a later init
	 * call starts over.
	 */
	private static boolean initDone = false;
	
	//For the ini properties
	private String LOG_INIT_STATUS="ON";
	/**
	 * Defaults used when the properties file omits a key; loadServerProperties overwrites them
	 * with any value present.
	 */
	private String LOG_MIN_PRINT_LEVEL="ERROR";
	private String LOG_FILE_PATH="/templog";
	private String LOG_FILE_PREFIX="ServerLog";
	private String LOG_FILE_SUFFIX = ".log";
	private String LOG_FILE_PATTERN = "DATE_LONG";
	/**
	 * Numeric defaults; a present but non-numeric value leaves the default in place.
	 */
	private int LOG_BUFFER_SIZE = 1024;
	private int LOG_ROLL_TIME = 60;
	private int LOG_FILE_COUNT = 100;
	private int LOG_FILE_MAX_SIZE = 2000000;
	
	/**
	 * loadDBPool compares this with "GD"; any other value only logs an error and no pool is
	 * started.
	 */
	private String DBPOOL_API=null;
	private String DBPOOL_CFGTYPE=null;
	private String DBPOOL_CFGOBJECT=null;
	private boolean DBPOOL_USEPOOL=true;

	private String PRIMROSE_DBPOOLNAME=null;
	
	//For the confidential enc properties
	private String DB_LOGIN=null;
	/**
	 * Read from the confidential properties and passed to ConnectionAgent.initGD; unlike DB_LOGIN
	 * it is not printed to the console.
	 */
	private String DB_PASSWORD=null;
	
	/**
	 * Default class names for Settings and Rules, replaced when the SETTINGS_CLASS or RULES_CLASS
	 * keys are present.
	 */
	private String SETTINGS_CLASS = "gdi.gds.appserver.core.DefaultSettings";
	private String RULES_CLASS = "gdi.gds.appserver.core.DefaultRules";
	
	//Prop file holders
	private Properties serverConfig=null;
	/**
	 * Produced by the confidential settings class and read twice: once for the login and app ID,
	 * again in loadInitProcesses for the app bean.
	 */
	private Properties serverConfConfig=null;
	
	//Pieces
	private LogManager logMgr=null;
	/**
	 * Both the manager and its thread stay null when LOG_INIT_STATUS is OFF, which destroy must
	 * allow for.
	 */
	private Thread logDaemon=null;
	
	//Custom Settings/Rules
	private static Settings svrSettings = null;
	/**
	 * Static, so getCustomSettings and getCustomRules on any instance return the objects created
	 * by whichever instance ran init.
	 */
	private static Rules svrRules = null;
	
	/**
	 * Shared log agent keyed by the application ID; every load step after loadLogDaemon writes
	 * through it.
	 */
	protected static LogAgent la=null;
	
	public void init() throws ServletException 
	{
		if(initDone)
			return;
		else
		{
			// Any exception from a step is printed and rethrown as a ServletException, so the
			// container sees init fail and initDone stays false.
			try 
			{
				System.out.println("============ BEGIN LOADING SVR SERVER INIT PROCESSES ============");
				
				System.out.println("+++ LOADING SERVER PROPERTIES +++");
				// Must run first, because it fills SERVER_CONF_SETTINGS and all log, pool and
				// class-name fields used below.
				loadServerProperties();
				System.out.println("+++ FINISHED LOADING SERVER PROPERTIES +++");
				
				System.out.println("+++ LOADING SERVER CONFIDENTIAL PROPERTIES +++");
				// Must precede the log daemon, since it sets SvrConstants.APP_ID, which keys the
				// log agent and the record pool.
				loadServerConfidentialProperties();
				System.out.println("+++ FINISHED LOADING SERVER CONFIDENTIAL PROPERTIES +++");
				
				System.out.println("+++ LOADING LOG DAEMON +++");
				// Sets la; loadDBPool and the later steps write to it and would fail if it were
				// still null.
				loadLogDaemon();
				System.out.println("+++ FINISHED LOADING LOG DAEMON +++");
				
				System.out.println("+++ LOADING DB POOL MANAGER +++");
				loadDBPool();
				System.out.println("+++ FINISHED LOADING DB POOL MANAGER +++");
				
				System.out.println("+++ LOADING RECORD POOL AND CARE TAKER FOR APPSERVER-CORE +++");
				loadCoreRecordPoolAndCareTaker();
				System.out.println("+++ FINISHED LOADING RECORD POOL AND CARE TAKER FOR APPSERVER-CORE +++");
				
				System.out.println("+++ LOADING INIT PROCESSES +++");
				loadInitProcesses();
				System.out.println("+++ FINISHED LOADING INIT PROCESSES +++");
				
				System.out.println("============ END LOADING SVR SERVER INIT PROCESSES ============");
			} 
			catch(Exception e)
			{
				System.out.println("Printing exception:");
				e.printStackTrace();
				System.out.println("End Printing exception:");
				throw new ServletException("Cannot initialize the API!");
			}
			
			initDone = true;
		}
	}
	
	private void loadServerProperties() throws FileNotFoundException, IOException
	{
		String configLoc = getInitParameter("cfg");
		
		// The path comes from the servlet's "cfg" init parameter; if it is absent, the
		// FileInputStream constructor throws and init fails.
		FileInputStream fis = new FileInputStream(configLoc);
		serverConfig = new Properties();
		try
		{
			serverConfig.load(fis);
		}
		finally
		{
			// Closing in finally releases the file handle even when load throws on malformed
			// input.
			fis.close();
		}
		
		System.out.println("Initial Config File Loaded!");
		
		SERVER_CONF_SETTINGS = serverConfig.getProperty("SERVER_CONF_SETTINGS", "gdi.gds.appserver.props.DefaultConfidentialSettings");
		
		//Db setting
		DBPOOL_API = serverConfig.getProperty("DBPOOL_API");
		DBPOOL_CFGTYPE = serverConfig.getProperty("DBPOOL_CFGTYPE");
		DBPOOL_CFGOBJECT = serverConfig.getProperty("DBPOOL_CFGOBJECT");
		// Boolean.valueOf yields true only for "true" in any case, so a value like "yes" turns
		// pooling off; an absent key keeps true.
		DBPOOL_USEPOOL = Boolean.valueOf(serverConfig.getProperty("DBPOOL_USEPOOL", String.valueOf(DBPOOL_USEPOOL)));
		
		//Log setting
		LOG_INIT_STATUS = serverConfig.getProperty("LOG_INIT_STATUS", LOG_INIT_STATUS);
		LOG_MIN_PRINT_LEVEL = serverConfig.getProperty("LOG_MIN_PRINT_LEVEL", LOG_MIN_PRINT_LEVEL);
		LOG_FILE_PATH = serverConfig.getProperty("LOG_FILE_PATH", LOG_FILE_PATH);
		LOG_FILE_PREFIX = serverConfig.getProperty("LOG_FILE_PREFIX", LOG_FILE_PREFIX);
		LOG_FILE_SUFFIX = serverConfig.getProperty("LOG_FILE_SUFFIX", LOG_FILE_SUFFIX);
		LOG_FILE_PATTERN = serverConfig.getProperty("LOG_FILE_PATTERN", LOG_FILE_PATTERN);
		
		//Log numbers
		try 
		{
			// Each number is parsed in its own try, so LOG_BUFFER_SIZE=abc keeps 1024 and the
			// following keys are still read.
			String temp = serverConfig.getProperty("LOG_BUFFER_SIZE");
			if(null!=temp) 
				LOG_BUFFER_SIZE=Integer.parseInt(temp);
		} 
		catch(Exception e) 
		{
			System.out.println("Error loading LOG_BUFFER_SIZE. Set to default: "+LOG_BUFFER_SIZE);
		}
		
		try 
		{
			String temp = serverConfig.getProperty("LOG_ROLL_TIME");
			if(null!=temp) 
				LOG_ROLL_TIME=Integer.parseInt(temp);
		} 
		catch(Exception e) 
		{
			System.out.println("Error loading LOG_ROLL_TIME. Set to default: "+LOG_ROLL_TIME);
		}

		try 
		{
			String temp = serverConfig.getProperty("LOG_FILE_COUNT");
			if(null!=temp) 
				LOG_FILE_COUNT=Integer.parseInt(temp);
		} 
		catch(Exception e) 
		{
			System.out.println("Error loading LOG_FILE_COUNT. Set to default: "+LOG_FILE_COUNT);
		}
		
		try 
		{
			String temp = serverConfig.getProperty("LOG_FILE_MAX_SIZE");
			if(null!=temp) 
				LOG_FILE_MAX_SIZE=Integer.parseInt(temp);
		} 
		catch(Exception e) 
		{
			System.out.println("Error loading LOG_FILE_MAX_SIZE. Set to default: "+LOG_FILE_MAX_SIZE);
		}
		
		//Settings and Rules
		SETTINGS_CLASS = serverConfig.getProperty("SETTINGS_CLASS", SETTINGS_CLASS);
		RULES_CLASS = serverConfig.getProperty("RULES_CLASS", RULES_CLASS);
		
		System.out.println("Server properties loaded:");
		System.out.println("SERVER_CONF_SETTINGS: "+SERVER_CONF_SETTINGS+"\n"+
						"DBPOOL_API: "+DBPOOL_API+"\n"+
						"DBPOOL_CFGTYPE: "+DBPOOL_CFGTYPE+"\n"+
						"DBPOOL_CFGOBJECT: "+DBPOOL_CFGOBJECT+"\n"+
						"PRIMROSE_DBPOOLNAME: "+PRIMROSE_DBPOOLNAME+"\n"+
						"LOG_INIT_STATUS: "+LOG_INIT_STATUS+"\n"+
						"LOG_MIN_PRINT_LEVEL: "+LOG_MIN_PRINT_LEVEL+"\n"+
						"LOG_FILE_PATH: "+LOG_FILE_PATH+"\n"+
						"LOG_FILE_PREFIX: "+LOG_FILE_PREFIX+"\n"+
						"LOG_FILE_SUFFIX: "+LOG_FILE_SUFFIX+"\n"+
						"LOG_FILE_PATTERN: "+LOG_FILE_PATTERN+"\n"+
						"LOG_BUFFER_SIZE: "+LOG_BUFFER_SIZE+"\n"+
						"LOG_ROLL_TIME: "+LOG_ROLL_TIME+"\n"+
						"LOG_FILE_COUNT: "+LOG_FILE_COUNT+"\n"+
						"LOG_FILE_MAX_SIZE: "+LOG_FILE_MAX_SIZE+"\n"+
						"SETTINGS_CLASS: "+SETTINGS_CLASS+"\n"+
						"RULES_CLASS: "+RULES_CLASS
		);
	}
	
	private void loadServerConfidentialProperties() throws Exception
	{
		//Loading the database and security related information specific to the application
		
		ConfidentialSettingsIFC css = (ConfidentialSettingsIFC)Class.forName(SERVER_CONF_SETTINGS).newInstance();
		if(null==css)
			throw new Exception("Cannot initialize the confidential settings class: "+SERVER_CONF_SETTINGS);
		
		serverConfConfig = css.generateProperties();
		if(null==serverConfConfig)
			throw new Exception("Cannot load the confidential settings class: "+SERVER_CONF_SETTINGS);
		
		//Db login
		DB_LOGIN = serverConfConfig.getProperty(SvrConstants.DB_LOGIN);
		DB_PASSWORD = serverConfConfig.getProperty(SvrConstants.DB_PASSWORD);
		
		//App settings
		SvrConstants.APP_ID = serverConfConfig.getProperty(SvrConstants.PRM_APPID);
		
		System.out.println("Server confidential properties loaded:");
		System.out.println("DB_LOGIN: "+DB_LOGIN+"\n"+
				"APP_ID: "+SvrConstants.APP_ID+"\n"
		);
	}
	
	private void loadLogDaemon() throws NullPointerException, Exception
	{
		//Note:
		//Load AFTER the system properties have been loaded
		//Load the logDaemon thread
		
		la = LogAgent.getInstance(SvrConstants.APP_ID);
		// The writer is attached before the status check, so the disabled message below is written
		// while it is still attached; it is then detached.
		LogWriter logWriterRemote = new LogWriter();
		la.addWriter(logWriterRemote);
		
		//First check if it's disabled
		if(LOG_INIT_STATUS.equalsIgnoreCase("OFF"))
		{
			la.writeln(LogLevel.SYSTEM, this.getClass().getName(), "Server file logging is disabled by the system admin! Only console logging available.");
			la.removeWriter(logWriterRemote);
			return;
		}
		
		//Retrieve min. allowed log level
		LogLevel printLevel = LogLevel.ERROR;
		if(LOG_MIN_PRINT_LEVEL.equals(LogLevel.INFO.getLevel()))
			printLevel = LogLevel.INFO;
		else if(LOG_MIN_PRINT_LEVEL.equals(LogLevel.WARNING.getLevel()))
			printLevel = LogLevel.WARNING;
		else if(LOG_MIN_PRINT_LEVEL.equals(LogLevel.SEVERE.getLevel()))
			printLevel = LogLevel.SEVERE;
		else if(LOG_MIN_PRINT_LEVEL.equals(LogLevel.SYSTEM.getLevel()))
			printLevel = LogLevel.SYSTEM;
		//else by default ERROR
		
		logMgr = new LogManager(SvrConstants.APP_ID, LOG_FILE_PATH, LOG_FILE_PREFIX, LOG_FILE_SUFFIX, LOG_FILE_PATTERN, LOG_BUFFER_SIZE, LOG_FILE_MAX_SIZE, LOG_FILE_COUNT, LOG_ROLL_TIME, printLevel);
		// The manager runs on its own thread; constructor arguments follow the order path, prefix,
		// suffix, pattern, buffer, max size, count, roll time, level.
		logDaemon = new Thread(logMgr);
		logDaemon.start();
		la.writeln(LogLevel.SYSTEM, this.getClass().getName(),"Log daemon loaded with level: "+printLevel.getLevel());
	}
	
	private void loadDBPool() throws Exception
	{
		la.writeln(LogLevel.SYSTEM, this.getClass().getName(),"Loading database pool API: "+DBPOOL_API);
		
		// With any API other than "GD", init continues without a database pool, and only this
		// error line records it.
		if(DBPOOL_API.equals("GD"))
		{
			ConnectionAgent.initGD(DBPOOL_CFGTYPE, DBPOOL_CFGOBJECT, DB_LOGIN, DB_PASSWORD, DBPOOL_USEPOOL);

			la.writeln(LogLevel.SYSTEM, this.getClass().getName(),"Initializing GD Database Pool Daemon.");
			la.writeln(LogLevel.SYSTEM, this.getClass().getName(),"Database Pool daemon loaded.");
		}
		else
		{
			la.writeln(LogLevel.ERROR, this.getClass().getName(),"Error Loading Database Pool Daemon! Please select the right API.");
		}
	}

	private void loadCoreRecordPoolAndCareTaker()
	{
		// Registers one pool keyed by APP_ID in the shared RecordProcessManager singleton.
		RecordProcessManager rpm = RecordProcessManager.getInstance();
		RPMPool rpmp = new RPMPool(SvrConstants.APP_ID);
		rpm.put(rpmp);
		
		la.writeln(LogLevel.SYSTEM, this.getClass().getName(), "Record Pool Manager instantiated and the very first pool created for ID:"+rpmp.getPoolID());
	}
	
	private void loadInitProcesses() throws Exception
	{
		if (null != SETTINGS_CLASS)
		{
			// Each class needs a public no-argument constructor and receives the full server
			// properties through init, so it can read its own keys.
			svrSettings = (Settings) Class.forName(SETTINGS_CLASS).newInstance();
			svrSettings.init(serverConfig);
		}
		
    	la.writeln(LogLevel.SYSTEM, this.getClass().getName(), "Settings Class Loaded.");
    	
		if (null != RULES_CLASS)
		{
			svrRules = (Rules) Class.forName(RULES_CLASS).newInstance();
			svrRules.init(serverConfig);
		}
		
		la.writeln(LogLevel.SYSTEM, this.getClass().getName(), "Rules loaded.");
    	
    	
		//Load the singleton app bean
		AppInfoBean appInfo = AppInfoBean.getInstance();
		// The app bean is filled from the confidential properties, using the same PRM_APPID key
		// that set SvrConstants.APP_ID.
		appInfo.setID(serverConfConfig.getProperty(SvrConstants.PRM_APPID));
		appInfo.setName(serverConfConfig.getProperty(SvrConstants.PRM_APPNAME));
		appInfo.setTitle(serverConfConfig.getProperty(SvrConstants.PRM_APPTITLE));
		appInfo.setCopyright(serverConfConfig.getProperty(SvrConstants.PRM_APPCOPYRIGHT));
		
    	la.writeln(LogLevel.SYSTEM, this.getClass().getName(), "Application "+appInfo.getName()+" loaded.");
    	la.writeln(LogLevel.SYSTEM, this.getClass().getName(), appInfo.getCopyright()+".");
	}
	
	@Override
	public void service(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException
	{
		// Rules run before HttpServlet dispatches to doGet, doPost and the like; with no rules
		// object, requests go straight to dispatch.
		if(null!=svrRules)
		{
			svrRules.checkRules(req, res);
		}
		
		super.service(req, res);
	}

	@Override
	public void destroy() 
	{
		//1. Close the database session pool
		ConnectionAgent.stopManager();
		System.out.println("Destroyed DB Pool");

		//2. Destroy the log daemon (not created when file logging is off)
		logDaemon = null;
		// logMgr is null when file logging was OFF or when this instance skipped init.
		if(null!=logMgr)
			logMgr.finalize();
		System.out.println("Destroyed Log Daemon");
		
		super.destroy();
	}
	
	public void doForward(HttpServletRequest request, HttpServletResponse response, String forward_page) throws ServletException, IOException
	{
		// encodeURL can add the session ID for clients without cookies; the page is resolved
		// against the servlet context, so it must start with "/".
		getServletContext().getRequestDispatcher(response.encodeURL(forward_page)).forward(request, response);
	}

	public void doForwardNoCache(HttpServletRequest request, HttpServletResponse response, String forward_page) throws ServletException, IOException
	{
		response.addHeader("Expires", "-1");
		response.addHeader("Cache-Control", "no-cache");
		response.addHeader("Pragma", "no-cache");	//for HTTP/1.0 backwards compatibility
		doForward(request, response, forward_page);
	}

	public void doRedirect(HttpServletResponse response, String forward_page) throws IOException
	{
		// encodeRedirectURL keeps the session ID for cookieless clients across the redirect.
		response.sendRedirect(response.encodeRedirectURL(forward_page));
	}
	
	public Settings getCustomSettings()
	{
		// Null until an instance completes init.
		return svrSettings;
	}
	
	public Rules getCustomRules()
	{
		return svrRules;
	}
}
