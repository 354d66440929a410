/*
 * Defines string constants that name the app server's database tables and columns, so SQL text is
 * built from these constants rather than from literals spread through the code. Each table
 * constant is a schema-qualified name in square-bracket delimited identifiers. Each qualified
 * column constant is made by appending ".[Column]" to its table constant. Most tables also get
 * COL_NEXT_ constants holding only the bare column name. The class holds no state and has no
 * methods, so there is no call order to keep. Because every value is a compile-time constant, Java
 * copies it into the classes that use it, and those classes must be recompiled after any change
 * here.
 */
package gdi.gds.appserver.utils;

/**
 * APPSVR database info
 */
public class SvrDBInfo_MS
{
  // Company Info
  public static final String TABLE_COMPANYINFO = "[dbo].[APPSVR_CompanyInfo]";
  /**
   * Built by concatenation, so the value is "[dbo].[APPSVR_CompanyInfo].[Name]". Renaming the
   * table constant changes every qualified column below it at once. The bracketed column part
   * still has to be edited by hand.
   */
  public static final String COL_COMPANYINFO_NAME = TABLE_COMPANYINFO +".[Name]";
  public static final String COL_COMPANYINFO_MAILADDRESS = TABLE_COMPANYINFO +".[MailAddress]";
  public static final String COL_COMPANYINFO_MAILADDRESS2 = TABLE_COMPANYINFO +".[MailAddress2]";
  public static final String COL_COMPANYINFO_MAILCITY = TABLE_COMPANYINFO +".[MailCity]";
  public static final String COL_COMPANYINFO_MAILSTATEPROV = TABLE_COMPANYINFO +".[MailStateProv]";
  public static final String COL_COMPANYINFO_MAILCOUNTRY = TABLE_COMPANYINFO +".[MailCountry]";
  public static final String COL_COMPANYINFO_MAILZIP = TABLE_COMPANYINFO +".[MailZIP]";
  public static final String COL_COMPANYINFO_SHIPADDRESS = TABLE_COMPANYINFO +".[ShipAddress]";
  public static final String COL_COMPANYINFO_SHIPADDRESS2 = TABLE_COMPANYINFO +".[ShipAddress2]";
  public static final String COL_COMPANYINFO_SHIPCITY = TABLE_COMPANYINFO +".[ShipCity]";
  public static final String COL_COMPANYINFO_SHIPSTATEPROV = TABLE_COMPANYINFO +".[ShipStateProv]";
  public static final String COL_COMPANYINFO_SHIPCOUNTRY = TABLE_COMPANYINFO +".[ShipCountry]";
  public static final String COL_COMPANYINFO_SHIPZIP = TABLE_COMPANYINFO +".[ShipZIP]";
  public static final String COL_COMPANYINFO_MAILSAMEASSHIP = TABLE_COMPANYINFO +".[MailSameAsShip]";
  public static final String COL_COMPANYINFO_PHONE = TABLE_COMPANYINFO +".[Phone]";
  public static final String COL_COMPANYINFO_FAX = TABLE_COMPANYINFO +".[Fax]";
  public static final String COL_COMPANYINFO_WEB = TABLE_COMPANYINFO +".[Web]";
  public static final String COL_COMPANYINFO_EMAIL = TABLE_COMPANYINFO +".[Email]";
  /**
   * The COL_NEXT_ values carry no schema, table or brackets. Each should match the text inside the
   * brackets of its qualified partner, here "Name" against ".[Name]". When a column is renamed,
   * change both constants together.
   */
  public static final String COL_NEXT_COMPANYINFO_NAME = "Name";
  public static final String COL_NEXT_COMPANYINFO_MAILADDRESS = "MailAddress";
  public static final String COL_NEXT_COMPANYINFO_MAILADDRESS2 =  "MailAddress2";
  public static final String COL_NEXT_COMPANYINFO_MAILCITY = "MailCity";
  public static final String COL_NEXT_COMPANYINFO_MAILSTATEPROV = "MailStateProv";
  /**
   * Declares two constants in one statement. COL_NEXT_COMPANYINFO_MAILZIP on the next line is an
   * ordinary public static final String, just as if it had its own declaration.
   */
  public static final String COL_NEXT_COMPANYINFO_MAILCOUNTRY = "MailCountry",
  COL_NEXT_COMPANYINFO_MAILZIP = "MailZIP";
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

  // Department Info
  public static final String TABLE_DEPARTMENTINFO = "[dbo].[APPSVR_DepartmentInfo]";
  /**
   * The three department columns follow the same pattern. For example, this one is
   * "[dbo].[APPSVR_DepartmentInfo].[DeptID]".
   */
  public static final String COL_DEPARTMENTINFO_DEPTID = TABLE_DEPARTMENTINFO +".[DeptID]";
  public static final String COL_DEPARTMENTINFO_DEPTNAME = TABLE_DEPARTMENTINFO +".[DeptName]";
  public static final String COL_DEPARTMENTINFO_DEPTDESC = TABLE_DEPARTMENTINFO +".[DeptDesc]";
  public static final String COL_NEXT_DEPARTMENTINFO_DEPTID = "DeptID";
  public static final String COL_NEXT_DEPARTMENTINFO_DEPTNAME = "DeptName";
  public static final String COL_NEXT_DEPARTMENTINFO_DEPTDESC = "DeptDesc";

  /**
   * The bare name DeptID is used in this table, in the department table above, in the user work
   * table and in the access permission table. When a query names more than one of these tables,
   * only the qualified forms tell the columns apart.
   */
  public static final String TABLE_DEPTPOWER = "[dbo].[APPSVR_DepartmentPower]";
  public static final String COL_DEPTPOWER_DEPTID = TABLE_DEPTPOWER +".[DeptID]";
  public static final String COL_DEPTPOWER_POWERID = TABLE_DEPTPOWER +".[PowerID]";
  public static final String COL_DEPTPOWER_POWERNAME = TABLE_DEPTPOWER +".[PowerName]";
  public static final String COL_DEPTPOWER_POWERDESC = TABLE_DEPTPOWER +".[PowerDesc]";
  /**
   * Has the same value, "DeptID", as COL_NEXT_DEPARTMENTINFO_DEPTID. Code that holds only a bare
   * name therefore cannot tell which table it came from.
   */
  public static final String COL_NEXT_DEPTPOWER_DEPTID = "DeptID";
  public static final String COL_NEXT_DEPTPOWER_POWERID = "PowerID";
  public static final String COL_NEXT_DEPTPOWER_POWERNAME = "PowerName";
  public static final String COL_NEXT_DEPTPOWER_POWERDESC = "PowerDesc";
  
  // User Info
  public static final String TABLE_USERLOGININFO = "[dbo].[APPSVR_UserLoginInfo]";
  /**
   * UserLogin is the first column of this table and of the contact, personal, work and preference
   * tables below. Each of those tables has its own qualified and bare UserLogin constants.
   */
  public static final String COL_USERLOGININFO_USERLOGIN = TABLE_USERLOGININFO +".[UserLogin]";
  public static final String COL_USERLOGININFO_PASSWORD = TABLE_USERLOGININFO +".[Password]";
  public static final String COL_USERLOGININFO_IDINFO = TABLE_USERLOGININFO +".[IDInfo]";
  public static final String COL_USERLOGININFO_LOGINTERMINAL = TABLE_USERLOGININFO +".[LoginTerminal]";
  public static final String COL_USERLOGININFO_LOGINDATE = TABLE_USERLOGININFO +".[LoginDate]";
  public static final String COL_USERLOGININFO_ACCESSREGION = TABLE_USERLOGININFO +".[AccessRegion]";
  public static final String COL_NEXT_USERLOGININFO_USERLOGIN = "UserLogin";
  public static final String COL_NEXT_USERLOGININFO_PASSWORD = "Password";
  public static final String COL_NEXT_USERLOGININFO_IDINFO = "IDInfo";
  public static final String COL_NEXT_USERLOGININFO_LOGINTERMINAL = "LoginTerminal";
  public static final String COL_NEXT_USERLOGININFO_LOGINDATE = "LoginDate";
  public static final String COL_NEXT_USERLOGININFO_ACCESSREGION = "AccessRegion";

  public static final String TABLE_USERCONTACTINFO = "[dbo].[APPSVR_UserContactInfo]";
  /**
   * Qualified user contact columns, for example "[dbo].[APPSVR_UserContactInfo].[City]". The
   * matching bare names follow the last qualified one.
   */
  public static final String COL_USERCONTACTINFO_USERLOGIN = TABLE_USERCONTACTINFO +".[UserLogin]";
  public static final String COL_USERCONTACTINFO_ADDRESS = TABLE_USERCONTACTINFO +".[Address]";
  public static final String COL_USERCONTACTINFO_ADDRESS2 = TABLE_USERCONTACTINFO +".[Address2]";
  public static final String COL_USERCONTACTINFO_CITY = TABLE_USERCONTACTINFO +".[City]";
  public static final String COL_USERCONTACTINFO_STATEPROV = TABLE_USERCONTACTINFO +".[StateProv]";
  public static final String COL_USERCONTACTINFO_ZIP = TABLE_USERCONTACTINFO +".[ZIP]";
  public static final String COL_USERCONTACTINFO_COUNTRY = TABLE_USERCONTACTINFO +".[Country]";
  public static final String COL_USERCONTACTINFO_WORKPHONE = TABLE_USERCONTACTINFO +".[WorkPhone]";
  public static final String COL_USERCONTACTINFO_HOMEPHONE = TABLE_USERCONTACTINFO +".[HomePhone]";
  public static final String COL_USERCONTACTINFO_FAX = TABLE_USERCONTACTINFO +".[Fax]";
  public static final String COL_USERCONTACTINFO_EMAIL = TABLE_USERCONTACTINFO +".[Email]";
  public static final String COL_USERCONTACTINFO_OTHERCONTACT = TABLE_USERCONTACTINFO +".[OtherContact]";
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

  public static final String TABLE_USERPERSONALINFO = "[dbo].[APPSVR_UserPersonalInfo]";
  /**
   * The personal-info columns use the same two-form pattern. Only the table prefix differs from
   * the contact constants above.
   */
  public static final String COL_USERPERSONALINFO_USERLOGIN = TABLE_USERPERSONALINFO +".[UserLogin]";
  public static final String COL_USERPERSONALINFO_FIRSTNAME = TABLE_USERPERSONALINFO +".[FirstName]";
  public static final String COL_USERPERSONALINFO_MIDDLENAME = TABLE_USERPERSONALINFO +".[MiddleName]";
  public static final String COL_USERPERSONALINFO_LASTNAME = TABLE_USERPERSONALINFO +".[LastName]";
  public static final String COL_USERPERSONALINFO_GENDER = TABLE_USERPERSONALINFO +".[Gender]";
  public static final String COL_USERPERSONALINFO_DOB = TABLE_USERPERSONALINFO +".[DOB]";
  public static final String COL_NEXT_USERPERSONALINFO_USERLOGIN = "UserLogin";
  public static final String COL_NEXT_USERPERSONALINFO_FIRSTNAME = "FirstName";
  public static final String COL_NEXT_USERPERSONALINFO_MIDDLENAME = "MiddleName";
  public static final String COL_NEXT_USERPERSONALINFO_LASTNAME = "LastName";
  public static final String COL_NEXT_USERPERSONALINFO_GENDER = "Gender";
  public static final String COL_NEXT_USERPERSONALINFO_DOB = "DOB";

  public static final String TABLE_USERWORKINFO = "[dbo].[APPSVR_UserWorkInfo]";
  /**
   * DeptID and PowerID here share column names with the department power table. The constants
   * themselves record only that the names match, not any key or constraint between the tables.
   */
  public static final String COL_USERWORKINFO_USERLOGIN = TABLE_USERWORKINFO +".[UserLogin]";
  public static final String COL_USERWORKINFO_DEPTID = TABLE_USERWORKINFO +".[DeptID]";
  public static final String COL_USERWORKINFO_POWERID = TABLE_USERWORKINFO +".[PowerID]";
  public static final String COL_USERWORKINFO_EMPLOYMENTID = TABLE_USERWORKINFO +".[EmploymentID]";
  public static final String COL_NEXT_USERWORKINFO_USERLOGIN = "UserLogin";
  public static final String COL_NEXT_USERWORKINFO_DEPTID = "DeptID";
  public static final String COL_NEXT_USERWORKINFO_POWERID = "PowerID";
  public static final String COL_NEXT_USERWORKINFO_EMPLOYMENTID = "EmploymentID";

  // User Preference Info
  public static final String TABLE_USERPREFERENCEINFO = "[dbo].[APPSVR_UserPreferenceInfo]";
  /**
   * Preference rows pair a Param name with a Value for each UserLogin. These are the only columns
   * declared for this table.
   */
  public static final String COL_USERPREFERENCEINFO_USERLOGIN = TABLE_USERPREFERENCEINFO +".[UserLogin]";
  public static final String COL_USERPREFERENCEINFO_PARAM = TABLE_USERPREFERENCEINFO +".[Param]";
  public static final String COL_USERPREFERENCEINFO_VALUE = TABLE_USERPREFERENCEINFO +".[Value]";
  public static final String COL_NEXT_USERPREFERENCEINFO_USERLOGIN = "UserLogin";
  public static final String COL_NEXT_USERPREFERENCEINFO_PARAM = "Param";
  public static final String COL_NEXT_USERPREFERENCEINFO_VALUE = "Value";

  // User Recent Activities
  public static final String TABLE_USERRECENTACTIVITIES = "[dbo].[APPSVR_UserRecentActivity]";
  /**
   * The table constant uses the singular name APPSVR_UserRecentActivity, while the constant names
   * say RECENTACTIVITIES. This table has only qualified column constants and no COL_NEXT_ bare
   * names.
   */
  public static final String COL_USERRECENTACTIVITIES_USERLOGIN = TABLE_USERRECENTACTIVITIES +".[UserLogin]";
  public static final String COL_USERRECENTACTIVITIES_DATEOFUSE = TABLE_USERRECENTACTIVITIES +".[DateOfUse]";
  public static final String COL_USERRECENTACTIVITIES_APPNAME = TABLE_USERRECENTACTIVITIES +".[AppName]";
  public static final String COL_USERRECENTACTIVITIES_APPPATH = TABLE_USERRECENTACTIVITIES +".[AppPath]";

  //Access Permission
  public static final String TABLE_ACCESSPERMISSION = "[dbo].[APPSVR_AccessPermission]";
  /**
   * Each permission row is described by six columns: DeptID, PowerID, AppID, SectionID, FeatureID
   * and Permission. Each one has a qualified constant and a bare constant.
   */
  public static final String COL_ACCESSPERMISSION_DEPTID = TABLE_ACCESSPERMISSION +".[DeptID]";
  public static final String COL_ACCESSPERMISSION_POWERID = TABLE_ACCESSPERMISSION +".[PowerID]";
  public static final String COL_ACCESSPERMISSION_APPID = TABLE_ACCESSPERMISSION +".[AppID]";
  /**
   * The constant name shortens the column to SECTID, but the value names the column SectionID. In
   * the same way, FEATID on the next line names FeatureID.
   */
  public static final String COL_ACCESSPERMISSION_SECTID = TABLE_ACCESSPERMISSION +".[SectionID]";
  public static final String COL_ACCESSPERMISSION_FEATID = TABLE_ACCESSPERMISSION +".[FeatureID]";
  public static final String COL_ACCESSPERMISSION_PERMISSION = TABLE_ACCESSPERMISSION +".[Permission]";
  public static final String COL_NEXT_ACCESSPERMISSION_DEPTID = "DeptID";
  public static final String COL_NEXT_ACCESSPERMISSION_POWERID = "PowerID";
  public static final String COL_NEXT_ACCESSPERMISSION_APPID = "AppID";
  /**
   * The bare names keep the full spelling "SectionID", matching the qualified constant rather than
   * the abbreviated constant name.
   */
  public static final String COL_NEXT_ACCESSPERMISSION_SECTID = "SectionID";
  public static final String COL_NEXT_ACCESSPERMISSION_FEATID = "FeatureID";
  public static final String COL_NEXT_ACCESSPERMISSION_PERMISSION = "Permission";
  
  //Global Settings
  public static final String TABLE_GLOBALSETTINGS = "[dbo].[APPSVR_GlobalSettings]";
  /**
   * Global settings store Param and value pairs. The value column is named Val, not Value as in
   * the preference table.
   */
  public static final String COL_GLOBALSETTINGS_PARAM = TABLE_GLOBALSETTINGS +".[Param]";
  /**
   * Evaluates to "[dbo].[APPSVR_GlobalSettings].[Val]", even though the constant name ends in
   * VALUE.
   */
  public static final String COL_GLOBALSETTINGS_VALUE = TABLE_GLOBALSETTINGS +".[Val]";
  public static final String COL_NEXT_GLOBALSETTINGS_PARAM = "Param";
  /**
   * The bare name is written in lower case as "val", while the qualified constant above uses
   * "[Val]".
   */
  public static final String COL_NEXT_GLOBALSETTINGS_VALUE = "val";
  
  //Support for Pictures
  public static final String TABLE_PICTURELIBRARY = "[dbo].[APPSVR_PictureLibrary]";
  /**
   * The picture library columns have only qualified forms and no COL_NEXT_ bare names. The table
   * lists PictType and PictID, followed by Path, URL and Picture.
   */
  public static final String COL_PICTURELIBRARY_PICTTYPE = TABLE_PICTURELIBRARY +".[PictType]";
  public static final String COL_PICTURELIBRARY_PICTID = TABLE_PICTURELIBRARY +".[PictID]";
  public static final String COL_PICTURELIBRARY_PATH = TABLE_PICTURELIBRARY +".[Path]";
  public static final String COL_PICTURELIBRARY_URL = TABLE_PICTURELIBRARY +".[URL]";
  public static final String COL_PICTURELIBRARY_PICTURE = TABLE_PICTURELIBRARY +".[Picture]";
}
