-- Tables of utils/SvrDBInfo_PG for the PostgreSQL dialect (db/pg/). APPSVR_CompanyInfo,
-- APPSVR_PictureLibrary and APPSVR_UserRecentActivity are unquoted (folded to lower case) as the
-- code names them; the others are quoted in exact case with quoted columns. Types follow the code
-- as in mysql.sql; pgcrypto gives digest() to SvrDB.formEncryptionSyntax_PG.

CREATE EXTENSION IF NOT EXISTS pgcrypto;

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
  MailSameAsShip INTEGER,
  Phone VARCHAR(35),
  Fax VARCHAR(35),
  Web VARCHAR(75),
  Email VARCHAR(75)
);

CREATE TABLE IF NOT EXISTS "APPSVR_DepartmentInfo" (
  "DeptID" VARCHAR(25) NOT NULL PRIMARY KEY,
  "DeptName" VARCHAR(50),
  "DeptDesc" TEXT
);

CREATE TABLE IF NOT EXISTS "APPSVR_DepartmentPower" (
  "DeptID" VARCHAR(25) NOT NULL,
  "PowerID" VARCHAR(25) NOT NULL,
  "PowerName" VARCHAR(50),
  "PowerDesc" TEXT,
  PRIMARY KEY ("DeptID", "PowerID")
);

CREATE TABLE IF NOT EXISTS "APPSVR_UserLoginInfo" (
  "UserLogin" VARCHAR(25) NOT NULL PRIMARY KEY,
  "Password" VARCHAR(40),
  "IDInfo" VARCHAR(255),
  "LoginTerminal" VARCHAR(50),
  "LoginDate" VARCHAR(23),
  "AccessRegion" VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS "APPSVR_UserContactInfo" (
  "UserLogin" VARCHAR(25) NOT NULL PRIMARY KEY,
  "Address" VARCHAR(75),
  "Address2" VARCHAR(75),
  "City" VARCHAR(50),
  "StateProv" VARCHAR(50),
  "Country" VARCHAR(50),
  "ZIP" VARCHAR(50),
  "WorkPhone" VARCHAR(35),
  "HomePhone" VARCHAR(35),
  "Fax" VARCHAR(35),
  "Email" VARCHAR(75),
  "OtherContact" TEXT
);

CREATE TABLE IF NOT EXISTS "APPSVR_UserPersonalInfo" (
  "UserLogin" VARCHAR(25) NOT NULL PRIMARY KEY,
  "FirstName" VARCHAR(70),
  "MiddleName" VARCHAR(70),
  "LastName" VARCHAR(70),
  "Gender" VARCHAR(1),
  "DOB" TIMESTAMP
);

CREATE TABLE IF NOT EXISTS "APPSVR_UserWorkInfo" (
  "UserLogin" VARCHAR(25) NOT NULL PRIMARY KEY,
  "DeptID" VARCHAR(25),
  "PowerID" VARCHAR(25),
  "EmploymentID" VARCHAR(25)
);

CREATE TABLE IF NOT EXISTS "APPSVR_UserPreferenceInfo" (
  "UserLogin" VARCHAR(25) NOT NULL,
  "Param" VARCHAR(50) NOT NULL,
  "Value" VARCHAR(50),
  PRIMARY KEY ("UserLogin", "Param")
);

CREATE TABLE IF NOT EXISTS APPSVR_UserRecentActivity (
  UserLogin VARCHAR(25) NOT NULL,
  DateOfUse TIMESTAMP NOT NULL,
  AppName VARCHAR(50),
  AppPath TEXT,
  PRIMARY KEY (UserLogin, DateOfUse)
);

CREATE TABLE IF NOT EXISTS "APPSVR_AccessPermission" (
  "DeptID" VARCHAR(25) NOT NULL,
  "PowerID" VARCHAR(25) NOT NULL,
  "AppID" VARCHAR(25) NOT NULL,
  "SectionID" VARCHAR(75) NOT NULL,
  "FeatureID" VARCHAR(100) NOT NULL,
  "Permission" VARCHAR(100),
  PRIMARY KEY ("DeptID", "PowerID", "AppID", "SectionID", "FeatureID")
);

CREATE TABLE IF NOT EXISTS "APPSVR_GlobalSettings" (
  "Param" VARCHAR(50) NOT NULL PRIMARY KEY,
  "Val" TEXT
);

CREATE TABLE IF NOT EXISTS APPSVR_PictureLibrary (
  PictType VARCHAR(25) NOT NULL,
  PictID VARCHAR(75) NOT NULL,
  Path VARCHAR(255),
  URL VARCHAR(255),
  Picture BYTEA,
  PRIMARY KEY (PictType, PictID)
);
