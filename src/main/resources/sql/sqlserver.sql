-- Tables of utils/SvrDBInfo_MS for the SQL Server dialect (db/ms/), in schema dbo. Types follow
-- the code as in mysql.sql; Password holds the bytes of HashBytes('SHA', ...), AccessRegion the
-- regions joined by ;.

CREATE TABLE [dbo].[APPSVR_CompanyInfo] (
  [Name] VARCHAR(75) NOT NULL PRIMARY KEY,
  [MailAddress] VARCHAR(75),
  [MailAddress2] VARCHAR(75),
  [MailCity] VARCHAR(50),
  [MailStateProv] VARCHAR(50),
  [MailCountry] VARCHAR(50),
  [MailZIP] VARCHAR(50),
  [ShipAddress] VARCHAR(75),
  [ShipAddress2] VARCHAR(75),
  [ShipCity] VARCHAR(50),
  [ShipStateProv] VARCHAR(50),
  [ShipCountry] VARCHAR(50),
  [ShipZIP] VARCHAR(50),
  [MailSameAsShip] SMALLINT,
  [Phone] VARCHAR(35),
  [Fax] VARCHAR(35),
  [Web] VARCHAR(75),
  [Email] VARCHAR(75)
);

CREATE TABLE [dbo].[APPSVR_DepartmentInfo] (
  [DeptID] VARCHAR(25) NOT NULL PRIMARY KEY,
  [DeptName] VARCHAR(50),
  [DeptDesc] VARCHAR(MAX)
);

CREATE TABLE [dbo].[APPSVR_DepartmentPower] (
  [DeptID] VARCHAR(25) NOT NULL,
  [PowerID] VARCHAR(25) NOT NULL,
  [PowerName] VARCHAR(50),
  [PowerDesc] VARCHAR(MAX),
  PRIMARY KEY ([DeptID], [PowerID])
);

CREATE TABLE [dbo].[APPSVR_UserLoginInfo] (
  [UserLogin] VARCHAR(25) NOT NULL PRIMARY KEY,
  [Password] VARBINARY(64),
  [IDInfo] VARCHAR(255),
  [LoginTerminal] VARCHAR(50),
  [LoginDate] VARCHAR(23),
  [AccessRegion] VARCHAR(255)
);

CREATE TABLE [dbo].[APPSVR_UserContactInfo] (
  [UserLogin] VARCHAR(25) NOT NULL PRIMARY KEY,
  [Address] VARCHAR(75),
  [Address2] VARCHAR(75),
  [City] VARCHAR(50),
  [StateProv] VARCHAR(50),
  [Country] VARCHAR(50),
  [ZIP] VARCHAR(50),
  [WorkPhone] VARCHAR(35),
  [HomePhone] VARCHAR(35),
  [Fax] VARCHAR(35),
  [Email] VARCHAR(75),
  [OtherContact] VARCHAR(MAX)
);

CREATE TABLE [dbo].[APPSVR_UserPersonalInfo] (
  [UserLogin] VARCHAR(25) NOT NULL PRIMARY KEY,
  [FirstName] VARCHAR(70),
  [MiddleName] VARCHAR(70),
  [LastName] VARCHAR(70),
  [Gender] VARCHAR(1),
  [DOB] DATETIME
);

CREATE TABLE [dbo].[APPSVR_UserWorkInfo] (
  [UserLogin] VARCHAR(25) NOT NULL PRIMARY KEY,
  [DeptID] VARCHAR(25),
  [PowerID] VARCHAR(25),
  [EmploymentID] VARCHAR(25)
);

CREATE TABLE [dbo].[APPSVR_UserPreferenceInfo] (
  [UserLogin] VARCHAR(25) NOT NULL,
  [Param] VARCHAR(50) NOT NULL,
  [Value] VARCHAR(50),
  PRIMARY KEY ([UserLogin], [Param])
);

CREATE TABLE [dbo].[APPSVR_UserRecentActivity] (
  [UserLogin] VARCHAR(25) NOT NULL,
  [DateOfUse] DATETIME NOT NULL,
  [AppName] VARCHAR(50),
  [AppPath] VARCHAR(MAX),
  PRIMARY KEY ([UserLogin], [DateOfUse])
);

CREATE TABLE [dbo].[APPSVR_AccessPermission] (
  [DeptID] VARCHAR(25) NOT NULL,
  [PowerID] VARCHAR(25) NOT NULL,
  [AppID] VARCHAR(25) NOT NULL,
  [SectionID] VARCHAR(75) NOT NULL,
  [FeatureID] VARCHAR(100) NOT NULL,
  [Permission] VARCHAR(100),
  PRIMARY KEY ([DeptID], [PowerID], [AppID], [SectionID], [FeatureID])
);

CREATE TABLE [dbo].[APPSVR_GlobalSettings] (
  [Param] VARCHAR(50) NOT NULL PRIMARY KEY,
  [Val] VARCHAR(MAX)
);

CREATE TABLE [dbo].[APPSVR_PictureLibrary] (
  [PictType] VARCHAR(25) NOT NULL,
  [PictID] VARCHAR(75) NOT NULL,
  [Path] VARCHAR(255),
  [URL] VARCHAR(255),
  [Picture] VARBINARY(MAX),
  PRIMARY KEY ([PictType], [PictID])
);
