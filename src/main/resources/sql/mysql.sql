-- Tables of utils/SvrDBInfo_MY for the MySQL dialect (db/), run on MariaDB. Where the code writes
-- something other than the column doc says, the column follows the code: IDs are text,
-- MailSameAsShip holds 0 for true and -1 for false, Password the 40 hex digits of SHA(),
-- Gender "m" or "f", LoginDate the text 'yyyy-MM-dd HH:mm:ss SSS', Permission codes joined by ~.

CREATE TABLE IF NOT EXISTS APPSVR_CompanyInfo (
  Name VARCHAR(75) NOT NULL PRIMARY KEY,
  MailAddress VARCHAR(75),
  MailAddress2 VARCHAR(75),
  MailCity VARCHAR(50),
  MailStateProv VARCHAR(50),
  MailCountry VARCHAR(50),
  MailZIP VARCHAR(50),
  ShipAddress VARCHAR(75),
  ShipAddress2 VARCHAR(75),
  ShipCity VARCHAR(50),
  ShipStateProv VARCHAR(50),
  ShipCountry VARCHAR(50),
  ShipZIP VARCHAR(50),
  MailSameAsShip SMALLINT,
  Phone VARCHAR(35),
  Fax VARCHAR(35),
  Web VARCHAR(75),
  Email VARCHAR(75)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS APPSVR_DepartmentInfo (
  DeptID VARCHAR(25) NOT NULL PRIMARY KEY,
  DeptName VARCHAR(50),
  DeptDesc TEXT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS APPSVR_DepartmentPower (
  DeptID VARCHAR(25) NOT NULL,
  PowerID VARCHAR(25) NOT NULL,
  PowerName VARCHAR(50),
  PowerDesc TEXT,
  PRIMARY KEY (DeptID, PowerID)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS APPSVR_UserLoginInfo (
  UserLogin VARCHAR(25) NOT NULL PRIMARY KEY,
  Password VARCHAR(40),
  IDInfo VARCHAR(255),
  LoginTerminal VARCHAR(50),
  LoginDate VARCHAR(23),
  AccessRegion VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS APPSVR_UserContactInfo (
  UserLogin VARCHAR(25) NOT NULL PRIMARY KEY,
  Address VARCHAR(75),
  Address2 VARCHAR(75),
  City VARCHAR(50),
  StateProv VARCHAR(50),
  Country VARCHAR(50),
  ZIP VARCHAR(50),
  WorkPhone VARCHAR(35),
  HomePhone VARCHAR(35),
  Fax VARCHAR(35),
  Email VARCHAR(75),
  OtherContact TEXT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS APPSVR_UserPersonalInfo (
  UserLogin VARCHAR(25) NOT NULL PRIMARY KEY,
  FirstName VARCHAR(70),
  MiddleName VARCHAR(70),
  LastName VARCHAR(70),
  Gender VARCHAR(1),
  DOB DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS APPSVR_UserWorkInfo (
  UserLogin VARCHAR(25) NOT NULL PRIMARY KEY,
  DeptID VARCHAR(25),
  PowerID VARCHAR(25),
  EmploymentID VARCHAR(25)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS APPSVR_UserPreferenceInfo (
  UserLogin VARCHAR(25) NOT NULL,
  Param VARCHAR(50) NOT NULL,
  Value VARCHAR(50),
  PRIMARY KEY (UserLogin, Param)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS APPSVR_UserRecentActivity (
  UserLogin VARCHAR(25) NOT NULL,
  DateOfUse DATETIME NOT NULL,
  AppName VARCHAR(50),
  AppPath TEXT,
  PRIMARY KEY (UserLogin, DateOfUse)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS APPSVR_AccessPermission (
  DeptID VARCHAR(25) NOT NULL,
  PowerID VARCHAR(25) NOT NULL,
  AppID VARCHAR(25) NOT NULL,
  SectionID VARCHAR(75) NOT NULL,
  FeatureID VARCHAR(100) NOT NULL,
  Permission VARCHAR(100),
  PRIMARY KEY (DeptID, PowerID, AppID, SectionID, FeatureID)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS APPSVR_GlobalSettings (
  Param VARCHAR(50) NOT NULL PRIMARY KEY,
  Val TEXT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS APPSVR_PictureLibrary (
  PictType VARCHAR(25) NOT NULL,
  PictID VARCHAR(75) NOT NULL,
  Path VARCHAR(255),
  URL VARCHAR(255),
  Picture LONGBLOB,
  PRIMARY KEY (PictType, PictID)
) DEFAULT CHARSET=utf8mb4;
