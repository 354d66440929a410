package gdi.gds.appserver.utils;

/**
 *
 * This class contains information that relates to how the server is currently
 * setup for MySQL.
 *
 */
public class SvrDBInfo_MY {



    /**
     * The table that stores company information.
     * <ul>
     * <li>Name</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(75)</li>
     * <li>Primary Key</li>
     * <li>Company name</li>
     * 	</ul>
     * <li>MailAddress</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(75)</li>
     * <li>Company mailing address</li>
     * 	</ul>
     * <li>MailAddress2</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(75)</li>
     * <li>Company address line 2</li>
     * 	</ul>
     * <li>MailCity</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>City</li>
     * 	</ul>
     * <li>MailStateProv</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>State/Province</li>
     * 	</ul>
     * <li>MailCountry</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>Country</li>
     * 	</ul>
     * <li>MailZIP</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>ZIP</li>
     * 	</ul>
     * <li>ShipAddress</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(75)</li>
     * <li>Shipping address</li>
     * 	</ul>
     * <li>ShipAddress2</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(75)</li>
     * <li>Second line of shipping address</li>
     * 	</ul>
     * <li>ShipCity</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>Shipping address city</li>
     * 	</ul>
     * <li>ShipStateProv</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>Shipping address state/province</li>
     * 	</ul>
     * <li>ShipCountry</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>Shipping address country</li>
     * 	</ul>
     * <li>ShipZIP</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>Shipping address ZIP/Postal code</li>
     * 	</ul>
     * <li>MailSameAsShip</li>
     * 	<ul>
     * <li>Data Type: BIT(1)</li>
     * <li>Mail address same as shipping address if true.  Otherwise, mail address
     * is different</li>
     * 	</ul>
     * <li>Phone</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(35)</li>
     * <li>Telephone number</li>
     * 	</ul>
     * <li>Fax</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(35)</li>
     * <li>FAX number</li>
     * 	</ul>
     * <li>Web</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(75)</li>
     * <li>Web address</li>
     * 	</ul>
     * <li>Email</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(75)</li>
     * <li>Email address</li>
     * 	</ul>
     * </ul>
     *
     */
    public static final String TABLE_COMPANYINFO = "APPSVR_CompanyInfo";

    // table column fields
    public static final String COL_COMPANYINFO_NAME             = TABLE_COMPANYINFO+".Name";
    /**
     * Each column constant is the table constant, a dot and the column name, for example
     * "APPSVR_CompanyInfo.MailAddress", so renaming TABLE_COMPANYINFO renames all of them. Because
     * they are concatenations of constants, they are compile-time constants inlined into the
     * classes that use them, and those classes must be recompiled after any change here.
     */
    public static final String COL_COMPANYINFO_MAILADDRESS      = TABLE_COMPANYINFO+".MailAddress";
    public static final String COL_COMPANYINFO_MAILADDRESS2     = TABLE_COMPANYINFO+".MailAddress2";
    public static final String COL_COMPANYINFO_MAILCITY         = TABLE_COMPANYINFO+".MailCity";
    public static final String COL_COMPANYINFO_MAILSTATEPROV    = TABLE_COMPANYINFO+".MailStateProv";
    public static final String COL_COMPANYINFO_MAILCOUNTRY      = TABLE_COMPANYINFO+".MailCountry";
    public static final String COL_COMPANYINFO_MAILZIP          = TABLE_COMPANYINFO+".MailZIP";
    public static final String COL_COMPANYINFO_SHIPADDRESS      = TABLE_COMPANYINFO+".ShipAddress";
    public static final String COL_COMPANYINFO_SHIPADDRESS2     = TABLE_COMPANYINFO+".ShipAddress2";
    public static final String COL_COMPANYINFO_SHIPCITY         = TABLE_COMPANYINFO+".ShipCity";
    public static final String COL_COMPANYINFO_SHIPSTATEPROV    = TABLE_COMPANYINFO+".ShipStateProv";
    public static final String COL_COMPANYINFO_SHIPCOUNTRY      = TABLE_COMPANYINFO+".ShipCountry";
    public static final String COL_COMPANYINFO_SHIPZIP          = TABLE_COMPANYINFO+".ShipZIP";
    /**
     * The column is BIT(1); true means the mailing address is the shipping address. MySQL
     * Connector/J reads BIT(1) as a boolean.
     */
    public static final String COL_COMPANYINFO_MAILSAMEASSHIP   = TABLE_COMPANYINFO+".MailSameAsShip";
    public static final String COL_COMPANYINFO_PHONE            = TABLE_COMPANYINFO+".Phone";
    public static final String COL_COMPANYINFO_FAX              = TABLE_COMPANYINFO+".Fax";
    public static final String COL_COMPANYINFO_WEB              = TABLE_COMPANYINFO+".Web";
    public static final String COL_COMPANYINFO_EMAIL            = TABLE_COMPANYINFO+".Email";

    /**
     * This table stores department information.
     * <ul>
     * <li>DeptID</li>
     * 	<ul>
     * <li>Data Type: INT</li>
     * <li>Auto increment</li>
     * <li>Primary Key</li>
     * <li>The system-generated department ID</li>
     * 	</ul>
     * <li>DeptName</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>The name of the department</li>
     * 	</ul>
     * <li>DeptDesc</li>
     * 	<ul>
     * <li>Data Type: TEXT</li>
     * <li>A description of the department</li>
     * 	</ul>
     * </ul>
     */
    public static final String TABLE_DEPARTMENTINFO = "APPSVR_DepartmentInfo";

    // columns of TABLE_DEPARTMENTINFO
    public static final String COL_DEPARTMENTINFO_DEPTID    = TABLE_DEPARTMENTINFO+".DeptID";
    public static final String COL_DEPARTMENTINFO_DEPTNAME  = TABLE_DEPARTMENTINFO+".DeptName";
    public static final String COL_DEPARTMENTINFO_DEPTDESC  = TABLE_DEPARTMENTINFO+".DeptDesc";

    /**
     * This table stores department access.
     * <ul>
     * <li>DeptID</li>
     * 	<ul>
     * <li>Data Type: INT</li>
     * <li>The ID of the department</li>
     * <li>Primary Key</li>
     * <li>Foreign Key, references COL_DEPARTMENTINFO_DEPTID</li>
     * 	</ul>
     * <li>PowerID</li>
     * 	<ul>
     * <li>Data Type: INT</li>
     * <li>The ID of the power level</li>
     * <li>Primary Key</li>
     * <li>Secondary Key, references COL_USERWORKINFO_POWERID</li>
     * 	</ul>
     * <li>PowerName</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>The description of the level</li>
     * 	</ul>
     * <li>PowerDesc</li>
     * 	<ul>
     * <li>Data Type: TEXT</li>
     * <li>Description</li>
     * 	</ul>
     * </ul>
     */
    public static final String TABLE_DEPTPOWER = "APPSVR_DepartmentPower";

    // table column fields
    public static final String COL_DEPTPOWER_DEPTID     = TABLE_DEPTPOWER+".DeptID";
    /**
     * PowerID is in the primary key together with DeptID, so a power ID by itself need not be
     * unique. A power is found by the pair, and the user work info and access permission tables
     * both carry that pair.
     */
    public static final String COL_DEPTPOWER_POWERID    = TABLE_DEPTPOWER+".PowerID";
    public static final String COL_DEPTPOWER_POWERNAME  = TABLE_DEPTPOWER+".PowerName";
    public static final String COL_DEPTPOWER_POWERDESC  = TABLE_DEPTPOWER+".PowerDesc";


    /**
     * This table stores user login information.
     * <ul>
     * <li>UserLogin</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(25)</li>
     * <li>Primary Key</li>
     * <li>Foreign Key, references COL_USERWORKINFO_USERLOGIN</li>
     * <li>Foreign Key, references COL_USERPERSONALINFO_USERLOGIN</li>
     * <li>Foreign Key, references COL_USERCONTACTINFO_USERLOGIN</li>
     * <li>Foreign Key, references COL_USERRECENTACTIVITIES_USERLOGIN</li>
     * <li>Foreign Key, references COL_USERPREFERENCEINFO_USERLOGIN</li>
     * 	</ul>
     * <li>Password</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(15)</li>
     * <li>Password</li>
     * 	</ul>
     * <li>IDInfo</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(255)</li>
     * <li>ID info associated with UserLogin, Password pair</li>
     * <li>Format = userlogin_encryptionkey</li>
     * 	</ul>
     * <li>LoginTerminal</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>Terminal hostname login occurred</li>
     * <li>Format = ipaddress(hostname)</li>
     * 	</ul>
     * <li>LoginDate</li>
     * 	<ul>
     * <li>Data Type: DATETIME</li>
     * <li>Date we last accessed this record</li>
     * 	</ul>
     * <li>AccessRegion</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>Region we last accessed this record from</li>
     * 	</ul>
     * </ul>
     */
    public static final String TABLE_USERLOGININFO = "APPSVR_UserLoginInfo";

    // table column fields
    public static final String COL_USERLOGININFO_USERLOGIN      = TABLE_USERLOGININFO+".UserLogin";
    /**
     * The column is VARCHAR(15): longer values are rejected in strict SQL mode and cut to 15
     * characters otherwise.
     */
    public static final String COL_USERLOGININFO_PASSWORD       = TABLE_USERLOGININFO+".Password";
    /**
     * The value has the form "userlogin_encryptionkey" within 255 characters, of which the login
     * takes at most 25.
     */
    public static final String COL_USERLOGININFO_IDINFO         = TABLE_USERLOGININFO+".IDInfo";
    /**
     * The value has the form "ipaddress(hostname)" and must fit in 50 characters.
     */
    public static final String COL_USERLOGININFO_LOGINTERMINAL  = TABLE_USERLOGININFO+".LoginTerminal";
    public static final String COL_USERLOGININFO_LOGINDATE      = TABLE_USERLOGININFO+".LoginDate";
    public static final String COL_USERLOGININFO_ACCESSREGION   = TABLE_USERLOGININFO+".AccessRegion";

    /**
     * This table relates to the user's contact information.
     * <ul>
     * <li>UserLogin</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(25)</li>
     * <li>Primary Key</li>
     * <li>Foreign Key, references COL_USERLOGININFO_USERLOGIN</li>
     * <li>User login name</li>
     * 	</ul>
     * <li>Address</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(75)</li>
     * <li>User's mailing address</li>
     * 	</ul>
     * <li>Address2</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(75)</li>
     * <li>Second line of user's mailing address</li>
     * 	</ul>
     * <li>City</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>User's mailing address city portion</li>
     * 	</ul>
     * <li>StateProv</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>User's mailing address state/province portion</li>
     * 	</ul>
     * <li>Country</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>User's mailing address country</li>
     * 	</ul>
     * <li>ZIP</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>User's mailing address ZIP/Postal code</li>
     * 	</ul>
     * <li>WorkPhone</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(35)</li>
     * <li>User's work phone number</li>
     * 	</ul>
     * <li>HomePhone</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(35)</li>
     * <li>User's home phone number</li>
     * 	</ul>
     * <li>Fax</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(35)</li>
     * <li>User's fax number</li>
     * 	</ul>
     * <li>Email</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(75)</li>
     * <li>User's email address</li>
     * 	</ul>
     * <li>OtherContact</li>
     * 	<ul>
     * <li>Data Type: TEXT (~21000 characters)</li>
     * <li>Other contact information relating to the user</li>
     * <li>XML format</li>
     * 	</ul>
     * </ul>
     */
    public static final String TABLE_USERCONTACTINFO = "APPSVR_UserContactInfo";

    // table column fields
    public static final String COL_USERCONTACTINFO_USERLOGIN        = TABLE_USERCONTACTINFO+".UserLogin";
    public static final String COL_USERCONTACTINFO_ADDRESS          = TABLE_USERCONTACTINFO+".Address";
    public static final String COL_USERCONTACTINFO_ADDRESS2         = TABLE_USERCONTACTINFO+".Address2";
    public static final String COL_USERCONTACTINFO_CITY             = TABLE_USERCONTACTINFO+".City";
    public static final String COL_USERCONTACTINFO_STATEPROV        = TABLE_USERCONTACTINFO+".StateProv";
    public static final String COL_USERCONTACTINFO_ZIP              = TABLE_USERCONTACTINFO+".ZIP";
    public static final String COL_USERCONTACTINFO_COUNTRY          = TABLE_USERCONTACTINFO+".Country";
    public static final String COL_USERCONTACTINFO_WORKPHONE        = TABLE_USERCONTACTINFO+".WorkPhone";
    public static final String COL_USERCONTACTINFO_HOMEPHONE        = TABLE_USERCONTACTINFO+".HomePhone";
    public static final String COL_USERCONTACTINFO_FAX              = TABLE_USERCONTACTINFO+".Fax";
    public static final String COL_USERCONTACTINFO_EMAIL            = TABLE_USERCONTACTINFO+".Email";
    /**
     * TEXT holds at most 65,535 bytes. At 3 bytes a character that is about 21,845 characters, the
     * ~21000 figure in the table doc. The XML stored here must fit, or MySQL truncates or rejects
     * it depending on the SQL mode.
     */
    public static final String COL_USERCONTACTINFO_OTHERCONTACT     = TABLE_USERCONTACTINFO+".OtherContact";

    /**
     * This table relates to the user's personal information.
     * <ul>
     * <li>UserLogin</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(25)</li>
     * <li>Primary Key</li>
     * <li>Foreign Key, references COL_USERLOGININFO_USERLOGIN</li>
     * <li>User login name</li>
     * 	</ul>
     * <li>FirstName</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(70)</li>
     * <li>User first name</li>
     * 	</ul>
     * <li>MiddleName</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(70)</li>
     * <li>User middle name</li>
     * 	</ul>
     * <li>LastName</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(70)</li>
     * <li>User last name</li>
     * 	</ul>
     * <li>Gender</li>
     * 	<ul>
     * <li>Data Type: BIT(1)</li>
     * <li>If true, gender is male, otherwise, gender is female</li>
     * 	</ul>
     * <li>DOB</li>
     * 	<ul>
     * <li>Data Type: DATETIME</li>
     * <li>Date of Birth</li>
     * 	</ul>
     * </ul>
     */
    public static final String TABLE_USERPERSONALINFO = "APPSVR_UserPersonalInfo";

    // table column fields
    public static final String COL_USERPERSONALINFO_USERLOGIN   = TABLE_USERPERSONALINFO+".UserLogin";
    public static final String COL_USERPERSONALINFO_FIRSTNAME   = TABLE_USERPERSONALINFO+".FirstName";
    public static final String COL_USERPERSONALINFO_MIDDLENAME  = TABLE_USERPERSONALINFO+".MiddleName";
    public static final String COL_USERPERSONALINFO_LASTNAME    = TABLE_USERPERSONALINFO+".LastName";
    /**
     * The column is BIT(1); true is male and false is female, per the table doc.
     */
    public static final String COL_USERPERSONALINFO_GENDER      = TABLE_USERPERSONALINFO+".Gender";
    public static final String COL_USERPERSONALINFO_DOB         = TABLE_USERPERSONALINFO+".DOB";

    /**
     * This table relates to the user's work information.
     * <ul>
     * <li>UserLogin</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(25)</li>
     * <li>Primary Key</li>
     * <li>Foreign Key, references COL_USERLOGININFO_USERLOGIN</li>
     * 	</ul>
     * <li>DeptID</li>
     * 	<ul>
     * <li>Data Type: INT</li>
     * <li>Department ID</li>
     * <li>Foreign Key, references COL_DEPTPOWER_DEPTID</li>
     * <li>Foreign Key, references COL_DEPARTMENTINFO_DEPTID</li>
     * 	</ul>
     * <li>PowerID</li>
     * 	<ul>
     * <li>Data Type: INT</li>
     * <li>User power level</li>
     * <li>Foreign Key, references COL_DEPTPOWER_POWERID</li>
     * 	</ul>
     * <li>EmploymentID</li>
     * 	<ul>
     * <li>Data Type: INT</li>
     * <li>Employment ID number</li>
     * <li>Foreign Key, references COL_PICTURELIBRARY_PICTID</li>
     * 	</ul>
     * </ul>
     */
    public static final String TABLE_USERWORKINFO = "APPSVR_UserWorkInfo";

    // table column fields
    public static final String COL_USERWORKINFO_USERLOGIN       = TABLE_USERWORKINFO+".UserLogin";
    public static final String COL_USERWORKINFO_DEPTID          = TABLE_USERWORKINFO+".DeptID";
    /**
     * Per the table doc, DeptID and PowerID together point at one row of TABLE_DEPTPOWER, so a
     * user's power has meaning only within the department in DeptID.
     */
    public static final String COL_USERWORKINFO_POWERID         = TABLE_USERWORKINFO+".PowerID";
    public static final String COL_USERWORKINFO_EMPLOYMENTID    = TABLE_USERWORKINFO+".EmploymentID";


    /**
     * This table relates to the user's preference information.
     * <ul>
     * <li>UserLogin</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(25)</li>
     * <li>Primary Key</li>
     * <li>Foreign Key, references COL_USERLOGININFO_USERLOGIN</li>
     * 	</ul>
     * <li>Param</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>Primary Key</li>
     * <li>Parameter</li>
     * 	</ul>
     * <li>Value</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>Value</li>
     * 	</ul>
     * </ul>
     */
    public static final String TABLE_USERPREFERENCEINFO = "APPSVR_UserPreferenceInfo";

    // table column fields
    public static final String COL_USERPREFERENCEINFO_USERLOGIN       = TABLE_USERPREFERENCEINFO+".UserLogin";
    /**
     * Param is keyed together with UserLogin, so each user has at most one Value per parameter.
     * Changing an existing parameter takes an update, not a second insert. Value is limited to
     * VARCHAR(50).
     */
    public static final String COL_USERPREFERENCEINFO_PARAM          = TABLE_USERPREFERENCEINFO+".Param";
    public static final String COL_USERPREFERENCEINFO_VALUE         = TABLE_USERPREFERENCEINFO+".Value";

    /**
     * This table stores user recent activities information.
     * <ul>
     * <li>UserLogin</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(25)</li>
     * <li>Primary Key</li>
     * <li>Foreign Key, references COL_USERLOGININFO_USERLOGIN</li>
     * 	</ul>
     * <li>DateOfUse</li>
     * 	<ul>
     * <li>Data Type: DATETIME</li>
     * <li>Primary Key</li>
     * 	</ul>
     * <li>AppName</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>Application name</li>
     * 	</ul>
     * <li>AppPath</li>
     * 	<ul>
     * <li>Data Type: TEXT (~21000 characters)</li>
     * <li>Application path</li>
     * 	</ul>
     * </ul>
     */
    public static final String TABLE_USERRECENTACTIVITIES = "APPSVR_UserRecentActivity";

    // table column fields
    public static final String COL_USERRECENTACTIVITIES_USERLOGIN       = TABLE_USERRECENTACTIVITIES+".UserLogin";
    /**
     * DateOfUse forms the primary key together with UserLogin. DATETIME without fractional seconds
     * keeps whole seconds, so two activities recorded for one user in the same second share a key
     * and the second plain insert fails. The table is named APPSVR_UserRecentActivity, singular,
     * while the constants say ACTIVITIES.
     */
    public static final String COL_USERRECENTACTIVITIES_DATEOFUSE        = TABLE_USERRECENTACTIVITIES+".DateOfUse";
    public static final String COL_USERRECENTACTIVITIES_APPNAME          = TABLE_USERRECENTACTIVITIES+".AppName";
    /**
     * AppPath is TEXT with the same 65,535-byte limit, so unlike AppName it is not bounded at 50
     * characters.
     */
    public static final String COL_USERRECENTACTIVITIES_APPPATH         = TABLE_USERRECENTACTIVITIES+".AppPath";

    /**
     * This table relates access permissions.
     * <ul>
     * <li>DeptID</li>
     * 	<ul>
     * <li>Data Type: INT</li>
     * <li>Primary Key</li>
     * <li>Department ID</li>
     * <li>Foreign Key, references COL_DEPTPOWER_DEPTID</li>
     * 	</ul>
     * <li>PowerID</li>
     * 	<ul>
     * <li>Data Type: INT</li>
     * <li>Primary Key</li>
     * <li>Power ID</li>
     * <li>Foreign Key, references COL_DEPTPOWER_POWERID</li>
     * 	</ul>
     * <li>AppID</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(25)</li>
     * <li>Primary Key</li>
     * <li>Application ID</li>
     * 	</ul>
     * <li>SectionID</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(75)</li>
     * <li>Primary Key</li>
     * <li>The section ID</li>
     * 	</ul>
     * <li>FeatureID</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(100)</li>
     * <li>Primary Key</li>
     * <li>The feature ID</li>
     * 	</ul>
     * <li>Permission</li>
     * 	<ul>
     * <li>Data Type: INT</li>
     * <li>Permission bit field</li>
     * 	</ul>
     * </ul>
     */
    public static final String TABLE_ACCESSPERMISSION = "APPSVR_AccessPermission";

    // table column fields
    public static final String COL_ACCESSPERMISSION_DEPTID       = TABLE_ACCESSPERMISSION+".DeptID";
    public static final String COL_ACCESSPERMISSION_POWERID          = TABLE_ACCESSPERMISSION+".PowerID";
    public static final String COL_ACCESSPERMISSION_APPID         = TABLE_ACCESSPERMISSION+".AppID";
    public static final String COL_ACCESSPERMISSION_SECTID         = TABLE_ACCESSPERMISSION+".SectionID";
    public static final String COL_ACCESSPERMISSION_FEATID         = TABLE_ACCESSPERMISSION+".FeatureID";
    /**
     * Permission is an INT bit field, so a single right is tested with a bitwise AND rather than
     * equality. Each row covers one department, power, application, section and feature, the five
     * key columns above.
     */
    public static final String COL_ACCESSPERMISSION_PERMISSION         = TABLE_ACCESSPERMISSION+".Permission";


    /**
     * This table relates to global information for the system.
     * <ul>
     * <li>Param</li>
     * 	<ul>
     * <li>Data Type: VARCHAR(50)</li>
     * <li>Parameter field name</li>
     * 	</ul>
     * <li>Val</li>
     * 	<ul>
     * <li>Data Type: TEXT</li>
     * <li>Parameter's associated value</li>
     * 	</ul>
     * </ul>
     */
    public static final String TABLE_GLOBALSETTINGS = "APPSVR_GlobalSettings";

    // table column fields
    public static final String COL_GLOBALSETTINGS_PARAM       = "Param";
    /**
     * Unlike every other column constant here, these two hold bare column names rather than
     * "APPSVR_GlobalSettings.Param". They resolve only against the table a query names. In a join
     * with another table that also has a Param column, such as TABLE_USERPREFERENCEINFO, MySQL
     * rejects the name as ambiguous.
     */
    public static final String COL_GLOBALSETTINGS_VALUE          = "Val";


    /**
     *
     * This table stores picture library information
     */
    public static final String TABLE_PICTURELIBRARY = "APPSVR_PictureLibrary";

    // table column fields
    public static final String COL_PICTURELIBRARY_PICTTYPE = TABLE_PICTURELIBRARY+".PictType";
    /**
     * The picture library doc lists no columns; COL_USERWORKINFO_EMPLOYMENTID is documented as
     * referencing PictID.
     */
    public static final String COL_PICTURELIBRARY_PICTID = TABLE_PICTURELIBRARY+".PictID";
    public static final String COL_PICTURELIBRARY_PATH = TABLE_PICTURELIBRARY+".Path";
    public static final String COL_PICTURELIBRARY_URL = TABLE_PICTURELIBRARY+".URL";
    public static final String COL_PICTURELIBRARY_PICTURE = TABLE_PICTURELIBRARY+".Picture";
}
