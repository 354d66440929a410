/*
 * Runs every data-access class of one SQL dialect through create, read, list, update and delete on
 * a real connection; a subclass supplies the package, the table and column spelling and the
 * permission reload. db() loads the dialect's class of the same simple name, and where() and
 * orderBy() build the clause that list() takes as its third argument. released() checks that each
 * call closed the statement and result set it opened, also after a failure. Every test starts from
 * empty tables, and a list window is a zero-based offset plus a count, with -1, -1 for the whole
 * table.
 */
package gdi.gds.appserver.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gdi.gds.appserver.TestDatabases;
import gdi.gds.appserver.beans.AppPermitBean;
import gdi.gds.appserver.beans.CompanyInfoBean;
import gdi.gds.appserver.beans.DepartmentInfoBean;
import gdi.gds.appserver.beans.DepartmentPowerBean;
import gdi.gds.appserver.beans.FeaturePermitBean;
import gdi.gds.appserver.beans.PermissionInfoBean;
import gdi.gds.appserver.beans.PictureLibraryBean;
import gdi.gds.appserver.beans.SectionPermitBean;
import gdi.gds.appserver.beans.UserContactInfoBean;
import gdi.gds.appserver.beans.UserLoginInfoBean;
import gdi.gds.appserver.beans.UserPersonalInfoBean;
import gdi.gds.appserver.beans.UserPreferenceInfoBean;
import gdi.gds.appserver.beans.UserWorkInfoBean;
import gdi.gds.appserver.core.PermissionPool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;

/**
 * Every data-access class of one dialect, used as a caller uses it: write, read back, list whole,
 * by a page window and by a condition, change and delete. Each dialect's test names its package,
 * its tables and how its conditions quote a column.
 */
public abstract class DialectRoundTrip
{
	/**
	 * Shared by all tests and by every db() instance; the concrete dialect test has to set it
	 * before any test runs, since emptyTables uses it first.
	 */
	protected static Connection conn;

	/**
	 * Every table the tests write, each cleared in this order before every test.
	 */
	private static final String[] TABLES = { "CompanyInfo", "DepartmentInfo", "DepartmentPower", "GlobalSettings",
			"AccessPermission", "PictureLibrary", "UserLoginInfo", "UserContactInfo", "UserPersonalInfo",
			"UserPreferenceInfo", "UserWorkInfo" };

	/** The package of the dialect's classes. */
	protected abstract String dialectPackage();

	/** The table APPSVR_ + name as the dialect's SQL names it. */
	protected abstract String table(String name);

	/** A column of table APPSVR_ + table as the dialect's list conditions write it. */
	protected abstract String column(String table, String name);

	/** PermissionPool's reload for this dialect. */
	protected abstract boolean reload(PermissionPool pool);

	@Before
	public void emptyTables() throws Exception
	{
		for (String name : TABLES)
			TestDatabases.run(conn, "DELETE FROM " + table(name));
	}

	/** The dialect's twin of a MySQL data-access class, on the test connection. */
	@SuppressWarnings("unchecked")
	protected <T> T db(Class<T> mysqlClass) throws Exception
	{
		// Example: if dialectPackage() returns p, CompanyInfoDB.class loads p.CompanyInfoDB
		// through its one-Connection constructor. A missing class or constructor fails the test
		// with a reflection exception, and the unchecked cast only fails where the result is used.
		return (T) Class.forName(dialectPackage() + "." + mysqlClass.getSimpleName()).getConstructor(Connection.class)
				.newInstance(conn);
	}

	private String where(String table, String col, String value)
	{
		// Builds WHERE, the dialect's column, = and the value in single quotes exactly as given,
		// so test values must hold no quote.
		return "WHERE " + column(table, col) + "='" + value + "'";
	}

	private String orderBy(String table, String col)
	{
		return "ORDER BY " + column(table, col);
	}

	/** Whether a data-access object has closed the statement and the result set that it opened. */
	private static boolean released(SvrDB db) throws SQLException
	{
		// A statement or result set that was never opened counts as released.
		return (null == db.stat || db.stat.isClosed()) && (null == db.rs || db.rs.isClosed());
	}

	@Test
	public void companyInfoIsCreatedReadAndRenamed() throws Exception
	{
		CompanyInfoBean company = new CompanyInfoBean();
		company.setName("Acme");
		company.setMailCity("Oslo");
		company.setMailSameAsShip(true);
		company.setEmail("info@acme.test");
		db(CompanyInfoDB.class).createCompanyInfo(company);

		CompanyInfoDB reader = db(CompanyInfoDB.class);
		CompanyInfoBean read = reader.getCompanyInfo();
		// getCompanyInfo must close what it opened even when it returns a bean.
		assertTrue(released(reader));
		assertEquals("Acme", read.getName());
		assertEquals("Oslo", read.getMailCity());
		assertEquals("info@acme.test", read.getEmail());
		// The boolean has to survive the dialect's column type both ways: true here, false after
		// the update.
		assertTrue(read.getMailSameAsShip());

		company.setName("Acme Ltd");
		company.setMailSameAsShip(false);
		// The update finds the row by its old name, Acme, and renames it.
		db(CompanyInfoDB.class).updateCompanyInfo("Acme", company);
		read = db(CompanyInfoDB.class).getCompanyInfo();
		assertEquals("Acme Ltd", read.getName());
		assertFalse(read.getMailSameAsShip());
	}

	@Test
	public void departmentsAreWrittenListedAndDeleted() throws Exception
	{
		DepartmentInfoDB db = db(DepartmentInfoDB.class);
		// next before any search gives null instead of failing.
		assertNull(db.next());
		for (int i = 1; i <= 3; i++)
		{
			DepartmentInfoBean dep = new DepartmentInfoBean();
			dep.setDeptID("D" + i);
			dep.setDeptName("Dept " + i);
			dep.setDeptDesc("Description " + i);
			assertEquals(1, db.insert(dep));
		}
		DepartmentInfoBean d2 = db.get("D2");
		assertEquals("Description 2", d2.getDeptDesc());
		d2.setDeptName("Sales");
		assertEquals(1, db.update(d2));
		assertEquals("Sales", db.get("D2").getDeptName());
		// The name is 61 characters; the test expects the database to refuse it with SQLException,
		// and the failed update must still close its statement.
		d2.setDeptName("A name longer than the fifty characters that the column holds");
		try
		{
			db.update(d2);
			fail("the update of a too long name went through");
		}
		catch (SQLException e)
		{
			assertTrue(released(db));
		}

		// -1, -1 lists all three rows; 0, 2 gives the first two.
		assertEquals(3, db.list(-1, -1, null).length);
		assertEquals(2, db.list(0, 2, null).length);
		// Ordered D1, D2, D3, offset 1 with count 1 skips D1 and returns D2.
		DepartmentInfoBean[] page = db.list(1, 1, orderBy("DepartmentInfo", "DeptID"));
		assertEquals(1, page.length);
		assertEquals("D2", page[0].getDeptID());
		DepartmentInfoBean[] found = db.list(-1, -1, where("DepartmentInfo", "DeptID", "D3"));
		assertEquals(1, found.length);
		assertEquals("Dept 3", found[0].getDeptName());

		// Deleting by several keys returns the total number of rows removed.
		assertEquals(2, db.delete(new String[] { "D1", "D3" }));
		assertTrue(released(db));
		assertNull(db.get("D1"));
		assertEquals(1, db.list(-1, -1, null).length);
	}

	@Test
	public void departmentPowersAreWrittenListedAndDeleted() throws Exception
	{
		DepartmentPowerDB db = db(DepartmentPowerDB.class);
		String[][] keys = { { "D1", "P1" }, { "D1", "P2" }, { "D2", "P1" } };
		for (String[] key : keys)
		{
			DepartmentPowerBean power = new DepartmentPowerBean();
			power.setDeptID(key[0]);
			power.setPowerID(key[1]);
			power.setPowerName(key[0] + "/" + key[1]);
			power.setPowerDesc("Power " + key[1]);
			assertEquals(1, db.insert(power));
		}
		DepartmentPowerBean p = db.get("D1", "P2");
		assertEquals("D1/P2", p.getPowerName());
		p.setPowerName("Approver");
		assertEquals(1, db.update(p));
		assertEquals("Approver", db.get("D1", "P2").getPowerName());

		// getAllPower gives the powers of one department: D1 has P1 and P2.
		assertEquals(2, db.getAllPower("D1").length);
		assertEquals(3, db.list(-1, -1, null).length);
		// Ordered (D1,P1), (D1,P2), (D2,P1): offset 1 with count 2 gives (D1,P2), renamed Approver
		// above, then (D2,P1).
		DepartmentPowerBean[] page = db.list(1, 2, orderBy("DepartmentPower", "DeptID") + ", " + column("DepartmentPower", "PowerID"));
		assertEquals(2, page.length);
		assertEquals("Approver", page[0].getPowerName());
		assertEquals("D2", page[1].getDeptID());
		assertEquals(1, db.list(-1, -1, where("DepartmentPower", "DeptID", "D2")).length);

		// deletePower removes named powers within one department; deletePowerByDept removes every
		// power of the named departments, here the one left in D2.
		assertEquals(2, db.deletePower("D1", new String[] { "P1", "P2" }));
		assertTrue(released(db));
		assertEquals(1, db.deletePowerByDept(new String[] { "D2" }));
		assertTrue(released(db));
		assertEquals(0, db.list(-1, -1, null).length);
	}

	@Test
	public void globalSettingsAreWrittenReadChangedAndDeleted() throws Exception
	{
		Properties settings = new Properties();
		settings.setProperty("SITE", "main");
		settings.setProperty("THEME", "dark");
		// One row per property, so two properties insert two rows.
		assertEquals(2, db(GlobalSettingsDB.class).insert(settings));

		GlobalSettingsDB db = db(GlobalSettingsDB.class);
		assertEquals("dark", db.getValue("THEME"));
		assertNull(db.getValue("NONE"));
		assertTrue(released(db));
		// With no condition the whole table comes back as Properties equal to what was inserted.
		assertEquals(settings, db.getGlobalSettings(null));
		assertTrue(released(db));
		try
		{
			db.insert(settings);
			fail("a setting went in twice");
		}
		catch (SQLException e)
		{
			// The failed insert leaves its statement in stat; the next call, getValue, has to
			// close it before going on.
			Statement failed = db.stat;
			db.getValue("SITE");
			assertTrue(failed.isClosed());
		}
		Properties one = db.getGlobalSettings(where("GlobalSettings", "Param", "SITE"));
		assertEquals(1, one.size());
		assertEquals("main", one.getProperty("SITE"));

		Properties change = new Properties();
		change.setProperty("THEME", "light");
		// Update touches only the keys given: one row, for THEME.
		assertEquals(1, db.update(change));
		assertTrue(released(db));
		assertEquals("light", db.getValue("THEME"));

		assertEquals(2, db.delete(new String[] { "SITE", "THEME" }));
		assertTrue(released(db));
		Properties left = db.getGlobalSettings(null);
		// An empty table may come back as null or as empty Properties; either passes.
		assertTrue(null == left || left.isEmpty());
	}

	private static File picture(byte[] content) throws Exception
	{
		File file = File.createTempFile("picture", ".png");
		file.deleteOnExit();
		Files.write(file.toPath(), content);
		return file;
	}

	private static PictureLibraryBean pictureBean(String id, File file) throws Exception
	{
		PictureLibraryBean bean = new PictureLibraryBean();
		bean.setType(PictureLibraryBean.PICTYPE_APP);
		bean.setID(id);
		bean.setFilePath(file);
		bean.setURLPath("/img/" + id);
		// The bean carries an open stream of the file, which insert reads into the blob column.
		bean.setPictureBlob(new FileInputStream(file));
		return bean;
	}

	/** Stores a picture and removes its file, so that only the database holds it. */
	protected File storePicture(String id, byte[] content) throws Exception
	{
		File file = picture(content);
		assertEquals(1, db(PictureLibraryDB.class).insert(pictureBean(id, file)));
		assertTrue(file.delete());
		return file;
	}

	@Test
	public void picturesGoInAsBlobsAndComeBackToTheirFiles() throws Exception
	{
		byte[] logo = { (byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xFF };
		File logoFile = storePicture(PictureLibraryBean.PICID_APP_COMPANYLOGO, logo);
		storePicture(PictureLibraryBean.PICID_APP_APPLOGO, new byte[] { 7 });

		PictureLibraryDB db = db(PictureLibraryDB.class);
		assertNull(db.next());
		// get writes the blob back to the stored file path, so the removed logo file exists again
		// with its exact bytes, 0x89 and 0xFF included.
		PictureLibraryBean read = db.get(PictureLibraryBean.PICTYPE_APP, PictureLibraryBean.PICID_APP_COMPANYLOGO);
		assertTrue(released(db));
		assertEquals("/img/CompLogo", read.getURLPath());
		assertEquals(logoFile.getCanonicalFile(), read.getFilePath().getCanonicalFile());
		assertArrayEquals(logo, Files.readAllBytes(logoFile.toPath()));

		assertEquals(2, db(PictureLibraryDB.class).list(-1, -1, null).length);
		// The ids stored are CompLogo (its URL reads /img/CompLogo) and AppLogo; ordered by
		// PictID, AppLogo comes first, so offset 1 gives CompLogo.
		PictureLibraryBean[] page = db(PictureLibraryDB.class).list(1, 1, orderBy("PictureLibrary", "PictID"));
		assertEquals(1, page.length);
		assertEquals(PictureLibraryBean.PICID_APP_COMPANYLOGO, page[0].getID());
		assertEquals(1, db(PictureLibraryDB.class).list(-1, -1, where("PictureLibrary", "PictID", "AppLogo")).length);
		PictureLibraryBean twice = pictureBean(PictureLibraryBean.PICID_APP_APPLOGO, picture(new byte[] { 7 }));
		try
		{
			// AppLogo is already stored, so this insert must fail and still release its statement.
			db.insert(twice);
			fail("a picture went in twice");
		}
		catch (SQLException e)
		{
			assertTrue(released(db));
		}
		try
		{
			// The failed insert must also close the picture stream; reading a closed
			// FileInputStream throws IOException.
			twice.getPictureBlob().read();
			fail("the picture stream of the failed insert is still open");
		}
		catch (IOException closed)
		{
		}

		byte[] newLogo = { 9, 8, 7 };
		File newFile = picture(newLogo);
		// The update stores newFile's path and content; removing the file and reading the picture
		// again must recreate the file with the new bytes.
		assertEquals(1, db(PictureLibraryDB.class).update(pictureBean(PictureLibraryBean.PICID_APP_COMPANYLOGO, newFile)));
		assertTrue(newFile.delete());
		db(PictureLibraryDB.class).get(PictureLibraryBean.PICTYPE_APP, PictureLibraryBean.PICID_APP_COMPANYLOGO);
		assertArrayEquals(newLogo, Files.readAllBytes(newFile.toPath()));

		// The picture's path points into a temporary folder that is removed below, so get can no
		// longer write the file back and must fail with SQLException while releasing what it
		// opened.
		File gone = new File(Files.createTempDirectory("pictures").toFile(), "logo.png");
		Files.write(gone.toPath(), newLogo);
		assertEquals(1, db.update(pictureBean(PictureLibraryBean.PICID_APP_COMPANYLOGO, gone)));
		assertTrue(released(db));
		assertTrue(gone.delete() && gone.getParentFile().delete());
		try
		{
			db.get(PictureLibraryBean.PICTYPE_APP, PictureLibraryBean.PICID_APP_COMPANYLOGO);
			fail("a picture that could not be written to its file came back");
		}
		catch (SQLException e)
		{
			assertTrue(released(db));
		}

		// The bean read earlier names the row by type and id, and exactly one row goes.
		assertEquals(1, db.delete(read));
		assertTrue(released(db));
		assertNull(db(PictureLibraryDB.class).get(PictureLibraryBean.PICTYPE_APP, PictureLibraryBean.PICID_APP_COMPANYLOGO));
	}

	private static String sha1(String text) throws Exception
	{
		// SHA-1 of the UTF-8 text as 40 hex digits, zero-padded on the left; callers compare
		// ignoring case, so either hex case in the column matches.
		return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))));
	}

	private static UserLoginInfoBean login(String user) throws Exception
	{
		UserLoginInfoBean bean = new UserLoginInfoBean(user, "secret-" + user);
		bean.setIDInfo(user + "_key");
		bean.setAccessRegion(new String[] { "north", "south" });
		return bean;
	}

	@Test
	public void userLoginsAreWrittenWithHashedPasswordsListedAndDeleted() throws Exception
	{
		UserLoginInfoDB db = db(UserLoginInfoDB.class);
		for (String user : new String[] { "ann", "bob", "cid" })
			assertEquals(1, db.insert(login(user)));
		UserLoginInfoBean ann = db.get("ann");
		assertEquals("ann_key", ann.getIDInfo());
		// The stored password is the SHA-1 hex of secret-ann, not the text given.
		assertTrue(sha1("secret-ann").equalsIgnoreCase(ann.getPassword()));

		ann.setPassword("changed");
		// updatePassword hashes the new password the same way.
		assertEquals(1, db.updatePassword(ann));
		assertTrue(sha1("changed").equalsIgnoreCase(db.get("ann").getPassword()));
		ann.setIDInfo("ann_newkey");
		assertEquals(1, db.update(ann));
		assertEquals("ann_newkey", db.get("ann").getIDInfo());

		assertEquals(3, db.list(-1, -1, null).length);
		// Ordered ann, bob, cid, offset 1 with count 1 gives bob.
		UserLoginInfoBean[] page = db.list(1, 1, orderBy("UserLoginInfo", "UserLogin"));
		assertEquals(1, page.length);
		assertEquals("bob", page[0].getUserLogin());
		assertEquals("cid", db.list(-1, -1, where("UserLoginInfo", "UserLogin", "cid"))[0].getUserLogin());
		UserLoginInfoBean[] nobody = db.list(-1, -1, where("UserLoginInfo", "UserLogin", "nobody"));
		// This class may answer no match with null or an empty array; the contact, personal and
		// work classes below must give null.
		assertTrue(null == nobody || 0 == nobody.length);
		assertTrue(released(db));
		db.search(where("UserLoginInfo", "UserLogin", "cid"));
		Statement first = db.stat;
		// A second search has to close the statement of the first before opening its own.
		db.search(where("UserLoginInfo", "UserLogin", "bob"));
		assertTrue(first.isClosed());
		// next walks the rows of the last search, here only bob, then gives null.
		assertEquals("bob_key", db.next().getIDInfo());
		assertNull(db.next());

		assertEquals(2, db.delete(new String[] { "ann", "bob" }));
		assertTrue(released(db));
		assertNull(db.get("ann"));
		assertEquals(1, db.list(-1, -1, null).length);
	}

	@Test
	public void userLoginTerminalAndDateAreKept() throws Exception
	{
		UserLoginInfoDB db = db(UserLoginInfoDB.class);
		db.insert(login("ann"));
		UserLoginInfoBean ann = login("ann");
		// The time carries milliseconds, 089, and the Date read back must equal it exactly, so the
		// dialect's column has to keep milliseconds.
		Date when = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS").parse("2026-03-04 05:06:07 089");
		ann.setLoginTerminal("10.0.0.9(desk9)");
		ann.setLoginDate(when);
		assertEquals(1, db.updateLoggedUser(ann));

		UserLoginInfoBean read = db.get("ann");
		assertEquals("10.0.0.9(desk9)", read.getLoginTerminal());
		assertEquals(when, read.getLoginDate());
	}

	@Test
	public void userContactsAreWrittenListedAndDeleted() throws Exception
	{
		UserContactInfoDB db = db(UserContactInfoDB.class);
		for (String user : new String[] { "ann", "bob", "cid" })
		{
			UserContactInfoBean contact = new UserContactInfoBean();
			contact.setAddress("1 " + user + " Street");
			contact.setCity("Bergen");
			contact.setZIP("5003");
			contact.setEmail(user + "@mail.test");
			contact.setOtherContact("<im>" + user + "</im>");
			// The login goes in as its own argument, not from the bean, and get fills it in on the
			// way back.
			assertEquals(1, db.insert(user, contact));
		}
		UserContactInfoBean bob = db.get("bob");
		assertEquals("bob", bob.getUserLogin());
		assertEquals("1 bob Street", bob.getAddress());
		assertEquals("<im>bob</im>", bob.getOtherContact());
		bob.setWorkPhone("555-0101");
		assertEquals(1, db.update("bob", bob));
		assertEquals("555-0101", db.get("bob").getWorkPhone());

		assertEquals(3, db.list(-1, -1, null).length);
		// Ordered ann, bob, cid, offset 1 with count 2 gives bob then cid.
		UserContactInfoBean[] page = db.list(1, 2, orderBy("UserContactInfo", "UserLogin"));
		assertEquals(2, page.length);
		assertEquals("bob", page[0].getUserLogin());
		assertEquals("cid@mail.test", db.list(-1, -1, where("UserContactInfo", "UserLogin", "cid"))[0].getEmail());

		// No match gives null, not an empty array, and the statement is still closed.
		assertNull(db.list(-1, -1, where("UserContactInfo", "UserLogin", "nobody")));
		assertTrue(released(db));

		assertEquals(2, db.delete(new String[] { "bob", "cid" }));
		assertTrue(released(db));
		assertNull(db.get("bob"));
		assertEquals(1, db.list(-1, -1, null).length);
	}

	@Test
	public void userPersonalDetailsAreWrittenListedAndDeleted() throws Exception
	{
		UserPersonalInfoDB db = db(UserPersonalInfoDB.class);
		// Parsed as midnight in the default time zone; the stored date must come back at that same
		// instant.
		Date born = new SimpleDateFormat("yyyy-MM-dd").parse("1990-05-17");
		for (String user : new String[] { "ann", "bob", "cid" })
		{
			UserPersonalInfoBean person = new UserPersonalInfoBean();
			person.setFirstName(user.toUpperCase());
			person.setLastName("Berg");
			person.setGender("f");
			person.setDateOfBirth(born);
			assertEquals(1, db.insert(user, person));
		}
		UserPersonalInfoBean ann = db.get("ann");
		assertEquals("ANN", ann.getFirstName());
		assertEquals("f", ann.getGender());
		// Wrapping the getter's result in a plain Date compares the milliseconds alone, whatever
		// Date subclass the getter returns.
		assertEquals(born, new Date(ann.getDateOfBirth().getTime()));
		ann.setGender("m");
		ann.setMiddleName("Q");
		assertEquals(1, db.update("ann", ann));
		assertEquals("m", db.get("ann").getGender());

		assertEquals(3, db.list(-1, -1, null).length);
		// Offset 2 with count 5 runs past the three rows, so only cid comes back.
		UserPersonalInfoBean[] page = db.list(2, 5, orderBy("UserPersonalInfo", "UserLogin"));
		assertEquals(1, page.length);
		assertEquals("cid", page[0].getUserLogin());
		assertEquals("BOB", db.list(-1, -1, where("UserPersonalInfo", "UserLogin", "bob"))[0].getFirstName());

		assertNull(db.list(-1, -1, where("UserPersonalInfo", "UserLogin", "nobody")));
		assertTrue(released(db));

		assertEquals(2, db.delete(new String[] { "ann", "bob" }));
		assertTrue(released(db));
		assertNull(db.get("ann"));
		assertEquals(1, db.list(-1, -1, null).length);
	}

	@Test
	public void userPreferencesAreReadBackWholeAndCounted() throws Exception
	{
		UserPreferenceInfoBean prefs = new UserPreferenceInfoBean("ann");
		prefs.addPreference("theme", "dark");
		prefs.addPreference("lang", "en");
		// One row per preference: the bean's two preferences insert two rows, and the single
		// insert below adds a third.
		assertEquals(2, db(UserPreferenceInfoDB.class).insert(prefs));
		UserPreferenceInfoDB db = db(UserPreferenceInfoDB.class);
		assertEquals(1, db.insert("ann", "tz", "UTC"));
		assertEquals(1, db.updateOneParam("ann", "tz", "CET"));

		UserPreferenceInfoBean read = db.get("ann");
		assertEquals(3, read.getAllPreferences().size());
		assertEquals("dark", read.getPreference("theme"));
		assertEquals("CET", read.getPreference("tz"));

		// addPreference on keys already held replaces their values, so the bean still holds two
		// and update changes two rows.
		prefs.addPreference("theme", "light");
		prefs.addPreference("lang", "nb");
		assertEquals(2, db(UserPreferenceInfoDB.class).update(prefs));
		assertEquals("nb", db.get("ann").getPreference("lang"));

		// Deleting a login removes all of its preference rows, three here.
		assertEquals(3, db.delete(new String[] { "ann" }));
		assertTrue(released(db));
		assertNull(db.get("ann"));
	}

	@Test
	public void userWorkDetailsAreWrittenListedAndDeleted() throws Exception
	{
		UserWorkInfoDB db = db(UserWorkInfoDB.class);
		for (String user : new String[] { "ann", "bob", "cid" })
		{
			UserWorkInfoBean work = new UserWorkInfoBean();
			work.setDepartment("D1");
			work.setPower("P1");
			work.setEmploymentID("E-" + user);
			assertEquals(1, db.insert(user, work));
		}
		UserWorkInfoBean bob = db.get("bob");
		assertEquals("E-bob", bob.getEmploymentID());
		bob.setPower("P2");
		assertEquals(1, db.update("bob", bob));
		assertEquals("P2", db.get("bob").getPower());
		// Too long for the column, so the update must fail with SQLException and release its
		// statement.
		bob.setPower("A power ID longer than the column holds");
		try
		{
			db.update("bob", bob);
			fail("the update of a too long power ID went through");
		}
		catch (SQLException e)
		{
			assertTrue(released(db));
		}

		assertEquals(3, db.list(-1, -1, null).length);
		UserWorkInfoBean[] page = db.list(0, 1, orderBy("UserWorkInfo", "UserLogin"));
		assertEquals(1, page.length);
		assertEquals("ann", page[0].getUserLogin());
		assertEquals(1, db.list(-1, -1, where("UserWorkInfo", "PowerID", "P2")).length);
		assertNull(db.list(-1, -1, where("UserWorkInfo", "PowerID", "P9")));
		assertTrue(released(db));

		assertEquals(2, db(UserWorkInfoDB.class).delete(new String[] { "bob", "cid" }));
		assertNull(db.get("bob"));
		assertEquals(1, db.list(-1, -1, null).length);
	}

	/** Full access for D1/P1; for D2/P1 application A1 (pC, pM) with a full section S1 and a
	 * section S2 whose features F1 (pD, pA) and F2 (pPFull) are set, and a full application A2. */
	protected void savePermits() throws Exception
	{
		PermissionInfoBean full = new PermissionInfoBean("D1", "P1");
		full.setPermit("pF");
		// The root grant is one row.
		assertEquals(1, db(PermissionInfoDB.class).insertOneSetOfPermit(full));

		PermissionInfoBean grant = new PermissionInfoBean("D2", "P1");
		AppPermitBean a1 = new AppPermitBean("A1");
		a1.setAllPermits(new String[] { "pC", "pM" });
		SectionPermitBean s1 = new SectionPermitBean("S1");
		s1.setPermit("pF");
		SectionPermitBean s2 = new SectionPermitBean("S2");
		s2.setPermit("pR");
		FeaturePermitBean f1 = new FeaturePermitBean("F1");
		f1.setAllPermits(new String[] { "pD", "pA" });
		FeaturePermitBean f2 = new FeaturePermitBean("F2");
		f2.setPermit("pPFull");
		s2.setFeature(f1);
		s2.setFeature(f2);
		a1.setSection(s1);
		a1.setSection(s2);
		AppPermitBean a2 = new AppPermitBean("A2");
		a2.setPermit("pF");
		grant.setApplicationPermit(a1);
		grant.setApplicationPermit(a2);
		PermissionInfoDB db = db(PermissionInfoDB.class);
		// Six rows, one each for A1, S1, S2, F1, F2 and A2; update rewrites the same set and
		// reports six again.
		assertEquals(6, db.insertOneSetOfPermit(grant));
		assertEquals(6, db.update(grant));
	}

	@Test
	public void permitsOfSeveralCodesAreReadBackWhole() throws Exception
	{
		savePermits();
		PermissionInfoDB db = db(PermissionInfoDB.class);
		// D1/P1's root pF reads back as full access to everything.
		assertTrue(db.getPermitsByDeptNPower("D1", "P1").canFullAccessAll());

		PermissionInfoBean grant = db.getPermitsByDeptNPower("D2", "P1");
		assertFalse(grant.canFullAccessAll());
		AppPermitBean a1 = grant.getApplicationPermit("A1");
		// pC maps to create and pM to modify; A1 holds no pD, so delete is refused.
		assertTrue(a1.canCreate() && a1.canModify() && !a1.canDelete());
		assertTrue(grant.getApplicationPermit("A2").canFull());
		assertTrue(a1.getSection("S1").canFull());
		FeaturePermitBean f1 = a1.getSection("S2").getFeature("F1");
		assertTrue(f1.canDelete() && f1.canAuthorize() && !f1.canCreate());

		assertEquals(1, db.getPermitsByDept("D2").length);
		// The seven rows group into one bean per department and power: D1/P1 and D2/P1.
		assertEquals(2, db.list(-1, -1, null).length);
		PermissionInfoBean[] firstRow = db.list(0, 1, null);
		assertEquals(1, firstRow.length);
		// With no order given, the test relies on the D1/P1 grant coming first.
		assertTrue(firstRow[0].canFullAccessAll());
		assertTrue(db.getPermitsInApplication("D2", "P1", "A1").canModify());
		assertTrue(db.getPermitsInSectionInApp("D2", "P1", "A1", "S2").getFeature("F2").canReprint());
		assertTrue(db.getPermitsInFeatureInSectionInApp("D2", "P1", "A1", "S2", "F1").canAuthorize());
		// An unknown department gives null at each level.
		assertNull(db.getPermitsInApplication("D9", "P1", "A1"));
		assertNull(db.getPermitsInSectionInApp("D9", "P1", "A1", "S1"));
		assertNull(db.getPermitsInFeatureInSectionInApp("D9", "P1", "A1", "S1", "F1"));
	}

	@Test
	public void permitsAreAddedChangedAndDeletedInParts() throws Exception
	{
		savePermits();
		PermissionInfoDB db = db(PermissionInfoDB.class);
		AppPermitBean a3 = new AppPermitBean("A3");
		a3.setPermit("pR");
		SectionPermitBean s1 = new SectionPermitBean("S1");
		s1.setPermit("pR");
		FeaturePermitBean f1 = new FeaturePermitBean("F1");
		f1.setPermit("pC");
		s1.setFeature(f1);
		a3.setSection(s1);
		// Three rows: A3, its section S1 and S1's feature F1.
		assertEquals(3, db.insertOneSetOfApplicationPermit("D3", "P1", a3));
		Statement first = db.stat;
		SectionPermitBean s2 = new SectionPermitBean("S2");
		s2.setPermit("pF");
		assertEquals(1, db.insertOneSetOfSectionPermit("D3", "P1", "A3", s2));
		// Each call closes the previous call's statement before it opens its own.
		assertTrue(first.isClosed());
		FeaturePermitBean f2 = new FeaturePermitBean("F2");
		f2.setAllPermits(new String[] { "pM", "pO" });
		assertEquals(1, db.insertOneSetOfFeaturePermit("D3", "P1", "A3", "S1", f2));
		AppPermitBean read = db.getPermitsInApplication("D3", "P1", "A3");
		assertTrue(read.getSection("S2").canFull());
		assertTrue(read.getSection("S1").getFeature("F2").canOpenAuthorization());

		SectionPermitBean newS2 = new SectionPermitBean("S2");
		newS2.setPermit("pR");
		FeaturePermitBean f3 = new FeaturePermitBean("F3");
		f3.setAllPermits(new String[] { "pVPr", "pD" });
		newS2.setFeature(f3);
		// Two rows, S2 and its new feature F3; S2's old features F1 and F2 are gone afterwards.
		assertEquals(2, db.updateSectionPermits("D2", "P1", "A1", newS2));
		assertTrue(db.getPermitsInFeatureInSectionInApp("D2", "P1", "A1", "S2", "F3").canViewPrice());
		assertNull(db.getPermitsInSectionInApp("D2", "P1", "A1", "S2").getFeature("F1"));

		AppPermitBean fullA3 = new AppPermitBean("A3");
		fullA3.setPermit("pF");
		// Only A3's own row changes, one row.
		assertEquals(1, db.updateAppPermits("D3", "P1", fullA3));
		assertTrue(db.getPermitsInApplication("D3", "P1", "A3").canFull());

		// The deletes in turn: S2 with F3 is two rows; A1 then holds itself and S1, two rows;
		// D1/P1's root is one; D2/P1 is left with only A2, one row; so only D3/P1 remains to list.
		assertEquals(2, db.deleteSectionPermits("D2", "P1", "A1", "S2"));
		assertEquals(2, db.deleteAppPermits("D2", "P1", "A1"));
		assertEquals(1, db.deleteFullPermit("D1", "P1"));
		assertEquals(1, db.delete("D2", "P1"));
		assertEquals(1, db.list(-1, -1, null).length);
	}

	@Test
	public void poolReloadGrantsExactlyWhatWasSaved() throws Exception
	{
		savePermits();
		PermissionPool pool = PermissionPool.getInstance();
		// The shared pool reads from the test connection; reload is the dialect's own and must
		// report success.
		pool.setConnection(conn);
		assertTrue(reload(pool));

		assertTrue(pool.get("D1", "P1").checkPermit("ANY", null, null, "pD"));
		PermissionInfoBean grant = pool.get("D2", "P1");
		assertTrue(grant.checkPermit("A1", null, null, "pM"));
		assertFalse(grant.checkPermit("A1", null, null, "pD"));
		// A2 holds pF, so any section and feature in it grant pD.
		assertTrue(grant.checkPermit("A2", "S9", "F9", "pD"));
		// Full section S1 covers an unknown feature F9.
		assertTrue(grant.checkPermit("A1", "S1", "F9", "pD"));
		assertTrue(grant.checkPermit("A1", "S2", "F1", "pA"));
		// F2 holds only pPFull, so pD is refused there although F1 holds it.
		assertFalse(grant.checkPermit("A1", "S2", "F2", "pD"));
		// A3 was never granted to D2/P1.
		assertFalse(grant.checkPermit("A3", null, null, "pR"));
	}
}
