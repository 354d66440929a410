/*
 * Holds SQL identifier strings for the application server's tables as compile-time constants, with
 * no methods and no mutable state. Each table group has a TABLE_ name, a set of COL_ names
 * qualified by that table, and a COL_NEXT_ set holding bare column names with neither table prefix
 * nor quotes. Most groups are written as double-quoted identifiers, so SQL matches their exact
 * letter case. The company-info, recent-activity and picture-library groups are left unquoted, so
 * they follow the database's case folding for plain identifiers.
 */
package gdi.gds.appserver.utils;

/**
 * Serves only as a namespace of public static final String fields. Because each value is a
 * compile-time constant, Java inlines it into the classes that use it, so changing a value here
 * means recompiling those users as well.
 */
public class SvrDBInfo_PG
{


	/**
	 * Unquoted table name; it and the qualified columns below carry no double quotes, unlike most
	 * groups further down.
	 */
	public static final String TABLE_COMPANYINFO = "APPSVR_CompanyInfo";
	/**
	 * Qualified form built by concatenation on TABLE_COMPANYINFO, e.g. APPSVR_CompanyInfo.Name,
	 * which ties the column to its table when several tables share column names such as Email or
	 * Fax.
	 */
	public static final String COL_COMPANYINFO_NAME = TABLE_COMPANYINFO + ".Name";
	public static final String COL_COMPANYINFO_MAILADDRESS = TABLE_COMPANYINFO + ".MailAddress";
	public static final String COL_COMPANYINFO_MAILADDRESS2 = TABLE_COMPANYINFO + ".MailAddress2";
	public static final String COL_COMPANYINFO_MAILCITY = TABLE_COMPANYINFO + ".MailCity";
	public static final String COL_COMPANYINFO_MAILSTATEPROV = TABLE_COMPANYINFO + ".MailStateProv";
	public static final String COL_COMPANYINFO_MAILCOUNTRY = TABLE_COMPANYINFO + ".MailCountry";
	public static final String COL_COMPANYINFO_MAILZIP = TABLE_COMPANYINFO + ".MailZIP";
	public static final String COL_COMPANYINFO_SHIPADDRESS = TABLE_COMPANYINFO + ".ShipAddress";
	public static final String COL_COMPANYINFO_SHIPADDRESS2 = TABLE_COMPANYINFO + ".ShipAddress2";
	public static final String COL_COMPANYINFO_SHIPCITY = TABLE_COMPANYINFO + ".ShipCity";
	public static final String COL_COMPANYINFO_SHIPSTATEPROV = TABLE_COMPANYINFO + ".ShipStateProv";
	public static final String COL_COMPANYINFO_SHIPCOUNTRY = TABLE_COMPANYINFO + ".ShipCountry";
	public static final String COL_COMPANYINFO_SHIPZIP = TABLE_COMPANYINFO + ".ShipZIP";
	public static final String COL_COMPANYINFO_MAILSAMEASSHIP = TABLE_COMPANYINFO + ".MailSameAsShip";
	public static final String COL_COMPANYINFO_PHONE = TABLE_COMPANYINFO + ".Phone";
	public static final String COL_COMPANYINFO_FAX = TABLE_COMPANYINFO + ".Fax";
	public static final String COL_COMPANYINFO_WEB = TABLE_COMPANYINFO + ".Web";
	public static final String COL_COMPANYINFO_EMAIL = TABLE_COMPANYINFO + ".Email";

	/**
	 * Bare column names matching the qualified constants above one for one. They carry no table
	 * prefix, so the same text repeats across groups, e.g. Email here and again in the
	 * user-contact group.
	 */
	public static final String COL_NEXT_COMPANYINFO_NAME = "Name";
	public static final String COL_NEXT_COMPANYINFO_MAILADDRESS = "MailAddress";
	public static final String COL_NEXT_COMPANYINFO_MAILADDRESS2 = "MailAddress2";
	public static final String COL_NEXT_COMPANYINFO_MAILCITY = "MailCity";
	public static final String COL_NEXT_COMPANYINFO_MAILSTATEPROV = "MailStateProv";
	public static final String COL_NEXT_COMPANYINFO_MAILCOUNTRY = "MailCountry";
	public static final String COL_NEXT_COMPANYINFO_MAILZIP = "MailZIP";
	public static final String COL_NEXT_COMPANYINFO_SHIPADDRESS = "ShipAddress";
	public static final String COL_NEXT_COMPANYINFO_SHIPADDRESS2 = "ShipAddress2";
	public static final String COL_NEXT_COMPANYINFO_SHIPCITY = "ShipCity";
	public static final String COL_NEXT_COMPANYINFO_SHIPSTATEPROV = "ShipStateProv";
	public static final String COL_NEXT_COMPANYINFO_SHIPCOUNTRY = "ShipCountry";
	public static final String COL_NEXT_COMPANYINFO_SHIPZIP = "ShipZIP";
	public static final String COL_NEXT_COMPANYINFO_MAILSAMEASSHIP = "MailSameAsShip";
	public static final String COL_NEXT_COMPANYINFO_PHONE = "Phone";
	public static final String COL_NEXT_COMPANYINFO_FAX = "Fax";
	public static final String COL_NEXT_COMPANYINFO_WEB = "Web";
	public static final String COL_NEXT_COMPANYINFO_EMAIL = "Email";


	/**
	 * Quoted identifier: the value includes the double quotes themselves, "APPSVR_DepartmentInfo",
	 * so the mixed-case name is matched exactly rather than case-folded.
	 */
	public static final String TABLE_DEPARTMENTINFO = "\"" + "APPSVR_DepartmentInfo" + "\"";
	/**
	 * Table and column are quoted separately, giving "APPSVR_DepartmentInfo"."DeptID". Quoting the
	 * whole dotted text as one pair of quotes would instead name a single identifier containing a
	 * dot.
	 */
	public static final String COL_DEPARTMENTINFO_DEPTID = "\"" + "APPSVR_DepartmentInfo" + "\".\"DeptID\"";
	public static final String COL_DEPARTMENTINFO_DEPTNAME = "\"" + "APPSVR_DepartmentInfo" + "\".\"DeptName\"";
	public static final String COL_DEPARTMENTINFO_DEPTDESC = "\"" + "APPSVR_DepartmentInfo" + "\".\"DeptDesc\"";

	/**
	 * Bare names carry no quotes, unlike the qualified forms above; wherever they are placed
	 * straight into SQL text they act as plain identifiers.
	 */
	public static final String COL_NEXT_DEPARTMENTINFO_DEPTID = "DeptID";
	public static final String COL_NEXT_DEPARTMENTINFO_DEPTNAME = "DeptName";
	public static final String COL_NEXT_DEPARTMENTINFO_DEPTDESC = "DeptDesc";


	/**
	 * Department-power table. Its DeptID column has the same name as in the department-info table,
	 * so rows of the two tables can be related on that column.
	 */
	public static final String TABLE_DEPTPOWER = "\"" + "APPSVR_DepartmentPower" + "\"";
	public static final String COL_DEPTPOWER_DEPTID = "\"" + "APPSVR_DepartmentPower" + "\".\"DeptID\"";
	public static final String COL_DEPTPOWER_POWERID = "\"" + "APPSVR_DepartmentPower" + "\".\"PowerID\"";
	public static final String COL_DEPTPOWER_POWERNAME = "\"" + "APPSVR_DepartmentPower" + "\".\"PowerName\"";
	public static final String COL_DEPTPOWER_POWERDESC = "\"" + "APPSVR_DepartmentPower" + "\".\"PowerDesc\"";

	/**
	 * Same bare text, DeptID, as COL_NEXT_DEPARTMENTINFO_DEPTID, so these strings alone do not
	 * tell which table a value came from.
	 */
	public static final String COL_NEXT_DEPTPOWER_DEPTID = "DeptID";
	public static final String COL_NEXT_DEPTPOWER_POWERID = "PowerID";
	public static final String COL_NEXT_DEPTPOWER_POWERNAME = "PowerName";
	public static final String COL_NEXT_DEPTPOWER_POWERDESC = "PowerDesc";




	/**
	 * Login table; its UserLogin column name also appears in the contact, personal, work and
	 * preference groups below, which is the common column for relating them.
	 */
	public static final String TABLE_USERLOGININFO = "\"" + "APPSVR_UserLoginInfo" + "\"";
	public static final String COL_USERLOGININFO_USERLOGIN = "\"" + "APPSVR_UserLoginInfo" + "\".\"UserLogin\"";
	public static final String COL_USERLOGININFO_PASSWORD = "\"" + "APPSVR_UserLoginInfo" + "\".\"Password\"";
	public static final String COL_USERLOGININFO_IDINFO = "\"" + "APPSVR_UserLoginInfo" + "\".\"IDInfo\"";
	public static final String COL_USERLOGININFO_LOGINTERMINAL = "\"" + "APPSVR_UserLoginInfo" + "\".\"LoginTerminal\"";
	public static final String COL_USERLOGININFO_LOGINDATE = "\"" + "APPSVR_UserLoginInfo" + "\".\"LoginDate\"";
	public static final String COL_USERLOGININFO_ACCESSREGION = "\"" + "APPSVR_UserLoginInfo" + "\".\"AccessRegion\"";

	public static final String COL_NEXT_USERLOGININFO_USERLOGIN = "UserLogin";
	public static final String COL_NEXT_USERLOGININFO_PASSWORD = "Password";
	public static final String COL_NEXT_USERLOGININFO_IDINFO = "IDInfo";
	public static final String COL_NEXT_USERLOGININFO_LOGINTERMINAL = "LoginTerminal";
	public static final String COL_NEXT_USERLOGININFO_LOGINDATE = "LoginDate";



	/**
	 * Per-user contact table with a single address block next to UserLogin, rather than the
	 * company table's separate mail and ship address sets.
	 */
	public static final String TABLE_USERCONTACTINFO = "\"" + "APPSVR_UserContactInfo" + "\"";
	public static final String COL_USERCONTACTINFO_USERLOGIN = "\"" + "APPSVR_UserContactInfo" + "\".\"UserLogin\"";
	public static final String COL_USERCONTACTINFO_ADDRESS = "\"" + "APPSVR_UserContactInfo" + "\".\"Address\"";
	public static final String COL_USERCONTACTINFO_ADDRESS2 = "\"" + "APPSVR_UserContactInfo" + "\".\"Address2\"";
	public static final String COL_USERCONTACTINFO_CITY = "\"" + "APPSVR_UserContactInfo" + "\".\"City\"";
	public static final String COL_USERCONTACTINFO_STATEPROV = "\"" + "APPSVR_UserContactInfo" + "\".\"StateProv\"";
	public static final String COL_USERCONTACTINFO_ZIP = "\"" + "APPSVR_UserContactInfo" + "\".\"ZIP\"";
	public static final String COL_USERCONTACTINFO_COUNTRY = "\"" + "APPSVR_UserContactInfo" + "\".\"Country\"";
	public static final String COL_USERCONTACTINFO_WORKPHONE = "\"" + "APPSVR_UserContactInfo" + "\".\"WorkPhone\"";
	public static final String COL_USERCONTACTINFO_HOMEPHONE = "\"" + "APPSVR_UserContactInfo" + "\".\"HomePhone\"";
	public static final String COL_USERCONTACTINFO_FAX = "\"" + "APPSVR_UserContactInfo" + "\".\"Fax\"";
	public static final String COL_USERCONTACTINFO_EMAIL = "\"" + "APPSVR_UserContactInfo" + "\".\"Email\"";
	public static final String COL_USERCONTACTINFO_OTHERCONTACT = "\"" + "APPSVR_UserContactInfo" + "\".\"OtherContact\"";

	/**
	 * Bare contact names; Fax and Email share their text with the company-info bare names, so they
	 * are interchangeable only as strings, not as table references.
	 */
	public static final String COL_NEXT_USERCONTACTINFO_USERLOGIN = "UserLogin";
	public static final String COL_NEXT_USERCONTACTINFO_ADDRESS = "Address";
	public static final String COL_NEXT_USERCONTACTINFO_ADDRESS2 = "Address2";
	public static final String COL_NEXT_USERCONTACTINFO_CITY = "City";
	public static final String COL_NEXT_USERCONTACTINFO_STATEPROV = "StateProv";
	public static final String COL_NEXT_USERCONTACTINFO_ZIP = "ZIP";
	public static final String COL_NEXT_USERCONTACTINFO_COUNTRY = "Country";
	public static final String COL_NEXT_USERCONTACTINFO_WORKPHONE = "WorkPhone";
	public static final String COL_NEXT_USERCONTACTINFO_HOMEPHONE = "HomePhone";
	public static final String COL_NEXT_USERCONTACTINFO_FAX = "Fax";
	public static final String COL_NEXT_USERCONTACTINFO_EMAIL = "Email";
	public static final String COL_NEXT_USERCONTACTINFO_OTHERCONTACT = "OtherContact";


	/**
	 * Personal-details table, qualified the same quoted way and again carrying a UserLogin column.
	 */
	public static final String TABLE_USERPERSONALINFO = "\"" + "APPSVR_UserPersonalInfo" + "\"";
	public static final String COL_USERPERSONALINFO_USERLOGIN = "\"" + "APPSVR_UserPersonalInfo" + "\".\"UserLogin\"";
	public static final String COL_USERPERSONALINFO_FIRSTNAME = "\"" + "APPSVR_UserPersonalInfo" + "\".\"FirstName\"";
	public static final String COL_USERPERSONALINFO_MIDDLENAME = "\"" + "APPSVR_UserPersonalInfo" + "\".\"MiddleName\"";
	public static final String COL_USERPERSONALINFO_LASTNAME = "\"" + "APPSVR_UserPersonalInfo" + "\".\"LastName\"";
	public static final String COL_USERPERSONALINFO_GENDER = "\"" + "APPSVR_UserPersonalInfo" + "\".\"Gender\"";
	public static final String COL_USERPERSONALINFO_DOB = "\"" + "APPSVR_UserPersonalInfo" + "\".\"DOB\"";

	public static final String COL_NEXT_USERPERSONALINFO_USERLOGIN = "UserLogin";
	public static final String COL_NEXT_USERPERSONALINFO_FIRSTNAME = "FirstName";
	public static final String COL_NEXT_USERPERSONALINFO_MIDDLENAME = "MiddleName";
	public static final String COL_NEXT_USERPERSONALINFO_LASTNAME = "LastName";
	public static final String COL_NEXT_USERPERSONALINFO_GENDER = "Gender";
	public static final String COL_NEXT_USERPERSONALINFO_DOB = "DOB";



	/**
	 * Spacing around + differs from the other groups but does not change the value; the result is
	 * still the quoted form, e.g. "APPSVR_UserWorkInfo"."DeptID".
	 */
	public static final String TABLE_USERWORKINFO = "\"" +"APPSVR_UserWorkInfo" + "\"";
	public static final String COL_USERWORKINFO_USERLOGIN = "\"" +"APPSVR_UserWorkInfo" + "\".\"UserLogin\"";
	/**
	 * DeptID and PowerID reuse the column names of the department-power table, so a work row can
	 * be related to a department power by matching both columns.
	 */
	public static final String COL_USERWORKINFO_DEPTID = "\"" +"APPSVR_UserWorkInfo" + "\".\"DeptID\"";
	public static final String COL_USERWORKINFO_POWERID = "\"" +"APPSVR_UserWorkInfo" + "\".\"PowerID\"";
	public static final String COL_USERWORKINFO_EMPLOYMENTID = "\"" +"APPSVR_UserWorkInfo" + "\".\"EmploymentID\"";

	public static final String COL_NEXT_USERWORKINFO_USERLOGIN = "UserLogin";
	public static final String COL_NEXT_USERWORKINFO_DEPTID = "DeptID";
	public static final String COL_NEXT_USERWORKINFO_POWERID = "PowerID";
	public static final String COL_NEXT_USERWORKINFO_EMPLOYMENTID = "EmploymentID";




	/**
	 * Preference table whose value column is named Value, whereas the global-settings table below
	 * uses Val; code moving data between the two groups cannot assume the same column text.
	 */
	public static final String TABLE_USERPREFERENCEINFO = "\"" + "APPSVR_UserPreferenceInfo" + "\"";
	public static final String COL_USERPREFERENCEINFO_USERLOGIN = "\"" + "APPSVR_UserPreferenceInfo" + "\".\"UserLogin\"";
	public static final String COL_USERPREFERENCEINFO_PARAM = "\"" + "APPSVR_UserPreferenceInfo" + "\".\"Param\"";
	public static final String COL_USERPREFERENCEINFO_VALUE = "\"" + "APPSVR_UserPreferenceInfo" + "\".\"Value\"";

	public static final String COL_NEXT_USERPREFERENCEINFO_USERLOGIN = "UserLogin";
	public static final String COL_NEXT_USERPREFERENCEINFO_PARAM = "Param";
	public static final String COL_NEXT_USERPREFERENCEINFO_VALUE = "Value";



	/**
	 * Unquoted group: table and column strings are plain dotted names such as
	 * APPSVR_UserRecentActivity.UserLogin. The table text is repeated literally rather than built
	 * from TABLE_USERRECENTACTIVITIES, so renaming the table means editing every line of this
	 * group.
	 */
	public static final String TABLE_USERRECENTACTIVITIES = "APPSVR_UserRecentActivity";
	public static final String COL_USERRECENTACTIVITIES_USERLOGIN = "APPSVR_UserRecentActivity.UserLogin";
	public static final String COL_USERRECENTACTIVITIES_DATEOFUSE = "APPSVR_UserRecentActivity.DateOfUse";
	public static final String COL_USERRECENTACTIVITIES_APPNAME = "APPSVR_UserRecentActivity.AppName";
	public static final String COL_USERRECENTACTIVITIES_APPPATH = "APPSVR_UserRecentActivity.AppPath";

	public static final String COL_NEXT_USERRECENTACTIVITIES_USERLOGIN = "UserLogin";
	public static final String COL_NEXT_USERRECENTACTIVITIES_DATEOFUSE = "DateOfUse";
	public static final String COL_NEXT_USERRECENTACTIVITIES_APPNAME = "AppName";
	public static final String COL_NEXT_USERRECENTACTIVITIES_APPPATH = "AppPath";



	/**
	 * Permission columns combine the department and power IDs with application, section and
	 * feature IDs, plus a Permission column.
	 */
	public static final String TABLE_ACCESSPERMISSION = "\"" + "APPSVR_AccessPermission" + "\"";
	public static final String COL_ACCESSPERMISSION_DEPTID = "\"" + "APPSVR_AccessPermission" + "\".\"DeptID\"";
	public static final String COL_ACCESSPERMISSION_POWERID = "\"" + "APPSVR_AccessPermission" + "\".\"PowerID\"";
	public static final String COL_ACCESSPERMISSION_APPID = "\"" + "APPSVR_AccessPermission" + "\".\"AppID\"";
	/**
	 * The constant names shorten to SECTID and FEATID, but the column text is the full SectionID
	 * and FeatureID; the bare constants below follow the same split.
	 */
	public static final String COL_ACCESSPERMISSION_SECTID = "\"" + "APPSVR_AccessPermission" + "\".\"SectionID\"";
	public static final String COL_ACCESSPERMISSION_FEATID = "\"" + "APPSVR_AccessPermission" + "\".\"FeatureID\"";
	public static final String COL_ACCESSPERMISSION_PERMISSION = "\"" + "APPSVR_AccessPermission" + "\".\"Permission\"";

	public static final String COL_NEXT_ACCESSPERMISSION_DEPTID = "DeptID";
	public static final String COL_NEXT_ACCESSPERMISSION_POWERID = "PowerID";
	public static final String COL_NEXT_ACCESSPERMISSION_APPID = "AppID";
	public static final String COL_NEXT_ACCESSPERMISSION_SECTID = "SectionID";
	public static final String COL_NEXT_ACCESSPERMISSION_FEATID = "FeatureID";
	public static final String COL_NEXT_ACCESSPERMISSION_PERMISSION = "Permission";



	public static final String TABLE_GLOBALSETTINGS = "\"" + "APPSVR_GlobalSettings" + "\"";
	public static final String COL_GLOBALSETTINGS_PARAM = "\"" + "APPSVR_GlobalSettings" + "\".\"Param\"";
	/**
	 * Resolves to the column Val, not Value: "APPSVR_GlobalSettings"."Val", so the constant's name
	 * and its column text differ.
	 */
	public static final String COL_GLOBALSETTINGS_VALUE = "\"" + "APPSVR_GlobalSettings" + "\".\"Val\"";


	public static final String COL_NEXT_GLOBALSETTINGS_PARAM = "Param";
	/**
	 * Bare form is likewise Val, kept consistent with the qualified constant above.
	 */
	public static final String COL_NEXT_GLOBALSETTINGS_VALUE = "Val";




	/**
	 * Unquoted table whose column constants are literal dotted names like
	 * APPSVR_PictureLibrary.PictType, not built from this TABLE_ constant.
	 */
	public static final String TABLE_PICTURELIBRARY = "APPSVR_PictureLibrary";
	public static final String COL_PICTURELIBRARY_PICTTYPE = "APPSVR_PictureLibrary.PictType";
	public static final String COL_PICTURELIBRARY_PICTID = "APPSVR_PictureLibrary.PictID";
	public static final String COL_PICTURELIBRARY_PATH = "APPSVR_PictureLibrary.Path";
	public static final String COL_PICTURELIBRARY_URL = "APPSVR_PictureLibrary.URL";
	public static final String COL_PICTURELIBRARY_PICTURE = "APPSVR_PictureLibrary.Picture";



	public static final String COL_NEXT_PICTURELIBRARY_PICTTYPE = "PictType";
	public static final String COL_NEXT_PICTURELIBRARY_PICTID = "PictID";
	public static final String COL_NEXT_PICTURELIBRARY_PATH = "Path";
	public static final String COL_NEXT_PICTURELIBRARY_URL = "URL";
	public static final String COL_NEXT_PICTURELIBRARY_PICTURE = "Picture";


}
