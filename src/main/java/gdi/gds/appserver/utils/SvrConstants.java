/*
 * Holds shared string constants: property keys whose text matches their own names, delimiters,
 * gender codes and date-format patterns. DefaultConfidentialSettings uses DB_LOGIN, DB_PASSWORD
 * and the PRM_ keys as Properties keys, so changing a key's text changes which entry gets written
 * or read.
 */
package gdi.gds.appserver.utils;

/**
 * <p>Title: Server Constants Class</p>
 */
public class SvrConstants
{
    /**
     * This is the only field here that is not final, so any code can reassign it at run time; its
     * starting text matches the PRM_APPID value set in DefaultConfidentialSettings.
     */
    public static String APP_ID = "APP_SERVER_CORE";
    public static final String SERVER_CONF_SETTINGS = "SERVER_CONF_SETTINGS";
    public static final String DB_LOGIN = "DB_LOGIN";
    public static final String DB_PASSWORD = "DB_PASSWORD";
    public static final String PICLIB_PATH = "PICLIB_PATH";
    /**
     * These are single-character separators. String.split takes a regular expression, so
     * PIPE_DELIM must be quoted before it is passed there, because a bare '|' matches the empty
     * string.
     */
    public static final String SEMICOLON_DELIM = ";";
    public static final String COMMA_DELIM = ",";
    public static final String TILDA_DELIM = "~";
    public static final String PIPE_DELIM = "|";

    public static final String LOG_INIT_STATUS = "LOG_INIT_STATUS";
    public static final String LOG_MIN_PRINT_LEVEL = "LOG_MIN_PRINT_LEVEL";
    public static final String LOG_FILE_PATH = "LOG_FILE_PATH";
    public static final String LOG_FILE_PREFIX = "LOG_FILE_PREFIX";
    public static final String LOG_FILE_SUFFIX = "LOG_FILE_SUFFIX";
    public static final String LOG_FILE_PATTERN = "LOG_FILE_PATTERN";
    public static final String LOG_FILE_MAX_SIZE = "LOG_FILE_MAX_SIZE";
    public static final String LOG_FILE_COUNT = "LOG_FILE_COUNT";
    public static final String LOG_BUFFER_SIZE = "LOG_BUFFER_SIZE";
    public static final String LOG_ROLL_TIME = "LOG_ROLL_TIME";
    public static final String STAT_ON = "ON";
    public static final String STAT_OFF = "OFF";
    public static final String PATTERN_DATE_LONG = "DATE_LONG";
    public static final String PATTERN_TIME_MILLISEC = "TIME_MILLISEC";

    public static final String SVR_RULES = "SVR_RULES";
    public static final String MODULES_FILES_LOCATION = "MODULES_FILES_LOCATION";
    public static final String MODULES = "MODULES";
    public static final String SETTINGS_CLASS = "SETTINGS_CLASS";
    public static final String RULES_CLASS = "RULES_CLASS";
    
    public static final String PRM_APPNAME = "PRM_APPNAME";
    public static final String PRM_APPTITLE = "PRM_APPTITLE";
    public static final String PRM_APPCOPYRIGHT = "PRM_APPCOPYRIGHT";
    public static final String PRM_APPID = "PRM_APPID";
    
    public static final String GENDER_MALE = "m";
    public static final String GENDER_FEMALE = "f";

    /**
     * The patterns use java.text.SimpleDateFormat letters. The long form puts the milliseconds
     * (SSS, three digits) after a space, not a dot. The MYSQL_ forms run year-month-day and the
     * HTML_ forms run day-month-year.
     */
    public static final String MYSQL_LONG_DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss SSS";
    public static final String MYSQL_MEDIUM_DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String MYSQL_SHORT_DATE_TIME_PATTERN = "yyyy-MM-dd";
    public static final String HTML_MEDIUM_DATE_TIME_PATTERN = "dd-MM-yyyy HH:mm:ss";
    public static final String HTML_SHORT_DATE_TIME_PATTERN = "dd-MM-yyyy";
    /**
     * Four or more M letters give the full month name, so these long runs of M print it in full,
     * while MMM gives the short name and MM the two-digit number.
     */
    public static final String HTML_LONG_MONTH_YEAR_PATTERN = "MMMMMMMMMMMM yyyy";
    public static final String HTML_MED_MONTH_YEAR_PATTERN = "MMM yyyy";
    public static final String HTML_SHORT_MONTH_YEAR_PATTERN = "MM-yyyy";
    
    public static final String HTML_SHORT_DATE_PATTERN = "dd";
    public static final String HTML_SHORT_MONTH_PATTERN = "MM";
    public static final String HTML_LONG_YEAR_PATTERN = "yyyy";
    public static final String HTML_SHORT_YEAR_PATTERN = "yy";
    
    public static final String HTML_SHORT_DATE_TIME_WITHOUT_YEAR_PATTERN = "dd/MM";
    public static final String HTML_TWO_DIGIT_YEAR_SHORT_DATE_TIME_PATTERN = "dd/MM/yy";
    
    public static final String HTML_LONG_DATE_TIME_WITHOUT_YEAR_PATTERN ="dd MMMMMMMMMMM";
    public static final String HTML_LONG_DATE_TIME_WITH_YEAR_PATTERN ="dd MMMMMMMMMMM yyyy";
    
    /**
     * EEE gives the short weekday name; the two patterns differ only in using a two-digit or a
     * four-digit year.
     */
    public static final String HTML_MEDIUM_DATE_WITH_DAY_N_2_DIGITS_YEAR_PATTERN = "EEE, MMM dd yy";
    public static final String HTML_MEDIUM_DATE_WITH_DAY_N_4_DIGITS_YEAR_PATTERN = "EEE, MMM dd yyyy";
    

}
