/*
 * Runs the shared DialectRoundTrip tests against the MySQL dialect package, naming tables with a
 * plain APPSVR_ prefix, leaving columns bare and reloading permissions through reload(). It adds
 * one test: PicturePool serves a company logo saved as a file, and a failed streamOut leaves that
 * file closed.
 */
package gdi.gds.appserver.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gdi.gds.appserver.TestDatabases;
import gdi.gds.appserver.beans.CompanyInfoBean;
import gdi.gds.appserver.beans.PictureLibraryBean;
import gdi.gds.appserver.core.PermissionPool;
import gdi.gds.appserver.core.PicturePool;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The MySQL dialect (db/) on MariaDB.
 */
public class MySqlDialectTest extends DialectRoundTrip
{
	@BeforeClass
	public static void connect() throws Exception
	{
		// Assigns the inherited static conn once, before any test of this class runs.
		conn = TestDatabases.open(TestDatabases.MYSQL_DRIVER, TestDatabases.MYSQL_URL);
	}

	protected String dialectPackage()
	{
		return "gdi.gds.appserver.db";
	}

	protected String table(String name)
	{
		return "APPSVR_" + name;
	}

	protected String column(String table, String name)
	{
		return name;
	}

	protected boolean reload(PermissionPool pool)
	{
		return pool.reload();
	}

	@Test
	public void picturePoolServesTheSavedCompanyLogo() throws Exception
	{
		// The cast is needed because 0xFE is above the byte range, and it checks that bytes above
		// 127 come back unchanged.
		byte[] logo = { 1, 2, 3, (byte) 0xFE };
		File file = storePicture(PictureLibraryBean.PICID_APP_COMPANYLOGO, logo);
		PicturePool pool = PicturePool.getInstance();
		pool.setConnection(conn);
		// The reload has to succeed before getCompanyLogo can find the stored picture.
		assertTrue(pool.reload());

		PictureLibraryBean pic = new CompanyInfoBean().getCompanyLogo();
		// Canonical forms are compared, so relative and absolute spellings of the same file match.
		assertEquals(file.getCanonicalFile(), pic.getFilePath().getCanonicalFile());
		assertArrayEquals(logo, Files.readAllBytes(pic.getFilePath().toPath()));

		try
		{
			pic.streamOut();
			fail("a picture without its blob streamed out");
		}
		catch (IOException noBlob)
		{
			// TestDatabases.isOpen checks that the failed stream did not leave the file held open.
			assertFalse(TestDatabases.isOpen(pic.getFilePath()));
		}
	}
}
